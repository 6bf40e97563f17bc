/*
 * Shows one text line per row and hides the divider on the last row, judging the last row by the
 * list size taken at construction.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.NewHouseDTBean;

import java.util.List;

public class NewHouseDTAdapter extends BaseQuickAdapter<NewHouseDTBean, BaseViewHolder> {

    private final int size;

    public NewHouseDTAdapter(int layoutResId, @Nullable List<NewHouseDTBean> data) {
        super(layoutResId, data);

        // size() is called on data here, so data must not be null. Later changes to the list do
        // not update size: with 4 items at construction, the divider is hidden only at layout
        // position 3.
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseDTBean item) {

        helper.setText(R.id.conent_tv, item.getConent());

        TextView fg_tv=helper.getView(R.id.fg);
        if ( helper.getLayoutPosition()==size-1 )
        {
            fg_tv.setVisibility( View.GONE );
        }




    }
}
