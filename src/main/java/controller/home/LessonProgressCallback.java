/*
 * Collects the count of each learn-record entry into a list and passes it to the lesson list
 * adapter as its selected ids. Failures are only logged.
 */
package controller.home;

import java.util.ArrayList;
import java.util.List;

import model.Bean.OurLearnBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

class LessonProgressCallback implements ResultCallback2<OurLearnBean> {
    final LessonListActivity activity;

    LessonProgressCallback(LessonListActivity lessonListActivity) {
        this.activity = lessonListActivity;
    }

    @Override // model.NetworkUtils.ResultCallback2
    public void onSuccess(OurLearnBean ourLearnBean) {
        List<Integer> arrayList = new ArrayList<>();
        // Order follows the response and duplicates are kept; for example, counts 2, 2, 5 give [2,
        // 2, 5].
        for (OurLearnBean.DataBean dataBean : ourLearnBean.getData()) {
            arrayList.add(Integer.valueOf(dataBean.getCount()));
        }
        this.activity.recyclerAdapter.setSelectedIds(arrayList);
    }

    @Override // model.NetworkUtils.ResultCallback2
    public void onFail(Throwable throwable) {
        LogUtil.log_I("cxd", "Throwable" + throwable);
    }
}
