/*
 * Shows the signed-in user's referral team: a header filled from static fields of UserFragment,
 * three member counts, and one list that switches between first-level (pushone) and second-level
 * (pushtwo) members. Each onResume sends two requests through UserModel, one for the team and one
 * for the invite QR code. Both replies come back to onHttpSuccess and are told apart by msg.what.
 * The team reply swaps fresh lists into both adapters and the matching fields. The QR reply stores
 * the image and link that the invite sheet's share and copy buttons send later. Tab clicks only
 * change which adapter the single RecyclerView holds and whether the empty placeholder shows.
 */
package com.renvirix.ft.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.PushOneAdapter;
import com.renvirix.ft.adapter.PushTwoAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.UserEwmBean;
import com.renvirix.ft.bean.UserTeamBean;
import com.renvirix.ft.fragment.UserFragment;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

//团队
public class User_teamActivity extends Base_newActivity implements HttpCallback {
    private TextView        team_yq;
    private RecyclerView    team_ryv;
    private SimpleDraweeView user_tx;
    private TextView         ft_zh;
    private TextView         nike_name;
    private ImageView        sex_img;
    private ImageView        back;
    private TextView         zong_tv;
    private TextView         zt_rs;
    private TextView         ej_rs;
    private View             bottom_team_yq;
    private LinearLayout     wx_fx;
    private LinearLayout     pyq_fx;
    private LinearLayout     qq_fx;
    private LinearLayout     fz_fx;
    private TextView         bottom_cx;
    private SimpleDraweeView ewm;
    /**
     * Hold the same list objects last handed to the adapters by setNewData, so the item click
     * listeners can look up a member by the clicked position; both stay null until the first
     * successful team reply.
     */
    private List<UserTeamBean.DataBean.PushoneBean> pushone;
    private List<UserTeamBean.DataBean.PushtwoBean> pushtwo;
    private PushTwoAdapter                          pushTwoAdapter;
    private PushOneAdapter                          pushOneAdapter;

    private TextView zu_room;
    private TextView shou_room;
    private TextView tab1;
    private TextView tab2;
    private LinearLayout null_layout;
    /**
     * QR image address and invite link from the QR reply; they are set only when that reply has
     * code 1, hold null before then, and are read by the share and copy cases in onClick.
     */
    private String        qrcode;
    private String        qrcodeurl;
    private ArrayList<String> strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_team;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        shou_room = (TextView) findView(R.id.shou_room);
        zu_room = (TextView) findView(R.id.zu_room);
        // Starts the first tab in the same selected style that setTextstyle applies (bold, size
        // 23), matching tab1 being visible and pushOneAdapter being the first adapter set.
        shou_room.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shou_room.setTextSize(23);
        tab1 = (TextView) findView(R.id.tab1);
        tab2 = (TextView) findView(R.id.tab2);
        tab1.setVisibility(View.VISIBLE);

        team_ryv = (RecyclerView) findView(R.id.team_ryv);
        team_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are built now, while pushone and pushtwo are still null; their real data
        // arrives later through setNewData in onHttpSuccess.
        pushOneAdapter = new PushOneAdapter(R.layout.user_team_item, pushone);
        pushTwoAdapter = new PushTwoAdapter(R.layout.user_team_item, pushtwo);
        team_ryv.setAdapter(pushOneAdapter);

        team_yq = (TextView) findView(R.id.team_yq);

        pushOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the field rather than the adapter, which works because onHttpSuccess
                // assigns pushone the same list it passes to pushOneAdapter.
                UserProfileActivity.start(User_teamActivity.this, pushone.get(position).getFt_account());
            }
        });

        pushTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserProfileActivity.start(User_teamActivity.this, pushtwo.get(position).getFt_account());
            }
        });

        // The invite sheet is inflated once with no parent and shown later by showBotoomWindow;
        // its buttons are looked up on this view rather than through findView, which the other
        // widgets use.
        bottom_team_yq = View.inflate(this, R.layout.bottom_team_yq, null);
        user_tx = (SimpleDraweeView) findView(R.id.user_tx);
        // Header values are copied from UserFragment's static fields once, when the view is built,
        // and are not refreshed in onResume.
        user_tx.setImageURI(UserFragment.headimgurl);
        nike_name = (TextView) findView(R.id.nike_name);
        nike_name.setText(UserFragment.nickname);
        sex_img = (ImageView) findView(R.id.sex_img);
        ewm = (SimpleDraweeView) bottom_team_yq.findViewById(R.id.ewm);
        wx_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.wx_fx);
        qq_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.qq_fx);
        pyq_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.pyq_fx);
        fz_fx = (LinearLayout) bottom_team_yq.findViewById(R.id.fz_fx);
        bottom_cx = (TextView) bottom_team_yq.findViewById(R.id.bottom_cx);
        // Checks only the last character: a value ending in 0 shows a toast and leaves the icon
        // unset, one ending in 1 shows sex_nan, and any other value shows sex_nv.
        if (UserFragment.sex.endsWith("0")) {
            toast("暂无性别信息");
        } else if (UserFragment.sex.endsWith("1")) {
            sex_img.setBackgroundResource(R.mipmap.sex_nan);
        } else {
            sex_img.setBackgroundResource(R.mipmap.sex_nv);
        }
        ft_zh = (TextView) findView(R.id.ft_zh);
        ft_zh.setText("房田号：" + UserFragment.ft_account);
        back = (ImageView) findView(R.id.back);
        zong_tv = (TextView) findView(R.id.zong_tv);
        zt_rs = (TextView) findView(R.id.zt_rs);
        ej_rs = (TextView) findView(R.id.ej_rs);
        null_layout = (LinearLayout) findView(R.id.null_layout);
    }

    @Override
    public void initListener() {
        // Every click is routed to onClick(View, int) and told apart by view id; the four share
        // buttons and the cancel button belong to the invite sheet, not to the activity layout.
        shou_room.setOnClickListener(this);
        zu_room.setOnClickListener(this);
        //立即邀请
        team_yq.setOnClickListener(this);
        wx_fx.setOnClickListener(this);
        back.setOnClickListener(this);
        fz_fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);
        bottom_cx.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are sent every time the screen comes to the front, so counts, lists and
        // the QR code are fetched again after returning from a member's profile.
        UserModel.User_Team(this);
        UserModel.User_ewm(this);
    }

    @Override
    public void onClick(View v, int type) {
        switch (v.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //我的一级团队
            case R.id.shou_room:
                // Switching tabs sets the adapter and then rechecks that adapter's own data size,
                // since the two levels can differ; with zero items the placeholder replaces the
                // list.
                setTextstyle(shou_room, zu_room);
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
                team_ryv.setAdapter(pushOneAdapter);
                if (pushOneAdapter.getData().size()<1){
                    null_layout.setVisibility(View.VISIBLE);
                    team_ryv.setVisibility(View.GONE);
                }else{
                    team_ryv.setVisibility(View.VISIBLE);
                    null_layout.setVisibility(View.GONE);
                }
                break;
            //我的二级团队
            case R.id.zu_room:
                setTextstyle(zu_room, shou_room);
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
                team_ryv.setAdapter(pushTwoAdapter);
                if (pushTwoAdapter.getData().size()<1){
                    null_layout.setVisibility(View.VISIBLE);
                    team_ryv.setVisibility(View.GONE);
                }else{
                    team_ryv.setVisibility(View.VISIBLE);
                    null_layout.setVisibility(View.GONE);
                }
                break;
            //邀请
            case R.id.team_yq:
                showBotoomWindow(bottom_team_yq);
                break;

            //微信分享
            case R.id.wx_fx:
                // Each share passes the invite link, a fixed title and description, the QR image
                // address and the launcher icon; the three share cases differ only in the
                // SHARE_MEDIA target, and each closes the sheet afterwards.
                ShareUtils.shareWeb(this, qrcodeurl + "", "房田欢迎您的加入", "加入房田APP，海量房源家居商城，轻松代理，分享经济收益享不停", qrcode + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                dismissBottom();
                break;
            //朋友圈分享
            case R.id.pyq_fx:
                ShareUtils.shareWeb(this, qrcodeurl, "房田欢迎您的加入", "加入房田APP，海量房源家居商城，轻松代理，分享经济收益享不停", qrcode, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissBottom();
            break;
            //QQ分享
            case R.id.qq_fx:
                ShareUtils.shareWeb(this, qrcodeurl, "房田欢迎您的加入", "加入房田APP，海量房源家居商城，轻松代理，分享经济收益享不停", qrcode, R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                dismissBottom();
                break;
            //复制分享
            case R.id.fz_fx:
                // Only the invite link is copied to the clipboard, not the QR image.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(qrcodeurl);
                toast("复制成功");
                dismissBottom();
                break;
            case R.id.bottom_cx:
                dismissBottom();
                break;
        }
    }

    /**
     * 切换选中样式
     *
     * @param textView1 选中
     * @param textView2 未选中
     */
    private void setTextstyle(TextView textView1, TextView textView2) {
        // The first argument becomes the selected tab (bold, size 23) and the second the
        // unselected one (normal, size 13); callers pass the clicked tab first.
        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView1.setTextSize(23);
        textView2.setTextSize(13);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Two separate checks rather than else-if; each reply matches at most one constant, and a
        // code other than 1 shows the server's message instead of updating anything.
        if (msg.what == UserModel.mUser_ewm) {
            UserEwmBean userEwmBean = (UserEwmBean) msg.obj;
            if (userEwmBean.getCode() == 1) {
                UserEwmBean.DataBean data = userEwmBean.getData();
                qrcode = data.getQrcode();
                ewm.setImageURI(qrcode);
                qrcodeurl = data.getQrcodeurl();
            } else {
                toast(userEwmBean.getMsg());
            }
        }
        if (msg.what == UserModel.mUser_team) {
            UserTeamBean userTeamBean = (UserTeamBean) msg.obj;
            if (userTeamBean.getCode() == 1) {
                UserTeamBean.DataBean data = userTeamBean.getData();
                //总团队
                zong_tv.setText(data.getCount() + "");
                //直推团队
                zt_rs.setText(data.getPushone_count() + "");
                //二推团队
                ej_rs.setText(data.getPushtwo_count() + "");
                // Fields and adapters get the same list objects, which keeps the click listeners'
                // position lookups in step with what is displayed.
                pushone = data.getPushone();
                pushOneAdapter.setNewData(pushone);
                pushtwo = data.getPushtwo();
                pushTwoAdapter.setNewData(pushtwo);
                // Visibility here depends only on the reply, not on the selected tab: the list is
                // shown when either level has at least one member. For example, zero first-level
                // and two second-level members leave the list visible.
                if (data.getPushone().size() >= 1) {
                    team_ryv.setVisibility(View.VISIBLE);
                    null_layout.setVisibility(View.GONE);
                } else {
                    null_layout.setVisibility(View.VISIBLE);
                    team_ryv.setVisibility(View.GONE);
                    if (data.getPushtwo().size() < 1) {
                        null_layout.setVisibility(View.VISIBLE);
                        team_ryv.setVisibility(View.GONE);
                    } else {
                        team_ryv.setVisibility(View.VISIBLE);
                        null_layout.setVisibility(View.GONE);
                    }
                }
            } else {
                toast(userTeamBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
