/*
 * Shows a paged list of estates for the city in HouseFragment.cityCode and lets the user narrow it
 * by region and business district, price, house type, house age and sort order, each chosen in a
 * drop-down popup. The filter choices live in string fields. Every list request goes through
 * getDate, which passes all of them to RoomModel.estateList. That response, the region list and
 * the option lists all come back to onHttpSuccess and are told apart by msg.what. onResume sends
 * all three requests, so the list restarts at page 1 each time the screen returns. initListener
 * wires views built in initView and initPopWindow, so those must run first.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.EstateListAdapter;
import com.renvirix.ft.adapter.HouseType_xx_sxAdapter;
import com.renvirix.ft.adapter.HouseYears_xx_sxAdapter;
import com.renvirix.ft.adapter.Price_xx_sxAdapter;
import com.renvirix.ft.adapter.RegionAdapter;
import com.renvirix.ft.adapter.SxbusinessAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.TwoRoomBean;
import com.renvirix.ft.bean.room.EstateListBean;
import com.renvirix.ft.bean.room.GetCityBean;
import com.renvirix.ft.bean.room.XqsxBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.widget.MyRadioButton1;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own HttpCallback and click listener, so network replies and taps on every wired
 * view all land in methods of this class.
 */
public class XQFindRoomActivity extends Base_newActivity implements HttpCallback {

    /**
     * Next page number for a footer load; initData and every page-1 request set it to 2, and each
     * footer load sends it and then adds one.
     */
    private int page;
    /**
     * Holds the city_id of the tapped region row as text; region_null sets it back to empty.
     */
    private String area = "";// 区域
    /**
     * Comma-separated city_id values of the checked business rows; it is rebuilt only when
     * city_sure is pressed and is empty when none are checked.
     */
    private String join = "";// 商圈
    /**
     * price1, housertype and houseYeartv hold, as text, the id of the last row tapped in the
     * matching option list, and are sent with every later request, not only after price_sure.
     */
    private String price1 = "";//价格
    private String housertype = "";//户型
    private String houseYeartv = "";//房龄
    /**
     * Sort code sent to the server; initData may take it from the "scor" intent extra, and the
     * five sort rows set it to "0" through "4".
     */
    private String scor = "0";//排序
    private ArrayList<TwoRoomBean> twoRoomBeans;
    private EstateListAdapter twoRoomAdapter;
    private MyRadioButton1 query_area, query_sort, query_price, query_screening, query_model;
    private LinearLayout null_layout;
    /**
     * Latest popup made by showDownPop, null until the first popup opens; the confirm and sort
     * handlers dismiss whatever is held here.
     */
    private PopupWindow popupWindow;
    private View popup_region, popup_price, popup_px;
    private TextView city_sure, price_sure, mr_tv, low_tv, high_tv, dx_tv, zx_tv, region_null;
    /**
     * price_ryv is shared by the price, house-type and house-age lists; onClick swaps in the
     * matching adapter before showing popup_price.
     */
    private RecyclerView price_ryv, region_rvy, region_xq_rvy, xq_ryv;
    private RegionAdapter regionAdapter;
    private ImageView back;
    /**
     * Region rows from the last successful getCity response, with an added "不限" row at index 0;
     * null before that response.
     */
    private List<GetCityBean.DataBean> cityBeanData;
    /**
     * Business rows of the tapped region, carrying the is_ok check flags that city_sure reads;
     * region_null and every estate-list response set it to null.
     */
    private List<GetCityBean.DataBean.BusinessBean> business;
    private SxbusinessAdapter sxbusinessAdapter;
    private Price_xx_sxAdapter price_xx_sxAdapter;
    private HouseType_xx_sxAdapter houseType_xx_sxAdapter;
    private HouseYears_xx_sxAdapter houseYears_xx_sxAdapter;
    private List<XqsxBean.DataBean.PriceBean> price;
    private List<XqsxBean.DataBean.HouseTypeBean> house_type;
    private List<XqsxBean.DataBean.HouseYearBean> house_yearList;
    /**
     * Rows of the latest successful estate-list page; still null when initView builds the list
     * adapter.
     */
    private List<EstateListBean.DataBeanX.DataBean> data;
    /**
     * Paging values from the latest successful estate-list response; the footer listener compares
     * them to decide whether to request more.
     */
    private int current_page, last_page;
    private UltimateRefreshView refreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_xqfind_room;
    }

    @Override
    public void initView() {
        xq_ryv = (RecyclerView) findView(R.id.xq_ryv);
        xq_ryv.setLayoutManager(new LinearLayoutManager(this));
        // data is still null here; rows arrive later through setNewData in onHttpSuccess.
        twoRoomAdapter = new EstateListAdapter(R.layout.xq_room_item, data);
        //设置适配器
        xq_ryv.setAdapter(twoRoomAdapter);

        back = (ImageView) findView(R.id.back);
        null_layout = (LinearLayout) findView(R.id.null_layout);
        refreshView = (UltimateRefreshView) findView(R.id.refreshView);


        // Builds the popup views now so initListener can attach handlers to the buttons inside
        // them.
        initPopWindow();
    }

    /**
     * Inflates the region, price and sort popups and looks up the five query buttons; the adapters
     * start with null data because the region and option lists only arrive in onHttpSuccess.
     */
    private void initPopWindow() {

        //区域
        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        region_rvy = popup_region.findViewById(R.id.region_rvy);

        region_xq_rvy = popup_region.findViewById(R.id.region_xq_rvy);
        region_null = popup_region.findViewById(R.id.region_null);

        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));
        regionAdapter = new RegionAdapter(R.layout.region_item, cityBeanData);
        query_area = (MyRadioButton1) findView(R.id.query_area);
        region_rvy.setAdapter(regionAdapter);
        city_sure = popup_region.findViewById(R.id.city_sure);

        //价格
        price_xx_sxAdapter = new Price_xx_sxAdapter(R.layout.region_item, price);
        popup_price = getLayoutInflater().inflate(R.layout.popup_price, null);
        price_ryv = popup_price.findViewById(R.id.price_ryv);
        price_ryv.setLayoutManager(new LinearLayoutManager(this));
        query_price = (MyRadioButton1) findView(R.id.query_price);
        price_sure = popup_price.findViewById(R.id.price_sure);

        //户型
        houseType_xx_sxAdapter = new HouseType_xx_sxAdapter(R.layout.region_item, house_type);
        query_model = (MyRadioButton1) findView(R.id.query_model);

        //筛选条件
        houseYears_xx_sxAdapter = new HouseYears_xx_sxAdapter(R.layout.region_item, house_yearList);
        query_screening = (MyRadioButton1) findView(R.id.query_screening);

        //排序
        popup_px = getLayoutInflater().inflate(R.layout.popup_px, null);
        query_sort = (MyRadioButton1) findView(R.id.query_sort);
        mr_tv = popup_px.findViewById(R.id.mr_tv);
        low_tv = popup_px.findViewById(R.id.low_tv);
        high_tv = popup_px.findViewById(R.id.high_tv);
        zx_tv = popup_px.findViewById(R.id.zx_tv);
        dx_tv = popup_px.findViewById(R.id.dx_tv);


    }

    /**
     * Installs the row-tap handlers for every list adapter; it runs from initListener, after
     * initPopWindow has created the adapters.
     */
    private void adapterLinter() {
        //筛选
        houseYears_xx_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Option taps only record the id and move the highlight; no request is sent until
                // price_sure or another fetch.
                XqsxBean.DataBean.HouseYearBean item1 = (XqsxBean.DataBean.HouseYearBean) adapter.getItem(position);
                houseYeartv = item1.getId() + "";

                houseYears_xx_sxAdapter.setmPossion(position);
                houseYears_xx_sxAdapter.notifyDataSetChanged();
            }
        });
        //户型
        houseType_xx_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                XqsxBean.DataBean.HouseTypeBean item1 = (XqsxBean.DataBean.HouseTypeBean) adapter.getItem(position);
                housertype = item1.getId() + "";

                houseType_xx_sxAdapter.setmPossion(position);
                houseType_xx_sxAdapter.notifyDataSetChanged();
            }
        });
        //价格
        price_xx_sxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                XqsxBean.DataBean.PriceBean item1 = (XqsxBean.DataBean.PriceBean) adapter.getItem(position);
                price1 = item1.getId() + "";

                price_xx_sxAdapter.setmPossion(position);
                price_xx_sxAdapter.notifyDataSetChanged();
            }
        });

        // Tapping a region row records its city_id as area, highlights the row and rebuilds the
        // business list from that region's business rows.
        regionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                GetCityBean.DataBean item = (GetCityBean.DataBean) adapter.getItem(position);
                area = item.getCity_id() + "";

                regionAdapter.setmPossion(position);
                regionAdapter.notifyDataSetChanged();
                business = cityBeanData.get(position).getBusiness();

                //判断是否有businessList
                if (business == null) {
                    business = new ArrayList<>();
                    GetCityBean.DataBean.BusinessBean businessBean1 = new GetCityBean.DataBean.BusinessBean();
                    businessBean1.setName("不限");
                    business.add(businessBean1);
                }
                // An empty business list from the server ends the handler with area already set
                // and the business list left as it was.
                if (business.size() < 1) return;

                // The adapter wraps this same list object, so the "不限" row inserted below also
                // shows in it.
                sxbusinessAdapter = new SxbusinessAdapter(R.layout.region_xq_item, business);
                // Clears every check flag, so checks from an earlier visit to this region do not
                // carry into join.
                for (int i = 0; i < business.size(); i++) {
                    business.get(i).setIs_ok(false);
                }
                // Adds a "不限" row at the top unless the first row already ends with that text; a
                // region with businesses A and B becomes "不限", A, B.
                if (!business.get(0).getName().endsWith("不限")) {
                    GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                    businessBean.setName("不限");
                    business.add(0, businessBean);
                }

                // Row 0 is the "不限" row added in onHttpSuccess, so tapping it hides the business
                // list; any other row shows it.
                if (position > 0) {
                    region_xq_rvy.setVisibility(View.VISIBLE);
                    region_xq_rvy.setAdapter(sxbusinessAdapter);
                    sxbusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            GetCityBean.DataBean.BusinessBean item1 = (GetCityBean.DataBean.BusinessBean) adapter.getItem(position);

                            // Each tap flips the row's is_ok flag; city_sure later collects the
                            // city_id of every flagged row into join.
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

        // Tapping an estate row hands XQXQActivity.class, the estate id as text and the key
        // "estate_id" to AtoB.
        twoRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EstateListBean.DataBeanX.DataBean item = (EstateListBean.DataBeanX.DataBean) adapter.getItem(position);
                int id = item.getId();
                AtoB(XQXQActivity.class, id + "", "estate_id");
            }
        });
    }

    @Override
    public void initListener() {
        // All these views report to onClick; the popup views exist only after initPopWindow has
        // run.
        high_tv.setOnClickListener(this);
        query_area.setOnClickListener(this);
        query_sort.setOnClickListener(this);
        query_model.setOnClickListener(this);
        low_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        mr_tv.setOnClickListener(this);
        city_sure.setOnClickListener(this);
        price_sure.setOnClickListener(this);
        query_screening.setOnClickListener(this);
        query_price.setOnClickListener(this);
        dx_tv.setOnClickListener(this);
        zx_tv.setOnClickListener(this);
        region_null.setOnClickListener(this);


        adapterLinter();
        refreshView.setBaseFooterAdapter(baseNullFootAdapter);
        refreshView.setBaseHeaderAdapter();
        // Pull-down always asks for page 1 with the current filters, and getDate then resets page
        // to 2.
        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                getDate(area, join, price1, housertype, houseYeartv, scor, 1);

            }
        });
        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // Loading stops once current_page reaches last_page. With current_page 4 and
                // last_page 4, the toast shows and no request is sent.
                if (current_page >= last_page) {
                    toast("暂无更多数据了");
                    return;
                }
                // page++ sends the current value and then increments, so after a page-1 load the
                // first footer load asks for page 2 and leaves page at 3.
                getDate(area, join, price1, housertype, houseYeartv, scor, page++);

            }
        });

    }

    @Override
    public void initData() {
        String scor1 = getIntent().getStringExtra("scor");
        // When isNull reports the extra as absent, the sort falls back to "0".
        if (isNull(scor1)) {
            scor = "0";
        } else {
            scor = scor1;
        }

        // Footer loading starts at page 2, because page 1 always comes from getDate calls given
        // page 1.
        page = 2;

    }

    /**
     * Sends one estate-list request with the given filters and page; the parameters shadow the
     * fields of the same name, so every caller passes the fields explicitly, and the appended ""
     * turns each value into text.
     */
    private void getDate(String area, String join, String price1, String housertype, String houseYeartv, String scor, int page) {
        // A page-1 request makes the next footer load continue from page 2.
        if (page == 1) {
            this.page = 2;
        }
        RoomModel.estateList(HouseFragment.cityCode + "", area + "", join + "", price1 + "", housertype + "", houseYeartv + "", scor, page + "", this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example back from XQXQActivity: the list reloads
        // at page 1 with the kept filters, and the region and option lists are fetched again.
        getDate(area, join, price1, housertype, houseYeartv, scor, 1);
        RoomModel.getCity(HouseFragment.cityCode + "", this);
        RoomModel.searchCondition("6", this);

    }

    @Override
    public void onClick(View view, int id) {
        // Dispatches on the view's own id; the id parameter is not read.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.query_area:
                showDownPop(query_area, popup_region);
                break;
            case R.id.query_sort:
                showDownPop(query_sort, popup_px);
                break;
            case R.id.query_price:
                // The price, house-type and house-age buttons share popup_price: each puts its own
                // adapter into price_ryv, and all three open it below query_price.
                price_ryv.setAdapter(price_xx_sxAdapter);
                showDownPop(query_price, popup_price);
                break;
            case R.id.query_model:
                price_ryv.setAdapter(houseType_xx_sxAdapter);
                showDownPop(query_price, popup_price);
                break;
            case R.id.query_screening:
                price_ryv.setAdapter(houseYears_xx_sxAdapter);
                showDownPop(query_price, popup_price);
                break;
            case R.id.city_sure:
                // Dismissing runs the onDismiss listener, which resets the region highlight to row
                // 0 and hides the business list; area keeps the tapped region.
                popupWindow.dismiss();

                // If rows with ids 12 and 15 are checked, join becomes "12,15"; no checked rows,
                // or a null business, gives an empty join.
                ArrayList<String> list = new ArrayList<>();
                if (business != null) {
                    for (int i = 0; i < business.size(); i++) {
                        if (business.get(i).isIs_ok()) {
                            list.add(business.get(i).getCity_id() + "");
                        }
                    }
                }
                join = TextUtils.join(",", list);
                getDate(area, join, price1, housertype, houseYeartv, scor, 1);
                Log.e("**", "onClick: " + area + "//" + join);

                break;
            case R.id.price_sure:
                // Applies whatever price, house-type and house-age choices were tapped, because
                // those taps already stored their ids.
                popupWindow.dismiss();
                getDate(area, join, price1, housertype, houseYeartv, scor, 1);
                break;
            case R.id.mr_tv:
                // Each sort row stores its code and reloads page 1 at once; later footer loads and
                // pull-downs keep using the stored code.
                scor = "0";
                getDate(area, join, price1, housertype, houseYeartv, scor, 1);
                popupWindow.dismiss();
                break;
            case R.id.low_tv:
                scor = "1";
                getDate(area, join, price1, housertype, houseYeartv, scor, 1);
                popupWindow.dismiss();
                break;
            case R.id.high_tv:
                scor = "2";
                getDate(area, join, price1, housertype, houseYeartv, scor, 1);
                popupWindow.dismiss();
                break;
            case R.id.zx_tv:
                scor = "3";
                getDate(area, join, price1, housertype, houseYeartv, scor, 1);
                popupWindow.dismiss();
                break;
            case R.id.dx_tv:
                scor = "4";
                getDate(area, join, price1, housertype, houseYeartv, scor, 1);
                popupWindow.dismiss();
                break;
            // Resets the region highlight to the "不限" row and clears the area and business
            // selection.
            case R.id.region_null:
                area = "";
                // The popup stays open; with business null, a later city_sure sends an empty join.
                business = null;
                regionAdapter.setmPossion(0);
                regionAdapter.notifyDataSetChanged();
                region_xq_rvy.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Failed requests get no handling here; the list, filters and paging values keep what they
     * had.
     */
    @Override
    public void onHttpError(Message msg) {


    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.searchCondition) {
            XqsxBean xqsxBean = (XqsxBean) msg.obj;
            if (xqsxBean.getCode() == 1) {
                XqsxBean.DataBean data1 = xqsxBean.getData();
                // All three option lists come in one response, so the price, house-type and
                // house-age popups all show fresh rows after it.
                price = data1.getPrice();
                price_xx_sxAdapter.setNewData(price);
                house_type = data1.getHouse_type();
                houseType_xx_sxAdapter.setNewData(house_type);
                house_yearList = data1.getHouse_year();
                houseYears_xx_sxAdapter.setNewData(house_yearList);

            } else {
                toast(xqsxBean.getMsg());

            }
        }
        if (msg.what == RoomModel.getCity) {
            GetCityBean getCityBean = (GetCityBean) msg.obj;
            if (getCityBean.getCode() == 1) {
                cityBeanData = getCityBean.getData();

                // Puts a "不限" row at index 0; the region tap handler treats row 0 as the one that
                // hides the business list.
                GetCityBean.DataBean dataBean = new GetCityBean.DataBean();
                dataBean.setName("不限");
                cityBeanData.add(0, dataBean);
                regionAdapter.setNewData(cityBeanData);

            } else {
                toast(getCityBean.getMsg());

            }
        }
        // Every estate-list response, success or not, drops the selected business list; the
        // filters stay, so later pages and refreshes keep them.
        if (msg.what == RoomModel.estateList) {
            if (business != null) {
                business = null;
            }

            EstateListBean estateListBean = (EstateListBean) msg.obj;

            if (estateListBean.getCode() == 1) {
                // Rows of this page only; setNewData below replaces the adapter's rows with them
                // rather than adding to what was shown.
                data = estateListBean.getData().getData();

                EstateListBean.DataBeanX data1 = estateListBean.getData();
                // These values drive the footer check; with current_page 2 and last_page 3 one
                // more footer load is allowed, and at 3 and 3 it is refused.
                current_page = data1.getCurrent_page();
                last_page = data1.getLast_page();

                // An empty first page shows null_layout and hides the list, and the adapter keeps the
                // rows it showed before.
                if (data.size() > 0) {
                    baseNullFootAdapter.setTv("上拉加载");
                    twoRoomAdapter.setNewData(data);
                    null_layout.setVisibility(View.GONE);
                    xq_ryv.setVisibility(View.VISIBLE);
                    // The footer and header refresh end here and in the other branches as well.
                    refreshView.onFooterRefreshComplete();
                    refreshView.onHeaderRefreshComplete();
                } else {
                    if (current_page <= 1) {
                        null_layout.setVisibility(View.VISIBLE);
                        xq_ryv.setVisibility(View.GONE);
                    }
                    // An empty page sets the footer text to "..." in place of "上拉加载".
                    baseNullFootAdapter.setTv("...");
                    refreshView.onFooterRefreshComplete();
                    refreshView.onHeaderRefreshComplete();
                }


            } else {
                toast(estateListBean.getMsg());
                refreshView.onFooterRefreshComplete();
                refreshView.onHeaderRefreshComplete();


            }
        }
    }


    /**
     * 显示下拉Popup
     */
    public void showDownPop(View parentView, View popupView) {
        //去获取系统 WINDOW_SERVICE
        Display display = getWindowManager().getDefaultDisplay();
        //初始化
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (display.getHeight() - getResources().getDimension(R.dimen.dp_110)));
        // The popup is sized to the screen height minus dp_110 and placed at (0, dp_110) with
        // NO_GRAVITY, so parentView gives only the window token, not the position; on a
        // 1920-pixel-high display with dp_110 at 330 pixels, it is 1590 pixels high and starts 330
        // pixels down.
        popupWindow.setAnimationStyle(R.style.AnimDown);
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, (int) getResources().getDimension(R.dimen.dp_110));
        // Every close of any popup resets the region highlight to row 0 and hides the business
        // list, while area and join keep their values.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                regionAdapter.setmPossion(0);
                regionAdapter.notifyDataSetChanged();
                region_xq_rvy.setVisibility(View.GONE);

            }
        });
    }
}
