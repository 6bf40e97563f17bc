/*
 * Base class for custom message attachments: it carries the numeric subtype and leaves reading and
 * writing of fields to subclasses. toJson wraps the subclass's packData output in the type
 * envelope, and fromJson calls parseData only for non-null data.
 */
package com.renvirix.ft.widget;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件，即消息的扩展内容
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;    // 消息子类型

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
