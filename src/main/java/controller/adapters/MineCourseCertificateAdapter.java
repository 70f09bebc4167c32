/*
 * ListView adapter for certificate rows, each drawn in one of two states inside the same row view.
 * For status 1 it fills the finished fields: the reward count as HTML with a coloured number, a
 * congratulation with the user name, the lesson, the award date, the content and the avatar. For
 * any other status it fills only the unfinished reward count and lesson name. Rows are recycled
 * through the holder kept as the view's tag, so every bind sets the visibility of both groups
 * through showFinishedState or showUnfinishedState and resets the row background.
 */
package controller.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdera.lilyenglish.R;

import java.text.ParseException;
import java.util.List;

import model.Bean.CertificateBean;
import model.Bean.User;
import model.Utils.ImageLoader;
import model.Utils.TimerUtil;

public class MineCourseCertificateAdapter extends BaseAdapter {
    /**
     * Null until setData is called, and getCount treats null as zero rows.
     */
    private List<CertificateBean.DataBean> data;
    private Context context;

    public MineCourseCertificateAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CertificateBean.DataBean> data) {
        this.data = data;
        // Only the list reference is stored, and redrawing is requested right away.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the same id can refer to a different certificate
        // after setData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MineCourseCertificateAdapter.ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the inflater does not apply layout params from a
            // parent.
            convertView = LayoutInflater.from(context).inflate(2131558565, null);
            holder = new MineCourseCertificateAdapter.ViewHolder(convertView);
            // Storing the holder as the tag lets a recycled convertView skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a background because a view recycled from row 0 would otherwise keep
        // its special background at a later position.
        if (position == 0) {
            holder.rootView.setBackgroundResource(2131230908);
        } else {
            holder.rootView.setBackgroundResource(R.color.white);
        }
        holder.mineCourseCertificateItemTitle.setText(data.get(position).getCertificateName());
        try {
            // Only status 1 counts as finished, and every other value, including 0 or unknown
            // codes, takes the unfinished branch.
            if (data.get(position).getCertificate_status() == 1) {
                // Html.fromHtml turns the font tag into a coloured span, for example a bill total
                // of 5 gives "奖励Lily币：5枚" with the 5 coloured.
                String lilybi = "奖励Lily币：" + "<font color='#fd634f'>" + data.get(position).getBillTotal() + "</font>" + "枚";
                holder.mineCourseCertificateItemLilybi.setText(Html.fromHtml(lilybi));

                // TextUtils.isEmpty covers both null and "", and in either case the name from
                // User.getInstance() is used.
                String name = "恭喜" + (TextUtils.isEmpty(data.get(position).getUserName()) ? User.getInstance().getName() : data.get(position).getUserName()) + "小朋友成功完成";
                String lesson = data.get(position).getLessonName() + "的课程";
                holder.mineCourseCertificateItemName.setText(name);
                holder.mineCourseCertificateItemLesson.setText(lesson);
                // If longToString throws ParseException, the rest of this branch, including
                // showFinishedState and the avatar, is skipped for this row.
                String time = "获得时间：" + TimerUtil.longToString(data.get(position).getCreateTime(), "yyyy.MM.dd");
                holder.mineCourseCertificateItemTime.setText(time);
                holder.mineCourseCertificateItemContent.setText(data.get(position).getContent());
                showFinishedState(holder);
                ImageLoader.getInstance().bindImage(context
                        , holder.mineCourseCertificateItemAvatar, 2131230847, data.get(position).getImgUrl());
            } else {
                // Unfinished rows fill only these two texts, and the finished-only views keep
                // older text but are hidden by showUnfinishedState.
                holder.mineCourseCertificateItemUnlilybi.setText(String.valueOf(data.get(position).getBillTotal()));
                String lesson = data.get(position).getLessonName();
                // A null or empty lesson name shows a placeholder text instead.
                holder.mineCourseCertificateItemUnlesson.setText(TextUtils.isEmpty(lesson) ? "新条件正在配置中" : lesson);
                showUnfinishedState(holder);
                ImageLoader.getInstance().bindImage(context
                        , holder.mineCourseCertificateItemUnavatar, 2131230852, data.get(position).getImgUrl());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Field names must match the ones the _ViewBinding class assigns, and rootView is kept so
     * getView can set the row background.
     */
    static class ViewHolder {
        ImageView mineCourseCertificateItemAvatar;
        TextView mineCourseCertificateItemTime;
        TextView mineCourseCertificateItemLesson;
        TextView mineCourseCertificateItemName;
        TextView mineCourseCertificateItemLilybi;
        RelativeLayout mineCourseCertificateItemFrame;
        TextView mineCourseCertificateItemTitle;
        TextView mineCourseCertificateItemContent;
        ImageView mineCourseCertificateItemUnavatar;
        TextView mineCourseCertificateItemUnlilybi;
        TextView mineCourseCertificateItemUnlesson;
        LinearLayout mineCourseCertificateItemLily;
        LinearLayout mineCourseCertificateItemLessonLl;
        private View rootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
        }
    }

    /**
     * 证书未完成状态
     *
     * @param holder
     */
    private void showUnfinishedState(ViewHolder holder) {
        // Each view switched here is switched back in showFinishedState, so a recycled row always
        // ends in the state of its current certificate.
        holder.mineCourseCertificateItemAvatar.setVisibility(View.GONE);
        holder.mineCourseCertificateItemTime.setVisibility(View.GONE);
        holder.mineCourseCertificateItemLesson.setVisibility(View.GONE);
        holder.mineCourseCertificateItemName.setVisibility(View.GONE);
        holder.mineCourseCertificateItemLilybi.setVisibility(View.GONE);
        holder.mineCourseCertificateItemContent.setVisibility(View.GONE);

        holder.mineCourseCertificateItemUnavatar.setVisibility(View.VISIBLE);
        holder.mineCourseCertificateItemLessonLl.setVisibility(View.VISIBLE);
        holder.mineCourseCertificateItemLily.setVisibility(View.VISIBLE);
        // The frame and title backgrounds are swapped as well, using a different pair of drawables
        // from the finished state.
        holder.mineCourseCertificateItemFrame.setBackground(context.getResources().getDrawable(2131230964));
        holder.mineCourseCertificateItemTitle.setBackground(context.getResources().getDrawable(2131230965));
    }

    /**
     * 证书完成状态
     *
     * @param holder
     */
    private void showFinishedState(ViewHolder holder) {
        holder.mineCourseCertificateItemAvatar.setVisibility(View.VISIBLE);
        holder.mineCourseCertificateItemTime.setVisibility(View.VISIBLE);
        holder.mineCourseCertificateItemLesson.setVisibility(View.VISIBLE);
        holder.mineCourseCertificateItemName.setVisibility(View.VISIBLE);
        holder.mineCourseCertificateItemLilybi.setVisibility(View.VISIBLE);
        holder.mineCourseCertificateItemContent.setVisibility(View.VISIBLE);

        holder.mineCourseCertificateItemUnavatar.setVisibility(View.GONE);
        holder.mineCourseCertificateItemLessonLl.setVisibility(View.GONE);
        holder.mineCourseCertificateItemLily.setVisibility(View.GONE);
        holder.mineCourseCertificateItemFrame.setBackground(context.getResources().getDrawable(2131230963));
        holder.mineCourseCertificateItemTitle.setBackground(context.getResources().getDrawable(2131230968));
    }
}
