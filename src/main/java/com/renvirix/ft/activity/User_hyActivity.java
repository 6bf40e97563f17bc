/*
 * Shows three membership tiers and the equity list of the selected tier. initData starts the
 * UserModel.gradeExhibition request with this activity as HttpCallback and reads the stored
 * grade_id and gradename. onHttpSuccess keeps the returned MemberBean, labels the three header
 * cards and picks a card from grade_id. setData fills the header texts, enables or disables the
 * upgrade button, refills equityList and enlarges the chosen card; a successful order result
 * promotes grade_id to that tier.
 */
package com.renvirix.ft.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.MemberBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.SPUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class User_hyActivity extends Base_newActivity implements HttpCallback {


    private MemberBean memberBean;

    private RelativeLayout back_layout;

    private View headView;

    private RelativeLayout rlGoldMember;  // 黄金会员

    private RelativeLayout rlPlatinumMember;// 白金会员

    private RelativeLayout rlDiamondsMember; // 钻石会员
    private TextView tvGoldMember;  // 黄金会员
    private TextView tvPlatinumMember; // 白金会员
    private TextView tvDiamondsMember; // 钻石会员

    private TextView tvMemberLevel; // 会员等级 :
    private TextView tvMemberPrice; // 会员价格
    private TextView tvUpgrade; //  升级
    private TextView tvMemberVIP; // vip

    private XRecyclerView mXRecyclerView;

    private CommonRecyclerViewAdapter adapter;
    /**
     * The adapter renders this same instance, so setData refills it in place instead of replacing
     * it.
     */
    private List<String> equityList = new ArrayList<>();

    /**
     * aloneid of the tier last passed to setData; it stays 0 until a tier is selected, is sent to
     * the order screen and becomes grade_id after a successful upgrade.
     */
    private int aloneid;
    /**
     * The user's current grade, compared with each tier's aloneid to decide whether upgrading is
     * allowed.
     */
    private int grade_id;
    private String gradename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImgbg();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_hy;
    }

    @Override
    public void initView() {
        back_layout = (RelativeLayout) findView(R.id.back_layout);
        // Every tier card and label lives in headView, which is inflated on its own and added as
        // the list header, so those views are looked up on headView rather than the activity
        // layout.
        headView = getLayoutInflater().inflate(R.layout.headerview_member, null);
        rlGoldMember = (RelativeLayout) headView.findViewById(R.id.rlGoldMember);
        rlPlatinumMember = (RelativeLayout) headView.findViewById(R.id.rlPlatinumMember);
        rlDiamondsMember = (RelativeLayout) headView.findViewById(R.id.rlDiamondsMember);

        tvGoldMember = (TextView) headView.findViewById(R.id.tvGoldMember);
        tvPlatinumMember = (TextView) headView.findViewById(R.id.tvPlatinumMember);
        tvDiamondsMember = (TextView) headView.findViewById(R.id.tvDiamondsMember);

        tvMemberLevel = (TextView) headView.findViewById(R.id.tvMemberLevel);
        tvMemberPrice = (TextView) headView.findViewById(R.id.tvMemberPrice);

        tvUpgrade = (TextView) headView.findViewById(R.id.tvUpgrade);

        tvMemberVIP = (TextView) headView.findViewById(R.id.tvMemberVIP);

        mXRecyclerView = (XRecyclerView) findViewById(R.id.mXRecyclerView);


        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, since the list changes only when setData
        // refills it.
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setPullRefreshEnabled(false);
        adapter = new CommonRecyclerViewAdapter<String>(this, R.layout.item_member_equity, equityList) {
            @Override
            protected void convert(ViewHolder viewHolder, String o, int position) {
                // pos is the adapter position minus one and prefixes each equity text as its
                // number. The emptyView spacer shows only when pos equals equityList.size(), so
                // with three equities it appears only at position 4.
                int pos = position - 1;
                viewHolder.setText(R.id.tvMemberEquity, pos + "、" + o);

                View emptyView = viewHolder.getView(R.id.emptyView);
                if (pos == equityList.size()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }

            }
        };
        mXRecyclerView.setAdapter(adapter);

        mXRecyclerView.addHeaderView(headView);


    }

    @Override
    public void initListener() {
        back_layout.setOnClickListener(this);
        tvUpgrade.setOnClickListener(this);

        rlGoldMember.setOnClickListener(this);
        rlDiamondsMember.setOnClickListener(this);
        rlPlatinumMember.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The response returns through onHttpSuccess, matched by msg.what against
        // UserModel.gradeExhibition.
        UserModel.gradeExhibition(this);
        // Both values come from the "user" preferences. A missing grade_id defaults to 3, which
        // selects the second card once the tiers load.
        grade_id = SPUtils.newInstance(this, "user").getInt("grade_id", 3);
        gradename = SPUtils.newInstance(this, "user").getString("gradename", "");

    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.tvUpgrade:  //  升级
                Intent intent = new Intent(this, KD_order_MemberActivity.class);
                // The selected tier's aloneid goes to the order screen; request code 1 is what
                // onActivityResult checks for.
                intent.putExtra("aloneid", aloneid);
                startActivityForResult(intent, 1);
                break;
            case R.id.rlGoldMember:  // 黄金会员
                // These clicks call setData, which reads memberBean; tapping a card before the
                // grade list has loaded does nothing.
                setData(0, gradename);

                break;
            case R.id.rlPlatinumMember:// 白金会员
                setData(1, gradename);
                break;
            case R.id.rlDiamondsMember: // 钻石会员
                setData(2, gradename);

                break;
        }
    }

    /**
     * A failed request is ignored, so the cards stay unlabeled and memberBean stays null.
     */
    @Override
    public void onHttpError(Message msg) {


    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Only the gradeExhibition response is handled; a code other than 1 just toasts the
        // returned message.
        if (msg.what == UserModel.gradeExhibition) {
            memberBean = (MemberBean) msg.obj;
            if (memberBean.getCode() == 1) {

                // Entries 0 to 2 become the three cards, so the data needs at least three tiers or
                // get throws IndexOutOfBoundsException.
                tvGoldMember.setText(memberBean.getData().get(0).getName());
                tvPlatinumMember.setText(memberBean.getData().get(1).getName());
                tvDiamondsMember.setText(memberBean.getData().get(2).getName());

                // Grades 1 and 2 both select card 0, grade 3 selects card 1 and grade 4 selects
                // card 2. Any other grade selects no card and leaves aloneid at 0.
                if (grade_id == 1) {
                    setData(0, gradename);
                } else if (grade_id == 2) {
                    setData(0, gradename);
                } else if (grade_id == 3) {
                    setData(1, gradename);
                } else if (grade_id == 4) {
                    setData(2, gradename);
                }

            } else {
                toast(memberBean.getMsg());
            }
        }
    }

    /**
     * i is a card index from 0 to 2 into memberBean's data; gradename only fills the disabled
     * button text.
     */
    private void setData(int i, String gradename) {
        if (memberBean == null || memberBean.getCode() != 1) {
            return;
        }

        aloneid = memberBean.getData().get(i).getAloneid();
        // The button is disabled when the user's grade already reaches this tier. With grade_id 3,
        // a tier with aloneid 2 shows the already-member text, while one with aloneid 4 offers the
        // upgrade.
        if (grade_id >= memberBean.getData().get(i).getAloneid()) {
            tvUpgrade.setText("您已经是" + gradename);
            tvUpgrade.setEnabled(false);
        } else {
            tvUpgrade.setText("立即升级会员");
            tvUpgrade.setEnabled(true);
        }
        tvMemberLevel.setText("房田房田合伙人制");
        tvMemberVIP.setText(memberBean.getData().get(i).getName() + "    至尊权益");
        tvMemberPrice.setText("房田一经升级永久有效，尊享至尊权益");
        equityList.clear();
        equityList.addAll(memberBean.getData().get(i).getEquity());
        adapter.notifyDataSetChanged();


        // Each branch sets all three cards: the chosen one to 110 by 100 dp and the other two to
        // 100 by 90 dp, so the card enlarged before shrinks back. The casts require the cards to
        // sit in a LinearLayout.
        if (i == 0) {

            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) rlGoldMember.getLayoutParams();
            p.width = ScreenUtil.dip2px(110);
            p.height = ScreenUtil.dip2px(100);
            rlGoldMember.setLayoutParams(p);


            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) rlPlatinumMember.getLayoutParams();
            p1.width = ScreenUtil.dip2px(100);
            p1.height = ScreenUtil.dip2px(90);

            rlPlatinumMember.setLayoutParams(p1);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) rlDiamondsMember.getLayoutParams();
            p2.width = ScreenUtil.dip2px(100);
            p2.height = ScreenUtil.dip2px(90);
            rlDiamondsMember.setLayoutParams(p2);
        } else if (i == 1) {

            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) rlGoldMember.getLayoutParams();
            p.width = ScreenUtil.dip2px(100);
            p.height = ScreenUtil.dip2px(90);
            rlGoldMember.setLayoutParams(p);


            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) rlPlatinumMember.getLayoutParams();
            p1.width = ScreenUtil.dip2px(110);
            p1.height = ScreenUtil.dip2px(100);

            rlPlatinumMember.setLayoutParams(p1);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) rlDiamondsMember.getLayoutParams();
            p2.width = ScreenUtil.dip2px(100);
            p2.height = ScreenUtil.dip2px(90);
            rlDiamondsMember.setLayoutParams(p2);
        } else if (i == 2) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) rlGoldMember.getLayoutParams();
            p.width = ScreenUtil.dip2px(100);
            p.height = ScreenUtil.dip2px(90);
            rlGoldMember.setLayoutParams(p);


            LinearLayout.LayoutParams p1 = (LinearLayout.LayoutParams) rlPlatinumMember.getLayoutParams();
            p1.width = ScreenUtil.dip2px(100);
            p1.height = ScreenUtil.dip2px(90);

            rlPlatinumMember.setLayoutParams(p1);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) rlDiamondsMember.getLayoutParams();
            p2.width = ScreenUtil.dip2px(110);
            p2.height = ScreenUtil.dip2px(100);
            rlDiamondsMember.setLayoutParams(p2);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled. grade_id takes the purchased
        // aloneid in memory only, and aloneid 2, 3 or 4 reselects card 0, 1 or 2 with a fixed tier
        // name instead of the stored gradename.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            grade_id = aloneid;
            if (aloneid == 2) {
                setData(0, "初级合伙人");
            } else if (aloneid == 3) {
                setData(1, "中级合伙人");
            } else if (aloneid == 4) {
                setData(2, "高级合伙人");
            }
        }

    }
}
