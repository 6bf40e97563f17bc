/*
 * Offers five entries that each open their own activity, plus a back button that closes this
 * screen. Views are found in initView, given this activity as their click listener in
 * initListener, and told apart by id in onClick; no data is loaded.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class FbActivity extends Base_newActivity {


    /**
     * Set in initView and used by initListener, so initView has to run first.
     */
    private TextView esf_tv;
    private TextView zf_tv;
    private TextView shop_tv;
    private TextView office_tv;
    private TextView qt_tv;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb;
    }

    @Override
    public void initView() {
        esf_tv = (TextView) findView(R.id.esf_tv);
        zf_tv = (TextView) findView(R.id.zf_tv);
        shop_tv = (TextView) findView(R.id.shop_tv);
        office_tv = (TextView) findView(R.id.office_tv);
        qt_tv = (TextView) findView(R.id.qt_tv);
        back = (ImageView) findView(R.id.back);
    }

    @Override
    public void initListener() {
        // Each view uses the activity as its listener; a new entry needs both a registration here
        // and a matching case in onClick.
        esf_tv.setOnClickListener(this);
        zf_tv.setOnClickListener(this);
        shop_tv.setOnClickListener(this);
        office_tv.setOnClickListener(this);
        qt_tv.setOnClickListener(this);
        back.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v, int layoutId) {
        // Each case starts a new activity and leaves this one open underneath, except back, which
        // finishes it.
        switch (v.getId()) {
            case R.id.esf_tv:
                startActivity(new Intent(this,FbtwoRoomActivity.class));
                break;
            case R.id.zf_tv:
                startActivity(new Intent(this,Fb_ZFActivity.class));
                break;
            case R.id.shop_tv:
                startActivity(new Intent(this,Fb_ShopsActivity.class));
                break;
            case R.id.office_tv:
                startActivity(new Intent(this,Fb_OfficeActivity.class));
                break;
            case R.id.qt_tv:
                startActivity(new Intent(this,Fb_qtActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
