/*
 * Stand-in for UserInfoHelper of the NetEase IM UIKit, which no registry serves: the name shown for an account.
 */
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class UserInfoHelper {

    /** The account's profile name, or the account itself when it has none. */
    public static String getUserDisplayName(String account) {
        NimUserInfo user = ImServer.user(account);
        return user == null || TextUtils.isEmpty(user.getName()) ? account : user.getName();
    }
}
