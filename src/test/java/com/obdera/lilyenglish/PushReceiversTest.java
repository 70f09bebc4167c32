/*
 * Plays push messages to the app the way the system would: every receiver the manifest declares
 * for an intent's action is created and given onReceive, and then the main looper is drained.
 * setUp logs in, clears the static logout flag and drops the process-wide LocalBroadcastManager,
 * so screens from earlier tests cannot react to these broadcasts. Each test then checks the
 * visible outcome: toasts, the token, finishing activities, dialogs, intents started from the
 * application, or records in the backend store. The IM tests pass the started intent to a fresh
 * MainActivity and use ImSessionTest helpers to see which chat it opens.
 */
package com.obdera.lilyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import backend.Backend;
import controller.LoginActivity;
import controller.home.AliyunPlayerActivity;
import model.Bean.User;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Push messages as the JPush, Huawei and Mi services deliver them to the app's receivers: logout,
 * the lesson lock, and an IM notification's tap; the Huawei token reaching push/register.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {
    /**
     * Its package manager resolves receivers from the app's manifest, and its shadow records the
     * broadcasts sent and the activities started outside any activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
        // A static that outlives a single test, so it is reset here to keep an earlier value from
        // carrying over.
        User.LOGOUT = false;
        // A process has one LocalBroadcastManager: drop the one earlier tests' screens registered with.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** As the system hands a broadcast to the receivers the manifest declares: a new instance each. */
    private void deliver(Intent push) throws Exception {
        // Only receivers whose filters match the intent's action are returned; for an action
        // nothing declares, the loop does nothing.
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(push, 0)) {
            ((BroadcastReceiver) Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, push);
        }
        // Runs whatever the receivers posted to the main thread, such as toasts and dialogs,
        // before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches every broadcast the application sent, oldest first, and returns the first one with
     * this action, or null; it consumes nothing, so it can be polled over and over.
     */
    private Intent broadcast(String action) {
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) {
                return sent;
            }
        }
        return null;
    }

    @Test
    public void jpushLogoutEndsTheSessionOnTheLoginScreen() throws Exception {
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        // JPush carries the payload as a JSON string in its EXTRA; the pushMsg text is what the
        // toast shows.
        deliver(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"logout\",\"pushMsg\":\"您的账号已在其他设备登录\"}"));

        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", User.getToken());
        assertTrue(main.isFinishing());
        // The login screen is started by the main screen, which also finishes.
        assertEquals(LoginActivity.class.getName(), ImSessionTest.screenStartedBy(main).getComponent().getClassName());
    }

    @Test
    public void huaweiLockTimesOutTheLessonVideoOfThatLessonOnly() throws Exception {
        // The player is opened on lesson 102 of course record 1; the lock messages below name that
        // course record.
        Intent video = new Intent(app, AliyunPlayerActivity.class).putExtra("elementRecordID", 2021).putExtra("Type", 1)
                .putExtra("videoID", 1011).putExtra("videoId", 2).putExtra("vid", "vid-colour").putExtra("ccVid", "cc-colour")
                .putExtra("name", "Colour song").putExtra("courseID", 1).putExtra("lessonID", 102)
                .putExtra("courseRecordID", 1).putExtra("lessonRecordID", 202).putExtra("courseStage", 2);
        AliyunPlayerActivity player = TestApp.start(AliyunPlayerActivity.class, video);
        TestApp.settle(500);
        Dialog before = ShadowDialog.getLatestDialog();
        // Order matters: lesson 103 comes first and must not touch the player; lesson 102 then
        // matches the lesson playing. Reversed, the 103 check would compare against the timeout
        // dialog.
        for (int lesson : new int[]{103, 102}) {
            String lock = "{\"type\":\"lock\",\"courseRecordId\":1,\"lessonId\":" + lesson + ",\"hasNext\":true}";
            // The Huawei receive intent carries its payload as UTF-8 bytes in msg_data.
            deliver(new Intent("com.huawei.android.push.intent.RECEIVE").putExtra("msg_data", lock.getBytes(StandardCharsets.UTF_8)));
            if (lesson == 103) {
                // Identity check: no new dialog was created for a lesson that is not playing.
                assertTrue(ShadowDialog.getLatestDialog() == before);
            }
        }
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertTrue(timeout.isShowing());
        assertEquals("本节课的学习时间已结束\n下一节课已开启，快去学习吧！",
                ((TextView) timeout.findViewById(R.id.dialog_title)).getText().toString());
        // Confirming the timeout dialog closes the player.
        timeout.findViewById(R.id.positive_button).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void miImTapWhileTheAppIsClosedOpensTheTeamChatThroughTheTeamAction() throws Exception {
        MiPushMessage message = new MiPushMessage();
        message.getExtra().put("type", "im");
        message.getExtra().put("imType", "TEAM");
        message.getExtra().put("teamId", "1001");
        // mipush_clicked marks the message as a notification tap instead of a silent message.
        deliver(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("mipush_message", message).putExtra("mipush_clicked", true));

        // No activity is running, so the start is recorded on the application.
        Intent team = shadowOf(app).getNextStartedActivity();
        assertEquals("com.obdera.lilyenglish.TEAM", team.getAction());
        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((team.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The custom TEAM action resolves through the manifest to MainActivity; setClass makes
        // that explicit so TestApp.start can launch it.
        ResolveInfo target = app.getPackageManager().resolveActivity(team, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        MainActivity main = TestApp.start(MainActivity.class, team.setClass(app, MainActivity.class));
        assertTrue(ImSessionTest.sessionOpenedBy(main) instanceof TeamMessageActivity);
    }

    @Test
    public void huaweiImTapWhileTheAppRunsOpensTheChatThroughMainActivity() throws Exception {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // A running task whose top activity is MainActivity makes the app look already open, so
        // the receiver starts MainActivity directly.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        deliver(new Intent("com.huawei.android.push.intent.CLICK").putExtra("event", "NOTIFICATION_OPENED")
                .putExtra("pushMsg", "[{\"type\":\"im\"},{\"imType\":\"PERSON\"},{\"userAccid\":\"teacher7\"}]"));

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // MainActivity reads this TYPE_GOTO value to decide which chat to open.
        assertEquals(1001, open.getIntExtra("TYPE_GOTO", 0));
        MainActivity main = TestApp.start(MainActivity.class, open);
        assertTrue(ImSessionTest.sessionOpenedBy(main) instanceof P2PMessageActivity);
    }

    @Test
    public void huaweiDeviceRegistersItsPushTokenWithTheBackend() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        // With the manufacturer set to HUAWEI, starting the main screen leads to the REGISTRATION
        // broadcast awaited below.
        TestApp.start(MainActivity.class, new Intent());
        // The HMS service broadcasts the token it issued to the app's receiver.
        Intent[] token = new Intent[1];
        assertTrue(TestApp.await(() -> (token[0] = broadcast("com.huawei.android.push.intent.REGISTRATION")) != null));
        // The token broadcast is delivered to the app's own receivers as the system would, which
        // then send it to the backend.
        deliver(token[0]);
        assertTrue(TestApp.await(() -> backend.store().find("pushRegistrations", "pushType", "3") != null));
        JsonObject reg = backend.store().find("pushRegistrations", "pushType", "3");
        assertEquals("13800000001", reg.get("username").getAsString());
        // A non-empty pushId shows the token from the broadcast reached the registration request.
        assertFalse(reg.get("pushId").getAsString().isEmpty());
    }
}
