/*
 * Runs one keyword search that returns shops and products together, and shows them in two
 * pull-to-refresh lists switched by tabs. The keyword comes from the launching intent and later
 * from the search box. Every request goes through RoomModel.shopProductSearch with both page
 * counters. onHttpSuccess sets each list's load-more state, clears a list when its page counter is
 * 1, and appends the returned rows. Refresh on either list resets both counters; load-more on one
 * list advances its own counter and resets the other's to 1. onHttpError steps back any advanced
 * counter and closes each list's refresh or load-more indicator.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.SearchResultBean;
import com.renvirix.ft.model.RoomModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索后的商品界面
 */
public class SearchResultActivity extends Base_newActivity implements HttpCallback {
    /**
     * tab_tv1 and tab_tv2 are the tab labels; tab_bg1 and tab_bg2 are their indicators, and only
     * the active tab's indicator is visible.
     */
    private TextView tab_tv1, tab_tv2, tab_bg1, tab_bg2;
    private LinearLayout llShops, llGoods;
    private ImageView back;
    private EditText etKeyWord;
    /**
     * Page counters sent with every search. onHttpSuccess reads them to choose between clearing
     * and appending, and to choose which indicator to close.
     */
    private int pagegoods = 1;
    private int pageshop = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    /**
     * Builds the shop list on rvShops first, where each shop row holds a nested horizontal product
     * strip, then the two-column goods grid on rvGoods.
     */
    @Override
    public void initView() {
        tab_tv1 = (TextView) findView(R.id.tab_tv1);
        tab_tv2 = (TextView) findView(R.id.tab_tv2);
        tab_bg1 = (TextView) findView(R.id.tab_bg1);
        tab_bg2 = (TextView) findView(R.id.tab_bg2);

        llShops = (LinearLayout) findView(R.id.llShops);
        llGoods = (LinearLayout) findView(R.id.llGoods);

        back = (ImageView) findViewById(R.id.back);
        etKeyWord = (EditText) findViewById(R.id.etKeyWord);
        nullShopsLayout = (TextView) findViewById(R.id.nullShopsLayout);
        rvShops=(XRecyclerView)findViewById(R.id.rvShops);
        rvShops.setPullRefreshEnabled(true);
        rvShops.setLoadingMoreEnabled(true);
        rvShops.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting both counters makes the reply clear and reload both lists from their
                // first page.
                pageshop=1;
                pagegoods=1;
                RoomModel.shopProductSearch(keyWord,pagegoods,pageshop,SearchResultActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Only the shop page advances; goods goes back to 1, so the same reply also clears
                // productList and refills it with the first goods page.
                pageshop++;
                pagegoods=1;
                RoomModel.shopProductSearch(keyWord,pagegoods,pageshop,SearchResultActivity.this);
            }
        });
        rvShops.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over shopList itself, so rows added in onHttpSuccess appear after
        // notifyDataSetChanged.
        shopsAdapter=new CommonRecyclerViewAdapter<SearchResultBean.DataBeanXX.ShopBean.DataBeanX>(this,R.layout.item_shop,shopList) {
            @Override
            protected void convert(ViewHolder holder, final SearchResultBean.DataBeanXX.ShopBean.DataBeanX shopBean, int i) {
                // Tapping the shop name opens the shop detail screen, keyed by the shop's aloneid.
                holder.getView(R.id.tvShop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SearchResultActivity.this,ShopXQActivity.class).putExtra("aloneid",shopBean.getAloneid()));
                    }
                });
                ImageView imageView=holder.getView(R.id.ivShopCover);
                RatingBar ratingBar=holder.getView(R.id.rbEvaluate);
                ratingBar.setRating(shopBean.getPoint());
                // Loads the shop cover into the row image with a circular crop.
                Glide.with(SearchResultActivity.this).load(shopBean.getImg())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
                holder. setText(R.id.tvShopName, shopBean.getName());
                holder. setText(R.id.tvFollewed, shopBean.getFollow()+"人关注");
                holder. setText(R.id.tvMainProduct, "主营："+shopBean.getNotes());
                holder. setText(R.id.tvLocation, "位置"+shopBean.getAddress());
                // A new horizontal layout manager, and later a new adapter, is set each time a row
                // is bound, because a recycled holder may still carry another shop's strip.
                RecyclerView mRecyclerView=holder.getView(R.id.mRecyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SearchResultActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                // The strip is hidden when the shop's product list is null or empty, so a recycled
                // row shows no stale products.
                if(shopBean.getProduct()!=null&&shopBean.getProduct().size()!=0){
                    mRecyclerView.setVisibility(View.VISIBLE);
                    CommonRecyclerViewAdapter<SearchResultBean.DataBeanXX.ShopBean.DataBeanX.ProductBeanX> shopVisPusAdapter = new CommonRecyclerViewAdapter<SearchResultBean.DataBeanXX.ShopBean.DataBeanX.ProductBeanX>(SearchResultActivity. this, R.layout.item_shop_product, shopBean.getProduct()) {
                        @Override
                        protected void convert(ViewHolder holder, SearchResultBean.DataBeanXX.ShopBean.DataBeanX.ProductBeanX productBeanX, int i) {
                            holder.setText(R.id.shop_name,productBeanX.getName());
                            holder.setText(R.id.shop_price,productBeanX.getPrice());
                            SimpleDraweeView sdv= (SimpleDraweeView) holder.getView(R.id.shop_img);
                            sdv.setImageURI(productBeanX.getImg());
                        }
                    };
                    shopVisPusAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent = new Intent(SearchResultActivity. this, ShopingXqActivity.class);
                            // Looks up the tapped product in this shop's own product list, using
                            // the position as is.
                            intent.putExtra("aloneid",shopBean.getProduct().get(position).getAloneid());
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                            return false;
                        }
                    });
                    mRecyclerView.setAdapter(shopVisPusAdapter);
                }else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        };
        rvShops.setAdapter(shopsAdapter);

        // The goods grid is set up the same way as the shop list, with the roles of the two
        // counters swapped.
        nullGoodsLayout= (TextView) findViewById(R.id.nullGoodsLayout);
        rvGoods= (XRecyclerView) findViewById(R.id.rvGoods);
        rvGoods.setLoadingMoreEnabled(true);
        rvGoods.setPullRefreshEnabled(true);
        rvGoods.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pagegoods=1;
                pageshop=1;
                RoomModel.shopProductSearch(keyWord,pagegoods,pageshop,SearchResultActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Only the goods page advances; shops go back to 1, so the reply also rebuilds
                // shopList from its first page.
                pagegoods++;
                pageshop=1;
                RoomModel.shopProductSearch(keyWord,pagegoods,pageshop,SearchResultActivity.this);
            }
        });
        rvGoods.setLayoutManager(new GridLayoutManager(this,2));
        goodsAdapter = new CommonRecyclerViewAdapter<SearchResultBean.DataBeanXX.ProductBean.DataBean>(SearchResultActivity.this, R.layout.shop_share_item, productList) {
            @Override
            protected void convert(ViewHolder holder, SearchResultBean.DataBeanXX.ProductBean.DataBean productBean, int i) {
                holder.setText(R.id.shop_name,productBean.getName());
                holder.setText(R.id.shop_price,productBean.getPrice());
                SimpleDraweeView sdv= (SimpleDraweeView) holder.getView(R.id.shop_img);
                sdv.setImageURI(productBean.getImg());
            }
        };
        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SearchResultActivity. this, ShopingXqActivity.class);
                // The grid's item is looked up at position minus one in productList, unlike the
                // nested shop strip, which uses the position unchanged.
                intent.putExtra("aloneid",productList.get(position-1).getAloneid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    /**
     * Wires the tab and back clicks to onClick, fills the search box with the current keyWord, and
     * handles search submission from the keyboard.
     */
    @Override
    public void initListener() {
        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
        back.setOnClickListener(this);
        etKeyWord.setText(keyWord);
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key event; the null
                // check covers editor actions that arrive with no key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH||(event!=null&&(event.getKeyCode()==KeyEvent.KEYCODE_ENTER))) {
                    keyWord  = etKeyWord.getText().toString();
                    // An empty keyword sends no request and returns false, so the editor's default
                    // handling still runs.
                    if (TextUtils.isEmpty(keyWord)) {
                        return false;
                    }
                    // A new keyword starts both lists again from page 1, so the reply replaces
                    // both lists instead of appending to them.
                    pagegoods=1;
                    pageshop=1;
                    RoomModel.shopProductSearch(keyWord,pagegoods, pageshop, SearchResultActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Current search term, used by every request: first set from the keyWord extra, then replaced
     * when the user submits the search box.
     */
    private String keyWord;

    @Override
    public void initData() {
        // If the intent has no keyWord extra, null is passed into the first search.
        keyWord = getIntent().getStringExtra("keyWord");
        RoomModel.shopProductSearch(keyWord,pagegoods, pageshop, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_result;
    }

    /**
     * The first tab shows the goods panel and the second shows the shops panel; each call passes
     * the active tab's views first to the two helpers.
     */
    @Override
    public void onClick(View v, int requestCode) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_tv1:
                setTvcoro(tab_tv1, tab_tv2);
                setTvBgshow(tab_bg1, tab_bg2);
                llGoods.setVisibility(View.VISIBLE);
                llShops.setVisibility(View.GONE);
                break;
            case R.id.tab_tv2:
                setTvcoro(tab_tv2, tab_tv1);
                setTvBgshow(tab_bg2, tab_bg1);
                llGoods.setVisibility(View.GONE);
                llShops.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The first view gets the highlight color and the second the normal color.
     */
    private void setTvcoro(TextView tab_tv1, TextView tab_tv2) {
        setTextColor(tab_tv1, Color.parseColor("#FA6400"));
        setTextColor(tab_tv2, Color.parseColor("#191919"));
    }

    /**
     * Shows the first indicator and hides the second.
     */
    private void setTvBgshow(TextView tab_bg1, TextView tab_bg2) {
        tab_bg1.setVisibility(View.VISIBLE);
        tab_bg2.setVisibility(View.GONE);
    }
    //商品
    private List<SearchResultBean.DataBeanXX.ProductBean.DataBean> productList=new ArrayList<>();
    private CommonRecyclerViewAdapter<SearchResultBean.DataBeanXX.ProductBean.DataBean> goodsAdapter;
    private XRecyclerView rvGoods;
    /**
     * Empty-state text shown instead of rvGoods when the first goods page has no rows.
     */
    private TextView nullGoodsLayout;
    //商铺
    private List<SearchResultBean.DataBeanXX.ShopBean.DataBeanX> shopList=new ArrayList<>();
    private CommonRecyclerViewAdapter<SearchResultBean.DataBeanXX.ShopBean.DataBeanX> shopsAdapter;
    private XRecyclerView rvShops;
    /**
     * Empty-state text shown instead of rvShops when the first shop page has no rows, or when the
     * reply has no shop section.
     */
    private TextView nullShopsLayout;
    /**
     * Handles only search replies; both sections of one reply are applied before the two adapters
     * are notified.
     */
    @Override
    public void onHttpSuccess(Message msg) {
        if(msg.what== RoomModel.shopProductSearch){
            SearchResultBean bean= (SearchResultBean) msg.obj;
            if(bean.getCode()==1){
                if(bean.getData().getShop()!=null){
                    // Load-more stays on only while current_page is below last_page; for example,
                    // page 3 of 3 turns it off and page 2 of 3 keeps it on.
                    if(bean.getData().getShop().getCurrent_page()>=bean.getData().getShop().getLast_page()){
                        rvShops.setLoadingMoreEnabled(false);
                    }else{
                        rvShops.setLoadingMoreEnabled(true);
                    }
                    // Clearing and the empty-state switch happen only on page 1. A later page with
                    // no rows leaves the list and its visibility as they were.
                    if(pageshop == 1){
                        shopList.clear();
                        if(bean.getData().getShop().getData()==null||bean.getData().getShop().getData().size()==0){
                            rvShops.setVisibility(View.GONE);
                            nullShopsLayout.setVisibility(View.VISIBLE);
                        }else{
                            rvShops.setVisibility(View.VISIBLE);
                            nullShopsLayout.setVisibility(View.GONE);
                        }
                    }
                    if(bean.getData().getShop().getData()!=null&&bean.getData().getShop().getData().size()!=0){
                        shopList.addAll(bean.getData().getShop().getData());
                    }

                }else{
                    // A reply with no shop section hides the shop list whatever the page, but
                    // shopList keeps its old rows.
                    rvShops.setVisibility(View.GONE);
                    nullShopsLayout.setVisibility(View.VISIBLE);
                }

                // Product section is handled exactly like the shop section above, with pagegoods,
                // productList, rvGoods and nullGoodsLayout.
                if(bean.getData().getProduct()!=null){
                    if(bean.getData().getProduct().getCurrent_page()>=bean.getData().getProduct().getLast_page()){
                        rvGoods.setLoadingMoreEnabled(false);
                    }else{
                        rvGoods.setLoadingMoreEnabled(true);
                    }
                    if(pagegoods == 1){
                        productList.clear();
                        if(bean.getData().getProduct().getData()==null||bean.getData().getProduct().getData().size()==0){
                            rvGoods.setVisibility(View.GONE);
                            nullGoodsLayout.setVisibility(View.VISIBLE);
                        }else{
                            rvGoods.setVisibility(View.VISIBLE);
                            nullGoodsLayout.setVisibility(View.GONE);
                        }
                    }
                    if(bean.getData().getProduct().getData()!=null&&bean.getData().getProduct().getData().size()!=0){
                        productList.addAll(bean.getData().getProduct().getData());
                    }

                }else{
                    rvGoods.setVisibility(View.GONE);
                    nullGoodsLayout.setVisibility(View.VISIBLE);
                }
                // A counter of 1 means an initial load or a refresh, so the refresh indicator is
                // closed; a higher counter means a load-more finished.
                if(pageshop==1){
                    rvShops.refreshComplete();
                }else{
                    rvShops.loadMoreComplete();
                }
                if(pagegoods==1){
                    rvGoods.refreshComplete();
                }else{
                    rvGoods.loadMoreComplete();
                }
                // Both adapters are notified because one reply can change both lists.
                goodsAdapter.notifyDataSetChanged();
                shopsAdapter.notifyDataSetChanged();
            }else{
                // On a non-1 code, the indicators are closed, an advanced page counter is stepped
                // back and the lists are left as they were.
                toast(bean.getMsg());
                onHttpError(msg);
            }
        }
    }

    /**
     * Example: a shop load-more that moved pageshop from 2 to 3 and then fails sets it back to 2,
     * so the next load-more asks for page 3 again. pagegoods, reset to 1 by that call, only has
     * its refresh indicator closed.
     */
    @Override
    public void onHttpError(Message msg) {
        if(pageshop>1){
            pageshop--;
            rvShops.loadMoreComplete();
        }else{
            rvShops.refreshComplete();
        }
        if(pagegoods>1){
            pagegoods--;
            rvGoods.loadMoreComplete();
        }else{
            rvGoods.refreshComplete();
        }
    }
}
