/*
 * Adapts student card data into certificate-style rows that show a name, a course and a study date
 * range. getView fills each row and picks a color and icon by position. It also subscribes
 * throttled click streams: the button goes to a StudentCardConsumer and the card body to a
 * StudentCardOpener, each given this adapter and the row position. The context and students fields
 * are package-visible, and StudentCardOpener reads them.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.obdera.lilyenglish.R;

import java.text.ParseException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Bean.StudentCardBean;
import model.Utils.TimerUtil;

public class StudentCardAdapter extends BaseAdapter {
    Context context;
    List<StudentCardBean.DataBean> students;

    public StudentCardAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        if (students != null)
            return students.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StudentCardViewHolder holder = null;
        if (convertView == null) {
            holder = new StudentCardViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_school_certificate, null);
            holder.cardLayout = (ConstraintLayout) convertView.findViewById(R.id.item_layout_certificate);
            holder.nameText = (TextView) convertView.findViewById(R.id.student_name);
            holder.courseNameText = (TextView) convertView.findViewById(R.id.student_courseName);
            holder.timeText = (TextView) convertView.findViewById(R.id.student_time);
            holder.actionButton = (Button) convertView.findViewById(R.id.certificate_button);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_certificate_image);
            convertView.setTag(holder);
        } else holder = (StudentCardViewHolder) convertView.getTag();

        holder.nameText.setText(students.get(position).getName());
        holder.courseNameText.setText(students.get(position).getCourseName());
        // The start and end times are formatted as yyyy.MM.dd and joined by a hyphen after the
        // 学习时间： label.
        StringBuilder timeText = new StringBuilder("学习时间：");
        // On ParseException the stack trace is printed and the time view is left unchanged, so a
        // recycled row keeps its previous text.
        try {
            timeText.append(TimerUtil.longToString(students.get(position).getCreateTime(), "yyyy.MM.dd"))
                    .append("-").append(TimerUtil.longToString(students.get(position).getEndTime(), "yyyy.MM.dd"));
            holder.timeText.setText(timeText.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //设置其他样式
        int i = position % 4;
        if (i == 0) {
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.light_red));
            holder.icon.setImageResource(R.mipmap.icon_card1);
        } else if (i == 1) {
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.card_blue));
            holder.icon.setImageResource(R.mipmap.icon_card2);
        } else if (i == 2) {
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.green));
            holder.icon.setImageResource(R.mipmap.icon_card3);
        } else if (i == 3) {
            holder.actionButton.setTextColor(context.getResources().getColor(R.color.golden));
            holder.icon.setImageResource(R.mipmap.icon_card4);
        }

        //学习证书按钮
        RxView.clicks(holder.actionButton).throttleFirst(3, TimeUnit.SECONDS).subscribe(new StudentCardConsumer(this,position));

        //打开学生卡详情
        RxView.clicks(holder.cardLayout).throttleFirst(3, TimeUnit.SECONDS).subscribe(new StudentCardOpener(this,position));
        return convertView;
    }

    /**
     * Replaces the list and requests a redraw. null is allowed and shows no rows.
     */
    public void setStudents(List<StudentCardBean.DataBean> students) {
        this.students = students;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views in its tag, so recycled rows skip the lookups.
     */
    private class StudentCardViewHolder {
        private ConstraintLayout cardLayout;
        private TextView nameText;
        private TextView courseNameText;
        private TextView timeText;
        private Button actionButton;
        private ImageView icon;
    }
}
