/*
 * Menu screen with three rows, each starting its own activity (cs_layout opens Fb_qt_csActivity,
 * cz_layout opens Fb_qt_czActivity, zr_layout opens Fb_qt_zrActivity), plus a back arrow that
 * finishes the screen.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class Fb_qtActivity extends Base_newActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }
    private ImageView back;
    private RelativeLayout cs_layout,cz_layout,zr_layout;
    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        // Back gets its own anonymous listener, while the three rows go through the activity's
        // shared onClick switch.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cs_layout= (RelativeLayout) findView(R.id.cs_layout);
        cz_layout= (RelativeLayout) findView(R.id.cz_layout);
        zr_layout= (RelativeLayout) findView(R.id.zr_layout);

    }

    @Override
    public void initListener() {
        cs_layout.setOnClickListener(this);
        cz_layout.setOnClickListener(this);
        zr_layout.setOnClickListener(this);

    }

    @Override
    public void initData() {


    }

    /**
     * No extras are attached to the intents, so each target starts without any context from this
     * menu. Because this screen is not finished, pressing back in a target returns here.
     */
    @Override
    public void onClick(View v, int type1) {
        switch (v.getId()) {
            case R.id.cs_layout:
                startActivity(new Intent(this, Fb_qt_csActivity.class));
                break;
            case R.id.cz_layout:
                startActivity(new Intent(this, Fb_qt_czActivity.class));
                break;
            case R.id.zr_layout:
                startActivity(new Intent(this, Fb_qt_zrActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_qt;
    }





}
