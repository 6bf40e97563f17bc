/*
 * Runs a top-up screen where the user enters an amount, picks one of three payment methods and
 * submits it, then closes once the server confirms payment. Clicks record the method in the static
 * pay_id and call PayModule.PayApply, and onHttpSuccess branches on pay_id: it starts the Alipay
 * SDK on a worker thread, sends a WeChat PayReq, or stores bank-card order numbers for a later
 * code check. Alipay results return through mHandler and WeChat results through WeChatPayReceiver,
 * and both ask the server to confirm the order. A bank-card payment is confirmed from the code
 * window instead. The card list reloads on each resume and fills the card picker and the default
 * aloneid.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.App;
import com.renvirix.ft.PayUtil.PayResult;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.YhkPayAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.BankCardList;
import com.renvirix.ft.bean.PayApplyWXBean;
import com.renvirix.ft.bean.PayISOKBean;
import com.renvirix.ft.bean.PayResultBean;
import com.renvirix.ft.bean.Pay_ApplyBean;
import com.renvirix.ft.bean.user.PayYHKBean;
import com.renvirix.ft.model.PayModule;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

public class Qb_czActivity extends Base_newActivity implements HttpCallback{

    private RelativeLayout zfb_layout, wx_layout, yl_layout;
    private ImageView pay_tab,pay_tab1,pay_tab2;
    private TextView is_next;
    /**
     * Chosen method: 1 is WeChat, 4 Alipay, 6 bank card and 0 none yet. Being static, it is shared
     * by every instance and keeps its value after this activity finishes, so a new instance can
     * start with an earlier choice instead of 0.
     */
    public static int pay_id;
    private EditText input_price;
    private ImageView back;
    private View bottom_yhk_item,window_yhk_pay,dialog_yhk_ts;
    private RecyclerView yhk_list;
    private TextView yhk_name,yhk_price,yhk_pay,is_no,is_ok;
    private ImageView bottom_back;
    private EditText yzm_code;
    private String pay_code;
    /**
     * Cards from the last list reply. This is null until the first reply, and every bank-card
     * action checks it for null or empty first.
     */
    private List<BankCardList.DataBean> data;
    private YhkPayAdapter yhkPayAdapter;
    /**
     * Order numbers from the latest apply reply. The bank-card confirm click sends both with the
     * typed code, and the Alipay branch also stores bizOrderNo.
     */
    private String bizOrderNo,orderNo;
    /**
     * Order number of the last WeChat request, read by WeChatPayReceiver when the success
     * broadcast arrives.
     */
    public static String bizOrderNo1;
    private RelativeLayout yhk_layout;
    /**
     * Id of the chosen card. Each list reply resets it to the first card, and it is sent to
     * PayApply only for method 6.
     */
    private int aloneid;

    /**
     * Set as what on Alipay result messages. mHandler does not test what, so it reads every
     * message it gets as an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * Receives the result map posted by the Alipay worker thread and handles it on the looper of
     * the thread that built the activity. An empty result string is treated as a cancel. Otherwise
     * the JSON is parsed, and if the response message ends with "Success", the order is confirmed
     * by its out_trade_no.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            checkOrder("");
            Log.e("**", "handleMessage: "+payResult.getResult() );
            if (isNull(payResult.getResult())){
                toast("您取消了支付");
                return;
            }
            PayResultBean payResultBean = App.mGson.fromJson(payResult.getResult(), PayResultBean.class);
            if (payResultBean.getAlipay_trade_app_pay_response().getMsg().endsWith("Success")) {
                String out_trade_no = payResultBean.getAlipay_trade_app_pay_response().getOut_trade_no();
                checkOrder(out_trade_no);
            }
        }
    };

    /**
     * Asks the server to confirm order s for the current pay_id; the reply is handled under
     * PAY_is_OK in onHttpSuccess.
     */
    private void checkOrder(String s) {
        PayModule.Pay_ISOK(s, "" + pay_id, "3", "", this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_qb_cz;
    }

    @Override
    public void initView() {
        zfb_layout = (RelativeLayout) findView(R.id.zfb_layout);
        wx_layout = (RelativeLayout) findView(R.id.wx_layout);
        yl_layout = (RelativeLayout) findView(R.id.yl_layout);
        pay_tab = (ImageView) findView(R.id.pay_tab);
        pay_tab1 = (ImageView) findView(R.id.pay_tab1);
        pay_tab2 = (ImageView) findView(R.id.pay_tab2);

        is_next = (TextView) findView(R.id.is_next);
        input_price = (EditText) findView(R.id.input_price);
        back = (ImageView) findView(R.id.back);

        // The views inflated here are not part of the activity layout; they are shown later
        // through showBotoomWindow or mShowDialog, so their children are looked up on the inflated
        // view.
        bottom_yhk_item = View.inflate(this, R.layout.bottom_yhk_item, null);
        yhk_name = (TextView) findView(R.id.yhk_name);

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

        yhk_layout = (RelativeLayout) findView(R.id.yhk_layout);

        yhk_list = (RecyclerView) bottom_yhk_item.findViewById(R.id.yhk_list);
        yhk_list.setLayoutManager(new LinearLayoutManager(this));
        bottom_back = (ImageView) bottom_yhk_item.findViewById(R.id.bottom_back);

        bottom_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissBottom();
            }
        });

        dialog_yhk_ts = View.inflate(this, R.layout.dialog_yhk_ts, null);
        is_no = (TextView) dialog_yhk_ts.findViewById(R.id.is_no);
        is_ok = (TextView) dialog_yhk_ts.findViewById(R.id.is_ok);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {
        zfb_layout.setOnClickListener(this);
        wx_layout.setOnClickListener(this);
        yl_layout.setOnClickListener(this);
        is_next.setOnClickListener(this);
        is_ok.setOnClickListener(this);
        is_no.setOnClickListener(this);
        back.setOnClickListener(this);
        yhk_pay.setOnClickListener(this);
        yhk_layout.setOnClickListener(this);

        // Registered here and unregistered in onDestroy, so WeChat results are only heard while
        // this activity exists.
        mWeChatPayReceiver = new WeChatPayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WXPayEntryActivity.WX_PAY_ACTION);
        registerReceiver(mWeChatPayReceiver, intentFilter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up a card added in User_add_yhkActivity once the user
        // comes back.
        UserModel.UserBankcardList(this);

    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.wx_layout:
                pay_id = 1;
                setBg(pay_tab1,pay_tab,pay_tab2);
                break;
            case R.id.zfb_layout:
                pay_id = 4;
                setBg(pay_tab,pay_tab1,pay_tab2);
                break;
            case R.id.yl_layout:
                pay_id = 6;
                setBg(pay_tab2,pay_tab,pay_tab1);

                break;

            // Checks that an amount is entered and a method chosen. For method 6 at least one card
            // is also required, or the add-card prompt opens. The bank-card path sends aloneid and
            // opens the code window at once, before the apply reply arrives. The other methods
            // only send the request and carry on in onHttpSuccess.
            case R.id.is_next:
                if (isNull(input_price.getText().toString())) {
                    toast("请输入充值的金额");
                    return;
                }
                if (pay_id == 0) {
                    toast("请选择支付方式");
                    return;
                }

                if (pay_id==6){
                    if (data == null || data.size()<1){
                        mShowDialog(dialog_yhk_ts);
                        return;
                    }
                    PayModule.PayApply(input_price.getText().toString(),pay_id+"","3","",aloneid+"","Android",this);
                    yhk_price.setText("¥ "+input_price.getText().toString());
                    mShowDialog(window_yhk_pay);
                    return;
                }

                PayModule.PayApply(input_price.getText().toString(),pay_id+"","3","","","Android",this);

                break;
            case R.id.back:
                finish();
                break;

            // Confirm button of the no-card prompt: it closes the prompt and opens the add-card
            // screen.
            case R.id.is_ok:
                mDismissDialog();
                AtoB(User_add_yhkActivity.class);

                break;
            case R.id.is_no:
                mDismissDialog();

                break;
            case R.id.yhk_layout:
                if (data == null || data.size()<1){
                    mShowDialog(dialog_yhk_ts);
                    return;
                }
                showBotoomWindow(bottom_yhk_item);
                break;

            // Sends the typed code with both stored order numbers; an empty code is rejected
            // before any request.
            case R.id.yhk_pay:
                pay_code = yzm_code.getText().toString();
                if (isNull(pay_code)){
                    toast("验证码不能为空");
                    return;
                }

                UserModel.Pay_ISOK(bizOrderNo,orderNo,pay_code,""+pay_id,"3","",this);
                showLoding("支付中");

                break;
        }
    }

    /**
     * Shows the first image as selected and the other two as unselected; callers pass the chosen
     * method's tab first.
     */
    private void setBg(ImageView pay_tab, ImageView pay_tab1, ImageView pay_tab2) {
        pay_tab.setBackgroundResource(R.mipmap.region_yes);
        pay_tab1.setBackgroundResource(R.mipmap.region_no);
        pay_tab2.setBackgroundResource(R.mipmap.region_no);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // A code-1 reply closes the open dialog and the loading prompt; any other code only shows
        // the server message.
        if (msg.what==UserModel.mUser_yhk_suer){
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode()==1){
                toast(addCateBean.getMsg());
                mDismissDialog();
                dissLoding();
            }else {
                toast(addCateBean.getMsg());
            }
        }


//        支付回调
        if (msg.what == PayModule.PAY_APPLY) {
            if (pay_id==4){
                Pay_ApplyBean payApplyBean = (Pay_ApplyBean) msg.obj;
                if (payApplyBean.getCode() == 1) {
                    final String alipayUrl = payApplyBean.getData().getAlipayUrl();
                     bizOrderNo = payApplyBean.getData().getBizOrderNo();
                    // payV2 runs off the main thread, and its result map is posted to mHandler so
                    // it is handled on the UI thread.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(Qb_czActivity.this);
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
                    toast(payApplyBean.getMsg());
                }
            }else if (pay_id==6){
                // Only stores the order numbers; the user finishes by entering the code in the
                // window the is_next click already opened.
                PayYHKBean payYHKBean = (PayYHKBean) msg.obj;
                if (payYHKBean.getCode()==1){
                    bizOrderNo=payYHKBean.getData().getBizOrderNo();
                    orderNo=payYHKBean.getData().getOrderNo();
                }else {
                    toast(payYHKBean.getMsg());
                }

            } else{
                PayApplyWXBean bean = (PayApplyWXBean) msg.obj;
                if (bean.getCode() == 1) {

                    PayApplyWXBean.DataBean.WeChatBean data = bean.getData().getWeChat();
                    // Request fields are copied from the server's prepay data, with timeStamp
                    // turned into a string.
                    PayReq request = new PayReq();
                    request.appId = data.getAppid();
                    request.partnerId = data.getMch_id();
                    request.prepayId = data.getPrepay_id();//预支付交易会话ID
                    request.packageValue = data.getPackageX();
                    request.nonceStr = data.getNonce_str();
                    request.timeStamp = data.getTimeStamp()+"";//时间戳
                    request.sign = data.getSign();
                    boolean b = App.api.sendReq(request);
                    // Saved so WeChatPayReceiver can confirm this order when the result broadcast
                    // comes.
                    bizOrderNo1=bean.getData().getBizOrderNo();
                    Log.e("**", "onHttpSuccess: sendReq"+b );
                } else {
                    toast(bean.getMsg());
                }
            }
        }

        // A confirmation from any payment path closes the screen on code 1; other codes are
        // ignored.
        if (msg.what==PayModule.PAY_is_OK){
            PayISOKBean payISOKBean = (PayISOKBean) msg.obj;
            if (payISOKBean.getCode()==1){
                finish();
            }
        }

//        银行卡
        if (msg.what == UserModel.mUser_Bandcard_List) {
            dissLoding();
            BankCardList bankCartlist = (BankCardList) msg.obj;
            if (bankCartlist.getCode() == 1) {
                data = bankCartlist.getData();
                if (data.size() < 1) {
                    yhk_name.setText("暂无银行");
                    return;
                }
                yhkPayAdapter = new YhkPayAdapter(R.layout.bottom_yhk_list_item, data);
                yhk_list.setAdapter(yhkPayAdapter);
                yhk_name.setText(data.get(0).getBankName() + "(" + data.get(0).getBehind() + ")");
                aloneid = data.get(0).getAloneid();

                // Picking a card updates the label and aloneid and closes the bottom sheet.
                yhkPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        BankCardList.DataBean item = (BankCardList.DataBean) adapter.getItem(position);
                        yhk_list.setAdapter(yhkPayAdapter);
                        yhk_name.setText(item.getBankName() + "(" + item.getBehind() + ")");
                        aloneid = item.getAloneid();
                        dismissBottom();

                    }
                });

            } else {

                toast(bankCartlist.getMsg());

            }

        }
    }

    @Override
    public void onHttpError(Message msg) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is only created in initListener, so it is unregistered only when it exists.
        if (mWeChatPayReceiver != null) {
            unregisterReceiver(mWeChatPayReceiver);
        }
    }


    // 微信支付结果监听
    private WeChatPayReceiver mWeChatPayReceiver;

    private class WeChatPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // -1 is the fallback for a missing extra, so only an explicit 0 triggers confirmation;
            // every other code is ignored here.
            int errCode = intent.getIntExtra(WXPayEntryActivity.RESULT_PAY, -1);
            if (errCode == 0) { // 支付成功
                PayModule.Pay_ISOK(bizOrderNo1,""+pay_id,"3","",Qb_czActivity.this);

            }
        }

    }

}
