/*
 * Parses a free-course JSON response into CourseFreeBean, keeps at most limit entries and hands
 * them to a HomeRecyclerCommonAdapter, then ends the fragment's refresh. A failure only ends the
 * refresh and logs.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import controller.adapters.HomeRecyclerCommonAdapter;

import java.util.List;

import model.Bean.CourseFreeBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class HomeFreeVideoAdapterCallback implements ResultCallback2<String> {
  final HomeFragment fragment;
  final int limit;
  final HomeRecyclerCommonAdapter adapter;

  HomeFreeVideoAdapterCallback(HomeFragment fragment, int limit, HomeRecyclerCommonAdapter adapter) {
    this.fragment = fragment;
    this.limit = limit;
    this.adapter = adapter;
  }

  @Override public void onSuccess(String s) {
    List<CourseFreeBean.DataBean> data = NBSGsonInstrumentation.fromJson(new Gson(), s, CourseFreeBean.class).getData();
    List<CourseFreeBean.DataBean> list;

    // Example: with limit 4 and 6 entries, entries 0 to 3 are passed on; with 3 entries, all 3
    // pass unchanged. subList is a view over data, not a copy.
    if(data.size() > limit) {
      list = data.subList(0, limit);
    }else{
      list = data;
    }
    adapter.setItems(list);
    fragment.stopRefresh();
  }

  @Override public void onFail(Throwable ex) {
    fragment.stopRefresh();
    LogUtil.log_I("cxd", "freevideo" + ex);
  }
}
