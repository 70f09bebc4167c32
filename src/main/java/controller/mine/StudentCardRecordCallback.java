/*
 * Passes the student card record response straight to MineStudentCardDetailActivity.showRecord for
 * display. A failed request is only logged and leaves the detail screen unchanged.
 */
package controller.mine;

import model.Bean.StudentCardRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class StudentCardRecordCallback implements ResultCallback2<StudentCardRecordBean> {
    final MineStudentCardDetailActivity detailActivity;

    StudentCardRecordCallback(MineStudentCardDetailActivity studentCardDetailActivity) {
        this.detailActivity = studentCardDetailActivity;
    }

    @Override
    public void onSuccess(StudentCardRecordBean response) {
        detailActivity.showRecord(response);
    }

    @Override
    public void onFail(Throwable exception) {
        LogUtil.log_I("cxd", "ex:" + exception);
    }
}
