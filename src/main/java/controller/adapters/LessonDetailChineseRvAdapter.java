/*
 * Lists Chinese lesson elements in a RecyclerView: setItems swaps the whole list and redraws,
 * getItemCount reports zero until then, and each bound row shows the element's title. Taps on the
 * row's image and record button are throttled and forwarded to the one listener set through
 * setListener, tagged "dialog" with the tips image URL or "record" with the title.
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
import com.obdera.lilyenglish.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.ElementChineseBean;

public class LessonDetailChineseRvAdapter extends RecyclerView.Adapter<LessonDetailChineseRvAdapter.MyViewHolder> {

    private Context context;
    List<ElementChineseBean> items;
    OnElementActionListener listener;

    public LessonDetailChineseRvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    public void setItems(List<ElementChineseBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_element_chinese,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.elementChineseTitle.setText(items.get(position).getTitle());
        //图片打开点击事件
        RxView.clicks(holder.lessonDetailListItemImg).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // throttleFirst passes only the first tap in each three-second window, and with no
                // listener set the tap is dropped; the position used is the one captured when the
                // row was bound.
                if (listener!=null)
                listener.onElementAction("dialog",items.get(position).getTipsImgUrl());
            }
        });

        //录制按钮点击事件
        RxView.clicks(holder.lessonDetailRecordBtn).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (listener!=null)
                listener.onElementAction("record",items.get(position).getTitle());
            }
        });

    }

    static class MyViewHolder extends  RecyclerView.ViewHolder {

        ImageView lessonDetailListItemImg;
        TextView elementChineseTitle;
        TextView lessonDetailRecordBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three view fields through the generated MyViewHolder_ViewBinding, which
            // assigns them directly, so they cannot be private.
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnElementActionListener {
        void onElementAction(String tag,String content);
    }

    public void setListener(OnElementActionListener listener) {
        this.listener = listener;
    }
}
