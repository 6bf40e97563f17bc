/*
 * Stand-in for AuthService of the NetEase IM SDK, which no registry serves: logs in to the in-memory IM server (ImServer),
 * which accepts only an account that exists with its token, and logs out.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.ImServer;

public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return new ImServer.Reply<>(ImServer.login(info.getAccount(), info.getToken()), info);
    }

    public void logout() {
        ImServer.logout();
    }
}
