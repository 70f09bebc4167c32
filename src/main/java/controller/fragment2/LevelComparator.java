/*
 * Orders course content items by ascending level.
 */
package controller.fragment2;

import java.util.Comparator;

import model.Bean.CourseListBean;

class LevelComparator implements Comparator<CourseListBean.DataBean.ContentBean> {
	final Home2Fragment fragment;

	LevelComparator(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int compare(CourseListBean.DataBean.ContentBean o1, CourseListBean.DataBean.ContentBean o2) {
		// The result is negative when o1 has the lower level: levels 2 and 5 give -3, so the
		// level-2 item sorts first.
		return o1.getLevel() - o2.getLevel();
	}
}
