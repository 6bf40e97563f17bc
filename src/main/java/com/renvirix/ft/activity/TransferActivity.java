/*
 * Lets the user send money to the account given in the starting Intent, choosing a payment method
 * and then confirming with a code. initData loads the payee's profile, and onResume reloads the
 * payment-method list. onHttpSuccess dispatches each server reply by msg.what. The Next button
 * opens a summary sheet, whose pay button submits an apply request; the reply's others_id is kept,
 * a code window opens, and the entered code is sent with others_id to confirm. eraCode and bankid,
 * set when the list loads or a row is tapped, decide which apply call and which code window are
 * used.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.GetUserByAccountInfo;
import com.renvirix.ft.bean.TransferAccountsApplyBean;
import com.renvirix.ft.bean.TransferConfirmBean;
import com.renvirix.ft.bean.user.PayListBean;
import com.renvirix.ft.model.PayModule;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.session.SessionHelper;
import com.renvirix.ft.utils.KeyBoardUtils;
import com.renvirix.ft.utils.SPUtils;
import com.renvirix.ft.utils.VerifyCodeView;
import com.renvirix.ft.widget.GuessAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.rey.material.app.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class TransferActivity extends Base_newActivity implements HttpCallback {

    private ImageView back,ivHead;
    private TextView next;

    private TextView tvName, tvFt_account, tvMoney, tvWay, yhk_price, tvTitle, yhk_money_price, yhk_pay;
    private EditText etMoney, etRemark,yzm_code;
    /**
     * Both dialogs are replaced by a new instance on every show, so handlers that dismiss them
     * always reach the sheet currently on screen.
     */
    private BottomSheetDialog bottomSheetDialog, bottomSheetBank;
    private View bottom_transfers, bottom_banklist, dialog_yhk_ts;

    private RecyclerView yhk_list;
    /**
     * Selected method kind: 2 when the chosen entry's aloneid is 7, otherwise 1. It is 0 until the
     * pay list arrives or a row is tapped, and 0 takes the bank branch of the pay button.
     */
    private  int eraCode;
    /**
     * Bank id of the selected entry, updated only when eraCode becomes 1. It keeps its earlier
     * value after the aloneid 7 entry is chosen, where it is not sent.
     */
    private  int bankid;

    private CommonRecyclerViewAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each pay-list
     * reply so the adapter keeps the same reference.
     */
    private List<PayListBean.DataBean> payWayList = new ArrayList<>();
    private View window_yhk_pay,window_money_pay;
    /**
     * others_id is filled from a successful apply reply and is what every confirm call sends;
     * ft_account is read from the Intent in initData.
     */
    private String ft_account,others_id,headimgurl,username;
    /**
     * Read from the Intent extras: 0 makes a successful confirm send a chat message and open the
     * conversation, while any other value returns the data through setResult.
     */
    private int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_transfers;
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        next = (TextView) findViewById(R.id.next);
        ivHead=(ImageView)findViewById(R.id.ivHead);
        tvName=(TextView)findViewById(R.id.tvName);


        tvFt_account = (TextView) findViewById(R.id.tvFt_account);


        etMoney = (EditText) findViewById(R.id.etMoney);
        etRemark = (EditText) findViewById(R.id.etRemark);


        // The money-pay window is inflated once and reused; its VerifyCodeView confirms by itself
        // as soon as input is complete, with no button press.
        window_money_pay = View.inflate(this, R.layout.window_money_pay, null);
        yhk_money_price = (TextView) window_money_pay.findViewById(R.id.yhk_money_price);
        window_money_pay.findViewById(R.id.money_yhk_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDismissDialog();
            }
        });
        final VerifyCodeView verifyCodeView = (VerifyCodeView) window_money_pay.findViewById(R.id.my_edit);

        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String content = verifyCodeView.getEditContent();
                // Sends the entered content together with others_id from the apply reply; the
                // answer comes back to onHttpSuccess under UserModel.transferConfir.
                UserModel.transferConfir(others_id,content,TransferActivity.this);
            }

            @Override
            public void invalidContent() {
            }
        });


        // Code window used when eraCode is not 2; its title and hint are rewritten on each apply
        // success, and its yhk_pay button is routed to onClick.
        window_yhk_pay = View.inflate(this, R.layout.window_yhk_pay, null);
        yzm_code = (EditText) window_yhk_pay.findViewById(R.id.yzm_code);
        tvTitle = (TextView) window_yhk_pay.findViewById(R.id.tvTitle);
        yhk_price = (TextView) window_yhk_pay.findViewById(R.id.yhk_price);
        yhk_pay = (TextView) window_yhk_pay.findViewById(R.id.yhk_pay);
        yhk_pay.setOnClickListener(this);
        window_yhk_pay.findViewById(R.id.yhk_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDismissDialog();
            }
        });

        // Summary sheet opened by Next; this single inflated view is reused as the content of
        // every new BottomSheetDialog.
        bottom_transfers = View.inflate(this, R.layout.bottom_transfers, null);
        bottom_transfers.findViewById(R.id.bottom_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottom_transfers.findViewById(R.id.tvPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String note = etRemark.getText().toString();
                // With eraCode 2, the is_pay flag in the "user" store is checked first: 0 shows a
                // prompt leading to User_pay_passwordActivity instead of applying, and any other
                // value applies without a bank id. Other eraCode values apply with bankid
                // appended. The amount is sent as the raw text of etMoney.
                if (eraCode==2) {
                    int is_pay = SPUtils.newInstance(TransferActivity.this, "user").getInt("is_pay", 0);
                    if (is_pay==0){
                        dialog_yhk_ts = View.inflate(TransferActivity.this, R.layout.dialog_yhk_ts, null);
                        TextView conent_tv = (TextView) dialog_yhk_ts.findViewById(R.id.conent_tv);
                        TextView is_no = (TextView) dialog_yhk_ts.findViewById(R.id.is_no);
                        TextView is_ok = (TextView) dialog_yhk_ts.findViewById(R.id.is_ok);
                        is_ok.setText("立即设置");
                        is_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAlerdialog.dismiss();
                            }
                        });
                        is_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(TransferActivity.this, User_pay_passwordActivity.class);
                                startActivity(i);
                                mAlerdialog.dismiss();
                            }
                        });
                        conent_tv.setText("您还未设置支付密码,是否立即设置？");
                        mShowDialog(dialog_yhk_ts);
                    }else {
                        UserModel.transferAccountsApply(note,etMoney.getText().toString(),eraCode+"",ft_account,TransferActivity.this);
                    }
                }else {
                    UserModel.transferAccountsApply(note,etMoney.getText().toString(),eraCode+"",bankid+"",ft_account,TransferActivity.this);
                }
            }
        });
        tvMoney = (TextView) bottom_transfers.findViewById(R.id.tvMoney);
        tvWay = (TextView) bottom_transfers.findViewById(R.id.tvWay);
        tvWay.setOnClickListener(this);


        bottom_banklist = View.inflate(this, R.layout.bottom_banklist, null);
        yhk_list = (RecyclerView) bottom_banklist.findViewById(R.id.yhk_list);
        TextView tvAddBank = (TextView) bottom_banklist.findViewById(R.id.tvAddBank);
        tvAddBank.setOnClickListener(this);
        yhk_list.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the method's image cropped to a circle and its payname.
        adapter = new CommonRecyclerViewAdapter<PayListBean.DataBean>(this, R.layout.item_bank_list, payWayList) {
            @Override
            protected void convert(ViewHolder holder, PayListBean.DataBean item, int position) {
                ImageView ivBankIcon = holder.getView(R.id.ivBankIcon);
                Glide.with(TransferActivity.this).load(item.getImg()).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivBankIcon);
                holder.setText(R.id.tvBankName, item.getPayname());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                bottomSheetBank.dismiss();
                tvWay.setText(payWayList.get(position).getPayname());
                // Applies the same rule as the default choice in onHttpSuccess, for example
                // tapping an entry with aloneid 3 and bankid 12 sets eraCode 1 and bankid 12,
                // while aloneid 7 sets eraCode 2 and leaves bankid as it was.
                if (payWayList.get(position).getAloneid()==7){
                    eraCode=2;
                }else {
                    eraCode=1;
                    bankid=payWayList.get(position).getBankid();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        yhk_list.setAdapter(adapter);

        ImageView bottom_back = (ImageView) bottom_banklist.findViewById(R.id.bottom_back);
        bottom_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBank.dismiss();
            }
        });
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        next.setOnClickListener(this);
        // Shows whatever ft_account holds at the moment initListener runs.
        tvFt_account.setText("禾木号：" + ft_account);
    }

    @Override
    public void initData() {
        // getExtras is dereferenced directly, so the starting Intent must carry extras; ft_account
        // defaults to "" and from to 0.
        ft_account = getIntent().getExtras().getString("ft_account", "");
        from = getIntent().getExtras().getInt("from", 0);
        // The reply is handled in onHttpSuccess under UserModel.getUserByAccount, which fills the
        // avatar and name.
        UserModel.getUserByAccount(ft_account, this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Only emptiness is checked; for example "12.5" is copied into tvMoney as typed
                // and the summary sheet opens.
                String money = etMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    toast("请输入转账金额");
                    return;
                }
                tvMoney.setText(money);
                showBotoomWindow(bottom_transfers);
                break;
            case R.id.tvAddBank:
                AtoB(User_add_yhkActivity.class);
                break;
            case R.id.tvWay:
                showBotoomWindowBank(bottom_banklist);
                break;
            // Reached from the bank-pay window; eraCode only changes which empty-input toast
            // appears, then the code is confirmed with others_id.
            case R.id.yhk_pay:
                String code = yzm_code.getText().toString();
                if (eraCode==2) {
                    if (isNull(code)) {
                        toast("支付密码不能为空");
                        return;
                    }
                }else {
                    if (isNull(code)) {
                        toast("验证码不能为空");
                        return;
                    }
                }
                UserModel.transferConfir(others_id,code, this);
                break;
        }

    }


    @Override
    public void onHttpSuccess(Message msg) {
        // The msg.what checks are separate ifs, so every reply is tested against each request type
        // in turn.
        if (msg.what == PayModule.PAY_List) {
            PayListBean payListBean = (PayListBean) msg.obj;
            if (payListBean.getCode() == 1) {
                payWayList.clear();
                payWayList.addAll(payListBean.getData());
                // The first entry becomes the default selection by the same aloneid rule as a tap;
                // an empty list leaves eraCode, bankid and tvWay unchanged.
                if (payWayList!=null&&payWayList.size()!=0){
                    int aloneid = payWayList.get(0).getAloneid();
                    tvWay.setText(payWayList.get(0).getPayname());
                    if (aloneid==7){
                        eraCode=2;
                    }else {
                        eraCode=1;
                        bankid=payWayList.get(0).getBankid();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        if (msg.what == UserModel.transferAccountsApply){
            TransferAccountsApplyBean transferAccountsApplyBean = (TransferAccountsApplyBean) msg.obj;
            if (transferAccountsApplyBean.getCode() == 1){
                // Keeps others_id for the confirm step and copies the amount into both code
                // windows with a "¥ " prefix, so "50" becomes "¥ 50". It then opens the window
                // that matches eraCode and closes the summary sheet.
                others_id=transferAccountsApplyBean.getData().getOthers_id();
                yhk_price.setText("¥ "+etMoney.getText().toString());
                yhk_money_price.setText("¥ "+etMoney.getText().toString());
                if (eraCode==2){
                    yzm_code.setHint("请输入支付密码");
                    tvTitle.setText("请输入支付密码完成支付");
                    mShowDialog(window_money_pay);
                }else {
                    yzm_code.setHint("请输入验证码");
                    tvTitle.setText("请输入验证码完成支付");
                    mShowDialog(window_yhk_pay);
                }
                bottomSheetDialog.dismiss();
            }else {
                toast(transferAccountsApplyBean.getMsg());
            }
        }

        if (msg.what == UserModel.transferConfir){
            TransferConfirmBean transferConfirmBean = (TransferConfirmBean) msg.obj;
            if (transferConfirmBean.getCode() == 1){
                toast("支付成功");
                // With from 0, a GuessAttachment is built from the confirm data plus the sender
                // nickname stored under "user". It is sent as a custom P2P message to ft_account
                // through NIMClient's MsgService, and that conversation is opened.
                if (from == 0) {
                    GuessAttachment attachment = new GuessAttachment();
                    attachment.setMoney(transferConfirmBean.getData().getMoney());
                    attachment.setAloneid(transferConfirmBean.getData().getAloneid());
                    attachment.setSendername(SPUtils.newInstance(this, "user").getString("nickname"));
                    attachment.setNickname(transferConfirmBean.getData().getNickname());
                    attachment.setNotes(transferConfirmBean.getData().getNotes());

                    IMMessage message = MessageBuilder.createCustomMessage(ft_account, SessionTypeEnum.P2P, "转账", attachment);
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                    SessionHelper.startP2PSession(this, ft_account);
                }else {
                    // Otherwise the confirm data is handed back to the caller with RESULT_OK under
                    // the key "transferConfirmBean".
                    Intent data=new Intent();
                    data.putExtra("transferConfirmBean",  transferConfirmBean.getData());
                    setResult(RESULT_OK,data);
                }
                // Both branches close the keyboard, dismiss the code window and finish the
                // activity.
                KeyBoardUtils.closeKeybord(yzm_code);
                mDismissDialog();
                finish();
            }else {
                toast(transferConfirmBean.getMsg());
            }

        }
        // On code 1 the payee's avatar is loaded circle-cropped and the nickname shown; any other
        // code leaves both views unchanged.
        if (msg.what == UserModel.getUserByAccount) {
            GetUserByAccountInfo getUserByAccountInfo = (GetUserByAccountInfo) msg.obj;
            if (getUserByAccountInfo.getCode() == 1) {
                Glide.with(this).load(getUserByAccountInfo.getData().getHeadimgurl()).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
                tvName.setText(getUserByAccountInfo.getData().getNickname());
            }
        }
    }

    @Override
    public void onHttpError(Message error) {

    }

    /**
     * 展示底部弹出菜单
     */
    @Override
    public void showBotoomWindow(final View view) {
        // A fresh dialog is stored in the field each time, so the sheet's back and pay handlers
        // dismiss the instance now shown.
        bottomSheetDialog = new BottomSheetDialog(this);
        // The same inflated view is reused, and a View can belong to only one parent. It is
        // therefore removed from the previous dialog's container, which is cleared entirely,
        // before being set as new content.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        // The sheet is shown after 100 ms through a Handler on the current thread, with 200 ms
        // enter and exit animations, and can be cancelled.
        new Handler().postDelayed(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
            public void run() {
                bottomSheetDialog.contentView(view)
                        .inDuration(200)
                        .outDuration(200)
                        .cancelable(true)
                        .show();
            }
        }, 100);

    }
    /**
     * Works like showBotoomWindow for the pay-method list; the result is stored in
     * bottomSheetBank, which row taps and the list's back button dismiss.
     */
    public void showBotoomWindowBank(final View view) {
        bottomSheetBank = new BottomSheetDialog(this);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
            public void run() {
                bottomSheetBank.contentView(view)
                        .inDuration(200)
                        .outDuration(200)
                        .cancelable(true)
                        .show();
            }
        }, 100);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from User_add_yhkActivity reloads the list and resets
        // the selection to its first entry; "3" is passed as given.
        PayModule.Pay_List("3", this);
    }
}
