/*
 * Parses the home banner JSON into HomeBannerBean and hands its data list to
 * HomeFragment.setupBanner. A failed request is only logged, so the current banner stays as it is.
 */
package controller.fragment;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import model.Bean.HomeBannerBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class HomeBannerCallback implements ResultCallback2<String> {
    final HomeFragment fragment;

    HomeBannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        LogUtil.i("cxd", "banner:" + response);
        this.fragment.setupBanner(NBSGsonInstrumentation.fromJson(new Gson(), response, HomeBannerBean.class).getData());
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex:" + ex);
    }
}
