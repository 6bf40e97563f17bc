/*
 * Shows one shop navigation page with a banner, a five-column grid of navigation entries, and a
 * vertical list of shops whose rows open ShopXQActivity with the row's aloneid. initData chooses
 * which requests to send from the "aloneid" extra and always fetches the banner. onHttpSuccess
 * routes each response by its message code into the matching view. The shop list's adapter is
 * created only when its response arrives, and the banner list is kept so banner taps can be
 * resolved by position.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.ShopNavxqAdapter;
import com.renvirix.ft.adapter.ShopalldpAdapter;
import com.renvirix.ft.adapter.ShopjxdpAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.Shop_BannerBean;
import com.renvirix.ft.bean.ShopjxdpBean;
import com.renvirix.ft.bean.ShopnavxqBean;
import com.renvirix.ft.bean.shop.ShopDataListBean;
import com.renvirix.ft.model.ShopModel;
import com.renvirix.ft.utils.ShowBannerUtil;
import com.renvirix.ft.widget.viewpager.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShopNavXQActivity extends Base_newActivity implements HttpCallback, BannerViewPager.OnClickBannerListener {

    private ImageView back;
    private ShopNavxqAdapter shopNavxqAdapter;
    private ShopjxdpAdapter shopjxdpAdapter;
    private RecyclerView nav_ryv, jxdp_ryv;
    private BannerViewPager mBanner;
    /**
     * Navigation entries from the last ShopnavXq success; the field is null when the grid adapter
     * is built, and that adapter is filled later through setNewData.
     */
    private List<ShopnavxqBean.DataBean> shopnavxqBeanData;
    private List<ShopjxdpBean.DataBean> shopjxdpBeanData;
    /**
     * Starts empty and is replaced by each successful banner response; onBannerClick hands this
     * list to ShowBannerUtil.
     */
    private List<Shop_BannerBean.DataBean> bannerData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shop_nav_xq;
    }

    @Override
    public void initView() {
        nav_ryv = findView(R.id.nav_ryv);
        nav_ryv.setLayoutManager(new GridLayoutManager(this, 5));
        shopNavxqAdapter = new ShopNavxqAdapter(R.layout.shop_nav_item, shopnavxqBeanData);
        nav_ryv.setAdapter(shopNavxqAdapter);
        mBanner = findView(R.id.banner);
        jxdp_ryv = findView(R.id.jxdp_ryv);
        // No adapter is set here; the list gets one from whichever shop-list response arrives.
        jxdp_ryv.setLayoutManager(new LinearLayoutManager(this));

        back = findView(R.id.back);

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // A missing extra yields 0. The value 9 requests page "1" of the general shop data list.
        // Any other id, 0 included, requests the selected-shop list and the navigation entries for
        // that id. So only one of the two responses that fill jxdp_ryv is asked for.
        int aloneid = getIntent().getIntExtra("aloneid", 0);
        Log.e("**", "initData: " + aloneid);
        if (aloneid == 9) {
            ShopModel.ShopDataList("1", this);
        } else {
            ShopModel.Shopjxdp(aloneid, this);
            ShopModel.ShopnavXq(aloneid, this);
        }

        // The banner is requested on every path, whatever the id.
        ShopModel.Shop_Banner(this);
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
    public void onHttpError(Message msg) {

    }


    private void showBanner(List<String> img) {
        mBanner.initBanner(img, true, 0, null)
                .addPageMargin(0, 0)
                .addPoint(6)
                .addStartTimer(5)
                .addPointBottom(7)
                .addStartTimer(5)
                .addRoundCorners(12)
                .finishConfig()
                .addBannerListener(this);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Each response type is checked separately against its message code, and a message
        // matching none is ignored. In each branch a code of 1 means success; any other code shows
        // the server message.
        if (msg.what == ShopModel.mShop_nav_xq) {
            ShopnavxqBean obj = (ShopnavxqBean) msg.obj;
            if (obj.getCode() == 1) {

                shopnavxqBeanData = obj.getData();
                shopNavxqAdapter.setNewData(shopnavxqBeanData);

            } else {
                toast(obj.getMsg());
            }
        }
        if (msg.what == ShopModel.ShopDataList) {
            ShopDataListBean obj = (ShopDataListBean) msg.obj;
            if (obj.getCode() == 1) {
                // The item list sits one level deeper in this payload, as the data inside data.
                List<ShopDataListBean.DataBeanX.DataBean> dataBean = obj.getData().getData();
                // A new adapter is built for each response and replaces whatever jxdp_ryv had; the
                // click handler is attached to that new adapter.
                ShopalldpAdapter shopalldpAdapter = new ShopalldpAdapter(R.layout.shop_navxq_item, dataBean);
                jxdp_ryv.setAdapter(shopalldpAdapter);
                shopalldpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        int aloneid = ((ShopDataListBean.DataBeanX.DataBean) adapter.getItem(position)).getAloneid();
                        Intent intent = new Intent(ShopNavXQActivity.this, ShopXQActivity.class);
                        intent.putExtra("aloneid", aloneid);
                        startActivity(intent);
                    }
                });

            } else {
                toast(obj.getMsg());
            }
        }

        if (msg.what == ShopModel.mShop_jxdp) {
            ShopjxdpBean obj = (ShopjxdpBean) msg.obj;
            if (obj.getCode() == 1) {
                shopjxdpBeanData = obj.getData();
                // Builds the shop list from the selected-shop response, using the same row layout
                // and the same click behaviour as the general list.
                shopjxdpAdapter = new ShopjxdpAdapter(R.layout.shop_navxq_item, shopjxdpBeanData);
                jxdp_ryv.setAdapter(shopjxdpAdapter);

                shopjxdpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        int aloneid = ((ShopjxdpBean.DataBean) adapter.getItem(position)).getAloneid();
                        Intent intent = new Intent(ShopNavXQActivity.this, ShopXQActivity.class);
                        intent.putExtra("aloneid", aloneid);
                        startActivity(intent);
                    }
                });

            } else {
                toast(obj.getMsg());
            }
        }
        if (msg.what == ShopModel.mShop_banner) {
            Shop_BannerBean obj = (Shop_BannerBean) msg.obj;
            if (obj.getCode() == 1) {
                // Clearing empties the old list object before the field is pointed at the list
                // from the response.
                bannerData.clear();
                bannerData = obj.getData();
                List<String> img = new ArrayList<>();
                for (int i = 0; i < bannerData.size(); i++) {
                    img.add(bannerData.get(i).getImg());
                }
                // The banner is set up even when the response holds no images.
                showBanner(img);
            } else {
                BaseToase(obj.getMsg());
            }
        }


    }

    /**
     * Passes the tapped index together with the current banner list, whose order matches the image
     * list given to the pager.
     */
    @Override
    public void onBannerClick(int position) {
        ShowBannerUtil.showShopBanner(ShopNavXQActivity.this, position, bannerData);
    }
}
