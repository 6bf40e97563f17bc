/*
 * Shows a two-column grid of products for one category, whose id comes from the launching intent.
 * Pages come from RoomModel.levelClassProduct and are collected in levelClassProductList, which
 * the adapter renders. Pull-to-refresh resets the page to 1 and load-more advances it. Each
 * response arrives in onHttpSuccess or onHttpError, which read the current page to decide whether
 * to replace or append rows and which XRecyclerView spinner to stop. Tapping a product opens
 * ShopingXqActivity with its aloneid, and the search text opens SearchActivity.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.LevelClassProductBean;
import com.renvirix.ft.model.RoomModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

public class LevelClassProductActivity extends Base_newActivity implements HttpCallback {


    private XRecyclerView yy_ryv;
    private TextView tvEmpty;
    private TextView ss_tv;
    /**
     * The adapter is built over this same list object, so the grid changes only when this list is
     * mutated and notifyDataSetChanged is called.
     */
    private ArrayList<LevelClassProductBean.DataBeanX.DataBean> levelClassProductList = new ArrayList<>();
    private CommonRecyclerViewAdapter adapter;
    private int cateid;
    /**
     * One-based index of the last requested page; the response handlers treat 1 as a refresh and
     * anything higher as a load-more.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }
    @Override
    public void initView() {
        ImageView back = (ImageView) findView(R.id.back);
        ss_tv = (TextView) findView(R.id.ss_tv);
        ss_tv.setOnClickListener(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvEmpty = (TextView) findView(R.id.tvEmpty);
        yy_ryv = (XRecyclerView) findView(R.id.dl_ryv);
        yy_ryv.setLayoutManager(new GridLayoutManager(this, 2));

        yy_ryv.setLoadingMoreEnabled(true);
        yy_ryv.setPullRefreshEnabled(true);
        yy_ryv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onHttpSuccess clear the list instead of appending to
                // it.
                page = 1;
                RoomModel.levelClassProduct(cateid, page, LevelClassProductActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so the response is appended; onHttpError decrements
                // it on failure, so the next load-more asks for the same page again.
                page++;
                RoomModel.levelClassProduct(cateid, page, LevelClassProductActivity.this);

            }
        });

        // Each cell binds the product name, the price text and the image URI into shop_share_item.
        adapter = new CommonRecyclerViewAdapter<LevelClassProductBean.DataBeanX.DataBean>(this, R.layout.shop_share_item, levelClassProductList) {


            @Override
            protected void convert(ViewHolder holder, LevelClassProductBean.DataBeanX.DataBean info, int position) {
                holder.setText(R.id.shop_name, info.getName());
                holder.setText(R.id.shop_price, info.getPrice());
                SimpleDraweeView imageView = holder.getView(R.id.shop_img);
                imageView.setImageURI(info.getImg());
            }

        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position is offset by one because of the XRecyclerView refresh header
                startActivity(new Intent(LevelClassProductActivity.this, ShopingXqActivity.class).putExtra("aloneid", levelClassProductList.get(position - 1).getAloneid()));
            }


            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        yy_ryv.setAdapter(adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_level_class_product;
    }

    @Override
    public void initListener() {
        // The first load uses whatever cateid holds at this moment; it stays 0 unless initData has
        // already read the intent extra.
        RoomModel.levelClassProduct(cateid, page, this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Falls back to 0 when the launching intent carries no "cateid".
        cateid = intent.getIntExtra("cateid", 0);
    }

    @Override
    public void onClick(View view, int position) {
        // Only ss_tv is handled here, since it is the only view registered with this listener; the
        // back button has its own listener.
        int id = view.getId();
        switch (id) {
            case R.id.ss_tv:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.levelClassProduct) {
            LevelClassProductBean o = (LevelClassProductBean) msg.obj;
            if (o.getCode() == 1) {
                if (o.getData() != null) {
                    // Load-more is switched off once the server's current page reaches the last
                    // page, for example current 3 with last 3 disables it, while 2 with last 3
                    // keeps it on.
                    if (o.getData().getCurrent_page() >= o.getData().getLast_page()) {
                        yy_ryv.setLoadingMoreEnabled(false);
                    } else {
                        yy_ryv.setLoadingMoreEnabled(true);
                    }
                    // Only a first-page response clears the list and toggles between the grid and
                    // the empty text; later pages just append and leave visibility unchanged.
                    if (page == 1) {
                        levelClassProductList.clear();
                        if (o.getData().getData() != null && o.getData().getData().size() != 0) {
                            yy_ryv.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                        } else {
                            yy_ryv.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                        if (o.getData().getData() != null && o.getData().getData().size() != 0) {
                            levelClassProductList.addAll(o.getData().getData());
                        }
                    } else if (o.getData().getData() != null) {
                        levelClassProductList.addAll(o.getData().getData());
                    }
                } else {
                    // A response with no data object shows the empty text but does not clear rows
                    // already in the list.
                    yy_ryv.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // The completion call matches the gesture that started the request, so the right
                // spinner stops.
                if (page == 1) {
                    yy_ryv.refreshComplete();
                } else {
                    yy_ryv.loadMoreComplete();
                }
            } else {
                // A non-1 code leaves the list untouched and only shows the server message and
                // stops the spinner.
                toast(o.getMsg());
                if (page == 1) {
                    yy_ryv.refreshComplete();
                } else {
                    yy_ryv.loadMoreComplete();
                }
            }
        }
    }


    @Override
    public void onHttpError(Message msg) {
        if (msg.what == RoomModel.levelClassProduct) {
            toast("网络异常");
            if (page == 1) {
                yy_ryv.refreshComplete();
            } else {
                // Undoes the increment from onLoadMore so the failed page is fetched again on the
                // next load-more.
                page--;
                yy_ryv.loadMoreComplete();
            }
        }
    }
}
