/*
 * Parses the JSON for one offline class session and writes it into an
 * AchievementLearnDetailActivity. It sets the lesson range, the student-record list and the
 * session number. For the signed-in user's own record it also sets the rank, teacher score, score
 * labels and a rank background. Scores collected in the activity's contentBuffer are split into
 * labels for a grid adapter, and a failed request is only logged.
 */
package controller.achievement;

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

@NBSInstrumented
class LearnDetailCallback implements ResultCallback2<String> {
    final AchievementLearnDetailActivity activity;

    LearnDetailCallback(AchievementLearnDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtil.i("dev", "detail:" + result);
        Gson gson = new Gson();
        OfflineLessonDetailBean detailBean = NBSGsonInstrumentation.fromJson(gson, result, OfflineLessonDetailBean.class);
        // A response without data leaves every view untouched.
        if (detailBean.getData() == null) {
            return;
        }
        // several lessons are shown as "first~last"
        int size = detailBean.getData().getClassTimesLessonList().size();
        // Example: lessons A, B and C give A~C, and a single lesson gives its own name. An empty
        // lesson list leaves the name view as it was.
        if (size > 1) {
            String content = detailBean.getData().getClassTimesLessonList().get(0).getLessonName() +
                    "~" + detailBean.getData().getClassTimesLessonList().get(size - 1).getLessonName();
            activity.lessonNameView.setText(content);
        } else if (size > 0) {
            String content = detailBean.getData().getClassTimesLessonList().get(0).getLessonName();
            activity.lessonNameView.setText(content);
        }

        activity.lessonAdapter.setRecords(detailBean.getData().getClassTimesStuRecordList());
        StringBuilder builder = new StringBuilder();
        // The session label wraps the number from the response in two fixed strings.
        builder.append("第").append(detailBean.getData().getNumber()).append("次线下课");
        activity.lesson_detail_class.setText(builder.toString());
        activity.remarkView.setVisibility(View.GONE);
        for (OfflineLessonDetailBean.DataBean.ClassTimesStuRecordListBean bean :
                detailBean.getData().getClassTimesStuRecordList()) {
            // Only the record whose userId equals the signed-in user's fills rank, score and
            // labels. If several records match, later ones overwrite the views and append more
            // labels.
            if (bean.getUserId() == User.getInstance().getUserId()) {
                activity.rankView.setText(String.valueOf(bean.getRank()));
                activity.scoreView.setText(String.valueOf(bean.getTeacherScore()));
                if (!TextUtils.isEmpty(bean.getAddScore())) {
                    activity.contentBuffer.append(bean.getAddScore()).append(";");
                }
                if (!TextUtils.isEmpty(bean.getReduceScore())) {
                    activity.contentBuffer.append(bean.getReduceScore()).append(";");
                }
                // Types 0 and 1 share the first-rank background; a type outside 0 to 5 leaves the
                // background unchanged.
                switch (bean.getType()) {
                    case 0:
                    case 1:
                        activity.learn_user_display.setBackgroundResource(R.drawable.first_rank);
                        break;
                    case 2:
                        activity.learn_user_display.setBackgroundResource(R.drawable.second_rank);
                        break;
                    case 3:
                        activity.learn_user_display.setBackgroundResource(R.drawable.three_rank);
                        break;
                    case 4:
                        activity.learn_user_display.setBackgroundResource(R.drawable.four_rank);
                        break;
                    case 5:
                        activity.learn_user_display.setBackgroundResource(R.drawable.five_rank);
                        break;
                }
            }
        }
        LogUtil.i("dev", "score:" + activity.contentBuffer.toString());
        // contentBuffer belongs to the activity and is only appended to here. Example: add score X
        // and reduce score Y build X;Y;, which splits into [X, Y] because split drops trailing
        // empty strings. When nothing was appended, the string is empty and split returns one
        // empty element.
        String[] scoreList = activity.contentBuffer.toString().trim().split(";");
        LogUtil.i("dev", "scoreList:" + scoreList.length);
        // A new adapter is created on each success instead of updating the previous one.
        activity.scoreAdapter = new StringLabelAdapter(activity, scoreList);
        activity.learnGridView.setAdapter(activity.scoreAdapter);
    }

    @Override
    public void onFail(Throwable cause) {
        LogUtil.log_I("dev", "offline_ex:" + cause);
    }
}
