/*
 * Opens the student card detail screen when a card row is clicked. The card id is read from the
 * StudentCardAdapter's students list at click time, using the position captured when the row was
 * bound.
 */
package controller.adapters;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import controller.mine.MineStudentCardDetailActivity;

class StudentCardConsumer implements Consumer<Unit> {
    final StudentCardAdapter adapter;
    final int position;

    StudentCardConsumer(StudentCardAdapter outer, int position) {
        this.adapter = outer;
        this.position = position;
    }

    @Override
    public void accept(Unit o) throws Exception {
        Intent intent = new Intent(adapter.context, MineStudentCardDetailActivity.class);
        intent.putExtra("StudentCardId",adapter.students.get(position).getId());
        adapter.context.startActivity(intent);
    }
}
