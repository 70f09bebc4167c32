/*
 * Shows a lesson's Chinese-language summaries in a horizontal list. initView reads the lesson id
 * from the intent, shows the data layout and sends the lesson detail request; the response goes to
 * a callback that receives this activity. showLessonElements turns only type 0 video elements into
 * title and introduction items and passes the shared elements list to the adapter, while
 * updateViewState switches between the data, network error and empty layouts. setListener uses
 * backButton, helpIcon and adapter, which are assigned in initView, so it must run after initView.
 * IntroDialog is a non-cancelable popup holding one scrollable text, and the lifecycle overrides
 * only wrap the superclass calls in performance tracing.
 */
package controller.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.jakewharton.rxbinding3.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.adapters.LessonDetailChineseRvAdapter;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.ElementChineseBean;
import model.Bean.LessonElementBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.DialogLoader;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;

import view.HorizontalRecyclerView;

@NBSInstrumented
public class LessonDetailChineseActivity extends BaseActivity {

    private ImageView helpIcon;
    private ImageView backgroundImage;


    /**
     * Lesson to load, read from the lessonID intent extra; it is AppConstants.invalidValue when
     * the extra is missing, and that value is still sent in the request.
     */
    private int lessonId;
    /**
     * Shown only in the data state of updateViewState, while zhGroup stays visible in the data,
     * network error and empty states.
     */
    private FrameLayout zhGroupL;
    private FrameLayout zhGroup;
    private LinearLayout netErrorL;
    private LinearLayout emptyL;
    private ImageButton backButton;
    private LessonDetailChineseRvAdapter adapter;
    private HorizontalRecyclerView lessonRecyclerView;
    /**
     * Backing list filled by showLessonElements and passed as a whole to adapter.setItems.
     */
    private List<ElementChineseBean> elements = new ArrayList<>();
    private DialogLoader loadingDialog;
    private ImageView iv_close;

    private void loadLessonDetail() {
        // Asynchronous GET of the lesson detail for lessonId with the stored user token; the
        // result goes to a LessonDetailCallback that holds this activity, so the screen is updated
        // from there rather than here.
        HttpUtils.getString(this,
                "https://service.school.example/api/lessons/" + lessonId, null, User.getToken(),
                new LessonDetailCallback(this));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The fullscreen flag is set before setContentView so the layout is inflated into a window
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lesson_detail_chinese);

        this.lessonRecyclerView = findViewById(R.id.recyclerview);
        this.backButton = (ImageButton) findViewById(R.id.ib_lesson_back);
        this.backButton.setImageResource(R.drawable.ic_lesson_list_back);
        this.helpIcon = (ImageView) findViewById(R.id.iv_help);

        this.lessonId =
                getIntent().getIntExtra("lessonID", AppConstants.invalidValue);
        // The adapter must exist before setListener runs, because setListener installs the item
        // listener on it.
        this.adapter = new LessonDetailChineseRvAdapter(this);
        this.lessonRecyclerView.setAdapter(adapter);
        zhGroup = (FrameLayout) findViewById(R.id.frame_zh_group);
        zhGroupL = (FrameLayout) findViewById(R.id.framelayout);
        backgroundImage = (ImageView) findViewById(R.id.iv_mask_bg);
        netErrorL = (LinearLayout) findViewById(R.id.lin_net_error);
        emptyL = (LinearLayout) findViewById(R.id.lin_empty);
        // The background mask is bound from two local drawables, not from a network address.
        ImageLoader.getInstance().bindImage(this, backgroundImage, R.drawable.iv_lesson_empty,
                R.drawable.ic_sentence_loader);
        // Starts in the data state so the content area is visible while the request is in flight;
        // the error or empty layout appears only if updateViewState is later called with other
        // flags.
        updateViewState(true, false, false);
        // The request is sent last, after every view field and the adapter have been assigned,
        // because updateViewState and showLessonElements read those fields.
        loadLessonDetail();

    }

    @Override
    protected void setListener() {
        super.setListener();
        // The back click finishes the activity at once, with no throttling.
        RxView.clicks(this.backButton)
                .subscribe(click -> finish());
        this.adapter.setListener(new LessonDetailChineseItemListener(this));
        // throttleFirst passes the first click and drops any further clicks for 3 seconds, so
        // rapid taps reach the consumer only once per window.
        RxView.clicks(this.helpIcon)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new LessonDetailChineseRefreshConsumer(this));
    }


    /**
     * Flags are checked in the order isShowData, isNetError, isEmpty, and the first true one wins;
     * for example (false, true, true) shows the network error view and hides the empty view. With
     * all three false, all four views are hidden, including zhGroup.
     */
    final void updateViewState(boolean isShowData, boolean isNetError, boolean isEmpty) {

        if (isShowData) {
            zhGroup.setVisibility(View.VISIBLE);
            zhGroupL.setVisibility(View.VISIBLE);
            netErrorL.setVisibility(View.GONE);
            emptyL.setVisibility(View.GONE);
            return;
        }

        if (isNetError) {
            zhGroup.setVisibility(View.VISIBLE);
            zhGroupL.setVisibility(View.GONE);
            netErrorL.setVisibility(View.VISIBLE);
            emptyL.setVisibility(View.GONE);
            return;
        }

        if (isEmpty) {
            zhGroup.setVisibility(View.VISIBLE);
            zhGroupL.setVisibility(View.GONE);
            netErrorL.setVisibility(View.GONE);
            emptyL.setVisibility(View.VISIBLE);
            return;
        }

        zhGroup.setVisibility(View.GONE);
        zhGroupL.setVisibility(View.GONE);
        netErrorL.setVisibility(View.GONE);
        emptyL.setVisibility(View.GONE);

    }


    /**
     * 转换数据，更新课程详情
     */
    final void showLessonElements(LessonElementBean lessonElementDetail) {
        //显示课程详情

        //将elements转换成适配器需要的数据集合
        for (LessonElementBean.DataBean.ElementsLazyBean elementLazy : lessonElementDetail.getData()
                .getElementsLazy()) {
            // Only type 0 elements are converted, and getVideo() must be non-null for them; other
            // types are skipped without reading their video.
            if (elementLazy.getType() == 0) {
                ElementChineseBean elementChineseBean = new ElementChineseBean();
                elementChineseBean.setTitle(elementLazy.getVideo().getName());
                elementChineseBean.setIntroduction(elementLazy.getVideo().getIntroduction());
                elements.add(elementChineseBean);
            }
        }
        // The filled list is handed over once, after the loop, rather than once per element.
        this.adapter.setItems(elements);
        LogUtil.log_I("dev", "list:" + elements.size());
    }

    /**
     * Each call builds and shows a new dialog from the rule layout and replaces the loadingDialog
     * reference; the builder gets canTouchout(false), and the close icon dismisses the dialog.
     */
    public void showLoadingDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_lessondetail_rule_chinese,
                null);
        iv_close = view.findViewById(R.id.iv_close);
        this.loadingDialog = new DialogLoader.Builder(this)
                .style(R.style.DialogStyle)
                .view(view)
                .canTouchout(false)
                .build();
        loadingDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The NBS enter and exit calls wrap the handler for click tracing, and the Sensors
                // click event is recorded between them.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // loadingDialog points to the most recently built dialog, so the check skips
                // dismiss when that dialog is already closed.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 显示介绍内容的对话框
     */
    public static class IntroDialog extends Dialog {

        private Context context;
        //介绍内容
        private String content;
        //对话框标题
        private String title;
        private ImageView closeButton;
        private TextView contentText;
        private TextView titleText;

        //页面显示初始化
        public IntroDialog(@NonNull Context context, String title, String content) {
            // super(context) has to run first, and setupView comes last because it reads the
            // content field set just before it.
            super(context);
            this.context = context;
            this.content = content;
            this.title = title;
            setupView();
        }

        private void setupView() {
            Window window = getWindow();
            if (window != null) {
                // A ColorDrawable created with no color has color 0, which is fully transparent,
                // so only the inflated layout's own background is drawn.
                Drawable background = new ColorDrawable();
                window.setBackgroundDrawable(background);
            }
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_lessondetail_game_ins, null);

            this.closeButton = view.findViewById(R.id.iv_close_game_ins);
            this.contentText = view.findViewById(R.id.tv_content_game_ins);
            this.titleText = view.findViewById(R.id.tv_title_game_ins);

            //点击关闭按钮，关闭对话框
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            //内容过多时可以滚动显示
            this.contentText.setMovementMethod(
                    ScrollingMovementMethod.getInstance());
            this.contentText.setFocusable(true);
            //设置标题和内容
            this.contentText.setText(this.content);
            this.titleText.setText("中文梗概");
            //更改用户界面
            setContentView(view);
            // Not cancelable, so neither the back key nor an outside tap closes it; only the close
            // button's dismiss() does.
            setCancelable(false);
        }
    }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so the trace covers the base class's creation work,
		// and activityCreateEndIns marks where it ends.
		NBSTraceEngine.startTracing(LessonDetailChineseActivity.class.getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key press is recorded before default handling, and the superclass result is returned
		// unchanged.
		NBSActionInstrumentation.onKeyDownAction( keyCode, LessonDetailChineseActivity.class.getName());
		return super.onKeyDown(keyCode, event);
	}

  @Override
  protected void onRestart() {
    // The restart begin and end marks wrap the superclass call, so the measured span is exactly
    // that call.
    NBSAppInstrumentation.activityRestartBeginIns(LessonDetailChineseActivity.class.getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override
  protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(LessonDetailChineseActivity.class.getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override
  protected void onStart() {
    // The application state monitor is told about the start before the superclass handles it; the
    // stop is reported the same way in onStop.
    NBSApplicationStateMonitor.getInstance().activityStarted(LessonDetailChineseActivity.class.getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  @Override
  protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(LessonDetailChineseActivity.class.getName());
    super.onStop();
  }
}
