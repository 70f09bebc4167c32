/*
 * Wires ExamResultActivity's view fields to the views in a layout. The constructor looks up each
 * view by ID under source and assigns it to the activity's package-visible field. unbind nulls
 * those fields and the target reference, and it can run once only.
 */
package controller.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
    private ExamResultActivity target;

    @UiThread
    public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view is not of the given class.
        // The quoted field name appears in that error message.
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvLilyB = Utils.findRequiredViewAsType(source, R.id.tv_lily_b, "field 'tvLilyB'", TextView.class);
        target.llLilyB = Utils.findRequiredViewAsType(source, R.id.ll_lily_b, "field 'llLilyB'", LinearLayout.class);
        target.tvQuesNum = Utils.findRequiredViewAsType(source, R.id.tv_quesNum, "field 'tvQuesNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvScoreLevel = Utils.findRequiredViewAsType(source, R.id.tv_score_level, "field 'tvScoreLevel'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamResultActivity target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the activity's references to views that belong to the
        // discarded layout.
        target.tvScore = null;
        target.tvLilyB = null;
        target.llLilyB = null;
        target.tvQuesNum = null;
        target.tvTime = null;
        target.tvScoreLevel = null;
        target.tvTip = null;
        target.btnComplete = null;
    }
}
