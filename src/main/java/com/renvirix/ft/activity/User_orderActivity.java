/*
 * Lists the signed-in user's orders by status tab with pull-to-refresh and paging, and lets the
 * user pay for an unpaid order through a bottom sheet of payment methods fetched from the server.
 * initView builds the list, the payment sheet and the bank-card code dialog once; initListener
 * wires clicks and registers the WeChat result receiver; initData loads page 1. Every server reply
 * comes back through onHttpSuccess or onHttpError and is routed by msg.what. Taps and replies
 * share the fields pay_id, orderid, total_price, bizOrderNo and orderNo, so a payment only
 * confirms correctly if the apply reply has filled bizOrderNo before the confirmation request is
 * sent.
 */
package com.renvirix.ft.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.renvirix.ft.bean.user.OrderList;
import com.renvirix.ft.bean.user.PayListBean;
import com.renvirix.ft.bean.user.PayYHKBean;
import com.renvirix.ft.bean.user.PayYeBean;
import com.renvirix.ft.model.PayModule;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.wxapi.WXPayEntryActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements HttpCallback so that each model call can pass this activity as its callback and get
 * its reply in onHttpSuccess or onHttpError.
 */
public class User_orderActivity extends Base_newActivity implements HttpCallback {

    /**
     * pay is the confirm button inside the payment-method sheet, and yhk_pay is the submit button
     * inside the bank-card verification dialog.
     */
    private TextView tab_tv1, tab_tv2, tab_tv3, tab_tv4, tab_tv5, pay, yhk_pay;
    /**
     * Underline indicators under the five tabs; setTvBgshow keeps exactly one of them visible.
     */
    private TextView tab_bg1, tab_bg2, tab_bg3, tab_bg4, tab_bg5;
    private XRecyclerView order_ryv;
    /**
     * One-based page of the order list. Load-more raises it, refresh and tab changes reset it to
     * 1, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Status filter sent with every list request. Tabs 1 to 4 set "1" to "4", and tab 5 sets the
     * empty value, which is also the value used for the first load.
     */
    private String type = "";
    /**
     * Backing list handed to orderListDataAdapter and changed in place, so every change needs a
     * notifyDataSetChanged call to show.
     */
    private List<OrderList.DataBeanX.DataBean> data = new ArrayList<>();
    private CommonRecyclerViewAdapter orderListDataAdapter;
    private LinearLayout null_layout;
    /**
     * Both views are inflated once in initView and reused each time the sheet or the dialog is
     * shown.
     */
    private View bottom_pay_list, window_yhk_pay;
    private RecyclerView mRecyclerView;
    private CommonRecyclerViewAdapter payWayAdapter;
    /**
     * Replaced on every successful PAY_List reply; each entry's isCheck flag drives the checkbox
     * of its row.
     */
    private List<PayListBean.DataBean> payWayList = new ArrayList<>();
    /**
     * orderid and total_price are copied from the order whose pay button was tapped and are read
     * later by the pay button, the Alipay handler and the WeChat receiver.
     */
    private String pay_code, total_price, orderid;
    /**
     * Only updated when the bank-card method (pay_id 6) is selected, so it keeps its last value
     * otherwise.
     */
    private int bankid;
    /**
     * bizOrderNo comes from whichever apply reply arrived last and is sent with the payment
     * confirmation; orderNo is filled only by the bank-card reply.
     */
    private String bizOrderNo, orderNo;
    private EditText yzm_code;
    private TextView yhk_price;
    /**
     * Index into data of the order whose cancel button was tapped, already shifted past the list
     * header; -1 means no cancel is pending.
     */
    private int currentPosition = -1;

    // 4 Alipay, 6 bank card, 7 balance, anything else WeChat
    public static int pay_id;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built when the activity object is constructed on the main thread, so the Alipay result
     * posted from the worker thread is handled on the UI thread, where toasts and new requests can
     * run.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the result map returned by PayTask.payV2; the message's what value is not
            // checked.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            Log.e("**", "handleMessage: " + payResult.getResult());
            // An empty result is treated as a cancel, but the order is still sent for confirmation
            // with the stored bizOrderNo so the server state gets checked.
            if (isNull(payResult.getResult())) {
                toast("您取消了支付");
                checkOrder(bizOrderNo);
                return;
            }
            // The result is parsed as JSON, and only a response message ending in "Success"
            // triggers confirmation with the trade number taken from that response.
            PayResultBean resultBean = App.mGson.fromJson(payResult.getResult(), PayResultBean.class);
            if (resultBean.getAlipay_trade_app_pay_response().getMsg().endsWith("Success")) {
                String out_trade_no = resultBean.getAlipay_trade_app_pay_response().getOut_trade_no();
                checkOrder(out_trade_no);
            }
        }
    };

    /**
     * Sends a confirmation using the current pay_id and orderid; the reply arrives as
     * PayModule.PAY_is_OK.
     */
    private void checkOrder(String out_trade_no) {
        PayModule.Pay_ISOK(out_trade_no, "" + pay_id, "1", orderid, this);
    }

    @Override
    public void initView() {
        tab_tv1 = (TextView) findView(R.id.tab_tv1);
        tab_tv2 = (TextView) findView(R.id.tab_tv2);
        tab_tv3 = (TextView) findView(R.id.tab_tv3);
        null_layout = (LinearLayout) findView(R.id.null_layout);
        tab_tv4 = (TextView) findView(R.id.tab_tv4);
        tab_tv5 = (TextView) findView(R.id.tab_tv5);
        tab_bg5 = (TextView) findView(R.id.tab_bg5);
        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tab_bg1 = (TextView) findView(R.id.tab_bg1);
        tab_bg2 = (TextView) findView(R.id.tab_bg2);
        tab_bg3 = (TextView) findView(R.id.tab_bg3);
        tab_bg4 = (TextView) findView(R.id.tab_bg4);
        order_ryv = (XRecyclerView) findView(R.id.order_ryv);
        order_ryv.setLayoutManager(new LinearLayoutManager(this));
        order_ryv.setLoadingMoreEnabled(true);
        order_ryv.setPullRefreshEnabled(true);
        // Both callbacks reuse the current type filter, so paging stays inside the selected tab.
        order_ryv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onHttpSuccess clear data before adding the new rows.
                page = 1;
                UserModel.User_OrderList(page, type, User_orderActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request is sent; onHttpError lowers it again if this request
                // fails.
                page++;
                UserModel.User_OrderList(page, type, User_orderActivity.this);
            }
        });

        orderListDataAdapter = new CommonRecyclerViewAdapter<OrderList.DataBeanX.DataBean>(this, R.layout.order_item, data) {
            @Override
            protected void convert(ViewHolder holder, OrderList.DataBeanX.DataBean bean, int position) {
                holder.setText(R.id.shopname, bean.getShopname());
                holder.setText(R.id.order_status, getStatusTV(bean.getState()));
                holder.setText(R.id.num, "共" + bean.getNum() + "件商品 合计 : ").setText(R.id.total_price, "¥ " + bean.getTotal_price());
                // The nested product list gets a new layout manager and adapter on every bind, so
                // each recycled row shows only its own order's products.
                RecyclerView sonRecyclerView = holder.getView(R.id.order_in);
                sonRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                sonRecyclerView.setAdapter(new CommonRecyclerViewAdapter<OrderList.DataBeanX.DataBean.ProductBean>(User_orderActivity.this, R.layout.order_in_item, bean.getProduct()) {
                    @Override
                    protected void convert(ViewHolder holder, OrderList.DataBeanX.DataBean.ProductBean bean, int position) {
                        ((SimpleDraweeView) holder.getView(R.id.img)).setImageURI(bean.getImg());
                        holder.setText(R.id.product_name, bean.getProduct_name());
                        // Colour and size are joined with no separator between them.
                        holder.setText(R.id.colour, bean.getColour() + bean.getSize());
                        holder.setText(R.id.price, "¥ " + bean.getPrice());
                        holder.setText(R.id.product_num, "x" + bean.getProduct_num());
                    }
                });

                TextView fk_tv = holder.getView(R.id.fk_tv);
                fk_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only states 1 and 2 act on a tap. State 1 stores the order id and total
                        // price for the payment flow and opens the sheet; state 2 shows a message
                        // without a request.
                        if (bean.getState() == 1) {
                            orderid = "" + bean.getAloneid();
                            total_price = bean.getTotal_price();
                            showBotoomWindow(bottom_pay_list);
                        } else if (bean.getState() == 2) {
                            //提醒发货
                            toast("已提醒发货");
                        }
                    }
                });
                TextView tvCancelOrder = holder.getView(R.id.tvCancelOrder);
                // State 1 shows both pay and cancel. Every other state hides cancel and sets the
                // action button per state below; state 4 shows a review label, but the tap handler
                // above does nothing for it.
                if (bean.getState() == 1) {
                    fk_tv.setVisibility(View.VISIBLE);
                    tvCancelOrder.setVisibility(View.VISIBLE);
                    fk_tv.setText("付款");
                    fk_tv.setBackgroundResource(R.drawable.house_ctv_s);
                    fk_tv.setTextColor(ContextCompat.getColor(User_orderActivity.this, R.color.c_fa6400));
                } else {
                    tvCancelOrder.setVisibility(View.GONE);
                    if (bean.getState() == 2) {
                        fk_tv.setVisibility(View.VISIBLE);
                        fk_tv.setText("提醒发货");
                        fk_tv.setBackgroundResource(R.drawable.house_ctv_d);
                        fk_tv.setTextColor(ContextCompat.getColor(User_orderActivity.this, R.color.h_191919));
                    } else if (bean.getState() == 3) {
                        //已发货
                        fk_tv.setVisibility(View.VISIBLE);
                    } else if (bean.getState() == 4) {
                        fk_tv.setVisibility(View.VISIBLE);
                        fk_tv.setText("评价");
                        fk_tv.setBackgroundResource(R.drawable.house_ctv_d);
                        fk_tv.setTextColor(ContextCompat.getColor(User_orderActivity.this, R.color.h_191919));
                    } else if (bean.getState() == 5) {
                        fk_tv.setVisibility(View.GONE);
                    } else {
                        fk_tv.setVisibility(View.GONE);
                    }
                }
                tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentPosition = position - 1;//头布局的原因,position - 1
                        // The reply comes back as UserModel.cancelOrder, and onHttpSuccess then
                        // removes data[currentPosition] without reloading the list.
                        UserModel.cancelOrder(bean.getAloneid() + "", User_orderActivity.this);
                    }
                });
            }
        };

        // Subtracts 1 from position for the same header offset as cancel (for example, adapter
        // position 1 is data index 0) and opens the detail screen with the order id as a string.
        orderListDataAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(User_orderActivity.this, OrderXQActivity.class);
                intent.putExtra("order_id", data.get(position - 1).getAloneid() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        order_ryv.setAdapter(orderListDataAdapter);
        // The close icon only dismisses the sheet; the selected method and pay_id are kept.
        bottom_pay_list = View.inflate(this, R.layout.bottom_pay_list, null);
        bottom_pay_list.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottom();
            }
        });
        mRecyclerView = bottom_pay_list.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row loads its icon with Glide and mirrors the item's isCheck flag on a checkbox.
        payWayAdapter = new CommonRecyclerViewAdapter<PayListBean.DataBean>(this, R.layout.item_pay_way, payWayList) {
            @Override
            protected void convert(ViewHolder holder, PayListBean.DataBean bean, int position) {
                ImageView ivPayIcon = holder.getView(R.id.ivPayIcon);
                Glide.with(User_orderActivity.this).load(bean.getImg()).centerCrop().into(ivPayIcon);

                CheckBox tvPayName = holder.getView(R.id.tvPayName);
                tvPayName.setText(bean.getPayname());
                tvPayName.setChecked(bean.isCheck);
            }
        };
        payWayAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: every flag is cleared, then the tapped row is set. This plain
                // RecyclerView has no header, so position indexes payWayList directly.
                for (int i = 0; i < payWayList.size(); i++) {
                    payWayList.get(i).isCheck = false;
                }
                payWayList.get(position).isCheck = true;
                payWayAdapter.notifyDataSetChanged();
                // The selected method's server id becomes pay_id, which chooses both the apply
                // request and how its reply is parsed.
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
        // Bank-card dialog where the user types the verification code before submitting with
        // yhk_pay.
        window_yhk_pay = View.inflate(this, R.layout.window_yhk_pay, null);
        yzm_code = (EditText) window_yhk_pay.findViewById(R.id.yzm_code);
        yhk_price = (TextView) window_yhk_pay.findViewById(R.id.yhk_price);
        yhk_pay = (TextView) window_yhk_pay.findViewById(R.id.yhk_pay);
        window_yhk_pay.findViewById(R.id.yhk_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDismissDialog();
            }
        });
    }

    @Override
    public void initListener() {
        // The activity is the click listener for all seven buttons, and onClick(View, int) tells
        // them apart by view id.
        yhk_pay.setOnClickListener(this);
        pay.setOnClickListener(this);
        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
        tab_tv3.setOnClickListener(this);
        tab_tv4.setOnClickListener(this);
        tab_tv5.setOnClickListener(this);
        // Registered here and unregistered in onDestroy; the WeChat result screen sends
        // WX_PAY_ACTION with the result code.
        mWeChatPayReceiver = new WeChatPayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WXPayEntryActivity.WX_PAY_ACTION);
        registerReceiver(mWeChatPayReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the payment methods each time the screen returns to the foreground, for example
        // after coming back from a payment app.
        PayModule.Pay_List("1", this);
    }

    @Override
    public void initData() {
        // Always reloads from page 1 with the current filter; successful payments and bank-card
        // confirmations call it to refresh the statuses.
        page = 1;
        UserModel.User_OrderList(page, type, this);
    }

    /**
     * The reply handlers below are separate if blocks keyed on msg.what, and each one casts
     * msg.obj to the bean type of its own request.
     */
    @Override
    public void onHttpSuccess(Message msg) {
        // The reply type depends on the value of pay_id when the reply arrives: 4 Alipay, 6 bank
        // card, 7 balance, and any other value is handled as WeChat.
        if (msg.what == PayModule.PAY_APPLY) {
            if (pay_id == 4) {
                Pay_ApplyBean buyBean = (Pay_ApplyBean) msg.obj;
                if (buyBean.getCode() == 1) {
                    final String orderInfo = buyBean.getData().getAlipayUrl();
                    bizOrderNo = buyBean.getData().getBizOrderNo();
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
                    // result map is posted to mHandler.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(User_orderActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    toast(buyBean.getMsg());
                }
            } else if (pay_id == 6) {
                PayYHKBean buyBean = (PayYHKBean) msg.obj;
                if (buyBean.getCode() == 1) {
                    bizOrderNo = buyBean.getData().getBizOrderNo();
                    orderNo = buyBean.getData().getOrderNo();
                } else {
                    toast(buyBean.getMsg());
                }
            } else if (pay_id == 7) {
                // Balance payment finishes at apply time with no separate confirmation. On code 1
                // the list reloads; other codes have no branch here.
                PayYeBean buyBean = (PayYeBean) msg.obj;
                if (buyBean.getCode() == 1) {
                    bizOrderNo = buyBean.getData().getBizOrderNo();
                    dismissBottom();
                    toast("支付成功");
                    initData();
                }
            } else {
                // Builds the WeChat pay request field by field from the server reply, turning the
                // timestamp into a string. sendReq only reports whether the request was sent, and
                // the outcome arrives later through WeChatPayReceiver.
                PayApplyWXBean buyBean = (PayApplyWXBean) msg.obj;
                if (buyBean.getCode() == 1) {
                    PayApplyWXBean.DataBean.WeChatBean wxinfo = buyBean.getData().getWeChat();
                    PayReq payReq = new PayReq();
                    payReq.appId = wxinfo.getAppid();
                    payReq.partnerId = wxinfo.getMch_id();
                    payReq.prepayId = wxinfo.getPrepay_id();
                    payReq.packageValue = wxinfo.getPackageX();
                    payReq.nonceStr = wxinfo.getNonce_str();
                    payReq.timeStamp = wxinfo.getTimeStamp() + "";
                    payReq.sign = wxinfo.getSign();

                    boolean masg = App.api.sendReq(payReq);
                    bizOrderNo = buyBean.getData().getBizOrderNo();
                    Log.e("**", "onHttpSuccess: sendReq" + masg);
                } else {
                    toast(buyBean.getMsg());
                }
            }
        }
        // Reply to a PayModule confirmation from the Alipay handler or the WeChat receiver; on
        // success the sheet is closed and page 1 reloads.
        if (msg.what == PayModule.PAY_is_OK) {
            PayISOKBean isokBean = (PayISOKBean) msg.obj;
            if (isokBean.getCode() == 1) {
                toast(isokBean.getMsg());
                dismissBottom();
                initData();
            } else {
                toast(isokBean.getMsg());
            }
        }
        if (msg.what == UserModel.mUser_OrderList) {
            OrderList orderList = (OrderList) msg.obj;
            if (orderList.getCode() == 1) {


                if (orderList.getData() != null) {
                    // A page-1 reply replaces the list; when it has no rows, the empty layout is
                    // shown instead of the list.
                    if (page == 1) {
                        data.clear();
                        if (orderList.getData().getData() == null || orderList.getData().getData().size() == 0) {
                            null_layout.setVisibility(View.VISIBLE);
                            order_ryv.setVisibility(View.GONE);
                        } else {
                            order_ryv.setVisibility(View.VISIBLE);
                            null_layout.setVisibility(View.GONE);
                        }


                    }
                    // Turns load-more off once the server reports the last page; for example
                    // current_page 3 with last_page 3 turns it off, and 2 with 3 keeps it on.
                    if (orderList.getData().getCurrent_page() >= orderList.getData().getLast_page()) {
                        order_ryv.setLoadingMoreEnabled(false);
                    } else {
                        order_ryv.setLoadingMoreEnabled(true);
                    }

                    if (orderList.getData().getData() != null && orderList.getData().getData().size() != 0) {
                        data.addAll(orderList.getData().getData());
                    }
                } else {
                    null_layout.setVisibility(View.VISIBLE);
                    order_ryv.setVisibility(View.GONE);
                }

                // Finishes whichever spinner matches the request: refresh for page 1 and load-more
                // for any later page.
                if (page == 1) {
                    order_ryv.refreshComplete();
                } else {
                    order_ryv.loadMoreComplete();
                }
                orderListDataAdapter.notifyDataSetChanged();
            } else {
                toast(orderList.getMsg());
            }

        }
        if (msg.what == PayModule.PAY_List) {
            PayListBean orderList = (PayListBean) msg.obj;
            if (orderList.getCode() == 1) {
                payWayList.clear();
                payWayList.addAll(orderList.getData());
                payWayAdapter.notifyDataSetChanged();

            }

        }

        // Reply to the bank-card confirmation sent from the code dialog; on success the list
        // reloads and the dialog closes.
        if (msg.what == UserModel.mUser_yhk_suer) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                toast(addCateBean.getMsg());
                initData();
                mDismissDialog();
            } else {
                toast(addCateBean.getMsg());
            }
        }

        if (msg.what == UserModel.cancelOrder) {
            //取消订单成功处理
            final AddCateBean bean = (AddCateBean) msg.obj;
            if (bean.getCode() == 1) {
                // With no pending cancel index, this returns before the toast and before any row
                // is removed.
                if (currentPosition == -1) return;
                data.remove(currentPosition);
                orderListDataAdapter.notifyDataSetChanged();
            }
            toast(bean.getMsg());
        }


    }

    /**
     * Only order-list failures roll state back. A failed load-more lowers page so the next attempt
     * asks for the same page again; for example, a failed page 3 sets page back to 2. Every
     * failure shows the network toast.
     */
    @Override
    public void onHttpError(Message msg) {
        if (msg.what == UserModel.mUser_OrderList) {
            if (page == 1) {
                order_ryv.refreshComplete();
            } else {
                page--;
                order_ryv.loadMoreComplete();
            }
        }
        toast("网络异常");
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.tab_tv1:
                type = "1";
                page = 1;
                // The first argument of setTvcoro and setTvBgshow is the selected tab, and the
                // rest are reset, so each case lists its own tab first.
                setTvcoro(tab_tv1, tab_tv2, tab_tv3, tab_tv4, tab_tv5);
                setTvBgshow(tab_bg1, tab_bg2, tab_bg3, tab_bg4, tab_bg5);
                UserModel.User_OrderList(page, type, this);
                break;
            case R.id.tab_tv2:
                type = "2";
                page = 1;
                setTvcoro(tab_tv2, tab_tv1, tab_tv3, tab_tv4, tab_tv5);
                setTvBgshow(tab_bg2, tab_bg1, tab_bg3, tab_bg4, tab_bg5);
                UserModel.User_OrderList(page, type, this);
                break;
            case R.id.tab_tv3:
                type = "3";
                page = 1;
                setTvcoro(tab_tv3, tab_tv2, tab_tv1, tab_tv4, tab_tv5);
                setTvBgshow(tab_bg3, tab_bg2, tab_bg1, tab_bg4, tab_bg5);
                UserModel.User_OrderList(page, type, this);
                break;
            case R.id.tab_tv4:
                type = "4";
                page = 1;
                setTvcoro(tab_tv4, tab_tv2, tab_tv3, tab_tv1, tab_tv5);
                setTvBgshow(tab_bg4, tab_bg2, tab_bg3, tab_bg1, tab_bg5);
                UserModel.User_OrderList(page, type, this);
                break;
            case R.id.tab_tv5:
                // The all-orders tab sends an empty filter.
                type = "";
                page = 1;
                setTvcoro(tab_tv5, tab_tv2, tab_tv3, tab_tv4, tab_tv1);
                setTvBgshow(tab_bg5, tab_bg2, tab_bg3, tab_bg4, tab_bg1);
                UserModel.User_OrderList(page, type, this);
                break;
            case R.id.yhk_pay:
                // An empty code stops here; otherwise the code is sent together with the
                // bizOrderNo and orderNo stored by the bank-card apply reply.
                pay_code = yzm_code.getText().toString();
                if (isNull(pay_code)) {
                    toast("验证码不能为空");
                    return;
                }
                UserModel.Pay_ISOK(bizOrderNo, orderNo, pay_code, pay_id + "", "1", orderid, this);
                break;
            case R.id.pay:
                // The sheet closes first. Bank card opens the code dialog before the apply request
                // so the user can wait for the code there, and it is the only path that sends
                // bankid; other methods send an empty bank value.
                dismissBottom();
                if (pay_id == 6) {
                    yhk_price.setText("¥ " + total_price);
                    mShowDialog(window_yhk_pay);
                    PayModule.PayApply("" + total_price, "" + pay_id, "1", orderid, bankid + "", "Android", this);
                } else {
                    PayModule.PayApply("" + total_price, pay_id + "", "1", orderid, "", "Android", this);
                }
                break;
        }
    }


    /**
     * Highlights the first tab label in orange and sets the other four back to the dark default.
     */
    private void setTvcoro(TextView a, TextView b, TextView c, TextView d, TextView e) {
        setTextColor(a, Color.parseColor("#FA6400"));
        setTextColor(b, Color.parseColor("#191919"));
        setTextColor(c, Color.parseColor("#191919"));
        setTextColor(d, Color.parseColor("#191919"));
        setTextColor(e, Color.parseColor("#191919"));
    }

    /**
     * Shows the first tab's underline and hides the other four.
     */
    private void setTvBgshow(TextView a, TextView b, TextView c, TextView d, TextView e) {
        a.setVisibility(View.VISIBLE);
        b.setVisibility(View.GONE);
        c.setVisibility(View.GONE);
        d.setVisibility(View.GONE);
        e.setVisibility(View.GONE);
    }

    /**
     * Created and registered in initListener.
     */
    private WeChatPayReceiver mWeChatPayReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when initListener never ran.
        if (mWeChatPayReceiver != null) unregisterReceiver(mWeChatPayReceiver);
    }


    private class WeChatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result extra reads as -1, which is handled like any non-zero code: no
            // confirmation is sent.
            int errCode = intent.getIntExtra(WXPayEntryActivity.RESULT_PAY, -1);
            // 支付成功后再向服务器确认订单状态
            if (errCode == 0) {
                // Confirms with the bizOrderNo stored from the WeChat apply reply; the answer
                // arrives as PayModule.PAY_is_OK.
                PayModule.Pay_ISOK(bizOrderNo, pay_id + "", "1", orderid, User_orderActivity.this);
            }
        }
    }

    /**
     * Maps order states 1 to 6 to the status text shown on each row, using the same numbers as the
     * button rules in the list adapter; any other state gives an empty string.
     */
    private String getStatusTV(int state) {
        if (state == 1) {
            return "等待买家付款";
        } else if (state == 2) {
            return "买家已付款";
        } else if (state == 3) {
            return "您的商品已发货";
        } else if (state == 4) {
            return "交易成功";
        } else if (state == 5) {
            return "您已完成订单";
        } else if (state == 6) {
            return "交易关闭";
        }
        return "";
    }


}
