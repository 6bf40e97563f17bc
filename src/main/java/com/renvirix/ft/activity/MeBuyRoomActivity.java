/*
 * Collects a home-purchase requirement from a form and submits it. One conditions request supplies
 * the options for each category, and onHttpSuccess loads them into the grid adapters. A tap stores
 * the chosen option id in an int field, or toggles a flag on the item for the multi-select list.
 * The slider writes the price range string and the city picker writes the three region strings.
 * Submitting reads these fields, checks them in a fixed order and sends them in one publish
 * request; a successful reply swaps the form for a confirmation layout, and a second request fills
 * a list of recommended rooms.
 */
package com.renvirix.ft.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.App;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.BuyRoomHouserTypeAdapter;
import com.renvirix.ft.adapter.BuyRoom_Isfrist_eAdapter;
import com.renvirix.ft.adapter.BuyRoom_house_area_Adapter;
import com.renvirix.ft.adapter.BuyRoom_roomtype_Adapter;
import com.renvirix.ft.adapter.BuyRoom_test_Adapter;
import com.renvirix.ft.adapter.Room_TJAdapter;
import com.renvirix.ft.adapter.TwoRoomAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.TwoRoomBean;
import com.renvirix.ft.bean.room.RoomDemandBean;
import com.renvirix.ft.bean.room.Zu_Room_TJBean;
import com.renvirix.ft.model.RoomModel;
import com.guyj.BidirectionalSeekBar;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HttpCallback so that all three RoomModel requests report back to onHttpSuccess or
 * onHttpError, where they are told apart by Message.what.
 */
public class MeBuyRoomActivity extends Base_newActivity implements HttpCallback {

    private RecyclerView house_type_ryv;
    private RecyclerView house_hx_ryv;
    private RecyclerView house_qt_ryv;
    private TextView city_tv;
    private List<RoomDemandBean.DataBean.HouseTypeBean> house_type;
    private List<RoomDemandBean.DataBean.IsFirstBean> is_first;
    private BuyRoomHouserTypeAdapter buyRoomHouserTypeAdapter;
    private BuyRoom_Isfrist_eAdapter buyRoom_isfrist_eAdapter;
    private RecyclerView house_mj_ryv;
    private List<RoomDemandBean.DataBean.HouseAreaBean> house_area;
    private BuyRoom_house_area_Adapter buyRoom_house_area_adapter;
    private List<RoomDemandBean.DataBean.RoomTypeBean> room_type;
    private BuyRoom_roomtype_Adapter buyRoom_roomtype_adapter;
    private List<RoomDemandBean.DataBean.TeseBean> tese;
    private BuyRoom_test_Adapter buyRoom_test_adapter;
    private CityPicker cityPicker;
    private String province;
    private String city;
    private String district;

    private int house_type_id; //房屋类型id
    private int house_area_id;//面积id
    private int apartment_id;//户型id
    private int is_first_id;//是否首次购房
    /**
     * Ids of the tese items whose selection flag is set; the list is rebuilt from scratch on every
     * submit and sent as a JSON array.
     */
    private ArrayList<Integer> test_ids;
    int[] data = null;
    private RecyclerView shops_rvy;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    private TwoRoomAdapter twoRoomAdapter;
    private BidirectionalSeekBar bSeekBar1;
    /**
     * The default is the range in force before the slider is moved, so a user who never touches it
     * submits "0-1000000"; otherwise the slider listener overwrites it with min-max in unscaled
     * units.
     */
    private String price = "0-1000000";
    private List<Zu_Room_TJBean.DataBeanX.DataBean> datas;
    private Room_TJAdapter room_tjAdapter;
    private EditText bz_tv;
    private String remark;
    private String mPhone;
    private TextView sure_fb;
    private EditText phone;
    private TextView seek_tv;
    private LinearLayout fb_layout;
    private LinearLayout fb_ok_layout;
    private RecyclerView house_tab_ryv;

    private ScrollView mSc;
    private int requirement_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_me_buy_room;
    }

    /**
     * Builds every adapter over list fields that stay null until the conditions reply arrives;
     * onHttpSuccess later hands each adapter its data with setNewData. initListener dereferences
     * the adapters and views assigned here, so this must run before it.
     */
    @Override
    public void initView() {
        mSc = (ScrollView) findView(R.id.mSc);
        ImageView back = (ImageView) findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        house_tab_ryv = (RecyclerView) findView(R.id.house_tab_ryv);
        // Four columns per row, and every option grid below uses the same item layout.
        house_tab_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        buyRoomHouserTypeAdapter = new BuyRoomHouserTypeAdapter(R.layout.fb_buy_room_item, house_type);
        house_tab_ryv.setAdapter(buyRoomHouserTypeAdapter);

        bSeekBar1 = (BidirectionalSeekBar) findView(R.id.bSeekBar1);
        seek_tv = (TextView) findView(R.id.seek_tv);
        house_type_ryv = (RecyclerView) findView(R.id.house_type_ryv);
        house_type_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        buyRoom_isfrist_eAdapter = new BuyRoom_Isfrist_eAdapter(R.layout.fb_buy_room_item, is_first);
        house_type_ryv.setAdapter(buyRoom_isfrist_eAdapter);

        house_mj_ryv = (RecyclerView) findView(R.id.house_mj_ryv);
        house_mj_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        buyRoom_house_area_adapter = new BuyRoom_house_area_Adapter(R.layout.fb_buy_room_item, house_area);
        house_mj_ryv.setAdapter(buyRoom_house_area_adapter);

        house_hx_ryv = (RecyclerView) findView(R.id.house_hx_ryv);
        house_hx_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        buyRoom_roomtype_adapter = new BuyRoom_roomtype_Adapter(R.layout.fb_buy_room_item, room_type);
        house_hx_ryv.setAdapter(buyRoom_roomtype_adapter);

        house_qt_ryv = (RecyclerView) findView(R.id.house_qt_ryv);
        house_qt_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        buyRoom_test_adapter = new BuyRoom_test_Adapter(R.layout.fb_buy_room_item, tese);
        house_qt_ryv.setAdapter(buyRoom_test_adapter);

        shops_rvy = (RecyclerView) findView(R.id.shops_rvy);
        shops_rvy.setLayoutManager(new LinearLayoutManager(this));
        room_tjAdapter = new Room_TJAdapter(R.layout.shops_item, datas);
        shops_rvy.setAdapter(room_tjAdapter);

        fb_layout = (LinearLayout) findView(R.id.fb_layout);
        fb_ok_layout = (LinearLayout) findView(R.id.fb_ok_layout);
        sure_fb = (TextView) findView(R.id.sure_fb);
        city_tv = (TextView) findView(R.id.city_tv);
        bz_tv = (EditText) findView(R.id.bz_tv);
        phone = (EditText) findView(R.id.phone);
    }


    @Override
    public void initListener() {
        city_tv.setOnClickListener(this);
        sure_fb.setOnClickListener(this);
        // Single-choice grids: each handler stores the tapped position in its adapter, redraws the
        // whole grid so the old highlight clears, and copies the item's id into the matching
        // field. Tapping another item replaces the id, and nothing here resets it back to 0.
        buyRoomHouserTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyRoomHouserTypeAdapter.setPosition(position);
                buyRoomHouserTypeAdapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.HouseTypeBean houseTypeBean = (RoomDemandBean.DataBean.HouseTypeBean) adapter.getItem(position);
                house_type_id = houseTypeBean.getId();
            }
        });
        buyRoom_isfrist_eAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyRoom_isfrist_eAdapter.setPosition(position);
                buyRoom_isfrist_eAdapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.IsFirstBean houseTypeBean = (RoomDemandBean.DataBean.IsFirstBean) adapter.getItem(position);
                is_first_id = houseTypeBean.getId();
            }
        });
        buyRoom_house_area_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyRoom_house_area_adapter.setPosition(position);
                buyRoom_house_area_adapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.HouseAreaBean houseTypeBean = (RoomDemandBean.DataBean.HouseAreaBean) adapter.getItem(position);
                house_area_id = houseTypeBean.getId();
            }
        });
        buyRoom_roomtype_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyRoom_roomtype_adapter.setPosition(position);
                buyRoom_roomtype_adapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.RoomTypeBean houseTypeBean = (RoomDemandBean.DataBean.RoomTypeBean) adapter.getItem(position);
                apartment_id = houseTypeBean.getId();
            }
        });
        // Multi-choice grid: the selection lives on the bean itself as its XZ flag, so a second
        // tap clears it again. onClick reads these flags back from the tese list at submit time.
        buyRoom_test_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RoomDemandBean.DataBean.TeseBean houseTypeBean = (RoomDemandBean.DataBean.TeseBean) adapter.getItem(position);
                houseTypeBean.setXZ(!houseTypeBean.isXZ());
                buyRoom_test_adapter.notifyDataSetChanged();
            }
        });

        bSeekBar1.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int min, int max) {
                // Both branches do the same thing, so the 10000000 upper bound gets no special
                // handling. The label shows both ends in units of 10000 (万), and price keeps both
                // ends unscaled. For example, min=200000 and max=1500000 show
                // "20-150万" and set price to "200000-1500000".
                if (max == 10000000) {
                    seek_tv.setText(min / 10000 + "-" + max / 10000 + "万");
                    price = min + "-" + max;
                } else {
                    seek_tv.setText(min / 10000 + "-" + max / 10000 + "万");
                    price = min + "-" + max;
                }
            }
        });

    }

    /**
     * Starts two requests whose replies arrive in onHttpSuccess: the option conditions, and the
     * recommended rooms with fixed arguments. test_ids is created here, so the submit path depends
     * on this having run.
     */
    @Override
    public void initData() {
        RoomModel.Room_DemandCondition("1", this);
        twoRoomBeans = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            TwoRoomBean twoRoomBean = new TwoRoomBean("http://img0.imgtn.bdimg.com/it/u=3428489366,26412436&fm=26&gp=0.jpg");
            twoRoomBeans.add(twoRoomBean);
        }
        test_ids = new ArrayList<>();
        RoomModel.Room_ZU_TJ("350200", "1", this);
    }


    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.city_tv:
                initCityPicker();
                cityPicker.show();
                break;
            case R.id.sure_fb:
                remark = bz_tv.getText().toString();
                mPhone = phone.getText().toString();

                // Clearing first stops ids from an earlier, rejected submit from piling up. The
                // null guard covers a tap before the conditions arrive, which leaves the list
                // empty.
                test_ids.clear();
                for (int i = 0; tese != null && i < tese.size(); i++) {
                    if (tese.get(i).isXZ()) {
                        test_ids.add(tese.get(i).getId());
                    }
                }
                // Gson writes the Integer list as a JSON array; for example, selecting ids 3 and 7
                // gives "[3,7]".
                String test = App.mGson.toJson(test_ids);

                // Checks run in this order, and only the first failure is toasted. An id of 0
                // means nothing was chosen, so an option whose id is 0 could never pass. The
                // region check relies on city_tv keeping its placeholder ending until the picker
                // replaces the text.
                if (house_type_id == 0) {
                    toast("请选择房源类别");
                } else if (city_tv.getText().toString().endsWith("请选择区域")) {
                    toast("请选择区域");
                } else if (house_area_id == 0) {
                    toast("请选择房源面积");
                } else if (isNull(price)) {
                    toast("请选择首付预算");
                } else if (apartment_id == 0) {
                    toast("请选择房源户型");
                } else if (test_ids.size() < 1) {
                    toast("至少选择一种房源其他要求");
                } else if (is_first_id == 0) {
                    toast("请选择房源户型");
                } else if (isNull(mPhone)) {
                    toast("请输入联系方式");
                } else {
                    showLoding("发布中");
                    // All ids go out as strings. Province, city and district come from the picker
                    // callback, and remark may be empty.
                    RoomModel.Room_DemandCondition_fb("1", "" + house_type_id, province, city, district, "" + house_area_id, price, "" + apartment_id, test, "" + is_first_id, mPhone, remark, this);
                }
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message mes) {
        // The three what checks are separate ifs, so each reply is tested against every code. Only
        // the publish reply dismisses the loading dialog opened in onClick.
        if (mes.what == RoomModel.mRoom_DemandCondition) {
            RoomDemandBean read = (RoomDemandBean) mes.obj;
            if (read.getCode() == 1) {
                // The lists are kept in fields as well as in the adapters because the submit loop
                // reads tese directly.
                house_type = read.getData().getHouse_type();
                buyRoomHouserTypeAdapter.setNewData(house_type);

                is_first = read.getData().getIs_first();
                buyRoom_isfrist_eAdapter.setNewData(is_first);

                house_area = read.getData().getHouse_area();
                buyRoom_house_area_adapter.setNewData(house_area);

                room_type = read.getData().getRoom_type();
                buyRoom_roomtype_adapter.setNewData(room_type);

                tese = read.getData().getTese();
                buyRoom_test_adapter.setNewData(tese);
            } else {
                toast(read.getMsg());
            }
        }

        if (mes.what == RoomModel.mRoom_DemandCondition_fb) {
            dissLoding();
            AddCateBean read = (AddCateBean) mes.obj;
            if (read.getCode() == 1) {
                // On success the form stays hidden for the rest of the screen's life, and the
                // scroll view jumps to the top so the confirmation layout is in view.
                fb_layout.setVisibility(View.GONE);
                fb_ok_layout.setVisibility(View.VISIBLE);
                mSc.scrollTo(0, 0);
            } else {
                toast(read.getMsg());
            }
        }
        if (mes.what == RoomModel.mRoom_ZU_TJ) {

            Zu_Room_TJBean bean = (Zu_Room_TJBean) mes.obj;
            if (bean.getCode() == 1) {
                datas = bean.getData().getData();
                room_tjAdapter.setNewData(datas);
            } else {
                toast(bean.getMsg());
            }

        }
    }

    @Override
    public void onHttpError(Message mes) {
        // Dismisses the loading dialog for any failed request, so a failed publish does not leave
        // it showing. The toast shows the Message's string form.
        toast(mes.toString());
        Log.e("**", "onHttpError: " + mes.toString());
        dissLoding();
    }

    /**
     * Builds a new picker on every tap of city_tv, so each time it opens on the preset province,
     * city and district values given here.
     */
    public void initCityPicker() {
        cityPicker = new CityPicker.Builder(this)
                .textSize(20)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#FFFFFF")
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("xx省")
                .city("xx市")
                .district("xx区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {

                // Indexes 0 to 2 are taken as province, city and district. Writing city_tv with
                // two-space separators removes the placeholder ending that the submit check looks
                // for.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];
                String code = citySelected[3];
                city_tv.setText(province + "  " + city + "  " + district);

            }

            @Override
            public void onCancel() {
            }
        });
    }
}
