/*
 * Stand-in for NimUIKit of the NetEase IM UIKit, which no registry serves: the UIKit's entry; its screens work on the in-memory
 * IM server of the SDK's stand-in (ImServer).
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.UserInfoProvider;
import com.netease.nim.uikit.business.contact.selector.ContactSelectActivity;
import com.netease.nim.uikit.business.session.SessionActivity;

public class NimUIKit {
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider();
    private static String account;

    public static void loginSuccess(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /** Opens the chat with one account. */
    public static void startP2PSession(Context context, String account) {
        SessionActivity.start(context, account);
    }

    /** Lets the user pick contacts; the caller's onActivityResult gets them (ContactSelectActivity.RESULT_DATA). */
    public static void startContactSelector(Context context, ContactSelectActivity.Option option, int requestCode) {
        ContactSelectActivity.startActivityForResult(context, option, requestCode);
    }
}
