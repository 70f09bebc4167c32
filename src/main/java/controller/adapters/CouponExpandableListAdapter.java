/*
 * Shows a user's coupons in an expandable list with four fixed groups, each backed by one list
 * inside MineCouponBean.DataBean: position 0 reads getENABLE, 1 getUSED, 2 getEXPIRE and 3
 * getUNENABLE, and every method switches on that same order. setData stores the bean and calls
 * notifyDataSetChanged, after which the list asks getGroupCount and getChildrenCount and then
 * builds rows through getGroupView and getChildView. Both view methods reuse recycled rows through
 * holders kept in the view tag, so every bind has to set each changing property again. Until
 * setData is called every group reports zero children.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.lilyenglish.R;

import java.text.ParseException;

import model.Bean.MineCouponBean;
import model.Utils.ImageLoader;
import model.Utils.TimerUtil;

public class CouponExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Header labels indexed by group position; the array length fixes getGroupCount at four, and
     * the order must stay in step with the list each position selects in the other methods.
     */
    private String[] groupTitles = {"未使用", "已使用"
            ,"已过期","已作废"};
    /**
     * Null until setData; getChildrenCount guards against that, while getChild and getChildView
     * read it directly and are only reached for children that count reported.
     */
    private MineCouponBean.DataBean  data ;  //数据集合
    private Context context;

    public CouponExpandableListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole bean rather than merging into it, then notifies the list so every group
     * is redrawn from the new data.
     */
    public void setData(MineCouponBean.DataBean data  ) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {  //现存group的数量
        return groupTitles.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {  //决定每个group里面子view的数目
        // Positions outside 0 to 3 fall through to 0, though getGroupCount keeps the list within
        // that range.
        if (groupPosition==0){
            return data!=null?data.getENABLE().size():0;
        }else if (groupPosition==1){
            return data!=null?data.getUSED().size():0;
        }else if (groupPosition==2){
            return data!=null?data.getEXPIRE().size():0;
        }else if (groupPosition==3){
            return data!=null?data.getUNENABLE().size():0;
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return groupTitles[i];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupPosition==0){
            // No null or range check here: callers must pass positions within the counts returned
            // by getChildrenCount.
            return data.getENABLE().get(childPosition);
        }else if (groupPosition==1){
            return data.getUSED().get(childPosition);
        }else if (groupPosition==2){
            return data.getEXPIRE().get(childPosition);
        }else if (groupPosition==3) {
            return data.getUNENABLE().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;  //返回group的id
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition; //返回child的id
    }

    @Override
    public boolean hasStableIds() {
        return true; //group和child的id是否稳定
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A row is inflated only when none is offered for reuse; otherwise the holder cached in
        // its tag gives the header view without another lookup.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expandlistview_group_item, null);
            holder.headerView = (TextView) convertView.findViewById(R.id.tv_coupon_cardname);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        
        // An empty group's header is set to GONE so no title shows for it; each branch sets
        // visibility both ways because a recycled header may carry the other state.
        if (groupPosition==0){
            if (data!=null&& data.getENABLE().size()!=0)
               holder.headerView.setVisibility(View.VISIBLE);
            else holder.headerView.setVisibility(View.GONE);
        }else if (groupPosition==1){
            if (data!=null&& data.getUSED().size()!=0)
                holder.headerView.setVisibility(View.VISIBLE);
            else holder.headerView.setVisibility(View.GONE);
        }else if (groupPosition==2){
            if (data!=null&& data.getEXPIRE().size()!=0)
                holder.headerView.setVisibility(View.VISIBLE);
            else holder.headerView.setVisibility(View.GONE);
        }else if (groupPosition==3){
            if (data!=null&& data.getUNENABLE().size()!=0)
                holder.headerView.setVisibility(View.VISIBLE);
            else holder.headerView.setVisibility(View.GONE);
        }
        holder.headerView.setText(groupTitles[groupPosition]);
        return convertView;
    }

    /**
     * Holds the header text view so a recycled group row skips findViewById.
     */
    class GroupViewHolder {
        TextView headerView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // Views are looked up once here when a row is created; a recycled row reuses the holder
        // from its tag. All groups share one row layout, so a row handed back for reuse may last
        // have shown a coupon from another group.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
            // The pay screen's card design of the layout stays out of this list.
            convertView.findViewById(R.id.content_layout).setVisibility(View.GONE);
            holder.typeView=convertView.findViewById(R.id.tv_coupon_type);
            holder.nameView=convertView.findViewById(R.id.tv_coupon_name);
            holder.priceView=convertView.findViewById(R.id.tv_coupon_price);
            holder.conditionView=convertView.findViewById(R.id.tv_coupon_condcian);
            holder.timeView=convertView.findViewById(R.id.tv_coupon_time);
            holder.tipsView=convertView.findViewById(R.id.tv_coupon_tips);
            holder.stampImage=convertView.findViewById(R.id.img_coupon_stamp);
            holder.headerImage=convertView.findViewById(R.id.img_coupon_header);
            holder.numberView=convertView.findViewById(R.id.tv_coupon_number);
            holder.clickLayout=convertView.findViewById(R.id.ll_coupon_click);
            holder.dropImage=convertView.findViewById(R.id.img_coupon_drop);
            convertView.setTag(holder);
        } else {
            holder= (ChildViewHolder) convertView.getTag();
        }

        // Each branch casts the entry to its group's bean type and fills the row; stamp visibility
        // and condition text color are set in every branch because a recycled row may come from
        // another group.
        if (groupPosition==0){
            MineCouponBean.DataBean.ENABLEBean bean= (MineCouponBean.DataBean.ENABLEBean) data.getENABLE().get(childPosition);
            // Type 0 is shown as a discount, 1 as a cash amount and 2 as a fixed one-lesson value;
            // any other type leaves the type text, the price and, in this group, the header image
            // as the recycled row had them.
            if (bean.getCoupon().getType()==0) {    //折扣券
               ImageLoader.getInstance().bindImage(context,holder.headerImage,R.mipmap.icon_coupon_item_bg);
                holder.typeView.setText("折扣券");
                // The cast applies before the division, so a discount of 85 gives 8.5 and 80 gives
                // 8.0 in the price text.
                double dis= (double) bean.getCoupon().getDiscount()/10 ;
                holder.priceView.setText(dis+"折");
            }else if (bean.getCoupon().getType()==1){    //现金券
                ImageLoader.getInstance().bindImage(context,holder.headerImage,R.mipmap.icon_coupon_item_xianjin);
                holder.typeView.setText("现金券");
                holder.priceView.setText(bean.getCoupon().getPrice()+"元");
            }else if (bean.getCoupon().getType()==2){
                ImageLoader.getInstance().bindImage(context,holder.headerImage,R.mipmap.icon_lesson_record_kouke_bg);
                holder.typeView.setText("抵扣券");
                holder.priceView.setText("1课时");
            }
            holder.nameView.setText(bean.getCoupon().getName());//卡券名
            // Usable coupons show no stamp and white condition text; the other three groups show a
            // stamp and use color_button_bg_new.
            holder.stampImage.setVisibility(View.GONE);
            holder.numberView.setText("券编号："+bean.getCouponNum());//卡券编号
            holder.conditionView.setTextColor(context.getResources().getColor(R.color.white));
            holder.conditionView.setText("满"+bean.getCoupon().getLowCondition()+"元使用");
            holder.tipsView.setText(bean.getCoupon().getResume());
            // A fixed-time coupon shows its start and out times as a yyyy.MM.dd range; otherwise
            // it is shown as usable without limit. If formatting throws ParseException, the trace
            // is printed and the time text keeps whatever the recycled row held.
            try {
                if(bean.getCoupon().isFixTime()) {
                    String startDate = TimerUtil.longToString(bean.getCoupon().getStartTime(), "yyyy.MM.dd");
                    String endDate = TimerUtil.longToString(bean.getCoupon().getOutTime(), "yyyy.MM.dd");
                    holder.timeView.setText("时限：" + startDate + "～" + endDate);
                }else
                    holder.timeView.setText("永久使用");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else if (groupPosition==1) {
            // Used coupons get the used stamp and one shared header image whatever their type,
            // unlike group 0, where the header image follows the type.
            MineCouponBean.DataBean.USEDBean bean = (MineCouponBean.DataBean.USEDBean) data.getUSED().get(childPosition);
            if (bean.getCoupon().getType() == 0) {    //折扣券
                holder.typeView.setText("折扣券");
                double dis= (double) bean.getCoupon().getDiscount()/10 ;
                holder.priceView.setText(dis+"折");
            } else if (bean.getCoupon().getType() == 1) {    //现金券
                holder.typeView.setText("现金券");
                holder.priceView.setText(bean.getCoupon().getPrice()+"元");
            }else if (bean.getCoupon().getType()==2) {
                holder.typeView.setText("抵扣券");
                holder.priceView.setText("1课时");
            }
            holder.nameView.setText(bean.getCoupon().getName());//卡券名
            holder.stampImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().bindImage(context,holder.stampImage,R.mipmap.coupon_list_stamp_yishiyong);
            ImageLoader.getInstance().bindImage(context,holder.headerImage,R.mipmap.coupon_list_right_bottom_image);
            holder.conditionView.setText("满"+bean.getCoupon().getLowCondition()+"元使用");
            holder.conditionView.setTextColor(context.getResources().getColor(R.color.color_button_bg_new));
            holder.numberView.setText("券编号："+bean.getCouponNum());//卡券编号
            holder.tipsView.setText(bean.getCoupon().getResume());
            try {
                if(bean.getCoupon().isFixTime()) {
                    String startDate = TimerUtil.longToString(bean.getCoupon().getStartTime(), "yyyy.MM.dd");
                    String endDate = TimerUtil.longToString(bean.getCoupon().getOutTime(), "yyyy.MM.dd");
                    holder.timeView.setText("时限：" + startDate + "～" + endDate);
                }else
                    holder.timeView.setText("永久使用");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else if (groupPosition==2) {
            // Expired coupons are filled like used ones, differing only in the stamp image.
            MineCouponBean.DataBean.EXPIREBean bean = (MineCouponBean.DataBean.EXPIREBean) data.getEXPIRE().get(childPosition);
            if (bean.getCoupon().getType() == 0) {    //折扣券
                holder.typeView.setText("折扣券");
                double dis= (double) bean.getCoupon().getDiscount()/10 ;
                holder.priceView.setText(dis+"折");
            } else if (bean.getCoupon().getType() == 1) {    //现金券
                holder.typeView.setText("现金券");
                holder.priceView.setText(bean.getCoupon().getPrice()+"元");
            }else if (bean.getCoupon().getType()==2) {
                holder.typeView.setText("抵扣券");
                holder.priceView.setText("1课时");
            }
            holder.conditionView.setTextColor(context.getResources().getColor(R.color.color_button_bg_new));
            holder.nameView.setText(bean.getCoupon().getName());//卡券名
            holder.stampImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().bindImage(context,holder.stampImage,R.mipmap.coupon_list_stamp_yijuoqi);
            ImageLoader.getInstance().bindImage(context,holder.headerImage,R.mipmap.coupon_list_right_bottom_image);
            holder.conditionView.setText("满"+bean.getCoupon().getLowCondition()+"元使用");
            holder.numberView.setText("券编号："+bean.getCouponNum());//卡券编号
            holder.tipsView.setText(bean.getCoupon().getResume());
            try {
                if(bean.getCoupon().isFixTime()) {
                    String startDate = TimerUtil.longToString(bean.getCoupon().getStartTime(), "yyyy.MM.dd");
                    String endDate = TimerUtil.longToString(bean.getCoupon().getOutTime(), "yyyy.MM.dd");
                    holder.timeView.setText("时限：" + startDate + "～" + endDate);
                }else
                    holder.timeView.setText("永久使用");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else if (groupPosition==3) {
            // Voided coupons are filled like used ones, differing only in the stamp image.
            MineCouponBean.DataBean.UNENABLEBean bean = (MineCouponBean.DataBean.UNENABLEBean) data.getUNENABLE().get(childPosition);
            if (bean.getCoupon().getType() == 0) {    //折扣券
                holder.typeView.setText("折扣券");
                double dis= (double) bean.getCoupon().getDiscount()/10 ;
                holder.priceView.setText(dis+"折");
            } else if (bean.getCoupon().getType() == 1) {    //现金券
                holder.typeView.setText("现金券");
                holder.priceView.setText(bean.getCoupon().getPrice()+"元");
            }else if (bean.getCoupon().getType()==2) {
                holder.typeView.setText("抵扣券");
                holder.priceView.setText("1课时");
            }
            holder.conditionView.setTextColor(context.getResources().getColor(R.color.color_button_bg_new));
            holder.nameView.setText(bean.getCoupon().getName());//卡券名
            holder.stampImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().bindImage(context,holder.stampImage,R.mipmap.coupon_list_stamp_yizuofei);
            ImageLoader.getInstance().bindImage(context,holder.headerImage,R.mipmap.coupon_list_right_bottom_image);
            holder.conditionView.setText("满"+bean.getCoupon().getLowCondition()+"元使用");
            holder.numberView.setText("券编号："+bean.getCouponNum());//卡券编号
            holder.tipsView.setText(bean.getCoupon().getResume());
            try {
                if(bean.getCoupon().isFixTime()) {
                    String startDate = TimerUtil.longToString(bean.getCoupon().getStartTime(), "yyyy.MM.dd");
                    String endDate = TimerUtil.longToString(bean.getCoupon().getOutTime(), "yyyy.MM.dd");
                    holder.timeView.setText("时限：" + startDate + "～" + endDate);
                }else
                    holder.timeView.setText("永久使用");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Each bind sets a new listener on the row, replacing the previous one. A click toggles
        // the tips text and swaps the arrow icon; binding never resets the tips visibility, so its
        // open or closed state stays with the row view rather than with the coupon.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.tipsView.getVisibility()==View.GONE){
                    holder.tipsView.setVisibility(View.VISIBLE);
                    holder.dropImage.setImageResource(R.mipmap.arrow_down);
                }else {
                    holder.tipsView.setVisibility(View.GONE);
                    holder.dropImage.setImageResource(R.mipmap.coupon_table_down);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the child row's views after the single lookup in getChildView.
     */
    class ChildViewHolder {
        TextView typeView,nameView,priceView,conditionView,timeView,tipsView,numberView;
        ImageView headerImage,stampImage,dropImage;
        LinearLayout clickLayout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child taps therefore reach only the clickLayout listener set in getChildView.
        return false; //点击的子view是否可用，false表示不可用
    }
}
