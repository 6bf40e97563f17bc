/*
 * Shows a card detail layout in which tapping jb_img slides up the bottom_yhk_jb sheet.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class User_yhk_xqActivity extends Base_newActivity {

    private ImageView jb_img;
    private View bottom_yhk_jb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        jb_img = (ImageView) findView(R.id.jb_img);
        // Inflated once with no parent for showBotoomWindow to host, so repeated taps reuse the
        // same view.
        bottom_yhk_jb = View.inflate(this,R.layout.bottom_yhk_jb,null);
    }

    @Override
    public void initListener() {
        jb_img.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_yhk_xq;
    }

    @Override
    public void onClick(View v, int pos) {
        switch (v.getId()){
            case R.id.jb_img:
                showBotoomWindow(bottom_yhk_jb);
            break;
        }
    }

}
