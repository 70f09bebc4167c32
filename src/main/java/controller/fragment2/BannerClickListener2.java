/*
 * Handles taps on the ad banner by looking up the tapped entry in the parsed ad bean. Jump type 1
 * opens the entry's URL in the home web-view screen. Jump type 0 reads the URL field as JSON
 * carrying a course id, requests that course's record and hands the reply to FreeCourseCallback,
 * which picks the screen. Other jump types do nothing.
 */
package controller.fragment2;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import controller.home.HomeWebViewActivity;

import model.Bean.AdBannerBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class BannerClickListener2 implements com.youth.banner.listener.OnBannerListener {

    final AdBannerCallback owner;
    final AdBannerBean bean;

    BannerClickListener2(AdBannerCallback owner, AdBannerBean bean) {
        this.owner = owner;
        this.bean = bean;

    }

    @Override
    public void OnBannerClick(int position) {
        LogUtil.log_I("dev", "position:" + bean.getData().getContent().get(position).getUrl() + "/" + position);
        if (position <= bean.getData().getContent().size()) {
            if (bean.getData().getContent().get(position).getJumpType() == 1) {
                String urlStr = bean.getData().getContent().get(position).getUrl();
                owner.fragment.jumpWithIntAndStringExtra("pageType", 3,
                        "pageTitle", urlStr, HomeWebViewActivity.class,
                        -100, false);
            } else if (bean.getData().getContent().get(position).getJumpType() == 0) {
                String urlStr = bean.getData().getContent().get(position).getUrl();
                try {
                    // For jump type 0 the URL field holds JSON text, not a link; the value under
                    // the "coruseId" key becomes the last segment of the course-record request
                    // path.
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(urlStr);
                    String couserIds = jsonObject.getString("coruseId");
                    jsonObject.getString("type");
                    HttpUtils.getRetrofit(owner.fragment.activity, "https://service.example/api/user/courserecord/" + couserIds, null, User.getToken(), new FreeCourseCallback(this));
                } catch (JSONException e) {
                    // Malformed JSON or a missing key throws JSONException, which is only printed,
                    // so the tap then has no visible effect.
                    e.printStackTrace();
                }
            }
        }
    }
}
