/*
 * Stand-in for MsgAttachmentParser of the NetEase IM SDK, which no registry serves: reads a custom attachment back from its JSON.
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String json);
}
