/*
 * Lets the user set a payment password from two input fields that must both be filled in and must
 * match before anything is sent. UserModel.paySetupPword then sends the request, with this
 * activity as the callback. A response code of 1 sets RESULT_OK, stores is_pay = 1 in the "user"
 * preferences and finishes the screen.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.SPUtils;

public class User_pay_passwordActivity extends Base_newActivity implements HttpCallback {


    private ImageView back;
    private EditText new_password;
    private EditText reset_password;
    private TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setbgwite();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_pay_password;
    }

    @Override
    public void initView() {

        back = (ImageView) findViewById(R.id.back);
        new_password = (EditText) findView(R.id.new_password);
        reset_password = (EditText) findView(R.id.reset_password);
        next = (TextView) findView(R.id.next);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int Id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:


                // The text is read only when next is tapped, so whatever the fields hold at that
                // moment is what gets checked.
                String s_new_password = new_password.getText().toString();
                String s_reset_password = reset_password.getText().toString();

                // The checks run in a fixed order (empty password, empty repeat, mismatch), and
                // each one returns before any request is made, so only the first problem is
                // reported.
                if (isNull(s_new_password)) {
                    toast("支付密码不能为空");
                    return;
                } else if (isNull(s_reset_password)) {
                    toast("重复密码不能为空");
                    return;
                } else if (!s_reset_password.equals(s_new_password)) {
                    toast(" 密码输入不一致");
                    return;
                }

                // Both values go to the server even though they are already known to be equal.
                UserModel.paySetupPword(s_new_password, s_reset_password, this);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // msg.what tells responses apart; only the paySetupPword reply is handled here.
        if (msg.what == UserModel.paySetupPword) {
            AddCateBean bean = (AddCateBean) msg.obj;
            if (bean.getCode() == 1) {
                setResult(RESULT_OK);
                // User_qbActivity reads this flag to decide whether to prompt for a payment
                // password before opening the transfer screen.
                SPUtils.newInstance(this, "user").putInt("is_pay", 1);
                finish();
            }
            // The server message is shown whatever the code, including after finish() on success,
            // because finish() does not end this method.
            toast(bean.getMsg());
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
