/*
 * Holds the LessonDetailsActivity for the lesson detail list's click listener; it declares no
 * callbacks of its own.
 */
package controller.home;

import controller.adapters.LessonDetailRVAdapter;

class LessonDetailItemClickHandler implements LessonDetailRVAdapter.ClickListener {
    final LessonDetailsActivity activity;

    LessonDetailItemClickHandler(LessonDetailsActivity activity) {
        this.activity = activity;
    }
}
