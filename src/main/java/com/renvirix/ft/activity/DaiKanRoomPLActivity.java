/*
 * Shows a header avatar and a RecyclerView of DaiKanPLBean rows drawn by DaiRoomPLAdapter with the
 * daikanroom_pl row layout. No request is made: initData builds eight entries locally, and no
 * listeners are registered, so onClick does nothing.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.DaiRoomPLAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.bean.DaiKanPLBean;

import java.util.ArrayList;

public class DaiKanRoomPLActivity extends Base_newActivity {

    private RecyclerView dai_room_ryv;
    private ArrayList<DaiKanPLBean> daiKanPLBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_dai_kan_room_pl;
    }

    @Override
    public void initView() {
        dai_room_ryv = (RecyclerView) findView(R.id.dai_room_ryv);
        dai_room_ryv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given whatever list daiKanPLBeans holds at the moment initView runs.
        DaiRoomPLAdapter daiRoomPLAdapter = new DaiRoomPLAdapter(R.layout.daikanroom_pl,daiKanPLBeans);
        dai_room_ryv.setAdapter(daiRoomPLAdapter);
        //设置头像
        SimpleDraweeView heard_tx = (SimpleDraweeView) findView(R.id.heard_tx);
        String url = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1734221205,4211923994&fm=26&gp=0.jpg";
        // The avatar image address is fixed in code rather than loaded from a request.
        heard_tx.setImageURI(url);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        daiKanPLBeans = new ArrayList<>();
        // Builds eight entries, each from the same image address string, so every entry holds the
        // same value.
        for (int i = 0;i < 8;i++){
            DaiKanPLBean daiKanPLBean = new DaiKanPLBean("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3275725718,2939322864&fm=26&gp=0.jpg");
            daiKanPLBeans.add(daiKanPLBean);
        }
    }

    @Override
    public void onClick(View v, int layoutId) {

    }
}
