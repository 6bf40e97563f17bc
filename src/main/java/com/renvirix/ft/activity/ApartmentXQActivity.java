/*
 * Shows the detail page for one apartment listing, chosen by the intent extra room_id. initData
 * requests the details through RoomModel, and onHttpSuccess fills the text views, the banner image
 * lists, the unit-type carousel, the feature tags and the agent list, then centres the map on the
 * listing. That same response sets houseLocation and starts the first nearby place search.
 * onGetPoiResult then draws the map markers and fills a list capped at three rows, and the four
 * tabs rerun the search with other keywords. The top bar fades in as the page scrolls over the
 * banner, and the follow button flips its local state only after the server accepts the change.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_LD_Adapter;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.room.ApartmentBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.session.SessionHelper;
import com.renvirix.ft.utils.GPSUtils;
import com.renvirix.ft.utils.GlideImageLoader;
import com.renvirix.ft.widget.MyScrollView;
import com.renvirix.ft.widget.PoiOverlay;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks through onClick, scroll callbacks from MyScrollView, HTTP results from
 * RoomModel and Baidu place search results, so all the page's async input arrives on this one
 * object.
 */
public class ApartmentXQActivity extends Base_newActivity implements MyScrollView.onScrollChangedListener, HttpCallback,OnGetPoiSearchResultListener {

    /**
     * Shows bannerList by default; btn1 and btn2 restart it with bannerList or bannerHXList.
     */
    private Banner banner;
    private TextView call_phone;
    /**
     * Null until the detail response arrives; the call_phone click puts it after a "tel:" prefix.
     */
    private String contact_phone;
    private String account; //Ft_account
    private RecyclerView new_hx_ryv;
    /**
     * Follow state, 1 meaning followed; seeded from the detail response and flipped after each
     * accepted follow request.
     */
    private int isFollew;
    /**
     * Listing photos, appended from the detail response; the list is never cleared.
     */
    private List<String> bannerList = new ArrayList<>();

    /**
     * Unit-type images from the detail response; shown when btn2 is tapped.
     */
    private List<String> bannerHXList=new ArrayList<>();


    private RecyclerView mRecyclerView;
    private Room_LD_Adapter room_ld_adapter;
    private RadioButton btn1, btn2;
    private RecyclerView new_jjr_ryv;
    private CommonRecyclerViewAdapter newHouseJJRAdapter,newHouseHXAdapter;
            private RelativeLayout top_bar;
    private MyScrollView scrollview;
    private TextView tv_title;
    private ImageView btn_message1, btn_back, btn_message;
    private FrameLayout parent;
    /**
     * Banner height, measured once in the layout listener in initView; it stays 0 until that first
     * layout.
     */
    private int mHeight;

    private TextView look_layout, tvRoom, tvHouseStatus, tvMianji, tvFloor, tvAddress, tvJJRLookAll,tvLinkOnLine;
    private TextView tvHouse, tvPrice;

    //新房户型数据
    private ArrayList<ApartmentBean.DataBean.RoomListBean> newHouseHXBeans = new ArrayList<>();

    private ArrayList<ApartmentBean.DataBean.UserListBean> newHouseJJRBeans = new ArrayList<>();


    /**
     * Taken from the intent, with 0 when the extra is absent; sent as a string to both the detail
     * and follow requests.
     */
    private int room_id;//房源ID


    private List<String> teseList = new ArrayList<>();//楼盘特色
    private CheckBox tvFollew;

    /**
     * Null until the detail response is parsed. The tab searches check it, and the map list and
     * marker code read it directly.
     */
    private LatLng houseLocation;
    /**
     * Holds the whole result of the latest nearby search; mapDataAdapter shows at most the first
     * three entries.
     */
    private List<PoiInfo> mapData = new ArrayList<>();
    private CommonRecyclerViewAdapter mapDataAdapter;
    private MapView bmapView;
    private RecyclerView mapRecyclerView;
    private TextView tvEmpty;
    /**
     * Created together with the activity; this activity becomes its result listener in
     * initListener, and it is destroyed in onDestroy.
     */
    private PoiSearch mPoiSearch = PoiSearch.newInstance();

    private CheckBox tab_tv1,tab_tv2,tab_tv3,tab_tv4;

    private LinearLayout llTab1,llTab2,llTab3,llTab4;

    private BaiduMap mBaiduMap;

    private LinearLayout llFollew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    protected void onDestroy() {
        // Releases the place search and the map view before the base class tears the activity
        // down.
        mPoiSearch.destroy();
        bmapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initView() {

        // Opens LookAroundActivity with the current houseLocation.
        findViewById(R.id.tvLookAround).setOnClickListener(this);

        llTab1 = (LinearLayout) findViewById(R.id.llTab1);
        llTab1.setOnClickListener(this);
        llTab2 = (LinearLayout) findViewById(R.id.llTab2);
        llTab2.setOnClickListener(this);
        llTab3 = (LinearLayout) findViewById(R.id.llTab3);
        llTab3.setOnClickListener(this);
        llTab4 = (LinearLayout) findViewById(R.id.llTab4);
        llTab4.setOnClickListener(this);

        tab_tv1 = (CheckBox) findViewById(R.id.tab_tv1);

        findViewById(R.id.tvLookAround).setOnClickListener(this);

        // Tab 1 starts checked because the detail response runs its first search with the same
        // keyword that llTab1 uses.
        tab_tv1.setChecked(true);
        tab_tv2 = (CheckBox) findViewById(R.id.tab_tv2);
        tab_tv3 = (CheckBox) findViewById(R.id.tab_tv3);
        tab_tv4 = (CheckBox) findViewById(R.id.tab_tv4);

        bmapView = findView(R.id.bmapView);
        tvEmpty = findView(R.id.tvEmpty);
        mapRecyclerView = findView(R.id.mapRecyclerView);
        mapRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the place name, its address in parentheses and its straight-line distance
        // from the listing.
        mapDataAdapter = new CommonRecyclerViewAdapter<PoiInfo>(this, R.layout.item_map_data, mapData) {
            @Override
            protected void convert(ViewHolder holder, PoiInfo poiInfo, int position) {
                holder.setText(R.id.tvName, poiInfo.getName());
                holder.setText(R.id.tvBus, "(" + poiInfo.getAddress() + ")");


                // houseLocation is set from the detail response before the first nearby search, and
                // rows only exist after a search result. The distance is cut to whole metres; a
                // place without a location shows no distance.
                if (poiInfo.getLocation() != null) {
                    int dis = (int) GPSUtils.getDistance(houseLocation.latitude, houseLocation.longitude, poiInfo.getLocation().latitude, poiInfo.getLocation().longitude);
                    holder.setText(R.id.tvDis, dis + "m");
                } else {
                    holder.setText(R.id.tvDis, "");
                }

            }

            @Override
            public int getItemCount() {
                // Caps the rows at three. For example, 10 results show 3 rows and 2 results show 2
                // rows.
                return mapData.size() <= 3 ? mapData.size() : 3;
            }
        };
        mapRecyclerView.setAdapter(mapDataAdapter);

        mBaiduMap = bmapView.getMap();


        new_hx_ryv = (RecyclerView) findViewById(R.id.apart_rvy);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(linearLayoutManager1.HORIZONTAL);
        new_hx_ryv.setLayoutManager(linearLayoutManager1);

        // A horizontal carousel of unit types; each card holds its own horizontal tag list.
        newHouseHXAdapter = new CommonRecyclerViewAdapter<ApartmentBean.DataBean.RoomListBean>(this, R.layout.apartment_outher_item, newHouseHXBeans) {
            @Override
            protected void convert(ViewHolder holder, ApartmentBean.DataBean.RoomListBean roomListBean, int position) {
                SimpleDraweeView hx_img=(SimpleDraweeView)holder.getView(R.id.hx_bg);
                Glide.with(ApartmentXQActivity.this).load(roomListBean.getHx_img()).centerCrop().into(hx_img);
                holder.setText(R.id.tvHouse, roomListBean.getRoom() + "房" + roomListBean.getTing() + "厅" + roomListBean.getWei() + "卫");
                holder.setText(R.id.tvHouseStatus, roomListBean.getSale_status());
                holder.setText(R.id.tvMianJi, "建筑面积" + roomListBean.getMianji() + "m²  朝向" + roomListBean.getChaoxiang());
                // A price of exactly "0" shows a fixed placeholder text; any other value shows the
                // price with an approximate prefix and a per-unit suffix.
                holder.setText(R.id.tvPrice,roomListBean.getPrice().equals("0")?"售价待定":"约"+roomListBean.getPrice() + "万/套");

                RecyclerView mRecyclerView=holder.getView(R.id.liangdian_ryv);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                // Builds a new tag adapter from that unit's tese list on every bind, so recycled
                // cards never keep another unit's tags.
                mRecyclerView.setAdapter(new Room_LD_Adapter(R.layout.room_liangdian_item, roomListBean.getTese()));
            }
        };
        new_hx_ryv.setAdapter(newHouseHXAdapter);


        banner = (Banner) findView(R.id.banner);

        tvRoom = findView(R.id.tvRoom);
        tvHouseStatus = findView(R.id.tvHouseStatus);
        tvMianji = findView(R.id.tvMianji);

        tvFloor = findView(R.id.tvFloor);
        tvAddress = findView(R.id.tvAddress);

        tvJJRLookAll = findView(R.id.tvJJRLookAll);
        tvJJRLookAll.setOnClickListener(this);

        tvHouse = findView(R.id.tvHouse);

        tvPrice = findView(R.id.tvPrice);


        new_jjr_ryv = (RecyclerView) findView(R.id.new_jjr_ryv);
        call_phone = (TextView) findViewById(R.id.call_phone);
        call_phone.setOnClickListener(this);
        tvLinkOnLine = (TextView) findViewById(R.id.tvLinkOnLine);
        tvLinkOnLine.setOnClickListener(this);

        look_layout = (TextView) findViewById(R.id.look_layout);
        look_layout.setOnClickListener(this);

        tvFollew = (CheckBox) findViewById(R.id.tvFollew);   //收藏

        llFollew  = (LinearLayout) findViewById(R.id.llFollew);
        llFollew.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findView(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(linearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Bound to teseList, which the detail response appends to before it calls
        // notifyDataSetChanged.
        room_ld_adapter = new Room_LD_Adapter(R.layout.room_liangdian_item, teseList);//楼盘特色标签
        mRecyclerView.setAdapter(room_ld_adapter);

        btn1 = (RadioButton) findView(R.id.btn1);
        btn2 = (RadioButton) findView(R.id.btn2);
        //         透明度 渐变
        top_bar = (RelativeLayout) findView(R.id.top_bar);
        scrollview = (MyScrollView) findViewById(R.id.scrollview);
        scrollview.addOnScrollChangedListener(this);   //设置监听回调
        tv_title = (TextView) findView(R.id.tv_title);

        btn_back = (ImageView) findView(R.id.btn_back);
        btn_back.setOnClickListener(this);
        btn_message1 = (ImageView) findView(R.id.btn_message1);
        btn_message = (ImageView) findView(R.id.btn_message);

        //  透明渐变  代码块  高度
        parent = (FrameLayout) findView(R.id.parent);
        // The layout listener removes itself on its first call, so the banner is measured only
        // once. It then replays the current scroll position so that the top bar matches where the
        // page already is.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeight = banner.getHeight();
                onScrollChanged(scrollview.getScrollY());
            }
        });

        new_jjr_ryv = (RecyclerView) findView(R.id.new_jjr_ryv);
        new_jjr_ryv.setLayoutManager(new LinearLayoutManager(this));

        new_jjr_ryv = (RecyclerView) findViewById(R.id.new_jjr_ryv);
        new_jjr_ryv.setLayoutManager(new LinearLayoutManager(this));

        // The agent list. The consult button opens a P2P chat with that agent's Ft_account, and a
        // tap on the row opens the agent's detail page.
        newHouseJJRAdapter = new CommonRecyclerViewAdapter<ApartmentBean.DataBean.UserListBean>(this, R.layout.new_jjr_item, newHouseJJRBeans) {
            @Override
            protected void convert(ViewHolder holder, final ApartmentBean.DataBean.UserListBean userBean, int position) {
                SimpleDraweeView jjr_herad = (SimpleDraweeView) holder.getView(R.id.jjr_herad);
                Glide.with(ApartmentXQActivity.this).load(userBean.getHeadimgurl()).centerCrop().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(jjr_herad);
                holder.setText(R.id.username, userBean.getUsername());
                holder.getView(R.id.tvConsultation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SessionHelper.startP2PSession(ApartmentXQActivity.this, userBean.getFt_account());
                    }
                });
            }
        };
        newHouseJJRAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Looks the agent up by row position in newHouseJJRBeans and passes its id as the
                // extra "id".
                startActivity(new Intent(ApartmentXQActivity.this, AgentXQActivity.class).putExtra("id", newHouseJJRBeans.get(position).getId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        new_jjr_ryv.setAdapter(newHouseJJRAdapter);

    }

    @Override
    public void initListener() {
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        // Must be registered before any search runs; the first search comes from the detail
        // response.
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    @Override
    public void initData() {
        room_id = getIntent().getIntExtra("room_id", 0);

        // The reply comes back to onHttpSuccess with what equal to RoomModel.roomDetail; failures
        // go to onHttpError.
        RoomModel.roomDetail(room_id + "", this);
        newHouseJJRBeans = new ArrayList<>();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_apartment_xq;
    }

    @Override
    public void onClick(View v, int flag) {
        switch (v.getId()) {

            case R.id.btn1:
                // Restarts the banner on the listing photos, with the same settings the detail
                // response uses.
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(bannerList);
                banner.isAutoPlay(false);
                banner.setBannerStyle(2);
                banner.start();
                break;
            case R.id.btn2:
                // Same as btn1, but with the unit-type images.
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(bannerHXList);
                banner.isAutoPlay(false);
                banner.setBannerStyle(2);
                banner.start();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tvJJRLookAll:
                startActivity(new Intent(ApartmentXQActivity.this, Zhongjie_shopActivity.class));
                break;
            case R.id.call_phone:

                // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + contact_phone);
                intent.setData(data);
                startActivity(intent);
                break;

            case R.id.tvLinkOnLine:
                // Chats with the account from the detail response, which is null until that
                // response arrives.
                SessionHelper.startP2PSession(this, account);
                break;


            case R.id.llFollew:                        //添加关注
                // The reply arrives as RoomModel.mRoom_gz, and only then is the checkbox state
                // changed.
                RoomModel.Room_GZ(room_id + "", "5", this);
                break;


            case R.id.tvLookAround:

                Intent intent1 = new Intent(this, LookAroundActivity.class);
                // Passes the listing position as the extra "LatLng"; it is null if the details
                // have not loaded yet.
                intent1.putExtra("LatLng", houseLocation);
                startActivity(intent1);
                break;


            // The four tabs act as a radio group by hand: one checkbox is set and the other three
            // are cleared. A new search runs only once houseLocation is known, and its result
            // replaces the list in onGetPoiResult.
            case R.id.llTab1:

                tab_tv1.setChecked(true);
                tab_tv2.setChecked(false);
                tab_tv3.setChecked(false);
                tab_tv4.setChecked(false);

                if (houseLocation != null)
                mPoiSearch.searchNearby((new PoiNearbySearchOption())
                        .location(houseLocation)
                        .radius(1000)
                        .keyword("公交").pageNum(0));

                break;

            case R.id.llTab2:
                tab_tv1.setChecked(false);
                tab_tv2.setChecked(true);
                tab_tv3.setChecked(false);
                tab_tv4.setChecked(false);

                if (houseLocation != null)
                mPoiSearch.searchNearby((new PoiNearbySearchOption())
                        .location(houseLocation)
                        .radius(1000)
                        .keyword("地铁").pageNum(0));

                break;
            case R.id.llTab3:
                tab_tv1.setChecked(false);
                tab_tv2.setChecked(false);
                tab_tv3.setChecked(true);
                tab_tv4.setChecked(false);

                if (houseLocation != null)
                mPoiSearch.searchNearby((new PoiNearbySearchOption())
                        .location(houseLocation)
                        .radius(1000)
                        .keyword("教育").pageNum(0));


                break;
            case R.id.llTab4:
                tab_tv1.setChecked(false);
                tab_tv2.setChecked(false);
                tab_tv3.setChecked(false);
                tab_tv4.setChecked(true);

                if (houseLocation != null)
                mPoiSearch.searchNearby((new PoiNearbySearchOption())
                        .location(houseLocation)
                        .radius(1000)
                        .keyword("医院").pageNum(0));


                break;


            default:
                break;
        }

    }

    /**
     * 设置滑动变化背景色
     *
     * @param t 滚动距离
     */
    @Override
    public void onScrollChanged(int t) {

        // At the top of the page (t of 0 or less), the title and bar are fully transparent.
        if (t <= 0) {
            tv_title.setTextColor(Color.argb(0, 25, 25, 25));
            top_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (t >= 0 && t < mHeight / 2) {
            btn_back.setBackgroundResource(R.mipmap.wite_back);
            btn_message1.setBackgroundResource(R.mipmap.wite_fx);
            btn_message.setBackgroundResource(R.mipmap.wite_xx);
        } else if (t > 0 && t > mHeight / 2 && t <= mHeight) {
            btn_back.setBackgroundResource(R.mipmap.login_back);
            btn_message1.setBackgroundResource(R.mipmap.fx);
            btn_message.setBackgroundResource(R.mipmap.h_zx);
            float scale = (float) t / mHeight;
            float alpha = 255 * scale;
            tv_title.setTextColor(Color.argb((int) alpha, 25, 25, 25));
            top_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the banner the bar is opaque white. While mHeight is still 0, any positive t
            // lands here.
            top_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }


    @Override
    public void onHttpSuccess(Message msg) {
        // Follow result: the local state flips only when code is 1, and the server message is
        // shown either way.
        if (msg.what == RoomModel.mRoom_gz) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                if (isFollew == 1) {
                    isFollew = 0;
                } else {
                    isFollew = 1;
                }
                if (isFollew == 1) {
                    tvFollew.setChecked(true);
                } else {
                    tvFollew.setChecked(false);
                }
            }
            toast(addCateBean.getMsg());

        }

        // Detail result: with code 1, it fills every section and starts the map search.
        if (msg.what == RoomModel.roomDetail) {
            ApartmentBean apartmentBean = (ApartmentBean) msg.obj;
            if (apartmentBean.getCode() == 1) {

                tvHouseStatus.setText(apartmentBean.getData().getSale_status());
                // The price uses the same rule as the unit cards: "0" shows the placeholder text.
                if(apartmentBean.getData().getPrice().equals("0")){
                    tvPrice.setText("售价待定");
                }else{
                    tvPrice.setText("约"+apartmentBean.getData().getPrice() + "万/套");
                }

                // Appends to the lists that the adapters already hold, so the adapters' list
                // references stay valid.
                newHouseHXBeans.addAll(apartmentBean.getData().getRoom_list());
                newHouseHXAdapter.notifyDataSetChanged();

                bannerList.addAll(apartmentBean.getData().getImgs());
                bannerHXList.addAll(apartmentBean.getData().getHx_img());
                // Starts on the listing photos, matching what btn1 shows.
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(bannerList);
                banner.isAutoPlay(false);
                banner.setBannerStyle(2);
                banner.start();

                contact_phone = apartmentBean.getData().getContact_phone();//手机号
                account = apartmentBean.getData().getFt_account();//Ft_account
                tvMianji.setText("建筑面积：" + apartmentBean.getData().getMianji() + "m²    朝向" + apartmentBean.getData().getChaoxiang());
                teseList.addAll(apartmentBean.getData().getTese());
                room_ld_adapter.notifyDataSetChanged();
                tvFloor.setText(apartmentBean.getData().getProperty());
                tvAddress.setText(apartmentBean.getData().getAddress());
                tvHouse.setText(apartmentBean.getData().getHouse_name());
                // Seeds the follow state from the server, so the first follow tap flips from the
                // real value.
                isFollew=apartmentBean.getData().getIs_follow();
                if(apartmentBean.getData().getIs_follow()==1){
                    tvFollew.setChecked(true);
                }else{
                    tvFollew.setChecked(false);
                }

                // A null or empty agent list leaves the agent adapter untouched.
                if (apartmentBean.getData().getUser_list() == null || apartmentBean.getData().getUser_list().size() == 0) {

                } else {
                    newHouseJJRBeans.addAll(apartmentBean.getData().getUser_list());
                    newHouseJJRAdapter.notifyDataSetChanged();
                }


                // Latitude and longitude come back as strings; a value that is not numeric makes
                // Double.valueOf throw NumberFormatException.
                houseLocation = new LatLng(Double.valueOf(apartmentBean.getData().getLatitude()), Double.valueOf(apartmentBean.getData().getLongitude()));
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLng(houseLocation);
                // Centres the map on the listing before the first search result arrives.
                mBaiduMap.setMapStatus(u);

                // Runs the first search with the keyword tab 1 uses, which agrees with tab_tv1
                // being checked in initView.
                mPoiSearch.searchNearby((new PoiNearbySearchOption())
                        .location(houseLocation)
                        .radius(1000)
                        .keyword("公交").pageNum(0));

            } else {
                toast(apartmentBean.getMsg());
            }
        }
    }

    /**
     * Failed requests cause no change on screen.
     */
    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Any error code, including an empty result, hides the list and shows the empty view; the
        // map and mapData keep the previous search's content.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            mapRecyclerView.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);

            // Clears the old overlays so that markers from the previous tab's search do not pile
            // up; the house marker is then added again.
            mBaiduMap.clear();//清除百度地图上原有的覆盖物

            MarkerOptions options = new MarkerOptions()
                    .position(houseLocation)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_marker))
                    .draggable(true);



            mBaiduMap.addOverlay(options);




            // The overlay gets the whole result, while the list below shows at most three places.
            PoiOverlay overlay = new PoiOverlay(mBaiduMap);
            overlay.setData(poiResult);
            // Refills mapData in place because mapDataAdapter holds this same list object.
            mapData.clear();
            mapData.addAll(poiResult.getAllPoi());
            mapDataAdapter.notifyDataSetChanged();
            overlay.addToMap();
            overlay.zoomToSpan();
        } else {
            mapRecyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The remaining listener callbacks are required by the interface; this page runs only nearby
     * searches, so they do nothing.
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
}
