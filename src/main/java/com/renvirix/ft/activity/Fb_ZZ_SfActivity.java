/*
 * Shows four fixed role options in a vertical list and lets the user mark one as selected before
 * moving on. initData builds the option list, initView attaches it to the adapter, and a
 * child-click on a row stores that row's position in the adapter and redraws the list. The Next
 * button opens the room screen.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.ZZ_SFAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.bean.ZZ_sfBean;

import java.util.ArrayList;

public class Fb_ZZ_SfActivity extends Base_newActivity {
    private RecyclerView sf_ryv;
    private ZZ_SFAdapter zz_sfAdapter;
    private ArrayList<ZZ_sfBean> zz_sfBeans;
    private TextView next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb__zz__sf;
    }

    @Override
    public void initView() {
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sf_ryv = findView(R.id.sf_ryv);
        sf_ryv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the list reference it receives here, so zz_sfBeans must already hold
        // the list built in initData when this line runs.
        zz_sfAdapter = new ZZ_SFAdapter(R.layout.sf_item, zz_sfBeans);
        sf_ryv.setAdapter(zz_sfAdapter);
        next = findView(R.id.next);
    }

    @Override
    public void initListener() {
        next.setOnClickListener(this);
        zz_sfAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one position is kept, so choosing a new row replaces the old choice, and
                // redrawing every row clears the previous highlight.
                zz_sfAdapter.setPosition(position);
                zz_sfAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Each entry pairs a role title with a one-line description; the list order is the order
        // shown.
        zz_sfBeans = new ArrayList<>();
        zz_sfBeans.add(new ZZ_sfBean("个人房东", "房屋所有者，具备认证房本资质"));
        zz_sfBeans.add(new ZZ_sfBean("个人转租", "转让自己承租的房子"));
        zz_sfBeans.add(new ZZ_sfBean("职业房东", "管理多房源的个人"));
        zz_sfBeans.add(new ZZ_sfBean("我是经纪人", "管理多房源的经纪人"));
    }

    @Override
    public void onClick(View v, int id) {
        // Next opens the room screen whichever option is selected, and no selection is carried in
        // the intent.
        switch (v.getId()) {
            case R.id.next:
                startActivity(new Intent(this, Fb_zz_roomActivity.class));
                break;
        }
    }

}
