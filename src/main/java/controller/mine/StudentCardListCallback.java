/*
 * Shows the student card list. A non-empty list calls showState with every flag false, while a
 * null or empty list sets only the second flag. In both cases the list goes to the adapter and the
 * pull-to-refresh stops. A failure sets only the third flag and also stops the refresh.
 */
package controller.mine;

import java.util.List;

import model.Bean.StudentCardBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class StudentCardListCallback implements ResultCallback2<StudentCardBean> {
    final MineStudentCardActivity studentCardActivity;

    StudentCardListCallback(MineStudentCardActivity studentCardActivity) {
        this.studentCardActivity = studentCardActivity;
    }

    @Override
    public void onSuccess(StudentCardBean response) {
        List<StudentCardBean.DataBean> studentCards = response.getData();
        if (studentCards != null && studentCards.size() != 0) {
            studentCardActivity.showState(false, false, false);
        } else {
            studentCardActivity.showState(false, true, false);
        }

        // The adapter receives the list even when it is null or empty.
        studentCardActivity.studentCardAdapter.setStudents(studentCards);
        studentCardActivity.mine_student_card_list_refresh.stopRefresh();
    }

    @Override
    public void onFail(Throwable exception) {
        studentCardActivity.showState(false, false, true);
        studentCardActivity.mine_student_card_list_refresh.stopRefresh();
        LogUtil.log_I("cxd", "ex" + exception);
    }
}
