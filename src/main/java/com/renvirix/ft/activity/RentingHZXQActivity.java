/*
 * Shows the detail page of one rental listing, whose id comes from the "house_id" intent extra.
 * Each onResume asks RoomModel for the detail, and onHttpSuccess then fills every view from the
 * response: the text fields, banner, map marker, amenity icons, shared-room rows and the
 * recommended-listing list. That same load starts four nearby searches, each on its own PoiSearch,
 * whose listeners write a count into a label. Values saved by the load (share_url, info, imgs,
 * contact_phone, ft_account, userId, userType) are read later by the click cases in onClick(View,
 * int), so until the first load completes they are null or zero. The banner height, measured once
 * after the first layout, drives how the top bar fades while scrolling.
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_LD_Adapter;
import com.renvirix.ft.adapter.Room_xq_TJAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.TwoRoomBean;
import com.renvirix.ft.bean.room.RentalDetailBean;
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
 * Acts as listener for three sources: scroll positions from MyScrollView, HTTP results from
 * RoomModel calls, and results of the first nearby search (mPoiSearch).
 */
public class RentingHZXQActivity extends Base_newActivity implements MyScrollView.onScrollChangedListener, HttpCallback, OnGetPoiSearchResultListener {

    /**
     * Payload of the last successful detail response, replaced on every reload.
     */
    private RentalDetailBean.DataBean data;
    /**
     * Recommended listings from the last detail load; handed to room_xq_tjAdapter through
     * setNewData.
     */
    private List<RentalDetailBean.DataBean.HouseListBean> house_list;
    private RecyclerView xq_ryv;
    private List<String> list;
    private TextView sc_tv;
    private RecyclerView mRecyclerView;
    private Banner banner;
    /**
     * Banner height in pixels, 0 until the one-shot global layout callback in initView stores it.
     */
    private int mHeight;
    private RelativeLayout top_bar, rlAgentXQ;
    private MyScrollView scrollview;
    private TextView tv_title;
    private ImageView btn_back;
    private ImageView btn_message1;
    private ImageView btn_message;
    private FrameLayout parent;
    private SimpleDraweeView heard_tx;
    private LinearLayout hz_layout;
    private RecyclerView liangdian_ryv;
    private TextView rental_type_tv;
    private TextView rental_pay;
    private TextView title;
    private TextView price;
    private TextView address;
    private TextView mianji;
    private TextView chaoxiang;
    private TextView create_time;
    private TextView check_in_time;
    private TextView lc_tv;
    private TextView is_elevator;
    private TextView is_parking;
    private TextView water_type;
    private TextView electric_type;
    private TextView is_gas;
    private TextView check_in_cycle;
    private TextView look_time;
    private TextView address1;
    private TextView ds_tv;
    private TextView username;
    private TextView bx_tv;
    private TextView xyj;
    private TextView kt;
    private TextView rsq;
    private TextView chuang;
    private TextView nq;
    private TextView kd;
    private TextView yg;
    private TextView trq;
    private TextView house_liangdian;
    private TextView yajin;
    private TextView yj;
    private TextView requirement;
    /**
     * Link from the last detail load; copied to the clipboard and passed to every share target.
     */
    private String share_url;
    private TextView rental_pay_tv;
    private TextView tvRequest;
    private MapView bmapView;
    /**
     * Number from the last detail load, placed in the dialer by the phone_zx case.
     */
    private String contact_phone;
    /**
     * Listing id read from the intent in initData; every detail and collect request uses it.
     */
    private String house_id;
    private TextView gj_num;
    private TextView yy, dt, jy;
    private PoiSearch mPoiSearch;
    private PoiSearch poiSearch2;
    private PoiSearch poiSearch3;
    private PoiSearch poiSearch4;
    private ImageView back;
    private View bottom_fx;
    private LinearLayout fz_tv, wx_fx, qq_fx, pyq_fx;
    private TextView fx, zxzx, phone_zx, look_tv;
    /**
     * Description text from the last detail load, passed as the share body.
     */
    private String info;
    /**
     * Chat account from the last detail load; the zxzx case opens a peer session with it.
     */
    private String ft_account;
    /**
     * Image URLs from the last detail load; the share cases use the first one, or "" when the list
     * is null or empty.
     */
    private List<String> imgs;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    /**
     * Backing list owned by adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private List<RentalDetailBean.DataBean.RentalInfoBean> rentalList=new ArrayList<>();
    private CommonRecyclerViewAdapter adapter;
    private Room_xq_TJAdapter room_xq_tjAdapter;
    /**
     * Publisher id from the last load, stored as text; the rlAgentXQ case needs it non-empty.
     */
    private String userId;
    /**
     * Publisher type from the last load; it stays 0 until a load succeeds, and the rlAgentXQ case
     * ignores taps while it is 0.
     */
    private int userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }


    @Override
    public void initView() {
        // Looks up the views, builds the adapters and creates the four PoiSearch instances;
        // initListener and onHttpSuccess dereference these fields, so they need this to have run
        // first.
        xq_ryv = (RecyclerView) findView(R.id.xq_ryv);
        rlAgentXQ = (RelativeLayout) findView(R.id.rlAgentXQ);
        rlAgentXQ.setOnClickListener(this);
        xq_ryv.setLayoutManager(new LinearLayoutManager(this));
        // house_list has not been loaded at this point; the rows arrive later through setNewData
        // in onHttpSuccess.
        room_xq_tjAdapter = new Room_xq_TJAdapter(R.layout.shops_item, house_list);
        xq_ryv.setAdapter(room_xq_tjAdapter);
        sc_tv = (TextView) findView(R.id.sc_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each shared-room row shows the room name and the monthly price. The status reads one
        // label when check_in_status is exactly "1" and the other label for any other value.
        adapter=new CommonRecyclerViewAdapter<RentalDetailBean.DataBean.RentalInfoBean>(this, R.layout.item_rental,rentalList) {
            @Override
            protected void convert(ViewHolder holder, RentalDetailBean.DataBean.RentalInfoBean bean, int position) {
                holder.setText(R.id.tvRoom,bean.getRoom_name());
                holder.setText(R.id.tvPrice,bean.getPrice()+"元/月");
                if (bean.getCheck_in_status().equals("1")){
                    holder.setText(R.id.tvRent,"已入住");
                }else {
                    holder.setText(R.id.tvRent,"未入住");
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
        banner = (Banner) findView(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        // Auto-play is turned off, so the banner only changes when the user swipes it.
        banner.isAutoPlay(false);
        banner.setBannerStyle(2);
        top_bar = (RelativeLayout) findView(R.id.top_bar);
        scrollview = (MyScrollView) findViewById(R.id.scrollview);
        scrollview.addOnScrollChangedListener(this);
        tv_title = (TextView) findView(R.id.tv_title);
        btn_back = (ImageView) findView(R.id.btn_back);
        btn_message1 = (ImageView) findView(R.id.btn_message1);
        btn_message = (ImageView) findView(R.id.btn_message);
        parent = (FrameLayout) findView(R.id.parent);
        // The banner has no height until it is laid out, so its height is read in a global layout
        // callback. The listener removes itself first, which makes it run once. It then applies
        // the current scroll position so the top bar starts in the right state even if the page is
        // already scrolled.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeight = banner.getHeight();
                onScrollChanged(scrollview.getScrollY());
            }
        });
        heard_tx = (SimpleDraweeView) findView(R.id.heard_tx);
        hz_layout = (LinearLayout) findView(R.id.hz_layout);
        liangdian_ryv = (RecyclerView) findView(R.id.liangdian_ryv);
        // Horizontal list of highlight tags; its adapter is recreated on every detail load.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        liangdian_ryv.setLayoutManager(manager);
        rental_type_tv = (TextView) findView(R.id.rental_type_tv);
        rental_pay = (TextView) findView(R.id.rental_pay);
        title = (TextView) findView(R.id.title);
        price = (TextView) findView(R.id.price);
        address = (TextView) findView(R.id.address);

        mianji = (TextView) findView(R.id.mianji);
        chaoxiang = (TextView) findView(R.id.chaoxiang);
        create_time = (TextView) findView(R.id.create_time);
        check_in_time = (TextView) findView(R.id.check_in_time);
        lc_tv = (TextView) findView(R.id.lc_tv);
        is_elevator = (TextView) findView(R.id.is_elevator);
        is_parking = (TextView) findView(R.id.is_parking);
        water_type = (TextView) findView(R.id.water_type);
        electric_type = (TextView) findView(R.id.electric_type);
        is_gas = (TextView) findView(R.id.is_gas);
        check_in_cycle = (TextView) findView(R.id.check_in_cycle);
        look_time = (TextView) findView(R.id.look_time);
        address1 = (TextView) findView(R.id.address1);
        ds_tv = (TextView) findView(R.id.ds_tv);
        username = (TextView) findView(R.id.username);
        bx_tv = (TextView) findView(R.id.bx_tv);
        xyj = (TextView) findView(R.id.xyj);
        kt = (TextView) findView(R.id.kt);
        rsq = (TextView) findView(R.id.rsq);
        chuang = (TextView) findView(R.id.chuang);
        nq = (TextView) findView(R.id.nq);
        kd = (TextView) findView(R.id.kd);
        yg = (TextView) findView(R.id.yg);
        trq = (TextView) findView(R.id.trq);
        house_liangdian = (TextView) findView(R.id.house_liangdian);
        rental_pay_tv = (TextView) findView(R.id.rental_pay_tv);
        yajin = (TextView) findView(R.id.yajin);
        yj = (TextView) findView(R.id.yj);
        requirement = (TextView) findView(R.id.requirement);
        tvRequest = (TextView) findView(R.id.tvRequest);
        bmapView = (MapView) findView(R.id.bmapView);
        gj_num = (TextView) findView(R.id.gj_num);
        yy = (TextView) findView(R.id.yy);
        dt = (TextView) findView(R.id.dt);
        jy = (TextView) findView(R.id.jy);
        // Four separate searches, so that results come back to different listeners and never mix.
        // mPoiSearch reports to this activity, which sets gj_num. poiSearch2, poiSearch3 and
        // poiSearch4 report to yylistener, dtlistener and jylistener. onHttpSuccess gives each
        // instance its keyword.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        poiSearch2 = PoiSearch.newInstance();
        poiSearch2.setOnGetPoiSearchResultListener(yylistener);
        poiSearch3 = PoiSearch.newInstance();
        poiSearch3.setOnGetPoiSearchResultListener(dtlistener);
        poiSearch4 = PoiSearch.newInstance();
        poiSearch4.setOnGetPoiSearchResultListener(jylistener);
        back = (ImageView) findView(R.id.back);
        // The share sheet is inflated with no parent and shown by the fx case. Its four rows are
        // looked up on the inflated view, because they are not part of the activity layout.
        bottom_fx = View.inflate(this, R.layout.bottom_fx, null);
        fz_tv = (LinearLayout) bottom_fx.findViewById(R.id.fz_tv);
        wx_fx = (LinearLayout) bottom_fx.findViewById(R.id.wx_fx);
        qq_fx = (LinearLayout) bottom_fx.findViewById(R.id.qq_fx);
        pyq_fx = (LinearLayout) bottom_fx.findViewById(R.id.pyq_fx);
        fx = (TextView) findView(R.id.fx);
        zxzx = (TextView) findView(R.id.zxzx);
        phone_zx = (TextView) findView(R.id.phone_zx);
        look_tv = (TextView) findView(R.id.look_tv);
    }


    @Override
    public void initListener() {
        // The activity itself is registered for each of these views; their ids match the cases in
        // onClick(View, int).
        fz_tv.setOnClickListener(this);
        look_tv.setOnClickListener(this);
        wx_fx.setOnClickListener(this);
        fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);
        sc_tv.setOnClickListener(this);
        phone_zx.setOnClickListener(this);
        back.setOnClickListener(this);
        zxzx.setOnClickListener(this);
        // Tapping inside a recommended item opens another instance of this activity with that
        // item's id as "house_id", so detail pages stack on top of each other.
        room_xq_tjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = ((RentalDetailBean.DataBean.HouseListBean) adapter.getItem(position)).getId();
                AtoB(RentingHZXQActivity.class, id + "", "house_id");
            }
        });
    }

    @Override
    public void initData() {
        // Only the id is read here; the request is sent from onResume, so it also runs again each
        // time the page comes back to the foreground.
        house_id = getIntent().getStringExtra("house_id");


    }

    @Override
    public void onClick(View v, int id) {
        // The switch tests v.getId(); the id parameter is not used.
        switch (v.getId()) {
            case R.id.sc_tv:
                // The answer comes back in onHttpSuccess under RoomModel.mRoom_sc, which reloads
                // the detail on success so the collect icon and label refresh.
                RoomModel.Room_SC(house_id, "4", this);
                break;
            case R.id.look_tv:

                Intent intent = new Intent(RentingHZXQActivity.this, LookHouseActivity.class);
                intent.putExtra("house_type", "1");
                intent.putExtra("house_id", house_id + "");
                startActivity(intent);

                break;

            case R.id.fz_tv:
                // Copies the link from the last detail load, then closes the share sheet.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(share_url);
                toast("复制成功");
                dismissBottom();
                break;

            case R.id.wx_fx:
                // The share actions read title, info and the first image, if any, from the last
                // detail load.
                ShareUtils.shareWeb(this, share_url + "", title.getText().toString(), info, (imgs == null || imgs.isEmpty()) ? "" : imgs.get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);

                dismissBottom();
                break;
            // Opens the share sheet inflated in initView; its rows lead to the fz_tv, wx_fx,
            // pyq_fx and qq_fx cases.
            case R.id.fx:
                showBotoomWindow(bottom_fx);
                break;
            case R.id.pyq_fx:
                // Same as the wx_fx case, with the friends-circle target.
                ShareUtils.shareWeb(this, share_url + "", title.getText().toString(), info, (imgs == null || imgs.isEmpty()) ? "" : imgs.get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissBottom();
                break;
            case R.id.qq_fx:
                // Same as the wx_fx case, with the QQ target.
                ShareUtils.shareWeb(this, share_url + "", title.getText().toString(), info, (imgs == null || imgs.isEmpty()) ? "" : imgs.get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                dismissBottom();
                break;
            case R.id.zxzx:
                // onHttpSuccess hides this button when user_type is 5 or 0, so the case only runs
                // for other publisher types.
                SessionHelper.startP2PSession(this, ft_account);
                break;
            case R.id.phone_zx:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. If no detail has loaded yet, the number part reads "null".
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + contact_phone));
                startActivity(dialIntent);

                break;
            case R.id.rlAgentXQ:
                // Opens the publisher page only once a load has set a non-empty userId and a
                // non-zero userType.
                if (!TextUtils.isEmpty(userId) && userType != 0) {
                    Intent intent1 = new Intent(this, AgentXQActivity.class);
                    intent1.putExtra("id", userId);
                    startActivity(intent1);
                }

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which also re-centres the map, adds the marker and re-runs the
        // four nearby searches in onHttpSuccess.
        RoomModel.rentalDetail(house_id, this);
    }

    @Override
    protected void onDestroy() {
        // Releases each PoiSearch created in initView before the base class tears down the
        // activity.
        mPoiSearch.destroy();
        poiSearch2.destroy();
        poiSearch3.destroy();
        poiSearch4.destroy();
        super.onDestroy();
    }



    @Override
    public int getLayoutRes() {
        return R.layout.activity_renting_hzxq;
    }


    @Override
    public void onScrollChanged(int y) {
        if (y <= 0) {//滑动一开始
            tv_title.setTextColor(Color.argb(0, 25, 25, 25));//AGB有透明处理

            top_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y < (mHeight / 2)) {
            btn_back.setBackgroundResource(R.mipmap.wite_back);
            btn_message1.setBackgroundResource(R.mipmap.wite_fx);
            btn_message.setBackgroundResource(R.mipmap.wite_xx);

        } else if (y > 0 && y > (mHeight / 2) && y <= mHeight) {
            btn_back.setBackgroundResource(R.mipmap.login_back);
            btn_message1.setBackgroundResource(R.mipmap.fx);
            btn_message.setBackgroundResource(R.mipmap.h_zx);
            // Alpha grows with scroll depth: 450 / 600 = 0.75, and 255 × 0.75 = 191.25, which the
            // cast cuts to 191 for both the title text and the bar.
            float scale = (float) y / mHeight;
            float alpha = (255 * scale);
            tv_title.setTextColor(Color.argb((int) alpha, 25, 25, 25));
            top_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

        } else {
            top_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.mRoom_sc) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            // Code 1 means success. The server message is shown either way, and only success
            // triggers a reload to refresh the collect state.
            if (addCateBean.getCode() == 1) {
                toast(addCateBean.getMsg());
                RoomModel.rentalDetail(house_id, this);
            }else {
                toast(addCateBean.getMsg());
            }
        }

        if (msg.what == RoomModel.rentalDetail) {
            RentalDetailBean rentalDetailBean = (RentalDetailBean) msg.obj;
            // Any code other than 1 only shows the server message and keeps the views from the
            // previous load.
            if (rentalDetailBean.getCode() == 1) {
                data = rentalDetailBean.getData();
                house_list = data.getHouse_list();

                info = data.getInfo();
                ft_account = data.getFt_account();
                int user_type = data.getUser_type();
                // Publisher types 5 and 0 get no chat button; every other type shows it.
                if(user_type==5||user_type==0){
                    zxzx.setVisibility(View.GONE);
                }else{
                    zxzx.setVisibility(View.VISIBLE);
                }

                tv_title.setText(data.getEstate_name() + "");
                room_xq_tjAdapter.setNewData(house_list);

                contact_phone = data.getContact_phone();
                share_url = data.getShare_url();
                // Collection flag 0 shows the empty icon and the uncollected label; any other
                // value shows the collected icon and label.
                if (data.getIs_collection() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.n_sc);
                    sc_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    sc_tv.setText("收藏");
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.y_sc);
                    sc_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    sc_tv.setText("已收藏");
                }
                LatLng point = new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));
                //构建MapStatusUpdate
                MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(point);
                bmapView.getMap().setMapStatus(mapStatus);
                MarkerOptions option = new MarkerOptions()
                        .position(point)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker))
                        .draggable(true);

                bmapView.getMap()
                        .addOverlay(option);
                // Each nearby search uses the listing's coordinates, a 1000 m radius and at most
                // 100 results per page, and each has its own keyword. This one (bus stops) runs on
                // mPoiSearch; subway goes to poiSearch3, school to poiSearch4 and hospital to
                // poiSearch2.
                PoiNearbySearchOption option1 = new PoiNearbySearchOption()
                        .location(new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude())))//检索中心点的经纬度，必选
                        .radius(1000)//检索半径，单位是米
                        .keyword("公交站")//检索关键字
                        .pageCapacity(100); //设置单页的数据量
                mPoiSearch.searchNearby(option1);
                PoiNearbySearchOption option2 = new PoiNearbySearchOption()
                        .location(new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude())))//检索中心点的经纬度，必选
                        .radius(1000)//检索半径，单位是米
                        .keyword("地铁站")//检索关键字
                        .pageCapacity(100); //设置单页的数据量
                poiSearch3.searchNearby(option2);
                PoiNearbySearchOption option3 = new PoiNearbySearchOption()
                        .location(new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude())))//检索中心点的经纬度，必选
                        .radius(1000)//检索半径，单位是米
                        .keyword("学校")//检索关键字
                        .pageCapacity(100); //设置单页的数据量
                poiSearch4.searchNearby(option3);
                PoiNearbySearchOption option4 = new PoiNearbySearchOption()
                        .location(new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude())))//检索中心点的经纬度，必选
                        .radius(1000)//检索半径，单位是米
                        .keyword("医院")//检索关键字
                        .pageCapacity(100); //设置单页的数据量
                poiSearch2.searchNearby(option4);
                rental_pay_tv.setText(data.getRental_pay() + "");
                List<String> requirement1 = data.getRequirement();

                // A null or empty requirement list hides both the heading and the text. Otherwise
                // the items are joined with "|", so ["a", "b"] shows as "a|b".
                if (requirement1 == null || requirement1.size() == 0) {
                    tvRequest.setVisibility(View.GONE);
                    requirement.setVisibility(View.GONE);
                } else {
                    tvRequest.setVisibility(View.VISIBLE);
                    requirement.setVisibility(View.VISIBLE);
                    requirement.setText(TextUtils.join("|", requirement1));
                }
                // The view named yajin shows the price, with the 面议 label only for exactly 0; yj
                // shows getYajin().
                yajin.setText(data.getPrice() == 0 ? "面议" : data.getPrice() + "");
                yj.setText(data.getYajin() + "");
                // Highlights appear twice: here as one comma-joined line, and below as tags in
                // liangdian_ryv.
                house_liangdian.setText(TextUtils.join(",", data.getHouse_liangdian()));
                // For each amenity string, every amenity view is tested. When the string ends with
                // the text the view currently shows, that view's top icon switches to its y_
                // variant. Icons are only switched on here, never back to the default.
                for (int i = 0; i < data.getPeitao().size(); i++) {
                    if (data.getPeitao().get(i).endsWith(ds_tv.getText().toString())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_ds);
                        ds_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                    if (data.getPeitao().get(i).endsWith(bx_tv.getText().toString())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_bx);
                        bx_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                    if (data.getPeitao().get(i).endsWith(xyj.getText().toString())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_xyj);
                        xyj.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                    if (data.getPeitao().get(i).endsWith(kt.getText().toString())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_kt);
                        kt.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                    if (data.getPeitao().get(i).endsWith(rsq.getText().toString())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_rsq);
                        rsq.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                    if (data.getPeitao().get(i).endsWith(chuang.getText().toString())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_chuang);
                        chuang.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                    if (data.getPeitao().get(i).endsWith(nq.getText().toString())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_nq);
                        nq.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                    if (data.getPeitao().get(i).endsWith(kd.getText().toString())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_kd);
                        kd.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                    if (data.getPeitao().get(i).endsWith(yg.getText().toString())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_yg);
                        yg.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                    if (data.getPeitao().get(i).endsWith(trq.getText().toString())) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_trq);
                        trq.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    }
                }

                mianji.setText(data.getMianji() + "m²");
                // Type 1 picks the first label; every other value picks the second. The
                // electric_type line below follows the same pattern.
                water_type.setText(data.getWater_type() == 1 ? "商用水" : "民用水");
                is_parking.setText(data.getIs_parking() == 1 ? "有" : "无");
                is_gas.setText(data.getIs_gas() == 1 ? "有" : "无");
                address1.setText(data.getAddress());
                username.setText(data.getUsername());
                look_time.setText(data.getLook_time() + "");
                heard_tx.setImageURI(data.getHeadimgurl());
                check_in_cycle.setText(data.getCheck_in_cycle());
                is_elevator.setText(data.getIs_elevator() == 1 ? "有" : "无");
                electric_type.setText(data.getElectric_type() == 1 ? "商用电" : "民用电");
                // Shown as floor_type, a slash, floor, then the 层 suffix.
                lc_tv.setText(data.getFloor_type() + "/" + data.getFloor() + "层");
                check_in_time.setText(data.getCheck_in_time());

                create_time.setText(data.getCreate_time() + "");
                chaoxiang.setText(data.getChaoxiang() + "");
                address.setText(data.getAddress() + "");
                // Any price below 1 shows the 面议 label instead of the number.
                if (data.getPrice() < 1) {
                    price.setText("面议");
                } else {
                    price.setText(data.getPrice() + "");
                }
                // Saved for the rlAgentXQ case, which needs both values before it opens the
                // publisher page.
                userId = data.getUser_id() + "";
                userType = data.getUser_type();
                title.setText(data.getTitle() + "");
                // The same image list feeds the banner and the share cases; start() rebuilds the
                // banner with it on every load.
                imgs = data.getImgs();
                banner.setImages(data.getImgs());
                banner.start();


                rental_pay.setText(data.getRental_pay() + "");
                // rental_type 1 shows the whole-rental label and hides the room list. Any other
                // value shows the shared label, and the rows only when rental_info is non-empty.
                if (data.getRental_type() == 1) {
                    hz_layout.setVisibility(View.GONE);
                    rental_type_tv.setText("整租");
                } else {
                    rental_type_tv.setText("合租");
                    if (data.getRental_info() == null || data.getRental_info().size()==0) {
                        hz_layout.setVisibility(View.GONE);
                    } else {
                        hz_layout.setVisibility(View.VISIBLE);
                        // the detail is reloaded on every resume, so replace the previous rows
                        rentalList.clear();
                        rentalList.addAll(data.getRental_info());
                        adapter.notifyDataSetChanged();
                    }
                }
                // A new highlight adapter is built on every load from the same list used for the
                // joined text above.
                Room_LD_Adapter room_ld_adapter = new Room_LD_Adapter(R.layout.room_liangdian_item, data.getHouse_liangdian());
                liangdian_ryv.setAdapter(room_ld_adapter);

            }else {
                toast(rentalDetailBean.getMsg());
            }
        }

    }

    /**
     * Left empty, so a failed request leaves whatever the previous load displayed.
     */
    @Override
    public void onHttpError(Message msg) {

    }


    /**
     * Handles the bus-stop search. A null result or not-found shows a count of 0. Success shows
     * the total the result reports. An ambiguous keyword shows a toast naming the suggested
     * cities. Any other error leaves the label unchanged.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {

            gj_num.setText("公交(0)");
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

            poiResult.getAllPoi();
            gj_num.setText("公交(" + poiResult.getTotalPoiNum() + ")");

        } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // Each city is followed by a comma, so cities A and B give "在A,B,找到结果".
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Toast.makeText(this, strInfo, Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * The searches here are nearby searches whose results arrive in onGetPoiResult, so the detail
     * and indoor callbacks are left empty.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    /**
     * Receives poiSearch2's hospital search and writes the count to yy, using the same branches as
     * onGetPoiResult.
     */
    OnGetPoiSearchResultListener yylistener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {

                yy.setText("医院(0)");
                return;
            }
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

                yy.setText("医院(" + poiResult.getTotalPoiNum() + ")");

            } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                String strInfo = "在";
                for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                Toast.makeText(RentingHZXQActivity.this, strInfo, Toast.LENGTH_LONG)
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
     * Receives poiSearch4's school search and writes the count to jy under the 教育 label.
     */
    OnGetPoiSearchResultListener jylistener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {

                jy.setText("教育(0)");
                return;
            }
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

                jy.setText("教育(" + poiResult.getTotalPoiNum() + ")");

            } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                String strInfo = "在";
                for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                Toast.makeText(RentingHZXQActivity.this, strInfo, Toast.LENGTH_LONG)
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
     * Receives poiSearch3's subway search and writes the count to dt; an ambiguous keyword gets
     * the same city toast as the other listeners.
     */
    OnGetPoiSearchResultListener dtlistener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {

                dt.setText("地铁(0)");
                return;
            }
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

                poiResult.getAllPoi();
                dt.setText("地铁(" + poiResult.getTotalPoiNum() + ")");
            } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                String strInfo = "在";
                for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                Toast.makeText(RentingHZXQActivity.this, strInfo, Toast.LENGTH_LONG)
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
