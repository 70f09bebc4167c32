/*
 * On an avatar reply, saves the returned URL on the user singleton and broadcasts it locally. It
 * also binds the image into the screen's avatar view and logs it.
 */
package controller.mine;

import android.content.Intent;

import model.Bean.AvatarBean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

class MineMessageAvatarCallback implements ResultCallback2<AvatarBean> {
    final MineMessageActivity activity;

    MineMessageAvatarCallback(MineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AvatarBean avatarBean) {
        User.getInstance().saveAvatar(avatarBean.getData());
        // Receivers registered for the controller.fragment action with the activity's local
        // broadcast manager get the new URL under the url extra.
        Intent intent = new Intent("controller.fragment");
        intent.putExtra("url", avatarBean.getData());
        activity.localBroadcastManager.sendBroadcast(intent);
        ImageLoader.getInstance().bindImage(activity.avatarView, avatarBean.getData());
        LogUtil.log_I("cxd", "avatarBean:" + avatarBean.getData());
    }

    @Override
    public void onFail(Throwable ex) {
        LogUtil.log_I("cxd", "ex:" + ex);
    }
}
