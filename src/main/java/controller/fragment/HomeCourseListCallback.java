/*
 * Handles the home course list response by parsing the JSON string into a CourseListBean, handing
 * it to showFineClasses and then ending the pull-to-refresh; on failure it only ends the refresh,
 * so the spinner stops either way.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CourseListBean;
import model.NetworkUtils.ResultCallback2;

/** 首页课程列表回调 */
@NBSInstrumented
class HomeCourseListCallback implements ResultCallback2<String> {
  final HomeFragment fragment;

  HomeCourseListCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String s) {
    CourseListBean courseList = NBSGsonInstrumentation.fromJson(new Gson(), s, CourseListBean.class);
    fragment.showFineClasses(courseList);
    fragment.stopRefresh();
  }

  @Override
  public void onFail(Throwable ex) {
    fragment.stopRefresh();
  }
}
