/*
 * Shows the home page course list, where each row has a circular cover image, the lesson name and
 * the class name. setCourses swaps in a new list and refreshes the view. getView reuses rows
 * through a ButterKnife-bound holder kept in the view tag and loads the cover with the xUtils
 * image loader.
 */
package controller.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import model.Bean.CourseOnLineBean;

import org.xutils.image.ImageOptions;
import com.obdera.lilyenglish.R;

/**
 * 首页课程列表适配器
 */

public class TipHomeCourseAdapter extends BaseAdapter {

    private Context context;

    private List<CourseOnLineBean.DataBean.ResultBean> courses;

    /**
     * No list is set here; until setCourses is called getCount returns 0.
     */
    public TipHomeCourseAdapter(Context context) {
        this.context = context;
    }


    public void setCourses(List<CourseOnLineBean.DataBean.ResultBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courses != null ? courses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View itemView;
        if (convertView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tip_home_course, null);
            viewHolder = new ViewHolder(itemView);
            itemView.setTag(viewHolder);
        } else {
            itemView = convertView;
            viewHolder = (ViewHolder) itemView.getTag();
        }
        // The cover is loaded only when the small cover path is non-empty; when it is empty the
        // image view is left untouched, so a recycled row keeps the image of the row it showed
        // before.
        if (!TextUtils.isEmpty(courses.get(position).getCoverImageSmall())) {
            // RGB_565 stores 16 bits per pixel with no alpha, half the memory of ARGB_8888; the
            // default tip drawable shows while loading and after a failure.
            ImageOptions imageOptions = new ImageOptions.Builder()
                    .setFadeIn(true)
                    .setCircular(true)
                    .setConfig(Bitmap.Config.RGB_565)
                    .setPlaceholderScaleType(ImageView.ScaleType.MATRIX)
                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    .setLoadingDrawableId(R.drawable.default_tip)//加载中默认显示图片
                    .setFailureDrawableId(R.drawable.default_tip)//加载失败后默认显示图片
                    .build();
            // The stored path is appended to a fixed host, followed by a query that asks for a
            // version resized to 400 pixels wide.
            org.xutils.x.image().bind(viewHolder.dialogItemIcon, "http://media.courses.example/" + courses.get(position).getCoverImageSmall() + "?x-oss-process=image/resize,w_400/", imageOptions);
        }
        viewHolder.dialogItemClassroom.setText(courses.get(position).getClassName());
        viewHolder.dialogItemTitle.setText(courses.get(position).getLessonsName());
        return itemView;
    }

    /**
     * ButterKnife fills the annotated fields from the row view in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.dialog_item_icon)
        ImageView dialogItemIcon;
        @BindView(R.id.dialog_item_title)
        TextView dialogItemTitle;
        @BindView(R.id.dialog_item_classroom)
        TextView dialogItemClassroom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
