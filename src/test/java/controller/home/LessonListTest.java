/*
 * Tests LessonListActivity, the lesson map opened with extra "id", against the backend Store that
 * prepare returns. The expected card count is computed from the store's lessons with courseId 1,
 * and cards are read by binding fresh view holders. A locked lesson must toast, and an open one
 * must start LessonDetailsActivity with the course, lesson and record ids. A lesson record is then
 * changed in the store and the activity is cycled from pause to resume to show that the map
 * reloads its records.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.lilyenglish.R;

import backend.Store;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The lesson map of a course the user learns (started with the extra "id"). */
@RunWith(RobolectricTestRunner.class)
public class LessonListTest {
    /**
     * The test keeps the store so it can count lessons and change records the app reads from it.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // prepare returns the object whose store() holds the data this map loads.
        store = TestApp.prepare().store();
        TestApp.login("13800000001");
    }

    private static View card(LessonListActivity map, int position) {
        RecyclerView recycler = map.findViewById(R.id.lesson_list_recycler);
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String cardText(LessonListActivity map, int position, int id) {
        return ((TextView) card(map, position).findViewById(id)).getText().toString();
    }

    /** Lessons unit by unit with their state; an open one starts, a locked one says so. */
    @Test
    public void mapShowsTheLessonsAndOpensAnOpenOne() throws Exception {
        ActivityController<LessonListActivity> controller = Robolectric.buildActivity(LessonListActivity.class,
                new Intent().putExtra("id", 1)).setup();
        LessonListActivity map = controller.get();
        int lessons = 0;
        // Counts the store's lessons that belong to course 1. For example, three lessons with
        // courseId 1 among five means the map must show three cards.
        for (com.google.gson.JsonElement l : store.list("lessons")) {
            lessons += l.getAsJsonObject().get("courseId").getAsInt() == 1 ? 1 : 0;
        }
        // A final copy is needed because the lambda below cannot capture the reassigned counter.
        int shown = lessons;
        assertTrue(TestApp.await(() -> map.learnRecords != null && map.recyclerAdapter.getItemCount() == shown));
        assertEquals("周六A班", ((TextView) map.findViewById(R.id.lesson_list_title)).getText().toString());
        assertEquals("Unit 1 Hello", cardText(map, 0, R.id.text_name));
        // Only the digits/digits form is checked, such as 2/5, not the values themselves.
        assertTrue(cardText(map, 0, R.id.progress_text).matches("\\d+/\\d+"));
        assertEquals("Unit 2 Colours", cardText(map, 1, R.id.text_name));
        assertEquals("未解锁", cardText(map, 1, R.id.status_text));

        card(map, 1).findViewById(R.id.rl_lesson_click).performClick();
        assertEquals("课时还未解锁呦，还请耐心等待", ShadowToast.getTextOfLatestToast());

        card(map, 0).findViewById(R.id.rl_lesson_click).performClick();
        // A tip for the lesson may come first; "继续学习" goes on to it.
        TestApp.await(() -> shadowOf(map).peekNextStartedActivity() != null);
        if (shadowOf(map).peekNextStartedActivity() == null) {
            // Calls the dialog's second button listener directly. Any view serves as the argument,
            // so the list title is passed.
            map.lessonTipDialogBuilder.getSecondButtonListener().onClick(map.findViewById(R.id.lesson_list_title));
        }
        Intent lesson = shadowOf(map).getNextStartedActivity();
        assertEquals(LessonDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(1, lesson.getIntExtra("courseID", 0));
        assertEquals(101, lesson.getIntExtra("lessonID", 0));
        assertEquals(201, lesson.getIntExtra("lessonRecordID", 0));
        assertEquals(1, lesson.getIntExtra("courseRecordID", 0));
        assertEquals("周六A班", lesson.getStringExtra("className"));

        // Back from a lesson that opened the next one: the map reloads the records.
        store.find("lessonRecords", "id", 202).addProperty("status", 1);
        // Stepping through stop, restart, start and resume returns the map to the front. The await
        // below expects learnRecords to show the new status afterwards.
        controller.pause().stop().restart().start().resume();
        // learnRecords index 1 matches lesson record 202, the second lesson of the map.
        assertTrue(TestApp.await(() -> map.learnRecords.get(1).getStatus() == 1));
        assertTrue(cardText(map, 1, R.id.progress_text).matches("\\d+/\\d+"));
    }
}
