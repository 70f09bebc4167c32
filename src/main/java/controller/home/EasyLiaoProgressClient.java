/*
 * Shows the activity's loading indicator while a web page loads and hides it once progress reaches
 * 100, then passes the progress on to the base WebChromeClient.
 */
package controller.home;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** 网页加载进度条 **/
class EasyLiaoProgressClient extends WebChromeClient {

    final EasyLiaoActivity activity;

    EasyLiaoProgressClient(EasyLiaoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // Only exactly 100 hides the indicator; 99 keeps it visible.
        if (newProgress == 100) {
            activity.easyliaoLoading.setVisibility(View.GONE);
        } else {
            activity.easyliaoLoading.setVisibility(View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }

}
