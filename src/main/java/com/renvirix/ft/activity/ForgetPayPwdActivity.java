/*
 * Verifies the user by SMS before letting them set a new pay password. getCode sends a code to
 * UserFragment.mobile and starts a countdown on the button. next sends the typed code for
 * checking, and a code-1 reply opens User_pay_passwordActivity for a result. A RESULT_OK from that
 * screen is passed back, and this screen finishes too.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.fragment.UserFragment;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.CountDownTimerUtils;

/**
 * Forgotten pay password: a code sent to the bound phone is checked with the server, then the
 * screen that sets a new pay password opens. When that one succeeds this returns RESULT_OK, so the
 * change-password screen closes as well.
 */
public class ForgetPayPwdActivity extends Base_newActivity implements HttpCallback {
    private EditText code;
    private TextView getCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_forget_pay_pwd;
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.phone_tv)).setText("验证码将发送至：" + UserFragment.mobile);
        code = findView(R.id.code);
        getCode = findView(R.id.getCode);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findView(R.id.back).setOnClickListener(this);
        getCode.setOnClickListener(this);
        findView(R.id.next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.getCode:
                // Checks the stored number before anything starts, so without a valid bound phone
                // neither the countdown nor the request runs.
                if (!isChinaPhoneLegal(UserFragment.mobile)) {
                    toast("您还没有绑定手机，请先绑定手机号");
                    return;
                }
                // 60000 ms in 1000 ms steps: the button counts down for one minute. The countdown
                // starts before the request and runs whatever its outcome.
                new CountDownTimerUtils(getCode, this, 60000, 1000).start();
                UserModel.UserBindPhoneCode(UserFragment.mobile, "9", this);
                break;
            case R.id.next:
                // Only emptiness is checked locally; the server decides whether the code is right.
                if (isNull(code.getText().toString())) {
                    toast("验证码不能为空");
                    return;
                }
                UserModel.verificationSmsCode(UserFragment.mobile, code.getText().toString(), this);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // The two replies are told apart by msg.what; the send reply only shows its message.
        if (msg.what == UserModel.mUser_Bind_phone_code) {
            toast(((AddCateBean) msg.obj).getMsg());
        }
        if (msg.what == UserModel.verificationSmsCode) {
            AddCateBean bean = (AddCateBean) msg.obj;
            if (bean.getCode() == 1) {
                // Request code 0 is the one onActivityResult matches.
                startActivityForResult(new Intent(this, User_pay_passwordActivity.class), 0);
            } else {
                toast(bean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Errors show msg.obj as text; a null object shows as "null".
        toast(msg.obj + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, leaves this screen open so another code
        // can be tried.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
