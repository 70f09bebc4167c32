/*
 * Sorts home course entries by ascending level using subtraction, so level 1 against level 3
 * yields -2 and the level-1 entry comes first.
 */
package controller.fragment;

import java.util.Comparator;

import model.Bean.CourseListBean;

/** 首页课程等级比较器 */
class HomeCourseLevelComparator implements Comparator<CourseListBean.DataBean.ContentBean> {
  final HomeFragment fragment;

  HomeCourseLevelComparator(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int compare(CourseListBean.DataBean.ContentBean o1, CourseListBean.DataBean.ContentBean o2) {
    return o1.getLevel() - o2.getLevel(); // 升序
  }
}
