/*
 * Starts SplashActivity in different stored and backend states and checks which screen the launch
 * leads to. The disPlayProtocol preference records consent: launch() sets it to 1 to skip the
 * consent dialog, while tests that leave it unset see the PrivacyDialog first. What is set up
 * before the start chooses the path: a stored token, a newer version in the store, maintenance
 * mode or a cached ad image. TestApp.next then reads the activity the finishing screen started.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;
import model.Bean.User;
import model.Utils.SPUtil;
import start.TestApp;
import view.PrivacyDialog;
import view.TwoButtonDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launch: consent, version check, token refresh, the cached ad, the maintenance page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
    }

    /** The launcher with consent given: the screen it goes on to once its requests are answered. */
    private Activity launch() throws Exception {
        // With 1 stored the consent dialog is skipped and the launch goes straight to its
        // requests.
        SPUtil.put("disPlayProtocol", 1);
        SplashActivity splash = TestApp.start(SplashActivity.class, new Intent());
        // The splash finishes only after its requests return, so the test polls for that.
        assertTrue(TestApp.await(splash::isFinishing));
        return TestApp.next(splash);
    }

    /**
     * Only a dialog still showing counts, so one dismissed earlier is not taken for the current
     * one; otherwise null.
     */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void freshInstallAsksConsentThenOpensLogin() throws Exception {
        SplashActivity splash = TestApp.start(SplashActivity.class, new Intent());
        assertTrue(dialog() instanceof PrivacyDialog);
        dialog().findViewById(R.id.agree).performClick();

        // Both conditions are awaited because the sign key arrives from the backend at about the
        // same time the splash finishes.
        assertTrue(TestApp.await(() -> splash.isFinishing() && !User.getInstance().getSecretKey().isEmpty()));
        assertEquals(1, SPUtil.get("disPlayProtocol", 0));
        assertEquals(backend.store().signKey(), User.getInstance().getSecretKey());
        assertTrue(TestApp.next(splash) instanceof LoginActivity);
    }

    @Test
    public void declinedConsentAsksAgainBeforeGoingOn() throws Exception {
        SplashActivity splash = TestApp.start(SplashActivity.class, new Intent());
        // Declining opens a second dialog and leaves the preference at 0.
        dialog().findViewById(R.id.disagree).performClick();
        assertTrue(dialog() instanceof TwoButtonDialog);
        assertEquals(0, SPUtil.get("disPlayProtocol", 0));
        // Half a second passes with the second dialog open, to show the launch really waits for a
        // choice.
        TestApp.settle(500);
        assertFalse("nothing starts before a choice", splash.isFinishing());

        // two_btn_2 gives consent after all: the preference becomes 1 and the launch goes on.
        dialog().findViewById(R.id.two_btn_2).performClick();
        assertTrue(TestApp.await(splash::isFinishing));
        assertEquals(1, SPUtil.get("disPlayProtocol", 0));
        assertTrue(TestApp.next(splash) instanceof LoginActivity);
    }

    @Test
    public void storedValidTokenOpensMainWithItsTabs() throws Exception {
        // A stored token that the backend accepts takes the launch to the main screen.
        TestApp.login("13800000001");
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertEquals("首页", ((TextView) main.findViewById(R.id.rb_live)).getText().toString());
        assertEquals("我的", ((TextView) main.findViewById(R.id.rb_mine)).getText().toString());
    }

    @Test
    public void newerVersionOffersTheUpdateAndLaterGoesToLogin() throws Exception {
        JsonObject v = new JsonObject();
        v.addProperty("ver", "9.1");
        v.addProperty("body", "修复了一些问题");
        v.addProperty("downUrl", "http://cdn.example/apk/lilyenglish-9.1.apk");
        // Not forced, so the update can be put off with the cancel button.
        v.addProperty("forced", false);
        backend.store().list("versions").add(v);
        TestApp.login("13800000001");

        Activity download = launch();
        assertTrue(download instanceof DownloadAPKActivity);
        assertTrue(TestApp.await(() -> dialog() != null));
        assertEquals("修复了一些问题", ((TextView) dialog().findViewById(R.id.contentText)).getText().toString());
        View card = (View) dialog().findViewById(R.id.contentText).getParent();
        // The dialog card keeps its layout width in pixels: at density 1.0 that is 300, at 2.0 it
        // is round(600.0) = 600.
        assertEquals("the layout's 300dp width", Math.round(300 * card.getResources().getDisplayMetrics().density), card.getWidth());
        // Putting off the update moves on to the login screen.
        dialog().findViewById(R.id.cancelButton).performClick();
        assertTrue(TestApp.next(download) instanceof LoginActivity);
    }

    /** The launcher with a cached ad, counting down; the ad page its tap opens. */
    private Activity openCachedAd() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // The splash finds the cached ad under this file name in the cache folder; the picture
        // comes from the store's files.
        Files.copy(new File(Store.folder(), "files/activity/splash.png").toPath(), new File(cache, "splashImage.jpg").toPath());
        // The page checked after the tap has this path on the backend's base URL.
        User.setAdPageUri("https://service.app.example/activity/1.html");
        User.setAdPageName("暑期英语课");
        SPUtil.put("disPlayProtocol", 1);

        SplashActivity splash = TestApp.start(SplashActivity.class, new Intent());
        // The skip label shows the countdown running, so the ad is on screen.
        assertTrue(TestApp.await(() -> splash.skipText.getVisibility() == View.VISIBLE
                && splash.skipText.getText().toString().startsWith("跳过")));
        splash.findViewById(R.id.splash_image).performClick();
        Activity ad = TestApp.next(splash);
        assertTrue(ad instanceof SplashAdActivity);
        assertEquals(backend.url() + "/activity/1.html", shadowOf(((SplashAdActivity) ad).homeWebview).getLastLoadedUrl());
        return ad;
    }

    @Test
    public void cachedAdCountsDownAndItsTapOpensTheAdPage() throws Exception {
        Activity ad = openCachedAd();

        // Leaving the ad goes on with the launch: no token, so the login screen.
        ad.findViewById(R.id.title_back).performClick();
        assertTrue(TestApp.await(ad::isFinishing));
        assertTrue(TestApp.next(ad) instanceof LoginActivity);
    }

    @Test
    public void theBackKeyOnTheAdPageAlsoGoesOnWithTheLaunch() throws Exception {
        Activity ad = openCachedAd();
        // Both down and up are dispatched, so it is a complete back press.
        ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(TestApp.await(ad::isFinishing));
        assertTrue("the launch goes on to the login screen", TestApp.next(ad) instanceof LoginActivity);
    }

    @Test
    public void maintenanceOpensThePausePageUntilTheServerIsBack() throws Exception {
        backend.store().setMaintenance(true);
        SPUtil.put("disPlayProtocol", 1);
        TestApp.start(SplashActivity.class, new Intent());
        List<String> started = new ArrayList<>();
        // The launch may start several screens in a row, so every intent started from the
        // application is drained into the list until the pause page appears.
        assertTrue(TestApp.await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(i.getComponent().getClassName());
            }
            return started.contains(ServicePauseActivity.class.getName());
        }));

        // The pause page is started directly, as its own activity.
        ServicePauseActivity pause = TestApp.start(ServicePauseActivity.class, new Intent());
        assertEquals("停机维护", pause.titleText.getText().toString());
        backend.store().setMaintenance(false);
        // The refresh asks the backend again; with maintenance off the page finishes and starts
        // the launch over at SplashActivity.
        pause.serviceRefresh.startRefresh();
        assertTrue(TestApp.await(pause::isFinishing));
        Intent next = shadowOf(pause).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
