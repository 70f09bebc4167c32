/*
 * Helpers that the order and payment tests share. signIn prepares the backend, logs the seeded
 * user in and hands that user the store's sign key. openPay starts the pay screen and steps past
 * the agreement dialog. resultTitle and dialogView find the PayDialog fragment's view, and
 * answerFromWeChat replays WeChat's reply intent into WXPayEntryActivity. text and withText read
 * the view tree or search it.
 */
package controller.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obdera.lilyenglish.R;
import com.obdera.lilyenglish.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import backend.Store;
import model.Bean.User;
import start.TestApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the order and payment tests share: the signed-in user, screen texts, the pay screen, WeChat's answer. */
final class PayScreens {
    private PayScreens() {
    }

    /** The seeded user signed in, with the sign key the launch fetches. */
    static Store signIn() throws Exception {
        Store store = TestApp.prepare().store();
        TestApp.login("13800000001");
        User.getInstance().setSecretKey(store.signKey());
        return store;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        // Returns null when no view has the id; a view that is not a TextView throws on the cast.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The pay screen of the order, as the confirmation opens it, with its agreement accepted and its coupons in. */
    static LessonPayOptionsActivity openPay(int orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonPayOptionsActivity.class);
        intent.putExtra("orderId", orderId);
        LessonPayOptionsActivity pay = TestApp.start(LessonPayOptionsActivity.class, intent);
        // The agreement dialog must show before it can be accepted. Neither wait is asserted, so a
        // timeout surfaces in the caller's next check.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_service_agreement).performClick();
        // A non-null enableCoupons and a shown price mean the coupons and the first price have
        // loaded.
        TestApp.await(() -> pay.enableCoupons != null && !text(pay, R.id.price_text).isEmpty());
        return pay;
    }

    /** The payment result dialog's title once the activity shows one. */
    static String resultTitle(FragmentActivity a) throws Exception {
        // Waits for the dialog fragment to have a view, then reads its title.
        TestApp.await(() -> dialogView(a) != null);
        return text(dialogView(a), R.id.dialog_sign_title_text);
    }

    static View dialogView(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A PayDialog fragment whose view is not created yet is skipped.
            if (f instanceof LessonPayOptionsActivity.PayDialog && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** WeChat's answer to a pay request, sent the way the WeChat app sends it to WXPayEntryActivity. */
    static WXPayEntryActivity answerFromWeChat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response is packed into a bundle, in the form it is sent.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // MMessageActV2.send starts an activity; Robolectric records that intent instead of
        // launching it, and the intent is taken back on the next line.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The token extra is added to the recorded intent before WXPayEntryActivity is started
        // with it.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return TestApp.start(WXPayEntryActivity.class, intent);
    }

    /** The first view under root with that id whose text is text, or null. */
    static View withText(View root, int id, String text) {
        // Searches depth first, parent before children, in child order; the first match in that
        // order wins.
        if (root.getId() == id && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
