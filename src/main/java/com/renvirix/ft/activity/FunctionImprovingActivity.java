/*
 * Shows a fixed layout with no data to load; the back button is its only action and closes the
 * screen.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

/**
 * Shown for the "Mine" entries whose function is still being improved; back closes it.
 */
public class FunctionImprovingActivity extends Base_newActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_function_improving;
    }

    @Override
    public void initView() {
        // The click goes to onClick(v, id), which finishes the screen on the back id.
        findView(R.id.back).setOnClickListener(this);
    }

    /**
     * Nothing to load, since the screen is static layout only.
     */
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
