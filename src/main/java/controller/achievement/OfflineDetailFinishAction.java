package controller.achievement;

//结束该页面
 class OfflineDetailFinishAction implements b.a.b.d_2<kotlin.h> {

    final AchievementOfflineLearnDetailActivity activity;

    OfflineDetailFinishAction(AchievementOfflineLearnDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the offline lesson detail page without setting a result.
     */
    @Override
    public void accept(kotlin.h hVoid) throws Exception {
        activity.finish();
    }
}
