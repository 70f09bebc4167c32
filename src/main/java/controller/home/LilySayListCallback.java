/*
 * Turns the raw JSON list response into the LilySay screen state. The string is parsed with
 * GsonUtils into a LilySayBean. A non-200 code shows a server-error toast, and an empty list shows
 * a placeholder text. A non-empty list clears the panels, stops both spinners and gives the items
 * to the adapter. A network failure stops both spinners and sets only the third panel flag.
 */
package controller.home;

import android.widget.Toast;

import model.Bean.LilySayBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class LilySayListCallback implements ResultCallback2<String> {
    final LilySayActivity activity;

    LilySayListCallback(LilySayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.i("lilysay", "lilysay:" + s);
        LilySayBean lilySayBeans;
        try {
            lilySayBeans = GsonUtils.json2Bean(s, LilySayBean.class);
            // A parse error, or a null data list reaching size(), ends in the catch below. There
            // it is only printed, and the screen stays as it was.
            if (lilySayBeans.getCode() != 200)
                ToastUtil.show(activity, "服务器异常，请稍后再试", Toast.LENGTH_SHORT);
            else if (lilySayBeans.getData().size() == 0) {
                activity.listHolderText.setText("视频制作中，请耐心等待");
                // The empty-data case sets only the second of setPanelState's three flags. Success
                // clears all three, and onFail sets only the third.
                activity.setPanelState(false, true, false);
            } else {
                activity.setPanelState(false, false, false);
                activity.lilySayRefresh.stopLoadMore();
                activity.lilySayRefresh.stopRefresh();
                activity.lilySayRefresh.setLoadComplete(true);
                activity.adapter.setData(lilySayBeans.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_E("lilysay", ex.toString());
        activity.lilySayRefresh.stopLoadMore();
        activity.lilySayRefresh.stopRefresh();
        activity.setPanelState(false, false, true);
    }
}
