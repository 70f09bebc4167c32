/*
 * Shows a fullscreen loading screen that fetches a lesson's evaluation package, downloads it as a
 * zip, checks the zip's MD5 against an expected value, extracts it, and then opens the answering
 * screen that matches the element type. initView reads the lesson identifiers from the launching
 * Intent and fixes the cache paths. checkAndStartLoad then checks network, readable storage, write
 * permission and Wi-Fi before requestEvaluationInfo queries the server. Server replies go to
 * helper callback objects built with this activity, and the later steps (requestSignature,
 * downloadZip, updateProgress, verifyAndUnzip, unzipElements) are package-visible. The fields
 * cachedUrl, zipPassword, expectedMd5, evaluationVersion and elementType are not assigned in this
 * class; verifyAndUnzip and the start button read them.
 */
package controller.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvatia.cube.util.FileHelper;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConfig;
import app.constants.AppConstants;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.AppUtil;
import model.Utils.CacheManager;
import model.Utils.DialogLoader;
import model.Utils.FileUtils;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.SPUtil;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import model.Utils.TimerUtil;
import model.Utils.ToastUtil;
import model.Utils.zipUtil;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

import view.CommomDialog;

/**
 * <p>描述：测评题加载类
 */
@NBSInstrumented
public class LessonLoadingActivity extends BaseActivity {
    /**
     * Throttle window in seconds for the reload button: after a click is accepted, further clicks
     * within the next 5 seconds are dropped.
     */
    private final static int RETRY_REQUEST_TIME = 5;
    /**
     * Request code that onRequestPermissionsResult matches; it is sent together with the storage
     * permissions in PERMISSIONS_CONTACT.
     */
    private final static int READ_CONTACTS_PERMISSIONS_REQUEST = 1;

    /**
     * Read and write storage are requested together, but checkAndStartLoad only checks the write
     * permission before asking.
     */
    private static String[] PERMISSIONS_CONTACT = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.lesson_loading_zip)
    LinearLayout lessonLoadingZip;
    /**
     * Shown after a denied permission or a failed load; setListener routes its clicks through the
     * throttle.
     */
    @BindView(R.id.lesson_test_reload)
    Button lesson_test_reload;
    @BindView(R.id.txv_speed)
    TextView speedView;
    @BindView(R.id.lesson_package_size)
    TextView lesson_package_size;
    TextView headerTitleView;
    private TextView percentView;
    private ProgressBar progressBar;
    private Button startButton;
    /**
     * Kept so that a course timeout or a logout can cancel the download while it is running.
     */
    private Callback.Cancelable downloadTask;
    /**
     * When null or empty, element type 10 opens LessonReadingEvaluationActivity, otherwise the New
     * variant; after a successful extraction it is also saved in SPUtil, with the version string
     * used as both key and value.
     */
    String evaluationVersion;
    /**
     * loadRetryCount is passed to every start, restart and finish analytics event.
     */
    private int courseID, evaluationID, lessonID, type, courseRecordID, lessonRecordID, elementRecordID, loadRetryCount = 0;
    /**
     * Starts out invalid, so the start button opens LessonTestAnswerActivity unless elementType
     * has been set to 4, 5 or 10.
     */
    int elementType = AppConstants.invalidValue;
    /**
     * zipFilePath is where the download is saved and extractDir is where it is extracted; both are
     * fixed names under the cache directory.
     */
    private String audioName, zipFilePath, extractDir;
    private int courseStage;
    /**
     * isSizeUnknown is set by updateProgress when the total size rounds to zero.
     */
    boolean downloadStarted = false, loadCancelled = false, isSizeUnknown = false;
    /**
     * Byte count from the previous updateProgress call; the speed shown is the difference from
     * this value.
     */
    private long lastBytesRead = 0;

    private int defaultPriority = 2;
    /**
     * expectedMd5 is compared with the downloaded file's MD5; a non-empty zipPassword selects the
     * zip4j extraction path.
     */
    String cachedUrl, zipPassword, expectedMd5;
    private TextView dialogConfirmButton;
    private TextView dialogMessageView;
    private LinearLayout dialogButtonsLayout;
    private TextView dialogHintView;
    private ImageButton backButton;
    /**
     * Declared volatile so a write on one thread is seen by reads on another; the duration and the
     * result tag are sent by reportLoadFinished.
     */
    private volatile long loadDurationMs;//加载时长
    volatile long startTimeMs;//加载开始时的时间戳
    volatile String loadResultTag;//加载结果

    @Override
    protected void courseTimeOut(int availableCourseTime, int purchasedClassID, boolean timeOutStatus) {
        super.courseTimeOut(availableCourseTime, purchasedClassID, timeOutStatus);
        // Reacts only when the timeout concerns this lesson: it shows the timeout notice and
        // cancels any download in progress.
        if (lessonID == purchasedClassID) {
            AppUtil.showLessonTimeOut(this, availableCourseTime, timeOutStatus);
            if (downloadTask != null) {
                downloadTask.cancel();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Fullscreen is set before setContentView, so the layout is first drawn without the status
        // bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lily_activity_lesson_loading);
        // Must run after setContentView so the four @BindView views already exist in the
        // hierarchy.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        lessonID = intent.getIntExtra("lessonID", AppConstants.invalidValue);
        type = intent.getIntExtra("Type", AppConstants.invalidValue);
        audioName = intent.getStringExtra("audioName");
        courseStage = intent.getIntExtra("courseStage", AppConstants.invalidValue);
        evaluationID = intent.getIntExtra("evaluationID", AppConstants.invalidValue);
        // courseID, lessonRecordID and elementRecordID default to 0 when missing; the other extras
        // default to AppConstants.invalidValue.
        courseID = intent.getIntExtra("courseID", 0);
        courseRecordID = intent.getIntExtra("courseRecordID", AppConstants.invalidValue);
        lessonRecordID = intent.getIntExtra("lessonRecordID", 0);
        elementRecordID = intent.getIntExtra("elementRecordID", 0);
        LogUtil.log_I("LessonLoad", "Loading-courseID：" + courseID);
        LogUtil.log_I("LessonLoad", "Loading-evaluationID：" + evaluationID);
        LogUtil.log_I("LessonLoad", "Loading-lessonRecordID：" + lessonRecordID);
        LogUtil.log_I("LessonLoad", "Loading-elementRecordID：" + elementRecordID);
        // Because the names are fixed, every load reuses the same zip path and extraction folder;
        // clearStaleCache empties the folder when a different evaluation was extracted last.
        extractDir = getCacheDir(this, "element/");
        zipFilePath = getCacheDir(this, "evaluation.zip");
        headerTitleView = (TextView) findViewById(R.id.txv_header_title);
        percentView = (TextView) findViewById(R.id.txv_percent);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        startButton = (Button) findViewById(R.id.btn_start_downloading);
        backButton = (ImageButton) findViewById(R.id.imgbtn_back);
        // checkAndStartLoad may stop at a dialog or a permission request, but initLoading runs in
        // every case.
        checkAndStartLoad();
        initLoading();
    }

    @Override
    protected void logout() {
        super.logout();
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == READ_CONTACTS_PERMISSIONS_REQUEST) {
            // An empty result array, as from a cancelled request, counts as a denial; only the
            // first result is checked.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                lesson_test_reload.setVisibility(View.VISIBLE);
                ToastUtil.show(this, "授权取消，无法正常作答测评题", Toast.LENGTH_SHORT);
            } else {
                // On a grant, this repeats the Wi-Fi check from checkAndStartLoad before
                // requesting the evaluation info.
                if (!wifiAvailable(this)) {
                    new CommomDialog(this, R.style.dialog, "当前处于非WI-FI环境下,是否继续下载!", new LessonLoadingDialogListener(this)).setTitle("提示").show();
                } else {
                    requestEvaluationInfo();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonLoadingActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonLoadingActivity.class.getName());
        super.onStop();
    }

    @Override
    protected void setListener() {
        super.setListener();
        RxView.clicks(lesson_test_reload)
                .throttleFirst(RETRY_REQUEST_TIME, TimeUnit.SECONDS)
                .subscribe(new LessonLoadingRetryConsumer(this));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent;
                // Types 4 and 5 open the voice screen with isVadLoad false, and type 10 opens a
                // reading screen with isVadLoad true; any other value opens the test answer screen
                // without the ElementType, isOnline and isVadLoad extras.
                if (elementType == 4 || elementType == 5) {
                    intent = new Intent(LessonLoadingActivity.this, LessonVoiceEvaluationActivity.class);
                    intent.putExtra("ElementType", elementType);
                    intent.putExtra("isOnline", true);
                    intent.putExtra("isVadLoad", false);
                } else if (elementType == 10) {
                    if (evaluationVersion == null || evaluationVersion.equals("")) {
                        intent = new Intent(LessonLoadingActivity.this, LessonReadingEvaluationActivity.class);
                    } else {
                        intent = new Intent(LessonLoadingActivity.this, LessonReadingEvaluationNewActivity.class);
                    }
                    intent.putExtra("ElementType", elementType);
                    intent.putExtra("isOnline", true);
                    intent.putExtra("isVadLoad", true);
                } else {
                    intent = new Intent(LessonLoadingActivity.this, LessonTestAnswerActivity.class);
                }
                // These extras are added for every target screen.
                intent.putExtra("Type", type);
                intent.putExtra("courseID", courseID);
                intent.putExtra("courseRecordID", courseRecordID);
                intent.putExtra("evaluationID", evaluationID);
                intent.putExtra("lessonRecordID", lessonRecordID);
                intent.putExtra("elementRecordID", elementRecordID);
                intent.putExtra("audioName", audioName);
                intent.putExtra("courseStage", courseStage);
                intent.putExtra("lessonID", lessonID);
                startActivity(intent);
                // Finishing means Back from the answering screen does not return to this loading
                // screen.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    final void requestEvaluationInfo() {
        // The evaluation ID is appended to the path, no parameters are sent, and the reply goes to
        // LessonLoadingCallback.
        HttpUtils.getRetrofit(this, "https://service.lessons.example/api/elements/" + evaluationID, (Map<String, Object>) null, User.getToken(), new LessonLoadingCallback(this));
    }

    private void initLoading() {
        // The provision file is extracted first, then the background task is submitted.
        extractProvision();
        computeZipMd5Async();
    }

    /**
     * 解压授权文件
     */
    private void extractProvision() {
        FileHelper.extractProvisionOnce(this, AppConfig.encodedConfig);
    }


    final void checkAndStartLoad() {
        // Each failed check shows its own dialog and returns without starting the load.
        if (!BaseActivity.isNetworkAvailable(this)) {
            new CommomDialog(this, R.style.dialog, "网络状态异常!", new LessonLoadingDialogListener2(this)).setTitle("提示").show();
            return;
        }
        if (!FileUtils.isExternalStorageReadable()) {
            new CommomDialog(this, R.style.dialog, "内存不可用，无法做题!", new LessonLoadingDialogListener3(this)).setTitle("提示").show();
            return;
        }
        try {
            // Only the write permission is checked; if it is missing, both storage permissions are
            // requested and the flow continues in onRequestPermissionsResult.
            int permission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_CONTACT, READ_CONTACTS_PERMISSIONS_REQUEST);
            } else {
                if (!wifiAvailable(this)) {
                    new CommomDialog(this, R.style.dialog, "当前处于非WI-FI环境下,是否继续下载!", new LessonLoadingDialogListener4(this)).setTitle("提示").show();
                } else {
                    requestEvaluationInfo();
                }
            }
        } catch (Exception e) {
            // An exception here is only printed, so no dialog appears and the load does not start.
            e.printStackTrace();
        }
    }

    private void reportLoadFinished() {
        // Elapsed milliseconds since startTimeMs, or -1 when that difference is not positive; for
        // example, equal timestamps give -1.
        loadDurationMs = System.currentTimeMillis() - startTimeMs > 0 ? System.currentTimeMillis() - startTimeMs : -1;
        SensorDataUtil.getInstance().sensorFinishLoadingEvaluationPackage("" + courseID, SensorBean.getInstance().getCourseName(),
                "" + SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName(),
                "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(), loadRetryCount, String.valueOf(evaluationID), loadDurationMs, loadResultTag);
    }


    /**
     * Three outcomes. If the MD5 matches, the zip is extracted, the version and evaluation ID are
     * saved, the finish event is sent and the start button appears. If the MD5 differs, the info
     * request starts again. If either hash is empty, an error dialog is shown. Only a zip4j
     * failure returns early.
     */
    final void verifyAndUnzip() {
        // The hash covers the whole downloaded file at zipFilePath.
        String md5Zip = MD5Util.md5(new File(zipFilePath));
        LogUtil.e("setLoadCompleted", "zipMd5:" + md5Zip);
        LogUtil.e("setLoadCompleted", "md5Key:" + expectedMd5);
        if (!TextUtils.isEmpty(expectedMd5) && !TextUtils.isEmpty(md5Zip) && expectedMd5.equals(md5Zip)) {
            // A non-empty password selects zip4j extraction; otherwise extraction goes through
            // zipUtil with LessonUnzipListener.
            if (!TextUtils.isEmpty(zipPassword)) {
                try {
                    unzipWithPassword(zipFilePath, extractDir, zipPassword);
                } catch (ZipException zipException) {
                    LogUtil.log_I("LessonLoad", "ZipException:" + zipException);
                    zipException.printStackTrace();
                    submitLogToAliyun(TimerUtil.getTime() + "ZipException:" + zipException);
                    lessonLoadingZip.setVisibility(View.GONE);
                    showLoadFailed(zipException.getMessage());
                    return;
                }
            } else {
                unzipElements();
            }
            if (!TextUtils.isEmpty(evaluationVersion)) {
                SPUtil.putString(evaluationVersion, evaluationVersion);
            }
            reportLoadFinished();
            // Records which evaluation now occupies the extraction folder; clearStaleCache
            // compares against this value.
            SPUtil.put("LoadingEvaluationID", evaluationID);
            startButton.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(expectedMd5) && !TextUtils.isEmpty(md5Zip) && !expectedMd5.equals(md5Zip)) {
            // A hash mismatch starts over from the info request instead of extracting.
            requestEvaluationInfo();
        } else {
            lessonLoadingZip.setVisibility(View.VISIBLE);
            showErrorDialog("无法解压,请联系客服老师");
        }
        // Reached by the match branch, the mismatch branch and the error branch alike.
        lessonLoadingZip.setVisibility(View.GONE);
        percentView.setText("100%");
    }

    /**
     * 在单线程池中执行后台任务
     */
    private void computeZipMd5Async() {
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        // submit(Runnable, true) returns a Future that yields true once the task completes; the
        // Future is not kept here.
        singleThreadExecutor.submit(
                new VadFileExtractor(this)
                , true);
    }

    final void requestSignature(String path) {
        Map<String, Object> params = new HashMap<>();
        // The package path goes to the server under the name parameter; the reply is handled by
        // LessonPolicyCallback.
        params.put("name", path);
        HttpUtils.getRetrofit(this, "https://service.lessons.example/api/common/evaluationPackage/signature", params, User.getToken(), new LessonPolicyCallback(this));
    }


    /*-------------------------------显示错误信息-----------------------------------*/
    final void showErrorDialog(String path) {
        // A new view is inflated on each call, and the dialog view fields are overwritten, so they
        // always point at the latest dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_lesson_download_error, null);
        dialogConfirmButton = (TextView) view.findViewById(R.id.txt_confirm_dialog);
        dialogMessageView = (TextView) view.findViewById(R.id.txt_error_message);
        dialogHintView = (TextView) view.findViewById(R.id.txv_hint);
        dialogButtonsLayout = (LinearLayout) view.findViewById(R.id.ll_dialog_buttons);
        // An empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(path)) {
            dialogMessageView.setText(path);
        }
        DialogLoader dialog = new DialogLoader.Builder(this)
                .view(view)
                .style(R.style.Dialog)
                .canTouchout(false)
                .build();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialogConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The confirm button only dismisses the dialog; it does not retry.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    final void showLoadFailed(String ex) {
        // The reload button is always shown; the toast appears only when there is a message.
        lesson_test_reload.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(ex)) {
            ToastUtil.show(this, "本次加载失败:" + ex, Toast.LENGTH_LONG);
        }
        LogUtil.log_I("LessonLoad", "ex:" + ex);
    }

    final void clearStaleCache() {
        String extractDirPath = getCacheDir(this, "element/");
        // The cast relies on SPUtil.get returning an Integer when given an int default.
        int cacheEvaluationID = (int) SPUtil.get("LoadingEvaluationID", AppConstants.invalidValue);
        // Files are kept only when the last extracted evaluation is the current one; otherwise the
        // whole folder is deleted.
        if (cacheEvaluationID != evaluationID) {
            FileUtils.deleteAllFiles(new File(extractDirPath));
        }
    }

    /**
     * 下载速度格式化
     */
    private String formatSpeed(long l) {
        // Integer division truncates to whole KB, so anything under 1024 bytes shows "0Kb/s"; for
        // example, 1536 gives 1 KB and "1.00Kb/s", and 2097152 gives 2048 KB, then 2.0 and
        // "2.00Mb/s".
        long kb = l / 1024;
        if (kb < 1) {
            return "0Kb/s";
        }
        double kbd = Double.valueOf(kb);
        double mkb = kbd / 1024.0; //换算单位
        if (mkb < 1) {//如果小于1MB
            // Building the BigDecimal from Double.toString rounds the printed decimal value
            // half-up to two places.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kbd));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "Kb/s";
        } else {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mkb));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "Mb/s";//保留两位小数点
        }
    }

    void updateProgress(long totalBytes, long currentBytes, boolean isReading) {
        // Multiplying before dividing keeps whole-percent precision; for example, 512 of 2048
        // bytes gives 25.
        int percent = (int) (currentBytes * 100 / totalBytes);//进度上限都是100
        // Speed is the number of bytes since the previous call; it is not divided by elapsed time.
        int speed = (int) (currentBytes - lastBytesRead);
        lastBytesRead = currentBytes;
        progressBar.setProgress(percent);
        percentView.setText(percent + "%");
        if (isReading)
            speedView.setText(formatSpeed(speed));
        else
            speedView.setText("0Kb/s");
        double loadedSize = CacheManager.getFormatSizes(currentBytes);
        double totalSize = CacheManager.getFormatSizes(totalBytes);
        BigDecimal bigDecimal0 = new BigDecimal(Double.toString(loadedSize));
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(totalSize));
        // Both sizes are rounded half-up to two places before being shown with an M suffix.
        double loadedMb = bigDecimal0.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double totalMb = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//保留两位小数点
        String size;
        // When the total rounds to 0.00, the label shows a placeholder total of 0.1 and
        // isSizeUnknown is set.
        if (totalMb == 0.0) {
            isSizeUnknown = true;
            size = "已下载：" + loadedMb + "M" + "/" + 0.1 + "M";
        } else {
            isSizeUnknown = false;
            size = "已下载：" + loadedMb + "M" + "/" + totalMb + "M";
        }
        lesson_package_size.setText(size);
    }

    public void unzipElements() {
        zipUtil.unZip(extractDir, zipFilePath, new LessonUnzipListener(this));
    }

    void downloadZip(String path) {
        // Auto-resume continues a partial file, and turning off auto-rename keeps the fixed
        // zipFilePath that verifyAndUnzip hashes. The connect timeout is 10 seconds, and the
        // request uses its own PriorityExecutor with pool size 2 in FIFO order.
        RequestParams params = new RequestParams(path);
        params.setSaveFilePath(zipFilePath);
        params.setAutoResume(true);
        params.setAutoRename(false);
        params.setConnectTimeout(10000);
        params.setExecutor(new PriorityExecutor(2, true));
        params.setCancelFast(false);
        // The returned Cancelable is stored so that course timeout and logout can stop this
        // download.
        downloadTask = x.http().get(params, new LessonDownloadCallback(this));
    }

    final void reportLoadingStart(boolean isRetryState, String zipOrThreadpool) {
        // A retry sends the restart event and the first attempt sends the start event; both carry
        // the same fields plus zipOrThreadpool.
        if (isRetryState)
            SensorDataUtil.getInstance().sensorRestartLoadingEvaluationPackage("" + courseID, SensorBean.getInstance().getCourseName(),
                    "" + SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName(),
                    "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(), loadRetryCount, String.valueOf(evaluationID), zipOrThreadpool);
        else
            SensorDataUtil.getInstance().sensorStartLoadingEvaluationPackage("" + courseID, SensorBean.getInstance().getCourseName(),
                    "" + SensorBean.getInstance().getClassesID(), SensorBean.getInstance().getClassesName(),
                    "" + SensorBean.getInstance().getLessonID(), SensorBean.getInstance().getLessonName(), loadRetryCount, String.valueOf(evaluationID), zipOrThreadpool);
    }

    /**
     * Throws ZipException when the validity check fails. The key is applied only when the archive is
     * encrypted.
     */
    public void unzipWithPassword(String filePath, String OutDir, String zipkey) throws ZipException {
        ZipFile zipFile = new ZipFile(filePath);
        zipFile.setFileNameCharset("UTF-8");
        // An archive that fails zip4j's validity check is not extracted; the ZipException thrown
        // reaches the caller, which shows the failure.
        boolean validity = zipFile.isValidZipFile();
        if (validity) {
            File file = new File(OutDir);
            if (file.isDirectory()) {
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
            // The key is applied only to an encrypted archive; for an unencrypted one it is
            // ignored.
            boolean isComplete = zipFile.isEncrypted();
            if (isComplete) {
                zipFile.setPassword(zipkey.toCharArray());
            }
            zipFile.extractAll(OutDir);

            // Deletes the archive at the zipFilePath field, not the filePath argument, once
            // extraction has finished.
            zipUtil.deldir(new File(zipFilePath));

        } else {
            throw new ZipException("压缩文件不合法，可能已经损坏！");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call in matching begin and end instrumentation
        // calls.
        NBSTraceEngine.startTracing(LessonLoadingActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonLoadingActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonLoadingActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonLoadingActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

}
