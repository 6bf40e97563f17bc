/*
 * Binds each string to the textview of the fixed item_grid layout, so callers supply only the
 * list; the constructor picks the layout itself.
 */
package com.renvirix.ft.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;

import java.util.List;

public class GridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridAdapter(List<String> mList) {
        super(R.layout.item_grid, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.textview, item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
