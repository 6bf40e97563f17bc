/*
 * Shows a paged list of notices for one category, with pull-to-refresh and load-more. initData
 * reads the category id and title from the intent and requests the first page. The list listener
 * resets or advances the shared page counter before each request. onHttpSuccess uses that counter
 * to decide whether the response replaces or extends messageList, turns load-more on or off by
 * comparing current and last page, and switches between the list and the empty label.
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
import com.renvirix.ft.bean.MessageListBean;
import com.renvirix.ft.model.UserModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends Base_newActivity implements HttpCallback {

    private String title;
    private ImageView back;
    private TextView tvTitle, nullMessagesLayout;
    /**
     * Category id from the "notice_cateid" intent extra; it is 0 if the extra is missing, and
     * every request for this screen uses it.
     */
    private int notice_cateid;
    private XRecyclerView rvMessages;
    /**
     * Shared between the loading listener and the response handlers: page 1 means the response
     * replaces the list and ends a refresh, and any higher page means it appends and ends a
     * load-more.
     */
    private int page=1;
    private CommonRecyclerViewAdapter messagesAdapter;
    /**
     * The adapter is built on this same list, which is only changed in place with clear and
     * addAll, so notifyDataSetChanged sees each change.
     */
    private List<MessageListBean.DataBeanX.DataBean> messageList = new ArrayList<>(); // 所有消息的集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.back);
        nullMessagesLayout = (TextView) findViewById(R.id.nullMessagesLayout);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        rvMessages = (XRecyclerView) findViewById(R.id.rvMessages);
        rvMessages.setLoadingMoreEnabled(true);
        rvMessages.setPullRefreshEnabled(true);
        rvMessages.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes onHttpSuccess treat the reply as a fresh
                // first page and clear the old rows.
                page = 1;
                UserModel.queryNoticeList(notice_cateid,page,MessageListActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so the reply is appended and finished with
                // loadMoreComplete rather than refreshComplete.
                page++;
                UserModel.queryNoticeList(notice_cateid,page,MessageListActivity.this);
            }
        });
        rvMessages.setLayoutManager(new LinearLayoutManager(MessageListActivity.this));
        messagesAdapter = new CommonRecyclerViewAdapter<MessageListBean.DataBeanX.DataBean>(MessageListActivity.this, R.layout.item_message, messageList) {

            @Override
            protected void convert(ViewHolder holder, MessageListBean.DataBeanX.DataBean dataBean, int position) {
                holder.setText(R.id.tvMessageCate,dataBean.getTitle());
                holder.setText(R.id.tvMessaTime,dataBean.getCreate_time());
                holder.setText(R.id.tvMessaDesc,dataBean.getNotice_desc());
            }
        };

        rvMessages.setAdapter(messagesAdapter);

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        notice_cateid = getIntent().getIntExtra("notice_cateid",0);
        title = getIntent().getStringExtra("name");
        UserModel.queryNoticeList(notice_cateid,page,MessageListActivity.this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_list;
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Only replies tagged queryNoticeList are handled; any other what value is ignored.
        if (msg.what == UserModel.queryNoticeList) {
            MessageListBean messageListBean = (MessageListBean) msg.obj;
            if (messageListBean.getCode() == 1) {
                if (messageListBean.getData() != null) {
                    // With current_page 3 and last_page 3, load-more is switched off; with 2 of 3
                    // it stays on for the next page.
                    if (messageListBean.getData().getCurrent_page() >= messageListBean.getData().getLast_page()) {
                        //加载更多功能的代码
                        rvMessages.setLoadingMoreEnabled(false);
                    } else {
                        rvMessages.setLoadingMoreEnabled(true);
                    }
                    // Only the first page clears the list and decides whether the empty label or
                    // the list is shown.
                    if (page == 1) {
                        messageList.clear();
                        if (messageListBean.getData().getData() == null || messageListBean.getData().getData().size() == 0) {
                            rvMessages.setVisibility(View.GONE);
                            nullMessagesLayout.setVisibility(View.VISIBLE);
                        } else {
                            rvMessages.setVisibility(View.VISIBLE);
                            nullMessagesLayout.setVisibility(View.GONE);
                        }
                    }
                    // An empty or null later page adds nothing and leaves the list as it was.
                    if (messageListBean.getData().getData() !=null && messageListBean.getData().getData().size() != 0) {
                        messageList.addAll(messageListBean.getData().getData());
                    }
                }else {
                    rvMessages.setVisibility(View.GONE);
                    nullMessagesLayout.setVisibility(View.VISIBLE);
                }
                // Stops the indicator that matches the request type, refresh for page 1 and
                // load-more otherwise.
                if (page == 1) {
                    rvMessages.refreshComplete();
                }else{
                    rvMessages.loadMoreComplete();
                }
                messagesAdapter.notifyDataSetChanged();

            } else {
                // A code other than 1 shows the server message and leaves the list untouched.
                toast(messageListBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Stops whichever indicator is running so the spinner does not stay visible after a failed
        // request.
        if (page == 1) {
            rvMessages.refreshComplete();
        } else {
            rvMessages.loadMoreComplete();
        }
        toast("网络异常");
    }

}
