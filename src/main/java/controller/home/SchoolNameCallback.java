/*
 * Fills the branch-school picker on the expert reservation screen. The reply is parsed and kept on
 * the activity, its school names replace schoolList, and the popup is shown; a reply without data
 * shows a failure toast instead.
 */
package controller.home;

import android.widget.Toast;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.SchoolNameBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

@NBSInstrumented
class SchoolNameCallback implements ResultCallback2<String> {

    final ReservationExpertActivity activity;

    SchoolNameCallback(ReservationExpertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        activity.schoolNameBean = NBSGsonInstrumentation.fromJson(new Gson(), s, SchoolNameBean.class);

        if (activity.schoolNameBean.getData() != null) {
            // Cleared first so names from an earlier lookup don't repeat. Names keep the reply's
            // order, and an empty data list still opens the popup with no entries.
            activity.schoolList.clear();
            for (SchoolNameBean.DataBean dataBean : activity.schoolNameBean.getData()
            ) {
                activity.schoolList.add(dataBean.getSchoolName());
            }
            activity.showSchoolPopup();
        } else {
            ToastUtil.show(activity, "获取分校失败", Toast.LENGTH_SHORT);
        }
        LogUtil.i("cxd", "obtainSchool:" + s);
    }

    /**
     * A network failure is only logged; no toast or popup appears.
     */
    @Override
    public void onFail(Throwable ex) {
        LogUtil.i("cxd", "onFail:" + ex);
    }
}
