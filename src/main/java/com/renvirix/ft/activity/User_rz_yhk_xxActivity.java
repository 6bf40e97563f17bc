/*
 * Card step: checks the card number and phone, sends them, and on success copies the returned card
 * details into User_add_yhkActivity's static fields. It then moves on to User_yhk_codeActivity and
 * closes itself. A loading dialog covers the request and is dismissed on both the success and the
 * error path.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.BandCardBean;
import com.renvirix.ft.model.UserModel;

/**
 * Card step of the bank card verification: the debit card's number and its reserved phone go to
 * UserModel.UserBandYHK_Apply, which sends the code. The reply's card data is kept in
 * User_add_yhkActivity's static fields, where the code and password steps that follow read it.
 */
public class User_rz_yhk_xxActivity extends Base_newActivity implements HttpCallback {
    private EditText card_id;
    private EditText card_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_rz_yhk_xx;
    }

    @Override
    public void initView() {
        card_id = findView(R.id.card_id);
        card_phone = findView(R.id.card_phone);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findView(R.id.back).setOnClickListener(this);
        findView(R.id.next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Only the card number is trimmed; the phone is checked exactly as typed.
                String cardId = card_id.getText().toString().trim();
                String phone = card_phone.getText().toString();
                if (isNull(cardId)) {
                    toast("银行卡号不能为空");
                    return;
                }
                if (!isChinaPhoneLegal(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // Stored before the request, so the later steps still have them after this screen
                // finishes.
                User_add_yhkActivity.mCardId = cardId;
                User_add_yhkActivity.mPhone = phone;
                // "1" and the two empty strings are passed as given; the reply arrives with what
                // equal to UserModel.mUser_bandcard.
                UserModel.UserBandYHK_Apply(cardId, phone, "1", "", "", this);
                showLoding("申请绑卡中");
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.mUser_bandcard) {
            dissLoding();
            BandCardBean result = (BandCardBean) msg.obj;
            toast(result.getMsg());
            // Only code 1 copies the reply data and moves on; any other code just shows the
            // message, leaving the form open for another try.
            if (result.getCode() == 1) {
                BandCardBean.DataBean data = result.getData();
                User_add_yhkActivity.bankCode = data.getBankCode();
                User_add_yhkActivity.bankName = data.getBankName();
                User_add_yhkActivity.cardNo = data.getCardNo();
                User_add_yhkActivity.tranceNum = data.getTranceNum();
                User_add_yhkActivity.cardType = data.getCardType();
                AtoB(User_yhk_codeActivity.class);
                // Finishing after starting the code screen means going back from there skips this
                // form.
                finish();
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        dissLoding();
        // Concatenating with "" turns a null obj into the text "null" instead of throwing.
        toast(msg.obj + "");
    }
}
