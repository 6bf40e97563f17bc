package com.renvirix.ft.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.NewHouseHXBean;

import java.util.List;

public class NewHouseHXAdapter extends BaseQuickAdapter<NewHouseHXBean, BaseViewHolder> {

    /**
     * The layout id chooses the behaviour below: apartment_item gets a follow button, hx_item gets
     * a row click, and any other layout gets neither.
     */
    private  int mlayoutResId;

    public NewHouseHXAdapter(int layoutResId, @Nullable List<NewHouseHXBean> data) {
        super(layoutResId, data);
        mlayoutResId=layoutResId;

    }

    @Override
    protected void convert(final BaseViewHolder helper, NewHouseHXBean item) {

        SimpleDraweeView fresco_view = helper.getView(R.id.hx_bg);

        if(mlayoutResId== R.layout.apartment_item){//公寓

            helper.addOnClickListener(R.id.apart_main);


            LinearLayout gz_layout=helper.getView(R.id.gz_layout);
            // Following only changes the row's views and is never written to the item, so the
            // state is lost on rebind and may show up on a recycled row.
            gz_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.setGone(R.id.gz_bg, false);
                    helper.setText(R.id.gz_tv,"已关注")
                            .setTextColor(R.id.gz_tv, Color.parseColor("#999999"));
                }
            });

        }else if(mlayoutResId==R.layout.hx_item){

            helper.addOnClickListener(R.id.hx_layout);

        }


    }
}
