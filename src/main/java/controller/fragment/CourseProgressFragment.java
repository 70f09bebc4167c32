/*
 * Shows learner statistics (lessons, stars, videos watched, evaluations, days and coin balance)
 * above a course progress list with pull-to-refresh. initViews binds the refresh layout and the
 * list and requests courses, and onResume requests them again. setCourseDetail takes a UserBean,
 * saves the display name on the shared User and fills the stat views, using resetStats to zero
 * them when there is no user record. Those stat views are assigned only in bindViews, so bindViews
 * must run first. Clicks on the lesson or coin areas open the course calendar or the coin record
 * screen.
 */
package controller.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.lilyenglish.BaseFragment;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.achievement.LilyCoinRecordActivity;
import controller.adapters.CourseProgressAdapter;
import controller.mine.MineCourseCalenderActivity;

import model.Bean.LilyCoinBean;
import model.Bean.User;
import model.Bean.UserBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.SensorDataUtil;

@NBSInstrumented
public class CourseProgressFragment extends BaseFragment implements View.OnClickListener {
    private TextView lessonCountText, starCountText, watchVideoText, evaluationText, lilyDaysText, balanceText;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView coinText;
    CourseProgressAdapter adapter;
    /**
     * The bill total from the latest user record, or 0 after resetStats; it is sent to the coin
     * record screen as the "num" extra.
     */
    private int billTotal;
    /**
     * Starts at 0 and is set by logDensity when getLayoutId is called.
     */
    float densityDpi = 0;
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ll_lesson_record:
            case R.id.tv_label_lesson:
            case R.id.tv_line_lesson:
                jumpTo(MineCourseCalenderActivity.class, -100, false);
                break;
            case R.id.tv_balance_coin:
            case R.id.tv_label_coin:
            case R.id.ll_coins_record:
                // Sends the value saved by the last setCourseDetail or resetStats, so the record
                // screen gets 0 if no user data has arrived yet.
                jumpWithIntExtra("num", billTotal, LilyCoinRecordActivity.class, -100, false);
                SensorDataUtil.getInstance().sensorButtonClick("A", "A-B", "fc", "详情", "详情", "详情");
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCourses();
    }

    final void bindViews(final View view) {
        lessonCountText = view.findViewById(R.id.tv_lesson_count);
        starCountText = view.findViewById(R.id.tv_star_count);
        watchVideoText = view.findViewById(R.id.tv_watch_video_count);
        evaluationText = view.findViewById(R.id.tv_evaluation_count);
        lilyDaysText = view.findViewById(R.id.tv_lily_date_count);
        balanceText = view.findViewById(R.id.tv_balance_coin);
        coinText = view.findViewById(R.id.tv_line_coin);
        // These are the ids handled in onClick. Each must exist in the inflated layout, or
        // setOnClickListener is called on null.
        final int[] clickableIds = new int[]{
                R.id.ll_lesson_record,
                R.id.tv_label_lesson,
                R.id.tv_line_lesson,
                R.id.tv_label_coin,
                R.id.tv_balance_coin,
                R.id.ll_coins_record};
        for (int id : clickableIds) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    final void loadUserInfo() {
        HttpUtils.getJson(getActivity(), UserBean.class, "https://service.lilyclass.com/api/user", null, User.getToken(), new CourseProgressUserCallback(this));
    }

    final void loadBills() {
        HttpUtils.getJson(getActivity(), LilyCoinBean.class, "https://service.lilyclass.com/api/bills", null, User.getToken(), new CourseProgressCoinCallback(this));
    }

    final void loadCourses() {
        HttpUtils.getString(getActivity(), "https://service.lilyclass.com/api/user/courses", null, User.getToken(), new CourseProgressListCallback(this));
    }

    /**
     * Writes to the views found in bindViews, so bindViews must have run first.
     */
    final void resetStats() {
        lilyDaysText.setText("0");
        balanceText.setText("当前余额" + "0币");
        lessonCountText.setText("0");
        starCountText.setText("0");
        watchVideoText.setText("0");
        evaluationText.setText("0");
        // Also cleared so that a later coin click passes 0 rather than an old balance.
        billTotal = 0;
    }

    @Override
    protected int getLayoutId() {
        // logDensity reads the window from getActivity(), so this needs the fragment to be
        // attached when getLayoutId is called.
        logDensity(getActivity());
        return R.layout.fragment_course_progress;
    }

    @Override
    protected void initData() {
        // refreshLayout is assigned in initViews2, so this fails if initData runs before
        // initViews.
        refreshLayout.setOnRefreshListener(new CourseProgressRefreshListener(this));
    }

    private void initViews2(View view) {
        refreshLayout = view.findViewById(R.id.refresh_course_progress);
        recyclerView = view.findViewById(R.id.rv_course_progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The first course load happens during view setup; onResume repeats it.
        loadCourses();
    }

    @Override
    protected void initViews(View view) {

        initViews2(view);
    }
    private void logDensity(Activity activity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        densityDpi = displayMetrics.densityDpi;

        LogUtil.log_E("jdoe","当前dp密度为："+ densityDpi);
    }
    void setCourseDetail(UserBean userBean) {
        String userName;
        if (Build.VERSION.SDK_INT >= 18) {
            Trace.beginSection("AchievementFragment_setCourseDetail");
        }
        // Same rule as the achievement screen: the English name unless it is empty, otherwise the
        // baby name.
        if (TextUtils.isEmpty(userBean.getData().getEName())) {
            userName = userBean.getData().getBabyname();
        } else {
            userName = userBean.getData().getEName();
        }
        User.getInstance().setName(userName);
        User.getInstance().setUsername(userBean.getData().getUsername());
        // The day count is shown even when there is no user record, because it is set before the
        // record check.
        lilyDaysText.setText(String.valueOf(userBean.getData().getLilyDays()));
        if (userBean.getData().getUserRecord() == null) {
            // With no record, every stat is zeroed so no values from an earlier response remain on
            // screen.
            resetStats();
        } else {
            String lessonCount = "";
            String starCount = "";
            String readTimeFormat = "";
            String avgTimeFormat = "";
            // Saved for the coin click and shown as, for example, "当前余额35币" for a total of 35.
            billTotal = userBean.getData().getUserRecord().getBillTotal();
            balanceText.setText(String.format("当前余额%s币", String.valueOf(userBean.getData().getUserRecord().getBillTotal())));
            int lessonTotal = userBean.getData().getUserRecord().getLessonTotal();
            // Counts above 9999 are shown as "9999+"; for example, 10000 gives "9999+" and 250
            // gives "250".
            if (lessonTotal > 9999) {
                lessonCount = "9999+";
            } else {
                lessonCount = String.valueOf(lessonTotal);
            }
            lessonCountText.setText(String.valueOf(lessonCount));
            int starTotal = userBean.getData().getUserRecord().getStarTotal();
            if (starTotal > 9999) {
                starCount = "9999+";
            } else {
                starCount = String.valueOf(starTotal);
            }
            starCountText.setText(starCount);
            int watchVideoTotal = userBean.getData().getUserRecord().getWatchVideoTotal();
            if (watchVideoTotal > 9999) {
                readTimeFormat = "9999+";
            } else {
                readTimeFormat = String.valueOf(watchVideoTotal);
            }
            watchVideoText.setText(readTimeFormat);
            // The evaluation view shows the answer-evaluation total, despite the local name.
            int averageSingleWatchTime = userBean.getData().getUserRecord().getAnswerEvaluationTotal();
            if (averageSingleWatchTime > 9999) {
                avgTimeFormat = "9999+";
            } else {
                avgTimeFormat = String.valueOf(averageSingleWatchTime);
            }
            evaluationText.setText(avgTimeFormat);
        }
        // Both branches reach this point, so the section begun at the top is always ended here.
        if (Build.VERSION.SDK_INT >= 18) {
            Trace.endSection();
        }
    }
}
