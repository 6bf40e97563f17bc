/*
 * Stand-in for MsgAttachment of the NetEase IM SDK, which no registry serves: a message's extra content, written as JSON.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
