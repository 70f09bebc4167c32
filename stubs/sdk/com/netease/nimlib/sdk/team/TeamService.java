// Stand-in for the NetEase NIM SDK (not served by any registry here): team message receipts and
// the logged-in account's teams.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface TeamService {
    /**
     * Members (accounts that sent to or opened the team) other than the sender, split by whether
     * they opened the team after the message. Fails with 404 for a message never sent to a team.
     */
    InvocationFuture<TeamMsgAckInfo> fetchTeamMessageReceiptDetail(IMMessage message);

    /** Teams the logged-in account sent to or opened, in the order it joined them; empty when logged out. */
    List<Team> queryTeamListBlock();
}
