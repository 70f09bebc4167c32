/*
 * Opens the payment options screen for an unpaid order row. The order id is read from the
 * adapter's orders list at click time, using the position captured when the row was bound.
 */
package controller.adapters;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import controller.home.LessonPayOptionsActivity;

class LessonPayConsumer implements Consumer<Unit> {
    final OrderListAdapter adapter;
    final int position;

    LessonPayConsumer(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(Unit o) throws Exception {
        Intent intent = new Intent(adapter.context, LessonPayOptionsActivity.class);
        intent.putExtra("orderId", adapter.orders.get(position).getId());
        adapter.context.startActivity(intent);
    }
}
