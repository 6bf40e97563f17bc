/*
 * Loads each item's URL into a Fresco SimpleDraweeView and hides the fg_tv view on the row whose
 * position is the last one counted when the adapter was built.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.AgentHouseBean;

import java.util.List;

/**
 *  房屋图片展示
 */

public class AgentHouseAdapter extends BaseQuickAdapter<AgentHouseBean,BaseViewHolder> {
    /**
     * List length read once in the constructor. convert compares against this fixed value, so it
     * reflects the data passed in at construction.
     */
    private final int size;

    public AgentHouseAdapter(int layoutResId, @Nullable List<AgentHouseBean> data) {
        super(layoutResId, data);
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentHouseBean item) {
        SimpleDraweeView house_phpto = helper.getView(R.id.house_phpto);
        house_phpto.setImageURI(item.getUrl());
        // Positions start at 0. With 4 photos, size==layoutPosition+1 holds only at position 3,
        // the final row.
        if (size==helper.getLayoutPosition()+1){
            helper.setGone(R.id.fg_tv,false);
        }
    }
}
