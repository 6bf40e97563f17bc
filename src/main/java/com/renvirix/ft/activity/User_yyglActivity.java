/*
 * Lists the user's appointments in a paged, pull-to-refresh list, with two tabs that choose the
 * type sent to RoomModel.appointmentManage. page and type are shared state: refresh resets page to
 * 1, load-more raises it before sending, and tab clicks set both. Every reply is read against the
 * current page to decide whether to replace or append and which XRecyclerView indicator to end.
 * Each row binds house, applicant and remark fields plus its own horizontal tag list, and a link
 * button opens the dialer with the applicant's phone.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_LD_Adapter;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.AppointmentManageBean;
import com.renvirix.ft.model.RoomModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class User_yyglActivity extends Base_newActivity implements HttpCallback {
    private CommonRecyclerViewAdapter adapter;
    private XRecyclerView yy_ryv;
    private TextView tvEmpty,
            tab_tv1,
            tab_tv2;
private  TextView  tvTitle;
    private TextView tab_bg1;
    private TextView tab_bg2;
    /**
     * Backing list handed to the adapter; replies clear it on page 1 and append to it on later
     * pages, always changing this same instance.
     */
    private ArrayList<AppointmentManageBean.DataBeanX.DataBean> appointmentList = new ArrayList<>();

    /**
     * 1-based page of the most recent request; a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Tab selector sent with each request: 1 for tab_tv1 and 2 for tab_tv2. It starts at 1, so the
     * first load matches the first tab.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {

        tab_tv1 = findView(R.id.tab_tv1);
        tab_tv2 = findView(R.id.tab_tv2);
        ImageView back = findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User_yyglActivity.this.finish();
            }
        });
        tab_bg1 = findView(R.id.tab_bg1);
        tab_bg2 = findView(R.id.tab_bg2);
        tvTitle =findView(R.id.tvTitle);
        tvTitle.setText("预约管理");
        tvEmpty = findView(R.id.tvEmpty);
        yy_ryv = findView(R.id.dl_ryv);
//创建默认的线性LayoutManager
        yy_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Load-more starts enabled, and a reply whose current_page has reached last_page turns it
        // off.
        yy_ryv.setLoadingMoreEnabled(true);
        yy_ryv.setPullRefreshEnabled(true);
        yy_ryv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                RoomModel.appointmentManage(type, page, User_yyglActivity.this);
            }

            @Override
            public void onLoadMore() {
                // The page goes up before the request; if the request fails, the reply handling
                // steps it back so the next attempt asks for the same page again.
                page++;
                RoomModel.appointmentManage(type, page, User_yyglActivity.this);
            }
        });
        adapter = new CommonRecyclerViewAdapter<AppointmentManageBean.DataBeanX.DataBean>(User_yyglActivity.this, R.layout.user_yy_item, appointmentList) {
            @Override
            protected void convert(ViewHolder holder, AppointmentManageBean.DataBeanX.DataBean appointmentBean, int position) {
                holder.setText(R.id.tvTime, "预约时间: " + appointmentBean.getAppointment_time());
                ImageView ivCover = holder.getView(R.id.ivCover);
                RecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
                // A new layout manager and tag adapter are built on every bind, so a recycled row
                // always shows the current item's tags and not those of the item it last held.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                Room_LD_Adapter mAdapter = new Room_LD_Adapter(R.layout.room_liangdian_item, appointmentBean.getHouse_info().getTese());
                mRecyclerView.setAdapter(mAdapter);
                Glide.with(User_yyglActivity.this).load(appointmentBean.getHouse_info().getImgs()).centerCrop().into(ivCover);
                holder.setText(R.id.tvName, appointmentBean.getHouse_info().getTitle());
                holder.setText(R.id.tvArea, appointmentBean.getHouse_info().getEstate_name());
                // Joins orientation, floor over total floors, and area; for example chaoxiang "S",
                // floor 5, total_floor 18 and mianji 89 give "S|5/18|89㎡".
                holder.setText(R.id.tvRoom, appointmentBean.getHouse_info().getChaoxiang() + "|" + appointmentBean.getHouse_info().getFloor() + "/" + appointmentBean.getHouse_info().getTotal_floor() + "|" + appointmentBean.getHouse_info().getMianji() + "㎡");
                holder.setText(R.id.tvPrice, appointmentBean.getHouse_info().getTotal_price() + "万");
                holder.setText(R.id.tvUserName, appointmentBean.getName());
                holder.setText(R.id.tvLinkStatus, "联系状态 ：" + appointmentBean.getLiaison_num());
                holder.setText(R.id.tvRemark, "备注信息 ：" + appointmentBean.getRemark());
                ImageView ivHead = holder.getView(R.id.ivHead);
                Glide.with(User_yyglActivity.this).load(appointmentBean.getHeadimgurl()).centerCrop().into(ivHead);
                // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
                // permission and does not place the call itself.
                holder.getView(R.id.tvLink).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + appointmentBean.getPhone()));
                        User_yyglActivity.this.startActivity(intent);
                    }
                });
            }
        };
        yy_ryv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
        // The first load asks for page 1 of tab type 1, the defaults of the two fields.
        RoomModel.appointmentManage(type, page, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_yygl;
    }

    @Override
    public void onClick(View mView, int id) {
        switch (mView.getId()) {
            case R.id.tab_tv1:
                setTvcoro(tab_tv1, tab_tv2);
                setTvBgshow(tab_bg1, tab_bg2);
                // Switching tabs starts again at page 1, so the reply replaces the list instead of
                // appending to the other tab's items.
                page = 1;
                type = 1;
                RoomModel.appointmentManage(type, page, this);
                break;
            case R.id.tab_tv2:
                setTvcoro(tab_tv2, tab_tv1);
                setTvBgshow(tab_bg2, tab_bg1);
                page = 1;
                type = 2;
                RoomModel.appointmentManage(type, page, this);
                break;
        }
    }

    /**
     * 设置文字titlt文本颜色
     */
    private void setTvcoro(TextView tv1, TextView tv2) {
        // The selected tab's text gets the first color and the other tab's text the second.
        int yes = Color.parseColor("#FA6400");
        int no = Color.parseColor("#191919");
        setTextColor(tv1, yes);
        setTextColor(tv2, no);
    }

    /**
     * 设置显示区域
     */
    private void setTvBgshow(TextView tvbg1, TextView tvbg2) {
        // Shows the selected tab's indicator and hides the other one, so exactly one of the pair
        // is visible after each call.
        tvbg1.setVisibility(View.VISIBLE);
        tvbg2.setVisibility(View.GONE);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.appointmentManage) {
            AppointmentManageBean bean = (AppointmentManageBean) msg.obj;
            if (bean.getCode() == 1) {
                if (bean.getData() != null) {
                    // Example: current_page 3 with last_page 3 turns load-more off; current_page 2
                    // with last_page 3 keeps it on.
                    if (bean.getData().getCurrent_page() >= bean.getData().getLast_page()) {
                        yy_ryv.setLoadingMoreEnabled(false);
                    } else {
                        yy_ryv.setLoadingMoreEnabled(true);
                    }
                    // Only page 1 clears the list and chooses between the list and the empty view;
                    // an empty later page leaves the items already shown in place.
                    if (page == 1) {
                        appointmentList.clear();
                        if (bean.getData().getData() == null || bean.getData().getData().size() == 0) {
                            yy_ryv.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            yy_ryv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Items are appended on any page when present; on page 1 this follows the
                    // clear above, so the result is a fresh list.
                    if (bean.getData().getData()!=null&&bean.getData().getData().size()!=0){
                        appointmentList.addAll(bean.getData().getData());
                    }
                } else {
                    // A null data block hides the list and shows the empty view, whatever the
                    // page.
                    yy_ryv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                // The adapter is notified whether or not a data block came back, so the visible
                // rows always follow appointmentList.
                adapter.notifyDataSetChanged();
                // Ends whichever XRecyclerView indicator matches the request: the refresh one for
                // page 1, the load-more one otherwise. When the code is not 1 the indicator is
                // ended too and an advanced page is stepped back.
                if (page == 1) {
                    yy_ryv.refreshComplete();
                } else {
                    yy_ryv.loadMoreComplete();
                }
            } else {
                if (page == 1) {
                    yy_ryv.refreshComplete();
                } else {
                    // For example, a rejected request for page 3 leaves page at 2, the last page
                    // that arrived.
                    page--;
                    yy_ryv.loadMoreComplete();
                }
                toast(bean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // A network failure is handled like a rejected reply: the same indicator is ended and a
        // load-more page is rolled back, but a fixed toast replaces the server message.
        if (page == 1) {
            yy_ryv.refreshComplete();
        } else {
            page--;
            yy_ryv.loadMoreComplete();
        }
        toast("网络异常");
    }
}
