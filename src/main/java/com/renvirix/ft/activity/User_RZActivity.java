/*
 * Hub screen whose five entries route the user to different flows, based on static status fields
 * read from UserFragment. Most entries first test UserFragment.sex. When it ends in "-1", they
 * open LoginActivity, show a log-in-first toast and call UserModel.User_LogOut instead of going
 * on. initView also inflates a confirm view from dialog_yhk_ts and sets its text. Its two buttons
 * share this activity's onClick with the screen's own entries.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.fragment.UserFragment;
import com.renvirix.ft.model.UserModel;

public class User_RZActivity extends Base_newActivity implements HttpCallback {
    private TextView yhk_tv;
    private TextView sfz_tv;
    private TextView yyzz_tv;
    private TextView fr_tv;
    private TextView dgzh_tv;
    private ImageView back;
    private View dialog_yhk_ts;
    private TextView conent_tv;
    private TextView is_no;
    private TextView is_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        yhk_tv = (TextView) findView(R.id.yhk_tv);
        sfz_tv = (TextView) findView(R.id.sfz_tv);
        yyzz_tv = (TextView) findView(R.id.yyzz_tv);
        fr_tv = (TextView) findView(R.id.fr_tv);
        dgzh_tv = (TextView) findView(R.id.dgzh_tv);
        back = (ImageView) findView(R.id.back);
        // The view is inflated with no parent, so conent_tv, is_no and is_ok are looked up through
        // dialog_yhk_ts rather than through findView on the activity layout.
        dialog_yhk_ts = View.inflate(this, R.layout.dialog_yhk_ts, null);
        conent_tv = (TextView) dialog_yhk_ts.findViewById(R.id.conent_tv);
        conent_tv.setText("您暂未实名认证是否前去实名认证");
        is_no = (TextView) dialog_yhk_ts.findViewById(R.id.is_no);
        is_ok = (TextView) dialog_yhk_ts.findViewById(R.id.is_ok);
    }

    @Override
    public void initListener() {
        yhk_tv.setOnClickListener(this);
        sfz_tv.setOnClickListener(this);
        yyzz_tv.setOnClickListener(this);
        fr_tv.setOnClickListener(this);
        dgzh_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        is_ok.setOnClickListener(this);
        is_no.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v, int p) {
        switch (v.getId()) {
            case R.id.yhk_tv:
                // A sex value ending in "-1" is treated throughout onClick as not logged in. The
                // same three steps repeat in the other guarded entries: open LoginActivity, show
                // the toast, then log out through UserModel.
                if (UserFragment.sex.endsWith("-1")) {
                    AtoB(LoginActivity.class);
                    toast("请先登录");
                    UserModel.User_LogOut(User_RZActivity.this);
                } else {
                    AtoB(User_rz_yhk_phoneActivity.class);
                }
                break;
            case R.id.sfz_tv:
                // This entry does not consult UserFragment.sex. is_aut == 1 goes to
                // User_rz_passActivity, and any other value, 0 included, opens
                // User_rz_sfzActivity.
                if (UserFragment.is_aut == 1) {
                    AtoB(User_rz_passActivity.class);
                } else {
                    AtoB(User_rz_sfzActivity.class);
                }
                break;
            case R.id.yyzz_tv:
                // shop_info == 1 skips the login test entirely. Only for other values is sex
                // checked before User_rz_yyzzActivity opens.
                if (UserFragment.shop_info == 1) {
                    AtoB(User_rz_passActivity.class);
                } else {
                    if (UserFragment.sex.endsWith("-1")) {
                        AtoB(LoginActivity.class);
                        toast("请先登录");
                        UserModel.User_LogOut(User_RZActivity.this);
                    } else {
                        AtoB(User_rz_yyzzActivity.class);
                    }
                }
                break;
            case R.id.fr_tv:
                if (UserFragment.sex.endsWith("-1")) {
                    AtoB(LoginActivity.class);
                    toast("请先登录");
                    UserModel.User_LogOut(User_RZActivity.this);
                } else {
                    // is_auth_pay == 0 takes priority over is_agency_auth. It opens JJRRZActivity
                    // and returns at once, so the state mapping and the break below are skipped.
                    if (UserFragment.is_auth_pay == 0) {
                        AtoB(JJRRZActivity.class);
                        return;
                    }
                    // is_agency_auth maps 2 to the pass screen, 0 to User_rz_frActivity and 1 to
                    // User_rz_shzActivity, and any other value opens nothing. Example: is_auth_pay
                    // 1 with is_agency_auth 1 opens User_rz_shzActivity.
                    if (UserFragment.is_agency_auth == 2) {
                        AtoB(User_rz_passActivity.class);
                    } else if (UserFragment.is_agency_auth == 0) {
                        AtoB(User_rz_frActivity.class);
                    } else if (UserFragment.is_agency_auth == 1) {
                        AtoB(User_rz_shzActivity.class);
                    }
                }
                break;
            case R.id.dgzh_tv:
                if (UserFragment.sex.endsWith("-1")) {
                    AtoB(LoginActivity.class);
                    toast("请先登录");
                    UserModel.User_LogOut(User_RZActivity.this);
                } else {
                    AtoB(User_rz_dgzhActivity.class);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.is_no:
                mDismissDialog();
                break;
            case R.id.is_ok:
                // The target screen is started before the dialog is dismissed. Unlike the add-card
                // screen, this activity is not finished, so it stays underneath.
                AtoB(User_rz_sfzActivity.class);
                mDismissDialog();
                break;

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user__rz;
    }

    @Override
    public void onHttpSuccess(Message msg) {

    }

    @Override
    public void onHttpError(Message msg) {

    }
}
