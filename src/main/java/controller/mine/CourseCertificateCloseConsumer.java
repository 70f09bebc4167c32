/*
 * Click consumer for the course certificate screen; it closes the screen by calling finish on the
 * activity each time the RxJava stream emits an event.
 */
package controller.mine;

class CourseCertificateCloseConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineCourseCertificateActivity certificateActivity;

    CourseCertificateCloseConsumer(MineCourseCertificateActivity certificateActivity) {
        this.certificateActivity = certificateActivity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        certificateActivity.finish();
    }
}
