/*
 * Lists the agents of an evaluation detail. Each row shows the agent's head image from headimgurl
 * in a Fresco view and the agent's username, and registers no click handling.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.room.EvaluationDetailBean;

import java.util.List;

public class Agent_list_GJAdapter extends BaseQuickAdapter<EvaluationDetailBean.DataBean.AgentListBean,BaseViewHolder> {
    public Agent_list_GJAdapter(int layoutResId, @Nullable List<EvaluationDetailBean.DataBean.AgentListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationDetailBean.DataBean.AgentListBean item) {
        SimpleDraweeView jjr_herad = helper.getView(R.id.jjr_herad);
        // A SimpleDraweeView takes the URL string, and Fresco fetches and shows the picture
        // asynchronously, so binding does not wait for the download.
        jjr_herad.setImageURI(item.getHeadimgurl());
        helper.setText(R.id.username,item.getUsername());
    }
}
