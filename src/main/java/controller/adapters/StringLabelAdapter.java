/*
 * Shows an array of label strings, one TextView per row. Each entry is split on commas: the first
 * part is the text, and an optional second part picks the background. An entry with empty text
 * hides its row.
 */
package controller.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdera.lilyenglish.R;

public class StringLabelAdapter extends BaseAdapter {
    private Context context;
    private String[] labels;

    public StringLabelAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // labels must not be null, since its length is read directly.
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelViewHolder holder;
        if (convertView == null) {
            holder = new LabelViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text_tag_layout, null);
            holder.label = convertView.findViewById(R.id.text_tag);
            convertView.setTag(holder);
        } else {
            holder = (LabelViewHolder) convertView.getTag();
        }
        // For example, "Math,R" shows Math on art_tab_one, and "Math,X" shows Math on art_tab_two.
        // A bare "Math" uses gray_tag_bg. ",R" gives an empty first part, so the row is hidden.
        String[] part = labels[position].split(",");
        if (!TextUtils.isEmpty(part[0])) {
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(part[0]);
            if (part.length > 1) {
                // The match is case-sensitive, so "r" falls through to art_tab_two.
                if (part[1].equals("R")) {
                    holder.label.setBackgroundResource(R.drawable.art_tab_one);
                } else {
                    holder.label.setBackgroundResource(R.drawable.art_tab_two);
                }
            } else {
                holder.label.setBackgroundResource(R.drawable.gray_tag_bg);
            }
        } else {
            // Hidden here; the branch above makes it visible again.
            holder.label.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class LabelViewHolder {
        TextView label;
    }
}
