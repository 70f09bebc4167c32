/*
 * Covers the two free-video entries of the home tab. The first test opens New_LilySayActivity with
 * typeId "0" and waits for three tabs and a two-row list page with a loaded cover. It clicks the
 * first row's play button, starts AliyunPlayerActivity from the queued intent and waits for
 * completion. The second test starts LilySayActivity through its static starter, clicks its single
 * category card and checks the intent for CourseListActivity.
 */
package controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.obdera.lilyenglish.R;

import model.Utils.SPUtil;
import start.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Free videos from the home tab: "Maple说" (tabs of categories) and "产品使用" (category list). */
@RunWith(RobolectricTestRunner.class)
public class FreeVideoTest {

    @Before
    public void setUp() throws Exception {
        TestApp.prepare();
        TestApp.login("13800000001");
        // DWMediaPlayer reports a length of 2000 ms, which bounds how long the wait for
        // player.completed in the first test takes.
        DWMediaPlayer.setStandInDurationMs(2000);
    }

    @Test
    public void aCategoryTabListsItsVideosAndOneOfThemPlaysToItsEnd() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), New_LilySayActivity.class).putExtra("typeId", "0");
        New_LilySayActivity say = TestApp.start(New_LilySayActivity.class, intent);
        assertTrue(TestApp.await(() -> say.newlilySayTab.getTabCount() == 3));
        assertEquals("家长课堂", say.newlilySayTab.getTabAt(1).getText().toString());
        ListView page = say.findViewById(R.id.lessondetail_lv);
        assertTrue(TestApp.await(() -> page.getAdapter() != null && page.getAdapter().getCount() == 2 && page.getChildCount() > 0));
        // getChildAt(0) is only read after the previous wait saw at least one child. The play
        // button is pressed only once that row's cover has loaded.
        assertTrue(TestApp.await(() -> TestApp.loaded(page.getChildAt(0).findViewById(R.id.coverImage))));
        // Newest first: the second video of "我是Maple" heads the list.
        page.getChildAt(0).findViewById(R.id.play_small).performClick();
        // The click only queues an intent on the activity's shadow. The test then starts the
        // player itself from that same intent, so the extras it checks are the ones the player
        // receives.
        Intent play = shadowOf(say).getNextStartedActivity();
        assertEquals("Maple教你唱字母歌", play.getStringExtra("name"));
        AliyunPlayerActivity player = TestApp.start(AliyunPlayerActivity.class, play);
        assertTrue(TestApp.await(() -> player.completed));
        // A free video has no lesson record: nothing is submitted and no position is kept.
        assertFalse(player.submitting);
        // progressKey is the key the player would keep a position under. Its absence shows that
        // playing to the end stored nothing for a free video.
        assertFalse(SPUtil.contains(player.progressKey));
    }

    @Test
    public void productUsageListsItsCategoriesAndOpensOneAsAVideoList() throws Exception {
        // Under Robolectric, startLilySay only records a started intent. The intent is therefore
        // taken from the application's shadow and the activity is started by hand.
        LilySayActivity.startLilySay(RuntimeEnvironment.getApplication(), "1");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LilySayActivity usage = TestApp.start(LilySayActivity.class, intent);
        assertTrue(TestApp.await(() -> usage.lilySayRv.getChildCount() == 1));
        assertEquals("产品使用", usage.titleText.getText().toString());
        assertTrue(TestApp.await(() -> TestApp.loaded(usage.lilySayRv.getChildAt(0).findViewById(R.id.lily_say_item_cover))));
        usage.lilySayRv.getChildAt(0).performClick();
        Intent list = shadowOf(usage).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), list.getComponent().getClassName());
        // typeId travels as an int extra with value 4. The default 0 would show if the extra were
        // missing or stored with another type.
        assertEquals(4, list.getIntExtra("typeId", 0));
        assertEquals("产品使用", list.getStringExtra("title"));
    }
}
