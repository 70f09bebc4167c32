/*
 * Feeds a ListView of information messages from a list given to setItems, which also triggers a
 * redraw. getView reuses row views through a holder kept in the view tag. It builds each title by
 * filling ${n} placeholders in the template name from the semicolon-separated parameters, then
 * shows a short creation time and a marker. Each row's click stream hands its position to
 * InformationItemConsumer.
 */
package controller.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.Bean.InformationBean;
import model.Utils.TimerUtil;
import com.obdera.lilyenglish.R;

public class InformationListAdapter extends BaseAdapter {

    /**
     * Null until setItems runs; getCount treats null as empty, but getItem and getView index it
     * directly. InformationItemConsumer also reads this list and context.
     */
    List<InformationBean.DataBean.ContentBean> items;

    Context context;

    public InformationListAdapter(final Context context) {
        this.context = context;
    }

    private class InformationViewHolder {
        private TextView title;
        private TextView time;
        private TextView newMarker;
        private LinearLayout container;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InformationViewHolder holder;
        View view;
        // A new row is inflated only when no recycled view is passed in; otherwise the stored
        // holder is reused, so every view below is reset for this position.
        if (convertView == null) {
            holder = new InformationViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.information_list_item, null);
            holder.title = view.findViewById(R.id.title);
            holder.time = view.findViewById(R.id.time);
            holder.newMarker = view.findViewById(R.id.newMarker);
            holder.container = view.findViewById(R.id.container);
            view.setTag(holder);
        } else {
            holder = (InformationViewHolder) convertView.getTag();
            view = convertView;
        }
        //处理具体类型
        String parameters = items.get(position).getParameters();   //需要注入的参数
        String type = items.get(position).getCircularTemplate().getName();  //标题类型
        if (!TextUtils.isEmpty(parameters)) {
            // With no parameters the template name is shown as is, placeholders included.
            Pattern p = Pattern.compile("\\$\\{(\\w*)\\}");   //按${}切割字符串
            Matcher m = p.matcher(type);
            String[] s = parameters.split(";");      //按；分割成数组
            StringBuffer sb = new StringBuffer();
            // groupCount() is 1 for this pattern, so the inner loop runs once per match with k = 0
            // and uses the whole match. Example: "${1} taught ${2}" with "Ann;Math" maps ${1} to
            // s[0] "Ann" and ${2} to s[1] "Math", and appendTail adds any trailing text. An empty
            // ${} or a number above the parameter count throws.
            while (m.find()) {
                int z = m.groupCount();
                for (int k = 0; k < z; k++)     //对型如"${1}教师${2}课程${3}签到"中的数字作为参数的变量赋值
                    m.appendReplacement(sb, Matcher.quoteReplacement(s[Integer.valueOf(m.group(k).replace("${", "").replace("}","")) - 1]));
            }
            m.appendTail(sb);
            holder.title.setText(sb.toString());
        } else {
            holder.title.setText(type);
        }
        //处理时间
        String shortTime = TimerUtil.getShortTime(items.get(position).getCreateTime());
        holder.time.setText(shortTime);
        // Hidden when getNewX() is true and shown otherwise; both branches set visibility because
        // the view may be recycled from another row.
        if(items.get(position).getNewX()){
            holder.newMarker.setVisibility(View.GONE);
        }else {
            holder.newMarker.setVisibility(View.VISIBLE);
        }
        // Only the first click in each 3-second window passes, so a quick double tap starts one
        // detail screen.
        RxView.clicks(holder.container).throttleFirst(3, TimeUnit.SECONDS).subscribe(new InformationItemConsumer(this, position));
        return view;
    }

    public void setItems(List<InformationBean.DataBean.ContentBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
