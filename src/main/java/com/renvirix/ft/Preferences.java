/*
 * Keeps the chat account and its token as strings in the private "wyyx" preferences file. Every
 * read and write opens that file through prefs(), so App.onCreate must have set App.mContext
 * before the first call.
 */
package com.renvirix.ft;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat account and its token, kept in the "wyyx" preferences that logging out clears.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        save(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        // Null when no account has been saved.
        return prefs().getString(KEY_USER_ACCOUNT, null);
    }

    public static void saveUserToken(String token) {
        save(KEY_USER_TOKEN, token);
    }

    private static void save(String key, String value) {
        // commit() writes on the calling thread, and its success flag is dropped; by
        // SharedPreferences, saving null removes the key.
        prefs().edit().putString(key, value).commit();
    }

    private static SharedPreferences prefs() {
        return App.mContext.getSharedPreferences("wyyx", Context.MODE_PRIVATE);
    }
}
