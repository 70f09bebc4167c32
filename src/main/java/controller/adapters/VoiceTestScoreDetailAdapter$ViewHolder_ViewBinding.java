/*
 * Binds the name, grade and line views of one scored question row into a
 * VoiceTestScoreDetailAdapter.ViewHolder and lets them be released. Lookups happen once per
 * inflated row in the constructor; unbind nulls the holder's fields and can run only once.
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

public class VoiceTestScoreDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VoiceTestScoreDetailAdapter.ViewHolder target;

    @UiThread
    public VoiceTestScoreDetailAdapter$ViewHolder_ViewBinding(VoiceTestScoreDetailAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // The view must exist under this ID as the stated class; the quoted string names the
        // holder field in the error reported when it does not.
        target.voiceTestScoreDetailItemName = Utils.findRequiredViewAsType(source, R.id.voice_test_score_detail_item_name, "field 'voiceTestScoreDetailItemName'", TextView.class);
        target.voiceTestScoreDetailItemGrade = Utils.findRequiredViewAsType(source, R.id.voice_test_score_detail_item_grade, "field 'voiceTestScoreDetailItemGrade'", TextView.class);
        target.voiceTestScoreDetailItemLine = Utils.findRequiredViewAsType(source, R.id.voice_test_score_detail_item_line, "field 'voiceTestScoreDetailItemLine'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceTestScoreDetailAdapter.ViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind fails at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.voiceTestScoreDetailItemName = null;
        target.voiceTestScoreDetailItemGrade = null;
        target.voiceTestScoreDetailItemLine = null;
    }
}
