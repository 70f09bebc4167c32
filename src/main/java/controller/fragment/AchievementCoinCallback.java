/*
 * Receives the coin-balance response for AchievementFragment and walks its entries, reading only
 * those of types 0, 3 and 4 without storing or showing any value; a failed request is ignored.
 */
package controller.fragment;

import model.Bean.LilyCoinBean;
import model.NetworkUtils.ResultCallback2;

class AchievementCoinCallback implements ResultCallback2<LilyCoinBean> {
    AchievementFragment fragment;

    AchievementCoinCallback(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LilyCoinBean lilyCoinBean) {
        // Only coin types 0, 3 and 4 are looked at; the total is not used here.
        for (LilyCoinBean.DataBean bean : lilyCoinBean.getData()) {
            if (bean.getType() == 0 || bean.getType() == 3 || bean.getType() == 4) {
                bean.getTotal();
            }
        }
    }

    @Override
    public void onFail(Throwable t) {
    }
}
