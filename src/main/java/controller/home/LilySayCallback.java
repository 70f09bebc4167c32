/*
 * Handles the video list reply for New_LilySayActivity. A code other than 200 shows a server error
 * toast, and an empty list shows a placeholder text. Otherwise the refresh view is stopped, the
 * adapter gets the data and tabs are built from it. A request failure stops the refresh view and
 * sets the third view-state flag.
 */
package controller.home;

import android.util.Log;
import android.widget.Toast;

import java.util.List;

import model.Bean.LilySayBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.GsonUtils;
import model.Utils.LogUtil;
import model.Utils.ToastUtil;

class LilySayCallback implements ResultCallback2<String> {
    final New_LilySayActivity activity;

    LilySayCallback(New_LilySayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("lilysay", "lilysay:" + result);
        Log.i("new_lilysay", "LILY_SAY: " + result);
        // Any exception while parsing or binding is caught and only printed, not shown to the
        // user.
        try {
            // 转String为 Bean 列表
            LilySayBean bean = GsonUtils.json2Bean(result, LilySayBean.class);
            if (bean.getCode() != 200) {
                ToastUtil.show(activity, "服务器异常，请稍后再试", Toast.LENGTH_SHORT);
                return;
            }

            List<LilySayBean.DataBean> list = bean.getData();
            // An empty list sets the placeholder text saying the videos are still being made and
            // sets only the second view-state flag, then returns before binding.
            if (list.size() == 0) {
                activity.listHolderText.setText("视频制作中，请耐心等待");
                activity.setViewState(false, true, false);
                return;
            }
            // Before binding, all view-state flags are cleared, both refresh directions are
            // stopped and loading is marked complete.
            activity.setViewState(false, false, false);
            activity.lilySayRefresh.stopLoadMore();
            activity.lilySayRefresh.stopRefresh();
            activity.lilySayRefresh.setLoadComplete(true);
            // 为 Adapter 绑定数据
            activity.adapter.setData(bean.getData());

            List<LilySayBean.DataBean> data = bean.getData();
            // 设置tabs
            activity.setupTabs(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_E("lilysay", ex.toString());
        activity.lilySayRefresh.stopLoadMore();
        activity.lilySayRefresh.stopRefresh();
        activity.setViewState(false, false, true);
    }
}
