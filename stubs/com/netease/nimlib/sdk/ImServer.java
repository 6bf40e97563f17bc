/*
 * Part of the stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves:
 * the IM server itself, in memory in this JVM. It keeps the accounts with their tokens and
 * profiles, their friends, the teams, the messages, and from them each account's recent contacts
 * (with accounts and with teams). A custom attachment travels as its JSON and is read back by the
 * parser the app registers (MsgService.registerCustomAttachmentParser). The SDK's services and the
 * UIKit's screens of this stand-in work on it, and screens that listen() are told of each change.
 *
 * Entry point for the app's server stand-in: ImServer.register(accid, token, name) creates an IM
 * account (or sets its token), so that a login with that accid and token is accepted.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImServer {

    /** Reply codes besides ResponseCode.RES_SUCCESS. */
    public static final int WRONG_LOGIN = 302, NOT_LOGGED_IN = 401, NO_SUCH_ACCOUNT = 404, NOT_IN_TEAM = 802,
            NO_SUCH_TEAM = 803;

    private static final Map<String, String> tokens = new LinkedHashMap<>();
    private static final Map<String, NimUserInfo> users = new LinkedHashMap<>();
    private static final List<IMMessage> messages = new ArrayList<>();
    private static final Map<String, List<String>> friends = new HashMap<>();
    private static final Map<String, Team> teams = new LinkedHashMap<>();
    private static int lastTeamId = 100000;
    private static MsgAttachmentParser attachmentParser;
    private static final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private static String account;

    /** Creates the IM account (or gives it a new token and name), as the app's server does. */
    public static synchronized void register(String accid, String token, String name) {
        tokens.put(accid, token);
        NimUserInfo user = users.get(accid);
        if (user == null) {
            users.put(accid, new NimUserInfo(accid, name));
        } else if (name != null) {
            user.put(UserInfoFieldEnum.Name, name);
        }
    }

    public static synchronized int login(String accid, String token) {
        if (accid == null || token == null || !token.equals(tokens.get(accid))) {
            return WRONG_LOGIN;
        }
        account = accid;
        changed();
        return ResponseCode.RES_SUCCESS;
    }

    public static synchronized void logout() {
        account = null;
        changed();
    }

    /** The account logged in now, null when none is. */
    public static synchronized String account() {
        return account;
    }

    public static synchronized NimUserInfo user(String accid) {
        return users.get(accid);
    }

    public static synchronized List<String> accounts() {
        return new ArrayList<>(users.keySet());
    }

    public static synchronized int updateUser(Map<UserInfoFieldEnum, Object> fields) {
        if (account == null) {
            return NOT_LOGGED_IN;
        }
        for (Map.Entry<UserInfoFieldEnum, Object> field : fields.entrySet()) {
            users.get(account).put(field.getKey(), field.getValue());
        }
        changed();
        return ResponseCode.RES_SUCCESS;
    }

    public static synchronized void setAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /**
     * Delivers a message from the logged-in account: its receiver's (or its team's) session and
     * recent contacts get it. A custom attachment arrives as the registered parser reads its JSON.
     */
    public static synchronized int send(IMMessage message) {
        if (account == null || !account.equals(message.getFromAccount())) {
            return NOT_LOGGED_IN;
        }
        if (message.getSessionType() == SessionTypeEnum.P2P && !users.containsKey(message.getSessionId())) {
            return NO_SUCH_ACCOUNT;
        }
        if (message.getSessionType() == SessionTypeEnum.Team) {
            Team team = teams.get(message.getSessionId());
            if (team == null || !team.isMember(account)) {
                return NOT_IN_TEAM;
            }
        }
        MsgAttachment attachment = message.getAttachment();
        MsgAttachment parsed = attachment == null || attachmentParser == null ? null
                : attachmentParser.parse(attachment.toJson(true));
        messages.add(parsed == null ? message : message.withAttachment(parsed));
        changed();
        return ResponseCode.RES_SUCCESS;
    }

    /** The logged-in account's messages in a session (another account or a team), oldest first. */
    public static synchronized List<IMMessage> session(String id, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionType() == type && id.equals(sessionOf(message))) {
                list.add(message);
            }
        }
        return list;
    }

    /** The logged-in account's recent contacts: the last message of each session, newest first. */
    public static synchronized List<IMMessage> recentContacts() {
        Map<String, IMMessage> last = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            IMMessage message = messages.get(i);
            String key = message.getSessionType() + ":" + sessionOf(message);
            if (sessionOf(message) != null && !last.containsKey(key)) {
                last.put(key, message);
            }
        }
        return new ArrayList<>(last.values());
    }

    /**
     * The session of a message as the logged-in account sees it: the other account of a
     * one-to-one message, the team of a team message; null when the account has no part in it.
     */
    public static synchronized String sessionOf(IMMessage message) {
        if (account == null) {
            return null;
        }
        if (message.getSessionType() == SessionTypeEnum.Team) {
            Team team = teams.get(message.getSessionId());
            return team != null && team.isMember(account) ? team.getId() : null;
        }
        if (message.getSessionType() != SessionTypeEnum.P2P) {
            return null;
        }
        if (account.equals(message.getFromAccount())) {
            return message.getSessionId();
        }
        return account.equals(message.getSessionId()) ? message.getFromAccount() : null;
    }

    /** Makes the logged-in account and another friends of each other. */
    public static synchronized Reply<Void> addFriend(String other) {
        if (account == null) {
            return new Reply<>(NOT_LOGGED_IN, null);
        }
        if (!users.containsKey(other)) {
            return new Reply<>(NO_SUCH_ACCOUNT, null);
        }
        if (!friendsOf(account).contains(other)) {
            friendsOf(account).add(other);
            friendsOf(other).add(account);
        }
        changed();
        return new Reply<>(ResponseCode.RES_SUCCESS, null);
    }

    /** The logged-in account's friends, in the order they were added. */
    public static synchronized List<String> friends() {
        return account == null ? new ArrayList<String>() : new ArrayList<>(friendsOf(account));
    }

    private static List<String> friendsOf(String accid) {
        List<String> list = friends.get(accid);
        if (list == null) {
            list = new ArrayList<>();
            friends.put(accid, list);
        }
        return list;
    }

    /** A new team of the logged-in account and those of the members that are accounts here. */
    public static synchronized Reply<Team> createTeam(String name, TeamTypeEnum type, List<String> members) {
        if (account == null) {
            return new Reply<>(NOT_LOGGED_IN, null);
        }
        Team team = new Team(String.valueOf(++lastTeamId), name, type, account);
        team.add(account);
        if (members != null) {
            for (String member : members) {
                if (users.containsKey(member)) {
                    team.add(member);
                }
            }
        }
        teams.put(team.getId(), team);
        changed();
        return new Reply<>(ResponseCode.RES_SUCCESS, team);
    }

    public static synchronized Team team(String id) {
        return teams.get(id);
    }

    /** A team that others may find by its id: an Advanced one. */
    public static synchronized Reply<Team> searchTeam(String id) {
        Team team = teams.get(id);
        if (team == null || team.getType() != TeamTypeEnum.Advanced) {
            return new Reply<>(NO_SUCH_TEAM, null);
        }
        return new Reply<>(ResponseCode.RES_SUCCESS, team);
    }

    /** The logged-in account joins a team that searchTeam finds. */
    public static synchronized Reply<Team> joinTeam(String id) {
        Reply<Team> found = searchTeam(id);
        if (account == null) {
            return new Reply<>(NOT_LOGGED_IN, null);
        }
        if (found.code == ResponseCode.RES_SUCCESS) {
            found.result.add(account);
            changed();
        }
        return found;
    }

    /** The teams the logged-in account is in, oldest first. */
    public static synchronized List<Team> myTeams() {
        List<Team> list = new ArrayList<>();
        for (Team team : teams.values()) {
            if (account != null && team.isMember(account)) {
                list.add(team);
            }
        }
        return list;
    }

    /** The listener runs on the main thread after each change (login, profile, message). */
    public static void listen(Runnable listener) {
        listeners.add(listener);
    }

    public static void unlisten(Runnable listener) {
        listeners.remove(listener);
    }

    private static void changed() {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable listener : listeners) {
            main.post(listener);
        }
    }

    /** A call's answer: the callback gets it later on the main thread, as the SDK's callbacks come. */
    public static class Reply<T> implements AbortableFuture<T> {
        private final int code;
        private final T result;

        public Reply(int code, T result) {
            this.code = code;
            this.result = result;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (code == ResponseCode.RES_SUCCESS) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }

        @Override
        public boolean abort() {
            return false;
        }
    }
}
