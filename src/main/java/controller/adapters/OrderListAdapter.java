/*
 * Feeds a ListView of lesson orders given through setOrders. getView reuses rows through an
 * OrderViewHolder kept in the view tag and fills in the order number, course details, creation
 * date and a status block. Status also picks the row's click target: unpaid orders go to
 * LessonPayConsumer and all others to OrderDetailConsumer, each limited to one click per 3
 * seconds. The action button reports the order id and position to an OnActionListener, which
 * setOnActionListener must supply before a button is tapped.
 */
package controller.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.constants.AppConstants;
import model.Bean.OrderBean;
import model.Utils.ImageLoader;
import model.Utils.TimerUtil;

public class OrderListAdapter extends BaseAdapter {

    /**
     * Null until setOrders runs, and getCount reports 0 then. Package-visible because the click
     * consumers read it and context directly.
     */
    List<OrderBean.DataBean.ContentBean> orders;

    Context context;

    /**
     * Null until setOnActionListener is called; the action button click calls it without a check.
     */
    private OnActionListener listener;

    public OrderListAdapter(final Context context) {
        this.context = context;
    }

    private class OrderViewHolder {
        private LinearLayout container;

        private TextView orderNumber;

        private TextView dateText;

        private ImageView courseCover;

        private TextView courseName;

        private TextView priceText;

        private TextView originalPrice;

        private TextView paidMoneyText;

        private TextView statusText;

        private TextView actionButton;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderViewHolder viewHolder;
        View itemView;
        // A row is inflated only when no recycled view is given; otherwise the holder from setTag
        // is reused, so each view has to be set again for the current position.
        if (null == convertView) {
            viewHolder = new OrderViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.lesson_order_list_item, null);
            viewHolder.container = itemView.findViewById(R.id.container);
            viewHolder.orderNumber = itemView.findViewById(R.id.order_number);
            viewHolder.dateText = itemView.findViewById(R.id.date_text);
            viewHolder.courseCover = itemView.findViewById(R.id.course_cover);
            viewHolder.courseName = itemView.findViewById(R.id.course_name);
            viewHolder.priceText = itemView.findViewById(R.id.price);
            viewHolder.originalPrice = itemView.findViewById(R.id.original_price);
            viewHolder.paidMoneyText = itemView.findViewById(R.id.paid_money_text);
            viewHolder.statusText = itemView.findViewById(R.id.status_text);
            viewHolder.actionButton = itemView.findViewById(R.id.action_button);
            itemView.setTag(viewHolder);
        } else {
            viewHolder = (OrderViewHolder) convertView.getTag();
            itemView = convertView;
        }
        viewHolder.orderNumber.setText(orders.get(position).getOrderNumber());
        // Course name, price, cover and the original-price visibility are set only when the order
        // has a course.
        if (orders.get(position).getCourse() != null) {
            viewHolder.courseName.setText(orders.get(position).getCourse().getName());
            viewHolder.priceText.setText(String.valueOf(orders.get(position).getPrice()));
            viewHolder.originalPrice.setVisibility(View.GONE);

            // The suffix on the cover URL asks for the image resized to width 200 rather than the
            // full-size file.
            ImageLoader.getInstance().bindRoundImage(context, viewHolder.courseCover, R.drawable.default_photo, 3, orders.get(position).getCourse().getCoverImageSmall() + "?x-oss-process=image/resize,w_200/");
        }
        // setFlags replaces the paint's flags with exactly strike-through and anti-aliasing; this
        // runs on every bind, so recycled rows get it too.
        viewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线

        // The create time goes through a Date and is formatted back as yyyy-MM-dd, so only the day
        // is shown.
        Date date = TimerUtil.longToDate(orders.get(position).getCreateTime(), "yyyy-MM-dd");
        //盛放的时间按照"yyyy-MM-dd"的格式输出
        String time = TimerUtil.dateToString(date, "yyyy-MM-dd");
        viewHolder.dateText.setText(time);

        //待支付
        if (orders.get(position).getStatus() == AppConstants.statusIdle) {
            viewHolder.statusText.setText("待支付");
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.paidMoneyText.setVisibility(View.INVISIBLE);
            viewHolder.actionButton.setVisibility(View.VISIBLE);
        }
        //已支付
        else if (orders.get(position).getStatus() == AppConstants.statusRunning) {
            viewHolder.statusText.setText("已支付");
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.red));
            String paidMoney = "实付金额：¥" + orders.get(position).getRealPayMoney();
            viewHolder.paidMoneyText.setText(paidMoney);
            viewHolder.paidMoneyText.setVisibility(View.VISIBLE);
            viewHolder.actionButton.setVisibility(View.GONE);
        }
        //已关闭
        else if (orders.get(position).getStatus() == AppConstants.statusPaused) {
            viewHolder.statusText.setText("已关闭");
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.font_color));
            viewHolder.paidMoneyText.setVisibility(View.INVISIBLE);
            viewHolder.actionButton.setVisibility(View.VISIBLE);
        }
        //正在退款
        else if (orders.get(position).getStatus() == AppConstants.statusDone) {
            viewHolder.statusText.setText("退款中");
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.paidMoneyText.setVisibility(View.INVISIBLE);
            viewHolder.actionButton.setVisibility(View.GONE);
        }
        //已经退款
        else if (orders.get(position).getStatus() == AppConstants.statusFailed) {
            viewHolder.statusText.setText("已退款");
            viewHolder.statusText.setTextColor(context.getResources().getColor(R.color.font_color));
            String refundMoney = "退款金额：¥" + orders.get(position).getRefundMoney();
            viewHolder.paidMoneyText.setText(refundMoney);
            viewHolder.paidMoneyText.setVisibility(View.VISIBLE);
            viewHolder.actionButton.setVisibility(View.GONE);
        }

        // The same status check as above picks where a row click goes. throttleFirst passes only
        // the first click in each 3-second window, so a double tap starts a single screen.
        if (orders.get(position).getStatus() == AppConstants.statusIdle) {
            RxView.clicks(viewHolder.container).throttleFirst(3, TimeUnit.SECONDS).subscribe(new LessonPayConsumer(this, position));
        } else {
            RxView.clicks(viewHolder.container).throttleFirst(3, TimeUnit.SECONDS).subscribe(new OrderDetailConsumer(this, position));
        }
        viewHolder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Passes the order id and this row's position. The calls before and after are
                // click-tracking instrumentation hooks, and onAction runs between them.
                listener.onAction(orders.get(position).getId(), position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return itemView;
    }

    public void setOrders(List<OrderBean.DataBean.ContentBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * Callback for a row's action button, given the order id and the row position.
     */
    public interface OnActionListener {
        void onAction(int orderId, int position);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

}
