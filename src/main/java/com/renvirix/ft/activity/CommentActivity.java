/*
 * Lists the comments for one house, identified by the house_id intent extra, in a pull-to-refresh,
 * load-more list where each row shows a like toggle and a nested list of replies, and lets the
 * user reply to a chosen comment. Every request goes through RoomModel with this activity as the
 * HttpCallback, and onHttpSuccess tells the responses apart by msg.what. Because responses come
 * back later, the fields page, comment_id, clickGoodPosition, clickCommentPosition and content are
 * set before each request and read back when its response arrives, to decide which row or page the
 * result applies to.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.NewHouseCommentBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.utils.KeyBoardUtils;
import com.renvirix.ft.utils.SPUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class CommentActivity extends Base_newActivity implements HttpCallback{
        private XRecyclerView comment_ryv;
    private CommonRecyclerViewAdapter commentAdapter;
    /**
     * Backing list for commentAdapter; it is changed in place and the adapter is told through
     * notifyDataSetChanged, so it must never be replaced with a new list.
     */
    private ArrayList<NewHouseCommentBean.DataBeanX.DataBean>newHouseCommentBeans=new ArrayList<>();
    private EditText etComment;
    private TextView tvSend;
    /**
     * Sent unchanged with every commentList request; nothing in this class changes it.
     */
    private String condition="0";
    /**
     * One-based page number of the last comment request; a response with page 1 replaces the list
     * and any other value appends to it.
     */
    private int page=1;
    private int house_id;
    /**
     * Comment that the next reply is sent to; set when a row's comment button is tapped and stays
     * 0 until then.
     */
    private int  comment_id;
    /**
     * Index into newHouseCommentBeans of the row whose like request is pending; only one is
     * tracked, so a second tap before the first reply overwrites it.
     */
    private int  clickGoodPosition;
    private int  clickCommentPosition;
    /**
     * Reply text kept from the send tap so the success response can add the same text locally
     * without reloading.
     */
    private  String content;
    private LinearLayout llComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        etComment=findViewById(R.id.etComment);
        llComment=findViewById(R.id.llComment);
        tvSend=findViewById(R.id.tvSend);
        tvSend.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        comment_ryv=findView(R.id.comment_ryv);
        comment_ryv.setLayoutManager(new LinearLayoutManager(this));
        comment_ryv.setLoadingMoreEnabled(true);
        comment_ryv.setPullRefreshEnabled(true);
        comment_ryv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the success handler clear the list before adding the
                // fresh results.
                page=1;
                RoomModel.commentList(house_id+"",condition,page+"",CommentActivity.this);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the response arrives and is rolled back if the request
                // fails.
                page++;
                RoomModel.commentList(house_id+"",condition,page+"",CommentActivity.this);
            }
        });
        commentAdapter = new CommonRecyclerViewAdapter<NewHouseCommentBean.DataBeanX.DataBean>(this,
                R.layout.comment_item, newHouseCommentBeans) {

            @Override
            protected void convert(ViewHolder holder, NewHouseCommentBean.DataBeanX.DataBean commentBean, int position) {
                SimpleDraweeView simpleDraweeView=holder.getView(R.id.pl_herad);
                Glide.with(CommentActivity.this)
                        .load(commentBean.getHeadimgurl())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(simpleDraweeView);
                holder.setText(R.id.tvName,commentBean.getNickname());
                holder.setText(R.id.tvContent,commentBean.getContent());
                holder.setText(R.id.tvTime,commentBean.getCreate_time());
                TextView tvComment=holder.getView(R.id.tvComment);
                tvComment.setText("评论("+commentBean.getReply_count()+")");
                RecyclerView mRecyclerView=holder.getView(R.id.mRecyclerView);
                CheckBox tvZan=holder.getView(R.id.tvZan);
                // An is_good of 0 means not liked; any other value shows the box checked, and both
                // branches are set because rows are recycled.
                if(commentBean.getIs_good()==0) {
                    tvZan.setChecked(false);
                }else {
                    tvZan.setChecked(true);
                }
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        comment_id=commentBean.getId();
                        // The adapter position minus one is used as the list index, e.g. position
                        // 3 updates newHouseCommentBeans index 2 when the reply response arrives.
                        clickCommentPosition=position-1;
                        llComment.setVisibility(View.VISIBLE);
                        // Opens the soft keyboard on etComment so the user can type the reply
                        // straight away.
                        KeyBoardUtils.setIMM(CommentActivity.this,etComment,true);

                    }
                });
                tvZan.setText("点赞("+commentBean.getGood_num()+")");
                holder.getView(R.id.rlZan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickGoodPosition=position-1;
                        RoomModel.commentGood(commentBean.getId(),CommentActivity.this);
                    }
                });
                // Rows with no replies hide the nested list and stop here; the visible branch
                // below resets it for recycled rows.
                if(commentBean.getReply_list()==null||commentBean.getReply_list().size()==0){
                    mRecyclerView.setVisibility(View.GONE);
                    return ;
                }

                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(CommentActivity.this));
                // A new nested adapter is built on each bind and reads the bean's own reply list,
                // so a reply inserted into that list shows after the outer notifyDataSetChanged.
                mRecyclerView.setAdapter(new CommonRecyclerViewAdapter<NewHouseCommentBean.DataBeanX.DataBean.ReplyListBean>(CommentActivity.this, R.layout.item_reply, commentBean.getReply_list()) {
                    @Override
                    protected void convert(ViewHolder holder, NewHouseCommentBean.DataBeanX.DataBean.ReplyListBean bean, int position) {
                        holder.setText(R.id.tvName,bean.getNickname()+":");
                        holder.setText(R.id.tvContent,bean.getContent());
                    }


                });
            }
        };
        comment_ryv.setAdapter(commentAdapter);
    }

    @Override
    public void initData() {
        house_id=getIntent().getIntExtra("house_id",0);
        // Loads the first page once house_id is known; a missing extra sends 0.
        RoomModel.commentList(house_id+"",condition,page+"",this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tvSend:
                content=etComment.getText().toString();
                // Empty input sends nothing and leaves the input bar open.
                if(TextUtils.isEmpty(content)) return;
                RoomModel.addReply(comment_id,content,this);
                break;
        }
    }

    /**
     * Handles the like, reply and list responses; each block checks msg.what on its own, and
     * msg.obj is cast to the bean type that request returns.
     */
    @Override
    public void onHttpSuccess(Message msg) {

        // A successful like toggles the row locally instead of reloading, e.g. is_good 0 with
        // good_num 5 becomes is_good 1 with good_num 6, and tapping again restores 0 and 5.
        if(msg.what==RoomModel.commentGood){
            AddCateBean addCateBean=(AddCateBean) msg.obj;
            if(addCateBean.getCode()==1){
                if(newHouseCommentBeans.get(clickGoodPosition).getIs_good()==0){
                    newHouseCommentBeans.get(clickGoodPosition).setIs_good(1);
                    newHouseCommentBeans.get(clickGoodPosition).setGood_num(newHouseCommentBeans.get(clickGoodPosition).getGood_num()+1);
                }else{
                    newHouseCommentBeans.get(clickGoodPosition).setIs_good(0);
                    newHouseCommentBeans.get(clickGoodPosition).setGood_num(newHouseCommentBeans.get(clickGoodPosition).getGood_num()-1);
                }
                commentAdapter.notifyDataSetChanged();
            }

            // The server message is shown whether or not the toggle succeeded.
            toast(addCateBean.getMsg());
        }

        if(msg.what==RoomModel.addReply){
            AddCateBean addCateBean=(AddCateBean) msg.obj;
            if(addCateBean.getCode()==1){
                // On success the reply count goes up by one and a reply built from the stored
                // nickname in the user preferences and the sent text is put at the top.
                newHouseCommentBeans.get(clickCommentPosition).setReply_count(newHouseCommentBeans.get(clickCommentPosition).getReply_count()+1);
                NewHouseCommentBean.DataBeanX.DataBean.ReplyListBean bean=new NewHouseCommentBean.DataBeanX.DataBean.ReplyListBean();
                bean.setNickname(SPUtils.newInstance(this,"user").getString("nickname",""));
                bean.setContent(content);
                // getReply_list() may be null for a comment with no replies, so the add is skipped
                // then.
                if(newHouseCommentBeans.get(clickCommentPosition).getReply_list()!=null) {
                    newHouseCommentBeans.get(clickCommentPosition).getReply_list().add(0, bean);
                }
                commentAdapter.notifyDataSetChanged();
            }
            // The input bar is hidden and the keyboard closed even when the server rejects the
            // reply.
            llComment.setVisibility(View.GONE);
            KeyBoardUtils.setIMM(this,etComment,false);
            toast(addCateBean.getMsg());
        }


        if(msg.what==RoomModel.commentList) {
            NewHouseCommentBean newHouseCommentBean = (NewHouseCommentBean) msg.obj;
            if (newHouseCommentBean.getCode() == 1) {
               if(page==1){
                newHouseCommentBeans.clear();
               }
                // Load-more is turned off once the current page reaches the last, e.g.
                // current_page 3 with last_page 3, and turned back on otherwise.
                if (newHouseCommentBean.getData().getCurrent_page() >= newHouseCommentBean.getData().getLast_page()) {
                    comment_ryv.setLoadingMoreEnabled(false);
                } else {
                    comment_ryv.setLoadingMoreEnabled(true);
                }
                if(newHouseCommentBean.getData().getData()!=null&&newHouseCommentBean.getData().getData().size()!=0) {
                    newHouseCommentBeans.addAll(newHouseCommentBean.getData().getData());
                    commentAdapter.notifyDataSetChanged();
                }

                // Ends whichever indicator the request started: the pull-to-refresh header for
                // page 1, the load-more footer for later pages.
                if (page == 1) {
                    comment_ryv.refreshComplete();
                } else {
                    comment_ryv.loadMoreComplete();
                }
            }else{
                // A non-success code still has to stop the running indicator before the message is
                // shown.
                if (page == 1) {
                    comment_ryv.refreshComplete();
                } else {
                    comment_ryv.loadMoreComplete();
                }
                toast(newHouseCommentBean.getMsg());
            }

        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Only list failures are handled here; a failed load of page 3 sets page back to 2, so the
        // next load-more asks for page 3 again.
        if(msg.what==RoomModel.commentList) {
            if (page == 1) {
                comment_ryv.refreshComplete();
            } else {
                page--;
                comment_ryv.loadMoreComplete();
            }
        }
    }
}
