/*
 * Runs the order confirmation screen. initView reads courseId and classId, then loadOrderDetail
 * fetches the confirm data for LessonOrderDetailCallback, and showOrderDetail fills the views from
 * that data. submitOrder posts the order, and LessonOrderInfoCallback receives the result;
 * showPurchaseSuccessDialog covers a course that is already bought. dialogLoader is the only
 * dialog kept in a field, so onDestroy can close it.
 */
package controller.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.constants.AppConstants;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.BaseActivity;
import com.obdera.lilyenglish.MyApplication;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.Bean.OrderDetailBean;
import model.Bean.OrderInfoBean;
import model.Bean.User;
import model.NetworkUtils.HttpUtils;
import model.Utils.DialogLoader;
import model.Utils.ImageLoader;
import model.Utils.MD5Util;

import org.json.JSONObject;

/**
 * Order confirmation for a paid course and the class picked on the course page (extras courseId
 * and classId). It shows what will be bought; the submit button creates the order and opens the
 * payment screen, or, when the course is already bought, a dialog leading to its lesson list.
 */
public class LessonOrdersActivity extends BaseActivity {
    /**
     * Both ids fall back to AppConstants.invalidValue when the extra is missing, and are sent
     * unchanged in both requests.
     */
    int courseId;
    int classId;
    TextView submitButton;
    /**
     * Set by showPurchaseSuccessDialog and kept so onDestroy can dismiss it.
     */
    DialogLoader dialogLoader;

    private ImageButton backButton;
    private ImageView coverImage;
    private TextView courseNameText;
    private TextView introText;
    private TextView classNameText;
    private TextView lessonCountText;
    private TextView priceText;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setContentView(R.layout.activity_lesson_orders);
        MyApplication.getInstance().addActivity(this);
        courseId = getIntent().getIntExtra("courseId", AppConstants.invalidValue);
        classId = getIntent().getIntExtra("classId", AppConstants.invalidValue);
        ((TextView) findViewById(R.id.base_center_title)).setText("确认订单");
        backButton = (ImageButton) findViewById(R.id.base_back_button);
        coverImage = (ImageView) findViewById(R.id.cover_image);
        courseNameText = (TextView) findViewById(R.id.course_name_text);
        introText = (TextView) findViewById(R.id.intro_text);
        classNameText = (TextView) findViewById(R.id.lesson_order_class_name);
        lessonCountText = (TextView) findViewById(R.id.lesson_order_lesson_count);
        priceText = (TextView) findViewById(R.id.lesson_order_price);
        submitButton = (TextView) findViewById(R.id.lesson_order_submit);
        loadOrderDetail();
    }

    @Override
    protected void setListener() {
        super.setListener();
        backButton.setOnClickListener(v -> finish());
        // A three-second throttle lets only the first tap of a burst create an order.
        RxView.clicks(submitButton).throttleFirst(3, TimeUnit.SECONDS).subscribe(unit -> submitOrder());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed before the activity goes away so its window is not left open.
        if (dialogLoader != null && dialogLoader.isShowing()) {
            dialogLoader.dismiss();
        }
        MyApplication.getInstance().finishActivity(LessonOrdersActivity.class);
    }

    /**
     * 获取待确认订单的课程与班级信息
     */
    private void loadOrderDetail() {
        // The ids go in the query string, and the response is parsed as OrderDetailBean.
        HttpUtils.getJson(this, OrderDetailBean.class, "https://service.courses.example/api/orders/confirm?courseId="
                + courseId + "&classId=" + classId, null, User.getToken(), new LessonOrderDetailCallback(this));
    }

    /**
     * 提交订单；secretKey 为用户 secretKey 加课程 id 的 MD5
     */
    private void submitOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", String.valueOf(courseId));
        map.put("classId", String.valueOf(classId));
        map.put("secretKey", MD5Util.MD5Encode(User.getInstance().getSecretKey() + courseId, "UTF-8"));
        HttpUtils.postJson(this, OrderInfoBean.class, "https://service.courses.example/api/orders/now",
                NBSJSONObjectInstrumentation.toString(new JSONObject(map)), User.getToken(), new LessonOrderInfoCallback(this));
    }

    final void showOrderDetail(OrderDetailBean bean) {
        // Without data, the views keep their layout defaults.
        if (bean == null || bean.getData() == null) {
            return;
        }
        OrderDetailBean.DataBean data = bean.getData();
        // Course fields are filled only when the course object is present; class name and price
        // are set either way.
        if (data.getCourse() != null) {
            courseNameText.setText(data.getCourse().getName());
            introText.setText(data.getCourse().getIntroduction());
            lessonCountText.setText(String.valueOf(data.getCourse().getLessonsCount()));
            // The image-processing query asks the storage service for a copy 300 pixels wide, and
            // the default image is given for use until it loads.
            ImageLoader.getInstance().bindImage(this, coverImage, R.drawable.default_style_image,
                    data.getCourse().getCoverImageLarge() + "?x-oss-process=image/resize,w_300/");
        }
        classNameText.setText(data.getClassName());
        // The price is shown exactly as returned, after a yuan sign.
        priceText.setText("¥" + data.getPrice());
    }

    /**
     * The course is already bought: the dialog's button opens its lesson list.
     */
    final void showPurchaseSuccessDialog(OrderInfoBean bean) {
        View view = getLayoutInflater().inflate(R.layout.dialog_purchase_success, null);
        ((TextView) view.findViewById(R.id.dialog_sign_message_text)).setText(
                bean.getMsg() != null && bean.getMsg().length() > 0 ? bean.getMsg() : "您已购买过该课程，快去学习吧");
        dialogLoader = new DialogLoader.Builder(this).view(view).style(R.style.Dialog).canTouchout(false).build();
        dialogLoader.show();
        // The dialog's confirm button is throttled for three seconds and handled by
        // LessonOrdersCompleteConsumer.
        RxView.clicks(view.findViewById(R.id.dialog_sign_confirm_text)).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new LessonOrdersCompleteConsumer(this));
    }
}
