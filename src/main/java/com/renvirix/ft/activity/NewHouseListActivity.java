/*
 * Shows a paged, filterable list of new-house listings and keeps five filter popups (area, price,
 * room type, extra filters, sort) in step with the search parameters sent to the server. Three
 * requests fired from getData fill the results list, the filter option lists and the city/business
 * area lists; onHttpSuccess tells the replies apart by msg.what and appends each into the lists
 * its adapters display. Every filter change writes into shared string fields, sets page back to 1
 * and sends RoomModel.houseList again with the full set of fields. Dismissing any popup runs one
 * listener that rebuilds all five header labels from those fields and the options' isCheck flags.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_LD_Adapter;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.GetCityBean;
import com.renvirix.ft.bean.room.NewHouseBean;
import com.renvirix.ft.bean.room.NewHouseSearchBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back, message, header, confirm, clear and sort views, and as
 * the HttpCallback that receives every RoomModel reply made with this activity.
 */
public class NewHouseListActivity extends Base_newActivity implements View.OnClickListener, HttpCallback {
    /**
     * Header toggles whose checked state and text show which filters are active; the popup dismiss
     * listener sets both from the current filter fields.
     */
    private CheckBox query_area, query_price, query_model, query_screening, query_sort;
    private RelativeLayout rl_area, rl_price, rl_model, rl_screening, rl_sort;
    private PopupWindow popupWindow;
    /**
     * Popup content views are inflated once in initView and reused each time showDownPop wraps one
     * in a new PopupWindow, so option checks stay set between openings.
     */
    private View popup_region, popup_price, popup_house, popup_screen, popup_px;
    private RecyclerView price_ryv, region_xq_rvy;
    private TextView zx_tv, high_tv, low_tv, dx_tv, mr_tv;
    //弹出窗的view控件
    private TextView region_null, city_sure;
    /**
     * Gets a "不限" entry with an empty id inserted at index 0 when the search conditions arrive, so
     * picking it clears the price filter.
     */
    private List<NewHouseSearchBean.DataBean.PriceBean> priceList = new ArrayList<>();//价格集合
    private CommonRecyclerViewAdapter regionAdapter, sxbusinessAdapter, priceAdapter, roomAdapter, houseStatusAdapter, openTimeAdapter, mianjiAdapter, propertyTypeAdapter, teseAdapter;
    private XRecyclerView mQueryRecyclerView; //查询结果的相应布局显示的列表
    private CommonRecyclerViewAdapter mNewHouseAdapter;
    /**
     * Cities shown in the left column of the area popup; index 0 is the "不限" entry added in
     * onHttpSuccess, which starts out checked.
     */
    private List<GetCityBean.DataBean> cityBeanData = new ArrayList<>();
    /**
     * Holds the business areas of the city checked in the left column; its beans are the same
     * objects as in that city's own business list, so their isCheck flags are shared.
     */
    private List<GetCityBean.DataBean.BusinessBean> business = new ArrayList<>();
    private List<NewHouseBean.DataBeanX.DataBean> newHouseList = new ArrayList<>();
    private EditText etKeyWord; //搜索内容
    private String search_name;
    /**
     * areaChoose is the checked city's id and businessChoose is a comma-joined list of checked
     * business ids; an empty string means that filter is not applied.
     */
    private String areaChoose = "", businessChoose = "";
    /**
     * One-based page number sent with each houseList request; every new filter or search sets it
     * to 1 and load-more increments it.
     */
    private int page = 1;
    /**
     * Values passed straight to RoomModel.houseList; an empty string means no filter, multi-select
     * groups are comma-joined ids such as "3,7", and sort holds "" or "1" to "4".
     */
    private String price = "", average_price = "", room_type = "", mianji = "", tese = "", property_type = "", house_status = "", open_time = "", sort = "";
    private List<NewHouseSearchBean.DataBean.MianjiBean> mianjiList = new ArrayList<>();
    private List<NewHouseSearchBean.DataBean.PropertyTypeBean> propertyTypeList = new ArrayList<>();
    private List<NewHouseSearchBean.DataBean.TeseBean> teseList = new ArrayList<>();
    private List<NewHouseSearchBean.DataBean.HouseStatusBean> houseStatusList = new ArrayList<>();
    private List<NewHouseSearchBean.DataBean.OpenTimeBean> openTimeList = new ArrayList<>();
    private List<NewHouseSearchBean.DataBean.RoomBean> roomList = new ArrayList<>();
    private TextView tvEmptyHouse;
    private ImageView btn_message;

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
        return R.layout.activity_new_house_list;
    }

    /**
     * Binds the search box, header toggles and results list, then builds every popup and its
     * adapters before getData sends the first requests, so replies always find the adapters in
     * place.
     */
    @Override
    public void initView() {
        etKeyWord = (EditText) findViewById(R.id.etKeyWord);
        etKeyWord.setText(search_name);
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH; a hardware Enter key also triggers
                // the search. Returning true consumes the action.
                if (actionId == 3 || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    //键盘搜索的监听事件
                    search_name = etKeyWord.getText().toString();
                    // search_name is assigned before this check, so clearing the box and pressing
                    // search sends nothing now but leaves the keyword empty for the next refresh
                    // or filter request.
                    if (TextUtils.isEmpty(search_name))
                        return false;
                    // A new keyword starts again at page 1, which makes onHttpSuccess clear the
                    // old results instead of appending to them.
                    page = 1;
                    RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);
                    return true;
                }
                return false;
            }
        });
        btn_message = (ImageView) findViewById(R.id.btn_message);
        btn_message.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        //区域选择头
        query_area = (CheckBox) findViewById(R.id.query_area);
        rl_area = (RelativeLayout) findViewById(R.id.rl_area);
        rl_area.setOnClickListener(this);
        //价格筛选头
        query_price = (CheckBox) findViewById(R.id.query_price);
        rl_price = (RelativeLayout) findViewById(R.id.rl_price);
        rl_price.setOnClickListener(this);
        //户型筛选
        query_model = (CheckBox) findViewById(R.id.query_model);
        rl_model = (RelativeLayout) findViewById(R.id.rl_model);
        rl_model.setOnClickListener(this);
        //筛选头
        query_screening = (CheckBox) findViewById(R.id.query_screening);
        rl_screening = (RelativeLayout) findViewById(R.id.rl_screening);
        rl_screening.setOnClickListener(this);
        //排序头
        query_sort = (CheckBox) findViewById(R.id.query_sort);
        rl_sort = (RelativeLayout) findViewById(R.id.rl_sort);
        rl_sort.setOnClickListener(this);
        //内容列表
        mQueryRecyclerView = (XRecyclerView) findViewById(R.id.rcl_query);
        mQueryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mQueryRecyclerView.setLoadingMoreEnabled(true);
        mQueryRecyclerView.setPullRefreshEnabled(true);
        mQueryRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads from page 1 with every current filter; onHttpSuccess then clears
                // newHouseList and calls refreshComplete.
                page = 1;
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);
            }

            @Override
            public void onLoadMore() {
                // page is incremented before the request, so the reply handler sees page greater
                // than 1, appends to the list and calls loadMoreComplete.
                page++;
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);

            }
        });


        //筛选弹出
        popup_screen = getLayoutInflater().inflate(R.layout.popup_screen, null);
        ((TextView) popup_screen.findViewById(R.id.textView4)).setText("售卖状态");
        ((TextView) popup_screen.findViewById(R.id.textView5)).setText("开盘时间");
        // The extra-filter popup holds several option grids: area (mj), property type (lx),
        // features (fwld), sale status (smsj) and opening time (kpsj); all options come from the
        // searchCondition reply.
        RecyclerView rlv_mj = (RecyclerView) popup_screen.findViewById(R.id.rlv_mj);
        RecyclerView rlv_lx = (RecyclerView) popup_screen.findViewById(R.id.rlv_lx);
        RecyclerView rlv_fwld = (RecyclerView) popup_screen.findViewById(R.id.rlv_fwld);
        RecyclerView rlv_smsj = (RecyclerView) popup_screen.findViewById(R.id.rlv_smsj);
        RecyclerView rlv_kpsj = (RecyclerView) popup_screen.findViewById(R.id.rlv_kpsj);

        RecyclerView rlv_hx = (RecyclerView) popup_screen.findViewById(R.id.rlv_hx);
        popup_screen.findViewById(R.id.sx_sure).setOnClickListener(this);
        popup_screen.findViewById(R.id.sx_qk).setOnClickListener(this);

        // Each grid uses four columns, so options wrap into rows of four.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager manager1 = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager manager2 = new GridLayoutManager(this, 4);//售卖状态
        manager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager manager3 = new GridLayoutManager(this, 4);//开盘时间
        manager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager manager4 = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);

        rlv_mj.setLayoutManager(manager);
        rlv_lx.setLayoutManager(manager1);
        rlv_fwld.setLayoutManager(new GridLayoutManager(this, 4));
        rlv_smsj.setLayoutManager(manager2);
        rlv_kpsj.setLayoutManager(manager3);
        rlv_hx.setLayoutManager(manager4);
        // Area options allow several choices: a tap toggles isCheck, and the ids are only
        // collected into mianji when the confirm button is pressed.
        mianjiAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.MianjiBean>(this, R.layout.fb_buy_room_item_choose, mianjiList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.MianjiBean mianjiBean, int position) {
                CheckBox tv = holder.getView(R.id.tv);
                tv.setText(mianjiBean.getName());
                tv.setChecked(mianjiBean.isCheck);
            }
        };
        mianjiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Only the flag changes here; notifyDataSetChanged rebinds all cells so each
                // CheckBox shows its bean's isCheck.
                mianjiList.get(position).isCheck = !mianjiList.get(position).isCheck;

                mianjiAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Property-type options also allow several choices and are read into property_type when
        // the confirm button is pressed.
        propertyTypeAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.PropertyTypeBean>(this, R.layout.fb_buy_room_item_choose, propertyTypeList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.PropertyTypeBean propertyTypeBean, int position) {
                CheckBox tv = holder.getView(R.id.tv);
                tv.setText(propertyTypeBean.getName());
                tv.setChecked(propertyTypeBean.isCheck);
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
        // Opening time is single-select: a tap clears every flag and then checks only the tapped
        // one, so tapping a checked item keeps it checked.
        openTimeAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.OpenTimeBean>(this, R.layout.fb_buy_room_item_choose, openTimeList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.OpenTimeBean openTimeBean, int position) {
                CheckBox tv = holder.getView(R.id.tv);
                tv.setText(openTimeBean.getName());
                tv.setChecked(openTimeBean.isCheck);
            }
        };
        openTimeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Clearing all flags first keeps at most one option checked, which the confirm
                // handler relies on when it copies a single id into open_time.
                for (int i = 0; i < openTimeList.size(); i++) {
                    openTimeList.get(i).isCheck = false;
                }
                openTimeList.get(position).isCheck = true;

                openTimeAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Sale-status options allow several choices; on confirm the checked ids are comma-joined
        // into house_status.
        houseStatusAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.HouseStatusBean>(this, R.layout.fb_buy_room_item_choose, houseStatusList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.HouseStatusBean houseStatusBean, int position) {
                CheckBox tv = holder.getView(R.id.tv);
                tv.setText(houseStatusBean.getName());
                tv.setChecked(houseStatusBean.isCheck);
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
        // Feature options allow several choices and are joined into tese on confirm.
        teseAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.TeseBean>(this, R.layout.fb_buy_room_item_choose, teseList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.TeseBean teseBean, int position) {
                holder.setText(R.id.tv, teseBean.getName());
                CheckBox tv = holder.getView(R.id.tv);
                tv.setText(teseBean.getName());
                tv.setChecked(teseBean.isCheck);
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
        // Grids are bound to their adapters while still empty; they fill in when the
        // searchCondition reply appends to the backing lists and notifies.
        rlv_mj.setAdapter(mianjiAdapter);
        rlv_lx.setAdapter(propertyTypeAdapter);
        rlv_fwld.setAdapter(teseAdapter);
        rlv_smsj.setAdapter(houseStatusAdapter);
        rlv_kpsj.setAdapter(openTimeAdapter);
        //地点弹出
        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        // The area popup has two columns: cities on the left (region_rvy) and the business areas
        // of the checked city on the right (region_xq_rvy).
        RecyclerView region_rvy = (RecyclerView) popup_region.findViewById(R.id.region_rvy);
        region_xq_rvy = (RecyclerView) popup_region.findViewById(R.id.region_xq_rvy);
        region_xq_rvy.setVisibility(View.VISIBLE);
        region_null = (TextView) popup_region.findViewById(R.id.region_null);
        city_sure = (TextView) popup_region.findViewById(R.id.city_sure);
        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));
        // Single-select list of cities; each row's CheckBox mirrors the bean's isCheck flag.
        regionAdapter = new CommonRecyclerViewAdapter<GetCityBean.DataBean>(this, R.layout.region_price_item, cityBeanData) {

            @Override
            protected void convert(ViewHolder holder, GetCityBean.DataBean entity, int position) {
                CheckBox checkbox = holder.getView(R.id.region_name);
                checkbox.setText(entity.getName());
                checkbox.setChecked(entity.isCheck);
            }
        };
        region_rvy.setAdapter(regionAdapter);
        regionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the already checked city does nothing, so business selections made under
                // it survive.
                if (cityBeanData.get(position).isCheck) {
                    return;
                } else {
                    // Unchecking every city, then checking the tapped one, keeps exactly one city
                    // selected.
                    for (int i = 0; i < cityBeanData.size(); i++) {
                        cityBeanData.get(i).isCheck = false;
                    }
                    // Flags are cleared before the list is replaced because the beans are shared
                    // with the old city's own list; otherwise its picks would still show checked
                    // when that city is chosen again.
                    for (int i = 0; i < business.size(); i++) {
                        business.get(i).isCheck = false;
                    }
                    cityBeanData.get(position).isCheck = true;
                    regionAdapter.notifyDataSetChanged();
                    // The right column is refilled in place with the chosen city's business areas,
                    // so sxbusinessAdapter keeps working on the same list object.
                    business.clear();
                    business.addAll(cityBeanData.get(position).getBusiness());
                    sxbusinessAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Business areas allow several choices; a tap only toggles the flag, and the ids are read
        // when city_sure is pressed.
        sxbusinessAdapter = new CommonRecyclerViewAdapter<GetCityBean.DataBean.BusinessBean>(this, R.layout.region_xq_item_room, business) {

            @Override
            protected void convert(ViewHolder holder, GetCityBean.DataBean.BusinessBean entity, int position) {
                CheckBox checkbox = holder.getView(R.id.region_name);
                checkbox.setText(entity.getName());
                checkbox.setChecked(entity.isCheck);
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
        // Reset button: unchecks every business and city, rechecks index 0 (the "不限" entry) and
        // clears both area fields at once, without sending a request.
        region_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < business.size(); i++) {
                    business.get(i).isCheck = false;
                }
                for (int i = 0; i < cityBeanData.size(); i++) {
                    cityBeanData.get(i).isCheck = false;
                }
                // Guards the case where the city list has not loaded yet, so get(0) is never
                // called on an empty list.
                if (!cityBeanData.isEmpty()) {
                    cityBeanData.get(0).isCheck = true;
                }
                sxbusinessAdapter.notifyDataSetChanged();
                regionAdapter.notifyDataSetChanged();
                areaChoose = "";
                businessChoose = "";

            }
        });
        // Confirm button: reads the checked city and businesses into areaChoose and
        // businessChoose, then reloads from page 1 and closes the popup.
        city_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first checked city; the city column keeps one checked, so this is the
                // selected city, and the "不限" entry gives an empty id.
                for (int i = 0; i < cityBeanData.size(); i++) {
                    if (cityBeanData.get(i).isCheck) {
                        areaChoose = cityBeanData.get(i).getCity_id();
                        break;
                    }
                }
                // Checked business ids are joined with commas, e.g. ids 12 and 15 give "12,15";
                // none checked gives an empty string, so no business filter is sent.
                List<String> idList = new ArrayList<>();
                for (int i = 0; i < business.size(); i++) {
                    if (business.get(i).isCheck) {
                        idList.add(business.get(i).getCity_id() + "");
                    }
                }
                if (idList.size() != 0) {
                    businessChoose = TextUtils.join(",", idList);
                } else {
                    businessChoose = "";
                }
                // The reset to page 1 makes onHttpSuccess replace the results instead of appending
                // to them.
                page = 1;
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);

                dismisswidow();
            }
        });
        //价格弹出
        popup_price = getLayoutInflater().inflate(R.layout.popup_price, null);
        // Price is single-select and takes effect on tap, so the popup's confirm button is hidden.
        price_ryv = (RecyclerView) popup_price.findViewById(R.id.price_ryv);
        popup_price.findViewById(R.id.price_sure).setVisibility(View.GONE);
        price_ryv.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.PriceBean>(this, R.layout.region_price_item, priceList) {

            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.PriceBean entity, int position) {
                CheckBox checkbox = holder.getView(R.id.region_name);
                checkbox.setText(entity.getName());
                checkbox.setChecked(entity.isCheck);
            }
        };
        price_ryv.setAdapter(priceAdapter);
        // Unchecks every price, checks the tapped one, copies its id into price and reloads at
        // once; the "不限" row at index 0 gives an empty id, which removes the price filter.
        priceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                for (int i = 0; i < priceList.size(); i++) {
                    priceList.get(i).isCheck = false;
                }
                priceList.get(position).isCheck = true;
                price = priceList.get(position).getId();
                page = 1;
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);
                dismisswidow();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //户型弹出
        popup_house = getLayoutInflater().inflate(R.layout.popup_house, null);
        // Room-type popup: several choices can be toggled, and tvHouseSure (handled in onClick)
        // joins the checked ids into room_type.
        RecyclerView hx_ryv = (RecyclerView) popup_house.findViewById(R.id.hx_ryv);
        popup_house.findViewById(R.id.tvHouseSure).setOnClickListener(this);
        hx_ryv.setLayoutManager(new LinearLayoutManager(this));
        roomAdapter = new CommonRecyclerViewAdapter<NewHouseSearchBean.DataBean.RoomBean>(this, R.layout.region_xq_item_room, roomList) {

            @Override
            protected void convert(ViewHolder holder, NewHouseSearchBean.DataBean.RoomBean entity, int position) {
                CheckBox checkbox = holder.getView(R.id.region_name);
                checkbox.setText(entity.getName());
                checkbox.setChecked(entity.isCheck);
            }

        };
        hx_ryv.setAdapter(roomAdapter);
        // Only toggles the flag; room_type is unchanged until the confirm button is pressed.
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
        //排序弹出
        popup_px = getLayoutInflater().inflate(R.layout.popup_px, null);
        // Sort popup: five fixed texts, each handled in onClick, where it maps to a sort code from
        // "" to "4" and reloads at once.
        mr_tv = (TextView) popup_px.findViewById(R.id.mr_tv);
        low_tv = (TextView) popup_px.findViewById(R.id.low_tv);
        high_tv = (TextView) popup_px.findViewById(R.id.high_tv);
        zx_tv = (TextView) popup_px.findViewById(R.id.zx_tv);
        dx_tv = (TextView) popup_px.findViewById(R.id.dx_tv);
        mr_tv.setText("默认排序");
        low_tv.setText("均价从低到高");
        high_tv.setText("均价从高到低");
        zx_tv.setText("开盘时间顺序");
        dx_tv.setText("开盘时间倒序");
        mr_tv.setOnClickListener(this);
        low_tv.setOnClickListener(this);
        high_tv.setOnClickListener(this);
        zx_tv.setOnClickListener(this);
        dx_tv.setOnClickListener(this);
        // Shown instead of the list when a first page comes back empty or a houseList reply
        // reports failure.
        tvEmptyHouse = (TextView) findViewById(R.id.tvEmptyHouse);
        // Binds one listing per row: cover image, title, business name, floor area, a price line
        // and a horizontal list of feature tags.
        mNewHouseAdapter = new CommonRecyclerViewAdapter<NewHouseBean.DataBeanX.DataBean>(this, R.layout.shops_item, newHouseList) {
            @Override
            protected void convert(ViewHolder holder, NewHouseBean.DataBeanX.DataBean dataBean, int position) {
                SimpleDraweeView two_room_phtop = holder.getView(R.id.two_room_phtop);//屋子照片
                two_room_phtop.setImageURI(dataBean.getImgs());
                holder.setText(R.id.room_name, dataBean.getTitle() + "");
                holder.setText(R.id.address, dataBean.getBusiness_name() + "");
                holder.setText(R.id.mj, "建筑面积：" + dataBean.getMianji());
                TextView priceTv = holder.getView(R.id.price);
                // A total price other than empty or "0" wins and shows in 万, e.g. "320" gives
                // "320万"; otherwise a non-zero average price shows per square metre, e.g.
                // "18000元/㎡"; with neither, "售价待定" is shown.
                if (!TextUtils.isEmpty(dataBean.getPrice()) && !dataBean.getPrice().equals("0")) {
                    priceTv.setText(dataBean.getPrice() + "万");
                } else if (TextUtils.isEmpty(dataBean.getAverage_price()) || dataBean.getAverage_price().equals("0")) {
                    priceTv.setText("售价待定");
                } else {
                    priceTv.setText(dataBean.getAverage_price() + "元/㎡");
                }
                holder.getView(R.id.ms_tv).setVisibility(View.GONE);
                // Each row builds its own horizontal LinearLayoutManager and Room_LD_Adapter on
                // every bind, so a recycled row never keeps the previous listing's tags.
                RecyclerView rvRoomTag = (RecyclerView) holder.getView(R.id.liangdian_ryv);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(manager.HORIZONTAL);
                rvRoomTag.setLayoutManager(manager);
                rvRoomTag.setAdapter(new Room_LD_Adapter(R.layout.room_liangdian_item, dataBean.getTese()));

            }

            @Override
            public int getItemCount() {
                return super.getItemCount();
            }
        };
        mNewHouseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(NewHouseListActivity.this, ModelDetailsActivity.class);
                // The code treats the position it gets as one past the matching newHouseList
                // index, e.g. the first listing arrives as 1 and reads index 0, before opening the
                // details screen with its id.
                intent.putExtra("house_id", newHouseList.get(position - 1).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mQueryRecyclerView.setAdapter(mNewHouseAdapter);

        // Runs last in initView, so every adapter and list these replies feed already exists.
        getData();
    }

    /**
     * Sends three independent requests: filter options, page one of the listings with the current
     * fields, and the cities of HouseFragment.cityCode. Replies may arrive in any order; each is
     * matched by msg.what in onHttpSuccess.
     */
    private void getData() {
        RoomModel.searchCondition("1", this);
        RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, this);
        RoomModel.getCity(HouseFragment.cityCode + "", this);
    }

    /**
     * Seeds the filters from the launching Intent. getExtras() is dereferenced directly, so the
     * Intent must carry an extras Bundle; missing keys fall back to empty strings, meaning no
     * filter.
     */
    @Override
    public void initData() {
        // These values can come from another screen; the searchCondition reply later checks the
        // option whose id equals each one and updates the header labels to match.
        house_status = getIntent().getExtras().getString("houseStatus", "");
        search_name = getIntent().getExtras().getString("search_name", "");
        open_time = getIntent().getExtras().getString("openTime", "");

        room_type = getIntent().getExtras().getString("two_room", "");

    }

    /**
     * @param anchorView 弹出窗口的参考对象
     * @param contentView  弹出窗口要显示的View
     */
    public void showDownPop(View anchorView, View contentView) {
        //contentView: 弹出窗口要显示的View
        //anchorView: 弹出窗口的参考对象
        Display display = getWindowManager().getDefaultDisplay();
        // A new PopupWindow is made on each call: full width, and as tall as the display minus the
        // dp_110 dimension, placed that far from the top. For example, a 1920 px display with
        // dp_110 at 330 px gives a 1590 px popup at y = 330.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (display.getHeight() - getResources().getDimension(R.dimen.dp_110)));
        popupWindow.setAnimationStyle(R.style.AnimDown);
        popupWindow.setContentView(contentView);
        // A focusable popup takes key events, so the back key closes the popup before it can reach
        // the activity.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, (int) getResources().getDimension(R.dimen.dp_110));
        // Runs after every dismissal, from outside touch, back or dismisswidow, and rebuilds all
        // five header labels from the filter fields and the check flags, whichever popup was open.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // With no business filter, the area header shows the checked city's name if a city
                // id is set, or the plain "区域" label otherwise.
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
                    List<String> nameList = new ArrayList<>();
                    for (int i = 0; i < business.size(); i++) {
                        if (business.get(i).isCheck) {
                            nameList.add(business.get(i).getName());
                        }
                    }
                    // One checked business shows its name; several show a count, e.g. three give
                    // "区域（3)"; none falls back to "区域".
                    query_area.setText(nameList.size() > 1 ? "区域（" + nameList.size() + ")" : nameList.isEmpty() ? "区域" : nameList.get(0));
                }
                // The price header shows the name of the checked price option when price is
                // non-empty; choosing "不限" sets price to "" and brings back "售价".
                if (!TextUtils.isEmpty(price)) {
                    query_price.setChecked(true);
                    for (int i = 0; i < priceList.size(); i++) {
                        if (priceList.get(i).isCheck) {
                            query_price.setText(priceList.get(i).getName());
                            break;
                        }
                    }
                } else {
                    query_price.setChecked(false);
                    query_price.setText("售价");
                }

                // Same pattern as the area header: a count when several room types are checked,
                // one name when only one is, and "户型" when room_type is empty.
                if (TextUtils.isEmpty(room_type)) {
                    query_model.setChecked(false);
                    query_model.setText("户型");
                } else {
                    query_model.setChecked(true);
                    List<String> nameList = new ArrayList<>();
                    for (int i = 0; i < roomList.size(); i++) {
                        if (roomList.get(i).isCheck) {
                            nameList.add(roomList.get(i).getName());
                        }
                    }
                    query_model.setText(nameList.size() > 1 ? "户型（" + nameList.size() + ")" : nameList.isEmpty() ? "户型" : nameList.get(0));
                }
                // The extra-filter header is unchecked and reads "筛选" only when all five of its
                // fields are empty.
                if (TextUtils.isEmpty(mianji) && TextUtils.isEmpty(house_status) && TextUtils.isEmpty(open_time) && TextUtils.isEmpty(property_type) && TextUtils.isEmpty(tese)) {//均为空的情况
                    query_screening.setText("筛选");
                    query_screening.setChecked(false);
                } else {
                    query_screening.setChecked(true);
                    // Adds up the comma-split lengths of the five fields; a total of 1 shows the
                    // checked option's name, and any other total is shown as a count in "筛选（n）".
                    int sumSx = mianji.split(",").length + house_status.split(",").length + open_time.split(",").length + property_type.split(",").length + tese.split(",").length;
                    if (sumSx == 1) {
                        if (!TextUtils.isEmpty(mianji)) {
                            for (int i = 0; i < mianjiList.size(); i++) {
                                if (mianjiList.get(i).isCheck) {
                                    query_screening.setText(mianjiList.get(i).getName());
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(house_status)) {
                            for (int i = 0; i < houseStatusList.size(); i++) {
                                if (houseStatusList.get(i).isCheck) {
                                    query_screening.setText(houseStatusList.get(i).getName());
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(property_type)) {
                            for (int i = 0; i < propertyTypeList.size(); i++) {
                                if (propertyTypeList.get(i).isCheck) {
                                    query_screening.setText(propertyTypeList.get(i).getName());
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(open_time)) {
                            for (int i = 0; i < openTimeList.size(); i++) {
                                if (openTimeList.get(i).isCheck) {
                                    query_screening.setText(openTimeList.get(i).getName());
                                    break;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(open_time)) {
                            for (int i = 0; i < openTimeList.size(); i++) {
                                if (openTimeList.get(i).isCheck) {
                                    query_screening.setText(openTimeList.get(i).getName());
                                    break;
                                }
                            }
                        }


                    } else {
                        query_screening.setText("筛选（" + sumSx + "）");
                    }
                }
                // sort "" or "0" shows the plain "排序" label; codes "1" to "4" map to the same four
                // texts the sort popup shows.
                if (sort == "0" || sort == "") {
                    query_sort.setChecked(false);
                    query_sort.setText("排序");
                } else {
                    query_sort.setChecked(true);
                    if (sort == "1") {
                        query_sort.setText("均价从低到高");
                    } else if (sort == "2") {
                        query_sort.setText("均价从高到低");
                    } else if (sort == "3") {
                        query_sort.setText("开盘时间顺序");
                    } else if (sort == "4") {
                        query_sort.setText("开盘时间倒序");
                    }
                }

            }
        });

    }

    //千万不要忘记取消弹窗
    private void dismisswidow() {
        // Null check covers calls made before any popup has been shown; dismissing triggers the
        // label refresh above.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Does nothing in this activity.
     */
    @Override
    public void onClick(View view, int position) {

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
        // Header taps open their popup; sx_sure, sx_qk and tvHouseSure belong to the filter and
        // room-type popups; the last five cases are the sort options.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            // Each header shows its own popup under the shared top offset; the anchor only
            // supplies the window token, since the position is given as absolute coordinates.
            case R.id.rl_area:
                showDownPop(rl_area, popup_region);
                break;
            case R.id.rl_price:
                showDownPop(rl_price, popup_price);
                break;
            case R.id.rl_model:
                showDownPop(rl_model, popup_house);
                break;
            case R.id.rl_screening:
                showDownPop(rl_screening, popup_screen);
                break;
            case R.id.rl_sort:
                showDownPop(rl_sort, popup_px);
                break;
            // Reads each multi-select group's checked ids into its comma-joined field, then
            // reloads from page 1 and closes the popup.
            case R.id.sx_sure:
                List<String> mjlist = new ArrayList<>();
                for (int i = 0; i < mianjiList.size(); i++) {
                    if (mianjiList.get(i).isCheck) {
                        mjlist.add(mianjiList.get(i).getId());
                    }
                }
                // A filter group with nothing checked is reset to empty here, as the clear button
                // does.
                if (mjlist.size() != 0) {
                    mianji = TextUtils.join(",", mjlist);
                } else {
                    mianji = "";
                }

                List<String> lxList = new ArrayList<>();
                for (int i = 0; i < propertyTypeList.size(); i++) {
                    if (propertyTypeList.get(i).isCheck) {
                        lxList.add(propertyTypeList.get(i).getId());
                    }
                }
                if (lxList.size() != 0) {
                    property_type = TextUtils.join(",", lxList);
                } else {
                    property_type = "";
                }

                List<String> fwldList = new ArrayList<>();
                for (int i = 0; i < teseList.size(); i++) {
                    if (teseList.get(i).isCheck) {
                        fwldList.add(teseList.get(i).getId());
                    }
                }
                if (fwldList.size() != 0) {
                    tese = TextUtils.join(",", fwldList);
                } else {
                    tese = "";
                }

                List<String> statusList = new ArrayList<>();
                for (int i = 0; i < houseStatusList.size(); i++) {
                    if (houseStatusList.get(i).isCheck) {
                        statusList.add(houseStatusList.get(i).getId());
                    }
                }
                if (statusList.size() != 0) {
                    house_status = TextUtils.join(",", statusList);
                } else {
                    house_status = "";
                }

                // Opening time is single-select, so the checked option's id is copied directly
                // rather than joined.
                for (int i = 0; i < openTimeList.size(); i++) {
                    if (openTimeList.get(i).isCheck) {
                        open_time = openTimeList.get(i).getId();//单选
                    }
                }

                // All fields, including those from the other popups, go into one request, so
                // filters from different popups combine.
                page = 1;
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);
                dismisswidow();

                break;
            // Unchecks every option in the extra-filter popup and empties the five matching
            // fields, without sending a request; the next request from any popup goes out without
            // them.
            case R.id.sx_qk:
                for (int i = 0; i < mianjiList.size(); i++) {
                    mianjiList.get(i).isCheck = false;
                }
                for (int i = 0; i < propertyTypeList.size(); i++) {
                    propertyTypeList.get(i).isCheck = false;
                }

                for (int i = 0; i < teseList.size(); i++) {
                    teseList.get(i).isCheck = false;
                }
                for (int i = 0; i < houseStatusList.size(); i++) {
                    houseStatusList.get(i).isCheck = false;
                }
                for (int i = 0; i < openTimeList.size(); i++) {
                    openTimeList.get(i).isCheck = false;
                }
                mianji = "";
                property_type = "";
                tese = "";
                house_status = "";
                open_time = "";
                mianjiAdapter.notifyDataSetChanged();
                propertyTypeAdapter.notifyDataSetChanged();
                teseAdapter.notifyDataSetChanged();
                houseStatusAdapter.notifyDataSetChanged();
                openTimeAdapter.notifyDataSetChanged();
                break;
            // Collects the checked room-type ids, e.g. "2,3", or "" when none are checked, then
            // reloads from page 1 and closes the popup.
            case R.id.tvHouseSure:

                List<String> roomidlist = new ArrayList<>();
                for (int i = 0; i < roomList.size(); i++) {
                    if (roomList.get(i).isCheck) {
                        roomidlist.add(roomList.get(i).getId());
                    }
                }
                if (roomidlist.size() != 0) {
                    room_type = TextUtils.join(",", roomidlist);
                } else {
                    room_type = "";
                }

                page = 1;
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);
                dismisswidow();
                break;

            // Each sort option turns its own text orange and the other four dark, copies its text
            // into the header, sets its sort code and reloads from page 1.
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
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);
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
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);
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
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);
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
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);
                dismisswidow();
                break;
            case R.id.mr_tv:
                mr_tv.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                zx_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                high_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                low_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                dx_tv.setTextColor(ContextCompat.getColor(this, R.color.h_191919));
                query_sort.setText(mr_tv.getText().toString());
                query_sort.setTextColor(ContextCompat.getColor(this, R.color.c_fa6400));
                // The default option sets sort to "", so the dismiss listener that runs next puts
                // the header back to the unchecked "排序" label instead of the text set just above.
                sort = "";
                page = 1;
                RoomModel.houseList(HouseFragment.cityCode, page + "", areaChoose, businessChoose, price, average_price, room_type, mianji, tese, property_type, house_status, open_time, sort, search_name, NewHouseListActivity.this);
                dismisswidow();
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Listing replies: code 1 means success. A first page replaces the list, later pages are
        // appended, and the list or the empty-state text is shown to match.
        if (msg.what == RoomModel.houseList) {
            NewHouseBean newHouseBean = (NewHouseBean) msg.obj;
            if (newHouseBean.getCode() == 1) {
                // Only a page-one reply clears the old results and decides between the list and
                // the empty-state text; later pages never hide the list.
                if (page == 1) {
                    newHouseList.clear();
                    if (newHouseBean.getData().getData() == null || newHouseBean.getData().getData().size() == 0) {
                        mQueryRecyclerView.setVisibility(View.GONE);
                        tvEmptyHouse.setVisibility(View.VISIBLE);
                    } else {
                        mQueryRecyclerView.setVisibility(View.VISIBLE);
                        tvEmptyHouse.setVisibility(View.GONE);
                    }
                }
                // Load-more is turned off once the current page reaches the last page, e.g.
                // current 3 of last 3, and turned back on after a new filter returns more pages.
                if (newHouseBean.getData().getCurrent_page() >= newHouseBean.getData().getLast_page()) {
                    mQueryRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    mQueryRecyclerView.setLoadingMoreEnabled(true);
                }
                // Appends for every page; for page one the list was cleared just above, so it
                // holds only the new results.
                newHouseList.addAll(newHouseBean.getData().getData());
                mNewHouseAdapter.notifyDataSetChanged();
                // Ends whichever XRecyclerView indicator the request came from: page 1 comes from
                // a refresh or a new filter, later pages from load-more.
                if (page == 1) {
                    mQueryRecyclerView.refreshComplete();
                } else {
                    mQueryRecyclerView.loadMoreComplete();
                }
            } else {
                // A failed listing reply hides the list, shows the empty-state text and toasts the
                // server message.
                mQueryRecyclerView.setVisibility(View.GONE);
                tvEmptyHouse.setVisibility(View.VISIBLE);
                toast(newHouseBean.getMsg());
            }
        }
        // Fills every option list from the filter-condition reply. The lists are appended to, not
        // cleared, since getData sends this request only once.
        if (msg.what == RoomModel.searchCondition) {
            final NewHouseSearchBean newHouseSearchBean = (NewHouseSearchBean) msg.obj;
            if (newHouseSearchBean.getCode() == 1) {
                NewHouseSearchBean.DataBean data = newHouseSearchBean.getData();
                // Synthetic "不限" price option with an empty id, so picking it sends no price
                // filter.
                NewHouseSearchBean.DataBean.PriceBean priceBeanAll = new NewHouseSearchBean.DataBean.PriceBean();
                priceBeanAll.setName("不限");
                priceBeanAll.setId("");
                priceList.addAll(data.getPrice());
                // Inserted at index 0 after the server prices are added, so it always heads the
                // list.
                priceList.add(0, priceBeanAll);
                priceAdapter.notifyDataSetChanged();
                mianjiList.addAll(data.getMianji());
                mianjiAdapter.notifyDataSetChanged();
                propertyTypeList.addAll(data.getProperty_type());
                propertyTypeAdapter.notifyDataSetChanged();
                teseList.addAll(data.getTese());
                teseAdapter.notifyDataSetChanged();
                houseStatusList.addAll(data.getHouse_status());
                // Pre-checks the sale status passed in the launching Intent; the match is on a
                // single whole id, and the first match also sets the extra-filter header text.
                for (int i = 0; i < houseStatusList.size(); i++) {
                    if (house_status.equals(houseStatusList.get(i).getId())) {
                        houseStatusList.get(i).isCheck = true;
                        query_screening.setText(houseStatusList.get(i).getName());
                        query_screening.setChecked(true);
                        break;
                    }
                }

                houseStatusAdapter.notifyDataSetChanged();
                openTimeList.addAll(data.getOpen_time());
                // Pre-checks the opening time from the Intent. No break here, so if several ids
                // matched, the header would show the last one.
                for (int i = 0; i < openTimeList.size(); i++) {
                    if (open_time.equals(openTimeList.get(i).getId())) {
                        openTimeList.get(i).isCheck = true;
                        query_screening.setText(openTimeList.get(i).getName());
                        query_screening.setChecked(true);
                    }
                }
                openTimeAdapter.notifyDataSetChanged();
                roomList.addAll(data.getRoom());
                // Pre-checks the room type from the Intent and labels the room-type header with
                // its name.
                for (int i = 0; i < roomList.size(); i++) {
                    if (room_type.equals(roomList.get(i).getId())) {
                        roomList.get(i).isCheck = true;
                        query_model.setText(roomList.get(i).getName());
                        query_model.setChecked(true);
                    }
                }
                roomAdapter.notifyDataSetChanged();
            } else {
                toast(newHouseSearchBean.getMsg());
            }
        }
        // City reply: the cities are appended, a "不限" city with an empty id and a single "不限"
        // business is put at index 0 and checked, and its businesses fill the right column.
        if (msg.what == RoomModel.getCity) {
            GetCityBean getCityBean = (GetCityBean) msg.obj;
            if (getCityBean.getCode() == 1) {
                cityBeanData.addAll(getCityBean.getData());
                // The synthetic entry gives the reset button its index-0 target and makes
                // city_sure produce an empty areaChoose when it is selected.
                GetCityBean.DataBean dataBean0 = new GetCityBean.DataBean();
                List<GetCityBean.DataBean.BusinessBean> business0 = new ArrayList<>();
                GetCityBean.DataBean.BusinessBean businessBean0 = new GetCityBean.DataBean.BusinessBean();
                businessBean0.setName("不限");
                businessBean0.setPid("");
                business0.add(businessBean0);
                dataBean0.setName("不限");
                dataBean0.setCity_id("");
                dataBean0.isCheck = true;
                dataBean0.setBusiness(business0);
                cityBeanData.add(0, dataBean0);
                regionAdapter.notifyDataSetChanged();
                // Fills the right column with index 0's single "不限" business, matching the checked
                // city, before the user taps anything.
                business.addAll(cityBeanData.get(0).getBusiness());
                sxbusinessAdapter.notifyDataSetChanged();
            } else {
                toast(getCityBean.getMsg());
            }
        }
    }

    /**
     * Request failures are ignored here: no field, list or view is changed.
     */
    @Override
    public void onHttpError(Message msg) {

    }


}
