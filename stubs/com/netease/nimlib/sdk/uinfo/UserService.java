/*
 * Stand-in for UserService of the NetEase IM SDK, which no registry serves: updates the logged-in account's profile on the
 * in-memory IM server (ImServer).
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.Map;

public class UserService {

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        return new ImServer.Reply<>(ImServer.updateUser(fields), null);
    }
}
