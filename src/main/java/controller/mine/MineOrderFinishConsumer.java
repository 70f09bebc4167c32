package controller.mine;

/**
 * Closes MineOrderActivity on every accept call; the argument is ignored.
 */
class MineOrderFinishConsumer implements b.a.b.d_2<kotlin.h> {
    final MineOrderActivity orderActivity;

    MineOrderFinishConsumer(MineOrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void accept(kotlin.h obj) throws Exception {
        orderActivity.finish();
    }
}
