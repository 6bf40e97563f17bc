/*
 * Labels each row with a facility string and places an icon above the text, chosen from the fixed
 * peitao table. A separate integer list, supplied through setIntegers, maps each row position to
 * an index in that table.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;

import java.util.ArrayList;
import java.util.List;

public class Sp_peitaoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ArrayList<Integer> integers;
    /**
     * Fifteen drawable ids, addressed by indexes 0 through 14.
     */
    int[] peitao = {R.mipmap.y_dti, R.mipmap.y_hti, R.mipmap.y_kt, R.mipmap.y_cw, R.mipmap.y_kd, R.mipmap.y_nq, R.mipmap.y_fti, R.mipmap.y_ss, R.mipmap.y_xs, R.mipmap.y_pw, R.mipmap.y_trq, R.mipmap.y_mg, R.mipmap.y_v, R.mipmap.y_py, R.mipmap.y_kwb};

    public Sp_peitaoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public ArrayList<Integer> getIntegers() {
        return integers;
    }

    public void setIntegers(ArrayList<Integer> integers) {
        this.integers = integers;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.type_tv, item);
        TextView type_tv = helper.getView(R.id.type_tv);
        // Requires setIntegers before the first bind, with an entry for every position and each
        // value in 0–14. For example, integers [2, 0] draws y_kt above row 0 and y_dti above row
        // 1. The icon is set as the top compound drawable at its intrinsic size.
        type_tv.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(peitao[integers.get(helper.getLayoutPosition())]), null, null);
    }
}
