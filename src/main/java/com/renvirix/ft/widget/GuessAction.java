/*
 * A chat action, shown with the transfer icon and label, that starts a transfer and sends the
 * confirmed result as a transfer message. onClick opens TransferActivity for a result, and
 * onActivityResult reads the confirmed transfer, fills a GuessAttachment and sends it in the
 * current session. mShowDialog shows a two-button prompt whose buttons either reopen the transfer
 * screen or open User_pay_passwordActivity.
 */
package com.renvirix.ft.widget;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.activity.TransferActivity;
import com.renvirix.ft.activity.User_pay_passwordActivity;
import com.renvirix.ft.bean.TransferConfirmBean;
import com.renvirix.ft.utils.SPUtils;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

//转账
public class GuessAction extends BaseAction {
    private View dialog_yhk_ts;

    public GuessAction() {
        super(R.mipmap.icon_transfers_chat, R.string.transfer);
    }

    @Override
    public void onClick() {
        // The extras give TransferActivity the session account as ft_account and from=1, and the
        // screen is started for a result.
        Intent intent = new Intent();
        intent.setClass(getActivity(), TransferActivity.class);
        intent.putExtra("ft_account", getAccount());
        intent.putExtra("from", 1);
        int requestCode = makeRequestCode(9);
        getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result that carries data is handled; the transferConfirmBean extra must then be
        // present, since its fields are read without a null check.
        if (requestCode == 9 && data != null) {
            //转账消息的构建
            TransferConfirmBean.DataBean transferConfirmBean = (TransferConfirmBean.DataBean) data.getSerializableExtra("transferConfirmBean");

            GuessAttachment attachment = new GuessAttachment();
            attachment.setMoney(transferConfirmBean.getMoney());
            attachment.setAloneid(transferConfirmBean.getAloneid());
            // The sender name comes from the "nickname" entry in the "user" store read through
            // SPUtils; the amount, aloneid, recipient nickname and notes come from the transfer
            // result.
            SPUtils spUtils = SPUtils.newInstance(getActivity(), "user");
            attachment.setSendername(spUtils.getString("nickname"));
            attachment.setNickname(transferConfirmBean.getNickname());
            attachment.setNotes(transferConfirmBean.getNotes());
            IMMessage message;
            // Chat-room sessions use the chat-room builder; every other session type gets a custom
            // message whose text is "转账" and which carries the same attachment.
            if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
                message = ChatRoomMessageBuilder.createChatRoomCustomMessage(getAccount(), attachment);
            } else {
                message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), "转账", attachment);
            }
            sendMessage(message);
        }
    }

    /**
     * Shows v in a dialog that is 80% of the screen width and wires its conent_tv, is_no and is_ok
     * views; v must contain those ids, and getActivity() must be non-null.
     */
    public void mShowDialog(View v) {
        final AlertDialog mAlerdialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        ViewGroup parent = (ViewGroup) v.getParent();/*需要先从父控件移除,否则崩溃*/
        if (parent!=null){
            // removeAllViews detaches every child of the old parent, not only v.
            parent.removeAllViews();
        }
        mAlerdialog.show();
        Window window = mAlerdialog.getWindow();
        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The integer division runs first, so a 1080-pixel-wide screen gives 108 * 8 = 864, and a
        // 1085-pixel one gives the same 864.
        p.width = d.getWidth() / 10 * 8;    //宽度为屏幕的十分之八
        p.gravity=Gravity.CENTER;
        window.setAttributes(p);     //设置生效
        window.setBackgroundDrawableResource(R.drawable.tab_bg_10_bai);
        TextView conent_tv = (TextView) v.findViewById(R.id.conent_tv);
        TextView is_no = (TextView) v.findViewById(R.id.is_no);
        TextView is_ok = (TextView) v.findViewById(R.id.is_ok);
        is_ok.setText("立即设置");
        // The negative button reopens the transfer screen exactly as onClick does, then closes the
        // dialog.
        is_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), TransferActivity.class);
                intent.putExtra("ft_account", getAccount());
                intent.putExtra("from", 1);
                int requestCode = makeRequestCode(9);
                getActivity().startActivityForResult(intent, requestCode);
                mAlerdialog.dismiss();
            }
        });
        // The positive button, relabeled above, opens User_pay_passwordActivity without expecting
        // a result, then closes the dialog.
        is_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), User_pay_passwordActivity.class);
                getActivity().startActivity(intent);
                mAlerdialog.dismiss();
            }
        });
        conent_tv.setText("您还未设置支付密码,是否立即设置？");
    }
}
