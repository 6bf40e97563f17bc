/*
 * Provides the footer view for the same refresh library by inflating null_foot_layout, and exposes
 * setTv to change the footer's text. The refresh-state callbacks do nothing, so the footer's look
 * depends only on setTv.
 */
package com.renvirix.ft.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.sak.ultilviewlib.adapter.BaseFooterAdapter;

/**
 * 底部
 */

public class BaseNullFootAdapter extends BaseFooterAdapter {
    /**
     * Assigned only inside getFooterView. setTv therefore works only after the library has
     * requested the footer view; before that the field is null.
     */
    private TextView foot_tv;
    public BaseNullFootAdapter(Context context) {
        super(context);
    }

    @Override
    public View getFooterView() {
        View view = mInflater.inflate(R.layout.null_foot_layout, null, false);
        foot_tv = view.findViewById(R.id.foot_tv);
        return view;
    }
    /**
     * Writes straight to the footer's TextView, and each call replaces the previous text.
     */
    public void setTv(String str){
        foot_tv.setText(str);
    }
     @Override
     public void pullViewToRefresh(int fraction) {

         //下拉未达到刷新的回调
     }

     @Override
     public void releaseViewToRefresh(int fraction) {
         //下拉达到刷新的回调

     }

     @Override
     public void footerRefreshing() {

         //正在刷新的回调

     }

     @Override
     public void footerRefreshComplete() {
         //刷新完成的回调

     }

}
