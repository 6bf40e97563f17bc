/*
 * Wallet screen that shows the balance, the point and roadmoney values, and the time of the last
 * refresh. The data is reloaded through UserModel.UserQB on every onResume and on each tap of the
 * refresh icon. onHttpSuccess fills the views from the response, keeps the bean for the balance
 * show/hide toggle, and copies the balance into the static money field. The cz, zd, tx and yhk
 * entries open their activities directly. The zz entry first checks the is_pay flag and, if no
 * payment password is set, offers to open the setup screen.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.UserQBBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class User_qbActivity extends Base_newActivity implements HttpCallback {

    private TextView qb_ye;
    private ImageView see;
    /**
     * Starts false while the loaded balance is visible, so the first tap masks it and sets true,
     * and the next tap reveals it again.
     */
    private boolean isSee;
    private ImageView see_bg;
    private RelativeLayout cz_layout;
    private RelativeLayout tx_layout;
    private ImageView zd_tv;
    private RelativeLayout yhk_layout;
    private RelativeLayout zz_layout;
    private TextView fd_tv;
    private TextView ztyj_tv;
    /**
     * Holds the last wallet response; it is assigned before its code is checked, so a failed reply
     * also replaces it.
     */
    private UserQBBean xqBean;
    private ImageView back;
    private View is_login_layout;
    private TextView is_suer;
    private TextView sx_time;
    private ImageView sx_img;
    private View dialog_yhk_ts;
    /**
     * Used only to format the server time that is logged in onHttpSuccess.
     */
    String pattern="yyyy-MM-dd HH:mm:ss";
    /**
     * Static, so it is shared across instances; it stays null until the first successful load and
     * is overwritten by each later one.
     */
    public static String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImgbg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserModel.UserQB(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_qb;
    }

    @Override
    public void initView() {

        qb_ye = (TextView) findView(R.id.qb_ye);
        see = (ImageView) findView(R.id.see);
        cz_layout = (RelativeLayout) findView(R.id.cz_layout);
        zd_tv = (ImageView) findView(R.id.zd_tv);
        tx_layout = (RelativeLayout) findView(R.id.tx_layout);
        yhk_layout = (RelativeLayout) findView(R.id.yhk_layout);
        zz_layout = (RelativeLayout) findView(R.id.zz_layout);
        fd_tv = (TextView) findView(R.id.fd_tv);
        ztyj_tv = (TextView) findView(R.id.ztyj_tv);
        see_bg = (ImageView) findView(R.id.see_bg);
        back = (ImageView) findView(R.id.back);
        // Inflated on its own and not added to this screen's layout here; only its is_suer view
        // gets a click listener.
        is_login_layout = View.inflate(this, R.layout.is_login_layout, null);
        is_suer = (TextView) is_login_layout.findViewById(R.id.is_suer);
        sx_time= (TextView)findView(R.id.sx_time);
        // The label starts with the time the view was built and changes only when the refresh icon
        // is tapped.
        sx_time.setText(getThisTime());
        sx_img= (ImageView)findView(R.id.sx_img);

    }

    /**
     * Formats the current time with its own pattern, which has two spaces between date and time
     * and a trailing space, unlike the pattern field; the result is also logged.
     */
    private String getThisTime() {

        Date dt = new Date();
        dt.toLocaleString();
        String sim = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss ").
                format(dt);

        Log.e("md","时间sim为： "+sim);


        return sim;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        tx_layout.setOnClickListener(this);
        see.setOnClickListener(this);
        cz_layout.setOnClickListener(this);
        zd_tv.setOnClickListener(this);
        yhk_layout.setOnClickListener(this);
        zz_layout.setOnClickListener(this);
        back.setOnClickListener(this);
        is_suer.setOnClickListener(this);
        sx_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int Id) {

        switch (v.getId()) {
            case R.id.cz_layout:
                AtoB(Qb_czActivity.class);
                break;
            case R.id.zd_tv:
                AtoB(Qb_ZDActivity.class);
                break;
            case R.id.see:
                // isSee is true while the balance is masked; tapping toggles between "*****" and
                // the amount. Before the first successful response there is no amount, so the
                // balance then stays masked.
                if (isSee && xqBean != null && xqBean.getData() != null) {
                    qb_ye.setText("¥ " + xqBean.getData().getMoney());
                    see_bg.setBackgroundResource(R.mipmap.qb_yan);
                    isSee = false;
                } else {
                    qb_ye.setText("*****");
                    see_bg.setBackgroundResource(R.mipmap.qb_yan_no);
                    isSee = true;
                }
                break;
            case R.id.tx_layout:
                AtoB(Qb_txActivity.class);
                break;
            case R.id.yhk_layout:
                AtoB(User_yhkActivity.class);
                break;
            case R.id.zz_layout:
                // Defaults to 0 until User_pay_passwordActivity stores 1 after a successful setup.
                int is_pay = SPUtils.newInstance(this, "user").getInt("is_pay", 0);
                if (is_pay==0) {

                    dialog_yhk_ts = View.inflate(this, R.layout.dialog_yhk_ts, null);
                    TextView conent_tv = (TextView) dialog_yhk_ts.findViewById(R.id.conent_tv);
                    TextView is_no = (TextView) dialog_yhk_ts.findViewById(R.id.is_no);
                    TextView is_ok = (TextView) dialog_yhk_ts.findViewById(R.id.is_ok);
                    is_ok.setText("立即设置");
                    // Both dialog buttons start an activity and dismiss mAlerdialog; declining
                    // still opens TransferAccountsActivity, just without setting a password first.
                    is_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(User_qbActivity.this, TransferAccountsActivity.class);
                            startActivity(intent);
                            mAlerdialog.dismiss();
                        }
                    });
                    is_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(User_qbActivity.this, User_pay_passwordActivity.class);
                            startActivity(intent);
                            mAlerdialog.dismiss();
                        }
                    });
                    conent_tv.setText("您还未设置支付密码,是否立即设置？");
                    mShowDialog(dialog_yhk_ts);
                }else {
                    Intent intent = new Intent(this, TransferAccountsActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.is_suer:
                // Logs out and opens LoginActivity, but this activity is not finished here.
                UserModel.User_LogOut(this);
                AtoB(LoginActivity.class);
                break;
            case R.id.sx_img:
                UserModel.UserQB(this);
                // The loading dialog is dismissed when the response or a network error arrives.
                showLoding("刷新中...");
                // The timestamp is updated when the refresh is tapped, not when the response
                // arrives.
                sx_time.setText(getThisTime());
                break;
        }
    }

    /**
     * Turns epoch milliseconds into text with the given SimpleDateFormat pattern.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);

        return format.format(date);

    }

    @Override
    public void onHttpSuccess(Message msg) {

        if (msg.what == UserModel.mUserQBQ) {
            xqBean = (UserQBBean) msg.obj;
            // Code 1 means success; the views are filled from getData(), and the balance text is
            // set even if it is currently masked.
            if (xqBean.getCode() == 1) {
                dissLoding();
                qb_ye.setText("¥ " + xqBean.getData().getMoney());
                fd_tv.setText(xqBean.getData().getPoint() + "");
                ztyj_tv.setText(xqBean.getData().getRoadmoney() + "");

                // getTime() must be a numeric millisecond string; anything else makes
                // Long.parseLong throw a NumberFormatException.
                Log.e("**", "onHttpSuccess: " + getDateToString(Long.parseLong(xqBean.getTime()), pattern));


                money=xqBean.getData().getMoney();
            } else {
                dissLoding();
                // Code 555 opens the login screen, logs the user out and closes this screen; the
                // server message is still shown afterwards.
                if (xqBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    UserModel.User_LogOut(this);
                    finish();
                }
                toast(xqBean.getMsg());
            }
        }

    }

    @Override
    public void onHttpError(Message msg) {
        // A network error only dismisses the loading dialog, and the views keep their previous
        // values.
        dissLoding();
    }
}
