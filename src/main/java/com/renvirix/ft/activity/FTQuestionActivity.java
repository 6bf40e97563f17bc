/*
 * Shows a paged list of questions with pull-to-refresh and load-more, fed by
 * RoomModel.answersallList. The page field is shared by every request path: refresh and a returned
 * answer screen reset it to 1, load-more raises it, and an error lowers it again. onHttpSuccess
 * clears the list only when page is 1. Tapping a row opens FTQuestionDetailActivity with that
 * question's aloneid, and the right-hand text button opens AnswerQuestionActivity to ask a new
 * question.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.FTQuestionBean;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;
import java.util.List;

public class FTQuestionActivity extends Base_newActivity implements HttpCallback {
    private ImageView back;
    private RecyclerView mRecyclerView;
    private FTQuestionAdapter adapter;
    private List<FTQuestionBean.DataBeanX.DataBean> ftQuestionList = new ArrayList<>();
    /**
     * Page of the request in flight or last loaded; starts at 1.
     */
    private int page = 1;
    private TextView tvRightText;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ftquestion;
    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        tvRightText = (TextView) findView(R.id.tvRightText);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.mSwipeRefreshLayout);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FTQuestionAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FTQuestionActivity.this, FTQuestionDetailActivity.class);
                // No header view is added here, so the adapter position indexes ftQuestionList
                // directly.
                intent.putExtra(FTQuestionDetailActivity.ALONEID,ftQuestionList.get(position).aloneid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        tvRightText.setOnClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply handler clear the list before adding the first
                // page.
                page = 1;
                RoomModel.answersallList(page, FTQuestionActivity.this);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number moves forward before the request. A failed reply steps it back.
                page += 1;
                RoomModel.answersallList(page, FTQuestionActivity.this);
            }
        }, mRecyclerView);
    }

    @Override
    public void initData() {
        RoomModel.answersallList(page, this);
    }

    @Override
    public void onClick(View v, int layoutId) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvRightText:
                Intent intent = new Intent(this, AnswerQuestionActivity.class);
                // TYPE 1 is the same value the detail screen sends from its ask button; request
                // code 1 is the one onActivityResult checks.
                intent.putExtra(AnswerQuestionActivity.TYPE, 1);
                startActivityForResult(intent, 1);
                break;
        }

    }


    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.answersallList) {
            // The refresh spinner and the load-more footer are both reset on every reply, whatever
            // its code.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            adapter.loadMoreComplete();
            FTQuestionBean bean = (FTQuestionBean) msg.obj;
            if (bean.code == 1) {
                // Page 1 replaces the list and later pages append; for example, a refresh after
                // pages 1 and 2 were loaded clears both before adding the new first page.
                if (page == 1) {
                    ftQuestionList.clear();
                }
                // When the server reports the last page, for example current_page 3 with last_page
                // 3, load-more is turned off so page 4 is never requested.
                if (bean.data.current_page >= bean.data.last_page) {
                    adapter.loadMoreEnd();
                }
                ftQuestionList.addAll(bean.data.data);
                adapter.notifyDataSetChanged();
            } else {
                toast(bean.msg);
            }
        }
    }

    @Override
    public void onHttpError(Message errorMsg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A page 1 failure has no load-more to undo, so only the spinner stops and page stays at
        // 1.
        if (page > 1) {
            page -= 1;
            adapter.loadMoreFail();
        }
        toast("网络异常");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the answer screen reloads from page 1 so the new question appears.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            page = 1;
            RoomModel.answersallList(page, this);
        }
    }

    private class FTQuestionAdapter extends BaseQuickAdapter<FTQuestionBean.DataBeanX.DataBean, BaseViewHolder> {

        /**
         * The adapter is built on ftQuestionList, which the reply handler clears and appends to
         * before calling notifyDataSetChanged.
         */
        public FTQuestionAdapter() {
            super(R.layout.item_ftquestion, ftQuestionList);
        }

        @Override
        protected void convert(BaseViewHolder helper, FTQuestionBean.DataBeanX.DataBean item) {
            helper.setText(R.id.tvTitle, item.content);
            helper.setText(R.id.tvName, item.nickname);
            // The answer text is set only when the question has one; otherwise tvContent is left
            // untouched.
            if (item.data != null) {
                helper.setText(R.id.tvContent, item.data.content);
            }
            ImageView ivHead = (ImageView) helper.getView(R.id.ivHead);
            // Glide loads the asker's avatar and crops it to a circle.
            Glide.with(FTQuestionActivity.this).load(item.headimgurl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        }
    }
}
