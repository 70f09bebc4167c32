/*
 * Handles broadcasts from the JPush library by dispatching on the intent action. A registration
 * stores the id in the static registrationId. A custom message carries JSON whose type selects a
 * local logout or lock broadcast. An opened notification carries JSON extras that may open an IM
 * conversation. The arrival of a notification is only logged, and any other action is logged as
 * unhandled.
 */
package com.obdera.lilyenglish.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdera.lilyenglish.MainActivity;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import model.Utils.LogUtil;
import model.Utils.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class JPUSHReceiver extends BroadcastReceiver {
    /**
     * Holds the last registration id received, is null until a REGISTRATION broadcast arrives, and
     * is shared by every reader in the process.
     */
    public static String registrationId;

    @Override
    public void onReceive(Context context, Intent intent) {


        Bundle bundle = intent.getExtras();
        LogUtil.log_I("cxd", "onReceive - " + intent.getAction());

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            registrationId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtil.log_I("cxd", "[MyReceiver] 接收 Registration Id : " + registrationId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals
                (intent.getAction())) {

            String message = bundle.getString("cn.jpush.android.MESSAGE");
            LogUtil.log_I("cxd", "message:" + message);
            // Custom fields arrive as a JSON object string in EXTRA; when it is absent the parse
            // sees {} and getString("type") throws, ending in the catch.
            String extras = null;//自定义属性
            if (bundle != null) {
                extras = bundle.getString("cn.jpush.android.EXTRA");
            }
            try {
                JSONObject object = NBSJSONObjectInstrumentation.init(extras == null ? "{}" : extras);
                LogUtil.log_I("cxd", "object:" + NBSJSONObjectInstrumentation.toString(object));
                String type = object.getString("type");
                LogUtil.log_I("cxd", "type:" + type);

                // Same logout handling as onPushMsg in the HMS receiver, except that the fields
                // come from EXTRA rather than from the message body.
                if (type.equals("logout")) {
                    String pushMsg = object.getString("pushMsg");
                    Intent intentObj = new Intent("com.obdera" +
                            ".lilyenglish.logout");
                    intentObj.putExtra("type", "logout");
                    intentObj.putExtra("pushMsg", pushMsg);
                    LocalBroadcastManager localBroadcastManager =
                            LocalBroadcastManager.getInstance(context);
                    localBroadcastManager.sendBroadcast(intentObj);
                }

                // courseRecordId, lessonId and hasNext are all read before the intent is filled,
                // so a missing field throws and nothing is sent.
                if (type.equals("lock")) {
                    Intent lock = new Intent("com.obdera.lilyenglish.timeout");
                    int courseRecordId = object.getInt(
                            "courseRecordId"
                    );
                    int lessonId = object.getInt("lessonId");
                    boolean hasNext = object.getBoolean("hasNext");
                    lock.putExtra("type", "lock");
                    lock.putExtra("hasNext", hasNext);
                    lock.putExtra("courseRecordId", courseRecordId);
                    lock.putExtra("lessonId", lessonId);
                    LocalBroadcastManager localBroadcastManager =
                            LocalBroadcastManager.getInstance(context);
                    localBroadcastManager.sendBroadcast(lock);
                }


            } catch (JSONException e) {
                // Only JSONException is caught; a failed parse or a missing field drops the
                // message after printing the stack trace.
                e.printStackTrace();
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {
            LogUtil.log_I("cxd", "收到了通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals
                (intent.getAction())) {
            LogUtil.log_I("cxd", "用户点击打开了通知");
            // Title and alert are only logged; routing depends solely on EXTRA.
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String message = bundle.getString("cn.jpush.android.ALERT");
            String extras = bundle.getString("cn.jpush.android.EXTRA");

            LogUtil.log_I("cxd", "title:" + title);
            LogUtil.log_I("cxd", "message:" + message);
            LogUtil.log_I("cxd", "extras:" + extras);

            try {
                // Unlike onEvent in the HMS receiver, EXTRA here is a single JSON object, so no
                // array is flattened first.
                JSONObject json = NBSJSONObjectInstrumentation.init(extras == null ? "{}" : extras);
                String type = json.getString("type");
                // 判断是否为IM消息
                if ("im".equals(type)) {
                    // 应用状态不为3时通过MainActivity打开
                    if (3 != SystemUtil.getAppSatus(context, "com.obdera.lilyenglish")) {
                        // When getAppSatus returns anything but 3, MainActivity opens with
                        // TYPE_GOTO 1001 and the team or person id; an imType outside TEAM and
                        // PERSON still passes imType, but with no id.
                        Intent intent_mainA = new Intent(context, MainActivity.class);
                        intent_mainA.putExtra("TYPE_GOTO", 1001);
                        String imType = json.getString("imType");
                        if ("TEAM".equals(imType)) {
                            intent_mainA.putExtra("teamId", json.getString("teamId"));
                        } else if ("PERSON".equals(imType)) {
                            intent_mainA.putExtra("userAccid", json.getString("userAccid"));
                        }
                        intent_mainA.putExtra("imType", imType);
                        // A receiver's context has no task of its own.
                        intent_mainA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent_mainA);
                    } else {
                        Uri uri = Uri.parse("info://");
                        String action = "com.obdera.lilyenglish.TEAM";
                        Intent intent1 = new Intent(action, uri);
                        intent1.putExtra("TYPE_GOTO", 1001);
                        String imType = json.getString("imType");
                        if ("TEAM".equals(imType)) {
                            intent1.putExtra("teamId", json.getString("teamId"));
                        } else if ("PERSON".equals(imType)) {
                            intent1.putExtra("userAccid", json.getString("userAccid"));
                        }
                        intent1.putExtra("imType", imType);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Any other action is only logged.
            LogUtil.log_I("cxd", "Unhandled intent - " + intent.getAction());
        }
    }


}
