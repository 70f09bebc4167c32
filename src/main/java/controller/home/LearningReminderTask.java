/*
 * Runnable that shows a study reminder dialog saying the lesson has been fully studied count
 * times. For the modeOne player type it only sets VideoControlListener on the dialog and shows it.
 * For any other type it also sets SeekCompleteListener on ccPlayer, uses VideoReplayListener for
 * the dialog, and sends a log line with the record ids, a signed key and the player position. The
 * listeners hold this task, which is how they reach its activity, handler and count.
 */
package controller.home;

import android.os.Handler;
import android.util.Log;

import app.constants.AppConstants;

import java.util.HashMap;
import java.util.Map;

import model.Utils.MD5Util;
import model.Utils.TimerUtil;

import org.json.JSONObject;

class LearningReminderTask implements Runnable {
    final int count;
    final Handler handler;
    final AliyunPlayerActivity activity;

    LearningReminderTask(AliyunPlayerActivity activity, Handler handler, int count) {
        this.activity = activity;
        this.handler = handler;
        this.count = count;
    }

    @Override
    public void run() {//学习提醒任务
        if (activity.playerType == AppConstants.modeOne) {
            activity.loadingDialog.setListener(new VideoControlListener(this));
            activity.loadingDialog.showMessage("学习提醒", "已经完整的学习" + count + "次啦,快去休息下吧!", "休息一会", "继续学习");
        } else {
            activity.ccPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
            activity.loadingDialog.setListener(new VideoReplayListener(this));
            activity.loadingDialog.showMessage("学习提醒", "已经完整的学习" + count + "次啦,快去休息下吧!", "休息一会", "继续学习");
            Map<String, Object> values = new HashMap<>();
            values.put("coursesId", activity.courseId);
            values.put("lessonRecordId", activity.lessonRecordId);
            values.put("elementRecordId", activity.elementRecordId);
            // secretKey is the MD5 of secretPrefix, courseId and lessonRecordId joined as UTF-8
            // text, so it changes with either id.
            values.put("secretKey", MD5Util.MD5Encode(activity.secretPrefix + activity.courseId + activity.lessonRecordId, "UTF-8"));
            JSONObject jsonObject = new JSONObject(values);
            String logContent = TimerUtil.getTime() + "是否跳转:isPlay()-->视频类型 = " + activity.videoType + "视频播放器类型 = " + activity.playerType + "josn = " + jsonObject + "ccPlayer.getCurrentPosition() = " + activity.ccPlayer.getCurrentPosition();
            activity.submitLogToAliyun(logContent);
            Log.e("liuming--->", logContent);
        }
        // Runs after either branch, setting a fixed drawable on the play/pause button.
        activity.playPauseButton.setImageResource(2131231794);
    }
}
