// Stand-in for the NetEase NIM SDK (not served by any registry here): a team (class group) the
// logged-in account belongs to.
package com.netease.nimlib.sdk.team.model;

public interface Team {
    String getId();
}
