/*
 * Click consumer for an offline class row that opens AchievementOfflineLearnDetailActivity with a
 * star value of 0 and the row's class times id.
 */
package controller.achievement;

import android.content.Intent;

import model.Bean.AllLearnBean;

//跳转到线下课程界面
class OfflineDetailIntentAction implements io.reactivex.functions.Consumer<kotlin.Unit> {

    final AchievementLearnRecord2Activity.LearnRecordAdapter parent;
    final AllLearnBean.UnderlineClassRecode underlineClassRecode;


    OfflineDetailIntentAction(AchievementLearnRecord2Activity.LearnRecordAdapter parent, AllLearnBean.UnderlineClassRecode underlineClassRecode) {
        this.parent = parent;
        this.underlineClassRecode = underlineClassRecode;
    }

    @Override
    public void accept(kotlin.Unit hVoid) throws Exception {
        Intent intent = new Intent(parent.activity, AchievementOfflineLearnDetailActivity.class);
        intent.putExtra("lessonStar", 0);
        // The class times id is held as a String and parsed to int here, so a null or non-numeric
        // id throws NumberFormatException out of accept.
        intent.putExtra("classTimesId", Integer.parseInt(underlineClassRecode.getClassTimesId()));
        parent.activity.startActivity(intent);
    }
}
