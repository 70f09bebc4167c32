/*
 * Receives the mine fragment's ad-banner response as a JSON string and turns it into an
 * AdBannerBean. It feeds the de-duplicated image URLs to the fragment's banner and shows or hides
 * the experience section. It then installs a click listener that reads the same bean by position.
 * Jump type 1 opens the entry's url in HomeWebViewActivity, and jump type 0 parses the url as JSON
 * and requests a course record, whose reply goes to FreeCourseCheckCallback. Failures are only
 * logged.
 */
package controller.fragment;

import android.view.View;
import android.content.Context;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import controller.home.HomeWebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.Bean.AdBannerBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class MineAdBannerCallback implements ResultCallback2<String> {
    final MineFragment fragment;

    MineAdBannerCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("adBanner", result);
        final AdBannerBean bean = (AdBannerBean) GsonUtils.json2Bean(result, AdBannerBean.class);
        List<String> linkList = new ArrayList();
        // The null checks run on every pass, so a missing data or content object simply leaves the
        // list empty.
        for (int i = 0; bean.getData() != null && bean.getData().getContent() != null
                && i < bean.getData().getContent().size(); i++) {
            String imgUrl = "http://cdn.example/" + bean.getData().getContent().get(i).getActivityImg();
            // Duplicate image URLs are dropped; for example, three entries sharing one image give
            // a single banner page.
            if (!linkList.contains(imgUrl)) {
                linkList.add(imgUrl);
            }
        }
        // With no images the experience section is hidden and the banner is not
        // initialised.
        if (linkList.size() == 0) {
            this.fragment.experienceLayout.setVisibility(View.GONE);
        } else {
            this.fragment.experienceLayout.setVisibility(View.VISIBLE);
            this.fragment.initBanner(this.fragment.banner, linkList);
        }
        // The listener is set even when no images were found; the lambda keeps the bean and looks
        // up the entry by the position the banner reports.
        this.fragment.banner.setOnBannerListener(position -> {
            LogUtil.log_I("cxd", "position:" + bean.getData().getContent().get(position).getUrl() + "/" + position);
            if (position <= bean.getData().getContent().size()) {
                JSONObject json;
                if (bean.getData().getContent().get(position).getJumpType() == 1) {
                    String url = bean.getData().getContent().get(position).getUrl();
                    // The entry's url is passed as the pageTitle extra together with pageType 3.
                    MineAdBannerCallback.this.fragment.jumpWithIntAndStringExtra("pageType", 3, "pageTitle", url, HomeWebViewActivity.class, -100, false);
                } else if (bean.getData().getContent().get(position).getJumpType() == 0) {
                    // for this jump type the banner url holds a JSON object with the course id
                    String jsonS = bean.getData().getContent().get(position).getUrl();
                    try {
                        json = NBSJSONObjectInstrumentation.init(jsonS);
                        // The id is read under the key spelled "coruseId"; if this key or "type"
                        // is missing, a JSONException is thrown and caught below, so the click has
                        // no effect.
                        String curriculumId = json.getString("coruseId");
                        json.getString("type");
                        // The request carries the user token, and its result goes to
                        // FreeCourseCheckCallback, which is given this callback instance.
                        HttpUtils.getRetrofit((Context) MineAdBannerCallback.this.fragment.activity, "https://api.example/api/user/courserecord/" + curriculumId, (Map) null, User.getToken(), new FreeCourseCheckCallback(MineAdBannerCallback.this));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onFail(Throwable t) {
        Log.e("adBannerFail", t.toString());
    }
}
