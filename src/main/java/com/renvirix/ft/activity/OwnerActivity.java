/*
 * Menu screen whose entries each open another screen. initView looks up the back arrow and six
 * entries, and initListener makes this activity their click listener. onClick then maps each view
 * id either to finishing this screen or to starting one activity with no extras.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class OwnerActivity extends Base_newActivity {
    private ImageView back;
    private TextView tvHouseHomeDecoration;
    private TextView tvFTQuestion;
    private TextView tvHousingLoan;
    private TextView tvZhongjie;
    private TextView tvHouseGJ;
    private TextView tvShops;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_owner;
    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        tvHouseHomeDecoration = (TextView) findView(R.id.tvHouseHomeDecoration);
        tvFTQuestion = (TextView) findView(R.id.tvFTQuestion);
        tvHousingLoan = (TextView) findView(R.id.tvHousingLoan);
        tvHouseGJ = (TextView) findView(R.id.tvHouseGJ);
        tvZhongjie = (TextView) findView(R.id.tvZhongjie);
        tvShops = (TextView) findView(R.id.tvShops);
    }

    /**
     * Must run after initView, since it uses the views found there. All seven views share this
     * activity as their listener.
     */
    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tvHouseHomeDecoration.setOnClickListener(this);
        tvFTQuestion.setOnClickListener(this);
        tvHousingLoan.setOnClickListener(this);
        tvZhongjie.setOnClickListener(this);
        tvHouseGJ.setOnClickListener(this);
        tvShops.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * The switch reads v.getId() and not the id argument. Each entry starts its activity on top of
     * this one, while back closes this screen; ids not listed do nothing.
     */
    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvHouseHomeDecoration:
                startActivity(new Intent(OwnerActivity.this, HomeDecorationActivity.class));
                break;
            case R.id.tvFTQuestion:
                startActivity(new Intent(OwnerActivity.this, FTQuestionActivity.class));
                break;
            case R.id.tvHousingLoan:
                startActivity(new Intent(OwnerActivity.this, HousingLoanActivity.class));
                break;
            case R.id.tvZhongjie:
                startActivity(new Intent(OwnerActivity.this, Zhongjie_shopActivity.class));
                break;
            case R.id.tvHouseGJ:
                startActivity(new Intent(OwnerActivity.this, Room_GJActivity.class));
                break;
            case R.id.tvShops:
                startActivity(new Intent(OwnerActivity.this, ShopsActivity.class));
                break;
        }
    }
}
