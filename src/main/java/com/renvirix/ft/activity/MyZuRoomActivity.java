/*
 * Builds a form for publishing a rental housing demand and, below it, a list of recommended
 * rentals. initData sends two requests: one for the selectable demand options and one for
 * recommendations. onHttpSuccess tells the replies apart by msg.what and fills five option grids
 * and the recommendation list. A tap in four of the grids stores that item's id in a field, the
 * fifth grid toggles a flag on each item, and the seek bar and city picker fill price and the
 * region fields. On sure_fb, onClick gathers those values, checks them in a fixed order and sends
 * the publish request, and a successful reply swaps the form for the confirmation layout.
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

public class MyZuRoomActivity extends Base_newActivity implements HttpCallback {

    /**
     * Grids for house type, first-time flag, area, room type and other requirements, plus the
     * recommendation list.
     */
    private RecyclerView house_tab_ryv, house_type_ryv, house_mj_ryv, house_hx_ryv, house_qt_ryv, shops_rvy;
    private BuyRoomHouserTypeAdapter buyRoomHouserTypeAdapter;
    private List<RoomDemandBean.DataBean.HouseTypeBean> house_type;
    private BuyRoom_Isfrist_eAdapter buyRoom_isfrist_eAdapter;
    private List<RoomDemandBean.DataBean.IsFirstBean> is_first;
    private BuyRoom_house_area_Adapter buyRoom_house_area_adapter;
    private List<RoomDemandBean.DataBean.HouseAreaBean> house_area;
    private BuyRoom_roomtype_Adapter buyRoom_roomtype_adapter;
    private List<RoomDemandBean.DataBean.RoomTypeBean> room_type;
    private BuyRoom_test_Adapter buyRoom_test_adapter;
    private List<RoomDemandBean.DataBean.TeseBean> tese;
    private TwoRoomAdapter twoRoomAdapter;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    private BidirectionalSeekBar bSeekBar1;
    private TextView seek_tv;
    /**
     * Price range sent on publish as "left-right"; it starts at this default and is overwritten by
     * every seek bar change.
     */
    private String price = "0-1000000";
    private LinearLayout fb_layout, fb_ok_layout;
    private TextView sure_fb, city_tv;
    private CityPicker cityPicker;
    /**
     * Set only by the city picker's onSelected, so they stay null until a region is chosen.
     */
    private String province, city, district;
    private EditText bz_tv, phone;
    private String remark, mPhone;
    private ScrollView mSc;
    private Room_TJAdapter room_tjAdapter;
    private List<Zu_Room_TJBean.DataBeanX.DataBean> datas;
    private int requirement_id;
    int[] data = null;

    //筛选条件
    private int house_type_id;//房租类型ID
    private int is_first_id;//是否首次租房ID
    private int house_area_id;//房租面积ID
    private int apartment_id;//房租户型ID
    /**
     * Created in initData, then cleared and refilled from the tese flags on each submit.
     */
    private ArrayList<Integer> test_ids;//其他要求ID(数组形式)

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_zu_room;
    }

    @Override
    public void initView() {
        // The scroll container is scrolled back to the top after a successful publish so the
        // confirmation is visible.
        mSc = (ScrollView) findView(R.id.mSc);

        //返回
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        house_tab_ryv = (RecyclerView) findView(R.id.house_tab_ryv);
        house_tab_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        // The option lists are still null here; each adapter gets its data later through
        // setNewData in onHttpSuccess.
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
        buyRoomHouserTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is passed to the adapter and the whole grid is redrawn; a
                // later tap replaces the earlier choice, so this grid is single-choice.
                buyRoomHouserTypeAdapter.setPosition(position);
                buyRoomHouserTypeAdapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.HouseTypeBean data = (RoomDemandBean.DataBean.HouseTypeBean) adapter.getItem(position);

                // Only the id of the last tapped item is kept, which is what the submit sends as
                // the house type.
                house_type_id = data.getId();
            }
        });
        buyRoom_isfrist_eAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyRoom_isfrist_eAdapter.setPosition(position);
                buyRoom_isfrist_eAdapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.IsFirstBean data = (RoomDemandBean.DataBean.IsFirstBean) adapter.getItem(position);

                is_first_id = data.getId();
            }
        });
        buyRoom_house_area_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyRoom_house_area_adapter.setPosition(position);
                buyRoom_house_area_adapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.HouseAreaBean data = (RoomDemandBean.DataBean.HouseAreaBean) adapter.getItem(position);

                house_area_id = data.getId();
            }
        });
        buyRoom_roomtype_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyRoom_roomtype_adapter.setPosition(position);
                buyRoom_roomtype_adapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.RoomTypeBean data = (RoomDemandBean.DataBean.RoomTypeBean) adapter.getItem(position);

                apartment_id = data.getId();
            }
        });
        buyRoom_test_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the single-choice grids, this one toggles the XZ flag on the bean itself,
                // so several items can be selected; onClick later collects the ids of every bean
                // with XZ set.
                RoomDemandBean.DataBean.TeseBean data = (RoomDemandBean.DataBean.TeseBean) adapter.getItem(position);
                data.setXZ(!data.isXZ());
                buyRoom_test_adapter.notifyDataSetChanged();
            }
        });
        bSeekBar1.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int leftValue, int rightValue) {
                // Both branches do the same thing. Example: left 200000 and right 500000 give the
                // label "20-50万" and the price "200000-500000"; integer division turns 15000 into
                // 1.
                if (rightValue == 1000000) {
                    seek_tv.setText(leftValue / 10000 + "-" + rightValue / 10000 + "万");
                    price = leftValue + "-" + rightValue;

                } else {
                    seek_tv.setText(leftValue / 10000 + "-" + rightValue / 10000 + "万");
                    price = leftValue + "-" + rightValue;
                }
            }
        });
    }

    @Override
    public void initData() {
        //发布条件筛选
        RoomModel.Room_DemandCondition("1", this);
        //加载图片地址
        twoRoomBeans = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            TwoRoomBean twoRoomBean = new TwoRoomBean("http://img0.imgtn.bdimg.com/it/u=3428489366,26412436&fm=26&gp=0.jpg");
            twoRoomBeans.add(twoRoomBean);
        }
        // Must exist before sure_fb is tapped, because onClick calls clear on it without a null
        // check.
        test_ids = new ArrayList<>();
        //租房推荐
        RoomModel.Room_ZU_TJ("350200", "1", this);
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.city_tv://住房区域
                // A new picker is built on every tap, which also attaches a fresh selection
                // listener.
                initCityPicker();
                cityPicker.show();
                break;
            case R.id.sure_fb:
                remark = bz_tv.getText().toString();
                mPhone = phone.getText().toString();
                // Clearing first keeps ids from an earlier failed submit out of the list. The null
                // check on tese lets the loop run before the options have loaded.
                test_ids.clear();
                for (int i = 0; tese != null && i < tese.size(); i++) {
                    if (tese.get(i).isXZ()) {
                        test_ids.add(tese.get(i).getId());
                    }
                }
                // Serialized with Gson as a JSON array of ints, for example [3, 7].
                String test_ids_str = App.mGson.toJson(test_ids);
                // Checks run in this order, and the first one that fails shows a toast and returns
                // without sending anything.
                if (house_type_id == 0) {
                    toast("请选择房源类别");
                    return;
                }
                // The region is checked through the label text, because only onSelected replaces
                // the placeholder and sets province, city and district together.
                if (city_tv.getText().toString().endsWith("请选择区域")) {
                    toast("请选择区域");
                    return;
                }
                if (house_area_id == 0) {
                    toast("请选择房源面积");
                    return;
                }
                if (isNull(price)) {
                    toast("请选择首付预算");
                    return;
                }
                if (apartment_id == 0) {
                    toast("请选择房源户型");
                    return;
                }
                if (test_ids.size() < 1) {
                    toast("至少选择一种房源其他要求");
                    return;
                }
                if (is_first_id == 0) {
                    toast("请选择房源户型");
                    return;
                }
                if (isNull(mPhone)) {
                    toast("请输入联系方式");
                    return;
                }
                //发布接口
                showLoding("发布中");
                // The first argument is "2" here and "1" in initData; ids are sent as strings and
                // remark may be empty.
                RoomModel.Room_DemandCondition_fb("2", house_type_id + "", province, city, district, house_area_id + "", price, apartment_id + "", test_ids_str, is_first_id + "", mPhone, remark, this);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // The three checks are independent ifs, and each one handles only the reply whose msg.what
        // matches its RoomModel constant.
        if (msg.what == RoomModel.mRoom_DemandCondition) {
            RoomDemandBean roomDemandBean = (RoomDemandBean) msg.obj;
            if (roomDemandBean.getCode() == 1) {
                //房源类型
                house_type = roomDemandBean.getData().getHouse_type();

                buyRoomHouserTypeAdapter.setNewData(house_type);

                //是否首次
                is_first = roomDemandBean.getData().getIs_first();
                buyRoom_isfrist_eAdapter.setNewData(is_first);
                //房屋面积
                house_area = roomDemandBean.getData().getHouse_area();
                buyRoom_house_area_adapter.setNewData(house_area);
                //户型
                room_type = roomDemandBean.getData().getRoom_type();
                buyRoom_roomtype_adapter.setNewData(room_type);
                //其他
                tese = roomDemandBean.getData().getTese();
                buyRoom_test_adapter.setNewData(tese);
            } else {
                toast(roomDemandBean.getMsg());
            }
        }
        if (msg.what == RoomModel.mRoom_DemandCondition_fb) {
            dissLoding();
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                // Success hides the form and shows the confirmation layout, and the selections
                // stay as they were.
                fb_layout.setVisibility(View.GONE);
                fb_ok_layout.setVisibility(View.VISIBLE);
                mSc.scrollTo(0, 0);
            } else {
                toast(addCateBean.getMsg());

            }
        }
        if (msg.what == RoomModel.mRoom_ZU_TJ) {
            Zu_Room_TJBean zu_room_tjBean = (Zu_Room_TJBean) msg.obj;

            if (zu_room_tjBean.getCode() == 1) {
                // The inner data list replaces the recommendation list's data.
                datas = zu_room_tjBean.getData().getData();
                room_tjAdapter.setNewData(datas);
            } else {
                toast(zu_room_tjBean.getMsg());

            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Any failed request lands here, and the loading indicator is dismissed even if it was not
        // showing.
        toast(msg.toString());
        Log.e("**", "onHttpError: " + msg.toString());
        dissLoding();

    }

    /**
     * Configures a three-level province, city and district picker; because onlyShowProvinceAndCity
     * is false, onSelected gets a district as well.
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
            public void onSelected(String... citySelected) {//省 市 区 邮编
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县（如果设定了两级联动，那么该项返回空）
                district = citySelected[2];
                //邮编
                String code = citySelected[3];
                //为TextView赋值
                city_tv.setText(province + "  " + city + "  " + district);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
