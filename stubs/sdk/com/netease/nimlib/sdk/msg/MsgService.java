// Stand-in for the NetEase NIM SDK (not served by any registry here): messages, recent contacts
// and unread counts of the logged-in account, all kept in memory.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    /** Sum of the unread counts of the logged-in account's recent contacts; 0 when logged out. */
    int getTotalUnreadCount();

    /** Stores the message as sent by the logged-in account; fails with 1000 when logged out. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** The logged-in account's sessions, the most recently active first. */
    List<RecentContact> queryRecentContactsBlock();

    /** Marks the session read for the logged-in account (a team session also counts it a member). */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);
}
