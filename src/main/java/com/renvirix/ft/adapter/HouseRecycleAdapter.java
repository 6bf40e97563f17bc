/*
 * Binds strings to textView1 of the fixed item_housefragment layout and reports taps on the row's
 * layout view as item-child clicks for the owner to handle.
 */
package com.renvirix.ft.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;

import java.util.List;

public class HouseRecycleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HouseRecycleAdapter(List<String> mList) {
        super(R.layout.item_housefragment, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.layout);
        helper.setText(R.id.textView1, item);

    }
}
