/*
 * Lists the user's saved addresses, lets the user open one for editing or pick one and close the
 * screen. onResume requests the address list each time the screen comes back, so changes made in
 * AddAddressActivity appear on return. onHttpSuccess swaps between the empty layout and the list.
 * Picking a row copies its id, detail, phone and name into public static fields before finishing,
 * so the choice remains readable after this activity is gone.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Address_listAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.user.AddressListBean;
import com.renvirix.ft.model.UserModel;

import java.util.List;

public class MyAddress2Activity extends Base_newActivity implements HttpCallback {
    private RecyclerView address_list;
    private Address_listAdapter address_listAdapter;
    private List<AddressListBean.DataBean> data;
    private ImageView back;
    private ImageView add;
    /**
     * Static selection fields are shared across the whole process and outlive this activity; only
     * aloneid of these ints is set here.
     */
    public static  int aloneid,is_default,province,city,area ;
    public static String username,phone, detailed;
    private LinearLayout null_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_address2;
    }

    @Override
    public void initView() {
        address_list = (RecyclerView) findView(R.id.address_list);
        address_list.setLayoutManager(new LinearLayoutManager(this));  // 布局
        // data is still null at this point; rows only arrive later through setNewData.
        address_listAdapter = new Address_listAdapter(R.layout.address_list_item, data);
        address_list.setAdapter(address_listAdapter);
        add = (ImageView) findView(R.id.add);
        back = (ImageView) findView(R.id.back);
        null_layout = (LinearLayout) findView(R.id.null_layout);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        add.setOnClickListener(this);
        back.setOnClickListener(this);
        address_listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean is looked up by position in the adapter's current data.
                AddressListBean.DataBean dataBean = (AddressListBean.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.bj_tv:
                        Intent intent = new Intent(MyAddress2Activity.this, AddAddressActivity.class);
                        // Passing the bean makes AddAddressActivity open with this address, so
                        // DataBean has to be storable as an intent extra.
                        intent.putExtra("bean", dataBean);
                        startActivity(intent);
                        break;
                    case R.id.main_layout:
                        // The selection is stored in the static fields, then finish returns to the
                        // previous screen.
                        aloneid = dataBean.getAloneid();
                        detailed = dataBean.getDetailed();
                        phone = dataBean.getPhone();
                        username = dataBean.getUsername();
                        finish();
                        break;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume covers first start and the return from adding or editing, so
        // the list is never stale.
        UserModel.User_Address_List(this);
    }


    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.add:
                startActivity(new Intent(MyAddress2Activity.this, AddAddressActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.address_list) {
            AddressListBean addressListBean = (AddressListBean) msg.obj;
            if (addressListBean.getCode() == 1) {
                // An empty result shows null_layout and clears any rows left from an earlier load.
                if (addressListBean.getData().size() < 1) {
                    null_layout.setVisibility(View.VISIBLE);
                    address_list.setVisibility(View.GONE);
                    address_listAdapter.setNewData(null);
                } else {
                    null_layout.setVisibility(View.GONE);
                    address_list.setVisibility(View.VISIBLE);
                    data = addressListBean.getData();
                    address_listAdapter.setNewData(data);
                }
            } else {
                // A failure code shows the server message and keeps the list that is already
                // displayed.
                toast(addressListBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
