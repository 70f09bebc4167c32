/*
 * Wires twelve views of MineHelpDetailActivity to its package-private fields. The constructor
 * looks up each id in the source view, checks the view's type and assigns it straight into the
 * target's field. unbind clears the target reference and then every one of those fields. A second
 * call to unbind throws, because the target has already been cleared.
 */
package controller.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdera.lilyenglish.R;

public class MineHelpDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; null means the bindings have been cleared.
     */
    private MineHelpDetailActivity target;

    /**
     * Annotated for the main thread, since it touches views; source must already contain every id
     * listed below.
     */
    @UiThread
    public MineHelpDetailActivity_ViewBinding(MineHelpDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted string names the field in that error.
        target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", ImageButton.class);
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        target.mine_system_help_title = Utils.findRequiredViewAsType(source, R.id.mine_system_help_title, "field 'mine_system_help_title'", TextView.class);
        target.mine_system_help_text_content = Utils.findRequiredViewAsType(source, R.id.mine_system_help_text_content, "field 'mine_system_help_text_content'", TextView.class);
        target.mine_system_help_video_ll = Utils.findRequiredViewAsType(source, R.id.mine_system_help_video_ll, "field 'mine_system_help_video_ll'", LinearLayout.class);
        target.mine_system_help_icon = Utils.findRequiredViewAsType(source, R.id.mine_system_help_icon, "field 'mine_system_help_icon'", ImageView.class);
        target.mine_system_help_video_title = Utils.findRequiredViewAsType(source, R.id.mine_system_help_video_title, "field 'mine_system_help_video_title'", TextView.class);
        target.mine_system_help_video_content = Utils.findRequiredViewAsType(source, R.id.mine_system_help_video_content, "field 'mine_system_help_video_content'", TextView.class);
        target.mine_system_help_time = Utils.findRequiredViewAsType(source, R.id.mine_system_help_time, "field 'mine_system_help_time'", TextView.class);
        target.mine_system_help_result = Utils.findRequiredViewAsType(source, R.id.mine_system_help_result, "field 'mine_system_help_result'", TextView.class);
        target.mine_system_help_solve = Utils.findRequiredViewAsType(source, R.id.mine_system_help_solve, "field 'mine_system_help_solve'", TextView.class);
        target.mine_system_help_unsolved = Utils.findRequiredViewAsType(source, R.id.mine_system_help_unsolved, "field 'mine_system_help_unsolved'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is read into a local first, so the field can be cleared before the views
        // are released.
        MineHelpDetailActivity target = this.target;
        // A repeated unbind ends here with an exception instead of clearing fields on a null
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail fast at the check above.
        this.target = null;
        // Each view field is set to null so the activity holds no bound views after unbinding.
        target.title_back = null;
        target.title_text = null;
        target.mine_system_help_title = null;
        target.mine_system_help_text_content = null;
        target.mine_system_help_video_ll = null;
        target.mine_system_help_icon = null;
        target.mine_system_help_video_title = null;
        target.mine_system_help_video_content = null;
        target.mine_system_help_time = null;
        target.mine_system_help_result = null;
        target.mine_system_help_solve = null;
        target.mine_system_help_unsolved = null;
    }
}
