/*
 * Shows one question with its answers, paged from RoomModel.answerInfo with pull-to-refresh and
 * load-more. The question id arrives as the ALONEID int extra from FTQuestionActivity, and every
 * request sends it as a string along with the current page. A header above the answers shows the
 * question text, asker and time. Each successful reply also stores the question text and id, which
 * the answer button passes on. The answer button opens AnswerQuestionActivity for a result and
 * reloads page 1 on RESULT_OK, while the ask button opens it without waiting for a result.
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
import com.renvirix.ft.bean.FTQuestionDetailBean;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;
import java.util.List;

public class FTQuestionDetailActivity extends Base_newActivity implements HttpCallback {
    private ImageView back;
    /**
     * Extras key shared with FTQuestionActivity, which puts the question id under it.
     */
    public static final String ALONEID = "aloneid";
    private RecyclerView mRecyclerView;
    private FTQuestionDetailAdapter adapter;
    private List<FTQuestionDetailBean.DataBean.DataModel> ftQuestionDetailList = new ArrayList<>();
    private int page = 1;
    private int aloneid;
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvAnswer;
    private TextView tvAsk;
    /**
     * Empty until the first successful reply sets it from bean.data.aloneid; title stays null
     * until then.
     */
    private String questionId = "";
    private String title;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ftquestion_detail;
    }

    @Override
    public void initView() {
        // Inflated without a parent because the adapter holds it as a header; its three text views
        // are kept for onHttpSuccess to fill.
        View headerView = getLayoutInflater().inflate(R.layout.header_question_detail, null);
        tvTitle = (TextView) headerView.findViewById(R.id.tvTitle);
        tvName = (TextView) headerView.findViewById(R.id.tvName);
        tvTime = (TextView) headerView.findViewById(R.id.tvTime);
        back = (ImageView) findView(R.id.back);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.mSwipeRefreshLayout);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FTQuestionDetailAdapter();
        mRecyclerView.setAdapter(adapter);
        tvAnswer = (TextView) findView(R.id.tvAnswer);
        tvAsk = (TextView) findView(R.id.tvAsk);
        tvAnswer.setOnClickListener(this);
        tvAsk.setOnClickListener(this);
        // The header stays in place across refreshes; only the answer rows below it change.
        adapter.addHeaderView(headerView);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the reply handler clear the answer list before adding the new rows.
                page = 1;
                RoomModel.answerInfo(page, aloneid + "", FTQuestionDetailActivity.this);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page for the same question; the error handler takes this step
                // back on failure.
                page += 1;
                RoomModel.answerInfo(page, aloneid + "", FTQuestionDetailActivity.this);
            }
        }, mRecyclerView);
    }

    @Override
    public void initData() {

        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so a launch without the extra requests id 0.
        aloneid = bundle.getInt(ALONEID);
        RoomModel.answerInfo(page, aloneid + "", this);
    }

    @Override
    public void onClick(View v, int layoutId) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvAnswer:
                Intent telIntent = new Intent(this, AnswerQuestionActivity.class);
                // TYPE 2 with the stored title and question id tells the answer screen which
                // question is being answered; request code 1 triggers a reload when it returns
                // RESULT_OK.
                telIntent.putExtra(AnswerQuestionActivity.TYPE, 2);
                telIntent.putExtra(AnswerQuestionActivity.TITLE, title);
                telIntent.putExtra(AnswerQuestionActivity.QUESTIONID, questionId);
                startActivityForResult(telIntent, 1);
                break;
            case R.id.tvAsk:
                Intent intent = new Intent(this, AnswerQuestionActivity.class);
                intent.putExtra(AnswerQuestionActivity.TYPE, 1);
                // Started without a result, so asking from here never reloads this screen.
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.answerInfo) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            adapter.loadMoreComplete();
            FTQuestionDetailBean bean = (FTQuestionDetailBean) msg.obj;
            if (bean.code == 1) {
                // The header fields are rewritten on every successful page, not only the first.
                tvTitle.setText(bean.data.content);
                tvTime.setText(bean.data.addtime);
                tvName.setText("提问人：" + bean.data.nickname);
                // Page 1 replaces the answers and later pages append to them.
                if (page == 1) {
                    ftQuestionDetailList.clear();
                }
                // When current_page reaches last_page, for example 2 of 2, load-more stops and no
                // further page is requested.
                if (bean.data.current_page >= bean.data.last_page) {
                    adapter.loadMoreEnd();
                }
                this.title = bean.data.content;
                // Stored for the answer button, which sends them to AnswerQuestionActivity.
                this.questionId = bean.data.aloneid;
                ftQuestionDetailList.addAll(bean.data.data);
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
        // A page 1 failure only stops the spinner and shows the toast.
        if (page > 1) {
            // The page that failed is requested again on the next load-more.
            page -= 1;
            adapter.loadMoreFail();
        }
        toast("网络异常");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned answer reloads from page 1 so it appears in the list.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            page = 1;
            RoomModel.answerInfo(page, aloneid + "", this);
        }
    }

    private class FTQuestionDetailAdapter extends BaseQuickAdapter<FTQuestionDetailBean.DataBean.DataModel, BaseViewHolder> {

        public FTQuestionDetailAdapter() {
            super(R.layout.item_ftquestion_detail, ftQuestionDetailList);
        }

        @Override
        protected void convert(BaseViewHolder helper, FTQuestionDetailBean.DataBean.DataModel item) {
            helper.setText(R.id.tvName, item.nickname);
            helper.setText(R.id.tvTime, item.addtime);
            helper.setText(R.id.tvContent, item.content);
            ImageView ivHead = (ImageView) helper.getView(R.id.ivHead);
            // Glide loads the answerer's avatar and crops it to a circle.
            Glide.with(FTQuestionDetailActivity.this).load(item.headimgurl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
        }
    }
}
