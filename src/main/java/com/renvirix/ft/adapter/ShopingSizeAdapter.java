/*
 * Binds each option name into a row and highlights the row whose layout position equals pottion,
 * giving it the house_ctv_s background and opaque orange text. Every other row gets house_ctv_d
 * and dark text, so both branches reset recycled views. Taps on the name reach the adapter's
 * child-click listener.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShopingXZBean;

import java.util.List;

public class ShopingSizeAdapter extends BaseQuickAdapter<ShopingXZBean.DataBeanX.AttrBean, BaseViewHolder> {
    /**
     * Selected layout position. It starts at 0, so the first row is highlighted until setPottion
     * is called, and rows only repaint when they are bound again.
     */
    private int pottion;

    public int getPottion() {
        return pottion;
    }

    public void setPottion(int pottion) {
        this.pottion = pottion;
    }

    public ShopingSizeAdapter(int layoutResId, @Nullable List<ShopingXZBean.DataBeanX.AttrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopingXZBean.DataBeanX.AttrBean item) {
        helper.setText(R.id.names, item.getName());
        if (helper.getLayoutPosition() == getPottion()) {
            helper.setBackgroundRes(R.id.names,R.drawable.house_ctv_s);
            helper.setTextColor(R.id.names, Color.parseColor("#FFFA6400"));
        } else {
            helper.setBackgroundRes(R.id.names,R.drawable.house_ctv_d);
            helper.setTextColor(R.id.names, Color.parseColor("#FF191919"));

        }
        helper.addOnClickListener(R.id.names);
    }
}
