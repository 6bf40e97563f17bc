/*
 * Binds one system message to a list row: inflate finds the row's views once and wires the two
 * buttons, refresh fills them for each message, and the buttons pass whichever message was bound
 * last to the listener.
 */
package com.renvirix.ft.utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

/**
 * 系统消息列表项：来自谁、内容；未处理时可同意或拒绝，处理后显示结果
 */
public class SystemMessageViewHolder extends TViewHolder {

    /** 同意、拒绝由列表所在的页面处理 */
    public interface SystemMessageListener {
        void onAgree(SystemMessage message);

        void onReject(SystemMessage message);
    }

    /**
     * Replaced by each refresh, so a click on a reused row acts on the message now shown rather
     * than the one bound when the click listeners were set.
     */
    private SystemMessage message;
    private SystemMessageListener listener;
    private HeadImageView head_image;
    private TextView from_account, content, operator_result;
    private Button agree, reject;

    public void setListener(SystemMessageListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getResId() {
        return R.layout.system_message_item;
    }

    @Override
    protected void inflate() {
        head_image = (HeadImageView) findView(R.id.head_image);
        from_account = (TextView) findView(R.id.from_account);
        content = (TextView) findView(R.id.content);
        operator_result = (TextView) findView(R.id.operator_result);
        agree = (Button) findView(R.id.agree);
        reject = (Button) findView(R.id.reject);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the buttons do nothing.
                if (listener != null) {
                    listener.onAgree(message);
                }
            }
        });
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReject(message);
                }
            }
        });
    }

    @Override
    protected void refresh(Object item) {
        message = (SystemMessage) item;
        head_image.loadBuddyAvatar(message.getFromAccount());
        from_account.setText(UserInfoHelper.getUserDisplayName(message.getFromAccount()));
        content.setText(message.getContent());
        // Only a message still in its initial status shows both buttons; any other status hides
        // them and shows the result text instead.
        boolean waiting = message.getStatus() == SystemMessageStatus.init;
        agree.setVisibility(waiting ? View.VISIBLE : View.GONE);
        reject.setVisibility(waiting ? View.VISIBLE : View.GONE);
        operator_result.setVisibility(waiting ? View.GONE : View.VISIBLE);
        // Passed shows the agreed text; every other status, shown only when not waiting, gets the
        // rejected text.
        operator_result.setText(message.getStatus() == SystemMessageStatus.passed ? "已同意" : "已拒绝");
    }
}
