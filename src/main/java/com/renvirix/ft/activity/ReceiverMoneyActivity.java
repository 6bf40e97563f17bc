/*
 * Shows an image loaded with Glide from the URL passed in the intent extra "code", centre-cropped
 * into ivCode. The back button returns RESULT_OK to the caller. A success reply with code 1 to an
 * address_add request finishes the screen; any other code shows the server message.
 */
package com.renvirix.ft.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.model.UserModel;

public class ReceiverMoneyActivity extends Base_newActivity implements HttpCallback {


    private ImageView back;
    private ImageView ivCode;
    private String codeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void onClick(View v, int position) {

        switch (v.getId()) {
            case R.id.back:
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_receiver_money;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        ivCode = findViewById(R.id.ivCode);

        // codeUrl is only assigned in initData, so it must already be read when this runs for the
        // image to load.
        Glide.with(this)
                .load(codeUrl)
                .centerCrop()
                .into(ivCode);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // No default is given, so codeUrl is null when the extra is absent.
        codeUrl = intent.getStringExtra("code");
    }


    @Override
    public void onHttpSuccess(Message message) {

        if (message.what == UserModel.address_add) {
            AddCateBean addCateBean = (AddCateBean) message.obj;
            if (addCateBean.getCode() == 1) {

                finish();
            } else {
                toast(addCateBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message message) {

    }
}
