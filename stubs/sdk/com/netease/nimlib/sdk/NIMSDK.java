// Stand-in for the NetEase NIM SDK (not served by any registry here): static service accessors.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.team.TeamService;

public final class NIMSDK {
    private NIMSDK() {
    }

    public static TeamService getTeamService() {
        return LocalIm.INSTANCE;
    }
}
