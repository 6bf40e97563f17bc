/*
 * Lets a user reset their password by phone. The phone is checked with isChinaPhoneLegal before
 * LoginModel.getSmsCode is sent, signed with an MD5 of the phone plus a fixed suffix, and the
 * getCode view then starts a 60-second countdown. The next button checks the code and the two
 * password fields locally before calling LoginModel.resetpwd. onHttpSuccess tells the two replies
 * apart by msg.what, always shows the server message, and closes the screen only when the reset
 * returns code 1. error_layout is an inline banner for a bad phone or empty code and is hidden
 * again on edits.
 */
package com.renvirix.ft.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.CodeBean;
import com.renvirix.ft.model.LoginModel;
import com.renvirix.ft.utils.CountDownTimerUtils;
import com.netease.nim.uikit.common.util.string.MD5;

public class ForgetActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private TextView getCode,regist_ts;
    private EditText regist_phone,password,rset_password,code;
    private TextView next;


    /**
     * Read from the fields only at click time, so they hold the values of the last getCode or next
     * tap.
     */
    private  String mRegist_phone,mCode;
    private LinearLayout error_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setbgwite();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView() {
        getCode = (TextView) findView(R.id.getCode);
        regist_phone = (EditText) findView(R.id.regist_phone);
        error_layout = (LinearLayout) findView(R.id.error_layout);
        next = (TextView) findView(R.id.next);
        regist_ts = (TextView) findView(R.id.regist_ts);
        back = (ImageView) findView(R.id.back);
        password = (EditText) findView(R.id.password);
        rset_password = (EditText) findView(R.id.rset_password);
        code = (EditText) findView(R.id.code);


    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        getCode.setOnClickListener(this);
        next.setOnClickListener(this);
        // next stays unclickable until the phone text is longer than 10 characters. For example,
        // an 11-digit number enables it and deleting one digit disables it again; no format check
        // happens here.
        next.setClickable(false);
        back.setOnClickListener(this);


        regist_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (regist_phone.getText().toString().length() > 10){
                    setTextColor(next, Color.parseColor("#FFFFFF"));
                    setViewBg(next,R.drawable.btn_bg_login);
                    next.setClickable(true);
                }else{
                    setTextColor(next, Color.parseColor("#999999"));
                    setViewBg(next,R.drawable.btn_bg_login_false);
                    next.setClickable(false);
                }

                // Any edit of the phone hides a visible error banner.
                if (error_layout.getVisibility() == View.VISIBLE){
                    error_layout.setVisibility(View.GONE);
                }
            }
        });
        // Watches getCode's own text, so any change to that view's label hides the error banner.
        getCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (error_layout.getVisibility() == View.VISIBLE){
                    error_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {

            case R.id.next:
                mCode = code.getText().toString();
                mRegist_phone = regist_phone.getText().toString();
                // An empty code shows the banner and sends nothing; the password checks run only
                // once a code is present.
                if (isNull(mCode)){
                    regist_ts.setText("您请输入的验证码有误");
                    error_layout.setVisibility(View.VISIBLE );
                }else{
                    if(isNull(password.getText().toString())){
                        toast("新密码不能为空");
                        return;
                    }
                    if(isNull(rset_password.getText().toString())){
                        toast("重复密码不能为空");
                        return;
                    }
                    // Both password fields must match exactly, and both are still sent to
                    // resetpwd.
                    if(!rset_password.getText().toString().equals(password.getText().toString())){
                        toast("两次密码输入不一致");
                        return;
                    }
                    LoginModel.resetpwd(mRegist_phone,mCode,password.getText().toString(),rset_password.getText().toString(),this);

                }
                break;

            case R.id.back:
              finish();
                break;

            case R.id.getCode:
                mRegist_phone = regist_phone.getText().toString();
                if (isChinaPhoneLegal(mRegist_phone)){
                    // The request signature is the MD5 of the phone followed by a fixed suffix,
                    // sent with the "2" and "1" type arguments.
                    String md5 = MD5.MD5Encode(mRegist_phone + "YOUR_SMS_SIGN_SALT","");
                    LoginModel.getSmsCode(mRegist_phone,"2","1",md5,this);
                    // 60000 ms in total with a 1000 ms tick, driven on the getCode view; it starts
                    // right after the request is sent, without waiting for the reply.
                    CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(getCode, this, 60000, 1000);
                    countDownTimerUtils.start();
                }else{
                    regist_ts.setText("您请输入的手机号有误");
                    error_layout.setVisibility(View.VISIBLE );

                }
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Two separate checks on msg.what route the SMS-code reply and the reset reply; the code
        // reply only shows its message.
        if (msg.what == LoginModel.mGetCODE) {
            CodeBean codeBean = (CodeBean) msg.obj;
            toast(codeBean.getMsg());
        }
        if (msg.what == LoginModel.resetpwd) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            toast(addCateBean.getMsg());
            if(addCateBean.getCode()==1){
                finish();
            }
        }
    }

    /**
     * Network errors produce no message or UI change on this screen.
     */
    @Override
    public void onHttpError(Message msg) {

    }
}
