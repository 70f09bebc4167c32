/*
 * RxJava click consumer that closes the student card detail screen by calling finish on
 * MineStudentCardDetailActivity for each emitted event.
 */
package controller.mine;

class StudentCardDetailCloseConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineStudentCardDetailActivity detailActivity;

    StudentCardDetailCloseConsumer(MineStudentCardDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        detailActivity.finish();
    }
}
