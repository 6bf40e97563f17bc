/*
 * Runs the first registration step: the user enters a phone number, passes a separate verification
 * screen, requests an SMS code and types it before moving on to set a password. Verification state
 * lives only in the text of tvFinishAuth, which onActivityResult changes when
 * BeforeGetCodeActivity returns RESULT_OK, and the code button checks that text first. The text
 * watchers enable the next button by phone length and hide the error banner on any edit. The next
 * button passes phone and code onward without checking the code here.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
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
import com.renvirix.ft.bean.CodeBean;
import com.renvirix.ft.model.LoginModel;
import com.renvirix.ft.utils.CountDownTimerUtils;
import com.netease.nim.uikit.common.util.string.MD5;

public class RegistActivity extends Base_newActivity implements HttpCallback{
    private EditText regist_phone,code;
    private TextView getCode,next,tvFinishAuth,regist_ts;
    private LinearLayout error_layout;
    /**
     * Copied from the inputs at click time, not kept in sync while the user types.
     */
    private String mRegist_phone,mCode;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_regist;
    }

    @Override
    public void initView() {
        getCode=findView(R.id.getCode);
        regist_phone=findView(R.id.regist_phone);
        error_layout=findView(R.id.error_layout);
        next=findView(R.id.next);
        tvFinishAuth = findView(R.id.tvFinishAuth);
        regist_ts=findView(R.id.regist_ts);
        back = findView(R.id.back);
        code=findView(R.id.code);
    }

    @Override
    public void initListener() {

        getCode.setOnClickListener(this);
        tvFinishAuth.setOnClickListener(this);
        next.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable again; the phone
        // watcher below turns it back on.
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
                // More than 10 characters, so 11 or more, counts as long enough; a 10-character
                // entry keeps the button grey and unclickable.
                if(regist_phone.getText().toString().length() > 10) {
                    setTextColor(next, Color.parseColor("#FFFFFF"));
                    setViewBg(next, R.drawable.btn_bg_login);
                    next.setClickable(true);
                }else {
                    setTextColor(next, Color.parseColor("#999999"));
                    setViewBg(next, R.drawable.btn_bg_login_false);
                    next.setClickable(false);
                }

                // Any edit hides a visible error so it does not linger over corrected input.
                if(error_layout.getVisibility() == View.VISIBLE) {
                    error_layout.setVisibility(View.GONE);
                }
            }
        });

        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(error_layout.getVisibility() == View.VISIBLE) {
                    error_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()){
            case R.id.getCode://获取验证码要先完成认证
                // Compares against the label text set by onActivityResult; until that text is set,
                // the code request is refused.
                if(!tvFinishAuth.getText().toString().equals("已完成认证")){
                    toast("请先完成认证");
                    return;
                }
                mRegist_phone = regist_phone.getText().toString();
                // isChinaPhoneLegal is inherited; a number that fails shows the error banner and
                // sends nothing.
                boolean chinaPhoneLegal = isChinaPhoneLegal(mRegist_phone);
                if(!chinaPhoneLegal) {
                    regist_ts.setText("您请输入的手机号有误");
                    error_layout.setVisibility(View.VISIBLE);
                }else {
                    // Starts the 60-second countdown on the button, ticking once a second, before
                    // the request goes out.
                    new CountDownTimerUtils(getCode,this,60000,1000).start();
                    // The request carries an MD5 signature of the phone number, a plus sign and a
                    // fixed key string.
                    String md5= MD5.MD5Encode(mRegist_phone+"+"+"YOUR_APP_SECRET_KEY","");
                    LoginModel.getSmsCode(mRegist_phone,"1","1",md5,this);
                }
                break;
            case R.id.next:
                mCode = code.getText().toString();
                mRegist_phone = regist_phone.getText().toString();
                // Only an empty code is rejected; any non-empty code is handed to
                // SetPasswordActivity along with the phone.
                if(mCode.length() == 0) {
                    regist_ts.setText("您请输入的验证码为空");
                    error_layout.setVisibility(View.VISIBLE);
                }else {
                    Intent intent = new Intent(this,SetPasswordActivity.class);
                    intent.putExtra("phone",mRegist_phone);
                    intent.putExtra("code",mCode);
                    startActivity(intent);
                }
                break;
            case R.id.tvFinishAuth://点击完成认证
                startActivityForResult(new Intent(this, BeforeGetCodeActivity.class), 0);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if(msg.what == LoginModel.mGetCODE) {
            CodeBean data = (CodeBean) msg.obj;
            // A reply with code 1 shows nothing; any other code shows the server's message.
            if(data.getCode() != 1) {
                toast(data.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        toast(msg.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the call in onClick; a cancelled result leaves the label
        // unchanged, so code requests stay blocked.
        if (requestCode == 0 && resultCode == RESULT_OK) {//已完成认证
            tvFinishAuth.setText("已完成认证");
            tvFinishAuth.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
        }
    }
}
