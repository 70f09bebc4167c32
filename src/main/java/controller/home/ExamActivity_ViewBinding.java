/*
 * Binds ExamActivity's view fields from a root view and routes clicks on the back,
 * start/next/submit, guide and record views to the activity's onViewClicked. The constructor
 * resolves each id, and the ButterKnife lookup helpers throw if a required view is absent or of
 * the wrong type. The four clickable views are also kept here so that unbind can detach their
 * listeners. unbind works exactly once: it clears the target reference first, then every bound
 * field and listener, and a second call throws.
 */
package controller.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ExamActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its null state is what makes a second unbind
     * fail.
     */
    private ExamActivity target;

    /**
     * The clickable views are held here, separately from the activity fields, because unbind nulls
     * those fields before removing listeners.
     */
    private View btnStartNextSubmitView;

    private View ivBackView;

    private View ivGuideView;

    private View ivRecordView;

    @UiThread
    public ExamActivity_ViewBinding(final ExamActivity target, View source) {
        this.target = target;

        View view;
        target.lessonDetailLoaded = Utils.findRequiredViewAsType(source, R.id.ll_lesson_detail_loaded, "field 'lessonDetailLoaded'", LinearLayout.class);
        target.flEgger = Utils.findRequiredViewAsType(source, R.id.fl_elgger, "field 'flEgger'", FrameLayout.class);
        target.listHolderFail = Utils.findRequiredViewAsType(source, R.id.list_holder_fail, "field 'listHolderFail'", LinearLayout.class);
        // The view is first found as a plain View so it can both be cast into the typed field and
        // be kept for unbind. The description string names the field and method in any
        // missing-view error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Performance-trace enter and exit calls bracket the activity's click handler.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvExamRules = Utils.findRequiredViewAsType(source, R.id.tv_exam_rules, "field 'tvExamRules'", TextView.class);
        target.llRules = Utils.findRequiredViewAsType(source, R.id.ll_rules, "field 'llRules'", LinearLayout.class);
        target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field 'tvQues'", TextView.class);
        target.htvQues = Utils.findRequiredViewAsType(source, R.id.htv_ques, "field 'htvQues'", HtmlTextView.class);
        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
        target.svExamContent = Utils.findRequiredViewAsType(source, R.id.sv_exam_content, "field 'svExamContent'", NestedScrollView.class);
        target.tvExamProgress = Utils.findRequiredViewAsType(source, R.id.tv_exam_progress, "field 'tvExamProgress'", TextView.class);
        target.rlExam = Utils.findRequiredViewAsType(source, R.id.rl_exam, "field 'rlExam'", RelativeLayout.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
        target.tvTimeRight = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tvTimeRight'", TextView.class);
        // The bottom button follows the same pattern. Its meaning depends on the activity's
        // examState rather than on anything set here.
        view = Utils.findRequiredView(source, R.id.btn_start_next_submit, "field 'btnStartNextSubmit' and method 'onViewClicked'");
        target.btnStartNextSubmit = Utils.castView(view, R.id.btn_start_next_submit, "field 'btnStartNextSubmit'", Button.class);
        btnStartNextSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'onViewClicked'");
        target.ivGuide = Utils.castView(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        ivGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
        target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        ivRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClicked(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This frame is bound without a click listener, so unbind has nothing to detach for it.
        target.flExamGuide = Utils.findRequiredViewAsType(source, R.id.fl_exam_guide, "field 'flExamGuide'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamActivity target = this.target;
        // A second unbind, or one after a failed construction path, stops here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lessonDetailLoaded = null;
        target.flEgger = null;
        target.listHolderFail = null;
        target.ivBack = null;
        target.tvExamRules = null;
        target.llRules = null;
        target.tvQues = null;
        target.htvQues = null;
        target.rvOption = null;
        target.svExamContent = null;
        target.tvExamProgress = null;
        target.rlExam = null;
        target.rvRecord = null;
        target.llRecord = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvTimeLeft = null;
        target.tvTimeRight = null;
        target.btnStartNextSubmit = null;
        target.ivGuide = null;
        target.ivRecord = null;
        target.flExamGuide = null;

        // Removing listeners lets the views stop referencing the listeners and, through them, the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnStartNextSubmitView.setOnClickListener(null);
        btnStartNextSubmitView = null;
        ivGuideView.setOnClickListener(null);
        ivGuideView = null;
        ivRecordView.setOnClickListener(null);
        ivRecordView = null;
    }
}
