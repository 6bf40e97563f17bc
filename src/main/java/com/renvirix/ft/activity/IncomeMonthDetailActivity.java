/*
 * Shows one month's income as a header with the month, the total amount and count, a horizontal
 * bar chart of each entry's money, and a vertical list of the same entries. Both adapters read the
 * same monthIncomeList, so a single reply in onHttpSuccess fills the chart and the list together.
 * The month start in seconds is sent to UserModel.monthIncomedetails on load, on pull to refresh
 * and after a month is picked. The reply also sets maxNum, the chart's top value, which the chart
 * adapter needs for bar heights. For that reason it is computed before the chart is notified.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.IncomeMonthDetailBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.OATimeUtils;
import com.renvirix.ft.utils.Util;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lvfq.pickerview.TimePickerView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class IncomeMonthDetailActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private XRecyclerView mXRecyclerView;
    private RecyclerView mRecyclerView;
    private RelativeLayout rlChart;
    private CommonRecyclerViewAdapter adapter, adapterChart;
    private View headerView;
    private TextView tvDay, tvMoney, tvLevel1, tvLevel2, tvLevel3, tvLevel4, tvLevel5, null_layout, tvTotalNum;
    /**
     * Shared by the chart adapter and the list adapter; it is cleared and refilled on each
     * successful reply.
     */
    private List<IncomeMonthDetailBean.DataBean.MonthallBean> monthIncomeList = new ArrayList<>();
    /**
     * Start of the shown month in seconds, sent as a string.
     */
    private long month;
    /**
     * Top value of the chart, rounded up from the largest money value; bar heights are scaled
     * against it, and the five axis labels are its quarters.
     */
    private float maxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        headerView = getLayoutInflater().inflate(R.layout.headerview_income_month, null);
        tvDay = (TextView) headerView.findViewById(R.id.tvDay);
        tvLevel1 = (TextView) headerView.findViewById(R.id.tvLevel1);
        tvLevel2 = (TextView) headerView.findViewById(R.id.tvLevel2);
        tvLevel3 = (TextView) headerView.findViewById(R.id.tvLevel3);
        tvLevel4 = (TextView) headerView.findViewById(R.id.tvLevel4);
        tvLevel5 = (TextView) headerView.findViewById(R.id.tvLevel5);
        tvMoney = (TextView) headerView.findViewById(R.id.tvMoney);
        rlChart = (RelativeLayout) headerView.findViewById(R.id.rlChart);
        null_layout = (TextView) headerView.findViewById(R.id.null_layout);
        tvTotalNum = (TextView) headerView.findViewById(R.id.tvTotalNum);
        mXRecyclerView = (XRecyclerView) findViewById(R.id.mXRecyclerView);
        // A month is fetched in one request, so load more has no work to do; only refresh
        // refetches the same month.
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                UserModel.monthIncomedetails(month + "", IncomeMonthDetailActivity.this);
            }

            @Override
            public void onLoadMore() {

            }
        });

        mRecyclerView = headerView.findViewById(R.id.mRecyclerView);
        tvDay.setText(OATimeUtils.getTime(System.currentTimeMillis(), "yyyy年MM月"));
        //适配图表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapterChart = new CommonRecyclerViewAdapter<IncomeMonthDetailBean.DataBean.MonthallBean>(this, R.layout.item_chart, monthIncomeList) {
            @Override
            protected void convert(ViewHolder holder, IncomeMonthDetailBean.DataBean.MonthallBean item, int position) {
                // The day label keeps the date text from its last 月 through to the end, including
                // that character.
                holder.setText(R.id.tvDay, item.getDate().substring((item.getDate().lastIndexOf("月")), item.getDate().length()));
                holder.setText(R.id.tvPrice, item.getMoney());
                View view = holder.getView(R.id.viewBg);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                // 柱高按金额占图表最大刻度的比例计算
                int moneyHeight = (int) (Float.valueOf(item.getMoney()) * ScreenUtil.dip2px(143) / maxNum);
                // A bar whose height truncates to 0 gets 1 pixel, so a thin line still shows.
                if (moneyHeight == 0) {
                    linearParams.height = 1;
                } else {
                    linearParams.height = moneyHeight;
                }
                view.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            }
        };
        mRecyclerView.setAdapter(adapterChart);

        //适配每月所有收益列表
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecyclerViewAdapter<IncomeMonthDetailBean.DataBean.MonthallBean>(this, R.layout.item_day_income, monthIncomeList) {
            @Override
            protected void convert(ViewHolder holder, IncomeMonthDetailBean.DataBean.MonthallBean item, int position) {
                holder.setText(R.id.tvName, item.getDate());
                holder.setText(R.id.tvMoney, item.getMoney());
                // Each list row shows the entry's date, its money and its count of incomes as
                // 共收入N笔, with a fixed month icon.
                holder.setText(R.id.tvTime, "共收入" + item.getNum() + "笔");
                ImageView iv = holder.getView(R.id.tvReceiverType);
                iv.setImageResource(R.mipmap.icon_month_income);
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
        // Load more is turned on here, but each successful reply turns it off again.
        mXRecyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_income_month_detail;
    }

    @Override
    public void initData() {
        month = getMonth();
        UserModel.monthIncomedetails(month + "", this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvDay:
                Util.alertTimerPicker(IncomeMonthDetailActivity.this, TimePickerView.Type.YEAR_MONTH, "yyyy年MM月dd日", new Util.TimerPickerCallBack() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Only year and month are displayed; the picked date, in seconds, becomes
                        // the new month value.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                        tvDay.setText(sdf.format(date));
                        month = date.getTime() / 1000;
                        UserModel.monthIncomedetails(month + "", IncomeMonthDetailActivity.this);
                    }
                });
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.monthIncomedetails) {
            IncomeMonthDetailBean mBean = (IncomeMonthDetailBean) msg.obj;
            if (mBean.getCode() == 1) {
                // Refresh is ended and load more turned off before the list is rebuilt from this
                // reply.
                mXRecyclerView.refreshComplete();
                mXRecyclerView.setLoadingMoreEnabled(false);
                // The list is cleared on every successful reply, so a month without entries leaves
                // it empty and shows the empty notice.
                monthIncomeList.clear();
                tvMoney.setText(mBean.getData().getCountmoney());
                tvTotalNum.setText("共计" + mBean.getData().getCountnum() + "笔，合计收益（元）");
                if (mBean.getData().getMonthall() != null && mBean.getData().getMonthall().size() != 0) {
                    null_layout.setVisibility(View.GONE);
                    rlChart.setVisibility(View.VISIBLE);
                    monthIncomeList.addAll(mBean.getData().getMonthall());
                    adapter.notifyDataSetChanged();
                    List<Float> list = new ArrayList();
                    // Each money string is parsed so that the largest entry can be found.
                    for (int i = 0; i < mBean.getData().getMonthall().size(); i++) {
                        list.add(Float.valueOf(Float.valueOf(mBean.getData().getMonthall().get(i).getMoney())));
                    }
                    // The largest money value is truncated to an int, for example 347.5 becomes
                    // 347.
                    int min = (int) (Collections.max(list) + 0);//最大收益
                    // Takes the leading digit plus one: 347 has three digits, 347 / 100 = 3, and
                    // adding 1 gives 4.
                    maxNum = min / (int) Math.pow(10, ("" + min).length() - 1) + 1;
                    // Scaling back gives 4 * 100 = 400, the next multiple of the leading power of
                    // ten above the value; exactly 400 gives 500, and a largest value below 1
                    // gives 1.
                    maxNum = maxNum * (int) Math.pow(10, ("" + min).length() - 1);
                    // Axis labels sit at 0, 1/4, 1/2, 3/4 and all of maxNum; with 400 they read
                    // 0.0, 100.0, 200.0, 300.0 and 400.0.
                    tvLevel1.setText("" + 0 / 4f * maxNum);
                    tvLevel2.setText("" + 1f / 4 * maxNum);
                    tvLevel3.setText("" + 2f / 4 * maxNum);
                    tvLevel4.setText("" + 3f / 4 * maxNum);
                    tvLevel5.setText("" + 4f / 4 * maxNum);
                    // The chart is refreshed only after maxNum is set, because its convert divides
                    // by maxNum.
                    adapterChart.notifyDataSetChanged();
                } else {
                    // With no entries the chart is hidden, and both adapters are notified so old
                    // rows and bars disappear.
                    null_layout.setVisibility(View.VISIBLE);
                    rlChart.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    adapterChart.notifyDataSetChanged();
                }
            } else
                toast(mBean.getMsg());
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    //获取当月月初时间戳
    private long getMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int minDay = cal.getActualMinimum(Calendar.DAY_OF_MONTH);
        cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rebuilds the date on the same year and month with the smallest day and midnight; the
        // milliseconds are then divided by 1000 to give seconds.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), minDay, 0, 0, 0);
        return cal.getTime().getTime() / 1000;
    }
}
