package controller.home;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonRecordAudioBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

/**
 * 音频课程详情回调
 */
@NBSInstrumented
class LessonAudioListCallback2 implements ResultCallback2<String> {
    final LessonAudioListActivity activity;

    LessonAudioListCallback2(LessonAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("cxd", "audio:" + result);
        Gson gson = new Gson();
        LessonRecordAudioBean map = NBSGsonInstrumentation.fromJson(gson, result, LessonRecordAudioBean.class);
        // Any item with a count of 0 clears tipShown (set by the back key), and the loop stops at
        // the first such item.
        if (map != null && map.getData().size() > 0) {
            activity.dataList = map.getData();
            for (LessonRecordAudioBean.DataBean bean : activity.dataList) {
                if (bean.getCount() == 0) {
                    activity.tipShown = false;
                    break;
                }
            }
        }
        // If tipShown is still set, every audio was heard: the player is released and the screen
        // closes. This also happens when the data is null or empty. Otherwise the exit dialog asks
        // first.
        if (!activity.tipShown) {
            activity.showExitDialog();
        } else {
            activity.releasePlayer();
            activity.finish();
        }
    }

    /**
     * Failure closes the screen first, then stops the player and the player service if they exist.
     */
    @Override
    public void onFail(Throwable e) {
        activity.finish();
        if (activity.player != null) {
            activity.player.setPlayWhenReady(false);
            activity.player.release();
        }
        if (activity.playerService != null) {
            activity.playerService.stopSelf();
        }
        LogUtil.log_I("cxd", "ex:" + e);
    }
}
