/*
 * Parses the online-course response into the fragment's onLineCourseBean. When there are results
 * and today's tip is not yet shown, it shows the online-course tip. Otherwise it posts message 3
 * or 4 so FragmentMessageHandler moves on to loadUnLearnedUnderline.
 */
package controller.fragment2;

import android.os.Message;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CourseOnLineBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class OnLineCourseCallback implements ResultCallback2<String> {
	final Home2Fragment fragment;

	OnLineCourseCallback(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String result) {
		fragment.onLineCourseBean = NBSGsonInstrumentation.fromJson(new Gson(), result, CourseOnLineBean.class);
		// getResult must be non-null whenever data is present, because its size is read without a
		// check.
		if (fragment.onLineCourseBean != null && fragment.onLineCourseBean.getData() != null && fragment.onLineCourseBean.getData().getResult().size() > 0) {
			if (!fragment.isTodayShow("onLineCourse")) {
				fragment.markShownToday("onLineCourse");
				fragment.showTipDialog("onLineCourse");
			} else {
				// 3: results exist but today's tip was already shown; 4 below: no results. Both
				// lead to the same offline lesson step.
				Message message = new Message();
				message.what = 3;
				fragment.handler.sendMessage(message);
			}
		} else {
			Message message = new Message();
			message.what = 4;
			fragment.handler.sendMessage(message);
		}
		LogUtil.i("cxd", "onLine:" + result);
	}

	@Override
	public void onFail(Throwable ex) {
	}
}
