/*
 * Drives pull-to-refresh and load-more for the order list, paging by enlarging the request size
 * rather than requesting later pages.
 */
package controller.fragment;

import android.widget.Toast;
import com.andview.refreshview.XRefreshView;

import model.Utils.ToastUtil;

class OrderRefreshListener implements XRefreshView.XRefreshViewListener {
    final MineOrderCloseFragment fragment;

    OrderRefreshListener(MineOrderCloseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // A refresh reloads with the current pageSize, so orders added by earlier load-mores stay
        // listed.
        this.fragment.loadOrders(this.fragment.pageSize);
    }

    @Override
    public void onLoadMore(boolean ifSlient) {
        // Once the end has been reached, later load-more pulls only mark loading as complete.
        if (this.fragment.loading) {
            this.fragment.refreshView.setLoadComplete(true);
            return;
        }
        // Request five more orders while the last request still returned new ones
        if (this.fragment.pageIndex != this.fragment.selectedPosition) {
            // Example: if pageIndex is 0 and 10 orders came back, pageIndex becomes 10 and
            // pageSize grows by 5. If the next reply still holds 10, the following pull finds 10
            // equal to 10 and ends paging.
            this.fragment.pageIndex = this.fragment.selectedPosition;
            this.fragment.pageSize = this.fragment.pageSize + 5;
            this.fragment.loadOrders(this.fragment.pageSize);
            return;
        }
        this.fragment.loading = true;
        this.fragment.refreshView.stopLoadMore();
        this.fragment.orderList.addFooterView(this.fragment.footerView);
        ToastUtil.show(this.fragment.getActivity(), "订单已全部加载", Toast.LENGTH_SHORT);
    }

    @Override
    public void onRefresh(boolean isDown) {
    }

    @Override
    public void onHeaderMove(double moveFraction, int progress) {
    }
}
