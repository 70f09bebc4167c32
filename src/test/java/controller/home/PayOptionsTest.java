/*
 * Exercises the pay screen of order 1 (2980 yuan) as PayScreens.openPay leaves it. The tests check
 * the price the screen computes from bills and coupons, the trade it sends, and the button state
 * after the server refuses. Bills count in tenths of a yuan, so 120 bills take 12 yuan off. Lesson
 * coupons are priced by the server with one request per pick, so the test waits between picks.
 */
package controller.home;

import static controller.home.PayScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdera.lilyenglish.R;

import backend.OrderRoutes;
import backend.Store;
import start.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Payment of an order: coupons and bills in the price; Alipay (billing stand-in) answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayOptionsTest {

    @Test
    public void couponsAndBillsPriceThePaymentAndTheStandInLeavesItUnpaid() throws Exception {
        Store store = PayScreens.signIn();
        LessonPayOptionsActivity pay = PayScreens.openPay(1);
        // 2980 less 12 yuan of Maple bills (120) and the first coupon, 20 yuan cash.
        assertEquals("2948.0", text(pay, R.id.price_text));
        assertEquals("- ¥12", text(pay, R.id.lesson_order_lily_conversion));

        pay.findViewById(R.id.pay_options_confirm_text).performClick();
        // Confirming with no payment method chosen only shows a toast.
        assertEquals("还未选择支付方式！", ShadowToast.getTextOfLatestToast());

        // The 8.5 discount coupon instead: (2980 - 12) x 0.85.
        pay.findViewById(R.id.lesson_order_coupon).performClick();
        ListView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.coupon_list_view);
        // Row 1 of the coupon list is the discount coupon. Its view is built to check the layout
        // and to pass to the click.
        View row = coupons.getAdapter().getView(1, null, coupons);
        assertEquals("the coupon list's card takes no room", View.GONE, row.findViewById(R.id.coupon_list_layout).getVisibility());
        coupons.performItemClick(row, 1, 1);
        // 2968 x 0.85 gives 2522.8.
        assertEquals("2522.8", text(pay, R.id.price_text));

        ((CheckBox) pay.findViewById(R.id.pay_options_cb_bills)).setChecked(true);
        // Over three seconds pass before the second confirm tap.
        TestApp.settle(3100);
        pay.findViewById(R.id.pay_options_confirm_text).performClick();
        assertEquals("支付失败", PayScreens.resultTitle(pay));

        JsonObject order = store.find("orders", "id", 1);
        // The failed payment leaves the order unpaid, but a trade with status 0 is still recorded
        // with the chosen discount.
        assertEquals(0, order.get("status").getAsInt());
        JsonArray trades = store.list("trades");
        JsonObject trade = trades.get(trades.size() - 1).getAsJsonObject();
        assertEquals(1, trade.get("orderId").getAsInt());
        assertEquals(0, trade.get("status").getAsInt());
        assertEquals(2522.8, trade.get("price").getAsDouble(), 0.001);
        // 120 bills stand for the 12 yuan taken off; couponUserIds holds the picked coupon's id,
        // 2.
        assertEquals(120, trade.get("consumeBills").getAsInt());
        assertEquals("[2]", trade.get("couponUserIds").toString());
    }

    @Test
    public void lessonCouponsStackAndTheServerPricesEachAsOneLesson() throws Exception {
        Store store = PayScreens.signIn();
        for (int id = 3; id <= 4; id++) {
            // couponNum is built by concatenation, giving 100003 and 100004. These two coupons
            // join the seeded ones at positions 2 and 3.
            store.add("coupons", JsonParser.parseString("{\"userId\": 1, \"couponNum\": 10000" + id + ", \"status\": 0,"
                    + " \"coupon\": {\"type\": 2, \"name\": \"课时券\", \"lowCondition\": 0, \"fixTime\": false}}").getAsJsonObject());
        }
        LessonPayOptionsActivity pay = PayScreens.openPay(1);
        pay.findViewById(R.id.lesson_order_coupon).performClick();
        ListView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.coupon_list_view);
        // Picked by position and id, with no row view.
        coupons.performItemClick(null, 2, 2);
        TestApp.settle(1000); // each pick asks the server for the price: the answers come in order
        coupons.performItemClick(null, 3, 3);
        // 2980 less two lessons of 36 (82.78 each), then 12 yuan of bills.
        assertTrue(TestApp.await(() -> "2802.44".equals(text(pay, R.id.price_text))));
        // The coupon label counts the picked coupons.
        assertEquals("2张", text(pay, R.id.lesson_order_coupon));
    }

    @Test
    public void aPaymentTheServerRefusesLeavesThePayButtonReadyAgain() throws Exception {
        Store store = PayScreens.signIn();
        LessonPayOptionsActivity pay = PayScreens.openPay(1);
        // The order is paid in the store while the screen is open, so the server refuses the pay
        // request.
        OrderRoutes.markPaid(store, 1);
        ((CheckBox) pay.findViewById(R.id.pay_options_cb_bills)).setChecked(true);
        View confirm = pay.findViewById(R.id.pay_options_confirm_text);
        confirm.performClick();
        // The button is disabled as soon as it is tapped, until the server's answer arrives.
        assertFalse(confirm.isEnabled());
        assertTrue(TestApp.await(() -> "订单已支付或已关闭".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("the user can tap pay again", confirm.isEnabled());
    }
}
