/*
 * Loads one picture link per row into the row's image view. Rows carry no text and register no
 * click target.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;

import java.util.List;

/**
 * The estate's deal rows; each item is the picture link of one row.
 */
public class XQCJAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public XQCJAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * The link string goes to Fresco's SimpleDraweeView, which parses it to a Uri and loads the
     * image itself.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((SimpleDraweeView) helper.getView(R.id.two_room_phtop)).setImageURI(item);
    }
}
