/*
 * Binds free-course grid cells from CourseFreeBean.DataBean items. In each cell, the play icon and
 * the play button both start AliyunPlayerActivity with the item's name, vid and ccVid, or show a
 * no-video toast when vid is empty. Besides the list, the adapter holds a DWMediaPlayer reference,
 * a paused flag and a Handler driven by PlayerHandlerCallback; refresh re-queues the Handler's
 * what-0 message one second ahead via scheduleTick. Each bound SeekBar gets a SeekBarListener that
 * holds this adapter, and setTitles only stores title and subtitle.
 */
package controller.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.play.DWMediaPlayer;

import controller.home.AliyunPlayerActivity;

import java.util.List;

import model.Bean.CourseFreeBean;
import model.Utils.ImageLoader;
import model.Utils.ToastUtil;
import com.obdera.lilyenglish.R;

public class CourseFreeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced wholesale by setItems; null until then, while getCount reports 0.
     */
    private List<CourseFreeBean.DataBean> items;
    private String placeholder = "kong";
    private String title;
    private String subtitle;

    /**
     * One holder per inflated cell, cached in the view tag so that recycled cells skip
     * findViewById.
     */
    private class ViewHolder2 {
        private LinearLayout container;

        private ImageView coverView;
        private TextView nameView;
        private TextView introView;
        private TextView statusView;

        private ImageView playButton;

        private ImageView playIcon;
        private TextView badgeView;
        private TextView durationView;
        private TextureView textureView;
        private ProgressBar progressBar;
        private SeekBar seekBar;
        private FrameLayout overlay;
    }

    public CourseFreeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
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
            // Cells come from home_gride_item, inflated without a parent, so the root's layout_*
            // attributes are not applied.
            convertView = inflater.inflate(R.layout.home_gride_item, null);
            holder.nameView = convertView.findViewById(R.id.nameView);
            holder.introView = convertView.findViewById(R.id.introView);
            holder.statusView = convertView.findViewById(R.id.status);
            holder.coverView = convertView.findViewById(R.id.coverImage);
            holder.container = convertView.findViewById(R.id.container);
            holder.playButton = convertView.findViewById(R.id.play_small);

            holder.playIcon = convertView.findViewById(R.id.playIcon);
            holder.badgeView = convertView.findViewById(R.id.badge);
            holder.durationView = convertView.findViewById(R.id.time);
            holder.textureView = convertView.findViewById(R.id.texture_view);
            holder.progressBar = convertView.findViewById(R.id.progress_bar);
            holder.seekBar = convertView.findViewById(R.id.seek_bar);
            holder.overlay = convertView.findViewById(R.id.overlay);
            holder.playButton.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // Recycled cells may come from any item, so these controls are reset on every bind:
        // duration, badge, overlay and play icon hidden, play button shown.
        holder.durationView.setVisibility(View.GONE);
        holder.badgeView.setVisibility(View.GONE);
        holder.overlay.setVisibility(View.GONE);

        holder.playIcon.setVisibility(View.GONE);
        holder.playButton.setVisibility(View.VISIBLE);
        // A non-empty new-style cover is loaded with a width-400 resize query. Otherwise the cell
        // gets the kong drawable with corner value 0 and an empty URL, which also replaces any
        // cover left from the cell's previous item.
        if (!TextUtils.isEmpty(items.get(position).getCoverImageNew()))
            ImageLoader.getInstance().bindImage_newlilysay(context, holder.coverView, items.get(position).getCoverImageNew() + "?x-oss-process=image/resize,w_400/");
        else
            ImageLoader.getInstance().bindRoundImage(context, holder.coverView, R.drawable.kong, 0, "");

        holder.introView.setText(items.get(position).getIntroduction());
        // The status label is always the freshman string resource, not item data.
        holder.statusView.setText(R.string.freshman);
        holder.nameView.setText(items.get(position).getName());
        holder.durationView.setText(model.Utils.Formatter.formatTime(items.get(position).getDuration()));

        // Both play controls read the item at click time, using the position captured at this
        // bind.
        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, AliyunPlayerActivity.class);
                intent.putExtra("name", items.get(position).getName());
                String vid = items.get(position).getVid();
                intent.putExtra("vid", vid);
                intent.putExtra("ccVid", items.get(position).getCcVid());
                // vid alone gates the launch: when it is empty or null, the 暂无视频！ (no video yet)
                // toast is shown even if ccVid is set, since ccVid is only passed along.
                if (!TextUtils.isEmpty(vid)) {
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(context, "暂无视频！", Toast.LENGTH_SHORT);
                }
            }
        });
        // Same launch rule as the play icon, so either control opens the player.
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, AliyunPlayerActivity.class);
                intent.putExtra("name", items.get(position).getName());
                String vid = items.get(position).getVid();
                intent.putExtra("vid", vid);
                intent.putExtra("ccVid", items.get(position).getCcVid());
                if (!TextUtils.isEmpty(vid)) {
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(context, "暂无视频！", Toast.LENGTH_SHORT);
                }
            }
        });

        // A fresh SeekBarListener replaces the previous one on each bind, and each of them refers
        // to this adapter.
        holder.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        return convertView;
    }

    // Re-posts the tick message one second later.
    private void scheduleTick() {
        // removeMessages drops any pending what-0 message first, so repeated calls don't stack
        // ticks; three calls within a second leave one message due 1000 ms after the last call.
        if (handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Package-private, so other classes in this package can reach the player directly.
     */
    DWMediaPlayer player;
    private boolean paused = false;
    /**
     * Built during construction with Handler(Callback), which binds to the constructing thread's
     * Looper, so the adapter must be created on a Looper thread such as the main thread;
     * PlayerHandlerCallback handles its messages.
     */
    private Handler handler = new Handler(new PlayerHandlerCallback(this));

    /**
     * Keeps the caller's list reference without copying, so later changes to that list appear
     * after the next notify or rebind.
     */
    public void setItems(List<CourseFreeBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Only stores the two strings; no view is redrawn.
     */
    public void setTitles(String title, String subTitle) {
        this.title = title;
        this.subtitle = subTitle;
    }

    /**
     * Package-private and final; each call pushes the next tick one second out.
     */
    final void refresh() {
        boolean isStreaming = !paused;
        scheduleTick();
    }
}
