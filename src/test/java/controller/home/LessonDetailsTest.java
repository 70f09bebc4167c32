/*
 * Exercises LessonDetailsActivity for lesson 101 and the task list it leads to. lessonIntent
 * builds the extras the lesson map sends and is reused by the report, screens and loader tests.
 * card reads a strip card by binding a fresh view holder instead of scrolling the RecyclerView.
 * The tests check that a locked test only toasts, that an open test starts LessonLoadingActivity
 * with its evaluation and element record ids, that lesson 103 shows one card, and that the task
 * list's learn button opens the first unfinished task.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.lilyenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.TestApp;

@RunWith(RobolectricTestRunner.class)
public class LessonDetailsTest {

    @Before
    public void setUp() throws Exception {
        TestApp.prepare();
        TestApp.login("13800000001");
    }

    /** As the lesson map opens a lesson (LessonTipItemClickListener). */
    static Intent lessonIntent() {
        // The ids form one chain (course 1, course record 1, lesson 101 with lesson record 201)
        // that the loader, answer and report tests also build on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonDetailsActivity.class);
        intent.putExtra("Type", 1);
        intent.putExtra("courseID", 1);
        intent.putExtra("lessonID", 101);
        intent.putExtra("courseRecordID", 1);
        intent.putExtra("AllowCount", 3);
        intent.putExtra("lessonRecordID", 201);
        intent.putExtra("lessonImagePath", "lesson/101.png");
        return intent;
    }

    /** The card of the strip at position, bound as the adapter binds it. */
    private static View card(LessonDetailsActivity details, int position) {
        RecyclerView strip = details.findViewById(R.id.rv_new_lesson_detail);
        // A new holder of view type 0 is bound at the requested position, so every card is built
        // as type 0 whatever type the adapter would choose. The holder is never attached to the
        // strip.
        RecyclerView.ViewHolder holder = strip.getAdapter().createViewHolder(strip, 0);
        strip.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static View item(LessonDetailsActivity details, int position) {
        // The click handler sits on rl_item_container inside the card, not on the card root, so
        // clicks go to this view.
        return card(details, position).findViewById(R.id.rl_item_container);
    }

    private static String title(LessonDetailsActivity details, int position) {
        return ((TextView) card(details, position).findViewById(R.id.tv_item_title)).getText().toString();
    }

    @Test
    public void elementStripRoutesAnOpenTestToItsLoaderAndLocksTheRest() throws Exception {
        LessonDetailsActivity details = TestApp.start(LessonDetailsActivity.class, lessonIntent());
        // video, its sui-tang recording, picture test, voice test, reading test
        assertTrue(TestApp.await(() -> details.adapter.getItemCount() == 5));
        // The title is checked only after the item count shows that the lesson data has been
        // applied.
        assertEquals("Unit 1 Hello", details.lessonTitle.getText().toString());
        assertEquals("看图选一选", title(details, 2));
        assertEquals("看图说一说", title(details, 3));

        item(details, 3).performClick(); // still locked
        // The wait gives the toast time to appear. The locked item must toast and leave no started
        // activity behind.
        TestApp.settle(300);
        assertEquals("请学习看图选一选测评", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        item(details, 2).performClick();
        // The loader is started asynchronously, so the test polls with peek, which leaves the
        // intent queued, and then removes it with getNextStartedActivity.
        assertTrue(TestApp.await(() -> shadowOf(details).peekNextStartedActivity() != null));
        Intent loading = shadowOf(details).getNextStartedActivity();
        assertEquals(LessonLoadingActivity.class.getName(), loading.getComponent().getClassName());
        // Position 2 maps to evaluation 1002 and element record 2012, the same pair
        // LessonLoadingTest.loadingIntent uses.
        assertEquals(1002, loading.getIntExtra("evaluationID", 0));
        assertEquals(2012, loading.getIntExtra("elementRecordID", 0));
    }

    /** Lesson 103 of the map shows its task as a card (no element without one). */
    @Test
    public void everyElementOfALessonHasItsCard() throws Exception {
        // Only the lesson id and lesson record id change. The other extras of lesson 101 are kept
        // as they are.
        Intent intent = lessonIntent().putExtra("lessonID", 103).putExtra("lessonRecordID", 203);
        LessonDetailsActivity details = TestApp.start(LessonDetailsActivity.class, intent);
        assertTrue(TestApp.await(() -> details.adapter.getItemCount() == 1));
        assertEquals("看图选一选", title(details, 0));
    }

    @Test
    public void taskListLearnOpensTheFirstUnfinishedTask() throws Exception {
        LessonDetailsActivity details = TestApp.start(LessonDetailsActivity.class, lessonIntent());
        assertTrue(TestApp.await(() -> details.adapter.getItemCount() == 5));
        details.findViewById(R.id.ll_new_english_reading).performClick();
        Activity tasks = TestApp.next(details);
        assertTrue(tasks instanceof LessonTaskListActivity);
        View learn = tasks.findViewById(R.id.lesson_task_learn);
        // The test waits for the learn button to become enabled and then expects the task list to
        // already have rows.
        assertTrue(TestApp.await(learn::isEnabled));
        ListView list = tasks.findViewById(R.id.lesson_task_list);
        // The adapter is read directly without waiting, since loading is taken as done once learn
        // is enabled.
        assertTrue(list.getAdapter().getCount() > 0);

        learn.performClick();
        assertTrue(TestApp.await(() -> shadowOf(tasks).peekNextStartedActivity() != null));
        // The intent is taken from the task list's shadow, because the task list, not the details
        // screen, starts the next task.
        Intent next = shadowOf(tasks).getNextStartedActivity();
        // the video is watched: the picture test is the first task left
        assertEquals(LessonLoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002, next.getIntExtra("evaluationID", 0));
    }
}
