/*
 * Builds the cells of an AdapterView from a list of free courses. setItems stores a list of
 * CourseFreeBean.DataBean and refreshes the view. getView then inflates a new cell or reuses a
 * recycled one, fills its cover, name and introduction from the item at that position, and sends
 * throttled cover clicks to FreeCourseClickAction. Recycling relies on the ViewHolder kept in each
 * cell's tag, whose fields ButterKnife fills.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.CourseFreeBean;
import model.Utils.Utils;
import model.Utils.ImageLoader;
import com.obdera.lilyenglish.R;

public class HomeGridCommon2Adapter extends AbstractListAdapter {
    Context context;
    List<CourseFreeBean.DataBean> data;
    String label;
    String subtitle;

    public HomeGridCommon2Adapter(Context context,String label ,String subtitle) {
        this.context = context;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    public int getCount() {
        // A null list, which is the state before the first setItems, counts as zero cells, so no
        // position is requested until data arrives.
        return data != null ? data.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mViewHolder;

        // A new cell gets a ViewHolder stored as its tag, and a recycled cell reads that tag back,
        // so both paths reach the same four views.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_grid2_common, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // When Utils.isPad is true, the large cover loads with the tablet placeholder; otherwise
        // the small cover loads with the grid placeholder. Both calls pass 5 as the rounding
        // argument and add a query asking for a 400-pixel-wide copy.
        if(Utils.isPad(context)){
            ImageLoader.getInstance().bindRoundImage(context, mViewHolder.homeGrid2CommonItemBg,
                    R.drawable.shape_placeholder_home_ipad, 5, data.get(position).getCoverImageLarge()+ "?x-oss-process=image/resize,w_400/");
        }else{
            ImageLoader.getInstance().bindRoundImage(context, mViewHolder.homeGrid2CommonItemBg,
                    R.drawable.shape_placeholder_home_grid, 5, data.get(position).getCoverImageSmall()+ "?x-oss-process=image/resize,w_400/");
        }
        mViewHolder.videoIcon.setVisibility(View.VISIBLE);
        mViewHolder.homeGrid2CommonItemTitle.setText(data.get(position).getName());
        mViewHolder.homeGrid2CommonItemContent.setText(data.get(position).getIntroduction());
        // throttleFirst passes the first tap and drops any tap in the next 3 seconds, so taps at 0
        // s, 1 s and 3.5 s deliver only 0 s and 3.5 s. The subscriber receives this adapter and
        // the bound position.
        RxView.clicks(mViewHolder.homeGrid2CommonItemBg)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new FreeCourseClickAction(this,position));
        return convertView;
    }

    @Override
    public Object getItem(int i) {
        // This assumes setItems has already run; the index is passed straight to the list.
        return data.get(i);
    }

    @Override
    public void setItems(List itemList) {
        super.setItems(itemList);
        // The cast is unchecked, so the list must hold CourseFreeBean.DataBean elements, or
        // reading them in getView fails.
        this.data = (List<CourseFreeBean.DataBean>) itemList;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView homeGrid2CommonItemBg;

        TextView homeGrid2CommonItemTitle;

        TextView homeGrid2CommonItemContent;

        ImageView videoIcon;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
