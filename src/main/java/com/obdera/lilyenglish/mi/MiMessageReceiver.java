/*
 * Receives the Mi push SDK callbacks and turns them into app actions. Command and registration
 * results store the successful registration id, alias, topic and accept-time window in fields; the
 * registration id is static, so other code can read it without a receiver instance. Arrived
 * notifications only record content and routing target. A clicked notification with "type" equal
 * to "im" opens a chat screen with the team or person from its extras. Pass-through messages of
 * type "logout" or "lock" become local broadcasts for listeners in the same process.
 */
package com.obdera.lilyenglish.mi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obdera.lilyenglish.MainActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import model.Utils.LogUtil;
import model.Utils.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MiMessageReceiver extends PushMessageReceiver {

    private long lastTimestamp = -1;


    // mipush
    public static String registrationId;
    /**
     * Content of the latest message of any kind; each message callback overwrites it.
     */
    private String mMessage;
    private String pushTarget;
    private String topic;
    private String alias;

    /**
     * Set together from the first two arguments of a successful "accept-time" command; the end
     * time is null when only one argument came back.
     */
    private String acceptStartTime;
    private String acceptEndTime;


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        LogUtil.log_I("jdoe","command:"+command);
        List<String> arguments = message.getCommandArguments();
        // The argument list may be null or shorter than expected; each index is guarded so a
        // missing argument becomes null instead of throwing.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0)
                : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1)
                : null);

        if ("register".equals(command)) {
            // A result code of 0 marks success; on any other code the fields keep their earlier
            // values.
            if (message.getResultCode() == 0L) {
                registrationId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Set and unset both store the first argument, so alias holds the alias named by
                // the last successful command of either kind.
                alias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                alias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                // As with alias, subscribe and unsubscribe both leave topic holding the last topic
                // named.
                topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                acceptStartTime = cmdArg1;
                acceptEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        LogUtil.log_I("jdoe","mMessage:"+mMessage);
        // At most one of topic, alias or the user account is stored per message, checked in that
        // order. The other two keep their previous values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            pushTarget = message.getUserAccount();
        }
    }




    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // The extras become a JSONObject; a missing "type" key makes getString throw, which skips
        // all navigation, yet the routing fields below are still updated.
        Map<String ,String> map = message.getExtra();
        LogUtil.log_I("jdoe","mMessage::"+map);
        try {
            JSONObject jsonObject = new JSONObject(map);
            String operateType = jsonObject.getString("type");
            if ("im".equals(operateType)) {
                // A status other than 3 launches MainActivity by class; status 3 instead sends an
                // implicit intent by action and data, with the same extras.
                int isAppAlive = SystemUtil.getAppSatus(context, "com.obdera.lilyenglish");
                if (isAppAlive != 3) {
                    Intent intent1 = new Intent(context, MainActivity.class);
                    intent1.putExtra("TYPE_GOTO",1001);
                    // A missing "imType" throws before startActivity, so nothing opens; "TEAM"
                    // adds teamId, "PERSON" adds userAccid, and any other value adds neither but
                    // is still passed on.
                    String imType = jsonObject.getString("imType");
                    if ("TEAM".equals(imType)) {
                        intent1.putExtra("teamId", jsonObject.getString("teamId"));
                    } else if ("PERSON".equals(imType)) {
                        intent1.putExtra("userAccid", jsonObject.getString("userAccid"));
                    }
                    intent1.putExtra("imType", imType);
                    // A receiver's context has no task of its own.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else {
                    // Resolved by the action and the "info" scheme, so it reaches whichever
                    // activity declares that intent filter.
                    Intent intent = new Intent("com.obdera.lilyenglish.TEAM", Uri.parse("info://"));
                    intent.putExtra("TYPE_GOTO",1001);
                    String imType = jsonObject.getString("imType");
                    if ("TEAM".equals(imType)) {
                        intent.putExtra("teamId", jsonObject.getString("teamId"));
                    } else if ("PERSON".equals(imType)) {
                        intent.putExtra("userAccid", jsonObject.getString("userAccid"));
                    }
                    intent.putExtra("imType", imType);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same priority as on arrival: topic first, then alias, then user account.
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            pushTarget = message.getUserAccount();
        }
    }


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        Map<String, String> map = message.getExtra();
        // All extras are strings, so the typed getters below must parse them.
        JSONObject jsonObject = new JSONObject(map);
        try {
            String type = jsonObject.getString("type");
            // The two type checks run independently, but one type value can match at most one of
            // them.
            if (type.equals("logout")) {
                String pushMsg = jsonObject.getString("pushMsg");
                Intent intent = new Intent("com.obdera.lilyenglish.logout");
                intent.putExtra("type", "logout");
                intent.putExtra("pushMsg", pushMsg);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            if (type.equals("lock")) {
                Intent intent = new Intent("com.obdera.lilyenglish.timeout");
                // getBoolean and getInt parse the string values, e.g. "true" or "12"; a missing or
                // non-numeric value throws and no lock broadcast is sent.
                boolean hasNext = jsonObject.getBoolean("hasNext");
                int courseRecordId = jsonObject.getInt("courseRecordId");
                int lessonId = jsonObject.getInt("lessonId");
                intent.putExtra("type", "lock");
                intent.putExtra("hasNext", hasNext);
                intent.putExtra("courseRecordId", courseRecordId);
                intent.putExtra("lessonId", lessonId);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logged after the try, so the extras appear whether or not parsing succeeded.
        LogUtil.log_I("jdoe","map::::"+map.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0)
                : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1)
                : null);
        // Repeats the register branch of onCommandResult, so either callback can set
        // registrationId.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                registrationId = cmdArg1;
                LogUtil.log_I("jdoe","onReceiveRegisterResult:"+registrationId);
            }
        }
    }
}
