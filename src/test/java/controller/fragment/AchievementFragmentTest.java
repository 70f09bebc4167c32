/*
 * Opens the main screen on the achievement tab for a fixture user. It checks the statistics row,
 * the course progress cards, the coin balance and the certificate, then which screen and extras
 * each tap starts. The open helper logs in, turns off the home guide and switches tabs. It then
 * waits for either the loaded balance or the empty-course tip and settles for late layout. A
 * second test covers a user without courses, who gets zeros and the adviser button.
 */
package controller.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;

import controller.achievement.AchievementLearnRecord2Activity;
import controller.achievement.LilyCoinRecordActivity;
import controller.home.EasyLiaoActivity;
import controller.home.LessonListActivity;
import controller.mine.MineCourseCalenderActivity;
import model.Utils.SPUtil;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The achievement tab: statistics, course progress, coin balance and certificates. */
@RunWith(RobolectricTestRunner.class)
public class AchievementFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestApp.prepare();
    }

    private void open(String username) throws Exception {
        TestApp.login(username);
        // Keeps the guide from showing on start. The first test expects it only after the
        // certificate button is tapped.
        SPUtil.putBoolean("ShowHomeLoader", false);
        main = TestApp.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_train).performClick();
        // && binds before ||, so either condition ends the wait: a user with courses gets the
        // balance text and a certificate title, and one without gets the empty tip alone.
        assertTrue(TestApp.await(() -> main.findViewById(R.id.tv_balance_coin) != null
                && text(R.id.tv_balance_coin).startsWith("当前余额") && main.findViewById(R.id.tv_title) != null
                || main.findViewById(R.id.empty_btn_tip) != null));
        // Gives views filled after the wait condition, such as the course list, time to lay out.
        TestApp.settle(500);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView with exactly this text. Any TextView ends its branch, and
     * a leaf that is neither TextView nor ViewGroup returns false. The loop condition doubles as
     * the ViewGroup check.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equals(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsStatisticsCoursesCoinsAndCertificates() throws Exception {
        open("13800000001");
        String[] shown = {text(R.id.tv_lily_date_count), text(R.id.tv_lesson_count), text(R.id.tv_star_count),
                text(R.id.tv_watch_video_count), text(R.id.tv_evaluation_count), text(R.id.tv_line_coin), text(R.id.tv_balance_coin)};
        // Comparing the joined array reports every field at once when one differs.
        assertEquals("[36, 8, 20, 15, 12, 140, 当前余额120币]", java.util.Arrays.toString(shown));
        RecyclerView courses = main.findViewById(R.id.rv_course_progress);
        assertEquals(3, courses.getAdapter().getItemCount());
        // Item 1 is the course in progress; item 2, checked below, is finished.
        View learning = courses.getChildAt(1);
        assertEquals("自然拼读 L1", ((TextView) learning.findViewById(R.id.our_course_progress_name)).getText().toString());
        assertEquals("/共24课时", ((TextView) learning.findViewById(R.id.our_course_progress_total)).getText().toString());
        assertEquals("英语启蒙 L0 通关证书", text(R.id.tv_title));
        assertEquals("奖励Maple币：30枚", text(R.id.tv_payBill));

        Intent coins = TestApp.opened(main, main.findViewById(R.id.ll_coins_record));
        assertEquals(LilyCoinRecordActivity.class.getName(), coins.getComponent().getClassName());
        // num carries the balance of 120, not the earned 140 shown in the row above.
        assertEquals(120, coins.getIntExtra("num", 0));
        assertEquals(MineCourseCalenderActivity.class.getName(), TestApp.opened(main, main.findViewById(R.id.ll_lesson_record)).getComponent().getClassName());
        Intent lessons = TestApp.opened(main, learning.findViewById(R.id.our_course_progress_learn));
        assertEquals(LessonListActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals(1, lessons.getIntExtra("id", 0));
        Intent record = TestApp.opened(main, learning.findViewById(R.id.our_course_progress_revise));
        assertEquals(AchievementLearnRecord2Activity.class.getName(), record.getComponent().getClassName());
        assertEquals(1, record.getIntExtra("courseRecordID", 0));
        // Item 2 may be off screen. Scrolling and settling makes its view holder exist before the
        // lookup.
        courses.scrollToPosition(2);
        TestApp.settle(200);
        assertFalse("a finished course has no start button",
                courses.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.our_course_progress_learn).isShown());

        // The certificate page's button brings up the last guide (step 9: one picture).
        main.findViewById(R.id.iv_course_progress_back).performClick();
        View guide = main.findViewById(R.id.root_view_home_loader);
        ViewPager pictures = guide.findViewById(R.id.home_novice_guidance_vp);
        assertTrue(TestApp.await(() -> guide.isShown() && pictures.getAdapter() != null));
        assertEquals(1, pictures.getAdapter().getCount());
    }

    @Test
    public void aUserWithoutCoursesGetsZerosAndTheAdviserButton() throws Exception {
        open("13800000002");
        assertEquals("还没有给宝贝购课，没有学习记录噢～", text(R.id.empty_btn_tip));
        // The statistics arrive after the empty tip that ended the wait, so the day count is
        // awaited separately.
        assertTrue(TestApp.await(() -> "3".equals(text(R.id.tv_lily_date_count))));
        assertEquals("0", text(R.id.tv_line_coin));
        assertEquals("当前余额0币", text(R.id.tv_balance_coin));
        assertEquals(EasyLiaoActivity.class.getName(), TestApp.opened(main, main.findViewById(R.id.btn_course_empty)).getComponent().getClassName());
        RecyclerView certificates = main.findViewById(R.id.recycler_view);
        assertTrue(TestApp.await(() -> certificates.getAdapter() != null));
        // The empty text may sit in a nested view, so the recursive search is used.
        assertTrue(TestApp.await(() -> shows(certificates, "暂无通关证书")));
    }
}
