package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.TrendsBean;

import java.util.List;

/**
 * Binds post rows whose text is shortened to three ellipsized lines when it wraps to more, with an
 * is_all toggle that expands and collapses it. The line count is measured after layout, and each
 * bind attaches a new listener with its own expand state. The house_phpto view is fetched but
 * nothing is bound to it here.
 */
public class TrendsAdapter extends BaseQuickAdapter<TrendsBean, BaseViewHolder> {

    /**
     * Initial toggle state; each row's listener keeps its own copy of it.
     */
    private boolean flag = true;

    public TrendsAdapter(int layoutResId, @Nullable List<TrendsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendsBean item) {
        final SimpleDraweeView house_phpto = helper.getView(R.id.house_phpto);

        final TextView conent_tv = helper.getView(R.id.conent_tv);
        final TextView is_all = helper.getView(R.id.is_all);

        // Posting defers the check until the TextView has been laid out, when getLineCount
        // reflects the actual wrapping rather than 0.
        conent_tv.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = conent_tv.getLineCount();
                Log.e("**", "initView: " + lineCount);
                // Example: text wrapping to 5 lines is cut to 3 with a trailing ellipsis and shows
                // "全文". Text of 3 lines or fewer hides the toggle.
                if (lineCount > 3) {
                    //为控件设置最大的显示行数
                    conent_tv.setLines(3);
                    conent_tv.setEllipsize(TextUtils.TruncateAt.END);
                    is_all.setText("全文");
                    is_all.setVisibility(View.VISIBLE);
                } else {
                    is_all.setVisibility(View.GONE);
                }
            }
        });
        // A new listener replaces the old one on every bind, so a recycled row starts collapsed
        // again with its own copy of the flag.
        is_all.setOnClickListener(new View.OnClickListener() {
            private boolean flag = TrendsAdapter.this.flag;

            @Override
            public void onClick(View v) {
                if (flag) {
                    flag = false;
                    is_all.setText("收起");
                    conent_tv.setEllipsize(null);
                    // flag is already false here, so this call switches the TextView to multi-line
                    // mode and lifts the three-line cap; with the ellipsis cleared, the full text
                    // shows next to "收起".
                    conent_tv.setSingleLine(flag);
                    Log.e("**", "initView: " + conent_tv.getEllipsize());
                } else {
                    flag = true;
                    is_all.setText("全文");
                    // Collapsing restores exactly the state the posted check applied: three lines,
                    // an end ellipsis and the "全文" label.
                    conent_tv.setLines(3);
                    conent_tv.setEllipsize(TextUtils.TruncateAt.END);
                    Log.e("**", "initView: " + conent_tv.getEllipsize());
                }


            }

        });
    }
}
