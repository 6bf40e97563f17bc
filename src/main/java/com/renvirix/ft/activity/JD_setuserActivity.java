/*
 * Shows the activity_jd_setuser layout with a back icon that finishes the activity; it loads
 * nothing and handles no other input.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class JD_setuserActivity extends Base_newActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();

    }

    @Override
    public void initView() {
        ImageView back = (ImageView) findView(R.id.back);

        // An anonymous listener is used here, so the tap never reaches the onClick(View, int)
        // override, which is left empty.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_jd_setuser;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view, int position) {

    }
}
