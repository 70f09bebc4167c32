/*
 * Applies a Lily coin bill list to the record screen. The adapter gets the bills, the first
 * successful load also sums a header total, and an empty list switches to the tourist empty page.
 * Success and failure both end by stopping the refresh.
 */
package controller.achievement;

import android.view.View;

import model.Bean.LilyCoinBean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;

//请求结果回调
 class LilyCoinRecordCallback implements ResultCallback2<LilyCoinBean> {

    final LilyCoinRecordActivity activity;

    LilyCoinRecordCallback(LilyCoinRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LilyCoinBean bean) {
        activity.coinAdapter.setCoins(bean.getData());
        // isInitialLoad is cleared before summing, so later refreshes keep the header total from
        // the first load; pageIndex is used here as that running sum.
        if (activity.isInitialLoad) {
            activity.isInitialLoad = false;
            for (LilyCoinBean.DataBean bill : bean.getData()) {
                // Bills of type 1 are skipped, e.g. totals 10 (type 2), 5 (type 1) and 3 (type 3)
                // add 13 to pageIndex.
                if (bill.getType() != 1) {
                    activity.pageIndex += bill.getTotal();
                }
            }
            activity.headerText.setText(String.valueOf(activity.pageIndex));
        }
        if (bean.getData().size() == 0) {
            //显示空状态
            activity.showState(false, false, false);
            activity.touristsPage.setVisibility(View.VISIBLE);
            activity.touristsContent.setText("Lily币可以当钱花，孩子学习就可奖励Lily币哦！～");
            activity.touristsImg.setImageDrawable(activity.getResources().getDrawable(2131231243));
            // The action button under the empty message is hidden for user type 6 and shown for
            // every other type.
            if (User.getInstance().getType() == 6) {
                activity.touristsAction.setVisibility(View.GONE);
            } else {
                activity.touristsAction.setVisibility(View.VISIBLE);
            }
        } else {
            activity.showState(false, false, false);
        }

        activity.refreshView.stopRefresh();
    }

    @Override
    public void onFail(Throwable e) {
        activity.showState(false, false, true);
        activity.refreshView.stopRefresh();
    }
}
