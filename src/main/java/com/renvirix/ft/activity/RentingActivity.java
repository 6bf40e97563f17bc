/*
 * Shows the rental listing screen: a banner, shortcut buttons, a list of rental houses that pages
 * in from the server, and a filter bar that stays pinned under a header text view while the page
 * scrolls. Filter choices made in four drop-down popups are kept as comma-joined id strings in
 * fields and sent to RoomModel.rentalHouseList, either as a fresh first page when a popup is
 * confirmed or as the next page when the footer is pulled. Every request reports back through
 * onHttpSuccess or onHttpError, and onHttpSuccess picks the branch by msg.what. The filter options
 * and city list arrive from initData's requests and must be loaded before the popups have anything
 * to show. initView must run before initListener, because the listeners are attached to adapters
 * and views that initView creates.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Hx_zf_ssAdapter;
import com.renvirix.ft.adapter.Price_zf_sxAdapter;
import com.renvirix.ft.adapter.RegionAdapter;
import com.renvirix.ft.adapter.Room_TJAdapter;
import com.renvirix.ft.adapter.SxbusinessAdapter;
import com.renvirix.ft.adapter.Zf_xs_cx_Adapter;
import com.renvirix.ft.adapter.Zf_xs_mianji_Adapter;
import com.renvirix.ft.adapter.Zf_xs_test_Adapter;
import com.renvirix.ft.adapter.Zf_xs_type_Adapter;
import com.renvirix.ft.adapter.Zf_xs_zx_Adapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.ZuSXBean;
import com.renvirix.ft.bean.room.GetCityBean;
import com.renvirix.ft.bean.room.Room_BannerBean;
import com.renvirix.ft.bean.room.Zu_Room_TJBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.utils.ShowBannerUtil;
import com.renvirix.ft.widget.MyRadioButton1;
import com.renvirix.ft.widget.ObservableScrollView;
import com.renvirix.ft.widget.viewpager.BannerViewPager;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own scroll, layout, radio-group and HTTP listener, so scroll events, layout
 * passes and every network reply for this screen arrive in its own methods.
 */
public class RentingActivity extends Base_newActivity implements ObservableScrollView.OnScrollListener, ViewTreeObserver.OnGlobalLayoutListener, RadioGroup.OnCheckedChangeListener, HttpCallback {

    /**
     * The five tabs of the filter bar: area, price, layout, screen and sort. Each opens its own
     * popup from onClick.
     */
    private MyRadioButton1 query_area, query_price, query_model, query_screening, query_sort;
    private RecyclerView rcl_query;
    private Room_TJAdapter room_tjAdapter;
    private LinearLayout null_layout;
    /**
     * textview is the header view the filter bar sticks to: onScroll never places the bar above
     * its bottom edge.
     */
    private TextView textview, btn_qblp, btn_zslp, btn_jqkp, btn_jxlj, region_null, city_sure, price_sure;
    /**
     * Stored filters sent with every filtered request; an empty string means no filter on that
     * field. Multi-choice fields hold ids joined by commas, for example "3,7". rental_type starts
     * as "1,2" so both rental kinds are asked for until the screen popup is confirmed.
     */
    private String area = "", join = "", pricetv = "", roomType = "", mianji = "", test = "", cx = "",
            zx = "", sort = "0", rental_type = "1,2";
    /**
     * Next page number for a footer load. It starts at 2 because the first page comes from the
     * onResume request.
     */
    private int page = 2;
    private ObservableScrollView myScrollView;
    private LinearLayout query_layout;
    private PopupWindow popupWindow;
    private View parentLayout, popup_region, popup_price;
    private View popup_screen, popup_px;
    private BannerViewPager mBanner;
    private RadioGroup rg_house;
    /**
     * Page number reported by the last listing reply. It decides whether that reply replaces the
     * list or is appended.
     */
    private int current_page;
    /**
     * Rows of the last listing reply. It is null when the adapter is built and is reassigned on
     * every listing reply.
     */
    private List<Zu_Room_TJBean.DataBeanX.DataBean> data;
    private List<Room_BannerBean.DataBean> bannerData = new ArrayList<>();
    private RecyclerView region_rvy, region_xq_rvy, price_ryv;
    private RegionAdapter regionAdapter;
    private List<GetCityBean.DataBean> cityBeanData;
    /**
     * Business list of the city last tapped in the area popup. city_sure reads the is_ok flags
     * from this list.
     */
    private List<GetCityBean.DataBean.BusinessBean> business;
    private SxbusinessAdapter sxbusinessAdapter;
    private Price_zf_sxAdapter price_zf_sxAdapter;
    /**
     * Layout and price options from the searchCondition reply. The layout options are toggled in
     * hx_zf_ssAdapter and read by price_sure.
     */
    private List<ZuSXBean.DataBean.RoomBean> roomBeanList;
    private List<ZuSXBean.DataBean.PriceBean> priceBeanList;
    private Hx_zf_ssAdapter hx_zf_ssAdapter;
    private RecyclerView rlv_mj, rlv_lx, rlv_fwld, rlv_smsj, rlv_kpsj;
    private Zf_xs_mianji_Adapter zf_xs_mianji_adapter;//面积适配器
    private Zf_xs_type_Adapter zf_xs_type_adapter;//租房类型 整租 合租
    private Zf_xs_test_Adapter zf_xs_test_adapter;//特色
    private Zf_xs_cx_Adapter zf_xs_cx_adapter;//朝向
    private Zf_xs_zx_Adapter zf_xs_zx_adapter;//装修
    /**
     * These five lists back the grids of the screen popup. They stay null until a successful
     * searchCondition reply, and sx_sure reads their XZ flags.
     */
    private List<ZuSXBean.DataBean.MianjiBean> mianjiBeans;
    private List<ZuSXBean.DataBean.RentTypeBean> rentTypeBeanList;
    private List<ZuSXBean.DataBean.TeseBean> teseBeanList;
    private List<ZuSXBean.DataBean.DirectionBean> directionBeanList;
    private List<ZuSXBean.DataBean.ZhuangxiuBean> zhuangxiuBeanList;
    private TextView sx_qk, sx_sure, low_tv, mr_tv, high_tv, zx_tv, dx_tv;
    private UltimateRefreshView refreshView;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.btn_query)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RentingActivity.this, RoomSearchActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        parentLayout = findViewById(R.id.parent_layout);
        //测量textview距父布局顶部的距离
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        myScrollView = (ObservableScrollView) findView(R.id.scrollview);
        myScrollView.setOnScrollListener(this);
        textview = (TextView) findView(R.id.textview);
        query_layout = (LinearLayout) findView(R.id.query_layout);
        mBanner = (BannerViewPager) findView(R.id.banner);
        rg_house = (RadioGroup) findView(R.id.rg_house);
        rg_house.setOnCheckedChangeListener(this);
        findViewById(R.id.btn_message).setOnClickListener(this);
        rcl_query = (RecyclerView) findView(R.id.rcl_query);

        query_area = (MyRadioButton1) findView(R.id.query_area);
        query_price = (MyRadioButton1) findView(R.id.query_price);
        query_model = (MyRadioButton1) findView(R.id.query_model);
        query_screening = (MyRadioButton1) findView(R.id.query_screening);
        query_sort = (MyRadioButton1) findView(R.id.query_sort);
        null_layout = (LinearLayout) findView(R.id.null_layout);

        rcl_query.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // This layout manager is the one the list uses, so the rows stack in one vertical column.
        rcl_query.setLayoutManager(new LinearLayoutManager(this));
        // data is still null here. The adapter gets rows only when onHttpSuccess calls setNewData
        // or addData.
        room_tjAdapter = new Room_TJAdapter(R.layout.shops_item, data);
        rcl_query.setAdapter(room_tjAdapter);
        btn_qblp = (TextView) findView(R.id.btn_qblp);
        btn_zslp = (TextView) findView(R.id.btn_zslp);
        btn_jqkp = (TextView) findView(R.id.btn_jqkp);
        btn_jxlj = (TextView) findView(R.id.btn_jxlj);
        back = (ImageView) findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each popup view is inflated once here and reused every time showDownPop wraps it in a
        // new PopupWindow. The region popup holds a city list and a business list beside it.
        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        region_rvy = (RecyclerView) popup_region.findViewById(R.id.region_rvy);
        region_xq_rvy = (RecyclerView) popup_region.findViewById(R.id.region_xq_rvy);
        region_null = (TextView) popup_region.findViewById(R.id.region_null);
        city_sure = (TextView) popup_region.findViewById(R.id.city_sure);

        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));

        // cityBeanData is null at this point. The getCity reply fills the adapter, with a "不限" row
        // placed at index 0.
        regionAdapter = new RegionAdapter(R.layout.region_item, cityBeanData);
        region_rvy.setAdapter(regionAdapter);


        // The price and layout tabs share this popup and its single list. onClick sets the price
        // or layout adapter on price_ryv before showing it, and price_sure confirms both.
        popup_price = getLayoutInflater().inflate(R.layout.popup_price, null);
        price_ryv = (RecyclerView) popup_price.findViewById(R.id.price_ryv);
        price_sure = (TextView) popup_price.findViewById(R.id.price_sure);

        price_ryv.setLayoutManager(new LinearLayoutManager(this));
        price_zf_sxAdapter = new Price_zf_sxAdapter(R.layout.region_item, priceBeanList);
        price_ryv.setAdapter(price_zf_sxAdapter);
        // This adapter is not attached here. It is attached to price_ryv only when the layout tab
        // is tapped.
        hx_zf_ssAdapter = new Hx_zf_ssAdapter(R.layout.region_xq_item, roomBeanList);


        // The screen popup holds five four-column grids, one per option list from the
        // searchCondition reply, plus confirm and clear buttons.
        popup_screen = getLayoutInflater().inflate(R.layout.popup_screen, null);
        rlv_mj = (RecyclerView) popup_screen.findViewById(R.id.rlv_mj);
        rlv_mj.setLayoutManager(new GridLayoutManager(this, 4));
        zf_xs_mianji_adapter = new Zf_xs_mianji_Adapter(R.layout.fb_buy_room_item, mianjiBeans);
        rlv_mj.setAdapter(zf_xs_mianji_adapter);
        //类型适配器
        rlv_lx = (RecyclerView) popup_screen.findViewById(R.id.rlv_lx);
        rlv_lx.setLayoutManager(new GridLayoutManager(this, 4));
        zf_xs_type_adapter = new Zf_xs_type_Adapter(R.layout.fb_buy_room_item, rentTypeBeanList);
        rlv_lx.setAdapter(zf_xs_type_adapter);
        //房屋亮点适配器
        rlv_fwld = (RecyclerView) popup_screen.findViewById(R.id.rlv_fwld);
        rlv_fwld.setLayoutManager(new GridLayoutManager(this, 4));
        zf_xs_test_adapter = new Zf_xs_test_Adapter(R.layout.fb_buy_room_item, teseBeanList);
        rlv_fwld.setAdapter(zf_xs_test_adapter);
        //朝向适配器
        rlv_smsj = (RecyclerView) popup_screen.findViewById(R.id.rlv_smsj);
        rlv_smsj.setLayoutManager(new GridLayoutManager(this, 4));
        zf_xs_cx_adapter = new Zf_xs_cx_Adapter(R.layout.fb_buy_room_item, directionBeanList);
        rlv_smsj.setAdapter(zf_xs_cx_adapter);
        //装修适配器
        rlv_kpsj = (RecyclerView) popup_screen.findViewById(R.id.rlv_kpsj);
        rlv_kpsj.setLayoutManager(new GridLayoutManager(this, 4));
        zf_xs_zx_adapter = new Zf_xs_zx_Adapter(R.layout.fb_buy_room_item, zhuangxiuBeanList);
        rlv_kpsj.setAdapter(zf_xs_zx_adapter);
        sx_sure = (TextView) popup_screen.findViewById(R.id.sx_sure);
        sx_qk = (TextView) popup_screen.findViewById(R.id.sx_qk);


        // The sort popup has five choices. Their labels are set here, and onClick pairs each one
        // with the sort value it sends.
        popup_px = getLayoutInflater().inflate(R.layout.popup_px, null);

        mr_tv = (TextView) popup_px.findViewById(R.id.mr_tv);
        low_tv = (TextView) popup_px.findViewById(R.id.low_tv);
        low_tv.setText("价格从低到高");
        high_tv = (TextView) popup_px.findViewById(R.id.high_tv);
        high_tv.setText("价格从高到低");

        zx_tv = (TextView) popup_px.findViewById(R.id.zx_tv);
        zx_tv.setText("面积从小到大");

        dx_tv = (TextView) popup_px.findViewById(R.id.dx_tv);
        dx_tv.setText("面积从大到小");

        refreshView = (UltimateRefreshView) findView(R.id.refreshView);


    }

    /**
     * Header refresh request. It asks for page 1 with only the city code and the current
     * rental_type. Business, price, layout, the screen options and sort are all sent empty, so a
     * pull-down shows a list that ignores those stored filters.
     */
    private void getDate() {
        RoomModel.rentalHouseList(HouseFragment.cityCode + "", "", "1", "", "", rental_type, "", "", "", "", "", "", "", "", this);
    }

    /**
     * Reorders the filter values into the argument order RoomModel.rentalHouseList expects and
     * always adds the city code from HouseFragment. With current_page 1 the reply replaces the
     * list, and with a larger number it is appended. See onHttpSuccess.
     */
    private void addMore(String rental_type, int current_page, String city, String business, String price,
                         String rooms, String area, String house_spot, String type_of_house, String oriented,
                         String decoration_degree, String order) {
        RoomModel.rentalHouseList(HouseFragment.cityCode + "", business, current_page + "", city, price, rental_type,
                rooms, area, house_spot, type_of_house, oriented, decoration_degree, order, "", this);
    }

    @Override
    public void initListener() {
        // The tabs, shortcut buttons and popup buttons all register the activity itself. Their ids
        // are handled in the switch in onClick.
        query_area.setOnClickListener(this);
        query_price.setOnClickListener(this);
        query_model.setOnClickListener(this);
        query_screening.setOnClickListener(this);
        query_sort.setOnClickListener(this);
        btn_qblp.setOnClickListener(this);
        btn_zslp.setOnClickListener(this);
        btn_jqkp.setOnClickListener(this);
        btn_jxlj.setOnClickListener(this);
        // Tapping a child view of a listing row opens the detail screen. The row id is passed to
        // AtoB as a string under the key house_id.
        room_tjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Zu_Room_TJBean.DataBeanX.DataBean item = (Zu_Room_TJBean.DataBeanX.DataBean) adapter.getItem(position);
                int id = item.getId();
                AtoB(RentingHZXQActivity.class, "" + id, "house_id");
            }
        });


        low_tv.setOnClickListener(this);
        high_tv.setOnClickListener(this);
        zx_tv.setOnClickListener(this);
        dx_tv.setOnClickListener(this);
        mr_tv.setOnClickListener(this);
        city_sure.setOnClickListener(this);
        price_sure.setOnClickListener(this);
        sx_sure.setOnClickListener(this);
        sx_qk.setOnClickListener(this);
        // The footer and header adapters come from the base class and draw the pull-to-load and
        // pull-to-refresh views.
        refreshView.setBaseFooterAdapter(baseNullFootAdapter);
        refreshView.setBaseHeaderAdapter(baseHeadAdapter);

        // Each screen-grid tap only flips the option's XZ flag and redraws the grid. Nothing is
        // sent until sx_sure collects the flags, so several options in one grid can be selected at
        // once.
        zf_xs_mianji_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZuSXBean.DataBean.MianjiBean mianjiBean = (ZuSXBean.DataBean.MianjiBean) adapter.getItem(position);
                mianjiBean.setXZ(!mianjiBean.isXZ());
                zf_xs_mianji_adapter.notifyDataSetChanged();
            }
        });
        zf_xs_type_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZuSXBean.DataBean.RentTypeBean item = (ZuSXBean.DataBean.RentTypeBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                zf_xs_type_adapter.notifyDataSetChanged();
            }
        });
        zf_xs_test_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZuSXBean.DataBean.TeseBean item = (ZuSXBean.DataBean.TeseBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                zf_xs_test_adapter.notifyDataSetChanged();
            }
        });
        zf_xs_cx_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZuSXBean.DataBean.DirectionBean item = (ZuSXBean.DataBean.DirectionBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                zf_xs_cx_adapter.notifyDataSetChanged();
            }
        });
        zf_xs_zx_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZuSXBean.DataBean.ZhuangxiuBean item = (ZuSXBean.DataBean.ZhuangxiuBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                zf_xs_zx_adapter.notifyDataSetChanged();
            }
        });

        // Layout options toggle is_ok the same way. price_sure turns the selected ids into
        // roomType.
        hx_zf_ssAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZuSXBean.DataBean.RoomBean item = (ZuSXBean.DataBean.RoomBean) adapter.getItem(position);
                item.setIs_ok(!item.isIs_ok());
                hx_zf_ssAdapter.notifyDataSetChanged();
            }
        });
        // A pull-down reloads through getDate, which drops every stored filter except rental_type.
        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {

                getDate();

            }
        });

        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // page starts at 2 and is post-incremented, so the first footer load asks for page
                // 2 and the next for page 3. A first-page reply resets page to 2, so footer loads
                // after a filter or sort change start again from page 2.
                addMore(rental_type, page++, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
            }
        });

        // Unlike the multi-choice grids, price keeps a single choice: each tap overwrites pricetv,
        // and the adapter is told which position to mark.
        price_zf_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZuSXBean.DataBean.PriceBean item = (ZuSXBean.DataBean.PriceBean) adapter.getItem(position);

                // Position 0 is the "不限" row added in onHttpSuccess. It has no id, so it clears
                // pricetv.
                if (position > 0) {
                    pricetv = item.getId() + "";
                } else {
                    pricetv = "";
                }
                // The adapter is given the chosen position and then redrawn.
                price_zf_sxAdapter.setmPossion(position);
                price_zf_sxAdapter.notifyDataSetChanged();
            }
        });
        // The area popup's "不限" button marks row 0, the "不限" row added to the city list, and hides
        // the business list.
        region_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regionAdapter.setmPossion(0);
                regionAdapter.notifyDataSetChanged();
                region_xq_rvy.setVisibility(View.GONE);
            }
        });
        // Tapping a city stores its city_id in area, marks the row, and rebuilds the business list
        // for that city.
        regionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                GetCityBean.DataBean item = (GetCityBean.DataBean) adapter.getItem(i);

                area = item.getCity_id() + "";
                regionAdapter.setmPossion(i);

                regionAdapter.notifyDataSetChanged();


                // If the city has no business list, a one-row list holding only "不限" is made in
                // its place.
                business = cityBeanData.get(i).getBusiness();
                if (business == null) {
                    business = new ArrayList<>();
                    GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                    businessBean.setName("不限");
                    business.add(businessBean);
                }
                sxbusinessAdapter = new SxbusinessAdapter(R.layout.region_xq_item, business);
                // Every business flag is reset, so business rows picked under an earlier tap are
                // cleared whenever a city row is tapped, even the same one again.
                for (int n = 0; n < business.size(); n++) {
                    business.get(n).setIs_ok(false);
                }

                // "不限" is put at index 0 only when it is not already there. Because the list
                // belongs to the city bean, a second tap on the same city finds it at index 0 and
                // does not add another. Example: a server list [A, B] becomes [不限, A, B] on the
                // first tap and stays that way after that.
                if (!business.get(0).getName().endsWith("不限")) {
                    GetCityBean.DataBean.BusinessBean businessBean2 = new GetCityBean.DataBean.BusinessBean();
                    businessBean2.setName("不限");
                    business.add(0, businessBean2);
                }
                // Only real cities, index 1 and beyond, show the business list. Row 0 hides it,
                // though business still holds row 0's list for city_sure.
                if (i > 0) {
                    region_xq_rvy.setVisibility(View.VISIBLE);
                    region_xq_rvy.setAdapter(sxbusinessAdapter);
                    // A new listener is set on the new adapter each time a city is tapped. A
                    // business tap flips is_ok, calls isCleaar with the position, and redraws.
                    sxbusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                            GetCityBean.DataBean.BusinessBean item = (GetCityBean.DataBean.BusinessBean) adapter.getItem(i);

                            if (item.isIs_ok()) {
                                item.setIs_ok(false);
                            } else {
                                item.setIs_ok(true);

                            }

                            sxbusinessAdapter.isCleaar(i);
                            sxbusinessAdapter.notifyDataSetChanged();

                        }
                    });
                } else {
                    region_xq_rvy.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * Loads the filter options (searchCondition with "3") and the city's districts. Both replies
     * are handled in onHttpSuccess and fill the popup adapters.
     */
    @Override
    public void initData() {

        RoomModel.searchCondition("3", this);
        RoomModel.getCity(HouseFragment.cityCode + "", this);

    }

    /**
     * Any failed request, whichever it was, stops both refresh animations. The list and the stored
     * filters are left as they were.
     */
    @Override
    public void onHttpError(Message msg) {
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }

    /**
     * One callback serves every request on this screen. Each branch matches msg.what, then goes on
     * only when the reply's code is 1 and otherwise shows the reply's message as a toast.
     */
    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.getCity) {
            GetCityBean cityBean = (GetCityBean) msg.obj;
            if (cityBean.getCode() == 1) {
                cityBeanData = cityBean.getData();
                GetCityBean.DataBean dataBean = new GetCityBean.DataBean();
                dataBean.setName("不限");
                // The "不限" row at index 0 is what region_null selects and what the area click uses
                // to hide the business list.
                cityBeanData.add(0, dataBean);
                regionAdapter.setNewData(cityBeanData);
            } else {
                toast(cityBean.getMsg());
            }
        }
        if (msg.what == RoomModel.searchCondition) {
            ZuSXBean zuSXBean = (ZuSXBean) msg.obj;
            if (zuSXBean.getCode() == 1) {
                ZuSXBean.DataBean dataBean = zuSXBean.getData();
                priceBeanList = dataBean.getPrice();
                ZuSXBean.DataBean.PriceBean priceBean = new ZuSXBean.DataBean.PriceBean();
                priceBean.setName("不限");
                // The price list gets the same "不限" entry at index 0. The price click handler
                // clears pricetv when position 0 is chosen.
                priceBeanList.add(0, priceBean);
                price_zf_sxAdapter.setNewData(priceBeanList);
                // The layout list is passed on as it arrives, with no "不限" row, so an empty
                // selection at price_sure means no layout filter.
                roomBeanList = dataBean.getRoom();
                hx_zf_ssAdapter.setNewData(roomBeanList);

                mianjiBeans = dataBean.getMianji();
                zf_xs_mianji_adapter.setNewData(mianjiBeans);
                rentTypeBeanList = dataBean.getRent_type();
                zf_xs_type_adapter.setNewData(rentTypeBeanList);
                teseBeanList = dataBean.getTese();
                zf_xs_test_adapter.setNewData(teseBeanList);
                directionBeanList = dataBean.getDirection();
                zf_xs_cx_adapter.setNewData(directionBeanList);
                zhuangxiuBeanList = dataBean.getZhuangxiu();
                zf_xs_zx_adapter.setNewData(zhuangxiuBeanList);


            } else {
                toast(zuSXBean.getMsg());
            }
        }


        // Listing reply. It either replaces or extends the list, depending on the page number the
        // server reports.
        if (msg.what == RoomModel.rentalHouseList) {
            Zu_Room_TJBean Zu_Room_TJBean = (Zu_Room_TJBean) msg.obj;
            if (Zu_Room_TJBean.getCode() == 1) {
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();
                // Trace: the first footer load asks for page 2. The reply reports current_page 2,
                // so nothing is replaced, and the rows are appended below. A reply from a
                // confirmed filter reports 1, so it replaces the list and resets page to 2.
                current_page = Zu_Room_TJBean.getData().getCurrent_page();
                data = Zu_Room_TJBean.getData().getData();
                // A first page replaces the list before the size checks, so an empty reply clears
                // the visible list before the empty layout is shown.
                if (current_page <= 1) {
                    room_tjAdapter.setNewData(data);
                    page = 2;
                }
                // A reply that brings rows hides the empty layout at once. Both refresh animations
                // were already stopped above.
                if (data.size() > 0) {
                    null_layout.setVisibility(View.GONE);
                }


                // When the list holds no rows after this reply, it is hidden and the empty layout
                // shown. The list is shown again only when a later reply brings rows.
                if (room_tjAdapter.getData().size() < 1) {
                    null_layout.setVisibility(View.VISIBLE);
                    rcl_query.setVisibility(View.GONE);

                    refreshView.onFooterRefreshComplete();
                    refreshView.onHeaderRefreshComplete();

                } else {
                    // Pages after the first are appended here; only a first page replaces the list.
                    if (current_page > 1) {
                        // If a later page comes back empty, addData gets an empty list and the
                        // visible rows stay.
                        room_tjAdapter.addData(data);
                        refreshView.onFooterRefreshComplete();
                    }


                    // The header animation is ended again for first pages only. A footer load
                    // completes above when it appends.
                    if (current_page == 1) {
                        refreshView.onHeaderRefreshComplete();
                    }
                    null_layout.setVisibility(View.GONE);
                    rcl_query.setVisibility(View.VISIBLE);
                    if (current_page <= 1) {
                        room_tjAdapter.setNewData(data);
                    }


                }
            } else {
                toast(Zu_Room_TJBean.getMsg());
            }

        }
        // Banner reply. The image URLs are collected in order, so a click position in the banner
        // matches the same index in bannerData for ShowBannerUtil.
        if (msg.what == RoomModel.mRoom_Banner) {
            Room_BannerBean room_bannerBean = (Room_BannerBean) msg.obj;
            if (room_bannerBean.getCode() == 1) {
                bannerData.clear();
                bannerData = room_bannerBean.getData();
                List<String> imgBanner = new ArrayList<>();
                for (int n = 0; n < bannerData.size(); n++) {
                    imgBanner.add(bannerData.get(n).getImg());
                }
                // A successful reply with no images shows the reply's message instead of an empty
                // banner.
                if (imgBanner.size() > 0) {
                    showBanner(imgBanner);
                } else {
                    toast(room_bannerBean.getMsg());
                }
            } else {
                toast(room_bannerBean.getMsg());
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_renting;
    }


    /**
     * The list's position on screen and the header's bottom edge are measured before the switch.
     * Only the tab cases use them, to decide whether to scroll before opening a popup.
     */
    @Override
    public void onClick(View view, int id) {
        int[] location = new int[2];
        rcl_query.getLocationOnScreen(location);
        View view1 = textview;
        // bottom is the header's bottom edge in its parent. Scrolling there brings the filter bar
        // to the top of the visible page.
        int bottom = view1.getTop() + view1.getHeight();
        switch (view.getId()) {
            case R.id.btn_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            // The shortcut buttons open the secondary listing screen with preset extras:
            // rental_type "1", rental_type "2", or rooms "1". The remaining extras are empty.
            case R.id.btn_qblp:
                Intent intent1 = new Intent(this, ZuRoom_ejActivity.class);
                intent1.putExtra("rental_type", "1");
                intent1.putExtra("rooms", "");
                intent1.putExtra("search_name", "");
                startActivity(intent1);
                break;
            case R.id.btn_zslp:
                Intent intent2 = new Intent(this, ZuRoom_ejActivity.class);
                intent2.putExtra("rental_type", "2");
                intent2.putExtra("rooms", "");
                intent2.putExtra("search_name", "");
                startActivity(intent2);
                break;
            case R.id.btn_jqkp:
                startActivity(new Intent(this, Fb_ZFActivity.class));
                break;
            case R.id.btn_jxlj:
                Intent intent4 = new Intent(this, ZuRoom_ejActivity.class);
                intent4.putExtra("rental_type", "");
                intent4.putExtra("rooms", "1");
                intent4.putExtra("search_name", "");
                startActivity(intent4);
                break;
            // Most tabs pass query_area as the anchor. showDownPop places the popup at a fixed
            // offset with NO_GRAVITY, so the anchor only supplies the window to attach to, not the
            // position.
            case R.id.query_area:
                scrollTo(bottom, location[1], query_area, popup_region);
                break;
            case R.id.query_price:
                // price_ryv is switched to the price adapter before showing, since the layout tab
                // may have left the layout adapter on it.
                price_ryv.setAdapter(price_zf_sxAdapter);
                scrollTo(bottom, location[1], query_area, popup_price);
                break;
            case R.id.query_model:
                price_ryv.setAdapter(hx_zf_ssAdapter);
                scrollTo(bottom, location[1], query_area, popup_price);

                break;
            case R.id.query_screening:
                scrollTo(bottom, location[1], query_screening, popup_screen);
                break;
            case R.id.query_sort:
                scrollTo(bottom, location[1], query_area, popup_px);
                break;
            // Each sort choice closes the popup, stores its sort value and reloads page 1 with
            // every stored filter. The values are "4" for the price low-to-high label, "3" for
            // price high-to-low, "2" for area small-to-large, "1" for area large-to-small, and ""
            // for the default entry.
            case R.id.low_tv:
                popupWindow.dismiss();
                sort = "4";
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                break;
            case R.id.high_tv:
                popupWindow.dismiss();
                sort = "3";

                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);

                break;
            case R.id.zx_tv:
                popupWindow.dismiss();
                sort = "2";

                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                break;
            case R.id.dx_tv:
                popupWindow.dismiss();
                sort = "1";

                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);

                break;
            case R.id.mr_tv:
                popupWindow.dismiss();
                sort = "";
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);

                break;
            // Collects the city_id of every business row marked is_ok and joins them into join.
            // Example: rows with ids 12 and 15 selected give "12,15", and none selected gives "".
            // business is null only if no city was ever tapped.
            case R.id.city_sure: //商圈确定
                popupWindow.dismiss();
                ArrayList<String> add_list = new ArrayList<>();
                if (business != null) {
                    for (int n = 0; n < business.size(); n++) {
                        if (business.get(n).isIs_ok()) {
                            add_list.add(business.get(n).getCity_id() + "");
                        }
                    }
                }
                join = TextUtils.join(",", add_list);

                // Confirming an area sends the area and business filters together with the stored
                // price, layout, screen options and sort.
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                break;
            // pricetv is already set by the price click. Here only the layout ids are gathered
            // into roomType before the reload.
            case R.id.price_sure: //价格确定
                popupWindow.dismiss();
                ArrayList<String> lf_list = new ArrayList<>();
                if (roomBeanList != null) {
                    for (int m = 0; m < roomBeanList.size(); m++) {
                        if (roomBeanList.get(m).isIs_ok()) {
                            lf_list.add(roomBeanList.get(m).getId() + "");
                        }
                    }
                }
                roomType = TextUtils.join(",", lf_list);
                // Confirming price or layout sends them with the stored area, business, screen
                // options and sort.
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);


                break;
            case R.id.sx_sure: //筛选确定
                popupWindow.dismiss();
                ArrayList<String> zf_rent_type = new ArrayList<>();
                // These lists are filled only by a successful searchCondition reply. Before that
                // they are null, so the confirm only closes the popup, while the loops in sx_qk
                // would throw.
                if (rentTypeBeanList == null || mianjiBeans == null || teseBeanList == null
                        || directionBeanList == null || zhuangxiuBeanList == null) {
                    break;
                }
                for (int c = 0; c < rentTypeBeanList.size(); c++) {
                    if (rentTypeBeanList.get(c).isXZ()) {
                        zf_rent_type.add(rentTypeBeanList.get(c).getId() + "");
                    }
                }

                // rental_type is rebuilt from the ticked rental types. If none is ticked it
                // becomes "" rather than going back to "1,2", and later requests, including
                // getDate, send it that way.
                rental_type = TextUtils.join(",", zf_rent_type);
                ArrayList<String> zf_roommj = new ArrayList<>();
                for (int c = 0; c < mianjiBeans.size(); c++) {
                    if (mianjiBeans.get(c).isXZ()) {
                        zf_roommj.add(mianjiBeans.get(c).getId() + "");
                    }
                }

                mianji = TextUtils.join(",", zf_roommj);

                ArrayList<String> zf_roomtese = new ArrayList<>();
                for (int c = 0; c < teseBeanList.size(); c++) {
                    if (teseBeanList.get(c).isXZ()) {
                        zf_roomtese.add(teseBeanList.get(c).getId() + "");
                    }
                }

                test = TextUtils.join(",", zf_roomtese);

                ArrayList<String> zf_direction = new ArrayList<>();
                for (int c = 0; c < directionBeanList.size(); c++) {
                    if (directionBeanList.get(c).isXZ()) {
                        zf_direction.add(directionBeanList.get(c).getId() + "");
                    }
                }
                cx = TextUtils.join(",", zf_direction);


                ArrayList<String> zf_zhuangxiu = new ArrayList<>();
                for (int c = 0; c < zhuangxiuBeanList.size(); c++) {
                    if (zhuangxiuBeanList.get(c).isXZ()) {
                        zf_zhuangxiu.add(zhuangxiuBeanList.get(c).getId() + "");
                    }
                }
                zx = TextUtils.join(",", zf_zhuangxiu);

                // The screen confirm sends every stored filter and the stored sort.
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                break;

            // Clearing only resets the flags and redraws the five grids. No request is sent, and
            // the stored filter strings keep their old values until sx_sure is pressed. This case
            // has no break and runs on into default, which does nothing.
            case R.id.sx_qk:
                // 清空全部并刷新适配器
                for (int m = 0; m < mianjiBeans.size(); m++) {
                    mianjiBeans.get(m).setXZ(false);
                }
                for (int m = 0; m < rentTypeBeanList.size(); m++) {
                    rentTypeBeanList.get(m).setXZ(false);
                }
                for (int m = 0; m < teseBeanList.size(); m++) {
                    teseBeanList.get(m).setXZ(false);
                }
                for (int m = 0; m < directionBeanList.size(); m++) {
                    directionBeanList.get(m).setXZ(false);
                }
                for (int m = 0; m < zhuangxiuBeanList.size(); m++) {
                    zhuangxiuBeanList.get(m).setXZ(false);
                }
                zf_xs_mianji_adapter.notifyDataSetChanged();
                zf_xs_cx_adapter.notifyDataSetChanged();
                zf_xs_test_adapter.notifyDataSetChanged();
                zf_xs_type_adapter.notifyDataSetChanged();
                zf_xs_zx_adapter.notifyDataSetChanged();

            default:
                break;
        }
    }

    /**
     * 获得焦点的时候,才发现textview已经绘制完成并有具体的长宽
     */
    @Override
    public void onGlobalLayout() {
        //模拟一次滑动
        onScroll(myScrollView.getScrollY());
    }

    /**
     * Places the filter bar by calling layout() directly. Example: with the header's bottom at
     * 300, a scroll of 120 puts the bar at 300, below the header. A scroll of 450 puts it at 450,
     * so it follows the scroll offset and stays at the top of the visible page. The next layout
     * pass would undo this placement, which is why onGlobalLayout calls this method again.
     */
    @Override
    public void onScroll(int y) {
        //scrollview滑动时的回调,这个y是scrollview滚动过的距离
        //筛选栏的位置不高于TextView的底部
        y = Math.max(y, textview.getBottom());
        query_layout.layout(0, y, query_layout.getWidth(), y + query_layout.getHeight());
    }

    //    轮播图
    private void showBanner(List<String> titles) {
        mBanner.initBanner(titles, true, 0, null)
                .addPageMargin(0, 0)
                .addPoint(6)
                .addStartTimer(5)
                .addPointBottom(7)
                .addStartTimer(5) //设置自动播放，以及播放事件
                .addRoundCorners(12)//设置圆角大小
                .finishConfig()
                /*添加点击事件监听*/
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        ShowBannerUtil.showBanner(RentingActivity.this, position, bannerData);
                    }
                });

    }

    /**
     * The banner's auto-play timer stops while the screen is not visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mBanner.stopTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("**", "onResume: "+HouseFragment.cityCode);
        // Each resume reloads page 1 with fixed arguments and ignores the current filters and
        // sort, so returning from another screen shows the unfiltered list while the filter fields
        // keep their values.
        RoomModel.rentalHouseList(HouseFragment.cityCode + "", "", "1", "", "", "1,2", "", "", "", "", "", "", "", "", this);
        // The banner is requested with "3" on every resume, so returning to the screen rebuilds it
        // from a fresh reply.
        RoomModel.Room_Banner("3", this);
    }

    /**
     * @param bottom：textview的y
     * @param location：recycleview 的y
     * @param b：选中的radio
     * @param popupView：下拉的页面
     */
    private void scrollTo(int bottom, int location, MyRadioButton1 b, View popupView) {
        // getChildAt(0) is the first visible row of the list. With an empty list it is null and
        // the page is not scrolled. The page scrolls only when the list's top is lower than one
        // row's height, so the bar is brought up before the popup covers the content.
        View firstRow = rcl_query.getChildAt(0);
        if (firstRow != null && location > firstRow.getHeight()) {
            myScrollView.scrollTo(0, bottom);
        }
        showDownPop(b, popupView);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
    }

    /**
     * 下拉的状态
     *
     * @param popupView
     */
    public void showDownPop(View b, View popupView) {
        int screenHeight;
        Display display1 = getWindowManager().getDefaultDisplay();
        screenHeight = display1.getHeight();
        // The popup fills the width and is as tall as the screen minus dp_100. It is shown dp_100
        // from the top, so together they reach the bottom of the screen.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.FILL_PARENT, (int) (screenHeight - getResources().getDimension(R.dimen.dp_100)));
        popupWindow.setAnimationStyle(R.style.AnimDown);

        popupWindow.setContentView(popupView);
        // A focusable popup takes touch and key input, so the back key or an outside tap closes it
        // before the page can be used again.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(b, Gravity.NO_GRAVITY, 0, (int) getResources().getDimension(R.dimen.dp_100));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }

        });
    }


}
