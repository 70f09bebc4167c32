/*
 * Lists the user's student cards under the title "期末总结". initView binds the views, attaches a
 * StudentCardAdapter, starts the progress image and shows the loading state. It then fetches the
 * cards as a StudentCardBean through StudentCardListCallback. showState switches four containers
 * among loading, loaded, failed and hidden. Both showState and loadStudentCards are
 * package-private, so the callback, the pull-to-refresh listener and the close consumer can call
 * them, since each receives this activity. The back button is throttled, and pull-to-refresh is
 * handled by StudentCardRefreshListener.
 */
package controller.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import controller.adapters.StudentCardAdapter;

import java.util.concurrent.TimeUnit;

import model.Bean.StudentCardBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;

@NBSInstrumented
public class MineStudentCardActivity extends BaseActivity {
    /**
     * View fields are filled by ButterKnife.bind in initView and are null until then.
     */
    ImageButton title_back;
    TextView title_text;
    ListView mine_student_card_list;
    ImageView progress_bar;
    LinearLayout lesson_detail_loaded;
    LinearLayout list_holder_fail;
    FrameLayout list_holder;
    FrameLayout lesson_detail_fl;
    XRefreshView mine_student_card_list_refresh;

    StudentCardAdapter studentCardAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setContentView(R.layout.activity_mine_student_card);
        ButterKnife.bind(this);

        studentCardAdapter = new StudentCardAdapter(MineStudentCardActivity.this);
        mine_student_card_list.setAdapter(studentCardAdapter);

        title_text.setText("期末总结");

        ImageLoader.getInstance().bindImage(MineStudentCardActivity.this, progress_bar, R.drawable.progress_dialog00, R.drawable.white_circle);
        // Starts in the loading branch: list_holder and lesson_detail_fl are visible, while the
        // loaded and failure groups are gone.
        showState(true, false, false);
        loadStudentCards();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // throttleFirst lets the first tap through and drops further taps for 2 s. Taps at 0 s and
        // 0.5 s close the screen once, and the 0.5 s tap is ignored.
        RxView.clicks(title_back).throttleFirst(2, TimeUnit.SECONDS).subscribe(new StudentCardCloseConsumer(MineStudentCardActivity.this));
        // After a refresh completes, the header stays pinned for 1000 ms.
        mine_student_card_list_refresh.setPinnedTime(1000);
        mine_student_card_list_refresh.setXRefreshViewListener(new StudentCardRefreshListener(MineStudentCardActivity.this));
    }

    /**
     * @param loading 填充加载中的数据 初始状态
     * @param loaded  加载成功
     * @param success 加载失败
     */
    final void showState(boolean loading, boolean loaded, boolean success) {
        // Flags are checked in order, so loading wins over loaded and loaded wins over the third
        // flag. For example, showState(false, true, true) shows only lesson_detail_loaded.
        if (loading) {
            list_holder.setVisibility(View.VISIBLE);
            lesson_detail_fl.setVisibility(View.VISIBLE);
            lesson_detail_loaded.setVisibility(View.GONE);
            list_holder_fail.setVisibility(View.GONE);
        } else if (loaded) {
            list_holder.setVisibility(View.VISIBLE);
            lesson_detail_fl.setVisibility(View.GONE);
            lesson_detail_loaded.setVisibility(View.VISIBLE);
            list_holder_fail.setVisibility(View.GONE);
        } else if (success) {
            list_holder.setVisibility(View.VISIBLE);
            lesson_detail_fl.setVisibility(View.GONE);
            lesson_detail_loaded.setVisibility(View.GONE);
            list_holder_fail.setVisibility(View.VISIBLE);
        } else {
            // All flags false hides list_holder and every group inside it.
            list_holder.setVisibility(View.GONE);
            lesson_detail_fl.setVisibility(View.GONE);
            lesson_detail_loaded.setVisibility(View.GONE);
            list_holder_fail.setVisibility(View.GONE);
        }
    }

    final void loadStudentCards() {
        // Sends a GET for the card list with null parameters and the user's token. The JSON is
        // parsed into StudentCardBean and passed to StudentCardListCallback.
        HttpUtils.getJson(MineStudentCardActivity.this, StudentCardBean.class, "https://service.school.example/api/user/studentcard", null, User.getToken(), new StudentCardListCallback(MineStudentCardActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the creation timing includes the base class's
        // work.
        NBSTraceEngine.startTracing(MineStudentCardActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to NBS and keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, MineStudentCardActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // NBS begin and end markers surround each lifecycle super call so it can be timed.
        NBSAppInstrumentation.activityRestartBeginIns(MineStudentCardActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MineStudentCardActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Registers start and stop with the NBS app-state monitor before the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(MineStudentCardActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MineStudentCardActivity.class.getName());
        super.onStop();
    }
}
