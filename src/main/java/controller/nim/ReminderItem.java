/*
 * Immutable pair set once in the constructor; a listener reads the id to find its reminder and
 * unread for the count to show.
 */
package controller.nim;

/**
 * An unread count shown on a reminder (a tab or function row), told apart by id.
 */
public class ReminderItem {
    private final int id;
    private final int unread;

    public ReminderItem(int id, int unread) {
        this.id = id;
        this.unread = unread;
    }

    public int getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }
}
