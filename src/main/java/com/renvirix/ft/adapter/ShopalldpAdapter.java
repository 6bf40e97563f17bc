/*
 * Lists shops. Each row shows a banner image, name, follower count and business-and-address text,
 * plus a horizontal nested list of that shop's products. Tapping a product in the nested list
 * opens ShopingXqActivity with the product's aloneid, and taps on dp_xq go to the host as
 * item-child clicks. Empty notes or address fall back to fixed placeholder text, and a shop with
 * no products shows null_layout instead of the nested list.
 */
package com.renvirix.ft.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.ShopingXqActivity;
import com.renvirix.ft.bean.shop.ShopDataListBean;

import java.util.List;

public class ShopalldpAdapter extends BaseQuickAdapter<ShopDataListBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Item count fixed in the constructor; it decides which row hides fg_tv.
     */
    private final int size;

    public ShopalldpAdapter(int layoutResId, @Nullable List<ShopDataListBean.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDataListBean.DataBeanX.DataBean item) {
        ((SimpleDraweeView) helper.getView(R.id.shop_bg)).setImageURI(item.getImg());
        helper.addOnClickListener(R.id.dp_xq);
        // notes_address holds two lines: notes or a placeholder, a newline, then the address or a
        // placeholder.
        helper.setText(R.id.shop_name, item.getName())
                .setText(R.id.point, item.getPoint() + "人关注")
                .setText(R.id.notes_address, "主营:" + isNull(item.getNotes()) + "\n地址:" + isNulldz(item.getAddress()));

        RecyclerView sp_ryv = (RecyclerView) helper.getView(R.id.sp_ryv);
        RelativeLayout null_layout = (RelativeLayout) helper.getView(R.id.null_layout);
        // With no products the placeholder is shown and any adapter a recycled row still held is
        // detached, so another shop's products do not stay visible.
        if (item.getProduct().size() < 1) {
            null_layout.setVisibility(View.VISIBLE);
            sp_ryv.setAdapter(null);
        } else {
            null_layout.setVisibility(View.GONE);

            // A new layout manager and nested adapter are built on every bind, so a recycled row
            // always shows the current shop's products.
            LinearLayoutManager dp_layout = new LinearLayoutManager(mContext);
            dp_layout.setOrientation(OrientationHelper.HORIZONTAL);
            sp_ryv.setLayoutManager(dp_layout);
            ShopAlljxdspAdapter shopAlljxdspAdapter = new ShopAlljxdspAdapter(R.layout.shop_navxqjx_item, item.getProduct());
            shopAlljxdspAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the tapped product from the nested adapter by position and passes its
                    // aloneid as an int extra named "aloneid".
                    int aloneid = ((ShopDataListBean.DataBeanX.DataBean.ProductBean) adapter.getItem(position)).getAloneid();

                    Intent intent = new Intent(mContext, ShopingXqActivity.class);
                    intent.putExtra("aloneid", aloneid);
                    mContext.startActivity(intent);
                }
            });
            sp_ryv.setAdapter(shopAlljxdspAdapter);


        }
        // The size check skips an empty list. With 5 shops, only position 4 hides fg_tv.
        if (size > 0 && helper.getLayoutPosition() == size - 1) {
            helper.setGone(R.id.fg_tv, false);
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either gives the placeholder.
     */
    private String isNull(String notes) {
        if (TextUtils.isEmpty(notes)) {
            return "暂无介绍";
        }
        return notes;
    }

    /**
     * Same rule for the address: null or empty returns the address placeholder.
     */
    private String isNulldz(String address) {
        if (TextUtils.isEmpty(address)) {
            return "暂无地址信息";
        }
        return address;
    }

}
