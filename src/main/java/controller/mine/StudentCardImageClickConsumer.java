package controller.mine;

import controller.home.ZoomActivity;

class StudentCardImageClickConsumer implements b.a.b.d_2<kotlin.h> {
    final String imageUrl;
    final MineStudentCardDetailActivity detailActivity;

    StudentCardImageClickConsumer(MineStudentCardDetailActivity detailActivity, String imageUrl) {
        this.detailActivity = detailActivity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {
        detailActivity.skip("uri", imageUrl, ZoomActivity.class, -100, false);
    }
}
