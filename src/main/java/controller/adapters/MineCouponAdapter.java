/*
 * Shows a user's coupons in four collapsible sections, one per status, with one coupon card per
 * child row. Section positions 0 to 3 map in order to the labels in statusLabels and to the
 * ENABLE, USED, EXPIRE and UNENABLE lists of the data object, and getChild, getChildrenCount,
 * getChildView and getGroupView all repeat that mapping. setCouponData swaps in the whole data
 * object and triggers a redraw; until then each section reports zero children and hides its
 * header. Each card shows type, value, usage condition, validity period and coupon number, plus a
 * description that a tap on the card expands or collapses. Unused coupons get a coloured
 * background chosen by type, while the other sections get a fixed background and a status stamp.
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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;

import model.Bean.MineCouponBean;
import model.Utils.ImageLoader;
import model.Utils.TimerUtil;

/**
 * 我的优惠券的适配器
 */
public class MineCouponAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate row layouts, read colours and pass to ImageLoader.
     */
    private Context context;
    /**
     * Null until setCouponData is called; getChildrenCount and getGroupView treat null as no
     * coupons.
     */
    private MineCouponBean.DataBean couponData;
    /**
     * The order of these labels fixes the meaning of each group position, and the array length
     * sets the group count to 4, so a new label needs matching branches in every method that
     * checks groupPosition.
     */
    private String[] statusLabels = {"未使用", "已使用", "已过期", "已作废"};

    public MineCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all four sections at once and calls notifyDataSetChanged so headers and children
     * are rebuilt.
     */
    public void setCouponData(MineCouponBean.DataBean couponData) {
        this.couponData = couponData;
        notifyDataSetChanged();
    }

    /**
     * Positions follow statusLabels: 0 unused, 1 used, 2 expired, 3 void; any other group position
     * gives null.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupPosition == 0) {
            return couponData.getENABLE().get(childPosition);
        } else if (groupPosition == 1) {
            return couponData.getUSED().get(childPosition);
        } else if (groupPosition == 2) {
            return couponData.getEXPIRE().get(childPosition);
        } else if (groupPosition == 3) {
            return couponData.getUNENABLE().get(childPosition);
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition;
    }

    /**
     * Builds one coupon card: the group position selects which list to read, the coupon type
     * selects the value format, and the card's expand area toggles the description.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder expandHolder;
         // Child views are looked up once per new card and kept in a ChildViewHolder in the view's
         // tag; recycled cards reuse it.
         if(convertView == null) {
             expandHolder = new ChildViewHolder();
             convertView = LayoutInflater.from(context).inflate(R.layout.coupon_layout, null);
             expandHolder.typeText = (TextView) convertView.findViewById(R.id.tv_coupon_layout_tag);
             expandHolder.couponNameText = (TextView) convertView.findViewById(R.id.tv_coupon_layout_name);
             expandHolder.valueText = (TextView) convertView.findViewById(R.id.tv_coupon_layout_value);
             expandHolder.conditionText = (TextView) convertView.findViewById(R.id.tv_coupon_layout_condition);
             expandHolder.validityText = (TextView) convertView.findViewById(R.id.tv_coupon_layout_validity);
             expandHolder.resumeText = (TextView) convertView.findViewById(R.id.tv_coupon_layout_coupon_detail);
             expandHolder.stampIcon = (ImageView) convertView.findViewById(R.id.iv_coupon_layout_stamp);
             expandHolder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_coupon_layout_left_bg);
             expandHolder.couponNumText = (TextView) convertView.findViewById(R.id.tv_coupon_layout_coupon_num);
             expandHolder.expandArea = (LinearLayout) convertView.findViewById(R.id.rl_coupon_layout_expand_area);
             expandHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_coupon_layout_arrow);
             convertView.setTag(expandHolder);
         }else {
             expandHolder = (ChildViewHolder) convertView.getTag();
         }

        // Views can be recycled across sections, so every branch below sets the stamp visibility,
        // condition colour, type background and all texts again.
        if (groupPosition == 0) {//未使用
            MineCouponBean.DataBean.ENABLEBean enableBean = couponData.getENABLE().get(childPosition);
            // Type 0 is a discount, 1 a fixed cash amount, 2 a number of lessons; in this section
            // each type also gets its own background image.
            if (enableBean.getCoupon().getType() == 0) {
                ImageLoader.getInstance().bindImage(context, expandHolder.typeIcon, R.mipmap.coupon_blue_type_bg);
                expandHolder.typeText.setText("折扣券");
                // The discount is divided by 10 in floating point; a discount of 85 shows "8.5折",
                // and 80 shows "8.0折".
                double couponValue = Double.valueOf(enableBean.getCoupon().getDiscount()) / 10;
                expandHolder.valueText.setText(couponValue + "折");
            } else if (enableBean.getCoupon().getType() == 1) {
                ImageLoader.getInstance().bindImage(context, expandHolder.typeIcon, R.mipmap.coupon_blue_bg);
                expandHolder.typeText.setText("现金券");
                expandHolder.valueText.setText(enableBean.getCoupon().getPrice() + "元");
            } else if (enableBean.getCoupon().getType() == 2) {
                ImageLoader.getInstance().bindImage(context, expandHolder.typeIcon, R.mipmap.coupon_bonus_type_bg);
                expandHolder.typeText.setText("抵扣券");
                expandHolder.valueText.setText(enableBean.getCoupon().getPeriod() + "课时");
            }
            expandHolder.couponNameText.setText(enableBean.getCoupon().getName());
            // Unused coupons carry no stamp; the other three sections show one.
            expandHolder.stampIcon.setVisibility(View.GONE);
            expandHolder.couponNumText.setText("券编号：" + enableBean.getCouponNum());
            // White condition text here; the other sections set a gray colour instead, so each
            // branch must set it.
            expandHolder.conditionText.setTextColor(context.getResources().getColor(R.color.white));
            // Example: a low condition of 100 shows "满100元使用".
            expandHolder.conditionText.setText("满" + enableBean.getCoupon().getLowCondition() + "元使用");
            expandHolder.resumeText.setText(enableBean.getCoupon().getResume());
            // If formatting throws ParseException, it is printed and validityText is not set
            // during this bind.
            try {
                // Fixed-time coupons show start and end dates in yyyy.MM.dd form joined by "～";
                // all others show that the coupon is permanent.
                if (enableBean.getCoupon().isFixTime()) {
                    String sStartTime = TimerUtil.longToString(enableBean.getCoupon().getStartTime(), "yyyy.MM.dd");
                    String sExpireTime = TimerUtil.longToString(enableBean.getCoupon().getOutTime(), "yyyy.MM.dd");
                    expandHolder.validityText.setText("时限：" + sStartTime + "～" + sExpireTime);
                } else {
                    expandHolder.validityText.setText("永久使用");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (groupPosition == 1) {//已使用
            // Same type handling as the unused section, but the type background is always
            // empty_colour_bg and the stamp shows the used icon.
            MineCouponBean.DataBean.USEDBean usedBean = couponData.getUSED().get(childPosition);
            if (usedBean.getCoupon().getType() == 0) {
                expandHolder.typeText.setText("折扣券");
                // Dividing by 10d keeps the fraction, giving the same result as the unused
                // section's Double.valueOf path.
                double couponValue = usedBean.getCoupon().getDiscount() / 10d;
                expandHolder.valueText.setText(couponValue + "折");
            } else if (usedBean.getCoupon().getType() == 1) {
                expandHolder.typeText.setText("现金券");
                expandHolder.valueText.setText(usedBean.getCoupon().getPrice() + "元");
            } else if (usedBean.getCoupon().getType() == 2) {
                expandHolder.typeText.setText("抵扣券");
                expandHolder.valueText.setText(usedBean.getCoupon().getPeriod() + "课时");
            }
            expandHolder.couponNameText.setText(usedBean.getCoupon().getName());
            expandHolder.stampIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().bindImage(context, expandHolder.stampIcon, R.mipmap.coupon_used_icon);
            ImageLoader.getInstance().bindImage(context, expandHolder.typeIcon, R.mipmap.empty_colour_bg);
            expandHolder.conditionText.setText("满" + usedBean.getCoupon().getLowCondition() + "元使用");
            expandHolder.conditionText.setTextColor(context.getResources().getColor(R.color.black_gray_bg_color));
            expandHolder.couponNumText.setText("券编号：" + usedBean.getCouponNum());
            expandHolder.resumeText.setText(usedBean.getCoupon().getResume());
            try {
                if (usedBean.getCoupon().isFixTime()) {
                    String sStartTime = TimerUtil.longToString(usedBean.getCoupon().getStartTime(), "yyyy.MM.dd");
                    String sExpireTime = TimerUtil.longToString(usedBean.getCoupon().getOutTime(), "yyyy.MM.dd");
                    expandHolder.validityText.setText("时限：" + sStartTime + "～" + sExpireTime);
                } else {
                    expandHolder.validityText.setText("永久使用");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (groupPosition == 2) {//已过期
            // Expired coupons follow the used layout with the expired stamp icon.
            MineCouponBean.DataBean.EXPIREBean expireBean = couponData.getEXPIRE().get(childPosition);
            if (expireBean.getCoupon().getType() == 0) {
                expandHolder.typeText.setText("折扣券");
                double couponValue = expireBean.getCoupon().getDiscount() / 10d;
                expandHolder.valueText.setText(couponValue + "折");
            } else if (expireBean.getCoupon().getType() == 1) {
                expandHolder.typeText.setText("现金券");
                expandHolder.valueText.setText(expireBean.getCoupon().getPrice() + "元");
            } else if (expireBean.getCoupon().getType() == 2) {
                expandHolder.typeText.setText("抵扣券");
                expandHolder.valueText.setText(expireBean.getCoupon().getPeriod() + "课时");
            }
            expandHolder.conditionText.setTextColor(context.getResources().getColor(R.color.black_gray_bg_color));
            expandHolder.couponNameText.setText(expireBean.getCoupon().getName());
            expandHolder.stampIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().bindImage(context, expandHolder.stampIcon, R.mipmap.coupon_outtime_icon);
            ImageLoader.getInstance().bindImage(context, expandHolder.typeIcon, R.mipmap.empty_colour_bg);
            expandHolder.conditionText.setText("满" + expireBean.getCoupon().getLowCondition() + "元使用");
            expandHolder.couponNumText.setText("券编号：" + expireBean.getCouponNum());
            expandHolder.resumeText.setText(expireBean.getCoupon().getResume());
            try {
                if (expireBean.getCoupon().isFixTime()) {
                    String sStartTime = TimerUtil.longToString(expireBean.getCoupon().getStartTime(), "yyyy.MM.dd");
                    String sExpireTime = TimerUtil.longToString(expireBean.getCoupon().getOutTime(), "yyyy.MM.dd");
                    expandHolder.validityText.setText("时限：" + sStartTime + "～" + sExpireTime);
                } else {
                    expandHolder.validityText.setText("永久使用");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (groupPosition == 3) {//已作废
            // Void coupons follow the used layout with the void stamp icon.
            MineCouponBean.DataBean.UNENABLEBean unenableBean = couponData.getUNENABLE().get(childPosition);
            if (unenableBean.getCoupon().getType() == 0) {
                expandHolder.typeText.setText("折扣券");
                double couponValue = unenableBean.getCoupon().getDiscount() / 10d;
                expandHolder.valueText.setText(couponValue + "折");
            } else if (unenableBean.getCoupon().getType() == 1) {
                expandHolder.typeText.setText("现金券");
                expandHolder.valueText.setText(unenableBean.getCoupon().getPrice() + "元");
            } else if (unenableBean.getCoupon().getType() == 2) {
                expandHolder.typeText.setText("抵扣券");
                expandHolder.valueText.setText(unenableBean.getCoupon().getPeriod() + "课时");
            }
            expandHolder.conditionText.setTextColor(context.getResources().getColor(R.color.black_gray_bg_color));
            expandHolder.couponNameText.setText(unenableBean.getCoupon().getName());
            expandHolder.stampIcon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().bindImage(context, expandHolder.stampIcon, R.mipmap.coupon_void_icon);
            ImageLoader.getInstance().bindImage(context, expandHolder.typeIcon, R.mipmap.empty_colour_bg);
            expandHolder.conditionText.setText("满" + unenableBean.getCoupon().getLowCondition() + "元使用");
            expandHolder.couponNumText.setText("券编号：" + unenableBean.getCouponNum());
            expandHolder.resumeText.setText(unenableBean.getCoupon().getResume());
            try {
                if (unenableBean.getCoupon().isFixTime()) {
                    String sStartTime = TimerUtil.longToString(unenableBean.getCoupon().getStartTime(), "yyyy.MM.dd");
                    String sExpireTime = TimerUtil.longToString(unenableBean.getCoupon().getOutTime(), "yyyy.MM.dd");
                    expandHolder.validityText.setText("时限：" + sStartTime + "～" + sExpireTime);
                } else {
                    expandHolder.validityText.setText("永久使用");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The handler captures this card's holder, so a tap toggles only this card's description
        // and arrow.
        expandHolder.expandArea.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Description visibility is the only state: gone means collapsed, so a tap shows
                // the text with the accordion arrow; otherwise it hides the text and shows the
                // other arrow.
                if (expandHolder.resumeText.getVisibility() == View.GONE) {
                    expandHolder.resumeText.setVisibility(View.VISIBLE);
                    expandHolder.arrowIcon.setImageResource(R.mipmap.coupon_accordion_icon);
                } else {
                    expandHolder.resumeText.setVisibility(View.GONE);
                    expandHolder.arrowIcon.setImageResource(R.mipmap.stashed_icon);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Each section's size comes from its own list; a null data object or a position outside 0 to 3
     * gives 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0) {
            if (couponData != null) {
                return couponData.getENABLE().size();
            }
        } else if (groupPosition == 1) {
            if (couponData != null) {
                return couponData.getUSED().size();
            }
        } else if (groupPosition == 2) {
            if (couponData != null) {
                return couponData.getEXPIRE().size();
            }
        } else if (groupPosition == 3) {
            if (couponData != null) {
                return couponData.getUNENABLE().size();
            }
        }
        return 0;
    }

    /**
     * Only positions 0 to 3 are valid, since this indexes statusLabels directly.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return statusLabels[groupPosition];
    }

    /**
     * Always 4, so all four sections exist even when some are empty; getGroupView hides the header
     * of an empty one.
     */
    @Override
    public int getGroupCount() {
        return statusLabels.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Builds a section header whose title is hidden when the data object is null or the section's
     * list is empty, so only sections with coupons show a label.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if(convertView == null){
            groupHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.coupon_group_item, null);
            groupHolder.groupTitleText = (TextView) convertView.findViewById(R.id.tv_coupon_group_item_name);
            convertView.setTag(groupHolder);
        }else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        // Each branch sets visibility both ways because a recycled header may have been hidden for
        // another section.
        if (groupPosition == 0) {
            if (couponData != null) {
                if (couponData.getENABLE().size() == 0) {
                    groupHolder.groupTitleText.setVisibility(View.GONE);
                } else {
                    groupHolder.groupTitleText.setVisibility(View.VISIBLE);
                }
            } else {
                groupHolder.groupTitleText.setVisibility(View.GONE);
            }
        } else if (groupPosition == 1) {
            if (couponData != null) {
                if (couponData.getUSED().size() == 0) {
                    groupHolder.groupTitleText.setVisibility(View.GONE);
                } else {
                    groupHolder.groupTitleText.setVisibility(View.VISIBLE);
                }
            } else {
                groupHolder.groupTitleText.setVisibility(View.GONE);
            }
        } else if (groupPosition == 2) {
            if (couponData != null) {
                if (couponData.getEXPIRE().size() == 0) {
                    groupHolder.groupTitleText.setVisibility(View.GONE);
                } else {
                    groupHolder.groupTitleText.setVisibility(View.VISIBLE);
                }
            } else {
                groupHolder.groupTitleText.setVisibility(View.GONE);
            }
        } else if (groupPosition == 3) {
            if (couponData != null) {
                if (couponData.getUNENABLE().size() == 0) {
                    groupHolder.groupTitleText.setVisibility(View.GONE);
                } else {
                    groupHolder.groupTitleText.setVisibility(View.VISIBLE);
                }
            } else {
                groupHolder.groupTitleText.setVisibility(View.GONE);
            }
        }
        // The title text is set even when hidden, so it is right once the header becomes visible
        // again.
        groupHolder.groupTitleText.setText(statusLabels[groupPosition]);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Returning false means the list does not treat child rows as selectable; taps on a card are
     * handled by the expand area's own click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches the header title view in the header's tag.
     */
    class GroupViewHolder {
        TextView groupTitleText;
    }

    /**
     * Caches every view on a coupon card, including the expand area and arrow used by the toggle
     * handler.
     */
    class ChildViewHolder {
        TextView typeText;
        TextView couponNameText;
        TextView valueText;
        TextView conditionText;
        TextView validityText;
        TextView resumeText;
        ImageView stampIcon;
        ImageView typeIcon;
        TextView couponNumText;
        LinearLayout expandArea;
        ImageView arrowIcon;
    }
}
