/*
 * Part of the stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves:
 * the IM server itself, in memory in this JVM. It keeps the accounts with their tokens and
 * profiles, the messages, and from them each account's recent contacts; the SDK's services and the
 * UIKit's screens of this stand-in work on it, and screens that listen() are told of each change.
 *
 * Entry point for the app's server stand-in: ImServer.register(accid, token, name) creates an IM
 * account (or sets its token), so that a login with that accid and token is accepted.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImServer {

    /** Reply codes besides ResponseCode.RES_SUCCESS. */
    public static final int WRONG_LOGIN = 302, NOT_LOGGED_IN = 401, NO_SUCH_ACCOUNT = 404;

    private static final Map<String, String> tokens = new LinkedHashMap<>();
    private static final Map<String, NimUserInfo> users = new LinkedHashMap<>();
    private static final List<IMMessage> messages = new ArrayList<>();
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

    /** Delivers a message from the logged-in account: its receiver's session and recent contacts get it. */
    public static synchronized int send(IMMessage message) {
        if (account == null || !account.equals(message.getFromAccount())) {
            return NOT_LOGGED_IN;
        }
        if (message.getSessionType() == SessionTypeEnum.P2P && !users.containsKey(message.getSessionId())) {
            return NO_SUCH_ACCOUNT;
        }
        messages.add(message);
        changed();
        return ResponseCode.RES_SUCCESS;
    }

    /** The logged-in account's messages with another account, oldest first. */
    public static synchronized List<IMMessage> session(String other) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage message : messages) {
            if (other.equals(otherSide(message))) {
                list.add(message);
            }
        }
        return list;
    }

    /** The logged-in account's recent contacts: the last message with each other account, newest first. */
    public static synchronized List<IMMessage> recentContacts() {
        Map<String, IMMessage> last = new LinkedHashMap<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String other = otherSide(messages.get(i));
            if (other != null && !last.containsKey(other)) {
                last.put(other, messages.get(i));
            }
        }
        return new ArrayList<>(last.values());
    }

    /** The other side of a one-to-one message of the logged-in account, null when it isn't one. */
    public static synchronized String otherSide(IMMessage message) {
        if (account == null || message.getSessionType() != SessionTypeEnum.P2P) {
            return null;
        }
        if (account.equals(message.getFromAccount())) {
            return message.getSessionId();
        }
        return account.equals(message.getSessionId()) ? message.getFromAccount() : null;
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
