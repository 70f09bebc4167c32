// Stand-in for the Meiqia customer-chat SDK (not served by any registry here): in memory, no
// chat service behind it.
package com.meiqia.meiqiasdk.util;

/** Chat screen switches the app sets before opening the chat. */
public class MQConfig {
    /** Whether the visitor's own avatar is shown next to their messages. */
    public static boolean isShowClientAvatar = false;
}
