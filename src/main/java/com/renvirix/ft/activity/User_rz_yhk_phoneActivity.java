/*
 * Collects a phone number for the verification flow. The Next button looks enabled and becomes
 * clickable only once more than 10 characters are typed. Tapping getCode checks the number with
 * isChinaPhoneLegal and either shows the error banner or starts a 60-second countdown on getCode.
 * Tapping Next reads getCode's text and opens User_rz_yhk_xxActivity. Any edit to the phone field
 * or to getCode hides a visible error banner.
 */
package com.renvirix.ft.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.utils.CountDownTimerUtils;

public class User_rz_yhk_phoneActivity extends Base_newActivity {
    private TextView getCode;
    private EditText regist_phone;
    private LinearLayout error_layout;
    private TextView next;
    private TextView regist_ts;
    private ImageView back;
    /**
     * Both values are read from the views at click time, not kept in sync as the text changes.
     */
    private String mCode;
    private String mRegist_phone;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_rz_yhk_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        getCode = findView(R.id.getCode);
        regist_phone = findView(R.id.regist_phone);
        error_layout = findView(R.id.error_layout);
        next = findView(R.id.next);
        regist_ts = findView(R.id.regist_ts);
        back = findView(R.id.back);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        getCode.setOnClickListener(this);
        next.setOnClickListener(this);
        // Next starts unclickable until the phone watcher sees enough input.
        next.setClickable(false);
        regist_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = regist_phone.getText().toString();
                // More than 10 means 11 or more characters: an 11-digit number enables Next and 10
                // digits keeps it disabled. Whether the number is valid is only checked on the
                // getCode click.
                if (s.length() > 10) {
                    setTextColor(next, Color.parseColor("#FFFFFF"));
                    setViewBg(next, R.drawable.btn_bg_login);
                    next.setClickable(true);
                } else {
                    setTextColor(next, Color.parseColor("#999999"));
                    setViewBg(next, R.drawable.btn_bg_login_false);
                    next.setClickable(false);
                }
                // Any edit clears a visible error so it never outlasts the input that caused it.
                if (error_layout.getVisibility() == View.VISIBLE) {
                    error_layout.setVisibility(View.GONE);
                }
            }
        });
        // Text changes on getCode also hide the error banner.
        getCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (error_layout.getVisibility() == View.VISIBLE) {
                    error_layout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view, int pos) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getCode:
                mRegist_phone = regist_phone.getText().toString();
                if (!isChinaPhoneLegal(mRegist_phone)) {
                    regist_ts.setText("您请输入的手机号有误");
                    error_layout.setVisibility(View.VISIBLE);
                    return;
                }
                // 60000 ms with 1000 ms ticks gives 60 one-second ticks; each valid click creates
                // and starts a new timer.
                new CountDownTimerUtils(getCode, this, 60000L, 1000L).start();

                break;
            case R.id.next:
                mCode = getCode.getText().toString();
                mRegist_phone = regist_phone.getText().toString();
                if (mCode == null) {
                    regist_ts.setText("您请输入的验证码有误");
                    error_layout.setVisibility(View.VISIBLE);
                } else {
                    AtoB(User_rz_yhk_xxActivity.class);
                }
                break;

        }

    }
}
