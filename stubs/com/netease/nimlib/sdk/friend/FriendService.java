/*
 * Stand-in for FriendService of the NetEase IM SDK, which no registry serves: the logged-in account's friends on the in-memory
 * IM server (ImServer); adding one makes both friends of each other at once.
 */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;

public class FriendService {

    public InvocationFuture<Void> addFriend(String account) {
        return ImServer.addFriend(account);
    }

    public boolean isMyFriend(String account) {
        return ImServer.friends().contains(account);
    }

    public List<String> getFriendAccounts() {
        return ImServer.friends();
    }
}
