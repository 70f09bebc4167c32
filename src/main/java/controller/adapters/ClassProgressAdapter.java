/*
 * Fills a list of class progress rows, each showing course, class and lesson names and a lock
 * date, with a colored lock badge and action buttons chosen by the list mode given at
 * construction. getView recycles row views through a holder kept in the view tag and rebinds every
 * field for the row's position. In mode 1 it also hooks a throttled click stream to the first
 * action for class types 0 and 2. The list is held by reference and there is no setter, so a
 * caller that changes it must notify the adapter itself.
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

import com.jakewharton.rxbinding3.view.RxView;

import java.text.ParseException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.CourseCalenderBean;
import model.Utils.LogUtil;
import model.Utils.TimerUtil;
import com.obdera.lilyenglish.R;

/**
 * 班级课程进度列表适配器
 */

public class ClassProgressAdapter extends BaseAdapter {
    Context context;
    List<CourseCalenderBean.DataBean.ContentBean.ClassProgressBean> progressList;
    private int clickedPosition;

    //列表模式
    int mode;

    /**
     * The list may be null; getCount then reports 0 rows, so the list view asks getView and
     * getItem for no position.
     */
    public ClassProgressAdapter(Context context, List<CourseCalenderBean.DataBean.ContentBean.ClassProgressBean> progressList, int mode) {
        this.context = context;
        this.progressList = progressList;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return progressList != null ? progressList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return progressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProgressViewHolder holder;
        View view;
        // A null convertView means no row is free for reuse, so a new row is inflated and its
        // child views are looked up once and cached in the holder; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new ProgressViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_class_progess, null);
            holder.container = (LinearLayout) view.findViewById(R.id.item_progress_container);
            holder.courseText = (TextView) view.findViewById(R.id.item_progess_course);
            holder.classText = (TextView) view.findViewById(R.id.item_progess_class);
            holder.lessonText = (TextView) view.findViewById(R.id.item_progess_lesson);
            holder.lockText = (TextView) view.findViewById(R.id.item_progess_locktime);
            holder.divider = (ImageView) view.findViewById(R.id.item_progess_divider);
            holder.firstAction = (TextView) view.findViewById(R.id.item_progress_action_first);
            holder.secondAction = (TextView) view.findViewById(R.id.item_progress_action_second);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ProgressViewHolder) view.getTag();
        }
        holder.courseText.setText("课程：" + progressList.get(position).getCourseName());
        holder.classText.setText("班级：" + progressList.get(position).getClassName());
        holder.lessonText.setText("课时：" + progressList.get(position).getLessonName());
        // Only the last row hides its divider, e.g. with 3 items position 2 hides it; both
        // branches set visibility because a recycled row may still carry the other state.
        if (position == progressList.size() - 1) holder.divider.setVisibility(View.GONE);
        else holder.divider.setVisibility(View.VISIBLE);

        // Mode 0 gives a red badge and no actions, mode 1 an orange badge with one action, and any
        // other mode a blue badge and no actions.
        if (mode == 0) {
            holder.lockText.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_red_10));
            holder.firstAction.setVisibility(View.GONE);
            holder.secondAction.setVisibility(View.GONE);
        } else if (mode == 1) {
            holder.lockText.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_orange_10));
            holder.firstAction.setVisibility(View.VISIBLE);
            // Class types 0 and 2 show the first action; every other type shows the second action
            // instead.
            if (progressList.get(position).getClassType() == 0 || progressList.get(position).getClassType() == 2) {
                holder.firstAction.setVisibility(View.VISIBLE);
                holder.secondAction.setVisibility(View.GONE);
            } else if (progressList.get(position).getClassType() == 2) {
                holder.firstAction.setVisibility(View.VISIBLE);
                holder.secondAction.setVisibility(View.GONE);
            } else {
                holder.secondAction.setVisibility(View.VISIBLE);
                holder.firstAction.setVisibility(View.GONE);
            }
        } else {
            //其他模式，不显示按钮
            holder.firstAction.setVisibility(View.GONE);
            holder.secondAction.setVisibility(View.GONE);
            holder.lockText.setBackground(context.getResources().getDrawable(R.drawable.shape_oval_blue_10));
        }

        // The lock time is formatted as year.month.day; if formatting throws ParseException the
        // text is not set, so a recycled row keeps its earlier lock text.
        try {
            holder.lockText.setText("锁定：" + TimerUtil.longToString(progressList.get(position).getLockTime().getTime(), "yyyy.MM.dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        LogUtil.log_I("cxd", "courseIdPosition:" + progressList.get(position).getClassType());

        // The click stream is attached only when the first action is visible for class type 0 or
        // 2, which happens only in mode 1. throttleFirst passes the first tap and drops further
        // taps for the next 3 seconds; the consumer gets this adapter and the row position.
        if (holder.firstAction.getVisibility() == View.VISIBLE && (progressList.get(position).getClassType() == 0 || progressList.get(position).getClassType() == 2)) {
            //点击事件3秒内只响应一次
            clickedPosition = position;
            RxView.clicks(holder.firstAction).throttleFirst(3L, TimeUnit.SECONDS)
                    .subscribe(new LessonClickConsumer(this, position));
        }

        return view;
    }

    /**
     * Caches the row's child views so rebinding a recycled row needs no repeated findViewById
     * calls.
     */
    private class ProgressViewHolder {
        TextView courseText;
        TextView classText;
        TextView lessonText;
        TextView lockText;
        LinearLayout container;
        ImageView divider;
        TextView firstAction;
        TextView secondAction;
    }
}
