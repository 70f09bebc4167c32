/*
 * Checks the order screen's tabs, and deleting an unpaid order, against the backend's order
 * records. firstOrder finds the first order of user id 1 with a given status, so a test can pick
 * its subject and later confirm the server's state. firstRowStatus finds a tab's fragment among
 * those held by the activity's fragment manager and reads the status label of that tab's first
 * row.
 */
package controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obdera.lilyenglish.R;

import controller.fragment.MineOrderCloseFragment;
import controller.fragment.MinePaidFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import start.TestApp;

/** Orders: the unpaid, paid and closed tabs, and deleting an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class MineOrderTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestApp.prepare();
        TestApp.login("13800000001");
    }

    private JsonObject firstOrder(int status) {
        for (JsonElement e : backend.store().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            // Status 0 is taken as unpaid, which the first test confirms through the row's label.
            // The method returns null when no such order exists.
            if (o.get("userId").getAsInt() == 1 && o.get("status").getAsInt() == status) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void unpaidOrderIsDeleted() throws Exception {
        JsonObject unpaid = firstOrder(0);
        MineOrderActivity orders = TestApp.start(MineOrderActivity.class, new Intent());
        ListView list = orders.findViewById(R.id.order_list);
        assertTrue(TestApp.await(() -> list.getChildCount() > 0));
        View row = list.getChildAt(0);
        assertEquals(unpaid.get("orderNumber").getAsString(), ((TextView) row.findViewById(R.id.order_number)).getText().toString());
        assertEquals("待支付", ((TextView) row.findViewById(R.id.status_text)).getText().toString());

        // Deleting asks for confirmation in a dialog. Confirming removes the order first from the
        // server and then from the list, which ends empty.
        row.findViewById(R.id.action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        int id = unpaid.get("id").getAsInt();
        assertTrue(TestApp.await(() -> backend.store().find("orders", "id", id) == null));
        assertTrue(TestApp.await(() -> list.getChildCount() == 0));
    }

    @Test
    public void tabsShowPaidAndClosedOrders() throws Exception {
        // Setting the unpaid order to status 3 gives the closed tab a row, and the final
        // assertNull confirms that no status-0 order of this user remains.
        firstOrder(0).addProperty("status", 3);
        MineOrderActivity orders = TestApp.start(MineOrderActivity.class, new Intent());
        TabLayout tabs = orders.findViewById(R.id.order_tabs);
        // Tab index 2 moves the pager there. The settle gives the paid and closed fragments read
        // below time to exist and load their rows.
        tabs.getTabAt(2).select();
        assertEquals(2, orders.viewPager.getCurrentItem());
        TestApp.settle(1500);
        assertEquals("已支付", firstRowStatus(orders, MinePaidFragment.class));
        assertEquals("已关闭", firstRowStatus(orders, MineOrderCloseFragment.class));
        assertNull(firstOrder(0));
    }

    private static String firstRowStatus(MineOrderActivity orders, Class<?> tab) throws Exception {
        Fragment page = null;
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // The last fragment of the given class wins.
            page = tab.isInstance(f) ? f : page;
        }
        ListView list = page.getView().findViewById(R.id.order_list);
        assertTrue(TestApp.await(() -> list.getChildCount() > 0));
        return ((TextView) list.getChildAt(0).findViewById(R.id.status_text)).getText().toString();
    }
}
