/*
 * Keeps every filter as a string field and sends them all with each list request, so changing one
 * filter keeps the others. initData asks for the first page, the filter options and the districts
 * at once. Those replies can arrive in any order in onHttpSuccess, which tells them apart by
 * msg.what. The drop-downs are views built once in initView and wrapped in a new PopupWindow each
 * time one opens. A tap in onClick either edits a pending pick and leaves the drop-down open, or
 * applies the pick, closes the drop-down and reloads page 1. The page field moves only when a
 * reply arrives, not when a request is sent.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Price_sp_sxAdapter;
import com.renvirix.ft.adapter.Publish_sp_sxAdapter;
import com.renvirix.ft.adapter.RegionAdapter;
import com.renvirix.ft.adapter.SP_xs_mianji_Adapter;
import com.renvirix.ft.adapter.SP_xs_operation_stateAdapter;
import com.renvirix.ft.adapter.SP_xs_type_Adapter;
import com.renvirix.ft.adapter.SP_xs_zhuangxiu_Adapter;
import com.renvirix.ft.adapter.SxbusinessAdapter;
import com.renvirix.ft.adapter.TwoRoomAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.GetCityBean;
import com.renvirix.ft.bean.room.ShopListBean;
import com.renvirix.ft.bean.room.SpSxBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.widget.MyRadioButton1;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop listings of one kind, the "publish_type" extra ("1" for sale, "2" to let, "3" business
 * transfer), as Office_sxActivity lists offices: a keyword search and the drop-downs for district
 * and business areas, price, kind (publish type), more filters (area, shop type, operating state,
 * decoration) and order. Every choice reloads the first page of RoomModel.shopList with all
 * filters; pulling up adds the next page. A row opens ShopsXQActivity.
 */
public class Renting_ZZActivity extends Base_newActivity implements HttpCallback {
    private EditText etKeyWord;
    private MyRadioButton1 query_area, query_price, query_model, query_screening, query_sort;
    /**
     * xq_ryv lists the shops, region_xq_rvy shows the business areas of the chosen district, and
     * price_ryv is the one list shared by the price and kind drop-downs.
     */
    private RecyclerView xq_ryv, region_xq_rvy, price_ryv;
    private LinearLayout null_layout;
    private UltimateRefreshView refreshView;
    private TwoRoomAdapter twoRoomAdapter;
    private RegionAdapter regionAdapter;
    private SxbusinessAdapter sxbusinessAdapter;
    private Price_sp_sxAdapter price_sp_sxAdapter;
    private Publish_sp_sxAdapter publish_sp_sxAdapter;
    private SP_xs_mianji_Adapter sp_xs_mianji_adapter;
    private SP_xs_type_Adapter sp_xs_type_adapter;
    private SP_xs_operation_stateAdapter sp_xs_operation_stateAdapter;
    private SP_xs_zhuangxiu_Adapter sp_xs_zhuangxiu_adapter;
    /**
     * The drop-down now open. showDownPop replaces it each time it runs, and onClick dismisses it
     * when a choice is applied.
     */
    private PopupWindow popupWindow;
    private View popup_region, popup_price, popup_screen, popup_px;
    /**
     * Business areas of the tapped district, with a "不限" row first. It is null before any district
     * is tapped and after region_null, and in those cases city_sure sets join to "".
     */
    private List<GetCityBean.DataBean.BusinessBean> business;
    /**
     * Filter values sent with each request. An empty string means no filter, and multi-pick values
     * are ids joined by commas, e.g. "3,5". publish_type starts from the intent extra and is
     * replaced by a pick in the kind drop-down.
     */
    private String publish_type, search_name = "", area = "", join = "", price = "", mianji = "",
            shops_type = "", operation_state = "", zhuangxiu = "", sort = "";
    /**
     * The last page shown, set from current_page in a reply. A pull-up asks for page + 1 without
     * changing this field, so a failed or empty request leaves it as it was.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_renting__zz;
    }

    @Override
    public void initView() {
        etKeyWord = findView(R.id.etKeyWord);
        null_layout = findView(R.id.null_layout);
        refreshView = findView(R.id.refreshView);
        query_area = findView(R.id.query_area);
        query_price = findView(R.id.query_price);
        query_model = findView(R.id.query_model);
        query_screening = findView(R.id.query_screening);
        query_sort = findView(R.id.query_sort);
        xq_ryv = findView(R.id.xq_ryv);
        xq_ryv.setLayoutManager(new LinearLayoutManager(this));
        // The list starts with null data and is filled by the shopList reply.
        twoRoomAdapter = new TwoRoomAdapter(R.layout.shops_item, null);
        xq_ryv.setAdapter(twoRoomAdapter);
        //地区弹窗
        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        // The left column lists districts from getCity. The right column, region_xq_rvy, gets its
        // adapter only when a district is tapped.
        RecyclerView region_rvy = popup_region.findViewById(R.id.region_rvy);
        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        regionAdapter = new RegionAdapter(R.layout.region_item, null);
        region_rvy.setAdapter(regionAdapter);
        region_xq_rvy = popup_region.findViewById(R.id.region_xq_rvy);
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));
        //价格与租售弹窗：两者共用一个列表，打开前换上各自的适配器
        popup_price = getLayoutInflater().inflate(R.layout.popup_price, null);
        price_ryv = popup_price.findViewById(R.id.price_ryv);
        price_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters are made here but neither is set on price_ryv yet. onClick sets the one
        // for the button pressed just before it shows popup_price.
        price_sp_sxAdapter = new Price_sp_sxAdapter(R.layout.region_item, null);
        publish_sp_sxAdapter = new Publish_sp_sxAdapter(R.layout.region_item, null);
        //筛选弹窗
        popup_screen = getLayoutInflater().inflate(R.layout.popup_screen, null);
        // popup_screen holds four four-column grids: area, shop type, operating state and
        // decoration. textView3 gets the title "经营状态" and textView4 is hidden.
        sp_xs_mianji_adapter = new SP_xs_mianji_Adapter(R.layout.fb_buy_room_item, null);
        grid(R.id.rlv_mj, sp_xs_mianji_adapter);
        sp_xs_type_adapter = new SP_xs_type_Adapter(R.layout.fb_buy_room_item, null);
        grid(R.id.rlv_lx, sp_xs_type_adapter);
        ((TextView) popup_screen.findViewById(R.id.textView3)).setText("经营状态");
        sp_xs_operation_stateAdapter = new SP_xs_operation_stateAdapter(R.layout.fb_buy_room_item, null);
        grid(R.id.rlv_fwld, sp_xs_operation_stateAdapter);
        popup_screen.findViewById(R.id.textView4).setVisibility(View.GONE);
        sp_xs_zhuangxiu_adapter = new SP_xs_zhuangxiu_Adapter(R.layout.fb_buy_room_item, null);
        grid(R.id.rlv_kpsj, sp_xs_zhuangxiu_adapter);
        //排序
        popup_px = getLayoutInflater().inflate(R.layout.popup_px, null);
        ((TextView) popup_px.findViewById(R.id.low_tv)).setText("价格从低到高");
        ((TextView) popup_px.findViewById(R.id.high_tv)).setText("价格从高到低");
        ((TextView) popup_px.findViewById(R.id.zx_tv)).setText("面积从小到大");
        ((TextView) popup_px.findViewById(R.id.dx_tv)).setText("面积从大到小");
    }

    /**
     * Puts adapter in the popup_screen grid with that id, in four columns, and makes its taps
     * toggle. The item's type tells which bean to flip, and any item that is not one of the first
     * three types is cast as a ZhuangxiuBean. So only the four filter adapters may be passed here.
     */
    private void grid(int id, BaseQuickAdapter adapter) {
        RecyclerView recyclerView = popup_screen.findViewById(id);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        // Each of these filters may hold several picks: a tap ticks or unticks one.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof SpSxBean.DataBean.MianjiBean) {
                    ((SpSxBean.DataBean.MianjiBean) item).setXZ(!((SpSxBean.DataBean.MianjiBean) item).isXZ());
                } else if (item instanceof SpSxBean.DataBean.ShopsTypeBean) {
                    ((SpSxBean.DataBean.ShopsTypeBean) item).setXZ(!((SpSxBean.DataBean.ShopsTypeBean) item).isXZ());
                } else if (item instanceof SpSxBean.DataBean.OperationStateBean) {
                    ((SpSxBean.DataBean.OperationStateBean) item).setXZ(!((SpSxBean.DataBean.OperationStateBean) item).isXZ());
                } else {
                    ((SpSxBean.DataBean.ZhuangxiuBean) item).setXZ(!((SpSxBean.DataBean.ZhuangxiuBean) item).isXZ());
                }
                // Redraws the whole grid so the tick shows. The picks are read only when sx_sure
                // is pressed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initListener() {
        // Each of these ids sends its click to onClick(v, id).
        int[] ids = {R.id.back, R.id.btn_message, R.id.query_area, R.id.query_price, R.id.query_model, R.id.query_screening, R.id.query_sort};
        for (int id : ids) {
            findView(id).setOnClickListener(this);
        }
        // Buttons inside the drop-downs go to the same onClick. Row taps in the lists are handled
        // by the adapter listeners below instead.
        View[] popupViews = {popup_region.findViewById(R.id.region_null), popup_region.findViewById(R.id.city_sure),
                popup_price.findViewById(R.id.price_sure), popup_screen.findViewById(R.id.sx_sure), popup_screen.findViewById(R.id.sx_qk),
                popup_px.findViewById(R.id.mr_tv), popup_px.findViewById(R.id.low_tv), popup_px.findViewById(R.id.high_tv),
                popup_px.findViewById(R.id.zx_tv), popup_px.findViewById(R.id.dx_tv)};
        for (View view : popupViews) {
            view.setOnClickListener(this);
        }
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's search action or an Enter key applies the keyword, e.g.
                // typing and pressing search sets search_name and reloads page 1. Other actions
                // return false and are left to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search_name = etKeyWord.getText().toString();
                    load(1);
                    return true;
                }
                return false;
            }
        });
        refreshView.setBaseHeaderAdapter(baseHeadAdapter);
        refreshView.setBaseFooterAdapter(baseNullFootAdapter);
        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                // A pull-down reloads page 1 with the current filters; page is reset when the
                // reply arrives.
                load(1);
            }
        });
        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // Asks for the page after the one shown without changing the field. E.g. with page
                // 2 shown this requests 3, and page becomes 3 only on a non-empty reply.
                load(page + 1);
            }
        });
        twoRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopListBean.DataBeanX.DataBean item = (ShopListBean.DataBeanX.DataBean) adapter.getItem(position);
                AtoB(ShopsXQActivity.class, item.getId() + "", "house_id");
            }
        });
        // Row 0 of the district list is "不限": no district, and no business areas to show.
        regionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCityBean.DataBean item = (GetCityBean.DataBean) adapter.getItem(position);
                regionAdapter.setmPossion(position);
                regionAdapter.notifyDataSetChanged();
                // Tapping a district does not clear join here. join keeps the earlier business
                // areas until city_sure rebuilds it from the fresh list below.
                area = position > 0 ? item.getCity_id() : "";
                // A fresh list on each tap: a "不限" row first, then the district's areas, all
                // unticked. The district's own area beans are reused, so without resetting is_ok
                // they would keep ticks from an earlier visit.
                business = new ArrayList<>();
                GetCityBean.DataBean.BusinessBean all = new GetCityBean.DataBean.BusinessBean();
                all.setName("不限");
                business.add(all);
                if (item.getBusiness() != null) {
                    business.addAll(item.getBusiness());
                }
                for (GetCityBean.DataBean.BusinessBean bean : business) {
                    bean.setIs_ok(false);
                }
                // A new adapter is built for each district tapped, so the right column always
                // shows that district's areas with their own tap listener.
                sxbusinessAdapter = new SxbusinessAdapter(R.layout.region_xq_item, business);
                sxbusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetCityBean.DataBean.BusinessBean bean = (GetCityBean.DataBean.BusinessBean) adapter.getItem(position);
                        bean.setIs_ok(!bean.isIs_ok());
                        sxbusinessAdapter.isCleaar(position);
                    }
                });
                region_xq_rvy.setAdapter(sxbusinessAdapter);
                // Row 0 hides the right column, while any real district shows it.
                region_xq_rvy.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Price and kind keep one pick each; row 0 of the price list is "不限".
        price_sp_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SpSxBean.DataBean.PriceBean item = (SpSxBean.DataBean.PriceBean) adapter.getItem(position);
                // Row 0 is the placeholder inserted in onHttpSuccess, so it sends an empty price.
                // Other rows send their id, e.g. row 2 sends the id of the second price from the
                // server.
                price = position > 0 ? item.getId() + "" : "";
                price_sp_sxAdapter.setmPossion(position);
                price_sp_sxAdapter.notifyDataSetChanged();
            }
        });
        publish_sp_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SpSxBean.DataBean.PublishTypeBean item = (SpSxBean.DataBean.PublishTypeBean) adapter.getItem(position);
                // Every row here carries a kind id, which replaces the value from the intent. It
                // is sent when price_sure closes the drop-down and reloads.
                publish_type = item.getId() + "";
                publish_sp_sxAdapter.setmPossion(position);
                publish_sp_sxAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Read before the first load so the first request already carries the kind. If the extra
        // is absent, publish_type is null and the request carries the text "null".
        publish_type = getIntent().getStringExtra("publish_type");
        load(1);
        // "5" asks for the shop filters, answered as SpSxBean.
        RoomModel.searchCondition("5", this);
        // Districts of the city in HouseFragment.cityCode, for the region drop-down.
        RoomModel.getCity(HouseFragment.cityCode + "", this);
    }

    /**
     * Sends every filter with the given page, which hides the page field and leaves it untouched.
     * The reply is handled in onHttpSuccess under RoomModel.shopList.
     */
    private void load(int page) {
        RoomModel.shopList(search_name, HouseFragment.cityCode + "", area, join, publish_type + "", price, mianji,
                operation_state, shops_type, zhuangxiu, sort, page + "", this);
    }

    @Override
    public void onClick(View v, int id) {
        // Cases that return only open a screen or drop-down, or change a pending choice, and they
        // keep the drop-down open. Cases that break, and ids not listed such as price_sure, fall
        // out of the switch to close the drop-down and reload page 1.
        switch (id) {
            case R.id.back:
                finish();
                return;
            case R.id.btn_message:
                startActivity(new Intent(this, MessageActivity.class));
                return;
            case R.id.query_area:
                showDownPop(popup_region);
                return;
            case R.id.query_price:
                // The shared list gets the price adapter before it opens, so popup_price shows
                // prices; query_model below swaps in the kind adapter.
                price_ryv.setAdapter(price_sp_sxAdapter);
                showDownPop(popup_price);
                return;
            case R.id.query_model:
                price_ryv.setAdapter(publish_sp_sxAdapter);
                showDownPop(popup_price);
                return;
            case R.id.query_screening:
                showDownPop(popup_screen);
                return;
            case R.id.query_sort:
                showDownPop(popup_px);
                return;
            // Clears the district and business areas and hides the right column, but does not
            // reload. The list keeps its old filter until a choice that reloads.
            case R.id.region_null:
                area = "";
                join = "";
                business = null;
                regionAdapter.setmPossion(0);
                regionAdapter.notifyDataSetChanged();
                region_xq_rvy.setVisibility(View.GONE);
                return;
            // Unticks every more-filter choice without reloading. The filter fields keep their
            // values until sx_sure reads the grids again.
            case R.id.sx_qk:
                for (SpSxBean.DataBean.MianjiBean bean : sp_xs_mianji_adapter.getData()) bean.setXZ(false);
                for (SpSxBean.DataBean.ShopsTypeBean bean : sp_xs_type_adapter.getData()) bean.setXZ(false);
                for (SpSxBean.DataBean.OperationStateBean bean : sp_xs_operation_stateAdapter.getData()) bean.setXZ(false);
                for (SpSxBean.DataBean.ZhuangxiuBean bean : sp_xs_zhuangxiu_adapter.getData()) bean.setXZ(false);
                sp_xs_mianji_adapter.notifyDataSetChanged();
                sp_xs_type_adapter.notifyDataSetChanged();
                sp_xs_operation_stateAdapter.notifyDataSetChanged();
                sp_xs_zhuangxiu_adapter.notifyDataSetChanged();
                return;
            case R.id.city_sure:
                // The business areas ticked, by id, joined with commas ("不限" has none).
                List<String> ids = new ArrayList<>();
                if (business != null) {
                    for (GetCityBean.DataBean.BusinessBean bean : business) {
                        if (bean.isIs_ok() && !bean.getName().equals("不限")) ids.add(bean.getCity_id() + "");
                    }
                }
                // TextUtils.join gives "" when nothing is ticked; ticks on ids 12 and 15 give
                // "12,15".
                join = TextUtils.join(",", ids);
                break;
            case R.id.sx_sure:
                // Each grid's ticked ids are joined by commas into its filter field, e.g. area
                // ticks with ids 1 and 3 give mianji "1,3". A grid with no ticks clears its
                // filter.
                List<String> mj = new ArrayList<>(), lx = new ArrayList<>(), zt = new ArrayList<>(), zx = new ArrayList<>();
                for (SpSxBean.DataBean.MianjiBean bean : sp_xs_mianji_adapter.getData()) if (bean.isXZ()) mj.add(bean.getId() + "");
                for (SpSxBean.DataBean.ShopsTypeBean bean : sp_xs_type_adapter.getData()) if (bean.isXZ()) lx.add(bean.getId() + "");
                for (SpSxBean.DataBean.OperationStateBean bean : sp_xs_operation_stateAdapter.getData()) if (bean.isXZ()) zt.add(bean.getId() + "");
                for (SpSxBean.DataBean.ZhuangxiuBean bean : sp_xs_zhuangxiu_adapter.getData()) if (bean.isXZ()) zx.add(bean.getId() + "");
                mianji = TextUtils.join(",", mj);
                shops_type = TextUtils.join(",", lx);
                operation_state = TextUtils.join(",", zt);
                zhuangxiu = TextUtils.join(",", zx);
                break;
            // Order codes as the other lists send them: "4" price up, "3" price down, "2" area up,
            // "1" area down, empty for the default.
            case R.id.mr_tv:
                sort = "";
                break;
            case R.id.low_tv:
                sort = "4";
                break;
            case R.id.high_tv:
                sort = "3";
                break;
            case R.id.zx_tv:
                sort = "2";
                break;
            case R.id.dx_tv:
                sort = "1";
                break;
        }
        // price_sure and the choices above close their drop-down and reload.
        popupWindow.dismiss();
        // Always page 1, since the filters changed; the reply then resets page to 1.
        load(1);
    }

    /** Shows contentView below the search bar, over the rest of the screen. */
    private void showDownPop(View contentView) {
        // The offset from the top of the window that stays uncovered above the drop-down. The
        // window's height is the decor view's height less this offset, so it reaches the bottom of
        // the screen.
        int top = (int) getResources().getDimension(R.dimen.dp_100);
        // A new window wraps the same content view each time. popupWindow keeps only the latest
        // one, which onClick later dismisses.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                getWindow().getDecorView().getHeight() - top);
        popupWindow.setAnimationStyle(R.style.AnimDown);
        popupWindow.setFocusable(true);
        // NO_GRAVITY places the window at x 0, y top in window coordinates; query_area only
        // supplies the window to attach to.
        popupWindow.showAtLocation(query_area, Gravity.NO_GRAVITY, 0, top);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // The three replies are checked in turn, not with else, and each block runs only when its
        // own code matches.
        if (msg.what == RoomModel.getCity) {
            GetCityBean bean = (GetCityBean) msg.obj;
            if (bean.getCode() == 1) {
                List<GetCityBean.DataBean> cities = bean.getData();
                GetCityBean.DataBean all = new GetCityBean.DataBean();
                all.setName("不限");
                // The placeholder goes in front so list positions line up with the region
                // listener, where position 0 means no district.
                cities.add(0, all);
                regionAdapter.setNewData(cities);
            } else {
                toast(bean.getMsg());
            }
        }
        if (msg.what == RoomModel.searchCondition) {
            SpSxBean bean = (SpSxBean) msg.obj;
            if (bean.getCode() == 1) {
                SpSxBean.DataBean data = bean.getData();
                List<SpSxBean.DataBean.PriceBean> prices = data.getPrice();
                SpSxBean.DataBean.PriceBean all = new SpSxBean.DataBean.PriceBean();
                all.setName("不限");
                // The same placeholder trick as the districts: price row 0 means no price filter.
                prices.add(0, all);
                price_sp_sxAdapter.setNewData(prices);
                // The kind list and the four grids get the server lists as they come, with no
                // placeholder added here.
                publish_sp_sxAdapter.setNewData(data.getPublish_type());
                sp_xs_mianji_adapter.setNewData(data.getMianji());
                sp_xs_type_adapter.setNewData(data.getShops_type());
                sp_xs_operation_stateAdapter.setNewData(data.getOperation_state());
                sp_xs_zhuangxiu_adapter.setNewData(data.getZhuangxiu());
            } else {
                toast(bean.getMsg());
            }
        }
        if (msg.what == RoomModel.shopList) {
            ShopListBean bean = (ShopListBean) msg.obj;
            refreshView.onHeaderRefreshComplete();
            refreshView.onFooterRefreshComplete();
            if (bean.getCode() != 1) {
                toast(bean.getMsg());
                return;
            }
            List<ShopListBean.DataBeanX.DataBean> data = bean.getData().getData();
            // The price unit of the rows follows the kind: 万 for sale ("1"), 元/月 otherwise.
            twoRoomAdapter.setThpe(publish_type + "");
            // The first page replaces the rows and later pages are added; an empty later page
            // means there is no more.
            if (bean.getData().getCurrent_page() <= 1) {
                // A first-page reply resets page, so a later pull-up asks for page 2.
                page = 1;
                twoRoomAdapter.setNewData(data);
            } else if (data != null && data.size() > 0) {
                // page follows the server's current_page rather than being counted, e.g. a reply
                // for page 3 sets it to 3. An empty later page leaves it as it was, so the next
                // pull-up asks for the same page again.
                page = bean.getData().getCurrent_page();
                twoRoomAdapter.addData(data);
            }
            // Either the empty view or the list shows, never both.
            boolean empty = twoRoomAdapter.getData().size() < 1;
            null_layout.setVisibility(empty ? View.VISIBLE : View.GONE);
            xq_ryv.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Only ends the pull animations. page is unchanged because it moves only on success, so
        // the same page can be asked for again.
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }
}
