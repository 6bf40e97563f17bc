/*
 * Shows the user's aggregated-payment receivables and links to the withdrawal, income, settlement
 * and merchant screens. initData requests applyPurse. The reply fills in the getTodaymoney and
 * getStaymoney values, stamps the load time, and is kept in applyPurseBean for the withdrawal
 * button. The invite button opens a bottom share sheet whose entries share App.juhezhifu to
 * WeChat, Moments or QQ, or copy it to the clipboard.
 */
package com.renvirix.ft.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.App;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.ApplyPurseBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.OATimeUtils;
import com.renvirix.ft.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PolymerizationReceivablesActivity extends Base_newActivity implements HttpCallback {


    public static final int REQUESTCODE = 1;
    private SimpleDraweeView ewm;
    private ImageView back;
    private TextView tvInvite;
    private TextView tvWithdrawal;
    private TextView tvTodaymoney;
    private TextView tvStaymoney;
    private TextView tvTodayTime;
    private TextView tvIncomeDetails;
    private TextView tvSettlementDetail;
    private TextView tvMerchantInfo;
    private View bottom_team_yq;
    private RelativeLayout rlEwm;
    private String webURl;
    /**
     * Null until the first applyPurse reply arrives. It is stored whatever the reply's code, and
     * the withdrawal click reads its data.
     */
    private ApplyPurseBean applyPurseBean;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        // The share sheet is inflated once and reused on every invite tap. Its QR code area is
        // hidden so that only the share entries show.
        bottom_team_yq = View.inflate(this, R.layout.bottom_team_yq, null);
        ewm = (SimpleDraweeView) bottom_team_yq.findViewById(R.id.ewm);
        rlEwm = (RelativeLayout) bottom_team_yq.findViewById(R.id.rlEwm);
        rlEwm.setVisibility(View.GONE);
        wx_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.wx_fx);
        qq_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.qq_fx);
        pyq_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.pyq_fx);
        fz_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.fz_fx);
        bottom_cx = (TextView) bottom_team_yq.findViewById(R.id.bottom_cx);
        tvTodaymoney = (TextView) findViewById(R.id.tvTodaymoney);
        tvTodayTime = (TextView) findViewById(R.id.tvTodayTime);
        tvStaymoney = (TextView) findViewById(R.id.tvStaymoney);
        tvInvite = (TextView) findViewById(R.id.tvInvite);
        tvWithdrawal = (TextView) findViewById(R.id.tvWithdrawal);

        tvIncomeDetails = (TextView) findViewById(R.id.tvIncomeDetails);
        tvSettlementDetail = (TextView) findViewById(R.id.tvSettlementDetail);
        tvMerchantInfo = (TextView) findViewById(R.id.tvMerchantInfo);
        back = (ImageView) findViewById(R.id.back);

    }

    @Override
    public void initListener() {
        tvInvite.setOnClickListener(this);
        tvWithdrawal.setOnClickListener(this);
        tvIncomeDetails.setOnClickListener(this);
        tvSettlementDetail.setOnClickListener(this);
        tvMerchantInfo.setOnClickListener(this);
        back.setOnClickListener(this);

        wx_fx.setOnClickListener(this);
        fz_fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);
        bottom_cx.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The reply arrives in onHttpSuccess under the UserModel.applyPurse message code.
        // onHttpError does nothing, so after a failed request the figures keep their layout
        // values.
        UserModel.applyPurse(this);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Only the applyPurse reply is handled. Code 1 fills in the figures, and any other code
        // shows the server's message instead.
        if (msg.what == UserModel.applyPurse) {
            applyPurseBean = (ApplyPurseBean) msg.obj;
            if (applyPurseBean.getCode() == 1) {
                tvTodaymoney.setText(applyPurseBean.getData().getTodaymoney());
                tvStaymoney.setText(applyPurseBean.getData().getStaymoney());
                // The timestamp is the device clock at the moment the reply is handled, formatted
                // with the given Chinese date pattern.
                tvTodayTime.setText(OATimeUtils.getTime(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm:ss"));
            } else {
                toast(applyPurseBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wx_fx:
                // The WeChat and QQ entries use the same title and description, while the Moments
                // entry uses a shorter title.
                ShareUtils.shareWeb(this, App.juhezhifu, "点我领取禾川聚合支付，你申请了吗", "实力品牌背书，融合十大支付场景，邀您进入快速高效的互联网时代", "", R.mipmap.ic_logo, SHARE_MEDIA.WEIXIN);
                dismissBottom();
                break;
            case R.id.fz_fx:
                //创建一个剪贴版的管理器实例
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //载入数据
                clipboardManager.setText(App.juhezhifu);
                // Each share or copy action closes the share sheet afterwards.
                toast("复制成功");
                dismissBottom();
                break;
            case R.id.pyq_fx:
                ShareUtils.shareWeb(this, App.juhezhifu, "禾川聚合支付，你申请了吗", "实力品牌背书，融合十大支付场景，邀您进入快速高效的互联网时代", "", R.mipmap.ic_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissBottom();
                break;
            case R.id.qq_fx:
                ShareUtils.shareWeb(this, App.juhezhifu, "点我领取禾川聚合支付，你申请了吗", "实力品牌背书，融合十大支付场景，邀您进入快速高效的互联网时代", "", R.mipmap.ic_logo, SHARE_MEDIA.QQ);
                dismissBottom();
                break;
            case R.id.bottom_cx:
                dismissBottom();
                break;
            case R.id.tvInvite:
                // Opens the share sheet directly, with no confirmation step.
                showBotoomWindow(bottom_team_yq);
                break;
            case R.id.tvWithdrawal:
                // Taps are ignored until the applyPurse reply has been stored, so getData is never
                // called on a missing bean.
                if (applyPurseBean == null) return;
                Intent intent = new Intent(this, Polymerization_txActivity.class);
                // Passes the getStaymoney value from the stored reply under the "staymoney" extra.
                intent.putExtra("staymoney", applyPurseBean.getData().getStaymoney());
                startActivity(intent);
                break;
            case R.id.tvIncomeDetails:
                startActivity(new Intent(this, IncomeDetailActivity.class));
                break;
            case R.id.tvSettlementDetail:
                startActivity(new Intent(this, SettlementDetailActivity.class));
                break;
            case R.id.tvMerchantInfo:
                startActivity(new Intent(this, MerchantInfoActivity.class));
                break;
        }
    }

    /**
     * Share-sheet entries, found inside bottom_team_yq in initView and wired to onClick in
     * initListener.
     */
    private LinearLayout wx_fx;
    private LinearLayout qq_fx;
    private LinearLayout pyq_fx;
    private LinearLayout fz_fx;
    private TextView bottom_cx;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_polymerization_receivables;
    }


}
