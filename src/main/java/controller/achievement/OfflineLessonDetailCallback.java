/*
 * Fills the offline lesson detail screen from one response: the lesson range title, the class
 * record list, the homework and notice lines, and, from the signed-in user's own record, the
 * personal remark, rank figures, score labels and a background chosen by type. Score entries are
 * gathered in the activity's scoreBuffer while records are scanned, and are split into the label
 * grid only at the end. This callback only appends to scoreBuffer and does not reset it.
 */
package controller.achievement;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import controller.adapters.StringLabelAdapter;

import model.Bean.OfflineLessonDetailBean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.Utils.LogUtil;

//上课课程详情回调
 @NBSInstrumented
 class OfflineLessonDetailCallback implements ResultCallback2<String> {

    final AchievementOfflineLearnDetailActivity activity;

    OfflineLessonDetailCallback(AchievementOfflineLearnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        LogUtil.i("cxd", "detail:" + s);
        OfflineLessonDetailBean bean = NBSGsonInstrumentation.fromJson(new Gson(), s, OfflineLessonDetailBean.class);
        // A response without data leaves every view as it was and the grid untouched.
        if (bean.getData() == null) {
            return;
        }
        int size = bean.getData().getClassTimesLessonList().size();
        LogUtil.log_I("cxd", "size:" + size);
        // Several lessons show as first~last, e.g. names Unit 1, Unit 2 and Unit 3 give Unit
        // 1~Unit 3. A single lesson shows its own name, and an empty list leaves levelView
        // unchanged.
        if (size > 1) {
            String lessonName = bean.getData().getClassTimesLessonList().get(0)
                    .getLessonName() + "~" + bean.getData().getClassTimesLessonList()
                    .get(size - 1).getLessonName();
            LogUtil.log_I("cxd", "lessonName:" + lessonName);
            activity.levelView.setText(lessonName);
        } else if (size > 0) {
            String lessonName = bean.getData().getClassTimesLessonList().get(0)
                    .getLessonName();
            activity.levelView.setText(lessonName);
        }
        activity.recordAdapter.setRecords(bean.getData().getClassTimesStuRecordList());
        if (!TextUtils.isEmpty(bean.getData().getComments())) {
            // Html.fromHtml renders the orange label, so the comment text is parsed as HTML too.
            String result = "<font color='#fc6c21'>下次作业：</font>" + bean.getData().getComments();
            activity.dateView.setText(Html.fromHtml(result));
        } else {
            activity.dateView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getData().getNotice())) {
            String notice = "<font color='#fc6c21'>重大通知：</font>" + bean.getData().getNotice();
            activity.rankView.setText(Html.fromHtml(notice));
        } else {
            activity.rankView.setVisibility(View.GONE);
        }
        for (OfflineLessonDetailBean.DataBean.ClassTimesStuRecordListBean stuRecord :
                bean.getData().getClassTimesStuRecordList()) {
            // Only the record whose userId matches the signed-in user drives the personal views.
            // If none matches, those views keep their defaults and the label grid is still rebuilt
            // from the buffer.
            if (stuRecord.getUserId() == User.getInstance().getUserId()) {
                //显示个人评语
                if (!TextUtils.isEmpty(stuRecord.getUserComment())) {
                    String remark = "<font color='#fc6c21'>个人评语：</font>" + stuRecord.getUserComment();
                    activity.remarkView.setText(Html.fromHtml(remark));
                } else {
                    activity.remarkView.setVisibility(View.GONE);
                }
                // The score layout is hidden only when homework, notice and the personal comment
                // are all blank.
                if (TextUtils.isEmpty(bean.getData().getComments()) && TextUtils.isEmpty(bean.getData().getNotice())
                        && TextUtils.isEmpty(stuRecord.getUserComment())) {
                    activity.scoreLayout.setVisibility(View.GONE);
                }
                // Each non-blank add and reduce entry is followed by ;, e.g. entries A and B leave
                // A;B; in the buffer.
                if (!TextUtils.isEmpty(stuRecord.getAddScore())) {
                    activity.scoreBuffer.append(stuRecord.getAddScore()).append(";");
                }
                if (!TextUtils.isEmpty(stuRecord.getReduceScore())) {
                    activity.scoreBuffer.append(stuRecord.getReduceScore()).append(";");
                }
                int lastRank = stuRecord.getLastRank();
                int lastScore = stuRecord.getLastScore();
                LogUtil.log_I("cxd", "lastRank:" + lastRank);
                // A lastRank of 0 shows a single total. The header shows the rank, reduceScoreView
                // shows the teacher score in red under 本次总分, the progress view is shown, and the
                // time, add, teacher, tag, teacher-score and status views are hidden.
                if (lastRank == 0) {
                    activity.headerTitle.setText(String.valueOf(stuRecord.getRank()));
                    activity.timeView.setVisibility(View.GONE);
                    activity.addScoreView.setVisibility(View.GONE);
                    activity.teacherView.setVisibility(View.GONE);
                    activity.typeView.setText("本次总分");
                    activity.reduceScoreView.setText(String.valueOf(stuRecord.getTeacherScore()));
                    activity.reduceScoreView.setTextColor(activity.getResources().getColor(R.color.red));
                    activity.progressView.setVisibility(View.VISIBLE);
                    activity.tagView.setVisibility(View.GONE);
                    activity.teacherScoreView.setVisibility(View.GONE);
                    activity.statusView.setVisibility(View.GONE);
                } else {
                    // With a previous rank, addScoreView holds this teacher score, reduceScoreView
                    // the last rank and teacherScoreView the last score.
                    activity.headerTitle.setText(String.valueOf(stuRecord.getRank()));
                    activity.addScoreView.setText(String.valueOf(stuRecord.getTeacherScore()));
                    activity.reduceScoreView.setText(String.valueOf(lastRank));
                    activity.teacherScoreView.setText(String.valueOf(lastScore));
                }
                // Types 0 and 1 share one background, 2 to 5 each have their own, and any other
                // value leaves the background unchanged.
                int studyAttitude = stuRecord.getType();
                switch (studyAttitude) {
                    case 1:
                    case 0:
                        activity.lessonNameView.setBackgroundResource(2131230983);
                        break;
                    case 2:
                        activity.lessonNameView.setBackgroundResource(2131230972);
                        break;
                    case 3:
                        activity.lessonNameView.setBackgroundResource(2131231956);
                        break;
                    case 4:
                        activity.lessonNameView.setBackgroundResource(2131231830);
                        break;
                    case 5:
                        activity.lessonNameView.setBackgroundResource(2131231828);
                        break;
                }
            }
        }
        LogUtil.i("cxd", "score:" + activity.scoreBuffer.toString());
        // split drops trailing empty strings, so A;B; gives two labels. An empty buffer gives one
        // empty-string label, because splitting an empty string returns a one-element array.
        String[] scoreList = activity.scoreBuffer.toString().trim().split(";");
        LogUtil.i("cxd", "scoreList:" + scoreList.length);
        // A new StringLabelAdapter is built on each success and replaces the grid's previous
        // adapter.
        activity.scoreAdapter = new StringLabelAdapter(activity, scoreList);
        activity.scoreGrid.setAdapter(activity.scoreAdapter);
    }

    @Override
    public void onFail(Throwable e) {
        // Failure is only logged, so the screen keeps its current content.
        LogUtil.log_I("cxd", "offline_ex:" + e);
    }

}
