/*
 * Shows each pushone entry of the team data as a row. The row has an avatar loaded from the head
 * image URL, the nickname, the reg_time value and a line built from three name fields.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.UserTeamBean;

import java.util.List;

public class PushOneAdapter  extends BaseQuickAdapter<UserTeamBean.DataBean.PushoneBean, BaseViewHolder> {
    public PushOneAdapter(int layoutResId, @Nullable List<UserTeamBean.DataBean.PushoneBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,UserTeamBean.DataBean.PushoneBean bean) {
        SimpleDraweeView mEildHead = helper.getView(R.id.jjr_herad);
        mEildHead.setImageURI(bean.getHeadimgurl());
        // The three names are joined with two spaces and then one, so "A", "B", "C" reads "A  B
        // C". A null part appears as "null".
        helper.setText(R.id.name,bean.getNickname().toString())
                .setText(R.id.time_tv,bean.getReg_time())
                .setText(R.id.sf_tv,bean.getName_one()+"  "+bean.getName_two()+" "+bean.getName_three());
    }
}
