/*
 * Reports the result of an advisory form submit. Code 200 shows a success toast and schedules
 * AdvisorySubmitDelayTask to close the activity after 2000 ms. Any other code, or a network
 * failure, shows a retry toast and keeps the screen open.
 */
package controller.home;

import android.os.Handler;
import android.widget.Toast;

import model.Bean.CourseAdvisoryBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ToastUtil;

class CourseAdvisoryCallback implements ResultCallback2<CourseAdvisoryBean> {
    final CourseAdvisoryActivity activity;

    CourseAdvisoryCallback(CourseAdvisoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CourseAdvisoryBean courseAdvisoryBean) {
        if (courseAdvisoryBean.getCode() == 200) {
            ToastUtil.show(activity, "提交成功,请等待客服人员联系!", Toast.LENGTH_SHORT);
            // new Handler() binds to the calling thread's Looper, so this has to run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new AdvisorySubmitDelayTask(this), 2000);
        } else {
            ToastUtil.show(activity, "提交失败,请稍后重试!", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        ToastUtil.show(activity, "提交失败,请稍后重试!", Toast.LENGTH_SHORT);
    }
}
