/*
 * Opens the player for the first graduation-show course each time this RxJava consumer receives an
 * event, or shows a short "no video" toast when that course has no vid. It gets the activity
 * through the FreeCourseCallback host's home fragment. It records a button click through
 * SensorDataUtil only after the player has started.
 */
package controller.fragment;

import android.widget.Toast;
import android.content.Intent;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import controller.home.AliyunPlayerActivity;

import java.util.List;

import model.Bean.CourseFreeBean;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

/**
 * Only element 0 of items is ever read, so the list must hold at least one CourseFreeBean.DataBean
 * when an event arrives.
 */
class GraduationShowClickConsumer implements Consumer<kotlin.Unit> {
  final FreeCourseCallback host;
  final List items;

  GraduationShowClickConsumer(FreeCourseCallback host, List items) {
    this.host = host;
    this.items = items;
  }

  @Override public void accept(kotlin.Unit event) throws Exception {
    Intent intent = new Intent();
    intent.setClass(host.homeFragment.activity3, AliyunPlayerActivity.class);
    intent.putExtra("name", ((CourseFreeBean.DataBean) items.get(0)).getName());
    String vid = ((CourseFreeBean.DataBean) items.get(0)).getVid();
    String ccVid = ((CourseFreeBean.DataBean) items.get(0)).getCcVid();
    intent.putExtra("vid", vid);
    intent.putExtra("ccVid",ccVid);
    intent.putExtra("Type", ((CourseFreeBean.DataBean) items.get(0)).getType());
    // The check looks at vid alone, so an empty vid gives the toast even when ccVid is set.
    if (TextUtils.isEmpty(vid)) {
      ToastUtil.show(host.homeFragment.activity3, "暂无视频！", Toast.LENGTH_SHORT);

    } else {
      host.homeFragment.activity3.startActivity(intent);
      SensorDataUtil.getInstance().sensorButtonClick("非学员首页", "毕业秀",
          "视频播放", "graduationShow", ((CourseFreeBean.DataBean) items.get(0)).getId() + "",((CourseFreeBean.DataBean) items.get(0)).getName());
    }
  }
}
