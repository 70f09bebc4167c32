/*
 * Finishes MineOrderActivity each time the observable it subscribes to emits; the emitted Unit
 * value is ignored.
 */
package controller.mine;

class MineOrderFinishConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineOrderActivity orderActivity;

    MineOrderFinishConsumer(MineOrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void accept(kotlin.Unit obj) throws Exception {
        orderActivity.finish();
    }
}
