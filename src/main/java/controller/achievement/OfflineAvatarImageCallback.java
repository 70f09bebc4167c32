package controller.achievement;

import android.text.TextUtils;

import controller.adapters.ClassRankAdapter;

import model.Utils.ImageLoader;

//加载头像回调
class OfflineAvatarImageCallback implements ClassRankAdapter.AvatarListener {

    final AchievementOfflineLearnDetailActivity activity;

    OfflineAvatarImageCallback(AchievementOfflineLearnDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty URL falls back to a local image, with a different one when loading failed. A
     * non-empty URL is bound through ImageLoader whatever loadError says.
     */
    @Override
    public void onAvatarLoaded(boolean loadError, String loadUrl) {
        if (TextUtils.isEmpty(loadUrl)) {
            if (loadError) {
                activity.avatarView.setImageResource(2131231802);
            } else {
                activity.avatarView.setImageResource(2131231803);
            }
        } else {
            ImageLoader.getInstance().bindImage(activity.avatarView, loadUrl);
        }
    }
}
