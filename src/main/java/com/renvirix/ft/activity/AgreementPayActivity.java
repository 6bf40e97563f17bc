/*
 * Shows agreement text passed in the intent extra "url", rendered as HTML into one TextView. The
 * back button closes the screen with RESULT_OK. An address-add reply closes the screen on code 1
 * and otherwise shows the server message.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.model.UserModel;

/**
 * 支付协议
 */

public class AgreementPayActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private TextView tvContent;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initView() {

        back = (ImageView) findViewById(R.id.back);
        tvContent = (TextView) findViewById(R.id.tvContent);
        // content is read in initData, so it must be set before this runs. Html.fromHtml turns the
        // markup into styled text.
        tvContent.setText(Html.fromHtml(content));
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {

        content = getIntent().getStringExtra("url");

    }

    @Override
    public void onClick(View v, int pos) {

        switch (v.getId()) {
            case R.id.back:
                // The result is set before finish so that the calling activity receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
        }

    }

    @Override
    public void onHttpSuccess(Message msg) {

        if (msg.what == UserModel.address_add) {

            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                finish();
            }else {
                toast(addCateBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
