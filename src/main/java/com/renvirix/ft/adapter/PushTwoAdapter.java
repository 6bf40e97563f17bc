/*
 * Binds each team-member entry to a row: the avatar is loaded from its image URL, and the row
 * shows the nickname, registration time and three joined name parts.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.UserTeamBean;

import java.util.List;

public class PushTwoAdapter extends BaseQuickAdapter<UserTeamBean.DataBean.PushtwoBean, BaseViewHolder> {
    public PushTwoAdapter(int layoutResId, @Nullable List<UserTeamBean.DataBean.PushtwoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTeamBean.DataBean.PushtwoBean item) {
        SimpleDraweeView pt_jjrhead = helper.getView(R.id.jjr_herad);
        pt_jjrhead.setImageURI(item.getHeadimgurl());
        // The three name parts go into sf_tv with two spaces after the first part and one after
        // the second. For example, "A", "B" and "C" become "A  B C". The nickname goes through
        // toString(), so a null nickname throws here instead of showing as "null".
        helper.setText(R.id.name, item.getNickname().toString())
                .setText(R.id.time_tv, item.getReg_time())
                .setText(R.id.sf_tv,
                        item.getName_one() + "  " +
                                item.getName_two() + " " +
                                item.getName_three());
    }


}
