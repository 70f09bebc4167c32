/*
 * Pull-to-refresh listener for the student card list. Only the no-argument onRefresh does any
 * work: it posts StudentCardRefreshTask on a new Handler after 500 ms. Header moves, load-more and
 * onRefresh(boolean) are ignored.
 */
package controller.mine;

import android.os.Handler;

import com.andview.refreshview.XRefreshView;

class StudentCardRefreshListener implements XRefreshView.XRefreshViewListener {
    final MineStudentCardActivity studentCardActivity;

    StudentCardRefreshListener(MineStudentCardActivity studentCardActivity) {
        this.studentCardActivity = studentCardActivity;
    }

    @Override
    public void onHeaderMove(double v, int i) {
    }

    @Override
    public void onRefresh(boolean b) {
    }

    @Override
    public void onRefresh() {
        // Reload the list shortly after the pull gesture ends
        (new Handler()).postDelayed(new StudentCardRefreshTask(this), 500L);
    }

    @Override
    public void onLoadMore(boolean b) {
    }
}
