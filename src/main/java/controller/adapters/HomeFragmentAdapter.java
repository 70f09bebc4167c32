/*
 * Fills a ListView with order rows from the list given to setData, which replaces the list and
 * refreshes the view. getView reuses a recycled row when one is passed in and writes the course
 * name, class name and price. It also subscribes the cover image's clicks to a MyOrdersPayAction
 * built from this adapter and the row position.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.HomeOrderBean;
import com.obdera.lilyenglish.R;

public class HomeFragmentAdapter extends BaseAdapter {
    Context context;
    List<HomeOrderBean.DataBean> orderList;

    public HomeFragmentAdapter(Context context){
        this.context = context;
    }


    @Override
    public int getCount() {
        // A null list reports zero rows, which keeps getView from indexing orderList before
        // setData supplies one.
        return orderList!=null?orderList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder rides in the row's tag, so the view lookups run only when a row is first
        // inflated.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_order_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        String courseName = "";
        // With no course the label still shows, followed by an empty name.
        if(orderList.get(position).getCourse() != null) {
            courseName = "报名课程：" + orderList.get(position).getCourse().getName();
        }
        else{
            courseName = "报名课程：" + "";
        }

        holder.homeOrderCourseName.setText(courseName);
        holder.homeOrderCourseClass.setText("报名班级：" + orderList.get(position).getClassName());
        holder.homeOrderPrice.setText(orderList.get(position).getPrice()+ "元");
        // throttleFirst passes the first click and drops the rest for 3 seconds after it, so rapid
        // taps start at most one pay action per window.
        RxView.clicks(holder.homeOrderImage)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new MyOrdersPayAction(this, position));
        return convertView;
    }

    public void setData(List<HomeOrderBean.DataBean> datas){
        orderList = datas;
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @BindView(R.id.home_order_image)
        ImageView homeOrderImage;
        @BindView(R.id.home_order_title)
        TextView homeOrderTitle;
        @BindView(R.id.home_order_price)
        TextView homeOrderPrice;
        @BindView(R.id.home_order_course_name)
        TextView homeOrderCourseName;
        @BindView(R.id.home_order_course_class)
        TextView homeOrderCourseClass;
        @BindView(R.id.home_order_to_pay)
        TextView homeOrderToPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
