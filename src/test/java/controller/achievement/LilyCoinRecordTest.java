/*
 * Checks the coin-record screen, which receives the balance as the "num" extra. A user with bills
 * sees four entries whose totals add up to that balance, next to the earned total. A user without
 * bills sees the empty page.
 */
package controller.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import model.Bean.LilyCoinBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.TestApp;

/** The coin record: every bill, and the coins earned (spending left out). */
@RunWith(RobolectricTestRunner.class)
public class LilyCoinRecordTest {

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test. The login inside each test decides whose bills load.
        TestApp.prepare();
    }

    /** The balance the tabs pass (userRecord.billTotal) is what the listed bills add up to. */
    @Test
    public void billsAreListedWithTheEarnedTotal() throws Exception {
        JsonObject user = TestApp.login("13800000001");
        int balance = user.getAsJsonObject("userRecord").get("billTotal").getAsInt();
        // The balance passed in is taken from the user record. The final sum checks that it agrees
        // with the listed bills.
        LilyCoinRecordActivity coins = TestApp.start(LilyCoinRecordActivity.class, new Intent().putExtra("num", balance));
        ListView list = coins.findViewById(R.id.lv_lily_coin);
        assertTrue(TestApp.await(() -> list.getAdapter().getCount() == 4));
        // Earned 140 against a balance of 120. The difference of 20 is spending, which the sum
        // below includes but the earned figure leaves out.
        assertEquals("140", ((TextView) coins.findViewById(R.id.tv_empty_title)).getText().toString());
        assertEquals("120", ((TextView) coins.findViewById(R.id.tv_coin_count)).getText().toString());
        int sum = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The totals sum to 120 while 140 was earned, so spending bills carry negative totals.
            sum += ((LilyCoinBean.DataBean) list.getAdapter().getItem(i)).getTotal();
        }
        assertEquals(balance, sum);
    }

    @Test
    public void userWithoutBillsSeesTheEmptyPage() throws Exception {
        TestApp.login("13800000002");
        // A num of 0 matches a user who has no bills.
        LilyCoinRecordActivity coins = TestApp.start(LilyCoinRecordActivity.class, new Intent().putExtra("num", 0));
        assertTrue(TestApp.await(() -> coins.touristsPage.getVisibility() == View.VISIBLE));
        assertEquals("Lily币可以当钱花，孩子学习就可奖励Lily币哦！～", coins.touristsContent.getText().toString());
    }
}
