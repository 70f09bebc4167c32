package controller.mine;

/**
 * Closes the course certificate screen; the event value is not used.
 */
class CourseCertificateCloseConsumer implements b.a.b.d_2<kotlin.h> {
    final MineCourseCertificateActivity certificateActivity;

    CourseCertificateCloseConsumer(MineCourseCertificateActivity certificateActivity) {
        this.certificateActivity = certificateActivity;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {
        certificateActivity.finish();
    }
}
