/*
 * Renders each bank card with its image, card number, bank name and a type label chosen from
 * cardType, and turns a tap on main_layout into a child click for the owner.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.BankCardList;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardList.DataBean,BaseViewHolder> {
    public BankCardAdapter(int layoutResId, @Nullable List<BankCardList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardList.DataBean item) {
        SimpleDraweeView yhk_img = helper.getView(R.id.yhk_img);
        yhk_img.setImageURI(item.getImg());
        // A cardType of 1 selects the first label. Every other value, including 0 or any unknown
        // code, falls to the second label.
        helper.setText(R.id.yhk_id,item.getCardNo())
                .setText(R.id.yhk_name,item.getBankName())
                .setText(R.id.yhk_type,item.getCardType()==1? "储蓄卡 ":"信用卡");

        helper.addOnClickListener(R.id.main_layout);

    }
}
