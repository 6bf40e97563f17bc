/*
 * Runs the confirm-order screen for a single product: it shows the item chosen on
 * ShopingXqActivity, lets the user change the quantity, pick a delivery address and place the
 * order, then pays through a method chosen from a server list. Every server call passes this
 * activity as the HttpCallback, and all replies come back to onHttpSuccess, which branches on
 * msg.what. The order reply stores orderid and total_price and opens the payment sheet. The
 * payment-apply reply then forks by pay_id into an Alipay SDK call, a bank-card code dialog, a
 * balance charge or a WeChat request. Apart from the balance branch, each path ends in a
 * payment-check call whose reply sets pay_status and opens PayResultActivity.
 */
package com.renvirix.ft.activity;

import android.annotation.SuppressLint;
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
import com.renvirix.ft.bean.shop.ShopingBuyBean;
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
 * The activity reads the product fields as statics of ShopingXqActivity and a chosen address as
 * statics of MyAddress2Activity. Those fields must be filled before this screen starts.
 */
public class SureOrderActivity extends Base_newActivity implements HttpCallback {
    private SimpleDraweeView shop_img;
    private TextView shop_name, title, color_size, price, num, xj_num, count_price, gj_num, gj_price, fd, shopping_num, jian_tv, add_tv, tvDiscount,
            qx, suer, user_name, phone, address, tjdd, pay, yhk_pay;
    private ImageView back;
    private View bottom_pay_list, window_yhk_pay;
    private RelativeLayout address_layout, bottom_layout, null_address;
    private RecyclerView mRecyclerView;
    private List<PayListBean.DataBean> payWayList = new ArrayList<>();
    private CommonRecyclerViewAdapter payWayAdapter;
    private LinearLayout count_layout;
    /**
     * Bank id of the selected payment row, set only when that row's aloneid is 6; it is sent as an
     * extra argument to PayApply for bank-card payment.
     */
    private int bankid;
    /**
     * Address id sent with the order. It comes from the first server address, or from
     * MyAddress2Activity when the user picked one there.
     */
    private int addressId;
    /**
     * Verification code typed in the bank-card dialog. The dialog's dismiss listener sets
     * pay_status to 0 when this is empty, meaning no code was submitted.
     */
    private String pay_code;
    /**
     * These are static, so their values outlast this instance and can be read from any class.
     * pay_id keeps its last value until a payment row is clicked again.
     */
    public static int pay_id, pay_status;
    /**
     * Amount returned by the place-order reply; it is the figure actually sent to PayApply and
     * shown in the bank-card dialog, not the locally computed gj_price.
     */
    public static double total_price;
    private WeChatPayReceiver mWeChatPayReceiver;
    /**
     * bizOrderNo is filled from whichever payment-apply reply arrives and is used by the later
     * payment-check calls; orderid comes from the place-order reply.
     */
    public static String bizOrderNo, orderid;
    /**
     * Second order number, set only by the bank-card apply reply and passed with the code to
     * UserModel.Pay_ISOK.
     */
    private String orderNo;
    private TextView yhk_price;
    private EditText yzm_code, input_bz;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Quantity the user can change with the plus and minus buttons; it starts from
     * ShopingXqActivity.num and is sent with the order.
     */
    private int mNum;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_sure_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();

    }

    /**
     * Binds the product views from ShopingXqActivity's statics. It also builds two views that are
     * inflated here but shown later: the payment-method sheet and the bank-card code dialog.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        shop_name = (TextView) findView(R.id.shop_name);
        shop_name.setText(ShopingXqActivity.mShopname);
        title = (TextView) findView(R.id.title);
        title.setText(ShopingXqActivity.title);
        shop_img = (SimpleDraweeView) findView(R.id.shop_img);
        shop_img.setImageURI(ShopingXqActivity.shop_img);
        color_size = (TextView) findView(R.id.color_size);
        color_size.setText("颜色分类：" + ShopingXqActivity.color_name + "  尺寸：" + ShopingXqActivity.size_name);
        price = (TextView) findView(R.id.price);
        price.setText("¥ " + ShopingXqActivity.mPrice);
        num = (TextView) findView(R.id.num);
        num.setText("   x" + ShopingXqActivity.num);
        //线上购买数量
        shopping_num = (TextView) findView(R.id.shopping_num);
        shopping_num.setText(ShopingXqActivity.num + "");
        //可动态的数量
        mNum = ShopingXqActivity.num;
        //减法
        jian_tv = (TextView) findView(R.id.jian_tv);
        //加法
        add_tv = (TextView) findView(R.id.add_tv);
        //商品数量
        xj_num = (TextView) findView(R.id.xj_num);
        // ShopingXqActivity.mPrice must parse as a double and getHousebeans as an int, or
        // Double.valueOf and Integer.valueOf throw NumberFormatException.
        xj_num.setText("共" + mNum + "件 小记：");
        //商品计算的总价格
        count_price = (TextView) findView(R.id.count_price);
        // Subtotal is quantity times unit price, e.g. mNum 3 and mPrice "25.5" give 76.5.
        count_price.setText("¥" + (mNum * Double.valueOf(ShopingXqActivity.mPrice)));
        //房豆额外赠送的
        fd = (TextView) findView(R.id.fd);
        // Beans earned are the subtotal divided by 10 with the fraction dropped by the int cast,
        // e.g. 76.5 / 10 = 7.65 becomes 7.
        fd.setText("此次购买可获房豆：" + (int) (mNum * Double.valueOf(ShopingXqActivity.mPrice) / 10) + "颗");
        //商品数量
        gj_num = (TextView) findView(R.id.gj_num);
        gj_num.setText("共计" + mNum + "件，");
        //最终需要支付的钱
        gj_price = (TextView) findView(R.id.gj_price);
        // Initial amount due subtracts the usable beans from the subtotal, e.g. 76.5 minus
        // getHousebeans "5" shows 71.5.
        gj_price.setText("¥ " + (mNum * Double.valueOf(ShopingXqActivity.mPrice) - Integer.valueOf(ShopingXqActivity.getHousebeans)));
        //数量和总价布局
        count_layout = (LinearLayout) findView(R.id.count_layout);
        //底部布局
        bottom_layout = (RelativeLayout) findView(R.id.bottom_layout);
        //没有地址的容器
        null_address = (RelativeLayout) findView(R.id.null_address);
        //房豆的使用情况
        tvDiscount = (TextView) findView(R.id.tvDiscount);
        // A bean count of exactly "0" shows the no-discount text; any other string is shown as the
        // usable beans together with the user's balance my_beans.
        if (ShopingXqActivity.getHousebeans.equals("0")) {
            tvDiscount.setText("暂无优惠");
        } else
            tvDiscount.setText("活动：可使用" + ShopingXqActivity.getHousebeans + "房豆抵" + ShopingXqActivity.getHousebeans + "元，您还有" + ShopingXqActivity.my_beans + "房豆");
        back = (ImageView) findView(R.id.back);
        qx = (TextView) findView(R.id.qx);
        suer = (TextView) findView(R.id.suer);
        user_name = (TextView) findView(R.id.user_name);
        phone = (TextView) findView(R.id.phone);
        address = (TextView) findView(R.id.address);
        tjdd = (TextView) findView(R.id.tjdd);
        input_bz = (EditText) findView(R.id.input_bz);
        //初始化底部弹窗
        bottom_pay_list = View.inflate(this, R.layout.bottom_pay_list, null);
        // Closing the payment sheet only hides it; orderid and total_price from the order reply
        // are kept.
        bottom_pay_list.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottom();
            }
        });
        //初始化底部弹窗中的recyclerview
        mRecyclerView = (RecyclerView) bottom_pay_list.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row loads its icon with Glide and binds the row's isCheck flag to the CheckBox, so
        // the check marks follow the list data rather than the view state.
        payWayAdapter = new CommonRecyclerViewAdapter<PayListBean.DataBean>(this, R.layout.item_pay_way, payWayList) {
            @Override
            protected void convert(ViewHolder holder, PayListBean.DataBean stringListBean, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.ivPayIcon);
                Glide.with(SureOrderActivity.this)
                        .load(stringListBean.getImg())
                        .centerCrop()
                        .into(imageView);
                CheckBox mCheckBox = (CheckBox) holder.getView(R.id.tvPayName);
                mCheckBox.setText(stringListBean.getPayname());
                mCheckBox.setChecked(stringListBean.isCheck);
            }
        };
        // Selecting a row makes the payment choice; nothing is sent to the server until the pay
        // button is pressed.
        payWayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every flag is cleared before the clicked one is set, so at most one method is
                // marked, and notifyDataSetChanged rebinds all rows.
                for (int i = 0; i < payWayList.size(); i++) {
                    payWayList.get(i).isCheck = false;
                }
                payWayList.get(position).isCheck = true;
                payWayAdapter.notifyDataSetChanged();
                pay_id = payWayList.get(position).getAloneid();
                // Only the bank-card method (aloneid 6) carries a bankid; for other methods bankid
                // keeps whatever value it had.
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
        //底部支付按钮
        pay = (TextView) bottom_pay_list.findViewById(R.id.pay);
        //验证码支付
        window_yhk_pay = View.inflate(this, R.layout.window_yhk_pay, null);
        // These views belong to the bank-card dialog, which mShowDialog opens only when pay_id is
        // 6.
        yzm_code = (EditText) window_yhk_pay.findViewById(R.id.yzm_code);
        yhk_price = (TextView) window_yhk_pay.findViewById(R.id.yhk_price);
        yhk_pay = (TextView) window_yhk_pay.findViewById(R.id.yhk_pay);
        ((ImageView) window_yhk_pay.findViewById(R.id.yhk_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDismissDialog();
            }
        });
        //有关地址
        address_layout = (RelativeLayout) findViewById(R.id.address_layout);
    }

    /**
     * Routes all button clicks to onClick(View, int). It also registers the WeChat result
     * receiver, which onDestroy unregisters.
     */
    @Override
    public void initListener() {
        //几个布局的点击事件
        add_tv.setOnClickListener(this);
        jian_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        qx.setOnClickListener(this);
        suer.setOnClickListener(this);
        tjdd.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        pay.setOnClickListener(this);
        yhk_pay.setOnClickListener(this);
        //注册广播接收微信的支付结果！
        mWeChatPayReceiver = new WeChatPayReceiver();
        // The filter matches only WXPayEntryActivity.WX_PAY_ACTION broadcasts.
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(WXPayEntryActivity.WX_PAY_ACTION);
        registerReceiver(mWeChatPayReceiver, mIntentFilter);

    }

    @Override
    public void initData() {

    }

    /**
     * Runs again on every return to this screen, so the address and payment lists are requested
     * again, including after visiting the address screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //发送有关获取默认地址的接口，有关支付方式的接口
        UserModel.User_Address_List(this);
        PayModule.Pay_List("1", this);
        //如果用户点击过更换地址的布局，这个返回值就不是空，进入就直接选用当前点选的地址，
        // 而不是请求接口的第一个默认地址
        if (!isNull(MyAddress2Activity.username)) {
            // A picked address is applied right away. The address-list reply later skips its own
            // default when MyAddress2Activity.username is set, so this choice is not overwritten.
            user_name.setText(MyAddress2Activity.username);
            phone.setText(MyAddress2Activity.phone);
            address.setText(MyAddress2Activity.detailed);
            addressId = MyAddress2Activity.aloneid;
        }
    }

    /**
     * Dispatches on the clicked view's id rather than the id parameter.
     */
    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            //点击加法，数量跟着改变
            case R.id.add_tv:
                // Plus and minus repeat the initView arithmetic for the new quantity, e.g. going
                // from 3 to 4 at 25.5 gives a 102.0 subtotal and 10 beans.
                mNum++;
                shopping_num.setText(mNum + "");
                num.setText("   x" + mNum);
                xj_num.setText("共" + mNum + "件 小记：");
                count_price.setText("¥" + (mNum * Double.valueOf(ShopingXqActivity.mPrice)));
                fd.setText("此次购买可获房豆：" + (int) (mNum * Double.valueOf(ShopingXqActivity.mPrice) / 10) + "颗");
                gj_num.setText("共计" + mNum + "件，");
                gj_price.setText("¥ " + (mNum * Double.valueOf(ShopingXqActivity.mPrice)));
                break;
            //点击减法，数量跟着改变
            case R.id.jian_tv:
                // Quantity never drops below 1; a click at 1 returns without changing any view.
                if (mNum <= 1) {
                    return;
                }
                mNum--;
                shopping_num.setText(mNum + "");
                num.setText("   x" + mNum);
                xj_num.setText("共" + mNum + "件 小记：");
                count_price.setText("¥" + (mNum * Double.valueOf(ShopingXqActivity.mPrice)));
                fd.setText("此次购买可获房豆：" + (int) (mNum * Double.valueOf(ShopingXqActivity.mPrice) / 10) + "颗");
                gj_num.setText("共计" + mNum + "件，");
                gj_price.setText("¥ " + (mNum * Double.valueOf(ShopingXqActivity.mPrice)));
                break;
            case R.id.back:
                finish();
                break;
            //取消订单
            case R.id.qx:
                finish();
                break;
            //去添加地址
            case R.id.suer:
                // This button is inside null_address, the view shown when the address list comes
                // back empty.
                AtoB(AddAddressActivity.class);
                break;
            //点击提交订单，请求接口：下单接口，计算总价格，展示支付方式接口在获取数据后加载
            case R.id.tjdd:
                // The pay sheet opens only once the place-order reply has set orderid and
                // total_price.
                ShopModel.ShopShopingBuy(ShopingXqActivity.aloneid + "", addressId + "", ShopingXqActivity.shop_id + "",
                        input_bz.getText().toString() + "", mNum + "", ShopingXqActivity.getHousebeans, this);
                // The current mNum and the text typed in input_bz are sent with the order, so
                // later quantity clicks do not change an order already placed.
                break;
            //点击切换布局，地址点击
            case R.id.address_layout:
                AtoB(MyAddress2Activity.class);
                break;
            //点击去支付 查看pay_id是否是银行卡支付
            case R.id.pay:
                // For bank card the code dialog opens at once while PayApply runs in parallel; the
                // reply must fill bizOrderNo and orderNo before the code can be checked.
                if (pay_id == 6) {
                    //如果是银行卡，直接展示让用户输入验证码的布局，同时调用支付申请接口，获取订单号信息
                    yhk_price.setText("¥ " + total_price);
                    mShowDialog(window_yhk_pay);
                    // Any dismissal of the code dialog opens PayResultActivity and closes this
                    // screen. This includes the back arrow and the dismissal after a successful
                    // code check.
                    mAlerdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // pay_status is reset to 0 only when no code was entered. When a code
                            // was entered, the value set by the code-check reply is kept.
                            if (isNull(pay_code)) {
                                pay_status = 0;
                            }
                            Intent intent = new Intent(SureOrderActivity.this, PayResultActivity.class);
                            intent.putExtra("cate", "sure");
                            startActivity(intent);
                            finish();
                        }
                    });
                    // For bank card the apply call also sends bankid; other methods send an empty
                    // bank id.
                    PayModule.PayApply(total_price + "", pay_id + "", "1", orderid, bankid + "", "Android", this);
                } else {
                    //否则，调用支付申请，根据各自的接口返回值，来再次向服务器请求验证支付情况
                    PayModule.PayApply(total_price + "", pay_id + "", "1", orderid, "", "Android", this);
                }
                break;
            //点击银行卡确认支付按钮
            case R.id.yhk_pay:
                // An empty code is rejected locally with a toast, and no request is sent.
                pay_code = yzm_code.getText().toString();
                if (isNull(pay_code)) {
                    toast("验证码不能为空");
                    return;
                }
                // Sends both numbers from the bank-card apply reply with the code; its reply
                // arrives as UserModel.mUser_yhk_suer.
                UserModel.Pay_ISOK(bizOrderNo, orderNo, pay_code, pay_id + "", "1", orderid, this);
                showLoding("支付中");
                break;
        }
    }

    /**
     * Each if tests one reply type and casts msg.obj to that reply's bean.
     */
    @Override
    public void onHttpSuccess(Message msg) {
        // A successful code check sets pay_status to 1 and dismisses the dialog. The dismiss
        // listener then opens the result page; on failure the dialog stays open for another try.
        if (msg.what == UserModel.mUser_yhk_suer) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                pay_status = 1;
                toast(addCateBean.getMsg());
                mDismissDialog();
                dissLoding();
            } else {
                dissLoding();
                toast(addCateBean.getMsg());
            }
        }
        // The payment-check reply opens PayResultActivity either way, with pay_status 1 on code 1
        // and 0 otherwise.
        if (msg.what == PayModule.PAY_is_OK) {
            PayISOKBean payISOKBean = (PayISOKBean) msg.obj;
            if (payISOKBean.getCode() == 1) {
                toast(payISOKBean.getMsg());
                pay_status = 1;
                Intent intent = new Intent(this, PayResultActivity.class);
                intent.putExtra("cate", "sure");
                startActivity(intent);
                finish();
            } else {
                toast(payISOKBean.getMsg());
                pay_status = 0;
                Intent intent = new Intent(this, PayResultActivity.class);
                intent.putExtra("cate", "sure");
                startActivity(intent);
                finish();
            }
        }
        //支付方式接口
        if (msg.what == PayModule.PAY_List) {
            // The list is replaced only on code 1; on any other code the previous methods stay and
            // no toast is shown.
            PayListBean payListBean = (PayListBean) msg.obj;
            if (payListBean.getCode() == 1) {
                payWayList.clear();
                payWayList.addAll(payListBean.getData());
                payWayAdapter.notifyDataSetChanged();
            }
        }
        //地址列表接口
        if (msg.what == UserModel.address_list) {
            // A non-1 code shows the server message and leaves the address views and layouts
            // unchanged.
            AddressListBean addressListBean = (AddressListBean) msg.obj;
            if (addressListBean.getCode() == 1) {
                //获取数据长度，进行地址的设置
                if (addressListBean.getData().size() < 1) {
                    // With no saved address, the order summary and submit bar are hidden and only
                    // the add-address prompt shows.
                    count_layout.setVisibility(View.GONE);
                    bottom_layout.setVisibility(View.GONE);
                    null_address.setVisibility(View.VISIBLE);
                } else {
                    count_layout.setVisibility(View.VISIBLE);
                    bottom_layout.setVisibility(View.VISIBLE);
                    null_address.setVisibility(View.GONE);
                    // The first address in the reply is the default.
                    AddressListBean.DataBean data = addressListBean.getData().get(0);
                    String xingming = data.getUsername();
                    if (isNull(MyAddress2Activity.username)) {
                        user_name.setText(xingming);
                        phone.setText(data.getPhone());
                        address.setText(data.getDetailed());
                        addressId = data.getAloneid();
                    }
                }
            } else {
                toast(addressListBean.getMsg());
            }
        }
        //下单成功
        if (msg.what == ShopModel.mShop_shoping_buy) {
            // On code 1 the returned orderid and total_price become the basis for every later
            // payment call.
            ShopingBuyBean shopingBuyBean = (ShopingBuyBean) msg.obj;
            if (shopingBuyBean.getCode() == 1) {
                orderid = shopingBuyBean.getData().getOrderid();
                total_price = shopingBuyBean.getData().getTotal_price();
                showBotoomWindow(bottom_pay_list);
            } else {
                toast(shopingBuyBean.getMsg());
            }
        }
        //申请支付成功
        if (msg.what == PayModule.PAY_APPLY) {
            // The apply reply is cast by the method chosen in pay_id, since each method returns a
            // different bean shape.
            if (pay_id == 4) {
                Pay_ApplyBean pay_applyBean = (Pay_ApplyBean) msg.obj;
                if (pay_applyBean.getCode() == 1) {
                    final String alipayUrl = pay_applyBean.getData().getAlipayUrl();
                    bizOrderNo = pay_applyBean.getData().getBizOrderNo();
                    // PayTask.payV2 blocks while the Alipay flow runs, so it is called on a new
                    // thread and its result map goes back to the main thread through mHandler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(SureOrderActivity.this);
                            Map<String, String> result = alipay.payV2(alipayUrl, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中调用支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else toast(pay_applyBean.getMsg());
            }
            //银行卡支付
            else if (pay_id == 6) {
                // On code 1 only the order numbers are stored; payment goes on when the user
                // submits the code.
                PayYHKBean yhkBean = (PayYHKBean) msg.obj;
                if (yhkBean.getCode() == 1) {
                    bizOrderNo = yhkBean.getData().getBizOrderNo();
                    orderNo = yhkBean.getData().getOrderNo();
                } else toast(yhkBean.getMsg());
            }
            //余额支付
            else if (pay_id == 7) {
                // Balance payment finishes on the apply reply itself, with no later check.
                // pay_status is set to 1 and the result page opens. A non-1 code shows nothing.
                PayYeBean payYeBean = (PayYeBean) msg.obj;
                if (payYeBean.getCode() == 1) {
                    bizOrderNo = payYeBean.getData().getBizOrderNo();
                    dismissBottom();
                    toast("支付成功");
                    pay_status = 1;
                    Intent intent = new Intent(this, PayResultActivity.class);
                    intent.putExtra("cate", "sure");
                    startActivity(intent);
                    finish();
                }
            }
            //否则 就是微信支付
            else {
                // Any other pay_id is treated as WeChat and builds a PayReq from the signed fields
                // in the reply.
                PayApplyWXBean wxBean = (PayApplyWXBean) msg.obj;
                if (wxBean.getCode() == 1) {
                    PayApplyWXBean.DataBean.WeChatBean weChat = wxBean.getData().getWeChat();
                    PayReq request = new PayReq();
                    request.appId = weChat.getAppid();
                    request.partnerId = weChat.getMch_id();
                    request.prepayId = weChat.getPrepay_id();
                    request.packageValue = weChat.getPackageX();
                    request.nonceStr = weChat.getNonce_str();
                    request.timeStamp = weChat.getTimeStamp() + "";
                    request.sign = weChat.getSign();
                    // sendReq returning true only means the request was handed to WeChat; the
                    // outcome arrives later through WeChatPayReceiver.
                    boolean sent = App.api.sendReq(request);
                    bizOrderNo = wxBean.getData().getBizOrderNo();
                    Log.e("**", "onHttpSuccess: sendReq" + sent);
                } else toast(wxBean.getMsg());
            }
        }

    }

    /**
     * Any network failure hides the loading view and shows one generic toast, whichever request it
     * was.
     */
    @Override
    public void onHttpError(Message msg) {
        dissLoding();
        toast("网络异常");
    }

    /**
     * Asks the server for the payment state of the given number; the reply is handled under
     * PayModule.PAY_is_OK.
     */
    private void checkOrder(String no) {
        PayModule.Pay_ISOK(no, pay_id + "", "1", orderid, this);
    }

    /**
     * Handles the result that WXPayEntryActivity broadcasts after the WeChat app returns.
     */
    private class WeChatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1. Only 0 starts a server check; any other value does
            // nothing, and this screen stays open.
            int mResult = intent.getIntExtra(WXPayEntryActivity.RESULT_PAY, -1);
            if (mResult == 0) {
                PayModule.Pay_ISOK(bizOrderNo, pay_id + "", "1", orderid, SureOrderActivity.this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before initListener has registered the
        // receiver.
        if (mWeChatPayReceiver != null)
            unregisterReceiver(mWeChatPayReceiver);
    }

    // 处理支付宝支付结果
    private Handler mHandler = new Handler() {
        // Gets the Alipay result map on the main thread and wraps it in PayResult.
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Log.e("**", "handleMessage: " + payResult.getResult());
            // An empty result string is treated as a cancel, but the order is still checked with
            // the bizOrderNo from the apply reply.
            if (isNull(payResult.getResult())) {
                toast("您取消了支付");
                pay_status = 0;
                checkOrder(bizOrderNo);
                return;
            }
            // The non-empty result is parsed as JSON with the shared Gson instance.
            PayResultBean payResultBean = App.mGson.fromJson(payResult.getResult(), PayResultBean.class);
            // Only a response message ending in "Success" starts a check, using the trade number
            // Alipay returned. Any other message leaves the screen as it is.
            if (payResultBean.getAlipay_trade_app_pay_response().getMsg().endsWith("Success")) {
                String outTradeNo = payResultBean.getAlipay_trade_app_pay_response().getOut_trade_no();
                checkOrder(outTradeNo);
            }
        }
    };
}
