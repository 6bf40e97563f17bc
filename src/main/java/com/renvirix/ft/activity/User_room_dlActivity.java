/*
 * Paged list of houses for agent applications, split into three tabs by a type value of 1, 2 or 3.
 * Every request goes through RoomModel.houseAgent with the shared page and type fields and
 * HouseFragment.cityCode. onHttpSuccess clears agentList on page 1 and appends on later pages,
 * then notifies the adapter. Failures roll page back so the next load-more asks for the same page
 * again. A row can open User_sqdlActivity for result, and an OK result reloads page 1.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.HouseAgentBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class User_room_dlActivity extends Base_newActivity implements HttpCallback {


    private TextView tab_tv1;
    private TextView tab_tv2;
    private TextView tab_tv3;
    private TextView tab_bg1;
    private TextView tab_bg2;
    private TextView tab_bg3;
    private XRecyclerView yy_ryv;
    private TextView tvEmpty;

    private CommonRecyclerViewAdapter adapter;
    /**
     * Backing list given to the adapter; it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<HouseAgentBean.DataBeanX.DataBean> agentList = new ArrayList<>();
    /**
     * Page numbers start at 1; page 1 means replace the list, and any higher page means append to
     * it.
     */
    private int page = 1;
    private TextView user_ewm_tv;
    /**
     * Set by the tabs and reused by refresh, load-more and the reload after an application.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_room_dl;
    }

    @Override
    public void initView() {

        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tab_tv1 = (TextView) findView(R.id.tab_tv1);
        tab_tv2 = (TextView) findView(R.id.tab_tv2);
        tab_tv3 = (TextView) findView(R.id.tab_tv3);
        tab_bg1 = (TextView) findView(R.id.tab_bg1);
        tab_bg2 = (TextView) findView(R.id.tab_bg2);
        tab_bg3 = (TextView) findView(R.id.tab_bg3);
        tvEmpty = (TextView) findView(R.id.tvEmpty);

        yy_ryv = (XRecyclerView) findView(R.id.dl_ryv);
        yy_ryv.setLayoutManager(new LinearLayoutManager(this));
        yy_ryv.setLoadingMoreEnabled(true);
        yy_ryv.setPullRefreshEnabled(true);
        yy_ryv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response clear the list instead of appending to it.
                page = 1;
                RoomModel.houseAgent(page, type, HouseFragment.cityCode, User_room_dlActivity.this);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request; for example page 2 is requested, and if it
                // fails onHttpError drops page back to 1.
                page++;
                RoomModel.houseAgent(page, type, HouseFragment.cityCode, User_room_dlActivity.this);
            }
        });

        adapter = new CommonRecyclerViewAdapter<HouseAgentBean.DataBeanX.DataBean>(this, R.layout.user_room_gling_item, agentList) {
            @Override
            protected void convert(ViewHolder holder, final HouseAgentBean.DataBeanX.DataBean agentBean, int position) {
                ImageView img = (ImageView) holder.getView(R.id.ivCover);
                // Each bind creates a new horizontal layout manager and a Room_LD_Adapter fed with
                // the item's getTese() list.
                RecyclerView RecyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                RecyclerView.setLayoutManager(layoutManager);
                RecyclerView.setAdapter(new Room_LD_Adapter(R.layout.room_liangdian_item, agentBean.getTese()));
                Glide.with(User_room_dlActivity.this).load(agentBean.getImgs()).centerCrop().into(img);
                holder.setText(R.id.tvName, agentBean.getTitle());
                holder.setText(R.id.tvArea, agentBean.getBusiness_name());
                holder.setText(R.id.tvRoom, "建筑面积：" + agentBean.getMianji());
                holder.setText(R.id.tvPrice, agentBean.getPrice() + "万");
                TextView apply = (TextView) holder.getView(R.id.tvApply);
                apply.setOnClickListener(null);
                apply.setClickable(false);
                // getIs_agent() of 0 and 1 give read-only status labels; any other value shows the
                // apply label with a click handler.
                if (agentBean.getIs_agent() == 0) {
                    apply.setText("申请中");
                } else if (agentBean.getIs_agent() == 1) {
                    apply.setText("已代理");
                } else {
                    apply.setText("申请代理");
                    // Views are recycled, so the listener is cleared above and only set in this
                    // branch; a row reused for state 0 or 1 has no listener.
                    apply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(User_room_dlActivity.this, User_sqdlActivity.class);
                            intent.putExtra("agentBean",agentBean);
                            // Request code 0 is the value onActivityResult checks before
                            // reloading.
                            startActivityForResult(intent, 0);
                        }
                    });
                }
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position is lowered by one before indexing agentList; a click at position 1
                // opens agentList.get(0).
                startActivity(new Intent(User_room_dlActivity.this, ModelDetailsActivity.class).putExtra("house_id", agentList.get(position - 1).getId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        yy_ryv.setAdapter(adapter);

        user_ewm_tv = (TextView) findView(R.id.user_ewm_tv);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
        tab_tv3.setOnClickListener(this);
        user_ewm_tv.setOnClickListener(this);

        // The first load is started here with page 1 and type 1, matching the default tab.
        RoomModel.houseAgent(page, type, HouseFragment.cityCode, this);

    }

    @Override
    public void onClick(View v, int Id) {

        switch (v.getId()) {

            case R.id.tab_tv1:
                // Each tab highlights its own title, shows its own underline, resets to page 1,
                // sets its type and reloads.
                setTvcoro(tab_tv1, tab_tv2, tab_tv3);
                setTvBgshow(tab_bg1, tab_bg2, tab_bg3);
                page = 1;
                type = 1;
                RoomModel.houseAgent(page, type, HouseFragment.cityCode, User_room_dlActivity.this);

                break;
            case R.id.tab_tv2:
                setTvcoro(tab_tv2, tab_tv1, tab_tv3);
                setTvBgshow(tab_bg2, tab_bg1, tab_bg3);
                page = 1;
                type = 2;
                RoomModel.houseAgent(page, type, HouseFragment.cityCode, User_room_dlActivity.this);
                break;
            case R.id.tab_tv3:
                setTvcoro(tab_tv3, tab_tv2, tab_tv1);
                setTvBgshow(tab_bg3, tab_bg2, tab_bg1);
                page = 1;
                type = 3;
                RoomModel.houseAgent(page, type, HouseFragment.cityCode, User_room_dlActivity.this);
                break;
            case R.id.user_ewm_tv:
                AtoB(User_myyjActivity.class);
                break;


        }

    }

    /**
     * The first view gets the highlight color and the other two the normal text color.
     */
    private void setTvcoro(TextView view_show, TextView view1, TextView view2) {
        setTextColor(view_show, Color.parseColor("#FA6400"));
        setTextColor(view1, Color.parseColor("#191919"));
        setTextColor(view2, Color.parseColor("#191919"));
    }

    /**
     * Shows the first indicator and hides the other two with GONE.
     */
    private void setTvBgshow(TextView view_show, TextView view1, TextView view2) {
        view_show.setVisibility(View.VISIBLE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.houseAgent) {
            HouseAgentBean bean = (HouseAgentBean) msg.obj;
            if (bean.getCode() == 1) {
                if (bean.getData() != null) {
                    // Load-more is turned off once the current page reaches the last one; for
                    // example current_page 3 with last_page 3 disables it.
                    if (bean.getData().getCurrent_page() >= bean.getData().getLast_page())
                        yy_ryv.setLoadingMoreEnabled(false);
                    else
                        yy_ryv.setLoadingMoreEnabled(true);
                    // Only the first page clears the list and decides between showing the list and
                    // showing the empty text.
                    if (page == 1) {
                        agentList.clear();
                        if (bean.getData().getData() == null || bean.getData().getData().size() == 0) {
                            yy_ryv.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            yy_ryv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                        }
                    }
                    // later pages are appended to the items already shown
                    if (bean.getData().getData() != null && bean.getData().getData().size() != 0)
                        agentList.addAll(bean.getData().getData());
                } else {
                    // With no data object at all, the empty text is shown, but agentList is left
                    // as it was.
                    yy_ryv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Ends the refresh or load-more animation that matches the page just requested.
                if (page == 1)
                    yy_ryv.refreshComplete();
                else
                    yy_ryv.loadMoreComplete();
            } else {
                toast(bean.getMsg());
                // A non-1 code goes through the error path, so the animation stops and page is
                // rolled back as for a network failure.
                onHttpError(msg);
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        if (page == 1) {
            yy_ryv.refreshComplete();
        } else {
            // Undoes the increment from onLoadMore so that the failed page is requested again next
            // time.
            page--;
            yy_ryv.loadMoreComplete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful application, page 1 of the current tab is reloaded so the row's new
        // status shows.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            page = 1;
            RoomModel.houseAgent(page, type, HouseFragment.cityCode, User_room_dlActivity.this);
        }
    }
}
