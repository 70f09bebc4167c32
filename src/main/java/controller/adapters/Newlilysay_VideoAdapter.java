/*
 * RecyclerView adapter for video rows that keeps at most one row as the current player. A tap on a
 * row's video view makes that row currentHolder, first stopping the previous holder's player and
 * restoring its play icon. It then steps the tapped player by its state: start, resume, pause or
 * stop. setPlayerKeys must come before a tap that starts playback, because the stored user id and
 * API key are passed to play, and setItems replaces the data and redraws. Each bind also attaches
 * a VideoStateListener built from this adapter and the holder.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import model.Bean.CourseFreeBean;

import view.TextureVideoView;

public class Newlilysay_VideoAdapter extends RecyclerView.Adapter<Newlilysay_VideoAdapter.VideoViewHolder> {

    /**
     * Null until setItems is called, and getItemCount treats null as zero rows.
     */
    private List<CourseFreeBean.DataBean> dataList;
    /**
     * Package-visible and never set by this class. It must be assigned before the first
     * onCreateViewHolder, which inflates rows with it, and before the no-video toast is shown.
     */
    Context context;
    /**
     * Passed to play on each start and null until setPlayerKeys is called.
     */
    private String playerUserId, playerApiKey;
    private VideoViewHolder currentHolder;              //声明当前正在播放的View

    public Newlilysay_VideoAdapter() {
    }

    /**
     * Only the list reference is stored, and the whole list is redrawn.
     */
    public void setItems(List<CourseFreeBean.DataBean> items) {
        this.dataList = items;
        notifyDataSetChanged();
    }

    public void setPlayerKeys(String playerUserId, String playerApiKey) {
        this.playerUserId = playerUserId;
        this.playerApiKey = playerApiKey;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }


    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Child views are looked up once per created row and kept in the holder for every later
        // bind.
        View item = LayoutInflater.from(context).inflate(2131558941, viewGroup, false);
        VideoViewHolder holder = new VideoViewHolder(item);
        holder.videoView = item.findViewById(2131363731);
        holder.thumbnail = item.findViewById(2131362531);
        holder.playIcon = item.findViewById(2131362532);
        holder.loadingBar = item.findViewById(2131363353);
        holder.secondaryLoadingBar = item.findViewById(2131363403);
        return holder;
    }


    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {

        // 为VideoView设置响应
        holder.videoView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // A row with a null vid only shows a toast and leaves currentHolder
                        // unchanged.
                        if (dataList.get(position).getVid() == null) {
                            Toast.makeText(context, "暂无视频!", Toast.LENGTH_LONG).show();
                        } else {
                            //首次启动，将启动的View赋值给当前对象
                            if (currentHolder == null) {
                                currentHolder = holder;
                            }
                            else {
                                // Clicking a different holder calls stop() on the previous player,
                                // restores its play icon, and then adopts the new holder.
                                if (!holder.equals(currentHolder)) {
                                    currentHolder.videoView.stop();
                                    currentHolder.loadingBar.setVisibility(View.GONE);
                                    currentHolder.playIcon.setVisibility(View.VISIBLE);
                                    //将当前对象赋新，达成整个Recyclerview仅有一个播放窗口的效果
                                    currentHolder = holder;
                                }
                            }

                            // The cast holds because this listener is set only on
                            // holder.videoView.
                            TextureVideoView videoView = (TextureVideoView) v;
                            // Dispatches on the player state. INIT or RELEASE calls play() with the
                            // vid and keys and shows loading. PAUSE calls resume(). PLAYING calls pause().
                            // PREPARING calls stop(). Any other state only runs tracking.
                            if (videoView.getState() == TextureVideoView.MediaState.INIT
                                    || videoView.getState() == TextureVideoView.MediaState.RELEASE) {
                                videoView.play(dataList.get(position).getCcVid(), playerUserId, playerApiKey);
                                holder.loadingBar.setVisibility(View.VISIBLE);
                                holder.playIcon.setVisibility(View.GONE);
                            } else if (videoView.getState() == TextureVideoView.MediaState.PAUSE) {
                                videoView.resume();
                                holder.loadingBar.setVisibility(View.GONE);
                                holder.playIcon.setVisibility(View.GONE);
                            } else if (videoView.getState() == TextureVideoView.MediaState.PLAYING) {
                                videoView.pause();
                                holder.loadingBar.setVisibility(View.GONE);
                                holder.playIcon.setVisibility(View.VISIBLE);
                            } else if (videoView.getState() == TextureVideoView.MediaState.PREPARING) {
                                videoView.stop();
                                holder.loadingBar.setVisibility(View.GONE);
                                holder.playIcon.setVisibility(View.VISIBLE);
                            }
                        }
                        // Tracking runs on every tap, including the no-video case and states that
                        // match no branch.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
        // The state listener is given on every bind with this adapter and the current holder, so
        // its callbacks refer to the row the holder now shows.
        holder.videoView.setOnStateChangeListener(new VideoStateListener(this, holder));
    }

    /**
     * Fields are filled in onCreateViewHolder, and holder identity is what the click handler
     * compares with currentHolder.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        TextureVideoView videoView;
        ImageView thumbnail;
        ImageView playIcon;
        ProgressBar loadingBar;
        ProgressBar secondaryLoadingBar;


        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
