/*
 * Binds the name, grade and line views of a score group row into a
 * VoiceTestScoreDetailAdapter.ViewHolderGroup and releases them. The constructor resolves each
 * view by ID within the inflated group row and assigns it to the holder. unbind runs once and then
 * sets the holder's fields to null, so the holder no longer references the row's views.
 */
package controller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdera.lilyenglish.R;

public class VoiceTestScoreDetailAdapter$ViewHolderGroup_ViewBinding implements Unbinder {
    private VoiceTestScoreDetailAdapter.ViewHolderGroup target;

    @UiThread
    public VoiceTestScoreDetailAdapter$ViewHolderGroup_ViewBinding(VoiceTestScoreDetailAdapter.ViewHolderGroup target,
            View source) {
        this.target = target;

        // Each lookup demands a view of the stated type under that ID; the quoted field name
        // identifies the failing field in the error otherwise.
        target.voiceTestScoreDetailItemGroupName = Utils.findRequiredViewAsType(source, R.id.voice_test_score_detail_item_group_name, "field 'voiceTestScoreDetailItemGroupName'", TextView.class);
        target.voiceTestScoreDetailItemGroupGrade = Utils.findRequiredViewAsType(source, R.id.voice_test_score_detail_item_group_grade, "field 'voiceTestScoreDetailItemGroupGrade'", TextView.class);
        target.voiceTestScoreDetailItemGroupLine = Utils.findRequiredViewAsType(source, R.id.voice_test_score_detail_item_group_line, "field 'voiceTestScoreDetailItemGroupLine'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceTestScoreDetailAdapter.ViewHolderGroup target = this.target;
        // Clearing target before the fields makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceTestScoreDetailItemGroupName = null;
        target.voiceTestScoreDetailItemGroupGrade = null;
        target.voiceTestScoreDetailItemGroupLine = null;
    }
}
