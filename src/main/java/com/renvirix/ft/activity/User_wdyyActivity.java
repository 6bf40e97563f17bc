/*
 * Lists the user's appointments in a paged XRecyclerView with two tabs, where the type field (1 or
 * 2) picks which set RoomModel.myAppointment returns and also how each row's action button
 * behaves. The page and type fields are shared by every request path: the first load in
 * initListener, tab clicks, pull to refresh and load more all set them and then call
 * myAppointment. The reply in onHttpSuccess uses page to decide between replacing and appending to
 * appointmentList. The adapter binds from that list, so every change is followed by
 * notifyDataSetChanged, and after each reply the spinner that page points to, refresh or load
 * more, is stopped.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.renvirix.ft.bean.room.MyAppointmentBean;
import com.renvirix.ft.model.RoomModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

/**
 * 用户--我的预约
 */
public class User_wdyyActivity extends Base_newActivity implements HttpCallback {
    private TextView                tab_tv1, tab_tv2, tab_bg1, tab_bg2;
    private XRecyclerView           yy_ryv;
    private CommonRecyclerViewAdapter adapter;
    /**
     * Handed to the adapter at construction, then only cleared and added to, never reassigned.
     */
    private ArrayList<MyAppointmentBean.DataBeanX.DataBean> appointmentList = new ArrayList<>();

    private TextView tvEmpty;

    /**
     * Page last requested, starting at 1; page 1 means the reply replaces the list, and any higher
     * page means it appends. type is 1 or 2, set by the tabs and sent with every request.
     */
    private int page = 1;
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_yygl;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tab_tv1 = (TextView) findView(R.id.tab_tv1);
        tab_tv2 = (TextView) findView(R.id.tab_tv2);
        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tab_bg1 = (TextView) findView(R.id.tab_bg1);
        tab_bg2 = (TextView) findView(R.id.tab_bg2);
        tvEmpty = (TextView) findView(R.id.tvEmpty);
        yy_ryv = (XRecyclerView) findView(R.id.dl_ryv);
        yy_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Load more starts enabled and is turned off by onHttpSuccess once current_page reaches
        // last_page.
        yy_ryv.setLoadingMoreEnabled(true);
        yy_ryv.setPullRefreshEnabled(true);

        yy_ryv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the current tab's type; the reply then clears
                // the list before adding.
                page = 1;
                RoomModel.myAppointment(type, page, User_wdyyActivity.this);
            }

            @Override
            public void onLoadMore() {
                // page is increased before the request is made and is rolled back if the
                // request fails.
                page++;
                RoomModel.myAppointment(type, page, User_wdyyActivity.this);
            }
        });

        adapter = new CommonRecyclerViewAdapter<MyAppointmentBean.DataBeanX.DataBean>(this, R.layout.user_yy_end_item, appointmentList) {
            @Override
            protected void convert(ViewHolder holder, final MyAppointmentBean.DataBeanX.DataBean appointmentBean, int position) {
                holder.setText(R.id.tvTime, "预约时间: " + appointmentBean.getAppointment_time());
                ImageView ivCover = (ImageView) holder.getView(R.id.ivCover);
                RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
                // Each bind builds a new horizontal layout manager and tag adapter for the nested
                // list from house_info's tese, so a recycled row never keeps another appointment's
                // tags.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                Room_LD_Adapter room_ld_adapter = new Room_LD_Adapter(R.layout.room_liangdian_item, appointmentBean.getHouse_info().getTese());
                mRecyclerView.setAdapter(room_ld_adapter);
                Glide.with(User_wdyyActivity.this)
                        .load(appointmentBean.getHouse_info().getImgs())
                        .centerCrop().into(ivCover);
                holder.setText(R.id.tvName,appointmentBean.getHouse_info().getTitle());
                // Shows business_name, falling back to estate_name when business_name is null or
                // empty.
                holder.setText(R.id.tvArea,TextUtils.isEmpty(appointmentBean.getHouse_info().getBusiness_name())?appointmentBean.getHouse_info().getEstate_name():appointmentBean.getHouse_info().getBusiness_name());
                holder.setText(R.id.tvRoom,"建筑面积：" + appointmentBean.getHouse_info().getMianji() + "㎡");
                // Same fallback for price: total_price is used when price is empty, and the unit 万
                // is appended to whichever is shown.
                holder.setText(R.id.tvPrice,(TextUtils.isEmpty(appointmentBean.getHouse_info().getPrice())?appointmentBean.getHouse_info().getTotal_price():appointmentBean.getHouse_info().getPrice()) + "万");
                TextView tvMyAppoinInfo = (TextView) holder.getView(R.id.tvMyAppoinInfo);
                TextView tvLink = (TextView) holder.getView(R.id.tvLink);
                // Reads the activity's type at bind time, so rows bound after a tab switch take
                // the new tab's button even before the new reply arrives.
                if (type == 1) {
                    tvMyAppoinInfo.setVisibility(View.VISIBLE);
                    tvLink.setText("联系发布人");
                    tvLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        // ACTION_DIAL opens the dialer with the contact number filled in; the user
                        // still has to place the call.
                        Intent intent =new Intent(Intent.ACTION_DIAL);
                        Uri data=Uri.parse("tel:"+appointmentBean.getHouse_info().getContact_phone());
                        intent.setData(data);
                        startActivity(intent);
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the detail link's space, so the row layout
                    // does not shift between tabs.
                    tvMyAppoinInfo.setVisibility(View.INVISIBLE);
                    tvLink.setText("服务点评");
                    tvLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(User_wdyyActivity.this, ServiceCommentsActivity.class);
                            intent.putExtra("appointment_id",appointmentBean.getId());
                            intent.putExtra("Uid",appointmentBean.getUid());
                            startActivity(intent);
                        }
                    });
                }

                // Set for both tabs, though the link is visible only for type 1; it opens the
                // detail screen with just the appointment id.
                holder.getView(R.id.tvMyAppoinInfo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(User_wdyyActivity.this, User_yy_xqActivity.class);
                        intent.putExtra("appointment_id",appointmentBean.getId());
                        startActivity(intent);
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
        // The first load uses the field defaults, type 1 and page 1.
        RoomModel.myAppointment(type, page, this);
    }

    @Override
    public void onClick(View v, int type) {
        switch (v.getId()) {
            case R.id.tab_tv1:
                setTvcoro(tab_tv1, tab_tv2);
                setTvBgshow(tab_bg1, tab_bg2);
                page = 1;
                // this.type is needed because the parameter named type hides the field. The old
                // rows stay on screen until the page 1 reply clears them.
                this.type = 1;
                RoomModel.myAppointment(this.type, page, this);
                break;
            case R.id.tab_tv2:
                page = 1;
                this.type = 2;
                setTvcoro(tab_tv2, tab_tv1);
                setTvBgshow(tab_bg2, tab_bg1);
                RoomModel.myAppointment(this.type, page, this);
                break;
            default:
                break;
        }
    }

    /**
     * 标签选中文字变色
     */
    private void setTvcoro(TextView selectTv, TextView noSelectTv) {
        // The selected label gets the highlight color and the other gets the plain text color.
        setTextColor(selectTv, Color.parseColor("#FA6400"));
        setTextColor(noSelectTv, Color.parseColor("#191919"));
    }

    /**
     * 标签选中下划线背景显示
     */
    private void setTvBgshow(TextView bgShowTv, TextView bgHideTv) {
        bgShowTv.setVisibility(View.VISIBLE);
        bgHideTv.setVisibility(View.GONE);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.myAppointment) {
            MyAppointmentBean myAppointmentBean = (MyAppointmentBean) msg.obj;
            if (myAppointmentBean.getCode() == 1) {
                if (myAppointmentBean.getData() != null) {
                    // Example: current_page 3 with last_page 3 turns load more off, while
                    // current_page 2 of 3 keeps it on.
                    if (myAppointmentBean.getData().getCurrent_page() >= myAppointmentBean.getData().getLast_page())
                        yy_ryv.setLoadingMoreEnabled(false);
                    else
                        yy_ryv.setLoadingMoreEnabled(true);

                    if (page == 1) {
                        // Page 1 replaces the list: it is cleared first, and the empty view is
                        // shown instead of the list when the reply's items are null or zero.
                        appointmentList.clear();
                        if (myAppointmentBean.getData().getData() == null || myAppointmentBean.getData().getData().size() == 0) {
                            yy_ryv.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            yy_ryv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                        }

                        if (myAppointmentBean.getData().getData() != null && myAppointmentBean.getData().getData().size() != 0)
                            appointmentList.addAll(myAppointmentBean.getData().getData());
                    } else if (myAppointmentBean.getData().getData() != null) {
                        appointmentList.addAll(myAppointmentBean.getData().getData());
                    }
                }else {
                    // With no data object the empty view is shown, but appointmentList is not
                    // cleared.
                    yy_ryv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                // Notify in every success case, then stop whichever spinner page points to:
                // refresh for page 1, load more otherwise.
                adapter.notifyDataSetChanged();
                if (page == 1) {
                    yy_ryv.refreshComplete();
                } else {
                    yy_ryv.loadMoreComplete();
                }
            } else {
                // A code other than 1 shows the server's message; the list is left as it was and
                // only the spinner is stopped.
                toast(myAppointmentBean.getMsg());
                if (page == 1) {
                    yy_ryv.refreshComplete();
                } else {
                    yy_ryv.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // On network failure, page 1 only stops the refresh spinner; for later pages the decrement
        // undoes onLoadMore's increment, so the next load more asks for the same page again.
        if (page == 1) {
            yy_ryv.refreshComplete();
        } else {
            page--;
            yy_ryv.loadMoreComplete();
        }
    }
}
