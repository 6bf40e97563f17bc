/*
 * Shows a paged list of items, with a carousel of "today" entries at the top of the list. Every
 * request goes through RoomModel.housebeansArea with this activity as the callback, and the result
 * arrives in onHttpSuccess or onHttpError. The page field is shared by the loading listener and
 * both callbacks. It decides whether a response replaces or extends houseList, and which spinner
 * to stop. The carousel header and its dot row are built only from the first successful response.
 * The callbacks read views that initView sets up, and the first request starts in initListener.
 */
package com.renvirix.ft.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.HouseBeanAreaAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.shop.HouseBeansAreaBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.utils.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseBeansAreaActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private XRecyclerView mXRecyclerView;
    /**
     * One-based number of the page last asked for. The loading listener sets it before each
     * request, and the callbacks read it afterwards.
     */
    private int page = 1;
    private View headView;
    private ViewPager mViewPager;
    private TextView tvShareTitle;
    private LinearLayout mDesignerDot;
    private CommonRecyclerViewAdapter adapter;
    /**
     * The same list object is passed to the adapter below and is only changed in place by clear
     * and addAll. It is never reassigned, so notifyDataSetChanged sees the new rows.
     */
    private List<HouseBeansAreaBean.DataBeanX.AlldataBean.DataBean> houseList=new ArrayList<>();

    /**
     * Set by the first response with code 1, so the carousel and dots are built once. Later
     * refreshes and pages leave them as they are.
     */
    private boolean isLoad;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_housebean_area;
    }

    @Override
    public void initData() {
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        // Inflated without a parent. It joins the list through addHeaderView at the end of
        // initView.
        headView = getLayoutInflater().inflate(R.layout.headerview_housebean_area, null);
        mViewPager = headView.findViewById(R.id.mViewPager);
        tvShareTitle = headView.findViewById(R.id.tvShareTitle);
        mDesignerDot = headView.findViewById(R.id.mDesignerDot);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int positi) {
                // Assumes one ImageView child per carousel page, as built in onHttpSuccess. The
                // dot whose index equals the selected page gets the "select" drawable, and every
                // other dot gets "unselect".
                int childCount = mDesignerDot.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (i == positi) {
                        ((ImageView) mDesignerDot.getChildAt(i)).setImageResource(R.drawable.drawable_designer_dot_select);
                    } else {
                        ((ImageView) mDesignerDot.getChildAt(i)).setImageResource(R.drawable.drawable_designer_dot_unselect);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The cast holds only while the ViewPager sits in a LinearLayout in the header layout. Its
        // height is fixed at 110 dp, converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.height = ScreenUtil.dip2px(110);
        mViewPager.setLayoutParams(layoutParams);

        back=findViewById(R.id.back);

        mXRecyclerView=findViewById(R.id.mXRecyclerView);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at 1 makes the success path clear houseList before adding the new
                // rows.
                page = 1;
                RoomModel.housebeansArea(page, HouseBeansAreaActivity.this);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; a failed request steps it back so the next load-more
                // asks for the same page again.
                page++;
                RoomModel.housebeansArea(page, HouseBeansAreaActivity.this);
            }
        });

        adapter = new CommonRecyclerViewAdapter<HouseBeansAreaBean.DataBeanX.AlldataBean.DataBean>(this, R.layout.item_housebean_area, houseList) {

            @Override
            protected void convert(ViewHolder holder, HouseBeansAreaBean.DataBeanX.AlldataBean.DataBean dataBean, int position) {

                ImageView ivHouseUrl = holder.getView(R.id.ivHouseUrl);

                holder.setText(R.id.tvTitle, dataBean.getName());
                // Labels are built by concatenation, so a null value from the bean would show as
                // the text "null".
                holder.setText(R.id.tvUse, "可使用" + dataBean.getHousebeans() + "房豆");
                holder.setText(R.id.tvPrice, "¥" + dataBean.getPrice());
                TextView tvOriginalPrice = holder.getView(R.id.tvOriginalPrice);
                tvOriginalPrice.setText("¥" + dataBean.getOriginalPrice());
                // setFlags replaces every paint flag with these two: strike-through and
                // anti-aliasing.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // Center-cropped, then its corners rounded with a radius of 6 pixels.
                Glide.with(HouseBeansAreaActivity.this).load(dataBean.getImg()).centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCorners(6))).into(ivHouseUrl);

            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // position counts the refresh header and the banner header
                int aloneid = houseList.get(position - 2).getAloneid();

                Intent intent=new Intent(HouseBeansAreaActivity.this, com.renvirix.ft.activity.ShopingXqActivity.class);
                intent.putExtra("aloneid", aloneid);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.addHeaderView(headView);


    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);

        // Starts the first load for page 1 once the back button is wired.
        RoomModel.housebeansArea(page, this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()){
            case R.id.back:
                // Reports RESULT_OK to whichever screen started this one.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // A failed first page only stops the refresh spinner. A failed later page steps page back
        // so a retry asks for it again.
        if (page == 1) {
            mXRecyclerView.refreshComplete();
        }else{
            page--;
            mXRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.housebeansArea) {
            HouseBeansAreaBean houseBeansAreaBean = (HouseBeansAreaBean) msg.obj;

            if (houseBeansAreaBean.getCode()==1) {
                if (!isLoad) {
                    isLoad = true;

                    // A missing data object is treated like an empty list, which hides the
                    // carousel.
                    List<HouseBeansAreaBean.DataBeanX.TodaydataBean> todaydataBeans = houseBeansAreaBean.getData() != null ? houseBeansAreaBean.getData().getTodaydata() : null;
                    if (todaydataBeans != null && todaydataBeans.size() > 0) {
                        mViewPager.setVisibility(View.VISIBLE);
                        tvShareTitle.setVisibility(View.VISIBLE);
                        mDesignerDot.setVisibility(View.VISIBLE);
                        // Each carousel page holds up to three entries. For example, 7 entries
                        // give pages of 3, 3 and 1.
                        List<List<HouseBeansAreaBean.DataBeanX.TodaydataBean>> group = groupListByQuantity(todaydataBeans, 3);
                        mViewPager.setAdapter(new HouseBeanAreaAdapter(getSupportFragmentManager(), group));
                        mDesignerDot.removeAllViews();
                        int count;
                        // Dot count is the size divided by 3, rounded up, which matches the group
                        // count above. For example, 7 gives 7/3 = 2, plus 1 = 3 dots; 6 gives
                        // exactly 2.
                        if (todaydataBeans.size() % 3 == 0) {
                            count = todaydataBeans.size() / 3;
                        }else{
                            count = todaydataBeans.size() / 3 + 1;
                        }
                        for (int i = 0; i < count; i++) {
                            View imagView = new ImageView(this);
                            // 5 dp of left padding separates the dots, and 10 dp of top padding
                            // separates them from the pager.
                            imagView.setPadding(ScreenUtils.dp2px(this, 5), ScreenUtils.dp2px(this, 10), 0, 0);
                            // The first dot starts selected because a ViewPager shows page 0 after
                            // setAdapter.
                            if (i == 0) {
                                ((ImageView)imagView).setImageResource(R.drawable.drawable_designer_dot_select);
                            }else{
                                ((ImageView)imagView).setImageResource(R.drawable.drawable_designer_dot_unselect);
                            }
                            mDesignerDot.addView(imagView);
                        }
                    } else {
                        mViewPager.setVisibility(View.GONE);
                        tvShareTitle.setVisibility(View.GONE);
                        mDesignerDot.setVisibility(View.GONE);
                    }
                }

                // Page 1 replaces the list; any later page appends to it.
                if (page == 1) {
                    houseList.clear();
                }
                if (houseBeansAreaBean.getData() != null) {

                    // getAlldata is dereferenced without a null check here. Load-more is turned
                    // off once the current page reaches the last. For example, current 3 with last
                    // 3 disables it, while 2 with last 3 keeps it on.
                    if (houseBeansAreaBean.getData().getAlldata().getCurrent_page() >= houseBeansAreaBean.getData().getAlldata().getLast_page()) {
                        mXRecyclerView.setLoadingMoreEnabled(false);
                    }else{
                        mXRecyclerView.setLoadingMoreEnabled(true);
                    }
                    List<HouseBeansAreaBean.DataBeanX.AlldataBean.DataBean> data = houseBeansAreaBean.getData().getAlldata().getData();
                    // A null or empty page adds nothing and skips the redraw.
                    if (data != null && data.size() != 0) {
                        houseList.addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
                // page tells which spinner to stop: the refresh header for page 1, the footer
                // otherwise. When code is not 1, the else branch stops them the same way.
                if (page == 1) {
                    mXRecyclerView.refreshComplete();
                }else{
                    mXRecyclerView.loadMoreComplete();
                }
            }else{
                // The server's message is shown, then the spinner and page rollback follow the
                // same rule as onHttpError.
                toast(houseBeansAreaBean.getMsg());
                if (page == 1) {
                    mXRecyclerView.refreshComplete();
                }else{
                    page--;
                    mXRecyclerView.loadMoreComplete();
                }
            }
        }
    }

    /**
     * Splits the list into consecutive chunks of subGroupLength. A null list, an empty list or a
     * length of zero or less gives an empty result. Each chunk is copied out of a subList view
     * into its own ArrayList, so the groups do not depend on the source list. Trace for 7 items
     * and length 3: count 0 takes [0,3), count 3 takes [3,6), count 6 is capped to [6,7), and
     * count 9 ends the loop.
     */
    private List<List<HouseBeansAreaBean.DataBeanX.TodaydataBean>> groupListByQuantity(List<HouseBeansAreaBean.DataBeanX.TodaydataBean> list, int subGroupLength) {
        if (list == null || list.size() == 0 || subGroupLength <= 0) {
            return new ArrayList<>();
        }
        List<List<HouseBeansAreaBean.DataBeanX.TodaydataBean>> result = new ArrayList<List<HouseBeansAreaBean.DataBeanX.TodaydataBean>>();
        int listSize = list.size();
        int count = 0;
        while (count < listSize) {
            List<HouseBeansAreaBean.DataBeanX.TodaydataBean> group = new ArrayList<HouseBeansAreaBean.DataBeanX.TodaydataBean>();
            group.addAll(list.subList(count, (count + subGroupLength) > listSize ? listSize : count + subGroupLength));
            result.add(group);
            count += subGroupLength;
        }
        return result;
    }



}
