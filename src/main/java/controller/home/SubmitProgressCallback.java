/*
 * Handles the response to a progress submission from AliyunPlayerActivity and updates the
 * activity's state by result code. Code 200 marks the element completed and hands the returned
 * element records back to the activity. Code -1 shows the loading dialog, codes 339 and 340 stop
 * playback, and any other code or a failed request shows the submit failure dialog. Outcomes other
 * than 200, 339 and 340 upload a log with the request body and response details. Every path,
 * including a response without data, sets submitting to true.
 */
package controller.home;

import com.aliyun.sls.android.sdk.model.Log;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import app.constants.AppConstants;

import model.Bean.AddRecordBean;
import model.NetworkUtils.ResultCallback2;
import model.Utils.AppUtil;
import model.Utils.LogStoreUtil;
import model.Utils.LogUtil;

import org.json.JSONObject;

@NBSInstrumented
class SubmitProgressCallback implements ResultCallback2<String> {
    final AliyunPlayerActivity activity;
    /**
     * Kept only so the uploaded logs can include the body that was sent.
     */
    final JSONObject requestBody;

    SubmitProgressCallback(AliyunPlayerActivity activity, JSONObject jSONObject) {
        this.activity = activity;
        this.requestBody = jSONObject;
    }

    @Override
    public void onSuccess(String str) {
        Log log;
        StringBuilder sb;
        AddRecordBean addRecordBean = NBSGsonInstrumentation.fromJson(new Gson(), str, AddRecordBean.class);
        // A response without data skips all code handling and sets only submitting.
        if (addRecordBean.getData() != null) {
            LogUtil.e("aliyunplayerasdf----", "addRecordBean.getCode()" + addRecordBean.getCode());
            if (addRecordBean.getCode() == 200) {
                // submitting and completed are both set before handleElementRecords runs, so that
                // call already sees them.
                this.activity.submitting = true;
                this.activity.completed = true;
                // progressState becomes zeroCode here, defaultNone for -1, and oneCode for other
                // codes or failures; 339 and 340 leave it unchanged.
                this.activity.progressState = AppConstants.zeroCode;
                this.activity.handleElementRecords(addRecordBean.getData().getElementsRecordsLazy(), this.activity.videoType);
            } else if (addRecordBean.getCode() == -1) {
                this.activity.showLoadingDialog();
                log = new Log();
                this.activity.progressState = AppConstants.defaultNone;
                log.PutContent("location", "AliyunPlayerActivity.class-submitProgress()");
                // The logged url is the endpoint path followed by the body text.
                log.PutContent("url:", "https://service.lessons.example/api/elementrecord/addcount/" + (!(this.requestBody instanceof JSONObject) ? this.requestBody.toString() : NBSJSONObjectInstrumentation.toString(this.requestBody)));
                sb = new StringBuilder();
                sb.append(addRecordBean.getCode());
                sb.append(";");
                sb.append(addRecordBean.getMsg());
                sb.append(";");
                sb.append(addRecordBean.getData());
                log.PutContent("code;Msg;data:", sb.toString());
                LogStoreUtil.getStoreUtilInstance().asyncUploadLog(log, this.activity);
                this.activity.submitting = true;
            } else if (addRecordBean.getCode() == 339 || addRecordBean.getCode() == 340) {
                // The lesson time has run out
                AppUtil.showLessonTimeOut(this.activity, this.activity.courseRecordId, true);
                this.activity.setPlaying(false);
                this.activity.submitting = true;
            } else {
                // Reached for any code other than 200, -1, 339 and 340.
                this.activity.showSubmitFailDialog();
                this.activity.progressState = AppConstants.oneCode;
                log = new Log();
                log.PutContent("location", "AliyunPlayerActivity.class-submitProgress()");
                log.PutContent("url:", "https://service.lessons.example/api/elementrecord/addcount/" + (!(this.requestBody instanceof JSONObject) ? this.requestBody.toString() : NBSJSONObjectInstrumentation.toString(this.requestBody)));
                sb = new StringBuilder();
                sb.append(addRecordBean.getCode());
                sb.append(";");
                sb.append(addRecordBean.getMsg());
                sb.append(";");
                sb.append(addRecordBean.getData());
                // Example: code 500 with msg "fail" logs as "500;fail;" followed by the data
                // object's text.
                log.PutContent("code;Msg;data:", sb.toString());
                LogStoreUtil.getStoreUtilInstance().asyncUploadLog(log, this.activity);
                this.activity.submitting = true;
            }
        } else {
            this.activity.submitting = true;
        }
    }

    @Override
    public void onFail(Throwable th) {
        // A request that fails outright gets the same dialog and progressState as an unexpected
        // code, but logs the throwable instead of the response fields.
        this.activity.showSubmitFailDialog();
        this.activity.progressState = AppConstants.oneCode;
        Log log = new Log();
        log.PutContent("location", "AliyunPlayerActivity.class-submitProgress()");
        log.PutContent("url:", "https://service.lessons.example/api/elementrecord/addcount/" + (!(this.requestBody instanceof JSONObject) ? this.requestBody.toString() : NBSJSONObjectInstrumentation.toString(this.requestBody)));
        log.PutContent("Throwable:", th.toString());
        LogStoreUtil.getStoreUtilInstance().asyncUploadLog(log, this.activity);
        LogUtil.log_I("devlog", "Throwable" + th);
        this.activity.submitting = true;
    }
}
