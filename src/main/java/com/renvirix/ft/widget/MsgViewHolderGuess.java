/*
 * Renders a transfer message in the chat list and opens its record details when tapped.
 * bindContentView takes the GuessAttachment from the message and fills in the amount and caption.
 * onItemClick then uses the attachment kept from that bind to pass aloneid to
 * RecordDetailActivity.
 */
package com.renvirix.ft.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.activity.RecordDetailActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 转账消息ViewHolder
 */
public class MsgViewHolderGuess extends MsgViewHolderBase {
    private TextView tvMoney;
    private TextView tvTrans;
    /**
     * Set by bindContentView and read by onItemClick; it keeps its earlier value, or null, when a
     * bound message has no attachment.
     */
    private GuessAttachment guessAttachment;


    public MsgViewHolderGuess(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        tvMoney = (TextView) view.findViewById(R.id.tvMoney);
        tvTrans = (TextView) view.findViewById(R.id.tvTrans);
    }

    @Override
    protected void onItemClick() {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra("aloneid", guessAttachment.getAloneid());
        context.startActivity(intent);
    }

    @Override
    public void bindContentView() {
        if (message.getAttachment() == null) {
            return;
        }
        // The cast expects a GuessAttachment, which the parser creates for type 20.
        guessAttachment = (GuessAttachment) message.getAttachment();
        // Non-empty notes replace the default caption; otherwise a received transfer reads
        // "<sender nick>转账给你" and a sent one reads "转账给<recipient nickname>".
        if (TextUtils.isEmpty(guessAttachment.getNotes())) {
            if (isReceivedMessage()) {
                tvTrans.setText(message.getFromNick() + "转账给你");
            } else {
                tvTrans.setText("转账给" + guessAttachment.getNickname());
            }
        } else {
            tvTrans.setText(guessAttachment.getNotes());
        }
        tvMoney.setText(guessAttachment.getMoney());

    }


    @Override
    public int getContentResId() {
        return R.layout.rock_paper_scissors;
    }

}
