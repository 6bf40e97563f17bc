/*
 * Final registration step, where the user picks a password for a phone number and code that
 * earlier steps pass in as intent extras "phone" and "code". A text watcher on the first field
 * enables the confirm button once it holds at least 6 characters and hides any shown error. On
 * click, the entry must be 6 to 12 characters and equal the confirmation field before
 * LoginModel.getRegister is called. A reply with code 1 opens LoginActivity, and any other code
 * shows the server's message.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.RegisterBean;
import com.renvirix.ft.model.LoginModel;

public class SetPasswordActivity extends Base_newActivity implements HttpCallback{

    private EditText set_password;
    private EditText sure_password;
    /**
     * Snapshots of both fields, taken when the confirm button is clicked.
     */
    private String mSet_password;
    private String mSure_password;
    /**
     * Error row whose text is set through set_ts; it stays visible until the first password field
     * is edited again.
     */
    private LinearLayout error_layout;
    private TextView set_ts;
    private TextView sure_set;
    /**
     * Read from the "phone" extra; null if the launching intent did not supply it.
     */
    private String phone;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        set_password = (EditText) findView(R.id.set_password);
        sure_password = (EditText) findView(R.id.sure_password);
        error_layout = (LinearLayout) findView(R.id.error_layout);
        set_ts = (TextView) findView(R.id.set_ts);
        sure_set = (TextView) findView(R.id.sure_set);
    }

    @Override
    public void initListener() {
        sure_set.setOnClickListener(this);

        // Must come after setOnClickListener, because setting a listener makes a view clickable
        // again; without it the button works before any password is typed.
        sure_set.setClickable(false);

        set_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length > 5 means 6 or more characters. Only this field is watched, so editing
                // the confirmation field never changes the button state.
                if(set_password.getText().toString().length() > 5){
                    setTextColor(sure_set, Color.parseColor("#FFFFFF"));
                    setViewBg(sure_set,R.drawable.btn_bg_login);
                    sure_set.setClickable(true);
                }else{
                    setTextColor(sure_set, Color.parseColor("#999999"));
                    setViewBg(sure_set,R.drawable.btn_bg_login_false);
                    sure_set.setClickable(false);
                }
                if(error_layout.getVisibility() == View.VISIBLE){
                    error_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
    }

    @Override
    public void onClick(View v, int type) {
        switch (v.getId()){
            case R.id.sure_set:
                mSet_password = set_password.getText().toString();
                mSure_password = sure_password.getText().toString();

                // Repeats the watcher's minimum in case the button is clicked while short.
                if(mSet_password.length() < 6){
                    set_ts.setText("您请输入的密码小于6位，请重新输入");
                    error_layout.setVisibility(View.VISIBLE);
                    return;
                }

                // The 12-character maximum is checked only here, so a 13-character entry enables
                // the button but is rejected on click.
                if(mSet_password.length() > 12){
                    set_ts.setText("您请输入的密码大于12位，请重新输入");
                    error_layout.setVisibility(View.VISIBLE);
                    return;
                }

                // Exact string comparison, so a difference in case or spacing counts as a
                // mismatch.
                if(!mSet_password.equals(mSure_password)){
                    set_ts.setText("您请输入的密码不一致，请重新输入");
                    error_layout.setVisibility(View.VISIBLE);
                    return;
                }

                Log.e("**", "onClick: "+phone);
                // Both passwords and the code are sent together with the fixed values "1" and "";
                // the reply arrives in onHttpSuccess under LoginModel.mRegister.
                LoginModel.getRegister(phone,mSet_password,mSure_password,code,"1","",this);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == LoginModel.mRegister) {
            RegisterBean registerBean = (RegisterBean) msg.obj;
            if (registerBean.getCode() == 1) {
                // On success the login screen opens on top; this activity is not finished here.
                AtoB(LoginActivity.class);
            } else {
                toast(registerBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        String mMsg = msg.toString();
        toast(mMsg);
    }
}
