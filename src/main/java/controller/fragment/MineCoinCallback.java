/*
 * Shows the coin balance in MineFragment's lily_wealth view by summing the entries of types 0, 3
 * and 4. A response that is null, has a code other than 200 or has no data shows 0. A failed
 * request leaves the view unchanged.
 */
package controller.fragment;

import model.Bean.LilyCoinBean;
import model.NetworkUtils.ResultCallback2;

class MineCoinCallback implements ResultCallback2<LilyCoinBean> {
    MineFragment mineFragment;

    MineCoinCallback(MineFragment fragment) {
        this.mineFragment = fragment;
    }

    @Override
    public void onSuccess(LilyCoinBean lilyCoinBean) {
        int perTotal = 0;
        if (lilyCoinBean == null || lilyCoinBean.getCode() != 200 || lilyCoinBean.getData() == null) {
            this.mineFragment.lily_wealth.setText("0");
            return;
        }
        // Only coin types 0, 3 and 4 count toward the balance.
        for (LilyCoinBean.DataBean bean : lilyCoinBean.getData()) {
            if (bean.getType() == 0 || bean.getType() == 3 || bean.getType() == 4) {
                // For example, totals of 10 for type 3 and 4 for type 2 display 10.
                perTotal += bean.getTotal();
            }
        }
        this.mineFragment.lily_wealth.setText(String.valueOf(perTotal));
    }

    @Override
    public void onFail(Throwable t) {
    }
}
