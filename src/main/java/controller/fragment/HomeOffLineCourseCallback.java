/*
 * Stores the offline course response on the fragment and shows the "offLineCourse" tip dialog at
 * most once; failures are ignored.
 */
package controller.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CourseOffLineBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/** 首页线下课程回调 */
@NBSInstrumented
class HomeOffLineCourseCallback implements ResultCallback2<String> {
  final HomeFragment fragment;

  HomeOffLineCourseCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String s) {
    fragment.offLineCourse = NBSGsonInstrumentation.fromJson(new Gson(), s, CourseOffLineBean.class);
    if (fragment.offLineCourse != null && fragment.offLineCourse.getData() != null) {
      // The dialog is shown only when both the school name and the class room are non-empty.
      if (!TextUtils.isEmpty(fragment.offLineCourse.getData().getSchoolName())
          && !TextUtils.isEmpty(fragment.offLineCourse.getData().getClassRoom())) {
        if (!fragment.isTipShown("offLineCourse")) {
          // Marking before showing means a later response sees the tip as already shown and does
          // not open it again.
          fragment.markTipShown("offLineCourse");
          fragment.showTipDialog("offLineCourse");
        }
      }
    }

    LogUtil.i("cxd", "offLine:" + s);
  }

  @Override
  public void onFail(Throwable ex) {}
}
