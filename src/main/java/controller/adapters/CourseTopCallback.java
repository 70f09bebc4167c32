/*
 * Handles the reply to a pin request for one row. On code 200 it clears the top flag on every
 * course in the adapter's list, sets it on the stored position and redraws the whole list. Any
 * other code shows the server's message in a toast, and a failure is only logged.
 */
package controller.adapters;

import android.widget.Toast;

import model.Bean.CourseTopBean;
import model.Bean.OurCourseBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class CourseTopCallback implements ResultCallback2<CourseTopBean> {
    final int position;
    final CourseRecordAdapter adapter;

    CourseTopCallback(CourseRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSuccess(CourseTopBean response) {
        if (response.getCode() == 200) {
            LogUtil.log_I("cxd", "courseTopBean:" + response.getCode());
            // Clearing every flag first leaves only the chosen course marked as top, even if
            // another course was pinned before.
            for (OurCourseBean.DataBean courseBean : adapter.courses) {
                courseBean.setTop(false);
            }
            adapter.courses.get(position).setTop(true);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.show(adapter.context, "置顶失败:" + response.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex:" + ex);
    }
}
