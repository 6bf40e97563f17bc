/*
 * Runs a four-tab screen over one shared RecyclerView. initView looks up the tab labels, their
 * underline views and the list, and builds two Zhongjie_Adapter instances that differ in item
 * layout. initData fills the sample lists. Each tab click recolors the labels, shows only that
 * tab's underline and swaps which adapter the list displays. The activity itself listens for
 * clicks on the labels, while the back image finishes it.
 */
package com.renvirix.ft.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.TwoRoomAdapter;
import com.renvirix.ft.adapter.Zhongjie_Adapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.bean.TwoRoomBean;

import java.util.ArrayList;

public class User_gzActivity extends Base_newActivity {


    private TextView tab_tv1;
    private TextView tab_tv2;
    private TextView tab_tv3;
    private TextView tab_tv4;
    private TextView tab_bg1;
    private TextView tab_bg2;
    private TextView tab_bg3;
    private TextView tab_bg4;

    /**
     * gz_ryv is the only list on this screen; switching tabs replaces its adapter rather than
     * changing any list's contents.
     */
    private RecyclerView gz_ryv;


    private TwoRoomAdapter twoRoomAdapter;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    private ArrayList<String> strings;
    private Zhongjie_Adapter gz_jjr_adapter;
    private Zhongjie_Adapter gz_dp_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_gz;
    }

    @Override
    public void initView() {
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tab_tv1 = (TextView) findView(R.id.tab_tv1);
        tab_tv2 = (TextView) findView(R.id.tab_tv2);
        tab_tv3 = (TextView) findView(R.id.tab_tv3);
        tab_tv4 = (TextView) findView(R.id.tab_tv4);
        tab_bg1 = (TextView) findView(R.id.tab_bg1);
        tab_bg2 = (TextView) findView(R.id.tab_bg2);
        tab_bg3 = (TextView) findView(R.id.tab_bg3);
        tab_bg4 = (TextView) findView(R.id.tab_bg4);
        gz_ryv = (RecyclerView) findView(R.id.gz_ryv);


        gz_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters receive the same strings field, which only initData assigns, and differ
        // only in their item layout.
        gz_jjr_adapter = new Zhongjie_Adapter(R.layout.user_gz_jjr_item, strings);
        gz_dp_adapter = new Zhongjie_Adapter(R.layout.user_gz_dp_item, strings);
        gz_ryv.setAdapter(twoRoomAdapter);
    }

    @Override
    public void initListener() {
        // Only the four labels get listeners; the tab_bg views are indicators toggled in code, not
        // click targets.
        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
        tab_tv3.setOnClickListener(this);
        tab_tv4.setOnClickListener(this);
    }

    @Override
    public void initData() {
        twoRoomBeans = new ArrayList<>();
        // Twelve TwoRoomBean entries, each built from the same image address, serve as sample
        // rows.
        for (int i = 0; i < 12; i++) {
            TwoRoomBean twoRoomBean = new TwoRoomBean("http://img0.imgtn.bdimg.com/it/u=3428489366,26412436&fm=26&gp=0.jpg");
            twoRoomBeans.add(twoRoomBean);
        }
        strings = new ArrayList<>();
        // Four copies of one image address make up the list that both Zhongjie_Adapter instances
        // read.
        for (int i = 0; i < 4; i++) {
            strings.add("http://img3.imgtn.bdimg.com/it/u=388130937,458843430&fm=26&gp=0.jpg");
        }
    }

    /**
     * The switch keys on v.getId() and leaves the id argument unused. Each case passes the clicked
     * label and its underline first, because both helpers single out only their first argument.
     */
    @Override
    public void onClick(View v, int id) {
        // The tab_tv4 branch has no list of its own, so it takes the previous tab's adapter off.
        switch (v.getId()) {
            case R.id.tab_tv1:
                setTvcoro(tab_tv1, tab_tv2, tab_tv3, tab_tv4);
                setTvBgshow(tab_bg1, tab_bg2, tab_bg3, tab_bg4);
                gz_ryv.setAdapter(twoRoomAdapter);
                break;
            case R.id.tab_tv2:
                setTvcoro(tab_tv2, tab_tv1, tab_tv3, tab_tv4);
                setTvBgshow(tab_bg2, tab_bg1, tab_bg3, tab_bg4);
                gz_ryv.setAdapter(gz_jjr_adapter);
                break;
            case R.id.tab_tv3:
                setTvcoro(tab_tv3, tab_tv2, tab_tv1, tab_tv4);
                setTvBgshow(tab_bg3, tab_bg2, tab_bg1, tab_bg4);
                gz_ryv.setAdapter(gz_dp_adapter);
                break;
            case R.id.tab_tv4:
                setTvcoro(tab_tv4, tab_tv2, tab_tv3, tab_tv1);
                setTvBgshow(tab_bg4, tab_bg2, tab_bg3, tab_bg1);
                gz_ryv.setAdapter(null);
                break;
        }
    }

    /**
     * Gives the first view the accent color and the other three one shared plain color, so only
     * which view comes first matters and the rest may come in any order.
     */
    private void setTvcoro(TextView viewById, TextView viewById2, TextView viewById3, TextView viewById4) {
        setTextColor(viewById, Color.parseColor("#FA6400"));
        setTextColor(viewById2, Color.parseColor("#191919"));
        setTextColor(viewById3, Color.parseColor("#191919"));
        setTextColor(viewById4, Color.parseColor("#191919"));
    }

    /**
     * Shows the first view and collapses the other three with GONE, which also frees their layout
     * space, so one underline is visible after each tab click. The parameters shadow the tab_bg
     * fields, so inside this method tab_bg1 means whichever view was passed first.
     */
    private void setTvBgshow(TextView tab_bg1, TextView tab_bg2, TextView tab_bg3, TextView tab_bg4) {
        tab_bg1.setVisibility(View.VISIBLE);
        tab_bg2.setVisibility(View.GONE);
        tab_bg3.setVisibility(View.GONE);
        tab_bg4.setVisibility(View.GONE);
    }
}
