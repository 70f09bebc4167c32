/*
 * Parses one tag string into items, then shows at most four of them as white centred TextViews.
 * Entries are separated by semicolons, and each entry splits on commas into text and a colour
 * flag. When there are more than four tags, the fourth slot becomes an ellipsis marker.
 */
package controller.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdera.lilyenglish.R;

import java.util.LinkedList;
import java.util.List;

public class TagLabelAdapter extends BaseAdapter {
    private Context context;
    private List<TagItem> items = new LinkedList<>();

    /**
     * Items keep the order of the input string. tagString must not be null.
     */
    public TagLabelAdapter(String tagString, Context context) {
        this.context = context;
        String[] strings = tagString.split(";");
        for (String s : strings) {
            String[] strs = s.split(",");
            // The flag R maps to tag_red_bg and B to tag_b_bg; any other flag maps to tag_blue_bg.
            // An entry with no comma also gets tag_blue_bg. Extra parts after the second are
            // ignored.
            if (strs.length >= 2) {
                int bg;
                switch (strs[1]) {
                    case "R":
                        bg = R.drawable.tag_red_bg;
                        break;
                    case "B":
                        bg = R.drawable.tag_b_bg;
                        break;
                    default:
                        bg = R.drawable.tag_blue_bg;
                }
                items.add(new TagItem(strs[0], bg));
            } else if (strs.length == 1) {
                items.add(new TagItem(strs[0], R.drawable.tag_blue_bg));
            }
        }
    }

    @Override
    public int getCount() {
        // The count is capped at four. For example, six tags give four views: the first three tags
        // and the "···" slot.
        return items.size() > 4 ? 4 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index itself, not the TagItem.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TagItem item = items.get(i);
        TextView textView;
        // Size, colour and gravity are set only on a newly created view. A recycled view already
        // has them, so only its text is updated.
        if (view == null) {
            textView = new TextView(context);
            textView.setTextSize(13f);
            textView.setText(item.getText() + "");
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);

            view = textView;
        } else {
            textView = (TextView) view;
            textView.setText(item.getText() + "");
        }
        // The fourth slot is overridden only when tags overflow. With exactly four tags, the
        // fourth tag shows normally.
        if (i == 3 && items.size() > 4) {
            view.setBackgroundResource(R.drawable.tag_blue_bg);
            textView.setText("···");
        } else {
            view.setBackgroundResource(item.getBackground());
        }

        return view;
    }

    /**
     * Holds one tag's text and its drawable resource id.
     */
    public static class TagItem {
        private int background;
        private String text;

        public TagItem(String text, int background) {
            this.text = text;
            this.background = background;
        }

        public int getBackground() {
            return background;
        }

        public String getText() {
            return text;
        }
    }
}
