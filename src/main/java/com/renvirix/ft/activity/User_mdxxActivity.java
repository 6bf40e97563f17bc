/*
 * Shows a fixed layout on a white background with no data or click handling of its own. initView
 * pops a notice toast and wires the back image to finish the activity, and the other base hooks
 * stay empty.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class User_mdxxActivity extends Base_newActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_mdxx;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        toast("功能只做展示，逻辑待开发");
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v, int id) {
    }
}
