package controller.fragment;

import android.content.Intent;

import rx.core.functions.RxConsumer;

import controller.home.LessonListActivity;

/** 首页课程列表跳转消费者 */
class HomeLessonIntentConsumer implements RxConsumer<kotlin.h> {
  final HomeFragment fragment;
  final int courseId;

  HomeLessonIntentConsumer(HomeFragment fragment, int courseId) {
    this.fragment = fragment;
    this.courseId = courseId;
  }

  /**
   * Opens the lesson list for courseId from activity3, then closes tipDialog. The emitted value is
   * ignored.
   */
  @Override
  public void accept(kotlin.h o) throws Exception {
    Intent intent = new Intent(fragment.activity3, LessonListActivity.class);
    intent.putExtra("id", courseId);
    fragment.activity3.startActivity(intent);
    fragment.tipDialog.dismiss();
  }
}
