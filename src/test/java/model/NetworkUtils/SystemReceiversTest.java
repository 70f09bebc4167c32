/*
 * Drives system broadcasts through Robolectric shadows and checks what the registered screens do
 * in response: toasts for connectivity and headset changes, and, for download events, the update
 * screen's progress dialog and install intent. Each test starts from a prepared backend and a
 * logged-in user and starts its screen through TestApp.start. It then changes shadow state or
 * sends a broadcast, and lets TestApp.settle run the pending work before reading the latest toast,
 * dialog or started activity.
 */
package model.NetworkUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;

import controller.DownloadAPKActivity;
import controller.home.AliyunPlayerActivity;
import controller.home.ReadVideoPlayerActivity;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Broadcasts of the system (network, headset, download manager) reaching the screens that registered for them. */
@RunWith(RobolectricTestRunner.class)
public class SystemReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestApp.prepare();
        TestApp.login("13800000001");
    }

    /** The device's networks change: Wi-Fi and mobile as given, the active one the first connected. */
    private void networkChanges(boolean wifi, boolean mobile) throws InterruptedException {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo w = network(ConnectivityManager.TYPE_WIFI, wifi);
        NetworkInfo m = network(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, w);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, m);
        // Wi-Fi is chosen as active when both networks are up. (false, true) makes mobile active,
        // and (false, false) leaves no active network.
        shadowOf(cm).setActiveNetworkInfo(wifi ? w : mobile ? m : null);
        // The shadow state is set before the broadcast, so receivers that query
        // ConnectivityManager see the new networks. Settling then lets them run and show their
        // toast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestApp.settle(100);
    }

    private static NetworkInfo network(int type, boolean connected) {
        // Subtype 0; the same flag decides availability, connection and both states.
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, connected, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // Set by reflection so that getTypeName gives WIFI or MOBILE to code that reads the name.
        ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        return info;
    }

    @Test
    public void networkChangesReachEveryScreenAndTheVideoPlayer() throws Exception {
        TestApp.start(MainActivity.class, new Intent());
        networkChanges(false, false);
        // With no network up, the main screen's receiver shows the disconnection toast.
        assertEquals("网络断开连接", ShadowToast.getTextOfLatestToast());

        Intent video = new Intent(app, AliyunPlayerActivity.class).putExtra("name", "如何开始第一节课")
                .putExtra("vid", "5e0d7c1b2a394f8e9d6c5b4a3f2e1d05").putExtra("ccVid", "CCFREE0000000005");
        // The player is started on top with its clip extras. Switching to mobile alone then checks
        // that the player also gets the broadcast and toasts the switch to mobile data.
        TestApp.start(AliyunPlayerActivity.class, video);
        networkChanges(false, true);
        assertEquals("网络已切换至数据流量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headsetPlugLetsTheFollowReadStart() throws Exception {
        Intent read = new Intent(app, ReadVideoPlayerActivity.class).putExtra("name", "Colour song")
                .putExtra("vid", "vid-colour").putExtra("lessonID", 102);
        ReadVideoPlayerActivity screen = TestApp.start(ReadVideoPlayerActivity.class, read);
        TestApp.settle(500);
        // State 0 means unplugged: the follow-read screen toasts that no headset is in, and a mic
        // tap then shows a tip dialog.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        TestApp.settle(100);
        assertEquals("耳机未插入", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.rl_mic).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.dismiss();

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        TestApp.settle(100);
        screen.findViewById(R.id.rl_mic).performClick();
        // After state 1 (plugged), the mic tap opens no new dialog, so the latest dialog is still
        // the dismissed tip.
        assertTrue(ShadowDialog.getLatestDialog() == tip);
    }

    @Test
    public void downloadProgressAndCompletionReachTheUpdateScreen() throws Exception {
        JsonObject v = new JsonObject();
        v.addProperty("ver", "9.1");
        v.addProperty("body", "修复了一些问题");
        v.addProperty("downUrl", "http://cdn.example/apk/lilyenglish-9.1.apk");
        v.addProperty("forced", true);
        // Adding a forced version 9.1 to the backend's versions list makes the update screen offer
        // it when it starts.
        TestApp.prepare().store().list("versions").add(v);
        TestApp.start(DownloadAPKActivity.class, new Intent());
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null));
        // Confirming the dialog enqueues the download, so the shadow DownloadManager's last
        // request is that download.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();

        // The download manager moves the file along, then reports it done.
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1);
        // (Robolectric's download cursor answers getInt only for the status, so the sizes read 0 here.)
        shadowOf(request).setBytesSoFar(1024 * 1024);
        // A change notified on the download's content uri is what makes the screen refresh
        // progress. Afterwards the progress dialog, with its rate text, must be showing.
        app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + shadowOf(request).getId()), null);
        TestApp.settle(100);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertTrue(progress.findViewById(R.id.progressRateTV) != null);

        // The completion broadcast carries the same id the request has.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, shadowOf(request).getId()));
        TestApp.settle(100);
        // Completion starts ACTION_VIEW with the package-archive MIME type, which is the install
        // request.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
