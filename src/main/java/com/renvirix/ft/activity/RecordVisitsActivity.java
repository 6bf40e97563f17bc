/*
 * Shows one month of transfer records in a paged pull-to-refresh list, with the month's pay and
 * income totals above it. initData works out the start of the current month in seconds and reads
 * the account from the launching intent, then calls UserModel.dealingsRecord for page 1. Refresh,
 * load-more and the month picker make the same call with an updated page and month. Every reply
 * arrives in onHttpSuccess or onHttpError, which use the shared page field to decide whether to
 * replace or extend recordList and which spinner to stop.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.DealingsRecordBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.OATimeUtils;
import com.renvirix.ft.utils.Util;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lvfq.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 转账纪录
 */
public class RecordVisitsActivity extends Base_newActivity implements HttpCallback{

    private ImageView back;
    private TextView tvDay,tvMoney;
    private XRecyclerView mXRecyclerView;
    /**
     * Backs the adapter directly; it is cleared and refilled in place, so the adapter keeps
     * reading the same list object.
     */
    private List<DealingsRecordBean.DataBeanX.DataBean> recordList = new ArrayList<>();
    private CommonRecyclerViewAdapter adapter;
    /**
     * Start of the selected month in seconds since the epoch, sent with every request.
     */
    private long month;

    /**
     * Page of the last request. onHttpSuccess and onHttpError read it to tell a first-page reply
     * from a load-more reply, so it must be set before each request is sent.
     */
    private int page = 1;

    private String ft_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_record_visits;
    }

    @Override
    public void initView() {
        back = findViewById(R.id.back);
        tvDay = findViewById(R.id.tvDay);
        tvMoney = findViewById(R.id.tvMoney);
        tvDay.setText(OATimeUtils.getTime(System.currentTimeMillis(), "yyyy年MM月"));

        mXRecyclerView = (XRecyclerView) findViewById(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mXRecyclerView = (XRecyclerView) findViewById(R.id.mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply clear the list instead of appending to it.
                page = 1;
                UserModel.dealingsRecord(page, month, ft_account, RecordVisitsActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; onHttpError decrements it again if this page
                // fails, so the next load-more asks for the same page.
                page++;
                UserModel.dealingsRecord(page, month, ft_account, RecordVisitsActivity.this);
            }
        });

        adapter = new CommonRecyclerViewAdapter<DealingsRecordBean.DataBeanX.DataBean>(this, R.layout.item_record, recordList) {
            @Override
            protected void convert(ViewHolder holder, DealingsRecordBean.DataBeanX.DataBean dataBean, int positions) {
                holder.setText(R.id.tvAccount, dataBean.getDate());
                ImageView iv = holder.getView(R.id.ivHead);
                // Any is_state other than 1 falls into the payment branch, which shows a minus
                // sign, the nickname and the orange icon; 1 shows a plus sign, the username and
                // the green icon.
                if (dataBean.getIs_state() == 1) {//收款
                    holder.setText(R.id.tvMoney, "+" + dataBean.getMoney());
                    holder.setText(R.id.tvName, dataBean.getUsername() + "-转账给我");
                    iv.setImageResource(R.mipmap.icon_green);
                } else {//支付
                    holder.setText(R.id.tvMoney, "-" + dataBean.getMoney());
                    holder.setText(R.id.tvName, "转账给-" + dataBean.getNickname());
                    iv.setImageResource(R.mipmap.icon_orange);
                }

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(RecordVisitsActivity.this, RecordDetailActivity.class);
                // The reported position is one ahead of the list index, so a tap reported as
                // position 1 opens the aloneid of recordList[0].
                intent.putExtra("aloneid", recordList.get(position - 1).getAloneid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mXRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tvDay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        month = getMonth();
        ft_account = getIntent().getStringExtra("ft_account");
        UserModel.dealingsRecord(page, month, ft_account, this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.tvDay: {//点击选择月份
                Util.alertTimerPicker(this, TimePickerView.Type.YEAR_MONTH, "yyyy年MM月dd日", new Util.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                        tvDay.setText(sdf.format(date));
                        // Stores the picked date as whole seconds, the same unit getMonth returns;
                        // resetting page to 1 makes the reply replace the current list.
                        month = date.getTime() / 1000;
                        page = 1;
                        UserModel.dealingsRecord(page, month, ft_account, RecordVisitsActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.dealingsRecord) {//交易记录
            DealingsRecordBean data = (DealingsRecordBean) msg.obj;
            if (data.getCode() == 1) {
                tvMoney.setText("支出 ¥" + data.getData().getPay() + "     收入 ¥ + " + data.getData().getIncome());
                // A first-page reply replaces the list; later pages append to it.
                if (page == 1) {
                    recordList.clear();
                }
                if (data.getData() != null) {
                    // Load-more is switched off once the server's current page reaches its last
                    // page: current 3 of last 3 disables it, current 2 of 3 keeps it on.
                    if(data.getData().getCurrent_page() >= data.getData().getLast_page()){
                        mXRecyclerView.setLoadingMoreEnabled(false);
                    }else{
                        mXRecyclerView.setLoadingMoreEnabled(true);
                    }

                    // A missing or empty record list adds nothing, but the adapter is still
                    // notified below.
                    if (data.getData().getData() != null && data.getData().getData().size() != 0) {
                        recordList.addAll(data.getData().getData());
                    }
                }

                // Stops whichever spinner matches the request that just finished.
                if (page == 1) {
                    mXRecyclerView.refreshComplete();
                } else {
                    mXRecyclerView.loadMoreComplete();
                }
                adapter.notifyDataSetChanged();
            } else {
                toast(data.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        if (msg.what == UserModel.dealingsRecord) {
            if (page == 1) {
                mXRecyclerView.refreshComplete();
            } else {
                // Undoes the increment from onLoadMore so a retry requests the failed page again.
                page--;
                mXRecyclerView.loadMoreComplete();
            }
            toast("网络异常");
        }
    }


    /**
     * 当月第一天零点的时间戳（秒）
     *
     * @return
     */
    private long getMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DATE, 1);
        int intAddMonth = cal.getActualMinimum(Calendar.DAY_OF_MONTH);
        cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Sets the first day of the month at 00:00:00 but leaves milliseconds untouched; the
        // integer division below drops them. A call on the 17th at 15:42 yields the 1st at
        // midnight, local time.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), intAddMonth, 0, 0, 0);
        return cal.getTime().getTime() / 1000;
    }
}
