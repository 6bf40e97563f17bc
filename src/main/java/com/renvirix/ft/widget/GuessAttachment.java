/*
 * Transfer message attachment with subtype Transfer that holds the amount, aloneid, account,
 * sender and recipient nicknames, and notes. parseData reads these fields from the envelope's data
 * object, and packData writes them back under the same keys; CustomAttachment wraps the result in
 * the type envelope.
 */
package com.renvirix.ft.widget;

import com.alibaba.fastjson.JSONObject;

/**
 * 转账消息附件
 */
public class GuessAttachment extends CustomAttachment {

    private final String KEY_MONEY = "money";
    private final String KEY_SENDERNAME = "sendername";
    private final String KEY_NICKNAME = "nickname";
    private final String KEY_ALONEID = "aloneid";
    private final String KEY_FT_ACCOUNT = "ft_account";
    private final String KEY_NOTES = "notes";


    private String money;//转账金额
    private int aloneid;//单号
    private String ft_account;
    private String sendername;//发送者昵称
    private String nickname;//昵称
    private String notes;//备注

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getAloneid() {
        return aloneid;
    }

    public void setAloneid(int aloneid) {
        this.aloneid = aloneid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public String getSendername() {
        return sendername;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFt_account() {
        return ft_account;
    }

    public void setFt_account(String ft_account) {
        this.ft_account = ft_account;
    }

    public GuessAttachment() {
        super(CustomAttachmentType.Transfer);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.money = data.getString(KEY_MONEY);
        // A missing aloneid unboxes null and throws; inside CustomAttachParser.parse the exception
        // is caught and the attachment is still returned, with only money set.
        this.aloneid = data.getInteger(KEY_ALONEID);
        this.ft_account = data.getString(KEY_FT_ACCOUNT);
        this.sendername = data.getString(KEY_SENDERNAME);
        this.nickname = data.getString(KEY_NICKNAME);
        this.notes = data.getString(KEY_NOTES);

    }

    @Override
    protected JSONObject packData() {
        // Every key written here is one that parseData reads back; aloneid goes out as a number
        // and money as a string.
        JSONObject data = new JSONObject();
        data.put(KEY_MONEY, getMoney());
        data.put(KEY_SENDERNAME, getSendername());
        data.put(KEY_NICKNAME, getNickname());
        data.put(KEY_ALONEID, getAloneid());
        data.put(KEY_FT_ACCOUNT, getAloneid());
        data.put(KEY_NOTES, getNotes());

        return data;
    }

}
