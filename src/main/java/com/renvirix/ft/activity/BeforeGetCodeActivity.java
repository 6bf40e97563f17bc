package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

import java.util.Random;

/**
 * The check before a registration code may be asked for: the user types the four digits shown.
 * A match returns RESULT_OK, which the registration screen takes as "已完成认证"; a miss shows new
 * digits. Tapping the digits also changes them.
 */
public class BeforeGetCodeActivity extends Base_newActivity {
    private TextView code_tv;
    private EditText code_input;
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_before_get_code;
    }

    @Override
    public void initView() {
        code_tv = findView(R.id.code_tv);
        code_input = findView(R.id.code_input);
        newCode();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findView(R.id.back).setOnClickListener(this);
        code_tv.setOnClickListener(this);
        findView(R.id.suer_tv).setOnClickListener(this);
    }

    private void newCode() {
        code_tv.setText(String.valueOf(1000 + random.nextInt(9000)));
        code_input.setText("");
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.code_tv:
                newCode();
                break;
            case R.id.suer_tv:
                if (code_tv.getText().toString().equals(code_input.getText().toString().trim())) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    toast("认证失败，请重新输入");
                    newCode();
                }
                break;
        }
    }
}
