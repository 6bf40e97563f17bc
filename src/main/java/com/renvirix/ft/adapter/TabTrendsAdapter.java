package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;

import java.util.List;

/**
 * Renders tab labels and highlights the one at layout position mPottion with orange text and the
 * tab_bg_14_jin background. The rest get dark text on eee_bg. Both branches restyle the view, so
 * recycled tabs are reset. Taps on the label reach the child-click listener.
 */
public class TabTrendsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Selected tab position. It defaults to 0, so the first tab starts highlighted, and a new
     * value shows only after the tabs are rebound.
     */
    int mPottion;

    public int getmPottion() {
        return mPottion;
    }

    public void setmPottion(int mPottion) {
        this.mPottion = mPottion;
    }

    public TabTrendsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tab_conent, item);
        if (getmPottion() == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tab_conent, Color.parseColor("#FA6400"));
            helper.setBackgroundRes(R.id.tab_conent, R.drawable.tab_bg_14_jin);
        } else {
            helper.setTextColor(R.id.tab_conent, Color.parseColor("#191919"));
            helper.setBackgroundRes(R.id.tab_conent, R.drawable.eee_bg);

        }
        helper.addOnClickListener(R.id.tab_conent);
    }
}
