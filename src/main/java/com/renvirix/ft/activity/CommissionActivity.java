/*
 * Shows the commission screen from R.layout.activity_commission; its only behaviour is that the
 * back button closes it, and initData loads nothing.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class CommissionActivity extends Base_newActivity {
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_commission;
    }

    @Override
    public void initView() {
        back = findView(R.id.back);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onClick(View v, int id) {
        // The back click is the only listener registered in initListener, so it is the only case
        // handled.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
