/*
 * Drives the course learning-record screen against a prepared in-memory backend. setUp marks one
 * lesson record finished and opens the record activity with extras copied from a stored course
 * record. It then waits until both session groups are listed. The open helper expands a group and
 * returns one of its lesson rows. The two tests click those rows to reach the online and offline
 * detail screens and check what each shows.
 */
package controller.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import start.TestApp;

/** Learning records of a course (as its card on the achievement tab opens them) and their details. */
@RunWith(RobolectricTestRunner.class)
public class AchievementLearnRecordTest {
    private Backend backend;
    private AchievementLearnRecord2Activity records;
    /**
     * Set in every setUp. Its groups are the class sessions and its children the lessons of each
     * session.
     */
    private ExpandableListView sessions;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
        // The child finished the first lesson: score, stars and coins as the lesson left them.
        JsonObject done = backend.store().find("lessonRecords", "id", 201);
        done.addProperty("isAnswer", 1);
        done.addProperty("isReport", 1);
        done.addProperty("score", 88);
        done.addProperty("start", 4);
        done.addProperty("billTotal", 5);
        // The extras are copied from the stored course record, so the screen loads the course the
        // fixtures describe. courseRecordID is the literal 1, which is the record just looked up.
        JsonObject record = backend.store().find("courseRecords", "id", 1);
        Intent intent = new Intent()
                .putExtra("classType", record.get("classType").getAsInt())
                .putExtra("courseRecordID", 1)
                .putExtra("ClassName", record.get("className").getAsString())
                .putExtra("ClassId", record.get("classId").getAsInt())
                .putExtra("courseID", record.get("courseId").getAsInt());
        records = TestApp.start(AchievementLearnRecord2Activity.class, intent);
        sessions = records.findViewById(R.id.expandableListView);
        // Loading is asynchronous, so await polls. The tests index groups 0 and 1, so both must be
        // present before any test runs.
        assertTrue(TestApp.await(() -> sessions.getExpandableListAdapter().getGroupCount() == 2));
    }

    private View open(int group, int child) throws Exception {
        // Flat position of the group header. Children follow it directly, so with nothing expanded
        // group 0 is at 0 and group 1 at 1.
        int at = sessions.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        // Clicking an expanded header would collapse it, so the click happens only when the group
        // is closed.
        if (!sessions.isGroupExpanded(group)) {
            sessions.performItemClick(sessions.getChildAt(at), at, sessions.getItemIdAtPosition(at));
        }
        // Example: group 1 with group 0 collapsed has its header at 1, so child 1 is row 3.
        // getChildAt counts visible views only, so the row must fit on screen.
        int row = at + 1 + child;
        // Waits until the row exists and is a lesson row, which has a name view, rather than
        // another header.
        assertTrue(TestApp.await(() -> sessions.getChildCount() > row && sessions.getChildAt(row).findViewById(R.id.name) != null));
        return sessions.getChildAt(row);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void finishedLessonShowsScoreCoinsAndRank() throws Exception {
        // No group is open yet, so list child 0 is the first session's header.
        assertEquals("第一次课", text(sessions.getChildAt(0), R.id.className));
        assertEquals("已学完", text(sessions.getChildAt(0), R.id.state));
        View lesson = open(0, 0);
        assertEquals("Unit 1 Hello", text(lesson, R.id.name));
        assertEquals("88分", text(lesson, R.id.score));

        // TestApp.next gives the activity started from records by the click.
        lesson.performClick();
        AchievementLearnDetailActivity detail = (AchievementLearnDetailActivity) TestApp.next(records);
        assertTrue(TestApp.await(() -> "Tom".contentEquals(detail.lesson_detail_name.getText())));
        assertEquals("周六A班", detail.lesson_detail_class.getText().toString());
        // The +5 comes from the billTotal of 5 set in setUp.
        assertEquals("+5枚", ((TextView) detail.findViewById(R.id.lily_coin_view)).getText().toString());
        // User 2 scored 92 in the same lesson of the class.
        assertTrue(TestApp.await(() -> "2".contentEquals(((TextView) detail.findViewById(R.id.learn_detail_lesson_labels)).getText())));
    }

    @Test
    public void offlineClassShowsTheTeachersMarks() throws Exception {
        // Group 0 stays collapsed, so this is the second lesson of the second session.
        View offline = open(1, 1);
        assertEquals("线下课", text(offline, R.id.name));
        assertEquals("95分", text(offline, R.id.score));

        offline.performClick();
        AchievementOfflineLearnDetailActivity detail = (AchievementOfflineLearnDetailActivity) TestApp.next(records);
        assertTrue(TestApp.await(() -> "Unit 3 Classroom day".contentEquals(((TextView) detail.findViewById(R.id.tv_level)).getText())));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_reason_header)).getText().toString());
        assertEquals("95", ((TextView) detail.findViewById(R.id.tv_column)).getText().toString());
        assertEquals("下次作业：完成练习册第3页", ((TextView) detail.findViewById(R.id.tv_course_end)).getText().toString());
        // The teacher's marks list holds two entries in the fixtures.
        assertEquals(2, detail.recordAdapter.getCount());
    }
}
