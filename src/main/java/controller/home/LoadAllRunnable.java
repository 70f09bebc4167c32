/*
 * Delayed load-more step posted by RefreshListener2. If the fragment's adapter exists, it reloads
 * the videos for typeId and shows the all-loaded toast; otherwise it does nothing.
 */
package controller.home;

import android.widget.Toast;

import model.Utils.ToastUtil;

class LoadAllRunnable implements Runnable {
    final RefreshListener2 host;

    LoadAllRunnable(RefreshListener2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.fragment.adapter != null) {
            // 刷新数据
            host.fragment.loadVideos(host.fragment.typeId);
            ToastUtil.show(host.fragment.getContext(), "已全部加载!", Toast.LENGTH_SHORT);
        }
    }
}
