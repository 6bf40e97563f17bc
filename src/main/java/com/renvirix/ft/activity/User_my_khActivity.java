/*
 * Lists sample rows. initData builds four identical entries, and initView attaches a
 * Zhongjie_Adapter over them to kh_ryv. initListener makes any child click inside a row open
 * User_my_kh_xxActivity.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Zhongjie_Adapter;
import com.renvirix.ft.base.Base_newActivity;

import java.util.ArrayList;

public class User_my_khActivity extends Base_newActivity {
    private RecyclerView kh_ryv;
    private Zhongjie_Adapter user_my_khAdapter;

    private ArrayList<String> strings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_my_kh;
    }

    @Override
    public void initView() {
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        kh_ryv = (RecyclerView) findView(R.id.kh_ryv);
        kh_ryv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the strings field, which only initData assigns.
        user_my_khAdapter = new Zhongjie_Adapter(R.layout.user_my_ku_item,strings);
        kh_ryv.setAdapter(user_my_khAdapter);
    }

    @Override
    public void initData() {
        strings = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            strings.add("http://img3.imgtn.bdimg.com/it/u=388130937,458843430&fm=26&gp=0.jpg");
        }
    }

    @Override
    public void initListener() {
        // Relies on initView having created the adapter first; otherwise this call would hit a
        // null reference.
        user_my_khAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Neither the clicked child nor the position is read, so every row opens the same
                // detail screen.
                AtoB(User_my_kh_xxActivity.class);
            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }
}
