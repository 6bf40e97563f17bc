/*
 * Shows a fixed screen from its layout whose only wired action is the back button, which closes
 * the activity.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class User_rz_passActivity extends Base_newActivity {

    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_rz_pass;
    }

    @Override
    public void initView() {
        back = findView(R.id.back);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int whichButton) {
        // Only the back view is registered as a click target, so any other id falls through
        // without effect.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }

    }
}
