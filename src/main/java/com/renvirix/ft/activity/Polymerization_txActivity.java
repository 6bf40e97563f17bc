/*
 * Runs a two-step withdrawal from a balance to a chosen bank card. Each onResume reloads the card
 * list, and its reply fills the picker, selects the first card's aloneid or shows the add-card
 * prompt. Tapping tx_tv sends the amount with aloneid to cashwithdrawal. A successful reply stores
 * bizOrderNo and shows the fee dialog, and typing a six-character code there sends
 * qrjuheConfirmExtractMoney with that bizOrderNo. All replies arrive through onHttpSuccess, which
 * tells them apart by msg.what and updates the shared fields data, aloneid and bizOrderNo.
 */
package com.renvirix.ft.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.YhkPayAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.BankCardList;
import com.renvirix.ft.bean.user.MyExtractDataBean;
import com.renvirix.ft.bean.user.MyExtractMoneyBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.VerifyCodeView;

import java.util.List;

public class Polymerization_txActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private TextView tx_tv;
    private TextView ye_tv;
    private TextView pay_price;
    private ImageView close_tk;
    private AlertDialog mAlerdialog;
    private View m_tk_tx;
    private View bottom_yhk_item;
    private RecyclerView yhk_list;
    private TextView banklist_tv;
    private ImageView bottom_back;
    private List<BankCardList.DataBean> data;
    private YhkPayAdapter yhkPayAdapter;
    /**
     * Id of the selected card sent with each withdrawal request; it stays at the int default 0
     * until a card-list reply sets it.
     */
    private int aloneid;
    private TextView bankName_tv;
    private View dialog_yhk_ts;
    private TextView is_no;
    private TextView is_ok;
    private EditText input_price;
    private VerifyCodeView my_edit;
    /**
     * Balance string read from the "staymoney" intent extra; it feeds the balance label and the
     * withdraw-all button.
     */
    private String money;
    private LinearLayout all_tx;
    private TextView ts_tv;
    private TextView servicefee;
    /**
     * Set only by a successful cashwithdrawal reply, so a confirm call needs one of those first to
     * carry a real order number.
     */
    private String bizOrderNo;
    private TextView lowestCash;
    private MyExtractDataBean.DataBean.BankBean bank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_polymerization_tx;
    }

    @Override
    public void initView() {
        // Inflated once and reused by every showDialog call, which is why showDialog detaches it
        // from any earlier parent.
        m_tk_tx = View.inflate(this, R.layout.m_tk_tx, null);
        tx_tv = (TextView) findView(R.id.tx_tv);
        pay_price = m_tk_tx.findViewById(R.id.pay_price);
        close_tk = m_tk_tx.findViewById(R.id.close_tk);
        servicefee = m_tk_tx.findViewById(R.id.servicefee);
        lowestCash = m_tk_tx.findViewById(R.id.lowestCash);
        back = (ImageView) findView(R.id.back);
        ye_tv = (TextView) findView(R.id.ye_tv);
        all_tx = (LinearLayout) findView(R.id.all_tx);
        input_price = (EditText) findView(R.id.input_price);
        bankName_tv = (TextView) findView(R.id.bankName);
        banklist_tv = (TextView) findView(R.id.banklist_tv);
        // Built once; its list gets an adapter only when a non-empty card list arrives.
        bottom_yhk_item = View.inflate(this, R.layout.bottom_yhk_item, null);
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
        is_no = dialog_yhk_ts.findViewById(R.id.is_no);
        is_ok = dialog_yhk_ts.findViewById(R.id.is_ok);
        ts_tv = (TextView) findView(R.id.ts_tv);
        my_edit = (VerifyCodeView) m_tk_tx.findViewById(R.id.my_edit);

        ye_tv.setText("总余额为¥" + money + "，");


    }

    @Override
    public void initListener() {
        tx_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        close_tk.setOnClickListener(this);
        all_tx.setOnClickListener(this);
        banklist_tv.setOnClickListener(this);
        is_ok.setOnClickListener(this);
        is_no.setOnClickListener(this);
        input_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the amount brings back the withdraw-all button and hides the error
                // text that a failed cashwithdrawal reply put in ts_tv.
                all_tx.setVisibility(View.VISIBLE);
                ts_tv.setVisibility(View.GONE);
            }
        });
        my_edit.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change whose result is exactly six characters, so replacing a
                // digit in a full code sends another confirm.
                if (my_edit.editText.getText().toString().length()==6){
                    suerOrder(my_edit.editText.getText().toString());
                    // The loading indicator is closed in the confirm branch of onHttpSuccess.
                    showLoding("加载中...");

                }
            }
        });
    }

    private void suerOrder(String sms) {

        UserModel.qrjuheConfirmExtractMoney(bizOrderNo, sms, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means a card added in User_add_yhkActivity (opened from is_ok) shows up
        // on return.
        UserModel.UserBankcardList(this);
    }

    @Override
    public void initData() {

        money = getIntent().getStringExtra("staymoney");

    }

    @Override
    public void onHttpSuccess(Message msg) {

        if (msg.what == UserModel.qrjuheConfirmExtractMoney) {
            dissLoding();
            AddCateBean msg1 = (AddCateBean) msg.obj;
            if (msg1.getCode() == 1) {
                toast("提交成功");
                finish();
            } else {
                toast(msg1.getMsg());
            }
        }
        // On success the reply's order number, fee, rate and amount fill the dialog; on failure
        // the server message replaces the withdraw-all button.
        if (msg.what == UserModel.cashwithdrawal) {
            MyExtractMoneyBean msg1 = (MyExtractMoneyBean) msg.obj;
            if (msg1.getCode() == 1) {
                all_tx.setVisibility(View.VISIBLE);
                ts_tv.setVisibility(View.GONE);
                MyExtractMoneyBean.DataBean data = msg1.getData();
                bizOrderNo = data.getBizOrderNo();
                double megAmt = data.getMoney();
                servicefee.setText("服务费："+"¥"+data.getServicefee());
                lowestCash.setText("费率："+data.getRate());
                // The double is appended as is, so an amount of 100 shows as "¥ 100.0".
                pay_price.setText("¥ " + megAmt);
                showDialog(m_tk_tx);
            } else {
                ts_tv.setVisibility(View.VISIBLE);
                ts_tv.setText(msg1.getMsg());
                all_tx.setVisibility(View.GONE);
            }
        }
        if (msg.what == UserModel.mUser_Bandcard_List) {
            dissLoding();
            BankCardList msg1 = (BankCardList) msg.obj;
            if (msg1.getCode() == 1) {
                data = msg1.getData();
                // With no cards the add-card prompt opens and the label reads that there is no
                // bank.
                if (data.size() < 1) {
                    mShowDialog(dialog_yhk_ts);
                    bankName_tv.setText("暂无银行");
                } else {
                    yhkPayAdapter = new YhkPayAdapter(R.layout.bottom_yhk_list_item, data);
                    yhk_list.setAdapter(yhkPayAdapter);
                    // Every reply resets the choice to the first card, so a card picked before
                    // leaving the screen is replaced on resume.
                    aloneid = data.get(0).getAloneid();
                    bankName_tv.setText(data.get(0).getBankName() + "(" + data.get(0).getBehind() + ")");
                    // Tapping a child view in a row selects that card, updates the label and
                    // aloneid, and closes the sheet.
                    yhkPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            BankCardList.DataBean item = (BankCardList.DataBean) adapter.getItem(position);
                            yhk_list.setAdapter(yhkPayAdapter);
                            bankName_tv.setText(item.getBankName() + "(" + item.getBehind() + ")");
                            aloneid = item.getAloneid();
                            dismissBottom();
                        }
                    });
                }

            } else {
                toast(msg1.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message error) {

    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.all_tx:
                // setText also fires the amount watcher, which keeps the withdraw-all button
                // visible.
                input_price.setText("" + money);
                input_price.setSelection(money.length());
                break;
            case R.id.is_ok:
                mDismissDialog();
                AtoB(User_add_yhkActivity.class);
                break;
            case R.id.is_no:
                mDismissDialog();
                break;
            case R.id.banklist_tv:
                // data stays null until the first card-list reply arrives; a tap before then does
                // nothing.
                if (data == null) {
                    break;
                }
                if (data.size() < 1) {
                    mShowDialog(dialog_yhk_ts);
                } else {
                    showBotoomWindow(bottom_yhk_item);
                }
                break;
            case R.id.tx_tv:

                // Only emptiness is checked here; any other rejection comes back through the
                // cashwithdrawal reply into ts_tv.
                if (isNull(input_price.getText().toString())) {
                    toast("提现金额不能为空");
                    return;
                }


                // aloneid goes as text, for example "0" when no card list has loaded yet.
                UserModel.cashwithdrawal(input_price.getText().toString(), aloneid + "", this);

                break;
            case R.id.back:
                finish();
                break;
            case R.id.close_tk:

                // close_tk sits inside m_tk_tx, so it can only be tapped while a dialog built by
                // showDialog is showing.
                mAlerdialog.dismiss();
                break;
        }
    }

    private void showDialog(View view) {

        // A new dialog is created on each successful cashwithdrawal reply and replaces the
        // reference.
        mAlerdialog = new AlertDialog.Builder(this).setView(view).create();
        ViewGroup parent = (ViewGroup) view.getParent();
        // The reused view is still attached to the previous dialog's content; removing it from
        // that parent lets the new dialog add it.
        if (parent != null) {
            parent.removeAllViews();
        }
        mAlerdialog.show();

        //设置宽高
        Window window = mAlerdialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division runs first, so 80% is rounded down in steps of ten: a 1085-pixel width
        // gives 108 * 8 = 864.
        lp.width = display.getWidth() / 10 * 8;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.tab_bg_10_bai);

    }
}
