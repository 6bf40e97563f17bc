/*
 * Displays each evaluation entry as estate name, a composed layout and size line, price and growth
 * ratio; no child click listeners are registered.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.EvaluationListBean;

import java.util.List;

public class GJ_Adapter extends BaseQuickAdapter<EvaluationListBean.DataBeanX.DataBean, BaseViewHolder> {
    public GJ_Adapter(int layoutResId, @Nullable List<EvaluationListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationListBean.DataBeanX.DataBean item) {
        helper.setText(R.id.xq_name, item.getEstate_name());
        // With room 3, ting 2, wei 1 and mianji 89 the line starts "3室2厅1卫 | 89平 | 朝", followed by
        // chaoxiang, " | " and zhuangxiu.
        helper.setText(R.id.zh_tv, item.getRoom() + "室" + item.getTing() + "厅" + item.getWei() + "卫 | "
                + item.getMianji() + "平 | 朝" + item.getChaoxiang() + " | " + item.getZhuangxiu());
        helper.setText(R.id.price, item.getPrice() + "");
        helper.setText(R.id.growth_ratio, item.getGrowth_ratio() + "");
    }
}
