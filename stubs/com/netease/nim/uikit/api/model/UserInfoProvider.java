/*
 * Stand-in for the user info provider of the NetEase IM UIKit, which no registry serves: looks a user up on the in-memory IM
 * server (ImServer); an unknown account is a success with no user.
 */
package com.netease.nim.uikit.api.model;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserInfoProvider {

    public void getUserInfoAsync(final String account, final SimpleCallback<NimUserInfo> callback) {
        final NimUserInfo user = ImServer.user(account);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(true, user, ResponseCode.RES_SUCCESS);
            }
        });
    }
}
