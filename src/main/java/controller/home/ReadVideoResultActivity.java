/*
 * Shows the score level of a finished follow-read and offers back, retry and continue. All state
 * arrives through intent extras, and whether a submitted record (readVideoData) came with them
 * decides what follows: with it the score shows at once and retry and continue work; without it
 * the result is fetched by element record id and continue only closes the screen. Moving on is a
 * chain of server calls keyed by lessonId and lessonRecordId: checkLessonScene starts it, and
 * loadRecordScene and loadReadingResult are its later steps, each handing its reply to a callback
 * built with this activity.
 */
package controller.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;

import app.constants.AppConstants;

import java.util.List;

import model.Bean.LessonRecordBean;
import model.Bean.ReadVideoResultBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.LogUtil;
import model.Utils.SPUtil;

/**
 * 跟读结果
 * <p>
 * Opened by ReadVideoResultCallback after a follow-read has been submitted (start(...), with the
 * element record the server returned), or by the lesson detail page once every follow-read attempt
 * is used up (extras isAllStudy, elementRecordID, lessonRecordID, elementType, isAnswer; the
 * result is then loaded from the server).
 * "再读一次" opens the follow-read video again while attempts remain; "继续学习" finds the next
 * element of the lesson (getLessonIsScene -> lesson record -> scene records) and opens it.
 */
public class ReadVideoResultActivity extends BaseActivity {

    /**
     * Log tag, used by loadRecordScene.
     */
    final String TAG = ReadVideoResultActivity.class.getSimpleName();

    TextView tvReadResult;
    private ImageView backImg;
    private Button retryBtn;
    private Button nextBtn;

    /** 提交后服务器返回的跟读记录 (isAllStudy 时为 null) */
    ReadVideoResultBean.DataBean readVideoData;
    /** 已跟读次数 */
    int answerCount;
    /**
     * True only when the lesson detail page opens this screen after every attempt is spent; it
     * hides the retry button whatever the count.
     */
    boolean isAllStudy;

    int lessonId;
    int elementRecordId;
    int lessonRecordId;
    /**
     * Read from the "Type" extra and passed on unchanged when the video is reopened.
     */
    int type;
    int courseId;
    int courseRecordId;
    String audioName;
    int courseStage;
    /**
     * Unlike the ids, this defaults to 0, not AppConstants.invalidValue, when the extra is absent.
     */
    int isAnswer;
    int elementType;
    /** 课时类型, 由课时记录回调写入 */
    int reserved;

    /**
     * The extra keys here must match the ones initView reads, including the capital "Type"; the
     * record travels as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void start(Context context, int lessonId, ReadVideoResultBean.DataBean data, int elementRecordId,
                             int lessonRecordId, int type, int courseId, int courseRecordId, String audioName,
                             int courseStage, int isAnswer, int elementType) {
        Intent intent = new Intent(context, ReadVideoResultActivity.class);
        intent.putExtra("lessonID", lessonId);
        intent.putExtra("data", data);
        intent.putExtra("elementRecordID", elementRecordId);
        intent.putExtra("lessonRecordID", lessonRecordId);
        intent.putExtra("Type", type);
        intent.putExtra("courseID", courseId);
        intent.putExtra("courseRecordID", courseRecordId);
        intent.putExtra("audioName", audioName);
        intent.putExtra("courseStage", courseStage);
        intent.putExtra("isAnswer", isAnswer);
        intent.putExtra("elementType", elementType);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_read_video_result);
        tvReadResult = (TextView) findViewById(R.id.tv_read_result);
        backImg = (ImageView) findViewById(R.id.read_result_back);
        retryBtn = (Button) findViewById(R.id.read_result_retry);
        nextBtn = (Button) findViewById(R.id.read_result_next);

        // Missing ids fall back to AppConstants.invalidValue; isAllStudy defaults to false, so
        // only an explicit extra turns it on.
        Intent intent = getIntent();
        lessonId = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        readVideoData = (ReadVideoResultBean.DataBean) intent.getSerializableExtra("data");
        elementRecordId = intent.getIntExtra("elementRecordID", AppConstants.invalidValue);
        lessonRecordId = intent.getIntExtra("lessonRecordID", AppConstants.invalidValue);
        type = intent.getIntExtra("Type", AppConstants.invalidValue);
        courseId = intent.getIntExtra("courseID", AppConstants.invalidValue);
        courseRecordId = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        audioName = intent.getStringExtra("audioName");
        courseStage = intent.getIntExtra("courseStage", AppConstants.invalidValue);
        isAnswer = intent.getIntExtra("isAnswer", 0);
        elementType = intent.getIntExtra("elementType", AppConstants.invalidValue);
        isAllStudy = intent.getBooleanExtra("isAllStudy", false);

        // A record in the extras means the submit just happened: its count drives the retry button
        // and its score level is shown at once.
        if (readVideoData != null) {
            answerCount = readVideoData.getCount();
            // String concatenation makes this the text overload of setText, whatever type the
            // level has.
            tvReadResult.setText("" + readVideoData.getScoreLevel());
        } else {
            // Without a record, answerCount stays 0 and the result comes later through
            // ReadResultCallback.
            loadReadResult();
        }
        // Runs at once, before any server reply; with no record the button is hidden.
        updateRetryButton();
    }

    @Override
    protected void setListener() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readAgain();
            }
        });
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the submitted record (all attempts used) there is no element to route
                // from, so the screen only closes.
                if (readVideoData == null) {
                    finish();
                } else {
                    checkLessonScene();
                }
            }
        });
    }

    /**
     * 跟读次数未用完时才能再读一次 (次数上限同课时详情页: SP "firstTimeFollowRead", 默认 2)
     */
    private void updateRetryButton() {
        // The limit comes from shared preferences with 2 as default; e.g. with a count of 1 the
        // button shows, with a count of 2 it is gone.
        int maxCount = (int) SPUtil.get("firstTimeFollowRead", 2);
        boolean canRetry = !isAllStudy && readVideoData != null && answerCount < maxCount;
        retryBtn.setVisibility(canRetry ? View.VISIBLE : View.GONE);
    }

    /**
     * 跟读结果 (全部跟读完后从课时详情进入)
     */
    private void loadReadResult() {
        // The element record id from the extras is the only key of this request; the reply goes to
        // ReadResultCallback.
        HttpUtils.getString(this, "https://backend.example/api/elementrecord/progress/" + elementRecordId,
                null, User.getToken(), new ReadResultCallback(this));
    }

    /**
     * 再读一次: 用本次记录重新打开跟读视频
     */
    private void readAgain() {
        // Reached only through the retry button, which is visible only when readVideoData is set,
        // so the record is present here.
        ReadVideoResultBean.DataBean.ElementBean element = readVideoData.getElement();
        // The first evaluation of the package is sent as both nextEvaluationID and evaluationID.
        ReadVideoResultBean.DataBean.ElementBean.EvaluationPackageBean.EvaluationsBean evaluation =
                element.getEvaluationPackage().getEvaluations().get(0);
        Intent intent = new Intent(this, ReadVideoPlayerActivity.class);
        intent.putExtra("elementRecordID", readVideoData.getId());
        intent.putExtra("Type", type);
        intent.putExtra("videoID", element.getId());
        intent.putExtra("videoId", element.getVideo().getId());
        intent.putExtra("vid", element.getVideo().getVid());
        intent.putExtra("ccVid", element.getVideo().getCcVid());
        intent.putExtra("name", element.getVideo().getName());
        intent.putExtra("nextEvaluationID", evaluation.getId());
        intent.putExtra("courseID", courseId);
        intent.putExtra("lessonID", lessonId);
        intent.putExtra("courseRecordID", courseRecordId);
        intent.putExtra("lessonRecordID", lessonRecordId);
        intent.putExtra("audioName", audioName);
        // The attempt count goes out twice, as videoCount and as count.
        intent.putExtra("videoCount", readVideoData.getCount());
        intent.putExtra("courseStage", courseStage);
        intent.putExtra("elementType", element.getType());
        intent.putExtra("count", readVideoData.getCount());
        intent.putExtra("status", readVideoData.getStatus());
        // The score is passed as text, not as a number.
        intent.putExtra("score", String.valueOf(readVideoData.getScore()));
        intent.putExtra("scoreLevel", readVideoData.getScoreLevel());
        intent.putExtra("evaluationcurrent", readVideoData.getEvaluationcurrent());
        intent.putExtra("evaluationtotal", readVideoData.getEvaluationtotal());
        intent.putExtra("rightCount", readVideoData.getRightCount());
        intent.putExtra("exRightCount", readVideoData.getExRightCount());
        intent.putExtra("audioCount", readVideoData.getAudioCount());
        intent.putExtra("audioStatus", readVideoData.getAudioStatus());
        intent.putExtra("evaluationID", evaluation.getId());
        intent.putExtra("keyWordTxt", evaluation.getKeyWordTxt());
        intent.putExtra("isAnswer", isAnswer);
        startActivity(intent);
        // Closing this screen keeps it from staying behind the reopened player.
        finish();
    }

    /**
     * 判断课程场景
     */
    private void checkLessonScene() {
        // First request of the continue chain, keyed by lessonId; its answer goes to
        // SceneResponseCallback.
        HttpUtils.getString(this, "https://backend.example/api/lessons/getLessonIsScene/" + lessonId,
                null, User.getToken(), new SceneResponseCallback(this));
    }

    /**
     * 课时记录: 场景课 (isScene == 1) 取带场景的元素记录
     */
    void loadRecordScene(int isScene) {
        String url;
        // Only the value 1 selects the scene variant; any other value loads the plain lesson
        // record. Both replies go to LessonRecordCallback4.
        if (isScene == 1) {
            url = "https://backend.example/api/lessonrecord/elementRecordAndScene/" + lessonRecordId;
        } else {
            url = "https://backend.example/api/lessonrecord/" + lessonRecordId;
        }
        LogUtil.e(TAG, "loadRecordScene:" + isScene);
        HttpUtils.getString(this, url, null, User.getToken(), new LessonRecordCallback4(this));
    }

    /**
     * 场景中的元素记录, 找到当前元素的下一个
     */
    void loadReadingResult(int sceneId, List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> elementRecords) {
        // The element records already loaded and the scene id travel with the callback, so its
        // reply can be matched against them without another request.
        HttpUtils.getString(this, "https://backend.example/api/elementrecord/reading/" + sceneId + "/" + lessonRecordId,
                null, User.getToken(), new ReadVideoSceneCallback(this, elementRecords, sceneId));
    }
}
