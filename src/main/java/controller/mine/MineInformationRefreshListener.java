/*
 * Drives paging for the message list. Pull to refresh reloads with the current page size, and load
 * more grows the request by five items until a load brings nothing new.
 */
package controller.mine;

import android.widget.Toast;

import com.andview.refreshview.XRefreshView;

import model.Utils.ToastUtil;

class MineInformationRefreshListener implements XRefreshView.XRefreshViewListener {
    final MineInformationActivity activity;

    MineInformationRefreshListener(MineInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMessages(activity.pageSize);
    }

    @Override
    public void onLoadMore(boolean b) {
        // pageIndex keeps the count seen at the previous load-more. Example: pageIndex 0 and
        // lastId 10 set pageIndex to 10 and pageSize to 15; if that load returns 10 again, the
        // next load-more marks loading complete.
        if (activity.pageIndex != activity.lastId) {
            activity.pageIndex = activity.lastId;
            activity.pageSize = activity.pageSize + 5;
            activity.loadMessages(activity.pageSize);
        } else {
            activity.refreshView.setLoadComplete(true);
            ToastUtil.show(activity, "已加载全部消息", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onHeaderMove(double headerMovePercent, int offsetY) {

    }

    @Override
    public void onRefresh(boolean isPullDown) {

    }
}
