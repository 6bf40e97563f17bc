/*
 * Shows a paged, filterable list of office listings and lets the user narrow it by region, price,
 * rent-or-sale type, size, level, division, registration, decoration, sort order and keyword.
 * initData reads publish_type from the intent and sends three RoomModel requests: the first list
 * page, the filter options and the city list. onHttpSuccess tells the replies apart by msg.what
 * and fills the list and popup adapters. Click handlers store each choice in a String field, and
 * every later request reads those fields through addMore. The four popup views are inflated once,
 * and showDownPop builds a new PopupWindow around one of them on each open.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.OfficeAdapter;
import com.renvirix.ft.adapter.Office_xs_is_division_Adapter;
import com.renvirix.ft.adapter.Office_xs_is_register_Adapter;
import com.renvirix.ft.adapter.Office_xs_mianji_Adapter;
import com.renvirix.ft.adapter.Office_xs_type_Adapter;
import com.renvirix.ft.adapter.Office_xs_zhuangxiu_Adapter;
import com.renvirix.ft.adapter.Price_office_sxAdapter;
import com.renvirix.ft.adapter.Publish_office_sxAdapter;
import com.renvirix.ft.adapter.RegionAdapter;
import com.renvirix.ft.adapter.SxbusinessAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.GetCityBean;
import com.renvirix.ft.bean.room.OfficeListBean;
import com.renvirix.ft.bean.room.OfficeSXBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.widget.MyRadioButton1;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RoomModel replies arrive in onHttpSuccess and onHttpError, and onClick(View, int) switches on
 * the id of the clicked control. The filter fields below hold the current query between requests,
 * so a refresh, a sort change or a pull-up each resend every choice stored so far.
 */
public class Office_sxActivity extends Base_newActivity implements HttpCallback {

    private ImageView btn_message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }
    private EditText etKeyWord;


    /**
     * Finds the views, inflates the region, price, screen and sort popup contents and attaches
     * their adapters. Most adapters start over list fields that are still unset; onHttpSuccess
     * later passes them the real lists with setNewData.
     */
    @Override
    public void initView() {
        btn_message =  findViewById(R.id.btn_message);
        etKeyWord =  findViewById(R.id.etKeyWord);
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search runs on the keyboard's search action or on Enter; event is null for
                // plain IME actions, so it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // search_name is also read by addMore, so once a keyword is searched, later
                    // refreshes, sorts and filter requests keep sending it.
                    search_name = etKeyWord.getText().toString();
                    // With an empty keyword nothing is sent and false lets the editor handle the
                    // action itself.
                    if (TextUtils.isEmpty(search_name)) {
                        return false;
                    }
                    // A keyword search sets page to 2, so the next pull-up asks for page 2, which
                    // the adapter appends. This search also sends only the city, keyword and
                    // publish type, leaving out the other filter fields.
                    page = 2;
                    // The final "1" asks for the first page; if the server reports current_page 1,
                    // onHttpSuccess replaces the list instead of appending.
                    RoomModel.officeList(search_name, HouseFragment.cityCode+"",
                            "","",publish_type+"",
                            "","","","","",
                            "","","1",Office_sxActivity.this);
                    // Returning true marks the action as handled.
                    return true;
                }
                return false;
            }
        });
        // The message button is handled in onClick, which opens MessageActivity.
        btn_message.setOnClickListener(this);
        xq_ryv = findView(R.id.xq_ryv);
        xq_ryv.setLayoutManager(new LinearLayoutManager(this));
        // twoRoomAdapter shows the accumulated list: onHttpSuccess replaces its items for page 1
        // and appends later pages.
        twoRoomAdapter = new OfficeAdapter(R.layout.shops_item, data);
        xq_ryv.setAdapter(twoRoomAdapter);
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // null_layout is the empty view, shown in place of xq_ryv when the first page has no
        // items.
        null_layout = findView(R.id.null_layout);
        refreshView = findView(R.id.refreshView);
        query_area = findView(R.id.query_area);
        query_price = findView(R.id.query_price);
        query_model = findView(R.id.query_model);
        query_screening = findView(R.id.query_screening);
        query_sort = findView(R.id.query_sort);
        //地区弹窗
        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        region_rvy = popup_region.findViewById(R.id.region_rvy);
        region_xq_rvy = popup_region.findViewById(R.id.region_xq_rvy);
        region_null = popup_region.findViewById(R.id.region_null);
        city_sure = popup_region.findViewById(R.id.city_sure);
        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));
        // Row 0 of the city list is the "不限" entry that onHttpSuccess inserts; the click handler
        // in initListener relies on that position.
        regionAdapter = new RegionAdapter(R.layout.region_item, cityBeanData);
        region_rvy.setAdapter(regionAdapter);
        //地区弹窗结束
        //价格弹窗
        popup_price = getLayoutInflater().inflate(R.layout.popup_price, null);
        price_ryv = popup_price.findViewById(R.id.price_ryv);
        price_sure = popup_price.findViewById(R.id.price_sure);
        price_ryv.setLayoutManager(new LinearLayoutManager(this));
        // price_ryv alternates between this adapter and publish_sp_sxAdapter; onClick sets the
        // right one before showing popup_price.
        price_sp_sxAdapter = new Price_office_sxAdapter(R.layout.region_item, priceBeanList);
        price_ryv.setAdapter(price_sp_sxAdapter);
        //价格弹窗结束
        //模式(租售)弹窗
        publish_sp_sxAdapter = new Publish_office_sxAdapter(R.layout.region_item, dataPublishType);
        //模式(租售)弹窗结束
        //筛选弹窗
        popup_screen = getLayoutInflater().inflate(R.layout.popup_screen, null);
        rlv_mj =  popup_screen.findViewById(R.id.rlv_mj);
        // Each option group in the screen popup is a four-column grid of toggle items.
        rlv_mj.setLayoutManager(new GridLayoutManager(this, 4));
        sp_xs_mianji_adapter = new Office_xs_mianji_Adapter(R.layout.fb_buy_room_item, mianjiBeanList);
        rlv_mj.setAdapter(sp_xs_mianji_adapter);
        rlv_lx =  popup_screen.findViewById(R.id.rlv_lx);
        rlv_lx.setLayoutManager(new GridLayoutManager(this, 4));
        sp_xs_type_adapter = new Office_xs_type_Adapter(R.layout.fb_buy_room_item, shopsTypeBeans);
        rlv_lx.setAdapter(sp_xs_type_adapter);

        // popup_screen is a shared layout, so the headings of its third and fourth groups are
        // relabelled here for the division and registration options.
        TextView textView3 = (TextView) popup_screen.findViewById(R.id.textView3);
        textView3.setText("是否分割");
        rlv_fwld =  popup_screen.findViewById(R.id.rlv_fwld);
        rlv_fwld.setLayoutManager(new GridLayoutManager(this, 4));
        sp_xs_operation_stateAdapter = new Office_xs_is_division_Adapter(R.layout.fb_buy_room_item, operationStateBeans);
        rlv_fwld.setAdapter(sp_xs_operation_stateAdapter);
        TextView textView4 = (TextView) popup_screen.findViewById(R.id.textView4);
        textView4.setText("是否注册");
        rlv_smsj =  popup_screen.findViewById(R.id.rlv_smsj);
        rlv_smsj.setLayoutManager(new GridLayoutManager(this, 4));
        // Registration is a single choice: the click handler stores the id in is_zc and highlights
        // the row by position.
        office_xs_is_register_adapter = new Office_xs_is_register_Adapter(R.layout.fb_buy_room_item, is_register);
        rlv_smsj.setAdapter(office_xs_is_register_adapter);
        rlv_kpsj = popup_screen.findViewById(R.id.rlv_kpsj);
        rlv_kpsj.setLayoutManager(new GridLayoutManager(this, 4));
        sp_xs_zhuangxiu_adapter = new Office_xs_zhuangxiu_Adapter(R.layout.fb_buy_room_item, zhuangxiuBeans);
        rlv_kpsj.setAdapter(sp_xs_zhuangxiu_adapter);
        // sx_sure builds the multi-select filter strings and reloads; sx_qk only clears the
        // selections in the popup.
        sx_sure = popup_screen.findViewById(R.id.sx_sure);
        sx_qk = popup_screen.findViewById(R.id.sx_qk);
        //筛选弹窗页面
        //排序
        popup_px = getLayoutInflater().inflate(R.layout.popup_px, null);
        mr_tv = popup_px.findViewById(R.id.mr_tv);
        low_tv = popup_px.findViewById(R.id.low_tv);
        low_tv.setText("价格从低到高");
        high_tv = popup_px.findViewById(R.id.high_tv);
        high_tv.setText("价格从高到低");
        zx_tv = popup_px.findViewById(R.id.zx_tv);
        zx_tv.setText("面积从小到大");
        dx_tv = popup_px.findViewById(R.id.dx_tv);
        dx_tv.setText("面积从大到小");
    }

    /**
     * 初始化事件
     */
    @Override
    public void initListener() {
        // Each sort option sets the sort field in onClick and reloads from page 1.
        low_tv.setOnClickListener(this);
        high_tv.setOnClickListener(this);
        zx_tv.setOnClickListener(this);
        dx_tv.setOnClickListener(this);
        mr_tv.setOnClickListener(this);
        query_area.setOnClickListener(this);
        query_price.setOnClickListener(this);
        query_model.setOnClickListener(this);
        query_screening.setOnClickListener(this);
        query_sort.setOnClickListener(this);
        refreshView.setBaseHeaderAdapter();
        refreshView.setBaseFooterAdapter();
        city_sure.setOnClickListener(this);
        price_sure.setOnClickListener(this);
        sx_sure.setOnClickListener(this);
        sx_qk.setOnClickListener(this);
        // Tapping a listing opens OfficeXQActivity, passing the listing id as a string under the
        // key "house_id".
        twoRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeListBean.DataBeanX.DataBean item = (OfficeListBean.DataBeanX.DataBean) adapter.getItem(position);
                int id = item.getId();
                AtoB(OfficeXQActivity.class, id + "", "house_id");
            }
        });
        // Decoration is multi-select: a tap only flips the item's XZ flag, and sx_sure later joins
        // the ids of flagged items into zx.
        sp_xs_zhuangxiu_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeSXBean.DataBean.ZhuangxiuBean item = (OfficeSXBean.DataBean.ZhuangxiuBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                sp_xs_zhuangxiu_adapter.notifyDataSetChanged();
            }
        });
        //是否分割
        sp_xs_operation_stateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeSXBean.DataBean.IsDivisionBean item = (OfficeSXBean.DataBean.IsDivisionBean) adapter.getItem(position);
                operationState = item.getId() + "";
                sp_xs_operation_stateAdapter.setPosition(position);
                sp_xs_operation_stateAdapter.notifyDataSetChanged();
            }
        });
        //写字楼等级
        sp_xs_type_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeSXBean.DataBean.OfficeLevelBean item = (OfficeSXBean.DataBean.OfficeLevelBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                sp_xs_type_adapter.notifyDataSetChanged();
            }
        });
        //价格筛选
        price_sp_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeSXBean.DataBean.PriceBean item = (OfficeSXBean.DataBean.PriceBean) adapter.getItem(position);
                // Position 0 is the "不限" entry added in onHttpSuccess and carries no id, so
                // pricetv is cleared for it.
                if (position > 0) {
                    pricetv = item.getId() + "";
                } else {
                    pricetv = "";
                }
                // setmPossion moves the highlight to the tapped row; pricetv is sent when
                // price_sure or another reload runs.
                price_sp_sxAdapter.setmPossion(position);
                price_sp_sxAdapter.notifyDataSetChanged();
            }
        });
        //模式筛选
        publish_sp_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeSXBean.DataBean.PublishTypeBean item= (OfficeSXBean.DataBean.PublishTypeBean)adapter.getItem(position);
                // The new publish_type is stored only; it takes effect with the next request, for
                // example from price_sure in the same popup.
                publish_type = item.getId() + "";
                publish_sp_sxAdapter.setmPossion(position);
                publish_sp_sxAdapter.notifyDataSetChanged();
            }
        });
        office_xs_is_register_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeSXBean.DataBean.IsRegisterBean item= (OfficeSXBean.DataBean.IsRegisterBean)adapter.getItem(position);
                // is_zc is sent as the last argument of addMore, which puts it in the register
                // slot of the list request.
                is_zc = item.getId() + "";
                office_xs_is_register_adapter.setPosition(position);
                office_xs_is_register_adapter.notifyDataSetChanged();
            }
        });
        //面积
        sp_xs_mianji_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfficeSXBean.DataBean.MianjiBean item = (OfficeSXBean.DataBean.MianjiBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                sp_xs_mianji_adapter.notifyDataSetChanged();
            }
        });
        //刷新（上拉，下拉）
        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                // Pull-down always asks for page 1 with every stored filter, which also sets the
                // pull-up counter back to 2 inside addMore.
                addMore( publish_type,1, area, join, pricetv, mianji, operationState, shop_type, zx, sort,is_zc+ "");
            }
        });
        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {

            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // page is passed and then incremented, so with its start value of 2 the first
                // pull-up asks for page 2, the next for page 3, and so on. Header refresh and the
                // filter actions ask for page 1, and addMore then resets this counter to 2.
                addMore( publish_type,page++, area, join, pricetv, mianji, operationState, shop_type, zx, sort,is_zc+ "");
                // current_page is only logged here; the next list reply overwrites it with the
                // page number the server reports.
                Log.e("**", "onFooterRefresh: " + current_page++);
            }
        });
        //地区筛选重置
        region_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                area = "";
                join = "";
                business = null;
                regionAdapter.setmPossion(0);
                regionAdapter.notifyDataSetChanged();
                region_xq_rvy.setVisibility(View.GONE);
            }
        });
        // Choosing a city stores its city_id in area and loads its business districts into the
        // second list. The districts are only sent when city_sure joins the marked ones.
        regionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCityBean.DataBean item = (GetCityBean.DataBean) adapter.getItem(position);
                area = item.getCity_id()+"";
                regionAdapter.setmPossion(position);
                regionAdapter.notifyDataSetChanged();
                // The districts come from the city bean itself, so their is_ok flags stay on that
                // city's items between popup openings.
                business = cityBeanData.get(position).getBusiness();
                // A city without districts gets a one-item list holding just "不限".
                if (business == null) {
                    business = new ArrayList<>();
                    GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                    businessBean.setName("不限");
                    business.add(businessBean);
                }
                sxbusinessAdapter = new SxbusinessAdapter(R.layout.region_xq_item, business);
                // Every district is unmarked first, so marks from an earlier visit to this city
                // are not sent again by city_sure.
                for (int i = 0; i < business.size(); i++) {
                    business.get(i).setIs_ok(false);
                }
                // "不限" is put at the head only when the first name does not already end with it,
                // so opening the same city again adds no duplicate. For example, districts A, B
                // become 不限, A, B on the first tap and stay that way on the second.
                if(!business.get(0).getName()
                        .endsWith("不限")){
                    GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                    businessBean.setName("不限");
                    business.add(0,businessBean);
                }
                // Position 0 is the "不限" city, which has no districts to show, so the second list
                // is hidden.
                if (position > 0) {
                    region_xq_rvy.setVisibility(View.VISIBLE);
                    region_xq_rvy.setAdapter(sxbusinessAdapter);
                    sxbusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            GetCityBean.DataBean.BusinessBean item = (GetCityBean.DataBean.BusinessBean) adapter.getItem(position);
                            // Flipping is_ok marks which districts city_sure will include in join.
                            if (item.isIs_ok()) {
                                item.setIs_ok(false);
                            } else {
                                item.setIs_ok(true);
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
    }
    private TextView low_tv, high_tv, zx_tv, dx_tv, mr_tv;
    private MyRadioButton1 query_area, query_model, query_price, query_screening, query_sort;
    private RecyclerView xq_ryv;
    private OfficeAdapter twoRoomAdapter;
    private LinearLayout null_layout;
    private UltimateRefreshView refreshView;
    /**
     * page is the number the next pull-up requests. It starts at 2 and returns to 2 after any
     * page-1 load through addMore or after a keyword search. current_page holds the page number
     * from the last list reply.
     */
    private int current_page, page = 2;
    /**
     * Holds only the items of the latest reply; the full list lives in twoRoomAdapter.
     */
    private List<OfficeListBean.DataBeanX.DataBean> data;
    private TextView sx_sure, sx_qk;
    // 地区
    private RecyclerView region_rvy,region_xq_rvy;
    private RegionAdapter regionAdapter;
    private List<GetCityBean.DataBean> cityBeanData;
    private List<GetCityBean.DataBean.BusinessBean> business;
    private TextView city_sure;
    private TextView region_null;
    private SxbusinessAdapter sxbusinessAdapter;
    /**
     * An empty string sends no filter for that field. mianji, shop_type, zx and join hold
     * comma-joined ids, for example "3,5".
     */
    private String area = "", join = "", pricetv = "", mianji = "", shop_type = "", operationState = "", zx = "", sort = "";
    private String is_zc = "";
    /**
     * Read from the intent in initData and changed by the publish-type list; every list request
     * sends it.
     */
    private String publish_type;
    private String search_name = "";
    // 地区结束
    //筛选
    private RecyclerView rlv_mj, rlv_lx, rlv_fwld, rlv_smsj, rlv_kpsj;
    private Office_xs_mianji_Adapter sp_xs_mianji_adapter;   //面积
    private Office_xs_type_Adapter sp_xs_type_adapter;               //类型
    private Office_xs_is_division_Adapter sp_xs_operation_stateAdapter;  //是否分割
    private Office_xs_is_register_Adapter office_xs_is_register_adapter; //是否注册
    private Office_xs_zhuangxiu_Adapter sp_xs_zhuangxiu_adapter;          //装修
    private List<OfficeSXBean.DataBean.MianjiBean> mianjiBeanList;
    private List<OfficeSXBean.DataBean.OfficeLevelBean> shopsTypeBeans;
    private List<OfficeSXBean.DataBean.IsDivisionBean> operationStateBeans;
    private List<OfficeSXBean.DataBean.PublishTypeBean> dataPublishType;//租售
    private List<OfficeSXBean.DataBean.IsRegisterBean> is_register;
    private List<OfficeSXBean.DataBean.ZhuangxiuBean> zhuangxiuBeans;
    //筛选结束
    //价格
    private RecyclerView price_ryv;
    private TextView price_sure;
    private Price_office_sxAdapter price_sp_sxAdapter;
    private Publish_office_sxAdapter publish_sp_sxAdapter;
    private List<OfficeSXBean.DataBean.PriceBean> priceBeanList;
    //价格结束
    //新增弹窗模块
    private PopupWindow popupWindow;
    // 使用4个View对应4个pop视图
    private View popup_region, popup_screen, popup_price, popup_px;
    /**
     * The three requests are independent, and onHttpSuccess handles their replies in whatever
     * order they arrive.
     */
    @Override
    public void initData() {
        publish_type = getIntent().getStringExtra("publish_type");
        Log.e("*", "initData: " + publish_type);
        RoomModel.officeList(search_name, HouseFragment.cityCode+"",
                "","",publish_type+"",
                "","","","","",
                "","","1",this);
        // Asks for the filter options shown in the price, publish-type and screen popups.
        RoomModel.searchCondition("4", this);
        // Asks for the cities whose districts fill the region popup.
        RoomModel.getCity(HouseFragment.cityCode + "", this);
    }

    /**
     * 按筛选条件加载列表
     */
    private void addMore( String publish_type,int page, String area, String join, String pricetv, String mianji, String operationState, String shop_type, String zx, String sort,String isRegisiter) {
        // A page-1 load restarts pagination. For example, after two pull-ups have asked for pages
        // 2 and 3, this.page is 4; a sort change then calls this with 1 and sets it back to 2.
        if (page == 1) {
            this.page = 2;
        }
        // Arguments go in this order: keyword, city, area, join, publish type, price, size, level,
        // division, register, decoration, sort, page.
        RoomModel.officeList(search_name, HouseFragment.cityCode+"",
                area+"",join+"",publish_type+"",
                pricetv+"",mianji+"",shop_type+"",operationState+"",isRegisiter+"",
                zx+"",sort+"",page+"",this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_renting__zz;
    }

    /**
     * 监听事件执行--
     *
     * @param v    view对象
     * @param code 点击控件的标识--根据标识区分哪个控件被点击
     */
    @Override
    public void onClick(View v, int code) {
        // Sort codes come from the labels set in initView: low-to-high price "4", high-to-low
        // price "3", small-to-large area "2", large-to-small area "1", and default "".
        switch (v.getId()) {
            case R.id.high_tv:
                popupWindow.dismiss();
                sort = "3";
                addMore(publish_type,1, area, join, pricetv, mianji, operationState, shop_type, zx, sort,is_zc + "");
                break;
            case R.id.dx_tv:
                popupWindow.dismiss();
                sort = "1";
                addMore(publish_type,1, area, join, pricetv, mianji, operationState, shop_type, zx, sort,is_zc + "");
                break;
            case R.id.mr_tv:
                popupWindow.dismiss();
                sort = "";
                addMore(publish_type,1, area, join, pricetv, mianji, operationState, shop_type, zx, sort,is_zc + "");
                break;
            case R.id.low_tv:
                popupWindow.dismiss();
                sort = "4";
                addMore(publish_type,1, area, join, pricetv, mianji, operationState, shop_type, zx, sort,is_zc + "");
                break;
            case R.id.zx_tv:
                popupWindow.dismiss();
                sort = "2";
                addMore(publish_type,1, area, join, pricetv, mianji, operationState, shop_type, zx, sort, is_zc+"");
                break;
            // Closes the region popup, then builds join from the marked districts of the current
            // city.
            case R.id.city_sure:
                popupWindow.dismiss();
                // Ids of every business marked is_ok are joined with commas, for example "12,15";
                // no marked item gives an empty join string. The request then sends the area and
                // join with the stored price, area-size, type, division, decoration, sort and
                // register fields.
                List<String> ids = new ArrayList<>();
                if (business != null) {
                    for (int i = 0; i < business.size(); i++) {
                        if (business.get(i).isIs_ok()) {
                            ids.add(business.get(i).getCity_id() + "");
                        }
                    }
                }
                join = TextUtils.join(",", ids);
                addMore(publish_type,1, area, join, pricetv, mianji, operationState, shop_type, zx, sort, is_zc + "");


                break;
            case R.id.query_sort:
                // Every popup is anchored to query_area; showDownPop places it with a fixed top
                // offset, so the anchor only supplies the window to show in.
                showDownPop(query_area, popup_px);

                break;
            case R.id.query_screening:
                showDownPop(query_area, popup_screen);


                break;
            case R.id.query_model:
                // Putting the publish-type adapter into the shared price list turns popup_price
                // into the rent-or-sale chooser.
                price_ryv.setAdapter(publish_sp_sxAdapter);
                showDownPop(query_area, popup_price);
                break;
            case R.id.query_price:
                price_ryv.setAdapter(price_sp_sxAdapter);
                showDownPop(query_area, popup_price);

                break;
            case R.id.price_sure:
                popupWindow.dismiss();
                // This request sends the price, region and publish type but blanks size, division,
                // level, decoration and sort. The fields keep their values, so the next pull-down
                // sends them again.
                addMore(publish_type,1, area, join, pricetv, "", "", "", "", "", is_zc + "");

                break;
            case R.id.query_area:
                showDownPop(query_area, popup_region);
                break;
            // Clearing resets the checkbox state, the single-choice positions (-1 for none),
            // operationState and is_zc; the joined filter strings keep their last values until
            // sx_sure rebuilds them.
            case R.id.sx_qk:
                // The loops reset the multi-select flags, and setPosition(-1) leaves no row
                // highlighted in the two single-choice groups.
                for (int i = 0; i < mianjiBeanList.size(); i++) {
                    mianjiBeanList.get(i).setXZ(false);
                }
                for (int i = 0; i < shopsTypeBeans.size(); i++) {
                    shopsTypeBeans.get(i).setXZ(false);
                }
                sp_xs_operation_stateAdapter.setPosition(-1);
                office_xs_is_register_adapter.setPosition(-1);
                operationState = "";
                is_zc = "";
                for (int i = 0; i < zhuangxiuBeans.size(); i++) {
                    zhuangxiuBeans.get(i).setXZ(false);
                }
                sp_xs_zhuangxiu_adapter.notifyDataSetChanged();
                sp_xs_operation_stateAdapter.notifyDataSetChanged();
                sp_xs_type_adapter.notifyDataSetChanged();
                sp_xs_mianji_adapter.notifyDataSetChanged();
                office_xs_is_register_adapter.notifyDataSetChanged();
                break;
            // Each multi-select group is rebuilt from its XZ flags; an unflagged group yields ""
            // and drops that filter.
            case R.id.sx_sure:
                popupWindow.dismiss();
                List<String> shop_type_list = new ArrayList<>();
                for (int i = 0; i < shopsTypeBeans.size(); i++) {
                    if (shopsTypeBeans.get(i).isXZ()) {
                        shop_type_list.add(shopsTypeBeans.get(i).getId() + "");
                    }
                }
                shop_type = TextUtils.join(",", shop_type_list);
                List<String> mianji_list = new ArrayList<>();
                for (int i = 0; i < mianjiBeanList.size(); i++) {
                    if (mianjiBeanList.get(i).isXZ()) {
                        mianji_list.add(mianjiBeanList.get(i).getId() + "");
                    }
                }
                mianji = TextUtils.join(",", mianji_list);
                List<String> zx_list = new ArrayList<>();
                for (int i = 0; i < zhuangxiuBeans.size(); i++) {
                    if (zhuangxiuBeans.get(i).isXZ()) {
                        zx_list.add(zhuangxiuBeans.get(i).getId() + "");
                    }
                }
                zx = TextUtils.join(",", zx_list);
                // The sort value chosen earlier is sent along with the filters.
                addMore(publish_type,1, area, join, pricetv, mianji, operationState, shop_type, zx, sort, is_zc + "");
                break;
            case R.id.btn_message:
                startActivity(new Intent(Office_sxActivity.this, MessageActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 显示下拉弹窗
     *
     * @param view
     * @param contentView
     */
    public void showDownPop(View view, View contentView) {
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, (int) (d.getHeight() - (getResources().getDimension(R.dimen.dp_100))));
        popupWindow.setAnimationStyle(R.style.AnimDown);
        popupWindow.setContentView(contentView);
        // Focusable lets the popup take key events, such as back, while it is open.
        popupWindow.setFocusable(true);

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, (int) (getResources().getDimension(R.dimen.dp_100)));
        // PopupWindow关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }


    /**
     * Each reply type is checked on its own. A code of 1 is success; any other code shows the
     * server's message.
     */
    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.getCity) {
            GetCityBean data = (GetCityBean) msg.obj;
            if (data.getCode() == 1) {
                cityBeanData = data.getData();
                GetCityBean.DataBean dataBean = new GetCityBean.DataBean();
                dataBean.setName("不限");
                // The "不限" city is inserted at index 0, which the region click handler treats as
                // no district list.
                cityBeanData.add(0, dataBean);
                regionAdapter.setNewData(cityBeanData);
            } else {
                toast(data.getMsg());
            }
        }
        if (msg.what == RoomModel.searchCondition) {
            OfficeSXBean data = (OfficeSXBean) msg.obj;
            if (data.getCode() == 1) {
                OfficeSXBean.DataBean dataBean = data.getData();
                // The price list gets "不限" at index 0, and the price click handler clears pricetv
                // for that row.
                priceBeanList = dataBean.getPrice();
                OfficeSXBean.DataBean.PriceBean bean = new OfficeSXBean.DataBean.PriceBean();
                bean.setName("不限");
                // A "不限" entry is put at index 0 of the price list; the price click handler
                // clears pricetv for position 0.
                priceBeanList.add

                        (0, bean);
                price_sp_sxAdapter.setNewData(priceBeanList);
                //租售
                dataPublishType=dataBean.getPublish_type();
                publish_sp_sxAdapter.setNewData(dataPublishType);
                mianjiBeanList = dataBean.getMianji();
                sp_xs_mianji_adapter.setNewData(mianjiBeanList);
                shopsTypeBeans = dataBean.getOfficeLevel();
                sp_xs_type_adapter.setNewData(shopsTypeBeans);
                operationStateBeans = dataBean.getIs_division();
                sp_xs_operation_stateAdapter.setNewData(operationStateBeans);
                zhuangxiuBeans = dataBean.getZhuangxiu();
                sp_xs_zhuangxiu_adapter.setNewData(zhuangxiuBeans);
                is_register = dataBean.getIs_register();
                office_xs_is_register_adapter.setNewData(is_register);
            } else {
                toast(data.getMsg());
            }
        }
        if (msg.what == RoomModel.officeList) {
            OfficeListBean data = (OfficeListBean) msg.obj;
            if (data.getCode() == 1) {
                OfficeListBean.DataBeanX dataBeanX = data.getData();
                this.data = dataBeanX.getData();
                // current_page is the page number reported by the server, and it decides below
                // whether to replace or append.
                current_page = dataBeanX.getCurrent_page();

                // An empty first page hides the list and shows the empty view, and both refresh
                // indicators are stopped, since either pull may have caused this request.
                if (this.data.size() < 1 && current_page <= 1) {
                    null_layout.setVisibility(View.VISIBLE);
                    xq_ryv.setVisibility(View.GONE);
                    refreshView.onFooterRefreshComplete();
                    refreshView.onHeaderRefreshComplete();
                } else {
                    null_layout.setVisibility(View.GONE);
                    xq_ryv.setVisibility(View.VISIBLE);
                    // 后续页追加，首页替换
                    if (current_page <= 1) {
                        twoRoomAdapter.setNewData(this.data);
                    }
                    // Only later pages come from pull-up, so only they close the footer indicator.
                    if (current_page > 1) {
                        twoRoomAdapter.addData(this.data);
                        refreshView.onFooterRefreshComplete();
                    }
                    // A first page comes from pull-down, a search or a filter change, and closes
                    // the header indicator.
                    if (current_page == 1) {
                        refreshView.onHeaderRefreshComplete();

                    }
                }
            } else {
                toast(data.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // The failed request is not identified, so both refresh indicators are stopped and a
        // generic network error toast is shown.
        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();
        toast("网络异常");
    }
}
