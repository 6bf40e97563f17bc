/*
 * Sets up the chat kit's transfer messages once and opens one-to-one chats. startP2PSession runs
 * init first, so the parser, the view holder and the transfer action are registered before any
 * chat it opens is shown.
 */
package com.renvirix.ft.session;

import android.content.Context;

import com.renvirix.ft.widget.CustomAttachParser;
import com.renvirix.ft.widget.GuessAction;
import com.renvirix.ft.widget.GuessAttachment;
import com.renvirix.ft.widget.MsgViewHolderGuess;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.ArrayList;

/**
 * 聊天：注册转账消息的解析和显示，单聊加上转账按钮，并打开单聊
 */
public class SessionHelper {
    private static boolean inited;

    /**
     * 只做一次：转账附件（GuessAttachment）由 CustomAttachParser 解析、由 MsgViewHolderGuess 显示，
     * 每个单聊都有转账（GuessAction）
     */
    public static void init() {
        // The flag is static, so later calls return here and the registrations happen only once
        // per process.
        if (inited) {
            return;
        }
        inited = true;
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(GuessAttachment.class, MsgViewHolderGuess.class);
        SessionCustomization p2p = new SessionCustomization();
        p2p.actions = new ArrayList<>();
        p2p.actions.add(new GuessAction());
        NimUIKit.setCommonP2PSessionCustomization(p2p);
    }

    /**
     * 与经纪人、商家或用户单聊，account 为对方的房田账号
     */
    public static void startP2PSession(Context context, String account) {
        init();
        NimUIKit.startP2PSession(context, account);
    }
}
