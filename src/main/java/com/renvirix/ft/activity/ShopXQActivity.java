/*
 * Shows one shop's page: a header with image, name and follower count, a banner, and a product
 * list split over four tabs. The shop id comes from the "aloneid" intent extra and is kept for
 * every ShopModel request and navigation. Replies come back through onHttpSuccess, which picks a
 * branch by msg.what. Tab clicks swap the list's layout manager, adapter, margins and visibility,
 * and re-request data; type remembers the tab. Scrolling and global layouts run onScroll, which
 * pins main_layout at bs_tv and switches between a light and a dark header style. The "more" popup
 * dims the window by animating the window alpha.
 */
package com.renvirix.ft.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.NewShoperAdapter;
import com.renvirix.ft.adapter.ShopxqAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.ShopXQBean;
import com.renvirix.ft.bean.user.NewShopBean;
import com.renvirix.ft.model.ShopModel;
import com.renvirix.ft.utils.AnimUtil;
import com.renvirix.ft.widget.ObservableScrollView;
import com.renvirix.ft.widget.viewpager.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpCallback for ShopModel replies, and the scroll and global-layout listeners that
 * keep the sticky bar and header colours in step with the scroll position.
 */
public class ShopXQActivity extends Base_newActivity implements HttpCallback, ObservableScrollView.OnScrollListener, ViewTreeObserver.OnGlobalLayoutListener {
    private SimpleDraweeView shop_img;
    private TextView shop_name;
    private RecyclerView splb_ryv;
    private ShopxqAdapter shopxqAdapter;
    /**
     * Product list from the latest mShop_xq reply; it is null until that first reply, and tabs 1
     * and 2 build their new adapters from whatever it holds at click time, until setNewData
     * replaces it.
     */
    private List<ShopXQBean.DataBeanX.ProductBean.DataBean> cate;
    private ObservableScrollView scrollview;
    private LinearLayout main_layout;
    private TextView tv;
    private RelativeLayout shop_layout;
    private ImageView bg_img;
    private ImageView bg_img2;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView bg_1;
    private TextView bg_2;
    private TextView bg_3;
    private TextView bg_4;
    private TextView gd_tv;
    private TextView bs_tv;
    private LinearLayout parent_layout;
    private TextView title;
    private ImageView back_img;
    private TextView fl_tv;
    private LinearLayout type2_layout;
    private TextView type2_tv_1;
    private LinearLayout type2_layout2;
    private TextView type2_tv_1_1;
    private TextView type2_tv_2_2;
    private TextView type2_tv_3_3;
    private TextView type2_tv_4_4;
    private TextView type2_tv_2;
    private TextView type2_tv_3;
    private TextView type2_tv_4;
    private TextView point_tv;
    private ImageView gz_img;
    private TextView gz_str;
    private LinearLayout gz_layout;
    private ImageView back;
    private View bottom_fx;
    private TextView tvCancel;
    private LinearLayout fz_tv;
    private LinearLayout wx_fx;
    private LinearLayout qq_fx;
    private LinearLayout pyq_fx;
    private PopupWindow mPopupWindow;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private BannerViewPager banner;
    private TextView tj_tv;
    private NewShoperAdapter newShoperAdapter;
    /**
     * Product list from the latest mShop_xq2 reply; tab 3 builds its NewShoperAdapter from it.
     */
    private List<NewShopBean.DataBeanX.ProductBeanX.DataBean> dataBeans;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shop_xq;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImgbg();
    }

    @Override
    public void initView() {
        shop_img = (SimpleDraweeView) findView(R.id.shop_img);
        shop_name = (TextView) findView(R.id.shop_name);
        splb_ryv = (RecyclerView) findView(R.id.splb_ryv);
        back = (ImageView) findView(R.id.back);
        // Tab 1 layout: two columns. Tabs 2 and 3 switch to a single-column LinearLayoutManager.
        splb_ryv.setLayoutManager(new GridLayoutManager(this, 2));
        // cate is still null here; the rows arrive when onHttpSuccess calls setNewData.
        shopxqAdapter = new ShopxqAdapter(R.layout.shop_tj_item, cate);
        splb_ryv.setAdapter(shopxqAdapter);
        scrollview = (ObservableScrollView) findView(R.id.scrollview);
        main_layout = (LinearLayout) findView(R.id.main_layout);
        scrollview.setOnScrollListener(this);
        tv = (TextView) findView(R.id.tv);
        shop_layout = (RelativeLayout) findView(R.id.shop_layout);
        bg_img = (ImageView) findView(R.id.bg_img);
        bg_img2 = (ImageView) findView(R.id.bg_img2);

        tv_1 = (TextView) findView(R.id.tv_1);
        tv_2 = (TextView) findView(R.id.tv_2);
        tv_3 = (TextView) findView(R.id.tv_3);
        tv_4 = (TextView) findView(R.id.tv_4);

        bg_1 = (TextView) findView(R.id.bg_1);
        bg_2 = (TextView) findView(R.id.bg_2);
        bg_3 = (TextView) findView(R.id.bg_3);
        bg_4 = (TextView) findView(R.id.bg_4);

        gd_tv = (TextView) findView(R.id.gd_tv);
        bs_tv = (TextView) findView(R.id.bs_tv);

        parent_layout = (LinearLayout) findView(R.id.parent_layout);
        // Each global layout of parent_layout calls onGlobalLayout, which reapplies the scroll
        // styling whenever the scroll position differs from isModel.
        parent_layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        title = (TextView) findView(R.id.title);

        back_img = (ImageView) findView(R.id.back_img);

        fl_tv = (TextView) findView(R.id.fl_tv);
        type2_layout = (LinearLayout) findView(R.id.type2_layout);
        banner = (BannerViewPager) findView(R.id.banner);
        tj_tv = (TextView) findView(R.id.tj_tv);

        type2_tv_1 = (TextView) findView(R.id.type2_tv_1);
        type2_tv_2 = (TextView) findView(R.id.type2_tv_2);
        type2_tv_3 = (TextView) findView(R.id.type2_tv_3);
        type2_tv_4 = (TextView) findView(R.id.type2_tv_4);
        type2_layout2 = (LinearLayout) findView(R.id.type2_layout2);

        type2_tv_1_1 = (TextView) findView(R.id.type2_tv_1_1);
        type2_tv_2_2 = (TextView) findView(R.id.type2_tv_2_2);
        type2_tv_3_3 = (TextView) findView(R.id.type2_tv_3_3);
        type2_tv_4_4 = (TextView) findView(R.id.type2_tv_4_4);

        point_tv = (TextView) findView(R.id.point_tv);

        gz_layout = (LinearLayout) findView(R.id.gz_layout);
        gz_img = (ImageView) findView(R.id.gz_img);
        gz_str = (TextView) findView(R.id.gz_str);

        // The share sheet is inflated once and kept in bottom_fx; popup item tv3 opens it, and
        // each of its buttons only dismisses it.
        bottom_fx = View.inflate(this, R.layout.bottom_fx, null);
        fz_tv = (LinearLayout) bottom_fx.findViewById(R.id.fz_tv);
        wx_fx = (LinearLayout) bottom_fx.findViewById(R.id.wx_fx);
        qq_fx = (LinearLayout) bottom_fx.findViewById(R.id.qq_fx);
        pyq_fx = (LinearLayout) bottom_fx.findViewById(R.id.pyq_fx);
        tvCancel = (TextView) bottom_fx.findViewById(R.id.tvCancel);

    }

    /**
     * Called only when the reply carried at least one banner image URL.
     */
    public void showBanner(List<String> urls) {
        banner.initBanner(urls, true, 0, null)
                .addPageMargin(0, 0)
                .addPoint(6)
                .addStartTimer(5)
                .addPointBottom(7)
                .addRoundCorners(12)
                .finishConfig();
    }

    @Override
    public void initListener() {
        fz_tv.setOnClickListener(this);
        wx_fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        back.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        gd_tv.setOnClickListener(this);
        type2_tv_1.setOnClickListener(this);
        type2_tv_2.setOnClickListener(this);
        type2_tv_3.setOnClickListener(this);
        type2_tv_4.setOnClickListener(this);
        type2_tv_1_1.setOnClickListener(this);
        type2_tv_2_2.setOnClickListener(this);
        type2_tv_3_3.setOnClickListener(this);
        type2_tv_4_4.setOnClickListener(this);
        fl_tv.setOnClickListener(this);
        shop_layout.setOnClickListener(this);
        gz_layout.setOnClickListener(this);


        // The listener belongs to this adapter instance, so tabs 1 and 2 register it again each
        // time they replace the adapter.
        shopxqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped product's own aloneid is passed on, not the shop's.
                int aloneid = ((ShopXQBean.DataBeanX.ProductBean.DataBean) adapter.getItem(position)).getAloneid();

                Intent intent = new Intent(ShopXQActivity.this,ShopingXqActivity.class);
                intent.putExtra("aloneid",aloneid);
                startActivity(intent);

            }
        });
    }

    @Override
    public void initData() {

        // If the extra is missing the id is 0, and the request is still sent with 0.
        aloneid = getIntent().getIntExtra("aloneid", 0);
        // First load uses type "1" with order_type "0"; every later reload through getNewdate
        // passes "1" for order_type.
        ShopModel.ShopXQ(aloneid, "1", "1", "0", "1", this);

        // The popup is created once; showPop gives it fresh content on each open.
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
    }

    private void setType_tv_bg(TextView mtv, TextView hv1, TextView hv2, TextView hv3) {
        // Picks a style by comparing the last applied scroll position with bs_tv's top. Example:
        // with bs_tv at 600, a scroll of 300 gives the highlight the white background and the
        // others white text; 900 gives the orange-edged background and dark text; exactly 600
        // leaves every view unchanged.
        if (isModel < bs_tv.getTop()) {
            mtv.setTextColor(Color.parseColor("#FFFA6400"));

            mtv.setBackgroundResource(R.drawable.tab_bg_14_bai);
            hv1.setTextColor(Color.parseColor("#FFFFFFFF"));
            hv1.setBackgroundResource(0);
            hv2.setTextColor(Color.parseColor("#FFFFFFFF"));
            hv2.setBackgroundResource(0);
            hv3.setTextColor(Color.parseColor("#FFFFFFFF"));
            hv3.setBackgroundResource(0);
        } else if (isModel > bs_tv.getTop()) {
            mtv.setTextColor(Color.parseColor("#FFFA6400"));

            mtv.setBackgroundResource(R.drawable.tab_bg_14_64);
            hv1.setTextColor(Color.parseColor("#FF191919"));
            hv1.setBackgroundResource(0);
            hv2.setTextColor(Color.parseColor("#FF191919"));
            hv2.setBackgroundResource(0);
            hv3.setTextColor(Color.parseColor("#FF191919"));
            hv3.setBackgroundResource(0);
        }
    }


    private void getNewdate(String type, String p_class_type, String order_type, String isLine) {
        // Every reload uses the stored shop id; only the four string parameters vary by tab and
        // filter.
        ShopModel.ShopXQ(aloneid, type, p_class_type, order_type, isLine, this);
    }

    private int aloneid;


    /**
     * Current tab, "1" to "4". onScroll checks it for the tab-2 filter bars, and a successful
     * follow change reloads with it.
     */
    private String type = "1";
    /**
     * Scroll position last applied by onScroll. It starts at 1, so the first global layout at
     * scroll 0 differs and applies the initial styling.
     */
    private int isModel = 1;

    @Override
    public void onClick(View view, int id) {
        // Switches on the view's id, so clicks from this screen, the popup items and the share
        // sheet all land here.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_1:
                // Tab 1: grid, both filter bars hidden, banner and tj_tv shown, type "1" reloaded.
                splb_ryv.setLayoutManager(new GridLayoutManager(this, 2));
                type2_layout.setVisibility(View.GONE);
                type2_layout2.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                tj_tv.setVisibility(View.VISIBLE);
                type = "1";
                setBG(bg_1, bg_2, bg_3, bg_4);
                getNewdate("1", "1", "1", "1");
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) splb_ryv.getLayoutParams();
                // Margins are in pixels; tabs 1 and 3 use a 100 px top margin.
                layoutParams.setMargins(40, 100, 0, 0);
                splb_ryv.setLayoutParams(layoutParams);

                // A new adapter with the shop_tj_item row layout replaces the current one, so the
                // child-click listener is set again below.
                shopxqAdapter = new ShopxqAdapter(R.layout.shop_tj_item, cate);
                splb_ryv.setAdapter(shopxqAdapter);
                shopxqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        int aloneid = ((ShopXQBean.DataBeanX.ProductBean.DataBean) adapter.getItem(position)).getAloneid();

                        Intent intent = new Intent(ShopXQActivity.this,ShopingXqActivity.class);
                        intent.putExtra("aloneid",aloneid);
                        startActivity(intent);

                    }
                });
                break;
            case R.id.tv_2:
                // Tab 2: the filter bar type2_layout appears and the banner hides; the 185 px top
                // margin is set only on this tab, the only one showing type2_layout.
                type2_layout.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                tj_tv.setVisibility(View.GONE);
                splb_ryv.setLayoutManager(new LinearLayoutManager(this));
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) splb_ryv.getLayoutParams();
                layoutParams1.setMargins(40, 185, 0, 0);
                splb_ryv.setLayoutParams(layoutParams1);


                type = "2";
                setBG(bg_2, bg_1, bg_3, bg_4);
                getNewdate("2", "1", "1", "1");
                // Tab 2 rows use the shop_type2_item layout.
                shopxqAdapter = new ShopxqAdapter(R.layout.shop_type2_item, cate);
                splb_ryv.setAdapter(shopxqAdapter);
                shopxqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        int aloneid = ((ShopXQBean.DataBeanX.ProductBean.DataBean) adapter.getItem(position)).getAloneid();

                        Intent intent = new Intent(ShopXQActivity.this,ShopingXqActivity.class);
                        intent.putExtra("aloneid",aloneid);
                        startActivity(intent);

                    }
                });
                break;

            case R.id.tv_3:
                // Tab 3 hides both filter bars, the banner and tj_tv.
                splb_ryv.setLayoutManager(new LinearLayoutManager(this));
                type = "3";
                type2_layout.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
                tj_tv.setVisibility(View.GONE);
                type2_layout2.setVisibility(View.GONE);
                setBG(bg_3, bg_2, bg_1, bg_4);
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) splb_ryv.getLayoutParams();
                layoutParams2.setMargins(40, 100, 0, 0);
                splb_ryv.setLayoutParams(layoutParams2);
                getNewdate("3", "1", "1", "1");
                // Tab 3 rows come from dataBeans, which mShop_xq2 replies fill.
                newShoperAdapter = new NewShoperAdapter(R.layout.new_shop_item, dataBeans);
                splb_ryv.setAdapter(newShoperAdapter);
                break;
            case R.id.tv_4:
                // Tab 4 changes only visibility and the tab underline; the layout manager, adapter
                // and data stay as they were, and no request is sent.
                type = "4";
                type2_layout2.setVisibility(View.GONE);
                tj_tv.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
                type2_layout.setVisibility(View.GONE);
                setBG(bg_4, bg_2, bg_3, bg_1);
                break;
            case R.id.gd_tv:
                showPop();
                break;
            case R.id.type2_tv_1:
                // Each tab-2 filter highlights itself and reloads type "2" with p_class_type "1"
                // to "4"; order_type and isLine stay "1".
                setType_tv_bg(type2_tv_1, type2_tv_2, type2_tv_3, type2_tv_4);
                getNewdate("2", "1", "1", "1");
                break;
            case R.id.type2_tv_2:
                setType_tv_bg(type2_tv_2, type2_tv_1, type2_tv_3, type2_tv_4);
                getNewdate("2", "2", "1", "1");
                break;
            case R.id.type2_tv_3:
                setType_tv_bg(type2_tv_3, type2_tv_2, type2_tv_1, type2_tv_4);
                getNewdate("2", "3", "1", "1");
                break;
            case R.id.type2_tv_4:
                setType_tv_bg(type2_tv_4, type2_tv_2, type2_tv_3, type2_tv_1);
                getNewdate("2", "4", "1", "1");
                break;
            case R.id.type2_tv_1_1:
                // The sticky copies in type2_layout2 only move the highlight.
                setType_tv_bg(type2_tv_1_1, type2_tv_2_2, type2_tv_3_3, type2_tv_4_4);
                break;
            case R.id.type2_tv_2_2:
                setType_tv_bg(type2_tv_2_2, type2_tv_1_1, type2_tv_3_3, type2_tv_4_4);
                break;
            case R.id.type2_tv_3_3:
                setType_tv_bg(type2_tv_3_3, type2_tv_2_2, type2_tv_1_1, type2_tv_4_4);
                break;
            case R.id.type2_tv_4_4:
                setType_tv_bg(type2_tv_4_4, type2_tv_2_2, type2_tv_3_3, type2_tv_1_1);
                break;
            case R.id.fl_tv:
                AtoB(ShoperClassActivity.class);
                break;

            case R.id.shop_layout:
                // Opens the shop detail screen, passing aloneid as a string with the key "shopid".
                AtoB(ShoperXQActivity.class, aloneid + "", "shopid");
                break;
            case R.id.gz_layout:
                // Sends "1" when follow is 0 and "2" otherwise; a FollowGetDataAll reply with code
                // 1 then flips follow.
                if (follow==0){
                    ShopModel.FollowGetDataAll(aloneid+"","1","1",this);
                }else {
                    ShopModel.FollowGetDataAll(aloneid+"","1","2",this);
                }
                break;


            // Each share option only closes the sheet.
            case R.id.fz_tv:
                dismissBottom();
                break;
            case R.id.wx_fx:
                dismissBottom();
                break;
            case R.id.qq_fx:
                dismissBottom();
                break;
            case R.id.pyq_fx:
                dismissBottom();
                break;
            case R.id.tvCancel:
                dismissBottom();
                break;

            case R.id.tv1:
                AtoB(MainActivity.class);
                // Picks MainActivity's tab through its static radio buttons after starting it.
                MainActivity.act_main_message_rb.setChecked(true);
                mPopupWindow.dismiss();
                break;

            case R.id.tv2:
                AtoB(MainActivity.class);
                MainActivity.act_main_shop_rb.setChecked(true);
                mPopupWindow.dismiss();
                break;

            case R.id.tv3:
                mPopupWindow.dismiss();
                // Closes the popup, shows a toast and opens the share sheet.
                toast("功能待开放");
                showBotoomWindow(bottom_fx);
                break;
            default:
                break;
        }

    }

    private void setBG(TextView mtv, TextView hv1, TextView hv2, TextView hv3) {
        // Shows the first view's underline and hides the other three.
        mtv.setVisibility(View.VISIBLE);
        hv1.setVisibility(View.GONE);
        hv2.setVisibility(View.GONE);
        hv3.setVisibility(View.GONE);
    }

    /**
     * Follow flag from the last mShop_xq reply, flipped locally after each successful follow
     * request; 0 shows the icon with "关注", anything else hides it and shows "已关注".
     */
    private int follow;

    @Override
    public void onHttpSuccess(Message msg) {
        // NewShopBean responses feed newShoperAdapter, which exists only after tab 3 has been
        // opened. Its follow label uses the last stored follow flag.
        if (msg.what == ShopModel.mShop_xq2) {
            NewShopBean newShopBean = (NewShopBean) msg.obj;
            int code = newShopBean.getCode();
            if (code == 1) {
                NewShopBean.DataBeanX data = newShopBean.getData();
                shop_img.setImageURI(data.getImg());
                shop_name.setText(data.getName());

                int point = data.getPoint();
                if (follow == 0) {
                    gz_img.setVisibility(View.VISIBLE);
                    gz_str.setText("关注");
                } else {
                    gz_img.setVisibility(View.GONE);
                    gz_str.setText("已关注");
                }
                // Follower count from this reply.
                point_tv.setText(point + "人关注");


                dataBeans = data.getProduct().getData();
                newShoperAdapter.setNewData(dataBeans);

            } else {
                toast(newShopBean.getMsg());
            }
        }
        if (msg.what == ShopModel.mShop_xq) {
            // Fills the header, product list, banner, follow flag and follower count.
            ShopXQBean shopXQBean = (ShopXQBean) msg.obj;
            int code = shopXQBean.getCode();
            if (code == 1) {
                ShopXQBean.DataBeanX data = shopXQBean.getData();
                shop_img.setImageURI(data.getImg());
                shop_name.setText(data.getName());
                cate = data.getProduct().getData();
                List<ShopXQBean.DataBeanX.ShopbannerBean> shopbannerBeanList = data.getShopbanner();
                List<String> urls = new ArrayList<>();
                // Collects each banner image URL in order; with none, showBanner is skipped and
                // the banner keeps what it had.
                for (int i = 0; i < shopbannerBeanList.size(); i++) {
                    String img = shopbannerBeanList.get(i).getImg();
                    urls.add(img);
                }
                if (urls != null && urls.size() != 0) {
                    showBanner(urls);
                }

                // This stored value decides the label here and in mShop_xq2 replies, and which
                // request gz_layout sends.
                follow = data.getFollow();

                if (follow == 0) {
                    gz_img.setVisibility(View.VISIBLE);
                    gz_str.setText("关注");
                } else {
                    gz_img.setVisibility(View.GONE);
                    gz_str.setText("已关注");
                }

                int point = data.getPoint();
                point_tv.setText(point + "人关注");
                // Updates whichever ShopxqAdapter tab 1 or tab 2 last installed.
                shopxqAdapter.setNewData(cate);
            } else {
                toast(shopXQBean.getMsg());
            }
        }
        if (msg.what == ShopModel.FollowGetDataAll) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            int code = addCateBean.getCode();
            if (code==1){
                // Example: follow 0 sends "1"; on success follow becomes 1 and the current tab
                // reloads with "1","1","1", so the label and count refresh from the new reply.
                follow = follow == 0 ? 1 : 0;
                getNewdate(type,"1","1","1");
            }else {
                toast(addCateBean.getMsg());
            }


        }
    }

    @Override
    public void onHttpError(Message msg) {

    }


    private void setBghei() {
        // Dark-on-light header style, used once the scroll passes bs_tv: bg_img hidden, grey text,
        // dark icons, light grey main_layout.
        bg_img.setVisibility(View.GONE);
        title.setTextColor(Color.parseColor("#FF333333"));
        back_img.setBackgroundResource(R.mipmap.login_back);

        fl_tv.setTextColor(Color.parseColor("#FF333333"));
        Drawable str = getResources().getDrawable(R.mipmap.hei_fl);
        fl_tv.setCompoundDrawablesWithIntrinsicBounds(null, str, null, null);

        gd_tv.setTextColor(Color.parseColor("#FF333333"));
        Drawable strgd = getResources().getDrawable(R.mipmap.hei_gd);
        gd_tv.setCompoundDrawablesWithIntrinsicBounds(null, strgd, null, null);

        Drawable strss = getResources().getDrawable(R.mipmap.hei_ss);
        title.setCompoundDrawablesWithIntrinsicBounds(strss, null, null, null);

        main_layout.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
        type2_layout.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

        tv_1.setTextColor(Color.parseColor("#FF333333"));
        tv_2.setTextColor(Color.parseColor("#FF333333"));
        tv_3.setTextColor(Color.parseColor("#FF333333"));
        tv_4.setTextColor(Color.parseColor("#FF333333"));
        bg_1.setBackgroundResource(R.drawable.tab_bg_10_hei);
        bg_2.setBackgroundResource(R.drawable.tab_bg_10_hei);
        bg_3.setBackgroundResource(R.drawable.tab_bg_10_hei);
        bg_4.setBackgroundResource(R.drawable.tab_bg_10_hei);
        setbgwite();
    }

    private void setBgWite() {
        // Reverses setBghei: bg_img shown, white text and icons, transparent backgrounds (resource
        // 0).
        bg_img.setVisibility(View.VISIBLE);
        title.setTextColor(Color.parseColor("#FFFFFFFF"));
        fl_tv.setTextColor(Color.parseColor("#FFFFFFFF"));
        back_img.setBackgroundResource(R.mipmap.wite_back);
        Drawable str = getResources().getDrawable(R.mipmap.b_fl);
        fl_tv.setCompoundDrawablesWithIntrinsicBounds(null, str, null, null);
        gd_tv.setTextColor(Color.parseColor("#FFFFFFFF"));
        Drawable strgd = getResources().getDrawable(R.mipmap.gd);
        gd_tv.setCompoundDrawablesWithIntrinsicBounds(null, strgd, null, null);

        Drawable strss = getResources().getDrawable(R.mipmap.wite_ss);
        title.setCompoundDrawablesWithIntrinsicBounds(strss, null, null, null);

        type2_layout.setBackgroundResource(0);
        main_layout.setBackgroundResource(0);
        tv_1.setTextColor(Color.parseColor("#FFFFFFFF"));
        tv_2.setTextColor(Color.parseColor("#FFFFFFFF"));
        tv_3.setTextColor(Color.parseColor("#FFFFFFFF"));
        tv_4.setTextColor(Color.parseColor("#FFFFFFFF"));
        bg_1.setBackgroundResource(R.drawable.tab_bg_10_bai);
        bg_2.setBackgroundResource(R.drawable.tab_bg_10_bai);
        bg_3.setBackgroundResource(R.drawable.tab_bg_10_bai);
        bg_4.setBackgroundResource(R.drawable.tab_bg_10_bai);

        setImgbg();
    }

    @Override
    public void onScroll(int scrollY) {
        // Keeps main_layout at bs_tv's top until the scroll passes it, then at the scroll offset,
        // so it sticks to the top edge. Example: bs_tv at 600, scroll 200 gives 600; scroll 900
        // gives 900.
        int min = Math.max(scrollY, bs_tv.getTop());
        // Lays out the view directly with the same width and height; only its vertical position
        // changes.
        main_layout.layout(0, min, main_layout.getWidth(), min + main_layout.getHeight());
        // Stored for setType_tv_bg and for the change check in onGlobalLayout.
        this.isModel = scrollY;

        // On tab 2, past bs_tv the sticky filter bar type2_layout2 replaces the inline
        // type2_layout, and above it they swap back.
        if (type.endsWith("2")) {
            if (scrollY > bs_tv.getTop()) {
                setBghei();
                type2_layout2.setVisibility(View.VISIBLE);
                type2_layout.setVisibility(View.GONE);
            } else {
                setBgWite();

                type2_layout2.setVisibility(View.GONE);
                type2_layout.setVisibility(View.VISIBLE);
            }
        } else {
            if (scrollY > bs_tv.getTop()) {
                setBghei();
            } else {
                setBgWite();
            }
        }
    }


    /**
     * 亮度调节动画
     */
    private static final float START_ALPHA = 0.7f;
    /**
     * The window alpha runs between 0.7 and 1.0 over 500 ms.
     */
    private static final float END_ALPHA = 1f;
    private AnimUtil animUtil;
    private float bgAlpha = 1f;
    /**
     * Starts false, so the first toggle dims and the next brightens.
     */
    private boolean bright = false;
    private static final long DURATION = 500;

    private void toggleBright() {
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);


        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // The animator runs from 0.7 to 1.0. When dimming, 1.7 minus progress maps it to
                // 1.0 down to 0.7; when brightening, progress is used as is.
                bgAlpha = bright ? progress : (1.7f - progress);

                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // Direction flips only when an animation ends.
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Lowering the alpha makes the whole activity window translucent, not just a backdrop.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Content is inflated again on each open, and listeners are attached to the new views.
     * Showing and dismissing the popup each trigger toggleBright, so the window dims on open and
     * brightens again on close.
     */
    private void showPop() {

        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Drops down under gd_tv, shifted 100 px left.
        mPopupWindow.showAsDropDown(gd_tv, -100, 0);
        toggleBright();
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();

            }
        });
        tv1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv1);
        tv2 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv2);
        tv3 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv3);
        // The three items are handled by the tv1, tv2 and tv3 cases in onClick.
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every global layout of parent_layout; the sticky position and colours are applied
        // when the scroll position is not the one last applied, since applying them (the compound
        // drawables) asks for another layout, which would otherwise repeat without end.
        int scrollY = scrollview.getScrollY();
        if (scrollY != isModel) {
            onScroll(scrollY);
        }
    }
}
