/*
 * Shows a property's news feed as a horizontal strip of type tabs above a paged list that supports
 * pull-to-refresh and load-more. Each tab click, refresh or load-more call sets the shared page
 * and type_id fields, then calls RoomModel.newsList, and every result arrives in onHttpSuccess or
 * onHttpError. There, page decides whether the list is replaced or extended and which loading
 * indicator is completed. The tabs come only from the first successful response, guarded by
 * isLoad. Each news row collapses long content to three lines behind a toggle label.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.TrendsBean;
import com.renvirix.ft.model.RoomModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class TrendsListActivity extends Base_newActivity implements HttpCallback {

    private RecyclerView tab_trends_ryv;
    private XRecyclerView trends_ryv;
    private CommonRecyclerViewAdapter tabTrendsAdapter,trendsAdapter;
    /**
     * Read from the launching intent in initData and sent with every request; it defaults to 0
     * when the extra is missing.
     */
    private int house_id;
    /**
     * Set once the first successful response has filled typeBeans, so later responses do not
     * append the same tabs again.
     */
    private boolean isLoad;
    private ArrayList<TrendsBean.DataBeanX.TypeBean> typeBeans = new ArrayList<>();
    private ArrayList<TrendsBean.DataBeanX.DataBean> trendsBeans = new ArrayList<>();
    /**
     * Type sent with each request; 0 is used until a tab is clicked.
     */
    private int type_id=0;
    /**
     * Page to request, starting at 1; onHttpSuccess and onHttpError read it to choose between
     * refresh and load-more handling.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setbgwite();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_trends_list;
    }

    @Override
    public void initView() {
        tab_trends_ryv = (RecyclerView)findView(R.id.tab_trends_ryv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tab_trends_ryv.setLayoutManager(manager);

        tabTrendsAdapter = new CommonRecyclerViewAdapter<TrendsBean.DataBeanX.TypeBean>(this,R.layout.tab_trends_item,typeBeans) {
            @Override
            protected void convert(ViewHolder holder, TrendsBean.DataBeanX.TypeBean typeBean, int position) {
                CheckBox checkBox = (CheckBox) holder.getView(R.id.tab_conent);
                checkBox.setText(typeBean.getName()+"("+typeBean.getCount()+")");
                checkBox.setChecked(typeBean.isCheck);
            }
        };
        tabTrendsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clears every tab's check flag so that only the clicked tab ends up checked.
                for (int i = 0; i < typeBeans.size(); i++) {
                    typeBeans.get(i).isCheck=false;
                }

                type_id = typeBeans.get(position).getType_id();
                // a new type starts again from the first page
                page=1;
                // The current rows are not cleared here; because page is 1, onHttpSuccess clears
                // them when the response arrives.
                RoomModel.newsList(house_id+"",type_id+"",page+"",TrendsListActivity.this);


                typeBeans.get(position).isCheck=true;
                tabTrendsAdapter.notifyDataSetChanged();

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        tab_trends_ryv.setAdapter(tabTrendsAdapter);

        trends_ryv = (XRecyclerView)findView(R.id.trends_ryv);
        trends_ryv.setLayoutManager(new LinearLayoutManager(this));
        trends_ryv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                RoomModel.newsList(house_id+"",type_id+"",page+"",TrendsListActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; onHttpError decrements it again if the request
                // fails.
                page++;
                RoomModel.newsList(house_id+"",type_id+"",page+"",TrendsListActivity.this);
            }
        });

        trendsAdapter = new CommonRecyclerViewAdapter<TrendsBean.DataBeanX.DataBean>(this,R.layout.trends_item,trendsBeans) {
            @Override
            protected void convert(ViewHolder holder, TrendsBean.DataBeanX.DataBean dataBean, int position) {
                holder.setText(R.id.tvTitle,dataBean.getTitle());
                holder.setText(R.id.tvTime,dataBean.getCreate_time());

                TextView conent_tv = holder.getView(R.id.conent_tv);
                conent_tv.setText(dataBean.getContent());
                // Views are recycled, so a row that an earlier item collapsed to three lines is
                // reset to unlimited lines first, before the line count is measured.
                conent_tv.setEllipsize(null);
                conent_tv.setMinLines(0);
                conent_tv.setMaxLines(Integer.MAX_VALUE);
                TextView is_all = holder.getView(R.id.is_all);

                RecyclerView rvImg = holder.getView(R.id.rvImg);

                // Rows with a null or empty image list hide the grid entirely.
                if (dataBean.getImgs()==null||dataBean.getImgs().size()==0){
                    rvImg.setVisibility(View.GONE);
                }else{
                    rvImg.setVisibility(View.VISIBLE);
                    rvImg.setLayoutManager(new GridLayoutManager(TrendsListActivity.this,3));
                    // Builds a fresh three-column image adapter on every bind, backed directly by
                    // this item's image list.
                    rvImg.setAdapter(new CommonRecyclerViewAdapter<String>(TrendsListActivity.this,R.layout.item_img,dataBean.getImgs()){
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            ImageView pic = holder.getView(R.id.ivPicture);
                            ((RequestBuilder) Glide.with(TrendsListActivity.this).load(s).centerCrop()).into(pic);
                        }
                    });
                }

                // collapse long content to three lines once it has been laid out
                conent_tv.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read inside post because the line count is only known after the text is
                        // laid out. For example, content that wraps to 5 lines is cut to 3 with an
                        // end ellipsis and the label is shown; 2 lines hides the label.
                        int lineCount = conent_tv.getLineCount();
                        Log.e("**", "initView: "+lineCount );
                        if (lineCount>3){
                            conent_tv.setLines(3);
                            conent_tv.setEllipsize(TextUtils.TruncateAt.END);
                            is_all.setText("全文");
                            is_all.setVisibility(View.VISIBLE);
                        }else {
                            is_all.setVisibility(View.GONE);
                        }
                    }
                });

                is_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flag true means the row is collapsed: clear it, restore the full text
                        // and switch the label; otherwise set it and cut back to three lines with
                        // an ellipsis.
                        if (dataBean.flag){
                            dataBean.flag=false;
                            is_all.setText("收起");
                            conent_tv.setEllipsize(null);
                            conent_tv.setSingleLine(dataBean.flag);
                            Log.e("**", "initView: "+conent_tv.getEllipsize() );
                        }else{
                            dataBean.flag=true;
                            is_all.setText("全文");
                            conent_tv.setLines(3);
                            conent_tv.setEllipsize(TextUtils.TruncateAt.END);
                            conent_tv.getEllipsize();
                        }
                    }
                });

            }
        };
        trends_ryv.setAdapter(trendsAdapter);
    }

    @Override
    public void initData() {
        house_id = getIntent().getIntExtra("house_id",0);
        // First load: type_id 0 and page 1, so the response fills both the tab strip and the first
        // page.
        RoomModel.newsList(house_id+"",type_id+"",page+"",this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v, int tag) {
        v.getId();
    }

    @Override
    public void onHttpSuccess(Message message) {
        // Only newsList responses are handled; other message codes are ignored.
        if (message.what==RoomModel.newsList){

            TrendsBean trendsBean = (TrendsBean) message.obj;
            if (trendsBean.getCode()==1){
                // A page-1 response (first load, refresh or tab switch) replaces the rows instead
                // of appending to them.
                if (page==1){
                    trendsBeans.clear();
                    trendsAdapter.notifyDataSetChanged();
                }
                // Load-more is turned off once the current page reaches the last page, e.g.
                // current 3 of last 3; when current is 2 of 3 it stays on.
                if (trendsBean.getData().getCurrent_page()>=trendsBean.getData().getLast_page()){
                    trends_ryv.setLoadingMoreEnabled(false);
                }else{
                    trends_ryv.setLoadingMoreEnabled(true);
                }

                // The tab strip is filled only from the first successful response; later pages and
                // type switches reuse it. Index 0 is marked checked there when the type list is
                // not empty.
                if (!isLoad){
                    isLoad = true;
                    if (!trendsBean.getData().getType().isEmpty()){
                        trendsBean.getData().getType().get(0).isCheck=true;
                    }
                    typeBeans.addAll(trendsBean.getData().getType());
                    tabTrendsAdapter.notifyDataSetChanged();
                }
                // A null or empty data list appends nothing, but the indicators below are still
                // completed.
                if (trendsBean.getData().getData()!=null&&trendsBean.getData().getData().size()!=0){
                    trendsBeans.addAll(trendsBean.getData().getData());
                    trendsAdapter.notifyDataSetChanged();
                }

                // Completes whichever gesture started the request, using the same page test as
                // above.
                if (page==1){
                    trends_ryv.refreshComplete();
                }else{
                    trends_ryv.loadMoreComplete();
                }

            }else{
                toast(trendsBean.getMsg());
            }

        }

    }

    @Override
    public void onHttpError(Message message) {
        // On failure during load-more, page is stepped back so the next load-more asks for the
        // same page again; for example, a failed page 2 resets page to 1, and the next call
        // requests 2.
        if (page==1){
            trends_ryv.refreshComplete();
        }else{
            page--;
            trends_ryv.loadMoreComplete();
        }
    }

}
