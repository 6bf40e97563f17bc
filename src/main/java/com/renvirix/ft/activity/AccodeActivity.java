/*
 * Shows the phone number and the ft_zh account text, both read from static fields on UserFragment,
 * and makes the phone row open either a bind-phone screen or a change-phone screen.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.fragment.UserFragment;

public class AccodeActivity extends Base_newActivity {

    private ImageView back;
    private TextView ft_zh;
    private RelativeLayout update_phone;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_accode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();

    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        update_phone = (RelativeLayout) findViewById(R.id.update_phone);

        TextView phone_tv = (TextView) findViewById(R.id.phone_tv);

        // When is_phone is 0 the row shows a fixed prompt, so mobile is displayed only for a
        // nonzero flag.
        if (UserFragment.is_phone == 0) {
            phone_tv.setText("绑定手机号");
        } else {
            phone_tv.setText(UserFragment.mobile);
        }



        ft_zh = (TextView) findView(R.id.ft_zh);

        ft_zh.setText(UserFragment.ft_account);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both clicks go to onClick(View, int), so initView must run first or these fields are
        // still null.
        back.setOnClickListener(this);
        update_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int type) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.update_phone://修改手机号
                // The flag is read again at tap time: 0 opens BindPhoneActivity, and any other
                // value opens User_update_phoneActivity.
                if (UserFragment.is_phone == 0) {
                    AtoB(BindPhoneActivity.class);
                } else {
                    AtoB(User_update_phoneActivity.class);
                }

                break;
        }
    }


}
