/*
 * Shows a paged list of settlement records with pull-to-refresh and load-more. The page field is
 * shared by the refresh and load-more listeners, the initial load and both HTTP callbacks. Page 1
 * replaces the list, and later pages append to it. Load-more is disabled once the server's
 * current_page reaches last_page, and a failed load-more moves page back one step.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.SettlementDetailBean;
import com.renvirix.ft.model.UserModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SettlementDetailActivity extends Base_newActivity implements HttpCallback {
    private ImageView back;
    private XRecyclerView mXRecyclerView;
    private TextView nullRankingLayout;
    /**
     * Same list instance the adapter renders, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<SettlementDetailBean.DataBeanX.DataBean> settlementList = new ArrayList<>();
    private CommonRecyclerViewAdapter adapter;
    /**
     * Page most recently requested; the response handlers use it to choose between replacing and
     * appending, and which spinner to stop.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        mXRecyclerView = (XRecyclerView) findViewById(R.id.mXRecyclerView);
        nullRankingLayout = (TextView) findViewById(R.id.nullRankingLayout);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onHttpSuccess clear the list, so a refresh does not
                // duplicate rows.
                page = 1;
                UserModel.settlementDetailed(page, SettlementDetailActivity.this);
            }
            @Override
            public void onLoadMore() {
                // page is advanced before the response arrives. A failed request rolls it back
                // in onHttpError, so the next load-more asks for the same page again.
                page++;
                UserModel.settlementDetailed(page, SettlementDetailActivity.this);
            }
        });
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(SettlementDetailActivity.this));
        // The adapter keeps a reference to settlementList rather than a copy of the data, which is
        // why appending to the list and notifying is enough to show new rows.
        adapter = new CommonRecyclerViewAdapter<SettlementDetailBean.DataBeanX.DataBean>(SettlementDetailActivity.this, R.layout.item_settlement, settlementList) {
            @Override
            protected void convert(ViewHolder holder, SettlementDetailBean.DataBeanX.DataBean item, int position) {
                holder.setText(R.id.tvDate, item.getDate());
                // Shows the bank name followed by the getBehind() value in parentheses.
                holder.setText(R.id.tvBank, item.getBankName()+"("+item.getBehind()+")");
                holder.setText(R.id.tvMoney, item.getPrice());
                holder.setText(R.id.tvTakeMoney,item.getPrice());
            }
        };
        mXRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The first load uses page 1, so its reply is treated like a refresh: the list is replaced
        // and refreshComplete() is called.
        UserModel.settlementDetailed(page, this);
    }

    @Override
    public void onClick(View v, int type) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_settlement_detail;
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.settlementDetailed) {
            SettlementDetailBean setetlementDetailBean = (SettlementDetailBean) msg.obj;

            if (setetlementDetailBean.getCode() == 1) {
                if (setetlementDetailBean.getData() != null) {
                    // Example: current_page 3 with last_page 3 turns load-more off; current_page 2
                    // with last_page 3 keeps it on.
                    if (setetlementDetailBean.getData().getCurrent_page() >=
                            setetlementDetailBean.getData().getLast_page()) {
                        mXRecyclerView.setLoadingMoreEnabled(false);
                    } else {
                        mXRecyclerView.setLoadingMoreEnabled(true);
                    }

                    // A first-page reply clears old rows, then swaps in the empty placeholder if
                    // it carries no items.
                    if (page == 1) {
                        settlementList.clear();
                        if (setetlementDetailBean.getData().getData() == null ||
                                setetlementDetailBean.getData().getData().size() == 0) {
                            nullRankingLayout.setVisibility(View.VISIBLE);
                            mXRecyclerView.setVisibility(View.GONE);
                        } else {
                            nullRankingLayout.setVisibility(View.GONE);
                            mXRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Later pages with no items leave the list and the placeholder unchanged.
                    if (setetlementDetailBean.getData().getData() != null && setetlementDetailBean.getData().getData().size() != 0) {
                        settlementList.addAll(setetlementDetailBean.getData().getData());
                        adapter.notifyDataSetChanged();
                    }

                }
            } else {
                // A reply with a code other than 1 keeps the rows already shown and only displays
                // the server's message.
                toast(setetlementDetailBean.getMsg());
            }

            // The spinner that is stopped depends on page, whatever the response code or data.
            if (page == 1) {
                mXRecyclerView.refreshComplete();
            } else {
                mXRecyclerView.loadMoreComplete();
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        if (msg.what == UserModel.settlementDetailed) {
            // Example: loading page 3 fails, so page goes back to 2 and the next load-more asks
            // for 3 again; a failed first page leaves page at 1 and only stops the refresh
            // spinner.
            if (page > 1) {
                page--;
                mXRecyclerView.loadMoreComplete();
            } else {
                mXRecyclerView.refreshComplete();
            }
        }
    }
}
