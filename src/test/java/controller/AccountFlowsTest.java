/*
 * Walks sign-up, password reset and the terms link through the real screens, pressing their
 * buttons and reading each next screen with TestApp.next. SMS codes are read straight from the
 * backend store, the one place they can be seen. Each flow ends by checking the stored user
 * record, so a screen that only seems to succeed still fails the test. setUp gives User the
 * store's sign key before any screen starts.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import java.net.HttpURLConnection;
import java.net.URL;

import backend.Backend;
import model.Bean.User;
import start.TestApp;
import view.loopview.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Registration, password reset and the terms page, through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        // The launch normally leaves this key in User; these flows start later screens directly,
        // so it is set by hand.
        User.getInstance().setSecretKey(backend.store().signKey());
    }

    @Test
    public void registrationFromBirthdayToLogin() throws Exception {
        WelcomeActivity welcome = TestApp.start(WelcomeActivity.class, new Intent());
        // Indexes per wheel: month index 5 becomes month 6 and day index 0 becomes day 1 in the
        // stored birthday checked at the end.
        int[] birthday = {18, 5, 0}; // 2018-6-1, each wheel brought to rest on its item as a scroll ends
        LoopView[] wheels = {welcome.yearPicker, welcome.monthPicker, welcome.dayPicker};
        for (int i = 0; i < 3; i++) {
            // settleTo is not public, so it is called by reflection with an int parameter.
            ReflectionHelpers.callInstanceMethod(wheels[i], "settleTo", ClassParameter.from(int.class, birthday[i]));
            // Each wheel gets time to finish its settling before the next one moves.
            TestApp.settle(700);
        }
        welcome.findViewById(R.id.nextBtn).performClick();
        NameActivity name = (NameActivity) TestApp.next(welcome);
        name.nameInput.setText("小刚");
        name.findViewById(R.id.nextBtn).performClick();
        RegisterActivity register = (RegisterActivity) TestApp.next(name);
        register.phoneInput.setText("13900000009");
        register.findViewById(R.id.obtain_code).performClick();
        // While the agreement box is unticked, asking for a code only shows this toast and sends
        // no request.
        assertEquals("请先同意《Acme英语注册条款》", ShadowToast.getTextOfLatestToast());
        register.findViewById(R.id.checkbox).performClick();
        register.findViewById(R.id.obtain_code).performClick();
        // The code request goes to the backend first, so the test waits for the code screen to be
        // started.
        assertTrue(TestApp.await(() -> shadowOf(register).peekNextStartedActivity() != null));
        InputCodeActivity input = (InputCodeActivity) TestApp.next(register);

        input.passwordInput.setText("abc12345");
        input.submitButton.performClick();
        // An empty code is refused on the screen, before any request.
        assertEquals("请输入验证码! ", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.codeInput)).setText(backend.store().smsCode("13900000009"));
        input.submitButton.performClick();
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("注册成功", ((TextView) done.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("登录", ((TextView) done.findViewById(R.id.negative_button)).getText().toString());
        // The dialog's negative button is the login action that leads to LoginActivity.
        done.findViewById(R.id.negative_button).performClick();
        assertTrue(TestApp.next(input) instanceof LoginActivity);

        JsonObject user = backend.store().user("13900000009");
        assertEquals("abc12345", user.get("password").getAsString());
        assertEquals("小刚", user.get("babyname").getAsString());
        assertEquals("2018-6-1", user.get("babybirthday").getAsString());
    }

    @Test
    public void registeredPhoneIsSentToCodeLogin() throws Exception {
        RegisterActivity register = TestApp.start(RegisterActivity.class, new Intent());
        register.findViewById(R.id.checkbox).performClick();
        // Ten digits fail the phone format check before any request is sent.
        register.phoneInput.setText("1380000000");
        register.findViewById(R.id.obtain_code).performClick();
        assertEquals("您输入的手机号格式错误!", ShadowToast.getTextOfLatestToast());
        register.phoneInput.setText("13800000001");
        register.findViewById(R.id.obtain_code).performClick();
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // A phone already registered gets a dialog offering code login instead of a code.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        assertTrue(TestApp.next(register) instanceof SMSCodeLoginActivity);
        // No code was issued for a phone that already has an account.
        assertEquals(null, backend.store().smsCode("13800000001"));
    }

    @Test
    public void passwordResetSetsTheNewPassword() throws Exception {
        RetrievePassword retrieve = TestApp.start(RetrievePassword.class, new Intent());
        retrieve.phoneInput.setText("13800000001");
        retrieve.findViewById(R.id.retrieve_obtain_code).performClick();
        assertTrue(TestApp.await(() -> shadowOf(retrieve).peekNextStartedActivity() != null));
        VerifyCodeActivity verify = (VerifyCodeActivity) TestApp.next(retrieve);
        verify.codeInput.setText(backend.store().smsCode("13800000001"));
        verify.nextButton.performClick();
        SetPassWordActivity set = (SetPassWordActivity) TestApp.next(verify);
        set.newPasswordInput.setText("newpass123");
        // Mismatched entries stop at the toast; the stored password is only changed by the
        // matching pair below.
        set.confirmPasswordInput.setText("newpass124");
        set.findViewById(R.id.btn_save).performClick();
        assertEquals("两次输入的密码不相等! ", ShadowToast.getTextOfLatestToast());
        set.confirmPasswordInput.setText("newpass123");
        set.findViewById(R.id.btn_save).performClick();

        // Saving is a backend request, so the test waits for the screen to finish before reading
        // what it started.
        assertTrue(TestApp.await(set::isFinishing));
        assertTrue(TestApp.next(set) instanceof LoginActivity);
        assertEquals("newpass123", backend.store().user("13800000001").get("password").getAsString());
    }

    @Test
    public void consentLinkOpensTheTermsPageServedByTheBackend() throws Exception {
        // With no consent stored, the splash opens the consent dialog, whose text holds the links.
        SplashActivity splash = TestApp.start(SplashActivity.class, new Intent());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        // The first clickable span in the dialog text is the terms link; its onClick is called
        // with the TextView it sits in.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        WebViewActivity web = (WebViewActivity) TestApp.next(splash);

        assertEquals("《服务协议》", ((TextView) web.findViewById(R.id.titleTV)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The terms page URL is built on the backend's base URL.
        assertEquals(backend.url() + "/agreement/terms.html", url);
        // A real HTTP request to the test backend, showing the page is actually served and not
        // only named.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        web.findViewById(R.id.backBtn).performClick();
        assertTrue(web.isFinishing());
    }
}
