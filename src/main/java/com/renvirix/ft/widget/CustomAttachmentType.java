/*
 * Numeric subtypes written to the envelope's type field; the parser builds an attachment only for
 * Transfer.
 */
package com.renvirix.ft.widget;

/**
 * 自定义消息子类型
 */
public interface CustomAttachmentType {
    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    int RTS = 4;
    int RedPacket = 5;
    int OpenedRedPacket = 6;
    int MultiRetweet = 15;
    //转账
    int Transfer = 20;
}
