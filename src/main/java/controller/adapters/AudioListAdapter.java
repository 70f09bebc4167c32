/*
 * Shows recorded audio items as rows with title, duration, play count and a highlighted selected
 * row. Two fields hold the shared state: selectedIndex and playing. Tapping a row whose audio URL
 * is not empty moves selectedIndex and tells the OnItemSelectedListener. setPlaybackState lets
 * outside code set both the index and the playing flag. Either path calls notifyDataSetChanged, so
 * getView restyles every visible row. The playing indicator appears only on the selected row, and
 * only while playing is true.
 */
package controller.adapters;

import android.widget.Toast;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import model.Bean.LessonRecordAudioBean;
import model.Utils.Formatter;
import model.Utils.ToastUtil;
import com.obdera.lilyenglish.R;

// 录音列表适配器
public class AudioListAdapter extends BaseAdapter {
    private Context context;
    private List<LessonRecordAudioBean.DataBean> audios;
    /**
     * Starts at 0, so the first row is drawn as selected before any tap or playback update, as
     * long as its audio URL is not empty.
     */
    private int selectedIndex = 0;
    /**
     * Changed only through setPlaybackState; tapping a row moves the selection but leaves this
     * flag as it is.
     */
    private boolean playing = false;
    private OnItemSelectedListener listener;

    public AudioListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return audios != null ? audios.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return audios.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_offline_lesson_audio, null);
            holder.container = convertView.findViewById(R.id.item_offline_audio_panel);
            holder.titleView = convertView.findViewById(R.id.item_offline_audio_title);
            holder.playCountView = convertView.findViewById(R.id.item_offline_audio_play_count);
            holder.durationView = convertView.findViewById(R.id.item_offline_audio_time);
            holder.playingIndicator = convertView.findViewById(R.id.item_offline_audio_playing_indicator);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // 标题
        holder.titleView.setText(audios.get(position).getName());

        // 时长
        holder.durationView.setText(Formatter.formatTime((int) audios.get(position).getDuration()));

        // 播放次数
        String playCount = "已播放" + audios.get(position).getCount() + "次";
        holder.playCountView.setText(playCount);

        // A row is styled as selected only when three things hold: its position is the selected
        // index, that index lies inside the list, and the row has an audio URL. For example,
        // setPlaybackState(-1, false) leaves every row in the normal style.
        if (position == selectedIndex && selectedIndex >= 0 && selectedIndex < audios.size() && !TextUtils.isEmpty(audios.get(position).getAudioUrl())) {
            // Both branches set background, margins, padding, title size and indicator visibility,
            // because a recycled row view keeps whatever the previous item set.
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.audio_background_selected));
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lParams.setMargins(0, 0, 0, 0);
            holder.container.setPadding(100, 90, 140, 90);
            holder.container.setLayoutParams(lParams);
            holder.titleView.setTextSize(18);
            if (playing) {
                holder.playingIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.playingIndicator.setVisibility(View.GONE);
            }
        } else {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.audio_background_normal));
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lParams.setMargins(60, 0, 60, 0);
            holder.container.setPadding(50, 60, 84, 60);
            holder.container.setLayoutParams(lParams);
            holder.titleView.setTextSize(15);
            holder.playingIndicator.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind. It reads the row index from the container's
        // tag, which is set to the current position right after this block.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                int index = (int) v.getTag();
                // An empty URL only shows a toast; the selection, the listener and the list stay
                // unchanged.
                if (TextUtils.isEmpty(audios.get(index).getAudioUrl())) {
                    ToastUtil.show(context, "音频获取失败，url：" + audios.get(index).getAudioUrl(), Toast.LENGTH_SHORT);
                } else {
                    // The selection is stored before the listener runs, and the list is redrawn
                    // afterwards so the highlight moves to the tapped row.
                    selectedIndex = index;
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                    notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.container.setTag(position);

        return convertView;
    }

    /**
     * Replaces the backing list and redraws; a null list makes getCount return 0.
     */
    public void setAudios(List<LessonRecordAudioBean.DataBean> audios) {
        this.audios = audios;
        notifyDataSetChanged();
    }

    /**
     * Takes the index being played and whether playback is running. For example, (2, true)
     * highlights row 2, shows its indicator and logs "2?true".
     */
    public void setPlaybackState(int index, boolean isPlaying) {
        selectedIndex = index;
        playing = isPlaying;
        Log.i("Player-Check", index + "?" + isPlaying);
        notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex);
    }

    /**
     * Caches a row's views once per inflated layout; getView keeps it in the view tag and reads it
     * back for recycled rows.
     */
    private class ViewHolder2 {
        private LinearLayout container;
        private TextView titleView;
        private TextView playCountView;
        private TextView durationView;
        private TextView playingIndicator;
    }
}
