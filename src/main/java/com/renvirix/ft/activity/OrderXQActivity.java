/*
 * Shows one order's details fetched by id and lets the buyer pay for it or cancel it. initData
 * requests the order, and onHttpSuccess fills the views and stores the state and total that the
 * buttons need. onResume fetches the payment methods into a bottom sheet list. Tapping pay sends
 * an apply request, and its reply is read according to the selected pay_id: it hands off to Alipay
 * on a worker thread, to WeChat with a broadcast on return, or to a verification-code dialog, or
 * it completes at once. Each path ends in a server confirmation or a success reply, and then the
 * order is reloaded.
 */
package com.renvirix.ft.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.App;
import com.renvirix.ft.PayUtil.PayResult;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.PayApplyWXBean;
import com.renvirix.ft.bean.PayISOKBean;
import com.renvirix.ft.bean.PayResultBean;
import com.renvirix.ft.bean.Pay_ApplyBean;
import com.renvirix.ft.bean.user.OrderXqBean;
import com.renvirix.ft.bean.user.PayListBean;
import com.renvirix.ft.bean.user.PayYHKBean;
import com.renvirix.ft.bean.user.PayYeBean;
import com.renvirix.ft.model.PayModule;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderXQActivity extends Base_newActivity implements HttpCallback {
    /**
     * Tag set on the message that carries the Alipay result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private TextView shopName;
    private TextView status_tv;
    private TextView user_name;
    private TextView phone;
    private TextView address;



    private SimpleDraweeView order_img;
    private TextView title;
    private TextView color_size;
    private TextView price;
    private TextView num;

    private TextView sum_price;
    private TextView yf;
    private TextView coupon_price;
    private TextView total_price;

    private TextView pay;
    private TextView pay_price;
    private TextView fd_tv;


    private TextView order_bh;
    private TextView order_time;
    private TextView tvCancelOrder;
    private TextView tvPay;
    private View bottom_pay_list;
    private View window_yhk_pay;
    private EditText yzm_code;
    private String pay_code;
    private TextView yhk_price;
    private TextView yhk_pay;
    private WeChatPayReceiver mWeChatPayReceiver;

    private RecyclerView mRecyclerView;
    private CommonRecyclerViewAdapter payWayAdapter;
    private List<PayListBean.DataBean> payWayList = new ArrayList<>();

    /**
     * Static, so it outlives this screen and is shared by every instance. initData resets it to 0
     * before each order loads, and the list click handler writes the chosen method's aloneid here.
     */
    public static int pay_id = 0;
    /**
     * bizOrderNo and orderNo both come from apply replies. bizOrderNo goes into the confirmation
     * calls, while orderNo is used only by the verification-code confirmation.
     */
    private String orderNo;
    private String bizOrderNo;
    /**
     * Bank id of the list item picked when its aloneid is 6. Picking any other method leaves the
     * earlier value in place, and the field is only sent with a pay_id 6 apply.
     */
    private int bankid;
    /**
     * Total as returned by the latest order detail reply; used as the amount in the apply request
     * and shown in the code dialog.
     */
    private String totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_xq;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(this);

        user_name = (TextView) findView(R.id.user_name);
        phone = (TextView) findView(R.id.phone);
        address = (TextView) findView(R.id.address);
        shopName = (TextView) findView(R.id.shopName);
        status_tv = (TextView) findView(R.id.status_tv);

        order_img = (SimpleDraweeView) findView(R.id.order_img);
        title = (TextView) findView(R.id.title);
        color_size = (TextView) findView(R.id.color_size);
        price = (TextView) findView(R.id.price);
        num = (TextView) findView(R.id.num);
        sum_price = (TextView) findView(R.id.sum_price);
        yf = (TextView) findView(R.id.yf);
        coupon_price = (TextView) findView(R.id.coupon_price);
        total_price = (TextView) findView(R.id.total_price);
        pay_price = (TextView) findView(R.id.pay_price);
        fd_tv = (TextView) findView(R.id.fd_tv);
        order_bh = (TextView) findView(R.id.order_bh);
        order_time = (TextView) findView(R.id.order_time);

        tvPay = (TextView) findView(R.id.tvPay);
        tvCancelOrder = (TextView) findView(R.id.tvCancelOrder);
        tvPay.setOnClickListener(this);
        tvCancelOrder.setOnClickListener(this);

        // The payment method sheet and the code dialog are each inflated once here and reused.
        // They are shown through the base class helpers showBotoomWindow and mShowDialog.
        bottom_pay_list = View.inflate(this, R.layout.bottom_pay_list, null);
        bottom_pay_list.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottom();
            }
        });
        mRecyclerView = (RecyclerView) bottom_pay_list.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the method icon and name. The CheckBox mirrors the item's isCheck flag,
        // so the selection survives when rows are rebound.
        payWayAdapter = new CommonRecyclerViewAdapter<PayListBean.DataBean>(this, R.layout.item_pay_way, payWayList) {
            @Override
            protected void convert(ViewHolder holder, PayListBean.DataBean item, int position) {
                ImageView ivPayIcon = (ImageView) holder.getView(R.id.ivPayIcon);
                Glide.with(OrderXQActivity.this).load(item.getImg()).centerCrop().into(ivPayIcon);
                CheckBox tvPayName = (CheckBox) holder.getView(R.id.tvPayName);
                tvPayName.setText(item.getPayname());
                tvPayName.setChecked(item.isCheck);
            }
        };
        payWayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: clear every flag, mark the tapped row, then redraw the whole
                // list. With three rows and a tap on row 1, the flags become false, true, false.
                for (int i = 0; i < payWayList.size(); i++) {
                    payWayList.get(i).isCheck = false;
                }
                payWayList.get(position).isCheck = true;
                payWayAdapter.notifyDataSetChanged();
                // The tapped item's aloneid becomes the pay mode, which decides both the apply
                // parameters and how the apply reply is parsed. bankid is only taken when that
                // mode is 6.
                pay_id = payWayList.get(position).getAloneid();
                if (pay_id == 6) {
                    bankid = payWayList.get(position).getBankid();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(payWayAdapter);
        pay = (TextView) bottom_pay_list.findViewById(R.id.pay);
        pay.setOnClickListener(this);


        // The back arrow only closes this dialog; numbers already received from the apply reply
        // stay in their fields.
        window_yhk_pay = View.inflate(this, R.layout.window_yhk_pay, null);
        yzm_code = (EditText) window_yhk_pay.findViewById(R.id.yzm_code);
        yhk_price = (TextView) window_yhk_pay.findViewById(R.id.yhk_price);
        yhk_pay = (TextView) window_yhk_pay.findViewById(R.id.yhk_pay);
        yhk_pay.setOnClickListener(this);
        ImageView yhk_back = (ImageView) window_yhk_pay.findViewById(R.id.yhk_back);
        yhk_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDismissDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the methods each time the screen comes to the front; the reply arrives as
        // PAY_List in onHttpSuccess.
        PayModule.Pay_List("1", OrderXQActivity.this);
    }

    @Override
    public void initListener() {
        // Receiver for the WeChat pay result broadcast, paired with unregisterReceiver in
        // onDestroy.
        mWeChatPayReceiver = new WeChatPayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WXPayEntryActivity.WX_PAY_ACTION);
        registerReceiver(mWeChatPayReceiver, intentFilter);
    }


    @Override
    public void initData() {
        // The order id comes from the launching Intent's order_id extra and is reused by every
        // later request.
        order_id = getIntent().getStringExtra("order_id");
        pay_id = 0;
        UserModel.User_OrderXQ(order_id, this);
    }

    /**
     * Last order state from the detail reply; decides what the cancel button does.
     */
    private int status = 0;
    private String order_id;

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvPay:
                showBotoomWindow(bottom_pay_list);
                break;
            case R.id.pay:
                // pay_id 6 opens the code dialog right away while the apply request runs, and it
                // also sends bankid. Every other method sends an empty bank field.
                if (pay_id == 6) {
                    yhk_price.setText("¥ " + totalPrice);
                    mShowDialog(window_yhk_pay);
                    PayModule.PayApply(totalPrice + "", pay_id + "", "1", order_id, bankid + "", "Android", OrderXQActivity.this);
                } else {
                    PayModule.PayApply(totalPrice + "", pay_id + "", "1", order_id, "", "Android", OrderXQActivity.this);
                }
                break;
            case R.id.yhk_pay:
                // The typed code goes to the confirmation together with bizOrderNo and orderNo
                // from the pay_id 6 apply reply.
                pay_code = yzm_code.getText().toString();
                if (isNull(pay_code)) {
                    toast("验证码不能为空");
                    return;
                }
                UserModel.Pay_ISOK(bizOrderNo, orderNo, pay_code, pay_id + "", "1", order_id, OrderXQActivity.this);
                break;
            case R.id.tvCancelOrder:
                // State 1 sends a cancel request and state 2 only shows a toast. Other states do
                // nothing here, even though the button stays visible with another label.
                if (status == 1) {
                    UserModel.cancelOrder(order_id + "", OrderXQActivity.this);
                } else if (status == 2) {
                    toast("已提醒发货");
                }
                break;
        }
    }

    /**
     * Listens for WXPayEntryActivity's result broadcast. A missing extra reads as -1, and only 0
     * leads to the server confirmation, which uses the bizOrderNo saved from the WeChat apply
     * reply.
     */
    private class WeChatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int code = intent.getIntExtra(WXPayEntryActivity.RESULT_PAY, -1);
            if (code == 0) {
                //支付成功！
                PayModule.Pay_ISOK(bizOrderNo, pay_id + "", "1", order_id, OrderXQActivity.this);
            }
        }
    }


    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs there and
     * may update the UI. It treats each message as an Alipay result map. An empty result string is
     * taken as a cancellation but still triggers a confirmation with the saved bizOrderNo. A
     * parsed response whose msg ends with Success triggers one with its out_trade_no. Any other
     * result is not acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Log.e("**", "handleMessage: " + payResult.getResult());
            if (isNull(payResult.getResult())) {
                toast("您取消了支付");
                checkOrder(bizOrderNo);
            } else {
                PayResultBean payResultBean = App.mGson.fromJson(payResult.getResult(), PayResultBean.class);
                if (payResultBean.getAlipay_trade_app_pay_response().getMsg().endsWith("Success")) {
                    String out_trade_no = payResultBean.getAlipay_trade_app_pay_response().getOut_trade_no();
                    checkOrder(out_trade_no);
                }
            }
        }
    };

    /**
     * The parameter shadows the field, so the number passed in is the one that gets confirmed.
     */
    private void checkOrder(String bizOrderNo) {
        PayModule.Pay_ISOK(bizOrderNo, pay_id + "", "1", order_id, OrderXQActivity.this);
    }

    @Override
    public void onHttpSuccess(Message m) {
        // The reply branches below are separate checks on m.what, and each casts m.obj to the bean
        // type of its request.
        if (m.what == PayModule.PAY_is_OK) {
            PayISOKBean bean = (PayISOKBean) m.obj;
            // On code 1 the order detail is reloaded, which also refreshes the state and the
            // buttons.
            if (bean.getCode() == 1) {
                toast(bean.getMsg());
                //返回刷新数据
                UserModel.User_OrderXQ(order_id, this);
            } else {
                toast(bean.getMsg());
            }
        }

        // The reply type is chosen by pay_id at the moment the reply arrives, which is the method
        // picked before tapping pay.
        if (m.what == PayModule.PAY_APPLY) {
            if (pay_id == 4) {
                // 跳转到支付宝
                Pay_ApplyBean bean = (Pay_ApplyBean) m.obj;
                if (bean.getCode() == 1) {
                    // alipayUrl is the order string handed to PayTask.payV2. bizOrderNo is saved
                    // for the cancellation path in mHandler.
                    final String alipayUrl = bean.getData().getAlipayUrl();
                    bizOrderNo = bean.getData().getBizOrderNo();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(OrderXQActivity.this);
                            // 支付宝支付为阻塞调用，需在子线程执行，结果交给 mHandler 处理
                            Map<String, String> result = alipay.payV2(alipayUrl, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    toast(bean.getMsg());
                }
            } else if (pay_id == 6) {
                PayYHKBean bean = (PayYHKBean) m.obj;
                if (bean.getCode() == 1) {
                    // Only stores the numbers; the payment itself waits for the user to enter the
                    // code and tap confirm in the dialog.
                    bizOrderNo = bean.getData().getBizOrderNo();
                    orderNo = bean.getData().getOrderNo();
                } else {
                    toast(bean.getMsg());
                }
            } else if (pay_id == 7) {
                PayYeBean bean = (PayYeBean) m.obj;
                if (bean.getCode() == 1) {
                    // pay_id 7 completes inside the apply call. A code of 1 closes the sheet,
                    // reports success and reloads the order, with no separate confirmation step.
                    bizOrderNo = bean.getData().getBizOrderNo();
                    dismissBottom();
                    toast("支付成功");
                    UserModel.User_OrderXQ(order_id, this);
                } else {
                    toast(bean.getMsg());
                }
            } else {
                // Any other pay_id, including 0, is read as a WeChat prepay reply. Its fields are
                // copied into a PayReq, with the timestamp turned into a string, and sent through
                // the app's WeChat api. The result returns later as the broadcast handled by
                // WeChatPayReceiver.
                PayApplyWXBean bean = (PayApplyWXBean) m.obj;
                if (bean.getCode() == 1) {
                    PayApplyWXBean.DataBean.WeChatBean weChatBean = bean.getData().getWeChat();
                    PayReq req = new PayReq();
                    req.appId = weChatBean.getAppid();
                    req.partnerId = weChatBean.getMch_id();
                    req.prepayId = weChatBean.getPrepay_id();
                    req.packageValue = weChatBean.getPackageX();
                    req.nonceStr = weChatBean.getNonce_str();
                    req.timeStamp = weChatBean.getTimeStamp() + "";
                    req.sign = weChatBean.getSign();
                    boolean sendReq = App.api.sendReq(req);
                    bizOrderNo = bean.getData().getBizOrderNo();
                    Log.e("**", "onHttpSuccess: sendReq" + sendReq);
                } else {
                    toast(bean.getMsg());
                }
            }
        }

        if (m.what == PayModule.PAY_List) {
            PayListBean bean = (PayListBean) m.obj;
            if (bean.getCode() == 1) {
                // Only on code 1: the list is cleared and refilled in place, keeping the object
                // the adapter was built with, and then the adapter redraws.
                payWayList.clear();
                payWayList.addAll(bean.getData());
                payWayAdapter.notifyDataSetChanged();
            }
        }
        if (m.what == UserModel.mUser_OrderXQ) {
            OrderXqBean bean = (OrderXqBean) m.obj;
            if (bean.getCode() == 1) {
                OrderXqBean.DataBean data = bean.getData();
                // Only product 0 is displayed; get(0) requires the product list to be non-empty.
                OrderXqBean.DataBean.ProductBean product = data.getProduct().get(0);

                user_name.setText(data.getUsername());
                phone.setText("" + data.getPhone());
                address.setText("" + data.getDetailed());
                shopName.setText(data.getShopname());

                // Each state sets both labels, and only state 1 shows the pay button. A state
                // outside 1 to 6 leaves the buttons and the label as they were.
                status = data.getState();
                if (data.getState() == 1) { //待付款
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvCancelOrder.setText("取消订单");
                    tvPay.setVisibility(View.VISIBLE);
                    status_tv.setText("待支付");
                } else if (data.getState() == 2) { //待发货
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvCancelOrder.setText("提醒发货");
                    tvPay.setVisibility(View.GONE);
                    status_tv.setText("已确认");

                } else if (data.getState() == 3) { //待收货
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvCancelOrder.setText("已发货");
                    tvPay.setVisibility(View.GONE);
                    status_tv.setText("已发货");

                } else if (data.getState() == 4) { //待评价
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvCancelOrder.setText("评价");
                    tvPay.setVisibility(View.GONE);
                    status_tv.setText("已收货(待评价)");

                } else if (data.getState() == 5) { //已评价
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvCancelOrder.setText("已完成");
                    status_tv.setText("已完成");
                    tvPay.setVisibility(View.GONE);
                } else if (data.getState() == 6) {
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    tvCancelOrder.setText("订单取消");
                    status_tv.setText("订单取消");
                    tvPay.setVisibility(View.GONE);
                }
                order_img.setImageURI(product.getImg());
                title.setText(product.getProduct_name());
                color_size.setText("颜色分类：" + product.getColour() + "  尺寸：" + product.getSize());
                price.setText("¥ " + product.getPrice());
                num.setText("   x" + product.getProduct_num());
                sum_price.setText("¥ " + data.getGoods_price());
                yf.setText("¥ " + data.getExpress_price());
                coupon_price.setText("¥ " + data.getCoupon_price());
                total_price.setText("¥ " + data.getTotal_price());
                totalPrice = data.getTotal_price();
                pay_price.setText("¥ " + data.getTotal_price());
                // The points shown are the total divided by 10 and truncated by the int cast: a
                // total of "125.5" gives 12.55 and displays 12. A total string that does not parse
                // as a number throws here.
                fd_tv.setText("已获房豆：" + (int) (Double.valueOf(data.getTotal_price()) / 10 * 1) + "颗");
                order_bh.setText("订单编号：" + data.getOrder_sn());
                order_time.setText("创建时间：" + data.getAddtime());


            } else {
                toast(bean.getMsg());
            }
        }

        // Cancel reply: on code 1 the screen closes, and the server message is shown in either
        // case.
        if (m.what == UserModel.cancelOrder) {
            AddCateBean bean = (AddCateBean) m.obj;
            if (bean.getCode() == 1) {
                finish();
            }
            toast(bean.getMsg());
        }

    }

    @Override
    public void onHttpError(Message m) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initListener has run.
        if (mWeChatPayReceiver != null) {
            unregisterReceiver(mWeChatPayReceiver);
        }
    }
}
