/*
 * Lists free online trial courses as rows with cover, introduction, title and duration, and plays
 * a course's video when its row is tapped. setCourseList replaces the data and redraws. getView
 * recycles rows through a holder stored in each view's tag. It also attaches a click listener to
 * the row layout that starts the player screen with the course name and video ids.
 */
package controller.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import controller.home.AliyunPlayerActivity;

import java.util.List;

import model.Bean.CourseFreeBean;
import model.Utils.Formatter;
import model.Utils.ImageLoader;
import model.Utils.ToastUtil;

//在线体验课列表
public class CourseFreeListAdapter extends BaseAdapter {
    private List<CourseFreeBean.DataBean> courseList;
    private Context context;
    private LayoutInflater inflater;

    public CourseFreeListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressWarnings("WeakerAccess")
    public void setCourseList(List<CourseFreeBean.DataBean> dataBeans) {
        this.courseList = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courseList != null ? courseList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null while no list has been set instead of throwing.
        return courseList != null ? courseList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FreeCourseViewHolder holder;
        View view;
        // A new row is inflated only when nothing can be recycled; otherwise the cached holder is
        // taken from the recycled view's tag.
        if (convertView == null) {
            holder = new FreeCourseViewHolder();
            view = inflater.inflate(R.layout.item_free_course_list, null);
            holder.titleView = (TextView) view.findViewById(R.id.course_title);
            holder.introView = (TextView) view.findViewById(R.id.course_introduction);
            holder.signupText = (TextView) view.findViewById(R.id.signup_text);
            holder.coverView = (ImageView) view.findViewById(R.id.course_cover);
            holder.itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
            holder.playIconView = (ImageView) view.findViewById(R.id.video_play_icon);
            holder.durationView = (TextView) view.findViewById(R.id.course_duration);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FreeCourseViewHolder) view.getTag();
        }

        //display course data
        if (!TextUtils.isEmpty(courseList.get(position).getCoverImageSmall())) {
            // The cover is requested only when getCoverImageSmall is non-empty; the URL loaded is
            // the medium cover with an image-processing query asking for a 400-pixel-wide resize.
            ImageLoader.getInstance().bindRoundImage(context, holder.coverView, R.drawable.bg3, 0,
                    courseList.get(position).getCoverImageMedium() + "?x-oss-process=image/resize,w_400/");
        }
        holder.introView.setText(courseList.get(position).getIntroduction());
        // The signup text and play icon are set on every bind, so every row shows the free-video
        // label and the play icon.
        holder.signupText.setText(R.string.watch_free_video);
        holder.playIconView.setVisibility(View.VISIBLE);
        holder.titleView.setText(courseList.get(position).getName());
        holder.durationView.setText(Formatter.formatTime(courseList.get(position).getDuration()));
        // The listener is replaced on each bind so a recycled row opens the course it now shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                Intent intent = new Intent();
                intent.setClass(context, AliyunPlayerActivity.class);
                intent.putExtra("name", courseList.get(position).getName());
                // The player starts only when vid is non-empty, and an empty vid shows a no-video
                // toast instead. ccVid is put into the intent either way but does not by itself
                // allow playback.
                String vid = courseList.get(position).getVid();
                intent.putExtra("vid", vid);
                intent.putExtra("ccVid", courseList.get(position).getCcVid());
                if (!TextUtils.isEmpty(vid)) {
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(context, "暂无视频！", Toast.LENGTH_SHORT);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }

    /**
     * Holds the child views found once per inflated row.
     */
    private class FreeCourseViewHolder {
        private ImageView coverView;
        private TextView titleView;
        private TextView introView;
        private TextView signupText;
        private LinearLayout itemLayout;
        private ImageView playIconView;
        private TextView durationView;
    }
}
