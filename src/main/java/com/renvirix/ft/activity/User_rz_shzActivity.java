/*
 * Shows the activity_user_rz_shz layout and wires its single back button to close the screen; it
 * loads no data and has no other interaction.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class User_rz_shzActivity extends Base_newActivity {
    private ImageView back;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_rz_shz;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    public void onClick(View view, int pos) {
        // Only the back id is handled; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }
}
