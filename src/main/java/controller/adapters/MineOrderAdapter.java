/*
 * Turns a list of order records into rows of a list view, one row per order. setOrders stores the
 * list and triggers a redraw, and getView then fills a reused or newly inflated row with the order
 * number, course, date and a status-dependent label, amount and action button. Tapping an unpaid
 * row opens the payment options screen, and tapping any other row opens the order detail screen,
 * with repeat taps within three seconds ignored. The action button passes the order id and row
 * position to the listener registered through setListener.
 */
package controller.adapters;

import app.constants.AppConstants;

import android.content.Context;
import android.content.Intent;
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

import controller.home.LessonOrderDetailActivity;
import controller.home.LessonPayOptionsActivity;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import model.Bean.OrderBean;
import model.Utils.ImageLoader;
import model.Utils.TimerUtil;

/**
 * 用来填充订单列表的适配器
 */
public class MineOrderAdapter extends BaseAdapter {
  private Context context; // 上下文
  /**
   * Held by reference exactly as passed to setOrders, and null until then.
   */
  private List<OrderBean.DataBean.ContentBean> orders; // 数据
  private OnActionListener listener; // 支付/取消按钮监听器

  /**
   * Caches the row's child views and is stored as the row's tag, so the findViewById lookups run
   * once per inflated row instead of on every bind.
   */
  private class ViewHolder {
    private LinearLayout container; // 整个item的容器
    private TextView orderNumber; // 订单编号
    private TextView createTime; // 下单时间
    private ImageView coverImage; // 课程封面
    private TextView courseName; // 课程名称
    private TextView price; // 课程价格
    private TextView originalPrice; // 课程原价
    private TextView amountText; // 课程退款/实际付款金额的文字
    private TextView statusText; // 订单状态（待支付/已支付/已关闭/退款中/已退款）
    private TextView actionButton; // 支付/取消订单
  }

  public MineOrderAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getCount() {
    // A null list reports zero rows, so the adapter can be attached before any data arrives.
    return orders != null ? orders.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return orders.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is just the position, so ids change whenever the list content shifts.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_order, null);
      holder.container = convertView.findViewById(R.id.item_mine_order);
      holder.orderNumber = convertView.findViewById(R.id.order_number_text);
      holder.createTime = convertView.findViewById(R.id.order_creation_time);
      holder.coverImage = convertView.findViewById(R.id.order_course_icon);
      holder.courseName = convertView.findViewById(R.id.order_course_name);
      holder.price = convertView.findViewById(R.id.order_course_price);
      holder.originalPrice = convertView.findViewById(R.id.order_course_originalPrice);
      holder.amountText = convertView.findViewById(R.id.order_refund_text);
      holder.statusText = convertView.findViewById(R.id.order_status);
      holder.actionButton = convertView.findViewById(R.id.order_cancel_pay);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Rows are recycled, so every view below is rebound on each call; anything not reset keeps the
    // values of the order last shown in that row.
    holder.orderNumber.setText(orders.get(position).getOrderNumber());
    // Course name, price, hidden original price and cover are bound only when the order carries a
    // course; without one these views are cleared so a reused row shows nothing of another order.
    if (orders.get(position).getCourse() != null) {
      holder.courseName.setText(orders.get(position).getCourse().getName());
      holder.price.setText(String.valueOf(orders.get(position).getPrice()));
      holder.originalPrice.setVisibility(View.GONE);
      // A resize query asking for a 200-pixel width is appended to the small cover address, and
      // the default cover drawable is passed alongside it.
      ImageLoader.getInstance().bindRoundImage(context, holder.coverImage, R.drawable.course_cover_default, 3,
          orders.get(position).getCourse().getCoverImageSmall() + "?x-oss-process=image/resize,w_200/");
    } else {
      holder.courseName.setText("");
      holder.price.setText("");
      holder.originalPrice.setVisibility(View.GONE);
      holder.coverImage.setImageResource(R.drawable.course_cover_default);
    }
    // The strike-through flag is applied on every bind, even though both branches above hide the
    // original price.
    holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    // The millisecond creation time is parsed into a date and formatted back, leaving day-only
    // text in yyyy-MM-dd form.
    String date = TimerUtil.dateToString(
        TimerUtil.longToDate(orders.get(position).getCreateTime(), "yyyy-MM-dd"),
        "yyyy-MM-dd");
    holder.createTime.setText(date);
    // Exactly one branch matches each known status. A status equal to none of the five constants
    // leaves the label, colour, amount and button as the row's previous order set them.
    if (orders.get(position).getStatus() == AppConstants.STATUS_UNPAID) {
      holder.statusText.setText("待支付");
      holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
      // INVISIBLE keeps the amount's space in the layout, while the button uses GONE and frees its
      // space when hidden.
      holder.amountText.setVisibility(View.INVISIBLE);
      holder.actionButton.setVisibility(View.VISIBLE);
    } else if (orders.get(position).getStatus() == AppConstants.STATUS_PAID) {
      holder.statusText.setText("已支付");
      holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
      String amount = "实付金额：¥" + orders.get(position).getRealPayMoney();
      holder.amountText.setText(amount);
      holder.amountText.setVisibility(View.VISIBLE);
      holder.actionButton.setVisibility(View.GONE);
    } else if (orders.get(position).getStatus() == AppConstants.STATUS_CLOSED) {
      holder.statusText.setText("已关闭");
      holder.statusText.setTextColor(context.getResources().getColor(R.color.light_gray));
      holder.amountText.setVisibility(View.INVISIBLE);
      holder.actionButton.setVisibility(View.VISIBLE);
    } else if (orders.get(position).getStatus() == AppConstants.STATUS_REFUNDING) {
      holder.statusText.setText("退款中");
      holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
      holder.amountText.setVisibility(View.INVISIBLE);
      holder.actionButton.setVisibility(View.GONE);
    } else if (orders.get(position).getStatus() == AppConstants.STATUS_REFUNDED) {
      holder.statusText.setText("已退款");
      holder.statusText.setTextColor(context.getResources().getColor(R.color.light_gray));
      String amount = "退款金额：¥" + orders.get(position).getRefundMoney();
      holder.amountText.setText(amount);
      holder.amountText.setVisibility(View.VISIBLE);
      holder.actionButton.setVisibility(View.GONE);
    }

    // Unpaid orders go to the payment options screen with only the order id. Every other status
    // goes to the detail screen, which also receives the status under "PaidStatus".
    if (orders.get(position).getStatus() == AppConstants.STATUS_UNPAID) {
      // throttleFirst passes the first click and drops any others within the next 3 seconds, so a
      // quick double tap starts only one screen.
      RxView.clicks(holder.container)
          .throttleFirst(3, TimeUnit.SECONDS)
          .subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
              Intent intent = new Intent(context, LessonPayOptionsActivity.class);
              // The position is captured at bind time, and the order at that position is looked up
              // again from the current list when the click fires.
              intent.putExtra("orderId", orders.get(position).getId());
              context.startActivity(intent);
            }
          });
    } else {
      RxView.clicks(holder.container)
          .throttleFirst(3, TimeUnit.SECONDS)
          .subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
              Intent intent = new Intent(context, LessonOrderDetailActivity.class);
              intent.putExtra("PaidStatus", orders.get(position).getStatus());
              intent.putExtra("orderId", orders.get(position).getId());
              context.startActivity(intent);
            }
          });
    }
    // setOnClickListener replaces the previous handler, so a recycled row's button always reports
    // the position it was last bound to.
    holder.actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        // The enter and exit calls bracket the handler so the instrumentation measures only the
        // listener callback.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        listener.onAction(orders.get(position).getId(), position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return convertView;
  }

  // 设置数据
  public void setOrders(List<OrderBean.DataBean.ContentBean> orders) {
    this.orders = orders;
    // Makes the attached list view call getCount and getView again with the new list.
    notifyDataSetChanged();
  }

  public interface OnActionListener {
    void onAction(int orderId, int position);
  }

  public void setListener(OnActionListener listener) {
    this.listener = listener;
  }
}
