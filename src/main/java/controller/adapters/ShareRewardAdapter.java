/*
 * Feeds an expandable list of share-reward groups. Each group has a key used as its title and a
 * value holding an invited count and a list of share records. A group row shows the title, an up
 * or down arrow following its expanded state, and a summary. The summary gives the invited count
 * and the sum of lilyBills over that group's records. Each child row shows one record's username,
 * baby name and avatar. setGroups replaces the data and redraws.
 */
package controller.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import model.Bean.ShareRewardRecordBean;
import model.Utils.ImageLoader;

import view.CircleImageView;
import com.obdera.lilyenglish.R;

// 分享奖励适配器
public class ShareRewardAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ShareRewardRecordBean.DataBeanX.DataBean> groups;

    public ShareRewardAdapter(Context context) {
        this.context = context;
    }

    public void setGroups(List<ShareRewardRecordBean.DataBeanX.DataBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are reached through the group's value and its share record list, by position
        // inside that group.
        return groups.get(groupPosition).getValue().getShareRecords().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the position inside its group, and the group id is the group position.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_reward_record_child, null);
            holder.avatarView = convertView.findViewById(R.id.reward_record_child_avatar);
            holder.babyNameView = convertView.findViewById(R.id.reward_record_child_baby_name);
            holder.usernameView = convertView.findViewById(R.id.reward_record_child_username);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.usernameView.setText(groups.get(groupPosition).getValue().getShareRecords().get(childPosition).getUsername());
        // An empty or null baby name is shown as the placeholder 昵称.
        String babyName = groups.get(groupPosition).getValue().getShareRecords().get(childPosition).getBabyName();
        if (TextUtils.isEmpty(babyName)) {
            babyName = "昵称";
        }
        holder.babyNameView.setText(babyName);
        ImageLoader.getInstance().bindImage(holder.avatarView, groups.get(groupPosition).getValue().getShareRecords().get(childPosition).getHeadImge());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Equals the size of the group's share record list, so an empty list gives a group with no
        // children.
        return groups.get(groupPosition).getValue().getShareRecords().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_reward_record, null);
            holder.titleView = convertView.findViewById(R.id.reward_record_title);
            holder.summaryView = convertView.findViewById(R.id.reward_record_infos);
            holder.arrowView = convertView.findViewById(R.id.reward_record_arrow_icon);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow points up while the group is expanded and down while it is collapsed.
        if (isExpanded) {
            holder.arrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.rewards_record_arrow_up));
        } else {
            holder.arrowView.setImageDrawable(context.getResources().getDrawable(R.drawable.rewards_record_arrow_down));
        }

        // Sums lilyBills over the group's records. For example, records worth 10 and 20 with a
        // count of 2 give "邀请2人获得lily币+30". The invited number comes from getCount, not from the
        // record list size.
        int billCount = 0;
        int groupSize = groups.get(groupPosition).getValue().getShareRecords().size();
        for (int i = 0; i < groupSize; i++) {
            int bills = groups.get(groupPosition).getValue().getShareRecords().get(i).getLilyBills();
            billCount = billCount + bills;
        }

        String summary = "邀请" + groups.get(groupPosition).getValue().getCount() + "人获得lily币+" + billCount;
        holder.summaryView.setText(summary);
        holder.titleView.setText(groups.get(groupPosition).getKey());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Caches a group row's views; getGroupView keeps it in the view tag for recycled rows.
     */
    class GroupViewHolder {
        TextView titleView;
        TextView summaryView;
        ImageView arrowView;
    }

    class ChildViewHolder {
        CircleImageView avatarView;
        TextView usernameView;
        TextView babyNameView;
    }
}
