/*
 * Sorts lesson elements by level, lowest first, by subtracting levels: levels 4 and 1 give 3, so
 * the level-1 element sorts ahead.
 */
package controller.home;

import java.util.Comparator;

import model.Bean.LessonElementBean;

class LessonLevelComparator implements Comparator<LessonElementBean.DataBean.ElementsLazyBean> {
    final LessonDetailsActivity activity;

    LessonLevelComparator(LessonDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(LessonElementBean.DataBean.ElementsLazyBean o1, LessonElementBean.DataBean.ElementsLazyBean o2) {
        return o1.getLevel() - o2.getLevel();
    }
}
