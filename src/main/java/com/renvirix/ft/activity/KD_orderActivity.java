/*
 * Drives a checkout screen for one order: it loads the order list, picks the entry at index xb,
 * asks the server for a coupon and shows the price to pay, then submits the order and opens a
 * bottom sheet of payment methods. The chosen method (the static pay_id) decides how the PayApply
 * response is handled: an Alipay PayTask on a worker thread, a WeChat PayReq, a bank-card flow
 * that needs a verification code, or a direct success. Server responses all come back through
 * onHttpSuccess, keyed by msg.what, and fill the shared fields dataId, bizOrderNo and orderNo.
 * Later confirmation steps read these fields, so the order must be submitted before paying.
 * Payment is confirmed with Pay_ISOK from three places: the Alipay handler, the WeChat broadcast
 * receiver, or the bank-card code dialog.
 */
package com.renvirix.ft.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renvirix.ft.App;
import com.renvirix.ft.PayUtil.PayResult;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.GetHYOrderBean;
import com.renvirix.ft.bean.PayApplyWXBean;
import com.renvirix.ft.bean.PayISOKBean;
import com.renvirix.ft.bean.PayResultBean;
import com.renvirix.ft.bean.Pay_ApplyBean;
import com.renvirix.ft.bean.UserHxOrderBean;
import com.renvirix.ft.bean.queryCouponBean;
import com.renvirix.ft.bean.user.PayListBean;
import com.renvirix.ft.bean.user.PayYHKBean;
import com.renvirix.ft.bean.user.PayYeBean;
import com.renvirix.ft.bean.user.UserOrderAddBean;
import com.renvirix.ft.model.PayModule;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.SPUtils;
import com.renvirix.ft.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KD_orderActivity extends Base_newActivity implements HttpCallback {

    /**
     * Marks the Message that the Alipay worker thread posts to mHandler; handleMessage never
     * checks it and treats every message as an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;


    private ImageView back;
    private TextView user_zh;
    //房源价格
    private TextView price;
    // 优惠价格
    private TextView yh_price;
    //房源名称
    private TextView name;
    //订单支付价格
    private TextView pay_price;
    //提示
    private TextView ts;
    //确认支付
    private TextView suer_order;
    //房商报协议
    private ImageView fsb_xy;
    //是否>同意开房协议
    private LinearLayout is_xy;
    /**
     * Flipped by the is_xy row; suer_order refuses to submit the order until it is true.
     */
    private boolean isfsb;
    private TextView web_xy;
    /**
     * Static, so the last chosen payment method is kept across instances of this screen; it stays
     * 0 until a list item is tapped, and 0 falls into the WeChat branch of the PAY_APPLY handling.
     */
    public static int pay_id;
    ///////////////////////////////////////是否确认登录布局
    private TextView is_suer;
    private View is_login_layout;
    /////////////////////////////////////支付布局
    private View bottom_pay_list;
    private RecyclerView mRecyclerView;
    private CommonRecyclerViewAdapter payWayAdapter;

    private List<PayListBean.DataBean> payWayList = new ArrayList<>();
    //确定支付
    private TextView pay;
    ///////////////////////////////////银行卡支付相关
    private View window_yhk_pay;
    // 支付金额
    private TextView yhk_price;
    //验证码
    private EditText yzm_code;
    //确认银行卡支付
    private TextView yhk_pay;

    private UserHxOrderBean.DataBean dataBean;
    /**
     * Set from the order at index xb and sent as a string to the coupon query, the order-code
     * check and the order submission.
     */
    private String aloneid;
    /**
     * Order id from userOrderSubmit, or from mUser_get_hx_order if still empty; the pay button
     * stops while it is empty, and every PayApply and Pay_ISOK call sends it.
     */
    private String dataId;
    /**
     * Server message from the last order submission; the pay button toasts it when no order id
     * came back.
     */
    private String msg;

    private EditText yhm;
    /**
     * Index into the order list, read from the "xb" intent extra with a default of -1.
     */
    private int xb;

    private String pay_code;
    /**
     * Overwritten by every successful PayApply response; the Alipay cancel path, the WeChat
     * receiver and the bank-card confirmation all send it back to the server.
     */
    private String bizOrderNo;
    private String orderNo;
    /**
     * Taken from the tapped list item only when pay_id is 6, then sent as the bank-card argument
     * of PayApply.
     */
    private int bankid;
    private int size;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_kd_order;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();

    }

    private TextView tvYhMoney;
    private TextView tvUsed;
    /**
     * Stays null until the coupon query returns, and is used for the bank-card amount. Example:
     * price "100" and coupon price "20" give 100.0 - 20.0 = 80.0.
     */
    private Double payAmount;


    /**
     * All UserModel and PayModule responses land here. The msg.what checks run one after another,
     * so each response runs only the block with its own key; a code of 1 means success in each
     * block.
     */
    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.userOrderSubmit) {//提交订单
            UserOrderAddBean userOrderAddBean = (UserOrderAddBean) msg.obj;
            if (userOrderAddBean.getCode() == 1) {
                UserOrderAddBean.DataBean data = userOrderAddBean.getData();
                dataId = data.getOrderid();
                KD_orderActivity.this.msg = userOrderAddBean.getMsg();
            } else {
                ts.setText(userOrderAddBean.getMsg());
                this.msg = userOrderAddBean.getMsg();
            }

        }
        //查询优惠劵
        if (msg.what == UserModel.queryCoupon) {
            queryCouponBean bean = (queryCouponBean) msg.obj;
            if (bean.getCode() == 1) {
                if (bean.getData() != null) {
                    tvYhMoney.setText("优惠券优惠金额" + bean.getData().getPrice() + "元");
                    tvUsed.setVisibility(View.GONE);
                    yh_price.setText("¥" + bean.getData().getPrice() + "元");
                    // Both values are parsed with Double.valueOf, so a non-numeric price throws
                    // here; the result is shown through string concatenation, e.g. "80.0".
                    payAmount = Double.valueOf(dataBean.getPrice()) - Double.valueOf(bean.getData().getPrice());
                    pay_price.setText("" + payAmount);
                    coupon_code = bean.getData().getCoupon_code();
                } else {
                    tvYhMoney.setText("暂无优惠券");
                    tvUsed.setVisibility(View.VISIBLE);
                    // With no coupon returned, the order's own coupon field is subtracted instead
                    // and coupon_code is cleared, so submission sends an empty code.
                    payAmount = Double.valueOf(dataBean.getPrice()) - Double.valueOf(dataBean.getCoupon());
                    pay_price.setText("" + payAmount);
                    coupon_code = "";
                }

            } else {
                toast(bean.getMsg());
            }
        }
        // Replaces the payment methods in place and refreshes the sheet; a failed response leaves
        // the old list shown.
        if (msg.what == PayModule.PAY_List)//支付列表
        {
            PayListBean payListBean = (PayListBean) msg.obj;
            if (payListBean.getCode() == 1) {
                payWayList.clear();
                payWayList.addAll(payListBean.getData());
                payWayAdapter.notifyDataSetChanged();
            }
        }
        if (msg.what == UserModel.mUser_hx_order) {//获取订单详情
            UserHxOrderBean userHxOrderBean = (UserHxOrderBean) msg.obj;
            if (userHxOrderBean.getCode() == 1) {
                Log.e("**", "onHttpSuccess: xb" + xb);
                // Throws if xb is -1 or past the end of the list, for example when the extra was
                // missing.
                dataBean = userHxOrderBean.getData().get(xb);
                price.setText("¥" + dataBean.getPrice() + "元");
                yh_price.setText("¥" + dataBean.getCoupon() + "元");
                name.setText(dataBean.getServeproject());
                aloneid = dataBean.getAloneid() + "";
                // Chains the coupon query, so the pay amount is only computed after the order
                // details have arrived.
                UserModel.queryCoupon(aloneid + "", this);
            } else {
                // A code of 555 opens LoginActivity, logs out and closes this screen; the server
                // message is toasted for every failure code.
                if (userHxOrderBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    UserModel.User_LogOut(this);
                    finish();
                }
                toast(userHxOrderBean.getMsg());
            }
        }
        if (msg.what == UserModel.mUser_get_hx_order) {
            GetHYOrderBean bean = (GetHYOrderBean) msg.obj;
            if (bean.getCode() == 1) {
                // Fills dataId only when userOrderSubmit has not already set it.
                if (isNull(dataId)) {
                    dataId = bean.getData().getOrderid();
                }
            } else {
                toast(bean.getMsg());
            }

        }
        if (msg.what == PayModule.PAY_APPLY)//申请支付
        {
            // Reads pay_id at the time the response arrives, so the body is cast to the bean
            // matching the current choice; switching method while a request is in flight would
            // cast the wrong type.
            if (pay_id == 4) {
                Pay_ApplyBean payApplyBean = (Pay_ApplyBean) msg.obj;
                if (payApplyBean.getCode() == 1) {
                    String alipayUrl = payApplyBean.getData().getAlipayUrl();
                    bizOrderNo = payApplyBean.getData().getBizOrderNo();
                    // payV2 blocks until the Alipay UI finishes, so it runs on a new thread, and
                    // the result map is sent back to mHandler on the main thread.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(KD_orderActivity.this);
                            Map<String, String> result = alipay.payV2(alipayUrl, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    toast(payApplyBean.getMsg());
                }
            } else if (pay_id == 6) {
                // Bank card: this only stores the two order numbers. Payment completes later, when
                // the user enters the code in window_yhk_pay and taps yhk_pay.
                PayYHKBean bean = (PayYHKBean) msg.obj;
                if (bean.getCode() == 1) {
                    bizOrderNo = bean.getData().getBizOrderNo();
                    orderNo = bean.getData().getOrderNo();
                } else {
                    toast(bean.getMsg());
                }
            } else if (pay_id == 7) {
                // Balance payment: success here is final, so the sheet closes and the screen
                // finishes without a Pay_ISOK call.
                PayYeBean bean = (PayYeBean) msg.obj;
                if (bean.getCode() == 1) {
                    bizOrderNo = bean.getData().getBizOrderNo();
                    dismissBottom();
                    toast("支付成功");
                    finish();
                } else {
                    toast(bean.getMsg());
                }
            } else//微信
            {
                // Any other pay_id builds a WeChat PayReq from the server's signed fields; the
                // timestamp is turned into a string by concatenation.
                PayApplyWXBean payApplyWXBean = (PayApplyWXBean) msg.obj;

                if (payApplyWXBean.getCode() == 1) {
                    PayApplyWXBean.DataBean.WeChatBean weChat = payApplyWXBean.getData().getWeChat();

                    PayReq request = new PayReq();

                    request.appId = weChat.getAppid();

                    request.partnerId = weChat.getMch_id();

                    request.prepayId = weChat.getPrepay_id();

                    request.packageValue = weChat.getPackageX();

                    request.nonceStr = weChat.getNonce_str();

                    request.timeStamp = weChat.getTimeStamp()+"";

                    request.sign = weChat.getSign();

                    // The return value only says whether the request was handed to WeChat; the
                    // payment result arrives later through WeChatPayReceiver.
                    boolean b = App.api.sendReq(request);
                    bizOrderNo = payApplyWXBean.getData().getBizOrderNo();
                    Log.e("**", "onHttpSuccess: sendReq" + b);
                } else {
                    toast(payApplyWXBean.getMsg());
                }
            }
        }

        // Handles confirmation from every payment path; on success the screen closes, otherwise
        // only the message is shown.
        if (msg.what == PayModule.PAY_is_OK) {
            PayISOKBean bean = (PayISOKBean) msg.obj;
            if (bean.getCode() == 1) {
                toast(bean.getMsg());
                finish();
            } else {
                toast(bean.getMsg());
            }
        }

    }


    @Override
    public void initView() {
        user_zh = (TextView) findView(R.id.user_zh);
        tvYhMoney = (TextView) findViewById(R.id.tvYhMoney);
        tvUsed = (TextView) findViewById(R.id.tvUsed);
        tvUsed.setOnClickListener(this);
        // Shows the stored account from the "user" preferences, or an empty string if none is
        // saved.
        String userPhone = SPUtils.newInstance(this, "user").getString("ft_account", "");
        user_zh.setText(userPhone);
        price = (TextView) findView(R.id.price);
        yh_price = (TextView) findView(R.id.yh_price);
        name = (TextView) findView(R.id.name);
        pay_price = (TextView) findView(R.id.pay_price);
        suer_order = (TextView) findView(R.id.suer_order);
        back = (ImageView) findView(R.id.back);
        is_xy = (LinearLayout) findView(R.id.is_xy);
        yhm = (EditText) findView(R.id.yhm);
        fsb_xy = (ImageView) findView(R.id.fsb_xy);
        // These layouts are inflated without a parent and shown later through showBotoomWindow or
        // mShowDialog.
        is_login_layout = View.inflate(this, R.layout.is_login_layout, null);
        is_suer = (TextView) is_login_layout.findViewById(R.id.is_suer);
///////////////////////////////////////支付布局
        bottom_pay_list = View.inflate(this, R.layout.bottom_pay_list, null);
        bottom_pay_list.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissBottom();
            }
        });
        // 支付列表
        mRecyclerView = (RecyclerView) bottom_pay_list.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payWayAdapter = new CommonRecyclerViewAdapter<PayListBean.DataBean>(this, R.layout.item_pay_way, payWayList) {
            @Override
            protected void convert(ViewHolder holder, PayListBean.DataBean item, int position) {
                ImageView ivPayIcon = holder.getView(R.id.ivPayIcon);
                Glide.with(KD_orderActivity.this).load(item.getImg()).centerCrop().into(ivPayIcon);

                CheckBox tvPayName = holder.getView(R.id.tvPayName);
                tvPayName.setText(item.getPayname());
                tvPayName.setChecked(item.isCheck);
            }
        };
        payWayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                for (int i = 0; i < payWayList.size(); i++) {
                    payWayList.get(i).isCheck = false;
                }
                payWayList.get(position).isCheck = true;
                payWayAdapter.notifyDataSetChanged();
                // The tapped item's aloneid becomes the payment method code that PayApply and the
                // response dispatch read.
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
////////////////////////////////////////////////////////////////////
        window_yhk_pay = View.inflate(this, R.layout.window_yhk_pay, null);
        yzm_code = (EditText) window_yhk_pay.findViewById(R.id.yzm_code);
        yhk_price = (TextView) window_yhk_pay.findViewById(R.id.yhk_price);
        yhk_pay = (TextView) window_yhk_pay.findViewById(R.id.yhk_pay);
        ImageView yhk_back = (ImageView) window_yhk_pay.findViewById(R.id.yhk_back);
        yhk_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDismissDialog();
            }
        });
        ts = (TextView) findView(R.id.ts);
        web_xy = (TextView) findView(R.id.web_xy);

    }

    @Override
    public void initListener() {
        suer_order.setOnClickListener(this);
        back.setOnClickListener(this);
        is_xy.setOnClickListener(this);
        is_suer.setOnClickListener(this);
        pay.setOnClickListener(this);
        yhk_pay.setOnClickListener(this);
        web_xy.setOnClickListener(this);
        yhm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only text longer than 9 characters is sent to the server, e.g. 10 characters
                // triggers a request and each further keystroke sends another; 9 or fewer clears
                // the hint in ts.
                if (yhm.getText().toString().length() > 9) {
                    orderYHM(yhm.getText().toString());
                } else {
                    ts.setText("");
                }
            }
        });

        // Registered here and unregistered in onDestroy, so WeChat results are heard for as long
        // as the screen exists.
        mWeChatPayReceiver = new WeChatPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WXPayEntryActivity.WX_PAY_ACTION);
        registerReceiver(mWeChatPayReceiver, filter);
    }

    private String coupon_code = "";

    /**
     * Sends the typed text with aloneid and "1" through UserOrderAdd; the result is handled under
     * userOrderSubmit in onHttpSuccess.
     */
    private void orderYHM(String mString) {
        UserModel.UserOrderAdd(aloneid + "", "1", mString, this);
    }

    @Override
    public void initData() {
        // Must be set before the order list returns, because onHttpSuccess uses it as the list
        // index.
        xb = getIntent().getIntExtra("xb", -1);
        UserModel.User_Hx_Order(this);
    }


    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            case R.id.is_suer://退出登录
                UserModel.User_LogOut(this);
                AtoB(LoginActivity.class);
                break;
            case R.id.yhk_pay:
                // Bank-card confirmation needs a non-empty code, and sends it with bizOrderNo and
                // orderNo from the earlier PayApply response.
                pay_code = yzm_code.getText().toString();
                if (isNull(pay_code)) {
                    toast("验证码不能为空");
                    return;
                }
                UserModel.Pay_ISOK(bizOrderNo, orderNo, pay_code, pay_id + "", "2", dataId, this);
                showLoding("支付中");
                break;
            case R.id.web_xy:
                AtoB(WebViewActivity.class, App.fttreaty, "bkUrl");
                break;
            case R.id.suer_order:
                if (!isfsb) {
                    toast("请先同意房商报协议");
                    return;
                }
                // The submission is asynchronous, so the sheet opens before dataId is known; the
                // pay button checks dataId again.
                UserModel.userOrderSubmit(aloneid, coupon_code, this);
                showBotoomWindow(bottom_pay_list);
                break;
            //确认支付
            case R.id.pay:
                // An empty dataId means the submission failed or has not returned yet, so the
                // stored server message is shown.
                if (TextUtils.isEmpty(dataId)) {
                    toast(msg);
                    return;
                }
                if (pay_id == 6) {
                    Log.e("**", "onClick: size" + size);
                    if (size == 3) {
                        toast("暂无银行卡");
                        dismissBottom();
                        return;
                    }
                    yhk_price.setText("¥ " + payAmount);
                    mShowDialog(window_yhk_pay);
                    mAlerdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                        }
                    });
                    // The bank-card path sends payAmount plus bankid, while other methods send the
                    // text shown in pay_price, which holds the same value as a string.
                    PayModule.PayApply(payAmount + "", pay_id + "", "2", dataId, bankid + "", "Android", this);
                } else {
                    Log.e("**", "onClick: " + dataId);
                    PayModule.PayApply(pay_price.getText().toString() + "", pay_id + "", "2", dataId, "", "Android", this);
                }
                break;
            case R.id.is_xy:
                // Toggles the agreement state and swaps the check image to match.
                if (isfsb) {
                    fsb_xy.setBackgroundResource(R.mipmap.region_no);
                    isfsb = false;
                } else {
                    fsb_xy.setBackgroundResource(R.mipmap.region_yes);
                    isfsb = true;
                }
                break;
            case R.id.tvUsed:
                // Opens the coupon center and closes this screen, so the order has to be loaded
                // again on return.
                startActivity(new Intent(this, CouponCenterActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the payment methods each time the screen resumes, which replaces the list and
        // its checked state.
        PayModule.Pay_List("1", this);
    }

    private WeChatPayReceiver mWeChatPayReceiver;

    private class WeChatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, and only 0 triggers server confirmation; any other code is
            // ignored without a message.
            int errCode = intent.getIntExtra(WXPayEntryActivity.RESULT_PAY, -1);
            if (errCode == 0) {
                PayModule.Pay_ISOK(bizOrderNo, pay_id + "", "2", dataId, KD_orderActivity.this);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the receiver is only created in initListener.
        if (mWeChatPayReceiver != null)
            unregisterReceiver(mWeChatPayReceiver);
    }

    // 支付宝返回生成的订单信息工具
    private Handler mHandler = new Handler() {

        // handler处理对象  子线程好比是明日黄花(调完就没了) 他还是想返回结果给UI Handler 让Handler再返回结果出去。
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created the Handler; this field is set up during
            // construction on the main thread, so toasts and view calls here are made on the UI
            // thread.
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj); // 得到payresult 对象 PAYRESULT可以获取支付宝返回的成功状态等等！！！
            // 同步返回需要验证的信息
            Log.e("**", "handleMessage: " + payResult.getResult());
            // An empty result string is treated as cancellation, yet the server is still asked
            // about the order through checkOrder.
            boolean aNull = isNull(payResult.getResult());
            if (aNull) {
                toast("您取消了支付");
                checkOrder(bizOrderNo);
                return;
            }
            // The result string is parsed with Gson; only a response message ending in "Success"
            // leads to server confirmation, other outcomes are dropped.
            PayResultBean payResultBean = App.mGson.fromJson(payResult.getResult(), PayResultBean.class);
            String msg1 = payResultBean.getAlipay_trade_app_pay_response().getMsg();
            if (msg1.endsWith("Success")) {
                String out_trade_no = payResultBean.getAlipay_trade_app_pay_response().getOut_trade_no();
                checkOrder(out_trade_no);
            }
        }

        ;
    };


    /**
     * Closes the payment sheet and asks the server to confirm with method "4", using the stored
     * bizOrderNo and dataId.
     */
    private void checkOrder(String out_trade_no) {
        dismissBottom();
        PayModule.Pay_ISOK(bizOrderNo, "4", "2", dataId, this);
        Log.e("**", "checkOrder: " + dataId);
    }

}
