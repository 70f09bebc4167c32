/*
 * Checks the three tabs of MineCourseActivity and the course calendar for one logged-in member.
 * page() looks up a tab's fragment by class among those the fragment manager holds and returns its
 * view, failing if none is there. firstCourse() waits for that page's list and reads the first
 * course name. The first two pages are read without selecting their tabs; the third is found only
 * after its tab is selected and the clock has run.
 */
package controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.obdera.lilyenglish.R;

import controller.fragment.MineCloseCourseFragment;
import controller.fragment.MineLearnedFragment;
import controller.fragment.MineLearningFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.TestApp;

/** My courses in three tabs, and the course calendar. */
@RunWith(RobolectricTestRunner.class)
public class MineCourseTest {

    @Before
    public void setUp() throws Exception {
        TestApp.prepare();
        TestApp.login("13800000001");
    }

    private static View page(MineCourseActivity courses, Class<?> tab) {
        // Only fragments already added can be found, which is why the closed-course tab is
        // selected and settled before its lookup.
        for (Fragment f : courses.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        // An AssertionError makes a missing page fail the test like a failed assert.
        throw new AssertionError("no page " + tab);
    }

    private static String firstCourse(View page) throws Exception {
        ListView list = page.findViewById(R.id.course_record_list);
        assertTrue(TestApp.await(() -> list.getChildCount() > 0));
        return ((TextView) list.getChildAt(0).findViewById(R.id.course_record_name)).getText().toString();
    }

    @Test
    public void coursesAreSortedIntoTheirTabs() throws Exception {
        MineCourseActivity courses = TestApp.start(MineCourseActivity.class, new Intent());
        assertEquals("自然拼读 L1", firstCourse(page(courses, MineLearningFragment.class)));
        View learned = page(courses, MineLearnedFragment.class);
        assertEquals("英语启蒙 L0", firstCourse(learned));
        // findViewById returns the first match in the page, which is the first row's end date.
        assertEquals("结课时间:2024-04-01", ((TextView) learned.findViewById(R.id.course_record_time)).getText().toString());

        ((TabLayout) courses.findViewById(R.id.tab_layout)).getTabAt(2).select();
        TestApp.settle(1500);
        View closed = page(courses, MineCloseCourseFragment.class);
        // The closed tab has no courses, so its empty page shows and the list has no rows.
        assertTrue(TestApp.await(() -> closed.findViewById(R.id.tourists_page).getVisibility() == View.VISIBLE));
        assertEquals(0, ((ListView) closed.findViewById(R.id.course_record_list)).getChildCount());
    }

    @Test
    public void calendarListsTheLessonDays() throws Exception {
        MineCourseCalenderActivity calendar = TestApp.start(MineCourseCalenderActivity.class, new Intent());
        ListView days = calendar.findViewById(R.id.mine_course_calender_elv);
        // The adapter must hold three days; child 0 is the first day laid out.
        assertTrue(TestApp.await(() -> days.getAdapter().getCount() == 3));
        View first = days.getChildAt(0);
        assertEquals("解锁时间：2024.06.01", ((TextView) first.findViewById(R.id.calender_item_unlock_time)).getText().toString());
        assertEquals("课时：Unit 1 Hello", ((TextView) first.findViewById(R.id.item_progess_lesson)).getText().toString());
    }
}
