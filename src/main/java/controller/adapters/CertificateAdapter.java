/*
 * Binds each certificate entry to a list row and draws either an earned card or a not-yet-earned
 * card from the same layout. convert first looks up the row's views into shared fields through
 * findViews. It then styles the row by its position, fills text for the item's status, and calls
 * certificateSuccess or certificateNo to swap visibility and backgrounds. Those helpers act on the
 * fields, so they only work after findViews has run for the same row in the same convert call.
 */
package controller.adapters;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.ParseException;
import java.util.List;

import model.Bean.CertificateBean;
import model.Bean.User;
import model.Utils.ImageLoader;
import model.Utils.TimerUtil;
import com.obdera.lilyenglish.R;

/**
 * 证书Adapter
 */

public class CertificateAdapter extends BaseQuickAdapter<CertificateBean.DataBean, BaseViewHolder> {
    private ConstraintLayout rootLayout;
    private TextView titleText;
    private TextView contentText;
    private TextView pendingBillText;
    private TextView pendingLessonText;
    private LinearLayout completedLayout;
    private LinearLayout pendingLayout;
    // 成功领取的view
    private ImageView certificateIcon;
    private TextView lessonNameText;
    private TextView timeText;
    private TextView userNameText;
    private TextView billText;
    private RelativeLayout billLayout;
    // 未领取的view
    private ImageView pendingIcon;

    /**
     * layoutResId is inflated for every item and must contain every id that findViews looks up,
     * because the two visibility helpers call methods on each view it finds.
     */
    public CertificateAdapter(int layoutResId, List<CertificateBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * 查找控件
     */
    private void findViews(BaseViewHolder helper) {
        // 共同的view
        certificateIcon = helper.itemView.findViewById(R.id.iv_certificate);
        // Each lookup searches this row's itemView. The views of both card variants are fetched on
        // every bind because a reused row may switch from one status to the other.
        timeText = helper.itemView.findViewById(R.id.tv_time);
        lessonNameText = helper.itemView.findViewById(R.id.tv_lessonName);
        userNameText = helper.itemView.findViewById(R.id.tv_userName);
        billText = helper.itemView.findViewById(R.id.tv_payBill);
        billLayout = helper.itemView.findViewById(R.id.rl_bill);
        titleText = helper.itemView.findViewById(R.id.tv_title);
        contentText = helper.itemView.findViewById(R.id.tv_content);
        // 未领取的view
        pendingIcon = helper.itemView.findViewById(R.id.iv_certificate_without);
        pendingBillText = helper.itemView.findViewById(R.id.tv_bill);
        pendingLessonText = helper.itemView.findViewById(R.id.tv_lesson);
        completedLayout = helper.itemView.findViewById(R.id.ll_completed);
        pendingLayout = helper.itemView.findViewById(R.id.ll_no);
        rootLayout = helper.itemView.findViewById(R.id.cl_certificate);
    }

    /**
     * 证书获取成功
     */
    private void certificateSuccess() {
        // Earned state shows the certificate details and hides the pending icon and both the
        // ll_completed and ll_no layouts, so a reused row that was drawn as not earned loses them.
        certificateIcon.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.VISIBLE);
        lessonNameText.setVisibility(View.VISIBLE);
        userNameText.setVisibility(View.VISIBLE);
        billText.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.VISIBLE);
        pendingIcon.setVisibility(View.GONE);
        pendingLayout.setVisibility(View.GONE);
        completedLayout.setVisibility(View.GONE);

        billLayout.setBackground(getContext().getResources().getDrawable(R.drawable.certificate_bill_bg));
        titleText.setBackground(getContext().getResources().getDrawable(R.drawable.certificate_title_newbg));
    }

    /**
     * 证书未获取
     */
    private void certificateNo() {
        // Mirror of certificateSuccess: every view shown there is hidden here and vice versa, and
        // the same two backgrounds switch to their gray drawables.
        certificateIcon.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);
        lessonNameText.setVisibility(View.GONE);
        userNameText.setVisibility(View.GONE);
        billText.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        pendingIcon.setVisibility(View.VISIBLE);
        pendingLayout.setVisibility(View.VISIBLE);
        completedLayout.setVisibility(View.VISIBLE);

        billLayout.setBackground(getContext().getResources().getDrawable(R.drawable.certificate_bill_gray));
        titleText.setBackground(getContext().getResources().getDrawable(R.drawable.certificate_title_gray));
    }

    /**
     * The try exists because a call inside it declares ParseException. On that exception only the
     * stack trace is printed, and the row keeps whatever state it had reached, possibly before its
     * visibility helper ran.
     */
    @Override
    protected void convert(BaseViewHolder helper, CertificateBean.DataBean item) {
        // 查找控件
        findViews(helper);
        // 设置背景色
        if (helper.getAdapterPosition() != 0) {
            // setPadding takes pixels, so row 0 gets left 30, top 30, right 30, bottom 20. Every
            // later row gets a top padding of 20 and a white item background.
            helper.itemView.setBackgroundColor(Color.WHITE);
            rootLayout.setBackgroundResource(R.drawable.our_course_bg_bottom);
            rootLayout.setPadding(30, 20, 30, 20);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.certificate_bg);
            rootLayout.setBackgroundResource(R.drawable.our_course_bg_top);
            rootLayout.setPadding(30, 30, 30, 20);
        }

        titleText.setText(item.getCertificateName());
        try {
            // Status 1 is the only earned value; any other status, including zero or an unknown
            // code, draws the not-earned card.
            if (item.getCertificate_status() == 1) {
                // 数据
                String bill = "奖励Maple币：<font color='#fd634f'>" + item.getBillTotal() + "</font>枚";
                billText.setText(Html.fromHtml(bill));
                // An empty or null user name on the item falls back to the name held by the User
                // singleton.
                String userName = TextUtils.isEmpty(item.getUserName()) ? User.getInstance().getName() : item.getUserName();
                String user = "恭喜" + userName + "小朋友成功完成";
                String lesson = item.getLessonName() + "的课程";
                userNameText.setText(user);
                lessonNameText.setText(lesson);
                String time = "获得时间：" + TimerUtil.longToString(item.getCreateTime(), "yyyy.MM.dd");
                timeText.setText(time);
                contentText.setText(item.getContent());
                certificateSuccess();
                ImageLoader.getInstance().bindImage(getContext(), certificateIcon, R.mipmap.cer_get, item.getImgUrl());
            } else {
                // 数据
                pendingBillText.setText(String.valueOf(item.getBillTotal()));
                String lessonName = item.getLessonName();
                // An empty or null lesson name shows a fixed placeholder text, so the field is
                // never blank.
                String lesson = TextUtils.isEmpty(lessonName) ? "新条件正在配置中" : lessonName;
                pendingLessonText.setText(lesson);
                certificateNo();
                ImageLoader.getInstance().bindImage(getContext(), pendingIcon, R.mipmap.cer_undone, item.getImgUrl());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }
}
