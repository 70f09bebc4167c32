/*
 * Shows free courses as cards in a RecyclerView: setItems replaces the list and refreshes, and
 * setListener installs the callback that card clicks go to. Binding a card loads the small cover
 * as a rounded image when a URL is present, shows the badge, sets the course name and writes the
 * course id and name into the shared SensorBean. It also attaches a click handler that sends the
 * course's vid, ccVid and name to the listener and then reports the click to analytics.
 */
package controller.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import model.Bean.CourseFreeBean;
import model.Utils.ImageLoader;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import com.obdera.lilyenglish.R;

public class HomeFreeRecyclerAdapter extends RecyclerView.Adapter<HomeFreeRecyclerAdapter.CourseViewHolder> {
    private Context context;
    private List<CourseFreeBean.DataBean> courses;
    private OnCourseClickListener clickListener;

    public HomeFreeRecyclerAdapter(Context context){
        this.context = context;
    }

    public void setItems(List<CourseFreeBean.DataBean> items) {
        this.courses = items;
        notifyDataSetChanged();
    }

    public void setListener(OnCourseClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnCourseClickListener {
        public void onCourseClick(String vid, String ccVid, String name);
    }

    class CourseViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;//课程封面图片
        private TextView nameText;//课程名字
        private ConstraintLayout itemLayout;//课程封面布局
        private ImageView badgeImage;
        private LinearLayout tagLayout;//标签布局

        public CourseViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.home_free_item_img);
            badgeImage = itemView.findViewById(R.id.item_free_badge);
            nameText = itemView.findViewById(R.id.home_free_item_course_name);
            itemLayout = itemView.findViewById(R.id.home_free_item_layout);
            tagLayout = itemView.findViewById(R.id.home_free_item_tab_layout);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards, so onBindViewHolder never indexes courses before setItems.
        return courses!=null?courses.size():0;
    }


    @Override
    public void onBindViewHolder(CourseViewHolder holder, final int position) {
        // A null or empty cover URL skips loading, so a recycled holder keeps the image it showed
        // last.
        if(!TextUtils.isEmpty(courses.get(position).getCoverImageSmall())) {
            // The appended query asks the image host for a 400 pixel wide resize with rounded
            // corners of radius 10 in PNG; the placeholder drawable and 5 go to ImageLoader for
            // its own rounding.
            ImageLoader.getInstance().bindRoundImage(context, holder.coverImage, R.drawable.bg_course_cover, 5, courses.get(position).getCoverImageSmall() + "?x-oss-process=image/resize,w_400/rounded-corners,r_10/format,png");
        }

        holder.badgeImage.setVisibility(View.VISIBLE);

        holder.nameText.setText(courses.get(position).getName());
        // SensorBean is one shared instance, so each bind overwrites its course id and name; after
        // scrolling it holds the last bound course, not the one clicked.
        SensorBean.getInstance().setCourseID(courses.get(position).getId());
        SensorBean.getInstance().setCourseName(courses.get(position).getName());
        // The handler keeps the bind-time position, and clickListener must be set through
        // setListener before a click, since it is called without a check.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the whole handler, with the
                // listener call and both analytics reports in between.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                clickListener.onCourseClick(courses.get(position).getVid(), courses.get(position).getCcVid(), courses.get(position).getName());
                SensorDataUtil.getInstance().sensorButtonClick("H", "H-V", "cover", "课程封面", "课程封面", "课程封面");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_free_course, null);
        return new CourseViewHolder(view);
    }
}
