/*
 * Shows a loan repayment breakdown read entirely from the static HousingLoanActivity.data, which
 * must be set before initView runs. Two adapters are built once in initView, one over getDebx and
 * one over getDebj, and the two tabs swap which one the RecyclerView shows. The summary fields
 * above the list are filled once from the same data. Each tab click also moves the highlight color
 * and the underline view to the clicked tab.
 */
package com.renvirix.ft.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.House_loanAdapter;
import com.renvirix.ft.adapter.House_loanbjAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.bean.House_loanBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class House_loanActivity extends Base_newActivity {

    private House_loanAdapter house_loanAdapter;

    private ImageView back;

    private TextView debx_month_money;//每月还款

    private TextView debx_rate_total;//利息总额

    private TextView money;//贷款总额

    private TextView year;//贷款年数


    private TextView tab_tv1,tab_tv2,tab_bg1,tab_bg2;

    private RecyclerView house_loan_ryv;
    private ArrayList<House_loanBean> house_loanBeans;
    private House_loanbjAdapter house_loanbjAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_house_loan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        back = findView(R.id.back);
        tab_tv1 = findView(R.id.tab_tv1);
        tab_tv2 = findView(R.id.tab_tv2);
        tab_bg1 = findView(R.id.tab_bg1);
        tab_bg2 = findView(R.id.tab_bg2);
        house_loan_ryv = findView(R.id.house_loan_ryv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(House_loanActivity.this);
        house_loan_ryv.setLayoutManager(linearLayoutManager);
        // The first tab's adapter is attached at start, which matches the first tab being the one
        // shown.
        house_loanAdapter= new House_loanAdapter(R.layout.house_loan_item,HousingLoanActivity.data.getDebx());
        house_loan_ryv.setAdapter(house_loanAdapter);

        // "#.00" always prints two decimals and drops a lone leading zero, rounding half-even. For
        // example, 1234.5 becomes "1234.50" and 0.5 becomes ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        debx_month_money = findView(R.id.debx_month_money);
        Log.e("**", "initView: "+df.format(HousingLoanActivity.data.getDebx_month_money()) );
        debx_month_money.setText(""+df.format(HousingLoanActivity.data.getDebx_month_money()));

        money = findView(R.id.money);
        // Unlike the monthly amount, this value and the two below are shown unformatted, through
        // string concatenation.
        money.setText(""+HousingLoanActivity.data.getMoney());

        debx_rate_total = findView(R.id.debx_rate_total);
        debx_rate_total.setText(""+HousingLoanActivity.data.getDebx_rate_total());

        year = findView(R.id.year);
        year.setText(""+HousingLoanActivity.data.getYear());

        // Built here but attached only when the second tab is clicked. Both adapters use the same
        // row layout.
        house_loanbjAdapter = new House_loanbjAdapter(R.layout.house_loan_item,HousingLoanActivity.data.getDebj());
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
    }

    @Override
    public void initData() {
        house_loanBeans = new ArrayList<>();
        // Runs i from 1 to 30 inclusive, giving 30 beans labelled "1" through "30".
        for (int i = 1; i < 31 ; i++) {
            House_loanBean house_loanBean = new House_loanBean(""+i);
            house_loanBeans.add(house_loanBean);
        }
    }


    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_tv1:
                setTvcoro(tab_tv1,tab_tv2);
                setTvBgshow(tab_bg1,tab_bg2);
                house_loan_ryv.setAdapter(house_loanAdapter);
                break;
            case R.id.tab_tv2:
                setTvcoro(tab_tv2,tab_tv1);
                setTvBgshow(tab_bg2,tab_bg1);
                house_loan_ryv.setAdapter(house_loanbjAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * The first view gets the highlight color and the second gets the plain color. Callers pass
     * the clicked tab first.
     */
    private void setTvcoro(TextView tv,TextView tv1){
        setTextColor(tv,Color.parseColor("#FA6400"));
        setTextColor(tv1,Color.parseColor("#191919"));
    }

    /**
     * Shows the clicked tab's underline view and hides the other's, so only one is visible at a
     * time.
     */
    private void setTvBgshow(TextView tv,TextView tv1){
        tv.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.GONE);
    }
}
