/*
 * Opens the video player for one home grid item. The item is looked up in the adapter's data by
 * the position captured at construction. Its name, ccVid and vid go into an intent for
 * AliyunPlayerActivity. The activity starts only when vid has text, and that path also sends a
 * button-click event with the adapter's subtitle and label and the item's id and name. Otherwise a
 * short toast is shown.
 */
package controller.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import controller.home.AliyunPlayerActivity;

import model.Utils.SensorDataUtil;
import model.Utils.ToastUtil;

import io.reactivex.functions.Consumer;

class HomeGridItemClickListener implements Consumer<kotlin.Unit> {
    final HomeGridCommonAdapter adapter;
    final int position;

    /**
     * The position is fixed here, but adapter.data is read at click time, so each lookup uses
     * whatever list the adapter holds when the click arrives.
     */
    HomeGridItemClickListener(HomeGridCommonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        Intent intent = new Intent();
        intent.setClass(adapter.context, AliyunPlayerActivity.class);
        intent.putExtra("name", adapter.data.get(position).getName());
        String vid = adapter.data.get(position).getVid();
        intent.putExtra("ccVid", adapter.data.get(position).getCcVid());
        intent.putExtra("vid", vid);
        // Only vid gates playback; an item that has a ccVid but a null or empty vid still gets the
        // toast, and no tracking event is sent.
        if (!TextUtils.isEmpty(vid)) {
            adapter.context.startActivity(intent);
            //神策上报
            SensorDataUtil.getInstance().sensorButtonClick("非学员首页", adapter.subtitle, "视频播放", adapter.label,adapter.data.get(position).getId()+"",adapter.data.get(position).getName());
        } else {
            ToastUtil.show(adapter.context, "暂无视频！", Toast.LENGTH_SHORT);
        }
    }
}
