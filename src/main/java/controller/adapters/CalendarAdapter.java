/*
 * Feeds a ListView of course-calendar entries, one row per content bean, each row showing an
 * unlock-time label, a status icon and a nested ListView of class progress. setContents swaps the
 * list and triggers a redraw. getView then reuses row views through a holder stored as the view's
 * tag. It draws timeline connector lines from the row's place in the list. It picks backgrounds
 * and icons from the entry's status and from the screen size that isLargeScreen reports.
 */
package controller.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import model.Bean.CourseCalenderBean;

public class CalendarAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setContents is called. While null, getCount reports zero, but getItem and getView
     * assume the list is set.
     */
    private List<CourseCalenderBean.DataBean.ContentBean> contents;

    public CalendarAdapter(Context context){
        this.context = context;
    }

    public void setContents(List<CourseCalenderBean.DataBean.ContentBean> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contents != null ? contents.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return contents.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the five child views of an inflated row so a recycled row skips the findViewById
     * lookups. The holder is attached to the row view as its tag.
     */
    class ViewHolder2 {
        View topLine;
        View bottomLine;
        ImageView statusIcon;
        TextView unlockTimeText;
        ListView progressList;
    }

    @Override
    public View getView(int i, View view, ViewGroup root) {
        ViewHolder2 holder2;
        // A null view means no recycled row is available, so the layout is inflated and a new
        // holder is attached as its tag. Otherwise the holder from the earlier inflation is read
        // back from the tag.
        if(view == null){
            holder2 = new ViewHolder2();
            view = LayoutInflater.from(context).inflate(2131558711, null);
            holder2.topLine = view.findViewById(2131363066);
            holder2.bottomLine = view.findViewById(2131363063);
            holder2.statusIcon = view.findViewById(2131363062);
            holder2.unlockTimeText = view.findViewById(2131363065);
            holder2.progressList = view.findViewById(2131363064);
            view.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) view.getTag();
        }

        String time = contents.get(i).getSubUnlockTime();
        // Dashes become dots, e.g. "a-b-c" turns into "a.b.c". An empty or null value skips the
        // replace call, which could not run on null.
        time = TextUtils.isEmpty(time) ? time : time.replace("-", ".");
        String unlockTime = "解锁时间：" + time;
        holder2.unlockTimeText.setText(unlockTime);

        // The top line is hidden with INVISIBLE, which keeps its space, while the bottom line uses
        // GONE. With three entries, row 0 has no top line, row 1 has both lines and row 2 has no
        // bottom line. A single entry gets neither.
        if(contents.size() == 1){
            holder2.topLine.setVisibility(View.INVISIBLE);
            holder2.bottomLine.setVisibility(View.GONE);
        } else if(i == 0){
            holder2.topLine.setVisibility(View.INVISIBLE);
            holder2.bottomLine.setVisibility(View.VISIBLE);
        } else if (i == contents.size() - 1){
            holder2.topLine.setVisibility(View.VISIBLE);
            holder2.bottomLine.setVisibility(View.GONE);
        } else {
            holder2.topLine.setVisibility(View.VISIBLE);
            holder2.bottomLine.setVisibility(View.VISIBLE);
        }

        // Status 0 and status 1 each pick their own background pair and icon, and any other status
        // value falls to the last branch. Within each branch, isLargeScreen chooses which of the
        // two backgrounds is used.
        if(contents.get(i).getStatus() == 0) {  //锁定
            if(isLargeScreen(context)) {
                holder2.unlockTimeText.setBackground(context.getResources().getDrawable(2131231163));
            }
            else {
                holder2.unlockTimeText.setBackground(context.getResources().getDrawable(2131231164));
            }
            holder2.statusIcon.setImageResource(2131231140);
        } else if(contents.get(i).getStatus() == 1) {   //解锁
            if(isLargeScreen(context)){
                holder2.unlockTimeText.setBackground(context.getResources().getDrawable(2131231165));
            }
            else {
                holder2.unlockTimeText.setBackground(context.getResources().getDrawable(2131231166));
            }
            holder2.statusIcon.setImageResource(2131231013);
        } else {
            if(isLargeScreen(context)){
                holder2.unlockTimeText.setBackground(context.getResources().getDrawable(2131231161));
            }
            else {
                holder2.unlockTimeText.setBackground(context.getResources().getDrawable(2131231162));
            }
            holder2.statusIcon.setImageResource(2131231793);
        }

        // A fresh nested adapter is built on every bind from this entry's class-progress list and
        // status, so a recycled row never shows another entry's progress.
        ClassProgressAdapter adapter = new ClassProgressAdapter(context, contents.get(i).getClassProgress(), contents.get(i).getStatus());
        holder2.progressList.setAdapter(adapter);

        return view;
    }

    /**
     * 判断是否是大屏板
     */
    public static boolean isLargeScreen(Context context) {
        // Masks the size bits of screenLayout and compares them with the XLARGE size class. Only
        // XLARGE screens return true, so a LARGE screen gets false.
        if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_XLARGE ) {
            return true;
        } else {
            return false;
        }
    }
}
