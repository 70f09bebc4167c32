/*
 * On each stream event, opens the video player with the help detail screen's video fields.
 */
package controller.mine;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import controller.home.AliyunPlayerActivity;

class MineHelpDetailVideoConsumer implements Consumer<Unit> {
    final MineHelpDetailActivity activity;

    MineHelpDetailVideoConsumer(MineHelpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        // The key and value arrays are paired by index, so vid, ccVid and name must stay in the
        // same order as videoId, ccVideoId and videoName.
        activity.skip(new String[]{"vid", "ccVid", "name"}, new String[]{activity.videoId, activity.ccVideoId, activity.videoName}, AliyunPlayerActivity.class, -100, false);
    }
}
