package controller.mine;

/**
 * Closes the student card screen; the event value is not used.
 */
class StudentCardCloseConsumer implements b.a.b.d_2<kotlin.h> {
    final MineStudentCardActivity studentCardActivity;

    StudentCardCloseConsumer(MineStudentCardActivity studentCardActivity) {
        this.studentCardActivity = studentCardActivity;
    }

    @Override
    public void accept(kotlin.h event) throws Exception {
        studentCardActivity.finish();
    }
}
