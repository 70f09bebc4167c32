/*
 * Refreshes the stored UserBean after a user-info request and redraws the experience-course area
 * and the online experience icon from it. It does not touch the layout, avatar, name or refresh
 * indicator.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class HomeUserRefreshCallback implements ResultCallback2<String> {
  final HomeFragment fragment;

  HomeUserRefreshCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String s) {
    LogUtil.i("cxd", "userInfo:" + s);

    fragment.userBean = NBSGsonInstrumentation.fromJson(new Gson(), s, UserBean.class);

    fragment.showExperienceCourse(fragment.userBean);
    // When the response has no data, receivingStatus keeps its old value and the icon is not
    // updated.
    if (fragment.userBean.getData() != null) {
      fragment.receivingStatus = fragment.userBean.getData().getReceivingStatus();
      fragment.updateOnlineExperienceIcon(fragment.receivingStatus);
    }
  }

  @Override
  public void onFail(Throwable ex) {
  }
}
