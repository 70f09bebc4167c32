/*
 * Covers CourseDetailsActivity against the in-process Backend. setUp seeds the backend and copies
 * the store's sign key onto User, so the app and the backend share one key. open builds the intent
 * the course list sends, and lessonsOf and the inline record count derive expected numbers from
 * the store rather than fixing them. The tests walk through showing the page, an unknown course,
 * enrolling in a free course, and ordering a chosen class of a paid course. Each is judged by its
 * views, by the intents it starts and by the records written to the store.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import backend.Backend;
import model.Bean.User;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The course details page: the page, its preview video, free enrolment, the class picker, consulting. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {
    /**
     * This is the backend returned by prepare, kept for its store, whose lists and finds supply
     * the expected values.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        User.getInstance().setSecretKey(backend.store().signKey());
    }

    private static CourseDetailsActivity open(int courseId) {
        // proSource carries the same string the course list puts there when it opens this page.
        return TestApp.start(CourseDetailsActivity.class,
                new Intent().putExtra("id", courseId).putExtra("proSource", "CourseListActivity.class"));
    }

    /**
     * Counts the seeded lessons of one course; for example, three lessons with courseId 1 give 3,
     * and the page must then read "共3课时".
     */
    private int lessonsOf(int courseId) {
        int n = 0;
        for (com.google.gson.JsonElement l : backend.store().list("lessons")) {
            // The conditional adds 1 for a match and 0 otherwise, so every lesson row is visited
            // once.
            n += l.getAsJsonObject().get("courseId").getAsInt() == courseId ? 1 : 0;
        }
        return n;
    }

    private static String text(CourseDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** What the page shows; the cover plays the CC preview; consulting opens the web chat. */
    @Test
    public void detailsPagePlaysThePreviewAndConsults() throws Exception {
        TestApp.login("13800000001");
        CourseDetailsActivity details = open(1);
        // courseData is filled when the page's request returns, so every view check waits for it
        // first.
        assertTrue(TestApp.await(() -> details.courseData != null));
        assertEquals("自然拼读 L1", text(details, R.id.name));
        assertEquals("1980.0", text(details, R.id.swiped_price));
        assertEquals("2580.0", text(details, R.id.price));
        assertEquals("共" + lessonsOf(1) + "课时", text(details, R.id.course_details_unit_count));
        int records = 0;
        for (com.google.gson.JsonElement r : backend.store().list("courseRecords")) {
            records += r.getAsJsonObject().get("courseId").getAsInt() == 1 ? 1 : 0;
        }
        // The shown count is 320 plus the course's records; for example, two records for course 1
        // give "已有322人通关", so a changed seed moves the expectation with it.
        assertEquals("已有" + (320 + records) + "人通关", text(details, R.id.course_details_pass_count));
        assertEquals("选班报名", text(details, R.id.free_trial));

        // A click on the cover starts the preview: the controls appear, the player runs and the
        // cover is hidden.
        details.coverImage.performClick();
        assertTrue(TestApp.await(() -> details.findViewById(R.id.ll_player_controls).getVisibility() == View.VISIBLE));
        assertTrue(details.player.isPlaying());
        assertEquals(View.GONE, details.coverImage.getVisibility());
        // The start/pause button toggles, so one click after playback started pauses it.
        details.findViewById(R.id.player_start_pause).performClick();
        assertFalse(details.player.isPlaying());

        details.findViewById(R.id.consult).performClick();
        // TestApp.next gives the activity the details page started, here the chat screen holding
        // the web view.
        EasyLiaoActivity chat = (EasyLiaoActivity) TestApp.next(details);
        ShadowWebView web = shadowOf(chat.easyliaoContent);
        assertEquals("https://live.easyliao.com/live/chat.do?c=YOUR_COMPANY_ID&g=YOUR_GROUP_ID_1", web.getLastLoadedUrl());
    }

    /** No such course: nothing to enrol in. */
    @Test
    public void unknownCourseHidesTheEnrolButton() throws Exception {
        // No seed has course 99, and nothing becomes ready to await, so the test settles for a
        // fixed time and then expects the button to be hidden.
        CourseDetailsActivity details = open(99);
        TestApp.settle(1500);
        assertEquals(View.GONE, details.freeTrialButton.getVisibility());
    }

    /** "报名学习" on the free course: an order, the course record, and its first lesson opens. */
    @Test
    public void freeCourseEnrolOpensItsFirstLesson() throws Exception {
        JsonObject user = TestApp.login("13800000002");
        CourseDetailsActivity details = open(3);
        // The label chooses the flow: "报名学习" enrols at once, while "选班报名" opens the class picker
        // instead.
        assertTrue(TestApp.await(() -> "报名学习".equals(text(details, R.id.free_trial))));
        details.freeTrialButton.performClick();

        // The enrolment requests finish asynchronously; the lesson screen is only started after
        // them.
        assertTrue(TestApp.await(() -> shadowOf(details).peekNextStartedActivity() != null));
        Intent lesson = shadowOf(details).getNextStartedActivity();
        assertEquals(LessonDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        // The logged-in user has id 2, so this finds the course record the enrolment just wrote.
        JsonObject record = backend.store().find("courseRecords", "userId", 2);
        assertEquals(3, record.get("courseId").getAsInt());
        assertEquals("体验班", record.get("className").getAsString());
        JsonObject lessonRecord = backend.store().find("lessonRecords", "courseRecordId", record.get("id").getAsInt());
        // The lesson record points at lesson 301 with status 1, and the intent below carries the
        // same ids.
        assertEquals(301, lessonRecord.get("lessonId").getAsInt());
        assertEquals(1, lessonRecord.get("status").getAsInt());
        assertEquals(3, lesson.getIntExtra("Type", 0));
        assertEquals(3, lesson.getIntExtra("courseID", 0));
        assertEquals(301, lesson.getIntExtra("lessonID", 0));
        assertEquals(lessonRecord.get("id").getAsInt(), lesson.getIntExtra("lessonRecordID", 0));
        assertEquals(record.get("id").getAsInt(), lesson.getIntExtra("courseRecordID", 0));
        assertEquals("体验班", lesson.getStringExtra("className"));
        // The details page finishes itself once it has handed over to the lesson.
        assertTrue(details.isFinishing());
    }

    /** The paid course's picker: the class rolled to (past a nameless one) is the one ordered. */
    @Test
    public void classPickerOrdersTheChosenClass() throws Exception {
        TestApp.login("13800000001");
        CourseDetailsActivity details = open(4);
        assertTrue(TestApp.await(() -> "选班报名".equals(text(details, R.id.free_trial))));
        details.freeTrialButton.performClick();
        // classList is filled when the picker's data arrives after the click.
        assertTrue(TestApp.await(() -> details.classList != null));
        // Classes 15 (no name, left out), 14 and 13, newest first; 14 is chosen until the user rolls.
        assertEquals(2, details.classList.size());
        // The classId comes preset to the first listed class before any roll.
        assertEquals(14, details.classId);
        assertEquals("线上课程学习", details.popupTitleText.getText().toString());
        assertEquals("20", details.popupClassText.getText().toString());

        // A tap one row below the centre rolls "周六C班" (class 13) into it.
        View wheel = details.classLoopView;
        assertTrue(TestApp.await(() -> wheel.getHeight() > 0));
        // Five rows share the wheel's height, so the tap lands one row below centre; for example,
        // a 500 px wheel is tapped at 350.
        tap(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f + wheel.getHeight() / 5f);
        assertTrue(TestApp.await(() -> details.classId == 13));
        assertEquals("班级地址：人民路校区", details.popupTitleText.getText().toString());
        assertEquals("2", details.popupClassText.getText().toString());

        // The yes button belongs to the popup's own view tree, which is reached through the
        // wheel's root view rather than through the activity.
        wheel.getRootView().findViewById(R.id.yes).performClick();
        Intent order = shadowOf(details).getNextStartedActivity();
        assertNotNull(order);
        assertEquals(LessonOrdersActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(4, order.getIntExtra("courseId", 0));
        assertEquals(13, order.getIntExtra("classId", 0));
    }

    /**
     * Sends down and up at one point 50 ms apart, well inside the long-press timeout, so the wheel
     * reads a tap and not a drag.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
