/*
 * Process-wide singleton created eagerly when the class loads; views register an
 * UnreadNumChangedCallback into one shared list.
 */
package controller.nim;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the views that show reminder unread counts. The IM stand-in reports no system
 * messages, so no count changes reach them.
 */
public class ReminderManager {
    private static final ReminderManager INSTANCE = new ReminderManager();
    private final List<UnreadNumChangedCallback> callbacks = new ArrayList<>();

    public interface UnreadNumChangedCallback {
        void onUnreadNumChanged(ReminderItem item);
    }

    public static ReminderManager getInstance() {
        return INSTANCE;
    }

    public void registerUnreadNumChangedCallback(UnreadNumChangedCallback callback) {
        // contains() compares with equals, so registering the same instance twice keeps a single
        // entry and a single future notification.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
