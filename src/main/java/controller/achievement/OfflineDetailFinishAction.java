/*
 * Unit consumer that closes the offline lesson detail screen by calling finish on its activity
 * each time an event arrives.
 */
package controller.achievement;

//结束该页面
 class OfflineDetailFinishAction implements io.reactivex.functions.Consumer<kotlin.Unit> {

    final AchievementOfflineLearnDetailActivity activity;

    OfflineDetailFinishAction(AchievementOfflineLearnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(kotlin.Unit hVoid) throws Exception {
        activity.finish();
    }
}
