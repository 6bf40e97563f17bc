/*
 * Offers two entries that each open their own activity, plus a back button. The back button gets
 * its own inline listener in initView, so onClick only has to handle the two layouts.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class Fb_OfficeActivity extends Base_newActivity {


    private RelativeLayout office_cz_layout;
    private RelativeLayout office_cs_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb__office;
    }

    @Override
    public void initView() {
        office_cz_layout = (RelativeLayout) findView(R.id.office_cz_layout);
        office_cs_layout = (RelativeLayout) findView(R.id.office_cs_layout);
        ImageView back = (ImageView) findView(R.id.back);
        // Back finishes this screen directly here rather than going through onClick, which has no
        // case for it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    public void initListener() {
        office_cz_layout.setOnClickListener(this);
        office_cs_layout.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v, int layoutId) {

        // Only the two layouts registered in initListener reach this switch; each opens a new
        // activity and keeps this one open underneath.
        switch (v.getId()){
            case R.id.office_cz_layout:
                startActivity(new Intent(this,Fb_office_czActivity.class));
                break;
            case R.id.office_cs_layout:
                startActivity(new Intent(this,Fb_office_csActivity.class));
                break;
        }
    }
}
