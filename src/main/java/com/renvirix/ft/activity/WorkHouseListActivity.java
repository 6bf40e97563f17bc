/*
 * Shows a paged, filterable list of listings fetched through RoomModel.sellWorkShopsList, with
 * drop-down popups for region, price, publish type, sort order and area ranges. initView inflates
 * every popup view once and binds each option list to an adapter over a field list. It then calls
 * getData for the filter options and loadData for the first page. The filter fields and page are
 * shared state: each confirmed choice sets page back to 1 and calls loadData, and onHttpSuccess
 * routes each reply by msg.what, replacing or appending rows. When a popup closes, its dismiss
 * listener rewrites the header labels from those same fields and check flags.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.WareHouseBuildingBean;
import com.renvirix.ft.bean.WorkHouseSelectBean;
import com.renvirix.ft.bean.room.GetCityBean;
import com.renvirix.ft.bean.room.NewHouseBean;
import com.renvirix.ft.bean.room.NewHouseSearchBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the click listener for header tabs and popup options and as the HttpCallback for
 * all three RoomModel requests, so onClick dispatches by view id and onHttpSuccess dispatches by
 * msg.what.
 */
public class WorkHouseListActivity extends Base_newActivity implements View.OnClickListener, HttpCallback {

    private RecyclerView mQueryRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView btn_message;
    private EditText etKeyWord;
    private RecyclerView region_xq_rvy;
    private RecyclerView price_ryv;
    /**
     * Content views inflated once in initView and reused; each showDownPop call wraps one of them
     * in a fresh PopupWindow, so checks made inside a popup persist between openings.
     */
    private View popup_region, popup_house, popup_px, popup_publish_type, popup_price;
    private TextView region_null, city_sure;
    private TextView mr_tv;
    private TextView low_tv;
    private TextView high_tv;
    private TextView zx_tv;
    private TextView dx_tv;
    /**
     * Price options from the searchCondition reply, with an extra entry at index 0 whose Id is
     * empty; the Id of the tapped entry is copied into price.
     */
    private List<WorkHouseSelectBean.DataBean.PriceBean> priceList = new ArrayList<>();
    /**
     * Region rows from the getCity reply plus a row inserted at index 0 with an empty city_id that
     * starts checked; region_null relies on index 0 being that row.
     */
    private List<GetCityBean.DataBean> cityBeanData = new ArrayList<>();
    private CommonRecyclerViewAdapter regionAdapter;
    private CommonRecyclerViewAdapter sxbusinessAdapter;
    /**
     * Business rows shown in the right-hand column of the region popup; the region click handler
     * replaces its contents with the tapped region's getBusiness() list.
     */
    private List<GetCityBean.DataBean.BusinessBean> business = new ArrayList<>();
    private List<NewHouseBean.DataBeanX.DataBean> newHouseList = new ArrayList<>();
    /**
     * 1-based page number sent to sellWorkShopsList. Searches, refreshes and filter changes reset
     * it to 1, load-more increments it, and onHttpSuccess clears the rows only when it is 1.
     */
    private int page = 1;
    private CommonRecyclerViewAdapter priceAdapter;
    private View popup_screen;
    private RelativeLayout rl_price;
    private RelativeLayout rl_model;
    private RelativeLayout rl_area;
    private CommonRecyclerViewAdapter mianjiAdapter;
    private List<WorkHouseSelectBean.DataBean.MianjiBean> mianjiList = new ArrayList<>();
    private CommonRecyclerViewAdapter propertyTypeAdapter;
    private List<NewHouseSearchBean.DataBean.PropertyTypeBean> propertyTypeList = new ArrayList<>();
    private CommonRecyclerViewAdapter teseAdapter;
    private List<NewHouseSearchBean.DataBean.TeseBean> teseList = new ArrayList<>();
    private CommonRecyclerViewAdapter houseStatusAdapter;
    private List<NewHouseSearchBean.DataBean.HouseStatusBean> houseStatusList = new ArrayList<>();
    private CommonRecyclerViewAdapter openTimeAdapter;
    private List<NewHouseSearchBean.DataBean.OpenTimeBean> openTimeList = new ArrayList<>();
    private List<NewHouseSearchBean.DataBean.RoomBean> roomList = new ArrayList<>();
    private CommonRecyclerViewAdapter roomAdapter;
    /**
     * city_id of the checked region row, taken when city_sure is tapped; an empty string means no
     * region filter.
     */
    private String areaChoose = "";
    /**
     * Comma-joined ids of the checked business rows, for example ids 4 and 9 give "4,9"; the
     * dismiss listener reads it to pick the area label.
     */
    private String businessChoose = "";
    /**
     * Id of the chosen price option; empty when the index-0 entry is picked or nothing has been
     * picked.
     */
    private String price = "";
    private String room_type = "";
    /**
     * Comma-joined Id values of the checked area-range cells; the dismiss listener counts its
     * comma-separated parts to choose the screening label.
     */
    private String mianji = "";
    private TextView tvEmptyHouse;
    private PopupWindow popupWindow;
    private TextView tvSale, tvTransfer, tvRent;
    private WareHouseBuildingAdapter adapter;
    /**
     * Passed to WareHouseBuildingAdapter's constructor. onHttpSuccess clears or appends to this
     * list and then calls adapter.notifyDataSetChanged, and the row click handler indexes into it
     * by position.
     */
    private List<WareHouseBuildingBean.DataBean.DataModel> dataModelList = new ArrayList<>();
    /**
     * Sort code sent as is; the five sort options set it to "", "1", "2", "3" or "4", and it keeps
     * its starting value until one of them is tapped.
     */
    private String sort = "99";
    private String search_name = "";
    /**
     * Header tab boxes. The click listeners sit on the rl_ layouts around them, and code sets
     * these boxes' checked state and text to show whether a filter is active.
     */
    private CheckBox query_area;
    private CheckBox query_price;
    private CheckBox query_model;
    private CheckBox query_screening;
    private CheckBox query_sort;
    private RelativeLayout rl_screening;
    private RelativeLayout rl_sort;
    /**
     * Publish type sent as a string: tvSale sets 1, tvRent 2 and tvTransfer 3, so the starting
     * value 2 matches the tvRent choice.
     */
    private int publish_type = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_work_house_list;
    }

    @Override
    public void initView() {
        etKeyWord = findViewById(R.id.etKeyWord);
        // search_name is still empty at this point, so the field starts blank.
        etKeyWord.setText(search_name);
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key event; event is null
                // for plain IME actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //执行搜索方法
                    search_name = etKeyWord.getText().toString();
                    // search_name is already overwritten here, so an empty submission loads
                    // nothing now but the next refresh or filter change runs without a keyword.
                    if (TextUtils.isEmpty(search_name)) {
                        return false;
                    }
                    // A new keyword restarts paging so that onHttpSuccess clears the old rows
                    // instead of appending to them.
                    page = 1;
                    loadData();
                    return true;
                }
                return false;
            }
        });
        btn_message = findViewById(R.id.btn_message);
        btn_message.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        query_area = findViewById(R.id.query_area);
        rl_area = findViewById(R.id.rl_area);
        rl_area.setOnClickListener(this);
        query_price = findViewById(R.id.query_price);
        rl_price = findViewById(R.id.rl_price);
        rl_price.setOnClickListener(this);
        query_model = findViewById(R.id.query_model);
        rl_model = findViewById(R.id.rl_model);
        rl_model.setOnClickListener(this);
        query_screening = findViewById(R.id.query_screening);
        rl_screening = findViewById(R.id.rl_screening);
        rl_screening.setOnClickListener(this);
        query_sort = findViewById(R.id.query_sort);
        rl_sort = findViewById(R.id.rl_sort);
        rl_sort.setOnClickListener(this);
        mQueryRecyclerView = findViewById(R.id.rcl_query);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        mQueryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reloads from page 1; onHttpSuccess turns the spinner off when the list
        // reply arrives.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
        // Reuses the popup_screen layout for the area filter: the headings textView2 to textView5
        // are hidden, and the grids below are bound to this screen's option lists.
        popup_screen = getLayoutInflater().inflate(R.layout.popup_screen, null);
        popup_screen.findViewById(R.id.textView2).setVisibility(View.GONE);
        popup_screen.findViewById(R.id.textView3).setVisibility(View.GONE);
        TextView textView4 = popup_screen.findViewById(R.id.textView4);
        textView4.setText("售卖状态");
        TextView textView5 = popup_screen.findViewById(R.id.textView5);
        textView5.setText("开盘时间");
        textView4.setVisibility(View.GONE);
        textView5.setVisibility(View.GONE);
        RecyclerView rlv_mj = popup_screen.findViewById(R.id.rlv_mj);
        RecyclerView rlv_lx = popup_screen.findViewById(R.id.rlv_lx);
        RecyclerView rlv_fwld = popup_screen.findViewById(R.id.rlv_fwld);
        RecyclerView rlv_smsj = popup_screen.findViewById(R.id.rlv_smsj);
        RecyclerView rlv_kpsj = popup_screen.findViewById(R.id.rlv_kpsj);
        RecyclerView rlv_hx = popup_screen.findViewById(R.id.rlv_hx);
        popup_screen.findViewById(R.id.sx_sure).setOnClickListener(this);
        popup_screen.findViewById(R.id.sx_qk).setOnClickListener(this);
        // Each option grid lays out four cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager layoutManagerLx = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager layoutManagerSmsj = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager layoutManagerKpsj = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager layoutManagerHx = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlv_mj.setLayoutManager(layoutManager);
        rlv_lx.setLayoutManager(layoutManagerLx);
        rlv_fwld.setLayoutManager(new GridLayoutManager(this, 4));
        rlv_smsj.setLayoutManager(layoutManagerSmsj);
        rlv_kpsj.setLayoutManager(layoutManagerKpsj);
        rlv_hx.setLayoutManager(layoutManagerHx);
        // Area-range grid. Each cell's CheckBox mirrors the bean's isCheck, so the bean keeps the
        // selection while views are recycled.
        mianjiAdapter = new CommonRecyclerViewAdapter<WorkHouseSelectBean.DataBean.MianjiBean>(this, R.layout.fb_buy_room_item_choose, mianjiList) {
            @Override
            protected void convert(ViewHolder holder, WorkHouseSelectBean.DataBean.MianjiBean mianjiBean, int position) {
                CheckBox hxBox = holder.getView(R.id.tv);
                hxBox.setText(mianjiBean.name);
                hxBox.setChecked(mianjiBean.isCheck);
            }
        };
        mianjiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Multi-select toggle; nothing reaches the request until sx_sure gathers the
                // checked Id values into mianji.
                mianjiList.get(position).isCheck = !mianjiList.get(position).isCheck;
                mianjiAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Same cell layout and toggle behaviour as the area grid, over propertyTypeList.
        propertyTypeAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.PropertyTypeBean>(this, R.layout.fb_buy_room_item_choose, propertyTypeList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.PropertyTypeBean mianjiBean, int position) {
                CheckBox hxBox = holder.getView(R.id.tv);
                hxBox.setText(mianjiBean.getName());
                hxBox.setChecked(mianjiBean.isCheck);
            }
        };
        propertyTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                propertyTypeList.get(position).isCheck = !propertyTypeList.get(position).isCheck;
                propertyTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        openTimeAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.OpenTimeBean>(this, R.layout.fb_buy_room_item_choose, openTimeList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.OpenTimeBean mianjiBean, int position) {
                CheckBox hxBox = holder.getView(R.id.tv);
                hxBox.setText(mianjiBean.getName());
                hxBox.setChecked(mianjiBean.isCheck);
            }
        };
        openTimeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single-select: every flag is cleared and then the tapped row is checked, so
                // exactly one open-time row is checked after a tap.
                for (int i1 = 0; i1 < openTimeList.size(); i1++) {
                    openTimeList.get(i1).isCheck = false;
                }
                openTimeList.get(position).isCheck = true;
                openTimeAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Same toggle behaviour as the area grid, over houseStatusList.
        houseStatusAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.HouseStatusBean>(this, R.layout.fb_buy_room_item_choose, houseStatusList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.HouseStatusBean mianjiBean, int position) {
                CheckBox hxBox = holder.getView(R.id.tv);
                hxBox.setText(mianjiBean.getName());
                hxBox.setChecked(mianjiBean.isCheck);
            }
        };
        houseStatusAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                houseStatusList.get(position).isCheck = !houseStatusList.get(position).isCheck;
                houseStatusAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Same toggle behaviour as the area grid, over teseList.
        teseAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.TeseBean>(this, R.layout.fb_buy_room_item_choose, teseList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.TeseBean mianjiBean, int position) {
                holder.setText(R.id.tv, mianjiBean.getName());
                CheckBox hxBox = holder.getView(R.id.tv);
                hxBox.setText(mianjiBean.getName());
                hxBox.setChecked(mianjiBean.isCheck);
            }
        };
        teseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                teseList.get(position).isCheck = !teseList.get(position).isCheck;
                teseAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rlv_mj.setAdapter(mianjiAdapter);
        rlv_lx.setAdapter(propertyTypeAdapter);
        rlv_fwld.setAdapter(teseAdapter);
        rlv_smsj.setAdapter(houseStatusAdapter);
        rlv_kpsj.setAdapter(openTimeAdapter);

        //区域
        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        RecyclerView region_rvy = popup_region.findViewById(R.id.region_rvy);
        region_xq_rvy = popup_region.findViewById(R.id.region_xq_rvy);
        // The business column is forced visible, so regions and their business rows show side by
        // side.
        region_xq_rvy.setVisibility(View.VISIBLE);
        region_null = popup_region.findViewById(R.id.region_null);
        city_sure = popup_region.findViewById(R.id.city_sure);
        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));
        // Left column of the region popup, a single-select list over cityBeanData.
        regionAdapter = new CommonRecyclerViewAdapter<GetCityBean.DataBean>(this, R.layout.region_price_item, cityBeanData) {
            @Override
            protected void convert(ViewHolder holder, GetCityBean.DataBean dataBean, int position) {
                CheckBox region_name = holder.getView(R.id.region_name);
                region_name.setText(dataBean.getName());
                region_name.setChecked(dataBean.isCheck);

            }
        };
        region_rvy.setAdapter(regionAdapter);
        regionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the region that is already checked returns early, which keeps its
                // business checks intact.
                if (cityBeanData.get(position).isCheck) {
                    return;
                }
                // All region and business flags are cleared before the business list is swapped.
                // The business beans belong to the old region's own list, so clearing them here
                // means that region shows no stale checks when it is picked again.
                for (int i = 0; i < cityBeanData.size(); i++) {
                    cityBeanData.get(i).isCheck = false;
                }
                for (int i1 = 0; i1 < business.size(); i1++) {
                    business.get(i1).isCheck = false;
                }

                cityBeanData.get(position).isCheck = true;
                regionAdapter.notifyDataSetChanged();

                business.clear();
                business.addAll(cityBeanData.get(position).getBusiness());
                // sxbusinessAdapter is assigned just below, before any tap can reach this handler.
                sxbusinessAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Right-hand business column, a multi-select list over business.
        sxbusinessAdapter = new CommonRecyclerViewAdapter<GetCityBean.DataBean.BusinessBean>(this, R.layout.region_xq_item_room, business) {
            @Override
            protected void convert(ViewHolder holder, GetCityBean.DataBean.BusinessBean businessBean, int position) {
                CheckBox region_name = holder.getView(R.id.region_name);
                region_name.setText(businessBean.getName());
                region_name.setChecked(businessBean.isCheck);
            }
        };
        sxbusinessAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                business.get(position).isCheck = !business.get(position).isCheck;
                sxbusinessAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        region_xq_rvy.setAdapter(sxbusinessAdapter);
        // Resets the region popup to the row at index 0 and empties both choices. It needs that
        // row, which the getCity reply adds. It neither reloads nor closes the popup, and the
        // business column keeps the previous region's rows with their flags cleared.
        region_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < business.size(); i++) {
                    business.get(i).isCheck = false;
                }
                for (int i = 0; i < cityBeanData.size(); i++) {
                    cityBeanData.get(i).isCheck = false;
                }
                cityBeanData.get(0).isCheck = true;
                sxbusinessAdapter.notifyDataSetChanged();
                regionAdapter.notifyDataSetChanged();
                areaChoose = "";
                businessChoose = "";
            }
        });
        city_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first checked region. With the index-0 row checked, areaChoose becomes
                // "" and no region filter is sent.
                for (int i = 0; i < cityBeanData.size(); i++) {
                    if (cityBeanData.get(i).isCheck) {
                        areaChoose = cityBeanData.get(i).getCity_id();
                        break;
                    }
                }

                List<String> list = new ArrayList<>();
                for (int j = 0; j < business.size(); j++) {
                    if (business.get(j).isCheck) {
                        // Prefixing "" turns the id into a String for joining; with rows of ids 4
                        // and 9 checked, businessChoose becomes "4,9".
                        list.add("" + business.get(j).getCity_id());
                    }
                }
                if (list.size() != 0) {
                    businessChoose = TextUtils.join(",", list);
                } else {
                    businessChoose = "";
                }
                // Reloads page 1 and closes the popup; closing fires the dismiss listener, which
                // relabels query_area.
                page = 1;
                loadData();
                dismisswidow();
            }
        });
        //价格
        popup_price = getLayoutInflater().inflate(R.layout.popup_price, null);
        price_ryv = popup_price.findViewById(R.id.price_ryv);
        // The confirm button is hidden because a tap on a price row applies at once.
        popup_price.findViewById(R.id.price_sure).setVisibility(View.GONE);
        price_ryv.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new CommonRecyclerViewAdapter<WorkHouseSelectBean.DataBean.PriceBean>(this, R.layout.region_price_item, priceList) {
            @Override
            protected void convert(ViewHolder holder, WorkHouseSelectBean.DataBean.PriceBean priceBean, int position) {
                CheckBox region_name = holder.getView(R.id.region_name);
                region_name.setText(priceBean.name);
                region_name.setChecked(priceBean.isCheck);
            }
        };
        price_ryv.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single-select; the index-0 entry has an empty Id, so picking it sets price to ""
                // and the dismiss listener restores the default price label.
                for (int i = 0; i < priceList.size(); i++) {
                    priceList.get(i).isCheck = false;
                }
                priceList.get(position).isCheck = true;
                price = priceList.get(position).Id;
                page = 1;
                loadData();
                dismisswidow();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //户型
        popup_house = getLayoutInflater().inflate(R.layout.popup_house, null);
        RecyclerView hx_ryv = popup_house.findViewById(R.id.hx_ryv);
        popup_house.findViewById(R.id.tvHouseSure).setOnClickListener(this);


        hx_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Room-type list with the same toggle behaviour; tvHouseSure collects its checked ids.
        roomAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.RoomBean>(this, R.layout.region_xq_item_room, roomList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.RoomBean roomBean, int position) {
                CheckBox region_name = holder.getView(R.id.region_name);
                region_name.setText(roomBean.getName());
                region_name.setChecked(roomBean.isCheck);
            }
        };
        hx_ryv.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                roomList.get(position).isCheck = !roomList.get(position).isCheck;
                roomAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //出售方式
        popup_publish_type = getLayoutInflater().inflate(R.layout.popup_publish_type, null);
        // Publish-type options; each handler in onClick highlights its own option and resets the
        // other two.
        tvSale = popup_publish_type.findViewById(R.id.tvSale);
        tvRent = popup_publish_type.findViewById(R.id.tvRent);
        tvTransfer = popup_publish_type.findViewById(R.id.tvTransfer);
        tvSale.setOnClickListener(this);
        tvRent.setOnClickListener(this);
        tvTransfer.setOnClickListener(this);


        //排序
        popup_px = getLayoutInflater().inflate(R.layout.popup_px, null);
        mr_tv = (TextView) popup_px.findViewById(R.id.mr_tv);
        low_tv = (TextView) popup_px.findViewById(R.id.low_tv);
        high_tv = (TextView) popup_px.findViewById(R.id.high_tv);
        zx_tv = (TextView) popup_px.findViewById(R.id.zx_tv);
        dx_tv = (TextView) popup_px.findViewById(R.id.dx_tv);
        // The sort labels are set in code, and each sort handler copies the chosen label into
        // query_sort.
        mr_tv.setText("默认排序");
        low_tv.setText("金额从低到高");
        high_tv.setText("金额从高到低");
        zx_tv.setText("面积从小到大");
        dx_tv.setText("面积从大到小");
        mr_tv.setOnClickListener(this);
        low_tv.setOnClickListener(this);
        high_tv.setOnClickListener(this);
        zx_tv.setOnClickListener(this);
        dx_tv.setOnClickListener(this);
        tvEmptyHouse = findViewById(R.id.tvEmptyHouse);


        // Tapping a row opens WorkShopsDetailActivity and passes that row's Id under "house_id".
        adapter = new WareHouseBuildingAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(WorkHouseListActivity.this, WorkShopsDetailActivity.class);
                intent.putExtra("house_id", dataModelList.get(position).Id);
                startActivity(intent);
            }
        });
        mQueryRecyclerView.setAdapter(adapter);
        // Load-more increments page before requesting. onHttpSuccess calls loadMoreComplete on
        // each list reply and loadMoreEnd once the last page has been reached.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadData();
            }
        }, mQueryRecyclerView);
        // Filter options and the first page are requested together; onHttpSuccess handles each
        // reply on its own, so they may arrive in either order.
        getData();
        loadData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    private void getData() {
        // Both replies return through onHttpSuccess, told apart by RoomModel.searchCondition and
        // RoomModel.getCity; the region list depends on the static HouseFragment.cityCode.
        RoomModel.searchCondition("7", this);
        RoomModel.getCity(HouseFragment.cityCode + "", this);

    }

    /**
     * Sends whatever the filter fields hold at call time, so callers set page and the fields
     * first; a field changed without a following call has no effect until the next load.
     */
    private void loadData() {
        // The parameter order must match sellWorkShopsList: keyword, page, city code, area, publish
        // type, sort, price, area range. businessChoose and room_type are not passed.
        RoomModel.sellWorkShopsList(search_name, page, HouseFragment.cityCode, areaChoose, publish_type + "", sort + "", price, mianji + "", this);
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {

        }
    }


    /**
     * Builds a new PopupWindow on each call, full width and as tall as the display minus dp_110,
     * placed dp_110 below the top of the window so the header row stays visible. For example, a
     * 1920-pixel display with dp_110 resolving to 330 pixels gives a 1590-pixel popup at y = 330.
     * vPop only supplies the window to attach to, because x is 0 and NO_GRAVITY is used.
     */
    public void showDownPop(View vPop, View popup) {
        Display disp = getWindowManager().getDefaultDisplay();
        popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (disp.getHeight() - getResources().getDimension(R.dimen.dp_110)));
        popupWindow.setAnimationStyle(R.style.AnimDown);
        popupWindow.setContentView(popup);
        // Focusable, so the popup takes key input and the Back key closes it.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(vPop, Gravity.NO_GRAVITY, 0, (int) getResources().getDimension(R.dimen.dp_110));
        // Runs on every dismissal, whether from dismisswidow after a confirm or from the user
        // closing the popup. It redraws the area, price and screening labels from the filter
        // fields and check flags, so those labels change only when a popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Business picks take precedence over the region: with no businessChoose the label
                // shows the checked region's name or the default text, and otherwise a count or a
                // single business name.
                if (TextUtils.isEmpty(businessChoose)) {
                    if (!TextUtils.isEmpty(areaChoose)) {
                        query_area.setChecked(true);
                        for (int i = 0; i < cityBeanData.size(); i++) {
                            if (cityBeanData.get(i).isCheck) {
                                query_area.setText(cityBeanData.get(i).getName());
                                break;
                            }
                        }
                    } else {
                        query_area.setChecked(false);
                        query_area.setText("区域");
                    }
                } else {
                    query_area.setChecked(true);
                    List<String> list = new ArrayList<>();
                    for (int j = 0; j < business.size(); j++) {
                        if (business.get(j).isCheck) {
                            list.add(business.get(j).getName());
                        }
                    }

                    // With three business rows checked, the label shows the count 3 inside the
                    // brackets; with one, it shows that row's name.
                    if (list.size() > 1) {
                        query_area.setText("区域（" + list.size() + ")");
                    } else {
                        // businessChoose is non-empty here, but if the business list was refilled
                        // after a confirm no row may be checked, and the label is then left as is.
                        if (!list.isEmpty()) {
                            query_area.setText(list.get(0));
                        }
                    }
                }
                // The price label shows the first checked price row's name; an empty price,
                // including after the index-0 entry, restores the default text.
                if (!TextUtils.isEmpty(price)) {
                    query_price.setChecked(true);
                    for (int i = 0; i < priceList.size(); i++) {
                        if (priceList.get(i).isCheck) {
                            query_price.setText(priceList.get(i).name);
                            break;
                        }
                    }
                } else {
                    query_price.setChecked(false);
                    query_price.setText("售价");
                }

                // The screening label follows mianji: "2,5" splits into two parts and the label
                // shows the count 2, while a single part shows the name of the first checked area
                // cell.
                if (TextUtils.isEmpty(mianji)) {
                    query_screening.setText("面积");
                    query_screening.setChecked(false);
                } else {
                    query_screening.setChecked(true);
                    int length = mianji.split(",").length;
                    if (length == 1) {
                        if (!TextUtils.isEmpty(mianji)) {

                            for (int i = 0; i < mianjiList.size(); i++) {
                                if (mianjiList.get(i).isCheck) {
                                    query_screening.setText(mianjiList.get(i).name);
                                    break;
                                }
                            }
                        }
                    } else {
                        query_screening.setText("筛选（" + length + "）");
                    }
                }

            }
        });
    }

    /**
     * Dismissing fires the listener set in showDownPop, so calling this after a filter change is
     * what refreshes the header labels; popupWindow is null until the first popup is shown.
     */
    private void dismisswidow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.rl_area:
                showDownPop(rl_area, popup_region);
                break;
            case R.id.rl_price:
                showDownPop(rl_price, popup_price);
                break;
            case R.id.rl_model:
                showDownPop(rl_model, popup_publish_type);
                break;
            case R.id.tvSale:
                // The chosen option and the header tab take the highlight colour and the other two
                // options go back to the plain colour; the tab's text is copied from the option.
                tvSale.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                tvRent.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                tvTransfer.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                query_model.setText(tvSale.getText().toString());
                query_model.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                publish_type = 1;
                page = 1;
                loadData();
                dismisswidow();
                break;
            case R.id.tvTransfer:
                tvTransfer.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                tvSale.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                tvRent.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                query_model.setText(tvTransfer.getText().toString());
                query_model.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                publish_type = 3;
                page = 1;
                loadData();
                dismisswidow();
                break;
            case R.id.tvRent:
                tvRent.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                tvSale.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                tvTransfer.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                query_model.setText(tvRent.getText().toString());
                query_model.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                publish_type = 2;
                page = 1;
                loadData();
                dismisswidow();
                break;
            //排序
            case R.id.rl_sort:
                showDownPop(rl_sort, popup_px);
                break;
            //筛选
            case R.id.rl_screening:
                showDownPop(rl_screening, popup_screen);
                break;
            // The five sort handlers share one pattern: highlight the chosen option, reset the
            // other four, copy its text into query_sort, then set sort and reload page 1.
            case R.id.mr_tv:
                mr_tv.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                zx_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                high_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                low_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                dx_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                query_sort.setText(mr_tv.getText().toString());
                query_sort.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                sort = "";
                page = 1;
                loadData();
                dismisswidow();
                break;
            case R.id.low_tv:
                low_tv.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                zx_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                high_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                mr_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                dx_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                query_sort.setText(low_tv.getText().toString());
                query_sort.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                sort = "1";
                page = 1;
                loadData();
                dismisswidow();
                break;
            case R.id.high_tv:
                high_tv.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                zx_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                low_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                mr_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                dx_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                query_sort.setText(high_tv.getText().toString());
                query_sort.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                sort = "2";
                page = 1;
                loadData();
                dismisswidow();
                break;
            case R.id.zx_tv:
                zx_tv.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                high_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                low_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                mr_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                dx_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                query_sort.setText(zx_tv.getText().toString());
                query_sort.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                sort = "3";
                page = 1;
                loadData();
                dismisswidow();
                break;
            case R.id.dx_tv:
                dx_tv.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                zx_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                high_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                low_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                mr_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                query_sort.setText(dx_tv.getText().toString());
                query_sort.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                sort = "4";
                page = 1;

                loadData();
                dismisswidow();
                break;
            case R.id.sx_qk:
                // Clears the area checks and mianji without reloading or closing; the cleared
                // filter is sent on the next load, and the label resets when the popup closes.
                for (int i = 0; i < mianjiList.size(); i++) {
                    mianjiList.get(i).isCheck = false;
                }
                mianji = "";
                mianjiAdapter.notifyDataSetChanged();
                break;
            case R.id.sx_sure:
                // Gathers the Id of each checked area cell, so cells with Id "2" and "5" give
                // mianji "2,5". With nothing checked, mianji keeps its previous value, so clearing
                // goes through sx_qk.
                List<String> listMj = new ArrayList<>();
                for (int i = 0; i < mianjiList.size(); i++) {
                    if (mianjiList.get(i).isCheck) {
                        listMj.add(mianjiList.get(i).Id);
                    }
                }
                if (listMj.size() != 0) {
                    mianji = TextUtils.join(",", listMj);
                }
                page = 1;
                loadData();
                dismisswidow();
                break;
            case R.id.tvHouseSure:
                // Joins the checked room ids into room_type, or sets it to "" when none is
                // checked, then reloads page 1.
                List<String> list = new ArrayList<>();
                for (int j = 0; j < roomList.size(); j++) {
                    if (roomList.get(j).isCheck) {
                        list.add(roomList.get(j).getId());
                    }
                }
                if (list.size() != 0) {
                    room_type = TextUtils.join(",", list);
                } else {
                    room_type = "";
                }
                page = 1;
                loadData();
                dismisswidow();
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.sellWorkShopsList) {
            // The load-more and refresh indicators are stopped before the code check, so a reply
            // with an error code does not leave them running.
            adapter.loadMoreComplete();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            WareHouseBuildingBean obj = (WareHouseBuildingBean) msg.obj;
            if (obj.code == 1) {
                // Page 1 replaces the rows and later pages append; onItemClick relies on row
                // positions matching dataModelList.
                if (page == 1) {
                    dataModelList.clear();
                }
                // When current_page 3 meets last_page 3, further load-more is turned off, and that
                // page's rows are still appended just after.
                if (obj.data.current_page >= obj.data.last_page) {
                    adapter.loadMoreEnd();
                }
                dataModelList.addAll(obj.data.data);
                adapter.notifyDataSetChanged();
            } else {
                toast(obj.msg);
            }
        }
        if (msg.what == RoomModel.searchCondition) {
            WorkHouseSelectBean obj = (WorkHouseSelectBean) msg.obj;
            if (obj.code == 1) {
                WorkHouseSelectBean.DataBean data = obj.data;
                // Price options get an extra entry at index 0 with an empty Id; the area-range
                // list gets no such entry, so its label falls back to default only through an
                // empty mianji.
                WorkHouseSelectBean.DataBean.PriceBean unlimitedPrice = new WorkHouseSelectBean.DataBean.PriceBean();
                unlimitedPrice.name = "不限";
                unlimitedPrice.Id = "";
                priceList.addAll(data.price);
                priceList.add(0, unlimitedPrice);
                priceAdapter.notifyDataSetChanged();

                mianjiList.addAll(data.mianji);
                mianjiAdapter.notifyDataSetChanged();

            } else {
                toast(obj.msg);
            }
        }
        if (msg.what == RoomModel.getCity) {
            GetCityBean obj = (GetCityBean) msg.obj;
            if (obj.getCode() == 1) {
                cityBeanData.addAll(obj.getData());
                // Adds a synthetic region at index 0 with an empty city_id, already checked,
                // holding one business row with an empty pid. Its business list is shown first, so
                // the popup opens with that row selected and city_sure then sends no region
                // filter.
                GetCityBean.DataBean dataBean = new GetCityBean.DataBean();
                List<GetCityBean.DataBean.BusinessBean> businessList = new ArrayList<>();
                GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                businessBean.setName("不限");
                businessBean.setPid("");
                businessList.add(businessBean);
                dataBean.setName("不限");
                dataBean.setCity_id("");
                dataBean.isCheck = true;
                dataBean.setBusiness(businessList);
                cityBeanData.add(0, dataBean);
                regionAdapter.notifyDataSetChanged();
                business.addAll(cityBeanData.get(0).getBusiness());
                sxbusinessAdapter.notifyDataSetChanged();
            } else {
                toast(obj.getMsg());
            }
        }

    }

    @Override
    public void onHttpError(Message msg) {

    }


    /**
     * Binds each row from dataModelList; the city and area names are joined with no separator, and
     * imgs is given to the SimpleDraweeView as a URI string.
     */
    private class WareHouseBuildingAdapter extends BaseQuickAdapter<WareHouseBuildingBean.DataBean.DataModel, BaseViewHolder> {
        public WareHouseBuildingAdapter() {
            super(R.layout.item_warehouse_building, dataModelList);
        }

        @Override
        protected void convert(BaseViewHolder helper, WareHouseBuildingBean.DataBean.DataModel dataModel) {
            helper.setText(R.id.room_name, dataModel.title);
            helper.setText(R.id.address, dataModel.city_name + dataModel.area_name);
            helper.setText(R.id.mj, dataModel.house_area);
            helper.setText(R.id.price, dataModel.price);
            SimpleDraweeView imgHouse = helper.getView(R.id.two_room_phtop);
            imgHouse.setImageURI(dataModel.imgs);
        }
    }
}
