/*
 * Drives the course screens against the in-process backend. Each test signs a seeded user in,
 * enrols courses straight into the store through CourseRoutes, and starts a screen. It then waits
 * for the counts or lists the screen loads and checks the texts and the activity that each tap
 * starts. The store taken in setUp is used both to seed data and to check what the screens wrote
 * back.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.MainActivity;
import com.obdera.lilyenglish.R;

import backend.Backend;
import backend.CourseRoutes;
import backend.Store;
import model.Utils.SPUtil;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "我的课程": the lesson counts, the current courses list, pinning and the trial course chain. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The backend's store is kept so that tests can enrol courses and read records without
        // going through the screens.
        Backend backend = TestApp.prepare();
        store = backend.store();
    }

    /**
     * Reads a TextView's current text. The id must name a TextView, otherwise the cast throws.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** No course yet: counts of 0 and the "no course" page; then the lessons of two courses. */
    @Test
    public void countsLeadToTheCurrentCourses() throws Exception {
        // This number's user starts with no course, unlike the 13800000001 user of the other
        // tests, who already holds course 1.
        JsonObject user = TestApp.login("13800000002");
        MyCourseActivity empty = TestApp.start(MyCourseActivity.class, new Intent());
        assertTrue(TestApp.await(() -> "本学期共0课时".equals(text(empty, R.id.current_course_tv))));
        // With no course, this tap leads to InformalActivity, the no-course page.
        empty.findViewById(R.id.current_course_rl).performClick();
        assertEquals(InformalActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        // The free trial (its lesson open) and course 4, whose class begins later (lessons locked).
        CourseRoutes.enrol(store, user, store.find("courses", "id", 3), store.find("classes", "id", 31));
        CourseRoutes.enrol(store, user, store.find("courses", "id", 4), store.find("classes", "id", 13));
        // A new activity instance, so it loads the counts again after both enrolments.
        MyCourseActivity mine = TestApp.start(MyCourseActivity.class, new Intent());
        assertTrue(TestApp.await(() -> "本学期共3课时".equals(text(mine, R.id.current_course_tv))));
        // Of the three lessons, only one counts as in progress, and none is finished yet.
        assertEquals("当前1课时学习中", text(mine, R.id.calendar_tv));
        assertEquals("本学期已学完0课时", text(mine, R.id.record_tv));
        // The finished-lessons row leads to the current courses list.
        mine.findViewById(R.id.record_rl).performClick();
        assertEquals(CurrentCourseActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    /** In the current courses: pinning one to the home page, and the trial course opening its lesson. */
    @Test
    public void pinAndOpenTheTrialCourse() throws Exception {
        JsonObject user = TestApp.login("13800000001");
        // The returned object is the new course record. Its id later ties the lesson record and
        // the intent extras together.
        JsonObject trial = CourseRoutes.enrol(store, user, store.find("courses", "id", 3), store.find("classes", "id", 31));
        CurrentCourseActivity current = TestApp.start(CurrentCourseActivity.class, new Intent());
        ListView list = current.findViewById(R.id.course_record_list);
        // This user already holds course 1, so enrolling the trial gives two rows.
        assertTrue(TestApp.await(() -> list.getCount() == 2));
        // Newest first: the trial, then course 1.
        View trialRow = list.getAdapter().getView(0, null, list);
        View courseRow = list.getAdapter().getView(1, null, list);
        assertEquals("免费体验课", ((TextView) trialRow.findViewById(R.id.course_record_name)).getText().toString());
        assertEquals("自然拼读 L1", ((TextView) courseRow.findViewById(R.id.course_record_name)).getText().toString());

        courseRow.findViewById(R.id.course_record_top).performClick();
        // The pin goes through the server, so the test waits for the stored course record to
        // change. The trial's record stays unpinned.
        assertTrue(TestApp.await(() -> store.find("courseRecords", "id", 1).get("top").getAsBoolean()));
        assertEquals(false, trial.get("top").getAsBoolean());
        // A new row is built for position 1 after the reload; pinning leaves course 1 at that
        // position.
        assertTrue(TestApp.await(() -> "已置顶".equals(((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.course_record_top)).getText().toString())));

        trialRow.findViewById(R.id.course_record_container).performClick();
        // peek leaves the intent queued so that the next line can take it.
        assertTrue(TestApp.await(() -> shadowOf(current).peekNextStartedActivity() != null));
        Intent lesson = shadowOf(current).getNextStartedActivity();
        assertEquals(LessonDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        JsonObject lessonRecord = store.find("lessonRecords", "courseRecordId", trial.get("id").getAsInt());
        // The trial's lesson is 301 with Type 3. lessonRecordID must be the lesson record that
        // enrolment created for the trial's course record.
        assertEquals(3, lesson.getIntExtra("Type", 0));
        assertEquals(301, lesson.getIntExtra("lessonID", 0));
        assertEquals(lessonRecord.get("id").getAsInt(), lesson.getIntExtra("lessonRecordID", 0));
        assertEquals(trial.get("id").getAsInt(), lesson.getIntExtra("courseRecordID", 0));
    }

    /** The achievement tab's course progress list: "立即学习" on the trial course opens its lesson. */
    @Test
    public void progressListOpensTheTrialLesson() throws Exception {
        JsonObject user = TestApp.login("13800000001");
        JsonObject trial = CourseRoutes.enrol(store, user, store.find("courses", "id", 3), store.find("classes", "id", 31));
        // Set before MainActivity is started.
        SPUtil.putBoolean("ShowHomeLoader", false);
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        // Switches to the tab that holds the course progress list.
        main.findViewById(R.id.rb_train).performClick();
        RecyclerView courses = main.findViewById(R.id.rv_course_progress);
        // The wait covers the adapter being set and the trial row at position 1 being laid out.
        assertTrue(TestApp.await(() -> courses.getAdapter() != null && courses.findViewHolderForAdapterPosition(1) != null));
        View row = courses.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("免费体验课", ((TextView) row.findViewById(R.id.our_course_progress_name)).getText().toString());
        row.findViewById(R.id.our_course_progress_learn).performClick();
        // A one-slot array, since the lambda below can only assign through an effectively final
        // reference.
        Intent[] started = new Intent[1];
        assertTrue(TestApp.await(() -> {
            // (the main screen also starts intents of its own)
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                // Each round drains the whole queue and keeps the last intent that names a
                // component; intents without a component are skipped.
                started[0] = next.getComponent() != null ? next : started[0];
            }
            return started[0] != null;
        }));
        Intent lesson = started[0];
        assertEquals(LessonDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(301, lesson.getIntExtra("lessonID", 0));
        assertEquals(store.find("lessonRecords", "courseRecordId", trial.get("id").getAsInt()).get("id").getAsInt(),
                lesson.getIntExtra("lessonRecordID", 0));
    }
}
