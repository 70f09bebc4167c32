/*
 * Tests placeholder filling in notices. Each test stores a notice through addNotice and opens the
 * list. It then checks the filled title on the newest row and the filled body on the detail
 * screen. A ${n} placeholder takes the n-th value of the semicolon-separated parameters. The first
 * test also waits for the server to record the reader; the second checks that a dollar sign inside
 * a value survives filling.
 */
package controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import start.TestApp;

/** Notices: the list marks unread ones; opening one fills its placeholders and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MineNoticesTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
    }

    /** Stores a new notice for the signed-in user and returns its id. */
    private int addNotice(String title, String content, String parameters) {
        JsonObject notice = new JsonObject();
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("parameters", parameters);
        // The notice gets a fixed creation time and an empty readBy array, so it starts unread for
        // every user.
        notice.addProperty("createTime", 1717286400000L);
        notice.add("readBy", new com.google.gson.JsonArray());
        // The store assigns the id, which the first test needs to look the notice up again.
        return backend.store().add("circulars", notice).get("id").getAsInt();
    }

    /** Opens the notice list and returns it once its two rows, the new notice first, are shown. */
    private static MineInformationActivity openList() throws InterruptedException {
        MineInformationActivity list = TestApp.start(MineInformationActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.mine_information_listView);
        // Two rows are the added notice plus the one already in the prepared data, and callers
        // rely on the new notice sitting at index 0.
        assertTrue(TestApp.await(() -> rows.getChildCount() == 2));
        return list;
    }

    @Test
    public void openedNoticeIsFilledAndMarkedRead() throws Exception {
        // Splitting the parameters on ';' gives ${1} = 小明 and ${2} = 自然拼读 L1, so the title becomes
        // 小明的开课提醒.
        int id = addNotice("${1}的开课提醒", "${1}同学，${2}本周六开课。", "小明;自然拼读 L1");

        MineInformationActivity list = openList();
        View newest = ((ListView) list.findViewById(R.id.mine_information_listView)).getChildAt(0);
        assertEquals("小明的开课提醒", ((TextView) newest.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.newMarker).getVisibility());

        newest.findViewById(R.id.container).performClick();
        MineInformationDetailActivity detail = (MineInformationDetailActivity) TestApp.next(list);
        assertTrue(((TextView) detail.findViewById(R.id.mine_information_detail_message)).getText().toString()
                .contains("小明同学，自然拼读 L1本周六开课。"));
        // Opening the notice must append the signed-in user to readBy, so its size goes from zero
        // to one.
        assertTrue(TestApp.await(() -> backend.store().find("circulars", "id", id).getAsJsonArray("readBy").size() == 1));
    }

    @Test
    public void aParameterWithADollarSignIsShownAsWritten() throws Exception {
        // Here ${2} is $5. Java's regex replacement would read $5 as a group reference, so the
        // literal $5 expected in both title and body requires the value to be inserted as plain
        // text.
        addNotice("限时特价${2}", "${1}本周仅需${2}，欢迎报名。", "自然拼读 L1;$5");

        MineInformationActivity list = openList();
        View newest = ((ListView) list.findViewById(R.id.mine_information_listView)).getChildAt(0);
        assertEquals("限时特价$5", ((TextView) newest.findViewById(R.id.title)).getText().toString());

        newest.findViewById(R.id.container).performClick();
        MineInformationDetailActivity detail = (MineInformationDetailActivity) TestApp.next(list);
        assertTrue(((TextView) detail.findViewById(R.id.mine_information_detail_name)).getText().toString()
                .contains("限时特价$5"));
        assertTrue(((TextView) detail.findViewById(R.id.mine_information_detail_message)).getText().toString()
                .contains("自然拼读 L1本周仅需$5，欢迎报名。"));
    }
}
