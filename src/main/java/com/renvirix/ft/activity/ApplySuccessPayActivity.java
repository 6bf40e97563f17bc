/*
 * Confirmation page shown after a payment application is sent. Its back button returns RESULT_OK
 * to the caller and closes the page. An address_add reply with code 1 also closes it, and any
 * other code shows the server message.
 */
package com.renvirix.ft.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.model.UserModel;

public class ApplySuccessPayActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_apply_success_pay;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v, int id) {
        // That RESULT_OK is what makes ApplyPolymerizationPayActivity close in turn. Leaving with
        // the system back key sets no result here, so the applying screen stays open.
        if(v.getId()==R.id.back){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.address_add) {
            AddCateBean mBean = (AddCateBean) msg.obj;
            if (mBean.getCode() == 1) {
                finish();
            }else {
                toast(mBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
