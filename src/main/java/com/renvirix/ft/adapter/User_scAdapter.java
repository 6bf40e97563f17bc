package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.bean.User_scBean;

import java.util.List;

/**
 * Favourites list over User_scBean. The favourites screen only declares it and shows each kind of
 * favourite through its own adapter, so it binds nothing.
 */
public class User_scAdapter extends BaseQuickAdapter<User_scBean, BaseViewHolder> {
    public User_scAdapter(int layoutResId, @Nullable List<User_scBean> data) {
        super(layoutResId, data);
    }

    /**
     * Binds nothing, so each row shows its layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, User_scBean item) {
    }
}
