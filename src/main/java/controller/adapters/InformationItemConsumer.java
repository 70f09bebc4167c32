/*
 * Handles a throttled click on one information row. It reads that row's entry from the adapter's
 * items list, using the position captured when the row was bound, and starts the detail screen.
 * The entry's id, template introduction, creation time, parameters and template name go along as
 * extras.
 */
package controller.adapters;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import controller.mine.MineInformationDetailActivity;

class InformationItemConsumer implements Consumer<Unit> {
    final InformationListAdapter adapter;
    final int position;

    InformationItemConsumer(InformationListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void accept(Unit o) throws Exception {
        Intent intent = new Intent(adapter.context, MineInformationDetailActivity.class);
        intent.putExtra("InfoId",adapter.items.get(position).getId());
        intent.putExtra("Message",adapter.items.get(position).getCircularTemplate().getIntroduction());
        intent.putExtra("CreateTime",adapter.items.get(position).getCreateTime());
        intent.putExtra("parameters",adapter.items.get(position).getParameters());
        intent.putExtra("Name",adapter.items.get(position).getCircularTemplate().getName());
        adapter.context.startActivity(intent);
    }
}
