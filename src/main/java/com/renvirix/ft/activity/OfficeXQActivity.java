/*
 * Shows the detail page of one office listing, identified by the "house_id" intent extra. initView
 * binds the views and builds the share sheet, initListener wires the taps, and initData prepares a
 * fixed list of amenity labels. Each onResume requests the detail, and onHttpSuccess fills the
 * text fields, map marker, image banner, amenity grid and related listings from the response. The
 * fields data, share_url, userId, userType, account and contact_phone are set only by a successful
 * detail response, and the click handlers read them later. Scrolling fades the top bar in over the
 * banner height, which is measured after the first layout.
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
import android.support.v7.widget.GridLayoutManager;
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

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.OfficetjAdapter;
import com.renvirix.ft.adapter.Sp_peitaoAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.TwoRoomBean;
import com.renvirix.ft.bean.room.OfficeDetailBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.session.SessionHelper;
import com.renvirix.ft.utils.GlideImageLoader;
import com.renvirix.ft.utils.ShareUtils;
import com.renvirix.ft.widget.MyScrollView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the scroll listener in initView and passes itself as the callback to every
 * RoomModel request. Responses come back to onHttpSuccess and are told apart by msg.what.
 */
public class OfficeXQActivity extends Base_newActivity implements MyScrollView.onScrollChangedListener, HttpCallback {
    private ImageView back;
    private TextView title, price, house_area, dj, address, house_type, fx, sc_tv
            , is_register, floor_type, zhuangxiu, utilization_rate, is_division, workstation
            , name, user_type, info, update_time, address1, address2, office_list_count;
    private SimpleDraweeView heard_tx;
    private RecyclerView peitao_ryv, xq_ryv;
    private MapView bmapView;
    private String house_id;
    /**
     * Fixed amenity labels in display order. The positions in this list are the indexes stored in
     * integers and handed to the amenity adapter.
     */
    private ArrayList<String> arrayList;
    private Sp_peitaoAdapter sp_peitaoAdapter;
    private List<String> peitao;
    /**
     * Indexes into arrayList of the amenities this listing has. A non-empty list also marks the
     * amenity grid and related list as already built, so later detail refreshes skip rebuilding
     * them.
     */
    private ArrayList<Integer> integers;
    private Banner banner;
    private OfficetjAdapter officetjAdapter;
    private String account;
    private String share_url;
    private LinearLayout wx_fx, qq_fx, pyq_fx, fz_tv;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    private ImageView to_top;
    private RelativeLayout top_bar;
    private String contact_phone;
    private MyScrollView scrollview;
    /**
     * Banner height in pixels, set once by the global layout listener. While it is still zero,
     * onScrollChanged sends any positive offset to its last branch, which makes the bar fully
     * opaque.
     */
    private int mHeight;
    private FrameLayout parent;
    private ImageView btn_back, btn_message1, btn_message;
    private TextView tv_title;
    /**
     * Payload of the last successful detail response. It stays null until the first one arrives.
     */
    private OfficeDetailBean.DataBean data;
    private View bottom_fx;
    private TextView call_phone,tvLinkOnLine;

    private RelativeLayout rlAgentXQ;
    /**
     * Publisher id passed to the agent page. It is ignored when it is empty or userType is 0.
     */
    private String userId;
    private int userType;/*发布人类型1=普通会员2=经纪人其他=中介*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        xq_ryv = findView(R.id.xq_ryv);
        tvLinkOnLine = findViewById(R.id.tvLinkOnLine);
        tvLinkOnLine.setOnClickListener(this);
        findViewById(R.id.btn_message).setOnClickListener(this);
        rlAgentXQ = findView(R.id.rlAgentXQ);
        rlAgentXQ.setOnClickListener(this);

        xq_ryv.setLayoutManager(new LinearLayoutManager(this));
        banner = findView(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        top_bar = findView(R.id.top_bar);
        scrollview = findViewById(R.id.scrollview);
        scrollview.addOnScrollChangedListener(this);
        tv_title = findView(R.id.tv_title);
        btn_back = findView(R.id.btn_back);
        btn_message1 = findView(R.id.btn_message1);
        btn_message = findView(R.id.btn_message);
        parent = findView(R.id.parent);
        // Runs once: it removes itself on the first layout pass, records the banner height, then
        // reapplies the current scroll offset so the bar matches a scroll position that is already
        // set.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeight = banner.getHeight();
                onScrollChanged(scrollview.getScrollY());
            }
        });
        heard_tx = findView(R.id.heard_tx);
        to_top = findView(R.id.to_top);
        title = findView(R.id.title);
        price = findView(R.id.price);
        house_area = findView(R.id.house_area);
        dj = findView(R.id.dj);
        address = findView(R.id.address);
        house_type = findView(R.id.house_type);
        is_register = findView(R.id.is_register);
        floor_type = findView(R.id.floor_type);
        zhuangxiu = findView(R.id.zhuangxiu);
        utilization_rate = findView(R.id.utilization_rate);
        is_division = findView(R.id.is_division);
        workstation = findView(R.id.workstation);
        name = findView(R.id.name);
        user_type = findView(R.id.user_type);
        peitao_ryv = findView(R.id.peitao_ryv);
        // Amenity grid with five cells per row.
        peitao_ryv.setLayoutManager(new GridLayoutManager(this, 5));
        info = findView(R.id.info);
        update_time = findView(R.id.update_time);
        address1 = findView(R.id.address1);
        address2 = findView(R.id.address2);
        bmapView = findView(R.id.bmapView);
        office_list_count = findView(R.id.office_list_count);
        back = findView(R.id.back);
        sc_tv = findViewById(R.id.sc_tv);
        call_phone = findViewById(R.id.call_phone);

        /*底部分享*/
        bottom_fx = View.inflate(this, R.layout.bottom_fx, null);
        fz_tv = bottom_fx.findViewById(R.id.fz_tv);
        wx_fx = bottom_fx.findViewById(R.id.wx_fx);
        qq_fx = bottom_fx.findViewById(R.id.qq_fx);
        pyq_fx = bottom_fx.findViewById(R.id.pyq_fx);
        fx = findView(R.id.fx);

    }

    @Override
    public void initListener() {
        fz_tv.setOnClickListener(this);
        wx_fx.setOnClickListener(this);
        fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);
        to_top.setOnClickListener(this);
        back.setOnClickListener(this);
        sc_tv.setOnClickListener(this);
        call_phone.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // onResume passes this id to every detail request, and the favourite request uses it too.
        house_id = getIntent().getStringExtra("house_id");
        arrayList = new ArrayList<>();
        arrayList.add("电梯");
        arrayList.add("货梯");
        arrayList.add("空调");
        arrayList.add("停车位");
        arrayList.add("网络");
        arrayList.add("暖气");
        arrayList.add("扶梯");
        arrayList.add("上水");
        arrayList.add("下水");
        arrayList.add("排污");
        arrayList.add("天然气");
        arrayList.add("管煤");
        arrayList.add("380V");
        arrayList.add("排烟");
        arrayList.add("可外摆");
        integers = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again on every resume, so returning from another screen refreshes the favourite
        // state. The result arrives in onHttpSuccess as RoomModel.officeDetail.
        RoomModel.officeDetail(house_id, this);
    }

    @Override
    public void onClick(View view, int index) {
        switch (view.getId()) {
            case R.id.rlAgentXQ:
                // Without a publisher id, or with userType 0, the agent row does nothing.
                if (TextUtils.isEmpty(userId) || userType==0){
                    return;
                }

                Intent intent = new Intent(this,AgentXQActivity.class);
                intent.putExtra("id",userId);
                startActivity(intent);

                break;
            case R.id.to_top:
                // Scrolling to 0 makes onScrollChanged run its t <= 0 branch, which makes the top
                // bar transparent again.
                scrollview.scrollTo(0, 0);
                break;
            case R.id.wx_fx:
                // The share buttons read data and share_url, which are set only by a successful
                // detail response, so sharing waits for the data.
                if (data == null) break;
                ShareUtils.shareWeb(this, share_url + "", data.getTitle(), data.getTitle(), share_url + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                dismissBottom();
                break;
            case R.id.qq_fx:
                if (data == null) break;
                ShareUtils.shareWeb(this, share_url + "", data.getTitle(), data.getTitle(), share_url + "", R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                dismissBottom();
                break;
            case R.id.pyq_fx:
                if (data == null) break;
                ShareUtils.shareWeb(this, share_url + "", data.getTitle(), data.getTitle(), share_url + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissBottom();
                break;
            case R.id.fz_tv:
                // Copies share_url, taken from the last detail response, to the clipboard and then
                // closes the share sheet.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(share_url);
                toast("复制成功");
                dismissBottom();
                break;
            case R.id.fx:
                showBotoomWindow(bottom_fx);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.sc_tv:
                // When isTokenNull reports true, the tap ends here and no favourite request is
                // sent.
                if (isTokenNull()) {
                    return;
                }
                // The response comes back as RoomModel.mRoom_sc. A success then re-requests the
                // detail so the favourite label updates.
                RoomModel.Room_SC(house_id, "6", this);
                break;
            case R.id.call_phone:
                // ACTION_DIAL opens the dialer with contact_phone filled in from the last detail
                // response. It does not place the call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                intent1.setData(Uri.parse("tel:" + contact_phone));
                startActivity(intent1);
                break;
            case R.id.btn_message:
                AtoB(MessageActivity.class);
                break;
            case R.id.tvLinkOnLine:
                //在线联系发布人
                if (TextUtils.isEmpty(account)){
                    return;
                }
                // account comes from the detail's ft_account field, so this path only works after
                // a successful load.
                SessionHelper.startP2PSession(this,account);
                break;
        }
    }

    @Override
    public void onScrollChanged(int t) {
        // Four bands, traced with mHeight 600. At t <= 0 the title and bar are fully transparent.
        // From 1 to 299 only the white icons are set and the alpha stays as it was. From 301 to
        // 600 it uses dark icons and alpha t/mHeight*255, so t 450 gives 191. Above 600 the bar is
        // opaque white.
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
            tv_title.setTextColor(Color.argb((int) ((float) t / mHeight * 255f), 25, 25, 25));
            top_bar.setBackgroundColor(Color.argb((int) ((float) t / mHeight * 255f), 255, 255, 255));
        } else {
            top_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Favourite toggle result. Code 1 shows the message and reloads the detail. Any other code
        // only shows the message.
        if (msg.what == RoomModel.mRoom_sc) {
            AddCateBean bean = (AddCateBean) msg.obj;
            if (bean.getCode() == 1) {
                toast(bean.getMsg());
                RoomModel.officeDetail(house_id, this);
            } else {
                toast(bean.getMsg());
            }
        }
        if (msg.what == RoomModel.officeDetail) {
            OfficeDetailBean xzlxqBean = (OfficeDetailBean) msg.obj;
            // A code other than 1 leaves every field and view as it was from the previous load.
            if (xzlxqBean.getCode() == 1) {
                data = xzlxqBean.getData();
                share_url = data.getShare_url();
                userId = data.getUser_id();
                userType = data.getUser_type();
                // Online contact is offered only to publishers whose type is not 0.
                if (userType == 0){
                    tvLinkOnLine.setVisibility(View.GONE);
                }else {
                    tvLinkOnLine.setVisibility(View.VISIBLE);
                }

                contact_phone = data.getContact_phone();
                // is_collection 0 shows the unfavourited icon and label. Any other value shows the
                // favourited ones.
                if (data.getIs_collection() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.n_sc);
                    sc_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    sc_tv.setText("收藏");
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.y_sc);
                    sc_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    sc_tv.setText("已收藏");
                }

                // Latitude and longitude arrive as strings and are parsed here. A non-numeric
                // value throws NumberFormatException. The map is centred on the point and a marker
                // is added on each successful load.
                LatLng ll = new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                bmapView.getMap().setMapStatus(update);
                MarkerOptions oo = new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker)).draggable(true);
                bmapView.getMap().addOverlay(oo);
                address2.setText(data.getAddress() + "-附近");
                address1.setText(data.getAddress() + "写字楼");
                update_time.setText(data.getUpdate_time());
                // An empty description, as judged by isNull, shows a placeholder text.
                info.setText(isNull(data.getInfo()) ? "暂无描述" : data.getInfo() + "");
                // Publisher type 1 and 2 get their own labels. Every other value, 0 included, gets
                // the third label.
                user_type.setText(data.getUser_type() == 1 ? "普通会员" : (data.getUser_type() == 2 ? "经纪人" : "中介"));
                name.setText(data.getUsername());
                heard_tx.setImageURI(data.getHeadimgurl());
                // is_division and is_register both show the "not allowed" label only for 0. Any
                // other value shows the "allowed" label.
                is_division.setText(data.getIs_division() == 0 ? "不可分割" : "可分割");
                utilization_rate.setText(data.getUtilization_rate() + "%");
                zhuangxiu.setText(data.getZhuangxiu() + "");
                floor_type.setText(data.getFloor_type() == 1 ? "单层" : (data.getFloor_type() == 2 ? "多层" : "独栋") + "/共" + data.getTotal_floor() + "层");
                is_register.setText(data.getIs_register() == 0 ? "不可注册" : "可注册");
                house_type.setText(data.getHouse_type() + "-" + (data.getOfficeLevel() == 1 ? "甲级" : (data.getOfficeLevel() == 2 ? "乙级 " : "丙级")));
                address.setText(data.getAddress() + "");
                title.setText(data.getTitle() + "");
                price.setText(data.getPrice() + "");
                house_area.setText(data.getHouse_area() + "");
                // Images, autoplay and style are all set before start(), which displays the banner
                // with those settings.
                banner.setImages(data.getImgs());
                banner.isAutoPlay(false);
                account = data.getFt_account();
                /*设置banner样式*/
                banner.setBannerStyle(2);
                banner.start();
                // Decimal division with both strings parsed on every refresh, shown with up to two
                // decimals; e.g. price "300" over area "120" shows "2.5". A non-numeric string
                // throws NumberFormatException, and an area of "0" leaves it blank.
                int price1 = Integer.valueOf(data.getPrice());
                int dj1 = Integer.valueOf(data.getHouse_area());
                dj.setText(dj1 == 0 ? "" : new DecimalFormat("0.##").format((double) price1 / dj1));
                workstation.setText(data.getWorkstation() + "个");
                // Built only while integers is empty. Matching uses endsWith, so a peitao entry
                // matches every label that ends with it, and a label matched by two entries is
                // added twice. For example, peitao ["空调", "网络"] gives indexes [2, 4] and those two
                // labels. If nothing matches, integers stays empty and this block runs again on
                // the next load.
                if (integers.size()<1){
                    peitao = data.getPeitao();
                    for (int i = 0; i < arrayList.size(); i++) {
                        for (int j = 0; j < peitao.size(); j++) {
                            if (arrayList.get(i).endsWith(peitao.get(j))) {
                                integers.add(i);
                            }
                        }
                    }
                    // Turns the matched indexes back into labels, keeping the same order, so
                    // position i in this list lines up with integers.get(i).
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    for (int i = 0; i < integers.size(); i++) {
                        stringArrayList.add(arrayList.get(integers.get(i)));
                    }
                    // The adapter receives the filtered labels and the original indexes side by
                    // side.
                    sp_peitaoAdapter = new Sp_peitaoAdapter(R.layout.peitao_layout_item, stringArrayList);
                    sp_peitaoAdapter.setIntegers(integers);
                    peitao_ryv.setAdapter(sp_peitaoAdapter);
                    // The related listings count and list are filled only together with the
                    // amenity grid, on the first load that builds it.
                    office_list_count.setText(data.getOffice_list_count() + "套在售");
                    officetjAdapter = new OfficetjAdapter(R.layout.shops_item, data.getOffice_list());
                    xq_ryv.setAdapter(officetjAdapter);
                }
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_office_xq;
    }
}
