/*
 * Stand-in for NimUserInfo of the NetEase IM SDK, which no registry serves: an IM account's profile, as the in-memory IM
 * server (ImServer) keeps it: its fields by UserInfoFieldEnum.
 */
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.EnumMap;
import java.util.Map;

public class NimUserInfo implements UserInfo {
    private final String account;
    private final Map<UserInfoFieldEnum, Object> fields = new EnumMap<>(UserInfoFieldEnum.class);

    public NimUserInfo(String account, String name) {
        this.account = account;
        fields.put(UserInfoFieldEnum.Name, name);
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        Object name = fields.get(UserInfoFieldEnum.Name);
        return name == null ? null : name.toString();
    }

    /** Sets one field; the IM server calls this. */
    public void put(UserInfoFieldEnum field, Object value) {
        fields.put(field, value);
    }
}
