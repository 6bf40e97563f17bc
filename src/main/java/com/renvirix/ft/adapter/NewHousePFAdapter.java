/*
 * Binds a reviewer avatar per row and hides the divider on the row at layout position 1, whatever
 * the length of the list.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.NewHousePLBean;

import java.util.List;

public class NewHousePFAdapter extends BaseQuickAdapter<NewHousePLBean, BaseViewHolder> {
    private final int size;

    public NewHousePFAdapter(int layoutResId, @Nullable List<NewHousePLBean> data) {
        super(layoutResId, data);

        size = data == null ? 0 : data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHousePLBean item) {
        SimpleDraweeView pl_herad = helper.getView(R.id.pl_herad);
        pl_herad.setImageURI(item.getUrl());

        // size is used only in this log line. With a single item no row reaches position 1, so
        // that row's divider stays visible.
        Log.e("*", "convert: "+size );
        //第二行隐藏分割线
        TextView fg_tv=helper.getView(R.id.fg);
        if (helper.getLayoutPosition()==1){
            fg_tv.setVisibility(View.GONE);
        }

    }
}
