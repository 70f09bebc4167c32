/*
 * Shows a ranking of student records. Each row has a score with a 分 suffix, a rank badge, an
 * avatar and a name. The badge uses medal drawables for ranks 1 to 3 and a plain badge with the
 * number for the rest. The row whose userId matches User.getInstance().getUserId() is labelled
 * 我(自己). Each time that row is bound, it also reports its student's sex and head image to the
 * HeadImageListener.
 */
package controller.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import model.Bean.OfflineLessonDetailBean;
import model.Bean.User;
import model.Utils.ImageLoader;

import view.CircleImageView;
import com.obdera.lilyenglish.R;

public class RankAdapter extends BaseAdapter {
    private Context context;
    private List<Integer> rankIds = new ArrayList<>();
    private List<OfflineLessonDetailBean.DataBean.ClassTimesStuRecordListBean> records;
    private HeadImageListener listener;

    public RankAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument keeps the previous records and skips the redraw.
     */
    public void setRecords(List<OfflineLessonDetailBean.DataBean.ClassTimesStuRecordListBean> records) {
        if (records != null) {
            this.records = records;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_offline_lesson_rank, null);
            holder.rankView = convertView.findViewById(R.id.item_offline_lesson_rank_tv);
            holder.avatarView = convertView.findViewById(R.id.item_offline_lesson_rank_avatar);
            holder.nameView = convertView.findViewById(R.id.item_offline_lesson_rank_username);
            holder.scoreView = convertView.findViewById(R.id.item_offline_lesson_rank_score);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.scoreView.setText(records.get(position).getTeacherScore() + "分");

        // Rank 5, for example, gets the normal badge with text "5". Ranks 1 to 3 clear the text,
        // because a recycled view may still hold another row's number.
        int rank = records.get(position).getRank();
        if (rank == 1) {
            holder.rankView.setBackgroundResource(R.drawable.offline_lesson_rank_gold);
            holder.rankView.setText("");
        } else if (rank == 2) {
            holder.rankView.setBackgroundResource(R.drawable.offline_lesson_rank_silver);
            holder.rankView.setText("");
        } else if (rank == 3) {
            holder.rankView.setBackgroundResource(R.drawable.offline_lesson_rank_copper);
            holder.rankView.setText("");
        } else {
            holder.rankView.setBackgroundResource(R.drawable.offline_lesson_rank_normal);
            holder.rankView.setText(String.valueOf(rank));
        }

        // The current account is matched by comparing the logged-in user id with the record's
        // userId.
        int accountId = User.getInstance().getUserId();
        int themeId = records.get(position).getUserId();
        if (themeId == accountId) {
            // The callback fires on every bind of this row, so scrolling it back into view reports
            // the same values again.
            if (listener != null) {
                if (records.get(position).getStu() != null) {
                    listener.onSelfHeadImage(records.get(position).getStu().isBabySex(), records.get(position).getStu().getHeadImage());
                }
            }
            // An empty head image falls back to a default avatar: the boy drawable when isBabySex
            // is true, the girl drawable otherwise. A non-empty one is loaded from its URL. With
            // no student object the avatar view is left unchanged.
            if (records.get(position).getStu() != null && TextUtils.isEmpty(records.get(position).getStu().getHeadImage())) {
                if (records.get(position).getStu().isBabySex()) {
                    holder.avatarView.setImageResource(R.drawable.rounded_avatar_boy);
                } else {
                    holder.avatarView.setImageResource(R.drawable.rounded_avatar_girl);
                }
            } else if (records.get(position).getStu() != null) {
                ImageLoader.getInstance().bindImage(holder.avatarView, records.get(position).getStu().getHeadImage());
            }
            holder.nameView.setText("我(自己)");
        } else {
            if (records.get(position).getStu() != null) {
                if (TextUtils.isEmpty(records.get(position).getStu().getHeadImage()) && records.get(position).getStu() != null) {
                    if (records.get(position).getStu().isBabySex()) {
                        holder.avatarView.setImageResource(R.drawable.rounded_avatar_boy);
                    } else {
                        holder.avatarView.setImageResource(R.drawable.rounded_avatar_girl);
                    }
                } else {
                    ImageLoader.getInstance().bindImage(holder.avatarView, records.get(position).getStu().getHeadImage());
                }
            }
            // The displayed name falls back in order: eName, then babyName, then the placeholder
            // 昵称.
            if (!TextUtils.isEmpty(records.get(position).geteName())) {
                holder.nameView.setText(records.get(position).geteName());
            } else if(!TextUtils.isEmpty(records.get(position).getBabyName())){
                holder.nameView.setText(records.get(position).getBabyName());
            } else {
                holder.nameView.setText("昵称");
            }
        }

        return convertView;
    }

    public void setListener(HeadImageListener listener) {
        this.listener = listener;
    }

    // 自己的头像回调：性别和头像地址
    public interface HeadImageListener {
        void onSelfHeadImage(boolean babySex, String headImage);
    }


    /**
     * Caches a row's views found at inflation; getView keeps it in the view tag for recycled rows.
     */
    private class ViewHolder {
        TextView rankView;
        CircleImageView avatarView;
        TextView nameView;
        TextView scoreView;
    }
}
