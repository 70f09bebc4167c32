package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.lilyenglish.R;

import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The course list ("精品课程" from the home page) and the free-video lists by type. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
    private backend.Store store;

    @Before
    public void setUp() throws Exception {
        store = TestApp.prepare().store();
        TestApp.login("13800000001");
    }

    private static CourseListActivity open(String title, int typeId) {
        Intent intent = new Intent().putExtra("title", title);
        if (typeId >= 0) {
            intent.putExtra("typeId", typeId);
        }
        return TestApp.start(CourseListActivity.class, intent);
    }

    /** The row as the list shows it. */
    private static View row(CourseListActivity list, int position) {
        return list.listView.getAdapter().getView(position, null, list.listView);
    }

    private static String name(CourseListActivity list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.nameView)).getText().toString();
    }

    /** Published paid courses, newest first (the free trial left out); a tap opens details or the map. */
    @Test
    public void courseListOpensDetailsOrTheLessonMap() throws Exception {
        CourseListActivity list = open("精品课程", -1);
        assertTrue(TestApp.await(() -> list.listView.getCount() == 3));
        assertEquals("英语进阶 L2", name(list, 0));
        assertEquals("自然拼读 L1", name(list, 1));
        assertEquals("英语启蒙 L0", name(list, 2));

        // Course 4: no course record yet, so its details page.
        row(list, 0).findViewById(R.id.container).performClick();
        assertTrue(TestApp.await(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(4, details.getIntExtra("id", 0));
        assertEquals("CourseListActivity.class", details.getStringExtra("proSource"));

        // Course 1: the user is learning it, so its lesson map.
        row(list, 1).findViewById(R.id.container).performClick();
        assertTrue(TestApp.await(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent map = shadowOf(list).getNextStartedActivity();
        assertEquals(LessonListActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(1, map.getIntExtra("id", 0));

        // Course 2 is finished (status 2): the tap opens nothing.
        row(list, 2).findViewById(R.id.container).performClick();
        TestApp.settle(500);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** Free videos of one type, as "Lily说" opens them; a type with none says they are being made. */
    @Test
    public void freeVideoListsByType() throws Exception {
        New_LilySayActivity say = TestApp.start(New_LilySayActivity.class, new Intent().putExtra("typeId", "0"));
        RecyclerView types = say.findViewById(R.id.lilysay_rv);
        assertTrue(TestApp.await(() -> types.findViewHolderForAdapterPosition(0) != null));
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        CourseListActivity maple = (CourseListActivity) TestApp.next(say);
        assertEquals("我是Maple", ((TextView) maple.findViewById(R.id.title_text)).getText().toString());
        assertTrue(TestApp.await(() -> maple.listView.getCount() == 2));
        assertEquals(View.GONE, maple.findViewById(R.id.course_list_empty_layout).getVisibility());

        CourseListActivity graduation = open("毕业秀", 6);
        assertTrue(TestApp.await(() -> graduation.findViewById(R.id.course_list_empty_layout).getVisibility() == View.VISIBLE));
        assertEquals("视频制作中，请耐心等待", graduation.emptyView.getText().toString());
        assertEquals(0, graduation.freeVideoAdapter.getCount());
    }

    /** The series list shows what this load brought: emptied by a refresh, it says it is empty. */
    @Test
    public void aSeriesRefreshedToNoCoursesShowsTheEmptyPage() throws Exception {
        store.find("courses", "id", 2).addProperty("name", "感知初级一册");
        CourseListActivity series = open("感知初级一册", -1);
        assertTrue(TestApp.await(() -> series.listView.getCount() == 1));
        store.find("courses", "id", 2).addProperty("publish", false);
        series.loadSeriesCourses(0, series.pageSize);
        assertTrue(TestApp.await(() -> series.listView.getCount() == 0));
        assertEquals(View.VISIBLE, series.findViewById(R.id.course_list_empty_layout).getVisibility());
    }
}
