/*
 * Shows a menu of three demand forms, MeBuyRoomActivity, MyZuRoomActivity and
 * HelpMeLookHouseActivity, each opened as a new activity on top of this one, while back closes the
 * menu. It holds no state and loads no data, so initView and initData stay empty.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

/**
 * Menu for publishing a housing demand ("发布需求"). Each entry opens the demand form of one kind,
 * as FbActivity does for listings.
 */
public class Fb_xqActivity extends Base_newActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_xq;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        findView(R.id.back).setOnClickListener(this);
        findView(R.id.buy_tv).setOnClickListener(this);
        findView(R.id.zu_tv).setOnClickListener(this);
        findView(R.id.help_tv).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v, int id) {
        // Each entry starts its form without finishing this menu, so leaving a form returns here.
        switch (id) {
            case R.id.buy_tv:
                startActivity(new Intent(this, MeBuyRoomActivity.class));
                break;
            case R.id.zu_tv:
                startActivity(new Intent(this, MyZuRoomActivity.class));
                break;
            case R.id.help_tv:
                startActivity(new Intent(this, HelpMeLookHouseActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
