/*
 * Shows a screen with two clickable views, looked up in initView and routed to onClick through
 * this activity. The buy view opens KD_orderActivity with an "xb" extra of 0 and closes this
 * screen, while the back view only closes it.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class User_not_hyActivity extends Base_newActivity {

    private TextView go_buy;
    private RelativeLayout back_layout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImgbg();
    }

    @Override
    public void initView() {
        go_buy = findView(R.id.go_buy);
        back_layout = findView(R.id.back_layout);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Both fields must already be set by initView, or these calls throw a
        // NullPointerException.
        go_buy.setOnClickListener(this);
        back_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int flag) {
        switch (v.getId()) {
            case R.id.go_buy:
                //跳购买会员页面

                Intent intent = new Intent(this, KD_orderActivity.class);
                intent.putExtra("xb", 0);
                startActivity(intent);
                // Finishing right after startActivity removes this screen from the back stack, so
                // backing out of the order page skips it.
                finish();
                break;
            case R.id.back_layout:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_not_hy;
    }

}
