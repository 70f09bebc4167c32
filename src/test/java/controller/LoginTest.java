/*
 * Drives password, guest and SMS-code login against the test backend. After each success it checks
 * the session User holds against the user the store links to the issued token. Because the launch
 * is not run here, setUp gives User the sign key first. A success is read by waiting for the
 * screen to finish and then popping the one intent it started.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;

import backend.Backend;
import model.Bean.User;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Password, guest and SMS-code login, from the screens the launch leads to. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        // What the launch left: the sign key the requests are signed with.
        User.getInstance().setSecretKey(backend.store().signKey());
    }

    /** The screen the activity started last; the main screen itself is not opened (its tabs are another job). */
    private static String opened(Activity activity) {
        // Consumes one started intent and throws a NullPointerException when none was started, so
        // callers first wait for the screen to finish.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void passwordLoginOpensMainSignedIn() throws Exception {
        LoginActivity login = TestApp.start(LoginActivity.class, new Intent());
        login.phoneInput.setText("13800000001");
        login.passwordInput.setText("lily12345");
        login.loginButton.performClick();

        assertTrue(TestApp.await(login::isFinishing));
        assertEquals(MainActivity.class.getName(), opened(login));
        assertEquals("13800000001", User.getInstance().getUsername());
        // The issued token maps back to user id 1 in the store, so the session belongs to this
        // account.
        assertEquals(1, backend.store().userOfToken(User.getToken()).get("id").getAsInt());
        // After login the app registers for push; the request comes in a little later, so the test
        // polls for it.
        assertTrue(TestApp.await(() -> backend.store().find("pushRegistrations", "username", "13800000001") != null));
    }

    @Test
    public void loginChecksThePhoneAndPasswordAndShowsAWrongPassword() throws Exception {
        LoginActivity login = TestApp.start(LoginActivity.class, new Intent());
        login.phoneInput.setText("");
        // These checks are called directly, and each shows a toast when it fails.
        assertFalse(login.validatePhone());
        assertEquals("您输入的手机号为空! ", ShadowToast.getTextOfLatestToast());
        login.phoneInput.setText("12800000001");
        assertFalse(login.validatePhone());
        assertEquals("您输入的手机号格式错误!", ShadowToast.getTextOfLatestToast());
        login.passwordInput.setText("12345678");
        // A password of digits only breaks the digits-and-letters rule.
        assertFalse(login.isPasswordValid());
        assertEquals("密码必须为数字和字母组合！", ShadowToast.getTextOfLatestToast());

        login.phoneInput.setText("13800000001");
        // A valid format with the wrong password reaches the backend, which rejects it: the screen
        // stays open and no token is kept.
        login.passwordInput.setText("lily54321");
        login.loginButton.performClick();
        assertTrue(TestApp.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertEquals("", User.getToken());
    }

    @Test
    public void guestLoginRegistersThisDeviceOnceAndOpensMain() throws Exception {
        LoginActivity login = TestApp.start(LoginActivity.class, new Intent());
        login.findViewById(R.id.guestLoginText).performClick();

        assertTrue(TestApp.await(login::isFinishing));
        assertEquals(MainActivity.class.getName(), opened(login));
        String guest = User.getInstance().getUsername();
        // A guest name is longer than the 11 digits of a phone number.
        assertTrue("a guest's name is longer than a phone number: " + guest, guest.length() > 11);
        JsonObject user = backend.store().userOfToken(User.getToken());
        assertEquals(guest, user.get("username").getAsString());
        assertTrue(user.get("tourist").getAsBoolean());

        // The same device comes back to the same guest; a guest sent to log in is not offered it.
        LoginActivity again = TestApp.start(LoginActivity.class, new Intent().putExtra("isTourists", true));
        assertFalse(again.findViewById(R.id.guestLoginText).isShown());
        login = TestApp.start(LoginActivity.class, new Intent());
        // A second guest login from the same device has to return the same user id, not a new
        // guest.
        login.findViewById(R.id.guestLoginText).performClick();
        assertTrue(TestApp.await(login::isFinishing));
        assertEquals(user.get("id"), backend.store().userOfToken(User.getToken()).get("id"));
    }

    @Test
    public void smsCodeLoginOpensMainWithTheCodeSent() throws Exception {
        SMSCodeLoginActivity sms = TestApp.start(SMSCodeLoginActivity.class, new Intent());
        sms.input_phone.setText("13800000002");
        sms.welcome_login.performClick();
        // Logging in without a code stops at this toast.
        assertTrue(TestApp.await(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast())));

        sms.obtain_code.performClick();
        // The button text turns into a countdown ending in "s" once the code request succeeds.
        assertTrue(TestApp.await(() -> sms.obtain_code.getText().toString().endsWith("s")));
        String code = backend.store().smsCode("13800000002");
        // Picks a wrong code that surely differs: if the issued code is 111111 it types 222222,
        // otherwise 111111.
        sms.input_code.setText(code.equals("111111") ? "222222" : "111111");
        // Time passes after the text change so work it posted has run before the click.
        TestApp.settle(600);
        sms.welcome_login.performClick();
        assertTrue(TestApp.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        sms.input_code.setText(code);
        TestApp.settle(600);
        sms.welcome_login.performClick();
        assertTrue(TestApp.await(sms::isFinishing));
        assertEquals(MainActivity.class.getName(), opened(sms));
        assertEquals(2, backend.store().userOfToken(User.getToken()).get("id").getAsInt());
        assertEquals("13800000002", User.getInstance().getUsername());
        assertNull("the code is used up", backend.store().smsCode("13800000002"));
    }
}
