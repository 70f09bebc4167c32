/*
 * Binds a list of course summaries to rows showing a cover, name, lesson count and learner count,
 * and turns a tap on a row into a course id for the host plus a batch of analytics calls. The host
 * fills the rows through setCourses, which also triggers a redraw, and registers the tap receiver
 * through setOnCourseClickListener. getView builds each row once, caches its child views in a
 * ViewHolder stored in the view's tag, and rebinds data and a fresh click handler every time the
 * row is shown. The screen-size check only changes which resource id goes to the image loader.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.constants.AppConstants;
import model.Bean.CourseListBean;
import model.Utils.ImageLoader;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;

/**
 * 首页精品课程列表的适配器
 */
public class HomeGridAdapter extends BaseAdapter {

    /**
     * Supplies the inflater, the resources read by isLargeScreen, and the context handed to
     * ImageLoader.
     */
    private Context context;
    /**
     * Stays null until setCourses is called; getCount and getItem treat null as an empty list.
     */
    private List<CourseListBean.DataBean.ContentBean> courses;
    private LayoutInflater inflater;
   /**
    * Called from each row's click handler without a null check, so it needs to be set before a row
    * can be tapped.
    */
   private OnCourseClickListener courseClickListener;
    /**
     * Receives the course's getId() value, not the row position.
     */
    public interface OnCourseClickListener {
        void onCourseClick(int courseId);
    }
    /**
     * The inflater is created once here and reused for every new row.
     */
    public HomeGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (null != courses) {
            return courses.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (null != courses) {
            return courses.get(i);
        }
        return null;
    }

    /**
     * The row position doubles as the item id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Child views are looked up only when a row is first inflated; a recycled view already
        // carries its ViewHolder in its tag, which saves repeating findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(2131558453, null);
            holder.nameText = (TextView) view.findViewById(2131362014);
            holder.coverImage = (ImageView) view.findViewById(2131362406);
            holder.lessonsCountText = (TextView) view.findViewById(2131362107);
            holder.clickArea = (LinearLayout) view.findViewById(2131362405);
            holder.learnersText = (TextView) view.findViewById(2131362108);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A cover is only loaded when its URL is non-empty.
        if (!TextUtils.isEmpty(courses.get(position).getCoverImageLarge())) {
            // Both branches load the same URL and pass 5 through unchanged; they differ only in
            // the resource id given to bindRoundImage.
            if (isLargeScreen(context)) {
                // The query string added to the cover URL asks for a resized image with a width of
                // 400.
                ImageLoader.getInstance().bindRoundImage(context, holder.coverImage, 2131231837,5,courses.get(position).getCoverImageLarge() + "?x-oss-process=image/resize,w_400/");
            } else {
                ImageLoader.getInstance().bindRoundImage(context, holder.coverImage, 2131231897,5,courses.get(position).getCoverImageLarge() + "?x-oss-process=image/resize,w_400/");
            }
        }
        holder.nameText.setText(courses.get(position).getName());
        // Example: getLessonsCount() of 12 gives "共12课时".
        holder.lessonsCountText.setText("共" + String.valueOf(courses.get(position).getLessonsCount()) + "课时");
        // The count shown is the sum of two fields; baseCount 100 and userCount 23 give
        // "已有123人学习过".
        holder.learnersText.setText("已有" + String.valueOf((courses.get(position).getBaseCount() + courses.get(position).getUserCount())) + "人学习过");
        // A new handler is attached on every bind, so a recycled row reports the course now at
        // this position and not the one it first showed.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Enter and exit calls bracket all the handler's work so the instrumentation
                // library can time the click.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The host is told first; the analytics calls that follow run after it returns.
                courseClickListener.onCourseClick(courses.get(position).getId());
                // The shared SensorBean instance keeps the last tapped course's id, name and type
                // for later tracking.
                SensorBean.getInstance().setCourseID(courses.get(position).getId());
                SensorBean.getInstance().setCourseName(courses.get(position).getName());
                String courseType;
                // Only type AppConstants.N is reported as a free trial course; every other type
                // is reported as a regular course.
                if(courses.get(position).getType()== AppConstants.N){
                     courseType = "免费体验课";
                }else {
                     courseType = "普通课";
                }
                SensorBean.getInstance().setCourseType(courseType);
                // Records a button click with the page, section and element labels plus the course
                // id as a string and its name.
                SensorDataUtil.getInstance().sensorButtonClick("学员首页", "精品课程", "课程封面","excellentCourses", courses.get(position).getId()+"", courses.get(position).getName());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }

    class ViewHolder {
        TextView nameText;
        ImageView coverImage;
        TextView lessonsCountText;
        LinearLayout clickArea;
        TextView learnersText;
    }

    /**
     * Keeps the list passed in and calls notifyDataSetChanged so the list view asks for getCount
     * and getView again.
     */
    public void setCourses(List<CourseListBean.DataBean.ContentBean> courses) {
        this.courses = courses;
        this.notifyDataSetChanged();
    }

    public void setOnCourseClickListener(OnCourseClickListener courseClickListener) {
        this.courseClickListener = courseClickListener;
    }

    /**
     * The mask keeps only the screen-size bits, and the size constants increase with size, so
     * large and extra-large screens give true while small and normal give false.
     */
    private boolean isLargeScreen(Context c) {
        return (c.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
