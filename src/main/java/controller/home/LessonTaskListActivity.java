/*
 * Shows the tasks of one lesson, marks which are done, and launches the first unfinished one.
 * initView reads the lesson ids from the launching Intent and starts one of two requests. The
 * lesson's elements are built into recordMap in level order by buildElementRecords;
 * bindElementRecords and bindRecordAt then attach each progress record, and updateTaskStatus turns
 * them into completion flags on taskList and refreshes the adapter and tip text. openNextTask
 * walks recordMap in that same order and either starts a player or exercise screen, or fetches an
 * evaluation package through loadElement, whose files checkResourcesThenOpen verifies before
 * calling openTaskActivity or openLessonLoading. Each launch path calls finish() right after
 * starting the next screen.
 */
package controller.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import controller.adapters.LessonTaskListAdapter;

import app.constants.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import model.Bean.ElementRelatedRecord;
import model.Bean.LessonElementBean;
import model.Bean.LessonPackageBean;
import model.Bean.LessonRecordBean;
import model.Bean.TaskBean;
import model.Bean.User;
import model.NetworkUtils.ResultCallback2;
import model.NetworkUtils.HttpUtils;
import model.Utils.FileUtils;
import model.Utils.LogUtil;
import model.Utils.SPUtil;

/**
 * Lesson-level task chooser.
 */
@NBSInstrumented
public class LessonTaskListActivity extends BaseActivity {

    @BindView(R.id.lesson_detail_back)
    ImageButton lessonDetailBack;
    @BindView(R.id.lesson_task_list)
    ListView lessonTaskList;
    @BindView(R.id.lesson_task_learn)
    TextView lessonTaskLearn;
    @BindView(R.id.lesson_task_tip)
    TextView lessonTaskTip;
    /**
     * Released in onDestroy so the bound views are not held after the activity is gone.
     */
    Unbinder unbinder;
    /**
     * Forwarded unchanged as the "Type" extra to every screen this class opens.
     */
    private int type;
    /**
     * Set to the chosen element's id when openNextTask picks a type 1, 4 or 10 element, then sent
     * as "evaluationID".
     */
    private int evaluationId;
    private int courseId;
    private int lessonId;
    private int courseRecordId;
    private int lessonRecordId;
    private int elementRecordId;
    /**
     * Taken from the evaluations in checkResourcesThenOpen; a non-empty value makes
     * openTaskActivity pick the new picture-talk screen for type 10.
     */
    private String vid;
    private String lessonImagePath;
    /**
     * The "" default is replaced in initView by the Intent extra, which is null when the extra is
     * absent.
     */
    private String audioName = "";
    /**
     * True only when every type 0 entry in the last updateTaskStatus pass had a record with
     * audioCount of at least 1.
     */
    private boolean allAudioReady = false;
    /**
     * Keys are the element id, the scene id for type -1 elements, or the element id plus "-" for
     * sui-tang copies. Insertion order is level order, and both openNextTask and the positional
     * binding in bindRecordAt depend on it.
     */
    private Map<String, ElementRelatedRecord> recordMap = new LinkedHashMap<>();
    private List<ElementRelatedRecord> recordList;
    private LessonTaskListAdapter taskAdapter;
    /**
     * Adapter rows; updateTaskStatus matches them to records by element id, and openNextTask reads
     * the last one.
     */
    List<TaskBean> taskList = new ArrayList<>();

    boolean isSceneDetail = false;
    /**
     * Stages 6, 7 and 8 suppress sui-tang copies in buildElementRecords and make openNextTask skip
     * the audio list.
     */
    int courseStage = AppConstants.invalidValue;
    /**
     * Read by openTaskActivity: 4 or 5 opens voice evaluation, 10 opens picture talk, and any
     * other value opens the multiple-choice screen.
     */
    int elementType;
    /**
     * Minimum audioCount for a sui-tang video task to count as complete.
     */
    private int firstVideoReplay;
    private int readingSceneId = AppConstants.invalidValue;
    /**
     * Bound by buildElementRecords only in the scene-detail flow, instead of fetching records
     * again.
     */
    List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementsRecords;
    /**
     * A value of 1 selects the scene URLs, positional record binding, and matching by the number
     * parsed from LessonName.
     */
    int sceneMode = 0;
    LessonElementBean lessonElement;
    /**
     * Set by openLessonLoading so checkResourcesThenOpen can stop its outer loop and not also open
     * the task screen.
     */
    boolean loadingLaunched;
    String resourcePath;
    long lastClickTime;
    /**
     * Set when openNextTask has started a video player, so the final check after its loop opens
     * nothing more.
     */
    private boolean elementNavigated = false;
    /**
     * Set when openNextTask has requested an evaluation package and the screen will be chosen once
     * that response arrives.
     */
    private boolean pendingElementLaunch = false;

    /**
     * Reads the lesson context from the Intent, prepares the list, and starts the first request
     * for the chosen flow.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A window feature must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lesson_task_list);
        Intent intent = getIntent();
        // Unlike the other ids, a missing course id falls back to 0 rather than
        // AppConstants.invalidValue.
        courseId = intent.getIntExtra("courseID", 0);
        courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        lessonId = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        lessonImagePath = intent.getStringExtra("lessonImagePath");
        audioName = intent.getStringExtra("audioName");

        type = intent.getIntExtra("Type", AppConstants.invalidValue);
        // The key is read exactly as spelled; a different spelling would read a different
        // preference and always give the default of 2.
        firstVideoReplay = SPUtil.getInt("firsVideoReplay", 2);
        /***从已学阅读进入，走sceneId特化流程 */
        isSceneDetail = intent.getBooleanExtra("is_scene_detail",false);
        /***已学阅读进入后的sceneId，没有默认值为"无效值" */
        readingSceneId = intent.getIntExtra("readingSceneId",AppConstants.invalidValue);
        courseStage = intent.getIntExtra("courseStage", AppConstants.invalidValue);
        // Binding has to follow setContentView, because the annotated views only exist once the
        // layout is inflated.
        unbinder = ButterKnife.bind(this);
        lessonDetailBack.setImageResource(R.drawable.ls_detail_back);
        taskAdapter = new LessonTaskListAdapter(this);
        lessonTaskList.setAdapter(taskAdapter);
        // The learn button stays inactive until records are bound; buildElementRecords turns it on
        // in the scene-detail path.
        lessonTaskLearn.setEnabled(false);
        lessonTaskLearn.setClickable(false);

        // A scene-detail entry fetches reading records for readingSceneId; otherwise the lesson is
        // first checked for scene mode.
        if (isSceneDetail){
            loadReadingRecords();
        } else {
            loadLessonScene();
        }
        // updateTaskStatus appends to this list, so it must exist before any response reaches that
        // method.
        recordList = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Each click stream is handled by a consumer object that receives this activity.
        RxView.clicks(lessonDetailBack).subscribe(new LessonTaskListFinishConsumer(this));
        RxView.clicks(lessonTaskLearn).subscribe(new TaskListRefreshConsumer(this));
    }
    /**
     * Passes the current ids to LessonLoadingActivity and closes this screen. loadingLaunched is
     * set first because checkResourcesThenOpen calls this from inside its loops and relies on the
     * flag to stop.
     */
    private void openLessonLoading() {
        loadingLaunched = true;
        Intent intent = new Intent(LessonTaskListActivity.this, LessonLoadingActivity.class);
        intent.putExtra("evaluationID", evaluationId);
        intent.putExtra("Type", type);
        intent.putExtra("courseID", courseId);
        intent.putExtra("lessonID", lessonId);
        intent.putExtra("courseRecordID", courseRecordId);
        intent.putExtra("lessonRecordID", lessonRecordId);
        intent.putExtra("elementRecordID", elementRecordId);
        startActivity(intent);
        finish();
    }

    /**
     * Picks the exercise screen from elementType and sends the shared ids, including the
     * evaluationId and elementRecordId that openNextTask set. For example, elementType 10 with vid
     * "abc" opens the new picture-talk screen, while an empty or null vid opens the old one.
     */
    private void openTaskActivity() {
        Intent intent;
        if (elementType == 4 || elementType == 5) {
            /**朗读评测跳转类*/
            intent = new Intent(LessonTaskListActivity.this, LessonVoiceEvaluationActivity.class);
            intent.putExtra("ElementType", elementType);
            intent.putExtra("isOnline", true);
            intent.putExtra("isVadLoad", false);
        } else if (elementType == 10) {
            /**看图说话跳转类*/
            if (vid != null && !vid.equals("")) {
                /* 新看图说话 跳转界面 */
                intent = new Intent(LessonTaskListActivity.this, LessonReadingEvaluationNewActivity.class);
            } else {
                /* 旧看图说话 跳转界面 */
                intent = new Intent(LessonTaskListActivity.this, LessonReadingEvaluationActivity.class);
            }
            intent.putExtra("ElementType", elementType);
            intent.putExtra("isOnline", true);
            intent.putExtra("isVadLoad", true);
            intent.putExtra("audioName", audioName);
            intent.putExtra("courseStage", courseStage);
        } else {
            /**选择题跳转类*/
            intent = new Intent(LessonTaskListActivity.this, LessonTestAnswerActivity.class);
        }

        // 传递评测所需参数
        intent.putExtra("Type", type);
        intent.putExtra("courseID", courseId);
        intent.putExtra("courseRecordID", courseRecordId);
        intent.putExtra("evaluationID", evaluationId);
        intent.putExtra("lessonRecordID", lessonRecordId);
        intent.putExtra("elementRecordID", elementRecordId);
        intent.putExtra("lessonID", lessonId);
        startActivity(intent);
        finish();
    }

    /**
     * 拉取课时学习记录刷新任务列表。
     */
    private void loadElementRecords() {
        // Fetches this lesson record's progress; the scene variant is used when sceneMode is 1,
        // and the response goes to LessonRecordCallback8.
        String url = sceneMode == 1
                ? "https://service.lessons.example/api/lessonrecord/elementRecordAndScene/" + lessonRecordId
                : "https://service.lessons.example/api/lessonrecord/" + lessonRecordId;
        HttpUtils.getString(this, url, null, User.getToken(),
                new LessonRecordCallback8(this));
    }


    /***
     * 打开第一个未完成的任务
     */
    @SuppressWarnings("ConstantConditions")
    final void openNextTask() {
        // Visits entries in level order and stops at the first unfinished one. Video and
        // point-read entries (0, 11) open a player, evaluation entries (1, 4, 10) fetch a package,
        // reading scenes (-1) open the detail screen, and read-video entries (12) open
        // ReadVideoPlayerActivity. If nothing is launched, the code after the loop decides whether
        // to open the audio list.
        for (Map.Entry<String, ElementRelatedRecord> eleRecordEntry : recordMap.entrySet()) {
            ElementRelatedRecord data = eleRecordEntry.getValue();
            if (data.getElementsBean().getType() == 0 ||
                    data.getElementsBean().getType() == 11) {

                // Both thresholds default to 2 when unset; type 0 uses the video threshold in
                // place of the point-read one.
                int firstCountVideo = (int) SPUtil.get("firstTimeLastReplay", 2);
                int firstCountDotRead = (int) SPUtil.get("firstTimePointRead", 2);
                if (data.getElementsBean().getType() == 0) {
                    firstCountDotRead = firstCountVideo;
                }
                // A missing record or a count at or above the threshold counts as done. For
                // example, with a threshold of 2, a count of 1 falls through to open the player,
                // and a count of 2 takes this branch.
                if (data.getElementsRecordsLazyBean()==null||data.getElementsRecordsLazyBean().getCount() >= firstCountDotRead) {
                    // A finished video still sends its sui-tang copy to LessonAudioActivity when
                    // that copy's record has audioStatus 1.
                    if(data.isSuiTang() && data.getElementsRecordsLazyBean()!=null && data.getElementsRecordsLazyBean().getAudioStatus()==1){
                        int recordId = data.getElementsRecordsLazyBean().getId();
                        int audioCount=data.getElementsRecordsLazyBean().getAudioCount();
                        String audioPath = data.getElementsBean().getVideo().getAudio();
                        String audioDescription=data.getElementsBean().getName();
                        String duration= String.valueOf(data.getElementsBean().getVideo().getDuration());
                        int nextelid = eleRecordEntry.getValue().getElementsBean().getId();
                        // The name arrays and value arrays are matched by position, so an entry
                        // added to one needs its partner at the same index in the other.
                        String[] ints = {"elementRecordId", "audioCount","lessonRecordID", "courseID", "nextelid", "type", "lessonID"};
                        int[] ins = {recordId, audioCount,lessonRecordId, courseId, nextelid, type, lessonId};
                        String[] strings = {"audioPath", "audioName", "audioDescription","lessonImagePath","duration"};
                        String[] strArr = {audioPath,audioName,audioDescription,lessonImagePath,duration};
                        skip(ints, ins, strings, strArr, LessonAudioActivity.class, -100, false);
                        finish();
                        return;
                    }
                    // A finished element with no audio step is skipped, and the loop moves on to
                    // the next entry.
                    continue;
                }
                Intent intent = new Intent(LessonTaskListActivity.this, AliyunPlayerActivity.class);
                intent.putExtra("Type", type);
                intent.putExtra("vid", data.getElementsBean().getVideo().getVid());
                intent.putExtra("ccVid", data.getElementsBean().getVideo().getCcVid());
                intent.putExtra("name", data.getElementsBean().getVideo().getName());
                intent.putExtra("videoID", data.getElementsBean().getId());
                intent.putExtra("videoId", data.getElementsBean().getVideo().getId());
                intent.putExtra("courseID", courseId);
                intent.putExtra("lessonID", lessonId);
                intent.putExtra("courseRecordID", courseRecordId);
                intent.putExtra("lessonRecordID", lessonRecordId);
                // The record here is non-null, because a null record was already caught by the
                // completion branch above.
                intent.putExtra("elementRecordID", data.getElementsRecordsLazyBean().getId());
                intent.putExtra("videoCount", data.getElementsRecordsLazyBean().getCount());
                intent.putExtra("courseStage", courseStage);
                intent.putExtra("audioName", audioName);
                intent.putExtra("elementType",data.getElementsBean().getType());
                startActivity(intent);
                LogUtil.log_I("tsk", "Type:" + type);
                LogUtil.log_I("tsk", "vid:" + data.getElementsBean().getVideo().getVid());
                LogUtil.log_I("tsk", "ccVid:" + data.getElementsBean().getVideo().getCcVid());
                LogUtil.log_I("tsk", "videoID:" + data.getElementsBean().getVideo().getId());
                LogUtil.log_I("tsk", "courseID:" + courseId);
                LogUtil.log_I("tsk", "lessonID:" + lessonId);
                LogUtil.log_I("tsk", "courseRecordID:" + courseRecordId);
                LogUtil.log_I("tsk", "lessonRecordID:" + lessonRecordId);
                LogUtil.log_I("tsk", "elementRecordID:" + data.getElementsRecordsLazyBean().getId());
                LogUtil.log_I("tsk", "videoCount:" + data.getElementsRecordsLazyBean().getCount());
                // break rather than return, so the check after the loop still runs and sees
                // elementNavigated.
                elementNavigated=true;
                finish();
                break;
            }else if (data.getElementsBean().getType() == 1 || data.getElementsBean().getType() == 4
                    || data.getElementsBean().getType() == 10) {
                // An evaluation counts as unfinished only when it has a record with count below 1;
                // entries without a record are passed over.
                if (data.getElementsRecordsLazyBean()!=null&&data.getElementsRecordsLazyBean().getCount() < 1) {
                    evaluationId = data.getElementsBean().getId();
                    elementRecordId = data.getElementsRecordsLazyBean().getId();
                    loadElement(evaluationId);
                    // return skips the audio-list check, because the screen is chosen later when
                    // the package response arrives.
                    pendingElementLaunch=true;
                    return;
                }
            }else if (data.getElementsBean().getType() == -1) {
                // A scene is unfinished while its learned count differs from its element count;
                // the detail screen is opened in scene-detail mode for that scene id.
                if(data.getElementsRecordsLazyBean()!=null&&data.getElementsRecordsLazyBean().getLearnCountInScene() != data.getElementsRecordsLazyBean().getElementsCountInScene()) {
                    Intent intent = new Intent(LessonTaskListActivity.this, LessonDetailsActivity.class);
                    intent.putExtra("Type", type);
                    intent.putExtra("elementRecordID", data.getElementsRecordsLazyBean().getId());
                    intent.putExtra("videoID", data.getElementsBean().getId());
                    intent.putExtra("courseID", courseId);
                    intent.putExtra("lessonID", lessonId);
                    intent.putExtra("courseRecordID", courseRecordId);
                    intent.putExtra("lessonRecordID", lessonRecordId);
                    intent.putExtra("audioName", audioName);
                    intent.putExtra("is_scene_detail", true);
                    intent.putExtra("readingSceneId", data.getElementsBean().getSceneId());
                    intent.putExtra("courseStage", courseStage);
                    startActivity(intent);
                    finish();
                    return;
                }
            }else if(data.getElementsBean().getType() == 12){
                if (data.getElementsRecordsLazyBean()!=null&&data.getElementsRecordsLazyBean().getCount() < 1) {
                    Intent intent = new Intent(LessonTaskListActivity.this, ReadVideoPlayerActivity.class);
                    intent.putExtra("elementRecordID",data.getElementsRecordsLazyBean().getId());
                    intent.putExtra("Type", type);
                    intent.putExtra("videoID", data.getElementsBean().getId());
                    intent.putExtra("videoId", data.getElementsBean().getVideo().getId());
                    intent.putExtra("vid", data.getElementsBean().getVideo().getVid());
                    intent.putExtra("ccVid", data.getElementsBean().getVideo().getCcVid());
                    intent.putExtra("name", data.getElementsBean().getVideo().getName());
                    intent.putExtra("nextEvaluationID", evaluationId);
                    intent.putExtra("courseID", courseId);
                    intent.putExtra("lessonID", lessonId);
                    intent.putExtra("courseRecordID", courseRecordId);
                    intent.putExtra("lessonRecordID", lessonRecordId);
                    intent.putExtra("audioName", audioName);
                    intent.putExtra("videoCount", data.getElementsRecordsLazyBean().getCount());
                    intent.putExtra("courseStage", courseStage);
                    intent.putExtra("elementType",data.getElementsBean().getType());
                    intent.putExtra("count",data.getElementsRecordsLazyBean().getCount());
                    intent.putExtra("status",data.getElementsRecordsLazyBean().getStatus());
                    intent.putExtra("score",data.getElementsRecordsLazyBean().getScore());
                    intent.putExtra("scoreLevel",data.getElementsRecordsLazyBean().getScoreLevel());

                    intent.putExtra("evaluationcurrent",data.getElementsRecordsLazyBean().getEvaluationcurrent());
                    intent.putExtra("evaluationtotal",data.getElementsRecordsLazyBean().getEvaluationtotal());
                    intent.putExtra("rightCount",data.getElementsRecordsLazyBean().getRightCount());
                    intent.putExtra("exRightCount",data.getElementsRecordsLazyBean().getRightCount());
                    intent.putExtra("audioCount",data.getElementsRecordsLazyBean().getAudioCount());
                    intent.putExtra("audioStatus",data.getElementsRecordsLazyBean().getAudioStatus());
                    // Both extras read the first evaluation of the package, so this path needs at
                    // least one evaluation.
                    intent.putExtra("evaluationID",data.getElementsBean().
                            getEvaluationPackage().getEvaluations().get(0).getId());
                    intent.putExtra("keyWordTxt",data.getElementsBean().
                            getEvaluationPackage().getEvaluations().get(0).getKeyWordTxt());

                    startActivity(intent);
                    finish();
                    return;
                }
            }
        }
        // Once a video was opened or a package requested, nothing more is launched here.
        boolean openFinalTest = elementNavigated || pendingElementLaunch;
        if(!openFinalTest){
            // Otherwise the last task being complete, or stage 6, 7 or 8, also means nothing is
            // launched. The get call needs taskList to be non-empty when the loop finishes without
            // a launch.
            openFinalTest=(taskList.get(taskList.size()-1).isCompleted())
                    ||(courseStage==6)
                    ||(courseStage==7)
                    ||(courseStage==8);
        }
        // With all entries passed and the last task still incomplete, the audio list for this
        // lesson record is opened.
        if(!openFinalTest){
            Intent intent = new Intent(LessonTaskListActivity.this, LessonAudioListActivity.class);
            intent.putExtra("lessonRecordID",lessonRecordId);
            intent.putExtra("courseID",courseId);
            intent.putExtra("lessonID",lessonId);
            startActivity(intent);
            finish();
        }

    }

    /***
     * 获取评测包
     */
    private void loadElement(int eid) {
        //API 地址
        String elementUrl = "https://service.lessons.example/api/elements/" + eid;
        // Requests element eid's evaluation package, handled by LessonPackageCallback2.
        HttpUtils.getRetrofit((Context) this, elementUrl, (Map<String, Object>) null, User.getToken(),
                (ResultCallback2) new LessonPackageCallback2(this));
    }

    /***
     * 获取已学阅读场景的元素记录
     */
    private void loadReadingRecords(){
        // Fetches the element records of one reading scene within this lesson record; this is the
        // first request of the scene-detail flow.
        String url = "https://service.lessons.example/api/elementrecord/reading/" +readingSceneId+"/"+lessonRecordId;
        HttpUtils.getString(this, url, null, User.getToken(),
                new LessonTaskListCallback(this));
    }
    /**
     * Copies each record's progress onto the matching tasks, records whether every video has
     * audio, then updates the list and the tip. Each completion rule compares a record counter
     * with a threshold; for example, a type 11 task with count 1 against a stored point-read
     * threshold of 2 stays incomplete.
     */
    private void updateTaskStatus(Map<String, ElementRelatedRecord> listMap) {
        // Each threshold defaults to 2 when nothing is stored.
        int firstCountVideo = (int) SPUtil.get("firstTimeLastReplay", 2);
        int countDotRead = (int) SPUtil.get("firstTimePointRead", 2);
        int countIdiom = (int) SPUtil.get("firstTimeFollowRead", 2);
        for (Map.Entry<String, ElementRelatedRecord> eleRecordEntry : listMap.entrySet()) {
            ElementRelatedRecord data = eleRecordEntry.getValue();
            recordList.add(data);
            // In scene mode, tasks other than sui-tang copies are matched by the number parsed
            // from LessonName. For scenes that number is the scene id, not an element id.
            int eleId = sceneMode==1&&!data.isSuiTang()?Integer.parseInt(data.getLessonName()):data.getElementsBean().getId();
            for (int i = 0; i < taskList.size(); i++) {
                TaskBean task = taskList.get(i);
                // Every task with this id is updated, so an element's plain entry and its sui-tang
                // entry both reach both of its tasks.
                if (task.getElementId() == eleId) {
                    // A task with no record keeps whatever completion flag it already had.
                    if (data.getElementsRecordsLazyBean()==null){
                        continue;
                    }
                    if (data.getElementsBean().getType() == 0) {
                        // The task's own sui-tang flag chooses the counter: audioCount for the
                        // sui-tang row and play count for the video row.
                        if(task.isSuiTang()){
                            if (data.getElementsRecordsLazyBean().getAudioCount() >= firstVideoReplay) {
                                task.setCompleted(true);
                            } else {
                                task.setCompleted(false);
                            }
                        }else if (data.getElementsRecordsLazyBean().getCount() >= firstCountVideo) {
                                task.setCompleted(true);
                            } else {
                                task.setCompleted(false);
                            }
                        }


                    // Evaluation-style types 1, 4, 10 and 12 need just one attempt.
                    if (data.getElementsBean().getType() == 1 || data.getElementsBean().getType() == 4) {
                        if (data.getElementsRecordsLazyBean().getCount() >= 1) {
                            task.setCompleted(true);
                        } else {
                            task.setCompleted(false);
                        }
                    }

                    if (data.getElementsBean().getType() == 11) {
                        if (data.getElementsRecordsLazyBean().getCount() >= countDotRead) {
                            task.setCompleted(true);
                        } else {
                            task.setCompleted(false);
                        }
                    }

                    /**看图说话是否完成*/
                    if (data.getElementsBean().getType() == 10) {
                        if (data.getElementsRecordsLazyBean().getCount() >= 1) {
                            task.setCompleted(true);
                        } else {
                            task.setCompleted(false);
                        }
                    }
                    if (data.getElementsBean().getType() == 12) {
                        if (data.getElementsRecordsLazyBean().getCount() >= 1) {
                            task.setCompleted(true);
                        } else {
                            task.setCompleted(false);
                        }
                    }
                    // A reading scene is complete only when every element in it has been learned.
                    if(data.getElementsBean().getType() == -1) {
                        if(data.getElementsRecordsLazyBean().getElementsCountInScene() == data.getElementsRecordsLazyBean().getLearnCountInScene()) {
                            task.setCompleted(true);
                        } else {
                            task.setCompleted(false);
                        }
                    }
                }
            }
        }
        // Stops at the first video entry lacking audio, so allAudioReady ends true only if every
        // type 0 entry passed. With no type 0 entries, it keeps its previous value.
        for (Map.Entry<String, ElementRelatedRecord> eleRecordEntry : listMap.entrySet()) {
            ElementRelatedRecord data = eleRecordEntry.getValue();
            recordList.add(data);
            if(data.getElementsBean().getType()!=0){
                continue;
            }
            if(data.getElementsRecordsLazyBean()==null||data.getElementsRecordsLazyBean().getAudioCount()<1){
                allAudioReady=false;
                break;
            }else{
                allAudioReady=true;
            }
        }
        // The adapter is given the updated taskList before the completion summary is worked out.
        taskAdapter.setTasks(taskList);
        // An empty taskList leaves this false, which hides the learn button and shows the
        // congratulation text.
        boolean hasNotCompleted = false;
        for (TaskBean task : taskList) {
            if (!task.isCompleted()) {
                hasNotCompleted = true;
            }
        }

        if (hasNotCompleted) {
            lessonTaskLearn.setVisibility(View.VISIBLE);
            lessonTaskTip.setText("完成全部任务才能开启下课时呦");
        } else {
            lessonTaskLearn.setVisibility(View.GONE);
            lessonTaskTip.setText("恭喜完成本课时全部任务");
        }
    }

    /**
     * Sorts the package's evaluations by level, then checks that each one's stem image, stem
     * audio, right audio, wrong audio and answer images exist under path. The first missing file
     * opens the loading screen. An evaluation with a vid ends the check at once: the task screen
     * opens if the stored preference for that vid equals the vid, otherwise loading opens. If all
     * files are present, or the list is empty, the task screen opens.
     */
    void checkResourcesThenOpen(LessonPackageBean evaluation, String path) {
        List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean> resource = evaluation.getData().getEvaluationPackage().getEvaluations();
        String name = "";
        String fileName;
        // 先排序
        Collections.sort(resource,
                (o1, o2) -> o1.getLevel() - o2.getLevel());

        // 再取图片文件
        for (int i = 0; i < resource.size(); i++) {
            fileName = resource.get(i).getStemImage();
            // Each break here leaves the outer loop with loadingLaunched already true, so the
            // final openTaskActivity call is skipped.
            if (!FileUtils.isFileExists(new File(path + File.separator), fileName)) {
                name = "image_path";
                LogUtil.log_I("tsk", name);
                openLessonLoading();
                break;
            }
            // 题干音频文件
            name = "stem_path";
            fileName = resource.get(i).getStemUrl();
            if (!FileUtils.isFileExists(new File(path + File.separator), fileName)) {
                LogUtil.log_I("tsk", name);
                openLessonLoading();
                break;
            }
            // 正确回复音频文件
            name = "right_path";
            fileName = resource.get(i).getRightUrl();
            if (!FileUtils.isFileExists(new File(path + File.separator), fileName)) {
                LogUtil.log_I("tsk", name);
                openLessonLoading();
                break;
            }
            // 错误回复音频文件
            name = "wrong_path";
            fileName = resource.get(i).getWrongUrl();
            if (!FileUtils.isFileExists(new File(path + File.separator), fileName)) {
                LogUtil.log_I("tsk", name);
                openLessonLoading();
                break;
            }
            //看图说话音频包检查
            vid = resource.get(i).getVid();
            // A vid makes the result depend only on the stored marker, and evaluations after this
            // one are not checked.
            if (!TextUtils.isEmpty(vid)) {
                String mVid = SPUtil.getString(vid, "");
                if (vid.equals(mVid)) {
                    LogUtil.log_I("dev--->vid2:", "vid2");
                    openTaskActivity();
                } else {
                    LogUtil.log_I("dev--->vid1", "vid1");
                    openLessonLoading();
                }
                return;
            }
            // 选项图片
            List<LessonPackageBean.DataBean.EvaluationPackageBean.EvaluationsBean.EvaluationAnswersBean> ans = resource.get(i).getEvaluationAnswers();
            // break only leaves the answer loop; the loadingLaunched check below ends the outer
            // loop.
            for (int ansIdx = 0; ansIdx < ans.size(); ansIdx++) {
                if (!TextUtils.isEmpty(ans.get(ansIdx).getImage())) {
                    name = "answer_path";
                    fileName = ans.get(ansIdx).getImage();
                    if (!FileUtils.isFileExists(new File(path, File.separator), fileName)) {
                        LogUtil.log_I("tsk", name);
                        openLessonLoading();
                        break;
                    }
                }
            }
            if (loadingLaunched) {
                break;
            }
        }

        // Reached without a launch when every file was found, so the exercise screen is opened.
        if (!loadingLaunched) {
            openTaskActivity();
        }
    }

    /***
     * 查询课时是否为场景课
     */
    private void loadLessonScene() {
        // Asks whether the lesson is a scene lesson; the answer goes to LessonSceneCallback2.
        String url = "https://service.lessons.example/api/lessons/getLessonIsScene/" + lessonId;
        HttpUtils.getString(this, url, null, User.getToken(),
                new LessonSceneCallback2(this));
    }

    /***
     * 获取关卡包
     */
    void loadLessonByMode(int mode) {
        // Mode 1 requests elements together with scenes; the response goes to
        // LessonTaskListCallback2.
        String url = mode == 1
                ? "https://service.lessons.example/api/lessons/elementAndScene/" + lessonId
                : "https://service.lessons.example/api/lessons/" + lessonId;
        HttpUtils.getString(this, url, null, User.getToken(),
                new LessonTaskListCallback2(this));
    }
    /**
     * Sorts the elements by level and fills recordMap in that order, then binds records: directly
     * from elementsRecords in the scene-detail flow, or through a new request otherwise. A later
     * element whose key matches an earlier one replaces it in the map but keeps the earlier
     * position.
     */
    void buildElementRecords(List<LessonElementBean.DataBean.ElementsLazyBean> elements,int courseStage) {
        Collections.sort(elements, (o1, o2) -> o1.getLevel() - o2.getLevel());
        for (int i = 0; i < elements.size(); i++) {
            ElementRelatedRecord item = new ElementRelatedRecord();
            /**已学阅读sceneId存LessonName*/
            if (elements.get(i).getType()==-1){
                item.setLessonName(String.valueOf(elements.get(i).getSceneId()));
            }else{
                item.setLessonName(String.valueOf(elements.get(i).getId()));
            }
            item.setElementsBean(elements.get(i));
            recordMap.put(item.getLessonName(), item);

            // Outside stages 6 to 8, each video gets a second "sui-tang" entry that shares the
            // same element bean.
            if(item.getElementsBean().getType()== 0 &&
                    courseStage != 6 &&
                    courseStage != 7 &&
                    courseStage != 8){
                ElementRelatedRecord suiTangItem = new ElementRelatedRecord();
                // The "-" suffix keeps the copy's key apart from the plain entry, for example "12"
                // and "12-".
                suiTangItem.setLessonName(String.valueOf(elements.get(i).getId())+"-");
                suiTangItem.setElementsBean(elements.get(i));
                suiTangItem.setSuiTang(true);
                recordMap.put(suiTangItem.getLessonName(), suiTangItem);
            }
        }
        // Only the scene-detail path makes the learn button usable here.
        if (isSceneDetail){
            bindElementRecords(elementsRecords);
            lessonTaskLearn.setClickable(true);
            lessonTaskLearn.setEnabled(true);
        } else {
            loadElementRecords();
        }
    }

    /**
     * Sorts records by element level so that the index-based binding in scene mode lines up with
     * recordMap order, then binds each record and recomputes task status.
     */
    void bindElementRecords(List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> records) {
        Collections.sort(records,
                (o1, o2) -> o1.getElement().getLevel() - o2.getElement().getLevel());
        for (int i = 0; i < records.size(); i++) {
            String name = String.valueOf(records.get(i).getElement().getId());
            bindRecordAt(records, i, name);
            // Video records are bound a second time under the sui-tang key.
            if(records.get(i).getElement().getType()==0){
                bindRecordAt(records, i, name+"-");
            }
        }
        updateTaskStatus(recordMap);
    }

    /**
     * In scene mode, record i is attached to the i-th recordMap entry, whatever its name, so
     * records must match map entries one to one in order. Otherwise the record is attached by key
     * to the plain entry and the "-" entry where they exist.
     */
    public void bindRecordAt(List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> records, int i, String name) {
        List<ElementRelatedRecord> eleRecords = toList(recordMap);
        ElementRelatedRecord item = recordMap.get(name);
        // Called with a name that already ends in "-", this looks up "--" and finds nothing, so
        // only item is bound.
        ElementRelatedRecord record = recordMap.get(name+"-");
        //场景模式按位置绑定记录
        if (sceneMode==1){
            // put on an existing key only replaces the value, so the LinkedHashMap order stays the
            // same.
            eleRecords.get(i).setElementsRecordsLazyBean(records.get(i));
            recordMap.put(eleRecords.get(i).getLessonName(),eleRecords.get(i));
        } else {
            if (item != null) {
                item.setElementsRecordsLazyBean(records.get(i));
                recordMap.put(name, item);
            }
            if (record != null) {
                record.setElementsRecordsLazyBean(records.get(i));
                recordMap.put(name + "-", record);
            }
        }
    }

    /**
     * 把Map转List
     */
    private List<ElementRelatedRecord> toList(Map<String, ElementRelatedRecord> map) {
        // Copies the values in the map's iteration order, which for recordMap is insertion order.
        List<ElementRelatedRecord> records = new ArrayList<>();
        Set<Map.Entry<String, ElementRelatedRecord>> set = map.entrySet();
        Iterator<Map.Entry<String, ElementRelatedRecord>> it = set.iterator();
        while (it.hasNext()) {
            Map.Entry<String, ElementRelatedRecord> entry = it.next();
            records.add(entry.getValue());
        }
        return records;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measured span includes the framework's
        // creation work.
        NBSTraceEngine.startTracing(LessonTaskListActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then passes it on unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonTaskListActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onRestart() {
        // The begin and end calls wrap super so the restart time is measured.
        NBSAppInstrumentation.activityRestartBeginIns(LessonTaskListActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonTaskListActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    protected void onStart() {
        // The monitor is told about the start before the framework handles it, and about the stop
        // in onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonTaskListActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonTaskListActivity.class.getName());
        super.onStop();
    }

}
