/*
 * Click consumer bound to one online class record that opens LessonListActivity from the adapter's
 * activity.
 */
package controller.achievement;

import android.content.Intent;

import controller.home.LessonListActivity;

import model.Bean.AllLearnBean;

//跳转课程列表
class CourseListIntentAction implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final AchievementLearnRecord2Activity.LearnRecordAdapter parent;
    final AllLearnBean.OnLineClassRecode onlineClassRecode;


    CourseListIntentAction(AchievementLearnRecord2Activity.LearnRecordAdapter parent, AllLearnBean.OnLineClassRecode onlineClassRecode) {
        this.parent = parent;
        this.onlineClassRecode = onlineClassRecode;
    }

    @Override
    public void accept(kotlin.Unit hVoid) throws Exception {
        Intent intent = new Intent(parent.activity, LessonListActivity.class);
        // The extra id carries the course id of the record's lesson record, read when the click
        // fires rather than when the action is built.
        intent.putExtra("id", onlineClassRecode.getLessonRecord().getCourseId());
        parent.activity.startActivity(intent);
    }
}
