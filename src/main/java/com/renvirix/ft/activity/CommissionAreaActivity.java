/*
 * Shows a share area: a header holding a paged carousel of hot shares with page dots, above a
 * two-column paginated grid of all shares. initListener sends the first RoomModel.commissionArea
 * request for page 1; pull-to-refresh resets page to 1 and load-more increments it. onHttpSuccess
 * builds the carousel only from the first successful reply, four hot shares per page. It then
 * replaces or extends commissionList and ends the matching loading state. A failed load-more rolls
 * page back, and tapping a grid item opens ShopingXqActivity with its aloneid.
 */
package com.renvirix.ft.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.CommissionAreaAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.shop.CommissionAreaBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.utils.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享区专区
 */

public class CommissionAreaActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;

    private XRecyclerView mXRecyclerView;
    private CommonRecyclerViewAdapter adapter;
    /**
     * Page of the all-shares list last requested; on reply, page 1 clears the list and any higher
     * page appends to it.
     */
    private int page = 1;
    /**
     * Backing list of the grid; a page-1 reply clears it and later pages append to it.
     */
    private List<CommissionAreaBean.DataBeanX.AllshareBean.DataBean> commissionList = new ArrayList<>();

    private ViewPager mViewPager;
    private LinearLayout mDesignerDot;

    private View headView;
    /**
     * Set by the first successful reply, so the carousel and its dots are built only once, even
     * across later refreshes.
     */
    private boolean isLoad;
    private TextView tvShareTitle;
    private TextView tvAllShare;

    @Override
    public int getLayoutRes () {
        return R.layout.activity_commission_area;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView () {
        // The header is inflated on its own and added to the XRecyclerView as a header view, so it
        // scrolls with the grid.
        headView = getLayoutInflater().inflate(R.layout.headerview_housebean_area, null);
        tvShareTitle = (TextView) headView.findViewById(R.id.tvShareTitle);
        tvShareTitle.setText("热门分享");
        tvAllShare = (TextView) headView.findViewById(R.id.tvAllShare);
        tvAllShare.setText("全部分享");
        mViewPager = (ViewPager) headView.findViewById(R.id.mViewPager);
        mDesignerDot = (LinearLayout) headView.findViewById(R.id.mDesignerDot);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected (int arg0) {
                int count = mDesignerDot.getChildCount();
                for (int i = 0; i < count; i++) {
                    if (i == arg0) {
                        ((ImageView) mDesignerDot.getChildAt(i)).setImageResource(R.drawable.drawable_designer_dot_select);
                    } else {
                        ((ImageView) mDesignerDot.getChildAt(i)).setImageResource(R.drawable.drawable_designer_dot_unselect);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged (int arg0) {

            }
        });

        LinearLayout.LayoutParams llP = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        // Fixes the carousel height at 456 dp, converted to pixels.
        llP.height = ScreenUtil.dip2px(456);
        mViewPager.setLayoutParams(llP);

        back = (ImageView) findViewById(R.id.back);

        mXRecyclerView = (XRecyclerView) findViewById(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh () {
                // A refresh always restarts from page 1, so its reply clears the list.
                page = 1;
                RoomModel.commissionArea(page, CommissionAreaActivity.this);
            }

            @Override
            public void onLoadMore () {
                // Load-more asks for the next page; onHttpError, or a reply with a code other than
                // 1, decrements page again.
                page++;
                RoomModel.commissionArea(page, CommissionAreaActivity.this);
            }
        });

        // Binds the name, price, buyer count and image for each share, plus the original price
        // drawn with a strike-through.
        adapter = new CommonRecyclerViewAdapter<CommissionAreaBean.DataBeanX.AllshareBean.DataBean>(CommissionAreaActivity.this, R.layout.shop_home_share_item, commissionList) {
            @Override
            protected void convert (ViewHolder holder, CommissionAreaBean.DataBeanX.AllshareBean.DataBean dataBean, final int o) {
                holder.setText(R.id.shop_name, dataBean.getName());
                holder.setText(R.id.shop_price, dataBean.getPrice());
                holder.setText(R.id.shop_sell, dataBean.getSell() + "人付款");
                SimpleDraweeView shop_img = (SimpleDraweeView) holder.getView(R.id.shop_img);
                shop_img.setImageURI(dataBean.getImg());
                TextView tvOriginalPrice = (TextView) holder.getView(R.id.tvOriginalPrice);
                tvOriginalPrice.setText("¥" + dataBean.getOriginalPrice());
                //添加中划线
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick (View view, RecyclerView.ViewHolder holder, int position) {
                // The reported position is shifted by 2 to index commissionList, so position 2
                // maps to the first share.
                int aloneid = commissionList.get(position - 2).getAloneid();
                Intent mIntent = new Intent(CommissionAreaActivity.this, ShopingXqActivity.class);
                mIntent.putExtra("aloneid", aloneid);
                startActivity(mIntent);
            }

            @Override
            public boolean onItemLongClick (View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.addHeaderView(headView);
    }

    @Override
    public void initData () {
    }

    @Override
    public void initListener () {
        back.setOnClickListener(this);
        // The first load starts here, after initView has created the views and the adapter.
        RoomModel.commissionArea(page, CommissionAreaActivity.this);
    }

    @Override
    public void onHttpSuccess (Message msg_success) {
        if (msg_success.what == RoomModel.commissionArea) {
            CommissionAreaBean bean = (CommissionAreaBean) msg_success.obj;
            if (bean.getCode() == 1) {
                if (!isLoad) {
                    isLoad = true;
                    List<CommissionAreaBean.DataBeanX.HotshareBean> hotshare = bean.getData() != null ? bean.getData().getHotshare() : null;
                    if (hotshare != null && hotshare.size() > 0) {
                        mDesignerDot.setVisibility(View.VISIBLE);
                        // Hot shares are split into carousel pages of four: nine shares give pages
                        // of 4, 4 and 1.
                        List<List<CommissionAreaBean.DataBeanX.HotshareBean>> lists = groupListByQuantity(hotshare, 4);
                        CommissionAreaAdapter mAdapter = new CommissionAreaAdapter(getSupportFragmentManager(), lists);
                        mViewPager.setAdapter(mAdapter);
                        mDesignerDot.removeAllViews();
                        // 添加"点"
                        int count = hotshare.size() % 4 == 0 ? hotshare.size() / 4 : hotshare.size() / 4 + 1;
                        for (int i = 0; i < count; i++) {
                            ImageView dotsItem = new ImageView(this);
                            dotsItem.setPadding(ScreenUtils.dp2px(this, 5), ScreenUtils.dp2px(this, 10), 0, 0);
                            // The first dot starts highlighted because the pager opens on page 0.
                            dotsItem.setImageResource(i == 0 ? R.drawable.drawable_designer_dot_select : R.drawable.drawable_designer_dot_unselect);
                            mDesignerDot.addView(dotsItem);
                        }
                    }
                }
                // A page-1 reply replaces the list instead of appending to it.
                if (page == 1) {
                    commissionList.clear();
                }
                if (bean.getData() != null) {
                    // Load-more is switched off once current_page reaches last_page, so page 3 of
                    // 3 ends paging.
                    if (bean.getData().getAllshare().getCurrent_page() >= bean.getData().getAllshare().getLast_page()) {
                        mXRecyclerView.setLoadingMoreEnabled(false);
                    } else {
                        mXRecyclerView.setLoadingMoreEnabled(true);
                    }
                    // Missing or empty page data leaves the list and the adapter untouched.
                    if (bean.getData().getAllshare().getData() != null && bean.getData().getAllshare().getData().size() != 0) {
                        commissionList.addAll(bean.getData().getAllshare().getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                // Ends the indicator that matches the request: refresh for page 1, load-more for
                // any later page.
                if (page == 1) {
                    mXRecyclerView.refreshComplete();
                } else {
                    mXRecyclerView.loadMoreComplete();
                }
            } else {
                toast(bean.getMsg());
                if (page == 1) {
                    mXRecyclerView.refreshComplete();
                } else {
                    // A rejected load-more rolls page back, so the next load-more asks for the
                    // same page again.
                    page--;
                    mXRecyclerView.loadMoreComplete();
                }
            }
        }
    }

    /**
     * Splits list into consecutive chunks of at most quantity items, each copied into a new
     * ArrayList; a null or empty list, or a quantity of zero or less, gives an empty result.
     */
    private List<List<CommissionAreaBean.DataBeanX.HotshareBean>> groupListByQuantity (List<CommissionAreaBean.DataBeanX.HotshareBean> list, int quantity) {
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }

        if (quantity <= 0) {
            return new ArrayList<>();
        }

        List<List<CommissionAreaBean.DataBeanX.HotshareBean>> wrapList = new ArrayList<List<CommissionAreaBean.DataBeanX.HotshareBean>>();
        int count = 0;
        while (count < list.size()) {
            List<CommissionAreaBean.DataBeanX.HotshareBean> subList = new ArrayList<>();
            // The end index is clamped to the list size so the last chunk can be shorter: with 9
            // items and quantity 4, count takes 0, 4 and 8, and the last slice runs from 8 to 9.
            subList.addAll(list.subList(count, (count + quantity) > list.size() ? list.size() : count + quantity));
            wrapList.add(subList);
            count += quantity;
        }

        return wrapList;
    }

    @Override
    public void onHttpError (Message msg_error) {
        // Same rollback as a rejected reply: a failed load-more decrements page before its
        // indicator is ended.
        if (page == 1) {
            mXRecyclerView.refreshComplete();
        } else {
            page--;
            mXRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onClick (View v, int id) {
        switch (v.getId()) {
            case R.id.back: {
                // Back returns RESULT_OK to the caller before closing.
                setResult(Activity.RESULT_OK);
                finish();
            }
            break;
        }
    }
}
