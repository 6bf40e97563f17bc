/*
 * Shows the merchant's name and number from one merchant-info request and keeps two strings from
 * the reply. The two tappable rows pass those strings to other screens, and they do nothing until
 * a successful reply has set them.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.MerchantInfoBean;
import com.renvirix.ft.model.UserModel;

public class MerchantInfoActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private TextView tvReceiverMoney;
    private TextView tvXiey;
    private TextView tvCompanyName;
    private TextView tvCompanyNO;
    /**
     * Both stay null until onHttpSuccess sets them from a reply whose code is 1; any other reply
     * leaves them null for the life of the screen.
     */
    private String codeUrl;
    private String codeLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_merchant_info;
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        tvReceiverMoney = (TextView) findViewById(R.id.tvReceiverMoney);
        tvXiey = (TextView) findViewById(R.id.tvXiey);
        tvCompanyName = (TextView) findViewById(R.id.tvCompanyName);
        tvCompanyNO = (TextView) findViewById(R.id.tvCompanyNO);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tvReceiverMoney.setOnClickListener(this);
        tvXiey.setOnClickListener(this);

    }

    @Override
    public void initData() {
        UserModel.merchantinfo(this);
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvReceiverMoney:
                // TextUtils.isEmpty treats null and an empty string alike, so a tap before the
                // reply arrives is ignored.
                if (TextUtils.isEmpty(codeUrl))return;
                Intent intent = new Intent(this, ReceiverMoneyActivity.class);
                // Sent under the extra key "code", and sent under "url" in the next case; the
                // receiving screens must read these exact keys.
                intent.putExtra("code", codeUrl);
                startActivity(intent);
                break;
            case R.id.tvXiey:
                if (TextUtils.isEmpty(codeLink)) return;
                Intent intent1=new Intent(this, AgreementPayActivity.class);
                intent1.putExtra("url",codeLink);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message mes) {
        if (mes.what == UserModel.merchantinfo){
            MerchantInfoBean infoBean= (MerchantInfoBean) mes.obj;
            if (infoBean.getCode()==1){
                // The getter names are the bean's own and are used as they stand.
                tvCompanyName.setText("商户名："+infoBean.getData().getShhopname());
                tvCompanyNO.setText("商户号："+infoBean.getData().getShhopnum());
                codeUrl=infoBean.getData().getJuhecode();
                codeLink=infoBean.getData().getJuhelink();
            }else {
                toast(infoBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message mes) {

    }
}
