/*
 * Opens the student card detail screen when the click stream emits, for the card at a fixed row
 * position of StudentCardAdapter, and passes the card id as StudentCardId.
 */
package controller.adapters;

import android.content.Intent;

import controller.mine.MineStudentCardDetailActivity;

import model.Bean.StudentCardBean;

class StudentCardOpener implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final StudentCardAdapter owner;
    final int position;

    StudentCardOpener(StudentCardAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void accept(kotlin.Unit o) throws Exception {
        Intent intent = new Intent(owner.context, MineStudentCardDetailActivity.class);
        // The list is read at click time, so the id comes from whatever the adapter holds then.
        intent.putExtra("StudentCardId", owner.students.get(position).getId());
        owner.context.startActivity(intent);
    }
}
