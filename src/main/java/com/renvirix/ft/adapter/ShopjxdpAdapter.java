/*
 * Binds shop rows: a Fresco image, the name, a follower count, and a two-line
 * main-business/address text with placeholders for missing values. Each row also holds a
 * horizontal list of its products, driven by a fresh ShopjxdspAdapter. Tapping a product opens
 * ShopingXqActivity with that product's aloneid. When a shop has no products, a placeholder layout
 * is shown instead, and the last row hides its fg_tv view.
 */
package com.renvirix.ft.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.ShopingXqActivity;
import com.renvirix.ft.bean.ShopjxdpBean;

import java.util.List;

public class ShopjxdpAdapter extends BaseQuickAdapter<ShopjxdpBean.DataBean, BaseViewHolder> {

    /**
     * The item count is read once in the constructor, so data must be non-null there. convert
     * compares against this fixed count to find the last row.
     */
    private final int size;

    public ShopjxdpAdapter(int layoutResId, @Nullable List<ShopjxdpBean.DataBean> data) {
        super(layoutResId, data);
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopjxdpBean.DataBean item) {
        SimpleDraweeView shop_bg = helper.getView(R.id.shop_bg);
        shop_bg.setImageURI(item.getImg());
        helper.addOnClickListener(R.id.main_layout);
        // "人关注" follows the point value, and the third text joins "主营:" and "地址:" parts with a
        // newline, so each starts on its own line.
        helper.setText(R.id.shop_name, item.getName())
                .setText(R.id.point, item.getPoint() + "人关注")
                .setText(R.id.notes_address, "主营:" + isNull(item.getNotes()) + "\n地址:" + isNulldz(item.getAddress()));
        RecyclerView rcy = helper.getView(R.id.sp_ryv);
        RelativeLayout null_layout = helper.getView(R.id.null_layout);
        // With an empty product list only the placeholder is made visible, and the nested
        // RecyclerView is left as it was.
        if (item.getProduct().size() < 1) {
            null_layout.setVisibility(View.VISIBLE);
        } else {
            null_layout.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcy.setLayoutManager(manager);
            // A new nested adapter is built on every bind. Its listener is set before setAdapter,
            // casts the tapped item to ProductBean and passes getAloneid() as the "aloneid" extra.
            ShopjxdspAdapter shopjxdspAdapter = new ShopjxdspAdapter(R.layout.shop_navxqjx_item, item.getProduct());
            shopjxdspAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ShopjxdpBean.DataBean.ProductBean item = (ShopjxdpBean.DataBean.ProductBean) adapter.getItem(position);
                    int id = item.getAloneid();
                    Intent intent = new Intent(mContext, ShopingXqActivity.class);
                    intent.putExtra("aloneid", id);
                    mContext.startActivity(intent);
                }
            });
            rcy.setAdapter(shopjxdspAdapter);
        }
        // Example: with 4 shops, size is 4 and only layout position 3 gets fg_tv set to GONE. The
        // size > 0 guard stops a count of 0 from matching position -1.
        if (size > 0) {
            if (helper.getLayoutPosition() == (size - 1)) {
                helper.setGone(R.id.fg_tv, false);
            }
        }
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either yields the "暂无介绍" placeholder. Any
     * other string is returned unchanged.
     */
    private String isNull(String s) {
        if (TextUtils.isEmpty(s)) {
            return "暂无介绍";
        } else {
            return s;
        }
    }

    /**
     * Same rule as isNull, but the placeholder is "暂无地址信息" for the address part.
     */
    private String isNulldz(String s) {
        if (TextUtils.isEmpty(s)) {
            return "暂无地址信息";
        } else {
            return s;
        }
    }

}
