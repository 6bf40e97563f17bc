/*
 * Lists the user's bank cards and lets one be unbound. initData requests the list and shows a
 * loading dialog; the reply either shows the empty layout or hands the cards to the adapter. A
 * child-view click on a row remembers that card's aloneid and opens a bottom sheet. The sheet's
 * unbind button sends an unbind request for that id, and a successful reply fetches the list again
 * and closes the sheet.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.BankCardAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.BankCardList;
import com.renvirix.ft.model.UserModel;

import java.util.List;

public class User_yhkActivity extends Base_newActivity implements HttpCallback {
    private ImageView add_img;
    private RecyclerView yhk_ryv;
    private BankCardAdapter bankCardAdapter;

    /**
     * Null until the first list reply, so the adapter is created without data and filled later
     * through setNewData.
     */
    private List<BankCardList.DataBean> data;
    private LinearLayout null_layout;
    private ImageView back;
    private View bottom_yhk_jb;
    private TextView unBind_tv;
    private TextView dis_view_tv;
    /**
     * Id of the card whose row was last clicked, used by the unbind button; 0 before any row is
     * clicked.
     */
    private int aloneid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {

        add_img = (ImageView) findView(R.id.add_img);
        null_layout = (LinearLayout) findView(R.id.null_layout);
        back = (ImageView) findView(R.id.back);

        yhk_ryv = (RecyclerView) findViewById(R.id.yhk_ryv);
        yhk_ryv.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter = new BankCardAdapter(R.layout.user_yhk_item, data);
        yhk_ryv.setAdapter(bankCardAdapter);
        // The sheet is inflated once with no parent and reused by every showBotoomWindow call; its
        // buttons are looked up here so initListener can attach handlers.
        bottom_yhk_jb = View.inflate(this, R.layout.bottom_yhk_jb, null);
        unBind_tv = (TextView) bottom_yhk_jb.findViewById(R.id.unBind_tv);
        dis_view_tv = (TextView) bottom_yhk_jb.findViewById(R.id.dis_view_tv);

    }

    @Override
    public void initListener() {
        add_img.setOnClickListener(this);
        back.setOnClickListener(this);
        unBind_tv.setOnClickListener(this);
        dis_view_tv.setOnClickListener(this);
        // Triggered by clicks on a row's child views rather than the whole row; position indexes
        // the adapter's current data.
        bankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BankCardList.DataBean dataBean = (BankCardList.DataBean) adapter.getItem(position);
                aloneid = dataBean.getAloneid();
                showBotoomWindow(bottom_yhk_jb);
            }
        });
    }


    @Override
    public void initData() {
        UserModel.UserBankcardList(this);
        showLoding("加载中");

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_yhk;
    }

    @Override
    public void onClick(View v, int pos) {
        switch (v.getId()) {
            case R.id.add_img:
                AtoB(User_add_yhkActivity.class);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.unBind_tv:
                // The id is sent as a string, so aloneid 42 becomes "42".
                UserModel.UserUnBankcard("" + aloneid, this);
                break;
            case R.id.dis_view_tv:
                dismissBottom();
                break;
        }
    }


    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.mUser_Bandcard_List) {
            // The dialog is dismissed before the code check, so a failed list reply also clears
            // it.
            dissLoding();
            BankCardList bankCardList = (BankCardList) msg.obj;
            if (bankCardList.getCode() == 1) {
                data = bankCardList.getData();
                // An empty list only hides the RecyclerView; the adapter keeps its previous rows,
                // so unbinding the last card leaves that row in the adapter, out of sight.
                if (data.size() < 1) {
                    null_layout.setVisibility(View.VISIBLE);
                    yhk_ryv.setVisibility(View.GONE);
                } else {
                    null_layout.setVisibility(View.GONE);
                    yhk_ryv.setVisibility(View.VISIBLE);
                    bankCardAdapter.setNewData(data);
                }
            } else {
                toast(bankCardList.getMsg());
            }
        }
        if (msg.what == UserModel.mUser_UnBandcard) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                toast(addCateBean.getMsg());
                // After a successful unbind the list is fetched again without a loading dialog; on
                // failure the sheet stays open.
                UserModel.UserBankcardList(this);
                dismissBottom();
            } else {
                toast(addCateBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        toast(msg.toString());
        dissLoding();
    }
}
