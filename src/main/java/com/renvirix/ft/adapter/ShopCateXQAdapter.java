/*
 * Binds product rows (image, name, colour and size, price, quantity, a checked or unchecked
 * marker) and tracks which positions are checked, so callers can tell when every row is selected.
 * The checked state is kept in two places. Each product's is_ok flag drives the marker drawn in
 * convert, and a position map is what isAll counts against the list size. setAllTrue and
 * setAllfalse update both and redraw; isAll updates only the map, so flags and markers follow it
 * only if the caller also sets them.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.ShoppingCateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCateXQAdapter extends BaseQuickAdapter<ShoppingCateBean.DataBeanX.DataBean.ProductBean, BaseViewHolder> {

    private int count = 1;
    /**
     * Item count read once in the constructor and used to hide the last row's fg_tv, so it does
     * not change when items are added or removed later.
     */
    private final int size;
    /**
     * The list handed to super, so flag changes made through it show in rows after
     * notifyDataSetChanged.
     */
    List<ShoppingCateBean.DataBeanX.DataBean.ProductBean> mdata;
    private final ArrayList<Boolean> booleans;
    /**
     * Keys are the checked positions. Unchecking removes the key rather than storing false, so the
     * map size is the checked count.
     */
    private final HashMap<Integer, Boolean> integerBooleanHashMap;


    public ShopCateXQAdapter(int layoutResId, @Nullable List<ShoppingCateBean.DataBeanX.DataBean.ProductBean> data) {
        super(layoutResId, data);
        size = data.size();
        mdata = data;

        booleans = new ArrayList<>();
        integerBooleanHashMap = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCateBean.DataBeanX.DataBean.ProductBean item) {
        ((SimpleDraweeView) helper.getView(R.id.cate_img)).setImageURI(item.getImg());
        helper.setText(R.id.cate_name, item.getName())
                .setText(R.id.cate_size, item.getColour() + "  尺寸：" + item.getSize())
                .setText(R.id.cate_price, "¥ " + item.getPrice())
                .setText(R.id.cate_num, item.getNum() + ""
                );

        if (item.isIs_ok()) {
            helper.setBackgroundRes(R.id.isGX, R.mipmap.region_yes);
        } else {
            helper.setBackgroundRes(R.id.isGX, R.mipmap.region_no);
        }
        // Taps on gx_tv reach whatever item-child click listener the host sets, with this row's
        // position.
        helper.addOnClickListener(R.id.gx_tv);
        // With 3 items only position 2 hides fg_tv; other rows leave it as bound.
        if (helper.getLayoutPosition() == size - 1) {
            helper.setGone(R.id.fg_tv, false);
        }

    }


    /**
     * Marks every product as checked and records each position in the position map, so isAll
     * counts every item.
     */
    public void setAllTrue() {
        for (int i = 0; i < mdata.size(); i++) {
            mdata.get(i).setIs_ok(true);
            integerBooleanHashMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    // Records the checked state of a position; true once every item is checked.
    public boolean isAll(boolean ischeck, int postion) {
        if (ischeck) {
            integerBooleanHashMap.put(postion,ischeck);
            Log.e("***", "isAll: " + integerBooleanHashMap.size());
            // With 4 products, checking 0, 1, 2 and 3 in any order gives size 4 and returns true.
            // Checking 2 again overwrites the same key, so the size does not grow.
            if (integerBooleanHashMap.size() == mdata.size()) {
                return true;
            }
        }else {
            // Removing a position that was never checked changes nothing.
            integerBooleanHashMap.remove(postion);
        }
        return false;
    }


    /**
     * Clears the map first so isAll counts from zero again, then resets every product flag and
     * redraws all rows.
     */
    public void setAllfalse() {
        integerBooleanHashMap.clear();
        for (int i = 0; i < mdata.size(); i++) {
            mdata.get(i).setIs_ok(false);
        }
    notifyDataSetChanged();
    }
}
