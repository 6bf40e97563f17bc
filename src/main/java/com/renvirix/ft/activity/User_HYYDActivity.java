/*
 * Screen with two tap targets: hx_tv opens one of two activities depending on the flag in
 * UserFragment.is_member, and back_layout closes the screen. initView fills the two fields that
 * initListener dereferences, so initView has to run before initListener.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.fragment.UserFragment;

public class User_HYYDActivity extends Base_newActivity {
    private TextView hx_tv;
    private RelativeLayout back_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImgbg();
    }

    @Override
    public void initView() {
        hx_tv = (TextView) findView(R.id.hx_tv);
        back_layout = (RelativeLayout) findView(R.id.back_layout);
    }

    @Override
    public void initListener() {
        hx_tv.setOnClickListener(this);
        back_layout.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v, int p) {
        switch (v.getId()) {
            case R.id.hx_tv:
                // The check is a suffix test. "1", "11" and "-1" all open User_hyActivity, while
                // any other string, including an empty one, opens User_not_hyActivity.
                if (UserFragment.is_member.endsWith("1")) {
                    startActivity(new Intent(this, User_hyActivity.class));
                } else {
                    startActivity(new Intent(this, User_not_hyActivity.class));
                }
                break;
            case R.id.back_layout:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user__hyyd;
    }
}
