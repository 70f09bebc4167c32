/*
 * Parses the offline-course response into the fragment's offLineCourseBean. When the response
 * names both a school and a classroom, it shows the offline-course tip dialog at most once per
 * day.
 */
package controller.fragment2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CourseOffLineBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class OffLineCourseCallback implements ResultCallback2<String> {
	final Home2Fragment fragment;

	OffLineCourseCallback(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		// The parsed bean is stored on the fragment even when no tip is shown, so it always
		// reflects the latest response.
		fragment.offLineCourseBean = NBSGsonInstrumentation.fromJson(new Gson(), result, CourseOffLineBean.class);
		if (fragment.offLineCourseBean != null && fragment.offLineCourseBean.getData() != null && !TextUtils.isEmpty(fragment.offLineCourseBean.getData().getSchoolName()) && !TextUtils.isEmpty(fragment.offLineCourseBean.getData().getClassRoom())) {
			// The day is marked before the dialog is shown, so a repeat response on the same day
			// skips the dialog.
			if (!fragment.isTodayShow("offLineCourse")) {
				fragment.markShownToday("offLineCourse");
				fragment.showTipDialog("offLineCourse");
			}
		}
		LogUtil.i("cxd", "offLine:" + result);
	}

	/**
	 * Failures are ignored, so no tip appears and nothing is stored.
	 */
	@Override
	public void onFail(Throwable ex) {
	}
}
