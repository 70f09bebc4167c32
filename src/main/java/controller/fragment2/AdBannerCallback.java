/*
 * Turns the ad-banner JSON reply into a list of distinct image URLs. It hides the fragment's ad
 * container when none remain, and otherwise shows it and fills its banner. It then attaches a
 * click listener that keeps the parsed bean, so taps can be mapped back to entries.
 */
package controller.fragment2;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import model.Bean.AdBannerBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;

class AdBannerCallback implements ResultCallback2<String> {
    final Home2Fragment fragment;

    AdBannerCallback(Home2Fragment homeFragment2) {
        this.fragment = homeFragment2;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("adBanner", result);
        AdBannerBean bannerBean = GsonUtils.json2Bean(result, AdBannerBean.class);
        List<String> list = new ArrayList<>();
        // The null checks sit in the loop condition, so missing data or content ends the loop at
        // once and leaves the list empty.
        for (int i = 0; bannerBean.getData() != null && bannerBean.getData().getContent() != null
                && i < bannerBean.getData().getContent().size(); i++) {
            String imagePath = "http://images.example/" + bannerBean.getData().getContent().get(i).getActivityImg();
            // Repeated image paths are added once; for example, three entries whose images are a,
            // b, a yield two URLs.
            if (!list.contains(imagePath)) {
                list.add(imagePath);
            }
        }
        if (list.size() == 0) {
            fragment.homeAdCl.setVisibility(View.GONE);
        } else {
            fragment.homeAdCl.setVisibility(View.VISIBLE);
            fragment.setupBanner(fragment.homeAdBanner, list);
        }
        fragment.homeAdBanner.setOnBannerListener(new BannerClickListener2(this, bannerBean));
    }

    @Override
    public void onFail(Throwable ex) {
        Log.e("adBannerFail", ex.toString());
    }
}
