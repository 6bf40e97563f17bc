/*
 * Shows publish-type filter options from SpSxBean, highlighting the entry at mPossion and
 * colouring all others normally. A tap on a row container reaches the child-click listener, where
 * the caller can set the new index.
 */
package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.SpSxBean;

import java.util.List;

public class Publish_sp_sxAdapter  extends BaseQuickAdapter<SpSxBean.DataBean.PublishTypeBean, BaseViewHolder> {

    /**
     * Defaults to 0. With mPossion set to 1, only the second row is highlighted.
     */
    private int mPossion;

    public int getmPossion() {
        return mPossion;
    }

    public void setmPossion(int mPossion) {
        this.mPossion = mPossion;
    }

    public Publish_sp_sxAdapter(int layoutResId, @Nullable List<SpSxBean.DataBean.PublishTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpSxBean.DataBean.PublishTypeBean item) {
        helper.setText(R.id.region_name,item.getName());
        // Both branches set a colour so that recycled rows drop a highlight left over from an
        // earlier bind.
        if(getmPossion()==helper.getLayoutPosition()){
            helper.setTextColor(R.id.region_name, Color.parseColor("#FA6400"));
        }else{
            helper.setTextColor(R.id.region_name, Color.parseColor("#191919"));
        }
        helper.addOnClickListener(R.id.region_main);
    }
}
