/*
 * Shows a RecyclerView of course cards from a list of CourseListBean.DataBean.ContentBean that
 * setItems supplies. Each card shows the small cover, the name, the raw lesson count and a badge.
 * A tap on the container notifies the optional OnItemClickListener with the course id, stores the
 * course in SensorBean and sends a fixed click event. The instrumentation enter and exit calls
 * wrap each tap.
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

public class HomeRecycleAdapter extends RecyclerView.Adapter<HomeRecycleAdapter.CourseViewHolder> {

    private Context context;
    private List<CourseListBean.DataBean.ContentBean> data;
    private LayoutInflater inflater;

    public HomeRecycleAdapter(Context context) {
        this.context = context;
        // The inflater is created once here and reused for every row in onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<CourseListBean.DataBean.ContentBean> items) {
        this.data = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, the state before setItems, gives zero rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, final int position) {
        // The cover loads only when the small-image URL is non-empty. The query asks the image
        // host for a 400-pixel-wide copy with a corner radius of 10, in PNG format, and 5 is
        // passed as the loader's rounding argument.
        if (!TextUtils.isEmpty(data.get(position).getCoverImageSmall())) {
            ImageLoader.getInstance().bindRoundImage(context, holder.cover,
                    R.drawable.shape_placeholder_home_class, 5,
                    data.get(position).getCoverImageSmall() + "?x-oss-process=image/resize,w_400/rounded-corners,r_10/format,png");
        }
        holder.title.setText(data.get(position).getName());
        // Only the number is shown, so 8 lessons display as "8".
        holder.lessonsCount.setText(String.valueOf(data.get(position).getLessonsCount()));
        // The badge is made visible on every bind, so a recycled holder shows it too.
        holder.badge.setVisibility(View.VISIBLE);
        // The position is fixed when the card is bound, and the click reads the item at that index
        // in the current list.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // With no listener set, the tap still records the course and sends the analytics
                // events.
                if (listener != null) {
                    listener.onItemClick(data.get(position).getId());
                }
                // The course id, name and type are written into SensorBean before the click event
                // is sent.
                SensorBean.getInstance().setCourseID(data.get(position).getId());
                SensorBean.getInstance().setCourseName(data.get(position).getName());
                // Only AppConstants.typeThree maps to the first label, and all other types map to
                // the second.
                String courseType = data.get(position).getType() == AppConstants.typeThree ? "免费体验课" : "普通课";
                SensorBean.getInstance().setCourseType(courseType);
                // Unlike HomeHFineClassAdapter, every argument here is a constant, so the event
                // does not include the course id.
                SensorDataUtil.getInstance().sensorButtonClick("H", "H-C", "cover", "课程封面", "课程封面", "课程封面");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row inflates without a parent, so no layout params come from the RecyclerView at
        // this point.
        View view = inflater.inflate(R.layout.item_class, null);
        return new CourseViewHolder(view);
    }

    class CourseViewHolder extends RecyclerView.ViewHolder {

        /**
         * The casts require the item_class layout to use these view types for these ids; a
         * mismatch throws ClassCastException when the holder is created.
         */
        private ImageView cover;
        private TextView title;
        private ConstraintLayout container;
        private LinearLayout badge;
        private TextView lessonsCount;

        public CourseViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
            container = (ConstraintLayout) itemView.findViewById(R.id.container);
            badge = (LinearLayout) itemView.findViewById(R.id.badge);
            lessonsCount = (TextView) itemView.findViewById(R.id.lessonsCount);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    /**
     * setListener fills this field; until then it stays null and taps skip the callback.
     */
    private OnItemClickListener listener;

}
