/*
 * Fills a ListView with a user's lesson records. setRecords stores the list, reverses it in place
 * and refreshes the view. getView then binds one record per row: cover, label tag, name, score,
 * status badge, star row and update date. It also attaches a click stream that hands the row's
 * position to OurLearnItemClickListener. That listener reads records, context and courseRecordId
 * straight from this adapter, so those fields are shared state between the two classes.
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

import com.obdera.lilyenglish.R;

import java.text.ParseException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.constants.AppConstants;
import com.jakewharton.rxbinding3.view.RxView;
import model.Bean.OurLearnBean;
import model.Utils.ImageLoader;
import model.Utils.LogUtil;
import model.Utils.TimerUtil;

public class OurLearnAdapter extends BaseAdapter {

    /**
     * Stays null until setRecords is called; getCount treats that as an empty list.
     */
    List<OurLearnBean.DataBean> records;
    /**
     * Also used by OurLearnItemClickListener to start activities.
     */
    Context context;
    /**
     * Not shown in the rows; it is passed through to the report screen when a record is clicked.
     */
    int courseRecordId;
    /**
     * Every row gets this same tag text, or no tag at all when it is null or empty.
     */
    private String label;

    public OurLearnAdapter(Context context, String label, int courseRecordId) {
        this.context = context;
        this.label = label;
        this.courseRecordId = courseRecordId;
    }

    @Override
    public int getCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Throws if records is still null. The list only asks for items while getCount is above
        // zero, so that happens only on a direct call.
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids are not stable across setRecords calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new layout is inflated and its child views are cached in a holder
        // only when convertView is null. Otherwise the holder is read back from the view's tag.
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.our_learn_item_layout, null);
            holder.root = (LinearLayout) convertView.findViewById(R.id.list_item_root);
            holder.clickArea = (LinearLayout) convertView.findViewById(R.id.list_click_area);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.list_image_pic);
            holder.nameText = (TextView) convertView.findViewById(R.id.list_title_text);
            holder.tagView = (TextView) convertView.findViewById(R.id.list_tag_text);
            holder.dateText = (TextView) convertView.findViewById(R.id.list_date_text);
            holder.statusText = (TextView) convertView.findViewById(R.id.list_status_text);
            holder.scoreText = (TextView) convertView.findViewById(R.id.list_score_text);
            holder.scoreLevelText = (TextView) convertView.findViewById(R.id.list_score_text_level);
            holder.starRow = (LinearLayout) convertView.findViewById(R.id.list_score_row);
            holder.star1 = (ImageView) convertView.findViewById(R.id.score_star_image1);
            holder.star2 = (ImageView) convertView.findViewById(R.id.score_star_image2);
            holder.star3 = (ImageView) convertView.findViewById(R.id.score_star_image3);
            holder.star4 = (ImageView) convertView.findViewById(R.id.score_star_image4);
            holder.star5 = (ImageView) convertView.findViewById(R.id.score_star_image5);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // The small cover URL gets an image-processing query appended that asks for a resized
        // width of 200, and the image is drawn with rounded corners over a grey placeholder.
        ImageLoader.getInstance().bindRoundImage(context, holder.coverImage, R.drawable.bg_grey, 10, records.get(position).getLessons().getCoverImageSmall() + "?x-oss-process=image/resize,w_200/");
        // Visibility is set in both branches because a recycled row may carry the previous row's
        // tag state.
        if (!TextUtils.isEmpty(label)) {
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText(label);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        holder.nameText.setText(records.get(position).getLessons().getName());
        String tempScore;
        // Lessons of type boxedThree show a text level and hide the level label. All other types
        // show the numeric score as text, with the level label visible.
        if (records.get(position).getLessons().getType() == AppConstants.boxedThree.intValue()) {//课程类型
            tempScore = records.get(position).getScoreLevel();
            holder.scoreLevelText.setVisibility(View.GONE);
        } else {
            tempScore = String.valueOf(records.get(position).getScore());
            holder.scoreLevelText.setVisibility(View.VISIBLE);
        }
        holder.scoreText.setText(tempScore);
        LogUtil.log_I("devlog","type:" + records.get(position).getType());
        // Status 1, 0, 2 and AppConstants.levelThree each pick their own text, colour and
        // background.
        if (records.get(position).getStatus() == 1) {
            holder.statusText.setText("学习中");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.light_red));
            holder.statusText.setBackgroundResource(R.drawable.kaike_rv_item_bg);
        } else if (records.get(position).getStatus() == 0) {
            holder.statusText.setText("未开班");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.gray));
            holder.statusText.setBackgroundResource(R.drawable.gray_bg);
        } else if (records.get(position).getStatus() == 2){
            holder.statusText.setText("已学完");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.white));
            holder.statusText.setBackgroundResource(R.drawable.work_rv_item_bg);
        } else if (records.get(position).getStatus() == AppConstants.levelThree) {
            holder.statusText.setText("已关闭");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.white));
            holder.statusText.setBackgroundResource(R.drawable.work_rv_item_bg);
        }


        // The star row is shown only when the record has a report or an answer, and only for
        // lesson types other than boxedOne, 6, boxedThree and boxedTwo. Every other combination
        // hides it.
        if (records.get(position).getIsReport() != AppConstants.countZero || records.get(position).getIsAnswer() != AppConstants.countZero) {
            if (records.get(position).getLessons().getType() == AppConstants.boxedOne.intValue() || records.get(position).getLessons().getType() == 6) {//课程类型
                holder.starRow.setVisibility(View.GONE);
            } else if(records.get(position).getLessons().getType() == AppConstants.boxedThree.intValue()){
                holder.starRow.setVisibility(View.GONE);
            } else if (records.get(position).getLessons().getType() == AppConstants.boxedTwo.intValue()){
                holder.starRow.setVisibility(View.GONE);
            } else {
                holder.starRow.setVisibility(View.VISIBLE);
                /**设置星星**/
                switch (records.get(position).getStart()) {
                    case 1:
                        holder.star1.setImageResource(R.drawable.review_star);
                        holder.star2.setImageResource(R.drawable.collection_star);
                        holder.star3.setImageResource(R.drawable.collection_star);
                        holder.star4.setImageResource(R.drawable.collection_star);
                        holder.star5.setImageResource(R.drawable.collection_star);
                        break;
                    case 2:
                        holder.star1.setImageResource(R.drawable.review_star);
                        holder.star2.setImageResource(R.drawable.review_star);
                        holder.star3.setImageResource(R.drawable.collection_star);
                        holder.star4.setImageResource(R.drawable.collection_star);
                        holder.star5.setImageResource(R.drawable.collection_star);
                        break;
                    case 3:
                        holder.star1.setImageResource(R.drawable.review_star);
                        holder.star2.setImageResource(R.drawable.review_star);
                        holder.star3.setImageResource(R.drawable.review_star);
                        holder.star4.setImageResource(R.drawable.collection_star);
                        holder.star5.setImageResource(R.drawable.collection_star);
                        break;
                    case 4:
                        holder.star1.setImageResource(R.drawable.review_star);
                        holder.star2.setImageResource(R.drawable.review_star);
                        holder.star3.setImageResource(R.drawable.review_star);
                        holder.star4.setImageResource(R.drawable.review_star);
                        holder.star5.setImageResource(R.drawable.collection_star);
                        break;
                    case 5:
                        holder.star1.setImageResource(R.drawable.review_star);
                        holder.star2.setImageResource(R.drawable.review_star);
                        holder.star3.setImageResource(R.drawable.review_star);
                        holder.star4.setImageResource(R.drawable.review_star);
                        holder.star5.setImageResource(R.drawable.review_star);
                        break;
                    default:
                        holder.star1.setImageResource(R.drawable.collection_star);
                        holder.star2.setImageResource(R.drawable.collection_star);
                        holder.star3.setImageResource(R.drawable.collection_star);
                        holder.star4.setImageResource(R.drawable.collection_star);
                        holder.star5.setImageResource(R.drawable.collection_star);
                        break;
                }
            }
        } else {
            holder.starRow.setVisibility(View.GONE);
        }

        // longToString declares ParseException. If it is thrown, the stack trace is printed and
        // the date text is left unchanged.
        try {
            String time = TimerUtil.longToString(records.get(position).getUpdateTime(), "yyyy-MM-dd");
            holder.dateText.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A new click stream is subscribed on every bind with the current position. throttleFirst
        // passes the first click and drops any more for three seconds, which keeps a double tap
        // from opening two screens.
        RxView.clicks(holder.clickArea).throttleFirst(3L, TimeUnit.SECONDS).subscribe(new OurLearnItemClickListener(this, position));
        return convertView;
    }

    /**
     * The caller's list is kept by reference and reversed in place, so the caller also sees it
     * reversed. For example, [a, b, c] shows c first. A null argument fails in Collections.reverse
     * before notifyDataSetChanged runs.
     */
    public void setRecords(List<OurLearnBean.DataBean> records) {
        this.records = records;
        Collections.reverse(this.records);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views so getView avoids repeated findViewById lookups on recycled
     * rows.
     */
    class ViewHolder2 {
        private LinearLayout root;
        private LinearLayout clickArea;
        private ImageView coverImage;
        private TextView nameText, tagView, dateText, statusText, scoreText,scoreLevelText;
        private LinearLayout starRow;
        private ImageView star1, star2, star3, star4, star5;
    }
}
