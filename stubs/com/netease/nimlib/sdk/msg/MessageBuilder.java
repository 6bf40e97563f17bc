/*
 * Stand-in for MessageBuilder of the NetEase IM SDK, which no registry serves: makes the messages the logged-in account sends.
 */
package com.netease.nimlib.sdk.msg;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(sessionId, sessionType, text, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        return new IMMessage(sessionId, sessionType, content, attachment);
    }

    /** A video message: its attachment tells the file, length (ms), size and name. */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration,
                                               int width, int height, String displayName) {
        final Map<String, Object> video = new LinkedHashMap<>();
        video.put("path", file.getPath());
        video.put("duration", duration);
        video.put("width", width);
        video.put("height", height);
        video.put("name", displayName);
        MsgAttachment attachment = new MsgAttachment() {
            @Override
            public String toJson(boolean send) {
                return new Gson().toJson(video);
            }
        };
        return new IMMessage(sessionId, sessionType, file.getName(), attachment);
    }
}
