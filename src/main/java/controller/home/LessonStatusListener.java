/*
 * Reacts to the lesson status lookup made after a video on the player screen by showing a study
 * guidance tip dialog. When the course is complete, the dialog offers only a finish button. When
 * another lesson follows, it offers either resting or moving on. Moving on opens a new
 * LessonDetailsActivity for the next lesson, built from this listener's course ids and the lesson
 * values passed to OnHasnext.
 */
package controller.home;

import android.content.Intent;

import com.obdera.lilyenglish.MyApplication;

import model.Utils.LessonUtils;

import view.TipDialogBuilder;

class LessonStatusListener implements LessonUtils.OnGetLessonStatues {
    final AliyunPlayerActivity activity;
    final int tipId;
    final int courseId;
    /**
     * courseId and courseRecordId are fixed at construction and copied into the next lesson's
     * intent.
     */
    final int courseRecordId;

    LessonStatusListener(AliyunPlayerActivity activity, int tipId, int courseId, int courseRecordId) {
        this.activity = activity;
        this.tipId = tipId;
        this.courseId = courseId;
        this.courseRecordId = courseRecordId;
    }

    @Override
    public void OnComplete() {
        TipDialogBuilder builder = activity.showElementTip(tipId, 10);
        builder.setTitle("学习指导");
        // With the first button hidden, finishing the player is the only choice offered.
        builder.hideFirstButton();
        builder.setSecondButton("学习完成", v1 -> {
            activity.finish();
        });
        // The cancel listener has an empty body, so cancelling runs no code here.
        builder.setCancelListener(v -> {
        });
    }

    @Override
    public void OnHasnext(int lessonId, int lessonRecordId, String lessonImagePath, int Type, int AllowCount) {
        TipDialogBuilder builder = activity.showElementTip(tipId, 10);
        builder.setTitle("学习指导");

        builder.setFirstButton("休息一会", v1 -> {
            activity.finish();
        });
        builder.setSecondButton("学习下一课时", v1 -> {
            // The application closes its LessonDetailsActivity before the new one starts, and then
            // the player also finishes.
            MyApplication.getInstance().finishActivity(LessonDetailsActivity.class);
            Intent intent = new Intent(activity, LessonDetailsActivity.class);
            intent.putExtra("Type", Type);
            intent.putExtra("courseID", courseId);
            intent.putExtra("courseRecordID", courseRecordId);
            intent.putExtra("lessonID", lessonId);
            intent.putExtra("lessonRecordID", lessonRecordId);
            intent.putExtra("AllowCount", AllowCount);
            intent.putExtra("lessonImagePath", lessonImagePath);
            activity.startActivity(intent);
            activity.finish();
        });
        builder.setCancelListener(v -> {
        });
    }
}
