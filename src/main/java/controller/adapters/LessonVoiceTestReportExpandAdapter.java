/*
 * Shows lesson elements as expandable groups with their evaluation records as children, using the
 * caller's list unchanged. Group rows show the element name and its score. Child rows show a
 * one-based question label and the record's score level. Only element types 4 and 5 get a score,
 * with type 5 wrapped in a 表现…分 phrase, and other types blank it. Unlike the detail adapter,
 * elements without records still appear as groups, with no children.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import model.Bean.LessonRecordBean;
import com.obdera.lilyenglish.R;

public class LessonVoiceTestReportExpandAdapter extends BaseExpandableListAdapter {
    private List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> groups;
    private Context context;

    public LessonVoiceTestReportExpandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show on a later
     * refresh; a null list gives zero groups.
     */
    public void setGroups(List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> groups) {
        this.groups = groups;
        this.notifyDataSetChanged();
    }

    @Override
    public Object getChild(int i, int i1) {
        return groups.get(i).getEvaluationRecordList().get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder2 holder;
        if (view == null) {
            // Child rows use the detail item layout, so that layout must hold both ids that
            // ViewHolder2 binds.
            view = LayoutInflater.from(context).inflate(R.layout.lesson_voice_report_detail_item, null);
            holder = new ViewHolder2(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder2) view.getTag();
        }

        // Child position 0 is labelled as question 1.
        String s1 = "测评题第" + (i1 + 1) + "题";
        holder.voiceTestReportItemName.setText(s1);
        // Type 5 shows level "2" as 表现+2分. Other types clear the text of a recycled view.
        if (groups.get(i).getElement().getType() == 4) {
            holder.voiceTestReportItemContent.setText(groups.get(i).getEvaluationRecordList().get(i1).getScoreLevel());
        } else if (groups.get(i).getElement().getType() == 5) {
            String s11 = "表现+" + groups.get(i).getEvaluationRecordList().get(i1).getScoreLevel() + "分";
            holder.voiceTestReportItemContent.setText(s11);
        } else {
            holder.voiceTestReportItemContent.setText("");
        }

        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        // A null record list counts as zero children, so the group still shows but has no rows
        // under it.
        return groups.get(i).getEvaluationRecordList() != null ? groups.get(i).getEvaluationRecordList().size() : 0;
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder1 holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lesson_voice_report_detail_group, null);

            holder = new ViewHolder1(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder1) view.getTag();
        }

        // Group rows read getScore, while child rows read getScoreLevel.
        holder.lessonVoiceReportExpandName.setText(groups.get(i).getElement().getName());
        if (groups.get(i).getElement().getType() == 4) {
            holder.lessonVoiceReportExpandScore.setText(groups.get(i).getScore());
        } else if (groups.get(i).getElement().getType() == 5) {
            // A type 5 group with score 8 shows as 表现8分, without the plus sign that child rows
            // add.
            holder.lessonVoiceReportExpandScore.setText("表现" + groups.get(i).getScore() + "分");
        } else {
            // Blanking clears any score left on a recycled group view.
            holder.lessonVoiceReportExpandScore.setText("");
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are display only and cannot be selected.
        return false;
    }

    /**
     * Child row holder, created once per inflated view and kept as its tag.
     */
    static class ViewHolder2 {
        @BindView(R.id.voice_test_report_item_name)
        TextView voiceTestReportItemName;
        @BindView(R.id.voice_test_report_item_content)
        TextView voiceTestReportItemContent;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Group row holder. Its ids are the same ones the detail adapter's ViewHolder1 binds, so the
     * group layout must contain them.
     */
    static class ViewHolder1 {
        @BindView(R.id.lesson_voice_report_expand_name)
        TextView lessonVoiceReportExpandName;
        @BindView(R.id.lesson_voice_report_expand_score)
        TextView lessonVoiceReportExpandScore;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
