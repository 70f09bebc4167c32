/*
 * Opens the lesson list for a given course id from the tip dialog, then dismisses the dialog;
 * unlike HomeDismissConsumer it has no null check, so tipDialog must already exist.
 */
package controller.fragment;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import controller.home.LessonListActivity;

/** 首页课程列表跳转消费者 */
class HomeLessonIntentConsumer implements Consumer<kotlin.Unit> {
  final HomeFragment fragment;
  final int courseId;

  HomeLessonIntentConsumer(HomeFragment fragment, int courseId) {
    this.fragment = fragment;
    this.courseId = courseId;
  }

  @Override
  public void accept(kotlin.Unit o) throws Exception {
    Intent intent = new Intent(fragment.activity3, LessonListActivity.class);
    intent.putExtra("id", courseId);
    fragment.activity3.startActivity(intent);
    fragment.tipDialog.dismiss();
  }
}
