package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.renvirix.ft.bean.BankCardList;

import java.util.List;

/**
 * The bank-card picker of the pay and withdraw sheets. Its rows are the same as the card list's,
 * so BankCardAdapter serves it.
 */
public class YhkPayAdapter extends BankCardAdapter {
    /**
     * Adds nothing, so any change to BankCardAdapter's rows also changes this picker.
     */
    public YhkPayAdapter(int layoutResId, @Nullable List<BankCardList.DataBean> data) {
        super(layoutResId, data);
    }
}
