package com.renvirix;

/**
 * The chat account logged in now, empty when nobody is.
 */
public class DemoCache {
    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
