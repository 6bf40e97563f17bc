/*
 * Supplies the pull-to-refresh header for the ultilviewlib refresh layout. It inflates base_head
 * and has Glide play the xl drawable as an animated GIF in ld_img. All four refresh-state
 * callbacks are empty, so the header looks the same while pulling, released, refreshing and done.
 */
package com.renvirix.ft.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvirix.ft.R;
import com.sak.ultilviewlib.adapter.BaseHeaderAdapter;

public class BaseHeadAdapter extends BaseHeaderAdapter{
    /**
     * Kept because Glide.with needs a Context when the header view is built.
     */
    private Context mconext;
    public BaseHeadAdapter(Context context) {
        super(context);
        mconext = context;
    }

    @Override
    public View getHeaderView() {
        // Inflating with a null parent and attachToRoot false returns the bare view for the
        // library to place.
        View view = mInflater.inflate(R.layout.base_head, null, false);
        ImageView ld_img = view.findViewById(R.id.ld_img);
        Glide.with(mconext).asGif().load(R.drawable.xl).into(ld_img);
        return view;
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
    public void headerRefreshing() {

        //正在刷新的回调

    }

    @Override
    public void headerRefreshComplete() {
        //刷新完成的回调

    }

}
