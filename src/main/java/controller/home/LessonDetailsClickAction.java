/*
 * Handles a click in LessonDetailsActivity, choosing by requestCode. In typeThree mode it opens
 * the free evaluation report once all audio is done. In any other mode it opens the lesson audio
 * list when the play icon is hidden. In every remaining case a toast explains why nothing opens.
 */
package controller.home;

import android.widget.Toast;
import android.content.Intent;

import io.reactivex.functions.Consumer;

import app.constants.AppConstants;

import kotlin.Unit;

import model.Utils.ToastUtil;

class LessonDetailsClickAction implements Consumer<Unit> {
    final LessonDetailsActivity activity;
    /**
     * requestCode is fixed at construction and selects the same branch on every click.
     */
    final int requestCode;

    LessonDetailsClickAction(LessonDetailsActivity lessonDetailsActivity, int i) {
        this.activity = lessonDetailsActivity;
        this.requestCode = i;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        if (this.requestCode == AppConstants.typeThree) {
            if (this.activity.allAudioDone) {
                Intent intent = new Intent(this.activity, FreeEvaluationReportActivity.class);
                intent.putExtra("lessonRecordID", LessonDetailsActivity.lessonRecordID);
                intent.putExtra("origin", "LessonDetailsActivity");
                this.activity.startActivity(intent);
            } else {
                ToastUtil.show(this.activity, "完成全部测评题后可生成报告", Toast.LENGTH_SHORT);
            }
        } else if (this.activity.playIcon.getVisibility() == 8) {
            // The analytics call runs before the audio list starts; the ids passed on are read
            // from static fields of LessonDetailsActivity.
            this.activity.sensorCourseAudioList2();
            Intent intentaudioList = new Intent(this.activity, LessonAudioListActivity.class);
            intentaudioList.putExtra("lessonRecordID", LessonDetailsActivity.lessonRecordID);
            intentaudioList.putExtra("courseID", LessonDetailsActivity.courseID);
            intentaudioList.putExtra("lessonID", LessonDetailsActivity.lessonID);
            this.activity.startActivity(intentaudioList);
        } else {
            ToastUtil.show(this.activity, this.activity.hintMessage, Toast.LENGTH_SHORT);
        }
    }
}
