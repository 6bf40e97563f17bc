/*
 * Shows a list of selectable sub-areas with toggleable selection flags. Each row's background and
 * text color follow the item's is_ok flag. Row 0 acts as a catch-all entry: isCleaar keeps it
 * exclusive of the other choices.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.RegionXQBean;

import java.util.List;

public class RegionxqAdapter extends BaseQuickAdapter<RegionXQBean, BaseViewHolder> {

    /**
     * Keeps the constructor's list so that isCleaar can change the flags of the items this adapter
     * displays.
     */
    private List<RegionXQBean> mData;

    public RegionxqAdapter(int layoutResId, @Nullable List<RegionXQBean> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionXQBean item) {
        helper.setText(R.id.region_name, item.getName());
        // Selected items get the region_yes background and orange text, and the others get
        // region_no and dark text. Both branches set both values, so a reused holder keeps nothing
        // from its previous row.
        if (item.isIs_ok()) {
            helper.setBackgroundRes(R.id.region_bg, R.mipmap.region_yes);
            helper.setTextColor(R.id.region_name, Color.parseColor("#FA6400"));
        } else {
            helper.setBackgroundRes(R.id.region_bg, R.mipmap.region_no);
            helper.setTextColor(R.id.region_name, Color.parseColor("#191919"));
        }
        // Row 0 never shows the selection background. The view is restored on rebind, so a
        // holder reused at another position shows it again.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.region_bg, false);
        } else {
            helper.setGone(R.id.region_bg, true);
        }
        // Taps on xq_main reach the adapter's item-child click listener, which is expected to pass
        // the position to isCleaar.
        helper.addOnClickListener(R.id.xq_main);
    }

    /**
     * For position 0, every other item is cleared and item 0 is selected. For any other position,
     * only item 0 is cleared, and the tapped item's own flag is left alone. For example, with rows
     * 2 and 3 selected, isCleaar(0) leaves only row 0 selected, while isCleaar(2) just clears row
     * 0.
     */
    public void isCleaar(int position) {
        if (position == 0) {
            for (int i = 1; i < mData.size(); i++) {
                mData.get(i).setIs_ok(false);
            }
            mData.get(0).setIs_ok(true);
        } else {
            mData.get(0).setIs_ok(false);
        }
        // Rebinds every visible row so the backgrounds and colors match the new flags.
        notifyDataSetChanged();
    }
}
