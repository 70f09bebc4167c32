/*
 * Handles the message list reply. It parses the JSON, stores the item count, fills the adapter,
 * picks the empty or content state, and ends any refresh or load-more in progress. On failure it
 * ends both gestures and shows the error state.
 */
package controller.mine;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.InformationBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class MineInformationCallback implements ResultCallback2<String> {
    final MineInformationActivity activity;

    MineInformationCallback(MineInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String string) {
        LogUtil.i("cxd", "info:" + string);
        Gson gson = new Gson();
        InformationBean informationBean = NBSGsonInstrumentation.fromJson(gson, string, InformationBean.class);
        // lastId holds the number of items returned, not an id. The refresh listener compares it
        // with pageIndex to tell whether a load added items; for example, 10 items gives lastId
        // 10.
        activity.lastId = informationBean.getData().getContent().size();
        activity.adapter.setItems(informationBean.getData().getContent());
        if (activity.lastId == 0) {
            activity.setStateVisibility(false, true, false);
        } else {
            activity.setStateVisibility(false, false, false);
        }
        // Both stop calls run whichever gesture started the request, so the view stops its
        // indicator after either one.
        activity.refreshView.stopRefresh();
        activity.refreshView.stopLoadMore();
    }

    @Override
    public void onFail(Throwable ex) {
        activity.refreshView.stopRefresh();
        activity.refreshView.stopLoadMore();
        activity.setStateVisibility(false, false, true);
    }
}
