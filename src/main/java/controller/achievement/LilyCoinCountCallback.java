/*
 * Receives a parsed LessonLilyCoinBean and writes its total into lilyCoinView with + before it and
 * 枚 after it, e.g. a total of 5 shows +5枚. Failures leave the view unchanged.
 */
package controller.achievement;

import model.Bean.LessonLilyCoinBean;
import model.NetworkUtils.ResultCallback2;

//lilybill
 class LilyCoinCountCallback implements ResultCallback2<LessonLilyCoinBean> {

    final AchievementLearnDetailActivity activity;

    LilyCoinCountCallback(AchievementLearnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LessonLilyCoinBean bean) {
        activity.lilyCoinView.setText("+" + bean.getData().getTotal() + "枚");
    }

    @Override
    public void onFail(Throwable e) {

    }
}
