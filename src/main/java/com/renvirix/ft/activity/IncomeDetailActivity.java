/*
 * Shows one day's income records as a paged list, under a header that holds the chosen date and
 * that day's total. The start of the day, in seconds since the epoch, is sent with a page number
 * through UserModel.incomedetails, and the reply arrives in onHttpSuccess. That method clears the
 * list on page 1 and appends rows for later pages. Pull to refresh, load more and picking a new
 * date all change the shared page and today fields before they request again. The header's month
 * link opens the monthly view.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.IncomeDetailBean;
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

public class IncomeDetailActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private XRecyclerView mXRecyclerView;
    private CommonRecyclerViewAdapter adapter;
    private View headerView;
    private TextView tvDay, tvMoney, null_layout;
    /**
     * Backing list shared with the adapter; onHttpSuccess changes it and then notifies the
     * adapter.
     */
    private List<IncomeDetailBean.DataBeanX.DataBean> dayList = new ArrayList();
    /**
     * One-based page of the latest request: reset to 1 on refresh or a new date, increased by load
     * more, and read in onHttpSuccess to decide between clearing the list and appending to it.
     */
    private int page = 1;
    /**
     * Start of the shown day in seconds, not milliseconds; each request sends it as a string.
     */
    private long today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        // The header is inflated without a parent and added to the list as a header row, so its
        // views are looked up through headerView rather than through the activity.
        headerView = getLayoutInflater().inflate(R.layout.headerview_income_day, null);
        tvDay = (TextView) headerView.findViewById(R.id.tvDay);
        null_layout = (TextView) headerView.findViewById(R.id.null_layout);
        tvMoney = (TextView) headerView.findViewById(R.id.tvMoney);
        headerView.findViewById(R.id.tvMonthBill).setOnClickListener(this);
        mXRecyclerView = (XRecyclerView) findViewById(R.id.mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Refetches the first page of the same day; the reply then clears the old rows.
                UserModel.incomedetails(today + "", page + "", IncomeDetailActivity.this);
            }

            @Override
            public void onLoadMore() {
                // The page is increased before the request, so the reply handler sees a page above
                // 1 and appends instead of clearing.
                page++;
                UserModel.incomedetails(today + "", page + "", IncomeDetailActivity.this);
            }
        });
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecyclerViewAdapter<IncomeDetailBean.DataBeanX.DataBean>(this, R.layout.item_day_income, dayList) {
            @Override
            protected void convert(ViewHolder holder, IncomeDetailBean.DataBeanX.DataBean item, int position) {
                // Each row shows the item's image, cropped by Glide to fill the view, along with
                // its time, amount and name.
                ImageView iv = holder.getView(R.id.tvReceiverType);
                Glide.with(IncomeDetailActivity.this).load(item.getUrl()).centerCrop().into(iv);
                holder.setText(R.id.tvTime, item.getDate());
                holder.setText(R.id.tvMoney, item.getAmount());
                holder.setText(R.id.tvName, item.getName());
            }
        };
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.addHeaderView(headerView);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tvDay.setOnClickListener(this);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);
        // The header date starts as today, in the same pattern the picker later writes.
        tvDay.setText(OATimeUtils.getTime(System.currentTimeMillis(), "yyyy年MM月dd日"));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_income_detail;
    }

    @Override
    public void initData() {
        // The first request uses the start of today, which is the same day the header shows.
        today = getTodayStartTime();
        UserModel.incomedetails(today + "", page + "", this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvDay:
                Util.alertTimerPicker(IncomeDetailActivity.this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy年MM月dd日", new Util.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // A new day starts again from page 1, so the reply replaces the list
                        // instead of appending to it.
                        page = 1;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                        tvDay.setText(sdf.format(date));
                        // The picked date is turned into seconds to match the unit that
                        // getTodayStartTime returns.
                        today = date.getTime() / 1000;
                        UserModel.incomedetails(today + "", page + "", IncomeDetailActivity.this);
                    }
                });
                break;
            case R.id.tvMonthBill:
                startActivity(new Intent(this, IncomeMonthDetailActivity.class));
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.incomedetails) {
            IncomeDetailBean mBean = (IncomeDetailBean) msg.obj;
            // Code 1 marks success; any other code only shows the server message and leaves the
            // list and the loading indicators as they are.
            if (mBean.getCode() == 1) {
                if (mBean.getData() != null) {
                    tvMoney.setText(mBean.getData().getTodaymoney());
                    // Load more is turned off once the current page reaches the last page, for
                    // example page 3 of 3.
                    if (mBean.getData().getCurrent_page() >= mBean.getData().getLast_page()) {
                        mXRecyclerView.setLoadingMoreEnabled(false);
                    } else {
                        mXRecyclerView.setLoadingMoreEnabled(true);
                    }
                    // On the first page the old rows are cleared, and the empty notice is shown
                    // only when this page brings no rows.
                    if (page == 1) {
                        dayList.clear();
                        adapter.notifyDataSetChanged();
                        if (mBean.getData().getData() == null || mBean.getData().getData().size() == 0) {
                            null_layout.setVisibility(View.VISIBLE);
                        } else {
                            null_layout.setVisibility(View.GONE);
                        }
                    }
                    // Rows are appended, and the adapter notified again, when the page carries items.
                    // A null or empty page changes nothing in the list.
                    if (mBean.getData().getData() != null && mBean.getData().getData().size() != 0) {
                        dayList.addAll(mBean.getData().getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // When the reply has no data block, only the empty notice is shown and the old
                    // rows stay.
                    null_layout.setVisibility(View.VISIBLE);
                }
                // The page that just finished decides which indicator to stop: page 1 ends a
                // refresh, and later pages end a load more.
                if (page == 1)
                    mXRecyclerView.refreshComplete();
                else
                    mXRecyclerView.loadMoreComplete();
            } else
                toast(mBean.getMsg());
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    /**
     * Sets hour, minute and second of the current time to zero, then divides the milliseconds by
     * 1000, so 1,700,000,000,000 ms becomes 1,700,000,000.
     */
    public long getTodayStartTime() {
        Calendar calendar = Calendar.getInstance();
        //设置起时间
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime().getTime() / 1000;
    }
}
