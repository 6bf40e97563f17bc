/*
 * Shows a shop screen with a five-column grid of navigation entries, a tab strip of top-level
 * categories tied to a ViewPager, and shortcuts to search, categories, membership, cart and
 * orders. The code needs initView to run before initListener, because the listeners are attached
 * to views it looks up and to the grid adapter it creates. initData sends two ShopModel requests
 * with this fragment as the callback. onHttpSuccess tells the replies apart by msg.what: one fills
 * the grid adapter, the other builds the tabs and the pager. navBeanDatas is the only data state
 * kept between calls.
 */
package com.renvirix.ft.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.KDZDActivity;
import com.renvirix.ft.activity.SearchActivity;
import com.renvirix.ft.activity.ShopClassActivity;
import com.renvirix.ft.activity.ShopNavXQActivity;
import com.renvirix.ft.activity.ShoppingCateActivity;
import com.renvirix.ft.activity.User_HYYDActivity;
import com.renvirix.ft.activity.User_orderActivity;
import com.renvirix.ft.adapter.ShopNavAdapter;
import com.renvirix.ft.adapter.ShopPagerAdapter;
import com.renvirix.ft.base.Base_newFragment;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.ShopFirstClassBean;
import com.renvirix.ft.bean.ShopNavBean;
import com.renvirix.ft.model.ShopModel;
import com.renvirix.ft.utils.DisplayUtils;
import com.renvirix.ft.widget.viewpager.BannerViewPager;

import java.util.List;

/**
 * Acts as the HTTP callback for ShopModel requests and as the banner click listener.
 */
public class ShopFragment extends Base_newFragment implements HttpCallback, BannerViewPager.OnClickBannerListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView gwc_tv, dd_tv;
    private RecyclerView nav_ryv;
    private ShopNavAdapter shopNavAdapter;

    private TextView ss_tv, fl_tv;
    private RelativeLayout hy_layout;
    private LinearLayout tab_layout, main_layout;

    private int page = 2;
    private ImageView img_bg;

    private RelativeLayout top_layout;

    /**
     * Null until the navigation reply succeeds; it then holds the same list that was handed to the
     * grid adapter.
     */
    private List<ShopNavBean.DataBean> navBeanDatas;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        gwc_tv = findView(R.id.gwc_tv);
        dd_tv = findView(R.id.dd_tv);
        nav_ryv = findView(R.id.nav_ryv);

        // Five columns, so the tenth entry (index 9) is the last cell of the second row.
        nav_ryv.setLayoutManager(new GridLayoutManager(mActivity, 5));
        // navBeanDatas is still null here on a first load; the adapter's list is replaced later
        // through setNewData.
        shopNavAdapter = new ShopNavAdapter(R.layout.shop_nav_item, navBeanDatas);
        nav_ryv.setAdapter(shopNavAdapter);

        fl_tv = findView(R.id.fl_tv);
        hy_layout = findView(R.id.hy_layout);
        ss_tv = findView(R.id.ss_tv);
        tab_layout = findView(R.id.tab_layout);
        mTabLayout = findView(R.id.mTabLayout);
        mViewPager = findView(R.id.mViewPager);
        ss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        // 沉浸式头部
        main_layout = findView(R.id.main_layout);
        // Pads the top by the status bar height so the header content starts below the status bar.
        main_layout.setPadding(0, DisplayUtils.getStatusBarHeight(getActivity().getResources()), 0, 0);


        img_bg = findView(R.id.img_bg);
        top_layout = findView(R.id.top_layout);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


    }

    @Override
    public void initListener() {
        // Clicks on these views go to the id switch in onClick(View, int).
        fl_tv.setOnClickListener(this);
        hy_layout.setOnClickListener(this);

        shopNavAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at the tapped position is cast to the navigation bean, so the adapter
                // must only hold ShopNavBean.DataBean items.
                ShopNavBean.DataBean bean = (ShopNavBean.DataBean) adapter.getItem(position);
                int aloneid = bean.getAloneid();
                // Index 9 always opens KDZDActivity and ignores its aloneid; any other index opens
                // the detail screen with that entry's aloneid as the "aloneid" extra.
                if (position == 9) {
                    startActivity(new Intent(mActivity, KDZDActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, ShopNavXQActivity.class);
                    intent.putExtra("aloneid", aloneid);
                    startActivity(intent);
                }
            }
        });

        gwc_tv.setOnClickListener(this);
        dd_tv.setOnClickListener(this);
    }

    /**
     * 加载更多
     *
     * @param page 页码
     */
    private void addMore(int page) {
        ShopModel.ShopTj(page, this);
    }

    private void getDate() {
        ShopModel.Shop_Banner(this);
    }

    @Override
    public void initData() {

        // The two requests are independent, so their replies may arrive in either order; each is
        // handled in its own branch of onHttpSuccess.
        ShopModel.Shop_Nav(this);
        ShopModel.shopFirstClassdata(this);
    }

    @Override
    public void onBannerClick(int position) {


    }

    @Override
    public void onClick(View v, int position) {
        // Only these four ids start a screen; a click on any other view does nothing.
        switch (v.getId()) {

            case R.id.fl_tv:
                startActivity(new Intent(mActivity, ShopClassActivity.class));
                break;
            case R.id.hy_layout:
                startActivity(new Intent(mActivity, User_HYYDActivity.class));
                break;

            case R.id.gwc_tv:
                startActivity(new Intent(mActivity, ShoppingCateActivity.class));
                break;
            case R.id.dd_tv:
                startActivity(new Intent(mActivity, User_orderActivity.class));
                break;
        }

    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHttpSuccess(Message msg) {

        // Both checks are plain ifs on msg.what, so each reply type is matched on its own.
        if (msg.what == ShopModel.mShop_nav) {

            ShopNavBean navBean = (ShopNavBean) msg.obj;

            // A code of 1 counts as success; any other code shows the server's msg as a toast and
            // leaves the grid unchanged.
            if (navBean.getCode() == 1) {
                navBeanDatas = navBean.getData();
                shopNavAdapter.setNewData(navBeanDatas);
            } else {

                BaseToase(navBean.getMsg());
            }

        }

        if (msg.what == ShopModel.ShopFirstClassdata) {

            ShopFirstClassBean bean = (ShopFirstClassBean) msg.obj;
            if (bean.getCode() == 1) {
                // Builds a local "首页" category with aloneid 0 and an empty image. It is inserted
                // at index 0, so it becomes both the first tab and the first pager page. For
                // example, 3 categories from the server give 4 tabs.
                ShopFirstClassBean.DataBean dataBean = new ShopFirstClassBean.DataBean();
                dataBean.setAloneid(0);
                dataBean.setName("首页");
                dataBean.setImg("");

                bean.getData().add(0, dataBean);

                for (int i = 0; i < bean.getData().size(); i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(bean.getData().get(i).getName()));
                }

                // The child fragment manager keeps the page fragments nested inside this fragment.
                mViewPager.setAdapter(new ShopPagerAdapter(getChildFragmentManager(), bean.getData()));
                // setupWithViewPager rebuilds the tab strip from the pager adapter's page titles.
                mTabLayout.setupWithViewPager(mViewPager);
            } else {
                BaseToase(bean.getMsg());
            }
        }

    }

    @Override
    public void onHttpError(Message msg) {

    }


    @Override
    public int getLayoutRes() {
        // Layout inflated for this fragment; the findView lookups in initView expect their ids to
        // be in it.
        return R.layout.fragment_shop;
    }

}
