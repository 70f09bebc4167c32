/*
 * Shows free courses in a RecyclerView, using the same cell fields and binding flow as
 * HomeGridCommonAdapter. setItems stores the CourseFreeBean.DataBean list and refreshes.
 * onCreateViewHolder inflates a row whose views ButterKnife binds into MyViewHolder, and
 * onBindViewHolder fills the large cover, name and introduction and sends throttled cover clicks
 * to HomeRecyclerItemClickListener.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.CourseFreeBean;
import model.Utils.ImageLoader;
import com.obdera.lilyenglish.R;

public class HomeRecyclerCommonAdapter extends RecyclerView.Adapter<HomeRecyclerCommonAdapter.MyViewHolder> {
    Context context;
    List<CourseFreeBean.DataBean> data;
    private String label;
    private String subtitle;

    /**
     * This constructor leaves label and subtitle null; the three-argument constructor below sets
     * them.
     */
    public HomeRecyclerCommonAdapter(Context context) {
        this.context = context;
    }



    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setItems(List<CourseFreeBean.DataBean> itemList) {
        this.data = itemList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The layout is given as a numeric resource id. It must contain the four ids that
        // MyViewHolder's binding requires, or the holder constructor throws.
        View convertView = LayoutInflater.from(context).inflate(2131558674, null);
        MyViewHolder mViewHolder = new MyViewHolder(convertView);
        return mViewHolder;
    }

    public HomeRecyclerCommonAdapter(Context context,String label ,String subtitle) {
        this.context = context;
        this.label = label;
        this.subtitle = subtitle;
    }



    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder mViewHolder, final int position) {
        // The cover loads without an emptiness check and always with the tablet placeholder, using
        // a 400-pixel-wide resize query and a rounding argument of 5.
        ImageLoader.getInstance().bindRoundImage(context, mViewHolder.homeGridCommonItemBg,
                R.drawable.shape_placeholder_home_ipad, 5, data.get(position).getCoverImageLarge()+ "?x-oss-process=image/resize,w_400/");
        mViewHolder.homeGridCommonItemTitle.setText(data.get(position).getName());
        mViewHolder.homeGridCommonItemContent.setText(data.get(position).getIntroduction());
        mViewHolder.videoIcon.setVisibility(View.VISIBLE);
        // Each bind subscribes to cover clicks with a 3-second throttleFirst, so taps at 0 s and 2
        // s yield one event. HomeRecyclerItemClickListener receives this adapter and the bound
        // position.
        RxView.clicks(mViewHolder.homeGridCommonItemBg)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new HomeRecyclerItemClickListener(this,position));
    }



    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView homeGridCommonItemBg;

        TextView homeGridCommonItemTitle;

        TextView homeGridCommonItemContent;

        ImageView videoIcon;

        public MyViewHolder(View contentView) {
            super(contentView);
            ButterKnife.bind(this, contentView);
        }
    }

}
