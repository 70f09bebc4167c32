/*
 * Shows voice test scores as an expandable list. Each group is one element's record with its
 * overall grade, and its children are that record's individual evaluation entries, numbered as
 * questions. setGroups replaces the data and refreshes. Both row kinds recycle views through
 * ButterKnife-bound holders kept in the view tag. Both pick their grade text first by mode and
 * then by element type.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.constants.AppConstants;

import java.util.List;

import model.Bean.LessonRecordBean;
import com.obdera.lilyenglish.R;

public class VoiceTestScoreDetailAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * May be null; getGroupCount then reports no groups, so no group or child rows are requested.
     */
    private List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> groups;

    //评分显示模式
    private int mode = AppConstants.invalidValue;

    public VoiceTestScoreDetailAdapter(Context context) {
        this.context = context;
    }

    public void setGroups(List<LessonRecordBean.DataBean.ElementsRecordsLazyBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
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
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_voice_test_score_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Only the last child of a group shows the line beneath it, e.g. in a group of 3 children
        // only the third; both branches set visibility because rows are recycled.
        if (isLastChild) holder.voiceTestScoreDetailItemLine.setVisibility(View.VISIBLE);
        else holder.voiceTestScoreDetailItemLine.setVisibility(View.GONE);

        // Children are numbered from 1, so childPosition 0 reads as question 1 (测评题第1题).
        String name = "测评题第" + (childPosition + 1) + "题";
        holder.voiceTestScoreDetailItemName.setText(name);

        if (mode == 6
                || mode == 7
                || mode == 8) {
            //模式 6、7、8 直接显示评分等级
            holder.voiceTestScoreDetailItemGrade.setText(groups.get(groupPosition).getEvaluationRecordList().get(childPosition).getScoreLevel());
        } else {

            // Types 4 and 10 show the level as is, and type 5 shows it as "表现+<level>分". Any other
            // type clears the grade text.
            if (groups.get(groupPosition).getElement().getType() == 4 || groups.get(groupPosition).getElement().getType() == 10) {
                holder.voiceTestScoreDetailItemGrade.setText(groups.get(groupPosition).getEvaluationRecordList().get(childPosition).getScoreLevel());
            } else if (groups.get(groupPosition).getElement().getType() == 5) {
                holder.voiceTestScoreDetailItemGrade.setText("表现+" + groups.get(groupPosition).getEvaluationRecordList().get(childPosition).getScoreLevel() + "分");
            } else {
                holder.voiceTestScoreDetailItemGrade.setText("");
            }
        }


        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose record list is null reports 0 children instead of failing.
        return groups.get(groupPosition).getEvaluationRecordList() != null ? groups.get(groupPosition).getEvaluationRecordList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder;
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_voice_test_score_detail_group, null);
            holder = new ViewHolderGroup(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolderGroup) view.getTag();
        }
        holder.voiceTestScoreDetailItemGroupName.setText(groups.get(groupPosition).getElement().getName());

        if (mode == 6
                || mode == 7
                || mode == 8) {
            //模式 6、7、8 直接显示评分等级
            holder.voiceTestScoreDetailItemGroupGrade.setText(groups.get(groupPosition).getScoreLevel());
        } else {
            // In other modes the group grade follows the element type. Types 4 and 10 show the
            // group's score level. Type 5 shows its score as 表现<score>分, without the plus sign the
            // child rows use, e.g. a score of 8 reads 表现8分. Any other type clears the text, so a
            // recycled row loses its old grade.
            if (groups.get(groupPosition).getElement().getType() == 4) {
                holder.voiceTestScoreDetailItemGroupGrade.setText(groups.get(groupPosition).getScoreLevel());
            } else if (groups.get(groupPosition).getElement().getType() == 10) {
                holder.voiceTestScoreDetailItemGroupGrade.setText(groups.get(groupPosition).getScoreLevel());
            } else if (groups.get(groupPosition).getElement().getType() == 5) {
                holder.voiceTestScoreDetailItemGroupGrade.setText("表现" + groups.get(groupPosition).getScore() + "分");
            } else {
                holder.voiceTestScoreDetailItemGroupGrade.setText("");
            }
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means child rows do not react to clicks.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        // IDs are plain positions, so they are not stable: the same ID can point to a different
        // record after the data changes.
        return false;
    }


    /**
     * Holder for group rows; ButterKnife fills the annotated fields from the row in the
     * constructor.
     */
    static class ViewHolderGroup {
        @BindView(R.id.voice_test_score_detail_item_group_name)
        TextView voiceTestScoreDetailItemGroupName;
        @BindView(R.id.voice_test_score_detail_item_group_grade)
        TextView voiceTestScoreDetailItemGroupGrade;
        @BindView(R.id.voice_test_score_detail_item_group_line)
        ImageView voiceTestScoreDetailItemGroupLine;

        ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for child rows, filled the same way from the child row view.
     */
    static class ViewHolder {
        @BindView(R.id.voice_test_score_detail_item_name)
        TextView voiceTestScoreDetailItemName;
        @BindView(R.id.voice_test_score_detail_item_grade)
        TextView voiceTestScoreDetailItemGrade;
        @BindView(R.id.voice_test_score_detail_item_line)
        ImageView voiceTestScoreDetailItemLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Modes 6, 7 and 8 show each score level unchanged; any other value, including the initial
     * AppConstants.invalidValue, formats grades by element type. This only stores the value, so
     * rows already shown keep their text until setGroups or notifyDataSetChanged refreshes them.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
