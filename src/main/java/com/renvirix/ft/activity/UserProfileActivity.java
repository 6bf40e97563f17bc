/*
 * Shows a NIM user's profile for the account passed in, and offers to add that user as a friend or
 * open a one-to-one chat. Whether the two buttons are shown is decided once in initView. That
 * choice depends on whether the account is the signed-in one and whether it is already a friend. A
 * successful add hides the add button. Both actions use the account read from the intent extra.
 */
package com.renvirix.ft.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;

/**
 * 用户资料：头像、昵称、账号；可加为好友、发消息
 */
public class UserProfileActivity extends Base_newActivity {
    private static final String EXTRA_ACCOUNT = "account";
    private String account;
    private ImageView back;
    private HeadImageView head_image;
    private TextView user_name, user_account;
    private Button add_friend, send_msg;

    /**
     * Puts the account under EXTRA_ACCOUNT, the key that initData reads back.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void initView() {
        back = findView(R.id.back);
        head_image = findView(R.id.head_image);
        user_name = findView(R.id.user_name);
        user_account = findView(R.id.user_account);
        add_friend = findView(R.id.add_friend);
        send_msg = findView(R.id.send_msg);
        head_image.loadBuddyAvatar(account);
        user_name.setText(UserInfoHelper.getUserDisplayName(account));
        user_account.setText("账号：" + account);
        // account must be non-null here, since equals is called on it.
        boolean self = account.equals(NimUIKit.getAccount());
        // 自己的资料不能加好友、发消息；已是好友的不再显示加好友
        add_friend.setVisibility(self || NIMClient.getService(FriendService.class).isMyFriend(account) ? View.GONE : View.VISIBLE);
        send_msg.setVisibility(self ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initData() {
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        add_friend.setOnClickListener(this);
        send_msg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.add_friend:
                // The request is asynchronous, and the outcome arrives in onResult. Only
                // RES_SUCCESS hides the button, so after a failure the user can tap it again.
                NIMClient.getService(FriendService.class).addFriend(account).setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        if (code == ResponseCode.RES_SUCCESS) {
                            toast("添加好友成功");
                            add_friend.setVisibility(View.GONE);
                        } else {
                            // The raw response code is shown so different failures can be told
                            // apart.
                            toast("添加好友失败：" + code);
                        }
                    }
                });
                break;
            case R.id.send_msg:
                // The chat is opened with the same account shown on this page.
                SessionHelper.startP2PSession(this, account);
                break;
        }
    }
}
