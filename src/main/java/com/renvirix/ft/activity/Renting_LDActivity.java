/*
 * Lists building ranges for the rental form and sends the tapped one to Renting_CZActivity with
 * action "xq_ld" and the range in the extra of that key, which that screen reads in onNewIntent to
 * fill its building field. initData builds six copies of one fixed range.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.CZ_xq_nameAdapter;
import com.renvirix.ft.base.Base_newActivity;

import java.util.ArrayList;

public class Renting_LDActivity extends Base_newActivity {

    private RecyclerView xq_name_ryv;
    private CZ_xq_nameAdapter cz_xq_nameAdapter;
    private ArrayList<String> strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();

    }

    @Override
    public void initData() {
        strings = new ArrayList<>();
        for(int i =0 ;i<6;i++){
            strings.add("150-190号楼");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_renting__ld;
    }

    @Override
    public void initView() {
        xq_name_ryv = findView(R.id.xq_name_ryv);
        xq_name_ryv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives strings here, so initData must already have filled it.
        cz_xq_nameAdapter = new CZ_xq_nameAdapter(R.layout.cz_xq_name_item,strings);
        xq_name_ryv.setAdapter(cz_xq_nameAdapter);
    }

    @Override
    public void initListener() {
        cz_xq_nameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's text is read back from the adapter by the reported position and
                // forwarded unchanged.
                String item = (String) adapter.getItem(position);
                Intent intent = new Intent(Renting_LDActivity.this,Renting_CZActivity.class);
                intent.setAction("xq_ld");
                intent.putExtra("xq_ld",item);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view, int id) {

    }
}
