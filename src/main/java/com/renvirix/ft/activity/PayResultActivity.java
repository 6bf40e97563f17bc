/*
 * Shows the outcome of a just-finished payment: its status, order number, time, payment method and
 * amount. Every value is read from static fields of one of two checkout activities, chosen by the
 * "cate" intent extra. When isNull(cate) holds, the data comes from ShopCateSureOrderActivity;
 * otherwise it comes from SureOrderActivity. initData must have stored cate before initView runs,
 * or the shop branch is taken because cate is still null. The back button closes the screen, and
 * the details link opens OrderXQActivity with the order id and also closes this one.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayResultActivity extends Base_newActivity {

    private ImageView back;
    private TextView status_tv;
    private TextView order_id;
    private TextView order_xq;
    private String orderId;
    /**
     * Intent extra "cate". Only whether isNull(cate) holds matters here: it selects which checkout
     * activity's static fields feed every view.
     */
    private String cate;
    private TextView order_time;
    private TextView pay_type;
    private TextView price;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        status_tv = (TextView) findView(R.id.status_tv);
        // A pay_status of 0 shows failure, and any other value, such as 1, shows success.
        if (isNull(cate)) {
            if (ShopCateSureOrderActivity.pay_status == 0) {
                status_tv.setText("支付失败");
            } else
                status_tv.setText("支付成功");
        } else {
            if (SureOrderActivity.pay_status == 0) {
                status_tv.setText("支付失败");
            } else
                status_tv.setText("支付成功");
        }

        order_id = (TextView) findView(R.id.order_id);
        if (isNull(cate)) {
            order_id.setText("订单编号：" + ShopCateSureOrderActivity.bizOrderNo);
        } else {
            order_id.setText("订单编号：" + SureOrderActivity.bizOrderNo);
        }
        //时间
        Date time = new Date();
        Log.i("md", "时间time为： " + time.toLocaleString());
        // The displayed order time is the device clock at the moment this screen builds its views,
        // not a time taken from the order. The trailing space in the pattern ends up in the text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm ");
        String timeFormat = format.format(time);
        order_time = (TextView) findView(R.id.order_time);
        order_time.setText("下单时间：" + timeFormat);
        //支付方式
        pay_type = (TextView) findView(R.id.pay_type);
        if (isNull(cate)) {
            // Codes map 1 to WeChat Pay, 4 to Alipay, 6 to UnionPay and 7 to account balance. Any
            // other code, such as 2, leaves pay_type with its layout text.
            if (ShopCateSureOrderActivity.pay_id == 1) {
                pay_type.setText("支付方式：微信支付");
            } else if (ShopCateSureOrderActivity.pay_id == 4) {
                pay_type.setText("支付方式：支付宝支付");
            } else if (ShopCateSureOrderActivity.pay_id == 6) {
                pay_type.setText("支付方式：银联支付");
            } else if (ShopCateSureOrderActivity.pay_id == 7) {
                pay_type.setText("支付方式：余额支付");
            }
        } else {
            if (SureOrderActivity.pay_id == 1) {
                pay_type.setText("支付方式：微信支付");
            } else if (SureOrderActivity.pay_id == 4) {
                pay_type.setText("支付方式：支付宝支付");
            } else if (SureOrderActivity.pay_id == 6) {
                pay_type.setText("支付方式：银联支付");
            } else if (SureOrderActivity.pay_id == 7) {
                pay_type.setText("支付方式：余额支付");
            }
        }


        // Stored in a field for the details click. On the shop path the id comes from
        // ShopCateSureOrderActivity.join.
        if (isNull(cate)) {
            orderId = ShopCateSureOrderActivity.join;
        } else {
            orderId = SureOrderActivity.orderid;
        }
        back = (ImageView) findView(R.id.back);
        price = (TextView) findViewById(R.id.price);
        if (isNull(cate)) {
            price.setText("¥ " + ShopCateSureOrderActivity.total_price);
        } else {
            price.setText("¥ " + SureOrderActivity.total_price);
        }


        order_xq = (TextView) findViewById(R.id.order_xq);
    }


    @Override
    public void initListener() {
        back.setOnClickListener(this);
        order_xq.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        cate = intent.getStringExtra("cate");
    }

    @Override
    public void onClick(View v, int postion) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.order_xq:
                // AtoB receives the order id and the key "order_id" for OrderXQActivity. finish()
                // then closes this result screen, so it is not left behind the details page.
                AtoB(OrderXQActivity.class, orderId, "order_id");
                finish();
                break;

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pay_result;
    }
}
