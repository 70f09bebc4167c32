/*
 * Tests the public-class sign-up form for a guest, a logged-in member and bad input, checking both
 * the screen and the Backend store. setUp gives User the store's sign key, so the app's signed
 * requests match what the store checks. open() passes createSource APP_HOME, which the stored
 * sign-up must carry. The guest flow runs in order: the push registration broadcast, the code
 * request, the code read back from the store, the submit, and only after the dialog's positive
 * button the push registration and the start of MainActivity.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;
import com.obdera.lilyenglish.jpush.JPUSHReceiver;

import model.Bean.User;

import view.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import start.TestApp;

/** Public-class sign-up: a guest gets a code, signs up, is logged in and registered for pushes. */
@RunWith(RobolectricTestRunner.class)
public class ReservationPublicClassTest {
    private static final String PHONE = "13800000009";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        User.getInstance().setSecretKey(backend.store().signKey());
    }

    private ReservationPublicClassActivity open() {
        return TestApp.start(ReservationPublicClassActivity.class, new Intent().putExtra("createSource", "APP_HOME"));
    }

    @Test
    public void guestSignsUpAndIsLoggedIn() throws Exception {
        User.getInstance().setUsername("tourist5f3a9c2d41b7");
        // An empty token means the userOfToken check at the end can only pass with a token issued
        // by the sign-up.
        User.setToken("", 0);
        // The push service has registered the device (its broadcast reaches the app's receiver).
        new JPUSHReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "jpush-0042"));
        ReservationPublicClassActivity form = open();
        form.nameTxt.setText("小刚");
        form.phoneTxt.setText(PHONE);
        form.birthdayTxt.setText("2017-3-8");
        form.obtainCodeAction.performClick();
        // The code is read from the store, not typed by hand, so the test waits until the store
        // holds one for this number.
        assertTrue(TestApp.await(() -> backend.store().smsCode(PHONE) != null));
        // After a code is sent the button must turn disabled; the await fails the test if it stays
        // enabled.
        assertTrue(TestApp.await(() -> !form.obtainCodeAction.isEnabled()));

        form.codeTxt.setText(backend.store().smsCode(PHONE));
        form.submitBtn.performClick();
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog));
        JsonObject user = backend.store().user(PHONE);
        assertEquals("小刚", user.get("babyname").getAsString());
        // Index 0 is this test's sign-up; its createSource comes from the extra set in open().
        assertEquals("APP_HOME", backend.store().list("openClassSignups").get(0).getAsJsonObject().get("createSource").getAsString());

        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // The push registration is only sent after the dialog's button, so the test polls the list
        // rather than reading it at once.
        assertTrue(TestApp.await(() -> !backend.store().list("pushRegistrations").isEmpty()));
        JsonObject push = backend.store().list("pushRegistrations").get(0).getAsJsonObject();
        assertEquals(PHONE, push.get("username").getAsString());
        assertEquals("jpush-0042", push.get("pushId").getAsString());
        // The token User now holds must resolve to the very record the sign-up created.
        assertEquals(user, backend.store().userOfToken(User.getToken()));
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberSignsUpWithTheirOwnDetails() throws Exception {
        // For a logged-in member the form fills the phone itself, and name and birthday come from
        // User, so submit needs no code request or typing.
        TestApp.login("13800000001");
        User.getInstance().setName("小明");
        User.getInstance().setBabybirthday("2016-5-20");
        ReservationPublicClassActivity form = open();
        assertEquals("13800000001", form.phoneTxt.getText().toString());
        form.submitBtn.performClick();
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog));
        // reservedBy is a JSON array of ids; OR-ing a match for id 1 makes order and duplicates
        // irrelevant.
        boolean reserved = false;
        for (JsonElement id : backend.store().data.getAsJsonObject("openClass").getAsJsonArray("reservedBy")) {
            reserved |= id.getAsInt() == 1;
        }
        assertTrue(reserved);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formIsCheckedBeforeSending() throws Exception {
        User.getInstance().setUsername("tourist5f3a9c2d41b7");
        ReservationPublicClassActivity form = open();
        // This number fails the phone format check, and the code button only shows a toast.
        form.phoneTxt.setText("12800000000");
        form.obtainCodeAction.performClick();
        assertEquals("您输入的手机号格式错误!", ShadowToast.getTextOfLatestToast());
        // An existing member's number is answered with a MessageDialog whose title sits in
        // dialog_title.
        form.phoneTxt.setText("13800000001");
        form.obtainCodeAction.performClick();
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog));
        assertEquals("该账号已存在\n请进行验证码登录",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        form.phoneTxt.setText(PHONE);
        form.codeTxt.setText("123456");
        // The birthday was never filled, so submit stops at the birthday check; the last assertion
        // shows no code was ever stored for PHONE.
        form.submitBtn.performClick();
        assertEquals("您输入的宝宝生日为空! ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.store().smsCode(PHONE));
    }
}
