/*
 * Shows the details of one residential estate. It reads an estate id from the launching Intent,
 * requests the details through RoomModel on every resume, and fills a banner, a Baidu map marker,
 * many info labels and two house lists when the response reaches onHttpSuccess. The details,
 * follow and collect requests all report back to this activity as HttpCallback and are told apart
 * by msg.what. A successful follow or collect triggers a fresh details request, so both buttons
 * reflect the server's new state. Scrolling sets the top bar's transparency and icon set against
 * the banner height, which is measured once after the first layout, and tapping the two tab labels
 * swaps which adapter the single RecyclerView shows.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.XQXQAdapter;
import com.renvirix.ft.adapter.XQXQ_ZuAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.XQXQBean;
import com.renvirix.ft.bean.room.Room_xq_XQBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.utils.GlideImageLoader;
import com.renvirix.ft.widget.MyScrollView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/*
 * 小区详情页
 * */
public class XQXQActivity extends Base_newActivity implements MyScrollView.onScrollChangedListener, HttpCallback {

    private TextView shou_room, zu_room;
    private Banner banner;
    private RecyclerView xq_xq_ryv;
    private ArrayList<XQXQBean> xqxqBeans;
    private XQXQAdapter xqxqAdapter;
    private XQXQ_ZuAdapter xqxq_zuAdapter;
    private RadioButton btn1, btn2;
    private List<String> list;
    private RelativeLayout top_bar;
    private MyScrollView scrollview;
    private TextView tv_title;
    private ImageView btn_back, btn_message1, btn_message;
    private ImageView back;
    private FrameLayout parent;
    /**
     * Banner height in pixels, measured in the first global layout pass; it stays 0 until then,
     * and while it is 0 any positive scroll makes the top bar fully opaque.
     */
    private int mHeight;
    private LinearLayout xq_cj_layout;
    /**
     * Estate id taken from the "estate_id" Intent extra; it is sent with the details, follow and
     * collect requests.
     */
    private String estate_id;
    /**
     * Last successful details payload; null until the first details response with code 1 arrives.
     */
    private Room_xq_XQBean.DataBean data;
    private TextView title;//小区名
    private TextView address;//小区地址
    private TextView average_price;//小区均价
    private TextView second_num;//小区在售的二手房房源数量
    private TextView chuzu_num;//小区出租的二手房房源数量
    private TextView house_year;//建筑年代
    private TextView property_years;//产权年限
    private TextView house_type;//户型
    private TextView enterprise;//开发商
    private TextView property;//物业公司
    private TextView water_type;//水 字段值为1 那就是商用 字段值为2那就是民用
    private TextView electric_type;//电 字段值为1 那就是商用 字段值为2那就是民用
    private TextView place_num;//车位数量
    private TextView place_price;//车位临价格
    private TextView gas;//燃气费用
    private TextView volume;//容积率
    private TextView green;//绿化率
    private TextView property_name;//物业费用
    private TextView property_price;
    private TextView property_phone;
    private LinearLayout gz_layout;
    private TextView sc_tv;
    private ArrayList<String> images;
    /**
     * Replaced with the server lists on each details response and handed to the adapters through
     * setNewData.
     */
    private List<Room_xq_XQBean.DataBean.SecondHouseListBean> second_house_list;
    private List<Room_xq_XQBean.DataBean.RentalListBean> rental_list;
    private TextView gz_tv;
    private ImageView gz_bg;
    private LinearLayout property_years_layout, house_type_layout, property_layout, property_phone_layout;
    private MapView bmapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        shou_room = (TextView) findView(R.id.shou_room);
        zu_room = (TextView) findView(R.id.zu_room);
        // Starts the sale label in the selected look that setTextstyle gives a chosen tab,
        // matching the sale adapter attached below.
        shou_room.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shou_room.setTextSize(23);
        xq_xq_ryv = (RecyclerView) findView(R.id.xq_xq_ryv);
        xq_xq_ryv.setLayoutManager(new LinearLayoutManager(this));
        xqxqAdapter = new XQXQAdapter(R.layout.xq_room_xq_item, second_house_list);
        xq_xq_ryv.setAdapter(xqxqAdapter);
        // The rental adapter uses the same item layout but is only attached when the rental label
        // is tapped.
        xqxq_zuAdapter = new XQXQ_ZuAdapter(R.layout.xq_room_xq_item, rental_list);

        banner = (Banner) findView(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        btn1 = (RadioButton) findView(R.id.btn1);
        btn2 = (RadioButton) findView(R.id.btn2);

        top_bar = (RelativeLayout) findView(R.id.top_bar);
        scrollview = (MyScrollView) findViewById(R.id.scrollview);
        scrollview.addOnScrollChangedListener(this);
        tv_title = (TextView) findView(R.id.tv_title);
        btn_back = (ImageView) findView(R.id.btn_back);
        btn_message1 = (ImageView) findView(R.id.btn_message1);
        btn_message = (ImageView) findView(R.id.btn_message);
        parent = (FrameLayout) findView(R.id.parent);
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call so the banner is measured only
                // once, then applies onScrollChanged for whatever offset the scroll view already
                // has so the top bar starts in the matching state.
                parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeight = banner.getHeight();
                onScrollChanged(scrollview.getScrollY());

            }
        });
        xq_cj_layout = (LinearLayout) findView(R.id.xq_cj_layout);
        back = (ImageView) findView(R.id.back);


        title = (TextView) findView(R.id.title);//小区名
        address = (TextView) findView(R.id.address);//小区地址
        average_price = (TextView) findView(R.id.average_price);//小区均价
        second_num = (TextView) findView(R.id.second_num);//小区在售的二手房房源数量
        chuzu_num = (TextView) findView(R.id.chuzu_num);//小区出租的二手房房源数量
        house_year = (TextView) findView(R.id.house_year);//建筑年代
        property_years = (TextView) findView(R.id.property_years);//产权年限
        house_type = (TextView) findView(R.id.house_type);//户型
        enterprise = (TextView) findView(R.id.enterprise);//开发商
        property = (TextView) findView(R.id.property);//物业公司
        water_type = (TextView) findView(R.id.water_type);//水 字段值为1 那就是商用 字段值为2那就是民用
        electric_type = (TextView) findView(R.id.electric_type);//电 字段值为1 那就是商用 字段值为2那就是民用
        place_num = (TextView) findView(R.id.place_num);//车位数量
        place_price = (TextView) findView(R.id.place_price);//车位临价格
        gas = (TextView) findView(R.id.gas);//燃气费用
        volume = (TextView) findView(R.id.volume);//容积率
        green = (TextView) findView(R.id.green);//绿化率
        property_name = (TextView) findView(R.id.property_name);//物业费用
        property_price = (TextView) findView(R.id.property_price);//物业管理费
        property_phone = (TextView) findView(R.id.property_phone);//物业电话

        gz_layout = (LinearLayout) findView(R.id.gz_layout);//关注
        sc_tv = (TextView) findView(R.id.sc_tv);//收藏

        gz_tv = (TextView) findView(R.id.gz_tv);//关注
        gz_bg = (ImageView) findView(R.id.gz_bg);//关注

        property_years_layout = (LinearLayout) findView(R.id.property_years_layout);
        house_type_layout = (LinearLayout) findView(R.id.house_type_layout);
        property_layout = (LinearLayout) findView(R.id.property_layout);
        property_phone_layout = (LinearLayout) findView(R.id.property_phone_layout);

        bmapView = (MapView) findView(R.id.bmapView);
    }

    @Override
    public void initListener() {
        shou_room.setOnClickListener(this);
        zu_room.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        back.setOnClickListener(this);
        xq_cj_layout.setOnClickListener(this);
        gz_layout.setOnClickListener(this);
        sc_tv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Details are fetched on every resume, not once in onCreate, so coming back from another
        // screen refreshes the follow and collection state; estate_id must already have been read
        // by initData.
        RoomModel.Room_xq_XQ(estate_id, this);
    }

    @Override
    public void initData() {
        estate_id = getIntent().getStringExtra("estate_id");
    }

    @Override
    public void onClick(View view, int viewType) {
        // Routes taps by view id; the follow and collect taps send a request and show a loading
        // dialog that onHttpSuccess or onHttpError later dismisses.
        switch (view.getId()) {
            case R.id.shou_room:
                // Switching tabs restyles both labels and swaps the adapter on the same
                // RecyclerView; each adapter keeps its data, so switching back needs no new
                // request.
                setTextstyle(shou_room, zu_room);
                xq_xq_ryv.setAdapter(xqxqAdapter);
                break;
            case R.id.gz_layout:
                RoomModel.Room_GZ(estate_id, "4", this);
                showLoding("关注中");
                break;
            case R.id.sc_tv:
                RoomModel.Room_SC(estate_id, "8", this);
                showLoding("收藏中");
                break;
            case R.id.zu_room:
                setTextstyle(zu_room, shou_room);
                xq_xq_ryv.setAdapter(xqxq_zuAdapter);
                break;
            case R.id.btn1://小区图片
                // The tap does nothing until the first details response has set data.
                if (data == null) {
                    break;
                }
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(data.getImgs());
                banner.isAutoPlay(false);
                banner.setBannerStyle(2);
                banner.start();
                break;
            case R.id.btn2://户型图片
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(images);
                banner.isAutoPlay(false);
                banner.setBannerStyle(2);
                banner.start();
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.xq_cj_layout:
                startActivity(new Intent(XQXQActivity.this, XQCJActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Marks thisT as the selected tab (bold, size 23) and otherT as unselected (normal, size 13);
     * callers pass the tapped label first.
     */
    private void setTextstyle(TextView thisT, TextView otherT) {
        thisT.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        otherT.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        thisT.setTextSize(23);
        otherT.setTextSize(13);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_xqxq;
    }

    @Override
    public void onScrollChanged(int scrollY) {
        if (scrollY <= 0) {
            tv_title.setTextColor(Color.argb(0, 0x19, 0x19, 0x19));
            top_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY >= 0 && scrollY < mHeight / 2) {
            btn_back.setBackgroundResource(R.mipmap.wite_back);
            btn_message1.setBackgroundResource(R.mipmap.wite_fx);
            btn_message.setBackgroundResource(R.mipmap.wite_xx);

        } else if (scrollY > 0 && scrollY > mHeight / 2 && scrollY <= mHeight) {
            btn_back.setBackgroundResource(R.mipmap.login_back);
            btn_message1.setBackgroundResource(R.mipmap.fx);
            btn_message.setBackgroundResource(R.mipmap.h_zx);
            // Alpha is the scrolled fraction of the banner height scaled to 0–255; for example,
            // mHeight 600 and scrollY 450 give f 0.75 and alpha 191 after the int cast, and since
            // this band starts past half the height, alpha here is never below 127.
            float f = (float) scrollY / mHeight;
            float alpha = 255 * f;
            tv_title.setTextColor(Color.argb((int) alpha, 0x19, 0x19, 0x19));
            top_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Reached past the banner height, and also for any positive scroll while mHeight is
            // still 0.
            top_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Three independent checks on msg.what pick the follow, collect or details handler for
        // each message.
        if (msg.what == RoomModel.mRoom_gz) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                toast(addCateBean.getMsg());
                // On success the details are requested again, so the follow label and icon update
                // from the server's is_follow value.
                RoomModel.Room_xq_XQ(estate_id, this);
            } else {
                toast(addCateBean.getMsg());
            }
            // Hides the loading dialog shown by the follow tap, whether the server accepted or
            // refused.
            dissLoding();
        }
        if (msg.what == RoomModel.mRoom_sc) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                toast(addCateBean.getMsg());
                RoomModel.Room_xq_XQ(estate_id, this);
            } else {
                toast(addCateBean.getMsg());
            }

            dissLoding();
        }
        if (msg.what == RoomModel.mRoom_xq_xq) {//小区详情
            Room_xq_XQBean room_xq_xqBean = (Room_xq_XQBean) msg.obj;
            // Code 1 means success here as in the follow and collect branches; any other code only
            // shows the server's message.
            if (room_xq_xqBean.getCode() == 1) {
                data = room_xq_xqBean.getData();


//                百度地图设置经纬度
                LatLng ll = new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                bmapView.getMap().setMapStatus(update);
                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_marker);
                OverlayOptions option = new MarkerOptions()
                        .position(ll)
                        .icon(bitmap)
                        .draggable(true);
                //在地图上添加Marker，并显示
                bmapView.getMap().addOverlay(option);

                // The banner shows the estate images without autoplay, the same setup the estate
                // image tab applies again.
                banner.setImages(data.getImgs());
                banner.isAutoPlay(false);
                banner.setBannerStyle(2);
                banner.start();

                // An is_follow of 0 shows the dark "关注" label with its background icon; any other
                // value shows the grey followed label and hides the icon.
                if (data.getIs_follow() == 0) {
                    gz_tv.setText("关注");
                    gz_tv.setTextColor(Color.parseColor("#FF191919"));
                    gz_bg.setVisibility(View.VISIBLE);
                } else {
                    gz_tv.setText("已关注");
                    gz_tv.setTextColor(Color.parseColor("#FF999999"));
                    gz_bg.setVisibility(View.GONE);
                }

                // Optional rows (phone, property years, property company) are hidden when isNull
                // reports no value; no branch sets them visible again, so once hidden they stay
                // hidden for the life of the activity.
                if (isNull(data.getProperty_phone())) {
                    property_phone_layout.setVisibility(View.GONE);
                } else {
                    // Appending "" turns each value into text for setText.
                    property_phone.setText(data.getProperty_phone() + "");//物业电话
                }
                property_price.setText(data.getProperty_price() + "元/月/m²");//物业管理费
                green.setText(data.getGreen() + "%");//绿化率
                volume.setText(data.getVolume() + "");//容积率
                title.setText(data.getTitle() + "");//标题
                address.setText(data.getAddress() + "");//地址
                average_price.setText(data.getAverage_price() + "");//平均价格
                second_num.setText(data.getSecond_num() + "套");
                chuzu_num.setText(data.getChuzu_num() + "套");
                house_year.setText(data.getHouse_year() + "年");
                if (isNull(data.getProperty_years())) {
                    property_years_layout.setVisibility(View.GONE);
                } else {
                    property_years.setText(data.getProperty_years() + "年");
                }

                // A house type that ends in "-" hides its row instead of being shown.
                if (!data.getHouse_type().endsWith("-")) {
                    house_type.setText(data.getHouse_type() + "");
                } else {
                    house_type_layout.setVisibility(View.GONE);
                }
//                开发商
                enterprise.setText(data.getEnterprise() + "");
                if (isNull(data.getProperty())) {
                    property_layout.setVisibility(View.GONE);
                } else {
//                    物业公司
                    property.setText(data.getProperty() + "");
                }
//                2民用 其他商用
                water_type.setText(data.getWater_type() == 2 ? "民用" : "商用");
                electric_type.setText(data.getElectric_type() == 2 ? "民用" : "商用");
//                车位个数
                place_num.setText(data.getPlace_num() + "个");
//车位费
                place_price.setText(data.getPlace_price() + "/月");
//                燃气费
                gas.setText(data.getGas() + "/月/m²");

                property_name.setText(data.getProperty_name() + "");//物业费用
                // Both lists are replaced on each response, so each adapter shows the latest list
                // whichever one is attached.
                second_house_list = data.getSecond_house_list();
                xqxqAdapter.setNewData(second_house_list);
                rental_list = data.getRental_list();
                xqxq_zuAdapter.setNewData(rental_list);


                tv_title.setText(data.getTitle() + "");

                // Follows the same pattern as the follow button: 0 shows the unfilled collect icon
                // and "收藏", any other value the filled icon and "已收藏".
                if (data.getIs_collection() == 0) {//0未收藏  1已收藏
                    Drawable topDrawable = getResources().getDrawable(R.mipmap.n_sc);
                    sc_tv.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
                    sc_tv.setText("收藏");
                } else {
                    Drawable topDrawable = getResources().getDrawable(R.mipmap.y_sc);
                    sc_tv.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
                    sc_tv.setText("已收藏");
                }
            } else {
                toast(room_xq_xqBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Any request failure only dismisses the loading dialog; no message is shown and the
        // screen keeps its last data.
        dissLoding();
    }
}
