/*
 * Runs checkout for a membership order. It loads the order for the int passed as "aloneid" and
 * shows its price, discount and amount due, and it lets the user try a coupon code. Once the
 * agreement box is ticked, it opens a bottom sheet of payment methods. Picking a method sets the
 * static pay_id, and the pay button submits the order. The PAY_APPLY reply is then routed on
 * pay_id to Alipay, bank card with an entered code, pay_id 7, or the WeChat SDK. Alipay results
 * come back through mHandler and WeChat results through WeChatPayReceiver, and either can start a
 * Pay_ISOK status query whose successful reply closes the screen. dataId, bizOrderNo and payAmount
 * are filled by earlier replies and read by later steps.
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
import com.renvirix.ft.App;
import com.renvirix.ft.PayUtil.PayResult;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.GetHYOrderBean;
import com.renvirix.ft.bean.MemberOrderBean;
import com.renvirix.ft.bean.PayApplyWXBean;
import com.renvirix.ft.bean.PayISOKBean;
import com.renvirix.ft.bean.PayResultBean;
import com.renvirix.ft.bean.Pay_ApplyBean;
import com.renvirix.ft.bean.UserHxOrderBean;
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

public class KD_order_MemberActivity extends Base_newActivity implements HttpCallback {
    private TextView user_zh;
    private TextView price;
    private TextView yh_price;
    private TextView name;
    private TextView pay_price;
    private TextView suer_order;
    private ImageView back;
    private LinearLayout is_xy;
    private EditText yhm;
    private ImageView fsb_xy;
    /**
     * Mirrors the agreement toggle drawn in fsb_xy; the order button opens the payment methods
     * only while it is true.
     */
    private boolean isfsb = false;
    //    是否的登陆布局
    private View is_login_layout;
    private TextView is_suer;
    private View bottom_pay_list;
    private RecyclerView mRecyclerView;
    private CommonRecyclerViewAdapter payWayAdapter;
    private List<PayListBean.DataBean> payWayList = new ArrayList<>();
    private TextView pay;
    private View window_yhk_pay;//银行卡支付
    private TextView ts;
    private TextView web_xy;
    private EditText yzm_code;
    private TextView yhk_price;
    private TextView yhk_pay;
    private int gradeid;
    /**
     * Amount due, null until the order reply or a successful coupon reply sets it. The bank card
     * dialog also shows it.
     */
    private Double payAmount;
    private UserOrderAddBean addBean;
    private UserHxOrderBean.DataBean dataBean1;
    private String aloneid;
    private String msg;
    /**
     * Order id sent with gradeOrdersubmit. The order reply and a successful coupon reply overwrite
     * it, and the mUser_get_hx_order reply sets it only while it is still empty.
     */
    private String dataId;
    /**
     * Static, so every instance shares it and it keeps its value after the screen closes; it is 0
     * until a method is tapped. In onHttpSuccess, 4 takes the Alipay branch, 6 the bank card
     * branch and 7 its own branch, and any other value, 0 included, is handled as WeChat.
     */
    public static int pay_id;
    private int bankid;
    private String pay_code;
    /**
     * Taken from each successful PAY_APPLY reply and sent with every Pay_ISOK status query, so a
     * query uses whatever the latest reply stored.
     */
    private String bizOrderNo;
    private String orderNo;
    private WeChatPayReceiver mWeChatPayReceiver;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Closes the payment sheet and asks for the status of the number held in bizOrderNo with the
     * current pay_id; the reply is handled under PayModule.PAY_is_OK.
     */
    private void checkOrder(String out_trade_no) {
        dismissBottom();

        UserModel.Pay_ISOK(bizOrderNo,pay_id+"",this);
        Log.e("**", "checkOrder: "+dataId );
    }
    /**
     * Created on the activity's thread, so the map that the worker thread posts from payV2 is
     * handled where toasts and views can be touched.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            final PayResult result = new PayResult((Map<String, String>) msg.obj);
            Log.e("**", "handleMessage: " + result.getResult());
            //判断支付结果
            if (isNull(result.getResult())) {
                toast("您取消了支付");
                checkOrder(bizOrderNo);
            } else {
                PayResultBean payResultBean = App.mGson.fromJson(result.getResult(), PayResultBean.class);
                PayResultBean.AlipayTradeAppPayResponseBean alipay_trade_app_pay_response = payResultBean.getAlipay_trade_app_pay_response();
                String msg1 = alipay_trade_app_pay_response.getMsg();
                // Only a response message ending in "Success" leads to a status query; any other
                // message is dropped without a toast.
                boolean endsWith = msg1.endsWith("Success");
                if (endsWith == true) {
                    String out_trade_no = alipay_trade_app_pay_response.getOut_trade_no();
                    checkOrder(out_trade_no);
                }
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.activity_kd_order;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        user_zh = findView(R.id.user_zh);
        String string = SPUtils.newInstance(this, "user").getString("ft_account", "");
        user_zh.setText(string);
        price = findView(R.id.price);
        yh_price = findView(R.id.yh_price);
        name = findView(R.id.name);
        pay_price = findView(R.id.pay_price);
        suer_order = findView(R.id.suer_order);
        back = findView(R.id.back);
        is_xy = findView(R.id.is_xy);
        yhm = findView(R.id.yhm);
        fsb_xy = findView(R.id.fsb_xy);

//        是否登陆布局
        is_login_layout = View.inflate(this, R.layout.is_login_layout, null);
        is_suer = is_login_layout.findViewById(R.id.is_suer);
//        创建支付方式的布局
        bottom_pay_list = View.inflate(this, R.layout.bottom_pay_list, null);
//        关闭按钮
        bottom_pay_list.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottom();
            }
        });
        mRecyclerView = bottom_pay_list.findViewById(R.id.mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each row loads the method's icon with Glide and shows its name in a checkbox that
        // mirrors the row's isCheck flag.
        payWayAdapter = new CommonRecyclerViewAdapter<PayListBean.DataBean>(this, R.layout.item_pay_way, payWayList) {
            @Override
            protected void convert(ViewHolder holder, PayListBean.DataBean dataBean, int position) {
                ImageView ivPayIcon = holder.getView(R.id.ivPayIcon);
                Glide.with(KD_order_MemberActivity.this).load(dataBean.getImg()).centerCrop().into(ivPayIcon);
                CheckBox tvPayName = holder.getView(R.id.tvPayName);
                tvPayName.setText(dataBean.getPayname());
                tvPayName.setChecked(dataBean.isCheck);
            }
        };
        payWayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: every flag is cleared before the tapped row is marked, and then
                // the whole list is redrawn. pay_id takes the row's aloneid, but bankid is
                // refreshed only for method 6, so otherwise it keeps the value of an earlier bank
                // card pick.
                for (int i = 0; i < payWayList.size(); i++) {
                    payWayList.get(i).isCheck = false;
                }
                payWayList.get(position).isCheck = true;
                payWayAdapter.notifyDataSetChanged();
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
        pay = bottom_pay_list.findViewById(R.id.pay);
        //加载银行卡支付界面
        window_yhk_pay = View.inflate(this, R.layout.window_yhk_pay, null);
        yzm_code = window_yhk_pay.findViewById(R.id.yzm_code);
        yhk_price = window_yhk_pay.findViewById(R.id.yhk_price);
        yhk_pay = window_yhk_pay.findViewById(R.id.yhk_pay);
        ImageView yhk_back = window_yhk_pay.findViewById(R.id.yhk_back);
        yhk_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDismissDialog();
            }
        });
//          活动
        ts = findView(R.id.ts);
        web_xy = findView(R.id.web_xy);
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ten or more characters send a coupon request on every further keystroke. A
                // ten-character code sends one request, and typing an eleventh character sends
                // another. Shorter input only clears the message line.
                if (yhm.getText().toString().length() > 9) {
                    orderYHM(yhm.getText().toString());
                } else {
                    ts.setText("");
                }
            }
        });
        // Registered here and unregistered only in onDestroy, so WeChat results are received for
        // the whole life of the activity, even while it is in the background.
        mWeChatPayReceiver = new WeChatPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WXPayEntryActivity.WX_PAY_ACTION);
        registerReceiver(mWeChatPayReceiver, filter);
    }

    //    下订单优惠卷
    private void orderYHM(String yhm) {
        // The reply comes back under UserModel.UserOrderAdd in onHttpSuccess, where a success
        // replaces payAmount and dataId.
        UserModel.UserOrderAdd("" + aloneid, "1", yhm, this);
    }

    @Override
    public void initData() {
        // -1 is used when the extra is absent, and that value is still sent to gradeOrder and
        // later to queryCoupon.
        gradeid = getIntent().getIntExtra("aloneid", -1);
        UserModel.gradeOrder(gradeid, this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.is_xy:
                if (isfsb) {
                    fsb_xy.setBackgroundResource(R.mipmap.region_no);
                    isfsb = false;
                } else {
                    fsb_xy.setBackgroundResource(R.mipmap.region_yes);
                    isfsb = true;
                }
                break;
            case R.id.suer_order:
                // The agreement must be ticked first; otherwise only a toast appears and no
                // payment sheet opens.
                if (isfsb) {
                    showBotoomWindow(bottom_pay_list);
                } else {
                    toast("请先同意房商报协议");
                }
                break;
            case R.id.is_suer:
                UserModel.User_LogOut(this);
                AtoB(LoginActivity.class);
                break;
            case R.id.pay:
                // Bank card submits with bankid and shows the dialog with payAmount at once. The
                // reply then only stores bizOrderNo and orderNo, and payment waits for the code
                // typed into the dialog. Every other method submits with an empty bank id.
                if (pay_id == 6) {
//                    调用银行卡支付的布局的数据
                    yhk_price.setText("¥ " + payAmount);
                    mShowDialog(window_yhk_pay);
                    mAlerdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                    UserModel.gradeOrdersubmit(dataId, pay_id + "", bankid + "", this);
                } else {
                    Log.e("**", "onClick: "+dataId );
                    UserModel.gradeOrdersubmit(dataId, pay_id + "", "", this);
                }

                break;
            case R.id.yhk_pay:
                // The code is sent with bizOrderNo, so this depends on the bank card PAY_APPLY
                // reply having arrived first. An empty code stops here with a toast and no
                // request.
                pay_code = yzm_code.getText().toString();
                if (isNull(pay_code)) {
                    toast("验证码不能为空");
                } else {
                    UserModel.Pay_ISOK(bizOrderNo,pay_id+"",pay_code,this);
                    showLoding("支付中");
                }
                break;
            case R.id.web_xy:
                AtoB(WebViewActivity.class, App.fttreaty, "bkUrl");
                break;
            default:
                break;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

        // The method list is reloaded on every resume and replaces payWayList, so the check marks
        // show what the new data holds, while pay_id keeps the last tapped choice.
        PayModule.Pay_List("1", this);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Code 1 returns RESULT_OK (-1) to the caller and closes; any other code only shows the
        // server message.
        if (msg.what == UserModel.mUser_yhk_suer) {
            AddCateBean b = (AddCateBean) msg.obj;
            if (b.getCode() == 1) {
                setResult(-1);
                finish();
            } else {
                toast(b.getMsg());
            }
        }
        // On success the amount due becomes the reply's total_price as is, with nothing
        // subtracted. On failure the message goes into ts, and the earlier amount and order id
        // stay.
        if (msg.what == UserModel.UserOrderAdd) {
            addBean = (UserOrderAddBean) msg.obj;
            if (addBean.getCode() == 1) {
                UserOrderAddBean.DataBean data = addBean.getData();
                yh_price.setText("¥" + data.getInvite_money() + "元");
                payAmount = Double.valueOf(data.getTotal_price());
                pay_price.setText(payAmount + "");
                ts.setText("");
                dataId = data.getOrderid();
            } else {
                this.msg = addBean.getMsg();
                ts.setText(this.msg);
            }

        }
//        调用支付列表
        if (msg.what == PayModule.PAY_List) {
            PayListBean bean = (PayListBean) msg.obj;
            if (bean.getCode() == 1) {
                payWayList.clear();
                payWayList.addAll(bean.getData());
                payWayAdapter.notifyDataSetChanged();
            }
        }
//        j会员订单
        if (msg.what == UserModel.gradeOrder) {
            MemberOrderBean bean = (MemberOrderBean) msg.obj;
            if (bean.getCode() == 1) {
                price.setText("¥" + bean.getData().getTotal_price() + "元");
                yh_price.setText("¥" + bean.getData().getInvite_money() + "元");
                name.setText(bean.getData().getServeproject());
                // Amount due is total minus invite money, both parsed as doubles. A total of "100"
                // and an invite of "20" give 80.0, shown as "80.0". After this, coupons for
                // gradeid are queried.
                payAmount = Double.valueOf(bean.getData().getTotal_price()) - Double.valueOf(bean.getData().getInvite_money());
                pay_price.setText(payAmount + "");
                dataId = bean.getData().getOrderid();
                UserModel.queryCoupon(gradeid+"",this);
            } else {
//                555为用户未登陆的状态 那么执行下列代码
                if (bean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    UserModel.User_LogOut(this);
                    finish();
                }
                // Every code other than 1, 555 included, ends with the server's message as a
                // toast.
                toast(bean.getMsg());
            }
        }
        if (msg.what == UserModel.mUser_get_hx_order) {
            GetHYOrderBean orderBean = (GetHYOrderBean) msg.obj;
            if (orderBean.getCode() == 1) {
                // Fills the order id only if the order reply has not already set one.
                if (isNull(dataId)) {
                    dataId = orderBean.getData().getOrderid();
                }
            } else {
                toast(orderBean.getMsg());
            }

        }
//        向服务端发起支付请求
        if (msg.what == PayModule.PAY_APPLY) {
            // The reply bean is picked by pay_id at the moment the reply arrives, and each branch
            // casts msg.obj to a different type, so the choice must stay the same between pressing
            // pay and this reply.
            if (pay_id == 4) {
                Pay_ApplyBean bean = (Pay_ApplyBean) msg.obj;
                if (bean.getCode() == 1) {
                    final String alipayUrl = bean.getData().getAlipayUrl();
                    bizOrderNo = bean.getData().getBizOrderNo();
                    final Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, which is why it runs on its
                            // own thread and posts its result map to mHandler under SDK_PAY_FLAG.
                            PayTask alipay = new PayTask(KD_order_MemberActivity.this);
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
                    toast(bean.getMsg());
                }
            } else if (pay_id == 6) {//银行卡支付
                PayYHKBean bean = (PayYHKBean) msg.obj;
                if (bean.getCode() == 1) {
                    bizOrderNo = bean.getData().getBizOrderNo();
                    orderNo = bean.getData().getOrderNo();
                } else {
                    toast(bean.getMsg());
                }

            }else if (pay_id==7){
                // Method 7 completes within this reply: code 1 closes the sheet, toasts success,
                // returns RESULT_OK and finishes without any status query.
                PayYeBean bean = (PayYeBean) msg.obj;
                if (bean.getCode() == 1) {
                    bizOrderNo = bean.getData().getBizOrderNo();
                    dismissBottom();
                    toast("支付成功");
                    setResult(-1);
                    finish();
                } else {
                    toast(bean.getMsg());
                }
            } else {
                // Any other pay_id is treated as WeChat. A PayReq is filled from the server's
                // fields, with the timestamp turned into a string. The boolean from sendReq is
                // only logged; the outcome arrives later through WeChatPayReceiver, which reads
                // the bizOrderNo stored here.
                PayApplyWXBean bean = (PayApplyWXBean) msg.obj;
                if (bean.getCode() == 1) {
                    PayApplyWXBean.DataBean.WeChatBean weChat = bean.getData().getWeChat();
                    PayReq request = new PayReq();
                    request.appId = weChat.getAppid();
//        商户号
                    request.partnerId = weChat.getMch_id();
//        预支付订单编号
                    request.prepayId = weChat.getPrepay_id();
                    request.packageValue = weChat.getPackageX();
//        随机字符串
                    request.nonceStr = weChat.getNonce_str();
//        时间戳
                    request.timeStamp = weChat.getTimeStamp() + "";
                    request.sign = weChat.getSign();
//                    调起微信接口
                    boolean b = App.api.sendReq(request);
                    bizOrderNo = bean.getData().getBizOrderNo();
                    Log.e("**", "onHttpSuccess: " + "sendReq" + b);
                } else {
                    toast(bean.getMsg());
                }

            }
        }
        if (msg.what == PayModule.PAY_is_OK) {
            PayISOKBean bean = (PayISOKBean) msg.obj;
            // Code 1 toasts and finishes without setResult, unlike the method 7 branch and
            // mUser_yhk_suer, which return RESULT_OK. A failure keeps the screen open.
            if (bean.getCode() == 1) {
                toast(bean.getMsg());
                finish();

            } else {
                toast(bean.getMsg());
            }

        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    private class WeChatPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1. Only code 0 starts a status query, and any other code
            // is ignored without a message.
            int resultCode = intent.getIntExtra(WXPayEntryActivity.RESULT_PAY, -1);
            if (resultCode == 0) {
                UserModel.Pay_ISOK(bizOrderNo,pay_id+"",KD_order_MemberActivity.this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against unregistering when initListener never ran and the receiver was never
        // registered.
        if (mWeChatPayReceiver != null) {
            unregisterReceiver(mWeChatPayReceiver);
        }
    }
}
