/*
 * Integer flags for the unread (0) and read (1) states.
 */
package controller.nim;

public class AckMsgReminderId {
    public static final int UNREAD = 0;
    public static final int READ = 1;
}
