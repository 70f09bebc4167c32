/*
 * Scrolls three LessonListActivity background layers at different speeds from a horizontal
 * position passed in message.what.
 */
package controller.home;

import android.os.Message;

class ScrollSyncCallback implements android.os.Handler.Callback {
    final LessonListActivity activity;

    ScrollSyncCallback(LessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        int xPosition = message.what;

        // Layer 1 moves at one eighth of the position and layers 2 and 4 at one quarter. For
        // example, 800 gives 100 and 200; integer division drops remainders.
        activity.scrollview_layer1.scrollTo(xPosition / 8, 0);
        activity.scrollview_layer2.scrollTo(xPosition / 4, 0);
        activity.scrollviewLayer4.scrollTo(xPosition / 4, 0);
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
