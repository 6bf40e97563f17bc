/*
 * Fills ten inputs and the sex choice from UserFragment's static fields. Saving requires only a
 * nickname and sends every field through UserModel.User_Set_XX. The bound phone is passed along
 * unchanged from UserFragment.mobile. A successful save closes the screen. This screen does not
 * write the saved values back into UserFragment's fields.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.fragment.UserFragment;
import com.renvirix.ft.model.UserModel;

/**
 * The user's profile ("资料"): shows what UserFragment last loaded and saves the edits with
 * UserModel.User_Set_XX. The bound phone is only shown; it is changed under account security.
 * Sex is sent as the server's number: 1 male, 2 female, 0 not given.
 */
public class User_zlActivity extends Base_newActivity implements HttpCallback {
    private EditText nickname_input, username_input, birth_input, nativeplace_input, email_input,
            now_address_input, groupname_input, groupaddress_input, position_input, fixed_mobile_input;
    private RadioGroup sex_group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_zl;
    }

    @Override
    public void initView() {
        nickname_input = findView(R.id.nickname_input);
        username_input = findView(R.id.username_input);
        birth_input = findView(R.id.birth_input);
        nativeplace_input = findView(R.id.nativeplace_input);
        email_input = findView(R.id.email_input);
        now_address_input = findView(R.id.now_address_input);
        groupname_input = findView(R.id.groupname_input);
        groupaddress_input = findView(R.id.groupaddress_input);
        position_input = findView(R.id.position_input);
        fixed_mobile_input = findView(R.id.fixed_mobile_input);
        sex_group = findView(R.id.sex_group);
        nickname_input.setText(UserFragment.nickname);
        username_input.setText(UserFragment.username);
        birth_input.setText(UserFragment.birth);
        nativeplace_input.setText(UserFragment.nativeplace);
        email_input.setText(UserFragment.email);
        now_address_input.setText(UserFragment.now_address);
        groupname_input.setText(UserFragment.groupname);
        groupaddress_input.setText(UserFragment.groupaddress);
        position_input.setText(UserFragment.position);
        fixed_mobile_input.setText(UserFragment.fixed_mobile);
        ((TextView) findView(R.id.mobile_tv)).setText(UserFragment.mobile);
        // Comparing from the literal side handles a null sex. Any value other than "1" or "2",
        // such as "0", leaves no button checked.
        if ("1".equals(UserFragment.sex)) {
            sex_group.check(R.id.sex_man);
        } else if ("2".equals(UserFragment.sex)) {
            sex_group.check(R.id.sex_woman);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findView(R.id.back).setOnClickListener(this);
        findView(R.id.save_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.save_tv:
                // The nickname is the only required field; every other field may be sent empty.
                if (isNull(nickname_input.getText().toString())) {
                    toast("昵称不能为空");
                    return;
                }
                int checked = sex_group.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when nothing is checked, so for example an
                // unchosen sex is sent as "0".
                String sex = checked == R.id.sex_man ? "1" : checked == R.id.sex_woman ? "2" : "0";
                // The arguments follow User_Set_XX's parameter order, not the order on screen; for
                // example, the company name goes last and the phone fifth.
                UserModel.User_Set_XX(username_input.getText().toString(), sex, birth_input.getText().toString(),
                        nativeplace_input.getText().toString(), UserFragment.mobile, nickname_input.getText().toString(),
                        email_input.getText().toString(), now_address_input.getText().toString(),
                        groupaddress_input.getText().toString(), fixed_mobile_input.getText().toString(),
                        position_input.getText().toString(), groupname_input.getText().toString(), this);
                // The dialog stays open until onHttpSuccess or onHttpError dismisses it.
                showLoding("保存中");
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.mUser_set_XX) {
            dissLoding();
            AddCateBean bean = (AddCateBean) msg.obj;
            toast(bean.getMsg());
            // Only code 1 closes the screen; otherwise the edits stay for another try.
            if (bean.getCode() == 1) {
                finish();
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Dismisses the dialog and shows the error text so the user can save again.
        dissLoding();
        toast(msg.obj + "");
    }
}
