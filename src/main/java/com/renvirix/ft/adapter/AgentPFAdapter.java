/*
 * Binds NewHousePLBean entries to rows, loading each entry's URL into the pl_herad Fresco view and
 * hiding the fg TextView on the last row counted at construction.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.NewHousePLBean;

import java.util.List;

public class AgentPFAdapter extends BaseQuickAdapter<NewHousePLBean,BaseViewHolder> {
   /**
    * Captured from the initial list. convert uses it to find the final row.
    */
   private final int size;

    public AgentPFAdapter(int layoutResId, @Nullable List<NewHousePLBean> data) {
        super(layoutResId, data);
       size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHousePLBean item) {
        SimpleDraweeView herad = helper.getView(R.id.pl_herad);
        herad.setImageURI(item.getUrl());
        TextView tv = helper.getView(R.id.fg);
        // With 5 entries, size-1 is 4, so only the row at layout position 4 hides fg. This is the
        // same last-row test as AgentHouseAdapter, written the other way round.
        if (helper.getLayoutPosition() == size-1){
            tv.setVisibility(View.GONE);
        }

    }
}
