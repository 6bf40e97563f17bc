/*
 * Screen for filling in and publishing a home-buying request. initData fires two RoomModel
 * requests with this activity as the callback: one for the option lists and one for the list shown
 * in shops_rvy. onHttpSuccess routes each reply by msg.what into the matching adapter. Taps on
 * four option grids store one chosen id each, while taps on the tese grid toggle a flag on the
 * tapped bean. The submit button reads all of this state, checks it in a fixed order and sends the
 * request; on success it swaps the form for a confirmation layout.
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

public class HelpMeLookHouseActivity extends Base_newActivity implements HttpCallback {
    private ScrollView mSc;
    private RecyclerView house_tab_ryv;
    private BidirectionalSeekBar bSeekBar1;
    private TextView seek_tv;
    /**
     * Starts as the full slider range, so a request carries a range even if the slider is never
     * moved.
     */
    private String price="0-1000000";
    private RecyclerView house_mj_ryv;
    private RecyclerView house_hx_ryv;
    private RecyclerView house_qt_ryv;
    private List<RoomDemandBean.DataBean.HouseTypeBean> house_type;
    private List<RoomDemandBean.DataBean.IsFirstBean> is_first;
    private List<RoomDemandBean.DataBean.HouseAreaBean> house_area;
    private List<RoomDemandBean.DataBean.RoomTypeBean> room_type;
    private List<RoomDemandBean.DataBean.TeseBean> tese;
    private BuyRoomHouserTypeAdapter buyRoomHouserTypeAdapter;
    private BuyRoom_Isfrist_eAdapter buyRoom_isfrist_eAdapter;
    private BuyRoom_house_area_Adapter buyRoom_house_area_adapter;
    private BuyRoom_roomtype_Adapter buyRoom_roomtype_adapter;
    private BuyRoom_test_Adapter buyRoom_test_adapter;
    private RecyclerView house_type_ryv;
    private RecyclerView shops_rvy;
    private Room_TJAdapter room_tjAdapter;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    private TwoRoomAdapter twoRoomAdapter;
    private LinearLayout fb_layout;
    private LinearLayout fb_ok_layout;
    private TextView sure_fb;
    private TextView city_tv;
    private String city;
    private String province;
    private String district;
    /**
     * These ids stay 0 until an option is tapped, and the submit checks treat 0 as "nothing
     * chosen".
     */
    private int house_type_id;
    private int house_area_id;
    private int apartment_id;
    /**
     * Rebuilt on every submit from the selected flags on the tese beans, so it is not a record of
     * the taps themselves.
     */
    private ArrayList<Integer> test_ids;
    private int is_first_id;
    private String remark;
    private String mPhone;
    private EditText bz_tv;
    private EditText phone;
    int []data=null;
    private int requirement_id;



    /**
     * Null until the list reply arrives; onHttpSuccess replaces the adapter's data with it.
     */
    private List<Zu_Room_TJBean.DataBeanX.DataBean> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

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
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        house_tab_ryv.setLayoutManager(gridLayoutManager);
        // house_type and the other option lists are still null here because they are filled only
        // when the options reply arrives and setNewData is called; all five grids share one item
        // layout and four columns.
        buyRoomHouserTypeAdapter = new BuyRoomHouserTypeAdapter(R.layout.fb_buy_room_item, house_type);
        house_tab_ryv.setAdapter(buyRoomHouserTypeAdapter);
        bSeekBar1 = (BidirectionalSeekBar) findView(R.id.bSeekBar1);
        seek_tv = (TextView) findView(R.id.seek_tv);

        house_type_ryv = (RecyclerView) findView(R.id.house_type_ryv);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        house_type_ryv.setLayoutManager(gridLayoutManager1);
        buyRoom_isfrist_eAdapter = new BuyRoom_Isfrist_eAdapter(R.layout.fb_buy_room_item, is_first);
        house_type_ryv.setAdapter(buyRoom_isfrist_eAdapter);

        house_mj_ryv = (RecyclerView) findView(R.id.house_mj_ryv);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        house_mj_ryv.setLayoutManager(gridLayoutManager2);
        buyRoom_house_area_adapter = new BuyRoom_house_area_Adapter(R.layout.fb_buy_room_item, house_area);
        house_mj_ryv.setAdapter(buyRoom_house_area_adapter);

        house_hx_ryv = (RecyclerView) findView(R.id.house_hx_ryv);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 4);
        house_hx_ryv.setLayoutManager(gridLayoutManager3);
        buyRoom_roomtype_adapter = new BuyRoom_roomtype_Adapter(R.layout.fb_buy_room_item, room_type);
        house_hx_ryv.setAdapter(buyRoom_roomtype_adapter);

        house_qt_ryv = (RecyclerView) findView(R.id.house_qt_ryv);
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(this, 4);
        house_qt_ryv.setLayoutManager(gridLayoutManager4);
        buyRoom_test_adapter = new BuyRoom_test_Adapter(R.layout.fb_buy_room_item, tese);
        house_qt_ryv.setAdapter(buyRoom_test_adapter);

        shops_rvy = (RecyclerView) findView(R.id.shops_rvy);
        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(this);
        shops_rvy.setLayoutManager(linearLayoutManager6);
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
                // Single-select grid: the tapped position goes to the adapter and every row is
                // redrawn, then the item's id is stored. A later tap overwrites the id, so only
                // the last choice counts.
                buyRoomHouserTypeAdapter.setPosition(position);
                buyRoomHouserTypeAdapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.HouseTypeBean item = (RoomDemandBean.DataBean.HouseTypeBean) adapter.getItem(position);
                house_type_id = item.getId();
            }
        });
        buyRoom_isfrist_eAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyRoom_isfrist_eAdapter.setPosition(position);
                buyRoom_isfrist_eAdapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.IsFirstBean item = (RoomDemandBean.DataBean.IsFirstBean) adapter.getItem(position);
                is_first_id = item.getId();
            }
        });
        buyRoom_house_area_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyRoom_house_area_adapter.setPosition(position);
                buyRoom_house_area_adapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.HouseAreaBean item = (RoomDemandBean.DataBean.HouseAreaBean) adapter.getItem(position);
                house_area_id = item.getId();

            }
        });
        buyRoom_roomtype_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                buyRoom_roomtype_adapter.setPosition(position);
                buyRoom_roomtype_adapter.notifyDataSetChanged();
                RoomDemandBean.DataBean.RoomTypeBean item = (RoomDemandBean.DataBean.RoomTypeBean) adapter.getItem(position);
                apartment_id = item.getId();
            }
        });
        buyRoom_test_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Multi-select grid: the selected flag is flipped on the bean itself, so the
                // selection lives inside the tese list and is read back at submit time.
                RoomDemandBean.DataBean.TeseBean item = (RoomDemandBean.DataBean.TeseBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                buyRoom_test_adapter.notifyDataSetChanged();
            }
        });

        bSeekBar1.setOnSeekBarChangeListener(new BidirectionalSeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(int minValue, int maxValue) {
                // Both values are divided by 10000 for the label and kept raw for the request; for
                // example, min 255000 and max 1000000 show "25-100" with the unit character,
                // because integer division drops the remainder, and set price to "255000-1000000".
                if (maxValue == 1000000) {
                    seek_tv.setText(minValue / 10000 + "-" + maxValue / 10000 + "万");
                    price = minValue + "-" + maxValue;
                } else {
                    seek_tv.setText(minValue / 10000 + "-" + maxValue / 10000 + "万");
                    price = minValue + "-" + maxValue;
                }

            }
        });
    }

    @Override
    public void initData() {
        // The reply arrives in onHttpSuccess under RoomModel.mRoom_DemandCondition and fills the
        // five option grids.
        RoomModel.Room_DemandCondition("1",this);
        twoRoomBeans = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            TwoRoomBean twoRoomBean = new TwoRoomBean("http://img0.imgtn.bdimg.com/it/u=3428489366,26412436&fm=26&gp=0.jpg");
            twoRoomBeans.add(twoRoomBean);
        }

        // Must exist before the submit button is pressed, because onClick clears and refills it
        // without a null check.
        test_ids = new ArrayList<>();
        // The reply arrives under RoomModel.mRoom_ZU_TJ and fills shops_rvy.
        RoomModel.Room_ZU_TJ("350200", "1",this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_help_me_look_house;
    }

    @Override
    public void onClick(View v, int type) {
        if (v.getId() == R.id.city_tv) {
            // A new picker is built on each tap before it is shown, so its listener and settings
            // are set fresh every time.
            initCityPicker();
            cityPicker.show();
        }
        if (v.getId() == R.id.sure_fb) {
            remark = bz_tv.getText().toString();
            mPhone = phone.getText().toString();
            // Cleared first so that pressing submit again after a failed check does not add the
            // same ids twice; the tese null check covers a press before the options have loaded.
            test_ids.clear();
            for (int i = 0; tese != null && i < tese.size(); i++) {
                if (tese.get(i).isXZ()) {
                    test_ids.add(tese.get(i).getId());
                }
            }
            // Selected ids are sent as a JSON array string; for example, beans 3 and 7 flagged
            // give "[3,7]".
            String test_id_list = App.mGson.toJson(test_ids);
            // The checks run in this order, and the first failure shows a toast and returns, so no
            // request is sent and the loading dialog is never opened.
            if (house_type_id == 0) {
                toast("请选择房源类别");
                return;
            }
            // city_tv keeps its placeholder text until the picker's onSelected overwrites it,
            // which is how a missing region is detected.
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
            // The dialog is closed in the mRoom_DemandCondition_fb branch of onHttpSuccess or in
            // onHttpError.
            showLoding("发布中");
            // Numeric ids are turned into strings; province, city and district come from the
            // picker, and remark may be empty because it is never checked.
            RoomModel.Room_DemandCondition_fb("1", house_type_id + "", province, city, district, house_area_id + "", price, apartment_id + "", test_id_list, is_first_id + "", mPhone, remark, this);

        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Each branch casts msg.obj to the bean type of its own request; a code of 1 means
        // success, and any other code shows the server's message.
        if (msg.what == RoomModel.mRoom_DemandCondition) {
            RoomDemandBean bean = (RoomDemandBean) msg.obj;
            if (bean.getCode() == 1) {

                // The fields are reassigned as well as the adapters, so the submit loop reads the
                // same tese beans whose flags the grid toggles.
                house_type = bean.getData().getHouse_type();
                buyRoomHouserTypeAdapter.setNewData(house_type);
                is_first = bean.getData().getIs_first();
                buyRoom_isfrist_eAdapter.setNewData(is_first);
                house_area = bean.getData().getHouse_area();
                buyRoom_house_area_adapter.setNewData(house_area);
                room_type = bean.getData().getRoom_type();
                buyRoom_roomtype_adapter.setNewData(room_type);
                tese = bean.getData().getTese();
                buyRoom_test_adapter.setNewData(tese);
            } else {
                toast(bean.getMsg());
            }

        }
        if (msg.what == RoomModel.mRoom_DemandCondition_fb) {
            dissLoding();
            AddCateBean bean = (AddCateBean) msg.obj;
            if (bean.getCode() == 1) {
                // The form is hidden and the confirmation shown in the same scroll view, so it is
                // scrolled back to the top to make the confirmation visible.
                fb_layout.setVisibility(View.GONE);
                fb_ok_layout.setVisibility(View.VISIBLE);
                mSc.scrollTo(0, 0);
            } else {
                toast(bean.getMsg());
            }
        }
        if (msg.what == RoomModel.mRoom_ZU_TJ) {
            Zu_Room_TJBean oBean = (Zu_Room_TJBean) msg.obj;
            if (oBean.getCode() == 1) {
                 // Kept in the field to match the adapter's data.
                 datas = oBean.getData().getData();
                room_tjAdapter.setNewData(datas);
            } else {
                toast(oBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Shared by every request, so the loading dialog is dismissed here even when the failing
        // call never opened one.
        toast(msg.toString());
        Log.e("**", "onHttpError: " + msg.toString());
        dissLoding();
    }

    /**
     * Created on demand by initCityPicker; it is null until city_tv is first tapped.
     */
    private CityPicker cityPicker;

    /**
     * Builds the three-level province, city and district picker, starting on the default names
     * given below with only the province wheel cycling.
     */
    public void initCityPicker() {
        cityPicker = new CityPicker.Builder(this)
                .textSize(20)
                // 设置标题
                .title("地址选择")
                // 设置弹窗背景色
                .backgroundPop(0xA0000000)
                // 设置标题背景色
                .titleBackgroundColor("#FFFFFF")
                // 设置标题字体颜色
                .titleTextColor("#000000")
                .backgroundPop(0xA0000000)
                // 设置确定字体色值
                .confirTextColor("#000000")
                // 设置取消字体色值
                .cancelTextColor("#000000")
                // 设置默认省份
                .province("xx省")
                // 设置默认城市
                .city("xx市")
                // 设置默认区县
                .district("xx区")
                .textColor(Color.parseColor("#000000"))
                // 设置省份滚轮是否循环滚动
                .provinceCyclic(true)
                // 设置城市滚轮是否循环滚动
                .cityCyclic(false)
                // 设置区县滚轮是否循环滚动
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        // 监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            // The picker passes its result as an array: indexes 0 to 2 are province, city and
            // district, and index 3 is read as the postal code.
            @Override
            public void onSelected(String... citySelected) {
                // 省份
                province = citySelected[0];
                // 城市
                city = citySelected[1];
                // 区县
                district = citySelected[2];
                // 邮编
                String code = citySelected[3];
                // Replacing the placeholder text here is what lets the region check in onClick
                // pass.
                city_tv.setText(province + "  " + city + "  " + district);
            }

            // Cancelling leaves the previous province, city and district and the label unchanged.
            @Override
            public void onCancel() {

            }
        });
    }
}
