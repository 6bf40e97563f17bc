/*
 * Fills each saved-address row with the contact's username, phone and detailed address, plus a
 * one-character badge in one_tv. Taps on the whole row and on bj_tv are reported as two separate
 * child clicks.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.AddressListBean;

import java.util.List;

public class Address_listAdapter extends BaseQuickAdapter<AddressListBean.DataBean,BaseViewHolder> {
    public Address_listAdapter(int layoutResId, @Nullable List<AddressListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean item) {
        // The badge text is the first character of the username, cut with substring(0,1).
        helper.setText(R.id.name,item.getUsername())
                .setText(R.id.phone,item.getPhone())
                .setText(R.id.address,item.getDetailed())
                .setText(R.id.one_tv,item.getUsername().substring(0,1));
        // Two ids are registered so the listener can tell a tap on the row from a tap on bj_tv by
        // the clicked view's id.
        helper.addOnClickListener(R.id.main_layout);
        helper.addOnClickListener(R.id.bj_tv);
    }
}
