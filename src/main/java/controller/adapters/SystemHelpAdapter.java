/*
 * Feeds an ExpandableListView of help topics. Group 0 takes its children from the bean's system
 * problems and every other group from its teaching problems. Group headers come from groupNames
 * and child rows from helpBean; setData supplies both and refreshes the list, and until then
 * getGroupCount reports 0. Views are reused through holders kept in the view tags. Each child
 * title gets a throttled click stream handed to HelpItemClickListener with its group and child
 * positions.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import model.Bean.SystemHelpBean;
import com.obdera.lilyenglish.R;

public class SystemHelpAdapter extends BaseExpandableListAdapter
{

    private class GroupViewHolder
    {
        TextView title;

        ImageView icon;

        ImageView arrow;
    }

    private class ChildViewHolder
    {
        TextView title;

        View divider;
    }

    /**
     * Its length is the group count. Index 0 is the system group, and any other index draws
     * children from the teaching problems.
     */
    String[] groupNames;//Group(分组头部)的名称集合

    SystemHelpBean helpBean;

    Context context;

    public SystemHelpAdapter(final Context context)
    {
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // Any group other than 0 maps to teaching problems here, while getChildrenCount returns 0
        // for groups past index 1.
        if (groupPosition == 0)
        {
            return helpBean.getData().getSystemProblems().get(childPosition);
        } else
        {
            return helpBean.getData().getTeachingProblems().get(childPosition);
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        ChildViewHolder viewHolder;
        if (convertView == null)
        {
            viewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.system_help_child_item, null);
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        if (groupPosition == 0)
        {
            viewHolder.title.setText(helpBean.getData().getSystemProblems().get(childPosition).getTitle());
            // The divider shows only under each group's last child; with 3 system problems only
            // childPosition 2 shows it. Both branches set visibility because the row may be
            // recycled.
            if (childPosition == helpBean.getData().getSystemProblems().size() - 1)
            {
                viewHolder.divider.setVisibility(View.VISIBLE);
            } else
            {
                viewHolder.divider.setVisibility(View.GONE);
            }
        } else
        {
            viewHolder.title.setText(helpBean.getData().getTeachingProblems().get(childPosition).getTitle());
            if (childPosition == helpBean.getData().getTeachingProblems().size() - 1)
            {
                viewHolder.divider.setVisibility(View.VISIBLE);
            } else
            {
                viewHolder.divider.setVisibility(View.GONE);
            }
        }
        // Only the first title click in each 3-second window passes. The listener receives this
        // adapter and both positions.
        RxView.clicks(viewHolder.title).throttleFirst(3, TimeUnit.SECONDS).subscribe(new HelpItemClickListener(this, groupPosition, childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        if (groupPosition == 0)
        {
            return helpBean.getData().getSystemProblems().size();
        } else if (groupPosition == 1)
        {
            return helpBean.getData().getTeachingProblems().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return groupNames[groupPosition];
    }

    @Override
    public int getGroupCount()
    {
        return groupNames != null ? groupNames.length : 0;
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        GroupViewHolder holder;
        if (null == convertView)
        {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.system_help_group_item, null);
            holder.title = convertView.findViewById(R.id.title);
            holder.icon = convertView.findViewById(R.id.iv_icon);
            holder.arrow = convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else
        {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The icon follows the same 0-versus-other split as the children.
        if (groupPosition == 0)
        {
            holder.icon.setImageResource(R.drawable.icon_system_help);
        } else
        {
            holder.icon.setImageResource(R.drawable.icon_teaching_help);
        }
        holder.title.setText(groupNames[groupPosition]);
        // The arrow image is set on every bind from the expanded state, so recycled headers match
        // their group.
        if (isExpanded)
        {
            holder.arrow.setImageResource(R.mipmap.jiantou_x);
        } else
        {
            holder.arrow.setImageResource(R.mipmap.jiantou_d);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Children report as not selectable; their clicks are handled by the subscription on the
        // title view in getChildView.
        return false;
    }

    /**
     * Both values are replaced together before the redraw. Once groupNames is non-empty, helpBean
     * and its data lists must be non-null, since the child methods read them without checks.
     */
    public void setData(String[] groupNames, SystemHelpBean helpBean)
    {
        this.groupNames = groupNames;
        this.helpBean = helpBean;
        notifyDataSetChanged();
    }
}
