/*
 * Lets a user apply for aggregated payment and invite others to it. tvApply and tvInvite each open
 * a centered confirmation dialog through showDialog. Confirming the apply dialog sends
 * applyTongLian with the mobile number stored in the "user" preferences; a reply with code 1 opens
 * ApplyPolymerizationPayActivity for a result, and this screen finishes when that returns
 * RESULT_OK. Confirming the invite dialog opens a bottom share sheet whose entries share
 * App.juhezhifu or copy it to the clipboard. mAlerdialog is shared by every dialog button and
 * always refers to the dialog shown most recently.
 */
package com.renvirix.ft.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.App;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.SPUtils;
import com.renvirix.ft.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PolymerizationPayActivity extends Base_newActivity implements HttpCallback {


    /**
     * Request code for ApplyPolymerizationPayActivity. onActivityResult acts only on this code
     * together with RESULT_OK.
     */
    public static final int REQUESTCODE = 1;
    private TextView tvApply;
    private TextView tvInvite;
    private ImageView back;
    private View dialogApply;
    private View dialogInvite;
    /**
     * Replaced on every showDialog call, so the cancel, confirm and network handlers all dismiss
     * whichever dialog was created last.
     */
    public AlertDialog mAlerdialog;
    /**
     * Value of the "is_qrjuhe" extra, which defaults to 0 when absent. A value of 0 lets the user
     * apply, and any other value marks the application as under review.
     */
    private int is_qrjuhe;
    private RelativeLayout rlEwm;
    private String webURl;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        tvApply = (TextView) findViewById(R.id.tvApply);
        tvInvite = (TextView) findViewById(R.id.tvInvite);
        back = (ImageView) findViewById(R.id.back);


        // The share sheet and both dialog views are inflated once here and reused every time they
        // are shown.
        bottom_team_yq = View.inflate(this, R.layout.bottom_team_yq, null);
        ewm = (SimpleDraweeView) bottom_team_yq.findViewById(R.id.ewm);
        rlEwm = (RelativeLayout) bottom_team_yq.findViewById(R.id.rlEwm);
        // The share sheet's QR code area stays hidden on this screen, so only the share entries
        // are visible.
        rlEwm.setVisibility(View.GONE);


        wx_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.wx_fx);
        qq_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.qq_fx);
        pyq_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.pyq_fx);
        fz_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.fz_fx);
        bottom_cx = (TextView) bottom_team_yq.findViewById(R.id.bottom_cx);

        dialogApply = View.inflate(this, R.layout.dialog_apply, null);
        // Buttons inside the dialogs are routed to this activity's onClick in the same way as the
        // page's own views.
        dialogApply.findViewById(R.id.tvCancelApply).setOnClickListener(this);
        dialogApply.findViewById(R.id.tvSureApply).setOnClickListener(this);

        dialogInvite = View.inflate(this, R.layout.dialog_invite, null);
        dialogInvite.findViewById(R.id.tvCancelInvite).setOnClickListener(this);
        dialogInvite.findViewById(R.id.tvSureInvite).setOnClickListener(this);

    }


    @Override
    public void initListener() {

        tvInvite.setOnClickListener(this);

        // Reads is_qrjuhe, so initData must already have run. For any non-zero value no listener
        // is set on tvApply here, so tapping it opens no dialog.
        if (is_qrjuhe == 0) {
            tvApply.setOnClickListener(this);
            tvApply.setText("立即申请");
        } else {
            tvApply.setText("审核中");
        }

        wx_fx.setOnClickListener(this);
        back.setOnClickListener(this);
        fz_fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);
        bottom_cx.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        is_qrjuhe = intent.getIntExtra("is_qrjuhe", 0);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.applyTongLian) {
            AddCateBean bean = (AddCateBean) msg.obj;
            // Code 1 means the request was accepted, and the apply dialog is then dismissed. Any
            // other code leaves the dialog open and toasts the server message.
            if (bean.getCode() == 1) {
                startActivityForResult(new Intent(this, ApplyPolymerizationPayActivity.class), REQUESTCODE);
                mAlerdialog.dismiss();
            } else {
                toast(bean.getMsg());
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
                ShareUtils.shareWeb(this, App.juhezhifu, "点我领取禾川聚合支付，你申请了吗", "实力品牌背书，融合十大支付场景，邀您进入快速高效的互联网时代", "", R.mipmap.ic_logo, SHARE_MEDIA.WEIXIN);
                dismissBottom();
                break;
            case R.id.fz_fx:
                //创建一个剪贴版的管理器实例
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //载入数据
                clipboardManager.setText(App.juhezhifu);
                toast("复制成功");
                dismissBottom();
                break;
            case R.id.pyq_fx:
                // The Moments share uses a shorter title than the WeChat and QQ entries, while the
                // link and description are the same.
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
            case R.id.tvApply:
                showDialog(dialogApply);
                break;
            case R.id.tvInvite:
                showDialog(dialogInvite);
                break;
            case R.id.tvSureApply:
                // The apply dialog stays open while this request runs, and onHttpSuccess closes it
                // only when the reply has code 1.
                UserModel.applyTongLian(SPUtils.newInstance(PolymerizationPayActivity.this, "user").getString("mobile"), this);
                break;
            case R.id.tvCancelApply:

                mAlerdialog.dismiss();
                break;

            case R.id.tvCancelInvite:
                mAlerdialog.dismiss();
                break;

            case R.id.tvSureInvite:
                // Opens the share sheet built in initView and then closes the invite dialog.
                showBotoomWindow(bottom_team_yq);
                mAlerdialog.dismiss();
                break;
        }
    }


    /**
     * Share-sheet views, found inside bottom_team_yq in initView and wired to onClick in
     * initListener.
     */
    private View bottom_team_yq;
    private SimpleDraweeView ewm;
    private LinearLayout wx_fx;
    private LinearLayout qq_fx;
    private LinearLayout pyq_fx;
    private LinearLayout fz_fx;
    private TextView bottom_cx;


    //显示弹出窗口
    private void showDialog(View view) {
        // A new AlertDialog is built on every call, so repeated taps create separate dialogs
        // around the same reused view.
        mAlerdialog = new AlertDialog.Builder(this).setView(view).create();
        // A view can have only one parent. If the reused view is still inside an earlier dialog's
        // container, it is detached here first; otherwise adding it again would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        mAlerdialog.show();
        Window window = mAlerdialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // The integer division runs first, so a display 1080 pixels wide gives 1080 / 10 * 8 = 864
        // pixels, about 80% of the width.
        params.width = display.getWidth() / 10 * 8;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.tab_bg_10_bai);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when the application screen reports RESULT_OK. A cancelled result returns
        // the user to this screen.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_polymerization_pay;
    }

}
