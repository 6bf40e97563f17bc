/*
 * Stand-in for SessionTypeEnum of the NetEase IM SDK, which no registry serves: whom a session is with.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, ChatRoom
}
