// Stand-in for the NetEase NIM SDK (not served by any registry here): who has read a team message.
package com.netease.nimlib.sdk.msg.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamMsgAckInfo {
    private final List<String> ackAccounts;
    private final List<String> unAckAccounts;

    public TeamMsgAckInfo(List<String> ackAccounts, List<String> unAckAccounts) {
        this.ackAccounts = Collections.unmodifiableList(new ArrayList<>(ackAccounts));
        this.unAckAccounts = Collections.unmodifiableList(new ArrayList<>(unAckAccounts));
    }

    public List<String> getAckAccountList() {
        return ackAccounts;
    }

    public List<String> getUnAckAccountList() {
        return unAckAccounts;
    }
}
