/*
 * Opens the video player for one home recycler item. It puts the item's name, vid and ccVid into
 * an intent for AliyunPlayerActivity and starts it only when vid has text; otherwise it shows a
 * short toast. Unlike the grid listener, it sends no tracking event.
 */
package controller.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import controller.home.AliyunPlayerActivity;

import model.Utils.ToastUtil;

import io.reactivex.functions.Consumer;

class HomeRecyclerItemClickListener implements Consumer<kotlin.Unit> {
    final HomeRecyclerCommonAdapter adapter;
    final int position;

    /**
     * The adapter and position are kept so the data lookup happens at click time, not at bind
     * time.
     */
    HomeRecyclerItemClickListener(HomeRecyclerCommonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        Intent intent = new Intent();
        intent.setClass(adapter.context, AliyunPlayerActivity.class);
        intent.putExtra("name", adapter.data.get(position).getName());
        String vid = adapter.data.get(position).getVid();
        String ccVid =   adapter.data.get(position).getCcVid();
        intent.putExtra("vid", vid);
        intent.putExtra("ccVid", ccVid);
        // ccVid alone never opens the player; a null or empty vid always leads to the toast.
        if(!TextUtils.isEmpty(vid)) {
            adapter.context.startActivity(intent);
        } else {
            ToastUtil.show(adapter.context, "暂无视频！", Toast.LENGTH_SHORT);
        }
    }
}
