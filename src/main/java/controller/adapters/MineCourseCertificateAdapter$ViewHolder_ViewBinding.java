/*
 * Binds the certificate row holder. The constructor looks up thirteen child views of the row by
 * resource id and stores each in the holder field of the same name, and unbind sets them all back
 * to null. The binder keeps the holder in target until unbind, which can succeed only once per
 * binder. The adapter's ViewHolder constructor reaches this class through ButterKnife.bind.
 */
package controller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineCourseCertificateAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound, and set to null by unbind, which marks the binding as cleared.
     */
    private MineCourseCertificateAdapter.ViewHolder target;

    /**
     * Runs on the UI thread, as the annotation states, because it reads views from the row.
     */
    @UiThread
    public MineCourseCertificateAdapter$ViewHolder_ViewBinding(MineCourseCertificateAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted text passed with each id names the field in the error ButterKnife raises when
        // the view is missing or has another type, so inflating a layout without one of these ids
        // fails here.
        target.mineCourseCertificateItemAvatar = Utils.findRequiredViewAsType(source, 2131363073,
                "field 'mineCourseCertificateItemAvatar'", ImageView.class);

        target.mineCourseCertificateItemTime = Utils.findRequiredViewAsType(source, 2131363081,
                "field 'mineCourseCertificateItemTime'", TextView.class);
        target.mineCourseCertificateItemLesson = Utils.findRequiredViewAsType(source, 2131363076,
                "field 'mineCourseCertificateItemLesson'", TextView.class);
        target.mineCourseCertificateItemName = Utils.findRequiredViewAsType(source, 2131363080,
                "field 'mineCourseCertificateItemName'", TextView.class);
        target.mineCourseCertificateItemLilybi = Utils.findRequiredViewAsType(source, 2131363079,
                "field 'mineCourseCertificateItemLilybi'", TextView.class);
        target.mineCourseCertificateItemFrame = Utils.findRequiredViewAsType(source, 2131363075,
                "field 'mineCourseCertificateItemFrame'", RelativeLayout.class);
        target.mineCourseCertificateItemTitle = Utils.findRequiredViewAsType(source, 2131363082,
                "field 'mineCourseCertificateItemTitle'", TextView.class);
        target.mineCourseCertificateItemContent = Utils.findRequiredViewAsType(source, 2131363074,
                "field 'mineCourseCertificateItemContent'", TextView.class);

        // The "Un" fields belong to the group that the adapter's showUnfinishedState makes visible
        // in place of the finished fields.
        target.mineCourseCertificateItemUnavatar = Utils.findRequiredViewAsType(source, 2131363083,
                "field 'mineCourseCertificateItemUnavatar'", ImageView.class);

        target.mineCourseCertificateItemUnlilybi = Utils.findRequiredViewAsType(source, 2131363085,
                "field 'mineCourseCertificateItemUnlilybi'", TextView.class);
        target.mineCourseCertificateItemUnlesson = Utils.findRequiredViewAsType(source, 2131363084,
                "field 'mineCourseCertificateItemUnlesson'", TextView.class);
        target.mineCourseCertificateItemLily = Utils.findRequiredViewAsType(source, 2131363078,
                "field 'mineCourseCertificateItemLily'", LinearLayout.class);
        target.mineCourseCertificateItemLessonLl = Utils.findRequiredViewAsType(source, 2131363077,
                "field 'mineCourseCertificateItemLessonLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCourseCertificateAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind hit the check above.
        this.target = null;

        // Each field is set to null, so the holder no longer references the row's views after
        // unbinding.
        target.mineCourseCertificateItemAvatar = null;

        target.mineCourseCertificateItemTime = null;
        target.mineCourseCertificateItemLesson = null;
        target.mineCourseCertificateItemName = null;
        target.mineCourseCertificateItemLilybi = null;
        target.mineCourseCertificateItemFrame = null;
        target.mineCourseCertificateItemTitle = null;
        target.mineCourseCertificateItemContent = null;

        target.mineCourseCertificateItemUnavatar = null;

        target.mineCourseCertificateItemUnlilybi = null;
        target.mineCourseCertificateItemUnlesson = null;
        target.mineCourseCertificateItemLily = null;
        target.mineCourseCertificateItemLessonLl = null;
    }
}
