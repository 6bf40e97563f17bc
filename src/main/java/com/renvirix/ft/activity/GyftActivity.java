/*
 * Shows the about screen with the installed app version; the back button closes it.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.utils.LoadApkUtil;

/**
 * About the app: its logo, name and the installed version.
 */
public class GyftActivity extends Base_newActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_gyft;
    }

    @Override
    public void initView() {
        // Clicks on back come to onClick(v, id).
        findView(R.id.back).setOnClickListener(this);
        TextView version_tv = findView(R.id.version_tv);
        // The version from LoadApkUtil.getVersion(this) follows the fixed prefix "当前版本：V", so a
        // version of 2.1 reads "当前版本：V2.1".
        version_tv.setText("当前版本：V" + LoadApkUtil.getVersion(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v, int id) {
        if (id == R.id.back) {
            finish();
        }
    }
}
