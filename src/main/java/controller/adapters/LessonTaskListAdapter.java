/*
 * Shows a lesson's tasks in an AdapterView list: setTasks swaps the list and redraws, getCount
 * reports zero while it is null, and getView fills each row from one TaskBean. A row's icon
 * follows the task type, its title gets a suffix for type -1, and completed tasks get their own
 * status text, a visible status icon and a different background. Rows are recycled through a
 * ViewHolder kept in the view tag.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdera.lilyenglish.R;

import java.util.List;

import model.Bean.TaskBean;

public class LessonTaskListAdapter extends BaseAdapter {
    private List<TaskBean> tasks;
    private Context context;

    public LessonTaskListAdapter(Context context) {
        this.context = context;
    }

    public void setTasks(List<TaskBean> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tasks!=null?tasks.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this does not guard against a null list; it is valid only for positions
        // below getCount.
        return tasks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_lesson_task, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Types 1 and 11 share one icon, 2 and -1 another, and 3, 10 and 12 a third; any other
        // type leaves the icon the recycled row already had.
        if (tasks.get(i).getTaskType()==1) holder.lessonTaskListItemIcon.setImageResource(R.mipmap.icon_task_xuanze);
        else if (tasks.get(i).getTaskType()==2) holder.lessonTaskListItemIcon.setImageResource(R.mipmap.icon_task_tianyu);
        else if (tasks.get(i).getTaskType()==3) holder.lessonTaskListItemIcon.setImageResource(R.mipmap.icon_task_luzhi);
        else if (tasks.get(i).getTaskType()==-1) holder.lessonTaskListItemIcon.setImageResource(R.mipmap.icon_task_tianyu);
        else if (tasks.get(i).getTaskType()==11) holder.lessonTaskListItemIcon.setImageResource(R.mipmap.icon_task_xuanze);
        else if (tasks.get(i).getTaskType()==12) holder.lessonTaskListItemIcon.setImageResource(R.mipmap.icon_task_luzhi);
        else if (tasks.get(i).getTaskType()==10) holder.lessonTaskListItemIcon.setImageResource(R.mipmap.icon_task_luzhi);

        holder.lessonTaskListItemTitle.setText(tasks.get(i).getTaskTitle());
        // Type -1 adds a suffix to the title; all other types show it unchanged.
        if (tasks.get(i).getTaskType() == -1) {
            holder.lessonTaskListItemTitle.setText(tasks.get(i).getTaskTitle()+"至少作答1次");
        }else
           holder.lessonTaskListItemTitle.setText(tasks.get(i).getTaskTitle());
        // Both branches set status text, icon visibility and background, so a recycled row keeps
        // none of another task's state; INVISIBLE keeps the icon's space, so the row layout does
        // not shift.
        if (tasks.get(i).isCompleted()) {
            holder.lessonTaskListItemStatus.setText("已完成");
            holder.lessonTaskListItemStatusIcon.setVisibility(View.VISIBLE);
            holder.lessonTaskListItemGroup.setBackground(context.getResources().getDrawable(R.mipmap.bg_lesson_task_completed));
        } else {
            holder.lessonTaskListItemStatus.setText("未完成");
            holder.lessonTaskListItemStatusIcon.setVisibility(View.INVISIBLE);
            holder.lessonTaskListItemGroup.setBackground(context.getResources().getDrawable(R.mipmap.bg_lesson_task));
        }
        return view;
    }

    static class ViewHolder {
        ImageView lessonTaskListItemIcon;
        TextView lessonTaskListItemTitle;
        TextView lessonTaskListItemStatus;
        ImageView lessonTaskListItemStatusIcon;
        LinearLayout lessonTaskListItemGroup;
        /**
         * Binds the five fields through the generated ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
