/*
 * Supplies a RecyclerView with a fixed twenty video-card rows. Each row's count and name lines are
 * filled from the string list when one is set, and taps are reported through OnItemClickListener.
 * onCreateViewHolder inflates the card layout, and VideoViewHolder looks up its five child views
 * once. onBindViewHolder then writes the text and attaches the click handler.
 */
package controller.adapters;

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

public class ProUseAdapter extends RecyclerView.Adapter<ProUseAdapter.VideoViewHolder> {
    private List<String> items;
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // getItemCount always reports 20 rows, so a non-null items must hold at least 20
        // entries. The same string fills both the count line and the name line.
        if (items != null) {
            holder.countText.setText("共"+items.get(position)+"个视频");
            holder.nameText.setText(items.get(position));
        }
        // The handler is replaced on each bind and reports the position it was bound with. With a
        // null listener, a tap only runs the instrumentation hooks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (listener!= null){
                    listener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558905, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 20;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Only countText and nameText are written in onBindViewHolder. The card, cover and duration
     * views keep whatever the layout gives them.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder{
            CardView card;
            ImageView cover;
            TextView durationText;
            TextView nameText;
            TextView countText;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(2131363395);
            cover = itemView.findViewById(2131363396);
            countText = itemView.findViewById(2131363399);
            nameText = itemView.findViewById(2131363398);
            durationText = itemView.findViewById(2131363397);
        }
    }
}
