/*
 * Shows order rows with school, class name, price and a pay button in a ListView. setOrders swaps
 * the list and redraws. getView reuses rows through a ButterKnife-bound ViewHolder and subscribes
 * an OrderPayAction for the row index to the pay button. setCallback stores a PayCallback in a
 * package-visible field.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.HomeOrderBean;

public class TipFragmentAdapter extends BaseAdapter {

    Context context;
    List<HomeOrderBean.DataBean> orders;
    PayCallback callback;

    public TipFragmentAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class ViewHolder {
        ImageView dialogItemIcon;
        TextView dialogItemTitle;
        TextView dialogItemContent;
        TextView dialogItemPrice;
        TextView dialogItemPayBtn;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if(view == null){
            view = LayoutInflater.from(context).inflate(2131558666, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The title is set only when the order has a course; otherwise a recycled row keeps its
        // previous title.
        if(orders.get(i).getCourse() != null) {
            holder.dialogItemTitle.setText(orders.get(i).getSchoolName() + "校区");
        }

        // The price is wrapped in a currency sign and a unit, e.g. a price of 99 gives "￥99元".
        String val = "￥" + orders.get(i).getPrice() + "元";
        holder.dialogItemPrice.setText(val);

        holder.dialogItemContent.setText(orders.get(i).getClassName());

        // throttleFirst passes the first click and drops any others for the next 3 seconds, so a
        // quick double tap triggers one OrderPayAction. A new subscription is added on every bind.
        RxView.clicks(holder.dialogItemPayBtn)
                .throttleFirst(3L, TimeUnit.SECONDS)
                .subscribe(new OrderPayAction(this, i));

        return view;
    }


    public void setOrders(List<HomeOrderBean.DataBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    public void setCallback(PayCallback callback){
        this.callback = callback;
    }

    public interface PayCallback{
        void call();
    }
}
