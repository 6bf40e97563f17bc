/*
 * Shows the detail screen of one shop listing, identified by the house_id extra, and lets the user
 * act on it. initView binds the views and adapters, initListener wires the clicks, and initData
 * reads the id and builds a fixed list of facility labels. Each onResume requests the detail, and
 * onHttpSuccess fills the banner, text fields, facility grid, map marker and recommended list. It
 * also stores data, share_url, contact_phone, ft_account, userId, userType and publish_type for
 * the handlers in onClick. Scrolling fades the top bar in relative to the banner height.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Sp_peitaoAdapter;
import com.renvirix.ft.adapter.Sp_tjRoomAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.TwoRoomBean;
import com.renvirix.ft.bean.room.ShopDetailBean;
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
 * Acts as its own scroll listener and HTTP callback, so scroll events and network replies both
 * arrive on this instance.
 */
public class ShopsXQActivity extends Base_newActivity implements MyScrollView.onScrollChangedListener, HttpCallback {
    private Banner banner;
    private RelativeLayout top_bar;
    private MyScrollView scrollview;
    private TextView tv_title;
    private ImageView btn_back, btn_message, btn_message1, back;
    private FrameLayout parent;
    /**
     * Banner height in pixels, measured once after the first layout. It stays 0 until then, so
     * scroll thresholds derived from it are 0 before measurement.
     */
    private int mHeight;
    private SimpleDraweeView heard_tx;
    private TextView title, price, update_time, house_area,
            dj, address, shops_type, profit, floor_type, consumer_type, operation_state,
            operation_type, depth, user_type, info, address1, collection, call_phone, gd_tv, name, address2, fx, zxzx;
    private RecyclerView peitao_ryv;
    private RelativeLayout rlAgentXQ;

    private List<ShopDetailBean.DataBean.ShopListBean> shop_list;
    private Sp_tjRoomAdapter sp_tjRoomAdapter;
    private View bottom_fx;
    private LinearLayout fz_tv, wx_fx, qq_fx, pyq_fx;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    /**
     * Last successful detail payload. It is null until the first response arrives, which is why
     * the share handlers test it before reading titles and images.
     */
    private ShopDetailBean.DataBean data;
    private RecyclerView xq_ryv;
    private String house_id;
    private String ft_account;
    private String share_url;
    private List<String> peitao;
    /**
     * Facility labels in a fixed display order. A position in this list is the index that the
     * integers list and Sp_peitaoAdapter refer to.
     */
    private ArrayList<String> arrayList;
    /**
     * Positions in arrayList of the facilities this listing has. Once it is non-empty, later
     * responses no longer rebuild the facility grid.
     */
    private ArrayList<Integer> integers;
    private Sp_peitaoAdapter sp_peitaoAdapter;
    /**
     * Copied from the detail response and 0 until then. It is forwarded when gd_tv opens
     * Renting_ZZActivity.
     */
    private int publish_type;
    private String contact_phone;
    private MapView bmapView;
    private List<String> list;
    /**
     * Agent id and type from the response. Together they decide whether the agent row opens
     * AgentXQActivity and whether the chat button is visible.
     */
    private String userId;
    private int userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shops_xq;
    }

    @Override
    public void initView() {
        xq_ryv = (RecyclerView) findView(R.id.xq_ryv);
        xq_ryv.setLayoutManager(new LinearLayoutManager(this));

        banner = (Banner) findView(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());


        top_bar = (RelativeLayout) findView(R.id.top_bar);
        scrollview = (MyScrollView) findViewById(R.id.scrollview);
        scrollview.addOnScrollChangedListener(this);
        tv_title = (TextView) findView(R.id.tv_title);
        btn_back = (ImageView) findView(R.id.btn_back);
        btn_message1 = (ImageView) findView(R.id.btn_message1);

        btn_message = (ImageView) findView(R.id.btn_message);
        parent = (FrameLayout) findView(R.id.parent);
        // Waits for the first layout pass because the banner has no height before it. Without
        // this, mHeight would stay 0 and the fade would never scale.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("all")
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the banner is measured only once even though
                // global layout fires repeatedly.
                parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeight = banner.getHeight();
                // Applies the colours for the current scroll offset right away, so the bar starts
                // in the correct state before any scrolling.
                onScrollChanged(scrollview.getScrollY());
            }
        });

        heard_tx = (SimpleDraweeView) findView(R.id.heard_tx);
        title = (TextView) findView(R.id.title);
        price = (TextView) findView(R.id.price);
        update_time = (TextView) findView(R.id.update_time);
        house_area = (TextView) findView(R.id.house_area);
        dj = (TextView) findView(R.id.dj);
        address = (TextView) findView(R.id.address);
        shops_type = (TextView) findView(R.id.shops_type);
        profit = (TextView) findView(R.id.profit);
        floor_type = (TextView) findView(R.id.floor_type);
        consumer_type = (TextView) findView(R.id.consumer_type);
        operation_state = (TextView) findView(R.id.operation_state);
        operation_type = (TextView) findView(R.id.operation_type);
        depth = (TextView) findView(R.id.depth);
        user_type = (TextView) findView(R.id.user_type);
        peitao_ryv = (RecyclerView) findView(R.id.peitao_ryv);
        // Facilities are laid out five per row, so ten matched facilities fill two rows.
        peitao_ryv.setLayoutManager(new GridLayoutManager(this, 5));
        info = (TextView) findView(R.id.info);
        address1 = (TextView) findView(R.id.address1);
        bmapView = (MapView) findView(R.id.bmapView);


        // The adapter is built while shop_list is still unassigned. The real rows arrive later
        // through setNewData in onHttpSuccess.
        sp_tjRoomAdapter = new Sp_tjRoomAdapter(R.layout.shops_item, shop_list);
        xq_ryv.setAdapter(sp_tjRoomAdapter);


        collection = (TextView) findView(R.id.collection);
        call_phone = (TextView) findView(R.id.call_phone);
        gd_tv = (TextView) findView(R.id.gd_tv);
        back = (ImageView) findView(R.id.back);
        name = (TextView) findView(R.id.name);
        address2 = (TextView) findView(R.id.address2);
        // Inflated once with no parent and reused for every share popup. Its four options are
        // looked up in this view, not in the activity layout.
        bottom_fx = View.inflate(this, R.layout.bottom_fx, null);
        fz_tv = (LinearLayout) bottom_fx.findViewById(R.id.fz_tv);
        wx_fx = (LinearLayout) bottom_fx.findViewById(R.id.wx_fx);
        qq_fx = (LinearLayout) bottom_fx.findViewById(R.id.qq_fx);
        pyq_fx = (LinearLayout) bottom_fx.findViewById(R.id.pyq_fx);
        fx = (TextView) findView(R.id.fx);
        zxzx = (TextView) findView(R.id.zxzx);

        rlAgentXQ = (RelativeLayout) findView(R.id.rlAgentXQ);
        // This row's listener is set here rather than in initListener. Its clicks still reach the
        // onClick override.
        rlAgentXQ.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        fz_tv.setOnClickListener(this);
        wx_fx.setOnClickListener(this);
        fx.setOnClickListener(this);
        pyq_fx.setOnClickListener(this);
        qq_fx.setOnClickListener(this);
        collection.setOnClickListener(this);
        call_phone.setOnClickListener(this);
        gd_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        zxzx.setOnClickListener(this);


        sp_tjRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean supplies the id of the recommended shop.
                ShopDetailBean.DataBean.ShopListBean o = (ShopDetailBean.DataBean.ShopListBean) adapter.getItem(position);
                int id = o.getId();
                // Opens a new instance of this same screen with the recommended shop's id as its
                // house_id extra, so this screen stays underneath it.
                AtoB(ShopsXQActivity.class, id + "", "house_id");
            }
        });
    }

    @Override
    public void initData() {
        house_id = getIntent().getStringExtra("house_id");

        // Labels are matched by suffix against the facility strings in the response. Their order
        // fixes the indices handed to the grid adapter.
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
        // Starts empty, and onHttpSuccess fills it only on the first response that yields a match.
        integers = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the detail on every resume, so returning from another screen reloads the
        // listing, including its collection state.
        RoomModel.shopDetail(house_id, this);

    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_phone:
                // ACTION_DIAL only opens the dialer with the number filled in. The user still has
                // to confirm the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + contact_phone);
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.collection:
                // Returns early when isTokenNull reports true, so no collect request is sent.
                if (isTokenNull()) return;
                // A successful reply is handled in onHttpSuccess under mRoom_sc, which then
                // re-requests the detail.
                RoomModel.Room_SC(house_id, "5", this);
                break;
            case R.id.fx:
                showBotoomWindow(bottom_fx);
                break;
            case R.id.gd_tv:
                // Sends publish_type as a string; it is "0" until a detail response has set it.
                AtoB(Renting_ZZActivity.class, publish_type + "", "publish_type");
                break;
            case R.id.fz_tv:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the listing's share link, and the popup closes once the copy is done.
                cmb.setText(share_url);
                toast("复制成功");
                dismissBottom();
                break;
            case R.id.wx_fx:
                // All three share targets use the first image as the thumbnail. Sharing waits for
                // the data, and a listing without images shares the app icon instead.
                if (data == null) break;
                ShareUtils.shareWeb(this, share_url + "", data.getTitle(), data.getInfo(),
                        data.getImgs().isEmpty() ? "" : data.getImgs().get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                dismissBottom();
                break;

            case R.id.qq_fx:
                if (data == null) break;
                ShareUtils.shareWeb(this, share_url + "", data.getTitle(), data.getInfo(),
                        data.getImgs().isEmpty() ? "" : data.getImgs().get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                dismissBottom();
                break;
            case R.id.pyq_fx:
                if (data == null) break;
                ShareUtils.shareWeb(this, share_url + "", data.getTitle(), data.getInfo(),
                        data.getImgs().isEmpty() ? "" : data.getImgs().get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissBottom();
                break;
            case R.id.zxzx:
                // Without an account from the detail response there is no chat target, so only a
                // toast is shown.
                if (isNull(ft_account)) {
                    toast("暂无商家信息");
                    return;
                }
                SessionHelper.startP2PSession(this, ft_account);
                break;
            case R.id.rlAgentXQ:
                // Ignored until the response supplies a non-empty userId and a non-zero userType.
                // The same zero type also hides the chat button.
                if (TextUtils.isEmpty(userId) || userType == 0) return;
                Intent mIntent = new Intent(this, AgentXQActivity.class);
                mIntent.putExtra("id", userId);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onScrollChanged(int changeY) {
        // At the top, or when overscrolled to a negative offset, the title and bar are fully
        // transparent.
        if (changeY <= 0) {
            tv_title.setTextColor(Color.argb(0, 25, 25, 25));
            top_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (changeY >= 0 && changeY < mHeight / 2) {
            btn_back.setBackgroundResource(R.mipmap.wite_back);
            btn_message1.setBackgroundResource(R.mipmap.wite_fx);
            btn_message.setBackgroundResource(R.mipmap.wite_xx);
        } else if (changeY > 0 && changeY > mHeight / 2 && changeY <= mHeight) {
            btn_back.setBackgroundResource(R.mipmap.login_back);
            btn_message1.setBackgroundResource(R.mipmap.fx);
            btn_message.setBackgroundResource(R.mipmap.h_zx);
            float scale = (float) changeY / mHeight;
            float alpha = (255 * scale);
            tv_title.setTextColor(Color.argb((int) alpha, 25, 25, 25));
            top_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the banner the background stays opaque white, and the title colour keeps its
            // last value.
            top_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }

    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Replies are told apart by msg.what; obj holds the matching bean type for each request.
        if (msg.what == RoomModel.mRoom_sc) {
            AddCateBean mAddCateBean = (AddCateBean) msg.obj;
            // Code 1 means success. The detail is fetched again so the collect button's label and
            // icon reflect the new state.
            if (mAddCateBean.getCode() == 1) {
                toast(mAddCateBean.getMsg());
                RoomModel.shopDetail(house_id, this);
            } else {
                toast(mAddCateBean.getMsg());
            }
        }
        if (msg.what == RoomModel.shopDetail) {
            ShopDetailBean bean = (ShopDetailBean) msg.obj;
            // Any code other than 1 only shows the server message and leaves all fields as they
            // were.
            if (bean.getCode() == 1) {
                data = bean.getData();
                userId = data.getUser_id();
                userType = data.getUser_type();
                // Type 0 hides the chat button. It matches the check that also blocks the agent
                // row.
                if (userType == 0) {
                    zxzx.setVisibility(View.GONE);
                } else {
                    zxzx.setVisibility(View.VISIBLE);
                }
                share_url = data.getShare_url();
                title.setText(data.getTitle() + "");
                ft_account = data.getFt_account();
                // Auto-play is switched off before start, so the images change only when swiped.
                banner.setImages(data.getImgs());

                banner.isAutoPlay(false);
                banner.setBannerStyle(2);

                banner.start();
                address2.setText(data.getAddress() + "-附近");
                tv_title.setText(data.getAgency_shop_name());
                name.setText(data.getUsername() + "");
                price.setText(data.getPrice() + "万");
                update_time.setText(data.getUpdate_time());


                house_area.setText(data.getHouse_area());
                // Both values must parse as whole numbers, or Integer.valueOf throws
                // NumberFormatException. The unit value is a decimal division shown with up to two
                // decimals, so 300 and 120 give 2.5, 500 and 100 give 5, and an area of "0" leaves
                // it blank.
                int price = Integer.valueOf(data.getPrice());
                int dj1 = Integer.valueOf(data.getHouse_area());
                dj.setText(dj1 == 0 ? "" : new DecimalFormat("0.##").format((double) price / dj1));
                address.setText(data.getAddress());
                shops_type.setText(data.getShops_type() + "-" + (data.getLinjie_state() == 0 ? "不临街" : "临街"));
                profit.setText(data.getProfit() + "/月");
                // Because of how the ternary is grouped, type 1 shows its label alone. Type 2 and
                // any other value get the "/共N层" total-floor suffix appended.
                floor_type.setText(data.getFloor_type() == 1 ? "单层" : (data.getFloor_type() == 2 ? "多层" :
                        "独栋") + "/共" + data.getTotal_floor() + "层");
                // Joins the consumer types with commas, so a list of two entries shows as "a,b".
                consumer_type.setText(TextUtils.join(",", data.getConsumer_type()));
                operation_state.setText(data.getOperation_state());
                operation_type.setText(data.getOperation_type());
                depth.setText("面宽" + data.getHouse_area() + "m*进深" + data.getDepth() + "m*层高" + data.getHigh() + "m");

                heard_tx.setImageURI(data.getHeadimgurl());
                // Type 1 and type 2 get their own labels, and every other value gets the third
                // label.
                user_type.setText(data.getUser_type() == 1 ? "普通会员" : data.getUser_type() == 2 ? "经纪人" : "中介");
                // Every facility label is compared with each response entry by endsWith. The
                // label's index is added once per matching entry, so duplicate entries add the
                // same index twice.
                if (integers.size() < 1) {
                    peitao = data.getPeitao();
                    for (int i = 0; i < arrayList.size(); i++) {
                        for (int j = 0; j < peitao.size(); j++) {
                            if (arrayList.get(i).endsWith(peitao.get(j))) {
                                integers.add(i);
                            }
                        }
                    }

                    // Builds the label list in arrayList order, parallel to integers. Item k of
                    // the grid shows label k together with index integers.get(k).
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < integers.size(); i++) {
                        list.add(arrayList.get(integers.get(i)));
                    }

                    sp_peitaoAdapter = new Sp_peitaoAdapter(R.layout.peitao_layout_item, list);
                    sp_peitaoAdapter.setIntegers(integers);
                    peitao_ryv.setAdapter(sp_peitaoAdapter);
                }
                // An empty description falls back to a placeholder text.
                info.setText(isNull(data.getInfo()) ? "暂无描述" : "" + data.getInfo());
                address1.setText(data.getAddress());

                // Latitude and longitude arrive as strings and are parsed here. A non-numeric
                // value throws NumberFormatException.
                LatLng point = new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));
                MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLng(point);
                bmapView.getMap().setMapStatus(msUpdate);

                // Centres the map on the point and adds a marker there on every successful
                // response.
                MarkerOptions option = new MarkerOptions()
                        .position(point)//设置marker的位置信息
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker))//设置marker图标
                        .draggable(true);//设置marker可拖拽
                //在map上添加marker
                bmapView.getMap().addOverlay(option);

                // Replacing the adapter data redraws the recommended list. The publish type is
                // passed to the adapter as a string.
                shop_list = data.getShop_list();

                sp_tjRoomAdapter.setNewData(shop_list);
                sp_tjRoomAdapter.setThpe(data.getPublish_type() + "");
                tv_title.setText(data.getAgency_shop_name());

                // 0 means the listing is not collected. Any other value shows the collected icon
                // and label.
                if (data.getIs_collection() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.n_sc);
                    collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    collection.setText("收藏");
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.y_sc);
                    collection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    collection.setText("已收藏");
                }
                // These two are saved for the call button and the gd_tv handler.
                contact_phone = data.getContact_phone();
                publish_type = data.getPublish_type();
            } else {
                toast(bean.getMsg());
            }

        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
