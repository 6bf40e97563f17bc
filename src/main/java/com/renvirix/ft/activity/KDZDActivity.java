/*
 * Screen for opening a shop. Tapping open_shop checks the is_shop flag in the "user" SPUtils
 * store; if it is 1 a toast is shown, otherwise KD_orderActivity opens with extra xb set to 1 and
 * this screen finishes.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.utils.SPUtils;

public class KDZDActivity extends Base_newActivity {
    private TextView open_shop;
    private  ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();

    }

    @Override
    public void initView() {
       open_shop = (TextView) findView(R.id.open_shop);
        back = (ImageView) findView(R.id.back);
    }

    @Override
    public void initListener() {
        open_shop.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_kdzd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.back:
                finish();
              break;
            case R.id.open_shop:


                // A missing is_shop value reads as 0, so a user with no stored flag goes on to the
                // order screen.
                if (SPUtils.newInstance(this, "user").getInt("is_shop", 0) == 1) {
                    toast("你已经是门店店主了");
                } else {

                        Intent intent = new Intent(KDZDActivity.this, KD_orderActivity.class);
                        intent.putExtra("xb",1);
                        startActivity(intent);
                    // Finishing here means pressing back on the order screen does not return to
                    // this one.
                    finish();
                }
             break;

        }

    }
}
