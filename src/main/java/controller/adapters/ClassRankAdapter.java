/*
 * Adapts a class ranking list into list rows that show a rank badge, avatar, display name and a
 * score whose format depends on the rank type. setRanks stores the list and rank type, then
 * collectScores rebuilds a descending list of distinct scores. getView uses that list to turn each
 * row's score into a rank, so rows with equal scores share a rank. getView also reports the
 * current user's sex flag and head image to an optional AvatarListener each time that user's row
 * is bound.
 */
package controller.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.lilyenglish.R;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import model.Bean.ClassRankBean;
import model.Bean.User;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import view.CircleImageView;

public class ClassRankAdapter extends BaseAdapter {
    private Context context;
    private List<ClassRankBean.DataBean> ranks;
    /**
     * Distinct scores, highest first. A row's rank is the index of its score here, and the list is
     * rebuilt on each setRanks call with a non-null list.
     */
    private List<Integer> sortedScores = new ArrayList<>();
    /**
     * Chooses the score text format in getView by comparison with the AppConstants boxed values.
     */
    private int rankType;
    private AvatarListener avatarListener;
    /**
     * Distinct scores used to fill sortedScores; a new set replaces it on every collectScores
     * call.
     */
    HashSet<Integer> scoreSet;

    public ClassRankAdapter(Context context) {
        this.context = context;
    }

    /**
     * rankType is updated even when ranks is null. In that case the previous list and score order
     * are kept and no refresh is requested, so the new type only takes effect when rows are next
     * drawn.
     */
    public void setRanks(List<ClassRankBean.DataBean> ranks, int rankType) {
        this.rankType = rankType;

        if (ranks != null) {
            this.ranks = ranks;
            collectScores(ranks);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (ranks != null)
            return ranks.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return ranks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassRankViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ClassRankViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.homework_rank_item, null);
            viewHolder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
            viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.rank_portrait);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.rank_userName);
            viewHolder.scoreText = (TextView) convertView.findViewById(R.id.rank_score);
            convertView.setTag(viewHolder);
        } else viewHolder = (ClassRankViewHolder) convertView.getTag();

        // boxedTwo shows the numeric score inside a 表现…分 label. boxedThree, boxedSix, boxedSeven
        // and boxedEight show the score level string, or 0 when it is empty. Any other type shows
        // the numeric score followed by 分.
        if (rankType == AppConstants.boxedTwo) {
            viewHolder.scoreText.setText("表现" + ranks.get(position).getScore() + "分");
        } else if (rankType == AppConstants.boxedThree || rankType == AppConstants.boxedSix) {
            String scoreText = "0";
            if (!TextUtils.isEmpty(ranks.get(position).getScoreLevel()))
                scoreText = ranks.get(position).getScoreLevel();
            viewHolder.scoreText.setText(scoreText);
        } else if (rankType == AppConstants.boxedSeven || rankType == AppConstants.boxedEight) {
            String scoreText = "0";
            if (!TextUtils.isEmpty(ranks.get(position).getScoreLevel()))
                scoreText = ranks.get(position).getScoreLevel();
            viewHolder.scoreText.setText(scoreText);
        } else {
            if (rankType == AppConstants.boxedSeven || rankType == AppConstants.boxedEight) {
                String scoreText = "0";
                if (!TextUtils.isEmpty(ranks.get(position).getScoreLevel()))
                    scoreText = ranks.get(position).getScoreLevel();
                viewHolder.scoreText.setText(scoreText);
            } else viewHolder.scoreText.setText(ranks.get(position).getScore() + "分");
        }

        // Dense ranking: scores 90, 90, 80 give sortedScores [90, 80], so both 90 rows get index 0
        // and the first-place icon, and the 80 row gets index 1 and the second-place icon. Indexes
        // 0 to 2 use medal images with empty text. From index 3 on, the plain background shows
        // index + 1, e.g. 4.
        int index = sortedScores.indexOf(ranks.get(position).getScore());
        if (index == 0) {
            viewHolder.rankText.setBackgroundResource(R.mipmap.icon_rank_one);
            viewHolder.rankText.setText("");
        } else if (index == 1) {
            viewHolder.rankText.setBackgroundResource(R.mipmap.icon_rank_two);
            viewHolder.rankText.setText("");
        } else if (index == 2) {
            viewHolder.rankText.setBackgroundResource(R.mipmap.icon_rank_three);
            viewHolder.rankText.setText("");
        } else {
            viewHolder.rankText.setBackgroundResource(R.drawable.rank_text_bg);
            viewHolder.rankText.setText(String.valueOf(index + 1));
        }

        // Avatar and name are set only when the row carries a user object.
        if(ranks.get(position).getUserLazy()!=null){
            // A user id equal to the logged-in user's id marks this row as the reader's own. The
            // listener is called on every bind of that row, which can happen many times while
            // scrolling.
            if (ranks.get(position).getUserLazy().getId() == User.getInstance().getUserId()) {
                if (avatarListener != null)
                    avatarListener.onAvatarLoaded(ranks.get(position).getUserLazy().isBabySex(), ranks.get(position).getUserLazy().getHeadImage());
                // With no head image path, the default head is chosen by the sex flag: true picks
                // class_man_head_big and false picks class_woman_head_big.
                if (TextUtils.isEmpty(ranks.get(position).getUserLazy().getHeadImage())) {
                    if (ranks.get(position).getUserLazy().isBabySex())
                        viewHolder.avatar.setImageResource(R.drawable.class_man_head_big);
                    else viewHolder.avatar.setImageResource(R.drawable.class_woman_head_big);
                } else {
                    // Circular RGB_565 load with fade-in. If loading fails, xUtils shows the same
                    // sex-based default head.
                    ImageOptions imageOptions = new ImageOptions.Builder()
                            .setFadeIn(true)
                            .setCircular(true)
                            .setConfig(Bitmap.Config.RGB_565)
                            .setPlaceholderScaleType(ImageView.ScaleType.MATRIX)
                            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                            .setFailureDrawableId(ranks.get(position).getUserLazy().isBabySex() ? R.drawable.class_man_head_big : R.drawable.class_woman_head_big)
                            .build();
                    // The stored head image path is appended to a fixed base URL.
                    x.image().bind(viewHolder.avatar, "http://static.example/" + ranks.get(position).getUserLazy().getHeadImage(), imageOptions);
                }
                viewHolder.nameText.setText("我(自己)");
            } else {
                // Other users' heads are always bound from the URL, even when the path is empty,
                // and the sex-based failure drawable is shown if loading fails.
                ImageOptions imageOptions = new ImageOptions.Builder()
                        .setFadeIn(true)
                        .setCircular(true)
                        .setConfig(Bitmap.Config.RGB_565)
                        .setPlaceholderScaleType(ImageView.ScaleType.MATRIX)
                        .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                        .setFailureDrawableId(ranks.get(position).getUserLazy().isBabySex() ? R.drawable.class_man_head_big : R.drawable.class_woman_head_big)
                        .build();
                x.image().bind(viewHolder.avatar, "http://static.example/" + ranks.get(position).getUserLazy().getHeadImage(), imageOptions);
                // The displayed name falls back from the English name to the baby name, and then
                // to the literal 昵称.
                if (ranks.get(position).getUserLazy() != null && !TextUtils.isEmpty(ranks.get(position).getUserLazy().getEName())) {
                    viewHolder.nameText.setText(ranks.get(position).getUserLazy().getEName());
                } else if (!TextUtils.isEmpty(ranks.get(position).getUserLazy().getBabyname()))
                    viewHolder.nameText.setText(ranks.get(position).getUserLazy().getBabyname());
                else viewHolder.nameText.setText("昵称");
            }

        }

        return convertView;
    }

    /**
     * Caches the four row views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    private class ClassRankViewHolder {
        TextView rankText;
        CircleImageView avatar;
        TextView nameText;
        TextView scoreText;
    }

    /**
     * Example: scores 70, 95, 70 give the set {70, 95}, which is sorted to [70, 95] and reversed
     * to [95, 70]. An empty list leaves sortedScores empty.
     */
    private void collectScores(List<ClassRankBean.DataBean> ranks) {
        scoreSet = new HashSet<>();
        for (int i = 0; i < ranks.size(); i++) {
            scoreSet.add(ranks.get(i).getScore());
        }
        sortedScores.clear();
        sortedScores.addAll(scoreSet);

        Collections.sort(sortedScores);
        Collections.reverse(sortedScores);
    }

    //本人头像回调
    public interface AvatarListener {
        /**
         * sex is the user's isBabySex flag and avatar is the raw head image path, which may be
         * empty.
         */
        void onAvatarLoaded(boolean sex, String avatar);
    }

    /**
     * Optional. null turns the callback off, because getView checks for it before calling.
     */
    public void setAvatarListener(AvatarListener listener) {
        this.avatarListener = listener;
    }
}
