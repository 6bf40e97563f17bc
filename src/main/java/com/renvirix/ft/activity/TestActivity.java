/*
 * Shows one property valuation: on each resume it requests the valuation by the id taken from the
 * launching intent, and the HTTP callback fills the text views, two list adapters and a price
 * trend line chart from the returned bean. The two history strings in the response are parsed into
 * chart points by setData, and only then does initialChart style the chart. That order matters
 * because initialChart reads the chart's data, which setData installs. The agent and house
 * adapters are built over still-null fields and receive their rows through setNewData once a
 * response with code 1 arrives.
 */
package com.renvirix.ft.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Agent_list_GJAdapter;
import com.renvirix.ft.adapter.House_listGJAdaper;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.EvaluationDetailBean;
import com.renvirix.ft.model.RoomModel;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own HttpCallback, so RoomModel results for this screen come back through
 * onHttpSuccess and onHttpError.
 */
public class TestActivity extends Base_newActivity implements HttpCallback {
    /**
     * Read from the intent extra evaluation_id in initData and sent with every request made in
     * onResume.
     */
    private String evaluation_id;
    private TextView estate_name;
    private TextView zh_tv;
    private TextView price;
    private TextView avg_price;
    private TextView growth_ratio;
    private TextView range_price;
    private RecyclerView agent_list_ryv;
    private Agent_list_GJAdapter agent_list_gjAdapter;
    /**
     * Null until the first successful response; the adapter created in initView gets its rows
     * through setNewData, not through this field.
     */
    private List<EvaluationDetailBean.DataBean.AgentListBean> agent_list;
    private TextView xq_name;
    private TextView house_year;
    private TextView shi_mianji;
    private TextView room_info;
    private TextView floor;
    private TextView chaoxiang_info;
    private TextView cx;
    private TextView floor_info;
    private List<EvaluationDetailBean.DataBean.HouseListBean> house_list;
    private RecyclerView shops_rvy;
    private House_listGJAdaper house_listGJAdaper;
    private TextView look_gd;//查看全部房源

    //图表信息
    private List<Entry>[] entries;
    /**
     * Series labels, index-aligned with entries and mChartColors: index 0 is this home, 1 the same
     * estate, 2 the same district.
     */
    private String[] labels;
    private int[] mChartColors;
    private LineChart mChart;
    /**
     * Raw comma-separated history with one wrapping character at each end; setData parses it into
     * series 0.
     */
    private String estate_history;
    private ImageView is_s;
    /**
     * Parsed by setData into series 1 in the same way as estate_history.
     */
    private String area_history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_test;
    }

    @Override
    public void initView() {
        // One slot per series; setData always puts an empty list in the third, so only two lines
        // carry points.
        entries = new List[3];
        labels = new String[]{"本房屋", "同小区", "同城区"};
        mChartColors = new int[]{Color.parseColor("#FA6400"), Color.parseColor("#008CFF"), Color.parseColor("#44D7B6")};
        mChart = (LineChart) findView(R.id.chart);
        shops_rvy = (RecyclerView) findView(R.id.shops_rvy);
        shops_rvy.setLayoutManager(new LinearLayoutManager(this));
        // house_list is still null here; rows arrive later through setNewData in onHttpSuccess.
        house_listGJAdaper = new House_listGJAdaper(R.layout.shops_item, house_list);
        shops_rvy.setAdapter(house_listGJAdaper);
        ImageView back = findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        estate_name = findView(R.id.estate_name);
        zh_tv = findView(R.id.zh_tv);
        price = findView(R.id.price);
        avg_price = findView(R.id.avg_price);
        growth_ratio = findView(R.id.growth_ratio);
        range_price = findView(R.id.range_price);
        agent_list_gjAdapter = new Agent_list_GJAdapter(R.layout.new_jjr_item, agent_list);
        agent_list_ryv = (RecyclerView) findView(R.id.agent_list);
        agent_list_ryv.setLayoutManager(new LinearLayoutManager(this));
        agent_list_ryv.setAdapter(agent_list_gjAdapter);
        xq_name = findView(R.id.xq_name);
        house_year = findView(R.id.house_year);
        shi_mianji = findView(R.id.shi_mianji);
        room_info = findView(R.id.room_info);
        floor = findView(R.id.floor);
        chaoxiang_info = (TextView) findViewById(R.id.chaoxiang_info);
        cx = (TextView) findViewById(R.id.cx);
        floor_info = (TextView) findViewById(R.id.floor_info);
        look_gd = (TextView) findViewById(R.id.look_gd);
        is_s = (ImageView) findViewById(R.id.is_s);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen requests the valuation again and
        // onHttpSuccess redraws everything. Concatenating with an empty string turns a missing
        // extra into the text null rather than a null argument.
        RoomModel.evaluationDetail(evaluation_id + "", this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // onResume sends this value, so it has to be set before that request is made.
        evaluation_id = getIntent().getStringExtra("evaluation_id");

    }

    /**
     * Styles the legend and axes. Call it only after setData, because it calls getData().getYMax()
     * and needs the data that setData installs.
     */
    private void initialChart(LineChart mChart) {
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(true);
        mChart.setDragDecelerationFrictionCoef(0.5f);
        mChart.setDragEnabled(true);
        mChart.setScaleXEnabled(true);
        mChart.setPinchZoom(false);
        mChart.setVisibleXRangeMaximum(10);
        mChart.setScaleYEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(false);
        // Min and max X scale are both 1, so pinch and double-tap cannot zoom the x axis.
        mChart.getViewPortHandler().setMinMaxScaleX(1f, 1f);
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(11f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridColor(Color.parseColor("#999999"));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setSpaceMin(1f);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        xAxis.setAxisLineWidth(1f);
        xAxis.setLabelCount(8);
        xAxis.setDrawLimitLinesBehindData(true);
        xAxis.setCenterAxisLabels(false);
        // The x range is fixed at 1 to 12, matching setData's x values, which start at 1 for the
        // first history item.
        xAxis.setAxisMaximum(12);
        xAxis.setAxisMinimum(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Alpha 00 makes the axis line fully transparent while its labels stay visible.
        xAxis.setAxisLineColor(Color.parseColor("#00999999"));
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#999999"));
        float yMax = 0;
        if (mChart.getData().getYMax() != 0) {
            yMax = mChart.getData().getYMax();
        }
        // The y range is fixed at 0 to 150000 regardless of the data's own maximum.
        leftAxis.setAxisMaximum(150000);
        leftAxis.setAxisMinimum(0);
        leftAxis.setStartAtZero(false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setLabelCount(15);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setGridColor(Color.parseColor("#F5F5F5"));
        leftAxis.setAxisLineColor(Color.parseColor("#00999999"));
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    @Override
    public void onClick(View v, int id) {

    }

    /**
     * Builds the three series from the history strings and installs them as the chart's data. When
     * the chart already holds three data sets, they are reused so their styling is kept.
     */
    private void setData() {
        ArrayList<Entry> values = new ArrayList<>();
        // Drops the first and last character, expecting a wrapper such as brackets. A null string
        // becomes empty, which splits into one empty item that the loop skips. Example:
        // "[100,,300]" yields the items 100, empty and 300.
        String substring = estate_history == null ? "" : estate_history.substring(1, estate_history.length() - 1);
        Log.e("*", "setData: " + substring);
        String[] split = substring.split(",");
        for (int i = 0; i < split.length; i++) {
            // An empty item is skipped but still uses up an index, so in the example 100 lands at
            // x 1 and 300 at x 3, leaving a gap at x 2. A non-numeric item makes Float.valueOf
            // throw NumberFormatException.
            if (split[i].isEmpty()) continue;
            float val = (float) (i + 1);
            values.add(new Entry(val, Float.valueOf(split[i])));
        }
        ArrayList<Entry> values2 = new ArrayList<>();
        // Same parsing as above, for the second series.
        String str = area_history == null ? "" : area_history.substring(1, area_history.length() - 1);
        String[] split2 = str.split(",");
        for (int i = 0; i < split2.length; i++) {
            if (split2[i].isEmpty()) continue;
            float val = (float) (i + 1);
            values2.add(new Entry(val, Float.valueOf(split2[i])));
        }
        entries[0] = values;
        entries[1] = values2;
        // The third series stays empty.
        entries[2] = new ArrayList<>();
        LineDataSet[] setArr = new LineDataSet[entries.length];
        // 已初始化数据集
        if (mChart.getData() != null && mChart.getData().getDataSetCount() == entries.length) {
            // The chart already holds three sets from an earlier response, so only their values
            // are replaced and the styles set in the else branch stay.
            for (int i = 0, len = entries.length; i < len; i++) {
                List<Entry> entryList = entries[i];
                // 获取数据集
                setArr[i] = (LineDataSet) mChart.getData().getDataSetByIndex(i);
                setArr[i].setValues(entryList);
            }
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            //循环为每组折线设置基本值和样式
            for (int i = 0, len = entries.length; i < len; i++) {
                // First load: each set is created with the label and color at the same index.
                setArr[i] = new LineDataSet(entries[i], labels[i]);
                setArr[i].setAxisDependency(YAxis.AxisDependency.LEFT);
                setArr[i].setColor(mChartColors[i]); // 线条颜色
                setArr[i].setLineWidth(0.5f);// 设置线的宽度
                setArr[i].setCircleRadius(3.5f);
                setArr[i].setCircleColor(mChartColors[i]);
                setArr[i].setFillAlpha(25);// 设置范围背景填充透明度
                setArr[i].setDrawCircleHole(false);//设置折点内是否画圆心
                // Alpha 00 hides the value text drawn above each point.
                setArr[i].setValueTextColor(Color.parseColor("#00FFFFFF"));//数值隐藏
            }
        }
        // Both branches end here, so on reuse the same set objects are wrapped in a fresh
        // LineData.
        LineData data = new LineData(setArr);
        data.setValueTextSize(9f);//数值字体大小
        mChart.setData(data);
        // Animates the x axis over 3000 ms on each call, so every resume that returns data replays
        // the animation.
        mChart.animateX(3000, Easing.EaseInOutQuad);// 立即执行动画
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Ignores messages for other request codes.
        if (msg.what == RoomModel.evaluationDetail) {
            EvaluationDetailBean bean = (EvaluationDetailBean) msg.obj;
            // Only code 1 counts as success; otherwise the server message is toasted and the views
            // keep their previous content.
            if (bean.getCode() == 1) {
                EvaluationDetailBean.DataBean data = bean.getData();
                //图表信息
                estate_history = data.getEstate_history();
                area_history = data.getArea_history();
                // setData must come before initialChart, which reads the chart data.
                setData();
                initialChart(mChart);

                estate_name.setText(data.getEstate_name());
                // Example: room 3, ting 2, wei 1 and mianji 89 render as 3室2厅1卫 | 89平, followed by
                // 朝, the orientation and the decoration text.
                zh_tv.setText(data.getRoom() + "室" + data.getTing() + "厅" + data.getWei()
                        + "卫 | " + data.getMianji() + "平 | 朝" + data.getChaoxiang() + " | " + data.getZhuangxiu());
                price.setText(data.getPrice() + "");
                // Opens with the unit 万 for the price shown above, followed by the average price
                // per square metre.
                avg_price.setText("万" + "  |  " + data.getAvg_price() + "/平");
                // A positive ratio shows the gj_s icon, and zero or negative shows gj_x. The text
                // always shows the magnitude, so -3.5 displays as 3.5% with gj_x.
                if (data.getGrowth_ratio() > 0) {
                    is_s.setBackgroundResource(R.mipmap.gj_s);
                } else {
                    is_s.setBackgroundResource(R.mipmap.gj_x);
                }
                growth_ratio.setText(Math.abs(data.getGrowth_ratio()) + "%");
                range_price.setText(data.getRange_price());
                agent_list = data.getAgent_list();
                // Replaces whatever an earlier response put in the agent list.
                agent_list_gjAdapter.setNewData(agent_list);
                xq_name.setText("小区：" + data.getEstate_name());
                house_year.setText("建筑年代：" + data.getHouse_year() + "年");
                shi_mianji.setText("户型面积：" + data.getRoom() + "室"
                        + data.getTing() + "厅" + data.getWei() + "卫 | " + data.getMianji() + "平");
                room_info.setText(data.getRoom_info());
                floor.setText("楼层：" + data.getFloor() + "层/" + data.getTotal_floor() + "层");
                chaoxiang_info.setText(data.getChaoxiang_info());
                cx.setText("朝向：" + data.getChaoxiang());
                floor_info.setText(data.getFloor_info());
                house_list = data.getHouse_list();
                house_listGJAdaper.setNewData(house_list);
                // Shows the server's house_list_count value rather than the size of house_list.
                look_gd.setText("共" + data.getHouse_list_count() + "套");
            } else {
                toast(bean.getMsg());
            }
        }

    }

    /**
     * A failed request changes no view and shows no message.
     */
    @Override
    public void onHttpError(Message msg) {

    }
}
