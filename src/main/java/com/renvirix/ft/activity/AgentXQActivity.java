/*
 * Shows one agent's profile page. The agent id arrives in the intent, and a single detail request
 * fills the header, the counts, the follow state and three lists. The buttons switch between
 * second-hand and rental listings, dial the agent, open a chat, toggle following or open the full
 * review list. All three adapters are built over the activity's own lists, so a reply only has to
 * append to those lists and call notifyDataSetChanged. Follow replies and detail replies both
 * arrive in onHttpSuccess, where msg.what tells them apart.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.AgentDetailBean;
import com.renvirix.ft.bean.NewHousePLBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.session.SessionHelper;
import com.renvirix.ft.widget.MyRadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 经纪人详情
 */
public class AgentXQActivity extends Base_newActivity implements HttpCallback {


    private ImageView back;
    private TextView agent_pl_all;
    private RecyclerView agent_pl_ryv;
    private MyRadioButton btn_house_esf;
    private MyRadioButton btn_house_zf;
    private TextView year_num;
    private TextView tvCuserNum;
    private TextView tvShops;
    private SimpleDraweeView agent_heard;
    private TextView tvAgentName;
    private TextView tvAgentID;
    private TextView tvAddress;
    private TextView tvCustomerScore;
    private TextView tvServiceMonth;
    private RecyclerView agent_huose_ryv;
    private RecyclerView agent_second_huose_ryv;
    /**
     * Each adapter wraps one of the lists declared below, so those lists must be changed in place
     * and never reassigned, or notifyDataSetChanged would refresh a stale list.
     */
    private CommonRecyclerViewAdapter rentalAdapter;
    private CommonRecyclerViewAdapter secondHouseAdapter;
    private CommonRecyclerViewAdapter customerEvaluateAdapter;
    /**
     * This is set only by a successful detail reply and is read by the dial button.
     */
    private String contact_phone;
    /**
     * This holds the agent id from the intent extra "id". It is sent with the detail and follow
     * requests and is forwarded to AgentPLActivity for the full review list.
     */
    private String user_id;
    //租赁
    private List<AgentDetailBean.DataBean.RentalListBean> rentalList = new ArrayList<>();
    //二手房
    private List<AgentDetailBean.DataBean.SecondHouseListBean> secondHouseList = new ArrayList<>();
    //客户评价
    private List<AgentDetailBean.DataBean.AgentEvaluateBean> agentEvaluateList = new ArrayList<>();
    //是否关注
    private int isFollew;
    //关注
    private CheckBox tvFollew;
    private LinearLayout llFollew;
    /**
     * This is the chat account taken from the detail reply's ft_account, and it is handed to
     * SessionHelper when the online-contact button is tapped.
     */
    private String account;
    private ArrayList<NewHousePLBean> newHousePLBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();

    }

    @Override
    public void initView() {
        tvFollew = (CheckBox) findViewById(R.id.tvFollew);
        llFollew = (LinearLayout) findViewById(R.id.llFollew);
        // The follow tap is taken on the surrounding layout. The tvFollew checkbox is only ever
        // set from onHttpSuccess, so it shows the confirmed server state.
        llFollew.setOnClickListener(this);
        agent_pl_ryv = (RecyclerView) findViewById(R.id.agent_pl_ryv);
        back = (ImageView) findViewById(R.id.back);
        btn_house_esf = (MyRadioButton) findView(R.id.house_btn_esf);
        btn_house_zf = (MyRadioButton) findView(R.id.house_btn_zf);
        // Second-hand starts selected, which matches the list visibility set at the end of this
        // method.
        btn_house_esf.setChecked(true);
        agent_pl_ryv.setLayoutManager(new LinearLayoutManager(this));

        year_num = (TextView) findView(R.id.year_num);
        tvCuserNum = (TextView) findView(R.id.tvCuserNum);
        tvShops = (TextView) findView(R.id.tvShops);

        agent_heard = (SimpleDraweeView) findViewById(R.id.agent_heard);
        tvAgentName = (TextView) findViewById(R.id.tvAgentName);
        tvAgentID = (TextView) findViewById(R.id.tvAgentID);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        tvCustomerScore = (TextView) findViewById(R.id.tvCustomerScore);
        tvServiceMonth = (TextView) findViewById(R.id.tvServiceMonth);

        agent_huose_ryv = (RecyclerView) findViewById(R.id.agent_huose_ryv);
        agent_huose_ryv.setLayoutManager(new LinearLayoutManager(this));

        agent_second_huose_ryv = (RecyclerView) findViewById(R.id.agent_second_huose_ryv);
        agent_second_huose_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Both house adapters share the agent_house_item layout, but each fills its fields
        // differently.
        rentalAdapter = new CommonRecyclerViewAdapter<AgentDetailBean.DataBean.RentalListBean>(this, R.layout.agent_house_item, rentalList) {
            @Override
            protected void convert(ViewHolder holder, AgentDetailBean.DataBean.RentalListBean agentRentalHouseBean, int position) {
                SimpleDraweeView house_phpto = holder.getView(R.id.house_phpto);
                Glide.with(AgentXQActivity.this)
                        .load(agentRentalHouseBean.getImgs())
                        .centerCrop()
                        .into(house_phpto);

                holder.setText(R.id.tvTitle, agentRentalHouseBean.getTitle());
                // Area and business names are joined with no separator.
                holder.setText(R.id.tvArea_name, agentRentalHouseBean.getArea_name() + agentRentalHouseBean.getBusiness_name());
                // For example, room 3, ting 2 and wei 1 give "3房|2厅|1卫".
                holder.setText(R.id.tvFang, agentRentalHouseBean.getRoom() + "房|" + agentRentalHouseBean.getTing() + "厅|" + agentRentalHouseBean.getWei() + "卫");
                holder.setText(R.id.tvPrice, agentRentalHouseBean.getPrice());
                holder.setText(R.id.tvMianJi, agentRentalHouseBean.getMianji() + "/m²");
            }
        };
        secondHouseAdapter = new CommonRecyclerViewAdapter<AgentDetailBean.DataBean.SecondHouseListBean>(this, R.layout.agent_house_item, secondHouseList) {
            @Override
            protected void convert(ViewHolder holder, AgentDetailBean.DataBean.SecondHouseListBean secondHouseBean, int position) {
                SimpleDraweeView house_phpto = holder.getView(R.id.house_phpto);
                Glide.with(AgentXQActivity.this)
                        .load(secondHouseBean.getImgs())
                        .centerCrop()
                        .into(house_phpto);
                holder.setText(R.id.tvTitle, secondHouseBean.getTitle());
                holder.setText(R.id.tvArea_name, secondHouseBean.getEstate_name());
                // Orientation, floor over total floors, and area all go into the one field; floor
                // 5 of 18 with area 90 gives "…|5/18|90/m²". tvMianJi is left unset for these
                // rows.
                holder.setText(R.id.tvFang, secondHouseBean.getChaoxiang() + "|" + secondHouseBean.getFloor() + "/" + secondHouseBean.getTotal_floor() + "|" + secondHouseBean.getMianji() + "/m²");
                holder.setText(R.id.tvPrice, secondHouseBean.getTotal_price());
            }
        };
        customerEvaluateAdapter = new CommonRecyclerViewAdapter<AgentDetailBean.DataBean.AgentEvaluateBean>(this, R.layout.agent_pl_item, agentEvaluateList) {
            @Override
            protected void convert(ViewHolder holder, AgentDetailBean.DataBean.AgentEvaluateBean newHousePLBean, int position) {
                SimpleDraweeView pl_herad = holder.getView(R.id.pl_herad);
                Glide.with(AgentXQActivity.this)
                        .load(newHousePLBean.getHeadimgurl())
                        .centerCrop()
                        .into(pl_herad);
                holder.setText(R.id.tvTitle, "" + newHousePLBean.getMobile() + "  买房人");
                holder.setText(R.id.tvContent, newHousePLBean.getContent());
                holder.setText(R.id.tvTime, newHousePLBean.getCreate_time());
                RatingBar rbEvaluate = holder.getView(R.id.rbEvaluate);

                // The review score drives the star count shown in each row.
                rbEvaluate.setRating(newHousePLBean.getScore());
            }
        };
        agent_huose_ryv.setAdapter(rentalAdapter);
        agent_second_huose_ryv.setAdapter(secondHouseAdapter);
        agent_pl_ryv.setAdapter(customerEvaluateAdapter);

        agent_pl_all = (TextView) findViewById(R.id.agent_pl_all);

        // The page opens on second-hand listings. The two radio buttons in onClick only ever swap
        // these two visibilities.
        agent_second_huose_ryv.setVisibility(View.VISIBLE);
        agent_huose_ryv.setVisibility(View.GONE);
    }

    /**
     * Every click is routed to onClick, and then the detail request starts. Its reply comes back
     * in onHttpSuccess under RoomModel.agentDetail. The request uses user_id, so initData must
     * already have read the intent.
     */
    @Override
    public void initListener() {

        findViewById(R.id.call_phone).setOnClickListener(this);
        findViewById(R.id.tvLinkOnLine).setOnClickListener(this);
        agent_pl_all.setOnClickListener(this);
        back.setOnClickListener(this);
        btn_house_esf.setOnClickListener(this);
        btn_house_zf.setOnClickListener(this);
        // 经纪人明细
        RoomModel.agentDetail(user_id, this);
    }

    @Override
    public void initData() {

        // getStringExtra returns null when the extra is absent, and that value is then passed to
        // both requests.
        user_id = getIntent().getStringExtra("id");
    }

    @Override
    public void onClick(View v, int pos) {
        switch (v.getId()) {
            case R.id.agent_pl_all://经纪人全部评论
                startActivity(new Intent(AgentXQActivity.this, AgentPLActivity.class).putExtra("id", user_id));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.house_btn_esf:
                agent_second_huose_ryv.setVisibility(View.VISIBLE);
                agent_huose_ryv.setVisibility(View.GONE);
                break;
            case R.id.house_btn_zf:
                agent_second_huose_ryv.setVisibility(View.GONE);
                agent_huose_ryv.setVisibility(View.VISIBLE);

                break;
            case R.id.call_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contact_phone));
                startActivity(intent);
                break;
            case R.id.llFollew://详情关注
                // The agent id is sent with the literal type "2". The checkbox changes only after
                // a reply with code 1 arrives.
                RoomModel.Room_GZ("" + user_id, "2", this);
                break;
            case R.id.tvLinkOnLine:
                SessionHelper.startP2PSession(this, account);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // This handles the follow toggle reply.
        if (msg.what == RoomModel.mRoom_gz) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                // The local state is flipped instead of being read from the reply: 1 becomes 0 and
                // any other value becomes 1. The checkbox then mirrors the new value.
                if (isFollew == 1) {
                    isFollew = 0;
                } else {
                    isFollew = 1;
                }
                if (isFollew == 1) {
                    tvFollew.setChecked(true);
                } else {
                    tvFollew.setChecked(false);
                }

            }
            // The server message is shown whether or not the toggle succeeded.
            toast(addCateBean.getMsg());
        }

        if (msg.what == RoomModel.agentDetail) {
            AgentDetailBean agentDetailBean = (AgentDetailBean) msg.obj;
            if (agentDetailBean.getCode() == 1) {
                AgentDetailBean.DataBean agentDetailBeanData = agentDetailBean.getData();
                contact_phone = agentDetailBeanData.getMobile();
                account = agentDetailBeanData.getFt_account();
                Glide.with(this)
                        .load(agentDetailBeanData.getHeadimgurl())
                        .centerCrop()
                        .into(agent_heard);
                tvAgentName.setText(agentDetailBeanData.getUsername());
                // This is a fixed label; the reply's data is not used for this field.
                tvAgentID.setText("个人房源");
                //评论人数
                tvCuserNum.setText("客户评价(" + agentDetailBeanData.getAgent_evaluate_count() + ")");
                //经纪人房源数量
                tvShops.setText("本店房源(" + (agentDetailBeanData.getSecond_house_count() + agentDetailBeanData.getRental_list_count()) + "套)");
                // An empty or null agency name shows the placeholder text instead.
                tvAddress.setText(TextUtils.isEmpty(agentDetailBeanData.getAgency_name()) ? "暂无数据" : agentDetailBeanData.getAgency_name());
                //服务月数
                tvServiceMonth.setText("" + agentDetailBeanData.getServer_month());
                //客户评分
                tvCustomerScore.setText(agentDetailBeanData.getFraction());

                //经纪人工龄
                year_num.setText("服务年限：" + agentDetailBeanData.getServer_years());
                //租赁
                rentalList.addAll(agentDetailBeanData.getRental_list());
                // Both house lists are appended to, not replaced. Their adapters are refreshed
                // together after the follow state is set below.
                secondHouseList.addAll(agentDetailBeanData.getSecond_house_list());
                //客户评价
                if (agentDetailBeanData.getAgent_evaluate() != null && agentDetailBeanData.getAgent_evaluate().size() != 0) {
                    // With 5 reviews, the "all reviews" link appears and two are shown. With 2
                    // reviews, both are shown and the link is hidden. With none, or a null list,
                    // only the link is hidden.
                    if (agentDetailBeanData.getAgent_evaluate().size() >= 3) {
                        agent_pl_all.setVisibility(View.VISIBLE);
                        // subList's end index is exclusive, so this adds the first two reviews.
                        agentEvaluateList.addAll(agentDetailBeanData.getAgent_evaluate().subList(0, 2));
                    } else {
                        agentEvaluateList.addAll(agentDetailBeanData.getAgent_evaluate());
                        agent_pl_all.setVisibility(View.GONE);
                    }
                    customerEvaluateAdapter.notifyDataSetChanged();
                } else {
                    agent_pl_all.setVisibility(View.GONE);
                }

                // The server's follow state is stored so that the next follow reply can flip it.
                isFollew = agentDetailBeanData.getIs_follow();
                if (agentDetailBeanData.getIs_follow() == 1) {
                    tvFollew.setChecked(true);
                } else {
                    tvFollew.setChecked(false);
                }

                rentalAdapter.notifyDataSetChanged();
                secondHouseAdapter.notifyDataSetChanged();
            } else {
                // A detail reply with any code other than 1 shows the server message, and the page
                // is left unfilled.
                toast(agentDetailBean.getMsg());
            }


        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_agent_xq;
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
