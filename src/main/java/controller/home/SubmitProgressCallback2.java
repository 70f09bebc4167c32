/*
 * Handles the reply to AliyunPlayerActivity's progress submission: it logs the request, parses the
 * raw JSON into an AddRecordBean and branches on the response code. The request body is kept so
 * each log entry can include what was sent. Every path, including missing data and a network
 * failure, ends with submitting set to true, while only code 200 marks the lesson completed,
 * clears the progress cache and passes the returned element records on. progressState becomes
 * zeroCode on 200, defaultNone on -1 and oneCode on the fallback and on failure; the other
 * branches leave it unchanged.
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
import model.Utils.TimerUtil;

import org.json.JSONObject;

@NBSInstrumented
class SubmitProgressCallback2 implements ResultCallback2<String> {

    final AliyunPlayerActivity activity;
    final JSONObject requestBody;

    SubmitProgressCallback2(AliyunPlayerActivity activity, JSONObject requestBody) {
        this.activity = activity;
        this.requestBody = requestBody;
    }

    @Override
    public void onSuccess(String s) {
        // This summary is logged before parsing, so every reply records the video type, player
        // type and body whatever its code.
        String str2 = TimerUtil.getTime() + "提交播放记录的方法:submitProgress()-->视频类型 = " + activity.videoType +
                "视频播放器类型 = " + activity.playerType +
                " json = " + requestBody;
        activity.submitLogToAliyun(str2);
        LogUtil.log_E("zhangsan--->", str2);
        LogUtil.e("aliyunplayerasdf----", "s:"+s);
        AddRecordBean addRecordBean = NBSGsonInstrumentation.fromJson(new Gson(), s, AddRecordBean.class);
        // With null data no code is examined: no dialog, state change or log upload happens, and
        // only submitting is set.
        if (addRecordBean.getData() != null) {
            // Kept apart from the chain below, so every non-200 code, -1 and 305 included, also
            // sends this error message.
            if (addRecordBean.getCode() != 200) {
                String msg = TimerUtil.getTime() + "提交错误"+ addRecordBean.toString();
                activity.submitLogToAliyun(msg);
            }
            if (addRecordBean.getCode() == 200) {

                LogUtil.e("aliyunplayerasdf----", addRecordBean.getData().getElementsRecordsLazy().size()+"-----");
                // completed and progressState are set and the cache cleared before the element
                // records are handled.
                activity.completed = true;//本节课提交成功
                activity.progressState = AppConstants.zeroCode;
                activity.clearProgressCache();
                activity.handleElementRecords(addRecordBean.getData().getElementsRecordsLazy(), activity.videoType);

            } else if (addRecordBean.getCode() == -1) {
                activity.showLoadingDialog();
                Log log = new Log();
                activity.progressState = AppConstants.defaultNone;
                log.PutContent("location", "AliyunPlayerActivity.class-submitProgress()");
                log.PutContent("url:", "https://service.lessons.example/api/elementrecord/addcount/" + NBSJSONObjectInstrumentation.toString(requestBody));
                log.PutContent("code;Msg;data:", addRecordBean.getCode() + ";" + addRecordBean.getMsg() + ";" + addRecordBean.getData());
                LogStoreUtil.getStoreUtilInstance().asyncUploadLog(log, activity);
                activity.submitting = true;
            } else if (addRecordBean.getCode() == 305 || addRecordBean.getCode() == 315 || addRecordBean.getCode() == 316 ||
                    addRecordBean.getCode() == 201) {
                activity.showLoadingDialog();
                activity.setPlaying(false);
                activity.submitting = true;
            } else if (addRecordBean.getCode() == 339 || addRecordBean.getCode() == 340) {
                AppUtil.showLessonTimeOut(activity, activity.courseRecordId, true);
                activity.setPlaying(false);
                activity.submitting = true;
            } else {
                activity.showSubmitFailDialog();
                activity.progressState = AppConstants.oneCode;
                Log log = new Log();
                log.PutContent("location", "AliyunPlayerActivity.class-submitProgress()");
                log.PutContent("url:", "https://service.lessons.example/api/elementrecord/addcount/" +
                        NBSJSONObjectInstrumentation.toString(requestBody));
                log.PutContent("code;Msg;data:", addRecordBean.getCode() + ";" + addRecordBean.getMsg() + ";" + addRecordBean.getData());
                LogStoreUtil.getStoreUtilInstance().asyncUploadLog(log, activity);
                activity.submitting = true;
            }
        } else {
            activity.submitting = true;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        activity.showSubmitFailDialog();
        activity.progressState = AppConstants.oneCode;
        Log log = new Log();
        log.PutContent("location", "AliyunPlayerActivity.class-submitProgress()");
        log.PutContent("url:", "https://service.lessons.example/api/elementrecord/addcount/" +
                NBSJSONObjectInstrumentation.toString(requestBody));
        log.PutContent("Throwable:", throwable.toString());
        LogStoreUtil.getStoreUtilInstance().asyncUploadLog(log, activity);
        LogUtil.e("aliyunplayerasdf----", "Throwable" + throwable.toString());
        activity.submitting = true;
    }
}
