/*
 * Opens the main screen on the mine tab and checks a fixture user's profile, days, coins, class
 * count and invite text. It then checks that each entry row starts its screen. A guest added to
 * the store sees the experience banner instead of the share section. For the guest, the entries
 * that need an account and the link in the login hint all lead to the login screen. The open
 * helper waits until the username is shown, then settles so the other fields fill.
 */
package controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;

import backend.Backend;
import controller.LoginActivity;
import controller.achievement.LilyCoinRecordActivity;
import controller.mine.MineAboutUsActivity;
import controller.mine.MineCouponActivity;
import controller.mine.MineCourseActivity;
import controller.mine.MineCourseCalenderActivity;
import controller.mine.MineHelpActivity;
import controller.mine.MineMessageActivity;
import controller.mine.MineOrderActivity;
import controller.mine.MineSettingsActivity;
import controller.mine.MineShareActivity;
import controller.mine.MineStudentCardActivity;
import controller.nim.SessionListActivity;
import model.Utils.SPUtil;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab: profile, days and coins, the invite text or the guest's banner, its entries. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
    }

    private void open(String username) throws Exception {
        TestApp.login(username);
        // Keeps the home guide from covering the tabs.
        SPUtil.putBoolean("ShowHomeLoader", false);
        main = TestApp.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_mine).performClick();
        // The username appearing is the sign that the profile has loaded. The other fields are
        // read after the settle.
        assertTrue(TestApp.await(() -> text(R.id.mine_username).equals(username)));
        TestApp.settle(1000);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileDaysCoinsAndInviteTextAndOpensItsEntries() throws Exception {
        open("13800000001");
        assertEquals("Tom", text(R.id.mine_nickname));
        assertEquals("男", text(R.id.mine_sex));
        // Age depends on the current date, so only its form is checked: a positive number with no
        // leading zero, then 岁.
        assertTrue(text(R.id.mine_age).matches("[1-9]\\d*岁"));
        // 140 is the earned total. The coin entry below passes the balance, 120.
        assertEquals("140", text(R.id.lily_wealth));
        assertEquals("36", text(R.id.lily_days));
        assertEquals("8", text(R.id.lily_class));
        assertEquals("邀请好友入班学习,立得100Lily币!", text(R.id.mineItem_ShareToFriendReward));
        assertFalse(main.findViewById(R.id.experience_layout).isShown());

        // Pairs of view and expected screen. The avatar and the message entry open the same
        // screen.
        Object[][] entries = {
                {R.id.mine_avatar, MineMessageActivity.class}, {R.id.mine_item_message, MineMessageActivity.class},
                {R.id.mine_item_course, MineCourseActivity.class}, {R.id.mine_item_course_calender, MineCourseCalenderActivity.class},
                {R.id.mine_item_order, MineOrderActivity.class}, {R.id.mine_item_coupon, MineCouponActivity.class},
                {R.id.mine_item_student_card, MineStudentCardActivity.class}, {R.id.mine_item_help, MineHelpActivity.class},
                {R.id.mine_item_settings, MineSettingsActivity.class}, {R.id.mine_item_about_mine, MineAboutUsActivity.class},
                {R.id.mine_item_imMine, SessionListActivity.class}};
        for (Object[] entry : entries) {
            // opened gives the intent started by tapping the view.
            assertEquals(((Class<?>) entry[1]).getName(), TestApp.opened(main, main.findViewById((Integer) entry[0])).getComponent().getClassName());
        }
        Intent coins = TestApp.opened(main, main.findViewById(R.id.mine_item_LilyCoin));
        assertEquals(LilyCoinRecordActivity.class.getName(), coins.getComponent().getClassName());
        assertEquals(120, coins.getIntExtra("num", 0));
        Intent share = TestApp.opened(main, main.findViewById(R.id.mine_item_share_to_friend));
        assertEquals(MineShareActivity.class.getName(), share.getComponent().getClassName());
        // Expected true for this fixture user.
        assertTrue(share.getBooleanExtra("isBabySex", false));
    }

    @Test
    public void aGuestSeesTheExperienceBannerAndIsSentToLogin() throws Exception {
        // The guest has only a username and the tourist flag, so the profile fields fall back to
        // placeholders and zero.
        JsonObject guest = new JsonObject();
        guest.addProperty("username", "tourist1234567890");
        guest.addProperty("tourist", true);
        backend.store().add("users", guest);
        open("tourist1234567890");
        assertTrue(main.findViewById(R.id.experience_layout).isShown());
        assertFalse(main.findViewById(R.id.share_layout).isShown());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.banner)).getChildCount());
        assertEquals("昵称", text(R.id.mine_nickname));
        assertEquals("0", text(R.id.lily_wealth));
        assertEquals("登录/注册", text(R.id.noLogin_edit));

        // For a guest, these four entries each open login with isTourists set instead of their own
        // screen.
        for (int id : new int[]{R.id.mine_avatar, R.id.mine_item_order, R.id.mine_item_imMine, R.id.mine_item_student_card}) {
            Intent toLogin = TestApp.opened(main, main.findViewById(id));
            assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
            assertTrue(toLogin.getBooleanExtra("isTourists", false));
        }
        TextView info = main.findViewById(R.id.noLogin_info);
        // The hint is spanned text, and its first clickable span is the login link. Calling
        // onClick directly takes the place of a tap on that part of the text.
        ClickableSpan login = ((Spanned) info.getText()).getSpans(0, info.length(), ClickableSpan.class)[0];
        login.onClick(info);
        // The span was clicked directly rather than through opened, so the started intent is read
        // from the shadow.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
