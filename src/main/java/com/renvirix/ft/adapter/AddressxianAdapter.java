/*
 * Lists the SubBeanX level of the city tree by name and colours each name from the item's own
 * isIsxz flag. The selected state therefore lives in the data list, not in the adapter.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.CityBean;

import java.util.List;

public class AddressxianAdapter extends BaseQuickAdapter<CityBean.DatesBean.SubBeanXX.SubBeanX,BaseViewHolder> {
    public AddressxianAdapter(int layoutResId, @Nullable List<CityBean.DatesBean.SubBeanXX.SubBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.DatesBean.SubBeanXX.SubBeanX item) {
        helper.setText(R.id.name,item.getName());
        // Both branches set a colour because row views are recycled. Without the else branch, a
        // reused row would keep the selected colour after being bound to an unselected item.
        if (item.isIsxz()){
            helper.setTextColor(R.id.name, Color.parseColor("#FFF56607"));

        }else {
            helper.setTextColor(R.id.name, Color.parseColor("#FF191919"));

        }
        helper.addOnClickListener(R.id.main_layout);

    }
}
