/*
 * Shows one property project's detail page: initData requests the project by house_id, and
 * onHttpSuccess fills the header text, four lists, the banner, the follow state, the share data
 * and the project location. Once the location parses, a nearby search runs, and onGetPoiResult
 * draws the project marker and the results on the map and lists up to three of them; the four
 * facility tabs repeat the search with other keywords. The scroll view and the six-entry TabLayout
 * are linked both ways: scroll events move the indicator to the section whose header has been
 * passed, and tab taps smooth-scroll to that header. Scrolling across the banner fades the top bar
 * and tabs in and swaps the bar icons. Clicks from the buttons, the share sheet and the facility
 * tabs are dispatched by view id in onClick.
 */
package com.renvirix.ft.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.DemoCache;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_LD_Adapter;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.room.HouseDetailBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.session.SessionHelper;
import com.renvirix.ft.utils.GPSUtils;
import com.renvirix.ft.utils.GlideImageLoader;
import com.renvirix.ft.utils.ShareUtils;
import com.renvirix.ft.widget.MyScrollView;
import com.renvirix.ft.widget.PoiOverlay;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the MyScrollView scroll callback, HttpCallback for RoomModel responses and the POI
 * search listener, so all three kinds of event reach this one object and share its fields.
 */
public class ModelDetailsActivity extends Base_newActivity implements MyScrollView.onScrollChangedListener, HttpCallback, OnGetPoiSearchResultListener {
    private TextView trends_layout;
    private TextView comment_layout;
    private TextView look_layout;
    private TextView housing_layout;
    private TextView call_phone;


    /**
     * Root layout; its first global layout pass is where mHeight is read.
     */
    private FrameLayout mParentView;
    private MyScrollView scrollview;
    private Banner banner;
    private TabLayout tabLayout;
    private RadioButton btn1;
    private RadioButton btn2;
    private RadioButton btn3;
    private RadioButton btn4;
    /**
     * Six tab labels. Index i lines up with the headers tv_jb, tv_hx, tv_dt, tv_kffw, tv_jjr and
     * tv_zb, and both the scroll listener and the tab listener use that same index.
     */
    private String[] tag = {"基本信息", "户型", "动态", "看房服务", "经纪人", "周边"};
    /**
     * Banner image URLs. bannerList comes from the project's imgs and bannerHXList from hx_img,
     * and btn1 and btn2 switch the banner between them. Both lists only grow, through addAll in
     * onHttpSuccess.
     */
    private List<String> bannerList = new ArrayList<>();
    private List<String> bannerHXList = new ArrayList<>();
    private ImageView btn_back, btn_message, btn_message1;
    private View top_bar;
    private TextView tv_title;
    private LinearLayout llTab1, llTab2, llTab3, llTab4;
    private CheckBox tab_tv1, tab_tv2, tab_tv3, tab_tv4;
    private TextView tv_hx, tv_dt, tv_kffw, tv_jjr, tv_zb, tv_jb;
    private MapView bmapView;

    private RecyclerView new_hx_ryv;
    private CommonRecyclerViewAdapter newHouseHXAdapter;
    /**
     * Backing list given to newHouseHXAdapter. onHttpSuccess fills it in place and then notifies
     * the adapter, the same pattern the other three detail lists follow.
     */
    private ArrayList<HouseDetailBean.DataBean.RoomListBean> newHouseHXBeans = new ArrayList<>();
    private RecyclerView new_dt_ryv;
    private CommonRecyclerViewAdapter newHouseDTAdapter;
    private ArrayList<HouseDetailBean.DataBean.NewsListBean> newHouseDTBeans = new ArrayList<>();
    private RecyclerView new_jjr_ryv;
    private CommonRecyclerViewAdapter newHouseJJRAdapter;
    private ArrayList<HouseDetailBean.DataBean.UserListBean> newHouseJJRBeans = new ArrayList<>();
    private RecyclerView new_pl_ryv;
    private CommonRecyclerViewAdapter newHousePFAdapter;
    private ArrayList<HouseDetailBean.DataBean.CommentListBean> newHousePLBeans = new ArrayList<>();
    private RelativeLayout ranking_layout;
    private RelativeLayout commiss_layout;
    private TextView apartment_tv, tvUserCommentNum, tvNewsHouseNum, tvHXNum, tvJJRLookAll;
    private View bottom_fx;
    private CheckBox tvFollew;
    private LinearLayout llFollew;
    private TextView tvComment;

    /**
     * Set once refreshContent2NavigationFlag has handled the current section index and cleared
     * when the index changes, so the indicator is moved once per section change rather than on
     * every scroll event.
     */
    private boolean content2NavigateFlagInnerLock;
    /**
     * Set to true by every scroll event and to false when a tab is selected or reselected.
     * refreshContent2NavigationFlag only moves the indicator while it is true.
     */
    private boolean tagFlag;
    /**
     * Section index seen on the previous scroll event; it starts at 0.
     */
    private int lastTagIndex;
    /**
     * Banner height in pixels, read after the first layout. onScrollChanged fades the bars across
     * this distance, and the value stays 0 until that layout has happened.
     */
    private int mHeight;


    /**
     * Moves the tab indicator to tabIndex. setScrollPosition only moves the indicator and scrolls
     * the strip; it does not select the tab, so onTabSelected is not triggered. Example: scrolling
     * from section 1 into section 2 clears the lock because lastTagIndex 1 differs from 2. The
     * indicator then moves to 2 and the lock is set, and later events with index 2 skip the call
     * until the index changes again.
     */
    private void refreshContent2NavigationFlag(int tabIndex) {
        if (lastTagIndex != tabIndex) {
            content2NavigateFlagInnerLock = false;
        }
        if (!content2NavigateFlagInnerLock) {
            content2NavigateFlagInnerLock = true;
            if (tagFlag) {
                tabLayout.setScrollPosition(tabIndex, 0f, true);
            }
        }
        lastTagIndex = tabIndex;
    }


    /**
     * Header text views filled from the detail response. Each one shows an empty string when its
     * field is empty.
     */
    private TextView tvHouseName;
    private TextView tvStyle;
    private TextView tvPriceTao;
    private TextView tvMianjiPrice;
    private TextView tvPriceD;
    private TextView tvAvPriceD;
    private TextView tvAddress;
    private TextView tvHouseStyle;
    private TextView tvVolume;
    private TextView tvGreen;
    private TextView tvProperty_years;
    private TextView tvbusiness_name;
    private TextView tvZhuangxiu;
    private TextView tvComplateTime;
    private TextView tvMianji;
    private TextView tvOpenTime;
    private TextView tvLinkOnLine;
    /**
     * Project id taken from the launching intent, 0 when the extra is absent. It is sent in the
     * detail and follow requests and passed on to the list, comment and look screens.
     */
    private int house_id;


    private BaiduMap mBaiduMap;
    /**
     * Project point parsed from the detail response. It stays null until parsing succeeds, and the
     * facility tabs, the map marker, the distance column and tvLookAround all read it.
     */
    private LatLng houseLocation;
    /**
     * Shown in place of mapRecyclerView when a nearby search fails.
     */
    private TextView tvEmpty;

    private RecyclerView mapRecyclerView;
    private CommonRecyclerViewAdapter mapDataAdapter;

    /**
     * Results of the latest successful nearby search. The list adapter shows at most the first
     * three of them.
     */
    private List<PoiInfo> mapData = new ArrayList<>();
    // 定义一个PoiSearch成员变量
    private PoiSearch mPoiSearch = PoiSearch.newInstance();
    /**
     * Entries of the share sheet bottom_fx, which is inflated once in onCreate.
     */
    private LinearLayout fz_tv, wx_fx, qq_fx, pyq_fx;

    /**
     * Share data from the detail response. shareImg starts as an empty string and becomes the
     * first project image; title and desc stay null unless the response has non-empty values for
     * them.
     */
    private String title, desc, shareImg = "";
    private String share_url;
    /**
     * Holds 1 when the project is followed and any other value when it is not; the follow checkbox
     * mirrors it.
     */
    private int isFollew;

    /**
     * Values kept from the detail response for the call, video, VR and chat buttons. contact_phone
     * and account become empty strings when their response field is empty.
     */
    private String contact_phone;
    private String video_url;
    private String vr_url;
    private String account;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The findViewById calls below depend on the layout from getLayoutRes already being in
        // place when super.onCreate returns.
        super.onCreate(savedInstanceState);
        setbgwite();
        // The share sheet is inflated without a parent. Its four entries send clicks to this
        // activity, and the btn_message1 branch of onClick presents it.
        bottom_fx = View.inflate(ModelDetailsActivity.this, R.layout.bottom_fx, null);

        fz_tv = bottom_fx.findViewById(R.id.fz_tv);
        wx_fx = bottom_fx.findViewById(R.id.wx_fx);
        qq_fx = bottom_fx.findViewById(R.id.qq_fx);
        pyq_fx = bottom_fx.findViewById(R.id.pyq_fx);
        fz_tv.setOnClickListener(this);
        wx_fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);

        banner = findViewById(R.id.banner);
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        // btn1 and btn2 switch the banner between its two image lists, and btn3 and btn4 open the
        // video and VR screens. btn3 and btn4 are hidden later when their URL is empty.
        btn1 = findView(R.id.btn1);
        btn2 = findView(R.id.btn2);
        btn3 = findView(R.id.btn3);
        btn4 = findView(R.id.btn4);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);

        top_bar = findViewById(R.id.top_bar);
        tv_title = findViewById(R.id.tv_title);
        llTab1 = findViewById(R.id.llTab1);
        llTab1.setOnClickListener(this);
        llTab2 = findViewById(R.id.llTab2);
        llTab2.setOnClickListener(this);
        llTab3 = findViewById(R.id.llTab3);
        llTab3.setOnClickListener(this);
        llTab4 = findViewById(R.id.llTab4);
        llTab4.setOnClickListener(this);
        tab_tv1 = findViewById(R.id.tab_tv1);
        findViewById(R.id.tvLookAround).setOnClickListener(this);
        // The first facility tab starts checked to match the first automatic search, which uses
        // the same keyword as llTab1.
        tab_tv1.setChecked(true);
        tab_tv2 = findViewById(R.id.tab_tv2);
        tab_tv3 = findViewById(R.id.tab_tv3);
        tab_tv4 = findViewById(R.id.tab_tv4);


        scrollview = findViewById(R.id.scrollview);
        // Maps the scroll position to a section index. The checks run from the last header upward,
        // so the deepest header already passed wins. Each threshold is the header's top minus the
        // tab strip and top bar heights, which is the scroll at which the header sits just under
        // both bars. Example: a tv_dt top of 2400, tab strip 120 and top bar 150 give 2130. A
        // scrollY of 2200 passes that but stays below the tv_kffw threshold, so the index is 2.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Every scroll event re-enables indicator updates, including the events caused by
                // the smooth scroll that a tab tap starts.
                tagFlag = true;
                if (scrollview.getScrollY() >= (tv_zb.getTop() - tabLayout.getHeight()) - top_bar.getHeight()) {
                    refreshContent2NavigationFlag(5);
                } else if (scrollview.getScrollY() >= (tv_jjr.getTop() - tabLayout.getHeight()) - top_bar.getHeight()) {
                    refreshContent2NavigationFlag(4);
                } else if (scrollview.getScrollY() >= (tv_kffw.getTop() - tabLayout.getHeight()) - top_bar.getHeight()) {
                    refreshContent2NavigationFlag(3);
                } else if (scrollview.getScrollY() >= (tv_dt.getTop() - tabLayout.getHeight()) - top_bar.getHeight()) {
                    refreshContent2NavigationFlag(2);
                } else if (scrollview.getScrollY() >= (tv_hx.getTop() - tabLayout.getHeight()) - top_bar.getHeight()) {
                    refreshContent2NavigationFlag(1);
                } else {
                    refreshContent2NavigationFlag(0);
                }


            }
        });
        // Also registers the custom scroll callback, which drives the fade in
        // onScrollChanged(int).
        scrollview.addOnScrollChangedListener(this);
        tabLayout = findViewById(R.id.tablayout_tag);
        mParentView = (FrameLayout) findViewById(R.id.parent);


        // Runs only once because it removes itself on the first layout pass. It records the banner
        // height and then applies the colours for the current scroll, so the bars start in the
        // right state.
        mParentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //监听滚动，设置TabLayout的状态
                mParentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeight = banner.getHeight();// 获取 头图的 高度
                onScrollChanged(scrollview.getScrollY());
            }
        });
        tv_hx = findViewById(R.id.tv_hx);
        tv_dt = findViewById(R.id.tv_dt);
        tv_kffw = findViewById(R.id.tv_kffw);
        tv_jjr = findViewById(R.id.tv_jjr);
        tv_zb = findViewById(R.id.tv_zb);
        tv_jb = findViewById(R.id.tv_jb);
        tabLayout.setScrollPosition(0, 0f, true);
        // Tapping a tab scrolls the page so that section's header lands just under the top bar and
        // tab strip, using the same offset as the scroll listener. tagFlag is cleared before the
        // scroll starts.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("aaaaaaaaaaaaaaaa", tab.getPosition() + "");
                int position = tab.getPosition();
                tagFlag = false;
                switch (position) {
                    case 0:
                        // Section 0 scrolls to its header tv_jb, while reselecting tab 0 below
                        // scrolls to banner.getTop() instead.
                        scrollview.smoothScrollTo(0, (tv_jb.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                    case 1:
                        scrollview.smoothScrollTo(0, (tv_hx.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                    case 2:
                        scrollview.smoothScrollTo(0, (tv_dt.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                    case 3:
                        scrollview.smoothScrollTo(0, (tv_kffw.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                    case 4:
                        scrollview.smoothScrollTo(0, (tv_jjr.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                    case 5:
                        scrollview.smoothScrollTo(0, (tv_zb.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("onTabUnselectedon", "onTabUnselectedonTabUnselectedonTabUnselectedonTabUnselected");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("aaaaaaaaaaaaaaaa", tab.getPosition() + "");
                int position = tab.getPosition();
                tagFlag = false;
                switch (position) {
                    case 0:
                        scrollview.smoothScrollTo(0, banner.getTop());
                        break;
                    case 1:
                        scrollview.smoothScrollTo(0, (tv_hx.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                    case 2:
                        scrollview.smoothScrollTo(0, (tv_dt.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                    case 3:
                        scrollview.smoothScrollTo(0, (tv_kffw.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                    case 4:
                        scrollview.smoothScrollTo(0, (tv_jjr.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                    case 5:
                        scrollview.smoothScrollTo(0, (tv_zb.getTop() - tabLayout.getHeight()) - top_bar.getHeight());
                        break;
                }
                Log.e("onTabUnselectedon", "onTabReselectedonTabReselectedonTabReselectedonTabReselected");
            }
        });
        // Tabs are added after the listener is attached. The six positions match switch cases 0 to
        // 5.
        for (int i = 0; i < tag.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tag[i]));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the POI search instance before the base teardown. The instance is created with
        // the field, so this activity is the one that owns it.
        mPoiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onScrollChanged(int top) {
        if (top <= 0) {
            tabLayout.setSelectedTabIndicatorColor(Color.argb(0, 255,255 , 255));
            tabLayout.setTabTextColors(ColorStateList.valueOf(Color.argb(0, 25, 25, 25)));
            tv_title.setTextColor(Color.argb(0, 25, 25, 25));
            tabLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            top_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (top >= 0 && top < mHeight / 2) {
            btn_back.setBackgroundResource(R.mipmap.wite_back);
            btn_message1.setBackgroundResource(R.mipmap.wite_fx);
            btn_message.setBackgroundResource(R.mipmap.wite_xx);

        } else if (top > 0 && top > mHeight / 2 && top <= mHeight) {
            btn_back.setBackgroundResource(R.mipmap.login_back);
            btn_message1.setBackgroundResource(R.mipmap.fx);
            btn_message.setBackgroundResource(R.mipmap.h_zx);

            // The float cast keeps the ratio from truncating to 0, and the int casts below then
            // drop the fraction.
            float alpha = ((float) top / mHeight) * 255;
            tabLayout.setTabTextColors(ColorStateList.valueOf(Color.argb((int) alpha, 250, 100, 0)));
            tv_title.setTextColor(Color.argb((int) alpha, 25, 25, 25));
            tabLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tabLayout.setSelectedTabIndicatorColor(Color.argb((int) alpha, 250, 100, 0));
            top_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            tabLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            top_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public int getLayoutRes() {
        // Layout resource for this screen, handed to the base class.
        return R.layout.activity_model_details;
    }


    @Override
    public void initView() {    //初始化楼盘户型RecyclerView

        new_hx_ryv = (RecyclerView) findViewById(R.id.new_hx_ryv);
        // The room list scrolls horizontally, and the other lists scroll vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        new_hx_ryv.setLayoutManager(layoutManager);
        newHouseHXAdapter = new CommonRecyclerViewAdapter<HouseDetailBean.DataBean.RoomListBean>(this, R.layout.hx_item, newHouseHXBeans) {
            @Override
            protected void convert(ViewHolder holder, HouseDetailBean.DataBean.RoomListBean item, int position) {
                SimpleDraweeView herad = holder.getView(R.id.hx_bg);
                Glide.with(ModelDetailsActivity.this)
                        .load(item.getHx_img())
                        .centerCrop()
                        .into(herad);
                // Joins the room, hall and bathroom counts with their unit characters; for
                // example, 3, 2 and 1 give 3房2厅1卫.
                holder.setText(R.id.tvHouse, item.getRoom() + "房" + item.getTing() + "厅" + item.getWei() + "卫");
                holder.setText(R.id.tvHouseStatus, TextUtils.isEmpty(item.getSale_status()) ? "" : item.getSale_status());
                holder.setText(R.id.tvMianJi, "建筑面积" + item.getMianji() + "m²  朝向" + item.getChaoxiang());
                // A price of exactly "0" shows the pending-price text. Any other value is wrapped,
                // so "120" becomes 约120万/套.
                holder.setText(R.id.tvPrice, (item.getPrice().equals("0") ? "售价待定" : "约" + item.getPrice() + "万/套"));

                // Each bind gives the nested list a new layout manager. When there are tags it
                // also gets a new Room_LD_Adapter over item.getTese(). An empty or null tag list
                // hides the list, so a recycled row does not keep the previous row's tags.
                RecyclerView liangdian_ryv = holder.getView(R.id.liangdian_ryv);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                liangdian_ryv.setLayoutManager(layoutManager);
                if (item.getTese() == null || item.getTese().size() == 0) {
                    liangdian_ryv.setVisibility(View.GONE);
                } else {
                    liangdian_ryv.setVisibility(View.VISIBLE);
                    Room_LD_Adapter room_ld_adapter = new Room_LD_Adapter(R.layout.room_liangdian_item, item.getTese());
                    liangdian_ryv.setAdapter(room_ld_adapter);
                }
            }
        };
        new_hx_ryv.setAdapter(newHouseHXAdapter);

        //初始化楼盘动态RecyclerView
        new_dt_ryv = (RecyclerView) findViewById(R.id.new_dt_ryv);

        new_dt_ryv.setLayoutManager(new LinearLayoutManager(this));
        newHouseDTAdapter = new CommonRecyclerViewAdapter<HouseDetailBean.DataBean.NewsListBean>(this, R.layout.dt_item2, newHouseDTBeans) {
            @Override
            protected void convert(ViewHolder holder, HouseDetailBean.DataBean.NewsListBean item, int position) {
                holder.setText(R.id.conent_tv, item.getContent());
                holder.setText(R.id.tvTime, item.getCreate_time());
                holder.setText(R.id.tvSource, "来源：" + item.getSource());
                RecyclerView recyclerView = holder.getView(R.id.rvImg);
                // Rows without images hide the grid. Other rows get a three-column grid bound to
                // that row's own image list.
                if (item.getImgs() == null || item.getImgs().size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new GridLayoutManager(ModelDetailsActivity.this, 3));
                    CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<String>(ModelDetailsActivity.this, R.layout.item_img, item.getImgs()) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            ImageView ivPicture = holder.getView(R.id.ivPicture);
                            Glide.with(ModelDetailsActivity.this)
                                    .load(s)
                                    .centerCrop()
                                    .into(ivPicture);
                        }
                    };
                    recyclerView.setAdapter(adapter);
                }
            }
        };
        new_dt_ryv.setAdapter(newHouseDTAdapter);

        //初始化楼盘经纪人RecyclerView
        new_jjr_ryv = (RecyclerView) findViewById(R.id.new_jjr_ryv);

        new_jjr_ryv.setLayoutManager(new LinearLayoutManager(this));

        newHouseJJRAdapter = new CommonRecyclerViewAdapter<HouseDetailBean.DataBean.UserListBean>(this, R.layout.new_jjr_item, newHouseJJRBeans) {
            @Override
            protected void convert(ViewHolder holder, final HouseDetailBean.DataBean.UserListBean item, int position) {

                // Photos are loaded centre-cropped and then circle-cropped.
                SimpleDraweeView photo = holder.getView(R.id.jjr_herad);
                Glide.with(ModelDetailsActivity.this)
                        .load(item.getHeadimgurl())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(photo);
                holder.setText(R.id.username, item.getUsername());
                // Opens a chat session with this row's ft_account. The listener captures the final
                // item, so each row's button targets its own entry.
                holder.getView(R.id.tvConsultation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SessionHelper.startP2PSession(ModelDetailsActivity.this, item.getFt_account());
                    }
                });

            }
        };
        // A row tap opens AgentXQActivity with that row's user_id, looked up by adapter position
        // in newHouseJJRBeans.
        newHouseJJRAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                                      @Override
                                                      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                                                          startActivity(new Intent(ModelDetailsActivity.this, AgentXQActivity.class).putExtra("id", newHouseJJRBeans.get(position).getUser_id()));

                                                      }
                                                      @Override
                                                      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                                          return false;
                                                      }
                                                  });
        new_jjr_ryv.setAdapter(newHouseJJRAdapter);
        //初始化楼盘点评RecyclerView
        new_pl_ryv = (RecyclerView) findViewById(R.id.new_pl_ryv);
        new_pl_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Same row pattern as above: the photo is circle-cropped, and a three-column image grid is
        // shown only when the comment has images.
        newHousePFAdapter = new CommonRecyclerViewAdapter<HouseDetailBean.DataBean.CommentListBean>(this, R.layout.new_pl_item, newHousePLBeans) {
            @Override
            protected void convert(ViewHolder holder, HouseDetailBean.DataBean.CommentListBean item, int position) {

                SimpleDraweeView photo = holder.getView(R.id.pl_herad);
                Glide.with(ModelDetailsActivity.this)
                        .load(item.getHeadimgurl())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(photo);
                holder.setText(R.id.tvContent, item.getContent());
                holder.setText(R.id.tvUserName, item.getNickname());
                RecyclerView recyclerView = holder.getView(R.id.rvImg);
                if (item.getImgs() == null || item.getImgs().size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(new GridLayoutManager(ModelDetailsActivity.this, 3));
                    CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<String>(ModelDetailsActivity.this, R.layout.item_img, item.getImgs()) {
                        @Override
                        protected void convert(ViewHolder holder, String s, int position) {
                            ImageView ivPicture = holder.getView(R.id.ivPicture);
                            Glide.with(ModelDetailsActivity.this)
                                    .load(s)
                                    .centerCrop()
                                    .into(ivPicture);
                        }
                    };
                    recyclerView.setAdapter(adapter);
                }
            }
        };
        new_pl_ryv.setAdapter(newHousePFAdapter);

        // Entry views for other screens. Their click listeners are set in initListener.
        ranking_layout = (RelativeLayout) findViewById(R.id.ranking_layout);
        commiss_layout = (RelativeLayout) findViewById(R.id.commiss_layout);
        apartment_tv = (TextView) findViewById(R.id.apartment_tv);
        btn_message = (ImageView) findViewById(R.id.btn_message);
        btn_message1 = (ImageView) findViewById(R.id.btn_message1);
        btn_message1.setOnClickListener(this);
        trends_layout = (TextView) findViewById(R.id.trends_layout);
        comment_layout = (TextView) findViewById(R.id.comment_layout);
        housing_layout = (TextView) findViewById(R.id.housing_layout);
        tvUserCommentNum = findViewById(R.id.tvUserCommentNum);
        tvNewsHouseNum = findViewById(R.id.tvNewsHouseNum);
        tvHXNum = findViewById(R.id.tvHXNum);
        tvJJRLookAll = findViewById(R.id.tvJJRLookAll);


        tvHouseName = findViewById(R.id.tvHouseName);
        tvStyle = findViewById(R.id.tvStyle);
        tvPriceTao = findViewById(R.id.tvPriceTao);//总价
        tvMianjiPrice = findViewById(R.id.tvMianjiPrice);       //均价
        tvPriceD = findViewById(R.id.tvPriceD);
        tvAvPriceD = findViewById(R.id.tvAvPriceD);
        tvAddress = findViewById(R.id.tvAddress);
        tvHouseStyle = findViewById(R.id.tvHouseStyle);
        tvVolume = findViewById(R.id.tvVolume);                 //容积率
        tvGreen = findViewById(R.id.tvGreen);                   //绿化率
        tvProperty_years = findViewById(R.id.tvProperty_years);//产权年限
        tvbusiness_name = findViewById(R.id.tvbusiness_name);
        tvZhuangxiu = findViewById(R.id.tvZhuangxiu);           //装修状况
        tvComplateTime = findViewById(R.id.tvComplateTime);
        tvMianji = findViewById(R.id.tvMianji);                 //总建筑面积
        tvOpenTime = findViewById(R.id.tvOpenTime);
        call_phone = findViewById(R.id.call_phone);
        tvLinkOnLine = findViewById(R.id.tvLinkOnLine);
        look_layout = findViewById(R.id.look_layout);
        tvFollew = findViewById(R.id.tvFollew);
        llFollew = findViewById(R.id.llFollew);
        llFollew.setOnClickListener(this);

        bmapView = findView(R.id.bmapView);
        tvEmpty = findView(R.id.tvEmpty);
        mapRecyclerView = findView(R.id.mapRecyclerView);
        mapRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nearby list rows show the name, the address in brackets and the distance from
        // houseLocation.
        mapDataAdapter = new CommonRecyclerViewAdapter<PoiInfo>(this, R.layout.item_map_data, mapData) {
            @Override
            protected void convert(ViewHolder holder, PoiInfo poiInfo, int position) {
                holder.setText(R.id.tvName, poiInfo.getName());
                holder.setText(R.id.tvBus, "(" + poiInfo.getAddress() + ")");

                // 根据经纬度计算返回两个经纬度点的距离
                // A place without a location shows no distance.
                if (poiInfo.getLocation() != null) {
                    // The distance is truncated to an int and shown with an m suffix, so 356.8
                    // shows as 356m. houseLocation is set whenever results exist, because every
                    // search is started from it.
                    int distance = (int) GPSUtils.getDistance(houseLocation.latitude, houseLocation.longitude, poiInfo.getLocation().latitude, poiInfo.getLocation().longitude);
                    holder.setText(R.id.tvDis, distance + "m");
                } else {
                    holder.setText(R.id.tvDis, "");
                }
            }

            @Override
            public int getItemCount() {
                // Caps the visible rows at three. Ten results show the first three, while the map
                // overlay still receives all of them.
                return mapData.size() <= 3 ? mapData.size() : 3;
            }
        };
        mapRecyclerView.setAdapter(mapDataAdapter);
        // Map handle used for camera moves, markers and overlays.
        mBaiduMap = bmapView.getMap();
        tvComment = findViewById(R.id.tvComment);
        tvComment.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        ranking_layout.setOnClickListener(this);
        call_phone.setOnClickListener(this);
        tvLinkOnLine.setOnClickListener(this);
        commiss_layout.setOnClickListener(this);
        apartment_tv.setOnClickListener(this);
        trends_layout.setOnClickListener(this);
        comment_layout.setOnClickListener(this);
        btn_message.setOnClickListener(this);
        housing_layout.setOnClickListener(this);
        look_layout.setOnClickListener(this);
        tvJJRLookAll.setOnClickListener(this);
        // 设置POI检索结果监听
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        // A room row tap opens ApartmentXQActivity with that room's id under the key room_id.
        newHouseHXAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                                     @Override
                                                     public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                                                         startActivity(new Intent(ModelDetailsActivity.this, ApartmentXQActivity.class).putExtra("room_id", newHouseHXBeans.get(position).getId()));

                                                     }

                                                     @Override
                                                     public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                                         return false;
                                                     }
                                                 });
    }

    @Override
    public void initData() {
        // A missing extra gives house_id 0, which is still sent. The reply is handled in
        // onHttpSuccess under RoomModel.houseDetail.
        house_id = getIntent().getIntExtra("house_id", 0);
        RoomModel.houseDetail(house_id + "", this);


    }

    @Override
    public void onClick(View view, int i) {  //实现点击事件
        switch (view.getId()) {
            case R.id.trends_layout:
                startActivity(new Intent(ModelDetailsActivity.this, TrendsListActivity.class).putExtra("house_id", house_id));
                break;
            case R.id.comment_layout:
                startActivity(new Intent(ModelDetailsActivity.this, CommentActivity.class).putExtra("house_id", house_id));
                break;
            case R.id.btn_message:
                startActivity(new Intent(ModelDetailsActivity.this, MessageActivity.class));
                break;
            case R.id.housing_layout:
                startActivity(new Intent(this, HousingLoanActivity.class));
                break;
            case R.id.btn_message1:
                // Presents the share sheet inflated in onCreate.
                showBotoomWindow(bottom_fx);//分享
                break;
            case R.id.btn_back:

                finish();
                break;
            case R.id.ranking_layout:

                startActivity(new Intent(ModelDetailsActivity.this, NewHouseRankingActivity.class));
                break;
            case R.id.commiss_layout:
                startActivity(new Intent(ModelDetailsActivity.this, CommissionActivity.class));
                break;
            case R.id.apartment_tv:
                startActivity(new Intent(ModelDetailsActivity.this, Apartment_listActivity.class).putExtra("house_id", house_id));
                break;
            case R.id.look_layout:
                startActivity(new Intent(ModelDetailsActivity.this, LookHouseActivity.class).putExtra("house_type", "3").putExtra("house_id", house_id + ""));
                break;
            // btn1 and btn2 restart the banner on either the project images or the bannerHXList
            // images, each time with the same loader, no autoplay and style 2.
            case R.id.btn1:
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(bannerList);
                //设置自动轮播，默认为true
                banner.isAutoPlay(false);
                banner.setBannerStyle(2);
                banner.start();
                break;
            case R.id.btn2:
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(bannerHXList);
                //设置自动轮播，默认为true
                banner.isAutoPlay(false);
                banner.setBannerStyle(2);
                banner.start();
                break;
            // btn3 and btn4 pass video_url and vr_url. Both buttons are hidden when their URL is
            // empty.
            case R.id.btn3:
                Intent intentVideo = new Intent(this, VideoPlayActivity.class);
                intentVideo.putExtra("url", video_url);
                startActivity(intentVideo);
                break;
            case R.id.btn4:
                Intent intentVr = new Intent(this, WebViewActivity.class);
                intentVr.putExtra("bkUrl", vr_url);
                startActivity(intentVr);
                break;
            // The four facility tabs act as one radio group. Each unchecks the other three by hand
            // and searches with its own keyword: 公交, 地铁, 教育 or 医院.
            case R.id.llTab1:
                tab_tv1.setChecked(true);
                tab_tv2.setChecked(false);
                tab_tv3.setChecked(false);
                tab_tv4.setChecked(false);
                // Each facility tab re-runs a nearby search around the project point. The radius
                // is 1000 metres and pageNum 0 asks for the first page. The result arrives in
                // onGetPoiResult. While houseLocation is null (no valid location from the detail
                // response yet), a tab only changes the check and does not search.
                if (houseLocation != null)
                mPoiSearch.searchNearby(new PoiNearbySearchOption()
                        .location(houseLocation)
                        .radius(1000)
                        .keyword("公交")
                        .pageNum(0));

                break;
            case R.id.llTab2:
                tab_tv1.setChecked(false);
                tab_tv2.setChecked(true);
                tab_tv3.setChecked(false);
                tab_tv4.setChecked(false);
                if (houseLocation != null)
                mPoiSearch.searchNearby(new PoiNearbySearchOption()
                        .location(houseLocation)
                        .radius(1000)
                        .keyword("地铁")
                        .pageNum(0));
                break;
            case R.id.llTab3:
                tab_tv1.setChecked(false);
                tab_tv2.setChecked(false);
                tab_tv3.setChecked(true);
                tab_tv4.setChecked(false);
                if (houseLocation != null)
                mPoiSearch.searchNearby(new PoiNearbySearchOption()
                        .location(houseLocation)
                        .radius(1000)
                        .keyword("教育")
                        .pageNum(0));
                break;
            case R.id.llTab4:
                tab_tv1.setChecked(false);
                tab_tv2.setChecked(false);
                tab_tv3.setChecked(false);
                tab_tv4.setChecked(true);
                if (houseLocation != null)
                mPoiSearch.searchNearby(new PoiNearbySearchOption()
                        .location(houseLocation)
                        .radius(1000)
                        .keyword("医院")
                        .pageNum(0));

                break;
            case R.id.tvComment:
                // Request code 0 is matched in onActivityResult, which puts the new comment at the
                // top of the list.
                startActivityForResult(new Intent(ModelDetailsActivity.this, CommentHouseActivity.class).putExtra("house_id", house_id), 0);
                break;
            case R.id.llFollew:
                // Sends the follow toggle for this project with "6" as the second argument.
                // onHttpSuccess flips isFollew only when the server reports code 1.
                RoomModel.Room_GZ(house_id + "", "6", this);
                break;
            // Each share branch checks share_url first. When there is nothing to share it shows a
            // toast and returns, leaving the sheet open.
            case R.id.qq_fx:
                if (TextUtils.isEmpty(share_url)) {
                    toast("暂无分享链接");
                    return;
                }
                // title and desc may be null here when the response had none, while shareImg is at
                // least an empty string.
                ShareUtils.shareWeb(this, share_url + "", title, desc, shareImg + "", R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                dismissBottom();
                break;
            case R.id.wx_fx:
                if (TextUtils.isEmpty(share_url)) {
                    toast("暂无分享链接");
                    return;
                }
                if (TextUtils.isEmpty(share_url)) {
                    return;
                }
                ShareUtils.shareWeb(this, share_url + "", title, desc, shareImg + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                dismissBottom();
                break;
            case R.id.pyq_fx:
                if (TextUtils.isEmpty(share_url)) {
                    toast("暂无分享链接");
                    return;
                }
                ShareUtils.shareWeb(this, share_url + "", title, desc, shareImg + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissBottom();
                break;
            case R.id.fz_tv:
                if (TextUtils.isEmpty(share_url)) {
                    toast("暂无分享链接");
                    return;
                }
                // Copies the share link to the clipboard and then closes the sheet.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(share_url);
                toast("复制成功");
                dismissBottom();
                break;
            case R.id.tvJJRLookAll:
                startActivity(new Intent(ModelDetailsActivity.this, Zhongjie_shopActivity.class));
                break;
            case R.id.tvLinkOnLine:
                // Without a logged-in account the user goes to LoginActivity first. Otherwise the
                // chat opens with the project's account, which is an empty string when the
                // response had none.
                if (TextUtils.isEmpty(DemoCache.getAccount())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    break;
                }
                SessionHelper.startP2PSession(this, account);
                break;
            case R.id.call_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; placing the call is
                // left to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + contact_phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tvLookAround:
                // Passes houseLocation under the key LatLng. It is null while no valid location
                // has been parsed.
                Intent intentLookAround = new Intent(this, LookAroundActivity.class);
                intentLookAround.putExtra("LatLng", houseLocation);
                startActivity(intentLookAround);
                break;
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            mapRecyclerView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            // Clearing removes the previous keyword's overlay and marker too, so the project
            // marker has to be added again each time.
            mBaiduMap.clear();
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(houseLocation)
                    .icon(bitmap)
                    .zIndex(18)
                    .draggable(true);
            mBaiduMap.addOverlay(option);
            PoiOverlay overlay = new PoiOverlay(mBaiduMap);
            overlay.setData(poiResult);
            // mapData is replaced rather than appended, so the list always shows the current
            // keyword's results.
            mapData.clear();
            mapData.addAll(poiResult.getAllPoi());
            mapDataAdapter.notifyDataSetChanged();
            overlay.addToMap();
            // zoomToSpan runs after addToMap so the camera fits the markers now on the map.
            overlay.zoomToSpan();
        } else {
            mBaiduMap.clear();
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(houseLocation)
                    .icon(bitmap)
                    .zIndex(18)
                    .draggable(true);
            mBaiduMap.addOverlay(option);
            mapRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.mRoom_gz) {
            AddCateBean gzBean = (AddCateBean) msg.obj;
            // With code 1, isFollew flips between 1 and 0 and the checkbox follows; for example, 1
            // becomes 0 and the box is unchecked. Any other code leaves both as they were. The
            // server message is shown either way.
            if (gzBean.getCode() == 1) {
                if (isFollew == 1) {
                    isFollew = 0;
                } else {
                    isFollew = 1;
                }
                if (isFollew == 1) {
                    tvFollew.setChecked(true);
                } else {
                    tvFollew.setChecked(false);
                }
            }
            toast(gzBean.getMsg());
        }
        if (msg.what == RoomModel.houseDetail) {
            HouseDetailBean houseDetailBean = (HouseDetailBean) msg.obj;
            // Only code 1 fills the screen; any other code leaves every view in its initial state.
            if (houseDetailBean.getCode() == 1) {
                contact_phone = TextUtils.isEmpty(houseDetailBean.getData().getContact_phone()) ? "" : houseDetailBean.getData().getContact_phone();
                account = TextUtils.isEmpty(houseDetailBean.getData().getFt_account()) ? "" : houseDetailBean.getData().getFt_account();
                tvUserCommentNum.setText("用户点评" + "（" + houseDetailBean.getData().getComment_list_count() + "）");
                tvNewsHouseNum.setText("楼盘动态" + "（" + houseDetailBean.getData().getNews_list_count() + "）");
                tvHXNum.setText("户型介绍" + "（" + houseDetailBean.getData().getRoom_list_count() + "）");
                tvHouseName.setText(TextUtils.isEmpty(houseDetailBean.getData().getTitle()) ? "" : houseDetailBean.getData().getTitle());
                tvStyle.setText(TextUtils.isEmpty(houseDetailBean.getData().getProperty_type()) ? "" : houseDetailBean.getData().getProperty_type());
                // An empty or "0" price shows the pending text and hides tvAvPriceD. The same rule
                // for average_price hides tvPriceD.
                if (TextUtils.isEmpty(houseDetailBean.getData().getPrice()) || houseDetailBean.getData().getPrice().equals("0")) {
                    tvPriceTao.setText("售价待定");
                    tvAvPriceD.setVisibility(View.GONE);
                } else {
                    tvPriceTao.setText(houseDetailBean.getData().getPrice());
                    tvAvPriceD.setVisibility(View.VISIBLE);
                }

                // A user_type of 5 or 0 hides the online chat entry and look_layout; any other
                // value shows both.
                if (houseDetailBean.getData().getUser_type() == 5 || houseDetailBean.getData().getUser_type() == 0) {
                    tvLinkOnLine.setVisibility(View.GONE);
                    look_layout.setVisibility(View.GONE);
                } else {
                    tvLinkOnLine.setVisibility(View.VISIBLE);
                    look_layout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(houseDetailBean.getData().getAverage_price()) || houseDetailBean.getData().getAverage_price().equals("0")) {
                    tvMianjiPrice.setText("暂无均价");
                    tvPriceD.setVisibility(View.GONE);
                } else {
                    tvMianjiPrice.setText(houseDetailBean.getData().getAverage_price());
                    tvPriceD.setVisibility(View.VISIBLE);
                }

                tvAddress.setText(TextUtils.isEmpty(houseDetailBean.getData().getAddress()) ? "" : houseDetailBean.getData().getAddress());
                tvHouseStyle.setText(TextUtils.isEmpty(houseDetailBean.getData().getHouse_type()) ? "" : houseDetailBean.getData().getHouse_type());
                tvVolume.setText(TextUtils.isEmpty(houseDetailBean.getData().getVolume()) ? "" : houseDetailBean.getData().getVolume());
                tvGreen.setText(TextUtils.isEmpty(houseDetailBean.getData().getGreen()) ? "" : houseDetailBean.getData().getGreen());
                tvProperty_years.setText(TextUtils.isEmpty(houseDetailBean.getData().getProperty_years()) ? "" : houseDetailBean.getData().getProperty_years());
                tvbusiness_name.setText(TextUtils.isEmpty(houseDetailBean.getData().getBusiness_name()) ? "" : houseDetailBean.getData().getBusiness_name());
                tvZhuangxiu.setText(TextUtils.isEmpty(houseDetailBean.getData().getZhuangxiu()) ? "" : houseDetailBean.getData().getZhuangxiu());
                tvComplateTime.setText(TextUtils.isEmpty(houseDetailBean.getData().getComplate_time()) ? "" : houseDetailBean.getData().getComplate_time());
                tvOpenTime.setText(TextUtils.isEmpty(houseDetailBean.getData().getOpen_time()) ? "" : houseDetailBean.getData().getOpen_time());
                tvMianji.setText(TextUtils.isEmpty(houseDetailBean.getData().getMianji()) ? "" : houseDetailBean.getData().getMianji());
                // Each list is appended to rather than replaced, and its adapter is notified only
                // when the response has items. initData sends one request, so each list is filled
                // once.
                if (houseDetailBean.getData().getRoom_list() != null && houseDetailBean.getData().getRoom_list().size() != 0) {
                    newHouseHXBeans.addAll(houseDetailBean.getData().getRoom_list());
                    newHouseHXAdapter.notifyDataSetChanged();
                }

                if (houseDetailBean.getData().getNews_list() != null && houseDetailBean.getData().getNews_list().size() != 0) {
                    newHouseDTBeans.addAll(houseDetailBean.getData().getNews_list());
                    newHouseDTAdapter.notifyDataSetChanged();
                }

                if (houseDetailBean.getData().getUser_list() != null && houseDetailBean.getData().getUser_list().size() != 0) {
                    newHouseJJRBeans.addAll(houseDetailBean.getData().getUser_list());
                    newHouseJJRAdapter.notifyDataSetChanged();
                }
                if (houseDetailBean.getData().getComment_list() != null && houseDetailBean.getData().getComment_list().size() != 0) {
                    newHousePLBeans.addAll(houseDetailBean.getData().getComment_list());
                    newHousePFAdapter.notifyDataSetChanged();
                }
                // Latitude and longitude arrive as strings. Double.valueOf throws
                // NumberFormatException on text that is not numeric, and NullPointerException on
                // null. Either way only the map setup is skipped; the follow state, sharing data
                // and banner below are still filled.
                try {
                houseLocation = new LatLng(Double.valueOf(houseDetailBean.getData().getLatitude()), Double.valueOf(houseDetailBean.getData().getLongitude()));
                // 地图初始化
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(houseLocation).build());
                mBaiduMap.setMapStatus(msu);
                // This first search uses the same keyword as llTab1, which starts checked.
                mPoiSearch.searchNearby(new PoiNearbySearchOption()
                        .location(houseLocation)
                        .radius(1000)
                        .keyword("公交")
                        .pageNum(0));
                } catch (NumberFormatException | NullPointerException e) {
                    Log.e("ModelDetailsActivity", "invalid location", e);
                }

                // isFollew is reset from the server here, so later follow toggles flip from this
                // value.
                isFollew = houseDetailBean.getData().getIs_follow();

                if (houseDetailBean.getData().getIs_follow() == 1) {
                    tvFollew.setChecked(true);
                } else {
                    tvFollew.setChecked(false);
                }

                // Share fields are overwritten only by non-empty values, and desc takes the volume
                // field.
                if (!TextUtils.isEmpty(houseDetailBean.getData().getShare_url())) {
                    share_url = houseDetailBean.getData().getShare_url();
                }
                if (!TextUtils.isEmpty(houseDetailBean.getData().getTitle())) {
                    title = houseDetailBean.getData().getTitle();
                }
                if (!TextUtils.isEmpty(houseDetailBean.getData().getVolume())) {
                    desc = houseDetailBean.getData().getVolume();
                }

                // The first project image also becomes the share image. The banner is started only
                // when there are images.
                if (houseDetailBean.getData().getImgs() != null && houseDetailBean.getData().getImgs().size() != 0) {
                    shareImg = houseDetailBean.getData().getImgs().get(0);
                    bannerList.addAll(houseDetailBean.getData().getImgs());
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(bannerList);
                    //设置自动轮播，默认为true
                    banner.isAutoPlay(false);
                    banner.setBannerStyle(2);
                    banner.start();
                }
                // hx_img is stored for btn2 and is not shown until that button is tapped.
                if (houseDetailBean.getData().getHx_img() != null && houseDetailBean.getData().getHx_img().size() != 0) {
                    bannerHXList.addAll(houseDetailBean.getData().getHx_img());
                }

                vr_url = houseDetailBean.getData().getVr_url();
                video_url = houseDetailBean.getData().getVideo_url();

                // The VR and video buttons are visible only when their URL from the response is
                // non-empty.
                if (TextUtils.isEmpty(vr_url)) {
                    btn4.setVisibility(View.GONE);
                } else {
                    btn4.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(video_url)) {
                    btn3.setVisibility(View.GONE);
                } else {
                    btn3.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == RESULT_OK) {
            HouseDetailBean.DataBean.CommentListBean commentList = (HouseDetailBean.DataBean.CommentListBean) data.getSerializableExtra("INFO");
            newHousePLBeans.add(0, commentList);
            newHousePFAdapter.notifyDataSetChanged();
        }
    }
}
