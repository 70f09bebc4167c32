/*
 * A Unit consumer whose accept does nothing; it stores the adapter reference but never reads it.
 */
package controller.achievement;

//空消费事件
class EmptyConsumeAction implements io.reactivex.functions.Consumer<kotlin.Unit> {

    final AchievementLearnRecord2Activity.LearnRecordAdapter parent;

    EmptyConsumeAction(AchievementLearnRecord2Activity.LearnRecordAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void accept(kotlin.Unit hVoid) throws Exception {

    }
}
