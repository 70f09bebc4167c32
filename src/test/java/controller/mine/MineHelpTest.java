/*
 * Drives the help screens under Robolectric against the local backend that TestApp.prepare
 * returns, signed in as the first test user before each test. One test walks the expandable
 * question list into an answer screen, rates it, then checks the server's records and a reopened
 * screen. The other checks the about-us version text and where its contact target leads. Every
 * asynchronous step is polled with TestApp.await rather than assumed done.
 */
package controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import controller.home.EasyLiaoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import start.TestApp;

import static org.robolectric.Shadows.shadowOf;

/** Help: a question's tap opens its answer, which the user rates once; about us. */
@RunWith(RobolectricTestRunner.class)
public class MineHelpTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
    }

    @Test
    public void questionOpensItsAnswerWhichIsRated() throws Exception {
        MineHelpActivity help = TestApp.start(MineHelpActivity.class, new Intent());
        ExpandableListView list = help.findViewById(R.id.mine_system_help_list);
        // Two rows means both groups are drawn and collapsed. Clicking group 0 expands it, and its
        // one question adds a third row, which is why the question is read from child index 1.
        assertTrue(TestApp.await(() -> list.getChildCount() == 2));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertTrue(TestApp.await(() -> list.getChildCount() == 3));
        TextView question = list.getChildAt(1).findViewById(R.id.title);
        assertEquals("如何修改宝贝的英文名？", question.getText().toString());

        question.performClick();
        MineHelpDetailActivity detail = (MineHelpDetailActivity) TestApp.next(help);
        assertEquals("在“我的-个人信息”中点击英文名即可修改。",
                ((TextView) detail.findViewById(R.id.mine_system_help_text_content)).getText().toString());
        View solved = detail.findViewById(R.id.mine_system_help_solve);
        assertTrue(TestApp.await(() -> solved.getVisibility() == View.VISIBLE));
        solved.performClick();
        // One rating must add exactly one answer record and raise the question's solve count on
        // the server; 13 is the expected total after this single rating.
        assertTrue(TestApp.await(() -> backend.store().list("helpAnswers").size() == 1));
        JsonObject question1 = backend.store().find("helpCenter", "id", 1);
        assertEquals(13, question1.get("solve").getAsInt());

        // A fresh screen started with the same intent shows that the rated state comes from the
        // server, not from the first screen: the button is gone and the thanks text shows instead.
        MineHelpDetailActivity again = TestApp.start(MineHelpDetailActivity.class, detail.getIntent());
        assertTrue(TestApp.await(() -> again.findViewById(R.id.mine_system_help_solve).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, again.findViewById(R.id.mine_system_help_result).getVisibility());
        assertEquals("感谢您的反馈", ((TextView) again.findViewById(R.id.mine_system_help_result)).getText().toString());

        // The video answer: its length and cover.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        // Group 0 has one question, so row 2 is the second group's header; expanding it makes four
        // rows and puts its question at index 3.
        assertTrue(TestApp.await(() -> list.getChildCount() == 4));
        list.getChildAt(3).findViewById(R.id.title).performClick();
        MineHelpDetailActivity video = (MineHelpDetailActivity) TestApp.next(help);
        assertEquals("时长：01:35", video.mine_system_help_time.getText().toString());
        assertTrue(TestApp.await(() -> TestApp.loaded(video.mine_system_help_icon)));
    }

    @Test
    public void aboutUsShowsVersionAndContact() throws Exception {
        MineAboutUsActivity about = TestApp.start(MineAboutUsActivity.class, new Intent());
        assertEquals("版本：1.0", ((TextView) about.findViewById(R.id.mine_about_us_version)).getText().toString());
        // The contact target only starts another activity, so the next started intent is checked
        // by class name without running that screen.
        about.findViewById(R.id.mine_about_us_text_tap_target).performClick();
        assertEquals(EasyLiaoActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
