// Stand-in for the NetEase NIM SDK (not served by any registry here): session kinds.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Only P2P and Team exist here; NIM also defines System and ChatRoom.
 */
public enum SessionTypeEnum {
    P2P,
    Team
}
