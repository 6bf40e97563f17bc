/*
 * Stand-in for MsgService of the NetEase IM SDK, which no registry serves: sends a message through the in-memory IM server
 * (ImServer), which puts it into the receiver's session and recent contacts.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgService {

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return new ImServer.Reply<>(ImServer.send(message), null);
    }
}
