/*
 * Renders colour options as tappable chips. The chip whose layout position equals pottion gets the
 * selected background and highlighted text, and every other chip gets the default pair. Callers
 * change the choice with setPottion followed by a notify, and chip taps go out as item-child
 * clicks.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShopingXZBean;

import java.util.List;

public class ShopingColorAdapter extends BaseQuickAdapter<ShopingXZBean.DataBeanX.ColourBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the first colour shows as selected until a caller sets another.
     */
    private int pottion;

    public int getPottion() {
        return pottion;
    }

    public void setPottion(int pottion) {
        this.pottion = pottion;
    }

    public ShopingColorAdapter(int layoutResId,@Nullable List<ShopingXZBean.DataBeanX.ColourBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopingXZBean.DataBeanX.ColourBean item) {
        helper.setText(R.id.names,item.getName());
        // With pottion 1, chip 1 is drawn selected and chips 0 and 2 are drawn in the default
        // style.
        if(helper.getLayoutPosition()==getPottion()){
            helper.setBackgroundRes(R.id.names, R.drawable.house_ctv_s);
            helper.setTextColor(R.id.names, Color.parseColor("#FFFA6400"));
        }else{
            helper.setBackgroundRes(R.id.names, R.drawable.house_ctv_d);
            helper.setTextColor(R.id.names, Color.parseColor("#FF191919"));
        }
        helper.addOnClickListener(R.id.names);
    }
}
