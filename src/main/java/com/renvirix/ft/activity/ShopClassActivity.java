/*
 * Shows a shop category browser with a vertical list of top-level categories, a banner, and two
 * three-column grids of sub-categories, one for common entries and one for hot entries. initData
 * asks ShopModel for the category tree. onHttpSuccess swaps the first and last categories, then
 * fills the list, the banner and both grids from the first displayed category. Tapping a category
 * highlights it and refills the banner and grids from that category's own banner and lower lists.
 * Tapping a sub-category in either grid opens LevelClassProductActivity with its aloneid as
 * "cateid".
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.ShopclassAdapter;
import com.renvirix.ft.adapter.ShopclasscomAdapter;
import com.renvirix.ft.adapter.ShopclasshotAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.ShopclassBean;
import com.renvirix.ft.model.ShopModel;
import com.renvirix.ft.widget.viewpager.BannerViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopClassActivity extends Base_newActivity implements HttpCallback, BannerViewPager.OnClickBannerListener {

    private ImageView back;
    private ShopclassAdapter shopclassAdapter;
    private RecyclerView hot_ryv, class_ryv, com_ryv;
    private BannerViewPager mBanner;
    /**
     * Top-level categories from the last successful load, in the swapped display order; the click
     * handler reads items through the adapter, not through this field.
     */
    private List<ShopclassBean.DataBean> datas;
    private ShopclasscomAdapter shopclasscomAdapter;
    private ShopclasshotAdapter shopclasshotAdapter;
    private TextView hot_tv;
    /**
     * This and the two fields below hold the banner, common and hot lists of the first displayed
     * category. The category click handler uses locals with the same names, so these fields keep
     * the first category's values.
     */
    private List<ShopclassBean.DataBean.BannerBean> banner;
    private List<ShopclassBean.DataBean.LowerBean.ComBean> com_2;
    private List<ShopclassBean.DataBean.LowerBean.HotBean> hot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shop_class;
    }

    /**
     * Builds the three lists before any data exists, passing each adapter a list field that is
     * still null; real contents arrive later through setNewData. initListener uses the adapters
     * and the back view created here, so this must run before it.
     */
    @Override
    public void initView() {
        class_ryv = findView(R.id.class_ryv);
        class_ryv.setLayoutManager(new LinearLayoutManager(this));
        shopclassAdapter = new ShopclassAdapter(R.layout.shop_class_item, datas);
        // Row 0 starts highlighted, matching the category whose content onHttpSuccess shows first.
        shopclassAdapter.setPossiton(0);
        class_ryv.setAdapter(shopclassAdapter);
        mBanner = findView(R.id.banner);
        com_ryv = findView(R.id.com_ryv);
        com_ryv.setLayoutManager(new GridLayoutManager(this, 3));
        shopclasscomAdapter = new ShopclasscomAdapter(R.layout.shop_class_hot_item, com_2);
        com_ryv.setAdapter(shopclasscomAdapter);
        hot_ryv = findView(R.id.hot_ryv);
        hot_ryv.setLayoutManager(new GridLayoutManager(this, 3));
        shopclasshotAdapter = new ShopclasshotAdapter(R.layout.shop_class_hot_item, hot);
        hot_ryv.setAdapter(shopclasshotAdapter);
        hot_tv = findView(R.id.hot_tv);
        back = findView(R.id.back);

        TextView ss_tv = findView(R.id.ss_tv);

        ss_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopClassActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Sets up the banner pager with the given image URLs and makes this activity its click
     * listener; both callers pass only a non-empty list.
     */
    private void showBanner(List<String> img) {
        mBanner.initBanner(img, true, 0, null)
                .addPageMargin(0, 0)
                .addPoint(6)
                .addStartTimer(5)
                .addPointBottom(7)
                .addStartTimer(5)
                .addRoundCorners(2)
                .finishConfig()
                .addBannerListener(this);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        shopclassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight to the tapped row and redraws every row so the previous
                // highlight is cleared.
                shopclassAdapter.setPossiton(position);
                shopclassAdapter.notifyDataSetChanged();
                ShopclassBean.DataBean item = (ShopclassBean.DataBean) adapter.getItem(position);

                List<ShopclassBean.DataBean.BannerBean> banner = item.getBanner();
                ShopclassBean.DataBean.LowerBean lower = item.getLower();
                List<ShopclassBean.DataBean.LowerBean.HotBean> hot = lower.getHot();
                List<ShopclassBean.DataBean.LowerBean.ComBean> com = lower.getCom();
                List<String> img = new ArrayList<>();

                for (int i = 0; i < banner.size(); i++) {
                    img.add(banner.get(i).getImg());
                }

                // When the tapped category has no banner images, the pager is left as it was and
                // keeps showing the previous category's images.
                if (img.size() > 0) {
                    showBanner(img);
                }
                shopclasscomAdapter.setNewData(com);
                // The hot heading and grid are shown or hidden together depending on whether the
                // category has hot entries. The common grid is always replaced, even by an empty
                // list.
                if (hot.size() > 0) {
                    hot_tv.setVisibility(View.VISIBLE);
                    hot_ryv.setVisibility(View.VISIBLE);
                    shopclasshotAdapter.setNewData(hot);
                } else {
                    hot_tv.setVisibility(View.GONE);
                    hot_ryv.setVisibility(View.GONE);
                }

            }
        });
        shopclasscomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopClassActivity.this, LevelClassProductActivity.class);
                // The tapped entry's aloneid becomes the "cateid" extra; the hot grid below does
                // the same with its own item type.
                intent.putExtra("cateid", ((ShopclassBean.DataBean.LowerBean.ComBean) adapter.getItem(position)).getAloneid());
                startActivity(intent);
            }
        });
        shopclasshotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopClassActivity.this, LevelClassProductActivity.class);
                intent.putExtra("cateid", ((ShopclassBean.DataBean.LowerBean.HotBean) adapter.getItem(position)).getAloneid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

        ShopModel.Shop_Class(this);

    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * A failed request leaves the screen as initView built it.
     */
    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Only the category-tree response is handled; any other message code is ignored.
        if (msg.what == ShopModel.mShop_class) {
            ShopclassBean obj = (ShopclassBean) msg.obj;
            // A code of 1 means success; any other code shows the server message as a toast and
            // leaves the screen unchanged.
            if (obj.getCode() == 1) {
                datas = obj.getData();
                // Exchanges the first and last categories before display: categories A, B, C
                // become C, B, A, and a single category stays where it is.
                Collections.swap(datas, 0, datas.size() - 1);
                shopclassAdapter.setNewData(datas);
                // The initial banner and grids come from index 0, which holds the category that
                // came last in the response.
                banner = datas.get(0).getBanner();

                List<String> img = new ArrayList<>();

                for (int i = 0; i < banner.size(); i++) {
                    img.add(banner.get(i).getImg());

                }

                if (img.size() > 0) {
                    showBanner(img);
                }

                hot = datas.get(0).getLower().getHot();
                com_2 = datas.get(0).getLower().getCom();
                shopclasscomAdapter.setNewData(com_2);
                shopclasshotAdapter.setNewData(hot);


            } else {
                toast(obj.getMsg());
            }
        }


    }

    /**
     * Banner taps have no effect on this screen.
     */
    @Override
    public void onBannerClick(int position) {

    }
}
