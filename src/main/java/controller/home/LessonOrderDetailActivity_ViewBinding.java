/*
 * Connects the activity's package-private view fields to views in the inflated layout, and clears
 * them again. The constructor looks up each id in the given source view and assigns the result to
 * the matching field of target, keeping target so that unbind can null the same fields later. A
 * binding can be unbound only once: unbind clears target first, so a second call throws. Views the
 * activity finds itself with findViewById are not handled here and stay set after unbind.
 */
package controller.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class LessonOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; non-null from construction until unbind, which uses null as its
     * already-cleared marker.
     */
    private LessonOrderDetailActivity target;

    /**
     * Must run on the UI thread after the layout is inflated. Every lookup is required: a missing
     * id, or a view of another type, fails with an exception whose message carries the quoted
     * field description, so a layout that drops any of these ids breaks binding at once.
     */
    @UiThread
    public LessonOrderDetailActivity_ViewBinding(LessonOrderDetailActivity target, View source) {
        this.target = target;

        // Divider lines are typed as plain View, so no type check applies to them.
        target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
        target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
        target.line_3 = Utils.findRequiredView(source, R.id.line_3, "field 'line_3'");
        target.line_4 = Utils.findRequiredView(source, R.id.line_4, "field 'line_4'");
        target.line_5 = Utils.findRequiredView(source, R.id.line_5, "field 'line_5'");
        target.line_6 = Utils.findRequiredView(source, R.id.line_6, "field 'line_6'");
        // From here on, each view is checked against the declared widget type before it is
        // assigned.
        target.lesson_order_message = Utils.findRequiredViewAsType(source, R.id.lesson_order_message, "field 'lesson_order_message'", TextView.class);
        target.lesson_origin_order_money = Utils.findRequiredViewAsType(source, R.id.lesson_origin_order_money, "field 'lesson_origin_order_money'", TextView.class);
        target.lesson_order_lily = Utils.findRequiredViewAsType(source, R.id.lesson_order_lily, "field 'lesson_order_lily'", FrameLayout.class);
        target.lesson_origin_paid = Utils.findRequiredViewAsType(source, R.id.lesson_origin_paid, "field 'lesson_origin_paid'", FrameLayout.class);
        target.lesson_order_paid = Utils.findRequiredViewAsType(source, R.id.lesson_order_paid, "field 'lesson_order_paid'", FrameLayout.class);
        target.lesson_order_transaction_serial = Utils.findRequiredViewAsType(source, R.id.lesson_order_transaction_serial, "field 'lesson_order_transaction_serial'", FrameLayout.class);
        target.lesson_order_transaction_serial_number = Utils.findRequiredViewAsType(source, R.id.lesson_order_transaction_serial_number, "field 'lesson_order_transaction_serial_number'", TextView.class);
        target.lesson_order_refund = Utils.findRequiredViewAsType(source, R.id.lesson_order_refund, "field 'lesson_order_refund'", FrameLayout.class);
        target.lesson_order_refund_time = Utils.findRequiredViewAsType(source, R.id.lesson_order_refund_time, "field 'lesson_order_refund_time'", TextView.class);
        target.lesson_order_refund_serial = Utils.findRequiredViewAsType(source, R.id.lesson_order_refund_serial, "field 'lesson_order_refund_serial'", FrameLayout.class);
        target.lesson_order_refund_serial_number = Utils.findRequiredViewAsType(source, R.id.lesson_order_refund_serial_number, "field 'lesson_order_refund_serial_number'", TextView.class);
        target.lesson_origin_refund = Utils.findRequiredViewAsType(source, R.id.lesson_origin_refund, "field 'lesson_origin_refund'", FrameLayout.class);
        target.lesson_refund_money = Utils.findRequiredViewAsType(source, R.id.lesson_refund_money, "field 'lesson_refund_money'", TextView.class);
        target.lesson_order_number = Utils.findRequiredViewAsType(source, R.id.lesson_order_number, "field 'lesson_order_number'", TextView.class);
        target.lesson_order_create_time = Utils.findRequiredViewAsType(source, R.id.lesson_order_create_time, "field 'lesson_order_create_time'", TextView.class);
        target.lesson_refund_money_text = Utils.findRequiredViewAsType(source, R.id.lesson_refund_money_text, "field 'lesson_refund_money_text'", TextView.class);

        target.lesson_order_coupon_content = Utils.findRequiredViewAsType(source, R.id.lesson_order_coupon_content, "field 'lesson_order_coupon_content'", TextView.class);
        target.lesson_order_coupon_name = Utils.findRequiredViewAsType(source, R.id.lesson_order_coupon_name, "field 'lesson_order_coupon_name'", TextView.class);

        target.lesson_order_lily_dj = Utils.findRequiredViewAsType(source, R.id.lesson_order_lily_dj, "field 'lesson_order_lily_dj'", TextView.class);


        // The three deduction rows must be LinearLayouts both in the layout and in the activity
        // fields for the type check to pass.
        target.ll_con_lilyb = Utils.findRequiredViewAsType(source, R.id.ll_con_lilyb, "field 'll_con_lilyb'", LinearLayout.class);
        target.ll_con_dj = Utils.findRequiredViewAsType(source, R.id.ll_con_dj, "field 'll_con_dj'", LinearLayout.class);
        target.ll_con_couple = Utils.findRequiredViewAsType(source, R.id.ll_con_couple, "field 'll_con_couple'", LinearLayout.class);

        // The ids protocol_txt and protocol_layout differ in style from the field names, so
        // renaming either side means changing this line as well.
        target.protocolTxt = Utils.findRequiredViewAsType(source, R.id.protocol_txt, "field 'protocolTxt'", TextView.class);
        target.protocolLayout = Utils.findRequiredViewAsType(source, R.id.protocol_layout, "field 'protocolLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added there must be added
        // here too, or the activity keeps its view reference after unbinding.
        target.line_1 = null;
        target.line_2 = null;
        target.line_3 = null;
        target.line_4 = null;
        target.line_5 = null;
        target.line_6 = null;
        target.lesson_order_message = null;
        target.lesson_origin_order_money = null;
        target.lesson_order_lily = null;
        target.lesson_origin_paid = null;
        target.lesson_order_paid = null;
        target.lesson_order_transaction_serial = null;
        target.lesson_order_transaction_serial_number = null;
        target.lesson_order_refund = null;
        target.lesson_order_refund_time = null;
        target.lesson_order_refund_serial = null;
        target.lesson_order_refund_serial_number = null;
        target.lesson_origin_refund = null;
        target.lesson_refund_money = null;
        target.lesson_order_number = null;
        target.lesson_order_create_time = null;
        target.lesson_refund_money_text = null;

        target.lesson_order_coupon_content = null;
        target.lesson_order_coupon_name =null;

        target.lesson_order_lily_dj = null;

        target.ll_con_lilyb = null;
        target.ll_con_dj = null;
        target.ll_con_couple = null;

        target.protocolTxt = null;
        target.protocolLayout = null;
    }
}
