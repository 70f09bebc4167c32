/*
 * Sorts evaluation items by level, smallest first; compare only reads the two items' levels.
 */
package controller.home;

import java.util.Comparator;

import model.Bean.LessonPackageBean;

//评测课按level从小到大排序
class EvaluationLevelComparator2 implements Comparator<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> {
    final LessonReadingEvaluationActivity activity;

    EvaluationLevelComparator2(LessonReadingEvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean o1, LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean o2) {
        // Subtraction gives a negative result when o1 has the lower level, e.g. levels 2 and 5
        // give -3, so o1 sorts first; equal levels give 0.
        return o1.getLevel() - o2.getLevel();
    }
}
