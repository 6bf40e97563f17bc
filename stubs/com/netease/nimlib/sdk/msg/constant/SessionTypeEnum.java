/*
 * Stand-in for SessionTypeEnum of the NetEase IM SDK, which no registry serves: whom a session is with: one account, a team or a chat room.
 */
package com.netease.nimlib.sdk.msg.constant;

/**
 * Only three session types here; the SDK's enum has more, such as System.
 */
public enum SessionTypeEnum {
    P2P, Team, ChatRoom
}
