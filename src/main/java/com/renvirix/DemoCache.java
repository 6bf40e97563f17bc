package com.renvirix;

import com.renvirix.ft.Preferences;

/**
 * The chat account logged in now, null when nobody is: the one that logging in keeps in the
 * preferences, which logging out clears.
 */
public class DemoCache {

    /**
     * Null when no account has been saved.
     */
    public static String getAccount() {
        return Preferences.getUserAccount();
    }

    /**
     * Passing null removes the saved account, since SharedPreferences treats a null value as a
     * removal.
     */
    public static void setAccount(String account) {
        Preferences.saveUserAccount(account);
    }
}
