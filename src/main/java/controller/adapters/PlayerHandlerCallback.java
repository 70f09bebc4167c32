/*
 * Makes every message delivered to a Handler call refresh on the given CourseFreeAdapter, whatever
 * the message holds.
 */
package controller.adapters;

import android.os.Handler;
import android.os.Message;

class PlayerHandlerCallback implements Handler.Callback {

    final CourseFreeAdapter player;

    PlayerHandlerCallback(CourseFreeAdapter player) {
        this.player = player;
    }

    @Override
    public boolean handleMessage(Message message) {
        player.refresh();
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
