/*
 * Rx consumer for a Unit event on FreeEvaluationReportActivity. It either opens
 * LessonDetailsActivity for the current lesson and closes the report, or shows a toast when the
 * course status rules that out.
 */
package controller.home;

import android.widget.Toast;
import android.content.Intent;

import io.reactivex.functions.Consumer;

import app.constants.AppConstants;

import kotlin.Unit;

import model.Utils.ToastUtil;

class FreeReportConsumer implements Consumer<Unit>
{
    final FreeEvaluationReportActivity activity;
    
    FreeReportConsumer(final FreeEvaluationReportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(final Unit unit) throws Exception {
        // Status values AppConstants.levelThree and 2 both lead to the toast; any other status
        // opens the lesson details.
        if (this.activity.courseStatus != AppConstants.levelThree && this.activity.courseStatus != 2) {
            final Intent intent = new Intent(this.activity, LessonDetailsActivity.class);
            intent.putExtra("Type", AppConstants.typeThree);
            intent.putExtra("lessonID", this.activity.lessonId);
            intent.putExtra("courseRecordID", this.activity.courseRecordId);
            intent.putExtra("lessonRecordID", this.activity.lessonRecordId);
            this.activity.startActivity(intent);
            // finish runs after startActivity, so the report screen is removed and back does not
            // return to it.
            this.activity.finish();
        }
        else {
            ToastUtil.show(this.activity, "课程已学完", Toast.LENGTH_SHORT);
        }
    }
}
