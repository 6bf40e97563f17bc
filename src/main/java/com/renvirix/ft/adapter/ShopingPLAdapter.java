/*
 * Shows product reviews. Each row has the reviewer's avatar, name, time and text, plus a
 * horizontal nested strip of the review's images rendered by ShopingPLImgAdapter. No click targets
 * are registered here.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShopingPLBean;

import java.util.List;

public class ShopingPLAdapter extends BaseQuickAdapter<ShopingPLBean.DataBean.WholeBean, BaseViewHolder> {

    public ShopingPLAdapter(int layoutResId,@Nullable List<ShopingPLBean.DataBean.WholeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopingPLBean.DataBean.WholeBean item) {
        ((SimpleDraweeView) helper.getView(R.id.shoper_heard)).setImageURI(item.getUser_head());
        helper.setText(R.id.shoper_name,item.getName())
                .setText(R.id.time_gg,item.getAddtime())
                .setText(R.id.count_tv,item.getContent());
        // A fresh layout manager and image adapter are set on every bind, so a recycled row shows
        // only the current review's images.
        RecyclerView pl_img_ryv = helper.getView(R.id.pl_img_ryv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        pl_img_ryv.setLayoutManager(linearLayoutManager);
        // The review's image URI list is handed straight to the nested adapter.
        ShopingPLImgAdapter shopingPLImgAdapter = new ShopingPLImgAdapter(R.layout.shoping_pl_img_item, item.getImg());
        pl_img_ryv.setAdapter(shopingPLImgAdapter);
    }
}
