/*
 * Lets the user change their password: the next button checks three fields, sends
 * LoginModel.revisepword only when all checks pass, and a reply with code 1 shows the server's
 * message and closes the screen.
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
import com.renvirix.ft.model.LoginModel;

//修改密码
public class User_update_passwordActivity extends Base_newActivity implements HttpCallback {
    private ImageView back;
    private EditText login_password;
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
        return R.layout.activity_user_update_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        login_password = (EditText) findView(R.id.login_password);
        new_password = (EditText) findView(R.id.new_password);
        reset_password = (EditText) findView(R.id.reset_password);
        next = (TextView) findView(R.id.next);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int type) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Text is read as typed, with no trimming here; isNull decides what counts as
                // empty.
                String pwd = login_password.getText().toString();
                String newpwd = new_password.getText().toString();
                String newpwd2 = reset_password.getText().toString();
                // Checks run in order and each returns at the first failure, so only one message
                // shows and no request is sent.
                if(isNull(pwd)){
                    toast("密码不能为空");
                    return;
                }
                if(isNull(newpwd)){
                    toast("新密码不能为空");
                    return;
                }
                if(isNull(newpwd2)){
                    toast("重复密码不能为空");
                    return;
                }
                // New and repeated passwords must match exactly by equals; the old password is not
                // compared with either.
                if(!newpwd.equals(newpwd2)){
                    toast("重复密码输入不一致");
                    return;
                }

                // Both new values are sent even though they are equal by now; the reply arrives in
                // onHttpSuccess.
                LoginModel.revisepword(pwd,newpwd,newpwd2,this);

                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // The same name serves as the request method and the msg.what constant. The server message
        // is shown either way; only code 1 also finishes, so on failure the typed values stay for
        // another try.
        if (msg.what==LoginModel.revisepword){
            AddCateBean addCateBean= (AddCateBean) msg.obj;
            if(addCateBean.getCode()==1){
                toast(addCateBean.getMsg());
                finish();
            }else{
                toast(addCateBean.getMsg());
            }
        }

    }

    @Override
    public void onHttpError(Message msg) {

    }
}
