/*
 * Shows the message layout on a white background. Its only behavior is the back image: initView
 * looks it up, initListener registers the activity as its listener, and onClick finishes the
 * activity when it sees that id.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class User_messageActivity extends Base_newActivity {

    private ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_message;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

}
