/*
 * Pays order 1 through WeChat from end to end. Choosing WeChat and confirming only shows a toast
 * that it is not installed. answerFromWeChat then delivers WeChat's reply to WXPayEntryActivity,
 * whose result follows the order's status on the server, not the reply's error code.
 */
package controller.home;

import static controller.home.PayScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.obdera.lilyenglish.R;
import com.obdera.lilyenglish.wxapi.WXPayEntryActivity;

import backend.OrderRoutes;
import backend.Store;
import start.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Payment with WeChat: the served SDK finds no WeChat on this device; WeChat's answer reaches
 * WXPayEntryActivity, which asks the server for the order's status. Only the test marks it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayWeChatTest {

    @Test
    public void weChatsAnswerShowsWhatTheServerSaysAndAPaidOrderShowsPaid() throws Exception {
        Store store = PayScreens.signIn();
        LessonPayOptionsActivity pay = PayScreens.openPay(1);
        ((CheckBox) pay.findViewById(R.id.pay_options_dj)).setChecked(true);
        pay.findViewById(R.id.pay_options_confirm_text).performClick();
        assertTrue(TestApp.await(() -> "微信未安装".equals(ShadowToast.getTextOfLatestToast())));

        // WeChat reports success, but nothing has paid the order: the server says unpaid.
        assertEquals("支付失败", PayScreens.resultTitle(PayScreens.answerFromWeChat(0)));
        // errCode 0 alone pays nothing, so the order is still at status 0.
        assertEquals(0, store.find("orders", "id", 1).get("status").getAsInt());

        // With the order now paid on the server, the same reply gives the success title.
        OrderRoutes.markPaid(store, 1);
        WXPayEntryActivity wx = PayScreens.answerFromWeChat(0);
        assertEquals("支付成功", PayScreens.resultTitle(wx));
        // Confirming the success dialog opens the order detail.
        PayScreens.dialogView(wx).findViewById(R.id.dialog_sign_confirm_text).performClick();
        Activity detail = TestApp.next(wx);
        assertTrue(TestApp.await(() -> !text(detail, R.id.tv_real_pay).isEmpty()));
        assertEquals("已支付", text(detail, R.id.tv_status));
        // 2948 is 2980 less 12 yuan of bills and the 20-yuan coupon that the pay screen applies at
        // first.
        assertEquals("¥2948.0", text(detail, R.id.tv_real_pay));
        // Only the serial's prefix is checked.
        assertTrue(TestApp.await(() -> text(detail, R.id.lesson_order_transaction_serial_number).startsWith("4200")));
        assertFalse(text(detail, R.id.lesson_order_number).isEmpty());
    }
}
