/*
 * Shows each string of a list as one tag in the name view, with no click handling. It serves as
 * the inner horizontal tag list in the room adapters.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;

import java.util.List;

public class Room_LD_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Room_LD_Adapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item is set as is, with no "" appended, unlike the neighbouring adapters.
        helper.setText(R.id.name, item);

    }
}
