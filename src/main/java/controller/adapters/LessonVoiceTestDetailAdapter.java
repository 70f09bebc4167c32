/*
 * Lists the evaluation records of one lesson element in an Android BaseAdapter, one row per
 * record. setRecord supplies the element and its record list and refreshes the view. getView
 * labels each row with its one-based number and formats the record's score level according to the
 * element's type. Until setRecord is called with a non-null record, the list is empty.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import model.Bean.LessonRecordBean;
import com.obdera.lilyenglish.R;

public class LessonVoiceTestDetailAdapter extends BaseAdapter {
    private List<LessonRecordBean.DataBean.ElementsRecordsLazyBean.EvaluationRecordListBean> evaluationRecords;
    private LessonRecordBean.DataBean.ElementsRecordsLazyBean record;
    private Context context;

    public LessonVoiceTestDetailAdapter(Context context) {
        this.context = context;
    }

    public void setRecord(LessonRecordBean.DataBean.ElementsRecordsLazyBean record) {
        // A null record leaves the list null, which getCount reports as zero rows.
        this.evaluationRecords = record != null ? record.getEvaluationRecordList() : null;
        this.record = record;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return evaluationRecords != null ? evaluationRecords.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return evaluationRecords.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lesson_voice_report_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Position 0 becomes question 1, so the label is one-based.
        String text = "测评题第" + (i + 1) + "题";
        holder.lessonVoiceReportItemName.setText(text);
        // Types 4, 10 and 12 show the level as it is. Type 5 wraps it, so level 3 shows as 表现+3分.
        // Any other type leaves the score text as the view last had it.
        if (record.getElement().getType() == 4) {
            String s21 = evaluationRecords.get(i).getScoreLevel();
            holder.lessonVoiceReportItemScore.setText(s21);
        } else if (record.getElement().getType() == 5) {
            String text1 = "表现+" + evaluationRecords.get(i).getScoreLevel() + "分";
            holder.lessonVoiceReportItemScore.setText(text1);
        } else if (record.getElement().getType() == 12) {
            String s21 = evaluationRecords.get(i).getScoreLevel();
            holder.lessonVoiceReportItemScore.setText(s21);
        } else if (record.getElement().getType() == 10) {
            String s21 = evaluationRecords.get(i).getScoreLevel();
            holder.lessonVoiceReportItemScore.setText(s21);
        }

        return view;
    }


    /**
     * Built once per inflated row and kept as the view's tag, so recycled views skip the id
     * lookups.
     */
    static class ViewHolder {
        @BindView(R.id.lesson_voice_report_item_name)
        TextView lessonVoiceReportItemName;
        @BindView(R.id.lesson_voice_report_item_score)
        TextView lessonVoiceReportItemScore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
