/*
 * Orders lesson element records by their element's numeric level, lowest first, for sorting the
 * voice test report's element list.
 */
package controller.home;

import java.util.Comparator;

import model.Bean.LessonRecordBean;

class ElementLevelComparator implements Comparator<LessonRecordBean.DataBean.ElementsRecordsLazyBean> {
    final LessonVoiceTestReportActivity activity;

    ElementLevelComparator(LessonVoiceTestReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a negative value when o1's level is lower and 0 for equal levels; Integer.compare
     * also avoids the overflow that subtracting extreme levels could cause.
     */
    @Override
    public int compare(LessonRecordBean.DataBean.ElementsRecordsLazyBean o1, LessonRecordBean.DataBean.ElementsRecordsLazyBean o2) {

        // Levels compare as numbers: level 2 sorts before level 10.
        return Integer.compare(o1.getElement().getLevel(), o2.getElement().getLevel());
    }
}
