/*
 * Shows the first page of bill summaries from UserBill in a list and opens Qb_mouth_zdActivity for
 * the row whose child view is tapped. The adapter starts with no rows, and the reply with code 1
 * swaps in its data; any other code leaves the list as it is. The tapped item's addtime is passed
 * along as a string labelled "addtime".
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Qb_zdAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.Qb_zdBean;
import com.renvirix.ft.model.UserModel;

import java.util.List;

public class Qb_ZDActivity extends Base_newActivity implements HttpCallback {

    private Qb_zdAdapter qb_zdAdapter;
    private RecyclerView qb_zd_ryv;
    private ImageView back;
    private List<Qb_zdBean.DataBeanX.DataBean> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_qb__zd;
    }

    @Override
    public void initView() {

        qb_zd_ryv = (RecyclerView) findView(R.id.qb_zd_ryv);
        qb_zd_ryv.setLayoutManager(new LinearLayoutManager(this));
        // datas is still null here, so rows appear only when onHttpSuccess calls setNewData.
        qb_zdAdapter = new Qb_zdAdapter(R.layout.qb_zd_item, datas);
        qb_zd_ryv.setAdapter(qb_zdAdapter);
        back = (ImageView) findView(R.id.back);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);

        qb_zdAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Qb_zdBean.DataBeanX.DataBean item = (Qb_zdBean.DataBeanX.DataBean) adapter.getItem(position);
                int addtime = item.getAddtime();
                // The int addtime is turned into a string and passed along with the label
                // "addtime".
                AtoB(Qb_mouth_zdActivity.class, addtime + "", "addtime");
            }
        });

    }

    @Override
    public void initData() {
        // Only page 1 is requested; nothing here asks for later pages.
        UserModel.UserBill(1, this);
    }

    @Override
    public void onHttpSuccess(Message msg) {


        if (msg.what == UserModel.mUser_Bill) {
            Qb_zdBean msg1 = (Qb_zdBean) msg.obj;
            if (msg1.getCode() == 1) {
                datas = msg1.getData().getData();
                qb_zdAdapter.setNewData(datas);
            }
        }

    }

    @Override
    public void onHttpError(Message error) {

    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
