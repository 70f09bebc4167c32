/*
 * Opens the order detail screen for a row whose order is not waiting for payment. It passes the
 * order's status and id, read from the adapter's orders list by the position captured at bind
 * time.
 */
package controller.adapters;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import controller.home.LessonOrderDetailActivity;

class OrderDetailConsumer implements Consumer<Unit> {
    final OrderListAdapter adapter;
    final int position;

    OrderDetailConsumer(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(Unit o) throws Exception {
        Intent intent = new Intent(adapter.context, LessonOrderDetailActivity.class);
        intent.putExtra("PaidStatus", adapter.orders.get(position).getStatus());
        intent.putExtra("orderId", adapter.orders.get(position).getId());
        adapter.context.startActivity(intent);
    }
}
