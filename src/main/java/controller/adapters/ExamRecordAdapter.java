/*
 * Lists every question of an exam as a numbered row showing its state: answered (1), unfinished
 * (2) or not yet reachable (3). Tapping a reachable row hands its index to the registered
 * listener. The records list is shared by reference and exposed through getRecords, so callers see
 * the same state objects that other code updates.
 */
package controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import model.Bean.EvaluationRecordBean;
import model.Utils.ToastUtils;
import com.obdera.lilyenglish.R;

public class ExamRecordAdapter extends RecyclerView.Adapter<ExamRecordAdapter.ExamRecordViewHolder> {
    private List<EvaluationRecordBean> records;
    private OnItemClickListener listener = null;
    private Context context;

    public ExamRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // records must be set before the list is first measured, because there is no null fallback
        // here.
        return records.size();
    }

    public void setRecords(List<EvaluationRecordBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExamRecordAdapter.ExamRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam, parent, false);
        return new ExamRecordAdapter.ExamRecordViewHolder(view);
    }

    public List<EvaluationRecordBean> getRecords() {
        return records;
    }

    @Override
    public void onBindViewHolder(@NonNull final ExamRecordViewHolder holder, final int index) {
        // Row index 0 shows 1. and index 9 shows 10.
        holder.tvOptionNum.setText((index + 1) + ".");
        // A state outside 1 to 3 changes neither the text nor the background, so a recycled view
        // keeps whatever the previous row set.
        if (records.get(index).getCurrentState() == 1) {
            holder.tvOptionAns.setText(records.get(index).getWholeTestAnswer());
            holder.llItem.setBackgroundResource(R.drawable.bg_option_checked);
        } else if (records.get(index).getCurrentState() == 2) {
            holder.tvOptionAns.setText("无");
            holder.llItem.setBackgroundResource(R.drawable.bg_option_unfinished);
        }else if (records.get(index).getCurrentState() == 3) {
            holder.tvOptionAns.setText("无");
            holder.llItem.setBackgroundResource(R.drawable.bg_option_checking);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 3 rows are not opened. They only show a short message and return.
                if(records.get(index).getCurrentState()==3){
                    ToastUtils.shortShow("还未作答完成呦");
                    return;
                }
                // setListener must have been called before any reachable row is tapped, because
                // the listener is used without a null check.
                listener.onItemClick(index);
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ExamRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_optionNum)
        TextView tvOptionNum;
        @BindView(R.id.tv_optionAns)
        TextView tvOptionAns;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ExamRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
