/*
 * Stand-in for ChatRoomMessageBuilder of the NetEase IM SDK, which no registry serves: makes a message for a chat room.
 */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ChatRoomMessageBuilder {

    public static IMMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return new IMMessage(roomId, SessionTypeEnum.ChatRoom, "", attachment);
    }
}
