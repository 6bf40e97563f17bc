/*
 * Shows one month's bill under two tabs, expenses and income, each with a count, a total and a
 * list. initData requests the month given in the "addtime" intent extra. onHttpSuccess copies both
 * halves of the reply into fields and builds one adapter for each. statusView redraws the header,
 * the list and the empty view from those fields for the tab held in tab, and the two tab clicks
 * set it to 1 or 2.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.MouthComAdapter;
import com.renvirix.ft.adapter.MouthPayAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.MouthBillBean;
import com.renvirix.ft.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class Qb_mouth_zdActivity extends Base_newActivity implements HttpCallback{

    private TextView tab_tv1,tab_tv2,tab_bg1,tab_bg2;
    private ImageView back;
    /**
     * 1 shows expenses and 2 shows income; statusView draws any value other than 1 as income.
     */
    private int tab=1;
    private TextView count_tv,price_tv,mouth_tv,null_tv;
    private RecyclerView mouth_ryv;
    private LinearLayout null_layout;
    /**
     * These stay 0 and null until the bill reply arrives, so the first statusView call shows zero
     * totals and the empty view.
     */
    private int paycount,comecount;
    private List<MouthBillBean.DataBean.PaylowerBean> paylower;
    private List<MouthBillBean.DataBean.ComelowerBean> comelower;
    private double payprice,comeprice;
    private MouthPayAdapter payAdapter;
    private MouthComAdapter comAdapter;
    private ArrayList<String> strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_qb_mouth_zd;
    }

    @Override
    public void initView() {
        tab_tv1 = (TextView) findView(R.id.tab_tv1);
        tab_tv2 = (TextView) findView(R.id.tab_tv2);
        tab_bg1 = (TextView) findView(R.id.tab_bg1);
        tab_bg2 = (TextView) findView(R.id.tab_bg2);

        count_tv = (TextView) findView(R.id.count_tv);
        price_tv = (TextView) findView(R.id.price_tv);

        mouth_ryv = (RecyclerView) findView(R.id.mouth_ryv);

        null_layout = (LinearLayout) findView(R.id.null_layout);

        null_tv = (TextView) findView(R.id.null_tv);
        mouth_tv = (TextView) findView(R.id.mouth_tv);

        mouth_ryv.setLayoutManager(new LinearLayoutManager(this));

        // Runs before the reply, while paylower is still null, so statusView takes the empty
        // branch and returns before it reads payAdapter, which is not built yet.
        statusView(tab);


        back = (ImageView) findView(R.id.back);

    }

    @Override
    public void initListener() {
        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The addtime extra is passed through unchanged as the month; the reply arrives as
        // mUser_Bill_mouth.
        UserModel.UserBill_Month(getIntent().getStringExtra("addtime"),this);

    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;

            case R.id.tab_tv1:
                tab=1;
                setTvcoro(tab_tv1,tab_tv2);
                setTvBgshow(tab_bg1,tab_bg2);
                statusView(tab);
                break;
            case R.id.tab_tv2:
                tab=2;
                setTvcoro(tab_tv2,tab_tv1);
                setTvBgshow(tab_bg2,tab_bg1);
                statusView(tab);
                break;
        }
    }

    /**
     * The first view gets the highlight colour and the second the normal colour; callers pass the
     * tapped tab first.
     */
    private void setTvcoro(TextView tab_tv1, TextView tab_tv2) {
        setTextColor(tab_tv1,Color.parseColor("#FA6400"));
        setTextColor(tab_tv2,Color.parseColor("#191919"));
    }

    /**
     * Shows the underline of the tapped tab and hides the other's.
     */
    private void setTvBgshow(TextView tab_bg1, TextView tab_bg2) {
        tab_bg1.setVisibility(View.VISIBLE);
        tab_bg2.setVisibility(View.GONE);
    }

    /**
     * For tab 1, a null paylower or an adapter with no rows shows the empty view. For tab 2, a
     * null or empty comelower does.
     */
    private void statusView(int tab) {
        if (tab==1){
            count_tv.setText("共支出"+paycount+"笔合计");
            price_tv.setText(" "+payprice);

            mouth_ryv.setAdapter(payAdapter);

            if (paylower==null){
                null_layout.setVisibility(View.VISIBLE);
                null_tv.setText("暂无支出记录");
                mouth_ryv.setVisibility(View.GONE);
                return;
            }
            if (payAdapter.getData().size()<1){
                null_layout.setVisibility(View.VISIBLE);
                null_tv.setText("暂无支出记录");
                mouth_ryv.setVisibility(View.GONE);
                Log.e("**", "statusView: null");
            }else {
                null_layout.setVisibility(View.GONE);
                mouth_ryv.setVisibility(View.VISIBLE);
            }
        }else {
            count_tv.setText("共收入"+comecount+"笔合计");
            price_tv.setText(" "+comeprice);
            mouth_ryv.setAdapter(comAdapter);
            if (comelower==null||comelower.size()<1){
                null_layout.setVisibility(View.VISIBLE);
                null_tv.setText("暂无收入记录");
                mouth_ryv.setVisibility(View.GONE);
            }else {
                null_layout.setVisibility(View.GONE);
                mouth_ryv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what==UserModel.mUser_Bill_mouth){
            MouthBillBean mouthBillBean = (MouthBillBean) msg.obj;
            if (mouthBillBean.getCode()==1){
                MouthBillBean.DataBean data = mouthBillBean.getData();

                mouth_tv.setText(""+data.getDate());
                paycount = data.getPaycount();
                paylower = data.getPaylower();
                payprice = data.getPayprice();
                comecount = data.getComecount();
                comelower = data.getComelower();
                comeprice = data.getComeprice();

                // Both adapters are rebuilt on each reply, and the list starts on the expense
                // adapter.
                comAdapter = new MouthComAdapter(R.layout.qb_zd_list_item,comelower);
                payAdapter = new MouthPayAdapter(R.layout.qb_zd_list_item,paylower);

                count_tv.setText("共支出"+paycount+"笔合计");
                price_tv.setText(" "+payprice);

                mouth_ryv.setAdapter(payAdapter);

                // Only null counts as empty here. An empty but non-null expense list still shows
                // the list view until statusView runs.
                if (paylower==null){
                    null_layout.setVisibility(View.VISIBLE);
                    null_tv.setText("暂无支出记录");
                    mouth_ryv.setVisibility(View.GONE);
                }else {
                    null_layout.setVisibility(View.GONE);
                    mouth_ryv.setVisibility(View.VISIBLE);
                }

                // If the income tab is active when the reply lands, visibility is set again from
                // the income list.
                if (tab==2&&(comelower==null||comelower.size()<1)){
                    null_layout.setVisibility(View.VISIBLE);
                    null_tv.setText("暂无收入记录");
                    mouth_ryv.setVisibility(View.GONE);
                }else if (tab==2){
                    null_layout.setVisibility(View.GONE);
                    mouth_ryv.setVisibility(View.VISIBLE);
                }


            }else {
                toast(mouthBillBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
