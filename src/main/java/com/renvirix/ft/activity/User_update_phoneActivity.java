/*
 * The new number is read from its input on every click before the action is chosen. The get-code
 * button starts a 60-second countdown and requests a code of type "9". Confirm then binds the
 * number with that code using the same type. On success, the new number is written to
 * UserFragment.mobile, the static field this screen and User_zlActivity display.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.fragment.UserFragment;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.CountDownTimerUtils;

/**
 * Changes the bound phone: shows the current one, sends a code to the new number and binds it
 * with that code, the same calls as BindPhoneActivity.
 */
public class User_update_phoneActivity extends Base_newActivity implements HttpCallback {
    private EditText new_phone;
    private EditText code;
    private TextView getCode;
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_update_phone;
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.phone_tv)).setText("当前手机号：" + UserFragment.mobile);
        new_phone = findView(R.id.new_phone);
        code = findView(R.id.code);
        getCode = findView(R.id.getCode);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findView(R.id.back).setOnClickListener(this);
        getCode.setOnClickListener(this);
        findView(R.id.suer_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        // Read before the switch, so both the code request and the confirm use the text as it is
        // at click time; on success this value is the one saved.
        mPhone = new_phone.getText().toString();
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.getCode:
                if (!isChinaPhoneLegal(mPhone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // The countdown runs for 60000 ms in 1000 ms ticks and starts before the request,
                // whatever the request's outcome.
                new CountDownTimerUtils(getCode, this, 60000, 1000).start();
                // "9" is also passed to UserBindPhone below; both calls use the same type.
                UserModel.UserBindPhoneCode(mPhone, "9", this);
                break;
            case R.id.suer_tv:
                if (!isChinaPhoneLegal(mPhone)) {
                    toast("请输入正确的手机号");
                } else if (isNull(code.getText().toString())) {
                    toast("验证码不能为空");
                } else {
                    UserModel.UserBindPhone(mPhone, "9", code.getText().toString(), this);
                }
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.mUser_Bind_phone_code) {
            toast(((AddCateBean) msg.obj).getMsg());
        }
        if (msg.what == UserModel.mUser_Bind_phone) {
            AddCateBean bean = (AddCateBean) msg.obj;
            toast(bean.getMsg());
            // Only code 1 stores the number and closes; other codes leave the form open.
            if (bean.getCode() == 1) {
                UserFragment.mobile = mPhone;
                finish();
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // No loading dialog is shown here, so only the error text is reported.
        toast(msg.obj + "");
    }
}
