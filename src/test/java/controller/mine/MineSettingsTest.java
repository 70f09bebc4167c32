/*
 * Checks the settings screen's cache, update, agreement and logout actions against local files and
 * the backend. The Config annotation installs DownloadHost as the DownloadManager shadow, so the
 * update download really fetches the package from the backend and reports progress. Each test
 * opens a new settings screen after sign-in, and the dialog tests read the most recent dialog
 * through ShadowDialog.
 */
package controller.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obdera.lilyenglish.R;

import controller.LoginActivity;
import controller.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import model.Bean.User;
import model.NetworkUtils.DownloadHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Store;
import start.TestApp;

/** Settings: cache size and clearing, update check and APK download, agreements, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadHost.class)
public class MineSettingsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
    }

    private MineSettingsActivity open() {
        return TestApp.start(MineSettingsActivity.class, new Intent());
    }

    @Test
    public void cacheIsMeasuredAndCleared() throws Exception {
        // 3 * 1024 = 3072 bytes inside a subdirectory of the cache dir are shown as 3.00KB, which
        // also shows that nested folders are counted.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/old.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024]);
        }
        MineSettingsActivity settings = open();
        TextView size = settings.findViewById(R.id.settings_cache_size);
        assertEquals("3.00KB", size.getText().toString());

        settings.findViewById(R.id.settings_clear_cache).performClick();
        // Clearing is checked without waiting: the label reads 0K and the file is gone right after
        // the click.
        assertEquals("0K", size.getText().toString());
        assertFalse(junk.exists());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        MineSettingsActivity settings = open();

        settings.findViewById(R.id.settings_check_update).performClick();
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null));
        TextView version = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version);
        // 1.1 is the newer version offered by the prepared data.
        assertEquals("1.1", version.getText().toString());
        assertTrue(TestApp.wide(ShadowDialog.getLatestDialog()));

        // The system's download service (DownloadHost) fetches the seed's package from the backend;
        // the progress dialog counts it, then the installer is handed the file.
        ShadowDialog.getLatestDialog().findViewById(R.id.update_now).performClick();
        // The install intent marks the end of the download. At that point the progress dialog must
        // still be showing and read 100%.
        assertTrue(TestApp.await(() -> shadowOf(settings).peekNextStartedActivity() != null));
        Intent install = shadowOf(settings).getNextStartedActivity();
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.progress_text);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100%", progress.getText().toString());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK saved in the app's external downloads folder must match, byte for byte, the
        // package file the backend keeps in its store folder.
        File apk = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ExampleApp.apk");
        assertArrayEquals(Files.readAllBytes(new File(Store.folder(), "files/apk/lilyenglish-1.1.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void upToDateAppSaysSo() throws Exception {
        // Removing version 1.1 from the store leaves nothing newer, so the dialog shows the
        // up-to-date label instead of a version.
        backend.store().list("versions").remove(backend.store().find("versions", "ver", "1.1"));
        MineSettingsActivity settings = open();
        settings.findViewById(R.id.settings_check_update).performClick();
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null));
        TextView label = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version_label);
        assertEquals("已是最新版本：", label.getText().toString());
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        MineSettingsActivity settings = open();
        TextView agreement = settings.findViewById(R.id.settings_agreement);
        // The agreement text must carry exactly two clickable spans, and the second opens the web
        // page titled as the privacy policy. The terms screen is then started directly with its
        // extra and must show its title and non-empty content.
        ClickableSpan[] spans = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        spans[1].onClick(agreement);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("《隐私政策》", next.getStringExtra("web_title"));

        Intent terms = new Intent().putExtra("User_Protocol", 111);
        ProtocolActivity protocol = TestApp.start(ProtocolActivity.class, terms);
        assertEquals("《Lily英语注册条款》", ((TextView) protocol.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) protocol.findViewById(R.id.tv_content)).getText().length() > 0);
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() throws Exception {
        String token = User.getToken();
        MineSettingsActivity settings = open();
        settings.findViewById(R.id.settings_logout).performClick();
        // Logout is confirmed on the server: the old token must no longer map to a user, and the
        // screen finishes and starts login.
        assertTrue(TestApp.await(() -> backend.store().userOfToken(token) == null));
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(backend.store().userOfToken(token));
    }
}
