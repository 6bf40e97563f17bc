/*
 * A checkout screen for cart orders: it loads the order summary, the bean discount, the user's
 * addresses and the pay methods, then runs one payment through the server. Submitting the order
 * fetches a total and the order ids, then opens a bottom sheet where one pay method is picked.
 * PayApply replies are routed by pay_id: Alipay runs the SDK on a worker thread and reports to
 * mHandler, WeChat hands a request to its SDK and waits for a broadcast, bank card needs an SMS
 * code in a dialog, and balance pays at once. Results end in PayResultActivity, with the outcome
 * left in the public static pay_status and bizOrderNo fields.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.renvirix.ft.App;
import com.renvirix.ft.PayUtil.PayResult;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.ShopcateSureAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.HouseBeansBean;
import com.renvirix.ft.bean.PayApplyWXBean;
import com.renvirix.ft.bean.PayISOKBean;
import com.renvirix.ft.bean.PayResultBean;
import com.renvirix.ft.bean.Pay_ApplyBean;
import com.renvirix.ft.bean.shop.ShoppingCateOrderBean;
import com.renvirix.ft.bean.shop.ShoppingCateSureOrderBean;
import com.renvirix.ft.bean.user.AddressListBean;
import com.renvirix.ft.bean.user.PayListBean;
import com.renvirix.ft.bean.user.PayYHKBean;
import com.renvirix.ft.bean.user.PayYeBean;
import com.renvirix.ft.model.PayModule;
import com.renvirix.ft.model.ShopModel;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Every server reply for this screen arrives in onHttpSuccess and is told apart by message.what,
 * so one reply can reach several branches only if their constants are equal.
 */
public class ShopCateSureOrderActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private TextView pay;
    /**
     * Set from the picked row's getAloneid. 4 selects Alipay, 6 bank card and 7 balance, and any
     * other value is handled as WeChat. Being static, it keeps the last choice after this screen
     * closes.
     */
    public static int pay_id;//支付id
    private int bankid;
    /**
     * Filled from the order reply and sent as text by string concatenation, so 25.5 becomes
     * "25.5".
     */
    public static double total_price;//实际支付价格
    /**
     * Order ids joined with commas. For example, ids [101, 102] give "101,102".
     */
    public static String join;//订单id，逗号拼接
    /**
     * Also read by the bank-card dialog's dismiss listener: if it is still empty there, the
     * payment counts as abandoned and pay_status becomes 0.
     */
    private String pay_code;//验证码
    /**
     * Set only by a successful bank-card apply reply. It is sent together with the SMS code when
     * the payment is confirmed.
     */
    private String orderNo;//易微付订单号

    //支付结果
    public static int pay_status = -1;//-1 未支付 0取消和失败 1成功
    /**
     * Set by each successful apply branch before the payment finishes, because checkOrder, the
     * WeChat receiver and the bank-card confirm all read it afterwards.
     */
    public static String bizOrderNo;

    private TextView yhk_pay;
    private TextView yhk_price;


    //支付方式
    private View bottom_pay_list;
    private RecyclerView mRecyclerView;
    /**
     * One list instance is shared with payWayAdapter, so it is refilled with clear and addAll
     * rather than replaced.
     */
    private List<PayListBean.DataBean> payWayList = new ArrayList<>();
    private CommonRecyclerViewAdapter payWayAdapter;
    private EditText yzm_code;
    private View window_yhk_pay;
    private TextView tjdd;


    //订单列表
    private RecyclerView order_list;

    //支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    private ShopcateSureAdapter shopcateSureAdapter;
    /**
     * Null until the confirm-order reply arrives, so the order adapter starts out with no rows.
     */
    private List<ShoppingCateSureOrderBean.DataBeanX.DataBean> data;
    private TextView gj_num, gj_price, tvDiscount;
    private LinearLayout count_layout;
    private RelativeLayout bottom_layout;
    private RelativeLayout null_address;
    private TextView qx;
    private TextView suer;
    private RelativeLayout address_layout;
    /**
     * Kept so the discount reply can subtract beans from its total. That request is sent only
     * after this bean is set.
     */
    private ShoppingCateSureOrderBean sureOrderBean;
    /**
     * The order JSON from the launching intent. The same string is reused for the confirm-order,
     * discount and submit-order requests.
     */
    private String order;
    private TextView fd;
    private TextView user_name;
    private TextView phone;
    private TextView address;
    /**
     * Sent when the order is submitted. It comes from the address picked in MyAddress2Activity, or
     * else the first address in the list reply, and stays 0 if neither arrives.
     */
    private int addressId;

    /**
     * Created with the activity, so it handles messages on the main thread. It receives only the
     * Alipay result posted from the worker thread and does not check msg.what.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Log.e("**", "handleMessage: " + payResult.getResult());
            // An empty SDK result is treated as a cancel, but the server is still queried, and
            // that reply sets pay_status again and opens the result screen.
            if (isNull(payResult.getResult())) {
                //手动取消支付
                toast("您取消了支付");
                pay_status = 0;
                checkOrder(bizOrderNo);
                return;
            }
            // The result JSON is parsed. Only a response msg ending in "Success" triggers a server
            // check, using Alipay's out_trade_no. Any other msg leaves the screen open.
            PayResultBean payResultSure = App.mGson.fromJson(payResult.getResult(), PayResultBean.class);
            if (payResultSure.getAlipay_trade_app_pay_response().getMsg().endsWith("Success")) {
                String out_trade_no = payResultSure.getAlipay_trade_app_pay_response().getOut_trade_no();
                checkOrder(out_trade_no);
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shop_cate_sure_order;
    }

    //查询支付结果
    private void checkOrder(String bizOrderNo) {
        // The reply lands in the PAY_is_OK branch, which opens the result screen whether or not
        // the order is paid.
        PayModule.Pay_ISOK(bizOrderNo, pay_id + "", "1", join, ShopCateSureOrderActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        order_list = ((RecyclerView) findView(R.id.order_list));
        order_list.setLayoutManager(new LinearLayoutManager(this));
        // data is still null here. Rows appear once setNewData runs in the confirm-order reply.
        shopcateSureAdapter = new ShopcateSureAdapter(R.layout.shopcate_suerorder_item, data);
        order_list.setAdapter(shopcateSureAdapter);

        gj_num = (TextView) findView(R.id.gj_num);
        gj_price = (TextView) findView(R.id.gj_price);
        count_layout = (LinearLayout) findView(R.id.count_layout);//地址缺省
        bottom_layout = (RelativeLayout) findView(R.id.bottom_layout);//地址缺省
        null_address = (RelativeLayout) findView(R.id.null_address);//地址缺省
        qx = (TextView) findView(R.id.qx);//地址缺省
        suer = (TextView) findView(R.id.suer);//地址缺省
        tvDiscount = (TextView) findView(R.id.tvDiscount);//优惠
        fd = (TextView) findView(R.id.fd);//房豆
        user_name = ((TextView) findView(R.id.user_name));
        phone = ((TextView) findView(R.id.phone));
        address = ((TextView) findView(R.id.address));

        back = ((ImageView) findView(R.id.back));
        tjdd = (TextView) findViewById(R.id.tjdd);//提交订单

        // Inflated but not attached. showBotoomWindow shows it only after the submit-order reply
        // succeeds.
        bottom_pay_list = View.inflate(this, R.layout.bottom_pay_list, null);

        bottom_pay_list.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottom();
            }
        });
        mRecyclerView = (RecyclerView) bottom_pay_list.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payWayAdapter = new CommonRecyclerViewAdapter<PayListBean.DataBean>(this, R.layout.item_pay_way, payWayList) {


            @Override
            protected void convert(ViewHolder holder, PayListBean.DataBean payListBean, int position) {
                ImageView icon = holder.getView(R.id.ivPayIcon);
                Glide.with(ShopCateSureOrderActivity.this
                ).load(payListBean.getImg()).centerCrop().into(icon);
                CheckBox cb = holder.getView(R.id.tvPayName);
                cb.setText(payListBean.getPayname());
                // The checkbox mirrors the row's isCheck flag, so its state comes from the click
                // handler below, not from touching the box.
                cb.setChecked(payListBean.isCheck);

            }
        };

        payWayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Keeps a single selection: every flag is cleared, the tapped row is set, and all
                // rows are rebound.
                for (int i = 0; i < payWayList.size(); i++) {
                    payWayList.get(i).isCheck = false;
                }
                payWayList.get(position).isCheck = true;

                payWayAdapter.notifyDataSetChanged();
                pay_id = payWayList.get(position).getAloneid();
                // bankid is updated only for a bank-card row. For other methods it keeps its
                // earlier value, and it is sent only when pay_id is 6.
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

        // Content for the bank-card SMS dialog, shown through mShowDialog when the card method is
        // paid.
        window_yhk_pay = View.inflate(this, R.layout.window_yhk_pay, null);
        yzm_code = window_yhk_pay.findViewById(R.id.yzm_code);
        yhk_price = window_yhk_pay.findViewById(R.id.yhk_price);
        yhk_pay = (TextView) window_yhk_pay.findViewById(R.id.yhk_pay);

        ((ImageView) window_yhk_pay.findViewById(R.id.yhk_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the dialog fires the dismiss listener attached on pay, which opens the
                // result screen.
                mDismissDialog();
            }
        });

        address_layout = (RelativeLayout) findViewById(R.id.address_layout);
    }


    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tjdd.setOnClickListener(this);
        yhk_pay.setOnClickListener(this);
        pay.setOnClickListener(this);
        qx.setOnClickListener(this);//取消
        suer.setOnClickListener(this);//确定
        address_layout.setOnClickListener(this);
        // Registered here and unregistered in onDestroy. The pair must stay balanced, or
        // unregisterReceiver fails.
        mWeChatPayReceiver = new WeChatPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WXPayEntryActivity.WX_PAY_ACTION);
        registerReceiver(mWeChatPayReceiver, filter);
    }

    @Override
    public void initData() {

        //获取订单的json数据
        order = getIntent().getStringExtra("order");
        // Its reply fills the item list and then chains the discount request.
        ShopModel.ShopShopingcateSureOrder(order, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example back from the address picker, so the
        // addresses and pay methods are reloaded each time.
        UserModel.User_Address_List(ShopCateSureOrderActivity.this);
        PayModule.Pay_List("1", this);//支付列表专用接口
        // An address picked in MyAddress2Activity, held in its static fields, takes precedence.
        // The list reply fills the fields only when none was picked.
        if (!isNull(MyAddress2Activity.username)) {
            user_name.setText(MyAddress2Activity.username);
            phone.setText(MyAddress2Activity.phone);
            address.setText(MyAddress2Activity.detailed);
            addressId = MyAddress2Activity.aloneid;
        }

    }

    @Override
    public void onClick(View view, int type) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tjdd://提交订单 弹出支付界面
                // is_coupon is 1 only if the discount reply has already found beans to use, and
                // otherwise 0.
                Log.e("**", "onClick: " + order);
                // The pay sheet opens only once the order reply has set total_price and join.
                ShopModel.ShopShopingcateOrder(order, addressId + "", "", is_coupon, this);//获取订单号和金额数
                break;
            case R.id.yhk_pay:
                pay_code = yzm_code.getText().toString();
                // An empty code is rejected before any request, so the dialog stays open.
                if (isNull(pay_code)) {
                    toast("验证码不能为空");
                    return;
                }
                // Confirms with both numbers stored by the bank-card apply reply. The answer is
                // handled in the mUser_yhk_suer branch.
                UserModel.Pay_ISOK(bizOrderNo, orderNo, pay_code, pay_id + "", "1", join, this);//验证码确认
                showLoding("支付中");

                break;
            case R.id.pay://申请
                // For a bank card, the dialog is shown and the apply request is sent at the same
                // time. Its reply stores the numbers the confirm step needs.
                if (pay_id == 6) {//银行卡支付
                    // The price is shown as plain double text, for example 25.0 gives "¥ 25.0".
                    yhk_price.setText("¥ " + total_price);
                    mShowDialog(window_yhk_pay);
                    // Any way of closing the dialog opens the result screen and finishes this one.
                    // With a code entered, pay_status keeps whatever value it already holds.
                    mAlerdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (isNull(pay_code)) {
                                pay_status = 0;
                            }
                            Intent intent = new Intent(ShopCateSureOrderActivity.this, PayResultActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    PayModule.PayApply(total_price + "", pay_id + "", "1", join, bankid + "", "Android", ShopCateSureOrderActivity.this);
                    return;
                }
                // Methods other than bank card send an empty bank id.
                PayModule.PayApply(total_price + "", pay_id + "", "1", join, "", "Android", ShopCateSureOrderActivity.this);
                break;
            case R.id.suer:
                // suer and qx are the buttons on the empty-address layout: add an address, or
                // leave.
                AtoB(AddAddressActivity.class);
                break;
            case R.id.qx:
                finish();
                break;
            case R.id.address_layout:
                AtoB(MyAddress2Activity.class);
                break;
        }
    }

    @Override
    public void onHttpError(Message message) {
        // One handler covers every request's network error. It only hides the loader and shows a
        // toast.
        dissLoding();
        toast("网络异常");
    }

    @Override
    public void onHttpSuccess(Message message) {
        // A code of 1 marks success only. The result screen is reached when the dialog is
        // dismissed. On failure the loading indicator is dismissed.
        if (message.what == UserModel.mUser_yhk_suer) {//银行卡验证码确认
            // On success the dialog is closed, and its dismiss listener then opens the result
            // screen with pay_status 1.
            AddCateBean addCateBean = (AddCateBean) message.obj;
            if (addCateBean.getCode() == 1) {
                pay_status = 1;
                toast(addCateBean.getMsg());
                mDismissDialog();
                dissLoding();
            } else {
                toast(addCateBean.getMsg());
                dissLoding();
            }
        }
        // Reached through checkOrder, from the Alipay handler or the WeChat receiver. Both
        // outcomes open the result screen.
        if (message.what == PayModule.PAY_is_OK) {
            PayISOKBean isokBean = (PayISOKBean) message.obj;
            if (isokBean.getCode() == 1) {
                toast(isokBean.getMsg());
                pay_status = 1;
                startActivity(new Intent(ShopCateSureOrderActivity.this, PayResultActivity.class));
                finish();
            } else {
                toast(isokBean.getMsg());
                pay_status = 0;
                startActivity(new Intent(ShopCateSureOrderActivity.this, PayResultActivity.class));
                finish();
            }

        }
        if (message.what == PayModule.PAY_List) {
            PayListBean payListBean = (PayListBean) message.obj;
            // The methods are replaced only on success. A failed reply leaves the previous list
            // and selection.
            if (payListBean.getCode() == 1) {
                payWayList.clear();
                payWayList.addAll(payListBean.getData());
                payWayAdapter.notifyDataSetChanged();
            }
        }

        // The branch is chosen by pay_id when the reply arrives, so the reply type must match the
        // method still selected.
        if (message.what == PayModule.PAY_APPLY) {//所有支付后拿到的数据都在这里边
            if (pay_id == 4) {//支付宝支付
                Pay_ApplyBean mPay_applyBean = (Pay_ApplyBean) message.obj;
                if (mPay_applyBean.getCode() == 1) {
                    /**
                     * 完整的符合支付宝参数规范的订单信息
                     */
                    final String alipayUrl = mPay_applyBean.getData().getAlipayUrl();
                    // Stored before the SDK starts, so that the cancel path in mHandler can check
                    // this order.
                    bizOrderNo = mPay_applyBean.getData().getBizOrderNo();
                    // payV2 blocks until the user finishes, so it runs on a new thread and posts
                    // its map to mHandler for the main thread.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(ShopCateSureOrderActivity.this);
                            // 调用支付接口，获取支付结果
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
                    toast(mPay_applyBean.getMsg());
                }
            } else if (pay_id == 6) {//银行卡支付

                // Only stores the numbers. The SMS dialog is already open, and the confirm click
                // uses them.
                PayYHKBean payYHKBean = (PayYHKBean) message.obj;
                if (payYHKBean.getCode() == 1) {
                    bizOrderNo = payYHKBean.getData().getBizOrderNo();
                    orderNo = payYHKBean.getData().getOrderNo();

                } else {
                    toast(payYHKBean.getMsg());
                }

            } else if (pay_id == 7) {//余额支付
                // Balance payment is settled by the apply reply itself, so the result screen opens
                // with no server check.
                PayYeBean payYeBean = (PayYeBean) message.obj;
                if (payYeBean.getCode() == 1) {
                    bizOrderNo = payYeBean.getData().getBizOrderNo();
                    dismissBottom();
                    toast("支付成功");
                    pay_status = 1;
                    startActivity(new Intent(ShopCateSureOrderActivity.this, PayResultActivity.class));
                    finish();
                } else {
                    toast(payYeBean.getMsg());
                }
            } else {//微信支付（微信以及易微付）
                // Any pay_id other than 4, 6 or 7 is parsed as a WeChat reply, and its fields are
                // copied into the SDK request.
                PayApplyWXBean mApplyWXBean = (PayApplyWXBean) message.obj;
                if (mApplyWXBean.getCode() == 1) {
                    PayApplyWXBean.DataBean.WeChatBean weChatBean = mApplyWXBean.getData().getWeChat();
                    PayReq request = new PayReq();
                    request.appId = weChatBean.getAppid();
                    request.partnerId = weChatBean.getMch_id();
                    request.prepayId = weChatBean.getPrepay_id();
                    request.packageValue = weChatBean.getPackageX();
                    request.nonceStr = weChatBean.getNonce_str();
                    // The timestamp is turned into a string by concatenation, as PayReq holds text
                    // fields.
                    request.timeStamp = weChatBean.getTimeStamp() + "";
                    request.sign = weChatBean.getSign();
                    // The return value only says whether the request was handed to WeChat. The
                    // payment outcome arrives later through WeChatPayReceiver.
                    boolean state = App.api.sendReq(request);
                    bizOrderNo = mApplyWXBean.getData().getBizOrderNo();
                    Log.e("**", "onHttpSuccess: sendReq" + state);
                } else {
                    toast(mApplyWXBean.getMsg());
                }
            }
        }


        if (message.what == ShopModel.mShop_shoping_cate_order) {
            ShoppingCateOrderBean shoppingCateOrderBean = (ShoppingCateOrderBean) message.obj;
            if (shoppingCateOrderBean.getCode() == 1) {
                ShoppingCateOrderBean.DataBean dataBean = shoppingCateOrderBean.getData();
                // Both values are set here, before the pay sheet opens, because the apply request
                // sends them.
                total_price = dataBean.getTotal_price();
                // For example, order ids [12, 15] give "12,15".
                join = TextUtils.join(",", dataBean.getOrderid());//逗号转换
                showBotoomWindow(bottom_pay_list);
            } else {
                toast(shoppingCateOrderBean.getMsg());
            }
        }


        if (message.what == ShopModel.mShop_shoping_cate_order_sure) {
            sureOrderBean = (ShoppingCateSureOrderBean) message.obj;
            if (sureOrderBean.getCode() == 1) {
                // The fetched rows replace the adapter's data, and the discount request is sent
                // only after sureOrderBean is set.
                data = sureOrderBean.getData().getData();
                shopcateSureAdapter.setNewData(data);
                ShopModel.OrderCartSureHousebeans(order, ShopCateSureOrderActivity.this);//查询 房豆

                gj_num.setText("共计" + sureOrderBean.getData().getTotalnum() + "件，");
                // Beans earned are the total divided by 10 and truncated, for example 258.0 gives
                // 25.8, shown as 25.
                fd.setText("此次购买可获房豆：" + (int) (sureOrderBean.getData().getTotalprice() / 10.0) + "颗");


            } else {
                toast(sureOrderBean.getMsg());
            }

        }


        if (message.what == UserModel.address_list) {
            AddressListBean addressListBean = (AddressListBean) message.obj;
            if (addressListBean.getCode() == 1) {
                // With no saved address, the totals and bottom bar are hidden and the
                // empty-address layout with its qx and suer buttons is shown.
                if (addressListBean.getData().size() < 1) {
                    //缺省页面

                    count_layout.setVisibility(View.GONE);
                    bottom_layout.setVisibility(View.GONE);
                    null_address.setVisibility(View.VISIBLE);
                } else {
                    count_layout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    null_address.setVisibility(View.GONE);
                    //说明已经添加过地址，只取其中的第一个地址
                    AddressListBean.DataBean bean = addressListBean.getData().get(0);
                    String username = bean.getUsername();
                    if (isNull(MyAddress2Activity.username)) {
                        user_name.setText(username);
                        phone.setText(bean.getPhone());
                        address.setText(bean.getDetailed());
                        addressId = bean.getAloneid();
                    }


                }
            } else {
                toast(addressListBean.getMsg());
            }
        }


        if (message.what == ShopModel.OrderCartSureHousebeans) {//优惠
            HouseBeansBean houseBeansBean = (HouseBeansBean) message.obj;
            if (houseBeansBean.getCode() == 1) {
                // A value of "0", null or empty means no discount. The empty check runs before
                // equals, so a null value is caught there.
                if (TextUtils.isEmpty(houseBeansBean.getData().getHousebeans()) || houseBeansBean.getData().getHousebeans().equals("0")) {
                    //没有优惠券
                    is_coupon = 0;
                    // With no discount, gj_price is left unchanged.
                    tvDiscount.setText("暂无优惠");

                } else {
                    //有优惠
                    is_coupon = 1;
                    // housebeans must be an integer string here, or Integer.valueOf throws. For
                    // example, total 120.0 with "20" shows "¥ 100.0".
                    gj_price.setText("¥ " + (sureOrderBean.getData().getTotalprice() - Integer.valueOf(houseBeansBean.getData().getHousebeans())));
                    tvDiscount.setText("可使用" + houseBeansBean.getData().getHousebeans() + "房豆抵" + houseBeansBean.getData().getHousebeans() + "元，您还有" + houseBeansBean.getData().getMy_beans() + "房豆");
                }
            } else {
                toast(houseBeansBean.getMsg());
            }
        }


    }

    /**
     * 0 or 1, set by the discount reply and sent with the submit-order request. It stays 0 until
     * that reply arrives.
     */
    private int is_coupon;


    private WeChatPayReceiver mWeChatPayReceiver;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener.
        unregisterReceiver(mWeChatPayReceiver);
    }

    /**
     * Listens for the WeChat result broadcast and queries the server for the order stored in
     * bizOrderNo.
     */
    private class WeChatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1. Only 0 starts the server check, and any other value
            // leaves the screen as it is.
            int pay_int = intent.getIntExtra(WXPayEntryActivity.RESULT_PAY, -1);
            if (pay_int == 0) {
                checkOrder(bizOrderNo);
            }

        }
    }
}
