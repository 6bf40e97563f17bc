/*
 * Binds an agent avatar per row, reports taps on jjr_main to the library's item-child click
 * listener, and hides the divider on the row at the current last position.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.NewHouseJJRBean;

import java.util.List;

public class NewHouseJJRAdapter extends BaseQuickAdapter<NewHouseJJRBean, BaseViewHolder> {
    private final int size;

    public NewHouseJJRAdapter(int layoutResId, @Nullable List<NewHouseJJRBean> data) {
        super(layoutResId, data);
        // The size recorded at construction; a null data list counts as empty.
        size = data == null ? 0 : data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseJJRBean item) {
        SimpleDraweeView jjr_herad = helper.getView(R.id.jjr_herad);
        jjr_herad.setImageURI(item.getUrl());
        // size is only logged here. The last-row check below uses the live data size, so it takes
        // account of items added after construction: with 5 items, the divider is hidden at layout
        // position 4.
        Log.e("*", "convert: "+size );
        //最后一行隐藏分割线
        TextView fg_tv=helper.getView(R.id.fg);
        if (helper.getLayoutPosition()==getData().size()-1){
            fg_tv.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.jjr_main);

    }
}
