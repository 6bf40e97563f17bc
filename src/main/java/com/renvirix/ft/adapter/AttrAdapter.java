package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShopingBean;

import java.util.List;

/**
 * The product's attribute rows in the spec sheet: one name and its value per row.
 */
public class AttrAdapter extends BaseQuickAdapter<ShopingBean.DataBean.AttrBean, BaseViewHolder> {
    public AttrAdapter(int layoutResId, @Nullable List<ShopingBean.DataBean.AttrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopingBean.DataBean.AttrBean item) {
        // Rows only bind text and register no click views, so attribute rows are not tap targets.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvValue, item.getValue());
    }
}
