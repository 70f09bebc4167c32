/*
 * Handles the home screen's user-info response. It stores the parsed UserBean and receiving status
 * on the fragment, picks the student or non-student layout, and fills in the avatar and greeting.
 * It then starts the classic-course and free-video loads. The later steps read fragment.userBean,
 * so it is assigned before any of them run.
 */
package controller.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

@NBSInstrumented
class HomeInfoCallback implements ResultCallback2<String> {
  final HomeFragment fragment;

  HomeInfoCallback(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccess(String s) {
    LogUtil.i("cxd", "userInfo:" + s);
    fragment.stopRefresh();
    fragment.userBean = NBSGsonInstrumentation.fromJson(new Gson(), s, UserBean.class);
    model.Bean.User.getInstance().setMarkType(fragment.userBean.getData().getMarkType());
    fragment.receivingStatus = fragment.userBean.getData().getReceivingStatus();
    // Excludes HomeFragment from the SDK's automatic tracking; the branch below records the screen
    // view by hand, with a student or non-student label.
    SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(HomeFragment.class);

    // The user counts as a student when type is 6, or when type is 5 with a userSub whose
    // classStatus is 2. Type 5 with classStatus 1, or with no userSub, takes the non-student
    // branch, which loads no orders.
    if (fragment.userBean.getData().getType() == 6 || (
        fragment.userBean.getData().getType() == 5
            && fragment.userBean.getData().getUserSub() != null
            && fragment.userBean.getData().getUserSub().getClassStatus() == 2)) {
      fragment.setStudentLayout(true);
      fragment.loadOrdersForStatus(0);
      SensorDataUtil.getInstance().sensorTrackViewScreen("学员首页");
    } else {
      fragment.setStudentLayout(false);
      SensorDataUtil.getInstance().sensorTrackViewScreen("非学员首页");
    }

    // 头像
    if (TextUtils.isEmpty(fragment.userBean.getData().getHeadImage())) {
      if (!fragment.userBean.getData().isBabySex()) { //男孩（默认）
        fragment.homeAvatar.setImageResource(2131231803);
      } else { //女孩
        fragment.homeAvatar.setImageResource(2131231802);
      }
    }

    // The flag is cleared after one bind, so later responses do not rebind the avatar until
    // something sets it to true again.
    if (fragment.isShowingOnline) {
      // 首页头像
      ImageLoader.getInstance().bindImage(fragment.homeAvatar, fragment.userBean.getData().getHeadImage());
      fragment.isShowingOnline = false;
    }

    String name;
    // eName takes priority over babyname: eName "Amy" gives "Hi Amy", and with both empty the text
    // is just "Hi". User stores the name without the prefix.
    if (TextUtils.isEmpty(fragment.userBean.getData().getEName())) {
      name = fragment.userBean.getData().getBabyname();
    } else {
      name = fragment.userBean.getData().getEName();
    }
    User.getInstance().setName(name);
    User.getInstance().setUsername(fragment.userBean.getData().getUsername());

    if (!TextUtils.isEmpty(name)) {
      name = "Hi " + name;
    } else {
      name = "Hi";
    }
    fragment.homeName.setText(name);

    fragment.loadClassicCourses();
    fragment.loadFreeVideos(0);

    fragment.showExperienceCourse(fragment.userBean);
    fragment.updateOnlineExperienceIcon(fragment.receivingStatus);
  }

  @Override public void onFail(Throwable ex) {
    LogUtil.log_I("cxd", "ex:" + ex);
    fragment.stopRefresh();
  }
}
