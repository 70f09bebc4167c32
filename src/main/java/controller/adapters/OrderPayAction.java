/*
 * On a click from a TipFragmentAdapter order, opens LessonPayOptionsActivity with the id of the
 * order at the captured position in the adapter's orders list.
 */
package controller.adapters;

import android.content.Intent;

import controller.home.LessonPayOptionsActivity;

import model.Bean.HomeOrderBean;

import io.reactivex.functions.Consumer;

class OrderPayAction implements Consumer<kotlin.Unit> {
    final TipFragmentAdapter adapter;
    final int position;

    OrderPayAction(TipFragmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(kotlin.Unit value) throws Exception {
        Intent intent = new Intent(adapter.context, LessonPayOptionsActivity.class);
        intent.putExtra("orderId", ((HomeOrderBean.DataBean) adapter.orders.get(this.position)).getId());
        adapter.context.startActivity(intent);
        // The callback runs right after startActivity returns, not after any payment finishes; a
        // null callback is skipped.
        if (adapter.callback != null) {
            adapter.callback.call();
        }
    }
}
