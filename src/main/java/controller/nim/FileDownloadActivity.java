/*
 * Screen that downloads a chat message's file attachment and opens it once it is saved. start
 * passes the message in as an extra. onCreate binds the views, then onParseIntent reads the
 * message, derives a local save path from the attachment's display name and starts an asynchronous
 * GET. The GET's callbacks hide the progress bar and either open the file or show a failure toast.
 * updateUI then shows the display name. The remaining lifecycle overrides wrap the superclass
 * calls with performance-tracing hooks.
 */
package controller.nim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.common.activity.UI;
import com.obdera.lilyenglish.R;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;

import model.Utils.FileLoader;
import model.Utils.FileUtils;
import model.Utils.LogUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

@NBSInstrumented
public class FileDownloadActivity extends UI {

    /**
     * The message travels as a Serializable extra under INTENT_EXTRA_DATA, which is how
     * onParseIntent reads it back.
     */
    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_DATA, message);
        intent.setClass(context, FileDownloadActivity.class);
        context.startActivity(intent);
    }

    // 基本数据
    private static final String INTENT_EXTRA_DATA = "INTENT_EXTRA_DATA";
    /**
     * Declared public and never read or written by this class's own code.
     */
    public NBSTraceUnit _nbs_trace;
    private IMMessage message;

    private RelativeLayout file_download;
    private TextView fileNameText;
    private ProgressBar download_progress;

    private String fileName;
    private String savePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(FileDownloadActivity.class.getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_download);
        file_download = (RelativeLayout) findViewById(R.id.file_download);
        download_progress = (ProgressBar) findViewById(R.id.download_progress);
        fileNameText = (TextView) findViewById(R.id.file_name);
        // Parsing must come before updateUI, which dereferences the message set here.
        onParseIntent();
        updateUI();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void onParseIntent() {
        Intent intent = getIntent();
        message = (IMMessage) intent.getSerializableExtra(INTENT_EXTRA_DATA);

        fileName = ((FileAttachment) message.getAttachment()).getDisplayName();
        // Reducing the display name to its last path element keeps the saved file directly under
        // FILE_URL, so "../a/b.pdf" becomes "b.pdf". Names that reduce to empty, "." or ".."
        // return early, so no download starts.
        if (fileName != null) {
            fileName = new File(fileName).getName();
            if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
                return;
            }
        }
        // For example, a display name "report.pdf" is saved to FILE_URL followed by "report.pdf".
        savePath = FileUtils.FILE_URL + fileName;

        String url = ((FileAttachment) message.getAttachment()).getUrl();
        RequestParams parmas = new RequestParams(url);
        parmas.setSaveFilePath(savePath);
        // Auto-resume lets the download continue from a partial file already at savePath instead
        // of starting over.
        parmas.setAutoResume(true);

        // The request runs asynchronously. onParseIntent returns at once, and the callbacks below
        // update the UI when the request finishes.
        x.http().get(parmas, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onSuccess(File result) {
                // Success hides the progress bar and opens the saved file. Errors hide it and
                // show a notice.
                download_progress.setVisibility(View.GONE);
                LogUtil.log_I("cxd", "result:" + result.getPath());
                FileLoader.openFile(FileDownloadActivity.this, result.getPath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.log_I("cxd", "Throwable" + ex);
                download_progress.setVisibility(View.GONE);
                Toast.makeText(FileDownloadActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished follows both success and error, so here it only logs the target path.
                Log.i("cxd", "onFinished: " + savePath);
            }
        });

    }

    private void updateUI() {
        // 内容
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // A missing attachment leaves the name label unchanged.
        if (attachment != null) {
            fileNameText.setText(attachment.getDisplayName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, FileDownloadActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart, resume and start each surround the superclass call with tracing begin and end
        // hooks.
        NBSAppInstrumentation.activityRestartBeginIns(FileDownloadActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(FileDownloadActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(FileDownloadActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop notifies the state monitor before the superclass runs and has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(FileDownloadActivity.class.getName());
        super.onStop();
    }

}
