/*
 * Lists featured courses with their cover, name, lesson total and learner count, recycling rows
 * through ViewHolder2 in the view tag. The cover placeholder depends on screen size: kong on large
 * or bigger screens, kong2 otherwise. A card click calls the listener with the course id, records
 * id, name and type on SensorBean, then reports a button click through SensorDataUtil.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.constants.AppConstants;
import model.Bean.CourseListBean;
import model.Utils.ImageLoader;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import com.obdera.lilyenglish.R;

public class ExcellentCourseAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Same list object passed to setItems, not copied; null until then.
     */
    private List<CourseListBean.DataBean.ContentBean> items;
    private ExcellentCourseAdapter.OnItemClickListener listener;

    public ExcellentCourseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            // Inflated without a parent view, so the root's layout_* attributes are ignored.
            convertView = inflater.inflate(R.layout.list_item_excellent_course, null);
            holder.nameView = convertView.findViewById(R.id.list_item_excellent_course_title);
            holder.coverView = convertView.findViewById(R.id.list_item_excellent_course_icon);
            holder.lessonCountView = convertView.findViewById(R.id.lessonCount);
            holder.container = convertView.findViewById(R.id.list_item_excellent_course_container);
            holder.userCountView = convertView.findViewById(R.id.item_learninglesson_user_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // Only a non-empty cover URL is loaded, with a width-400 resize query and corner value 5;
        // the placeholder differs by screen size.
        if (!TextUtils.isEmpty(items.get(position).getCoverImageLarge())) {
            if (isTabletLayout(context)) {
                ImageLoader.getInstance().bindRoundImage(context, holder.coverView, R.drawable.kong, 5, items.get(position).getCoverImageLarge() + "?x-oss-process=image/resize,w_400/");
            } else {
                ImageLoader.getInstance().bindRoundImage(context, holder.coverView, R.drawable.kong2, 5, items.get(position).getCoverImageLarge() + "?x-oss-process=image/resize,w_400/");
            }
        }
        holder.nameView.setText(items.get(position).getName());
        // The text reads 共N课时 (N lessons in total); e.g. 12 lessons gives 共12课时.
        holder.lessonCountView.setText("共" + String.valueOf(items.get(position).getLessonsCount()) + "课时");
        // With numeric counts, the parentheses make this an addition before string concatenation:
        // base 100 and users 23 give 已有123人学习过, whereas without the parentheses the digits would
        // be joined as 10023.
        holder.userCountView.setText("已有" + (items.get(position).getBaseCount() + items.get(position).getUserCount()) + "人学习过");

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so a click before setListener throws
                // NullPointerException.
                listener.onItemClick(items.get(position).getId());

                SensorBean.getInstance().setCourseID(items.get(position).getId());
                SensorBean.getInstance().setCourseName(items.get(position).getName());
                String type;
                // typeThree maps to the free trial label (免费体验课), and any other type to the
                // regular label (普通课).
                if (items.get(position).getType() == AppConstants.typeThree) {
                    type = "免费体验课";
                } else {
                    type = "普通课";
                }
                SensorBean.getInstance().setCourseType(type);
                // Reported as page 学员首页 (student home), module 精品课程 (featured courses), element
                // 课程封面 (course cover), key excellentCourses, plus the course id and name.
                SensorDataUtil.getInstance().sensorButtonClick("学员首页", "精品课程", "课程封面", "excellentCourses"
                        , "" + items.get(position).getId(), items.get(position).getName());
            }
        });

        return convertView;
    }

    public void setItems(List<CourseListBean.DataBean.ContentBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(ExcellentCourseAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    private boolean isTabletLayout(Context context) {
        // Masks out the size bits and compares them: LARGE (3) and XLARGE (4) count as tablet,
        // while UNDEFINED (0), SMALL (1) and NORMAL (2) fall to the phone placeholder.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    class ViewHolder2 {
        TextView nameView, lessonCountView, userCountView;
        ImageView coverView;
        LinearLayout container;
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }
}
