/*
 * Builds one card per offline lesson. Each card shows a rounded cover from the first lesson entry,
 * the lesson number as title, a subtitle of lesson names, the teacher score, a status tag and the
 * date of the first student record. Every value comes from the bean at the row's position, and the
 * title given to the constructor only serves as the starting subtitle text. Clicks on the info
 * panel pass through a 3-second throttle to an OfflineLessonClickHandler built with this adapter,
 * the row position and the score text shown. setLessons swaps the data and triggers a redraw.
 */
package controller.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.R;

import java.text.ParseException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.OfflineLessonBean;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.TimerUtil;

// 线下课列表适配器
public class LessonListAdapter extends BaseAdapter {
    /**
     * A null list makes getCount return 0, so no rows are built.
     */
    List<OfflineLessonBean.DataBean> lessons;
    Context context;
    private String title;
    private int mode;
    public LessonListAdapter(Context context, String title, int mode) {
        this.context = context;
        this.title = title;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return lessons != null ? lessons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_offline_lesson_list, null);
            holder.topPanel = convertView.findViewById(R.id.item_lesson_cover_panel);
            holder.bottomPanel = convertView.findViewById(R.id.item_lesson_info_panel);
            holder.coverView = convertView.findViewById(R.id.item_lesson_cover);
            holder.titleView = convertView.findViewById(R.id.item_lesson_title);
            holder.subtitleView = convertView.findViewById(R.id.item_lesson_subtitle);
            holder.dateView = convertView.findViewById(R.id.item_lesson_study_time);
            holder.statusView = convertView.findViewById(R.id.item_lesson_status_tag);
            holder.scoreView = convertView.findViewById(R.id.item_offline_lesson_list_score);  // 学分
            holder.scoreLabel = convertView.findViewById(R.id.item_offline_lesson_list_score_label); // 学分标签
            holder.footerPanel = convertView.findViewById(R.id.item_offline_lesson_list_stars_panel);
            holder.iconOne = convertView.findViewById(R.id.item_offline_lesson_list_star_one);
            holder.iconTwo = convertView.findViewById(R.id.item_offline_lesson_list_star_two);
            holder.iconThree = convertView.findViewById(R.id.item_offline_lesson_list_star_three);
            holder.iconFour = convertView.findViewById(R.id.item_offline_lesson_list_star_four);
            holder.iconFive = convertView.findViewById(R.id.item_offline_lesson_list_star_five);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // Item 0 of getClassTimesLessonList supplies the cover; with no entries the default image is shown.
        // The query string asks the image service for a 200-pixel-wide resize of the small cover.
        if (lessons.get(position).getClassTimesLessonList().size() > 0) {
        ImageLoader.getInstance().bindRoundImage(context, holder.coverView, R.drawable.audio_image_default_oss_390, 10,
                ((OfflineLessonBean.DataBean) lessons.get(position)).getClassTimesLessonList().get(0).getCoverImageSmall() + "?x-oss-process=image/resize,w_200/");
        } else {
            holder.coverView.setImageResource(R.drawable.audio_image_default_oss_390);
        }

        // 副标题
        if (!TextUtils.isEmpty(title)) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(title);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }

        // 课程标题
        String title = "第" + lessons.get(position).getNumber() + "次线下课";
        holder.titleView.setText(title);

        // 学分
        String score = "0";
        // The score defaults to "0". With at least one record it is the first record's teacher
        // score, so a score of 85 becomes "85".
        if (lessons.get(position).getClassTimesStuRecordList() != null && lessons.get(position).getClassTimesStuRecordList().size() > 0) {
            score = String.valueOf(lessons.get(position).getClassTimesStuRecordList().get(0).getTeacherScore());
        }

        // 学分
        holder.scoreLabel.setVisibility(View.VISIBLE);
        holder.scoreView.setText(score);

        // Only a first record with status 2 gets the 学习中 tag in red. Any other status, or no
        // records at all, gets 已学完 in gray.
        if (lessons.get(position).getClassTimesStuRecordList() != null && lessons.get(position).getClassTimesStuRecordList().size() > 0
                && lessons.get(position).getClassTimesStuRecordList().get(0).getStatus() == 2) {
            holder.statusView.setText("学习中");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.light_red));
            holder.statusView.setBackgroundResource(R.drawable.main_tag2_background);

        } else {
            holder.statusView.setText("已学完");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.actual_dark_gray));
            holder.statusView.setBackgroundResource(R.drawable.main_tag_background);
        }

        // The star footer is hidden on every row, and the subtitle is made visible again even when
        // the adapter title was empty.
        holder.footerPanel.setVisibility(View.GONE);
        holder.subtitleView.setVisibility(View.VISIBLE);

        // With several lesson entries the subtitle spans first to last name, so entries A, B, C
        // give "A~C". With one entry it is that name. With none, the text set from the adapter
        // title is left in place.
        int count = lessons.get(position).getClassTimesLessonList().size();
        if (count > 1) {
            String subtitle = lessons.get(position).getClassTimesLessonList().get(0).getLessonName() + "~" + lessons.get(position).getClassTimesLessonList().get(count - 1).getLessonName();
            holder.subtitleView.setText(subtitle);
        } else if (count > 0)  {
            String subtitle = lessons.get(position).getClassTimesLessonList().get(0).getLessonName();
            holder.subtitleView.setText(subtitle);
        }
        // A null or empty record list clears the date view. A
        // ParseException leaves the date view with whatever text it already had.
        if (lessons.get(position).getClassTimesStuRecordList() != null && lessons.get(position).getClassTimesStuRecordList().size() >0) {
            try {
                String time = TimerUtil.longToString(lessons.get(position).getClassTimesStuRecordList().get(0).getUpdateTime(), "yyyy-MM-dd");
                LogUtil.log_I("dev","time:" + time);
                holder.dateView.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.dateView.setText("");
        }

        // The position and score are copied into finals and handed to the click handler, so it
        // receives the values of this bind.
        final int tag = position;

        final String finalScore = score;
        // 3 秒内只响应一次点击
        RxView.clicks(holder.bottomPanel)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new OfflineLessonClickHandler(this, tag, finalScore));


        return convertView;
    }

    /**
     * Replaces the list and redraws; a null list shows no rows.
     */
    public void setLessons(List<OfflineLessonBean.DataBean> lessons) {
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    /**
     * Holds a row's views, looked up once at inflation and reused through the view tag for
     * recycled rows.
     */
    class ViewHolder2 {
        private ImageView coverView;
        private LinearLayout topPanel;
        private LinearLayout bottomPanel;
        private TextView titleView;
        private TextView subtitleView;
        private TextView dateView;
        private TextView statusView;
        private TextView scoreView;
        private TextView scoreLabel;
        private LinearLayout footerPanel;
        private ImageView iconOne;
        private ImageView iconTwo;
        private ImageView iconThree;
        private ImageView iconFour;
        private ImageView iconFive;
    }
}
