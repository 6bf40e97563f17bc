/*
 * Settings screen that sends each row tap to another screen, a dialog or a server request. Row
 * clicks registered in initListener are dispatched by view id in onClick(View, int). Most rows
 * just open an activity. Logout sends a logout request, wipes the "user" and "wyyx" preference
 * files and ends the NIM session. The version row sends a request whose reply arrives in
 * onHttpSuccess, which compares version strings and, when the server's is newer, stores apkUrl
 * before opening the shared dialog view in update mode.
 */
package com.renvirix.ft.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.CheckupVersionBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.AppUtils;
import com.renvirix.ft.utils.LoadApkUtil;
import com.renvirix.ft.utils.SPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * Settings activity that answers its own HTTP replies through HttpCallback, so requests are passed
 * this activity as their callback.
 */
public class SetActivity extends Base_newActivity implements HttpCallback{
    private ImageView back;
    private RelativeLayout zhaq_layout;
    private RelativeLayout link_layout;
    private RelativeLayout message_layout;
    private RelativeLayout pay_password;
    private RelativeLayout gyft_layout;
    private RelativeLayout bz_and_fk_layout;
    private RelativeLayout address_layout;
    /**
     * One inflated view reused by both the contact dialog and the update dialog; mShowDialog
     * detaches it from any earlier dialog before showing it again.
     */
    private View dialog_yhk_ts;
    private TextView loge_out;

    /**
     * Handle to the "user" preference file, assigned in initData and cleared on logout.
     */
    private SharedPreferences msp;
    private RelativeLayout update_password;
    private RelativeLayout update_layout;
    /**
     * Set only when the server reports a newer version, and read by the update button in the
     * dialog.
     */
    private String apkUrl;
    /**
     * Handle to the "wyyx" preference file, assigned in initData and cleared on logout along with
     * msp.
     */
    private SharedPreferences wyyx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        zhaq_layout = (RelativeLayout) findView(R.id.zhaq_layout);
        link_layout = (RelativeLayout) findView(R.id.link_layout);
        update_layout = (RelativeLayout) findView(R.id.update_layout);
        message_layout = (RelativeLayout) findView(R.id.message_layout);
        update_password = (RelativeLayout) findView(R.id.update_password);
        pay_password = (RelativeLayout) findView(R.id.pay_password);
        gyft_layout = (RelativeLayout) findView(R.id.gyft_layout);
        bz_and_fk_layout = (RelativeLayout) findView(R.id.bz_and_fk_layout);
        loge_out = (TextView) findView(R.id.loge_out);
        address_layout = (RelativeLayout) findView(R.id.address_layout);
        // Inflated with no parent so the same view can later be attached to whichever AlertDialog
        // mShowDialog builds.
        dialog_yhk_ts = View.inflate(SetActivity.this,R.layout.dialog_yhk_ts,null);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        zhaq_layout.setOnClickListener(this);
        link_layout.setOnClickListener(this);
        update_layout.setOnClickListener(this);
        message_layout.setOnClickListener(this);
        update_password.setOnClickListener(this);
        pay_password.setOnClickListener(this);
        gyft_layout.setOnClickListener(this);
        bz_and_fk_layout.setOnClickListener(this);
        loge_out.setOnClickListener(this);
        address_layout.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_set;
    }

    @Override
    public void initData() {
        msp = getSharedPreferences("user",MODE_PRIVATE);
        wyyx = getSharedPreferences("wyyx",MODE_PRIVATE);
    }

    @Override
    public void onClick(View v, int type) {
        switch (v.getId()){
            case R.id.back: finish();
                break;
            case R.id.zhaq_layout: AtoB(AccodeActivity.class);
                break;
            // Mode 0 turns the shared dialog into the contact prompt, whose confirm button opens
            // the dialer.
            case R.id.link_layout: mShowDialog(dialog_yhk_ts, 0);
                break;
            // Only sends the request; the answer comes back in onHttpSuccess under
            // UserModel.checkupVersion.
            case R.id.update_layout: UserModel.checkupVersion(SetActivity.this);
                break;
            case R.id.message_layout: AtoB(User_messageActivity.class);
                break;
            case R.id.update_password: AtoB(User_update_passwordActivity.class);
                break;
            case R.id.pay_password:
                // is_pay is read from the "user" preferences and defaults to 0 when missing, so a
                // user with no stored flag is sent to set a new pay password rather than change
                // one.
                SPUtils spUtils = SPUtils.newInstance(SetActivity.this, "user");
                int is_pay = spUtils.getInt("is_pay",0);
                if(is_pay == 0){
                    AtoB(User_pay_passwordActivity.class);
                }else{
                    AtoB(UserChangePayPasswordActivity.class);
                }
                break;
            case R.id.gyft_layout: AtoB(GyftActivity.class);
                break;
            case R.id.bz_and_fk_layout: AtoB(Bz_and_fkActivity.class);
                break;
            case R.id.address_layout: AtoB(MyAddress2Activity.class);
                break;
            case R.id.loge_out:
                // The logout request is sent, then local state is cleared straight away without
                // waiting for its reply; commit() writes synchronously, so the file is empty
                // before the next line runs.
                UserModel.User_LogOut(SetActivity.this);
                SharedPreferences.Editor edit = msp.edit();
                edit.clear();
                edit.commit();
                // Ends the NIM instant-messaging login as well, so logout covers both the app
                // account and the chat session.
                NIMClient.getService(AuthService.class).logout();

                SharedPreferences.Editor editor = wyyx.edit();
                editor.clear();
                editor.commit();
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Reply with code 1 closes the screen; any other code shows the server's message.
        if (msg.what == UserModel.mUser_ewm) {
            AddCateBean mUser_update_headBean = (AddCateBean) msg.obj;
            if (mUser_update_headBean.getCode() == 1) {
                finish();
            } else {
                toast(mUser_update_headBean.getMsg());
            }
        }

        if (msg.what == UserModel.checkupVersion) {
            CheckupVersionBean checkupVersionBean = (CheckupVersionBean) msg.obj;
            // A reply with any code other than 1 is ignored silently: no toast and no dialog.
            if (checkupVersionBean.getCode() == 1) {

                // Version strings are compared part by part as numbers, so "1.10" sorts after "1.9";
                // only a result greater than zero counts as newer, and equal versions report the app
                // as current.
                String[] nv = checkupVersionBean.getData().getVersion().split("\\.");
                String[] cv = LoadApkUtil.getVersion(SetActivity.this).split("\\.");
                int newer = 0;
                // The loop stops at the first part that differs, and a missing part counts as "0":
                // "1.10" vs "1.9" gives 1 = 1 and then 10 > 9, so newer = 1; "2.1" vs "2.1.0"
                // stays 0. The 18-digit limit keeps parseLong inside long range, and non-numeric
                // parts fall back to String.compareTo.
                for (int i = 0; newer == 0 && i < Math.max(nv.length, cv.length); i++) {
                    String n = i < nv.length ? nv[i].trim() : "0", c = i < cv.length ? cv[i].trim() : "0";
                    newer = n.matches("\\d{1,18}") && c.matches("\\d{1,18}") ? Long.compare(Long.parseLong(n), Long.parseLong(c)) : n.compareTo(c);
                }
                if (newer > 0) {
                    // The URL is stored before the dialog opens because the update button reads
                    // the field later, not a parameter.
                    apkUrl = checkupVersionBean.getData().getAndroidUrl();
                    mShowDialog(dialog_yhk_ts,1);
                } else {
                    toast("当前已经是最新版本");
                }
            }
        }
    }

    /**
     * Network failures are ignored here, so a failed version check or logout gives the user no
     * feedback.
     */
    @Override
    public void onHttpError(Message msg) {

    }

    /**
     * Builds a new AlertDialog on every call and keeps it in mAlerdialog so mDismissDialog can
     * close it; from == 0 shows the contact prompt and any other value shows the update prompt.
     */
    public void mShowDialog(View dialog_yhk_ts, final int from) {
        mAlerdialog = new AlertDialog.Builder(SetActivity.this).setView(dialog_yhk_ts).create();

        // The reused view is still inside the previous dialog's container after the first use.
        // Adding a view that already has a parent throws IllegalStateException when show()
        // attaches it, so it is detached first.
        ViewGroup parent = (ViewGroup) dialog_yhk_ts.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        // The window's layout attributes are changed only after show(), once the dialog has laid
        // out its window.
        mAlerdialog.show();

        Window win = mAlerdialog.getWindow();

        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高

        WindowManager.LayoutParams lp = win.getAttributes();
        // Width is 80% of the screen, divided before multiplying: a 1080-pixel display gives 1080
        // / 10 * 8 = 864, and 1085 also gives 864 because the integer division drops the
        // remainder.
        lp.width = d.getWidth() / 10 * 8;   //设置宽度
        lp.gravity = Gravity.CENTER;//设置居中
        win.setAttributes(lp);
        win.setBackgroundDrawableResource(R.drawable.tab_bg_10_bai);


        // Texts and listeners are reset on every call, so the buttons always act on the from value
        // of the latest dialog.
        TextView conent_tv = (TextView) dialog_yhk_ts.findViewById(R.id.conent_tv);
        TextView is_no = (TextView) dialog_yhk_ts.findViewById(R.id.is_no);
        TextView is_ok = (TextView) dialog_yhk_ts.findViewById(R.id.is_ok);

        if (from == 0) {
            is_ok.setText("联系客服");
            conent_tv.setText("(0000)5550123");
        } else {
            conent_tv.setText("发现新版本，建议更新");
            is_ok.setText("立即更新");
        }

        is_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDismissDialog();
            }
        });

        is_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (from == 0) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "00005550123"));
                    startActivity(dialIntent);

                } else {
                    // Downloads from the apkUrl stored by the last newer-version reply.
                    AppUtils.downloadApk(SetActivity.this, apkUrl);
                }

                // Closes the dialog after either action, whether dialing or downloading.
                mDismissDialog();
            }
        });
    }

}
