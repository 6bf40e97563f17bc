/*
 * Tag-style list of HobbyBean names whose text color and background follow each bean's own isXZ()
 * flag, which lets any number of tags be marked at once.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.HouseConditionZuBean;

import java.util.List;

public class Hobby_list_zuAdapter extends BaseQuickAdapter<HouseConditionZuBean.DataBean.HobbyBean, BaseViewHolder> {
    public Hobby_list_zuAdapter(int layoutResId, @Nullable List<HouseConditionZuBean.DataBean.HobbyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseConditionZuBean.DataBean.HobbyBean item) {
        helper.setText(R.id.tv, item.getName() + "");
        // Color and background are set in both branches because rows are recycled; dropping the
        // else would let a reused row keep a previous tag's selected look.
        if (item.isXZ()) {
            helper.setTextColor(R.id.tv, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_s);
        } else {
            helper.setTextColor(R.id.tv, Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tv, R.drawable.house_ctv_d);
        }
        // Taps on a tag arrive at the item-child click listener, which must change isXZ() and
        // refresh the adapter for the look to change.
        helper.addOnClickListener(R.id.tv);
    }
}
