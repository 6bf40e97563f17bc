/*
 * Draws a category column. The row whose layout position equals possiton shows the class_bag
 * marker on a white background, and every other row hides the marker on a grey background. Callers
 * move the selection by calling setPossiton and then notifying the adapter. Row taps go out as
 * item-child clicks.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShopclassBean;

import java.util.List;

public class ShopclassAdapter extends BaseQuickAdapter<ShopclassBean.DataBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows as selected before setPossiton is called.
     */
    private int possiton;


    public int getPossiton() {
        return possiton;
    }

    public void setPossiton(int possiton) {
        this.possiton = possiton;
    }

    public ShopclassAdapter(int layoutResId,@Nullable List<ShopclassBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopclassBean.DataBean item) {
        helper.setText(R.id.class_name,item.getName());
        // With possiton 2, row 2 is white with its marker, and rows 0, 1 and 3 are grey without
        // it.
        if(helper.getLayoutPosition()==getPossiton()){
            helper.setVisible(R.id.class_bag,true);
            helper.setBackgroundColor(R.id.main_layout, Color.parseColor("#FFFFFFFF"));
        }else{
            helper.setVisible(R.id.class_bag,false);
            helper.setBackgroundColor(R.id.main_layout, Color.parseColor("#FFF5F5F5"));
        }
        helper.addOnClickListener(R.id.main_layout);
    }

}
