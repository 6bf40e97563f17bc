/*
 * Binds one of two row layouts, chosen by the layout id given to the constructor: apartment rows
 * get a follow button whose state is kept in this adapter, and floor-plan rows only report taps on
 * hx_layout.
 */
package com.renvirix.ft.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.NewHouseHXBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewHouseHXAdapter extends BaseQuickAdapter<NewHouseHXBean, BaseViewHolder> {

    private  int mlayoutResId;

    /**
     * Followed items are looked up in a HashSet, so matching follows NewHouseHXBean's equals and
     * hashCode; nothing in this adapter removes an item once added.
     */
    private final Set<NewHouseHXBean> mFollowed = new HashSet<>();

    public NewHouseHXAdapter(int layoutResId, @Nullable List<NewHouseHXBean> data) {
        super(layoutResId, data);
        mlayoutResId=layoutResId;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewHouseHXBean item) {

        SimpleDraweeView fresco_view = helper.getView(R.id.hx_bg);

        // Any layout other than these two gets no listeners.
        if(mlayoutResId== R.layout.apartment_item){//公寓

            helper.addOnClickListener(R.id.apart_main);


            LinearLayout gz_layout=helper.getView(R.id.gz_layout);
            // Followed items are kept in the adapter and the row is redrawn from that on every bind.
            TextView gz_tv = helper.getView(R.id.gz_tv);
            // On the first bind of a view, the layout's own text colors are stored in a tag, so a
            // recycled row that showed a followed item can have them back when it is bound to an
            // unfollowed one.
            if (gz_tv.getTag(R.id.gz_tv) == null) {
                gz_tv.setTag(R.id.gz_tv, gz_tv.getTextColors());
            }
            boolean followed = mFollowed.contains(item);
            helper.setGone(R.id.gz_bg, !followed);
            helper.setText(R.id.gz_tv, followed ? "已关注" : "关注");
            gz_tv.setTextColor(followed ? ColorStateList.valueOf(Color.parseColor("#999999")) : (ColorStateList) gz_tv.getTag(R.id.gz_tv));
            gz_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap records the item and then updates this row directly, drawing the
                    // same state the next bind will read from the set; a second tap on a followed
                    // row adds nothing new.
                    mFollowed.add(item);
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
