/*
 * Checks the change-password screen two ways: end to end from settings, and against each input
 * rule, with the backend's stored user record as the source of truth for the password. setUp signs
 * in and sets the User singleton's password to the one the cases treat as correct. fill opens a
 * fresh screen for each case, types the three fields and submits.
 */
package controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obdera.lilyenglish.R;

import controller.LoginActivity;

import model.Bean.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import start.TestApp;

/** Password change from settings, then login again; the rules checked before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class MineModifyPasswordTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
        User.getInstance().setPassword("lily12345");
    }

    private MineModifyPasswordActivity fill(String old, String next, String again) {
        MineModifyPasswordActivity screen = TestApp.start(MineModifyPasswordActivity.class, new Intent());
        ((TextView) screen.findViewById(R.id.change_old_password)).setText(old);
        ((TextView) screen.findViewById(R.id.change_new_password)).setText(next);
        ((TextView) screen.findViewById(R.id.change_password_again)).setText(again);
        screen.findViewById(R.id.btn_right).performClick();
        return screen;
    }

    private String storedPassword() {
        return backend.store().user("13800000001").get("password").getAsString();
    }

    @Test
    public void changedPasswordSendsUserToLogin() throws Exception {
        MineSettingsActivity settings = TestApp.start(MineSettingsActivity.class, new Intent());
        settings.findViewById(R.id.ll_account).performClick();
        MineModifyPasswordActivity screen = (MineModifyPasswordActivity) TestApp.next(settings);
        ((TextView) screen.findViewById(R.id.change_old_password)).setText("lily12345");
        ((TextView) screen.findViewById(R.id.change_new_password)).setText("newpass2024");
        ((TextView) screen.findViewById(R.id.change_password_again)).setText("newpass2024");
        screen.findViewById(R.id.btn_right).performClick();

        // On success the screen must finish and the new password must be stored on the server. The
        // login screen is then started with FLAG_ACTIVITY_CLEAR_TASK, so back cannot return to the
        // signed-in screens.
        assertTrue(TestApp.await(screen::isFinishing));
        assertEquals("newpass2024", storedPassword());
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void passwordRulesAreCheckedFirst() throws Exception {
        // Each row holds the old password, the new one, the repeat and the expected toast. In
        // order the rows cover a wrong old password, a mismatched repeat, and a new password equal
        // to the old. Then come a six-character password under the eight-character minimum, and
        // letters only and digits only, which both fail the letter-and-digit rule.
        String[][] cases = {
                {"lily00000", "newpass2024", "newpass2024", "旧密码不正确"},
                {"lily12345", "newpass2024", "newpass2025", "两次输入的新密码不同"},
                {"lily12345", "lily12345", "lily12345", "新密码与旧密码不能相同"},
                {"lily12345", "abc123", "abc123", "输入的密码不能少于8位"},
                {"lily12345", "abcdefghij", "abcdefghij", "密码必须为数字和字母组合"},
                {"lily12345", "1234567890", "1234567890", "密码必须为数字和字母组合"},
        };
        for (String[] c : cases) {
            MineModifyPasswordActivity screen = fill(c[0], c[1], c[2]);
            // The toast is read after a short settle so queued UI work has run, and a rejected
            // case must leave the screen open.
            TestApp.settle(300);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertTrue(!screen.isFinishing());
        }
        // No case may reach the server, so the stored password is still the original after all
        // six.
        assertEquals("lily12345", storedPassword());
    }
}
