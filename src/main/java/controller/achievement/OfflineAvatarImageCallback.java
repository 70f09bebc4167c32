package controller.achievement;

import android.text.TextUtils;

import controller.adapters.RankAdapter;

import model.Utils.ImageLoader;

//加载头像回调
class OfflineAvatarImageCallback implements RankAdapter.HeadImageListener {

    final AchievementOfflineLearnDetailActivity activity;

    OfflineAvatarImageCallback(AchievementOfflineLearnDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The rank list reports the signed-in child's own row. An empty URL falls back to a local
     * image chosen by sex. A non-empty URL is bound through ImageLoader whatever the sex.
     */
    @Override
    public void onSelfHeadImage(boolean babySex, String headImage) {
        if (TextUtils.isEmpty(headImage)) {
            if (babySex) {
                activity.avatarView.setImageResource(2131231802);
            } else {
                activity.avatarView.setImageResource(2131231803);
            }
        } else {
            ImageLoader.getInstance().bindImage(activity.avatarView, headImage);
        }
    }
}
