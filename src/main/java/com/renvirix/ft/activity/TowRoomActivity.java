/*
 * Runs a screen of house listings with a banner, category buttons and a filter bar that stays
 * pinned while the content scrolls. Each dropdown filter opens in a popup, and the list is fetched
 * one page at a time through RoomModel. setNewDate starts four requests (banner, first page,
 * filter conditions, districts), and every response comes back to onHttpSuccess, which checks
 * msg.what and fills the matching adapter. Filter taps only flip selection flags or set string
 * fields. A confirm button turns them into comma-separated id strings and asks for page 1, while
 * the footer pull asks for the next page with the same fields. A list response clears several of
 * these fields and all chip selections again.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.HxssAdapter;
import com.renvirix.ft.adapter.Price_twoRoom_sxAdapter;
import com.renvirix.ft.adapter.RegionAdapter;
import com.renvirix.ft.adapter.Room_esf_TJAdapter;
import com.renvirix.ft.adapter.SxbusinessAdapter;
import com.renvirix.ft.adapter.TwoRoomAdapter;
import com.renvirix.ft.adapter.TwoRoom_xs_cx_Adapter;
import com.renvirix.ft.adapter.TwoRoom_xs_mianji_Adapter;
import com.renvirix.ft.adapter.TwoRoom_xs_test_Adapter;
import com.renvirix.ft.adapter.TwoRoom_xs_type_Adapter;
import com.renvirix.ft.adapter.TwoRoom_xs_zx_Adapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.CityBean;
import com.renvirix.ft.bean.room.GetCityBean;
import com.renvirix.ft.bean.room.Room_BannerBean;
import com.renvirix.ft.bean.room.Room_esf_tjBean;
import com.renvirix.ft.bean.room.TwoRoom_sxBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.utils.ShowBannerUtil;
import com.renvirix.ft.widget.MyRadioButton;
import com.renvirix.ft.widget.MyRadioButton1;
import com.renvirix.ft.widget.ObservableScrollView;
import com.renvirix.ft.widget.viewpager.BannerViewPager;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback for the scroll view, layout passes, the radio group, the pager and every
 * RoomModel request, so one instance receives all of these events.
 */
public class TowRoomActivity extends Base_newActivity implements ObservableScrollView.OnScrollListener,
        ViewTreeObserver.OnGlobalLayoutListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, HttpCallback {

    private RecyclerView rcl_query, region_rvy, region_xq_rvy, price_ryv;
    private TextView sx_qk, high_tv, low_tv, city_sure, region_null, price_sure, zx_tv, dx_tv, textview, btn_qblp, btn_zslp, btn_jqkp, btn_jxlj, sx_sure;
    private MyRadioButton1 query_area, query_price, query_model, query_screening, query_sort;
    private ImageView back, btn_message;
    private MyRadioButton rbtn_residential, rbtn_sell, rbtn_preferential, rbtn_recent;
    private RadioGroup rg_house, property_layout;
    private View popup_region, popup_price, popup_screen, popup_px, parentLayout;
    private LinearLayout query_layout;
    private ObservableScrollView myScrollView;
    private BannerViewPager mBanner;
    private UltimateRefreshView refreshView;
    /**
     * Latest scroll offset reported by the scroll view, used to place the filter bar.
     */
    private int mY;
    private Room_esf_TJAdapter room_esf_tjAdapter;
    private List<Room_esf_tjBean.DataBeanX.DataBean> roomLists;
    private List<GetCityBean.DataBean> cityBeanData;
    private List<GetCityBean.DataBean.BusinessBean> business;
    private HxssAdapter hxssAdapter;
    private SxbusinessAdapter sxbusinessAdapter;
    private RegionAdapter regionAdapter;
    private PopupWindow popupWindow;
    /**
     * page is the page last requested; current_page and last_page come from the latest list
     * response and decide whether a footer pull may load more.
     */
    private int page, current_page, last_page;
    private CityBean cityBean;
    private ArrayList<String> regions;
    /**
     * These filter values are passed to RoomModel.Room_esf_List in the order getNewDate lists
     * them; an empty string leaves that filter unset, and multi-choice values are ids joined with
     * commas.
     */
    private String area_str, pricetv = "", mianji_str, chaoxiang, roomType, house_type, tese, zhuangxiu, area, join, sort;
    private List<TwoRoom_sxBean.DataBean.PriceBean> priceList;
    private List<TwoRoom_sxBean.DataBean.RoomBean> roomBeans;
    /**
     * These five lists start empty so the clear and confirm loops in onClick can run before the
     * filter conditions arrive; onHttpSuccess replaces them with the lists from the server.
     */
    private List<TwoRoom_sxBean.DataBean.MianjiBean> dataMianji = new ArrayList<>();
    private List<TwoRoom_sxBean.DataBean.HouseTypeBean> houseTypeBeans = new ArrayList<>();
    private List<TwoRoom_sxBean.DataBean.DirectionBean> directionBeans = new ArrayList<>();
    private List<TwoRoom_sxBean.DataBean.ZhuangxiuBean> zhuangxiuBeans = new ArrayList<>();
    private List<TwoRoom_sxBean.DataBean.TeseBean> teseBeans = new ArrayList<>();
    private RecyclerView rlv_mj, rlv_lx, rlv_fwld, rlv_smsj, rlv_kpsj;
    private Price_twoRoom_sxAdapter price_twoRoom_sxAdapter;
    private TwoRoomAdapter twoRoomAdapter;
    private TwoRoom_xs_mianji_Adapter twoRoom_xs_mianji_adapter;
    private TwoRoom_xs_type_Adapter twoRoom_xs_type_adapter;
    private TwoRoom_xs_zx_Adapter twoRoom_xs_zx_adapter;
    private TwoRoom_xs_test_Adapter twoRoom_xs_test_adapter;
    private TwoRoom_xs_cx_Adapter twoRoom_xs_cx_adapter;
    /**
     * Kept so a banner tap can pass the tapped entry's data, by position, to ShowBannerUtil.
     */
    private List<Room_BannerBean.DataBean> bannerData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tow_room;
    }

    /**
     * Binds the views of the main layout and then builds every popup, so initListener and
     * initAdapterListener can only work after this has run.
     */
    @Override
    public void initView() {
        btn_message = (ImageView) findViewById(R.id.btn_message);
        btn_message.setOnClickListener(this);
        ((TextView) findView(R.id.btn_query)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TowRoomActivity.this, RoomSearchActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        parentLayout = findViewById(R.id.parent_layout);
        // Each layout pass calls onGlobalLayout, which puts the filter bar back at its pinned
        // position.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        myScrollView = findView(R.id.scrollview);
        myScrollView.setOnScrollListener(this);
        textview = findView(R.id.textview);
        query_layout = findView(R.id.query_layout);
        mBanner = findView(R.id.banner);
        rg_house = findView(R.id.rg_house);
        rg_house.setOnCheckedChangeListener(this);
        rbtn_residential = findView(R.id.rbtn_residential);
        rbtn_sell = findView(R.id.rbtn_sell);
        rbtn_preferential = findView(R.id.rbtn_preferential);
        rbtn_recent = findView(R.id.rbtn_recent);
        rcl_query = findView(R.id.rcl_query);
        query_area = findView(R.id.query_area);
        query_price = findView(R.id.query_price);
        query_model = findView(R.id.query_model);
        query_screening = findView(R.id.query_screening);
        query_sort = findView(R.id.query_sort);
        back = findView(R.id.back);
        refreshView = findView(R.id.refreshView);
        initPopView();
    }

    /**
     * Inflates the four popup views once and attaches their adapters. The adapters start on the
     * still-null data fields and get their rows later through setNewData in onHttpSuccess.
     */
    private void initPopView() {
        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        region_rvy = (RecyclerView) popup_region.findViewById(R.id.region_rvy);
        region_xq_rvy = (RecyclerView) popup_region.findViewById(R.id.region_xq_rvy);
        region_null = (TextView) popup_region.findViewById(R.id.region_null);
        city_sure = (TextView) popup_region.findViewById(R.id.city_sure);
        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));
        // Rows of this adapter are the districts plus a leading "不限" row, which is added when the
        // city response arrives.
        regionAdapter = new RegionAdapter(R.layout.region_item, cityBeanData);
        region_rvy.setAdapter(regionAdapter);

        popup_price = getLayoutInflater().inflate(R.layout.popup_price, null);
        price_ryv = (RecyclerView) popup_price.findViewById(R.id.price_ryv);
        price_sure = (TextView) popup_price.findViewById(R.id.price_sure);
        price_ryv.setLayoutManager(new LinearLayoutManager(this));
        price_twoRoom_sxAdapter = new Price_twoRoom_sxAdapter(R.layout.region_item, priceList);
        price_ryv.setAdapter(price_twoRoom_sxAdapter);
        // The room-type adapter has no view of its own; onClick swaps it into price_ryv when the
        // model filter is opened, so the price popup is reused for both filters.
        hxssAdapter = new HxssAdapter(R.layout.region_xq_item, roomBeans);

        popup_px = getLayoutInflater().inflate(R.layout.popup_px, null);
        low_tv = (TextView) popup_px.findViewById(R.id.low_tv);
        low_tv.setText("价格从低到高");
        high_tv = (TextView) popup_px.findViewById(R.id.high_tv);
        high_tv.setText("价格从高到低");
        zx_tv = (TextView) popup_px.findViewById(R.id.zx_tv);
        zx_tv.setText("面积从小到大");
        dx_tv = (TextView) popup_px.findViewById(R.id.dx_tv);
        dx_tv.setText("面积从大到小");

        property_layout = findView(R.id.property_layout);
        rcl_query.setHasFixedSize(true);
        rcl_query.setNestedScrollingEnabled(false);
        // Vertical scrolling is turned off so the list grows to its full height and moves with the
        // outer scroll view, which drives the pinned filter bar.
        rcl_query.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        room_esf_tjAdapter = new Room_esf_TJAdapter(R.layout.two_room_item, roomLists);
        rcl_query.setAdapter(room_esf_tjAdapter);

        btn_qblp = findView(R.id.btn_qblp);
        btn_zslp = findView(R.id.btn_zslp);
        btn_jqkp = findView(R.id.btn_jqkp);
        btn_jxlj = findView(R.id.btn_jxlj);
        // The "more filters" popup holds five four-column grids (area, type, features, direction,
        // decoration), each bound to one of the bean lists below.
        popup_screen = getLayoutInflater().inflate(R.layout.popup_screen, null);
        rlv_mj = popup_screen.findViewById(R.id.rlv_mj);
        rlv_mj.setLayoutManager(new GridLayoutManager(this, 4));
        twoRoom_xs_mianji_adapter = new TwoRoom_xs_mianji_Adapter(R.layout.fb_buy_room_item, dataMianji);
        rlv_mj.setAdapter(twoRoom_xs_mianji_adapter);
        rlv_lx = popup_screen.findViewById(R.id.rlv_lx);
        rlv_lx.setLayoutManager(new GridLayoutManager(this, 4));
        twoRoom_xs_type_adapter = new TwoRoom_xs_type_Adapter(R.layout.fb_buy_room_item, houseTypeBeans);
        rlv_lx.setAdapter(twoRoom_xs_type_adapter);
        rlv_fwld = popup_screen.findViewById(R.id.rlv_fwld);
        rlv_fwld.setLayoutManager(new GridLayoutManager(this, 4));
        twoRoom_xs_test_adapter = new TwoRoom_xs_test_Adapter(R.layout.fb_buy_room_item, teseBeans);
        rlv_fwld.setAdapter(twoRoom_xs_test_adapter);
        twoRoom_xs_cx_adapter = new TwoRoom_xs_cx_Adapter(R.layout.fb_buy_room_item, directionBeans);
        rlv_smsj = popup_screen.findViewById(R.id.rlv_smsj);
        rlv_smsj.setLayoutManager(new GridLayoutManager(this, 4));
        rlv_smsj.setAdapter(twoRoom_xs_cx_adapter);
        rlv_kpsj = popup_screen.findViewById(R.id.rlv_kpsj);
        rlv_kpsj.setLayoutManager(new GridLayoutManager(this, 4));
        twoRoom_xs_zx_adapter = new TwoRoom_xs_zx_Adapter(R.layout.fb_buy_room_item, zhuangxiuBeans);
        rlv_kpsj.setAdapter(twoRoom_xs_zx_adapter);


        sx_sure = popup_screen.findViewById(R.id.sx_sure);
        sx_qk = popup_screen.findViewById(R.id.sx_qk);
    }

    /**
     * Every popup button and filter tab goes to this activity's onClick; the item taps inside the
     * lists are wired up separately in initAdapterListener.
     */
    @Override
    public void initListener() {
        dx_tv.setOnClickListener(this);
        zx_tv.setOnClickListener(this);
        low_tv.setOnClickListener(this);
        city_sure.setOnClickListener(this);
        query_area.setOnClickListener(this);
        query_price.setOnClickListener(this);
        price_sure.setOnClickListener(this);
        query_model.setOnClickListener(this);
        query_screening.setOnClickListener(this);
        query_sort.setOnClickListener(this);
        back.setOnClickListener(this);
        btn_qblp.setOnClickListener(this);
        btn_zslp.setOnClickListener(this);
        btn_jqkp.setOnClickListener(this);
        sx_qk.setOnClickListener(this);
        btn_jxlj.setOnClickListener(this);
        sx_sure.setOnClickListener(this);
        high_tv.setOnClickListener(this);
        initAdapterListener();
        // A pull from the top reloads everything through setNewDate, and a pull from the bottom
        // loads the next page.
        refreshView.setBaseFooterAdapter();
        refreshView.setBaseHeaderAdapter();
        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                setNewDate();
            }
        });
        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // The last page reported ends the paging.
                if (current_page == last_page) {
                    toast("暂无更多数据了");
                    refreshView.onFooterRefreshComplete();
                } else {
                    // ++page moves the field forward before the request. If that request fails,
                    // onHttpError moves it back, so the next pull asks for the same page again.
                    getNewDate(++page, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                }
            }
        });
    }

    /**
     * Resets to page 1 and fires the four starting requests. The list request sends an empty
     * string for every filter, so the first page is unfiltered whatever fields are currently set.
     */
    private void setNewDate() {
        page = 1;
        RoomModel.Room_Banner("2", this);
        // The city comes from the static cityCode of HouseFragment, turned into a string.
        RoomModel.Room_esf_List("", HouseFragment.cityCode + "", "1", "", "", "", "", "", "", "", "", "", "", this);
        RoomModel.searchCondition("2", this);
        RoomModel.getCity(HouseFragment.cityCode + "", this);

    }

    /**
     * Registers the item-tap handlers of all popup lists. Most of them only flip a flag on the
     * tapped bean and redraw; the chosen values are read from those flags when a confirm button is
     * pressed.
     */
    private void initAdapterListener() {
        // The five screening grids allow several choices each: a tap toggles the bean's XZ flag,
        // and sx_sure later collects the ids of the beans whose flag is set.
        twoRoom_xs_zx_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.ZhuangxiuBean zhuangxiuBean = (TwoRoom_sxBean.DataBean.ZhuangxiuBean) adapter.getItem(position);
                zhuangxiuBean.setXZ(!zhuangxiuBean.isXZ());
                twoRoom_xs_zx_adapter.notifyDataSetChanged();
            }
        });
        twoRoom_xs_cx_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.DirectionBean DirectionBean = (TwoRoom_sxBean.DataBean.DirectionBean) adapter.getItem(position);
                DirectionBean.setXZ(!DirectionBean.isXZ());
                twoRoom_xs_cx_adapter.notifyDataSetChanged();
            }
        });
        twoRoom_xs_test_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.TeseBean TeseBean = (TwoRoom_sxBean.DataBean.TeseBean) adapter.getItem(position);
                TeseBean.setXZ(!TeseBean.isXZ());
                twoRoom_xs_test_adapter.notifyDataSetChanged();
            }
        });
        twoRoom_xs_type_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.HouseTypeBean houseTypeBean = (TwoRoom_sxBean.DataBean.HouseTypeBean) adapter.getItem(position);
                houseTypeBean.setXZ(!houseTypeBean.isXZ());
                twoRoom_xs_type_adapter.notifyDataSetChanged();
            }
        });
        twoRoom_xs_mianji_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.MianjiBean mianjiBean = (TwoRoom_sxBean.DataBean.MianjiBean) adapter.getItem(position);
                mianjiBean.setXZ(!mianjiBean.isXZ());
                twoRoom_xs_mianji_adapter.notifyDataSetChanged();
            }
        });
        // Room types are also multi-choice, toggled through is_ok, and price_sure collects them
        // into roomType.
        hxssAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.RoomBean roomBean = (TwoRoom_sxBean.DataBean.RoomBean) adapter.getItem(position);
                roomBean.setIs_ok(!roomBean.isIs_ok());
                hxssAdapter.notifyDataSetChanged();
            }
        });
        // Price allows one choice only: a tap stores the id in pricetv right away and moves the
        // adapter's highlight to that row, with no confirm needed to set the value.
        price_twoRoom_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.PriceBean priceBean = (TwoRoom_sxBean.DataBean.PriceBean) adapter.getItem(position);
                pricetv = priceBean.getId() + "";
                price_twoRoom_sxAdapter.setmPossion(position);
                price_twoRoom_sxAdapter.notifyDataSetChanged();
            }
        });
        region_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This resets the highlight to the "不限" row and hides the business column. The
                // area string and the business selection are cleared as well.
                area = "";
                business = null;
                regionAdapter.setmPossion(0);
                regionAdapter.notifyDataSetChanged();
                region_xq_rvy.setVisibility(View.GONE);
            }
        });
        // Choosing a district sets area to its id and builds the business list for the second
        // column. Position 0 is the "不限" row that onHttpSuccess puts first, so it hides that
        // column.
        regionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCityBean.DataBean cityListBean = (GetCityBean.DataBean) adapter.getItem(position);
                area = cityListBean.getCity_id() + "";
                regionAdapter.setmPossion(position);
                regionAdapter.notifyDataSetChanged();
                // The list is taken from the district bean itself, so the changes below stay in
                // cityBeanData until the next city response replaces it.
                business = cityBeanData.get(position).getBusiness();
                // A district with no business areas gets a list holding only a "不限" entry, so
                // business.get(0) below always has an item.
                if (business == null || business.isEmpty()) {
                    business = new ArrayList<>();
                    GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                    businessBean.setName("不限");
                    business.add(businessBean);
                }
                sxbusinessAdapter = new SxbusinessAdapter(R.layout.region_xq_item, business);
                // Every previous choice is cleared, so reopening a district starts with nothing
                // selected.
                for (int i = 0; i < business.size(); i++) {
                    business.get(i).setIs_ok(false);
                }
                // "不限" is put in front only when it is not there yet. Example: a district with [A,
                // B] becomes ["不限", A, B] on the first tap, and a second tap finds "不限" first and
                // adds nothing.
                if (!business.get(0).getName().endsWith("不限")) {
                    GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                    businessBean.setName("不限");
                    business.add(0, businessBean);
                }
                if (position > 0) {
                    region_xq_rvy.setVisibility(View.VISIBLE);
                    region_xq_rvy.setAdapter(sxbusinessAdapter);
                    // Business areas toggle through is_ok; city_sure later turns the selected ones
                    // into the join string.
                    sxbusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            GetCityBean.DataBean.BusinessBean rnNodesBean = (GetCityBean.DataBean.BusinessBean) adapter.getItem(position);
                            if (rnNodesBean.isIs_ok()) {
                                rnNodesBean.setIs_ok(false);
                            } else {
                                rnNodesBean.setIs_ok(true);
                            }
                            sxbusinessAdapter.isCleaar(position);
                            sxbusinessAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    region_xq_rvy.setVisibility(View.GONE);
                }
            }
        });
        // Tapping a listing opens TwoRoomXQActivity with the listing id passed as a string.
        room_esf_tjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Room_esf_tjBean.DataBeanX.DataBean houseBean = (Room_esf_tjBean.DataBeanX.DataBean) adapter.getItem(position);
                int house_id = houseBean.getId();
                Intent intent = new Intent(TowRoomActivity.this, TwoRoomXQActivity.class);
                intent.putExtra("house_id", house_id + "");
                startActivity(intent);
            }
        });

    }

    /**
     * Sets page and every filter field before the first load; setNewDate then starts the four
     * requests.
     */
    @Override
    public void initData() {
        page = 1;
        sort = "";
        area = "";
        join = "";
        pricetv = "";
        roomType = "";
        mianji_str = "";
        tese = "";
        house_type = "";
        chaoxiang = "";
        zhuangxiu = " ";
        regions = new ArrayList<>();
        regions.add("不限");
        setNewDate();
    }

    /**
     * Sends the list request with the current filter values. Its parameters hide the fields of the
     * same names, so callers must pass the fields in explicitly.
     */
    private void getNewDate(int page, String area, String join, String pricetv, String roomType, String mianji_str, String tese, String house_type, String chaoxiang, String zhuangxiu, String sort) {
        RoomModel.Room_esf_List("", HouseFragment.cityCode + "", page + "", area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort, this);
    }

    /**
     * Handles every click registered with this activity. The list's screen position and the bottom
     * of textview are worked out before the switch because the filter tabs pass them to scrollTo.
     */
    @Override
    public void onClick(View v, int position) {
        int[] location = new int[2];
        rcl_query.getLocationOnScreen(location);
        int textViewBottom = textview.getTop() + textview.getHeight();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The four category buttons each open TwoRoomSxActivity, differing only in the
            // roomtype extra ("", "3", "1", "2").
            case R.id.btn_qblp://全部楼盘
                Intent intent1 = new Intent(TowRoomActivity.this, TwoRoomSxActivity.class);
                intent1.putExtra("scor", "");
                intent1.putExtra("roomtype", "");
                intent1.putExtra("search_name", "");
                startActivity(intent1);
                break;
            case R.id.btn_zslp://在售楼盘
                Intent intent2 = new Intent(TowRoomActivity.this, TwoRoomSxActivity.class);
                intent2.putExtra("scor", "");
                intent2.putExtra("roomtype", "3");
                intent2.putExtra("search_name", "");
                startActivity(intent2);
                break;
            case R.id.btn_jqkp://即将开盘
                Intent intent3 = new Intent(TowRoomActivity.this, TwoRoomSxActivity.class);
                intent3.putExtra("scor", "");
                intent3.putExtra("roomtype", "1");
                startActivity(intent3);
                break;
            case R.id.btn_jxlj:
                Intent intent4 = new Intent(TowRoomActivity.this, TwoRoomSxActivity.class);
                intent4.putExtra("scor", "");
                intent4.putExtra("roomtype", "2");
                intent4.putExtra("search_name", "");
                startActivity(intent4);
                break;
            // The four sort rows set sort to 4 (area large to small), 3 (area small to large), 2
            // (price high to low) or 1 (price low to high), then reload.
            case R.id.dx_tv:
                popupWindow.dismiss();
                sort = "4";
                // page = 1 both resets the field and passes 1, so a new sort always starts from
                // the first page.
                getNewDate(page = 1, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            case R.id.zx_tv:
                popupWindow.dismiss();
                sort = "3";
                getNewDate(page = 1, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            case R.id.high_tv:
                popupWindow.dismiss();
                sort = "2";
                getNewDate(page = 1, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            case R.id.low_tv:
                popupWindow.dismiss();
                sort = "1";
                getNewDate(page = 1, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            // Clears every choice in the five screening grids and redraws them without reloading;
            // the filter strings stay unchanged until sx_sure.
            case R.id.sx_qk:
                for (int i = 0; i < dataMianji.size(); i++) {
                    dataMianji.get(i).setXZ(false);
                }
                for (int i = 0; i < houseTypeBeans.size(); i++) {
                    houseTypeBeans.get(i).setXZ(false);
                }
                for (int i = 0; i < teseBeans.size(); i++) {
                    teseBeans.get(i).setXZ(false);
                }
                for (int i = 0; i < directionBeans.size(); i++) {
                    directionBeans.get(i).setXZ(false);
                }
                for (int i = 0; i < zhuangxiuBeans.size(); i++) {
                    zhuangxiuBeans.get(i).setXZ(false);
                }
                twoRoom_xs_zx_adapter.notifyDataSetChanged();
                twoRoom_xs_cx_adapter.notifyDataSetChanged();
                twoRoom_xs_test_adapter.notifyDataSetChanged();
                twoRoom_xs_type_adapter.notifyDataSetChanged();
                twoRoom_xs_mianji_adapter.notifyDataSetChanged();
                break;
            // Turns the selected ids of each grid into a comma-separated string. Example: area
            // chips with ids 2 and 5 selected give mianji_str "2,5", and a grid with nothing
            // selected gives "".
            case R.id.sx_sure:
                popupWindow.dismiss();
                List<String> stringBuilder = new ArrayList<>();
                for (int i = 0; i < dataMianji.size(); i++) {
                    if (dataMianji.get(i).isXZ()) {
                        stringBuilder.add(dataMianji.get(i).getId() + "");
                    }
                }
                List<String> stringBuilder1 = new ArrayList<>();
                for (int i = 0; i < houseTypeBeans.size(); i++) {
                    if (houseTypeBeans.get(i).isXZ()) {
                        stringBuilder1.add(houseTypeBeans.get(i).getId() + "");
                    }
                }
                List<String> stringBuilder2 = new ArrayList<>();
                for (int i = 0; i < teseBeans.size(); i++) {
                    if (teseBeans.get(i).isXZ()) {
                        stringBuilder2.add(teseBeans.get(i).getId() + "");
                    }
                }
                List<String> stringBuilder3 = new ArrayList<>();
                for (int i = 0; i < directionBeans.size(); i++) {
                    if (directionBeans.get(i).isXZ()) {
                        stringBuilder3.add(directionBeans.get(i).getId() + "");
                    }
                }
                List<String> stringBuilder4 = new ArrayList<>();
                for (int i = 0; i < zhuangxiuBeans.size(); i++) {
                    if (zhuangxiuBeans.get(i).isXZ()) {
                        stringBuilder4.add(zhuangxiuBeans.get(i).getId() + "");
                    }
                }
                mianji_str = TextUtils.join(",", stringBuilder);
                tese = TextUtils.join(",", stringBuilder2);
                house_type = TextUtils.join(",", stringBuilder1);
                chaoxiang = TextUtils.join(",", stringBuilder3);
                zhuangxiu = TextUtils.join(",", stringBuilder4);
                getNewDate(page = 1, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            // This confirm button belongs to the popup shared by the price and room-type filters,
            // so it collects the room types; the price was already stored in pricetv when it was
            // tapped.
            case R.id.price_sure:
                popupWindow.dismiss();
                List<String> stringBuilderr = new ArrayList<>();
                if (roomBeans != null) {
                    for (int i = 0; i < roomBeans.size(); i++) {
                        if (roomBeans.get(i).isIs_ok()) {
                            stringBuilderr.add(roomBeans.get(i).getId() + "");
                        }
                    }
                }
                roomType = TextUtils.join(",", stringBuilderr);
                getNewDate(page = 1, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            // Collects the selected business areas into join. The district id in area was already
            // set by the district tap.
            case R.id.city_sure:
                popupWindow.dismiss();
                List<String> stringBuilder5 = new ArrayList<>();
                if (business != null) {
                    for (int i = 0; i < business.size(); i++) {
                        if (business.get(i).isIs_ok()) {
                            // The business bean's city id is what goes into join.
                            stringBuilder5.add(business.get(i).getCity_id() + "");
                        }
                    }
                }
                join = TextUtils.join(",", stringBuilder5);
                getNewDate(page = 1, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            case R.id.query_area:
                scrollTo(textViewBottom, location[1], query_area, popup_region);
                break;
            // The price and model tabs show the same popup view and only swap the adapter on
            // price_ryv first, so the last tab pressed decides which list the popup shows.
            case R.id.query_price:
                price_ryv.setAdapter(price_twoRoom_sxAdapter);
                scrollTo(textViewBottom, location[1], query_area, popup_price);
                break;
            case R.id.query_model:
                price_ryv.setAdapter(hxssAdapter);
                scrollTo(textViewBottom, location[1], query_area, popup_price);
                break;
            case R.id.query_screening:
                scrollTo(textViewBottom, location[1], query_screening, popup_screen);
                break;
            case R.id.query_sort:
                scrollTo(textViewBottom, location[1], query_area, popup_px);
                break;
            case R.id.btn_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
        }
    }

    /**
     * Keeps the filter bar pinned: it sits at the bottom of textview until the scroll offset
     * passes that point, then follows the offset. Example: with textview ending at 600, scrollY
     * 200 keeps it at 600, and scrollY 800 moves it to 800.
     */
    @Override
    public void onScroll(int scrollY) {
        mY = scrollY;
        int h = Math.max(mY, textview.getBottom());
        query_layout.layout(0, h, query_layout.getWidth(), h + query_layout.getHeight());
    }

    /**
     * A layout pass puts the bar back at its layout position, so the pinned position is applied
     * again after every pass.
     */
    @Override
    public void onGlobalLayout() {
        onScroll(myScrollView.getScrollY());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Checks the radio button that matches pages 0 to 3; any other position changes nothing.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                rbtn_residential.setChecked(true);
                break;
            case 1:
                rbtn_sell.setChecked(true);
                break;
            case 2:
                rbtn_preferential.setChecked(true);
                break;
            case 3:
                rbtn_recent.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Creates a new popup for each call and stores it in popupWindow, which the confirm and sort
     * handlers dismiss. The content view must therefore be one of the views inflated in
     * initPopView.
     */
    public void showDownPop(View v, View view) {
        Display d = this.getWindowManager().getDefaultDisplay();//获取屏幕宽高
        // The height is the screen height minus the dp_100 dimension, so the popup fills the
        // screen below that offset.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (d.getHeight() - getResources().getDimension(R.dimen.dp_100)));
        popupWindow.setAnimationStyle(R.style.AnimDown);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        // The popup is placed at the dp_100 offset from the top of the window, leaving that strip
        // above it uncovered.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, (int) getResources().getDimension(R.dimen.dp_100));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * Sets up the banner to show the given image urls with dots, rounded corners and automatic
     * paging every 5 units.
     */
    private void showBanner(final List<String> imagePathList) {
        mBanner
                .initBanner(imagePathList, true, 0, null) //空参
                .addPageMargin(0, 0)
                .addPoint(6)
                .addStartTimer(5)
                .addPointBottom(7)
                .addStartTimer(5)
                .addRoundCorners(12)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        // The position of the tapped page is passed with bannerData, so the two
                        // must stay in the same order as the image list.
                        ShowBannerUtil.showBanner(TowRoomActivity.this, position, bannerData);
                    }
                });
    }

    /**
     * The banner's timer runs only while the activity is in the foreground: it stops here and
     * starts again in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mBanner.stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBanner.addStartTimer(5);
    }

    /**
     * Scrolls the content so the filter bar reaches the top before the popup opens, which keeps
     * the popup from covering the bar.
     */
    private void scrollTo(int textViewBottom, int location, MyRadioButton1 query_area, View view) {
        // The scroll happens only when the list already has a first row and the list's top on
        // screen lies lower than that row's height. Example: list top at 900 px with a 300 px row
        // scrolls; list top at 200 px does not.
        if (rcl_query.getChildAt(0) != null && location > rcl_query.getChildAt(0).getHeight()) {
            myScrollView.scrollTo(0, textViewBottom);
        }
        showDownPop(query_area, view);
    }

    /**
     * Checks msg.what against RoomModel's request codes, so each response updates only its own
     * part of the screen. A code of 1 means success; anything else shows the server message.
     */
    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.getCity) {
            GetCityBean cityBean = (GetCityBean) msg.obj;
            if (cityBean.getCode() == 1) {
                cityBeanData = cityBean.getData();
                GetCityBean.DataBean dataBean = new GetCityBean.DataBean();
                dataBean.setName("不限");
                // A "不限" entry is put first, so position 0 in the region list means no district,
                // which the district tap and region_null both rely on.
                cityBeanData.add(0, dataBean);
                regionAdapter.setNewData(cityBeanData);
            } else {
                toast(cityBean.getMsg());
            }
        }
        // The filter conditions response replaces the six selection lists. The same lists are
        // handed to the adapters, so flags set by taps are read back from these fields.
        if (msg.what == RoomModel.searchCondition) {
            TwoRoom_sxBean twoRoom_sxBean = (TwoRoom_sxBean) msg.obj;
            if (twoRoom_sxBean.getCode() == 1) {
                TwoRoom_sxBean.DataBean data = twoRoom_sxBean.getData();
                //价格
                priceList = data.getPrice();
                price_twoRoom_sxAdapter.setNewData(priceList);
                roomBeans = data.getRoom();
                hxssAdapter.setNewData(roomBeans);
                dataMianji = data.getMianji();
                twoRoom_xs_mianji_adapter.setNewData(dataMianji);
                houseTypeBeans = data.getHouse_type();
                twoRoom_xs_type_adapter.setNewData(houseTypeBeans);
                teseBeans = data.getTese();
                twoRoom_xs_test_adapter.setNewData(teseBeans);
                directionBeans = data.getDirection();
                twoRoom_xs_cx_adapter.setNewData(directionBeans);
                zhuangxiuBeans = data.getZhuangxiu();
                twoRoom_xs_zx_adapter.setNewData(zhuangxiuBeans);
            } else {
                toast(twoRoom_sxBean.getMsg());
            }
        }
        // Each list response, success or not, clears the price, room type, business and district
        // fields and every selection flag. Area, feature, type, direction, decoration and sort
        // strings are kept for the next page request.
        if (msg.what == RoomModel.mRoom_esf_list) {
            Room_esf_tjBean room_esf_tjBean = (Room_esf_tjBean) msg.obj;
            pricetv = "";
            roomType = "";
            join = "";
            area = "";
            if (dataMianji != null) {
                for (int i = 0; i < dataMianji.size(); i++) {
                    dataMianji.get(i).setXZ(false);
                }
            }
            if (houseTypeBeans != null) {
                for (int i = 0; i < houseTypeBeans.size(); i++) {
                    houseTypeBeans.get(i).setXZ(false);
                }
            }
            if (teseBeans != null) {
                for (int i = 0; i < teseBeans.size(); i++) {
                    teseBeans.get(i).setXZ(false);
                }
            }
            if (directionBeans != null) {
                for (int i = 0; i < directionBeans.size(); i++) {
                    directionBeans.get(i).setXZ(false);
                }
            }
            if (zhuangxiuBeans != null) {
                for (int i = 0; i < zhuangxiuBeans.size(); i++) {
                    zhuangxiuBeans.get(i).setXZ(false);
                }
            }
            if (roomBeans != null) {
                for (int i = 0; i < roomBeans.size(); i++) {
                    roomBeans.get(i).setIs_ok(false);
                }
            }
            // current_page and last_page are stored so the footer pull can tell when the last page
            // is reached.
            if (room_esf_tjBean.getCode() == 1) {
                Room_esf_tjBean.DataBeanX data = room_esf_tjBean.getData();
                // Page 1 replaces the list shown, and a footer load appends the rows of the
                // page just returned.
                roomLists = room_esf_tjBean.getData().getData();
                current_page = data.getCurrent_page();
                last_page = data.getLast_page();
                if (current_page > 1) {
                    room_esf_tjAdapter.addData(roomLists);
                } else {
                    room_esf_tjAdapter.setNewData(roomLists);
                }
                // Both refresh indicators are stopped because the response does not say whether a
                // header or a footer pull started it.
                refreshView.onFooterRefreshComplete();
                refreshView.onHeaderRefreshComplete();
            } else {
                toast(room_esf_tjBean.getMsg());
            }
        }
        // The banner list is emptied, then replaced with the list from the response; the image
        // urls are read from it in the same order.
        if (msg.what == RoomModel.mRoom_Banner) {
            Room_BannerBean room_bannerBean = (Room_BannerBean) msg.obj;
            if (room_bannerBean.getCode() == 1) {
                bannerData.clear();
                bannerData = room_bannerBean.getData();
                List<String> img = new ArrayList<>();
                for (int i = 0; i < bannerData.size(); i++) {
                    img.add(bannerData.get(i).getImg());
                }
                // An empty banner list shows the server message instead of the banner.
                if (img.size() > 0) {
                    showBanner(img);
                } else {
                    toast(room_bannerBean.getMsg());
                }
            } else {
                toast(room_bannerBean.getMsg());
            }
        }
    }

    /**
     * Any failed request stops both refresh indicators so a pull never stays spinning.
     */
    @Override
    public void onHttpError(Message msg) {
        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();
        // Only a failed list request past page 1 rolls page back, so a failed first page stays at
        // 1.
        if (msg.what == RoomModel.mRoom_esf_list && page > 1) {
            page--;
        }
    }
}
