/*
 * Binds each picked work area's name and registers it as a child click target. The removal happens
 * in the screen's child-click listener.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.WorkBean;

import java.util.List;

/**
 * The picked work areas; a tap on one removes it.
 */
public class WorkAdaper extends BaseQuickAdapter<WorkBean, BaseViewHolder> {
    public WorkAdaper(int layoutResId, @Nullable List<WorkBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBean item) {
        // The empty-string prefix shows a null name as "null" rather than passing null to setText.
        helper.setText(R.id.name, "" + item.getName());
        helper.addOnClickListener(R.id.name);
    }
}
