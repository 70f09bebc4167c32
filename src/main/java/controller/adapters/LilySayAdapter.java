/*
 * RecyclerView adapter that shows each item as a card with a cover image, a video count and a
 * name, read from the item's free image, free count and free name fields. setData replaces the
 * whole list and redraws it, and until it is called the list counts as empty. Each bound row gets
 * a click handler that hands its data item to the listener set through setOnItemClickListener. The
 * handler is wrapped in the click-tracking calls of the two analytics libraries.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import model.Bean.LilySayBean;
import model.Utils.ImageLoader;

public class LilySayAdapter extends RecyclerView.Adapter<LilySayAdapter.LilySayViewHolder> {

    /**
     * Null until setData is called, and getItemCount treats null as zero rows.
     */
    private List<LilySayBean.DataBean> dataList;
    private Context context;
    //添加监听器
    private OnItemClickListener itemClickListener = null;

    public LilySayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public void setData(List<LilySayBean.DataBean> dataList) {
        // Only the caller's list reference is stored, so later edits to that list appear only
        // after another notify.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LilySayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558696, parent, false);
        LilySayViewHolder holder = new LilySayViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LilySayViewHolder holder, final int position) {
        // Appends an image-resize query asking for width 400. For example, "a.jpg" becomes
        // "a.jpg?x-oss-process=image/resize,w_400/".
        ImageLoader.getInstance().bindRoundImage(context,
                holder.coverImage,
                2131231328, 0, dataList.get(position).getFreeImg() + "?x-oss-process=image/resize," + "w_" + 400 + "/");
        // Builds the label from the free count, for example 12 gives "共12个视频".
        holder.countText.setText("共" + dataList.get(position).getFreeCount() + "个视频");
        holder.nameText.setText(dataList.get(position).getFreeName());
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // Enter and exit calls bracket the whole handler body for the
                        // instrumentation library.
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // The listener field is read at click time, so a listener set after
                        // binding still receives clicks.
                        if (itemClickListener != null) {
                            // Uses the position captured when this row was bound, and the next
                            // bind of a recycled holder installs a new handler.
                            itemClickListener.onItemClick(dataList.get(position));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
    }

    //    自定义一个回调接口来实现Click事件
    public interface OnItemClickListener {
        void onItemClick(LilySayBean.DataBean dataBean);

    }

    /**
     * Looks up the child views once per inflated row, so each bind reuses them without new
     * lookups.
     */
    class LilySayViewHolder extends RecyclerView.ViewHolder {

        CardView cardView;
        ImageView coverImage;
        TextView countText;
        TextView nameText;
        TextView extraText;

        public LilySayViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(2131362917);
            coverImage = itemView.findViewById(2131362918);
            countText = itemView.findViewById(2131362923);
            nameText = itemView.findViewById(2131362922);
            extraText = itemView.findViewById(2131362921);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
