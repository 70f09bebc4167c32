/*
 * Sums the coin entries of types 0, 3 and 4 from a LilyCoinBean and shows the total in
 * CourseProgressFragment's coin text. A null bean or null data list shows 0, and so does a failed
 * request.
 */
package controller.fragment;

import model.Bean.LilyCoinBean;
import model.NetworkUtils.ResultCallback2;

class CourseProgressCoinCallback implements ResultCallback2<LilyCoinBean> {
    CourseProgressFragment fragment;

    CourseProgressCoinCallback(CourseProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LilyCoinBean lilyCoinBean) {
        int perTotal = 0;
        if (!(lilyCoinBean == null || lilyCoinBean.getData() == null)) {
            // Only coin types 0, 3 and 4 count toward the balance.
            for (LilyCoinBean.DataBean bean : lilyCoinBean.getData()) {
                if (bean.getType() == 0 || bean.getType() == 3 || bean.getType() == 4) {
                    // For example, entries of type 0 with total 5, type 1 with total 7 and type 4
                    // with total 2 display 7.
                    perTotal += bean.getTotal();
                }
            }
        }
        this.fragment.coinText.setText(String.valueOf(perTotal));
    }

    @Override
    public void onFail(Throwable t) {
        this.fragment.coinText.setText("0");
    }
}
