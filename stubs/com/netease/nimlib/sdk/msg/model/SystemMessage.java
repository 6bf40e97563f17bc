/*
 * Stand-in for SystemMessage of the NetEase IM SDK, which no registry serves: a notice to the logged-in account (a friend
 * request, a team invitation or application), from an account, with its text and whether it has
 * been answered.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;

public class SystemMessage {
    private final String fromAccount;
    private final String content;
    private final SystemMessageStatus status;

    public SystemMessage(String fromAccount, String content, SystemMessageStatus status) {
        this.fromAccount = fromAccount;
        this.content = content;
        this.status = status;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public SystemMessageStatus getStatus() {
        return status;
    }
}
