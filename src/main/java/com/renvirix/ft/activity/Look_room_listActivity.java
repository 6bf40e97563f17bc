/*
 * Shows a vertical list rendered by DaiLookAdapter from a list of strings that initData fills with
 * six copies of one fixed text. There are no listeners and no network requests.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.DaiLookAdapter;
import com.renvirix.ft.base.Base_newActivity;

import java.util.ArrayList;

public class Look_room_listActivity extends Base_newActivity {


    private RecyclerView dai_look_ryv;
    private ArrayList<String> strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_look_room_list;
    }

    @Override
    public void initView() {
        dai_look_ryv=(RecyclerView)findView(R.id.dai_look_ryv) ;
        LinearLayoutManager layoutManager = new LinearLayoutManager(Look_room_listActivity.this);
        dai_look_ryv.setLayoutManager(layoutManager);
        // The adapter is built with the strings list, so initData must already have run for it to
        // get a filled list.
        DaiLookAdapter daiLookAdapter = new DaiLookAdapter(R.layout.dai_look_list_item, strings);
        dai_look_ryv.setAdapter(daiLookAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        strings = new ArrayList<>();
        // The loop runs for i from 0 to 5, adding six identical entries.
        for (int i = 0; i <6 ; i++) {
            strings.add("李小龙");
        }
    }

    @Override
    public void onClick(View v, int position) {

    }
}
