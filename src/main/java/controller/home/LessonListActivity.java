/*
 * Builds a horizontal lesson map for one course. Requests run in a chain that starts at
 * loadSetting, and their callbacks fill the course, record, class and lesson fields here.
 * buildLessonRecords and applyLearnRecords turn units and learn records into one row for
 * HorizontalRVAdapter. Course details and learn records can arrive in either order, so each step
 * checks whether the other has already been stored. After pairing, scrollToCurrent sizes the
 * background layers and centres the first open lesson; mainHandler carries the scroll and
 * class-status runnables, and once-a-day flags keep daily prompts from repeating.
 */
package controller.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import controller.adapters.HorizontalRVAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.ClassNameBean;
import model.Bean.LessonListBean;
import model.Bean.LessonRelatedRecord;
import model.Bean.NoviceGuidanceBean;
import model.Bean.OurLearnBean;
import model.Bean.UnLockTimeBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.DialogLoader;
import model.Utils.Formatter;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.TimerUtil;

import org.json.JSONObject;

import view.ObservableHorizontalScrollView;
import view.ObserverHorizontalScrollView;
import view.RippleBackground;

/**
 * 课程的课时地图：一门课的单元与课时横向排列在四层视差滚动视图上（第 1 层 1/8 速，第 2、4 层
 * 1/4 速，第 3 层与手指同步）。Extra "id" is the course id; "GoOurCourse" (7) is sent after a
 * purchase. The course, the user's course record, its class and the lesson records load in a
 * chain; tapping an open lesson shows the lesson tip and then its screen.
 */
public class LessonListActivity extends BaseActivity {
    // ---- bound by LessonListActivity_ViewBinding ----
    LinearLayout scrollviewLayer4Ll;
    ObserverHorizontalScrollView scrollviewLayer4;
    LinearLayout lessonTitleLl;
    ImageView lessonErrorBack;
    LinearLayout lesson_title_zn;
    LinearLayout lesson_resource_ll;
    ImageView lesson_resource_img;
    TextView lesson_resource_tv;
    ObserverHorizontalScrollView scrollview_layer1;
    ObserverHorizontalScrollView scrollview_layer2;
    ObservableHorizontalScrollView scrollview_layer3;
    LinearLayout scrollview_layer1_ll;
    LinearLayout scrollview_layer2_ll;
    ImageView to_fist_page;
    ImageView to_study_page;
    RippleBackground location_ripple;

    Context context;
    private Unbinder unbinder;
    /**
     * Runs messages through ScrollSyncCallback and also carries the posted layout and status
     * runnables. Its queue is emptied in onDestroy.
     */
    Handler mainHandler;

    // ---- course, record and class ----
    int courseId;
    int goOurCourse;
    /**
     * Stays 0 until it is set from the course record; onRestart reloads lesson records only once
     * this is positive.
     */
    int courseRecordId;
    int courseType;
    String courseName;
    String className;
    /** Class start time (beginLessonTime, ms) from the course record. */
    long classNameText;
    String unlockTimeText;
    int classId;
    /** The course's evaluationAllowCount, handed on to lessons as AllowCount. */
    int currentPosition;
    LessonListBean lessonList;
    ClassNameBean classInfo;
    private ClassNumberCallback classNumberCallback;

    // ---- lessons ----
    List<OurLearnBean.DataBean> learnRecords;
    /**
     * Flattened lessons of all units. Each record's index equals its position here, and the
     * adapter receives this list on every rebuild or tab change.
     */
    List<LessonRelatedRecord> recordList = new ArrayList<>();
    /**
     * Running end positions of the units; for example, units of 3 and 2 lessons give [3, 5].
     */
    List<Integer> unitEndIndexes = new ArrayList<>();
    HorizontalRVAdapter recyclerAdapter;
    private RecyclerView lessonRecycler;
    /** The two list tabs in the title row; position 1 is the offline-class view. */
    LessonTabs lessonListBean;
    /**
     * Tab position handed to the adapter; position 0 also turns lesson durations on.
     */
    int selectedPosition = 0;
    int pageNum;
    String noneText = "";
    TextView classLeaderView;

    // ---- novel / film resource banner ----
    boolean isTaskVisible;
    String unitTitle;
    String audioPath;
    String lessonName;
    String lessonTime;
    long lastClickTime;
    /**
     * Guards the one-time click subscription on the resource banner, because loadLessonCategory
     * can run more than once.
     */
    private boolean resourceBound = false;

    // ---- scrolling ----
    int screenWidth;
    /**
     * Starts as 150 dp converted to pixels and is replaced by the measured card width once the row
     * is laid out.
     */
    int itemWidth;
    int scrollOffset;
    int currentIndex;
    int lastLearnedIndex;

    // ---- dialogs and flags ----
    Dialog guideDialog;
    View guideView;
    Dialog classFullDialog;
    Dialog notOpenDialog;
    private Dialog classInfoDialog;
    boolean isDialogShowing = false;
    boolean isFirstEntry = true;
    boolean isSelectMode = false;
    boolean isStarted = false;

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View contentView;
    private TextView titleText;

    /**
     * Holds the tab views of the title row, in position order.
     */
    static class LessonTabs {
        /**
         * A view's index in this list is the tab position that selectLessonListItem uses.
         */
        private final List<TextView> elements = new ArrayList<>();

        List<TextView> getElements() {
            return elements;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before the bound
        // views are used below.
        setContentView(R.layout.activity_lesson_list);
        unbinder = ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;
        // Missing extras fall back to AppConstants.invalidValue; courseId is also passed to
        // SensorBean.
        courseId = getIntent().getIntExtra("id", AppConstants.invalidValue);
        goOurCourse = getIntent().getIntExtra("GoOurCourse", AppConstants.invalidValue);
        SensorBean.getInstance().setCourseID(courseId);
        mainHandler = new Handler(new ScrollSyncCallback(this));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        itemWidth = dip2px(this, 150);

        titleText = (TextView) findViewById(R.id.lesson_list_title);
        classLeaderView = (TextView) findViewById(R.id.lesson_task_banner);
        guideView = findViewById(R.id.lesson_list_guide);
        loadingView = findViewById(R.id.lesson_list_loading);
        emptyView = findViewById(R.id.lesson_list_empty);
        errorView = findViewById(R.id.lesson_list_error);
        contentView = findViewById(R.id.lesson_list_content);
        // Tabs are added in position order: online is 0 and offline is 1.
        lessonListBean = new LessonTabs();
        lessonListBean.getElements().add((TextView) findViewById(R.id.lesson_tab_online));
        lessonListBean.getElements().add((TextView) findViewById(R.id.lesson_tab_offline));

        lessonRecycler = (RecyclerView) findViewById(R.id.lesson_list_recycler);
        lessonRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lessonRecycler.setNestedScrollingEnabled(false);
        recyclerAdapter = new HorizontalRVAdapter(this);
        recyclerAdapter.setLessonClickListener(new LessonTipItemClickListener(this));
        lessonRecycler.setAdapter(recyclerAdapter);

        to_fist_page.setVisibility(View.GONE);
        to_study_page.setVisibility(View.GONE);
        location_ripple.setVisibility(View.GONE);
        lesson_resource_ll.setVisibility(View.GONE);
        // Shows the loading panel, then starts the request chain.
        setContentState(true, false, false);
        loadSetting();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only layer 3 gets scroll and over-scroll listeners, because it is the layer that moves
        // with the finger.
        scrollview_layer3.setOnScrollChangedListener(new LessonListHorizontalScrollListener(this));
        scrollview_layer3.setOnOverScrollListener(new HorizontalScrollListener(this));
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap fires only once.
        RxView.clicks(lessonErrorBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LessonListFinishConsumer(this));
        RxView.clicks(lesson_title_zn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LessonListRefreshConsumer(this));
        RxView.clicks(to_fist_page).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LessonListResetConsumer(this));
        RxView.clicks(to_study_page).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LessonListLayoutConsumer(this));
        RxView.clicks(classLeaderView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LessonListTaskConsumer(this));
        // A tap on the error panel restarts the whole chain from loadSetting, with the loading
        // panel shown.
        errorView.setOnClickListener(v -> {
            setContentState(true, false, false);
            loadSetting();
        });
        for (int i = 0; i < lessonListBean.getElements().size(); i++) {
            // Copied into a final local so each lambda keeps its own tab position.
            final int position = i;
            // checkClass is false here, so switching tabs by hand never posts the class status
            // dialogs.
            lessonListBean.getElements().get(i).setOnClickListener(v -> selectLessonListItem(classInfo,
                    lessonListBean.getElements().get(position), position, false));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Progress may have changed in a lesson screen.
        if (courseRecordId > 0) {
            loadAllLessonRecords(courseRecordId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainHandler != null) {
            // Drops pending scroll and status runnables so none of them runs against views that
            // are unbound next.
            mainHandler.removeCallbacksAndMessages(null);
        }
        hideLessonTipDialog();
        unbinder.unbind();
        MyApplication.getInstance().finishActivity(LessonListActivity.class);
    }

    /**
     * Loading, empty and error panels; with all three false the lesson map shows.
     */
    final void setContentState(boolean isLoading, boolean isEmpty, boolean isError) {
        loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        errorView.setVisibility(isError ? View.VISIBLE : View.GONE);
        contentView.setVisibility(!isLoading && !isEmpty && !isError ? View.VISIBLE : View.GONE);
    }

    /*------------------------------- requests, in chain order -------------------------------*/

    private void loadSetting() {
        HttpUtils.getString(this, "https://service.lessons.example/api/sys/setting/?name=SYS_SETTING_LESSON_SELECT",
                null, User.getToken(), new LessonListSettingCallback(this));
    }

    /**
     * 课程详情（单元与课时）和用户的课程记录
     */
    final void loadCourseDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", String.valueOf(courseId));
        // The id is sent as a string, and the lazy array becomes a JSON array in the request body.
        map.put("lazy", new String[]{"courseDetails", "units"});
        String json = NBSJSONObjectInstrumentation.toString(new JSONObject(map));
        // The two requests here are independent, so LessonListCallback and
        // LessonCourseRecordCallback may run in either order.
        HttpUtils.getString(this, "https://service.lessons.example/api/courses/course", json, User.getToken(),
                new LessonListCallback(this));
        HttpUtils.getString(this, "https://service.lessons.example/api/coursesrecords/" + courseId, null,
                User.getToken(), new LessonCourseRecordCallback(this));
    }

    /**
     * 课程记录所在的班级
     */
    final void loadClassInfo() {
        // The title falls back to the course name while no class name is known.
        titleText.setText(TextUtils.isEmpty(className) ? courseName : className);
        // Kept in a field because selectLessonListItem posts status runnables with it. Until this
        // line runs it is null, and the class check is skipped.
        classNumberCallback = new ClassNumberCallback(this);
        HttpUtils.getString(this, "https://service.lessons.example/api/classes/courserecord/" + courseRecordId, null,
                User.getToken(), classNumberCallback);
    }

    final void getLockTime(int classId) {
        // Stored before the request so the unlock-time callback and later steps can read it.
        this.classId = classId;
        HttpUtils.getJson(this, UnLockTimeBean.class, "https://service.lessons.example/api/classes/unlocktime/" + classId,
                null, User.getToken(), new UnLockTimeCallback(this));
    }

    final void loadAllLessonRecords(int recordId) {
        // Used both in the chain and by onRestart, to refresh progress after returning from a
        // lesson screen.
        HttpUtils.getString(this, "https://service.lessons.example/api/lessonrecord/all/" + recordId, null,
                User.getToken(), new LessonRecordCallback9(this, recordId));
    }

    /**
     * 小说/电影资源栏与每个课时的进度计数
     */
    final void loadLessonCategory(int recordId) {
        if (!resourceBound) {
            resourceBound = true;
            RxView.clicks(lesson_resource_ll).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LessonAudLauncher(this, recordId));
        }
        // The banner request and the progress request below run independently of each other.
        HttpUtils.getString(this, "https://service.lessons.example/api/lessonrecord/novelOrMovie/" + recordId, null,
                User.getToken(), new NovelMovieCallback(this));
        // Uses the same endpoint as loadAllLessonRecords, but the response is parsed here into
        // OurLearnBean for LessonProgressCallback.
        HttpUtils.getJson(this, OurLearnBean.class, "https://service.lessons.example/api/lessonrecord/all/" + recordId,
                null, User.getToken(), new LessonProgressCallback(this));
    }

    /*------------------------------- lesson map -------------------------------*/

    /**
     * Flattens the units into one row of lessons, each unit sorted by level; unitEndIndexes holds
     * the index after the last lesson of each unit.
     */
    final void buildLessonRecords(List<LessonListBean.DataBean.UnitsLazyBean> units, int type) {
        // Rebuilt from scratch, so calling this again after a reload leaves no stale lessons.
        recordList = new ArrayList<>();
        unitEndIndexes.clear();
        if (units != null) {
            for (int u = 0; u < units.size(); u++) {
                List<LessonListBean.DataBean.UnitsLazyBean.LessonsBean> lessons = units.get(u).getLessons();
                // A unit without a lesson list is skipped and adds no entry to unitEndIndexes.
                if (lessons == null) {
                    continue;
                }
                // Sorting a copy keeps the bean's own lesson order unchanged.
                lessons = new ArrayList<>(lessons);
                // Sorts by ascending level; for example, levels 3, 1, 2 become 1, 2, 3.
                Collections.sort(lessons, (o1, o2) -> o1.getLevel() - o2.getLevel());
                for (LessonListBean.DataBean.UnitsLazyBean.LessonsBean lesson : lessons) {
                    LessonRelatedRecord record = new LessonRelatedRecord();
                    record.setLessonsBean(lesson);
                    record.setCourseType(type);
                    // The index is the position across all units, not the position within the
                    // unit.
                    record.setIndex(recordList.size());
                    // Unit labels count from 1 in Chinese numerals, built from the loop index u,
                    // so the first unit gets the label for 1.
                    record.setUnitLessonName("第" + Formatter.convertToSimplifiedChinese(u + 1) + "单元");
                    recordList.add(record);
                }
                unitEndIndexes.add(recordList.size());
            }
        }
        // If learn records arrived first, pairing them also updates the adapter and scrolls.
        // Otherwise the lessons are shown without records.
        if (learnRecords != null) {
            applyLearnRecords(learnRecords);
        } else {
            recyclerAdapter.setLessons(recordList, selectedPosition);
        }
        // An empty row shows the empty panel instead of the map.
        setContentState(false, recordList.isEmpty(), false);
    }

    /**
     * Pairs each lesson with its record and finds the open lessons: currentIndex is the first,
     * lastLearnedIndex the last lesson with status 1 and task lock status 1.
     */
    final void applyLearnRecords(List<OurLearnBean.DataBean> records) {
        // Both indexes stay 0 when no lesson is open.
        currentIndex = 0;
        lastLearnedIndex = 0;
        boolean found = false;
        for (int i = 0; i < recordList.size(); i++) {
            LessonRelatedRecord item = recordList.get(i);
            // Cleared first so that a lesson which lost its record shows none after a refresh.
            item.setLessonRecordBean(null);
            for (OurLearnBean.DataBean record : records) {
                // Lessons are matched by id; the break keeps the first matching record.
                if (record.getLessons() != null && record.getLessons().getId() == item.getLessonsBean().getId()) {
                    item.setLessonRecordBean(record);
                    // For example, open lessons at indexes 2, 3 and 5 give currentIndex 2 and
                    // lastLearnedIndex 5.
                    if (record.getStatus() == 1 && record.getTaskLockStatus() == 1) {
                        if (!found) {
                            currentIndex = i;
                            found = true;
                        }
                        lastLearnedIndex = i;
                    }
                    break;
                }
            }
        }
        recyclerAdapter.setLessons(recordList, selectedPosition);
        setContentState(false, recordList.isEmpty(), false);
        scrollToCurrent();
    }

    /**
     * Measures a lesson card once laid out, sizes the background layers for the parallax and
     * scrolls so that the current lesson sits in the middle of the screen.
     */
    private void scrollToCurrent() {
        // Posted so it runs after the row is laid out and its first card has a width.
        lessonRecycler.post(() -> {
            if (lessonRecycler.getChildCount() > 0 && lessonRecycler.getChildAt(0).getWidth() > 0) {
                itemWidth = lessonRecycler.getChildAt(0).getWidth();
            }
            // Worked example: itemWidth 300, 10 lessons and screenWidth 1080 give a total of 3000.
            // Layer 1 is then at least 1455 wide and layers 2 and 4 at least 1830, matching their
            // 1/8 and 1/4 share of the row's travel.
            int total = itemWidth * recordList.size();
            scrollview_layer1_ll.setMinimumWidth(screenWidth + total / 8);
            scrollview_layer2_ll.setMinimumWidth(screenWidth + total / 4);
            scrollviewLayer4Ll.setMinimumWidth(screenWidth + total / 4);
            // Centres the current card: with currentIndex 4 the offset is 1200 - 390 = 810. For
            // early lessons the result would be negative, so it is clamped to 0.
            scrollOffset = Math.max(0, currentIndex * itemWidth - (screenWidth - itemWidth) / 2);
            // Further layout work runs afterwards through LessonListLayoutRunnable on mainHandler.
            mainHandler.post(new LessonListLayoutRunnable(this));
        });
    }

    /**
     * Selects a tab of the title row (position 1 is the offline-class view, which hides the
     * lesson durations). On the class lookup (checkClass true) the class state dialogs follow.
     */
    final void selectLessonListItem(ClassNameBean bean, TextView tab, int position, boolean checkClass) {
        selectedPosition = position;
        for (TextView item : lessonListBean.getElements()) {
            // Only the tapped tab ends up selected; tabs are compared by view identity.
            item.setSelected(item == tab);
        }
        recyclerAdapter.setShowDuration(position == 0);
        recyclerAdapter.setLessons(recordList, position);
        // The class status dialogs need both a class bean and the callback, and the callback only
        // exists after loadClassInfo has run.
        if (checkClass && bean != null && classNumberCallback != null) {
            mainHandler.post(new LessonListStatusRunnable(classNumberCallback, bean));
        }
    }

    /*------------------------------- dialogs -------------------------------*/

    /**
     * 首次进入课时地图时显示新手引导图
     */
    final void showFirstLoadGuide() {
        // The flag is cleared before the request, so the guide is fetched at most once, even if
        // the request fails.
        if (SPUtil.getBoolean("ShowLessonListLoader", true)) {
            SPUtil.putBoolean("ShowLessonListLoader", false);
            // Tablets and phones ask for different guide steps.
            String step = isPad(this) ? "?step=4" : "?step=1";
            HttpUtils.getJson(this, NoviceGuidanceBean.class, "https://service.lessons.example/api/noviceGuide/typeNoviceGuides" + step,
                    null, User.getToken(), new NoviceGuidanceCallback2(this));
        }
    }

    /**
     * 课程导学：显示导学内容，"开始学习" 打开第一个未学完的已解锁课时
     */
    final void showGuideDialog() {
        // Falls back to default text when the course or its guide detail is missing.
        String detail = lessonList != null && lessonList.getData() != null ? lessonList.getData().getGuideDetail() : null;
        showLessonDialog("课程导学", TextUtils.isEmpty(detail) ? "跟着课时地图，一课一课地学习吧" : detail, "开始学习");
    }

    /**
     * 今日任务：列出已解锁且未学完的课时
     */
    final void showTaskListDialog() {
        StringBuilder sb = new StringBuilder();
        if (learnRecords != null) {
            for (OurLearnBean.DataBean record : learnRecords) {
                // Lists unlocked lessons that are not yet finished. For example, learnCount 2 of
                // elementsCount 5 adds a line with the lesson name followed by 2/5.
                if (record.getStatus() == 1 && record.getTaskLockStatus() == 1
                        && record.getLearnCount() < record.getElementsCount() && record.getLessons() != null) {
                    sb.append(record.getLessons().getName()).append("  ")
                            .append(record.getLearnCount()).append("/").append(record.getElementsCount()).append("\n");
                }
            }
        }
        // trim drops the last newline. When no such lesson exists, the all-done message is shown
        // instead.
        showLessonDialog("今日任务", sb.length() > 0 ? sb.toString().trim() : "今日任务已完成，真棒！", "去学习");
    }

    private void showLessonDialog(String title, String message, String confirmText) {
        // Any open guide dialog is dismissed first, so only one shows at a time.
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_lesson_list_tip, null);
        ((TextView) view.findViewById(R.id.lesson_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.lesson_dialog_message)).setText(message);
        TextView confirm = (TextView) view.findViewById(R.id.lesson_dialog_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.lesson_dialog_cancel);
        confirm.setText(confirmText);
        // Unlike the tip dialogs, this one keeps its cancel button.
        cancel.setVisibility(View.VISIBLE);
        guideDialog = new DialogLoader.Builder(this).view(view).style(R.style.Dialog).canTouchout(false).build();
        guideDialog.show();
        // Both buttons are handled by LessonDetailsNavigator; the flag is true for confirm and
        // false for cancel.
        RxView.clicks(confirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LessonDetailsNavigator(this, true));
        RxView.clicks(cancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(new LessonDetailsNavigator(this, false));
    }

    final void showClassInfoDialog(ClassNameBean bean) {
        StringBuilder sb = new StringBuilder();
        if (bean != null && bean.getData() != null) {
            // The class name from the course record is preferred over the bean's name.
            sb.append("班级：").append(TextUtils.isEmpty(className) ? bean.getData().getName() : className);
            if (!TextUtils.isEmpty(bean.getData().getAddress())) {
                sb.append("\n上课地点：").append(bean.getData().getAddress());
            }
            if (!TextUtils.isEmpty(bean.getData().getTeacherName())) {
                sb.append("\n老师：").append(bean.getData().getTeacherName());
            }
        }
        // The start time appears only when it is positive; a ParseException is only printed, and
        // the rest of the text still shows.
        if (classNameText > 0) {
            try {
                sb.append("\n开课时间：").append(TimerUtil.longToString(classNameText, "yyyy-MM-dd HH:mm"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(unlockTimeText)) {
            sb.append("\n").append(unlockTimeText);
        }
        // Stored so the next call can dismiss the old dialog.
        classInfoDialog = showTipDialog(classInfoDialog, "班级信息", sb.toString());
    }

    final void showClassFullDialog(ClassNameBean bean) {
        String name = bean != null && bean.getData() != null ? bean.getData().getName() : "";
        // A null name leaves the name out of the message.
        classFullDialog = showTipDialog(classFullDialog, "提示", "班级" + (name == null ? "" : name) + "人数已满，请联系班主任老师");
    }

    final void showNotOpenDialog() {
        notOpenDialog = showTipDialog(notOpenDialog, "提示", "班级尚未开课，请耐心等待开课通知");
    }

    /**
     * Shared builder for single-button notices. It closes the old dialog if it is showing, hides
     * cancel, and returns the new dialog for the caller to keep.
     */
    private Dialog showTipDialog(Dialog old, String title, String message) {
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_lesson_list_tip, null);
        ((TextView) view.findViewById(R.id.lesson_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.lesson_dialog_message)).setText(message);
        view.findViewById(R.id.lesson_dialog_cancel).setVisibility(View.GONE);
        final DialogLoader dialog = new DialogLoader.Builder(this).view(view).style(R.style.Dialog).canTouchout(false).build();
        ((TextView) view.findViewById(R.id.lesson_dialog_confirm)).setText("知道了");
        // The confirm button only dismisses the dialog.
        view.findViewById(R.id.lesson_dialog_confirm).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /*------------------------------- once-a-day flags -------------------------------*/

    private static String today() {
        // Day string in the device's time zone. Flags compare this text, so they expire at local
        // midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    final boolean isDailyFlagSet(String key) {
        // The empty default never equals a date, so a key that was never saved reads as not set.
        // For example, a flag saved yesterday reads false today.
        return today().equals(SPUtil.getString(key, ""));
    }

    final void saveDailyFlag(String key) {
        SPUtil.putString(key, today());
    }
}
