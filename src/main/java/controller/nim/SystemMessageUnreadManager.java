/*
 * Eager singleton holding one int; getSysMsgUnreadCount returns the field, which keeps Java's
 * default of 0 because nothing in this class writes it.
 */
package controller.nim;

/**
 * Number of unread system (verification) messages, shown on the "验证提醒" row. The IM stand-in
 * has no system messages, so it stays 0.
 */
public class SystemMessageUnreadManager {
    private static final SystemMessageUnreadManager INSTANCE = new SystemMessageUnreadManager();
    private int sysMsgUnreadCount;

    public static SystemMessageUnreadManager getInstance() {
        return INSTANCE;
    }

    public int getSysMsgUnreadCount() {
        return sysMsgUnreadCount;
    }
}
