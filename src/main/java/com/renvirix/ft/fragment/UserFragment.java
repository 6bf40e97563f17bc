/*
 * Builds the profile tab: each time it resumes or is shown again it asks UserModel for the
 * signed-in user's details. The reply comes back through onHttpSuccess, which copies the data into
 * public static fields, switches badges and the logged-in or logged-out header views, and pushes
 * nickname, avatar, gender and mobile to the NIM user profile. It also saves a subset to the
 * "user" SharedPreferences. initView binds the widgets, initListener sends their taps to onClick,
 * and initData creates the map reused for the NIM update. onClick mostly opens screens, gating a
 * few on state that only a successful profile reply sets, such as sex and is_qrjuhe.
 */
package com.renvirix.ft.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.App;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.AgentXQActivity;
import com.renvirix.ft.activity.CouponCenterActivity;
import com.renvirix.ft.activity.FbActivity;
import com.renvirix.ft.activity.Fb_xqActivity;
import com.renvirix.ft.activity.FunctionImprovingActivity;
import com.renvirix.ft.activity.LoginActivity;
import com.renvirix.ft.activity.PolymerizationPayActivity;
import com.renvirix.ft.activity.PolymerizationReceivablesActivity;
import com.renvirix.ft.activity.SetActivity;
import com.renvirix.ft.activity.ShopXQActivity;
import com.renvirix.ft.activity.User_RZActivity;
import com.renvirix.ft.activity.User_ewmActivity;
import com.renvirix.ft.activity.User_fbActivity;
import com.renvirix.ft.activity.User_gzActivity;
import com.renvirix.ft.activity.User_hyActivity;
import com.renvirix.ft.activity.User_mdxxActivity;
import com.renvirix.ft.activity.User_my_khActivity;
import com.renvirix.ft.activity.User_orderActivity;
import com.renvirix.ft.activity.User_qbActivity;
import com.renvirix.ft.activity.User_room_dlActivity;
import com.renvirix.ft.activity.User_scActivity;
import com.renvirix.ft.activity.User_teamActivity;
import com.renvirix.ft.activity.User_wdyyActivity;
import com.renvirix.ft.activity.User_xxActivity;
import com.renvirix.ft.activity.User_yyglActivity;
import com.renvirix.ft.activity.User_zlActivity;
import com.renvirix.ft.base.Base_newFragment;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.UserXQBean;
import com.renvirix.ft.model.UserModel;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.List;

/**
 * Implements HttpCallback so that UserModel.UserXX(this) delivers its reply to onHttpSuccess or
 * onHttpError of this same instance.
 */
public class UserFragment extends Base_newFragment implements HttpCallback {
    private FrameLayout user_layout;


    private ImageView my_ewm;


    private RelativeLayout user_xx, fbxq_layout,fbzs_layout;

    private TextView user_name;

    private LinearLayout user_dj, is_jjr_layout, is_shop_layout;

    private TextView qb_tv, team_tv, fb_tv, rz_tv, yy_tv, gz_tv, sc_tv, hy_tv, dp_tv, kh_tv,
            ft_zh, order_tv, yygl_tv, dl_tv, mdxx_tv, is_sm;

    private TextView yxtg, hdgl;

    private SimpleDraweeView heard_tx;

    private RelativeLayout set_layout;

    private TextView is_shoper, is_jjr, is_md, is_rz;

    private ImageView log_no;
    private View is_login_layout;
    private TextView login_tv;

    /**
     * Stays -1 until a successful profile reply stores the server value; onClick reads -1 as not
     * loaded and ignores taps on lljl.
     */
    private int is_qrjuhe = -1;

    /**
     * Re-read from the "user" preferences on every onResume, an empty string when the key is
     * absent; dp_tv passes it on as the id extra.
     */
    public static String token;

    private LinearLayout log_yes;

    private SharedPreferences userPreferences;

    /**
     * Set only from a successful profile reply; being static, the last stored values outlive this
     * fragment instance and are shared by every instance.
     */
    public static int is_shop, shop_info,is_phone,is_auth_pay,is_aut;

    /**
     * is_member and sex start as "-1"; onClick treats sex ending in "-1" as no profile loaded yet,
     * and a successful reply replaces it with the server integer as text, e.g. 1 becomes "1".
     */
    public static String mobile, is_member = "-1", sex = "-1", username, email, birth, starttime, endtime, nativeplace, now_address;

    public static String nickname, ft_account;

    public static int LOGING_STATUS;//当前登录状态，0、未登录，1、已登录
    public static String groupname;
    public static String groupaddress;
    public static String position;
    public static String fixed_mobile;

    //是否是经纪人
    public static boolean is_jjr1;

    public static String headimgurl;

    public static int is_agency,is_agency_auth;//代理人认证状态

    /**
     * Fields sent to the NIM user profile; created in initData and reused by every successful
     * reply, which overwrites the same four keys, so a reply must not be handled before initData
     * has run.
     */
    private HashMap<UserInfoFieldEnum, Object> userInfoFieldEnumStringHashMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Every view is looked up in the fragment layout except is_login_layout, which is inflated
        // on its own with no parent and is not attached to anything here.
        login_tv = (TextView) findView(R.id.login_tv);
        kdzd_layout = (RelativeLayout) findView(R.id.kdzd_layout);
        user_layout = (FrameLayout) findView(R.id.user_layout);
        qb_tv = (TextView) findView(R.id.qb_tv);
        team_tv = (TextView) findView(R.id.team_tv);
        fb_tv = (TextView) findView(R.id.fb_tv);
        rz_tv = (TextView) findView(R.id.rz_tv);
        yy_tv = (TextView) findView(R.id.yy_tv);
        gz_tv = (TextView) findView(R.id.gz_tv);
        sc_tv = (TextView) findView(R.id.sc_tv);
        hy_tv = (TextView) findView(R.id.hy_tv);
        dp_tv = (TextView) findView(R.id.dp_tv);
        kh_tv = (TextView) findView(R.id.kh_tv);
        user_name = (TextView) findView(R.id.user_name);
        yygl_tv = (TextView) findView(R.id.yygl_tv);
        dl_tv = (TextView) findView(R.id.dl_tv);
        mdxx_tv = (TextView) findView(R.id.mdxx_tv);
        user_xx = (RelativeLayout) findView(R.id.user_xx);
        user_dj = (LinearLayout) findView(R.id.user_dj);
        ft_zh = (TextView) findView(R.id.ft_zh);
        log_no = (ImageView) findView(R.id.log_no);
        set_layout = (RelativeLayout) findView(R.id.set_layout);
        order_tv = (TextView) findView(R.id.order_tv);
        log_yes = (LinearLayout) findView(R.id.log_yes);
        is_sm = (TextView) findView(R.id.is_sm);
        is_shoper = (TextView) findView(R.id.is_shoper);
        is_jjr = (TextView) findView(R.id.is_jjr);
        is_md = (TextView) findView(R.id.is_md);
        is_rz = (TextView) findView(R.id.is_rz);
        heard_tx = (SimpleDraweeView) findView(R.id.heard_tx);
        is_login_layout = View.inflate(mActivity, R.layout.is_login_layout, null);
        lljl = (TextView) findView(R.id.lljl);
        fygl = (TextView) findView(R.id.fygl);
        yggl = (TextView) findView(R.id.yggl);
        sqgl = (TextView) findView(R.id.sqgl);
        yqyg = (TextView) findView(R.id.yqyg);
        dzdp = (TextView) findView(R.id.dzdp);
        dzsp = (TextView) findView(R.id.dzsp);
        dzdd = (TextView) findView(R.id.dzdd);
        yxtg = (TextView) findView(R.id.yxtg);
        hdgl = (TextView) findView(R.id.hdgl);
        my_ewm = (ImageView) findView(R.id.my_ewm);
        fbxq_layout = (RelativeLayout) findView(R.id.fbxq_layout);
        fbzs_layout =(RelativeLayout) findView(R.id.fbzs_layout);

        is_jjr_layout = (LinearLayout) findView(R.id.is_jjr_layout);
        is_shop_layout = (LinearLayout) findView(R.id.is_shop_layout);
    }

    @Override
    public void initListener() {
        // Every tap lands in onClick, which dispatches on the view id, so a view needs both a
        // listener here and a case there to do anything.
        hdgl.setOnClickListener(this);
        yxtg.setOnClickListener(this);
        dzsp.setOnClickListener(this);
        fygl.setOnClickListener(this);
        my_ewm.setOnClickListener(this);
        lljl.setOnClickListener(this);
        login_tv.setOnClickListener(this);
        kdzd_layout.setOnClickListener(this);
        user_layout.setOnClickListener(this);
        qb_tv.setOnClickListener(this);
        team_tv.setOnClickListener(this);
        fb_tv.setOnClickListener(this);
        rz_tv.setOnClickListener(this);
        yy_tv.setOnClickListener(this);
        gz_tv.setOnClickListener(this);
        sc_tv.setOnClickListener(this);
        hy_tv.setOnClickListener(this);
        dp_tv.setOnClickListener(this);
        kh_tv.setOnClickListener(this);
        yygl_tv.setOnClickListener(this);
        dl_tv.setOnClickListener(this);
        mdxx_tv.setOnClickListener(this);
        user_xx.setOnClickListener(this);
        set_layout.setOnClickListener(this);
        order_tv.setOnClickListener(this);
        yggl.setOnClickListener(this);
        sqgl.setOnClickListener(this);
        yqyg.setOnClickListener(this);
        dzdp.setOnClickListener(this);
        dzdd.setOnClickListener(this);
        fbxq_layout.setOnClickListener(this);
        fbzs_layout.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // Created once per initData call and then filled and sent on every successful profile
        // reply.
        userInfoFieldEnumStringHashMap = new HashMap<>();
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.e("**", "onStart: ");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences and token are re-read on every resume so the request below uses the latest
        // stored token; onHttpSuccess later writes through this same userPreferences instance.
        userPreferences = App.mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        token = userPreferences.getString("token", "");
        Log.e("**", "initData: " + token);
        // Starts the profile request; the reply arrives in onHttpSuccess or onHttpError, and both
        // dismiss the loading indicator shown on the next line.
        UserModel.UserXX(this);
        showLoding("加载中");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-requests the profile whenever the tab becomes visible again, without showing the
        // loading indicator, and relies on onResume having already set userPreferences, which the
        // success handler writes to.
        if (!hidden) {
            UserModel.UserXX(this);
        }
    }

    @Override
    public void onClick(View v, int id) {
        // Ids without a case fall out of the switch and do nothing.
        switch (v.getId()) {
            case R.id.login_tv:
                startActivity(new Intent(mActivity, LoginActivity.class));
                break;

            case R.id.kdzd_layout:
                startActivity(new Intent(mActivity, CouponCenterActivity.class));
                break;
            case R.id.user_xx:
                AtoB(User_zlActivity.class);
                break;
            case R.id.user_layout:
                AtoB(User_xxActivity.class);
                break;

            case R.id.qb_tv:
                startActivity(new Intent(mActivity, User_qbActivity.class));
                break;
            case R.id.team_tv:
                // sex still ending in "-1" means no profile reply has succeeded in this process,
                // so the user is sent to log in instead of opening the team screen; the return has
                // the same effect as the break.
                if (sex.endsWith("-1")){
                    BaseToase("请先登录");
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }else {
                    startActivity(new Intent(mActivity, User_teamActivity.class));

                }
                break;
            case R.id.fb_tv:
                startActivity(new Intent(mActivity, User_fbActivity.class));
                break;
            case R.id.rz_tv:
                startActivity(new Intent(mActivity, User_RZActivity.class));
                break;
            case R.id.yy_tv:
                startActivity(new Intent(mActivity, User_wdyyActivity.class));
                break;
            case R.id.gz_tv:
                startActivity(new Intent(mActivity, User_gzActivity.class));
                break;
            case R.id.sc_tv:
                startActivity(new Intent(mActivity, User_scActivity.class));
                break;
            case R.id.hy_tv:
                startActivity(new Intent(mActivity, User_hyActivity.class));
                break;
            case R.id.dp_tv:
                // The stored token is passed as the id extra for this screen.
                startActivity(new Intent(mActivity, AgentXQActivity.class).putExtra("id", token));
                break;
            case R.id.kh_tv:
                startActivity(new Intent(mActivity, User_my_khActivity.class));
                break;
            case R.id.yygl_tv:
                startActivity(new Intent(mActivity, User_yyglActivity.class));
                break;
            case R.id.dl_tv:
                startActivity(new Intent(mActivity, User_room_dlActivity.class));
                break;
            case R.id.mdxx_tv:
                startActivity(new Intent(mActivity, User_mdxxActivity.class));
                break;
            case R.id.set_layout:
                startActivity(new Intent(mActivity, SetActivity.class));
                break;
            case R.id.order_tv:
                startActivity(new Intent(mActivity, User_orderActivity.class));
                break;
            case R.id.yggl:
                BaseToase("功能待开发");
                break;
            case R.id.sqgl:
                BaseToase("功能待开发");
                break;
            case R.id.yqyg:
                BaseToase("功能待开发");
                break;
            case R.id.dzdp:
                // shop_id is 0, the int default, until a successful reply sets it from the profile
                // data.
                startActivity(new Intent(mActivity, ShopXQActivity.class).putExtra("aloneid", shop_id));
                break;
            case R.id.lljl:
                // -1 means the profile has not loaded, so the tap is ignored; 0 or 2 opens the pay
                // screen with the value as an extra, e.g. 2 gives is_qrjuhe=2, 1 opens the
                // receivables screen, and any other value opens nothing.
                if (is_qrjuhe == -1) {
                    return;
                } else if (is_qrjuhe == 0 || is_qrjuhe == 2) {
                    startActivity(new Intent(mActivity, PolymerizationPayActivity.class).putExtra("is_qrjuhe", is_qrjuhe));
                } else if (is_qrjuhe == 1) {
                    startActivity(new Intent(mActivity, PolymerizationReceivablesActivity.class));
                }
                break;
            case R.id.my_ewm:
                // Same not-logged-in test as team_tv: without a loaded profile the QR screen is
                // not opened and the login screen is shown instead.
                if (sex.endsWith("-1")){
                    BaseToase("请先登录");
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mActivity, User_ewmActivity.class));
                break;
            case R.id.fygl:
                BaseToase("功能待开发");
                break;
            // These four ids share one target screen through switch fall-through.
            case R.id.dzdd:
            case R.id.dzsp:
            case R.id.hdgl:
            case R.id.yxtg:
                startActivity(new Intent(mActivity, FunctionImprovingActivity.class));
                break;
            case R.id.fbxq_layout:
                startActivity(new Intent(mActivity, Fb_xqActivity.class));
                break;
            case R.id.fbzs_layout:
                startActivity(new Intent(mActivity, FbActivity.class));
                break;
        }
    }


    /**
     * 更新云信用户资料
     *
     * @param fields 要更新的字段
     */
    private void Update(final HashMap<UserInfoFieldEnum, Object> fields) {
        // The update call returns at once; the callback logs success with the number of fields
        // sent, and logs a failure only when an exception is supplied, so a non-success code
        // without an exception leaves no log line. The result has no effect on this screen.
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    LogUtil.e("**", "update userInfo success, update fields count=" + fields.size());
                } else if (exception != null) {
                    LogUtil.e("**", "update userInfo failed, exception=" + exception.getMessage());
                }
            }
        });
    }


    /**
     * Shop id from the last successful reply, passed as the aloneid extra when dzdp is tapped.
     */
    private int shop_id;

    private TextView dzdp;

    private TextView dzsp;

    private TextView dzdd, yqyg, sqgl, yggl, lljl, fygl;

    private RelativeLayout kdzd_layout;

    @Override
    public void onHttpSuccess(Message msg) {
        // Replies for any other request code are ignored entirely, including the loading dismissal
        // at the end of this branch.
        if (msg.what == UserModel.mUserXX) {
            UserXQBean userXQBean = (UserXQBean) msg.obj;
            // Code 1 means the profile was returned; any other code switches the header to its
            // logged-out views.
            if (userXQBean.getCode() == 1) {
                UserXQBean.DataBean dataBean = userXQBean.getData();

                List<Integer> cate_id = dataBean.getCate_id();
                // Any entry equal to 2 sets is_jjr1, e.g. cate_id [1, 2] sets it on the second
                // pass; an empty list leaves it as it was.
                if (cate_id.size() > 0) {
                    for (int i = 0; i < cate_id.size(); i++) {
                        if (cate_id.get(i) == 2) {
                            is_jjr1 = true;
                        }
                    }
                }


                shop_id = dataBean.getShop_id();

                userInfoFieldEnumStringHashMap.put(UserInfoFieldEnum.Name, dataBean.getNickname());
                userInfoFieldEnumStringHashMap.put(UserInfoFieldEnum.AVATAR, dataBean.getHeadimgurl());
                GenderEnum genderEnum;
                // Server sex maps 0 to UNKNOWN, 1 to MALE and any other value to FEMALE, and the
                // enum's value is what goes into the map.
                if (dataBean.getSex() == 0) {
                    genderEnum = GenderEnum.UNKNOWN;
                } else if (dataBean.getSex() == 1) {
                    genderEnum = GenderEnum.MALE;
                } else {
                    genderEnum = GenderEnum.FEMALE;
                }
                userInfoFieldEnumStringHashMap.put(UserInfoFieldEnum.GENDER, genderEnum.getValue());
                userInfoFieldEnumStringHashMap.put(UserInfoFieldEnum.MOBILE, dataBean.getMobile());
                // The NIM update is sent before the static fields are refreshed and runs
                // independently of the rest of this handler.
                Update(userInfoFieldEnumStringHashMap);

                is_agency_auth=dataBean.getIs_agency_auth();
                is_auth_pay = dataBean.getIs_auth_pay();
                is_phone = dataBean.getIs_phone();
                groupaddress = dataBean.getGroupaddress();
                position = dataBean.getPosition();
                mobile = dataBean.getMobile();
                fixed_mobile = dataBean.getFixed_mobile();
                is_member = dataBean.getIs_member();
                // Stored as text so onClick can test it with endsWith, e.g. 2 becomes "2", which
                // lifts the login gating there.
                sex = dataBean.getSex() + "";
                username = dataBean.getUsername();
                email = dataBean.getEmail();
                birth = dataBean.getBirth();
                starttime = dataBean.getStarttime();
                endtime = dataBean.getEndtime();
                nativeplace = dataBean.getNativeplace();
                now_address = dataBean.getNow_address();
                is_qrjuhe = dataBean.getIs_qrjuhe();
                // A member value ending in "0" hides both the is_jjr badge and is_jjr_layout; any
                // other value shows them.
                if (is_member.endsWith("0")) {
                    is_jjr.setVisibility(View.GONE);
                    is_jjr_layout.setVisibility(View.GONE);
                } else {
                    is_jjr.setVisibility(View.VISIBLE);
                    is_jjr_layout.setVisibility(View.VISIBLE);
                }
                nickname = dataBean.getNickname();
                // With no nickname the name line falls back to the token from the reply.
                if (nickname == null) {
                    user_name.setText(dataBean.getToken());
                } else {
                    user_name.setText(nickname.toString());
                }

                ft_account = dataBean.getFt_account();

                groupname = dataBean.getGroupname();

                headimgurl = dataBean.getHeadimgurl();
                // The avatar view loads headimgurl directly, and the same URL goes to NIM and the
                // preferences.
                heard_tx.setImageURI(headimgurl);
                is_shop = dataBean.getIs_shop();
                shop_info = dataBean.getShop_info();
                // is_shop 0 hides the shop badge and its layout; shop_info is stored but drives no
                // view here.
                if (is_shop == 0) {
                    //店铺
                    is_shoper.setVisibility(View.GONE);
                    is_shop_layout.setVisibility(View.GONE);

                } else {
                    is_shoper.setVisibility(View.VISIBLE);
                    is_shop_layout.setVisibility(View.VISIBLE);
                }

                is_agency = dataBean.getIs_agency();
                // is_agency only toggles the is_md badge.
                if (is_agency == 0) {
                    is_md.setVisibility(View.GONE);
                } else {
                    is_md.setVisibility(View.VISIBLE);
                }

                // The account is shown after a fixed label prefix.
                ft_zh.setText("房田号：" + dataBean.getFt_account());

                is_aut = dataBean.getIs_aut();

                // is_sm and is_rz always follow is_aut together: 0 hides both, anything else shows
                // both.
                if (dataBean.getIs_aut() == 0) {
                    is_sm.setVisibility(View.GONE);
                    is_rz.setVisibility(View.GONE);
                } else {
                    is_sm.setVisibility(View.VISIBLE);
                    is_rz.setVisibility(View.VISIBLE);
                }
                // Switches the header to its logged-in state; the else branch below reverses these
                // five views.
                login_tv.setVisibility(View.GONE);
                log_no.setVisibility(View.GONE);
                user_xx.setVisibility(View.VISIBLE);
                user_dj.setVisibility(View.VISIBLE);
                log_yes.setVisibility(View.VISIBLE);
                // What other screens read from the "user" preferences is persisted; the rest lives
                // in the static fields and is lost with the process.
                SharedPreferences.Editor editor = userPreferences.edit();
                editor.putInt("is_aut",dataBean.getIs_aut());
                editor.putInt("is_agency", is_agency).putInt("is_auth_pay", is_auth_pay).putInt("sex", dataBean.getSex());
                editor.putString("ft_account", ft_account).putString("nickname", nickname).putString("headimgurl", headimgurl);
                editor.putString("mobile", mobile).putInt("is_shop", is_shop).putInt("grade_id", dataBean.getGrade_id())
                        .putString("gradename", dataBean.getGradename());
                // commit writes the values synchronously before returning; grade_id and gradename
                // are saved here without being kept in any field of this class.
                editor.commit();
                LOGING_STATUS = 1;
            } else {
                // The avatar is cleared with an empty URI and the logged-out views shown; the
                // static fields keep whatever an earlier successful reply stored.
                heard_tx.setImageURI("");
                login_tv.setVisibility(View.VISIBLE);
                user_xx.setVisibility(View.GONE);
                user_dj.setVisibility(View.GONE);
                log_no.setVisibility(View.VISIBLE);
                log_yes.setVisibility(View.GONE);
            }
            dissLoding();
        }

    }

    @Override
    public void onHttpError(Message msg) {
        // Any failed request dismisses the loading indicator and shows the Message object's
        // toString text as a toast.
        dissLoding();
        BaseToase(msg.toString());
    }

    @Override
    public int getLayoutRes() {
        // Layout resource whose ids initView looks up with findView.
        return R.layout.fragment_user;
    }
}
