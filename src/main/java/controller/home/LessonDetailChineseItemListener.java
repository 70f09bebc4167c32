/*
 * Opens a new IntroDialog for each element action, passing both strings from the adapter through
 * unchanged; no dialog is reused between actions.
 */
package controller.home;

import controller.adapters.LessonDetailChineseRvAdapter;

class LessonDetailChineseItemListener implements LessonDetailChineseRvAdapter.OnElementActionListener {
    final LessonDetailChineseActivity activity;

    LessonDetailChineseItemListener(LessonDetailChineseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onElementAction(String str, String str2) {
        new LessonDetailChineseActivity.IntroDialog(activity, str, str2).show();
    }
}
