// Stand-in for the NetEase NIM SDK (not served by any registry here): team message receipts.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;

public interface TeamService {
    /**
     * Members (accounts that sent to or opened the team) other than the sender, split by whether
     * they opened the team after the message. Fails with 404 for a message never sent to a team.
     */
    InvocationFuture<TeamMsgAckInfo> fetchTeamMessageReceiptDetail(IMMessage message);
}
