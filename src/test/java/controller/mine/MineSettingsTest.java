package controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import controller.LoginActivity;
import controller.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;

import model.Bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import start.TestApp;

/** Settings: cache size and clearing, update check and APK download, agreements, logout. */
@RunWith(RobolectricTestRunner.class)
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
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/old.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024]);
        }
        MineSettingsActivity settings = open();
        TextView size = settings.findViewById(R.id.settings_cache_size);
        assertEquals("3.00KB", size.getText().toString());

        settings.findViewById(R.id.settings_clear_cache).performClick();
        assertEquals("0K", size.getText().toString());
        assertFalse(junk.exists());
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        JsonObject v = new JsonObject();
        v.addProperty("ver", "1.1");
        v.addProperty("body", "修复若干问题");
        v.addProperty("downUrl", "http://cdn.example/apk/lilyenglish-1.1.apk");
        v.addProperty("forced", false);
        backend.store().add("versions", v);
        MineSettingsActivity settings = open();

        settings.findViewById(R.id.settings_check_update).performClick();
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null));
        TextView version = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version);
        assertEquals("1.1", version.getText().toString());

        ShadowDialog.getLatestDialog().findViewById(R.id.update_now).performClick();
        DownloadManager dm = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        DownloadManager.Request request = shadowOf(dm).getRequest(shadowOf(dm).getRequestCount() - 1);
        assertEquals("http://cdn.example/apk/lilyenglish-1.1.apk", shadowOf(request).getUri().toString());
    }

    @Test
    public void upToDateAppSaysSo() throws Exception {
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
        assertTrue(TestApp.await(() -> backend.store().userOfToken(token) == null));
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(backend.store().userOfToken(token));
    }
}
