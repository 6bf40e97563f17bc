/*
 * Shows a paged list of evaluations for the id passed in the intent extra "id", along with the
 * average score and total count from the same response. The first request is sent from
 * initListener. Pull-to-refresh and load-more then repeat RoomModel.agentEvaluate with the shared
 * page counter. onHttpSuccess replaces the list on page 1 and appends otherwise, while onHttpError
 * rolls the counter back after a failed load-more.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AgentEvaluateBean;
import com.renvirix.ft.model.RoomModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class AgentPLActivity extends Base_newActivity implements HttpCallback {
    private ImageView back;
    private CommonRecyclerViewAdapter mAdapter;
    private XRecyclerView agent_pl_ryv;
    private String user_id;
    /**
     * Page counter shared by the request and response handlers. It starts at 1, and a value of 1
     * marks a full reload.
     */
    private int page = 1;
   /**
    * Backing list held by the adapter. It is changed in place so that notifyDataSetChanged sees
    * the updates.
    */
   private ArrayList<AgentEvaluateBean.DataBeanX.DataBean>newHousePLBeans=new ArrayList<>();
    private TextView tvScore;
    private TextView tvNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_agent_pl;
    }

    @Override
    public void initView() {
        agent_pl_ryv=findView(R.id.agent_pl_ryv);
        tvScore=findView(R.id.tvScore);
        tvNum=findView(R.id.tvNum);
        back=findView(R.id.back);
        agent_pl_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the avatar loaded with Glide, the mobile number with a fixed suffix, the
        // content, the time, and the score as the bar's rating.
        mAdapter=new CommonRecyclerViewAdapter<AgentEvaluateBean.DataBeanX.DataBean>(this,R.layout.agent_pl_item,newHousePLBeans) {
            @Override
            protected void convert(ViewHolder holder, AgentEvaluateBean.DataBeanX.DataBean item, int position) {
                SimpleDraweeView pl_herad=holder.getView(R.id.pl_herad);
                Glide.with(AgentPLActivity.this).load(item.getHeadimgurl()).centerCrop().into( pl_herad);
                holder.setText(R.id.tvTitle,item.getMobile()+"  买房人");
                holder.setText(R.id.tvContent,item.getContent());
                holder.setText(R.id.tvTime,item.getCreate_time());
                RatingBar rbEvaluate = holder.getView(R.id.rbEvaluate);
                rbEvaluate.setRating(item.getScore());
            }
        };
        agent_pl_ryv.setAdapter(mAdapter);


    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        agent_pl_ryv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to the first page. The old rows are cleared only when the
                // response arrives.
                page=1;
                RoomModel.agentEvaluate(user_id,""+page,AgentPLActivity.this);
            }


            @Override
            public void onLoadMore() {
                // The counter advances before the request is sent. onHttpError undoes this on
                // failure, so the next load-more asks for the same page again.
                page++;
                RoomModel.agentEvaluate(user_id,""+page,AgentPLActivity.this);




            }
        });
        // Initial load. It relies on user_id having already been read from the intent in initData.
        RoomModel.agentEvaluate(user_id,""+page,AgentPLActivity.this);

    }

    @Override
    public void initData() {
        user_id = getIntent().getStringExtra("id");
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;


        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.agentEvaluate) {
            AgentEvaluateBean bean = (AgentEvaluateBean) msg.obj;
            if (bean.getCode() == 1) {
                if (bean.getData() != null){
                    tvScore.setText(""+bean.getData().getAvg_fraction());
                    tvNum.setText("共"+bean.getData().getTotal()+"人评价");
                    // Load-more stays enabled only while current_page is below last_page. For
                    // example, page 2 of 2 disables it.
                    if (bean.getData().getCurrent_page() >= bean.getData().getLast_page()) {
                        agent_pl_ryv.setLoadingMoreEnabled(false);
                    } else {
                        agent_pl_ryv.setLoadingMoreEnabled(true);
                    }
                }
                if (page == 1) {
                    newHousePLBeans.clear();

                }
                // If data is null on a success code, page 1 is still cleared, which leaves an
                // empty list.
                if (bean.getData() != null) {
                    newHousePLBeans.addAll(bean.getData().getData());
                }
                mAdapter.notifyDataSetChanged();
                // The page value decides which loading indicator to end.
                if (page == 1) {
                    agent_pl_ryv.refreshComplete();
                } else {
                    agent_pl_ryv.loadMoreComplete();
                }

            }else {
                toast(bean.getMsg());

            }



        }
    }

    @Override
    public void onHttpError(Message msg) {
        // A failed refresh only stops the indicator, and page stays at 1.
        if (page == 1) {
            agent_pl_ryv.refreshComplete();
        } else {
            page--;
            agent_pl_ryv.loadMoreComplete();
        }
    }
}
