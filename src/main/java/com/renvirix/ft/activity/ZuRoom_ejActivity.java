/*
 * Shows a paged list of rental listings that the user can narrow by keyword, area and business
 * area, price, room type, further tick-box filters and a sort order. initData sends the first list
 * request, plus requests for the filter options and the area list. Each reply returns through
 * onHttpSuccess, which tells them apart by msg.what and fills the matching adapters. The chosen
 * filters are kept in string fields that the confirm buttons update and that addMore sends with
 * every list request, so filters combine and stay in place while paging. The popups are built once
 * in initView and shown by showDownPop, and initListener uses those views, so initView must run
 * before it.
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.renvirix.ft.bean.room.Zu_Room_TJBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.widget.MyRadioButton1;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the HttpCallback for every RoomModel request it makes, so all replies arrive in
 * onHttpSuccess and onHttpError of this activity.
 */
public class ZuRoom_ejActivity extends Base_newActivity implements HttpCallback{

    /**
     * Last page number asked for. addMore stores its page argument here, and the footer refresh
     * asks for page + 1. Example: after requests for pages 1 and 2, pulling up asks for page 3.
     */
    private int page = 1;//页码数
    private MyRadioButton1 query_area;//区域
    private MyRadioButton1 query_price;//价格
    private MyRadioButton1 query_model;//户型
    private MyRadioButton1 query_screening;//筛选
    private MyRadioButton1 query_sort;//排序
    private LinearLayout null_layout;//为空时
    //房源列表适配器
    private Room_TJAdapter twoRoomAdapter;
    /**
     * Rental type ids sent with each list request. The value starts from the intent extra and is
     * replaced by the comma-joined type ticks when the screen filter is confirmed, so confirming
     * with no type ticked sends "".
     */
    private String rental_type = "";//出租类型
    private EditText etKeyWord;//关键字
    private UltimateRefreshView refreshView;
    /*--------------*/
    private PopupWindow popupWindow;
    /**
     * The popup content views are inflated once in initView and reused each time their popup
     * opens, so ticks and highlights remain between openings.
     */
    private View popup_region;
    private RecyclerView region_rvy;//区域
    private RegionAdapter regionAdapter;
    private RecyclerView region_xq_rvy;//商圈
    private TextView region_null;//全城
    private TextView city_sure;//商圈确定
    private TextView price_sure;//价格确定
    private TextView sx_sure;//筛选确定
    private TextView sx_qk;//清空
    /*--------------*/
    private View popup_price;
    private RecyclerView price_ryv;
    private Price_zf_sxAdapter price_zf_sxAdapter;//价格筛选
    /*--------------*/
    private View popup_screen;
    private RecyclerView rlv_mj;//面积
    private Zf_xs_mianji_Adapter zf_xs_mianji_adapter;
    private RecyclerView rlv_lx;//类型
    private Zf_xs_type_Adapter zf_xs_type_adapter;
    private RecyclerView rlv_fwld;//特色
    private Zf_xs_test_Adapter zf_xs_test_adapter;
    private RecyclerView rlv_smsj;//朝向
    private Zf_xs_cx_Adapter zf_xs_cx_adapter;
    private RecyclerView rlv_kpsj;//装修
    private Zf_xs_zx_Adapter zf_xs_zx_adapter;
    /*--------------*/
    private View popup_px;
    private TextView mr_tv;
    private TextView low_tv;
    private TextView high_tv;
    private TextView zx_tv;
    private TextView dx_tv;


    /*----------以下是区域筛选数据----------*/
    private List<GetCityBean.DataBean.BusinessBean> business;
    private SxbusinessAdapter sxbusinessAdapter;
    /*----------以下是价格筛选数据----------*/
    private List<ZuSXBean.DataBean.PriceBean> priceBeanList;

    //户型筛选
    private List<ZuSXBean.DataBean.RoomBean> roomBeanList;
    private Hx_zf_ssAdapter hx_zf_ssAdapter;
    //其他筛选
    private List<ZuSXBean.DataBean.MianjiBean> mianjiBeans = new ArrayList<>();//面积
    private List<ZuSXBean.DataBean.RentTypeBean> rentTypeBeanList = new ArrayList<>();//类型
    private List<ZuSXBean.DataBean.TeseBean> teseBeanList = new ArrayList<>();//特色
    private List<ZuSXBean.DataBean.DirectionBean> directionBeanList = new ArrayList<>();//朝向
    private List<ZuSXBean.DataBean.ZhuangxiuBean> zhuangxiuBeanList = new ArrayList<>();//装修
    /*-------------*/
    private String area = "";//区域
    /**
     * Each filter string is a comma-joined list of ids such as "12,15", or "" for no filter. It is
     * sent with every list request.
     */
    private String join = "";//商圈
    /**
     * Set as soon as a price row is tapped, not on confirm; price_sure then sends it.
     */
    private String pricetv = "";//价格筛选
    private String roomType = "";//户型筛选
    private String mianji = "";//面积筛选
    private String test = "";//特色
    private String cx = "";//朝向
    private String zx = "";//装修
    /**
     * Sort code sent to the server and set by the sort popup; "" asks for the default order.
     */
    private String sort = "";//排序
    /**
     * Page number reported by the last list reply. It decides whether that reply replaces the list
     * or extends it.
     */
    private int current_page;//当前请求第几页
    /*------------*/
    private String search_name;
    private RecyclerView xq_ryv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        etKeyWord = (EditText) findViewById(R.id.etKeyWord);
        etKeyWord.setText(search_name);
        // Searches on the keyboard's search action or on an Enter key event. Other editor actions
        // return false so the default handling runs.
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // search_name is updated before the empty check. Submitting an empty box
                    // therefore sends nothing now, but later refreshes and filters go out without
                    // a keyword.
                    search_name = etKeyWord.getText().toString();
                    if (TextUtils.isEmpty(search_name)){
                        return false;
                    }
                    page = 1;
                    // A keyword search asks for page 1 with the keyword and all stored filters.
                    addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                    return true;
                }
                return false;
            }
        });
        xq_ryv = (RecyclerView) findView(R.id.xq_ryv);
        xq_ryv.setLayoutManager(new LinearLayoutManager(ZuRoom_ejActivity.this));
        // The listing adapter is built with the data field. onHttpSuccess later replaces that list
        // through setNewData or extends it through addData.
        twoRoomAdapter = new Room_TJAdapter(R.layout.shops_item, data);
        xq_ryv.setAdapter(twoRoomAdapter);
        ImageView back = (ImageView) findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        null_layout = (LinearLayout) findView(R.id.null_layout);
        refreshView = (UltimateRefreshView) findView(R.id.refreshView);

        query_area = (MyRadioButton1) findView(R.id.query_area);
        query_price = (MyRadioButton1) findView(R.id.query_price);
        query_model = (MyRadioButton1) findView(R.id.query_model);
        query_screening = (MyRadioButton1) findView(R.id.query_screening);
        query_sort = (MyRadioButton1) findView(R.id.query_sort);
        // btn_message and the other views registered with this are handled in onClick(View, int),
        // which tells them apart by view id.
        findViewById(R.id.btn_message).setOnClickListener(this);
        /*------------*/
        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        region_rvy = (RecyclerView) popup_region.findViewById(R.id.region_rvy);
        region_xq_rvy = (RecyclerView) popup_region.findViewById(R.id.region_xq_rvy);
        region_null = (TextView) popup_region.findViewById(R.id.region_null);
        city_sure = (TextView) popup_region.findViewById(R.id.city_sure);

        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));
        // cityBeanData and priceBeanList are filled only when their replies arrive. onHttpSuccess
        // then hands them to these adapters with setNewData.
        regionAdapter = new RegionAdapter(R.layout.region_item, cityBeanData);
        region_rvy.setAdapter(regionAdapter);
        /*-----------*/
        popup_price = getLayoutInflater().inflate(R.layout.popup_price, null);
        price_ryv = (RecyclerView) popup_price.findViewById(R.id.price_ryv);
        price_sure = (TextView) popup_price.findViewById(R.id.price_sure);

        price_ryv.setLayoutManager(new LinearLayoutManager(this));
        price_zf_sxAdapter = new Price_zf_sxAdapter(R.layout.region_item, priceBeanList);
        price_ryv.setAdapter(price_zf_sxAdapter);
        // The room-type adapter is not attached here; tapping the room-type tab sets it on
        // price_ryv in place of the price adapter.
        hx_zf_ssAdapter = new Hx_zf_ssAdapter(R.layout.region_xq_item, roomBeanList);
        /*------------*/
        popup_screen = getLayoutInflater().inflate(R.layout.popup_screen, null);
        rlv_mj = ((RecyclerView) popup_screen.findViewById(R.id.rlv_mj));
        // Each option grid of the screen popup shows four items per row.
        rlv_mj.setLayoutManager(new GridLayoutManager(ZuRoom_ejActivity.this,4));
        zf_xs_mianji_adapter = new Zf_xs_mianji_Adapter(R.layout.fb_buy_room_item,mianjiBeans);
        rlv_mj.setAdapter(zf_xs_mianji_adapter);
        /*-------*/
        rlv_lx = ((RecyclerView) popup_screen.findViewById(R.id.rlv_lx));
        rlv_lx.setLayoutManager(new GridLayoutManager(ZuRoom_ejActivity.this,4));
        zf_xs_type_adapter = new Zf_xs_type_Adapter(R.layout.fb_buy_room_item,rentTypeBeanList);
        rlv_lx.setAdapter(zf_xs_type_adapter);
        /*-------*/
        rlv_fwld = ((RecyclerView) popup_screen.findViewById(R.id.rlv_fwld));
        rlv_fwld.setLayoutManager(new GridLayoutManager(ZuRoom_ejActivity.this,4));
        zf_xs_test_adapter = new Zf_xs_test_Adapter(R.layout.fb_buy_room_item,teseBeanList);
        rlv_fwld.setAdapter(zf_xs_test_adapter);
        /*--------*/
        rlv_smsj = ((RecyclerView) popup_screen.findViewById(R.id.rlv_smsj));
        rlv_smsj.setLayoutManager(new GridLayoutManager(ZuRoom_ejActivity.this,4));
        zf_xs_cx_adapter = new Zf_xs_cx_Adapter(R.layout.fb_buy_room_item,directionBeanList);
        rlv_smsj.setAdapter(zf_xs_cx_adapter);
        /*-------*/
        rlv_kpsj = ((RecyclerView) popup_screen.findViewById(R.id.rlv_kpsj));
        rlv_kpsj.setLayoutManager(new GridLayoutManager(ZuRoom_ejActivity.this,4));
        zf_xs_zx_adapter = new Zf_xs_zx_Adapter(R.layout.fb_buy_room_item,zhuangxiuBeanList);
        rlv_kpsj.setAdapter(zf_xs_zx_adapter);
        // sx_sure turns the five grids' ticks into filter strings and requests page 1; sx_qk only
        // unticks them.
        sx_sure = ((TextView) popup_screen.findViewById(R.id.sx_sure));
        sx_qk = ((TextView) popup_screen.findViewById(R.id.sx_qk));
        /*----------*/
        popup_px = getLayoutInflater().inflate(R.layout.popup_px, null);
        mr_tv = ((TextView)popup_px.findViewById(R.id.mr_tv));
        low_tv = ((TextView)popup_px.findViewById(R.id.low_tv));
        // The sort labels are set in code, and each row's click stores a different sort code in
        // onClick.
        low_tv.setText("价格从低到高");
        high_tv =((TextView) popup_px.findViewById(R.id.high_tv));
        high_tv.setText("价格从高到低");
        zx_tv = ((TextView) popup_px.findViewById(R.id.zx_tv));
        zx_tv.setText("面积从小到大");
        dx_tv = ((TextView)popup_px.findViewById(R.id.dx_tv));
        dx_tv.setText("面积从大到小");
    }

    /**
     * Used only by the header refresh listener.
     */
    private void getDate() {
        addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
    }

    @Override
    public void initListener() {
        /*item->详情*/
        twoRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opening a listing hands its id, as a string, and the key "house_id" to AtoB
                // together with RentingHZXQActivity.
                Zu_Room_TJBean.DataBeanX.DataBean item = (Zu_Room_TJBean.DataBeanX.DataBean) baseQuickAdapter.getItem(i);
                int id = item.getId();
                AtoB(RentingHZXQActivity.class, id + "", "house_id");
            }
        });
        /*排序*/
        low_tv.setOnClickListener(this);
        high_tv.setOnClickListener(this);
        zx_tv.setOnClickListener(this);
        dx_tv.setOnClickListener(this);
        mr_tv.setOnClickListener(this);
        /*------点击事件------*/
        city_sure.setOnClickListener(this);
        query_area.setOnClickListener(this);
        query_price.setOnClickListener(this);
        query_model.setOnClickListener(this);
        query_screening.setOnClickListener(this);
        query_sort.setOnClickListener(this);
        price_sure.setOnClickListener(this);
        sx_sure.setOnClickListener(this);
        sx_qk.setOnClickListener(this);
        refreshView.setBaseFooterAdapter();
        refreshView.setBaseHeaderAdapter();
        /*点击事件*/
        //面积点击事件
        zf_xs_mianji_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ZuSXBean.DataBean.MianjiBean item = (ZuSXBean.DataBean.MianjiBean) baseQuickAdapter.getItem(i);
                // A tap only flips the option's XZ flag and redraws the grid. The flags become
                // filter strings when sx_sure is tapped, and sx_qk clears them. The type, feature,
                // direction and decoration grids below use the same toggle.
                boolean isXZ = item.isXZ();
                item.setXZ(!isXZ);
                zf_xs_mianji_adapter.notifyDataSetChanged();
            }
        });
        //类型的点击事件
        zf_xs_type_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ZuSXBean.DataBean.RentTypeBean item = (ZuSXBean.DataBean.RentTypeBean) baseQuickAdapter.getItem(i);
                boolean isXZ = item.isXZ();
                item.setXZ(!isXZ);
                zf_xs_type_adapter.notifyDataSetChanged();
            }
        });
        zf_xs_test_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ZuSXBean.DataBean.TeseBean item = (ZuSXBean.DataBean.TeseBean) baseQuickAdapter.getItem(i);
                boolean isXZ = item.isXZ();
                item.setXZ(!isXZ);
                zf_xs_test_adapter.notifyDataSetChanged();
            }
        });
        zf_xs_cx_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ZuSXBean.DataBean.DirectionBean item = (ZuSXBean.DataBean.DirectionBean) baseQuickAdapter.getItem(i);
                boolean isXZ = item.isXZ();
                item.setXZ(!isXZ);
                zf_xs_cx_adapter.notifyDataSetChanged();
            }
        });
        zf_xs_zx_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ZuSXBean.DataBean.ZhuangxiuBean item = (ZuSXBean.DataBean.ZhuangxiuBean) baseQuickAdapter.getItem(i);
                boolean isXZ = item.isXZ();
                item.setXZ(!isXZ);
                zf_xs_zx_adapter.notifyDataSetChanged();
            }
        });

        //筛选户型的点击事件
        hx_zf_ssAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ZuSXBean.DataBean.RoomBean item = (ZuSXBean.DataBean.RoomBean) baseQuickAdapter.getItem(i);
                // Room-type ticks are held in is_ok and turned into roomType only when price_sure
                // is tapped.
                item.setIs_ok(!item.isIs_ok());
                hx_zf_ssAdapter.notifyDataSetChanged();
            }
        });
        //下拉刷新
        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                // getDate asks for page 1 with the keyword and all stored filters and the sort.
                getDate();
                // The header animation ends as soon as the request is sent. onHttpSuccess ends it
                // again when a page-1 reply comes back.
                refreshView.onHeaderRefreshComplete();
            }
        });
        //上拉加载
        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // page holds the last page asked for, so ++page asks for the next one. Every
                // request through addMore stores its page, so filter and sort requests reset it.
                addMore(rental_type, ++page, area, join, pricetv, roomType, mianji, test,"", cx, zx, sort);
                // The footer animation also ends before the reply arrives; a later-page reply ends
                // it again in onHttpSuccess.
                refreshView.onFooterRefreshComplete();
            }
        });
        //价格筛选item点击事件
        price_zf_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ZuSXBean.DataBean.PriceBean item = (ZuSXBean.DataBean.PriceBean) baseQuickAdapter.getItem(i);
                // Index 0 is the "不限" placeholder, which has no id. Choosing it moves the
                // highlight and clears pricetv.
                if (i > 0) {
                    // Example: tapping row 2 stores that row's id in pricetv. No request is sent
                    // until price_sure is tapped.
                    pricetv = "" + item.getId();
                } else {
                    pricetv = "";
                }
                price_zf_sxAdapter.setmPossion(i);
                price_zf_sxAdapter.notifyDataSetChanged();
            }
        });
        //商圈不限点击事件
        region_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "全城" moves the area highlight to the placeholder at 0 and hides the business
                // column. The area and business selection are cleared.
                area = "";
                business = null;
                regionAdapter.setmPossion(0);
                regionAdapter.notifyDataSetChanged();
                region_xq_rvy.setVisibility(View.GONE);
            }
        });
        //区域点击事件
        regionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Tapping an area stores its city id in area right away; the list is requested
                // only when city_sure is tapped.
                GetCityBean.DataBean item = (GetCityBean.DataBean) baseQuickAdapter.getItem(i);
                area = "" + item.getCity_id();
                regionAdapter.setmPossion(i);
                regionAdapter.notifyDataSetChanged();
                // cityBeanData is the list given to regionAdapter in onHttpSuccess, so i picks the
                // business list of the tapped row.
                business = cityBeanData.get(i).getBusiness();
                // An area without business areas gets a one-row list holding only "不限".
                if (business == null) {
                    business = new ArrayList<>();
                    GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                    businessBean.setName("不限");
                    business.add(businessBean);
                }
                sxbusinessAdapter = new SxbusinessAdapter(R.layout.region_xq_item, business);
                // Ticks on the tapped area's business list are reset each time that area is
                // tapped, so reopening an area starts with nothing ticked.
                for (int j = 0; j < business.size(); j++) {
                    business.get(j).setIs_ok(false);
                }
                // The "不限" row is added at 0 only if the list does not already start with one. A
                // list built just above, or one already given the row on an earlier tap, therefore
                // gets no second "不限" row.
                if (business.isEmpty() || !business.get(0).getName().endsWith("不限")) {
                    GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                    businessBean.setName("不限");
                    business.add(0, businessBean);
                }
                // Row 0 is the "不限" area placeholder, which has no business areas, so the business
                // column is hidden for it.
                if (i > 0) {
                    region_xq_rvy.setVisibility(View.VISIBLE);
                    region_xq_rvy.setAdapter(sxbusinessAdapter);
                    sxbusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // The inner i is the business row and shadows the outer area index.
                            // Each tap flips that row's tick and passes the row index to isCleaar
                            // before the redraw.
                            GetCityBean.DataBean.BusinessBean bsBean = (GetCityBean.DataBean.BusinessBean) baseQuickAdapter.getItem(i);
                            if (bsBean.isIs_ok()) {
                                bsBean.setIs_ok(false);
                            } else {
                                bsBean.setIs_ok(true);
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
    ////加载更多
    private void addMore(String rental_type,int i, String area, String join, String pricetv, String roomType, String mianji, String test, String house_type,String cx, String zx, String sort) {
        page = i;
        // The arguments go in a different order from addMore's: join comes first, then the page as
        // a string, then area, price, rental type and the rest. Both lists must be kept in step
        // when either one changes.
        RoomModel.rentalHouseList(""+HouseFragment.cityCode, join, i + "", area, pricetv, rental_type, roomType, mianji, test, house_type, cx, zx, sort,search_name, this);
    }


    @Override
    public void initData() {
        // rental_type, search_name and rooms are read from the starting intent's extras. A missing
        // extra leaves that field null.
        Intent intent = getIntent();
        rental_type = intent.getStringExtra("rental_type");
        search_name = intent.getStringExtra("search_name");
        roomType = intent.getStringExtra("rooms");
        // When the intent gives no rental_type, its rooms are sent in the seventh argument (the
        // room-type slot in addMore): "1" from the one-room entry, "" from a keyword search.
        if (isNull(rental_type)){
            RoomModel.rentalHouseList("" + HouseFragment.cityCode, "", "1", "", "", "", roomType, "", "","","", "","",search_name, this);
        }else {
            RoomModel.rentalHouseList("" + HouseFragment.cityCode, "", "1", "", "", rental_type, "", "", "","","", "", "",search_name, this);
        }
        // The filter options and the area list are requested right after the first page, and their
        // replies fill the popups' adapters.
        RoomModel.searchCondition("3", this);
        RoomModel.getCity("" + HouseFragment.cityCode, this);
    }

    /*----------弹出popuwindow-----------*/
    public void showDownPop(View v, View layout) {
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int height = display.getHeight();
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.FILL_PARENT, (int) (height - getResources().getDimension(R.dimen.dp_100)));
        popupWindow.setAnimationStyle(R.style.AnimDown);
        popupWindow.setContentView(layout);
        // Being focusable lets the popup take key input, so the back key closes it.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, (int) getResources().getDimension(R.dimen.dp_100));
        // Dismissing does nothing extra; the chosen values only take effect through the confirm
        // and sort buttons.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.btn_message://消息
                AtoB(MessageActivity.class);
                break;
            case R.id.query_area://区域
                showDownPop(query_area, popup_region);
                break;
            case R.id.query_price://价格
                // price_ryv shows either prices or room types depending on the tab, so its adapter
                // is set each time before the popup opens.
                price_ryv.setAdapter(price_zf_sxAdapter);
                showDownPop(query_area, popup_price);
                break;
            case R.id.query_model://户型
                price_ryv.setAdapter(hx_zf_ssAdapter);
                showDownPop(query_area, popup_price);
                break;
            case R.id.query_screening://筛选
                showDownPop(query_area, popup_screen);
                break;
            case R.id.query_sort://排序
                showDownPop(query_area, popup_px);
                break;
            case R.id.city_sure://商圈确定
                popupWindow.dismiss();
                // Joins the city ids of the ticked business rows. For example, ticked rows with
                // ids 12 and 15 give join "12,15", and no ticks give "".
                List<String> arealist = new ArrayList<>();
                if (business != null) {
                    for (int j = 0; j < business.size(); j++) {
                        if (business.get(j).isIs_ok()) {
                            arealist.add("" + business.get(j).getCity_id());
                        }
                    }
                }
                join = TextUtils.join(",", arealist);
                // This request sends area and business area together with the stored price,
                // room, other-filter and sort values.
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                break;
            case R.id.price_sure://价格确定
                popupWindow.dismiss();
                // Confirming the shared popup turns the room-type ticks into roomType and sends
                // the price already stored in pricetv.
                List<String> rommlist = new ArrayList<>();
                if (roomBeanList != null) {
                    for (int j = 0; j < roomBeanList.size(); j++) {
                        if (roomBeanList.get(j).isIs_ok()) {
                            rommlist.add("" + roomBeanList.get(j).getId());
                        }
                    }
                }
                roomType = TextUtils.join(",", rommlist);
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                break;
            case R.id.sx_qk:
                // Clearing unticks every option in the five grids and redraws them. It sends no
                // request and leaves the stored filter strings as they are until sx_sure is
                // tapped.
                for (int i = 0; i < mianjiBeans.size(); i++) {
                    mianjiBeans.get(i).setXZ(false);
                }
                for (int i = 0; i < rentTypeBeanList.size(); i++) {
                    rentTypeBeanList.get(i).setXZ(false);
                }
                for (int i = 0; i < teseBeanList.size(); i++) {
                    teseBeanList.get(i).setXZ(false);
                }
                for (int i = 0; i < directionBeanList.size(); i++) {
                    directionBeanList.get(i).setXZ(false);
                }
                for (int i = 0; i < zhuangxiuBeanList.size(); i++) {
                    zhuangxiuBeanList.get(i).setXZ(false);
                }
                zf_xs_mianji_adapter.notifyDataSetChanged();
                zf_xs_cx_adapter.notifyDataSetChanged();
                zf_xs_test_adapter.notifyDataSetChanged();
                zf_xs_type_adapter.notifyDataSetChanged();
                zf_xs_zx_adapter.notifyDataSetChanged();
                break;
            case R.id.sx_sure:
                popupWindow.dismiss();
                // Each of the five grids becomes its own comma-joined id string. The type grid
                // overwrites rental_type, which replaces the rental type given by the intent.
                List<String> listtype = new ArrayList<>();
                for (int i = 0; i < rentTypeBeanList.size(); i++) {
                    if (rentTypeBeanList.get(i).isXZ()) {
                        listtype.add("" + rentTypeBeanList.get(i).getId());
                    }
                }
                rental_type = TextUtils.join(",", listtype);
                List<String> listmj = new ArrayList<>();
                for (int i = 0; i < mianjiBeans.size(); i++) {
                    if (mianjiBeans.get(i).isXZ()) {
                        listmj.add("" + mianjiBeans.get(i).getId());
                    }
                }
                mianji = TextUtils.join(",", listmj);
                List<String> listtese = new ArrayList<>();
                for (int i = 0; i < teseBeanList.size(); i++) {
                    if (teseBeanList.get(i).isXZ()) {
                        listtese.add("" + teseBeanList.get(i).getId());
                    }
                }
                test = TextUtils.join(",", listtese);
                List<String> listxc = new ArrayList<>();
                for (int i = 0; i < directionBeanList.size(); i++) {
                    if (directionBeanList.get(i).isXZ()) {
                        listxc.add("" + directionBeanList.get(i).getId());
                    }
                }
                cx = TextUtils.join(",", listxc);
                List<String> listzx = new ArrayList<>();
                for (int i = 0; i < zhuangxiuBeanList.size(); i++) {
                    if (zhuangxiuBeanList.get(i).isXZ()) {
                        listzx.add("" + zhuangxiuBeanList.get(i).getId());
                    }
                }
                zx = TextUtils.join(",", listzx);
                // The other-filter request sends the stored sort as well.
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test,  "", cx, zx, sort);
                break;
            case R.id.mr_tv://默认排序
                // The sort rows differ only in the code they store in sort. That code is kept for
                // later filter, refresh and paging requests.
                popupWindow.dismiss();
                sort = "";
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                break;
            case R.id.low_tv://价格从低到高
                popupWindow.dismiss();
                sort = "4";
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji,test, "", cx, zx, sort);
                break;
            case R.id.high_tv://价格从高到低
                popupWindow.dismiss();
                sort = "3";
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                break;
            case R.id.zx_tv://面积从小到大
                popupWindow.dismiss();
                sort = "2";
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                break;
            case R.id.dx_tv://面积从大到小
                popupWindow.dismiss();
                sort = "1";
                addMore(rental_type, 1, area, join, pricetv, roomType, mianji, test, "", cx, zx, sort);
                break;
        }
    }

    /**
     * Items of the latest list reply; this holds one page, not the whole list on screen.
     */
    private List<Zu_Room_TJBean.DataBeanX.DataBean> data;//房源列表
    @Override
    public void onHttpSuccess(Message msg) {
        // A reply whose code is not 1 only shows its msg in a toast.
        if (msg.what == RoomModel.getCity) {
            GetCityBean getCityBean = (GetCityBean) msg.obj;
            if (getCityBean.getCode() == 1) {
                cityBeanData = getCityBean.getData();
                GetCityBean.DataBean dataBean = new GetCityBean.DataBean();
                dataBean.setName("不限");
                // The "不限" row at 0 shifts every real area down by one, which is why the region
                // handlers treat row 0 as no area.
                cityBeanData.add(0, dataBean);
                regionAdapter.setNewData(cityBeanData);
            } else {
                toast(getCityBean.getMsg());
            }
        }
        if (msg.what == RoomModel.rentalHouseList) {
            Zu_Room_TJBean zFSXBean = (Zu_Room_TJBean) msg.obj;
            if (zFSXBean.getCode() == 1) {
                // current_page is the page number in the reply, not the page field, so the
                // branches below follow what the server answered.
                current_page =  zFSXBean.getData().getCurrent_page();
                data = zFSXBean.getData().getData();
                // An empty first page shows the empty layout and ends both refresh animations. An
                // empty later page keeps the items already shown.
                if (data.size() < 1 && current_page <= 1){
                    null_layout.setVisibility(View.VISIBLE);
                    xq_ryv.setVisibility(View.GONE);
                    refreshView.onFooterRefreshComplete();
                    refreshView.onHeaderRefreshComplete();
                }else {
                    // Example: a page-2 reply with 10 items is appended and ends the footer
                    // animation, while a page-1 reply replaces the list below and ends the header
                    // animation.
                    if (current_page > 1) {
                        twoRoomAdapter.addData(data);
                        refreshView.onFooterRefreshComplete();
                    }
                    if (current_page == 1){
                        refreshView.onHeaderRefreshComplete();
                    }
                    null_layout.setVisibility(View.GONE);
                    xq_ryv.setVisibility(View.VISIBLE);
                    // 后续页已追加，只有首页才替换列表
                    if (current_page <= 1) {
                        twoRoomAdapter.setNewData(data);
                    }
                }

            } else {
                toast(zFSXBean.getMsg());
            }
        }
        if (msg.what == RoomModel.searchCondition) {
            ZuSXBean sfSXBean = (ZuSXBean) msg.obj;
            if (sfSXBean.getCode() == 1) {
                ZuSXBean.DataBean data1 = sfSXBean.getData();
                //价格
                priceBeanList = data1.getPrice();
                ZuSXBean.DataBean.PriceBean priceBean = new ZuSXBean.DataBean.PriceBean();
                priceBean.setName("不限");
                // Only the price list gets a "不限" row at 0, and that is why the price tap treats
                // row 0 as no price. The room and other option lists are used as returned.
                priceBeanList.add(0, priceBean);
                price_zf_sxAdapter.setNewData(priceBeanList);
                //户型
                roomBeanList = data1.getRoom();
                hx_zf_ssAdapter.setNewData(roomBeanList);
                //面积
                mianjiBeans = data1.getMianji();
                zf_xs_mianji_adapter.setNewData(mianjiBeans);
                //类型
                rentTypeBeanList = data1.getRent_type();
                zf_xs_type_adapter.setNewData(rentTypeBeanList);
                //特色
                teseBeanList = data1.getTese();
                zf_xs_test_adapter.setNewData(teseBeanList);
                //朝向
                directionBeanList = data1.getDirection();
                zf_xs_cx_adapter.setNewData(directionBeanList);
                //装修
                zhuangxiuBeanList = data1.getZhuangxiu();
                zf_xs_zx_adapter.setNewData(zhuangxiuBeanList);
            } else {
                toast(sfSXBean.getMsg());
            }
        }
    }
    /**
     * Area list with the "不限" row at 0, null until a getCity reply succeeds. The area click
     * handler reads business lists from it by row index.
     */
    private List<GetCityBean.DataBean> cityBeanData;

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_zu_room_ej;
    }
}
