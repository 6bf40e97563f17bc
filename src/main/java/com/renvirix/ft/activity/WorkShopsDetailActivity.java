/*
 * Shows the detail page of one workshop listing, chosen by the "house_id" intent extra. initData
 * requests the detail through RoomModel with this activity as the HttpCallback, and onHttpSuccess
 * fills the banner, text fields, map marker and related-listing RecyclerView from the response.
 * Fields such as data, share_url, ft_account, contact_phone, userId and publish_type are set only
 * by that response and are read later in onClick, so the share, chat, call and "more" actions
 * depend on it having arrived. A scroll listener fades the top bar in as the page scrolls past the
 * banner, whose height is measured once after the first layout. Tapping a related listing opens
 * another instance of this activity for that listing's id.
 */
package com.renvirix.ft.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Sp_peitaoAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.TwoRoomBean;
import com.renvirix.ft.bean.WorkShopsDetailBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.session.SessionHelper;
import com.renvirix.ft.utils.GlideImageLoader;
import com.renvirix.ft.utils.ShareUtils;
import com.renvirix.ft.widget.MyScrollView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class WorkShopsDetailActivity extends Base_newActivity implements MyScrollView.onScrollChangedListener, HttpCallback {

    private RecyclerView xq_ryv;

    private ImageView btn_back;
    private ImageView btn_message;
    private ImageView btn_message1;
    private TextView tv_title;
    private RelativeLayout top_bar;
    private MyScrollView scrollview;
    private Banner banner;
    private FrameLayout parent;
    /**
     * Banner height in pixels, 0 until the one-shot global layout listener measures it;
     * onScrollChanged uses it as the fade distance.
     */
    private int mHeight;
    private TextView fx;
    private RelativeLayout rlAgentXQ;
    private SimpleDraweeView heard_tx;
    private LinearLayout qq_fx;
    private LinearLayout pyq_fx;
    private LinearLayout wx_fx;
    private LinearLayout fz_tv;
    private TextView call_phone;
    private TextView collection;
    private TextView zxzx;
    private String userId;
    private String share_url;
    private int userType;
    private String ft_account;
    private String house_id;
    private String contact_phone;
    private ArrayList<String> arrayList;
    private ArrayList<Integer> integers;
    private TextView title;
    private TextView price;
    private TextView update_time;
    private TextView house_area;
    private TextView dj;
    private TextView address;
    private TextView shops_type;
    private TextView profit;
    private TextView floor_type;
    private TextView consumer_type;
    private TextView operation_state;
    private TextView operation_type;
    private TextView depth;
    private TextView user_type;
    private TextView info;
    private TextView address1;
    private MapView bmapView;
    private WareHouseBuildingAdapter wareHouseBuildingAdapter;
    private ImageView back;
    private TextView name;
    /**
     * Last successful detail response; null until onHttpSuccess sets it, and the share cases
     * dereference it.
     */
    private WorkShopsDetailBean.DataBean data;
    /**
     * Taken from the response and passed as the string extra "publish_type" to Renting_ZZActivity
     * when gd_tv is tapped.
     */
    private int publish_type;
    /**
     * Share sheet inflated on its own, not part of the activity layout; shown through
     * showBotoomWindow when fx is tapped.
     */
    private View bottom_fx;
    private List<String> peitao;
    private Sp_peitaoAdapter sp_peitaoAdapter;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    private List<String> list;
    private RelativeLayout look_zf_room_layout;
    private TextView address2;
    /**
     * Same list object the adapter receives in its constructor, so onHttpSuccess refills it in
     * place with clear and addAll instead of assigning a new list.
     */
    private List<WorkShopsDetailBean.DataBean.WorkshopsListBean> shop_list = new ArrayList<>();
    private TextView gd_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }
    @Override
    public void initView() {
        xq_ryv = findView(R.id.xq_ryv);
        xq_ryv.setLayoutManager(new LinearLayoutManager(this));
        banner = findView(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        top_bar = findView(R.id.top_bar);
        scrollview = (MyScrollView) findViewById(R.id.scrollview);
        scrollview.addOnScrollChangedListener(this);
        tv_title = findView(R.id.tv_title);
        btn_back = findView(R.id.btn_back);
        btn_message1 = findView(R.id.btn_message1);
        btn_message = findView(R.id.btn_message);
        parent = findView(R.id.parent);
        ViewTreeObserver viewTreeObserver = parent.getViewTreeObserver();
        // The banner has no height until layout has run, so it is read here; the listener removes
        // itself so this runs once, then applies the current scroll so the bar matches the
        // starting position.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeight = banner.getHeight();
                onScrollChanged(scrollview.getScrollY());
            }
        });
        heard_tx = findView(R.id.heard_tx);
        title = findView(R.id.title);
        price = findView(R.id.price);
        update_time = findView(R.id.update_time);
        house_area = findView(R.id.house_area);
        dj = findView(R.id.dj);
        address = findView(R.id.address);
        shops_type = findView(R.id.shops_type);
        profit = findView(R.id.profit);
        floor_type = findView(R.id.floor_type);
        consumer_type = findView(R.id.consumer_type);
        operation_state = findView(R.id.operation_state);
        operation_type = findView(R.id.operation_type);
        depth = findView(R.id.depth);
        user_type = findView(R.id.user_type);
        info = findView(R.id.info);
        address1 = findView(R.id.address1);
        bmapView = findView(R.id.bmapView);
        // Built now, while shop_list is still empty; rows appear only after the detail response
        // refills that list.
        wareHouseBuildingAdapter = new WareHouseBuildingAdapter();
        xq_ryv.setAdapter(wareHouseBuildingAdapter);
        collection = findView(R.id.collection);
        call_phone = findView(R.id.call_phone);
        gd_tv = findView(R.id.gd_tv);
        back = findView(R.id.back);
        name = findView(R.id.name);
        address2 = findView(R.id.address2);

        // Inflated with a null parent, so its buttons are looked up through bottom_fx.findViewById
        // rather than findView, which searches the activity layout.
        bottom_fx = View.inflate(this, R.layout.bottom_fx, null);
        fz_tv = bottom_fx.findViewById(R.id.fz_tv);
        wx_fx = bottom_fx.findViewById(R.id.wx_fx);
        qq_fx = bottom_fx.findViewById(R.id.qq_fx);
        pyq_fx = bottom_fx.findViewById(R.id.pyq_fx);
        fx = findView(R.id.fx);
        zxzx = findView(R.id.zxzx);
        rlAgentXQ = findView(R.id.rlAgentXQ);
        // Registered here instead of in initListener; onClick handles it in the rlAgentXQ case.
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
        // The position indexes shop_list directly, since that list is the adapter's data.
        wareHouseBuildingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(WorkShopsDetailActivity.this, WorkShopsDetailActivity.class);
                intent.putExtra("house_id", shop_list.get(position).getId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void initData() {
        // Kept for the collect request and the reload after it, besides this first request.
        house_id = getIntent().getStringExtra("house_id");
        // The answer arrives in onHttpSuccess with what equal to RoomModel.workShopsDetail.
        RoomModel.workShopsDetail(house_id,this);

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
    public int getLayoutRes() {
        return R.layout.activity_workshopsdetail;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dispatches on view.getId(); the id parameter is not read.
     */
    @Override
    public void onClick(View view, int id) {
        switch (view.getId()) {
            case R.id.fz_tv:
                if (TextUtils.isEmpty(share_url)) {
                    toast("暂无分享链接");
                    return;
                }
                // Copies the share link to the clipboard and closes the share sheet.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(share_url);
                toast("复制成功");
                dismissBottom();
                break;
            case R.id.wx_fx:
                if (TextUtils.isEmpty(share_url)) {
                    toast("暂无分享链接");
                    return;
                }
                // Sharing needs the detail response to have arrived, since data is only set there.
                // The first entry of getImgs() is used as the share thumbnail; a listing without
                // images shares the app icon instead.
                ShareUtils.shareWeb(this, share_url + "", data.getTitle(), data.getInfo(), data.getImgs().isEmpty() ? "" : data.getImgs().get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                dismissBottom();
                break;
            case R.id.pyq_fx:
                if (TextUtils.isEmpty(share_url)) {
                    toast("暂无分享链接");
                    return;
                }
                ShareUtils.shareWeb(this, share_url + "", data.getTitle(), data.getInfo(), data.getImgs().isEmpty() ? "" : data.getImgs().get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissBottom();
                break;
            case R.id.qq_fx:
                if (TextUtils.isEmpty(share_url)) {
                    toast("暂无分享链接");
                    return;
                }
                ShareUtils.shareWeb(this, share_url + "", data.getTitle(), data.getInfo(), data.getImgs().isEmpty() ? "" : data.getImgs().get(0) + "", R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                dismissBottom();
                break;
            case R.id.fx:
                showBotoomWindow(bottom_fx);
                break;
            case R.id.zxzx:
                // Chat needs ft_account from the detail response; before that, or when it is
                // empty, only a message is shown.
                if (isNull(ft_account)) {
                    toast("暂无商家信息");
                    return;
                }
                SessionHelper.startP2PSession(this, ft_account);
                break;
            case R.id.collection:
                // Stops when isTokenNull reports true; otherwise sends the collect request with
                // type "5", and the result comes back in onHttpSuccess as RoomModel.mRoom_sc.
                if (isTokenNull()) return;

                RoomModel.Room_SC(house_id, "5", this);

                break;
            case R.id.call_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent phone = new Intent(Intent.ACTION_DIAL);
                phone.setData(Uri.parse("tel:" + contact_phone));
                startActivity(phone);

                break;
            case R.id.gd_tv:
                int publish_type = this.publish_type;
                AtoB(Renting_ZZActivity.class, publish_type + "", "publish_type");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rlAgentXQ:
                // The agent page opens only when the response gave a user id and a non-zero user
                // type; the same zero type hides the chat button.
                if (TextUtils.isEmpty(userId) || userType == 0) {
                    return;
                }
                Intent intent = new Intent(this, AgentXQActivity.class);
                intent.putExtra("id", userId);
                startActivity(intent);
                break;

        }
    }

    /**
     * Four bands against the banner height: at the top the bar and title are fully transparent; in
     * the first half only the icons switch to white versions and the bar colour stays as last set;
     * in the second half the icons switch to dark versions and the alpha follows the scroll; past
     * the banner the bar is opaque. Before layout mHeight is 0, so any positive scroll lands in
     * the last band.
     */
    @Override
    public void onScrollChanged(int scrollY) {
        if (scrollY <= 0) {   //顶部图处于最顶部，标题栏透明
            tv_title.setTextColor(Color.argb(0, 25, 25, 25));
            top_bar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY >= 0 && scrollY < mHeight / 2) {
            btn_back.setBackgroundResource(R.mipmap.wite_back);
            btn_message1.setBackgroundResource(R.mipmap.wite_fx);
            btn_message.setBackgroundResource(R.mipmap.wite_xx);
        } else if (scrollY > 0 && scrollY > mHeight / 2 && scrollY <= mHeight) {
            btn_back.setBackgroundResource(R.mipmap.login_back);
            btn_message1.setBackgroundResource(R.mipmap.fx);
            btn_message.setBackgroundResource(R.mipmap.h_zx);

            // 标题栏透明度随滑动距离渐变
            float scale = (float) scrollY / mHeight;
            float alpha = (255 * scale);
            tv_title.setTextColor(Color.argb((int) alpha, 25, 25, 25));
            top_bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            top_bar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }
    /**
     * Binds one related listing per row from shop_list; city and area names are joined with no
     * separator.
     */
    private class WareHouseBuildingAdapter extends BaseQuickAdapter<WorkShopsDetailBean.DataBean.WorkshopsListBean, BaseViewHolder> {

        public WareHouseBuildingAdapter() {
            super(R.layout.item_warehouse_building, shop_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkShopsDetailBean.DataBean.WorkshopsListBean item) {
            helper.setText(R.id.room_name, item.getTitle());
            helper.setText(R.id.address, item.getCity_name() + item.getArea_name());
            helper.setText(R.id.mj, item.getHouse_area());
            helper.setText(R.id.price, item.getPrice());
            SimpleDraweeView two_room_phtop = helper.getView(R.id.two_room_phtop);
            two_room_phtop.setImageURI(item.getImgs());
        }
    }

    /**
     * 请求Http回调函数
     */
    @Override
    public void onHttpSuccess(Message msg) {
        // Collect result: code 1 shows the message and asks for the listing again through
        // RoomModel.shopDetail; any other code only shows the message.
        if (msg.what == RoomModel.mRoom_sc) {
            AddCateBean result = (AddCateBean) msg.obj;
            if (result.getCode() == 1) {
                toast(result.getMsg());
                RoomModel.shopDetail(house_id, this);
            } else {
                toast(result.getMsg());
            }
        }
        if (msg.what == RoomModel.workShopsDetail) {
            WorkShopsDetailBean bean = (WorkShopsDetailBean) msg.obj;
            // Code 1 means success; any other code only shows the server message and leaves the
            // page as it was.
            if (bean.getCode() == 1) {
                data = bean.getData();
                userId = data.getUser_id();
                userType = data.getUser_type();
                // A user type of 0 hides the chat button, matching the check in the rlAgentXQ
                // case.
                if (userType == 0){
                    zxzx.setVisibility(View.GONE);
                }else {
                    zxzx.setVisibility(View.VISIBLE);
                }
                share_url = data.getShare_url();
                title.setText(data.getTitle() + "");
                ft_account = data.getFt_account();
                // start() is called last so the banner runs with the images, autoplay and style
                // set just before it.
                banner.setImages(data.getImgs());
                banner.isAutoPlay(false);
                banner.setBannerStyle(2);
                banner.start();
                address2.setText(data.getAddress() + "-附近");

                name.setText(data.getUsername() + "");
                // The price is shown with a unit suffix appended.
                price.setText(data.getPrice() + "" + "万");
                house_area.setText(data.getHouse_area());
                dj.setText(data.getRental_price() + "");
                address.setText(data.getAddress());
                heard_tx.setImageURI(data.getHeadimgurl());
                // Uses a placeholder text when isNull reports the description as missing.
                info.setText(isNull(data.getInfo()) ? "暂无描述" : data.getInfo() + "");
                address1.setText(data.getAddress());

                // 设置地图中心点
                LatLng ll = new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLng(ll);
                bmapView.getMap().setMapStatus(u);
                // Draggable marker using the local icon, at the same point the map was just
                // centred on.
                MarkerOptions ooA = new MarkerOptions().position(ll)
                        .icon(BitmapDescriptorFactory.
                                fromResource(R.mipmap.icon_marker))
                        .draggable(true);
                // 在地图上添加Marker，并显示
                bmapView.getMap().addOverlay(ooA);

                // Refilled in place and then announced with notifyDataSetChanged so the adapter,
                // which holds this list, redraws its rows.
                shop_list.clear();
                shop_list.addAll(data.getWorkshops_list());

                wareHouseBuildingAdapter.notifyDataSetChanged();
                tv_title.setText(data.getTitle());
                // Both values are set only here, so the call and "more" buttons use whatever the
                // last successful response gave.
                contact_phone = data.getContact_phone();
                publish_type = data.getPublish_type();
            } else {
                toast(bean.getMsg());
            }
        }
    }


        /**
         * Failed requests are ignored: nothing is shown and no field is reset.
         */
        @Override
    public void onHttpError(Message msg) {

    }
}
