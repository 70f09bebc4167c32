/*
 * Shows course cards in a list. setItems strips every course of type AppConstants.typeThree from
 * the caller's own list, keeps that same list and refreshes the view. getView recycles rows
 * through a ViewHolder2 kept in the view tag and fills in the cover, name, intro, both prices and
 * the lesson count. A click on a card passes the course id to the optional listener and records
 * the course id, name and type on the SensorBean singleton. Views read items both when they are
 * bound and when they are clicked, so they always see the list set most recently.
 */
package controller.adapters;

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

import java.util.List;

import app.constants.AppConstants;
import model.Bean.CourseBean;
import model.Utils.ImageLoader;
import model.Utils.SensorBean;
import com.obdera.lilyenglish.R;

public class CourseAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Same list object the caller passed to setItems, already stripped of typeThree courses; null
     * until setItems runs.
     */
    private List<CourseBean.DataBean.ContentBean> items;
    /**
     * Optional: a null listener only skips the callback, and the SensorBean recording still runs.
     */
    private OnItemClickListener listener;

    public CourseAdapter2(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returning 0 while items is null keeps the list from calling getView before setItems.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            // Inflating with a null parent drops the root's layout_* attributes from courses_item.
            convertView = inflater.inflate(R.layout.courses_item, null);
            holder.nameView = convertView.findViewById(R.id.nameView);
            holder.introView = convertView.findViewById(R.id.introView);
            // Mind the ids: freeTag is bound to the preferentialPrice view and receives the
            // original price, while preferentialPriceView is bound to the status view and receives
            // the discounted price.
            holder.freeTag = convertView.findViewById(R.id.preferentialPrice);
            holder.preferentialPriceView = convertView.findViewById(R.id.status);
            holder.coverView = convertView.findViewById(R.id.coverImage);
            holder.lessonsCountView = convertView.findViewById(R.id.lessonCount);
            holder.clickArea = convertView.findViewById(R.id.container);
            holder.bottomBar = convertView.findViewById(R.id.bottomBar);
            holder.priceView = convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            // Recycled row: reuse the holder cached by setTag instead of repeating findViewById.
            holder = (ViewHolder2) convertView.getTag();
        }
        // Only a non-empty large cover URL is loaded, with a width-400 resize query appended,
        // R.drawable.kong as placeholder and corner value 5.
        if (!TextUtils.isEmpty(items.get(position).getCoverImageLarge())) {
            ImageLoader.getInstance().bindRoundImage(context, holder.coverView, R.drawable.kong, 5, items.get(position).getCoverImageLarge() + "?x-oss-process=image/resize,w_400/");
        }
        holder.nameView.setText(items.get(position).getName());
        holder.introView.setText(items.get(position).getIntroduction());
        holder.preferentialPriceView.setText(String.valueOf(items.get(position).getPreferentialPrice()));
        // Visibility is set on every bind because rows are recycled and must not carry state over
        // from another item.
        holder.priceView.setVisibility(View.VISIBLE);
        holder.freeTag.setVisibility(View.VISIBLE);
        holder.freeTag.setText(String.valueOf(items.get(position).getPrice()));
        holder.lessonsCountView.setText(String.valueOf(items.get(position).getLessonsCount()));

        // Strike through the original price
        holder.freeTag.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        holder.bottomBar.setVisibility(View.VISIBLE);

        // A new listener is attached on each bind, replacing the one from the row's previous item,
        // and it captures this call's position.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was fixed at bind time, but items may since have been replaced by a
                // shorter list, so the index is checked before reading; e.g. position 5 after
                // setItems with 3 courses does nothing.
                if (position < items.size()) {
                    if (listener != null) {
                        listener.onItemClick(items.get(position).getId());
                    }

                    SensorBean.getInstance().setCourseID(items.get(position).getId());
                    SensorBean.getInstance().setCourseName(items.get(position).getName());
                    String type;
                    // typeThree courses are labelled as free trial courses (免费体验课), and all others
                    // as regular courses (普通课).
                    if (items.get(position).getType() == AppConstants.typeThree) {
                        type = "免费体验课";
                    } else {
                        type = "普通课";
                    }
                    SensorBean.getInstance().setCourseType(type);
                }
            }
        });

        return convertView;
    }

    /**
     * Removes matching entries in place; i-- re-checks the same index after a removal because the
     * next element slides into it. Example: types [3,3,1] → remove at 0, re-check 0 (now the
     * second 3) and remove it, then keep the 1. Returns the same list; null input throws
     * NullPointerException.
     */
    private List<CourseBean.DataBean.ContentBean> removeFreeCourses(List<CourseBean.DataBean.ContentBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == AppConstants.typeThree) {
                data.remove(i);
                i--;
            }
        }
        return data;
    }

    public void setItems(List<CourseBean.DataBean.ContentBean> items) {
        // The return value is ignored because the caller's list itself is modified, so callers
        // must pass a mutable list; an unmodifiable one throws once a typeThree entry is found.
        removeFreeCourses(items);
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row's subviews so findViewById runs only once per inflated row.
     */
    private class ViewHolder2 {
        private LinearLayout clickArea, bottomBar;
        private ImageView coverView;
        private TextView nameView, introView, freeTag;
        private TextView lessonsCountView, priceView, preferentialPriceView;
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked course's id from getId().
         */
        void onItemClick(int id);
    }
}
