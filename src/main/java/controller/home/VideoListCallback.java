/*
 * Handles the free-video-list reply for New_lily_sayFragment. It logs the list id, type id and
 * body, fills the adapter with the parsed items, and ends the refresh and load-more states. An
 * empty list switches to the placeholder state with a "video in production" message. A failed
 * request ends refreshing and shows the failure view state.
 */
package controller.home;

import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.CourseFreeBean;
import model.NetworkUtils.ResultCallback2;

/**
 * {@link New_lily_sayFragment} 视频列表请求的异步回调
 */
@NBSInstrumented
class VideoListCallback implements ResultCallback2<String> {
    final New_lily_sayFragment fragment;
    final String videoListId;
    final int typeId;

    VideoListCallback(New_lily_sayFragment fragment, String videoListId, int typeId) {
        this.fragment = fragment;
        this.videoListId = videoListId;
        this.typeId = typeId;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("getVideo视频列表数据", "链接：" + "https://" + "service.lessons.example" + "/api/freevideos/" + videoListId
                + "--------typeId" + typeId + result);

        CourseFreeBean bean = NBSGsonInstrumentation.fromJson(new Gson(), result, CourseFreeBean.class);
        if (bean.getData().size() == 0) {
            fragment.listHolderText.setText("视频制作中，请耐心等待");
            // The middle flag of setViewState is set only for an empty list and the last flag only
            // on failure, so each outcome gets a distinct view state.
            fragment.setViewState(false, true, false);
        } else
            fragment.setViewState(false, false, false);
        fragment.adapter.setItems(bean.getData());
        fragment.refreshView.stopRefresh();
        fragment.refreshView.stopLoadMore();
        fragment.refreshView.setLoadComplete(true);
    }

    @Override
    public void onFail(Throwable ex) {
        fragment.refreshView.stopRefresh();
        fragment.refreshView.stopLoadMore();
        fragment.setViewState(false, false, true);
    }
}
