/*
 * Shows the answer options for one exam question as HTML rows, highlights the option stored as
 * that question's answer, and records a new answer when a row is tapped. The shared records list
 * holds the per-question state. A tap writes the answer, marks the question as answered, unlocks
 * the next question and saves the whole list as JSON. setRecords and setOptions must both be
 * called before rows bind, because binding reads the record at the current question position.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import app.constants.AppConstants;
import model.Bean.ElementBean;
import model.Bean.EvaluationRecordBean;
import model.Utils.GsonUtils;
import model.Utils.SPUtil;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import com.obdera.lilyenglish.R;

public class ExamOptionAdapter extends RecyclerView.Adapter<ExamOptionAdapter.ExamOptionViewHolder> {
    private List<ElementBean.DataBean.EvaluationPackageBean.EvaluationsBean.RightTxtMapBean> options;
    private List<EvaluationRecordBean> records;
    /**
     * selectedIndex is scratch state for a single bind. position is the question index into
     * records, and examType is used in the storage key.
     */
    private int selectedIndex = AppConstants.UNSET, position,examType=AppConstants.UNSET;
    private OptionSelectListener listener = null;
    private String[] answers;
    private Context context;

    public ExamOptionAdapter(Context context) {
        this.context = context;
        // The answer codes come from a string array resource, and an option's row index selects
        // its code, so option index i maps to answers[i].
        answers = context.getResources().getStringArray(R.array.an);
    }

    @Override
    public int getItemCount() {
        return options != null ? options.size() : 0;
    }

    public void setRecords(List<EvaluationRecordBean> records,int examType) {
        this.records = records;
        this.examType = examType;
        notifyDataSetChanged();
    }

    public void setOptions(List<ElementBean.DataBean.EvaluationPackageBean.EvaluationsBean.RightTxtMapBean> options, int position) {
        this.options = options;
        this.position = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExamOptionAdapter.ExamOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
        return new ExamOptionAdapter.ExamOptionViewHolder(view);
    }

    public List<EvaluationRecordBean> getRecords() {
        return records;
    }

    @Override
    public void onBindViewHolder(@NonNull final ExamOptionViewHolder holder, final int index) {
        // Replacing the data-mce- prefix with a space turns an attribute such as data-mce-src into
        // a plain src attribute, which the image getter can then load.
        String option = options.get(index).getRightTxt().replaceAll("data-mce-", " ");
        holder.htvOption.setHtml(option, new HtmlHttpImageGetter(holder.htvOption));
        // Find which option matches the stored answer for the current question
        for (int i = 0; i < answers.length; i++) {
            if(records.get(position).getWholeTestAnswer().equals(answers[i])){
                selectedIndex = i;
                break;
            }
        }
        // Only the row whose index equals the matched answer index gets the highlight. The others
        // clear their background, because recycled views may still show an old highlight.
        if (selectedIndex == index) {
            holder.htvOption.setBackgroundResource(R.drawable.bg_option);
        } else {
            holder.htvOption.setBackgroundResource(0);
        }
        holder.htvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click closure captures index and uses the current position. Tapping row 2
                // stores answers[2] for the question at position.
                records.get(position).setWholeTestAnswer(answers[index]);
                records.get(position).setCurrentState(1);
                // A following question in state 3 moves to state 2, so answering question 4 makes
                // question 5 reachable. Without the bounds check, answering the last question
                // would index past the list.
                if(position+1<records.size()&&records.get(position+1).getCurrentState()==3){
                    records.get(position+1).setCurrentState(2);
                }
                // Persist all answers under this exam type's key
                SPUtil.put(examType+"exam", GsonUtils.list2Json(records));
                // notifyDataSetChanged then rebinds every row, and the rebind clears the highlight
                // on the previously chosen option.
                holder.htvOption.setBackgroundResource(R.drawable.bg_option);
                notifyDataSetChanged();
            }
        });
        // Resetting here keeps a match from this row from carrying into the next bind when the
        // next record matches no answer code.
        selectedIndex = AppConstants.UNSET;
    }

    class ExamOptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.htv_option)
        HtmlTextView htvOption;

        public ExamOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OptionSelectListener{

    }
}
