/*
 * Shows one lesson order for payment. It fetches the order by the id passed in the intent, fills
 * in the course, price and time fields, works out the amount to pay after platform bills, a
 * deposit order and coupons, and posts the payment request. Network replies arrive through
 * callback objects that are handed this activity. The pricing methods write shared fields such as
 * payPrice, billsAmount and couponUserIds, and submitPayment later reads them. Order id, course
 * id, order number, order type and class type are kept in static fields so that the static
 * PayDialog can read them when it picks its text and where to navigate.
 */
package controller.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import app.constants.AppConstants;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.obdera.lilyenglish.wxapi.WXPayEntryActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.CouponUserBean;
import model.Bean.DJOrderBean;
import model.Bean.EnableCouponBean;
import model.Bean.OrderDetailBean;
import model.Bean.PayResult;
import model.Bean.User;
import model.Bean.WXResponseBean;
import model.NetworkUtils.HttpUtils;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.MD5Util;
import model.Utils.SensorBean;
import model.Utils.TimerUtil;
import model.Utils.ToastUtil;

import org.json.JSONObject;

import view.AgreementDialog;

@NBSInstrumented
public class LessonPayOptionsActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageButton backButton;

    private ImageView coverImage;                   // 封面图
    private TextView courseNameText;                // 课程名称
    private TextView introText;                     // 课程简介
    private TextView totalPriceText;                // 总价格

    CheckBox billsBox;                              // 平台币勾选框
    CheckBox djBox;                                 // 定金勾选框
    TextView payButton;                             // 支付按钮
    TextView priceText;                             // 优惠后价格

    /**
     * Pull-to-refresh container; its listener is attached in setListener.
     */
    XRefreshView refreshView;

    /**
     * Static so that the static PayDialog can put it into the order-detail intent. It is set from
     * the "orderId" extra in initView and is AppConstants.invalidValue when the extra is absent.
     */
    static int orderId;
    /**
     * Set in bindOrderDetail. It is read by loadCouponPrice, submitPayment and PayDialog's
     * lesson-list intent, so it is only meaningful after the order detail has been bound.
     */
    private static int courseId;
    /**
     * Set in bindOrderDetail. submitPayment uses it twice: as the "orderNumber" field and as the
     * suffix hashed into secretKey.
     */
    private static String orderNumber;
    /**
     * Stays at AppConstants.invalidValue until updatePayView or updatePayPrice reads the order
     * type. Types 3 and 5 lock the coupon row here, and PayDialog also branches on them.
     */
    private static int orderType = AppConstants.invalidValue;
    String courseCode;      // 课程code
    String classCode;
    /**
     * Written by PayDialog.newInstance each time a dialog is built, so it refers to the most
     * recently created one.
     */
    private static PayDialog payDialog;             // 支付对话框
    int defaultType = AppConstants.monthEleven;     // 支付方式
    Gson gson = new Gson();                         // json解析工具
    /**
     * Read by PayDialog only in the success case where another order exists and is not unpaid;
     * there it chooses between the enrolled message and the go-study message.
     */
    public static boolean isEnrolled;               // 是否已报名
    static String courseName = "";                  // 课程名称
    /**
     * Static class id that loadAgreement appends to the agreement URL. loadClassInfo takes its own
     * parameter and does not read this field.
     */
    static int classId;
    static String className;
    /**
     * Starts at -1. PayDialog shows the online-course wording when this is 0 and the offline
     * wording for any other value, including -1.
     */
    static int classType = -1;  // 班级类别
    /**
     * Set only by updatePayPrice, and only for order types other than 3 and 5: true when payPrice
     * ends at 0 or below.
     */
    boolean isFreePayment = false;          // 是否是0元支付

    /**
     * Created during field initialisation, so it is bound to the looper of the thread that builds
     * the activity. It handles only messages with what == 1, whose obj must be a Map<String,
     * String> of result fields. Returning false lets the Handler's own handleMessage run as well,
     * and that does nothing here.
     */
    Handler paymentHandler = new Handler(msg -> {
        if (msg.what == 1) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            LogUtil.log_I("payopt", "resultInfo：" + payResult.getMemo());
            LogUtil.log_I("payopt", "resultStatus：" + resultStatus);
            // 支付结果判断
            if (TextUtils.equals(resultStatus, AppConstants.failureCode)) {
                ToastUtil.show(this, "没有安装支付宝", Toast.LENGTH_SHORT);
            } else {
                // The transaction is opened for both non-failure-code branches but gets a fragment
                // only in the failure branch; on success it is committed empty.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (TextUtils.equals(resultStatus, AppConstants.successCode)) {
                    // 验证订单成功
                    queryOrderStatus();     // 查询订单状态
                } else {
                    // 验证订单失败
                    PayDialog payDialog = PayDialog.newInstance(false,
                            AppConstants.noneId, "", AppConstants.noneId, "", AppConstants.noneId);
                    ft.add(payDialog, "SignDialog");

                }
                // commitAllowingStateLoss avoids the IllegalStateException that commit throws once
                // the activity state has been saved, which can happen when the result arrives
                // while the activity is in the background.
                ft.commitAllowingStateLoss();
            }
        }
        return false;
    });

    TextView lesson_order_number;
    TextView lesson_order_time;

    TextView lesson_order_lily_dj;
    TextView lesson_order_lily_conversion;

    TextView lesson_order_class_name;
    TextView lesson_order_coupon_name;

    TextView lesson_order_price;
    TextView lesson_order_coupon;
    CheckBox protocolBox;
    /**
     * Must be assigned before selectCoupon runs, because selectCoupon reads the course's lesson
     * count from it.
     */
    OrderDetailBean orderDetail;
    TextView lesson_order_lesson_count;

    LinearLayout ll_all_cup;
    // 优惠券列表
    List<EnableCouponBean.DataBean> enableCoupons;
    // 优惠券列表框
    private ListView couponListView;
    // 优惠券适配器
    CouponAdapter couponAdapter;
    // 优惠券对话框
    private Dialog couponDialog;
    // 取消按钮
    private TextView cancelButton;

    LinearLayout couponLayout;

    /**
     * Whole currency units of platform bills to spend. submitPayment sends billsAmount * 10 as
     * consumeBills, which undoes the /10 in updatePayView: 235 bills give billsValue 23, which is
     * sent as 230.
     */
    int billsAmount = 0;
    /**
     * The amount charged, sent as "price". Being volatile, a write from one thread is visible to
     * reads on others; updatePayView and updatePayPrice write it.
     */
    volatile float payPrice;
    /**
     * Copy of billsAmount taken at the end of updatePayView's general branch; types 3 and 5 leave
     * it unchanged.
     */
    int billsUsed;
    /**
     * Price after bills and deposit, clamped at 0 and rounded to 2 places; payPrice is assigned
     * from it.
     */
    float discountPrice;


    /**
     * Comma-separated user-coupon ids as built by joinCouponIds. It is null until assigned and is
     * sent both in the coupon price query and in the payment body.
     */
    String couponUserIds;
    /**
     * Bills converted to currency units with integer division, 10 bills per unit: 95 bills give 9
     * and 9 bills give 0.
     */
    private int billsValue;

    /**
     * The user's deposit order, shared statically. When it is non-null, its price is subtracted in
     * updatePayView and its id is sent as earnestMoneyOrderId.
     */
    public static DJOrderBean djOrder;

    View fl_yhj_con;
    FrameLayout fl_dj_con;
    /**
     * The visibility of the bills row decides pricing: updatePayView and updatePayPrice apply
     * bills only when it is VISIBLE, and submitPayment sends 0 bills when it is GONE.
     */
    FrameLayout fl_lilyb_con;
    View i_line_lilyb;
    View i_line_dj;
    /**
     * Built by startAgreementLoad; onDestroy dismisses it if it is showing and drops the
     * reference.
     */
    AgreementDialog loadingDialog;
    String protocolTitle;
    String protocolContent;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_pay_options);
        // Registers with the application's activity list, which PayDialog later uses through
        // MyApplication.finishActivity.
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        protocolBox = (CheckBox) findViewById(R.id.protocol_box);
        lesson_order_coupon = (TextView) findViewById(R.id.lesson_order_coupon);
        lesson_order_number = (TextView) findViewById(R.id.lesson_order_number);
        lesson_order_time = (TextView) findViewById(R.id.lesson_order_time);
        lesson_order_lily_dj = (TextView) findViewById(R.id.lesson_order_lily_dj);
        lesson_order_lily_conversion = (TextView) findViewById(R.id.lesson_order_lily_conversion);
        lesson_order_class_name = (TextView) findViewById(R.id.lesson_order_class_name);
        lesson_order_coupon_name = (TextView) findViewById(R.id.lesson_order_coupon_name);
        lesson_order_price = (TextView) findViewById(R.id.lesson_order_price);
        lesson_order_lesson_count = (TextView) findViewById(R.id.lesson_order_lesson_count);
        ll_all_cup = (LinearLayout) findViewById(R.id.ll_all_cup);
        fl_yhj_con = findViewById(R.id.fl_yhj_con);
        fl_dj_con = (FrameLayout) findViewById(R.id.fl_dj_con);
        fl_lilyb_con = (FrameLayout) findViewById(R.id.fl_lilyb_con);
        i_line_lilyb = findViewById(R.id.i_line_lilyb);
        i_line_dj = findViewById(R.id.i_line_dj);
        refreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        coverImage = (ImageView) findViewById(R.id.cover_image);
        courseNameText = (TextView) findViewById(R.id.course_name_text);
        introText = (TextView) findViewById(R.id.intro_text);
        totalPriceText = (TextView) findViewById(R.id.total_price_text);   // 总价

        billsBox = (CheckBox) findViewById(R.id.pay_options_cb_bills);     // 平台币选择框
        djBox = (CheckBox) findViewById(R.id.pay_options_dj);          // 定金选择框
        payButton = (TextView) findViewById(R.id.pay_options_confirm_text);    // 付款金额按钮
        // The pay button starts disabled with a grey background; nothing in initView enables it.
        payButton.setEnabled(false);
        payButton.setBackgroundColor(getResources().getColor(R.color.color_999999));
        priceText = (TextView) findViewById(R.id.price_text);           // 优惠后价格
        titleText = (TextView) findViewById(R.id.base_center_title);
        backButton = (ImageButton) findViewById(R.id.base_back_button);
        titleText.setText("订单详情");

        orderId = getIntent().getIntExtra("orderId", AppConstants.invalidValue);
        // The same id is stored on the User singleton as well as in the static field.
        User.getInstance().setPayOrder(orderId);
        loadOrderDetail(orderId);       //获取到订单详情
        // Characters 9 and 10 of this text are the two characters for "agreement". Both spans
        // cover them, one painting them blue and one making them clickable.
        SpannableString ss = new SpannableString("购买前请仔细阅读该协议，如有疑问请来电咨询");

        // The span flags only matter when text is inserted at a span edge; this text is never
        // edited, so the different flags behave the same here.
        ss.setSpan(new ForegroundColorSpan(Color.BLUE), 9, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new LessonPayAgreementSpan(this),
                9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        protocolBox.setText(ss);
        // Without LinkMovementMethod the click span would not receive taps; the transparent
        // highlight hides the press colour over the linked words.
        protocolBox.setMovementMethod(LinkMovementMethod.getInstance());
        protocolBox.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int i = view.getId();
        if (i == R.id.base_back_button) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity goes away avoids leaking
        // its window.
        super.onDestroy();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, LessonPayOptionsActivity.class.getName());
        // Back finishes only while this window has focus, and is reported as handled either way;
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasWindowFocus()) {
            finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(this);
        djBox.setOnCheckedChangeListener(new LessonPayLilybCheckListener(this));
        billsBox.setOnCheckedChangeListener(new PayOptionCheckListener(this));
        refreshView.setXRefreshViewListener(new RefreshListener(this));
        RxView.clicks(lesson_order_coupon).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new PayOptionsConsumer(this));
        RxView.clicks(payButton).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new PayConfirmConsumer(this));
        protocolBox.setOnCheckedChangeListener(new PayCheckListener(this));
    }

    /**
     * 获取到机构的协议
     */
    private void loadAgreement() {
        //noinspection StringBufferReplaceableByString
        StringBuilder sb = new StringBuilder();
        // Reads the static classId, so it must already hold the order's class id when this runs.
        sb.append("https://service.school.example/api/agreement/getAgreementByClassId/");
        sb.append(classId);
        LogUtil.log_I("agree----", "oder:" + orderId);
        // A GET with no extra parameters and the user's token; the reply goes to
        // LessonPayProtocolCallback.
        HttpUtils.getRetrofit(this, sb.toString(), null, User.getToken(), new LessonPayProtocolCallback(this));
    }

    /**
     * 请求订单支付状态
     * 参数orderId-订单ID
     */
    final void queryOrderStatus() {
        //noinspection StringBufferReplaceableByString
        StringBuilder sb = new StringBuilder();
        // Uses the static orderId, so it checks the order this screen was opened for.
        sb.append("https://service.school.example/api/orders/status/");
        sb.append(orderId);
        HttpUtils.getRetrofit(this, sb.toString(), null, User.getToken(), new OrderStatusCallback(this));
    }

    /**
     * The dialog and its confirm listener are created before loadAgreement sends the request, so
     * the dialog already exists by the time any reply can be handled.
     */
    final void startAgreementLoad() {
        loadingDialog = new AgreementDialog(this, 0);
        loadingDialog.setConfirmListener(new PayProtocolListener(this));
        loadAgreement();
    }

    /**
     * 请求可用优惠券列表
     */
    private void loadEnableCoupons() {
        // This local shadows the static field with the same value.
        int orderId = LessonPayOptionsActivity.orderId;
        //noinspection StringBufferReplaceableByString
        final StringBuilder sb = new StringBuilder();
        sb.append("https://service.school.example/api/coupon/userEnableCoupon?");
        sb.append("orderId=");
        sb.append(orderId);
        HttpUtils.getJson(this, EnableCouponBean.class, sb.toString(), null, User.getToken(), new CouponResponseCallback(this));
        // couponListView is created in setupCouponPicker, which calls this method last; calling it
        // before the picker is built would dereference null.
        couponListView.setOnItemClickListener(new CouponItemClickListener(this));
    }

    /**
     * 显示优惠券列表
     */
    final void showCouponDialog() {
        // couponDialog stays null until setupCouponPicker has run; in that case, or while the
        // dialog is already showing, the call does nothing.
        if (couponDialog != null && !couponDialog.isShowing()) {
            couponDialog.show();
        }
    }

    /**
     * Builds the JSON payment body from the shared pricing fields and posts it. payType goes both
     * into the body and to the callback.
     */
    final void submitPayment(int payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", payType);
        // When the bills row is hidden, 0 bills are sent whatever billsAmount holds.
        if (fl_lilyb_con.getVisibility() == View.GONE) {
            params.put("consumeBills", 0);
        } else {
            params.put("consumeBills", billsAmount * 10);
        }
        params.put("couponUserIds", couponUserIds);
        // payPrice is a float, so the JSON number comes from a float value, for example 126.5.
        params.put("price", payPrice);
        params.put("courseId", courseId);
        params.put("orderNumber", orderNumber);
        // The deposit order id is sent only when a deposit order has been loaded.
        if (djOrder != null) {
            params.put("earnestMoneyOrderId", djOrder.getData().getId());
        }
        // The log is written before secretKey is added, so the key never appears in it.
        LogUtil.log_I("payopt", "Pay:" + NBSJSONObjectInstrumentation.toString(new JSONObject(params)));
        // secretKey：用户secretKey+orderNumber 的MD5
        String secretKey = MD5Util.MD5Encode(User.getInstance().getSecretKey() + orderNumber, "UTF-8");
        params.put("secretKey", secretKey);
        // The JSON is built again so that the body includes secretKey.
        JSONObject jsonObject = new JSONObject(params);
        String params1 = NBSJSONObjectInstrumentation.toString(jsonObject);
        HttpUtils.postString(this, "https://service.school.example/api/common/pay", params1, User.getToken(), new PayOrderCallback(this, payType));
    }

    /**
     * 获取订单详情
     * 参数id-订单Id
     *
     * @param orderId 订单ID
     */
    void loadOrderDetail(int orderId) {
        // Requests GET .../orders/{orderId}, parsed into OrderDetailBean; the reply goes to
        // PayOptionsOrderCallback.
        LogUtil.log_I("payopt", "orderId：" + orderId);
        HttpUtils.getJson(this, OrderDetailBean.class, "https://service.school.example/api/orders/" + orderId, null, User.getToken(), new PayOptionsOrderCallback(this));
    }

    /**
     * 与页面绑定订单详情
     *
     * @param bean 订单详情
     */
    void bindOrderDetail(OrderDetailBean bean) {
        // The static courseId and orderNumber are filled here; loadCouponPrice, submitPayment and
        // PayDialog read them later.
        courseId = bean.getData().getCourse().getId();
        loadClassInfo(bean.getData().getClassId());
        orderNumber = bean.getData().getOrderNumber();
        // The cover URL gets an image-resize query appended that asks for 300-pixel width; the
        // default drawable is shown while loading or on failure.
        ImageLoader.getInstance().bindImage(this, coverImage, R.drawable.default_style_image, bean.getData().getCourse().getCoverImageLarge() + "?x-oss-process=image/resize,w_300/");
        courseNameText.setText(bean.getData().getCourse().getName());
        courseName = bean.getData().getCourse().getName();
        introText.setText(bean.getData().getCourse().getIntroduction());
        // The total shows the raw price value, while the order price row below prefixes it with
        // "¥", for example "¥199.5".
        totalPriceText.setText(String.valueOf(bean.getData().getPrice()));
        lesson_order_lesson_count.setText(String.valueOf(bean.getData().getCourse().getLessonsCount()));
        lesson_order_class_name.setText(bean.getData().getClassName());
        //noinspection StringBufferReplaceableByString
        StringBuilder sb = new StringBuilder();
        sb.append("¥");
        sb.append(bean.getData().getPrice());
        String price = sb.toString();
        lesson_order_price.setText(price);
        //时间戳转换工具类
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String d = sdf.format(bean.getData().getCreateTime());
        lesson_order_time.setText(d);
        lesson_order_number.setText(bean.getData().getOrderNumber());
    }

    /**
     * 请求使用优惠券后的价格
     */
    void loadCouponPrice(int enableCouponSize) {
        // The request carries the selected ids, the course id and the field couponPrice, which is
        // declared at the bottom of the class and starts at 0.
        CouponUserBean couponUserBean = new CouponUserBean();
        couponUserBean.setCouponUserIds(couponUserIds);
        couponUserBean.setCourseId(courseId);
        couponUserBean.setPrice(couponPrice);
        Gson gson = new Gson();
        //noinspection StringBufferReplaceableByString
        StringBuilder sb = new StringBuilder();
        // The whole request is a GET whose JSON payload is passed as the value of the "json" query
        // parameter.
        sb.append("https://service.school.example/api/common/periodCouponPrice/sum?json=");
        // The request JSON travels inside the query string, percent-encoded as a query value.
        sb.append(Uri.encode(NBSGsonInstrumentation.toJson(gson, couponUserBean)));
        HttpUtils.getString(this, sb.toString(), null, User.getToken(), new LessonPayCouponCallback(this, enableCouponSize));
    }

    /**
     * Sets payPrice, discountPrice and billsAmount from the order. Types 5 and 3 charge the
     * original price with no bills or deposit deducted. Every other type subtracts bills when
     * their row is visible and the deposit, clamps at 0 and rounds half-up to 2 places.
     */
    void updatePayView(OrderDetailBean bean) {
        // Order types 5 and 3 take the early branches; every other type picks one of three cases
        // from the bills value and the visibility of the bills row.
        double price = bean.getData().getPrice();   // 订单原价
        // Worked example: 235 bills give billsValue 23.
        billsValue = bean.getData().getLilyBills() / 10;
        String price1 = String.valueOf(price);      //订单原价的字符串形式，取整数部分
        // Keeps the whole-number part of the price text: "199.5" gives 199.
        int s = Integer.valueOf(price1.substring(0, price1.indexOf(".")));
        orderType = bean.getData().getType();
        if (orderType == 5) {
            lesson_order_coupon.setEnabled(false);
            payPrice = (float) price;
            priceText.setText("" + price1);
        } else if (orderType == 3) {
            // 无可用优惠券
            lesson_order_coupon.setText("无可用优惠券");
            lesson_order_coupon.setEnabled(false);
            lesson_order_coupon.setTextColor(getResources().getColor(R.color.black_back));
            payPrice = (float) price;
            priceText.setText("" + price1);
            lesson_order_lily_conversion.setText("0");
        } else {
            lesson_order_coupon.setEnabled(true);
            // The price is compared with the bills before the deposit is subtracted. Example:
            // price 199.5, billsValue 23, deposit 50 gives 199.5 - 23 - 50 = 126.5 for both
            // discountPrice and payPrice.
            if (price - billsValue >= 0 && fl_lilyb_con.getVisibility() == View.VISIBLE) {
                double price2 = price - billsValue;
                if (djOrder != null) {
                    price2 = price2 - djOrder.getData().getPrice();
                }
                // Going through Double.toString keeps the decimal digits as printed, not the
                // binary expansion, before rounding half-up to 2 places.
                BigDecimal bd = new BigDecimal(Double.toString(price2));    //转换成bigdecimal精确结果
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                discountPrice = bd.floatValue();
                if (discountPrice < 0) {
                    discountPrice = 0;
                }
                payPrice = discountPrice;
                priceText.setText(String.valueOf(discountPrice));
                // With fewer than 10 bills billsValue is 0, the label shows the "not enough bills"
                // text and billsAmount keeps its previous value, which starts at 0.
                if (bean.getData().getLilyBills() < 10) {
                    //平台币不够抵现
                    lesson_order_lily_conversion.setText("Maple币不足");
                } else {
                    // 平台使用平台币
                    DecimalFormat df = new DecimalFormat("0.0");
                    String p1 = df.format(billsValue);
                    lesson_order_lily_conversion.setText("- ¥" + billsValue);
                    billsAmount = billsValue;
                }
            } else if (price - billsValue < 0 && fl_lilyb_con.getVisibility() == View.VISIBLE) {
                // 平台币足够抵扣全部价格的情况
                if (djOrder != null) {
                    // The deposit is rounded to 2 places and subtracted from the price first; a
                    // negative result is clamped to 0.
                    BigDecimal b1 = new BigDecimal(Double.toString(djOrder.getData().getPrice()));    //转换成bigdecimal精确结果
                    b1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP);
                    price = new BigDecimal(Double.toString(price)).subtract(b1).doubleValue();
                    if (price < 0) {
                        price = 0;
                    }
                }
                // Example: price 12.5 with billsValue 20 gives 12.5 % 1 = 0.5, so billsAmount is
                // 12 and payPrice is 0.5. A whole price such as 12.0 gives billsAmount 12 and
                // payPrice 0.
                if ((price % 1) > 0) {
                    billsAmount = (int) price;
                    payPrice = (float) price % 1;
                    lesson_order_lily_conversion.setText("- ¥" + billsAmount);//平台使用平台币
                } else {
                    payPrice = 0;
                    billsAmount = (int) price;
                    lesson_order_lily_conversion.setText("- ¥" + price);//平台使用平台币
                }
                if (this.payPrice <= 0) {
                    this.payPrice = 0;
                }
                // Uses String.valueOf on the float so the rounding starts from its printed digits.
                BigDecimal bd = new BigDecimal(String.valueOf(payPrice));
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                payPrice = bd.floatValue();
                priceText.setText("" + payPrice);        // 优惠后价格
                discountPrice = payPrice;         //抵扣后价格成为支付价格
            } else {
                //当页面没有展示平台币使用栏位
                if (djOrder != null) {
                    price = price - djOrder.getData().getPrice();
                }
                BigDecimal bd = new BigDecimal(Double.toString(price));    //转换成bigdecimal精确结果
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                discountPrice = bd.floatValue();
                if (discountPrice < 0) {
                    discountPrice = 0;
                }
                payPrice = discountPrice;
                priceText.setText(String.valueOf(discountPrice));
                lesson_order_lily_conversion.setText("0");
                billsAmount = 0;
            }
            // Runs for all three general cases but not for types 3 and 5.
            billsUsed = billsAmount;
        }
    }

    /**
     * Builds the coupon picker dialog, a full-width wrap-content window with no title and no decor
     * padding whose cancel button dismisses it. It then prices the order and requests the usable
     * coupons. The order matters: loadEnableCoupons attaches its item listener to the list view
     * created here.
     */
    final void setupCouponPicker(OrderDetailBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.pay_options_coupon_picker, null);
        couponAdapter = new CouponAdapter(this);
        couponListView = (ListView) view.findViewById(R.id.coupon_list_view);
        cancelButton = (TextView) view.findViewById(R.id.pay_options_btncancle);
        couponListView.setAdapter(couponAdapter);
        couponLayout = (LinearLayout) view.findViewById(R.id.ll_allcoupon);
        couponDialog = new Dialog(this, R.style.simpleDialog);
        couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        couponDialog.setContentView(view);
        Window window = couponDialog.getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        cancelButton.setOnClickListener(v -> couponDialog.dismiss());
        updatePayView(bean);
        loadEnableCoupons();
    }

    /**
     * 获取平台币设置
     *
     * @param bean 订单详情
     */
    void loadBillsSetting(OrderDetailBean bean) {
        // Requests the system setting named in the query string; the order bean goes to the
        // callback with the reply.
        String params = "https://service.school.example/api/sys/setting/?name=SYS_SETTING_LILYBILLS_SHOW";
        HttpUtils.getString(this, params, null, User.getToken(), new LessonPayOptionsCallback2(this, bean));
    }

    /**
     * Parses the server's prepay JSON into WXResponseBean and copies its fields into a PayReq for
     * the WeChat open SDK. The numeric timestamp is converted to a string because PayReq holds it
     * as text. When the app is not installed, a toast is shown and no request is sent.
     */
    void launchWeChatPay(String wxResponse) {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (api.isWXAppInstalled()) {
            if (api.isWXAppInstalled()) {
                WXResponseBean responseBean = NBSGsonInstrumentation.fromJson(new Gson(), wxResponse, WXResponseBean.class);
                PayReq payReq = new PayReq();
                payReq.appId = responseBean.getAppid();
                payReq.partnerId = responseBean.getPartnerid();
                payReq.prepayId = responseBean.getPrepayid();
                payReq.nonceStr = responseBean.getNoncestr();
                payReq.timeStamp = String.valueOf(responseBean.getTimestamp());
                payReq.packageValue = responseBean.getPackageX();
                payReq.sign = responseBean.getSign();
                // Logs the result of PayReq.checkArgs but sends the request whatever it returns.
                LogUtil.log_I("payopt", "checkArgs:" + payReq.checkArgs());
                api.sendReq(payReq);
                LogUtil.log_I("payopt", "调起微信");
            } else {
                ToastUtil.show(this, "微信未安装", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil.show(this, "微信未安装", Toast.LENGTH_SHORT);
        }
    }


    /**
     * 获取班级详情
     *
     * @param classId 班级ID
     */
    private void loadClassInfo(int classId) {
        // Fetches the class record by id as a string reply for PayOptionsTypeCallback;
        // bindOrderDetail calls it with the order's class id.
        HttpUtils.getString(this, "https://service.school.example/api/classes/" + classId, null, User.getToken(), new PayOptionsTypeCallback(this));
    }

    /**
     * Runs AlipayPayTask with the server response on a new plain thread rather than on the UI
     * thread.
     */
    public void startPaymentCheck(String response) {
        AlipayPayTask payRunnable = new AlipayPayTask(this, response);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取到定金订单的价格
     *
     * @param bean 课程订单数据
     */
    public void loadEarnestMoneyOrder(OrderDetailBean bean) {
        // The URL carries no order id, so the server decides which deposit order belongs to the
        // user; the order bean travels to the callback.
        HttpUtils.getString(this, "https://service.school.example/api/orders/getUserEarnestMoneyOrder",
                null, User.getToken(), new LessonPayOptionsCallback(this, bean));
    }

    /**
     * Prices the order starting from djPrice instead of the order price; no deposit is subtracted
     * here. Types 5 and 3 charge djPrice and return early, so isFreePayment is left unchanged for
     * them.
     */
    void updatePayPrice(OrderDetailBean bean, float djPrice) {
        orderType = bean.getData().getType();
        // Converting through the float's string form gives the double shown for types 5 and 3, for
        // example 80.0.
        double price1 = new BigDecimal(String.valueOf(djPrice)).doubleValue();
        if (orderType == 5) {
            payPrice = djPrice;
            lesson_order_coupon.setEnabled(false);
            priceText.setText("" + price1);
            return;
        } else if (orderType == 3) {
            lesson_order_coupon.setText("无可用优惠券");
            lesson_order_coupon.setEnabled(false);
            lesson_order_coupon.setTextColor(getResources().getColor(R.color.black_back));
            payPrice = (float) djPrice;
            priceText.setText("" + price1);
            lesson_order_lily_conversion.setText("0");
            return;
        } else {
            lesson_order_coupon.setEnabled(true);
            billsValue = bean.getData().getLilyBills() / 10;
            // Strictly greater than zero: djPrice 80 with billsValue 23 gives payPrice 57.0. With
            // djPrice 23 and billsValue 23 neither bills branch matches, so the last branch
            // charges 23 and sets billsAmount to 0.
            if (djPrice - billsValue > 0 && fl_lilyb_con.getVisibility() == View.VISIBLE) {
                payPrice = djPrice - billsValue;
                BigDecimal bd = new BigDecimal(String.valueOf(payPrice));

                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                payPrice = bd.floatValue();
                priceText.setText(String.valueOf(payPrice));        // 优惠后价格
                if (bean.getData().getLilyBills() < 10) {
                    lesson_order_lily_conversion.setText("Maple币不足");//平台币不够抵现
                } else {
                    DecimalFormat df = new DecimalFormat("0.0");
                    String p1 = df.format(billsValue);
                    lesson_order_lily_conversion.setText("- ¥" + billsValue);
                    billsAmount = billsValue;
                }
            } else if (djPrice - billsValue < 0 && fl_lilyb_con.getVisibility() == View.VISIBLE) {
                // 平台币足够抵扣全部价格的情况
                if ((djPrice % 1) > 0) {
                    billsAmount = (int) djPrice;
                    payPrice = djPrice % 1;
                    lesson_order_lily_conversion.setText("- ¥" + billsAmount);//平台使用平台币
                } else {
                    payPrice = 0;
                    lesson_order_lily_conversion.setText("- ¥" + djPrice);//平台使用平台币
                    billsAmount = (int) djPrice;
                }

                BigDecimal bd = new BigDecimal(String.valueOf(payPrice));
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                payPrice = bd.floatValue();
                priceText.setText("" + payPrice);        // 优惠后价格
            } else {
                payPrice = djPrice;
                priceText.setText(String.valueOf(payPrice));
                billsAmount = 0;
            }
        }
        // Reached only by the general branch; a payPrice of 0 marks a zero-amount payment.
        if (payPrice <= 0) {
            isFreePayment = true;
        } else {
            isFreePayment = false;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(LessonPayOptionsActivity.class.getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(LessonPayOptionsActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(LessonPayOptionsActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(LessonPayOptionsActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(LessonPayOptionsActivity.class.getName());
        super.onStop();
    }

    /**
     * A non-cancelable result dialog. Its text and the target of its confirm button depend on its
     * arguments and on the outer static fields orderType, orderId, courseId, classType, className
     * and isEnrolled. Success hides the cancel button, and failure hides the confirm button.
     */
    @NBSInstrumented
    public static class PayDialog extends DialogFragment implements View.OnClickListener {

        private boolean isSuccess;          // 是否支付成功
        private ImageView successIcon;      // 成功按钮样式
        private ImageView statusIcon;       // 支付状态图标
        private TextView titleText;            // 标题
        private TextView messageText;          // 内容
        private TextView confirmButton;        // 确认按钮
        private TextView cancelButton;         // 取消按钮
        /**
         * AppConstants.noneId means no other order.
         */
        private int otherOrderId;           // 其余订单Id
        private int otherOrderStatus;           // 其余订单状态  0-未支付
        private String payClassName;        // 班级名称
        private String otherClassName;
        /**
         * Besides returning the instance, this overwrites the outer static payDialog field.
         */
        public static PayDialog newInstance(boolean isSuccess, int otherOrderId, String className, int otherOrderStatus, String otherClassName, int orderType) {

            payDialog = new PayDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSuccess", isSuccess);
            bundle.putInt("otherOrderId", otherOrderId);
            bundle.putString("className", className);
            bundle.putInt("otherOrderStatus", otherOrderStatus);
            bundle.putString("otherClassName", otherClassName);
            bundle.putInt("orderType", orderType);
            payDialog.setArguments(bundle);
            return payDialog;
        }


        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);

            switch (view.getId()) {
                case R.id.dialog_sign_confirm_text:
                    // Another order exists and this is not a type 5 order: status 0 (unpaid)
                    // reopens this activity for that order after finishing the current instances;
                    // any other status opens the course's lesson list with GoOurCourse 7.
                    if (otherOrderId != AppConstants.noneId && orderType != 5) {
                        if (otherOrderStatus == 0) {
                            // 去支付其余订单
                            Intent intent = new Intent(getActivity(), LessonPayOptionsActivity.class);
                            intent.putExtra("orderId", otherOrderId);
                            MyApplication.getInstance().finishActivity(LessonPayOptionsActivity.class);
                            if (getActivity() != null) {
                                getActivity().startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), LessonListActivity.class);
                            intent.putExtra("id", courseId);
                            intent.putExtra("GoOurCourse", 7);
                            if (!TextUtils.isEmpty(className)) {
                                SensorBean.getInstance().setClassesName(className);
                            }
                            if (getActivity() != null) {
                                getActivity().startActivity(intent);
                            }
                        }
                    } else {
                        // Both branches open the order detail for the static orderId with
                        // statusRunning; they differ only in condition.
                        if (orderType == 3 || orderType == 5) {
                            Intent intent = new Intent(getActivity(), LessonOrderDetailActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("PaidStatus", AppConstants.statusRunning);
                            if (!TextUtils.isEmpty(className)) {
                                SensorBean.getInstance().setClassesName(className);
                            }
                            if (getActivity() != null) {
                                getActivity().startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), LessonOrderDetailActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("PaidStatus", AppConstants.statusRunning);
                            if (!TextUtils.isEmpty(className)) {
                                SensorBean.getInstance().setClassesName(className);
                            }
                            if (getActivity() != null) {
                                getActivity().startActivity(intent);
                            }
                        }
                    }
                    // Runs after either navigation; then MyApplication.finishActivity is called
                    // with no argument.
                    dismiss();
                    MyApplication.getInstance().finishActivity();
                    break;
                // Cancel is only visible in the failure layout; besides dismissing, it finishes
                // WXPayEntryActivity through MyApplication.
                case R.id.dialog_sign_cancel_text:
                    dismiss();
                    MyApplication.getInstance().finishActivity(WXPayEntryActivity.class);
                break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            NBSFragmentSession.fragmentOnCreateViewBegin(PayDialog.class.getName(),
                    "controller.home.LessonPayOptionsActivity$PayDialog", container);
            // setCancelable(false) below stops back presses and outside touches from closing the
            // dialog, so it is closed only through its buttons.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            setCancelable(false);
            if (window != null) {
                // An empty ColorDrawable is colour 0, fully transparent, so it replaces the
                // dialog's default window background and only the layout's own background shows.
                ColorDrawable drawable = new ColorDrawable();
                window.setBackgroundDrawable(drawable);
            }
            View view = inflater.inflate(R.layout.dialog_pay, container, false);
            titleText = view.findViewById(R.id.dialog_sign_title_text);
            confirmButton = view.findViewById(R.id.dialog_sign_confirm_text);
            cancelButton = view.findViewById(R.id.dialog_sign_cancel_text);
            messageText = view.findViewById(R.id.dialog_sign_message_text);
            successIcon = view.findViewById(R.id.dialog_sign_success_icon);
            statusIcon = view.findViewById(R.id.dialog_sign_status_icon);
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            // Without arguments, the fields keep their defaults and the views keep their layout
            // text.
            if (getArguments() != null) {
                isSuccess = getArguments().getBoolean("isSuccess");
                otherOrderId = getArguments().getInt("otherOrderId", AppConstants.noneId);
                // A missing status defaults to noneId, which is not 0, so it never counts as
                // unpaid.
                otherOrderStatus = getArguments().getInt("otherOrderStatus", AppConstants.noneId);
                payClassName = getArguments().getString("className");
                otherClassName = getArguments().getString("otherClassName");
                LogUtil.log_I("payopt", "className:" + payClassName);
                LogUtil.log_I("payopt", "otherOrderId:" + otherOrderId);
                LogUtil.log_I("payopt", "otherClassName:" + otherClassName);
                LogUtil.log_I("payopt", "classType:" + classType);
                LogUtil.log_I("payopt", "otherOrderStatus:" + otherOrderStatus);
                // Success wording: types 3 and 5 get the enrolled message. If another order exists
                // and is unpaid, the user is told to pay the other part. If it exists and is paid,
                // isEnrolled picks the message. If there is no other order, the user is told to
                // ask for the other order to be created.
                if (isSuccess) {
                    //支付成功
                    titleText.setText("支付成功");
                    confirmButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    if (orderType == 3 || orderType == 5) {
                        messageText.setText("恭喜您成功报名Maple英语，请关注分校的通知以免错过上课时间。");
                        confirmButton.setText("确定");
                    } else {
                        if (otherOrderId != AppConstants.noneId) {
                            //存在其他必须缴纳的订单
                            if (otherOrderStatus == 0) {
                                if (classType == 0) {
                                    messageText.setText("恭喜您成功支付了本次线上课程培训费，您还需支付线下课程培训费方可入班，快去支付吧");
                                } else {
                                    messageText.setText("恭喜您成功支付了本次线下课程培训费，您还需支付线上课程培训费方可入班，快去支付吧");
                                }
                                confirmButton.setText("去支付");
                            } else {
                                if (isEnrolled) {
                                    messageText.setText("恭喜您成功报名Maple英语，请关注分校的通知以免错过上课时间。");
                                    confirmButton.setText("确定");
                                    // Replaces the listener set above for this case only, so
                                    // confirm opens the order detail without the dismiss and
                                    // finish steps that onClick runs.
                                    confirmButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View v) {
                                            NBSActionInstrumentation.onClickEventEnter(v, this);
                                            Intent intent = new Intent(getActivity(), LessonOrderDetailActivity.class);
                                            intent.putExtra("orderId", orderId);
                                            intent.putExtra("PaidStatus", AppConstants.statusRunning);

                                            if (!TextUtils.isEmpty(className)) {
                                                SensorBean.getInstance().setClassesName(className);
                                            }
                                            if (getActivity() != null) {
                                                getActivity().startActivity(intent);
                                            }
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            NBSActionInstrumentation.onClickEventExit();
                                        }
                                    });
                                } else {
                                    messageText.setText("恭喜您成功支付本次线上、线下的课程培训费，快去入班学习吧");
                                    confirmButton.setText("去学习");
                                }
                            }
                        } else {
                            //无其他需缴纳订单
                            if (classType == 0) {
                                messageText.setText("恭喜您成功支付了本次线上课程培训费，快去联系班主任创建线下课程培训费订单吧，两笔全部支付才能入班学习呦");
                            } else {
                                messageText.setText("恭喜您成功支付了本次线下课程培训费，快去联系班主任创建线上课程培训费订单吧，两笔全部支付才能入班学习呦");
                            }
                            confirmButton.setText("确定");
                        }
                    }
                    //noinspection ConstantConditions
                    ImageLoader.getInstance().bindImage(getActivity(), successIcon, R.drawable.pay_success);
                    //noinspection ConstantConditions
                    ImageLoader.getInstance().bindImage(getActivity(), statusIcon, R.drawable.sign_dialog_status_icon);
                } else {
                    //支付失败
                    titleText.setText("支付失败");
                    // Failure shows only the cancel button with a retry message.
                    confirmButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    messageText.setText("支付失败，请重新支付。");
                    //noinspection ConstantConditions
                    ImageLoader.getInstance().bindImage(getActivity(), successIcon, R.drawable.pay_failure);
                    //noinspection ConstantConditions
                    ImageLoader.getInstance().bindImage(getActivity(), statusIcon, R.drawable.pay_failure_icon);
                }
            }
            NBSFragmentSession.fragmentOnCreateViewEnd(PayDialog.class.getName(),
                    "controller.home.LessonPayOptionsActivity$PayDialog");
            return view;
        }

        @Override
        public void onCreate(Bundle bundle) {
            NBSTraceEngine.startTracingInFragment(PayDialog.class.getName());
            super.onCreate(bundle);
            NBSFragmentSession.fragmentOnCreateEnd(PayDialog.class.getName());
        }

        @Override
        public void onPause() {
            NBSFragmentSession.getInstance().fragmentSessionPause(PayDialog.class.getName(), isVisible());
            super.onPause();
        }

        @Override
        public void onResume() {
            NBSFragmentSession.fragmentSessionResumeBegin(PayDialog.class.getName(),
                    "controller.home.LessonPayOptionsActivity$PayDialog");
            super.onResume();
            NBSFragmentSession.fragmentSessionResumeEnd(PayDialog.class.getName(),
                    "controller.home.LessonPayOptionsActivity$PayDialog");
        }

        @Override
        public void onStart() {
            NBSFragmentSession.getInstance()
                    .fragmentSessionStarted(PayDialog.class.getName(),
                    "controller.home.LessonPayOptionsActivity$PayDialog");
            super.onStart();
            NBSFragmentSession.fragmentStartEnd(PayDialog.class.getName(),
                    "controller.home.LessonPayOptionsActivity$PayDialog");
        }
    }

    /**
     * 优惠券适配器
     */
    class CouponAdapter extends BaseAdapter {

        /**
         * Used only to inflate item rows and load images.
         */
        private Context context;
        private List<EnableCouponBean.DataBean> coupons;
        /**
         * Keys are list positions and values are coupon types; getView needs it to be non-null
         * once coupons are set.
         */
        private HashMap<Integer, Integer> selectedPositions;

        public CouponAdapter(Context context) {
            this.context = context;
        }

        /**
         * @param coupons           优惠券列表
         * @param selectedPositions 被选中的优惠券位置
         */
        final void setData(List<EnableCouponBean.DataBean> coupons, HashMap<Integer, Integer> selectedPositions) {
            this.coupons = coupons;
            this.selectedPositions = selectedPositions;
            notifyDataSetChanged();
        }

        public void setSelectedCoupons(HashMap<Integer, Integer> selectedPositions) {
            this.selectedPositions = selectedPositions;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With no data set yet the list is empty, so getView is not called while coupons is
            // null.
            return coupons != null ? coupons.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // No null check: callers must only ask for positions below getCount().
            return coupons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CouponViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new CouponViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
                // The coupon list's card design of the layout stays out of the picker.
                convertView.findViewById(R.id.coupon_list_layout).setVisibility(View.GONE);
                viewHolder.contentLayout = (ConstraintLayout) convertView.findViewById(R.id.content_layout);
                viewHolder.typeText = (TextView) convertView.findViewById(R.id.type_text);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.name_text);
                viewHolder.valueText = (TextView) convertView.findViewById(R.id.value_text);
                viewHolder.conditionText = (TextView) convertView.findViewById(R.id.condition_text);
                viewHolder.validityText = (TextView) convertView.findViewById(R.id.validity_text);
                viewHolder.numberText = (TextView) convertView.findViewById(R.id.number_text);
                viewHolder.selectedIcon = (ImageView) convertView.findViewById(R.id.selected_icon);
                viewHolder.backgroundIcon = (ImageView) convertView.findViewById(R.id.background_icon);
                //绑定标签
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CouponViewHolder) convertView.getTag();
            }
            // 按优惠券类型设置背景和选中状态
            if (coupons.get(position).getCoupon().getType() == 0) {
                //折扣券
                //noinspection ConstantConditions
                ImageLoader.getInstance().bindImage(context, viewHolder.backgroundIcon, R.drawable.discount_coupon);
                if (selectedPositions.containsKey(position)) {
                    viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                    //noinspection ConstantConditions
                    ImageLoader.getInstance().bindImage(context, viewHolder.selectedIcon, R.drawable.coupon_selected_img);
                } else {
                    viewHolder.selectedIcon.setVisibility(View.GONE);
                }
                viewHolder.typeText.setText("折扣券");
                // The discount is divided by 10 for display: 85 shows as "8.5" followed by the
                // discount character.
                double d1 = coupons.get(position).getCoupon().getDiscount();
                //noinspection StringBufferReplaceableByString
                StringBuilder sb = new StringBuilder();
                sb.append(d1 / 10);
                sb.append("折");
                viewHolder.valueText.setText(sb.toString());
            } else if (coupons.get(position).getCoupon().getType() == 1) {
                //现金券
                //noinspection ConstantConditions
                ImageLoader.getInstance().bindImage(context, viewHolder.backgroundIcon, R.drawable.cash_coupon);
                if (selectedPositions.containsKey(position)) {
                    viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                    //noinspection ConstantConditions
                    ImageLoader.getInstance().bindImage(context, viewHolder.selectedIcon, R.drawable.coupon_selected_img_logo2);
                } else {
                    viewHolder.selectedIcon.setVisibility(View.GONE);
                }
                viewHolder.typeText.setText("现金券");
                viewHolder.valueText.setText(coupons.get(position).getCoupon().getPrice() + "元");
            } else if (coupons.get(position).getCoupon().getType() == 2) {
                //课时券
                //noinspection ConstantConditions
                ImageLoader.getInstance().bindImage(context, viewHolder.backgroundIcon, R.drawable.class_coupon);
                if (selectedPositions.containsKey(position)) {
                    viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                    //noinspection ConstantConditions
                    ImageLoader.getInstance().bindImage(context, viewHolder.selectedIcon, R.drawable.coupon_selected_img_logo);
                } else {
                    viewHolder.selectedIcon.setVisibility(View.GONE);
                }
                viewHolder.typeText.setText("课时券");
                viewHolder.valueText.setText("1课时");
            }

            viewHolder.nameText.setText(coupons.get(position).getCoupon().getName());
            viewHolder.numberText.setText("券编号：" + coupons.get(position).getCouponNum());
            // The minimum-spend condition is shown as "满{lowCondition}元使用".
            viewHolder.conditionText.setText("满" + coupons.get(position).getCoupon().getLowCondition() + "元使用");
            // longToString declares ParseException; on failure the validity text keeps whatever
            // the row showed before.
            try {
                if (coupons.get(position).getCoupon().isFixTime()) {
                    //有时间限制
                    long startTime = coupons.get(position).getCoupon().getStartTime();
                    long endTime = coupons.get(position).getCoupon().getOutTime();
                    String stringTime1 = TimerUtil.longToString(startTime, "yyyy.MM.dd");
                    String stringTime2 = TimerUtil.longToString(endTime, "yyyy.MM.dd");
                    viewHolder.validityText.setText("时限：" + stringTime1 + "～" + stringTime2);
                } else {
                    //没有时间限制
                    viewHolder.validityText.setText("永久使用");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Holds one row's views so getView skips repeated findViewById calls on reused rows.
         */
        class CouponViewHolder {
            ConstraintLayout contentLayout;
            ImageView backgroundIcon;
            ImageView selectedIcon;
            TextView typeText;
            TextView nameText;
            TextView valueText;
            TextView conditionText;
            TextView validityText;
            TextView numberText;
        }
    }

    /**
     * Records the coupon at position page with its type and returns the shared map. Type 2 coupons
     * stack up to the course's lesson count; selecting anything else, or a first type 2, clears
     * the map first. type must be non-null because it is unboxed.
     */
    protected HashMap<Integer, Integer> selectCoupon(int page, Integer type) {
        int i = orderDetail.getData().getCourse().getLessonsCount();
        // The limit counts every entry. Example: with 3 lessons and positions {0, 1, 4} already
        // chosen, a fourth lesson coupon is refused with a toast and the map is unchanged.
        if (type == 2 && selectedCoupons.size() >= i) {
            //判断如果已经选中课时券的数量大于或等于课程课时数，则不能继续添加
            ToastUtil.show(this, "您选择的课时券已超过可用最大数量", Toast.LENGTH_SHORT);
            return selectedCoupons;
        }
        if (type == 2 && selectedCoupons.containsValue(type)) {
            //课时券可以叠加选择，其余情况只保留当前选择
        } else {
            selectedCoupons.clear();
        }
        // Selecting the same position again overwrites the entry and does not toggle it off.
        selectedCoupons.put(page, type);
        return selectedCoupons;
    }

    /**
     * Shared selection state: keys are positions in enableCoupons and values are coupon types; the
     * map is handed to the adapter as-is.
     */
    HashMap<Integer, Integer> selectedCoupons = new HashMap<>();

    /**
     * @param selectedCoupons 被选中的优惠券
     * @return 以逗号分隔的被选中优惠券id
     */
    String joinCouponIds(HashMap<Integer, Integer> selectedCoupons) {
        // An empty map gives "". Otherwise each id is appended with a trailing comma and the last
        // character is cut: positions holding ids 12 and 15 give "12,15". The order follows
        // HashMap key iteration, not the order of selection.
        String ids = "";
        if (selectedCoupons.size() == 0) {
            //若没选择优惠券
            return "";
        } else {
            for (Integer key : selectedCoupons.keySet()) {
                ids += enableCoupons.get(key).getId() + ",";
            }
        }
        return ids.substring(0, ids.length() - 1);
    }

    /**
     * Computes value1 * value2 / 10 rounded half-up to 2 places. new BigDecimal(double) takes the
     * exact binary value; for example, 199.5 and 8.5 give 1695.75 / 10 = 169.575, which rounds to
     * 169.58.
     */
    double multiplyAndDivideByTen(double value1, double value2) {

        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        BigDecimal b3 = new BigDecimal(10);
        BigDecimal b4 = b1.multiply(b2).divide(b3, 2, BigDecimal.ROUND_HALF_UP);
        return b4.doubleValue();
    }

    private int selectedCouponCount = 0;
    /**
     * Sent as the price in loadCouponPrice; it starts at 0.
     */
    double couponPrice = 0;
    double originalPrice = 0;

}
