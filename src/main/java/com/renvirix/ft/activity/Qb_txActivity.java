/*
 * Runs a two-step withdrawal of balance to a bank card: enter an amount and pick a card, then
 * confirm with a payment password. Each time the screen resumes it requests the balance data and
 * the card list; their responses fill the balance text, fee rates, card label and the selected
 * card id. Tapping the submit button sends the amount with the selected card id, and a successful
 * reply stores an order number and opens the fee dialog that holds the password field. When the
 * password is fully entered, the order number and password are sent, and a success reply closes
 * the screen. Every reply arrives in onHttpSuccess and is routed by its message code.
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

public class Qb_txActivity extends Base_newActivity implements HttpCallback {

    private TextView ts_tv;
    private ImageView back;
    private EditText input_price;
    private ImageView close_tk;
    private TextView pay_price;
    private VerifyCodeView my_edit;
    private TextView tx_tv;
    private LinearLayout all_tx;
    /**
     * Default bank from the balance-data response, or null when that response carries none.
     */
    private MyExtractDataBean.DataBean.BankBean bank;
    private TextView bankName_tv;
    private TextView banklist_tv;
    private RecyclerView yhk_list;
    private View bottom_yhk_item;
    private YhkPayAdapter yhkPayAdapter;
    /**
     * Cards from the card-list response; it stays null until that response succeeds, and
     * banklist_tv uses it to choose between the empty-list prompt and the picker.
     */
    private List<BankCardList.DataBean> data;
    private ImageView bottom_back;
    /**
     * Card id sent with the amount; it is 0 until a response sets it. Both the balance-data and
     * card-list handlers write it, so whichever is handled later decides it.
     */
    private int aloneid;
    /**
     * Order number from a successful amount request; the password confirmation sends it back.
     */
    private String bizOrderNo;
    /**
     * Withdrawable balance as returned by the balance-data response, kept as text so it can be
     * copied straight into the amount field.
     */
    private String money;
    private TextView tvServiceCharge;
    private TextView servicefee;
    private TextView lowestCash;
    private View dialog_yhk_ts;
    private TextView is_no;
    private TextView is_ok;
    /**
     * Dialog most recently built by showDialog; close_tk dismisses this one.
     */
    private AlertDialog mAlerdialog;
    private View m_tk_tx;
    private TextView ye_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void onClick(View v, int position) {

        switch (v.getId()) {
            // Fills the field with the full balance; tapped before the data response, money is
            // null and nothing happens.
            case R.id.all_tx:    //全部提现
                if (money == null) {
                    break;
                }
                input_price.setText("" + money);
                // Places the cursor after the copied text. setText also fires the text watcher,
                // which shows all_tx and hides any earlier error message.
                input_price.setSelection(money.length());
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tx_tv: //提现
                if (isNull(input_price.getText().toString())) {
                    toast("提现金额不能为空");
                    return;
                }
                // Only emptiness is checked here; the amount goes to the server as typed, and the
                // card id is turned into text with + "".
                UserModel.MyExtractMoney(input_price.getText().toString(), aloneid + "", this);
                break;
            case R.id.close_tk: //取消弹框
                mAlerdialog.dismiss();
                break;
            case R.id.banklist_tv:
                // data is only set by the card-list response, so a tap before it arrives does
                // nothing.
                if (data == null) {
                    break;
                }
                if (data.size() < 1) {
                    // With no cards the picker would be empty, so the prompt offering to add a
                    // card is shown instead.
                    mShowDialog(dialog_yhk_ts);
                    return;
                }
                showBotoomWindow(bottom_yhk_item);
                break;
            case R.id.is_no:
                mDismissDialog();
                break;
            case R.id.is_ok:
                mDismissDialog();
                // After a card is added and this screen is shown again, onResume requests the card
                // list anew.
                AtoB(User_add_yhkActivity.class);

                break;
        }
    }

    /**
     * Builds a new dialog around the given view on every call, shows it, and then sizes and
     * centres its window.
     */
    private void showDialog(View view) {
        mAlerdialog = new AlertDialog.Builder(this).setView(view).create();

        // m_tk_tx is inflated once and reused across dialogs, and a view can have only one parent,
        // so any earlier container is emptied first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        mAlerdialog.show();
        Window window = mAlerdialog.getWindow();
        Display d = this.getWindowManager().getDefaultDisplay();//获取手机设备屏幕大小工具类
        WindowManager.LayoutParams lp = window.getAttributes();//获取对话框当前的参数值

        // Integer division truncates before scaling: a 1085 px wide screen gives 1085 / 10 = 108,
        // then 108 * 8 = 864 px.
        lp.width = d.getWidth() / 10 * 8;   //设置对话框宽度为屏幕的百分之八十
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;    //设置位置屏幕中间

        // The window exists only after show(), so its attributes are set at this point.
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.tab_bg_10_bai);  //设置圆角和背景色为白色
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_qb_tx;
    }

    @Override
    public void initView() {
        // The fee dialog, the card picker and the no-card prompt are each inflated once here and
        // kept in fields, so their child views can be wired in initListener and filled by later
        // responses.
        m_tk_tx = View.inflate(this, R.layout.m_tk_tx, null);
        tx_tv = (TextView) findView(R.id.tx_tv);
        pay_price = (TextView) m_tk_tx.findViewById(R.id.pay_price);
        close_tk = (ImageView) m_tk_tx.findViewById(R.id.close_tk);
        servicefee = (TextView) m_tk_tx.findViewById(R.id.servicefee);
        lowestCash = (TextView) m_tk_tx.findViewById(R.id.lowestCash);
        back = (ImageView) findView(R.id.back);
        ye_tv = (TextView) findView(R.id.ye_tv);
        all_tx = (LinearLayout) findView(R.id.all_tx);
        input_price = (EditText) findView(R.id.input_price);//金额
        bankName_tv = (TextView) findView(R.id.bankName);//银行卡
        banklist_tv = (TextView) findView(R.id.banklist_tv);
        bottom_yhk_item = View.inflate(this, R.layout.bottom_yhk_item, null);
        yhk_list = (RecyclerView) bottom_yhk_item.findViewById(R.id.yhk_list);//选择银行卡列表
        yhk_list.setLayoutManager(new LinearLayoutManager(this));
        bottom_back = (ImageView) bottom_yhk_item.findViewById(R.id.bottom_back);//银行卡列表取消
        bottom_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottom();
            }
        });
        dialog_yhk_ts = View.inflate(this, R.layout.dialog_yhk_ts, null);
        is_no = (TextView) dialog_yhk_ts.findViewById(R.id.is_no);
        is_ok = (TextView) dialog_yhk_ts.findViewById(R.id.is_ok);
        ts_tv = (TextView) findView(R.id.ts_tv);
        my_edit = (VerifyCodeView) m_tk_tx.findViewById(R.id.my_edit);
        tvServiceCharge = (TextView) findViewById(R.id.tvServiceCharge);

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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error state set by a failed amount request, showing all_tx
                // again and hiding the message.
                all_tx.setVisibility(View.VISIBLE);
                ts_tv.setVisibility(View.GONE);
            }
        });
        my_edit.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Fires when the password view reports full input; the loading indicator is ended
                // by the confirmation or card-list handler.
                suerOrder(my_edit.editText.getText().toString());
                showLoding("加载中...");

            }

            @Override
            public void invalidContent() {

            }
        });
    }

    /**
     * 确认提现
     */
    private void suerOrder(String payPassWords) {
        // Relies on bizOrderNo from the amount response, so it is only meaningful once the fee
        // dialog has been opened by that response.
        UserModel.ConfirmExtractMoney(bizOrderNo, payPassWords, this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so balance, fees and cards are refreshed after
        // returning from the add-card screen.
        UserModel.MyExtractData(this);
        UserModel.UserBankcardList(this);
    }

    @Override
    public void onHttpSuccess(Message message) {
        // Branches are matched by the message code, and each one casts obj to the bean type of its
        // own request.
        if (message.what == UserModel.ConfirmExtractMoney) {
            dissLoding();
            AddCateBean addCateBean = (AddCateBean) message.obj;
            if (addCateBean.getCode() == 1) {
                toast("提交成功");
                finish();
            } else {
                toast(addCateBean.getMsg());
            }
        }
        if (message.what == UserModel.MyExtractMoney) {
            MyExtractMoneyBean myExtractMoneyBean = (MyExtractMoneyBean) message.obj;

            if (myExtractMoneyBean.getCode() == 1) {

                all_tx.setVisibility(View.VISIBLE);
                ts_tv.setVisibility(View.GONE);
                MyExtractMoneyBean.DataBean data = myExtractMoneyBean.getData();
                // Kept for suerOrder, which sends it with the password.
                bizOrderNo = data.getBizOrderNo();
                // This local value shadows the balance field and is only shown in the dialog; the
                // field is left unchanged.
                double money = data.getMoney();
                servicefee.setText("服务费：¥" + data.getServicefee());
                lowestCash.setText("费率：T+1为" + data.getRate() + "%；T+0为" + data.getDayrate() + "%\n注：提现服务费每笔加" + data.getFixedCost() + "元");
                pay_price.setText("¥ " + money + "");
                showDialog(m_tk_tx);
            } else {
                // On a failed amount request the server message replaces the full-balance shortcut
                // until the amount is edited.
                ts_tv.setVisibility(View.VISIBLE);
                ts_tv.setText(myExtractMoneyBean.getMsg());
                all_tx.setVisibility(View.GONE);
            }
        }
        if (message.what == UserModel.MyExtractData) {
            MyExtractDataBean myExtractDataBean = (MyExtractDataBean) message.obj;
            if (myExtractDataBean.getCode() == 1) {
                MyExtractDataBean.DataBean data = myExtractDataBean.getData();
                // Stores the balance text, which all_tx later copies into the amount field.
                money = data.getMoney();
                bank = data.getBank();
                // A default bank fills in the card label and id; the no-card prompt is left to the
                // card-list response.
                if (bank != null) {
                    aloneid = bank.getAloneid();
                    String bankName = bank.getBankName();
                    String behind = bank.getBehind();
                    bankName_tv.setText(bankName + "(" + behind + ")");
                }
                tvServiceCharge.setText("(提现手续费为" + data.getMember() + "%,今日充值部分手续费为" + data.getSameday() + "%）");
                ye_tv.setText("可提现金额为¥" + money + "元，含今日充值" + data.getPaymoney() + "元");
            } else {
                toast(myExtractDataBean.getMsg());
            }
        }

        if (message.what == UserModel.mUser_Bandcard_List) {
            // This branch also ends the loading indicator started after password entry.
            dissLoding();
            BankCardList payDataBean = (BankCardList) message.obj;
            if (payDataBean.getCode() == 1) {
                // Saved even when empty, so a later banklist_tv tap shows the add-card prompt.
                data = payDataBean.getData();

                if (data.size() < 1) {
                    mShowDialog(dialog_yhk_ts);
                    bankName_tv.setText("暂无银行");
                    return;
                }
                yhkPayAdapter = new YhkPayAdapter(R.layout.bottom_yhk_list_item, data);
                yhk_list.setAdapter(yhkPayAdapter);
                // The first card becomes the default selection, replacing any id set from the
                // default bank.
                aloneid = data.get(0).getAloneid();
                yhkPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        BankCardList.DataBean item = (BankCardList.DataBean) adapter.getItem(position);
                        yhk_list.setAdapter(yhkPayAdapter);
                        bankName_tv.setText(item.getBankName() + "(" + item.getBehind() + ")");
                        // A card picked in the list updates both the label and the id sent with
                        // the next amount request.
                        aloneid = item.getAloneid();
                        dismissBottom();
                    }
                });
            } else {
                toast(payDataBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message message) {

    }
}
