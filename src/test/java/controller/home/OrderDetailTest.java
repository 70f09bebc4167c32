/*
 * Checks the order detail screen in two ways. In the first, it is reached from the paid tab of
 * MineOrderActivity by tapping a listed order. In the second, detail starts it directly with the
 * order's status and id as extras. The second test changes orders in the store before each start,
 * so the screen shows the refunded and closed states without going through payment.
 */
package controller.home;

import static controller.home.PayScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdera.lilyenglish.R;

import backend.Store;

import controller.mine.MineOrderActivity;
import start.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Order detail, opened from the paid tab of the user's order list. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Test
    public void paidOrderFromTheListShowsPaidWithItsTrade() throws Exception {
        PayScreens.signIn();
        // Page 1 of the order pager is the paid tab.
        MineOrderActivity list = TestApp.start(MineOrderActivity.class, null);
        ((ViewPager) list.findViewById(R.id.order_vp)).setCurrentItem(1);
        View root = list.getWindow().getDecorView();
        // Waits until the paid order's number is drawn anywhere in the window, then finds that
        // view.
        assertTrue(TestApp.await(() -> PayScreens.withText(root, R.id.order_number, "LO202405010002") != null));
        View row = PayScreens.withText(root, R.id.order_number, "LO202405010002");
        // Climbs from the number's TextView to the row's container, the view that takes the click.
        while (row.getId() != R.id.container) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = TestApp.next(list);
        assertNotNull(detail);
        assertTrue(TestApp.await(() -> !text(detail, R.id.lesson_order_transaction_serial_number).isEmpty()
                && !text(detail, R.id.course_name).isEmpty()));
        assertEquals("已支付", text(detail, R.id.tv_status));
        assertEquals("自然拼读 L1", text(detail, R.id.course_name));
        // The detail shows order 2's price and the serial of the trade that paid it.
        assertEquals("¥1980.0", text(detail, R.id.tv_real_pay));
        assertEquals("2024050122001400000002", text(detail, R.id.lesson_order_transaction_serial_number));
    }

    private static Activity detail(JsonObject order) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonOrderDetailActivity.class);
        // PaidStatus carries the order's current status, so the screen starts in the state that
        // matches the order.
        intent.putExtra("PaidStatus", order.get("status").getAsInt());
        intent.putExtra("orderId", order.get("id").getAsInt());
        Activity a = TestApp.start(LessonOrderDetailActivity.class, intent);
        assertTrue(TestApp.await(() -> !text(a, R.id.lesson_order_number).isEmpty()));
        // A short settle after the number appears lets the remaining fields fill.
        TestApp.settle(300);
        return a;
    }

    @Test
    public void refundedOrderShowsItsRefundTradeAndClosedOrderHidesPayment() throws Exception {
        Store store = PayScreens.signIn();
        JsonObject paid = store.find("orders", "id", 2);
        // Status 5 is the state this screen labels refunded. It is set on the found order before
        // the screen asks for it.
        paid.addProperty("status", 5);
        // A refund trade for order 2 (type 1, price 1500) sits beside the original payment, so
        // both serials show.
        store.add("trades", JsonParser.parseString("{\"orderId\": 2, \"userId\": 1, \"type\": 1, \"status\": 5, \"paymentType\": 3,"
                + " \"price\": 1500.0, \"realTradeNo\": \"2024060122001499990001\", \"updateTime\": 1717200000000}").getAsJsonObject());
        Activity refunded = detail(paid);
        assertEquals("已退款", text(refunded, R.id.tv_status));
        assertEquals("¥1500.0", text(refunded, R.id.lesson_refund_money));
        assertEquals("2024060122001499990001", text(refunded, R.id.lesson_order_refund_serial_number));
        assertEquals("2024050122001400000002", text(refunded, R.id.lesson_order_transaction_serial_number));

        JsonObject open = store.find("orders", "id", 1);
        // Status 3 shows as closed, with the paid and agreement sections hidden.
        open.addProperty("status", 3);
        Activity closed = detail(open);
        assertEquals("已关闭", text(closed, R.id.tv_status));
        assertEquals(View.GONE, closed.findViewById(R.id.lesson_order_paid).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.protocol_layout).getVisibility());
    }
}
