/*
 * Shows a paged list of house listings for the city in HouseFragment.cityCode, narrowed by a
 * keyword and by filters picked in drop-down popups: region and business area, price, room type, a
 * five-group screen, and sort order. initData reads the room type and keyword from the launching
 * intent and fires three requests: filter options, regions, and page one of the list.
 * onHttpSuccess tells the replies apart by msg.what and fills the matching fields and adapters in
 * whatever order they arrive. Taps inside a popup only change flags on option beans or a single
 * filter field; a confirm button folds them into the shared filter strings, sets page back to 1
 * and reloads through getNewDate. The footer loads the next page with the same filters, while
 * pull-to-refresh and the keyword search reload page one with every filter argument empty.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.renvirix.ft.bean.room.Room_esf_tjBean;
import com.renvirix.ft.bean.room.TwoRoom_sxBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.widget.MyRadioButton1;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpCallback so each RoomModel request can pass this activity and get its reply in
 * onHttpSuccess or onHttpError; views registered with setOnClickListener(this) are handled in
 * onClick(View, int).
 */
public class TwoRoomSxActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private EditText etKeyWord;
    private MyRadioButton1 query_area;
    private RecyclerView xq_ryv;
    private UltimateRefreshView refreshView;
    private Room_esf_TJAdapter room_esf_tjAdapter;
    private MyRadioButton1 query_price;
    private MyRadioButton1 query_model;
    private MyRadioButton1 query_screening;
    private MyRadioButton1 query_sort;
    private View popup_region;
    private RecyclerView region_rvy;
    private RecyclerView region_xq_rvy;
    private View popup_price;
    private RecyclerView price_ryv;

    private View popup_px;
    private TextView low_tv;

    private TextView high_tv;

    private TextView zx_tv;

    private TextView dx_tv;

    private TextView region_null;
    private TextView city_sure;
    private RegionAdapter regionAdapter;
    private SxbusinessAdapter sxbusinessAdapter;
    private TextView price_sure;
    /**
     * Holds only the most recently opened popup. showDownPop builds a new one on each open, and
     * the confirm and sort handlers dismiss whichever popup this points to, so those handlers
     * depend on a popup having been shown first.
     */
    private PopupWindow popupWindow;
    private HxssAdapter hxssAdapter;

    /**
     * Business areas of the region last tapped, with a 不限 row at index 0. It is null until a
     * region is tapped and again after the region_null button clears it; city_sure then sends an
     * empty join.
     */
    private List<GetCityBean.DataBean.BusinessBean> business;
    private RadioGroup property_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    private View popup_screen;
    private RecyclerView rlv_mj;
    private TwoRoom_xs_mianji_Adapter twoRoom_xs_mianji_adapter;
    private RecyclerView rlv_lx;
    private TwoRoom_xs_type_Adapter twoRoom_xs_type_adapter;
    private RecyclerView rlv_fwld;
    private TwoRoom_xs_test_Adapter twoRoom_xs_test_adapter;
    private RecyclerView rlv_smsj;
    private TwoRoom_xs_cx_Adapter twoRoom_xs_cx_adapter;
    private RecyclerView rlv_kpsj;
    private TwoRoom_xs_zx_Adapter twoRoom_xs_zx_adapter;
    private TextView sx_sure;
    private TextView sx_qk;

    /**
     * Builds a fresh PopupWindow around an already inflated view. The window is full width and as
     * tall as the display minus dp_100; with a 1920 px display and dp_100 at 300 px it is 1620 px
     * tall. Being focusable, it takes touches and the back key while open.
     */
    public void showDownPop(View popupHost, final View showview) {
        Display display = getWindowManager().getDefaultDisplay();
        popupWindow = new PopupWindow(showview, ViewGroup.LayoutParams.MATCH_PARENT, (int) (display.getHeight() - getResources().getDimension(R.dimen.dp_100)));

        popupWindow.setAnimationStyle(R.style.AnimDown);
        popupWindow.setContentView(showview);
        popupWindow.setFocusable(true);
        // The host view only supplies the window token. With NO_GRAVITY the popup sits at x 0 and
        // y dp_100, so its shortened height fills the area below that top strip.
        popupWindow.showAtLocation(popupHost, Gravity.NO_GRAVITY, 0, (int) (getResources().getDimension(R.dimen.dp_100)));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void initView() {
        etKeyWord = (EditText) findViewById(R.id.etKeyWord);
        etKeyWord.setText(search_name);
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or a hardware Enter key. event is null
                // for plain IME actions, so it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    search_name = etKeyWord.getText().toString();
                    // An empty keyword returns false, so the key is handled normally and no
                    // request goes out. Otherwise only the keyword and city are sent, with page
                    // "1" and every filter argument empty. The stored filter fields are left as
                    // they were, so a following footer load sends them again.
                    if (!TextUtils.isEmpty(search_name)) {
                        page = 1;
                        RoomModel.Room_esf_List(search_name,""+ HouseFragment.cityCode, "1", "", "", "", "", "", "", "", "", "", "", TwoRoomSxActivity.this);
                        return true;
                    }
                }
                return false;
            }
        });
        back = (ImageView) findView(R.id.back);

        xq_ryv = (RecyclerView) findView(R.id.xq_ryv);
        xq_ryv.setLayoutManager(new LinearLayoutManager(this));
        refreshView = (UltimateRefreshView) findView(R.id.refreshView);
        // roomLists is still null at this point; the adapter gets real rows through setNewData
        // when the first list reply arrives.
        room_esf_tjAdapter = new Room_esf_TJAdapter(R.layout.two_room_item, roomLists);
        xq_ryv.setAdapter(room_esf_tjAdapter);
        query_area = (MyRadioButton1) findView(R.id.query_area);
        query_price = (MyRadioButton1) findView(R.id.query_price);
        query_model = (MyRadioButton1) findView(R.id.query_model);
        query_screening = (MyRadioButton1) findView(R.id.query_screening);
        query_sort = (MyRadioButton1) findView(R.id.query_sort);
        // initPopView creates city_sure, price_sure, the sort labels, sx_sure, sx_qk and every
        // popup adapter. initListener and initAdapterListener dereference these, so it must have
        // run before those listeners are set.
        initPopView();

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        query_area.setOnClickListener(this);
        query_price.setOnClickListener(this);
        query_model.setOnClickListener(this);
        query_screening.setOnClickListener(this);
        query_sort.setOnClickListener(this);
        dx_tv.setOnClickListener(this);
        zx_tv.setOnClickListener(this);
        low_tv.setOnClickListener(this);
        city_sure.setOnClickListener(this);
        price_sure.setOnClickListener(this);
        initAdapterListener();
        sx_qk.setOnClickListener(this);
        sx_sure.setOnClickListener(this);
        high_tv.setOnClickListener(this);

        refreshView.setBaseFooterAdapter(baseNullFootAdapter);
        refreshView.setBaseHeaderAdapter(baseHeadAdapter);

        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView refreshView) {
                setNewDate();
            }
        });

        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView refreshView) {
                // Paging stops at the server's last page. The counters come from the most recent
                // list response.
                if (current_page == last_page) {
                    toast("暂无更多数据了");
                    return;
                }
                // page is pre-incremented before the request. With page at 2, this asks for "3",
                // and the reply then updates current_page and last_page for the next end check.
                getNewDate(++page, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
            }
        });
    }

    //刷新
    private void setNewDate() {
        // Reloads page one with only the keyword and city, then refetches the filter options and
        // regions. Their replies replace the option lists held in the fields and adapters. area,
        // join, pricetv and the other filter strings keep their values.
        page = 1;
        RoomModel.Room_esf_List(search_name,""+ HouseFragment.cityCode, "1", "", "", "", "", "", "", "", "", "", "", this);
        RoomModel.searchCondition("2", this);
        RoomModel.getCity("" + HouseFragment.cityCode, this);


    }

    private ArrayList<String> regions;

    /**
     * area holds the tapped region's city_id, and join holds the comma-joined ids of the ticked
     * business areas. Each of these filter strings is passed by every getNewDate call and keeps
     * its value until its own confirm handler rebuilds it.
     */
    private String area;
    private String join;
    private String pricetv;
    private String roomType;
    private String mianji_str;
    private String tese;
    private String house_type;
    private String chaoxiang;
    private String zhuangxiu;
    private List<GetCityBean.DataBean> cityBeanData;
    private List<TwoRoom_sxBean.DataBean.PriceBean> priceList;
    private List<TwoRoom_sxBean.DataBean.RoomBean> roomBeans;
    private List<TwoRoom_sxBean.DataBean.MianjiBean> dataMianji;
    private List<TwoRoom_sxBean.DataBean.HouseTypeBean> houseTypeBeans;
    private List<TwoRoom_sxBean.DataBean.DirectionBean> directionBeans;
    private List<TwoRoom_sxBean.DataBean.ZhuangxiuBean> zhuangxiuBeans;
    private Price_twoRoom_sxAdapter price_twoRoom_sxAdapter;
    private TextView btn_jxlj;
    private TextView btn_qblp;
    private TextView btn_zslp;
    private TextView btn_jqkp;
    private TwoRoomAdapter twoRoomAdapter;

    @Override
    public void initData() {
        // Every filter starts empty, except zhuangxiu, which starts as a single space. roomType is
        // then overwritten by the intent's "roomtype" extra.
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

        Intent intent = getIntent();
        roomType = intent.getStringExtra("roomtype");
        search_name = intent.getStringExtra("search_name");


        // The three requests are independent. Each reply branch in onHttpSuccess writes only its
        // own fields and adapters, so the replies may arrive in any order.
        RoomModel.searchCondition("2", this);
        RoomModel.getCity("" + HouseFragment.cityCode, this);
        // roomType goes in the seventh argument of Room_esf_List, the same slot getNewDate fills
        // from roomT. This way the launch filter lines up with later filtered loads.
        RoomModel.Room_esf_List(search_name,""+ HouseFragment.cityCode, "1", "", "", "", "" + roomType, "", "", "", "", "", "", this);

    }

    /**
     * Keeps the positional order Room_esf_List expects: keyword, city, page, then area, join,
     * price, room type, size, tese, house type, direction, zhuangxiu and sort. Every caller passes
     * the activity's current filter fields, so changing one filter resends all the others with it.
     */
    private void getNewDate(int p, String a, String j, String price, String roomT, String mj, String t, String hType, String c, String zx, String s) {
        RoomModel.Room_esf_List(search_name,""+ HouseFragment.cityCode, "" + p, a, j, price, roomT, mj, t, hType, c, zx, s, this);
    }

    @Override
    public void onHttpSuccess(Message msg) {

        // Each branch checks msg.what independently. A code of 1 means success; any other code
        // shows the server's message instead.
        if (msg.what == RoomModel.getCity) {
            GetCityBean cityBean = (GetCityBean) msg.obj;
            if (cityBean.getCode() == 1) {
                cityBeanData = cityBean.getData();
                // A placeholder region named 不限 is inserted at index 0. Adapter positions
                // therefore equal indexes into cityBeanData, and position 0 means "no region",
                // which the region click handler relies on.
                GetCityBean.DataBean dataBean = new GetCityBean.DataBean();
                dataBean.setName("不限");
                cityBeanData.add(0, dataBean);
                regionAdapter.setNewData(cityBeanData);
            } else {
                toast(cityBean.getMsg());
            }
        }
        if (msg.what == RoomModel.searchCondition) {
            TwoRoom_sxBean twoRoom_sxBean = (TwoRoom_sxBean) msg.obj;
            if (twoRoom_sxBean.getCode() == 1) {

                // Each option list is kept in a field and also handed to its adapter. The confirm
                // handlers later read the selection flags back from these same fields.
                TwoRoom_sxBean.DataBean data = twoRoom_sxBean.getData();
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

        if (msg.what == RoomModel.mRoom_esf_list) {
            Room_esf_tjBean room_esf_tjBean = (Room_esf_tjBean) msg.obj;
            if (room_esf_tjBean.getCode() == 1) {
                Room_esf_tjBean.DataBeanX dataBean = room_esf_tjBean.getData();
                roomLists = room_esf_tjBean.getData().getData();

                // current_page and last_page are taken from this reply and drive the footer's end
                // check. Both refresh indicators are ended because either one may have started the
                // load.
                current_page = dataBean.getCurrent_page();
                last_page = dataBean.getLast_page();
                room_esf_tjAdapter.setNewData(roomLists);
                refreshView.onFooterRefreshComplete();
                refreshView.onHeaderRefreshComplete();
            } else toast(room_esf_tjBean.getMsg());
        }
    }

    private List<Room_esf_tjBean.DataBeanX.DataBean> roomLists;
    private List<TwoRoom_sxBean.DataBean.TeseBean> teseBeans;
    private String search_name;
    private int current_page;
    private int last_page;
    private int page;
    private String sort;
    private int mY;
    private View parentLayout;
    private CityBean cityBean;
    private RecyclerView rcl_query;

    @Override
    public void onHttpError(Message msg) {
        // Runs for any failed request, including the option and region loads. Both indicators are
        // stopped here so neither keeps spinning.
        toast("网络异常");
        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_two_room_sx;
    }

    /**
     * Inflates each popup once; showDownPop reuses these views on every open. Each adapter is
     * built with a field that is still null and gets its rows later through setNewData in
     * onHttpSuccess.
     */
    private void initPopView() {
        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        region_rvy = (RecyclerView) popup_region.findViewById(R.id.region_rvy);
        region_xq_rvy = (RecyclerView) popup_region.findViewById(R.id.region_xq_rvy);
        region_null = (TextView) popup_region.findViewById(R.id.region_null);
        city_sure = (TextView) popup_region.findViewById(R.id.city_sure);
        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));
        regionAdapter = new RegionAdapter(R.layout.region_item, cityBeanData);
        region_rvy.setAdapter(regionAdapter);
        popup_price = getLayoutInflater().inflate(R.layout.popup_price, null);
        price_ryv = (RecyclerView) popup_price.findViewById(R.id.price_ryv);
        price_sure = (TextView) popup_price.findViewById(R.id.price_sure);
        price_ryv.setLayoutManager(new LinearLayoutManager(this));
        price_twoRoom_sxAdapter = new Price_twoRoom_sxAdapter(R.layout.region_item, priceList);
        price_ryv.setAdapter(price_twoRoom_sxAdapter);
        // hxssAdapter has no RecyclerView of its own. query_model swaps it onto price_ryv, so it
        // shares the price popup and its price_sure button.
        hxssAdapter = new HxssAdapter(R.layout.region_xq_item, roomBeans);

        popup_px = getLayoutInflater().inflate(R.layout.popup_px, null);
        low_tv = (TextView) popup_px.findViewById(R.id.low_tv);
        // These labels line up with the sort codes set in onClick: low to high price "1", high to
        // low "2", small to large area "3", large to small "4".
        low_tv.setText("价格从低到高");
        high_tv = (TextView) popup_px.findViewById(R.id.high_tv);
        high_tv.setText("价格从高到低");
        zx_tv = (TextView) popup_px.findViewById(R.id.zx_tv);
        zx_tv.setText("面积从小到大");
        dx_tv = (TextView) popup_px.findViewById(R.id.dx_tv);
        dx_tv.setText("面积从大到小");

        // property_layout is looked up in the activity layout, not in a popup.
        property_layout = (RadioGroup) findView(R.id.property_layout);
        popup_screen = getLayoutInflater().inflate(R.layout.popup_screen, null);

        rlv_mj = (RecyclerView) popup_screen.findViewById(R.id.rlv_mj);
        // Each screen group is laid out as a four-column grid of fb_buy_room_item cells.
        rlv_mj.setLayoutManager(new GridLayoutManager(this, 4));
        twoRoom_xs_mianji_adapter = new TwoRoom_xs_mianji_Adapter(R.layout.fb_buy_room_item, dataMianji);
        rlv_mj.setAdapter(twoRoom_xs_mianji_adapter);

        rlv_lx = (RecyclerView) popup_screen.findViewById(R.id.rlv_lx);
        rlv_lx.setLayoutManager(new GridLayoutManager(this, 4));
        twoRoom_xs_type_adapter = new TwoRoom_xs_type_Adapter(R.layout.fb_buy_room_item, houseTypeBeans);
        rlv_lx.setAdapter(twoRoom_xs_type_adapter);

        rlv_fwld = (RecyclerView) popup_screen.findViewById(R.id.rlv_fwld);
        rlv_fwld.setLayoutManager(new GridLayoutManager(this, 4));
        twoRoom_xs_test_adapter = new TwoRoom_xs_test_Adapter(R.layout.fb_buy_room_item, teseBeans);
        rlv_fwld.setAdapter(twoRoom_xs_test_adapter);

        twoRoom_xs_cx_adapter = new TwoRoom_xs_cx_Adapter(R.layout.fb_buy_room_item, directionBeans);
        rlv_smsj = (RecyclerView) popup_screen.findViewById(R.id.rlv_smsj);
        rlv_smsj.setLayoutManager(new GridLayoutManager(this, 4));
        rlv_smsj.setAdapter(twoRoom_xs_cx_adapter);

        rlv_kpsj = (RecyclerView) popup_screen.findViewById(R.id.rlv_kpsj);
        rlv_kpsj.setLayoutManager(new GridLayoutManager(this, 4));
        twoRoom_xs_zx_adapter = new TwoRoom_xs_zx_Adapter(R.layout.fb_buy_room_item, zhuangxiuBeans);
        rlv_kpsj.setAdapter(twoRoom_xs_zx_adapter);
        sx_sure = (TextView) popup_screen.findViewById(R.id.sx_sure);
        sx_qk = (TextView) popup_screen.findViewById(R.id.sx_qk);
    }

    private void initAdapterListener() {
        // Each of the five screen groups toggles an XZ flag on the tapped bean and redraws.
        // Nothing is sent until sx_sure collects the flags from the field lists.
        twoRoom_xs_zx_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.ZhuangxiuBean item = (TwoRoom_sxBean.DataBean.ZhuangxiuBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                twoRoom_xs_zx_adapter.notifyDataSetChanged();
            }
        });
        twoRoom_xs_cx_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.DirectionBean item = (TwoRoom_sxBean.DataBean.DirectionBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                twoRoom_xs_cx_adapter.notifyDataSetChanged();
            }
        });
        twoRoom_xs_test_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.TeseBean item = (TwoRoom_sxBean.DataBean.TeseBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                twoRoom_xs_test_adapter.notifyDataSetChanged();
            }
        });
        twoRoom_xs_type_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.HouseTypeBean item = (TwoRoom_sxBean.DataBean.HouseTypeBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                twoRoom_xs_type_adapter.notifyDataSetChanged();
            }
        });
        twoRoom_xs_mianji_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.MianjiBean item = (TwoRoom_sxBean.DataBean.MianjiBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                twoRoom_xs_mianji_adapter.notifyDataSetChanged();
            }
        });
        // Room types are multi-select through is_ok. They are collected into roomType only when
        // price_sure is pressed.
        hxssAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.RoomBean item = (TwoRoom_sxBean.DataBean.RoomBean) adapter.getItem(position);
                item.setIs_ok(!item.isIs_ok());
                hxssAdapter.notifyDataSetChanged();
            }
        });
        // Price is a single choice. pricetv takes the tapped id at once and setmPossion marks the
        // row, but no request is made until price_sure.
        price_twoRoom_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TwoRoom_sxBean.DataBean.PriceBean item = (TwoRoom_sxBean.DataBean.PriceBean) adapter.getItem(position);
                pricetv = item.getId() + "";
                price_twoRoom_sxAdapter.setmPossion(position);
                price_twoRoom_sxAdapter.notifyDataSetChanged();

            }
        });
        // Clears the region choice: area becomes empty, business becomes null, row 0 is marked and
        // the business column is hidden. Nothing is sent until city_sure, which then builds an
        // empty join.
        region_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area = "";
                business = null;
                regionAdapter.setmPossion(0);
                regionAdapter.notifyDataSetChanged();
                region_xq_rvy.setVisibility(View.GONE);

            }
        });
        regionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCityBean.DataBean item = (GetCityBean.DataBean) adapter.getItem(position);
                area = item.getCity_id() + "";
                regionAdapter.setmPossion(position);
                regionAdapter.notifyDataSetChanged();
                // position indexes cityBeanData directly because that list is the region adapter's
                // data. business therefore refers to the tapped region's own list, so ticks set
                // and cleared here stay on those beans.
                business = cityBeanData.get(position).getBusiness();
                if (business == null) {
                    business = new ArrayList<>();
                    GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                    businessBean.setName("不限");
                    business.add(businessBean);
                }
                sxbusinessAdapter = new SxbusinessAdapter(R.layout.region_xq_item, business);
                // Each tap on a region clears that region's earlier business ticks, so city_sure
                // only sends ticks made since the last tap.
                for (int i = 0; i < business.size(); i++) {
                    business.get(i).setIs_ok(false);
                }
                // Prepends a 不限 row unless the first row already ends with it; a list created just
                // above already starts with one. For example, a region whose business is [A, B]
                // becomes [不限, A, B], and tapping it again finds 不限 first and leaves the list
                // alone.
                if (business.isEmpty() || !business.get(0).getName().endsWith("不限")) {
                    GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                    businessBean.setName("不限");
                    business.add(0, businessBean);
                }
                // Position 0 is the placeholder region, so it has no business column to show.
                if (position > 0) {
                    region_xq_rvy.setVisibility(View.VISIBLE);
                    region_xq_rvy.setAdapter(sxbusinessAdapter);
                    // Toggles is_ok on the tapped business row, then passes the position to the
                    // adapter's isCleaar before redrawing.
                    sxbusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            GetCityBean.DataBean.BusinessBean item1 = (GetCityBean.DataBean.BusinessBean) adapter.getItem(position);
                            if (item1.isIs_ok()) {
                                item1.setIs_ok(false);
                            } else {
                                item1.setIs_ok(true);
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
        // Opens the detail screen for a listing, passing its id as a string extra named
        // "house_id".
        room_esf_tjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Room_esf_tjBean.DataBeanX.DataBean item = (Room_esf_tjBean.DataBeanX.DataBean) adapter.getItem(position);
                int id = item.getId();
                Intent intent = new Intent(TwoRoomSxActivity.this, TwoRoomXQActivity.class);
                intent.putExtra("house_id", id + "");
                startActivity(intent);


            }
        });
    }

    /**
     * The filter bar and the buttons inside the popups all share this handler. Each confirm or
     * sort choice dismisses the open popup, sets page back to 1 and reloads with every current
     * filter.
     */
    @Override
    public void onClick(View v, int groupPosition) {
        int i;
        switch (v.getId()) {
            case R.id.city_sure:
                popupWindow.dismiss();
                // Collects the city_id of each ticked business row. For example, rows with ids 12
                // and 15 ticked give join "12,15"; with none ticked, or business null, join is "".
                ArrayList<String> areas = new ArrayList<>();
                if (business != null) {
                    for (i = 0; i < business.size(); i++) {
                        if (business.get(i).isIs_ok()) {
                            areas.add(business.get(i).getCity_id() + "");

                        }
                    }

                }
                join = TextUtils.join(",", areas);
                page = 1;
                getNewDate(page, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.query_area:
                // Several popups use query_area as host; only its window token is used, so every
                // popup opens at the same place.
                showDownPop(query_area, popup_region);
                break;
            case R.id.query_price:
                // The price and model buttons share popup_price, so the list's adapter is swapped
                // before showing it.
                price_ryv.setAdapter(price_twoRoom_sxAdapter);
                showDownPop(query_area, popup_price);
                break;
            case R.id.query_model:
                price_ryv.setAdapter(hxssAdapter);
                showDownPop(query_area, popup_price);
                break;
            case R.id.query_screening:
                showDownPop(query_screening, popup_screen);
                break;
            case R.id.query_sort:
                showDownPop(query_area, popup_px);
                break;
            case R.id.price_sure:
                popupWindow.dismiss();

                ArrayList<String> strings = new ArrayList<>();
                if (roomBeans != null) {
                    for (i = 0; i < roomBeans.size(); i++) {
                        if (roomBeans.get(i).isIs_ok()) {
                            strings.add(roomBeans.get(i).getId() + "");

                        }
                    }
                }
                // Whichever list the popup showed, this confirm rebuilds roomType from the is_ok
                // flags on roomBeans. Confirming the price list therefore also resends the
                // room-type ticks, and with none ticked roomType becomes empty in place of the
                // value from the intent.
                roomType = TextUtils.join(",", strings);
                page = 1;
                getNewDate(page, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            case R.id.low_tv:
                popupWindow.dismiss();
                // Each sort option writes its code and reloads straight away; it has no separate
                // confirm.
                sort = "1";
                page = 1;
                getNewDate(page, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            case R.id.high_tv:
                popupWindow.dismiss();

                sort = "2";
                page = 1;
                getNewDate(page, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            case R.id.zx_tv:
                popupWindow.dismiss();

                sort = "3";
                page = 1;
                getNewDate(page, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            case R.id.dx_tv:
                popupWindow.dismiss();

                sort = "4";
                page = 1;
                getNewDate(page, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);
                break;
            case R.id.sx_qk:
                // These lists are filled by the searchCondition response; before it arrives they
                // are null and the tap does nothing.
                if (dataMianji == null || houseTypeBeans == null || teseBeans == null || directionBeans == null || zhuangxiuBeans == null) break;
                // Only the XZ flags are cleared here. mianji_str, tese, house_type, chaoxiang and
                // zhuangxiu keep their values until sx_sure rebuilds them.
                for (int i1 = 0; i1 < dataMianji.size(); i1++) {
                    dataMianji.get(i1).setXZ(false);
                }
                for (int i1 = 0; i1 < houseTypeBeans.size(); i1++) {
                    houseTypeBeans.get(i1).setXZ(false);
                }
                for (int i1 = 0; i1 < teseBeans.size(); i1++) {
                    teseBeans.get(i1).setXZ(false);
                }
                for (int i1 = 0; i1 < directionBeans.size(); i1++) {
                    directionBeans.get(i1).setXZ(false);
                }
                for (int i1 = 0; i1 < zhuangxiuBeans.size(); i1++) {
                    zhuangxiuBeans.get(i1).setXZ(false);
                }
                twoRoom_xs_zx_adapter.notifyDataSetChanged();
                twoRoom_xs_cx_adapter.notifyDataSetChanged();
                twoRoom_xs_test_adapter.notifyDataSetChanged();
                twoRoom_xs_type_adapter.notifyDataSetChanged();

                twoRoom_xs_mianji_adapter.notifyDataSetChanged();
                break;
            // Builds one comma-joined id string per screen group from the rows marked XZ and sends
            // them with the other filters; an empty group gives an empty string. Before the
            // options have loaded it only closes the popup.
            case R.id.sx_sure:
                popupWindow.dismiss();
                if (dataMianji == null || houseTypeBeans == null || teseBeans == null || directionBeans == null || zhuangxiuBeans == null) break;
                List<String> mstrings = new ArrayList<>();
                for (int i1 = 0; i1 < dataMianji.size(); i1++) {
                    if (dataMianji.get(i1).isXZ())
                        mstrings.add(dataMianji.get(i1).getId() + "");
                }
                List<String> houseStrings = new ArrayList<>();
            for (int i1 = 0; i1 < houseTypeBeans.size(); i1++) {
                if (houseTypeBeans.get(i1).isXZ())
                    houseStrings.add(houseTypeBeans.get(i1).getId() + "");
            }

                List<String> teseStrings = new ArrayList<>();
                for (int i1 = 0; i1 < teseBeans.size(); i1++) {
                    if (teseBeans.get(i1).isXZ())
                        teseStrings.add(teseBeans.get(i1).getId() + "");
                }
                List<String> cxStrings = new ArrayList<>();
                for (int i1 = 0; i1 < directionBeans.size(); i1++) {
                    if (directionBeans.get(i1).isXZ())
                        cxStrings.add(directionBeans.get(i1).getId() + "");
                }
                //装修
                List<String> zxStrings = new ArrayList<>();
                for (i = 0; i < zhuangxiuBeans.size(); i++) {
                    if (zhuangxiuBeans.get(i).isXZ())
                        zxStrings.add(zhuangxiuBeans.get(i).getId() + "");
                }

                // For example, size rows with ids 2 and 5 ticked give mianji_str "2,5". Each group
                // is joined the same way, so all five strings replace their earlier values on
                // every confirm.
                mianji_str = TextUtils.join(",", mstrings);
                tese = TextUtils.join(",", teseStrings);
                house_type = TextUtils.join(",", houseStrings);
                chaoxiang = TextUtils.join(",", cxStrings);
                zhuangxiu = TextUtils.join(",", zxStrings);
                page = 1;
                getNewDate(page, area, join, pricetv, roomType, mianji_str, tese, house_type, chaoxiang, zhuangxiu, sort);


                break;
            default:
                break;

        }
    }
}
