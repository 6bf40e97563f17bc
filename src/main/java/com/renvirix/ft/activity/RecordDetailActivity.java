/*
 * Shows the details of one transfer, chosen by the "aloneid" int passed in the intent. initData
 * requests the record, and the success handler fills the avatar, name, phone, signed amount,
 * payment method, notes, counterpart account, time and order number. The counterpart account is
 * also kept, so the record button can open RecordVisitsActivity for that account.
 */
package com.renvirix.ft.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.TransferDetailsBean;
import com.renvirix.ft.model.UserModel;

public class RecordDetailActivity extends Base_newActivity implements HttpCallback {


    private ImageView back;
    private TextView tvRecord;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvAccount;
    private TextView tvMoney;
    private TextView tvPayWay;
    private TextView tvRemark;
    private TextView tvOtherAccount;
    private TextView tvTime;
    private TextView tvOrderCode;
    /**
     * Counterpart account from the details response; it is null until that response succeeds and
     * is passed on by the tvRecord tap.
     */
    private String ft_account;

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
            case R.id.tvRecord:
                Intent intent = new Intent(this, RecordVisitsActivity.class);
                // Tapped before the details arrive, this passes a null account.
                intent.putExtra("ft_account", ft_account);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_record_detail;
    }

    @Override
    public void initView() {

        back = findViewById(R.id.back);
        ivHead = findViewById(R.id.ivHead);
        tvName = findViewById(R.id.tvName);
        tvAccount = findViewById(R.id.tvAccount);
        tvMoney = findViewById(R.id.tvMoney);
        tvPayWay = findViewById(R.id.tvPayWay);
        tvRemark = findViewById(R.id.tvRemark);
        tvOtherAccount = findViewById(R.id.tvOtherAccount);
        tvTime = findViewById(R.id.tvTime);
        tvOrderCode = findViewById(R.id.tvOrderCode);
        tvRecord = findViewById(R.id.tvRecord);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra falls back to 0, and that id is still sent.
        int aloneid = intent.getIntExtra("aloneid", 0);
        UserModel.transferDetails(aloneid, this);
    }


    @Override
    public void onHttpSuccess(Message message) {

        if (message.what == UserModel.transferDetails) {
            TransferDetailsBean transferDetailsBean = (TransferDetailsBean) message.obj;
            if (transferDetailsBean.getCode() == 1) {

                TransferDetailsBean.DataBean data = transferDetailsBean.getData();
                // The avatar is centre-cropped and then cut to a circle.
                Glide.with(this)
                        .load(data.getHeadimgurl())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivHead);
                tvName.setText(data.getNickname());
                tvAccount.setText(data.getMobile());
                // The sign comes only from is_state: with a money of 50, is_state 1 shows "+50"
                // and any other value shows "-50".
                if (data.getIs_state() == 1) {
                    tvMoney.setText("+" + data.getMoney());
                } else {
                    tvMoney.setText("-" + data.getMoney());
                }
                tvPayWay.setText(data.getAccessmode());
                tvRemark.setText(data.getNotes());
                tvOtherAccount.setText(data.getFt_account());
                // Kept so the record button can pass the account to RecordVisitsActivity.
                ft_account = data.getFt_account();
                tvTime.setText(data.getPaytime());
                tvOrderCode.setText(data.getBizOrderNo());
            } else {
                // Views keep their layout defaults when the server reports failure.
                toast(transferDetailsBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message message) {

    }
}
