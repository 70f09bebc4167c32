// Stand-in for the NetEase NIM SDK (not served by any registry here): the in-memory IM behind
// AuthService, MsgService and TeamService. All accounts of the process share it, so a message one
// account sends is unread for its peer until the peer opens the session.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalIm implements AuthService, MsgService, TeamService {
    public static final LocalIm INSTANCE = new LocalIm();

    private static final int OK = 200;
    private static final int NOT_LOGGED_IN = 1000;
    private static final int WRONG_TOKEN = 302;
    private static final int NOT_FOUND = 404;

    private String account;
    /** Logical clock: orders sends and reads. */
    private long clock;
    private final List<Sent> sent = new ArrayList<>();
    /** account -> session key -> clock of the last read. */
    private final Map<String, Map<String, Long>> reads = new HashMap<>();
    /** team id -> accounts that the server added or that sent to it or opened it. */
    private final Map<String, Set<String>> teamMembers = new LinkedHashMap<>();

    private LocalIm() {
    }

    // ---- AuthService

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount())) {
            return new Outcome<>(NOT_FOUND, null);
        }
        if (TextUtils.isEmpty(info.getToken())) {
            return new Outcome<>(WRONG_TOKEN, null);
        }
        account = info.getAccount();
        return new Outcome<>(OK, info);
    }

    @Override
    public synchronized void logout() {
        account = null;
    }

    // ---- MsgService

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (RecentContact contact : queryRecentContactsBlock()) {
            total += contact.getUnreadCount();
        }
        return total;
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (account == null) {
            return new Outcome<>(NOT_LOGGED_IN, null);
        }
        if (resend && find(message.getUuid()) != null) {
            return new Outcome<>(OK, null);
        }
        sent.add(new Sent(message, account, ++clock));
        // Sending to a team makes the sender a member, so this never fails for an account outside
        // the team, unlike NIM, whose server refuses a team message from a non-member.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            membersOf(message.getSessionId()).add(account);
        }
        return new Outcome<>(OK, null);
    }

    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        if (account == null) {
            return new ArrayList<>();
        }
        Map<String, Contact> byKey = new LinkedHashMap<>();
        for (Sent s : sent) {
            String contactId = contactIdFor(s, account);
            if (contactId == null) {
                continue;
            }
            SessionTypeEnum type = s.message.getSessionType();
            String key = key(contactId, type);
            Contact contact = byKey.remove(key);
            if (contact == null) {
                contact = new Contact(contactId, type);
            }
            if (!account.equals(s.from) && s.time > lastRead(account, key)) {
                contact.unread++;
            }
            byKey.put(key, contact);
        }
        List<RecentContact> result = new ArrayList<RecentContact>(byKey.values());
        Collections.reverse(result);
        return result;
    }

    @Override
    public synchronized void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
        if (account == null || contactId == null) {
            return;
        }
        Map<String, Long> mine = reads.get(account);
        if (mine == null) {
            mine = new HashMap<>();
            reads.put(account, mine);
        }
        mine.put(key(contactId, sessionType), ++clock);
        if (sessionType == SessionTypeEnum.Team) {
            membersOf(contactId).add(account);
        }
    }

    // ---- TeamService

    @Override
    public synchronized InvocationFuture<TeamMsgAckInfo> fetchTeamMessageReceiptDetail(IMMessage message) {
        Sent s = message == null ? null : find(message.getUuid());
        if (s == null || s.message.getSessionType() != SessionTypeEnum.Team) {
            return new Outcome<>(NOT_FOUND, null);
        }
        String key = key(s.message.getSessionId(), SessionTypeEnum.Team);
        List<String> ack = new ArrayList<>();
        List<String> unAck = new ArrayList<>();
        // A member counts as having read the message once it has opened the team after the message
        // was sent; in NIM a team member acknowledges a message only by sending a receipt
        // explicitly.
        for (String member : membersOf(s.message.getSessionId())) {
            if (member.equals(s.from)) {
                continue;
            }
            (lastRead(member, key) > s.time ? ack : unAck).add(member);
        }
        return new Outcome<>(OK, new TeamMsgAckInfo(ack, unAck));
    }

    @Override
    public synchronized List<Team> queryTeamListBlock() {
        List<Team> teams = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : teamMembers.entrySet()) {
            if (account != null && e.getValue().contains(account)) {
                final String id = e.getKey();
                teams.add(new Team() {
                    @Override
                    public String getId() {
                        return id;
                    }
                });
            }
        }
        return teams;
    }

    /** The app's server adds an account to a team, as NIM's server API does. */
    public synchronized void addTeamMember(String teamId, String member) {
        membersOf(teamId).add(member);
    }

    // ---- state helpers

    private String contactIdFor(Sent s, String me) {
        String sessionId = s.message.getSessionId();
        if (s.message.getSessionType() == SessionTypeEnum.Team) {
            return membersOf(sessionId).contains(me) ? sessionId : null;
        }
        if (me.equals(s.from)) {
            return sessionId;
        }
        return me.equals(sessionId) ? s.from : null;
    }

    private long lastRead(String who, String key) {
        Map<String, Long> map = reads.get(who);
        Long time = map == null ? null : map.get(key);
        return time == null ? 0 : time;
    }

    private Set<String> membersOf(String teamId) {
        Set<String> members = teamMembers.get(teamId);
        if (members == null) {
            members = new HashSet<>();
            teamMembers.put(teamId, members);
        }
        return members;
    }

    private Sent find(String uuid) {
        for (Sent s : sent) {
            if (s.message.getUuid().equals(uuid)) {
                return s;
            }
        }
        return null;
    }

    private static String key(String contactId, SessionTypeEnum type) {
        return type + "/" + contactId;
    }

    private static final class Sent {
        final IMMessage message;
        final String from;
        final long time;

        Sent(IMMessage message, String from, long time) {
            this.message = message;
            this.from = from;
            this.time = time;
        }
    }

    private static final class Contact implements RecentContact {
        final String contactId;
        final SessionTypeEnum type;
        int unread;

        Contact(String contactId, SessionTypeEnum type) {
            this.contactId = contactId;
            this.type = type;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }
    }

    /** A settled result, handed to each callback on the main Looper. */
    private static final class Outcome<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;

        Outcome(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Only onSuccess or onFailed is ever called here, never onException, which NIM
                    // calls when the request throws.
                    if (code == OK) {
                        callback.onSuccess(value);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }
    }
}
