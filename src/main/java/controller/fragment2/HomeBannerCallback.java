/*
 * Parses the home carousel reply with Gson and builds a list of distinct image URLs from each
 * entry's image field. It passes that list to the fragment's course banner. It then registers a
 * click listener that keeps the parsed bean to resolve tapped positions.
 */
package controller.fragment2;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import model.Bean.HomeBannerBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

@NBSInstrumented
class HomeBannerCallback implements ResultCallback2<String> {
    final Home2Fragment fragment;

    HomeBannerCallback(Home2Fragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("dev", "banner:" + result);
        HomeBannerBean bannerBean = new Gson().fromJson(result, HomeBannerBean.class);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bannerBean.getData().size(); i++) {
            String imagePath = "http://images.example/" + bannerBean.getData().get(i).getImage();
            // Duplicate image URLs are kept once; for example, entries with images a, a, b give a
            // two-item list.
            if (!list.contains(imagePath)) {
                list.add(imagePath);
            }
        }
        fragment.setupBanner(fragment.homeBannerCourse, list);
        list.clear();

        fragment.homeBannerCourse.setOnBannerListener(new BannerClickListener(this, bannerBean));
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("dev", "ex:" + ex);
    }
}
