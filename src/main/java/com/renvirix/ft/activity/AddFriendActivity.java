/*
 * Looks up another user, either by account name or by phone number, and opens their profile. A tap
 * on sx_img checks the input, then either queries the text as an account through NimUIKit's user
 * info provider, or first asks UserModel.MobileFTAccount to turn it into an account. That result
 * arrives in onHttpSuccess, which hands the account to the same query. query shows a progress
 * dialog, and its callback dismisses it before opening the profile, showing a not-found dialog or
 * showing a toast.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.DemoCache;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.user.MobileFTAccountBean;
import com.renvirix.ft.model.UserModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class AddFriendActivity extends Base_newActivity implements HttpCallback {

    private ClearableEditTextWithIcon searchEdit;
    private ImageView sx_img,back;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        searchEdit = (ClearableEditTextWithIcon) findView(R.id.search_friend_edit);
        searchEdit.setDeleteImage(R.drawable.nim_grey_delete_icon);
        sx_img = (ImageView) findView(R.id.sx_img);
        back = (ImageView) findView(R.id.back);
    }


    @Override
    public void initListener() {
        sx_img.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.sx_img:
                // The empty check comes first, so the later comparisons and lookups never see
                // blank input.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    ToastHelper.showToast(this, R.string.not_allow_empty);
                    return;
                }
                // This compares the raw text, before any lowercasing, with the cached own account.
                if (searchEdit.getText().toString().equals(DemoCache.getAccount())) {
                    ToastHelper.showToast(this, "不能添加自己为好友");
                    return;
                }
                // Text that isChinaPhoneLegal rejects is treated as an account name and
                // lowercased. Text it accepts goes to the server to be mapped to an account first.
                if (!isChinaPhoneLegal(searchEdit.getText().toString())) {
                    query(searchEdit.getText().toString().toLowerCase());
                } else {
                    // Passing this as the HttpCallback makes the reply come back through
                    // onHttpSuccess.
                    UserModel.MobileFTAccount(searchEdit.getText().toString(), this);
                }
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    private void query(final String account) {
        // The dialog stays up until onResult, which dismisses it first on every outcome.
        DialogMaker.showProgressDialog(this, null, false);
        NimUIKit.getUserInfoProvider().getUserInfoAsync(account, new SimpleCallback<NimUserInfo>() {

            @Override
            public void onResult(boolean success, NimUserInfo user, int code) {
                DialogMaker.dismissProgressDialog();
                if (success) {
                    // A successful call with a null user means the account does not exist, so a
                    // dialog is shown instead of the profile.
                    if (user == null) {
                        EasyAlertDialogHelper.showOneButtonDiolag(AddFriendActivity.this, R.string.user_not_exsit,
                                R.string.user_tips, R.string.ok, false, null);
                    } else {
                        UserProfileActivity.start(AddFriendActivity.this, account);
                    }
                } else {
                    // Code 408 gets the network-unavailable message, RES_EXCEPTION gets a fixed
                    // text, and any other code is shown as a number.
                    if (code == 408) {
                        ToastHelper.showToast(AddFriendActivity.this,
                                R.string.network_is_not_available);
                    } else if (code == ResponseCode.RES_EXCEPTION) {
                        ToastHelper.showToast(AddFriendActivity.this,
                                "on exception");
                    } else {
                        ToastHelper.showToast(AddFriendActivity.this,
                                "on failed:" + code);
                    }
                }
            }

        });
    }

    @Override
    public void onHttpSuccess(Message message) {
        // Replies for other request types are ignored.
        if (message.what == UserModel.MobileFTAccount) {
            MobileFTAccountBean bean = (MobileFTAccountBean) message.obj;
            // Code 1 means the phone number resolved. The account it returns is lowercased and
            // goes through the same lookup as typed accounts.
            if (bean.getCode() == 1) {
                query(bean.getData().getFt_account().toLowerCase());
            } else {
                toast(bean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message message) {

    }
}
