/*
 * Part of the stand-in for the NetEase IM UIKit, which no registry serves: the chat screen with one account or a team, plain.
 * It lists the session's messages on the in-memory IM server (ImServer), oldest first, each by
 * the view holder registered for its attachment (NimUIKit.registerMsgItemViewHolder) or as text,
 * offers the actions of the one-to-one chats' customization as buttons, and sends what is typed.
 * Views made in code.
 */
package com.netease.nim.uikit.business.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class SessionActivity extends Activity implements Runnable {
    private static final String EXTRA_ACCOUNT = "account";
    private static final String EXTRA_TYPE = "type";
    private final List<IMMessage> messages = new ArrayList<>();
    private String account;
    private SessionTypeEnum sessionType;
    private List<BaseAction> actions = new ArrayList<>();
    private BaseAdapter adapter;
    private EditText input;

    /** Opens the chat with an account (P2P) or a team (Team, account is the team's id). */
    public static void start(Context context, String account, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, SessionActivity.class).putExtra(EXTRA_ACCOUNT, account)
                .putExtra(EXTRA_TYPE, sessionType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_TYPE);
        Team team = ImServer.team(account);
        setTitle(sessionType == SessionTypeEnum.Team && team != null ? team.getName()
                : UserInfoHelper.getUserDisplayName(account));
        ListView list = new ListView(this);
        adapter = new Messages();
        list.setAdapter(adapter);
        LinearLayout actionBar = new LinearLayout(this);
        SessionCustomization customization = NimUIKit.getCommonP2PSessionCustomization();
        // Only the common P2P customization is read, so a team chat here shows no action buttons,
        // unlike the UIKit, whose team chats take their actions from the common team
        // customization.
        if (sessionType == SessionTypeEnum.P2P && customization != null && customization.actions != null) {
            actions = customization.actions;
        }
        for (final BaseAction action : actions) {
            action.setContainer(new Container(this, account, sessionType));
            Button button = new Button(this);
            button.setText(action.getTitleId());
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            actionBar.addView(button);
        }
        input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(actionBar);
        root.addView(bar);
        setContentView(root);
        ImServer.listen(this);
        run();
    }

    /** Reads the session's messages again. */
    @Override
    public void run() {
        messages.clear();
        messages.addAll(ImServer.session(account, sessionType));
        adapter.notifyDataSetChanged();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, sessionType, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code != ResponseCode.RES_SUCCESS) {
                    ToastHelper.showToast(SessionActivity.this, "发送失败：" + code);
                }
            }
        });
        input.setText("");
    }

    /** The actions hear the results of the screens they started. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (BaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        ImServer.unlisten(this);
        super.onDestroy();
    }

    /** One row a message: by its registered view holder (type 1), else as "name: text" (type 0). */
    private class Messages extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public IMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return NimUIKit.getMsgItemViewHolder(getItem(position).getAttachment()) == null ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            IMMessage message = getItem(position);
            Class<? extends MsgViewHolderBase> type = NimUIKit.getMsgItemViewHolder(message.getAttachment());
            if (type != null) {
                try {
                    // Unlike the UIKit, where a message view holder belongs to the message list's
                    // adapter, each holder here is built anew for every row with a null adapter,
                    // so a holder that reaches for its adapter gets null.
                    MsgViewHolderBase holder = type.getConstructor(BaseMultiItemFetchLoadAdapter.class)
                            .newInstance((BaseMultiItemFetchLoadAdapter) null);
                    return holder.bind(parent, message);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("can't make " + type.getName(), e);
                }
            }
            TextView text = convertView == null ? new TextView(SessionActivity.this) : (TextView) convertView;
            text.setPadding(16, 16, 16, 16);
            text.setText(UserInfoHelper.getUserDisplayName(message.getFromAccount()) + ": " + message.getContent());
            return text;
        }
    }
}
