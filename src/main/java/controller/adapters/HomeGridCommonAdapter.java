/*
 * Builds grid cells for free courses in the same way as HomeGridCommon2Adapter, but always uses
 * the large cover and the tablet placeholder, with no device check. setItems stores the
 * CourseFreeBean.DataBean list and refreshes. getView reuses a recycled cell through its tag
 * ViewHolder, fills it from the item at that position, and sends throttled cover clicks to
 * HomeGridItemClickListener.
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
import model.Utils.ImageLoader;
import com.obdera.lilyenglish.R;

public class HomeGridCommonAdapter extends AbstractListAdapter {
    Context context;
    List<CourseFreeBean.DataBean> data;
    String label;
    String subtitle;

    public HomeGridCommonAdapter(Context context,String label ,String subtitle) {
        this.context = context;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    public int getCount() {
        // Until setItems supplies a list, data is null and the grid shows no cells.
        return data != null ? data.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder mViewHolder;

        // Only a newly inflated cell gets a ViewHolder tag, and recycled cells depend on that tag
        // being present to avoid the cast below failing.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_grid_common, null);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // The cover URL gets a query asking for a 400-pixel-wide copy, and 5 is passed as the
        // rounding argument.
        ImageLoader.getInstance().bindRoundImage(context, mViewHolder.homeGridCommonItemBg,
                R.drawable.shape_placeholder_home_ipad, 5, data.get(position).getCoverImageLarge()+ "?x-oss-process=image/resize,w_400/");
        mViewHolder.videoIcon.setVisibility(View.VISIBLE);
        mViewHolder.homeGridCommonItemTitle.setText(data.get(position).getName());
        mViewHolder.homeGridCommonItemContent.setText(data.get(position).getIntroduction());
        // With the 3-second throttleFirst, taps at 0 s, 2 s and 4 s deliver 0 s and 4 s.
        // HomeGridItemClickListener receives this adapter and the position.
        RxView.clicks(mViewHolder.homeGridCommonItemBg)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new HomeGridItemClickListener(this,position));
        return convertView;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public void setItems(List itemList) {
        super.setItems(itemList);
        // The unchecked cast assumes CourseFreeBean.DataBean elements, and notifyDataSetChanged
        // makes the grid call getCount and getView again.
        this.data = (List<CourseFreeBean.DataBean>) itemList;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView homeGridCommonItemBg;

        TextView homeGridCommonItemTitle;

        TextView homeGridCommonItemContent;

        ImageView videoIcon;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
