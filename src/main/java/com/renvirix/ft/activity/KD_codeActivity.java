/*
 * Shows a phone number passed in the "mphone" intent extra, moves to JD_setuserActivity when next
 * is tapped, and finishes on back.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class KD_codeActivity extends Base_newActivity {
    private TextView next;
    private TextView getPhone;
    private String mphone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {

        getPhone = (TextView) findView(R.id.getPhone);
        // Shows the current value of mphone, which initData reads from the intent; until that read
        // the field holds null.
        getPhone.setText(mphone);
        next = (TextView) findView(R.id.next);

        ImageView back = (ImageView) findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        next.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the caller did not supply "mphone".
        mphone = getIntent().getStringExtra("mphone");
    }

    @Override
    public void onClick(View view, int position) {
       switch (view.getId()){
           case R.id.next:
              // Only next is routed through this handler; back uses its own listener set in
              // initView.
              AtoB(JD_setuserActivity.class);
               break;
       }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_kd_code;
    }

}
