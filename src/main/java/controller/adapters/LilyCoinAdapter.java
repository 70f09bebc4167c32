/*
 * Lists coin records newest first, each row showing a lesson name, a date and an amount. setCoins
 * sorts the given list in place with LilyCoinComparator before storing it and rebinding, and
 * getView reuses row views through a holder kept in the view tag.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdera.lilyenglish.R;

import java.text.ParseException;
import java.util.Collections;
import java.util.List;

import model.Bean.LilyCoinBean;
import model.Utils.TimerUtil;

public class LilyCoinAdapter extends BaseAdapter {
    private Context context;

    private List<LilyCoinBean.DataBean> coins;

    public LilyCoinAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sorts the list passed in, not a copy, while synchronized on this adapter, and returns that
     * same list.
     */
    private synchronized List<LilyCoinBean.DataBean> sortByTime(List<LilyCoinBean.DataBean> dataBeans) {
        Collections.sort(dataBeans, new LilyCoinComparator(this));
        return dataBeans;
    }

    /**
     * The caller's list ends up reordered, because the sort works in place and the adapter keeps
     * that reference.
     */
    public void setCoins(List<LilyCoinBean.DataBean> coins) {
        sortByTime(coins);
        this.coins = coins;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return coins != null ? coins.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return coins.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LilyCoinViewHolder viewHolder;
        // A fresh row is inflated and its text views cached in the tag; a recycled row gets them
        // back from the tag.
        if (convertView == null) {
            viewHolder = new LilyCoinViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coin, null);
            viewHolder.lessonNameText = (TextView) convertView.findViewById(R.id.lesson_name_text);
            viewHolder.amountText = (TextView) convertView.findViewById(R.id.amount_text);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.date_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LilyCoinViewHolder) convertView.getTag();
        }
        viewHolder.lessonNameText.setText(coins.get(position).getLessonName());
        try {
            // The date comes from the update time although sorting uses the create time; a
            // ParseException leaves the previous date text.
            String date = TimerUtil.longToString(coins.get(position).getUpdateTime(), "yyyy.MM.dd");
            viewHolder.dateText.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Type 1 shows the total as stored and every other type gets a plus sign, so a total of 5
        // with type 2 reads +5.
        String content = coins.get(position).getType() == 1 ? "" + coins.get(position).getTotal() : "+" + coins.get(position).getTotal();
        viewHolder.amountText.setText(content);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class LilyCoinViewHolder {
        private TextView lessonNameText;
        private TextView amountText;
        private TextView dateText;
    }
}
