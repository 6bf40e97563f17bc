/*
 * Binds a ranking row: the cover image from the item's url and, for the first three layout
 * positions, a rank badge in ph_bg.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.NewHouseRamkingBean;

import java.util.List;

public class NewHouseRamkingAdapter extends BaseQuickAdapter<NewHouseRamkingBean, BaseViewHolder> {
    /**
     * The library inflates this layout for each row, so it has to contain the new_house_bg and
     * ph_bg views.
     */
    public NewHouseRamkingAdapter(int layoutResId, @Nullable List<NewHouseRamkingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseRamkingBean item) {

        // Badges follow layout position, not any field on the item, so the order of the data list
        // decides which rows get them.
        SimpleDraweeView fresco_view = helper.getView(R.id.new_house_bg);

        fresco_view.setImageURI(item.getUrl());

        // Positions 0, 1 and 2 get the rank badges ph_1, ph_2 and ph_3. Later rows clear the
        // background, so a recycled view does not keep an old badge.
        if ( helper.getLayoutPosition()==0 )
        {
            helper.setBackgroundRes( R.id.ph_bg,R.mipmap.ph_1 );

        }else if ( helper.getLayoutPosition()==1 ){

            helper.setBackgroundRes( R.id.ph_bg,R.mipmap.ph_2 );

        }else if ( helper.getLayoutPosition()==2 ){

            helper.setBackgroundRes( R.id.ph_bg,R.mipmap.ph_3 );

        }else {

            helper.setBackgroundRes( R.id.ph_bg,0 );

        }

    }
}
