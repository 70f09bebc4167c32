/*
 * Handles the server reply after a lesson audio listen is recorded. The reply is parsed with Gson,
 * the listen is counted and shown on screen, and the activity reacts when the count reaches or
 * passes replayThreshold.
 */
package controller.home;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import model.Bean.AddRecordBean;
import model.NetworkUtils.ResultCallback2;

class LessonAudioRecordCallback implements ResultCallback2<String> {
    final LessonAudioActivity activity;

    LessonAudioRecordCallback(LessonAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        Log.i(activity.TAG, s);
        AddRecordBean bean = new Gson().fromJson(s, AddRecordBean.class);
        // A non-200 code skips counting, sets repeat mode 0 and shows the confirm dialog instead.
        if (bean.getCode() == 200) {
            activity.audioCount += 1;
            activity.record_classroom_count.setText("*您一共听了" + activity.audioCount + "次随堂录音了*");
            // Only the exact threshold sets repeat mode 0 and fetches the lesson record again. For
            // example, with replayThreshold 3 the third counted listen does this; later listens
            // only show a toast.
            if (activity.audioCount == activity.replayThreshold) {
                activity.player.setRepeatMode(0);
                activity.fetchLessonRecord();
            } else if (activity.audioCount > activity.replayThreshold) {
                Toast.makeText(activity.playerService, "随堂录音已经收听" + activity.audioCount + "次", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.player.setRepeatMode(0);
            activity.showConfirmDialog();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.i(activity.TAG, String.valueOf(ex.getMessage()));
    }
}
