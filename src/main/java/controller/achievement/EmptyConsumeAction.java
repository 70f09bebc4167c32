package controller.achievement;

//空消费事件
class EmptyConsumeAction implements b.a.b.d_2<kotlin.h> {

    final AchievementLearnRecord2Activity.LearnRecordAdapter parent;

    EmptyConsumeAction(AchievementLearnRecord2Activity.LearnRecordAdapter parent) {
        this.parent = parent;
    }

    /**
     * Accepts the event and does nothing.
     */
    @Override
    public void accept(kotlin.h hVoid) throws Exception {

    }
}
