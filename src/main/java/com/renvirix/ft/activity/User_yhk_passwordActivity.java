/*
 * Final step of card binding: after a non-empty payment password is entered, it sends one bind
 * request. That request is built from static fields set on User_add_yhkActivity and
 * User_yhk_codeActivity plus the fixed value "1". A successful reply opens MainActivity and
 * finishes; any other code shows the server's message and stays here.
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

public class User_yhk_passwordActivity extends Base_newActivity implements HttpCallback{

    private TextView next;
    private TextView yhk_id;
    private ImageView back;
    private EditText yhk_password;
    private String mPayPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }
    @Override
    public void initView() {
        next = (TextView) findView(R.id.next);
        yhk_id = (TextView) findView(R.id.yhk_id);
        // Shows User_add_yhkActivity.mCardId as set on the earlier screen.
        yhk_id.setText(User_add_yhkActivity.mCardId);
        yhk_password = (EditText) findView(R.id.yhk_password);
        back = (ImageView) findView(R.id.back);
    }

    @Override
    public void initListener() {
        next.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_yhk_password;
    }

    @Override
    public void onClick(View v, int pos) {
        switch (v.getId()){
            case R.id.next:
                mPayPassword = yhk_password.getText().toString();
                if(isNull(mPayPassword)){
                    toast("请输入支付密码");
                }else{
                    // Argument order is card id, phone, tranceNum, verification code, "1", bank
                    // name, bank code and cardType, the last turned into a String by
                    // concatenation.
                    UserModel.UserBindCard(User_add_yhkActivity.mCardId,User_add_yhkActivity.mPhone,
                            User_add_yhkActivity.tranceNum,User_yhk_codeActivity.mCode,"1",User_add_yhkActivity.bankName,
                            User_add_yhkActivity.bankCode,""+User_add_yhkActivity.cardType,this);
                    showLoding("绑卡中");
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Both branches dismiss the dialog opened when the request was sent.
        if(msg.what == UserModel.mUser_Bindcard){
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if(addCateBean.getCode()==1){
                dissLoding();
                toast(addCateBean.getMsg());
                AtoB(MainActivity.class);
                finish();
            }else{
                dissLoding();
                toast(addCateBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Only errors for the bind request are handled; any other what leaves the dialog in place.
        if(msg.what == UserModel.mUser_Bindcard){
            toast(msg.toString());
            dissLoding();
        }
    }

    @Override
    public void initData() {

    }
}
