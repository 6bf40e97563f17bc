/*
 * Shows a fixed layout on an image background, with a back button that closes the screen; it
 * requests no data.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class ShoperClassActivity extends Base_newActivity {

    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImgbg();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shoper_class;
    }

    @Override
    public void initView() {
        back = findView(R.id.back);
    }

    /**
     * No request is made, so the screen shows only what the layout itself defines.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
