/*
 * Shows one second-hand house listing: it loads the listing's detail record by house_id, then
 * fills the banner, fact labels, agent block, map marker and same-estate list, and counts four
 * kinds of nearby places around the listing's coordinates. initData reads house_id from the
 * launching Intent, and onResume requests the detail from RoomModel every time the screen comes
 * back, so onHttpSuccess rebuilds every displayed field on each return. After a successful load,
 * onHttpSuccess starts four Baidu nearby searches, and each search's listener fills one count
 * label. The scroll callback fades the top bar in over the banner's height. All clicks go through
 * one onClick switch, which reads values saved by the last successful load, such as share_url,
 * contact_phone, vr_url, video_url and userId.
 */
package com.renvirix.ft.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.DemoCache;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_xqAdapter;
import com.renvirix.ft.adapter.TwoRoomAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.TwoRoomBean;
import com.renvirix.ft.bean.room.Room_esfXQBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.session.SessionHelper;
import com.renvirix.ft.utils.GlideImageLoader;
import com.renvirix.ft.utils.ShareUtils;
import com.renvirix.ft.widget.MyScrollView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own scroll listener and its own HTTP callback for both the detail and
 * favourite replies. It is also the POI listener for the bus-stop search; the other three searches
 * report to the anonymous listeners at the end of the class.
 */
public class TwoRoomXQActivity extends Base_newActivity implements MyScrollView.onScrollChangedListener, HttpCallback, OnGetPoiSearchResultListener {
    private Banner banner;
    private FrameLayout parent;
    private ImageView back, btn_back, btn_message, btn_message1;
    private MyScrollView scrollview;
    private TextView tv_title, title_name, price, mj_tv, ms, kp_time, gp_time, jzmj_tv, property_years, fx_tv,
            purpose, total_floor, is_elevator, house_card_years, only_house, house_type,
            address, ys_price, info, info1, username, house_list_count, xq_address, gj_num, yy, dt, jy, hh_tv;
    private RelativeLayout top_bar, llAgentXQ, xq_xq_tv;
    /**
     * Listing photo URLs from the last detail load. The field is null until the first load
     * succeeds, so the share cases check for null or empty before taking the first photo.
     */
    private List<String> imgs;
    private Room_xqAdapter room_xqAdapter;
    private List<Room_esfXQBean.DataBean.HouseListBean> house_list;
    /**
     * Banner height in pixels, measured once after the first layout pass. It stays 0 until then,
     * and onScrollChanged uses it as the fade distance.
     */
    private int mHeight;
    private MapView bmapView;
    private PoiSearch mPoiSearch, poiSearch2, poiSearch3, poiSearch4;
    private RadioButton btn1, btn2, btn3, btn4;
    private LinearLayout look_room_layout; // 看房团布局
    private LinearLayout daikan_layout; // 待看房布局
    private TextView look_tv; // 预约看房
    private TextView sc_tv;
    private String userId;
    private int user_type;
    private SimpleDraweeView heard_tx;
    /**
     * Read as a string extra in initData and sent with every detail and favourite request; it is
     * also passed on to the viewing screen.
     */
    private String house_id;          // 房源id
    /**
     * Set from each successful load and passed as a string extra when the estate detail screen
     * opens; it stays 0 until the first load.
     */
    private int estate_id;            // 小区Id
    private String ft_account;
    private String share_url; // 分享连接
    private String core;
    private TextView call_phone;
    private RecyclerView with_room_ryv;
    private String contact_phone;    // 联系电话
    private TextView fx;             // 底部分享的按钮
    private View bottom_fx;
    private LinearLayout fz_tv, wx_fx, qq_fx, pyq_fx;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    /**
     * Public static, so every instance of this screen shares it. Each successful load overwrites
     * it, including a nested instance opened from the same-estate list.
     */
    public static String title; // 分享的title
    public static String estate_name;
    private TwoRoomAdapter twoRoomAdapter;
    private String vr_url;                  // VR
    private String video_url;               // 视频
    private List<String> list;
    /**
     * Holds at most one URL, the hx_img of the last load. btn2 switches the banner to this list.
     */
    private List<String> bannerHXList = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_two_room_xq;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        //同小区房源列表
        with_room_ryv = (RecyclerView) findView(R.id.with_room_ryv);
        // The adapter is built with house_list, which is still null here; the rows arrive later
        // through setNewData in onHttpSuccess.
        with_room_ryv.setLayoutManager(new LinearLayoutManager(this));
        room_xqAdapter = new Room_xqAdapter(R.layout.two_room_item, house_list);
        with_room_ryv.setAdapter(room_xqAdapter);

        banner = (Banner) findView(R.id.banner);
        llAgentXQ = (RelativeLayout) findView(R.id.llAgentXQ);
        llAgentXQ.setOnClickListener(this);
        banner.setImageLoader(new GlideImageLoader());

        //百度
        bmapView = (MapView) findView(R.id.bmapView);
        btn1 = (RadioButton) findView(R.id.btn1);
        btn2 = (RadioButton) findView(R.id.btn2);
        btn3 = (RadioButton) findView(R.id.btn3);
        btn4 = (RadioButton) findView(R.id.btn4);

        top_bar = (RelativeLayout) findView(R.id.top_bar);
        scrollview = (MyScrollView) findViewById(R.id.scrollview);
        scrollview.addOnScrollChangedListener(this);

        tv_title = (TextView) findView(R.id.tv_title);
        btn_back = (ImageView) findView(R.id.btn_back);
        btn_message1 = (ImageView) findView(R.id.btn_message1);
        btn_message = (ImageView) findView(R.id.btn_message);

        // 配套设施的
        mPoiSearch = PoiSearch.newInstance();
        // Each keyword uses its own PoiSearch instance so that each result reaches its own
        // listener and label. mPoiSearch reports to this activity, and the other three report to
        // yylistener, dtlistener and jylistener.
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        poiSearch2 = PoiSearch.newInstance();
        poiSearch2.setOnGetPoiSearchResultListener(yylistener);
        poiSearch3 = PoiSearch.newInstance();
        poiSearch3.setOnGetPoiSearchResultListener(dtlistener);
        poiSearch4 = PoiSearch.newInstance();
        poiSearch4.setOnGetPoiSearchResultListener(jylistener);

        parent = (FrameLayout) findView(R.id.parent);
        // The banner has no height until layout has run, so the measurement waits for the first
        // global layout.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so that the measurement runs only once and not on
                // every later relayout.
                TwoRoomXQActivity.this.parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeight = banner.getHeight();
                // Applies the current scroll position right away, so the top bar matches where the
                // page starts before the user scrolls.
                onScrollChanged(TwoRoomXQActivity.this.scrollview.getScrollY());
            }
        });

        daikan_layout = (LinearLayout) findView(R.id.daikan_layout);// 待看房布局
        look_room_layout = (LinearLayout) findView(R.id.look_room_layout);
        heard_tx = (SimpleDraweeView) findView(R.id.heard_tx);
        title_name = (TextView) findView(R.id.title_name);
        price = (TextView) findView(R.id.price);
        mj_tv = (TextView) findView(R.id.mj_tv);
        ms = (TextView) findView(R.id.ms);
        back = (ImageView) findView(R.id.back);
        kp_time = (TextView) findView(R.id.kp_time);
        gp_time = (TextView) findView(R.id.gp_time);
        jzmj_tv = (TextView) findView(R.id.jzmj_tv);
        property_years = (TextView) findView(R.id.property_years);
        fx_tv = (TextView) findView(R.id.fx_tv);
        purpose = (TextView) findView(R.id.purpose);
        total_floor = (TextView) findView(R.id.total_floor);
        is_elevator = (TextView) findView(R.id.is_elevator);
        house_card_years = (TextView) findView(R.id.house_card_years);
        only_house = (TextView) findView(R.id.only_house);
        house_type = (TextView) findView(R.id.house_type);
        address = (TextView) findView(R.id.address);
        ys_price = (TextView) findView(R.id.ys_price);
        username = (TextView) findView(R.id.username);
        info = (TextView) findView(R.id.info);
        house_list_count = (TextView) findView(R.id.house_list_count);
        xq_address = (TextView) findView(R.id.xq_address);
        sc_tv = (TextView) findView(R.id.sc_tv);
        xq_xq_tv = (RelativeLayout) findView(R.id.xq_xq_tv);
        call_phone = (TextView) findView(R.id.call_phone);
        look_tv = (TextView) findView(R.id.look_tv);

        gj_num = (TextView) findView(R.id.gj_num);
        yy = (TextView) findView(R.id.yy);
        dt = (TextView) findView(R.id.dt);
        jy = (TextView) findView(R.id.jy);

        hh_tv = (TextView) findView(R.id.hh_tv);
        //配置底部分享
        bottom_fx = View.inflate(this, R.layout.bottom_fx, null);
        fz_tv = (LinearLayout) bottom_fx.findViewById(R.id.fz_tv);
        wx_fx = (LinearLayout) bottom_fx.findViewById(R.id.wx_fx);
        qq_fx = (LinearLayout) bottom_fx.findViewById(R.id.qq_fx);
        pyq_fx = (LinearLayout) bottom_fx.findViewById(R.id.pyq_fx);
        fx = (TextView) findView(R.id.fx);

        //展示小区的详情
        info1 = (TextView) findView(R.id.info1);
    }

    @Override
    public void initListener() {
        fz_tv.setOnClickListener(this);
        wx_fx.setOnClickListener(this);
        fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);

        back.setOnClickListener(this);
        btn1.setOnClickListener(this);
        look_tv.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        sc_tv.setOnClickListener(this);
        xq_xq_tv.setOnClickListener(this);
        look_room_layout.setOnClickListener(this);
        daikan_layout.setOnClickListener(this);
        call_phone.setOnClickListener(this);
        hh_tv.setOnClickListener(this);

        // Tapping a child view in a same-estate row opens a new instance of this same activity for
        // that listing, and the current screen stays on the back stack. The int item id is turned
        // into the string extra that initData expects.
        room_xqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Room_esfXQBean.DataBean.HouseListBean houseListBean = (Room_esfXQBean.DataBean.HouseListBean) adapter.getItem(position);
                int id = houseListBean.getId();
                Intent intent = new Intent(TwoRoomXQActivity.this, TwoRoomXQActivity.class);
                intent.putExtra("house_id", id + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        bmapView.onResume();
        // The load runs in onResume rather than once at start, so the favourite state and the
        // other fields are current after returning from login, viewing or another listing. It uses
        // the house_id that initData read from the Intent.
        RoomModel.Room_esf_XQ(house_id, this);
    }

    @Override
    public void initData() {
        house_id = getIntent().getStringExtra("house_id");
        Log.e("*", "initData:house_id " + house_id);
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.btn1: //大图
                // btn1 and btn2 switch the banner between the listing photos and the floor-plan
                // list. In both cases the banner is set up again and start() is called so that it
                // shows the new list.
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(imgs);
                banner.isAutoPlay(false);
                banner.setBannerStyle(2); // 展示图片轮播数目
                banner.start();
                break;
            case R.id.btn2:// 室内结构
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(bannerHXList);
                banner.isAutoPlay(false);
                banner.setBannerStyle(2); // 展示图片轮播数目
                banner.start();
                break;
            case R.id.btn3:
                Intent intent = new Intent(this, VideoPlayActivity.class);
                intent.putExtra("url", video_url);
                startActivity(intent);
                break;
            case R.id.btn4:
                Intent intent3 = new Intent(this, WebViewActivity.class);
                intent3.putExtra("bkUrl", vr_url);
                startActivity(intent3);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.sc_tv: // 点击收藏
                // Returns early when isTokenNull reports true. Otherwise it sends the favourite
                // request, and a successful reply makes onHttpSuccess load the detail again.
                if (isTokenNull()) return;
                RoomModel.Room_SC(house_id, "3", this);
                break;
            case R.id.xq_xq_tv:  // 点击小区的详情
                Intent intent2 = new Intent(this, XQXQActivity.class);
                intent2.putExtra("estate_id", estate_id + "");
                startActivity(intent2);
                break;
            case R.id.llAgentXQ: // 经纪人的详情
                // The agent screen opens only after a load has supplied a non-empty userId and a
                // user_type other than 0. Before the first load userId is null, so the tap does
                // nothing.
                if (TextUtils.isEmpty(userId) || user_type == 0) {
                    return;
                } else {
                    Intent intent1 = new Intent(this, AgentXQActivity.class);
                    intent1.putExtra("id", userId);
                    startActivity(intent1);
                }
                break;
            case R.id.look_tv: //去看房
                Intent intent4 = new Intent(this, LookHouseActivity.class);
                intent4.putExtra("house_type", "2");
                intent4.putExtra("house_id", house_id + "");
                startActivity(intent4);
                break;
            case R.id.look_room_layout: // 看房团的布局
                startActivity(new Intent(this, Look_room_listActivity.class));
                break;
            case R.id.daikan_layout: // 待看房
                startActivity(new Intent(this, DaiKanRoomPLActivity.class));
                break;
            case R.id.call_phone: //打电话
                // ACTION_DIAL opens the dialler with the number filled in but does not place the
                // call; the number is the contact_phone from the last load.
                Intent intent1 = new Intent(Intent.ACTION_DIAL); //调用拨号
                Uri data = Uri.parse("tel:" + contact_phone);
                intent1.setData(data);
                startActivity(intent1);
                break;
            case R.id.fx: // 分享
                showBotoomWindow(bottom_fx);
                break;
            case R.id.fz_tv: //复制的handler
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(share_url);
                toast("复制成功");
                dismissBottom();
                break;
            case R.id.wx_fx:
                // The three share targets use the same link, title, summary and first listing
                // photo; with no photo loaded, the app icon is shared instead.
                ShareUtils.shareWeb(this, share_url + "", title, core, imgs == null || imgs.isEmpty() ? "" : imgs.get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                dismissBottom();
                break;
            case R.id.qq_fx:
                ShareUtils.shareWeb(this, share_url + "", title, core, imgs == null || imgs.isEmpty() ? "" : imgs.get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                dismissBottom();
                break;
            case R.id.pyq_fx:
                ShareUtils.shareWeb(this, share_url + "", title, core, imgs == null || imgs.isEmpty() ? "" : imgs.get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissBottom();
                break;
            case R.id.hh_tv: //点击聊天
                // Chat needs an account stored in DemoCache. With none, the login screen opens;
                // otherwise a one-to-one session starts with the ft_account from the last load.
                if (TextUtils.isEmpty(DemoCache.getAccount())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    SessionHelper.startP2PSession(this, ft_account);
                }
                break;
        }
    }

    @Override
    public void onScrollChanged(int scrolly) {
        // Worked example with mHeight = 600: a scroll of 0 leaves the title and bar fully
        // transparent; 100 only switches the icons to their white set; 450 gives scale 0.75 and
        // alpha 191; and 700 makes the bar opaque. A value of exactly 300 (mHeight / 2) matches
        // neither middle branch and reaches the last one. While mHeight is still 0, any positive
        // scroll also reaches the last branch.
        if (scrolly <= 0) {
            tv_title.setTextColor(Color.argb(0, 25, 25, 25));
            top_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrolly >= 0 && scrolly < mHeight / 2) {
            btn_back.setBackgroundResource(R.mipmap.wite_back);
            btn_message1.setBackgroundResource(R.mipmap.wite_fx);
            btn_message.setBackgroundResource(R.mipmap.wite_xx);
        } else if (scrolly > 0 && scrolly > mHeight / 2 && scrolly <= mHeight) {
            btn_back.setBackgroundResource(R.mipmap.login_back);
            btn_message1.setBackgroundResource(R.mipmap.fx);
            btn_message.setBackgroundResource(R.mipmap.h_zx);
            // The float division keeps the fraction. For 450 / 600 the scale is 0.75, 255 × 0.75
            // gives 191.25, and the cast truncates that to alpha 191 for both the title text and
            // the bar background.
            float scale = (float) scrolly / mHeight;
            float alpha = (255 * scale);
            tv_title.setTextColor(Color.argb((int) alpha, 25, 25, 25));
            top_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {    //滑动到banner下面设置普通颜色
            top_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // The favourite reply and the detail reply share this callback and are told apart by
        // msg.what. A code of 1 means success, and any other code only shows the server's message.
        if (msg.what == RoomModel.mRoom_sc) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                toast(addCateBean.getMsg());
                // After a successful favourite request, the detail loads again so sc_tv takes the
                // server's new is_collection value rather than toggling locally.
                RoomModel.Room_esf_XQ(house_id, this);
            } else {
                toast(addCateBean.getMsg());
            }
        }

        if (msg.what == RoomModel.mRoom_esf_XQ) {
            Room_esfXQBean room_esfXQBean = (Room_esfXQBean) msg.obj;
            if (room_esfXQBean.getCode() == 1) {
                Room_esfXQBean.DataBean data = room_esfXQBean.getData();
                imgs = data.getImgs();
                // 室内图
                bannerHXList.clear();
                if (TextUtils.isEmpty(data.getHx_img())) {
                    btn2.setVisibility(View.GONE);
                } else {
                    btn2.setVisibility(View.VISIBLE);
                    bannerHXList.add(data.getHx_img());
                }

                ft_account = data.getFt_account();
                core = data.getInfo().getCore();
                info1.setText(core);
                LatLng point = new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLng(point);
                // Centres the map on the listing's coordinates and adds a marker at the same
                // point; the same coordinates are the centre of the four nearby searches below.
                bmapView.getMap().setMapStatus(mMapStatusUpdate);
                MarkerOptions sohuOverlayOptions = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker)).draggable(true);
                bmapView.getMap().addOverlay(sohuOverlayOptions);
                banner.setImages(imgs);
                banner.isAutoPlay(false);
                banner.setBannerStyle(2); // 展示图片轮播数目
                banner.start();
                share_url = data.getShare_url();
                user_type = data.getUser_type();
                // A user_type of 5 or 0 hides the chat and viewing buttons, and any other value
                // shows them. The same value also decides whether the agent block responds to
                // taps.
                if (user_type == 5 || user_type == 0) {
                    hh_tv.setVisibility(View.GONE);
                    look_tv.setVisibility(View.GONE);
                } else {
                    hh_tv.setVisibility(View.VISIBLE);
                    look_tv.setVisibility(View.VISIBLE);
                }


                // Each search covers a 1000 radius around the listing, with a page capacity of
                // 100, and returns its result asynchronously to its own listener. The four start
                // independently, so their order does not matter and the labels can fill in any
                // order.
                PoiNearbySearchOption mNearbySearchOption = new PoiNearbySearchOption().
                        location(new LatLng(Double.valueOf(data.getLatitude()),
                                Double.valueOf(data.getLongitude()))).radius(1000).keyword("公交站").pageCapacity(100);
                mPoiSearch.searchNearby(mNearbySearchOption);


                PoiNearbySearchOption mNearbySearchOption3 = new PoiNearbySearchOption().
                        location(new LatLng(Double.valueOf(data.getLatitude()),
                                Double.valueOf(data.getLongitude()))).radius(1000).keyword("地铁站").pageCapacity(100);
                poiSearch3.searchNearby(mNearbySearchOption3);


                PoiNearbySearchOption mNearbySearchOption4 = new PoiNearbySearchOption().
                        location(new LatLng(Double.valueOf(data.getLatitude()),
                                Double.valueOf(data.getLongitude()))).radius(1000).keyword("学校").pageCapacity(100);
                poiSearch4.searchNearby(mNearbySearchOption4);


                PoiNearbySearchOption mNearbySearchOption2 = new PoiNearbySearchOption().
                        location(new LatLng(Double.valueOf(data.getLatitude()),
                                Double.valueOf(data.getLongitude()))).radius(1000).keyword("医院").pageCapacity(100);
                poiSearch2.searchNearby(mNearbySearchOption2);

                tv_title.setText(data.getEstate_name());
                userId = data.getUser_id();
                user_type = data.getUser_type();
                title_name.setText(data.getTitle() + "," + data.getChaoxiang());
                // The total price is shown with the 万 unit appended. The down-payment line below
                // follows the same pattern, with 万 for the down payment and 元 for the monthly
                // payment.
                price.setText(data.getTotal_price() + "万");
                mj_tv.setText(data.getMianji());
                ms.setText(data.getRoom() + "室" + data.getTing() + "厅" + data.getWei() + "卫");
                // kp_time and gp_time both show create_time.
                kp_time.setText(data.getCreate_time() + "");
                gp_time.setText(data.getCreate_time() + "");
                jzmj_tv.setText(data.getMianji() + "m²");
                property_years.setText(data.getProperty_years() + "");
                fx_tv.setText(data.getChaoxiang() + "");
                purpose.setText(data.getPurpose() + "");
                total_floor.setText(data.getTotal_floor() + "层");
                // A value of 1 shows 有, and any other value shows 无. only_house below follows the
                // same rule with 是 and 否.
                is_elevator.setText(data.getIs_elevator() == 1 ? "有" : "无");
                house_card_years.setText(data.getHouse_card_years() + "");
                only_house.setText(data.getOnly_house() == 1 ? "是" : "否");
                house_type.setText(data.getHouse_type() + "");
                address.setText(data.getAddress() + "");
                ys_price.setText("总首付" + data.getDown_payments() + "万，月供" + data.getMonthly_supply() + "元");
                heard_tx.setImageURI(data.getHeadimgurl());
                username.setText(data.getUsername());
                house_list_count.setText("在售" + data.getHouse_list_count() + "套");

                house_list = data.getHouse_list();
                // Replaces the adapter's rows, and the item-click handler reads its HouseListBean
                // from these rows by position.
                room_xqAdapter.setNewData(house_list);
                estate_id = data.getEstate_id();
                xq_address.setText(data.getAddress());

                Log.e("**", "onHttpSuccess: **" + data.getIs_collection());
                // An is_collection of 0 shows the not-favourited icon and the text 收藏. Any other
                // value shows the favourited icon and 已收藏. The icon is drawn above the text.
                if (data.getIs_collection() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.n_sc);
                    sc_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    sc_tv.setText("收藏");
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.y_sc);
                    sc_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    sc_tv.setText("已收藏");
                }

                contact_phone = data.getContact_phone();
                title = data.getTitle();
                estate_name = data.getEstate_name();
                vr_url = data.getVr_url();
                video_url = data.getVideo_url();

                // The VR and video buttons are shown only when their URLs are non-empty, which
                // keeps btn3 and btn4 hidden for listings that lack them.
                if (TextUtils.isEmpty(vr_url)) {
                    btn4.setVisibility(View.GONE);
                } else {
                    btn4.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(video_url)) {
                    btn3.setVisibility(View.GONE);
                } else {
                    btn3.setVisibility(View.VISIBLE);
                }

            } else {
                toast(room_esfXQBean.getMsg());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each of the four PoiSearch instances is destroyed before super.onDestroy runs, and the
        // map view is released after it.
        mPoiSearch.destroy();
        poiSearch2.destroy();
        poiSearch3.destroy();
        poiSearch4.destroy();
        super.onDestroy();
        bmapView.onDestroy();
    }

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or RESULT_NOT_FOUND shows 公交(0), and NO_ERROR shows the total POI count.
        // AMBIGUOUS_KEYWORD only shows a toast, and any other error code leaves the label
        // unchanged.
        if (poiResult == null
                || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            gj_num.setText("公交(0)");
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

            poiResult.getAllPoi();
            gj_num.setText("公交(" + poiResult.getTotalPoiNum() + ")");
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // Example: suggested cities A and B build the text "在A,B,找到结果". A comma follows every
            // city, including the last one.
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(this, strInfo, Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // The detail and indoor callbacks here only log the result's toString.
        Log.e("**", "onGetPoiDetailResult: " + result.toString());
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
        Log.e("**", "onGetPoiDetailResult: " + poiDetailSearchResult.toString());
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        Log.e("**", "onGetPoiIndoorResult: " + poiIndoorResult.toString());
    }

    /**
     * Answers poiSearch2, the 医院 keyword search, and writes its count into yy. It handles null,
     * not found, success and ambiguous results in the same way as onGetPoiResult, and any other
     * error leaves yy unchanged.
     */
    OnGetPoiSearchResultListener yylistener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null
                    || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                yy.setText("医院(0)");
                return;
            } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                yy.setText("医院(" + poiResult.getTotalPoiNum() + ")");
                return;
            } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                String strInfo = "在";
                for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                Toast.makeText(TwoRoomXQActivity.this, strInfo, Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    /**
     * Answers poiSearch4, the 学校 keyword search, and writes its count into jy under the label 教育.
     * It handles the same cases as the other listeners.
     */
    OnGetPoiSearchResultListener jylistener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null
                    || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                jy.setText("教育(0)");
                return;
            } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                jy.setText("教育(" + poiResult.getTotalPoiNum() + ")");
                return;
            } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                String strInfo = "在";
                for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                Toast.makeText(TwoRoomXQActivity.this, strInfo, Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    /**
     * Answers poiSearch3, the 地铁站 keyword search, and writes its count into dt. A null or
     * not-found result shows 地铁(0), and success shows the total POI count.
     */
    OnGetPoiSearchResultListener dtlistener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null
                    || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                dt.setText("地铁(0)");
                return;
            } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

                poiResult.getAllPoi();
                dt.setText("地铁(" + poiResult.getTotalPoiNum() + ")");
                return;
            } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                String strInfo = "在";
                for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                Toast.makeText(TwoRoomXQActivity.this, strInfo, Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
}
