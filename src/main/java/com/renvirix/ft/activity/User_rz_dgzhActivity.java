/*
 * Shows the activity_user_rz_dgzh layout after the setbgwite call in onCreate. The only
 * interaction is the back button, which finishes the screen.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class User_rz_dgzhActivity extends Base_newActivity {

    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_rz_dgzh;
    }

    @Override
    public void initView() {

        back = (ImageView) findView(R.id.back);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int Id) {
        // Back is the only view given a listener here, so it is the only id handled.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
