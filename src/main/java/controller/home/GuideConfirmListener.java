/*
 * Closes over the result screen and the index of the element just finished. Both buttons finish
 * that screen, and the right one first starts ExamActivity for the following element.
 */
package controller.home;

import android.content.Intent;

import model.Bean.LessonRecordBean;
import view.CommonDialog;

/**
 * Prompt before the next exam of the lesson: "rest" closes the result screen, "learn now" opens
 * the exam of the element after the one at index.
 */
class GuideConfirmListener implements CommonDialog.OnButtonClickListener {
    final ExamResultActivity activity;
    final int index;

    GuideConfirmListener(ExamResultActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {
        // The next element sits at index + 1 in the lesson record's lazy element list. For
        // example, finishing index 2 opens the element stored at index 3.
        LessonRecordBean.DataBean.ElementsRecordsLazyBean next =
                activity.lessonRecord.getData().getElementsRecordsLazy().get(index + 1);
        Intent intent = new Intent(activity, ExamActivity.class);
        intent.putExtra("lessonID", activity.lessonId);
        intent.putExtra("lessonRecordID", activity.lessonRecordId);
        intent.putExtra("elementRecordID", next.getId());
        intent.putExtra("count", next.getEvaluationtotal());
        intent.putExtra("elementId", next.getElement().getId());
        activity.startActivity(intent);
        // Finishing after startActivity keeps the old result screen off the back stack.
        activity.finish();
    }
}
