/*
 * Shows a static screen from the activity_bz_and_fk layout whose only behavior is closing itself
 * when the back view is tapped, with the layout, view lookup and listener supplied through the
 * base activity's hook methods.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class Bz_and_fkActivity extends Base_newActivity {


    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bz_and_fk;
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

        // back is assigned only in initView, so this registration needs initView to have run first
        // or it throws a NullPointerException.
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {

        switch (v.getId()){

            case R.id.back:
             // Finishing returns the user to the previous screen in the task.
             finish();
             break;

        }

    }
}
