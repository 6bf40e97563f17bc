/*
 * Display-only agent page filled with placeholder data. initData builds two lists of three beans
 * each, all sharing fixed image addresses. initView binds those lists to two vertical
 * RecyclerViews through AgentPFAdapter and AgentHouseAdapter, so the lists have to exist before
 * initView reads them. The service-year text and avatar are fixed in code, and a toast says the
 * feature is display only. agent_pl_all opens AgentPLActivity.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.AgentHouseAdapter;
import com.renvirix.ft.adapter.AgentPFAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.bean.AgentHouseBean;
import com.renvirix.ft.bean.NewHousePLBean;

import java.util.ArrayList;

public class User_dpActivity extends Base_newActivity  {
    private RecyclerView agent_pl_ryv;
    private RecyclerView agent_huose_ryv;
    private ArrayList<NewHousePLBean> newHousePLBeans;
    private ArrayList<AgentHouseBean> agentHouseBeans;
    private TextView agent_pl_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        ImageView back = (ImageView) findView(R.id.back);
        // back gets its own anonymous listener, so the shared onClick only ever sees agent_pl_all.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        agent_pl_ryv = (RecyclerView) findView(R.id.agent_pl_ryv);
        agent_pl_ryv.setLayoutManager(new LinearLayoutManager(this));
        // subList(0, 3) throws unless the list holds at least three entries, and initData adds
        // exactly three. The adapter receives a view backed by newHousePLBeans, not a separate
        // list.
        AgentPFAdapter agentPFAdapter = new AgentPFAdapter(R.layout.agent_pl_item, newHousePLBeans.subList(0, 3));
        agent_pl_ryv.setAdapter(agentPFAdapter);

        TextView year_num = (TextView) findView(R.id.year_num);
        year_num.setText("服务年限：<1年");
        SimpleDraweeView agent_heard = (SimpleDraweeView) findView(R.id.agent_heard);
        agent_heard.setImageURI("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1566476644354&di=bd20cc8a7afb010fda099c70f7087a52&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201809%2F26%2F20180926162125_vjbwi.jpg");
        toast("功能只做展示，逻辑待开发");
        agent_huose_ryv = (RecyclerView) findView(R.id.agent_huose_ryv);
        agent_huose_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Unlike the comment list, the house adapter receives the whole list rather than a
        // three-item slice.
        AgentHouseAdapter houseAdapter = new AgentHouseAdapter(R.layout.agent_house_item, agentHouseBeans);
        agent_huose_ryv.setAdapter(houseAdapter);
        agent_pl_all = (TextView) findView(R.id.agent_pl_all);
    }

    @Override
    public void initListener() {
        agent_pl_all.setOnClickListener(this);
    }

    @Override
    public void initData() {
        newHousePLBeans = new ArrayList<>();
        agentHouseBeans = new ArrayList<>();
        // Each pass adds one bean to each list, so both end with three entries. Within a list all
        // entries use the same image address.
        for (int i = 0; i < 3; i++) {
            NewHousePLBean newHousePLBean = new NewHousePLBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1566476644354&di=bd20cc8a7afb010fda099c70f7087a52&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201809%2F26%2F20180926162125_vjbwi.jpg");
            newHousePLBeans.add(newHousePLBean);
            AgentHouseBean agentHouseBean = new AgentHouseBean("http://img2.imgtn.bdimg.com/it/u=1734743605,3416659709&fm=26&gp=0.jpg");
            agentHouseBeans.add(agentHouseBean);
        }
    }

    @Override
    public void onClick(View v, int p) {
        // agent_pl_all is the only view registered with this handler, via initListener.
        switch (v.getId()) {
            case R.id.agent_pl_all:
                Intent in = new Intent(User_dpActivity.this, AgentPLActivity.class);
                startActivity(in);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_dp;
    }
}
