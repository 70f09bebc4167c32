/*
 * Fills MineFragment's day and lesson counters from a UserBean. A null bean, a code other than
 * 200, missing data or a missing user record show 0 in both. Otherwise the days come from
 * getLilyDays and the lessons from the user record. Failures are only logged.
 */
package controller.fragment;

import model.Bean.UserBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class MineUserCallback2 implements ResultCallback2<UserBean> {
    MineFragment mineFragment;

    MineUserCallback2(MineFragment fragment) {
        this.mineFragment = fragment;
    }

    @Override
    public void onSuccess(UserBean mine) {
        if (mine == null || mine.getCode() != 200 || mine.getData() == null) {
            this.mineFragment.lily_days.setText("0");
            this.mineFragment.lily_class.setText("0");
        } else if (mine.getData().getUserRecord() == null) {
            this.mineFragment.lily_class.setText("0");
            this.mineFragment.lily_days.setText("0");
        } else {
            this.mineFragment.lily_days.setText(String.valueOf(mine.getData().getLilyDays()));
            int lessonTotal = mine.getData().getUserRecord().getLessonTotal();
            // Caps the shown count: 10000 lessons display "9999+", while 9999 shows as is.
            if (lessonTotal > 9999) {
                this.mineFragment.lily_class.setText("9999+");
                return;
            }
            this.mineFragment.lily_class.setText(String.valueOf(lessonTotal));
        }
    }

    @Override
    public void onFail(Throwable t) {
        LogUtil.log_I("cxd", "error:" + t);
    }
}
