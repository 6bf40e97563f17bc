/*
 * Shows a project's unit types a page at a time, filtered by the chosen kind tab. load() records
 * the page it asks for in the page field before sending the request. onHttpSuccess reads that
 * field to decide whether to end the refresh or the load-more spinner, and whether to replace the
 * list or append to it. A failed next page steps page back by one. The tab list is built only
 * once, from the first successful answer.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_LD_Adapter;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.NewHouseHXBean;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;

/**
 * All unit types of the project given by the "house_id" extra, from RoomModel.roomList, under tabs
 * of their kinds (type_id) as TrendsListActivity shows a project's news: pulling down reloads,
 * pulling up adds the next page, and a unit opens ApartmentXQActivity.
 */
public class Apartment_listActivity extends Base_newActivity implements HttpCallback {
    /**
     * XRecyclerView puts its refresh header before the first unit, which is why the click handler
     * subtracts one from the position.
     */
    private XRecyclerView apartment_ryv;
    private CommonRecyclerViewAdapter<NewHouseHXBean.DataBeanX.TypeBean> tabAdapter;
    private CommonRecyclerViewAdapter<NewHouseHXBean.DataBeanX.DataBean> apartmentAdapter;
    /**
     * Filled once and never cleared. Each bean's isCheck marks the chosen tab, and only one of
     * them is true at a time.
     */
    private ArrayList<NewHouseHXBean.DataBeanX.TypeBean> typeBeans = new ArrayList<>();
    private ArrayList<NewHouseHXBean.DataBeanX.DataBean> apartments = new ArrayList<>();
    /**
     * type_id starts at 0, so the first request sends type "0". page holds the page last asked
     * for, not the last one received.
     */
    private int house_id, type_id, page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_apartment_list;
    }

    @Override
    public void initView() {
        findView(R.id.back).setOnClickListener(this);
        RecyclerView tab_ryv = findView(R.id.tab_ryv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tab_ryv.setLayoutManager(manager);
        tabAdapter = new CommonRecyclerViewAdapter<NewHouseHXBean.DataBeanX.TypeBean>(this, R.layout.tab_trends_item, typeBeans) {
            @Override
            protected void convert(ViewHolder holder, NewHouseHXBean.DataBeanX.TypeBean typeBean, int position) {
                CheckBox checkBox = holder.getView(R.id.tab_conent);
                checkBox.setText(typeBean.getName() + "(" + typeBean.getCount() + ")");
                checkBox.setChecked(typeBean.isCheck);
            }
        };
        tab_ryv.setAdapter(tabAdapter);
        apartment_ryv = findView(R.id.apartment_ryv);
        apartment_ryv.setLayoutManager(new LinearLayoutManager(this));
        apartmentAdapter = new CommonRecyclerViewAdapter<NewHouseHXBean.DataBeanX.DataBean>(this, R.layout.apartment_outher_item, apartments) {
            @Override
            protected void convert(ViewHolder holder, NewHouseHXBean.DataBeanX.DataBean item, int position) {
                SimpleDraweeView hx_bg = holder.getView(R.id.hx_bg);
                Glide.with(Apartment_listActivity.this).load(item.getHx_img()).centerCrop().into(hx_bg);
                holder.setText(R.id.tvHouse, item.getRoom() + "房" + item.getTing() + "厅" + item.getWei() + "卫");
                holder.setText(R.id.tvHouseStatus, TextUtils.isEmpty(item.getSale_status()) ? "" : item.getSale_status());
                holder.setText(R.id.tvMianJi, "建筑面积" + item.getMianji() + "m²  朝向" + item.getChaoxiang());
                // A price of "0" shows 售价待定; any other value such as "120" shows 约120万/套.
                holder.setText(R.id.tvPrice, "0".equals(item.getPrice()) ? "售价待定" : "约" + item.getPrice() + "万/套");
                RecyclerView liangdian_ryv = holder.getView(R.id.liangdian_ryv);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                liangdian_ryv.setLayoutManager(layoutManager);
                // Each bind gives the row's feature strip a new horizontal layout manager and
                // adapter built from that unit's tese list.
                liangdian_ryv.setAdapter(new Room_LD_Adapter(R.layout.room_liangdian_item, item.getTese()));
            }
        };
        apartment_ryv.setAdapter(apartmentAdapter);
    }

    @Override
    public void initListener() {
        tabAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single choice: every tab is cleared first, then the tapped one is marked.
                for (NewHouseHXBean.DataBeanX.TypeBean typeBean : typeBeans) {
                    typeBean.isCheck = false;
                }
                typeBeans.get(position).isCheck = true;
                tabAdapter.notifyDataSetChanged();
                // A new kind reloads from page 1, so its units replace the old list instead of
                // being appended to it.
                type_id = typeBeans.get(position).getType_id();
                load(1);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        apartmentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The header shifts positions by one, so list position 1 is apartments.get(0).
                startActivity(new Intent(Apartment_listActivity.this, ApartmentXQActivity.class).putExtra("room_id", apartments.get(position - 1).getId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        apartment_ryv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one requested. If it fails, page is put back,
                // so the next pull-up asks for the same page again.
                load(page + 1);
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra gives house_id 0.
        house_id = getIntent().getIntExtra("house_id", 0);
        load(1);
    }

    private void load(int page) {
        // Must be stored before the request goes out, because the answer carries no page of its
        // own.
        this.page = page;
        RoomModel.roomList(house_id + "", type_id + "", page + "", this);
    }

    @Override
    public void onClick(View v, int id) {
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.roomList) {
            NewHouseHXBean bean = (NewHouseHXBean) msg.obj;
            // Page 1 comes from the first load, a pull-down or a tab change, so it ends the
            // refresh spinner. Any later page ends the load-more spinner.
            if (page == 1) {
                apartment_ryv.refreshComplete();
            } else {
                apartment_ryv.loadMoreComplete();
            }
            if (bean.getCode() != 1) {
                // Example: page 3 returns a failure code, page goes back to 2, and the next
                // pull-up asks for page 3 again.
                if (page > 1) {
                    page--;
                }
                toast(bean.getMsg());
                return;
            }
            NewHouseHXBean.DataBeanX data = bean.getData();
            // Load-more stays on only while pages remain. For example, page 2 of 5 keeps it on,
            // and page 5 of 5 turns it off.
            apartment_ryv.setLoadingMoreEnabled(data.getCurrent_page() < data.getLast_page());
            // The tabs come with the first answer, the first of them chosen.
            if (typeBeans.isEmpty() && data.getType() != null && !data.getType().isEmpty()) {
                // The isEmpty check keeps later pages and tab changes from rebuilding the tabs, so
                // the user's choice is not lost.
                data.getType().get(0).isCheck = true;
                typeBeans.addAll(data.getType());
                tabAdapter.notifyDataSetChanged();
            }
            if (page == 1) {
                // Page 1 replaces the list; every later page is added to its end.
                apartments.clear();
            }
            if (data.getData() != null) {
                // An answer with no units still refreshes the adapter, leaving the list as it was
                // (or empty after page 1).
                apartments.addAll(data.getData());
            }
            apartmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // The error does not say which request failed, so both spinners are stopped.
        apartment_ryv.refreshComplete();
        apartment_ryv.loadMoreComplete();
        // Same rollback as a failure code, so the same page is asked for again next time.
        if (page > 1) {
            page--;
        }
    }
}
