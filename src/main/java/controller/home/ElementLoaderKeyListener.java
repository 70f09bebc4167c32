/*
 * Returns true, consuming the event, only for a Back event with repeat count 0 while the element
 * loader is showing. Other keys and repeated Back events return false and go on to the dialog.
 */
package controller.home;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps Back from closing the loader while the exam element loads.
 */
class ElementLoaderKeyListener implements DialogInterface.OnKeyListener {
    final ExamActivity activity;

    ElementLoaderKeyListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
