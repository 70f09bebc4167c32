/*
 * Opens the tapped student card image in ZoomActivity through the detail activity's skip helper,
 * passing the key "uri" and the URL captured when this consumer was constructed.
 */
package controller.mine;

import controller.home.ZoomActivity;

class StudentCardImageClickConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final String imageUrl;
    final MineStudentCardDetailActivity detailActivity;

    StudentCardImageClickConsumer(MineStudentCardDetailActivity detailActivity, String imageUrl) {
        this.detailActivity = detailActivity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        detailActivity.skip("uri", imageUrl, ZoomActivity.class, -100, false);
    }
}
