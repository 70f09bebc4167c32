/*
 * Opens the lesson list screen for the position given at construction, passing it as the id extra,
 * then dismisses the tip dialog.
 */
package controller.fragment2;

import android.content.Intent;

import controller.home.LessonListActivity;

class LessonClickConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
	final Home2Fragment fragment;
	final int position;

	LessonClickConsumer(Home2Fragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void accept(kotlin.Unit o) throws Exception {
		Intent intent = new Intent(fragment.activity, LessonListActivity.class);
		intent.putExtra("id", position);
		fragment.activity.startActivity(intent);
		// tipDialog must already be set, since dismiss is called here without a null check.
		fragment.tipDialog.dismiss();
	}
}
