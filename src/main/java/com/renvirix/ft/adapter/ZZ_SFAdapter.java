package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ZZ_sfBean;

import java.util.List;

/**
 * The publisher's identity choices; one row at a time is marked.
 */
public class ZZ_SFAdapter extends BaseQuickAdapter<ZZ_sfBean, BaseViewHolder> {

    /**
     * The marked row. Starts at 0, so the first row is marked until the screen sets another.
     */
    private int position;

    public ZZ_SFAdapter(int layoutResId, @Nullable List<ZZ_sfBean> data) {
        super(layoutResId, data);
    }

    /**
     * This only stores the index. The caller must refresh the list afterwards so that the old and
     * the new rows repaint.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZ_sfBean item) {
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.info, item.getContent());
        // The check is against the holder's layout position, so the mark follows list order. An
        // index outside the list marks no row.
        if (helper.getLayoutPosition() == position) {
            helper.setBackgroundRes(R.id.xz_img, R.mipmap.region_yes);
        } else {
            helper.setBackgroundRes(R.id.xz_img, R.mipmap.region_no);
        }
        // The whole row is the tap target, not just the marker image.
        helper.addOnClickListener(R.id.main_layout);
    }
}
