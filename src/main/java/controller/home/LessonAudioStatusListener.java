/*
 * Reacts to the lesson status query for the audio lesson. Both callbacks open a study guide tip
 * dialog for the current element record. OnComplete offers only a finish button, while OnHasnext
 * offers a rest button and a next-lesson button. Every exit button runs the same teardown: mark
 * the activity as not playing, stop and release the player, stop the player service, reset the
 * saved progress for the local audio path to 0 and finish the activity. The cancel listeners only
 * report the click to the analytics helpers.
 */
package controller.home;

import android.content.Intent;
import android.view.View;

import com.obdera.lilyenglish.MyApplication;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import model.Bean.User;
import model.Utils.LessonUtils;

import view.TipDialogBuilder;

class LessonAudioStatusListener implements LessonUtils.OnGetLessonStatues {
    final LessonAudioActivity audioActivity;

    LessonAudioStatusListener(final LessonAudioActivity audioActivity) {
        this.audioActivity = audioActivity;
    }

    @Override
    public void OnComplete() {
        TipDialogBuilder dialogBuilder = this.audioActivity.showElementTip(this.audioActivity.elementRecordId, 10);
        dialogBuilder.setTitle("学习指导");
        // Hiding the first button leaves "学习完成" (study complete) as the only action in the
        // completed case.
        dialogBuilder.hideFirstButton();
        dialogBuilder.setSecondButton("学习完成", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The player is stopped with a reset, kept from starting again and then released;
                // the null check covers the case where no player is set.
                if (audioActivity.player != null) {
                    audioActivity.isPlaying = false;
                    audioActivity.player.stop(true);
                    audioActivity.player.setPlayWhenReady(false);
                    audioActivity.player.release();
                }
                if (audioActivity.playerService != null) {
                    audioActivity.playerService.stopSelf();
                }
                // Resetting the stored progress to 0 makes the next opening of this audio start
                // from the beginning; LessonAudioPlayerListener skips showing a saved position
                // below 6.
                User.setAudioProgress(audioActivity.localAudioPath, 0L);
                audioActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialogBuilder.setCancelListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Cancel runs no teardown: it only brackets the analytics click report, so
                // playback and the player service are left as they are.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void OnHasnext(final int lessonID, final int lessonRecordID, final String lessonImagePath, final int type, final int allowCount) {
        TipDialogBuilder dialogBuilder = this.audioActivity.showElementTip(this.audioActivity.elementRecordId, 10);
        dialogBuilder.setTitle("学习指导");
        // "休息一会" (take a break) leaves the lesson with the same teardown as the finish button in
        // the completed case.
        dialogBuilder.setFirstButton("休息一会", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (audioActivity.player != null) {
                    audioActivity.isPlaying = false;
                    audioActivity.player.stop(true);
                    audioActivity.player.setPlayWhenReady(false);
                    audioActivity.player.release();
                }
                if (audioActivity.playerService != null) {
                    audioActivity.playerService.stopSelf();
                }
                User.setAudioProgress(audioActivity.localAudioPath, 0L);
                audioActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialogBuilder.setSecondButton("学习下一课时", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Any LessonDetailsActivity already open is finished first, so the new one
                // replaces it instead of stacking on top of it.
                MyApplication.getInstance().finishActivity(LessonDetailsActivity.class);
                // The extras carry the next lesson's id, record id, image path, type and allowed
                // count from this callback, plus the current course id and course record id.
                Intent intent = new Intent(audioActivity, LessonDetailsActivity.class);
                intent.putExtra("Type", type);
                intent.putExtra("courseID", audioActivity.courseId);
                intent.putExtra("courseRecordID", audioActivity.courseRecordId);
                intent.putExtra("lessonID", lessonID);
                intent.putExtra("lessonRecordID", lessonRecordID);
                intent.putExtra("AllowCount", allowCount);
                intent.putExtra("lessonImagePath", lessonImagePath);
                // The new screen is started before the player is released and this activity
                // finishes, so the teardown below still runs after the switch.
                audioActivity.startActivity(intent);
                if (audioActivity.player != null) {
                    audioActivity.isPlaying = false;
                    audioActivity.player.stop(true);
                    audioActivity.player.setPlayWhenReady(false);
                    audioActivity.player.release();
                }
                if (audioActivity.playerService != null) {
                    audioActivity.playerService.stopSelf();
                }
                User.setAudioProgress(audioActivity.localAudioPath, 0L);
                audioActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialogBuilder.setCancelListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
