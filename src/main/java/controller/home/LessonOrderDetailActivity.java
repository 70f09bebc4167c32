/*
 * Shows one course order's details: it reads the order id and a paid-status code from the
 * launching Intent, issues requests for the order and its payment trades, and styles the status
 * badge and row visibility from that code. showOrderDetail and showTrades fill amounts, times and
 * serial numbers from the returned beans, and both branch on the same paidStatus field, so it must
 * be assigned before either runs. Views come from two sources: direct findViewById lookups and the
 * ButterKnife binding, which must run after setContentView. An agreement dialog is built by
 * initAgreementDialog, opened from the protocol text and dismissed on destroy.
 */
package controller.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import java.text.ParseException;

import model.Bean.CouponDetailBean;
import model.Bean.OrderDetailBean;
import model.Bean.PayTradesNumberBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.TimerUtil;

import view.AgreementDialog;

/**
 * 订单详情
 */

@NBSInstrumented
public class LessonOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Order id from the Intent extra, reused to build the order, trades and agreement request
     * paths.
     */
    private int orderId;
    /**
     * Status code from the "PaidStatus" extra, compared against AppConstants status values in
     * initView, showOrderDetail and showTrades to pick labels, colours and visible rows.
     */
    int paidStatus;

    /**
     * Views from here to payTime are looked up by id in initView; they are not touched by the
     * binding class.
     */
    private ImageView backButton;
    private TextView titleText;
    private ImageView coverImage;
    private TextView courseName;
    private TextView introduction;
    private TextView priceText;
    private TextView statusText;
    private TextView classNameText;
    private TextView couponMoneyText;
    private TextView lessonsCount;
    private TextView totalLabel;
    private TextView realPay;
    private TextView payTime;
    /**
     * The fields from here down, apart from agreementDialog, agreementTitle and agreementContent,
     * are assigned by LessonOrderDetailActivity_ViewBinding when ButterKnife.bind runs, so they
     * are null before that call and after unbind.
     */
    FrameLayout lesson_order_lily;

    TextView lesson_origin_order_money,lesson_order_lily_dj;

    TextView lesson_order_message;


    FrameLayout lesson_origin_paid,lesson_order_paid;

    FrameLayout lesson_order_transaction_serial;
    TextView lesson_order_transaction_serial_number;

    FrameLayout lesson_order_refund;
    TextView lesson_order_refund_time;

    FrameLayout lesson_order_refund_serial;
    TextView lesson_order_refund_serial_number;

    FrameLayout lesson_origin_refund;
    TextView lesson_refund_money;


    TextView lesson_order_number,lesson_order_create_time;

    TextView lesson_refund_money_text;

    TextView lesson_order_coupon_content,lesson_order_coupon_name;

    /**
     * Divider views; each status branch in initView hides a different subset of them.
     */
    View line_1,line_2,line_3,line_4,line_5,line_6;


    /**
     * Rows for the lily-bean deduction, the earnest money and the coupon; the first two are hidden
     * when their amounts are zero or less.
     */
    LinearLayout ll_con_lilyb, ll_con_dj,ll_con_couple;
    /**
     * Inflates the layout, binds views, reads the extras, fires the order and trade requests, then
     * styles the badge and rows by status. ButterKnife.bind has to follow setContentView because
     * the binding looks the views up in the inflated layout, and it has to precede the status
     * branch, which touches bound fields such as line_6 and lesson_order_refund.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_lesson_order_detail);
        ButterKnife.bind(this);

        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.course_title);
        coverImage = findViewById(R.id.login_fullscreen);
        courseName = findViewById(R.id.course_name);
        introduction = findViewById(R.id.course_intro);
        priceText = findViewById(R.id.course_price);
        statusText = findViewById(R.id.tv_status);
        classNameText = findViewById(R.id.tv_class_name);
        couponMoneyText = findViewById(R.id.tv_coupon_money);
        lessonsCount = findViewById(R.id.tv_lessons_count);
        totalLabel = findViewById(R.id.tv_total);
        realPay = findViewById(R.id.tv_real_pay);
        payTime = findViewById(R.id.tv_pay_time);

        titleText.setText("订单详情");

        Intent intent = getIntent();
        // A missing extra falls back to AppConstants.invalidValue, and the requests below still go
        // out with that value.
        orderId = intent.getIntExtra("orderId", AppConstants.invalidValue);
        paidStatus = intent.getIntExtra("PaidStatus",AppConstants.invalidValue);
        LogUtil.log_I("cxd","orderId:"+orderId);

        // The show methods read paidStatus, which is already assigned above, so the order of these
        // lines and the status read must be kept.
        loadOrder(orderId);
        loadTrades(orderId);

        // Paid: all refund rows and the last divider are hidden, the real-paid amount is drawn red
        // and the total label bold.
        if (paidStatus == AppConstants.statusRunning) { //已支付
            statusText.setText("已支付");
            lesson_order_refund.setVisibility(View.GONE);
            line_6.setVisibility(View.GONE);
            lesson_origin_refund.setVisibility(View.GONE);
            lesson_order_refund_serial.setVisibility(View.GONE);
            totalLabel.getPaint().setFakeBoldText(true);
            statusText.setTextColor(this.getResources().getColor(R.color.paid_bg));
            statusText.setBackgroundResource(R.drawable.paid_icon);
            realPay.setTextColor(this.getResources().getColor(R.color.red));
            lesson_refund_money.setTextColor(this.getResources().getColor(R.color.textblack));

        } else  if (paidStatus == AppConstants.statusPaused) { //已关闭
            // Closed: the badge turns neutral and nearly every amount, payment, serial and refund
            // row is hidden, leaving only the order basics.
            statusText.setTextColor(this.getResources().getColor(R.color.textblack));
            statusText.setBackgroundResource(R.drawable.textsubmit_border_empty);
            statusText.setText("已关闭");
            line_1.setVisibility(View.GONE);
            line_4.setVisibility(View.GONE);
            line_5.setVisibility(View.GONE);
            line_6.setVisibility(View.GONE);
            lesson_origin_refund.setVisibility(View.GONE);
            lesson_order_message.setVisibility(View.GONE);
            lesson_order_lily.setVisibility(View.GONE);
            lesson_origin_paid.setVisibility(View.GONE);
            lesson_order_paid.setVisibility(View.GONE);
            lesson_order_transaction_serial.setVisibility(View.GONE);
            lesson_order_refund.setVisibility(View.GONE);
            lesson_order_refund_serial.setVisibility(View.GONE);
        } else  if (paidStatus == AppConstants.statusDone) { //退款中
            // Refunding: the refund amount row is shown with a bold label and a red amount, while
            // the refund time and refund serial rows are hidden.
            statusText.setTextColor(this.getResources().getColor(R.color.light_red));
            statusText.setBackgroundResource(R.drawable.textsubmit_border);
            statusText.setText("退款中");
            line_6.setVisibility(View.VISIBLE);
            lesson_origin_refund.setVisibility(View.VISIBLE);
            lesson_refund_money_text.getPaint().setFakeBoldText(true);
            lesson_order_refund.setVisibility(View.GONE);
            lesson_order_refund_serial.setVisibility(View.GONE);
            realPay.setTextColor(this.getResources().getColor(R.color.textblack));
            lesson_refund_money.setTextColor(this.getResources().getColor(R.color.red));
        } else  if (paidStatus == AppConstants.statusFailed) { //已退款
            // Refunded: same styling as refunding, but the refund time and refund serial rows are
            // left visible, because showTrades fills them for this status.
            statusText.setTextColor(this.getResources().getColor(R.color.light_red));
            statusText.setBackgroundResource(R.drawable.textsubmit_border);
            line_6.setVisibility(View.VISIBLE);
            lesson_origin_refund.setVisibility(View.VISIBLE);
            lesson_refund_money_text.getPaint().setFakeBoldText(true);
            statusText.setText("已退款");
            realPay.setTextColor(this.getResources().getColor(R.color.textblack));
            lesson_refund_money.setTextColor(this.getResources().getColor(R.color.red));
        }

    }



    /**
     * Closes the screen on the back button; other ids fall through. The instrumentation enter and
     * exit calls bracket the switch, so clicks on ignored ids are recorded too.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    AgreementDialog agreementDialog;
    /**
     * Dismisses the agreement dialog if it is still showing and drops the reference, so a visible
     * dialog is closed together with its activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (agreementDialog != null) {
            if (agreementDialog.isShowing()) {
                agreementDialog.dismiss();
            }
            agreementDialog = null;
        }
    }

    /**
     * Wires the back button to onClick and the protocol text to a lambda that fills and shows the
     * agreement dialog. The lambda reads agreementDialog, agreementTitle and agreementContent only
     * when tapped, so initAgreementDialog must have run and the texts be set by then.
     */
    @Override
    protected void setListener() {
        super.setListener();

        backButton.setOnClickListener(this);

        protocolTxt.setOnClickListener(view -> {
            agreementDialog.setTitleText(agreementTitle);
            agreementDialog.setContentText(agreementContent);
            agreementDialog.show();
        });
    }


    /**
     * protocolTxt and protocolLayout come from the binding class; the two strings are read each
     * time the protocol text is tapped.
     */
    TextView protocolTxt;
    LinearLayout protocolLayout;
    String agreementTitle;
    String agreementContent;
    /**
     * Creates the agreement dialog with a cancel listener, then requests the agreement for the
     * orderId field, so orderId must already be read from the Intent.
     */
    final void initAgreementDialog() {
        agreementDialog = new AgreementDialog(LessonOrderDetailActivity.this, 1);
        agreementDialog.setCancelListener(new ProgressDismissListener(LessonOrderDetailActivity.this));
        loadAgreement();
    }


    /**
     * Requests every trade of the order, parsed as PayTradesNumberBean and sent with the user's
     * token.
     */
    private void loadTrades(int orderId) {

        HttpUtils.getJson(LessonOrderDetailActivity.this, PayTradesNumberBean.class, "https://api.example/api/trades/ordertrades/" + orderId, null, User.getToken(), new LessonOrderPayCallback(LessonOrderDetailActivity.this));
    }

    /**
     * Uses the orderId field rather than a parameter, unlike loadOrder and loadTrades.
     */
    private void loadAgreement () {
        HttpUtils.getRetrofit(this, "https://api.example/api/agreement/getAgreementByOrderId/" + orderId, null,  User.getToken(),new ProtocolCallback(this));
    }

    /**
     * Requests the order as a raw string; the callback receives this activity.
     */
    private void loadOrder(int orderId) {
        HttpUtils.getString(LessonOrderDetailActivity.this, "https://api.example/api/orders/" + orderId, null, User.getToken(), new OrderDetailCallback(LessonOrderDetailActivity.this));
    }

    /**
     * couponId is a double, so its string form carries a decimal: 12 becomes a path ending in
     * 12.0.
     */
    void loadCoupon(double couponId) {
        HttpUtils.getJson(LessonOrderDetailActivity.this, CouponDetailBean.class, "https://api.example/api/coupon/couponUser/" + couponId, null, User.getToken(), new CouponDetailCallback(LessonOrderDetailActivity.this));
    }


    /**
     * Fills course info, order number, deductions, original, paid and refund amounts and times
     * from the order bean; it returns at once on a null bean and leaves every view as it was.
     */
    @SuppressLint("DefaultLocale")
    void showOrderDetail(OrderDetailBean orderBean) {

        if (orderBean == null) {
            return;
        }

        // Loads the large cover with corner radius 5 and a default icon, appending an image-resize
        // query that asks for width 300.
        ImageLoader.getInstance().bindRoundImage(this, coverImage, R.drawable.default_icon,5,orderBean.getData().getCourse().getCoverImageLarge() + "?x-oss-process=image/resize,w_300/");
        introduction.setText(orderBean.getData().getCourse().getIntroduction());
        priceText.setText(String.valueOf(orderBean.getData().getPrice()));
        courseName.setText(orderBean.getData().getCourse().getName());
        lessonsCount.setText(String.valueOf(orderBean.getData().getCourse().getLessonsCount()));
        lesson_order_number.setText(orderBean.getData().getOrderNumber());
        // Integer division truncates: consumeBills 25 gives 2 and shows as -¥2, and any value
        // under 10 gives 0, which hides the lily-bean row below.
        int consumerLiliBeans = orderBean.getData().getConsumeBills() / 10;   //抵扣的丽币
        // For courses of AppConstants.typeThree the coupon amount is fixed at ¥0, the class name
        // shows the placeholder text and the lily-bean row is hidden whatever consumeBills is.
        if (orderBean.getData().getCourse().getType() == AppConstants.typeThree) {
            couponMoneyText.setText("¥0");
            classNameText.setText("暂无");
            ll_con_lilyb.setVisibility(View.GONE);
        } else{

            couponMoneyText.setText(String.format("-¥%d",consumerLiliBeans));
            classNameText.setText(orderBean.getData().getClassName());
            if (consumerLiliBeans <= 0){
                ll_con_lilyb.setVisibility(View.GONE);
            }
        }

        lesson_origin_order_money.setText(String.format("¥%s",String.valueOf(orderBean.getData().getPrice())));

        // The refund amount is set here only while refunding; for refunded orders showTrades sets
        // it from the refund trade. Order type 1, or payment type 2 or 5, shows the offline-refund
        // text instead of an amount.
        if (paidStatus == AppConstants.statusDone) { //退款中
            LogUtil.log_I("cxd","type:"+orderBean.getData().getType());
            if (orderBean.getData().getType() == 1 || orderBean.getData().getPaymentType() == 2|| orderBean.getData().getPaymentType() == 5) {
                lesson_refund_money.setText("线下退款");
            } else {
                lesson_refund_money.setText(String.format("¥%s",String.valueOf(orderBean.getData().getRefundMoney())));
            }
        }

        realPay.setText(String.format("¥%s",String.valueOf(orderBean.getData().getRealPayMoney())));

        // The text is set even for zero; the check below alone decides whether the row shows.
        lesson_order_lily_dj.setText(String.format("-¥%s",String.valueOf(orderBean.getData().getEarnestMoney())));
        if ( orderBean.getData().getEarnestMoney() <= 0) {
            ll_con_dj.setVisibility(View.GONE);
        } else {
            ll_con_dj.setVisibility(View.VISIBLE);
        }

        // Both times are converted before either view is set, so a ParseException from either
        // leaves both views with their layout text.
        try {
            String create = TimerUtil.longToString(orderBean.getData().getCreateTime(),"yyyy-MM-dd HH:mm:ss");
            String pay = TimerUtil.longToString(orderBean.getData().getPaymentTime(),"yyyy-MM-dd HH:mm:ss");
            payTime.setText(pay);
            lesson_order_create_time.setText(create);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills serial numbers, and for refunded orders also the refund amount and time, from the
     * trade list; other statuses change nothing. Each loop takes the first matching trade in list
     * order.
     */
    void showTrades(PayTradesNumberBean trades) {

        if (paidStatus == AppConstants.statusRunning || paidStatus == AppConstants.statusDone) {

            //已支付或退款中
            PayTradesNumberBean.DataBean runingTrade = null;
            // Takes the first trade that is running, of type 0 and of neither payment type 8 nor
            // 9. A payment-type-8 trade before that match hides the serial row; one after it is
            // never reached because of the break.
            for (PayTradesNumberBean.DataBean t : trades.getData()) {
                if (t.getStatus() == AppConstants.statusRunning && t.getPaymentType() != 8 && t.getType()==0 && t.getPaymentType() != 9 ) {
                    runingTrade = t;
                    break;
                }
                if (t.getPaymentType() == 8) {
                    lesson_order_transaction_serial.setVisibility(View.GONE);
                }
            }
            if (runingTrade != null) {
                // A null or empty trade number is shown as 0 rather than left blank.
                lesson_order_transaction_serial_number.setText(TextUtils.isEmpty(runingTrade.getRealTradeNo()) ?  "0":runingTrade.getRealTradeNo());
            }

        } else if (paidStatus == AppConstants.statusFailed) {

            //已退款
            PayTradesNumberBean.DataBean refundTrade = null;
            // The refund trade is the first with status statusFailed and type 1; without one, the
            // refund serial, amount and time keep their layout text.
            for (PayTradesNumberBean.DataBean t : trades.getData()) {
                if (t.getStatus() == AppConstants.statusFailed && t.getType() == 1) {
                    refundTrade = t;
                    break;
                }
            }
            if (refundTrade != null) {
                lesson_order_refund_serial_number.setText(TextUtils.isEmpty(refundTrade.getRealTradeNo()) ?  "0":refundTrade.getRealTradeNo());
                //退款后，退款金额 = 退款订单的金额
                lesson_refund_money.setText(String.format("¥%s",String.valueOf(refundTrade.getPrice())));


                try {
                    // The refund time is the refund trade's update time; a parse failure leaves
                    // that view unchanged.
                    String refund = TimerUtil.longToString(refundTrade.getUpdateTime(),"yyyy-MM-dd HH:mm:ss");
                    lesson_order_refund_time.setText(refund);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            //实际交易流水号
            PayTradesNumberBean.DataBean runingTrade = null;
            // Here any running trade counts, with no type or payment-type filter as in the paid
            // branch; only a missing trade or a null number hides the row, while an empty number
            // is shown blank.
            for (PayTradesNumberBean.DataBean t : trades.getData()) {
                if (t.getStatus() == AppConstants.statusRunning) {
                    runingTrade = t;
                    break;
                }
            }
            if (runingTrade != null && runingTrade.getRealTradeNo() != null) {
                lesson_order_transaction_serial_number.setText(runingTrade.getRealTradeNo());
            } else {
                lesson_order_transaction_serial.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Cuts text to its first 10 characters plus an ellipsis: a 9-character string comes back
     * unchanged, while the 10-character abcdefghij becomes abcdefghij... ; null and empty both
     * give an empty string.
     */
    String ellipsize(String text) {
        if (text == null || text.equals("")) {
            return "";
        }

        if (text.length() < 10) {
            return text;
        }
        return text.substring(0, 10) + "...";
    }

    /**
     * Starts a trace named after this class before super.onCreate and marks its end after it, so
     * the trace covers base class creation, including initView if the base class calls it there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(LessonOrderDetailActivity.class.getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key code to the instrumentation, then keeps the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonOrderDetailActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the following lifecycle overrides only wrap the super call with instrumentation
     * begin and end markers and add no behaviour of their own.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonOrderDetailActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonOrderDetailActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonOrderDetailActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Stop is reported before super.onStop, with no end marker afterwards.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonOrderDetailActivity.class.getName());
        super.onStop();
    }

}
