package controller.fragment2;

import android.content.Intent;

import controller.home.LessonListActivity;

class LessonClickConsumer implements b.a.b.d_2<kotlin.h> {
	final Home2Fragment fragment;
	final int position;

	LessonClickConsumer(Home2Fragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void accept(kotlin.h o) throws Exception {
		Intent intent = new Intent(fragment.activity5, LessonListActivity.class);
		// The list position is sent as the "id" extra.
		intent.putExtra("id", position);
		fragment.activity5.startActivity(intent);
		// Dismissed after the activity starts. tipDialog must be non-null here.
		fragment.tipDialog.dismiss();
	}
}
