package controller.home;

import java.util.Comparator;

import model.Bean.LessonRecordBean;

class ElementLevelComparator implements Comparator<LessonRecordBean.DataBean.ElementsRecordsLazyBean> {
    final LessonVoiceTestReportActivity activity;

    ElementLevelComparator(LessonVoiceTestReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(LessonRecordBean.DataBean.ElementsRecordsLazyBean o1, LessonRecordBean.DataBean.ElementsRecordsLazyBean o2) {

        // Levels compare as strings, so order is lexicographic: level 10 sorts before level 2.
        return String.valueOf(o1.getElement().getLevel()).compareTo(String.valueOf(o2.getElement().getLevel()));
    }
}
