/*
 * Stand-in for UserInfo of the NetEase IM SDK, which no registry serves: a user as lists show it.
 */
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();
}
