/*
 * Drives the main screen under Robolectric against a backend that TestApp.prepare builds fresh for
 * every test, with a user logged in through TestApp before MainActivity starts. Each test clicks
 * the real views and reads what the activity launched from its shadow's queue of started intents.
 * Background replies are waited for with TestApp.await, which polls a condition, or with
 * TestApp.settle, which lets a fixed time pass. The red-dot check changes the backend's store
 * directly and then starts a second MainActivity, so the notice request runs again against the new
 * data.
 */
package com.obdera.lilyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import java.security.Permission;

import backend.Backend;
import controller.LoginActivity;
import controller.home.EasyLiaoActivity;
import controller.mine.MineInformationActivity;
import model.Bean.User;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its tabs, guide, message icon and red dot, the guest banner, back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Replaced in setUp before every test, so store changes such as the read notice never carry
     * into another test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
    }

    /**
     * Pops one intent from the activity's started queue, so two calls in a row see two different
     * launches; returns null when nothing was started, so a wrong flow fails the assertEquals
     * instead of throwing.
     */
    private static String started(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchBothWaysAndTheGuideAndIconsWork() throws Exception {
        TestApp.login("13800000001");
        MainActivity main = TestApp.start(MainActivity.class, new Intent());

        // First run: the guide's two pictures of step 0; "next" leaves it on the last one.
        View guide = main.findViewById(R.id.root_view_home_loader);
        ViewPager pictures = guide.findViewById(R.id.home_novice_guidance_vp);
        // The guide and its pager adapter appear only after asynchronous work, so the test polls
        // until both are there.
        assertTrue(TestApp.await(() -> guide.isShown() && pictures.getAdapter() != null));
        assertEquals(2, pictures.getAdapter().getCount());
        // With two pictures, the first click moves to the second and the click on the last one
        // closes the guide.
        guide.findViewById(R.id.home_novice_guidance_next).performClick();
        guide.findViewById(R.id.home_novice_guidance_next).performClick();
        assertFalse(guide.isShown());

        // Buttons and pager are linked both ways: rb_mine selects page 2, setting page 1 checks
        // rb_train, and rb_live selects page 0.
        main.findViewById(R.id.rb_mine).performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        main.viewPager.setCurrentItem(1);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_train)).isChecked());
        main.findViewById(R.id.rb_live).performClick();
        assertEquals(0, main.viewPager.getCurrentItem());

        // An unread notice puts the red dot on "mine"; the message icon opens the notices.
        assertTrue(TestApp.await(() -> main.findViewById(R.id.rb_mine_icon).isShown()));
        // This user is a regular account, so the guest banner stays hidden.
        assertFalse(main.findViewById(R.id.guest_banner_view).isShown());
        main.findViewById(R.id.rb_train_icon).performClick();
        assertEquals(MineInformationActivity.class.getName(), started(main));
        main.findViewById(R.id.rb_higher).performClick();
        assertEquals(EasyLiaoActivity.class.getName(), started(main));

        // Once every notice is read, the dot stays off.
        backend.store().find("circulars", "id", 1).getAsJsonArray("readBy").add(1);
        MainActivity again = TestApp.start(MainActivity.class, new Intent());
        // A full second lets the new screen's notice request return, so a hidden dot means the
        // check ran and found nothing unread.
        TestApp.settle(1000);
        assertFalse(again.findViewById(R.id.rb_mine_icon).isShown());
    }

    @Test
    public void aGuestSeesTheBannerThatLeadsToLogin() throws Exception {
        JsonObject guest = new JsonObject();
        guest.addProperty("username", "tourist1234567890");
        guest.addProperty("tourist", true);
        // The tourist record must be in the store before login so that TestApp.login signs in as
        // this guest.
        backend.store().add("users", guest);
        TestApp.login("tourist1234567890");
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        assertTrue(main.findViewById(R.id.guest_banner_view).isShown());

        main.findViewById(R.id.rb_train_icon).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // For a guest, the message icon leads to login instead, and the isTourists extra tells the
        // login screen why it was opened.
        assertTrue(toLogin.getBooleanExtra("isTourists", false));

        main.findViewById(R.id.guest_banner_login).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
        // Logging in from the banner clears the guest session first: both username and token are
        // empty.
        assertEquals("", User.getInstance().getUsername());
        assertEquals("", User.getToken());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        TestApp.login("13800000001");
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed (returns true), shows the hint toast and leaves the
        // activity running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Other keys are not consumed, and this press does not reset the pending exit, as the
        // second back press below still exits.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // The second press ends the process: the exit is stopped here and the finish seen.
        SecurityManager before = System.getSecurityManager();
        // Every permission check is allowed except exit, which throws, so System.exit becomes an
        // exception this test can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second back press exits");
        } catch (SecurityException expected) {
            // The process would have ended with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // finish was called before the exit, so the activity is already finishing.
        assertTrue(main.isFinishing());
    }
}
