/*
 * Binds a phone number to an account with an SMS code, taking one of two request paths chosen by
 * the loginType extra. A loginType ending in "2" uses the LoginModel calls for third-party login,
 * with the openid and profile values held statically on LoginActivity. A success there stores the
 * returned token and opens MainActivity. Any other value uses UserModel's bind calls with type
 * "9", and a success closes the screen.
 */
package com.renvirix.ft.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.LoginBean;
import com.renvirix.ft.model.LoginModel;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.CountDownTimerUtils;
import com.netease.nim.uikit.common.util.string.MD5;

public class BindPhoneActivity extends Base_newActivity implements HttpCallback {
    private EditText bind_phone,code;
    private TextView getCode, suer_tv;
    /**
     * loginType starts as "0", the ordinary binding path, and initData restores that value when
     * the extra is missing or empty.
     */
    private String mPhone, mCode,loginType = "0";
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        bind_phone = (EditText) findView(R.id.bind_phone);
        code = (EditText) findView(R.id.code);
        getCode = (TextView) findView(R.id.getCode);
        suer_tv = (TextView) findView(R.id.suer_tv);
        back = findView(R.id.back);
    }

    @Override
    public void initListener() {
        getCode.setOnClickListener(this);
        suer_tv.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is absent, and isNull is relied on to catch
        // that before the later endsWith calls.
        loginType = getIntent().getStringExtra("loginType");
        if(isNull(loginType)){
            loginType = "0";
        }
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getCode:
                mPhone = bind_phone.getText().toString();
                if (!isChinaPhoneLegal(mPhone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // The 60-second countdown on getCode, ticking every 1000 ms, starts as soon as the
                // number passes the format check, before the SMS request is sent and whatever its
                // reply.
                new CountDownTimerUtils(getCode, this, 60000, 1000).start();
                if (loginType.endsWith("2")) {
                    // The fourth argument is an MD5 digest of the phone number joined with a fixed
                    // string. The receiving side must compute it the same way.
                    LoginModel.getSmsCode(mPhone, "1", "1", MD5.MD5Encode(mPhone + "SMS_SIGN_SALT_PLACEHOLDER", ""), this);
                } else {
                    UserModel.UserBindPhoneCode(mPhone,"9", this);
                }

                break;
            case R.id.suer_tv:
                mPhone = bind_phone.getText().toString();
                mCode = code.getText().toString();
                // The number is read and checked again at submit time because the field may have
                // changed since the code was requested.
                if (!isChinaPhoneLegal(mPhone)) {
                    toast("请输入正确的手机号");
                } else if (isNull(mCode)) {
                    toast("验证码不能为空");
                } else {
                    if (loginType.endsWith("2")) {
                        // The third-party identity comes from static fields on LoginActivity, so
                        // the login flow must have filled them before this screen opens.
                        LoginModel.ThirdMobile(mPhone, mCode, loginType, LoginActivity.openid, LoginActivity.sex, LoginActivity.headimgurl, LoginActivity.nickname, this);
                    } else {
                        UserModel.UserBindPhone(mPhone, "9", mCode, this);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == LoginModel.ThirdMobile) {
            LoginBean mBean = (LoginBean) msg.obj;
            if (mBean.getCode() == 1) {
                // The token goes into the private "user" preferences with commit, which writes it
                // synchronously before MainActivity starts.
                SharedPreferences share = getSharedPreferences("user", MODE_PRIVATE);
                SharedPreferences.Editor editor = share.edit();
                editor.putString("token", mBean.getData().getToken());
                editor.commit();
                AtoB(MainActivity.class);
                finish();
            } else {
                toast(mBean.getMsg());
            }
        }
        // Reply to the code request: the server message is shown whatever the code.
        if (msg.what == UserModel.mUser_Bind_phone_code) {
            AddCateBean mBean = (AddCateBean) msg.obj;
            if (mBean.getCode() == 1) {
                toast(mBean.getMsg());
            } else {
                toast(mBean.getMsg());
            }
        }
        // Binding success shows the message and closes the screen; on failure the screen stays
        // open so the user can try again.
        if (msg.what == UserModel.mUser_Bind_phone) {
            AddCateBean mBean = (AddCateBean) msg.obj;
            if (mBean.getCode() == 1) {
                toast(mBean.getMsg());
                finish();
            } else {
                toast(mBean.getMsg());
            }
        }
    }

    /**
     * Network errors are ignored here, so a failed request gives the user no message.
     */
    @Override
    public void onHttpError(Message msg) {

    }
}
