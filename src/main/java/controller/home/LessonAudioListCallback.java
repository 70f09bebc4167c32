/*
 * Parses the lesson's recorded-audio list from a JSON string. When the list holds items, the first
 * item sizes the duration label, progress bar and seek bar, and the list is then stored and handed
 * to the play queue and the item views. Failures are only logged.
 */
package controller.home;

import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.LessonRecordAudioBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class LessonAudioListCallback implements ResultCallback2<String> {
    final LessonAudioListActivity activity;

    LessonAudioListCallback(LessonAudioListActivity lessonAudioListActivity) {
        this.activity = lessonAudioListActivity;
    }

    @Override // model.NetworkUtils.ResultCallback2
    public void onSuccess(String str) {
        LogUtil.i("cxd", "audioList:" + str);
        LessonRecordAudioBean lessonRecordAudioBean = NBSGsonInstrumentation.fromJson(new Gson(), str, LessonRecordAudioBean.class);
        // A null bean or an empty list leaves the screen unchanged.
        if (lessonRecordAudioBean != null && lessonRecordAudioBean.getData().size() > 0) {
            // Only the first item's duration sets the totals, whatever the later items hold.
            long duration = ((LessonRecordAudioBean.DataBean) lessonRecordAudioBean.getData().get(0)).getDuration();
            this.activity.totalDuration.setText(this.activity.formatTime((int) duration));
            ProgressBar courseVideoProgressBar = this.activity.courseVideoProgressBar;
            // Both bars get the duration divided by 1000 with truncation; for example, 125400
            // gives a max of 125.
            int max = (int) (duration / 1000);
            courseVideoProgressBar.setMax(max);
            this.activity.course_video_seekBar.setMax(max);
            // dataList is assigned before buildPlayQueue and setAudioItems receive it.
            this.activity.dataList = lessonRecordAudioBean.getData();
            this.activity.buildPlayQueue(this.activity.dataList);
            this.activity.setAudioItems(this.activity.dataList);
        }
    }

    @Override // model.NetworkUtils.ResultCallback2
    public void onFail(Throwable throwable) {
        LogUtil.log_I("cxd", "ex:" + throwable);
    }
}
