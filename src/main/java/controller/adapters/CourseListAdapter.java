/*
 * Lists paid courses with cover, title, introduction, lesson count and a discounted price next to
 * the struck-through original. setContents first removes free trial courses from the given list in
 * place, then keeps that list and redraws. getView binds rows through a cached holder. Tapping a
 * row reports the course id to the OnItemClickListener set by setOnItemClickListener and records
 * the course's id, name and type in SensorBean.
 */
package controller.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.constants.AppConstants;

import java.util.List;

import model.Bean.CourseBean;
import model.Utils.ImageLoader;
import model.Utils.SensorBean;

@SuppressLint("SetTextI18n")
public class CourseListAdapter extends BaseAdapter {
    private List<CourseBean.DataBean.ContentBean> contents;
    private Context context;
    /**
     * Optional; when it is unset, a tap still records analytics but notifies no one.
     */
    private OnItemClickListener itemClickListener;
    private LayoutInflater inflater;

    public CourseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return contents != null ? contents.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return contents != null ? contents.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CourseViewHolder holder;
        View itemView;

        if (convertView == null) {
            holder = new CourseViewHolder();
            itemView = inflater.inflate(R.layout.item_course_list, null);
            holder.titleView = (TextView) itemView.findViewById(R.id.course_title);
            holder.introView = (TextView) itemView.findViewById(R.id.course_introduction);
            holder.priceView = (TextView) itemView.findViewById(R.id.course_price);
            holder.originalPriceView = (TextView) itemView.findViewById(R.id.course_price_before);
            holder.coverView = (ImageView) itemView.findViewById(R.id.course_cover);
            holder.lessonCountView = (TextView) itemView.findViewById(R.id.course_lesson);
            holder.enrollLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            holder.priceLayout = (LinearLayout) itemView.findViewById(R.id.course_price_layout);
            holder.tagView = (TextView) itemView.findViewById(R.id.course_discount);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (CourseViewHolder) convertView.getTag();
        }

        //display course data
        if (!TextUtils.isEmpty(contents.get(position).getCoverImageLarge())) {
            // The cover URL gets an image-processing query asking for a 400-pixel-wide resize; no
            // request is made when the large cover is empty.
            ImageLoader.getInstance().bindRoundImage(context, holder.coverView, R.drawable.bg3, 5,
                    contents.get(position).getCoverImageLarge() + "?x-oss-process=image/resize,w_400/");
        }

        holder.titleView.setText(contents.get(position).getName());
        holder.introView.setText(contents.get(position).getIntroduction());
        // The preferential price is shown as the main price, with the regular price beside it.
        holder.priceView.setText(String.valueOf(contents.get(position).getPreferentialPrice()));
        holder.tagView.setVisibility(View.VISIBLE);
        holder.originalPriceView.setVisibility(View.VISIBLE);
        holder.originalPriceView.setText(String.valueOf(contents.get(position).getPrice()));
        holder.lessonCountView.setText(String.valueOf(contents.get(position).getLessonsCount()));
        // setFlags replaces all of the paint's flags with strike-through and anti-alias, so the
        // original price is drawn crossed out.
        holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.priceLayout.setVisibility(View.VISIBLE);

        holder.enrollLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The position was captured when the row was bound; this check skips the tap if
                // the list has since become shorter.
                if (position < contents.size()) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(contents.get(position).getId());
                    }

                    /** 传参*/
                    SensorBean.getInstance().setCourseID(contents.get(position).getId());
                    SensorBean.getInstance().setCourseName(contents.get(position).getName());
                    // A free trial type gets the free trial label, and any other type the normal
                    // course label.
                    String courseType = contents.get(position).getType() == AppConstants.TYPE_FREE_TRIAL ? "免费体验课" : "普通课";
                    SensorBean.getInstance().setCourseType(courseType);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return itemView;
    }

    private class CourseViewHolder {
        private ImageView coverView;
        private TextView titleView;
        private TextView introView;
        private TextView priceView;
        private TextView originalPriceView;
        private TextView lessonCountView;
        private TextView tagView;
        private LinearLayout enrollLayout;
        private LinearLayout priceLayout;
    }

    /**
     * remove free course
     */
    private List<CourseBean.DataBean.ContentBean> filterOutFree(List<CourseBean.DataBean.ContentBean> contentList) {
        // Removes matching items while walking forward; the decrement after a removal makes the
        // loop revisit index i, which now holds the next element. Trace for [free, free, paid]: at
        // i=0 the first item is removed and i goes to -1, then back to 0; the next free item is
        // removed, leaving [paid]; at i=0 paid is kept and the loop ends.
        for (int i = 0; i < contentList.size(); i++) {
            if (contentList.get(i).getType() == AppConstants.TYPE_FREE_TRIAL) {
                contentList.remove(i);
                i--;
            }
        }
        // Returns the same list it was given, now changed.
        return contentList;
    }

    /**
     * The list must not be null. It is changed in place, so the caller's list also loses its free
     * trial courses, and the adapter then keeps and shows that same list.
     */
    public void setContents(List<CourseBean.DataBean.ContentBean> contentList) {
        filterOutFree(contentList);
        this.contents = contentList;
        notifyDataSetChanged();
    }

    /**
     * Receives the id of the tapped course.
     */
    public interface OnItemClickListener {
        void onItemClick(int courseID);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
