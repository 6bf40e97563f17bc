/*
 * Offers two options that each open the first screen of a different listing flow, with a back
 * button that closes this one. The rows are looked up in initView, wired in initListener and
 * dispatched by view id in onClick.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class Fb_ZFActivity extends Base_newActivity {
    private RelativeLayout zz_layout, hz_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb__zf;
    }

    @Override
    public void initView() {
        zz_layout = findView(R.id.zz_layout);
        hz_layout = findView(R.id.hz_layout);
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both rows report to this activity's onClick, so initView must already have set these
        // fields.
        zz_layout.setOnClickListener(this);
        hz_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        // zz_layout opens the role-selection step and hz_layout opens the other room flow; other
        // ids fall through with no action.
        switch (v.getId()) {
            case R.id.zz_layout:
                startActivity(new Intent(this, Fb_ZZ_SfActivity.class));
                break;
           case R.id.hz_layout:
              startActivity(new Intent(this,Fb_hz_roomActivity.class));
                break;
        }

    }
}
