/*
 * Starts the main screen from the prepared store and checks the home tab. That covers the
 * greeting, carousel, ad banner, open-class card, unpaid-order card, course grid and the tip
 * dialogs. The open helper waits for the greeting and for children in both the grid and the
 * carousel, then settles so later dialogs are shown. tipTitles lists the dialogs shown so far, in
 * order, keeping those built from the tip layout. Tests edit the store before open to reach other
 * cases: no order, a learned reminder, a reserved class, a guest.
 */
package controller.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import controller.LoginActivity;
import controller.home.CourseDetailsActivity;
import controller.home.CourseListActivity;
import controller.home.HomeWebViewActivity;
import controller.home.LessonListActivity;
import controller.home.LessonPayOptionsActivity;
import controller.home.LilySayActivity;
import controller.home.MyCourseActivity;
import controller.home.New_LilySayActivity;
import controller.home.ReservationPublicClassActivity;
import controller.mine.MineMessageActivity;
import controller.nim.SessionListActivity;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home tab as the main screen shows it, filled from the replacement's store. */
@RunWith(RobolectricTestRunner.class)
public class Home2FragmentTest {
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
    }

    private MainActivity open(String username) throws Exception {
        TestApp.login(username);
        main = TestApp.start(MainActivity.class, new Intent());
        // Both users and guests get a greeting beginning with Hi, so the same wait serves every
        // test.
        assertTrue(TestApp.await(() -> text(R.id.home_name).startsWith("Hi")
                && group(R.id.home_fine_class_grid).getChildCount() > 0 && group(R.id.home_banner_course).getChildCount() > 0));
        // The tip dialogs follow the first load, so a further second lets them appear.
        TestApp.settle(1000);
        return main;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private ViewGroup group(int id) {
        return main.findViewById(id);
    }

    /**
     * Robolectric's ShadowDialog records each dialog shown in the test, so the titles come out in
     * the order the tips appeared.
     */
    private static List<String> tipTitles() {
        List<String> titles = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs built from the tip layout have a title view; any other dialog is
            // skipped.
            if (d.findViewById(R.id.home_tip_title) != null) {
                titles.add(((TextView) d.findViewById(R.id.home_tip_title)).getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void showsTheUserCarouselAdOpenClassOrdersCoursesAndTips() throws Exception {
        open("13800000001");
        assertEquals("Hi Tom", text(R.id.home_name));
        assertEquals(2, group(R.id.home_banner_course).getChildCount());
        assertTrue(main.findViewById(R.id.home_ad_cl).isShown());
        assertEquals(2, group(R.id.home_ad_banner).getChildCount());
        assertEquals("自然拼读入门", text(R.id.public_class_title));
        assertEquals("126", text(R.id.public_class_count));
        assertTrue(main.findViewById(R.id.home_order_constraint).isShown());
        assertEquals("报名课程：英语进阶 L2", text(R.id.home_order_course_name));
        ViewGroup grid = group(R.id.home_fine_class_grid);
        assertEquals(3, grid.getChildCount());
        // The grid is ordered by course level, L0 through L2.
        String[] byLevel = {"英语启蒙 L0", "自然拼读 L1", "英语进阶 L2"};
        for (int i = 0; i < 3; i++) {
            assertEquals(byLevel[i], ((TextView) grid.getChildAt(i).findViewById(R.id.list_item_excellent_course_title)).getText().toString());
        }
        // The pay reminder (the user loads twice: the second load goes on to the lesson reminder).
        assertEquals("[缴费提醒, 学习提醒]", tipTitles().toString());
        // The lesson reminder was shown last, so it is the latest dialog.
        TextView greeting = ShadowDialog.getLatestDialog().findViewById(R.id.home_tip_greeting);
        // contains checks the lesson count and deadline without depending on the rest of the
        // greeting.
        assertTrue(greeting.getText().toString().contains("您有1个课时需要在2030-12-31前学完"));
    }

    @Test
    public void itsTapsOpenTheScreensTheyName() throws Exception {
        open("13800000001");
        // The latest dialog is the lesson reminder, shown after the pay reminder.
        Dialog lessonTip = ShadowDialog.getLatestDialog();
        Intent toLessons = TestApp.opened(main, lessonTip.findViewById(R.id.home_tip_confirm));
        assertEquals(LessonListActivity.class.getName(), toLessons.getComponent().getClassName());
        assertEquals(1, toLessons.getIntExtra("id", 0));
        // Confirming both opens the lesson list and dismisses the tip.
        assertFalse(lessonTip.isShowing());

        ViewGroup grid = group(R.id.home_fine_class_grid);
        // Child 0 is the finished L0 course, which opens course details for id 2. Child 1 is in
        // progress and opens its lessons, id 1.
        Intent finished = TestApp.opened(main, grid.getChildAt(0).findViewById(R.id.list_item_excellent_course_container));
        assertEquals(CourseDetailsActivity.class.getName(), finished.getComponent().getClassName());
        assertEquals(2, finished.getIntExtra("id", 0));
        Intent learning = TestApp.opened(main, grid.getChildAt(1).findViewById(R.id.list_item_excellent_course_container));
        assertEquals(LessonListActivity.class.getName(), learning.getComponent().getClassName());
        assertEquals(1, learning.getIntExtra("id", 0));

        Intent carousel = TestApp.opened(main, group(R.id.home_banner_course).getChildAt(0));
        assertEquals(HomeWebViewActivity.class.getName(), carousel.getComponent().getClassName());
        // The link travels in the pageTitle extra.
        assertEquals("https://service.app.example/activity/1.html", carousel.getStringExtra("pageTitle"));
        // Ad page 1 is a free course and opens details for id 3.
        Intent freeCourse = TestApp.opened(main, group(R.id.home_ad_banner).getChildAt(1));
        assertEquals(CourseDetailsActivity.class.getName(), freeCourse.getComponent().getClassName());
        assertEquals(3, freeCourse.getIntExtra("id", 0));
        Intent reserve = TestApp.opened(main, main.findViewById(R.id.public_class_reserve));
        assertEquals(ReservationPublicClassActivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals("APP_HOME", reserve.getStringExtra("createSource"));
        Intent pay = TestApp.opened(main, main.findViewById(R.id.home_order_image));
        assertEquals(LessonPayOptionsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("orderId", 0));
        Intent more = TestApp.opened(main, main.findViewById(R.id.home_fine_class_more_2));
        assertEquals("精品课程", more.getStringExtra("title"));

        Object[][] entries = {
                {R.id.home_avatar, MineMessageActivity.class}, {R.id.home_mine_course, MyCourseActivity.class},
                {R.id.home_lily_say, New_LilySayActivity.class}, {R.id.home_product_instructions, LilySayActivity.class},
                {R.id.home_fine_class_ll, CourseListActivity.class}, {R.id.home_team_tv, SessionListActivity.class}};
        for (Object[] entry : entries) {
            Intent next = TestApp.opened(main, main.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void withoutOrdersTheOfflineLessonTipComesAndAReservedCardHides() throws Exception {
        // Dropping the first order hides the order card and removes the pay reminder. Marking the
        // reminder learned makes the lesson tip turn to the offline class. Adding 1 to reservedBy
        // marks the open class as reserved, which hides its card.
        backend.store().list("orders").remove(0);
        backend.store().find("lessonReminders", "id", 1).addProperty("learned", true);
        backend.store().data.getAsJsonObject("openClass").getAsJsonArray("reservedBy").add(1);
        open("13800000001");
        assertFalse(main.findViewById(R.id.home_order_constraint).isShown());
        assertFalse(main.findViewById(R.id.public_class_layout).isShown());
        assertEquals("[学习提醒]", tipTitles().toString());
        Dialog tip = ShadowDialog.getLatestDialog();
        // The offline tip names the branch, the classroom and the time of the coming class.
        assertEquals("人民路分校", ((TextView) tip.findViewById(R.id.dialog_item_title)).getText().toString());
        assertEquals("上课教室: 301", ((TextView) tip.findViewById(R.id.dialog_item_classroom)).getText().toString());
        assertEquals("上课时间: 2031-01-01 10:00", ((TextView) tip.findViewById(R.id.dialog_item_time)).getText().toString());
        assertTrue(((TextView) tip.findViewById(R.id.home_tip_greeting)).getText().toString().contains("即将在2031-01-01上课"));
    }

    @Test
    public void aGuestIsGreetedPlainlyAndSentToLoginForTheClassGroup() throws Exception {
        JsonObject guest = new JsonObject();
        guest.addProperty("username", "tourist1234567890");
        guest.addProperty("tourist", true);
        backend.store().add("users", guest);
        open("tourist1234567890");
        // A guest has no nickname, so the greeting has no name.
        assertEquals("Hi~", text(R.id.home_name));
        // A guest gets no tip dialogs at all.
        assertTrue(tipTitles().isEmpty());
        Intent toLogin = TestApp.opened(main, main.findViewById(R.id.home_team_tv));
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(toLogin.getBooleanExtra("isTourists", false));
    }
}
