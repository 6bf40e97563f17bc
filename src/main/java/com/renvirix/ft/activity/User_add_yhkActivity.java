/*
 * Form for a card-binding request. cxk_tv and xyk_tv set cardID to 1 or 2 and hide or show the
 * extra fields. next validates the input and sends UserModel.UserBandYHK_Apply. onHttpSuccess
 * copies the returned card details into public static fields, then opens User_yhk_codeActivity and
 * finishes, so those values outlive this activity. initData checks UserFragment.is_aut, and when
 * it is 0 it shows a confirm dialog whose dismissal closes this screen.
 */
package com.renvirix.ft.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.BandCardBean;
import com.renvirix.ft.fragment.UserFragment;
import com.renvirix.ft.model.UserModel;

public class User_add_yhkActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private TextView conent_tv;
    private TextView is_no;
    private TextView is_ok;
    private EditText card_id;
    private EditText card_phone;
    private EditText xyk_date;
    private EditText xyk_last;
    private TextView next;
    private TextView cxk_tv;
    private TextView xyk_tv;
    /**
     * 1 selects the type with no extra fields, 2 the type needing date and last fields. The value
     * is sent as a string and also decides which fields are validated.
     */
    private int cardID = 1;
    private View dialog_yhk_ts;
    /**
     * These public statics hold the last submitted phone and card values until the next submit
     * overwrites them, so other classes can read them without an Intent.
     */
    public static String mPhone;
    public static String mCardId;
    private String mXykDate;
    private String mXykLast;
    private LinearLayout xyk_layout;
    public static String bankCode;
    public static String bankName;
    public static String cardNo;
    public static String tranceNum;
    public static int cardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        next = (TextView) findView(R.id.next);
        xyk_layout = (LinearLayout) findView(R.id.xyk_layout);
        cxk_tv = (TextView) findView(R.id.cxk_tv);
        xyk_tv = (TextView) findView(R.id.xyk_tv);
        card_phone = (EditText) findView(R.id.card_phone);
        card_id = (EditText) findView(R.id.card_id);
        xyk_date = (EditText) findView(R.id.xyk_date);
        xyk_last = (EditText) findView(R.id.xyk_last);
        back = (ImageView) findView(R.id.back);

        is_no.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        next.setOnClickListener(this);
        xyk_tv.setOnClickListener(this);
        cxk_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        is_ok.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The dialog content is inflated with no parent, and is_no and is_ok are looked up inside
        // that view rather than in the activity layout.
        dialog_yhk_ts = View.inflate(this, R.layout.dialog_yhk_ts, null);
        conent_tv = (TextView) dialog_yhk_ts.findViewById(R.id.conent_tv);
        conent_tv.setText("您暂未实名认证是否前去实名认证");
        is_no = (TextView) dialog_yhk_ts.findViewById(R.id.is_no);
        is_ok = (TextView) dialog_yhk_ts.findViewById(R.id.is_ok);
        // is_aut == 0 gates the whole screen. If is_phone is also 0, it first toasts and opens
        // BindPhoneActivity; in either case the dialog is then shown.
        if (UserFragment.is_aut == 0) {
            Log.e("**", "initData: is_aut" + UserFragment.is_aut);
            if (UserFragment.is_phone == 0) {
                toast("您还没有绑定手机，请先绑定手机号");
                AtoB(BindPhoneActivity.class);
            }
            mShowDialog(dialog_yhk_ts);
            // Once this dialog is dismissed by any means, the activity finishes, so both is_no and
            // is_ok end the screen.
            mAlerdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v, int p) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                mPhone = card_phone.getText().toString();
                mCardId = card_id.getText().toString();
                mXykDate = xyk_date.getText().toString();
                mXykLast = xyk_last.getText().toString();
                // Validation order is phone via isChinaPhoneLegal, then non-empty mCardId, then
                // the date for type 2 only. The first failure toasts and returns with no request
                // sent. mXykLast is not checked and may be sent empty.
                if (!isChinaPhoneLegal(mPhone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                if (isNull(mCardId)) {
                    toast("身份证号不能为空");
                    return;
                }
                // For type 1 the last two arguments are empty strings, even if the hidden date
                // fields still hold text from an earlier switch to type 2.
                if (cardID == 1) {
                    UserModel.UserBandYHK_Apply(mCardId, mPhone, cardID + "", "", "", this);
                } else {
                    if (isNull(mXykDate)) {
                        toast("信用卡到期时间不能为空");
                        return;
                    }
                    UserModel.UserBandYHK_Apply(mCardId, mPhone, cardID + "", mXykDate, mXykLast, this);
                }
                // The loading indicator is closed in onHttpSuccess and in onHttpError.
                showLoding("申请绑卡中");
                break;
            case R.id.xyk_tv:
                // Switching type changes only cardID and the styling. Text already typed in any
                // field is kept.
                cardID = 2;
                // The chosen button gets orange text and the house_ctv_s background. The other one
                // reverts to dark text and house_ctv_d.
                setTextColor(xyk_tv, Color.parseColor("#fa6400"));
                setViewBg(xyk_tv, R.drawable.house_ctv_s);
                xyk_layout.setVisibility(View.VISIBLE);
                setTextColor(cxk_tv, Color.parseColor("#191919"));
                setViewBg(cxk_tv, R.drawable.house_ctv_d);


                break;
            case R.id.cxk_tv:
                cardID = 1;
                setTextColor(cxk_tv, Color.parseColor("#fa6400"));
                setViewBg(cxk_tv, R.drawable.house_ctv_s);
                xyk_layout.setVisibility(View.GONE);
                setTextColor(xyk_tv, Color.parseColor("#191919"));
                setViewBg(xyk_tv, R.drawable.house_ctv_d);
                break;
            case R.id.is_no:
                mDismissDialog();
                break;
            case R.id.is_ok:
                AtoB(User_rz_sfzActivity.class);
                mDismissDialog();
                finish();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_add_yhk;
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Responses with any other what value are ignored here, including the dissLoding call.
        if (msg.what == UserModel.mUser_bandcard) {
            BandCardBean result = (BandCardBean) msg.obj;
            // Code 1 is success: the five card fields are stored statically, the indicator closes,
            // and User_yhk_codeActivity opens before this screen finishes. Any other code shows
            // the server message and leaves the form filled for another try.
            if (result.getCode() == 1) {
                toast(result.getMsg());
                BandCardBean.DataBean data = result.getData();
                bankCode = data.getBankCode();
                bankName = data.getBankName();
                cardNo = data.getCardNo();
                tranceNum = data.getTranceNum();
                cardType = data.getCardType();
                dissLoding();
                AtoB(User_yhk_codeActivity.class);
                finish();
            } else {
                toast(result.getMsg());
                dissLoding();
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Any failed request closes the indicator and shows a generic network toast, without
        // checking msg.what.
        dissLoding();
        toast("网络异常");

    }
}
