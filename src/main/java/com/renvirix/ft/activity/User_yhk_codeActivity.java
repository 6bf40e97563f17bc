/*
 * Collects the verification code for card binding into the static mCode, then opens the payment
 * password screen and closes itself, so Back from that screen skips this one.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class User_yhk_codeActivity extends Base_newActivity {
    /**
     * Static so User_yhk_passwordActivity can read it when sending the bind request; it keeps the
     * last entered value across instances.
     */
    public static String mCode;
    private TextView next;
    private EditText code;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        next = (TextView) findView(R.id.next);
        code = (EditText) findView(R.id.code);
        back = (ImageView) findView(R.id.back);

    }

    @Override
    public void initListener() {
        next.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_yhk_code;
    }

    @Override
    public void onClick(View v, int pos) {
        switch (v.getId()) {
            case R.id.next:

                mCode = code.getText().toString();
                // If isNull rejects the input, the user stays here with a toast and mCode keeps
                // that rejected text.
                if (isNull(mCode)) {
                    toast("验证码不能为空");
                } else {
                    AtoB(User_yhk_passwordActivity.class);
                    finish();
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

}
