/*
 * Signs a user in either with phone and password or through a WeChat or QQ authorization done by
 * UMeng. The phone path checks the number with isChinaPhoneLegal and calls LoginModel.UserLogin.
 * It stores the returned token in the "user" preferences and in mToken, then calls createUserId,
 * whose accid and token are used to log into NetEase NIM; on NIM success the account is saved and
 * the screen closes. The social path sends the platform profile to LoginModel.WeChatlogin: code 1
 * stores the token and opens MainActivity, and code 2 keeps the profile in static fields and opens
 * BindPhoneActivity. Every HTTP reply comes back through onHttpSuccess and is dispatched on
 * msg.what.
 */
package com.renvirix.ft.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.DemoCache;
import com.renvirix.ft.Preferences;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.LoginBean;
import com.renvirix.ft.bean.user.CreateUserIdBean;
import com.renvirix.ft.bean.user.WeChatLoginBean;
import com.renvirix.ft.model.LoginModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends Base_newActivity implements HttpCallback {
    /**
     * Static, so other classes can read it; it is set only after a successful phone login, from
     * the value just written to preferences.
     */
    public static String mToken ="";
    private EditText login_phone;
    private ImageView back;
    private TextView register;
    private EditText password;
    private LinearLayout isWritPassword;
    private ImageView isWritPassword_bg;
    private TextView forget_password;
    private TextView login;
    private String mPhone;
    private String mPassword;

    /**
     * Flipped on each tap of isWritPassword; here it only selects which checkbox image is shown.
     */
    private boolean isFroget = false;
    private LinearLayout error_layout;
    private ImageView qq_login;
    private ImageView wx_login;
    /**
     * These four static fields outlive this activity and are filled only when the WeChatlogin
     * reply has code 2.
     */
    public static String sex;
    public static String nickname;
    public static String openid;
    public static String headimgurl;



    /**
     * The "user" preferences file; both login paths write the "token" key into it.
     */
    private SharedPreferences mySharedPreferences;
    private AbortableFuture<LoginInfo> loginRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }
    @Override
    public void initView() {
        login_phone = (EditText) findView(R.id.login_phone);
        back = (ImageView) findView(R.id.back);
        register = (TextView) findView(R.id.register);
        password = (EditText) findView(R.id.password);
        isWritPassword = (LinearLayout) findView(R.id.isWritPassword);
        isWritPassword_bg = (ImageView) findView(R.id.isWritPassword_bg);
        forget_password = (TextView) findView(R.id.forget_password);
        login = (TextView) findView(R.id.login);
        error_layout = (LinearLayout) findView(R.id.error_layout);
        wx_login = (ImageView) findView(R.id.wx_login);
        qq_login = (ImageView) findViewById(R.id.qq_login);
    }

    @Override
    public int getLayoutRes() {

        return R.layout.activity_login;
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        register.setOnClickListener(this);
        isWritPassword.setOnClickListener(this);
        forget_password.setOnClickListener(this);
        login.setOnClickListener(this);
        wx_login.setOnClickListener(this);
        qq_login.setOnClickListener(this);
        login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only restyles the button and does not block clicks: a 10-character entry stays
                // grey, while an 11-character one turns the button white on the active background.
                if (login_phone.getText().toString().length() > 10) {
                    setTextColor(login, Color.parseColor("#FFFFFF"));
                    setViewBg(login, R.drawable.btn_bg_login);
                } else {
                    setTextColor(login, Color.parseColor("#999999"));
                    setViewBg(login, R.drawable.btn_bg_login_false);
                }
                // Any edit to the number hides the invalid-number message shown by the login
                // click.
                if (error_layout.getVisibility() == View.VISIBLE) {
                    error_layout.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    public void initData() {
        // Must run before any login reply arrives, since the success handlers write the token
        // through this object.
        mySharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);


    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.register:
                startActivity(new Intent(this, RegistActivity.class));
                break;
            case R.id.isWritPassword:
                if (isFroget) {
                    isWritPassword_bg.setBackgroundResource(R.mipmap.login_ck_false);
                    isFroget = false;
                } else {
                    isWritPassword_bg.setBackgroundResource(R.mipmap.login_ck_true);
                    isFroget = true;
                }
                break;
            case R.id.forget_password:
                startActivity(new Intent(this, ForgetActivity.class));

                break;
            case R.id.login:
                mPhone = login_phone.getText().toString();
                mPassword = password.getText().toString();
                // An invalid number shows error_layout and sends no request; the password is not
                // checked locally and goes to the server as typed.
                if (isChinaPhoneLegal(mPhone)) {
                    LoginModel.UserLogin(mPhone, mPassword, this);
                } else {
                    error_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.wx_login:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.qq_login:
                authorization(SHARE_MEDIA.QQ);
                break;
        }
    }
    private void wx(String openid, String sex, String headimgurl, String nickname) {
        LoginModel.WeChatlogin(openid, sex, headimgurl, nickname, this);
    }
    /**
     * UMeng reports the result through the listener below; only openid, name, gender and iconurl
     * from the returned map are forwarded.
     */
    private void authorization(final SHARE_MEDIA share_media) {
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("**", "onStart 授权开始");
            }
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d("**", "onComplete 授权完成");

                //获取uid
                String uid = map.get("uid");
                //获取openid
                String openid = map.get("openid");
                //获取unionid
                String unionid = map.get("unionid");
                //获取access_token
                String access_token = map.get("access_token");
                //获取refresh_token
                String refresh_token = map.get("refresh_token");
                //获取expires_in
                String expires_in = map.get("expires_in");
                String nickname = map.get("name");
                String sex = map.get("gender");
                String headimgurl = map.get("iconurl");
                // QQ and WeChat profiles both go through the same WeChatlogin request.
                wx(openid, sex, headimgurl, nickname);

            }
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Failure and cancellation are only logged, so the user gets no on-screen
                // feedback.
                Log.d("**", "onError 授权失败");
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d("**", "onCancel 授权取消");
            }
        });
    }

    private void getWXYX() {
        LoginModel.createUserId(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMeng delivers the platform's authorization result through onActivityResult, so the
        // UMAuthListener callbacks run only if the result is passed on here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void saveLoginInfo(final String account, final String token) {
        // Called only from the NIM success callback, so the stored account and token are always
        // ones NIM has accepted.
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Third step of the phone path; only NIM success closes the screen, while failure and
     * exception are just logged and the user stays here.
     */
    private void login(final String acc, final String token) {
        LoginInfo info = new LoginInfo(acc, token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {

                        // The UI kit is told the account NIM reports, but DemoCache and
                        // Preferences store the acc value that was passed in.
                        NimUIKit.loginSuccess(param.getAccount());
                        DemoCache.setAccount(acc);
                        saveLoginInfo(acc, token);
                        Log.e("**", "onSuccess: ");
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("**", "onFailed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {

                        Log.e("**", "onException: " + exception.getMessage());
                    }
                };
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }
    @Override
    public void onHttpSuccess(Message msg) {
        // Second step of the phone path; the "login succeeded" toast appears before the NIM login
        // has finished.
        if (msg.what == LoginModel.createUserId) {
            CreateUserIdBean o = (CreateUserIdBean) msg.obj;
            int code = o.getCode();
            if (code == 1) {
                toast("登录成功");
                CreateUserIdBean.DataBean data = o.getData();
                login(data.getAccid(), data.getToken());
            } else {
                toast(o.getMsg());
            }
        }
        if (msg.what == LoginModel.WeChatlogin) {
            WeChatLoginBean o = (WeChatLoginBean) msg.obj;
            int code = o.getCode();
            if (code == 1) {
                String token = o.getData().getToken();
                // commit() writes synchronously, so the token is on disk before MainActivity
                // starts.
                final SharedPreferences.Editor sharedata = mySharedPreferences.edit();
                sharedata.putString("token", token);
                sharedata.commit();
                AtoB(MainActivity.class);
                finish();
            } else if (code == 2) {
                toast(o.getMsg());
                WeChatLoginBean.DataBean data = o.getData();

                openid = data.getOpenid();
                headimgurl = data.getHeadimgurl();
                sex = data.getSex();
                nickname = data.getNickname();
                AtoB(BindPhoneActivity.class,"2","loginType");
            } else {
                toast(o.getMsg());
            }
        }


        if (msg.what == LoginModel.mUserLogin) {
            LoginBean o = (LoginBean) msg.obj;
            int code = o.getCode();
            if (code == 1) {
                String token = mySharedPreferences.getString("token", "");
                final SharedPreferences.Editor sharedata = mySharedPreferences.edit();
                // The new server token replaces any earlier value under "token".
                sharedata.putString("token", o.getData().getToken());
                sharedata.commit();
                // Read back from preferences, so mToken equals the value just committed.
                mToken = mySharedPreferences.getString("token","");
                // The phone path does not close the screen here; it goes on to createUserId and
                // then to the NIM login.
                getWXYX();
            } else if (code == 0) {
                toast(o.getMsg());

            } else
                toast(o.getMsg());

        }
    }
    @Override
    public void onHttpError(Message msg) {
        // Errors are not filtered by msg.what, so a failure from any of the three requests ends
        // here and shows the Message's string form.
        toast(msg.toString());
    }

}
