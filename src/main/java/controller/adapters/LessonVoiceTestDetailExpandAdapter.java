/*
 * Shows lesson elements as expandable groups whose children are the element's evaluation records,
 * each row with a name and a score level. setGroups keeps only elements that have at least one
 * record. setDisplayMode chooses the scoring rule: modes 6, 7 and 8 show score levels for every
 * group and child, while other modes show them only for element types 4 and 10 and blank them
 * otherwise. Group and child positions index into the filtered list, not the list passed in.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.constants.AppConstants;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import model.Bean.LessonRecordBean;
import com.obdera.lilyenglish.R;

public class LessonVoiceTestDetailExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Holds AppConstants.invalidValue until setDisplayMode is called; only values 6, 7 and 8
     * switch rows to always showing score levels.
     */
    private int displayMode = AppConstants.invalidValue;
    private Context context;
    private List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> groups;


    public LessonVoiceTestDetailExpandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify observers, so a new mode shows only when rows are next drawn, for example
     * after setGroups.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getEvaluationRecordList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder2 holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lesson_voice_report_expand_child, null);
            holder = new ViewHolder2(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder2) view.getTag();
        }

        // Child position 0 is labelled as question 1.
        String s1 = "测评题第" + (childPosition + 1) + "题";
        holder.lessonVoiceReportExpandChildName.setText(s1);

        // display modes 6, 7 and 8 always show the score level
        if (displayMode == 6 ||
                displayMode == 7 ||
                displayMode == 8) {
            String scoreLevel = groups.get(groupPosition).getEvaluationRecordList().get(childPosition).getScoreLevel();
            holder.lessonVoiceReportExpandChildScore.setText(scoreLevel);
        } else {
            int type = groups.get(groupPosition).getElement().getType();

            // Other types show no score.
            if (type == 4 || type == 10) {
                String s = groups.get(groupPosition).getEvaluationRecordList().get(childPosition).getScoreLevel();
                holder.lessonVoiceReportExpandChildScore.setText(s);
            } else {
                // Blanking the text keeps a recycled row from showing a score that was set for
                // another type.
                holder.lessonVoiceReportExpandChildScore.setText("");
            }
        }

        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        return groups.get(i).getEvaluationRecordList() != null ? groups.get(i).getEvaluationRecordList().size() : 0;
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public int getGroupCount() {
        // Zero groups until setGroups has been called.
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
            view = LayoutInflater.from(context).inflate(R.layout.lesson_voice_report_expand_group, null);
            holder = new ViewHolder1(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder1) view.getTag();
        }

        holder.lessonVoiceReportExpandName.setText(groups.get(i).getElement().getName());
        // display modes 6, 7 and 8 always show the score level
        if (displayMode == 6 ||
                displayMode == 7 ||
                displayMode == 8) {
            // Group rows take the score level of the element record itself, not of its children.
            holder.lessonVoiceReportExpandScore.setText(groups.get(i).getScoreLevel());
        } else {
            int type = groups.get(i).getElement().getType();
            if (type == 4 || type == 10) {
                holder.lessonVoiceReportExpandScore.setText(groups.get(i).getScoreLevel());
            } else {
                // Cleared for the same reason as the child score, since group views are recycled
                // too.
                holder.lessonVoiceReportExpandScore.setText("");
            }
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Rows are display only; no child can be selected.
        return false;
    }

    public void setGroups(List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> groups) {
        // A fresh list is built, so the caller's list is not changed and later changes to it are
        // not seen.
        this.groups = new ArrayList<>();

        for (LessonRecordBean.DataBean.ElementsRecordsLazyBean item : groups) {
            // Both the input list and each item's record list must be non-null, or this loop
            // throws NullPointerException. For example, items with 2, 0 and 1 records give two
            // groups, and the third item lands at position 1.
            if (item.getEvaluationRecordList().size() > 0) {
                this.groups.add(item);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Child row holder, created once per inflated child view and reused through the view tag.
     */
    static class ViewHolder2 {
        @BindView(R.id.lesson_voice_report_expand_child_name)
        TextView lessonVoiceReportExpandChildName;
        @BindView(R.id.lesson_voice_report_expand_child_score)
        TextView lessonVoiceReportExpandChildScore;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Group row holder, reused the same way through the group view's tag.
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
