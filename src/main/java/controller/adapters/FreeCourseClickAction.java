/*
 * Handles a click on one free-course cell of HomeGridCommon2Adapter. It reads the item at the
 * captured position from the adapter's data, starts AliyunPlayerActivity with its name, vid and
 * ccVid, then reports the play click through SensorDataUtil using the adapter's subtitle and
 * label.
 */
package controller.adapters;

import android.widget.Toast;
import android.content.Intent;
import android.text.TextUtils;

import controller.home.AliyunPlayerActivity;

import model.Bean.CourseFreeBean;
import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

import io.reactivex.functions.Consumer;

class FreeCourseClickAction implements Consumer<kotlin.Unit> {
    final HomeGridCommon2Adapter adapter;
    final int position;

    FreeCourseClickAction(HomeGridCommon2Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(kotlin.Unit value) throws Exception {
        Intent intent = new Intent();
        intent.setClass(adapter.context, AliyunPlayerActivity.class);
        // The casts assume adapter.data holds CourseFreeBean.DataBean at this position.
        intent.putExtra("name", ((CourseFreeBean.DataBean) adapter.data.get(this.position)).getName());
        String vid = ((CourseFreeBean.DataBean) adapter.data.get(this.position)).getVid();
        intent.putExtra("vid", vid);
        intent.putExtra("ccVid", ((CourseFreeBean.DataBean) adapter.data.get(this.position)).getCcVid());
        // An empty or null vid shows the no-video toast and returns before both the launch and the
        // tracking call, so only real launches are reported.
        if (TextUtils.isEmpty(vid)) {
            ToastUtil.show(adapter.context, "暂无视频！", Toast.LENGTH_SHORT);
            return;
        }
        adapter.context.startActivity(intent);
        SensorDataUtil.getInstance().sensorButtonClick("非学员首页", adapter.subtitle, "视频播放", adapter.label, "" + ((CourseFreeBean.DataBean) adapter.data.get(this.position)).getId(), ((CourseFreeBean.DataBean) adapter.data.get(this.position)).getName());
    }
}
