/*
 * Presents a menu of three shop options, each opening its own activity, plus a back button that
 * closes the screen. initView looks up the three rows and initListener routes their clicks to this
 * activity's onClick, which picks the target screen by view id.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class Fb_ShopsActivity extends Base_newActivity {
    /**
     * Assigned in initView and used in initListener, so initView has to run first or the listener
     * calls would hit null fields.
     */
    private RelativeLayout shop_cs_layout, shop_cz_layout, syzr_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb__shops;
    }

    @Override
    public void initView() {
        shop_cs_layout = findView(R.id.shop_cs_layout);
        shop_cz_layout = findView(R.id.shop_cz_layout);
        syzr_layout = findView(R.id.syzr_layout);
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
        shop_cs_layout.setOnClickListener(this);
        shop_cz_layout.setOnClickListener(this);
        syzr_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        // The choice is made from the clicked view's own id; the id parameter is not read, and a
        // view id with no matching case does nothing.
        switch (v.getId()) {
            case R.id.shop_cs_layout:
                startActivity(new Intent(this, Fb_shop_csActivity.class));
                break;
            case R.id.shop_cz_layout:
                startActivity(new Intent(this, Fb_shop_czActivity.class));
                break;
            case R.id.syzr_layout:
                startActivity(new Intent(this, Fb_shop_syzrActivity.class));
                break;
        }

    }
}
