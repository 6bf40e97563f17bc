/*
 * Shows NewHouseCommentBean items in rows of the layout passed to the constructor; convert writes
 * nothing into the row views, so every row appears exactly as the layout was inflated.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.bean.NewHouseCommentBean;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<NewHouseCommentBean, BaseViewHolder> {
    public CommentAdapter(int layoutResId, @Nullable List<NewHouseCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouseCommentBean item) {
    }
}
