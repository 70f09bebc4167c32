/*
 * Orders evaluation entries by ascending level for LessonVoiceEvaluationActivity.
 */
package controller.home;

import java.util.Comparator;

import model.Bean.LessonPackageBean;

class EvaluationLevelComparator implements Comparator<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> {
    final LessonVoiceEvaluationActivity activity;

    EvaluationLevelComparator(LessonVoiceEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean evaluationsBean, LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean evaluationsBean2) {
        // Returns the level difference: levels 3 and 1 give 2, so the level 3 entry sorts after;
        // equal levels compare as 0.
        return evaluationsBean.getLevel() - evaluationsBean2.getLevel();
    }
}
