/*
 * Asks the user for the current payment password and checks it with UserModel.verificationPword
 * before password changes are allowed. On a code of 1 it opens User_pay_passwordActivity. Any
 * other code shows a dialog that is inflated once and offers to dismiss or to open
 * ForgetPayPwdActivity. All three launches use request code 0, so a RESULT_OK from any of them
 * closes this screen.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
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

public class UserChangePayPasswordActivity extends Base_newActivity implements HttpCallback {



    private ImageView back;
    private EditText new_password;
    private TextView next;
    /**
     * Inflated once in initView and reused by mShowDialog on each failed check.
     */
    private View dialog_yhk_ts;
    private TextView tvForgetPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_change_pay_password;
    }

    @Override
    public void initView() {
        back = (ImageView)findView(R.id.back);
        new_password = (EditText)findView(R.id.new_password);
        next = (TextView)findView(R.id.next);
        tvForgetPwd = (TextView) findView(R.id.tvForgetPwd);
        dialog_yhk_ts = View.inflate(this,R.layout.dialog_yhk_ts,null);
        TextView conent_tv = (TextView)dialog_yhk_ts.findViewById(R.id.conent_tv);
        conent_tv.setText("支付密码错误\n请重试");
        // Dismissing only closes the dialog, so the user can edit the password and tap next again.
        dialog_yhk_ts.findViewById(R.id.is_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerdialog.dismiss();


            }
        });
        TextView is_ok = (TextView) dialog_yhk_ts.findViewById(R.id.is_ok);
        is_ok.setText("忘记密码");
        is_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserChangePayPasswordActivity.this, ForgetPayPwdActivity.class);
                // The dialog is dismissed after the launch; the forgotten-password result then
                // comes back through onActivityResult.
                startActivityForResult(intent,0);
                mAlerdialog.dismiss();

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int tag) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.next:
                String pwd = new_password.getText().toString();
                // An empty entry is rejected locally and no request is sent.
                if (isNull(pwd)){
                    toast("支付密码不能为空");
                    return;
                }

                // The result comes back through onHttpSuccess as an AddCateBean.
                UserModel.verificationPword(pwd,UserChangePayPasswordActivity.this);

                break;
            case R.id.tvForgetPwd:
                // 忘记密码
                startActivityForResult(new Intent(this, ForgetPayPwdActivity.class), 0);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message message) {
        if (message.what==UserModel.verificationPword){

            AddCateBean addCateBean = (AddCateBean) message.obj;
            // A code of 1 means the password was accepted; every other code is treated as a wrong
            // password.
            if (addCateBean.getCode()==1){
                Intent intent = new Intent(UserChangePayPasswordActivity.this,User_pay_passwordActivity.class);
                startActivityForResult(intent,0);
            }else{
                mShowDialog(dialog_yhk_ts);
            }

        }

    }

    @Override
    public void onHttpError(Message message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 covers both the forgotten-password screen and the set-password screen, so
        // success in either one finishes this screen too.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
