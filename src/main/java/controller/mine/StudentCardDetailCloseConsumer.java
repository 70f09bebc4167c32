package controller.mine;

/**
 * Closes the student card detail screen; the event value is not used.
 */
class StudentCardDetailCloseConsumer implements b.a.b.d_2<kotlin.h> {
    final MineStudentCardDetailActivity detailActivity;

    StudentCardDetailCloseConsumer(MineStudentCardDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {
        detailActivity.finish();
    }
}
