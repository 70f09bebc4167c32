/*
 * Shows a list of recorded audio items and highlights the one at the current playing position.
 * setAudios supplies the list, and the owner reports playback through setPlaybackState, which sets
 * the highlighted position and the playing flag and then redraws. Tapping a row with a non-empty
 * audio address selects it, notifies the OnPlayListener and redraws. Tapping a row without an
 * address shows a toast instead.
 */
package controller.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import model.Bean.LessonRecordAudioBean;
import model.Utils.Formatter;
import model.Utils.ToastUtil;

public class RecordAudioAdapter extends BaseAdapter {

  private Context context;
  private List<LessonRecordAudioBean.DataBean> audios;
  /**
   * Starts at 0, so the first row is highlighted before any playback state arrives, provided its
   * address is non-empty.
   */
  private int playingPosition = 0; // 正在播放的位置
  private boolean playing = false; // 是否播放
  private OnPlayListener listener;

  private class AudioViewHolder {
    private LinearLayout container; // 音频布局
    private TextView nameText;
    private TextView countText; // 播放次数
    private TextView durationText; // 音频时长
    private TextView playingIcon; // 正在播放填充图标
  }

  public RecordAudioAdapter(Context context) {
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
  public View getView(int position, View convertView, ViewGroup parent) {
    AudioViewHolder holder;
    if (convertView == null) {
      holder = new AudioViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.item_record_audio, null);
      holder.container = convertView.findViewById(R.id.item_audio_container);
      holder.nameText = convertView.findViewById(R.id.audio_name);
      holder.countText = convertView.findViewById(R.id.audio_count);
      holder.durationText = convertView.findViewById(R.id.audio_duration);
      holder.playingIcon = convertView.findViewById(R.id.pause);
      convertView.setTag(holder);
    } else {
      holder = (AudioViewHolder) convertView.getTag();
    }
    holder.nameText.setText(audios.get(position).getName());
    // The duration is cast to int before formatting, so any fractional part is dropped.
    holder.durationText.setText(Formatter.formatTime((int) audios.get(position).getDuration()));
    String playCount = "已播放" + audios.get(position).getCount() + "次";
    holder.countText.setText(playCount);
    // The highlight needs a matching position that lies inside the list and a non-empty address. A
    // negative or out-of-range playingPosition therefore highlights no row.
    if (position == playingPosition && playingPosition >= 0 && playingPosition < audios.size() && !TextUtils.isEmpty(audios.get(position).getAudioUrl())) {
      holder.container.setBackground(context.getResources().getDrawable(R.drawable.rect_gradient_gray));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(0, 0, 0,
              0);
      // The selected row gets zero margins and larger padding. The else branch restores the
      // 60-pixel side margins and smaller padding, which recycled rows need.
      holder.container.setPadding(100, 90, 140, 90);
      holder.container.setLayoutParams(params);
      holder.nameText.setTextSize(18);
      // The selected row stays highlighted while paused, and the icon appears only while the
      // playing flag is true.
      if (playing) {
        holder.playingIcon.setVisibility(View.VISIBLE);
      } else {
        holder.playingIcon.setVisibility(View.GONE);
      }
    } else {
      holder.container.setBackground(context.getResources().getDrawable(R.drawable.rect_white));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(60, 0, 60, 0);
      holder.container.setPadding(50, 60, 84, 60);
      holder.container.setLayoutParams(params);
      holder.nameText.setTextSize(15);
      holder.playingIcon.setVisibility(View.GONE);
    }
    holder.container.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Reads the row index from the tag set at the end of getView, which is always in place
        // before any tap.
        int pos = (int) v.getTag();
        if (!TextUtils.isEmpty(audios.get(pos).getAudioUrl())) {
          // Only the selected position changes here; the playing flag keeps its old value until
          // setPlaybackState is called.
          playingPosition = pos;
          if (listener != null) {
            listener.onPlayClick(position);
          }
          notifyDataSetChanged();
        } else {
          // The toast includes the empty address that caused the failure.
          ToastUtil.show(context, "音频获取失败，url：" + audios.get(pos).getAudioUrl(), Toast.LENGTH_SHORT);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    holder.container.setTag(position);
    return convertView;
  }

  public void setAudios(List<LessonRecordAudioBean.DataBean> audios) {
    this.audios = audios;
    notifyDataSetChanged();
  }

  public void setPlaybackState(int playPosition, boolean isPlaying) {
    this.playingPosition = playPosition;
    this.playing = isPlaying;
    // Logs the new position and flag joined by "?", for example "2?true".
    Log.i("Player-Check", playPosition + "?" + isPlaying);
    notifyDataSetChanged();
  }

  public interface OnPlayListener {
    void onPlayClick(int position);
  }

  public void setListener(OnPlayListener listener) {
    this.listener = listener;
  }
}
