/*
 * Loads each item, an image URI string, into the pl_img drawee. ShopingPLAdapter uses it as the
 * nested image strip of each review row, and it registers no click targets.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;

import java.util.List;

public class ShopingPLImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ShopingPLImgAdapter(int layoutResId,@Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
      ((SimpleDraweeView) helper.getView(R.id.pl_img)).setImageURI(item);
    }
}
