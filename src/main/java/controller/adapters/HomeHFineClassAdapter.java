/*
 * Shows a RecyclerView row of paid courses from a list of CourseListBean.DataBean.ContentBean that
 * setItems provides. Each row shows the cover, name, lesson count and learner total. A tap calls
 * the optional OnItemClickListener with the course id, records the course in the SensorBean
 * singleton, and reports the click to analytics. The instrumentation enter and exit calls wrap
 * each click handler.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import model.Bean.CourseListBean;
import model.Utils.ImageLoader;
import model.Utils.SensorBean;
import model.Utils.SensorDataUtil;
import com.obdera.lilyenglish.R;

public class HomeHFineClassAdapter extends RecyclerView.Adapter<HomeHFineClassAdapter.CourseViewHolder> {

    private Context context;
    private List<CourseListBean.DataBean.ContentBean> data;

    /**
     * The list is stored by reference and the whole list is redrawn; passing null empties the
     * view.
     */
    public void setItems(List<CourseListBean.DataBean.ContentBean> list) {
        data = list;
        notifyDataSetChanged();
    }

    public HomeHFineClassAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row inflates against the parent without attaching to it, so the parent's layout
        // params apply to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column, parent,false);

        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, final int position) {
        // An empty or null cover URL skips loading, so the holder keeps whatever image it already
        // shows.
        if(!TextUtils.isEmpty(data.get(position).getCoverImageLarge())) {
            ImageLoader.getInstance().bindRoundImage(context, holder.cover,
                    R.drawable.shape_placeholder_home_class_small, 5, data.get(position).getCoverImageLarge()+ "?x-oss-process=image/resize,w_400/");
        }
        holder.title.setText(data.get(position).getName());
        // For 12 lessons the text reads 共12课时.
        holder.lessonsCount.setText("共"+ data.get(position).getLessonsCount() + "课时");
        // The shown count is the base count plus the user count, so a base of 100 and 25 users
        // display 125.
        holder.learnerCount.setText("已有"+(data.get(position).getBaseCount() + data.get(position).getUserCount()) + "人学习过");
        // The position is captured when the row is bound and is read again when the row is
        // clicked.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // A missing listener only skips navigation, and the analytics steps below still
                // run.
                if (listener != null) {
                    listener.onItemClick(data.get(position).getId());
                }

                // The course id, name and type go into SensorBean before the click event is sent,
                // so later analytics calls can read them.
                SensorBean.getInstance().setCourseID(data.get(position).getId());
                SensorBean.getInstance().setCourseName(data.get(position).getName());
                // A type equal to AppConstants.typeThree gets the first label, and every other
                // type gets the second.
                String courseType = data.get(position).getType() == AppConstants.typeThree ? "免费体验课" : "普通课";
                SensorBean.getInstance().setCourseType(courseType);
                // The event carries fixed page, section and element labels together with the
                // course id as text and the course name.
                SensorDataUtil.getInstance().sensorButtonClick("学员首页", "精品课程", "课程封面", "excellentCourses", data.get(position).getId() + "", data.get(position).getName());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }


    /**
     * Each holder looks up its five views once, when it is created.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView cover;
        TextView lessonsCount;
        TextView learnerCount;
        LinearLayout container;

        public CourseViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            cover = itemView.findViewById(R.id.cover);
            lessonsCount = itemView.findViewById(R.id.lessonsCount);
            container = itemView.findViewById(R.id.container);
            learnerCount = itemView.findViewById(R.id.learnerCount);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        listener = li;
    }

    /**
     * The listener is null until setOnItemClickListener is called, which is why the click handler
     * checks it first.
     */
    private OnItemClickListener listener = null;

}
