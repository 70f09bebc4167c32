/*
 * Follows the same flow as the recycler variant but for an AbstractListAdapter: it parses the
 * response into CourseFreeBean, caps the list at limit, sets it on the adapter and stops the
 * fragment's refresh. On failure the adapter keeps its old items.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import controller.adapters.AbstractListAdapter;

import model.Bean.CourseFreeBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class HomeFreeVideoCallback implements ResultCallback2<String> {
  final HomeFragment fragment;
  final int limit;
  final AbstractListAdapter adapter;

  HomeFreeVideoCallback(HomeFragment fragment, int limit, AbstractListAdapter adapter) {
    this.fragment = fragment;
    this.limit = limit;
    this.adapter = adapter;
  }

  @Override
  public void onSuccess(String s) {
    CourseFreeBean bean = NBSGsonInstrumentation.fromJson(new Gson(), s, CourseFreeBean.class);
    List<CourseFreeBean.DataBean> list = bean.getData();
    List<CourseFreeBean.DataBean> data;
    // A limit of 0 with a non-empty list yields an empty sublist, and a list no longer than limit
    // goes through as it is.
    if(list.size() > limit) {
      data = list.subList(0, limit);
    }else{
      data = list;
    }
    adapter.setItems(data);
    fragment.stopRefresh();
  }

  @Override
  public void onFail(Throwable ex) {
    fragment.stopRefresh();
    LogUtil.log_I("cxd", "freevideo" + ex);
  }
}
