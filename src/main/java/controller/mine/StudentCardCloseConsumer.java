/*
 * RxJava click consumer that closes the student card list screen by calling finish on
 * MineStudentCardActivity for each emitted event.
 */
package controller.mine;

class StudentCardCloseConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final MineStudentCardActivity studentCardActivity;

    StudentCardCloseConsumer(MineStudentCardActivity studentCardActivity) {
        this.studentCardActivity = studentCardActivity;
    }

    @Override
    public void accept(kotlin.Unit event) throws Exception {
        studentCardActivity.finish();
    }
}
