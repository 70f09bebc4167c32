/*
 * Consumer for LessonListActivity's guide dialog events. When shouldOpen is set, it walks
 * learnRecords in order and opens LessonDetailsActivity for the first record whose status and lock
 * status are both 1 and whose learned count is below its element count. Course, class and lesson
 * identifiers go along as extras. The dialog is dismissed in every case, whether or not a lesson
 * was opened.
 */
package controller.home;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import model.Bean.OurLearnBean;

/**
 * {@link LessonListActivity} 引导弹窗事件：需要时打开第一个未学完的已解锁课时，然后关闭弹窗
 */
class LessonDetailsNavigator implements Consumer<Unit> {
    final LessonListActivity activity;
    final boolean shouldOpen;

    LessonDetailsNavigator(LessonListActivity activity, boolean shouldOpen) {
        this.activity = activity;
        this.shouldOpen = shouldOpen;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        if (shouldOpen) {
            // The labelled block and its break stop at the first match, so at most one details
            // screen starts. With no match, nothing opens.
            outFor:
            {
                for (OurLearnBean.DataBean learn : activity.learnRecords) {
                    if (learn.getStatus() == 1 && learn.getTaskLockStatus() == 1 && learn.getLearnCount() < learn.getElementsCount()) {
                        Intent intent = new Intent(activity, LessonDetailsActivity.class);
                        intent.putExtra("Type", activity.courseType);
                        intent.putExtra("courseID", activity.courseId);
                        intent.putExtra("courseName", activity.courseName);
                        intent.putExtra("className", activity.className);
                        intent.putExtra("lessonID", learn.getLessons().getId());
                        intent.putExtra("courseRecordID", activity.courseRecordId);
                        // The "AllowCount" extra carries the activity's currentPosition value.
                        intent.putExtra("AllowCount", activity.currentPosition);
                        intent.putExtra("lessonRecordID", learn.getId());
                        intent.putExtra("lessonImagePath", learn.getLessons().getCoverImageSmall());
                        activity.startActivity(intent);
                        break outFor;
                    }
                }
            }
        }
        activity.guideDialog.dismiss();
    }
}
