/*
 * Stand-in for UserInfoFieldEnum of the NetEase IM SDK, which no registry serves: the profile fields the app sets.
 */
package com.netease.nimlib.sdk.uinfo.constant;

/**
 * Only four fields here; the SDK's enum has more, such as SIGNATURE and EMAIL.
 */
public enum UserInfoFieldEnum {
    Name, AVATAR, GENDER, MOBILE
}
