/*
 * Runs a form for publishing a shop listing: it loads option lists from the server, lets the user
 * pick a district and business area, shop type, floor layout, operation type and state and pay
 * type, uploads picked photos to object storage, and checks the typed fields. Every picker shares
 * one bottom sheet whose RecyclerView gets a new adapter and title each time; the chained pickers
 * (district then business area, total floors then floor type then floors) swap adapters while the
 * sheet stays open. initData asks for storage credentials and the condition lists. The condition
 * response fills the pickers and, when a "type" extra was given, requests an existing listing,
 * whose response fills the whole form. Server results arrive in onHttpSuccess, switched on
 * msg.what. The "next" button validates the inputs, copies them into public static fields and
 * opens Fb_shop_syzr2Activity.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.District_list_shopAdapter;
import com.renvirix.ft.adapter.GetByBusinessAdapter;
import com.renvirix.ft.adapter.Operation_state_list_shopAdapter;
import com.renvirix.ft.adapter.Operation_type_list_shopAdapter;
import com.renvirix.ft.adapter.Pay_type_list_shopAdapter;
import com.renvirix.ft.adapter.RoomIsonlyAdapter;
import com.renvirix.ft.adapter.RoomlcAdapter;
import com.renvirix.ft.adapter.RoomthislcAdapter;
import com.renvirix.ft.adapter.RoomtolcAdapter;
import com.renvirix.ft.adapter.Shops_type_list_shopAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.room.GetByBusinessBean;
import com.renvirix.ft.bean.room.GetHouset_spBean;
import com.renvirix.ft.bean.room.HouseConditionshopBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.GlideImageLoader;
import com.renvirix.ft.utils.OssService;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Fb_shop_syzrActivity extends Base_newActivity implements HttpCallback {
    /**
     * Request code passed to the image selector and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_IMG = 1;
    /**
     * The add-image click refuses to open the picker only when xcs holds exactly this many stored
     * paths.
     */
    private static final int MAX_SELECT_COUNT = 35;
    /**
     * One inflated sheet serves every picker; string_ryv's adapter and ts_tv's title are replaced
     * on each use, so only one list is visible at a time.
     */
    private View bottom_fb_layout;
    private RecyclerView string_ryv;
    /**
     * Option lists from the condition response, kept static so they outlive this instance; each
     * condition response overwrites them.
     */
    public static List<HouseConditionshopBean.DataBean.ConsumerTypeBean> consumer_type;
    public static List<HouseConditionshopBean.DataBean.PeitaoBean> peitao;
    /**
     * Selections read from an existing listing, set only by the listing response.
     */
    public static List<String> consumer_type1;
    public static List<String> peitao1;
    private List<HouseConditionshopBean.DataBean.DistrictListBean> district_list;
    private RelativeLayout address_layout;
    private TextView address_tv;
    private TextView next;
    private District_list_shopAdapter district_listAdapter;
    private TextView sure;
    private TextView ts_tv;
    /**
     * area_code comes from the chosen district's city code and business_code from the chosen
     * business area's city code, or both from a loaded listing.
     */
    public static int area_code, business_code;
    public static String address;
    private EditText contact_phone, contact,price,title;//联系人手机号,联系人,售价,标题
    private ImageView add_img;
    private Banner banner;
    /**
     * Local file paths from the most recent pick only.
     */
    private List<String> fypaths;
    private OssService ossService1;
    /**
     * Prefix put before each stored path to build image URLs in the "next" step; it stays null
     * until the credentials response arrives.
     */
    private String endPointUrl;
    /**
     * Comma-joined image URLs; initData resets it to null so a value left by an earlier instance
     * is not reused.
     */
    public static String imgs_s;
    private RoomIsonlyAdapter floor_typeAdapter;//楼层类型
    private RoomthislcAdapter roomthislcAdapter;
    private RoomtolcAdapter roomtolcAdapter;
    private RoomlcAdapter roomlcAdapter;//楼层
    private RelativeLayout lc_layout;
    private TextView lc_tv;//楼层
    /**
     * Fixed floor-type choices built in initData; the chosen string decides how many floor pickers
     * follow.
     */
    private ArrayList<String> floor_types;//楼层类型
    /**
     * Total-floor choices 1 to 99, built in initData.
     */
    private ArrayList<Integer> lc;//楼层
    /**
     * Filled by the chained floor pickers or by a loaded listing; floor_to is only set when the
     * type is "多层" or when a listing is loaded.
     */
    public static int lc_num, floor, floor_to;//楼层总数,当前层数,最高层数
    public static String floor_type;
    /**
     * Remote object paths for every picked image across all picks; showContent only appends to it.
     */
    private ArrayList<String> xcs;
    /**
     * Set only from a loaded listing.
     */
    private int citycode;
    private EditText house_area, wide, high, depth;//建筑面积,面宽,层高,进深
    private RelativeLayout operation_type_layout;
    private RelativeLayout shops_type_layout;
    private Shops_type_list_shopAdapter shops_type_list_shopAdapter;
    private TextView shops_type_tv;
    private List<HouseConditionshopBean.DataBean.ShopsTypeBean> shops_type_list;
    private List<HouseConditionshopBean.DataBean.OperationTypeBean> operationTypeBeanList;
    private Operation_type_list_shopAdapter operation_type_list_shopAdapter;
    private TextView operation_type_tv;
    public static int shopsType_id;
    private List<HouseConditionshopBean.DataBean.OperationStateBean> operationStateBeanList;
    private RelativeLayout operation_state_layout;
    private Operation_state_list_shopAdapter operation_state_list_shopAdapter;
    private TextView operation_state_tv;
    public static int operation_type_id;
    public static int operation_state_id;
    /**
     * Filled by the "next" validation or by a loaded listing.
     */
    public static String property_price, water_price, electric_price,mTitle,mHouse_area,mWide,mHigh,mDepth,mPrice,mContact,mPhone,mTransfer_price;//物业费,水费,电费,标题,面积
    public static String profit, info;//预计收益,房屋描述
    public static String mhouse_id, mtype;
    private RelativeLayout pay_type_layout;
    private List<HouseConditionshopBean.DataBean.PayTypeBean> pay_type_list;
    private Pay_type_list_shopAdapter pay_type_list_shopAdapter;
    private TextView pay_type_tv;
    /**
     * pay_type_id is set by the pay picker or a listing; the other three are set only from a
     * loaded listing.
     */
    public static int pay_type_id, is_share, linjie_state, surplus_tenancy;
    /**
     * Business areas returned for the chosen district.
     */
    private List<GetByBusinessBean.DataBean> data;
    private EditText transfer_price;
    /**
     * Remembered so the business-area click can show the district and business-area names
     * together.
     */
    private String districtListBeanName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        xcs = new ArrayList<>();
        next = (TextView) findView(R.id.next);
        ImageView back = (ImageView) findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        address_layout = (RelativeLayout) findView(R.id.address_layout);
        address_tv = (TextView) findView(R.id.address_tv);
        // Inflated with no parent, so the sheet is not part of the activity layout;
        // showBotoomWindow displays it and dismissBottom closes it.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        sure = (TextView) bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = (RecyclerView) bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        ts_tv = (TextView) bottom_fb_layout.findViewById(R.id.ts_tv);
        district_listAdapter = new District_list_shopAdapter(R.layout.string_layout, district_list);
        title = (EditText) findView(R.id.title);
        shops_type_tv = (TextView) findView(R.id.shops_type_tv);
        shops_type_layout = (RelativeLayout) findView(R.id.shops_type_layout);
        shops_type_list_shopAdapter = new Shops_type_list_shopAdapter(R.layout.string_layout, shops_type_list);
        lc_layout = (RelativeLayout) findView(R.id.lc_layout);
        lc_tv = (TextView) findView(R.id.lc_tv);
        roomlcAdapter = new RoomlcAdapter(R.layout.string_layout, lc);
        floor_typeAdapter = new RoomIsonlyAdapter(R.layout.string_layout, floor_types);
        house_area = (EditText) findView(R.id.house_area);
        wide = (EditText) findView(R.id.wide);
        high = (EditText) findView(R.id.high);
        depth = (EditText) findView(R.id.depth);
        operation_type_tv = (TextView) findView(R.id.operation_type_tv);
        operation_type_layout = (RelativeLayout) findView(R.id.operation_type_layout);
        operation_type_list_shopAdapter = new Operation_type_list_shopAdapter(R.layout.string_layout, operationTypeBeanList);
        operation_state_tv = (TextView) findView(R.id.operation_state_tv);
        operation_state_layout = (RelativeLayout) findView(R.id.operation_state_layout);
        operation_state_list_shopAdapter = new Operation_state_list_shopAdapter(R.layout.string_layout, operationStateBeanList);
        price = (EditText) findView(R.id.price);
        contact = (EditText) findView(R.id.contact);
        contact_phone = (EditText) findView(R.id.contact_phone);
        add_img = (ImageView) findView(R.id.add_img);
        banner = (Banner) findView(R.id.banner);
        // Images load through Glide; autoplay is off, so the user moves between photos by hand.
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(false);
        banner.setBannerStyle(2);
        pay_type_layout = (RelativeLayout) findView(R.id.pay_type_layout);
        pay_type_tv = (TextView) findView(R.id.pay_type_tv);
        pay_type_list_shopAdapter = new Pay_type_list_shopAdapter(R.layout.string_layout, pay_type_list);
        transfer_price = (EditText) findView(R.id.transfer_price);
    }

    @Override
    public void initListener() {
        next.setOnClickListener(this);
        add_img.setOnClickListener(this);
        lc_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        pay_type_layout.setOnClickListener(this);
        shops_type_layout.setOnClickListener(this);
        operation_type_layout.setOnClickListener(this);
        operation_state_layout.setOnClickListener(this);
        // Picking a district stores its city code and name, then asks the server for its business
        // areas; the sheet stays open and the response swaps in the business-area list.
        district_listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                HouseConditionshopBean.DataBean.DistrictListBean bean = (HouseConditionshopBean.DataBean.DistrictListBean) adapter.getItem(position);
                int id = bean.getId();
                area_code = bean.getCityCode();
                districtListBeanName = bean.getName();
                getByBusinss(id + "");
            }
        });
        // Stores the shop type id and shows its name, then closes the sheet.
        shops_type_list_shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.ShopsTypeBean bean = (HouseConditionshopBean.DataBean.ShopsTypeBean) adapter.getItem(position);
                shopsType_id = bean.getId();
                shops_type_tv.setText(bean.getName() + "");
                dismissBottom();
            }
        });
        // Picking a total floor count does not close the sheet; the same sheet moves on to the
        // floor-type list.
        roomlcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                lc_num = (int) adapter.getItem(position);
                ts_tv.setText("请选择楼层类型");
                string_ryv.setAdapter(floor_typeAdapter);
            }
        });
        // Stores the pay type id and shows its name, then closes the sheet.
        pay_type_list_shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.PayTypeBean item = (HouseConditionshopBean.DataBean.PayTypeBean) adapter.getItem(position);
                pay_type_id = item.getId();
                pay_type_tv.setText(item.getName() + "");
                dismissBottom();
            }
        });
        // Floor-type step: "独栋" ends the chain after the total; any other type asks for the
        // current floor, and only "多层" goes on to ask for the highest floor.
        floor_typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                floor_type = (String) adapter.getItem(position);
                Log.e("**", "onItemChildClick: " + floor_type);
                if (floor_type.equals("独栋")) {
                    // Detached label holds only the total and type, e.g. total 3 gives "3-独栋".
                    lc_tv.setText(lc_num + "-" + floor_type);
                    dismissBottom();
                } else {
                    ts_tv.setText("请选择当前层数");
                    ArrayList<Integer> lc1 = new ArrayList<>();
                    // Current-floor choices run from 1 to lc_num, so a total of 5 offers 1 to 5.
                    for (int i = 1; i <= lc_num; i++) {
                        lc1.add(i);
                    }
                    // A new adapter and listener are built each time, since the choices depend on
                    // the current lc_num.
                    roomthislcAdapter = new RoomthislcAdapter(R.layout.string_layout, lc1);
                    string_ryv.setAdapter(roomthislcAdapter);


                    roomthislcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                            // The current floor picked here is also the lower bound of the
                            // highest-floor list below.
                            floor = (int) adapter.getItem(position);
                            if (floor_type.equals("多层")) {
                                ts_tv.setText("请选择最高层数");
                                ArrayList<Integer> lc2 = new ArrayList<>();
                                // Highest-floor choices run from the chosen current floor to
                                // lc_num: total 10 with current floor 3 offers 3 to 10.
                                for (int i = floor; i <= lc_num; i++) {
                                    lc2.add(i);
                                }
                                roomtolcAdapter = new RoomtolcAdapter(R.layout.string_layout, lc2);
                                string_ryv.setAdapter(roomtolcAdapter);
                                roomtolcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                        floor_to = (int) adapter.getItem(position);
                                        // Four-part label: total 10, current 3 and highest 6 give
                                        // "10-多层-3-6".
                                        lc_tv.setText(lc_num + "-" + floor_type + "-" + floor + "-" + floor_to);

                                        dismissBottom();
                                    }
                                });
                            } else {
                                // Types other than "多层" end after the current floor: total 6 with
                                // floor 2 gives "6-单层-2".
                                lc_tv.setText(lc_num + "-" + floor_type + "-" + floor);
                                dismissBottom();
                            }
                        }
                    });
                }
            }
        });

        // Stores the operation type id and replaces the row text, which also satisfies the
        // placeholder check in the "next" step.
        operation_type_list_shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.OperationTypeBean bean = (HouseConditionshopBean.DataBean.OperationTypeBean) adapter.getItem(position);
                operation_type_id = bean.getId();
                operation_type_tv.setText(bean.getName() + "");
                dismissBottom();
            }
        });
        // Stores the operation state id and replaces the row text, which the "next" step checks
        // against the placeholder.
        operation_state_list_shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.OperationStateBean bean = (HouseConditionshopBean.DataBean.OperationStateBean) adapter.getItem(position);
                operation_state_id = bean.getId();
                operation_state_tv.setText(bean.getName());
                dismissBottom();
            }
        });

    }

    /**
     * Sends the district id as a string; the reply arrives in onHttpSuccess under
     * RoomModel.getByBusiness.
     */
    private void getByBusinss(String id) {

        RoomModel.getByBusiness(id, this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mtype = intent.getStringExtra("type");
        mhouse_id = intent.getStringExtra("house_id");
        // Clears image URLs left by an earlier instance, because the field is static.
        imgs_s = null;
        UserModel.UserALY(this);
        // Condition lists are asked for with the city code held in HouseFragment's static field.
        RoomModel.houseCondition("4", HouseFragment.cityCode + "", this);
        lc = new ArrayList<>();
        // i < 100 gives the totals 1 through 99.
        for (int i = 1; i < 100; i++) {
            lc.add(i);
        }
        floor_types = new ArrayList<>();
        floor_types.add("单层");
        floor_types.add("多层");
        floor_types.add("独栋");


    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.address_layout:
                string_ryv.setAdapter(district_listAdapter);
                ts_tv.setText("请选择区域");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.shops_type_layout:
                string_ryv.setAdapter(shops_type_list_shopAdapter);
                ts_tv.setText("请选择商铺类型");
                showBotoomWindow(bottom_fb_layout);
                break;

            case R.id.lc_layout:
                string_ryv.setAdapter(roomlcAdapter);
                ts_tv.setText("请选择楼层总数");
                showBotoomWindow(bottom_fb_layout);
                break;

            case R.id.pay_type_layout:
                string_ryv.setAdapter(pay_type_list_shopAdapter);
                ts_tv.setText("请选择付款方式");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.operation_type_layout:
                string_ryv.setAdapter(operation_type_list_shopAdapter);
                ts_tv.setText("请选择经营类型");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.operation_state_layout:
                string_ryv.setAdapter(operation_state_list_shopAdapter);
                ts_tv.setText("请选择经营状态");
                showBotoomWindow(bottom_fb_layout);
                break;

            case R.id.add_img:
                // Compares the count of stored paths with the limit before opening the picker.
                if (xcs.size() == MAX_SELECT_COUNT) {
                    toast("只能上传" + MAX_SELECT_COUNT + "张样式图");
                } else {
                    // One pick allows up to 9 images, and the chosen paths come back through
                    // onActivityResult.
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(9) // 图片的最大选择数量
                            .canPreview(true) //是否可以预览图片
                            .start(this, REQUEST_CODE_SELECT_IMG); // 打开相册
                }
                break;
            // Checks run in order and the first empty field stops with a toast; shop type, floors,
            // address and pay type are not checked in this step.
            case R.id.next:
                mTitle = title.getText().toString();
                if (isNull(mTitle)) {
                    toast("房源标题不能为空");
                    return;
                }
                mHouse_area = house_area.getText().toString();
                if (isNull(mHouse_area)) {
                    toast("建筑面积不能为空");
                    return;
                }
                mWide = wide.getText().toString();
                if (isNull(mWide)) {
                    toast("面宽不能为空");
                    return;
                }
                mHigh = high.getText().toString();
                if (isNull(mHigh)) {
                    toast("层高不能为空");
                    return;
                }
                mDepth = depth.getText().toString();
                if (isNull(mDepth)) {
                    toast("进深不能为空");
                    return;
                }
                // The operation rows still show the placeholder text until a choice is made, so an
                // equal text means nothing was picked.
                if (operation_type_tv.getText().toString().equals("请选择")) {
                    toast("请选择经营类型");
                    return;
                }
                if (operation_state_tv.getText().toString().equals("请选择")) {
                    toast("请选择经营状态");
                    return;
                }
                mPrice = price.getText().toString();
                if (isNull(mPrice)) {
                    toast("售价不能为空");
                    return;
                }
                mContact = contact.getText().toString();
                if (isNull(mContact)) {
                    toast("联系人不能为空");
                    return;
                }
                mPhone = contact_phone.getText().toString();
                if (isNull(mPhone)) {
                    toast("联系人手机号不能为空");
                    return;
                }

                // Each stored path is put after the storage endpoint to form a full image URL, and
                // the URLs are joined with commas; with no new images the loaded ones stay, and
                // none at all stops the step.
                ArrayList<String> objects = new ArrayList<>();
                // Each stored path follows endPointUrl, e.g. endpoint "E/" and path
                // "Android/House/u_a.jpg" give "E/Android/House/u_a.jpg".
                for (int i = 0; i < xcs.size(); i++) {

                    objects.add(endPointUrl + xcs.get(i));
                }
                if (objects.size() > 0) {
                    imgs_s = TextUtils.join(",", objects);
                }
                // When no new images were picked, a listing's loaded URLs can still pass here;
                // with neither the step stops.
                if (isNull(imgs_s)) {
                    toast("请选择房源图片");
                    return;
                }
                if (isNull(transfer_price.getText().toString())) {
                    toast("装让费不能为空");
                    return;
                }
                mTransfer_price = transfer_price.getText().toString();

                // No extras are passed; the values reach the next screen only through the static
                // fields set above.
                startActivity(new Intent(this, Fb_shop_syzr2Activity.class));
                break;

            default:
                break;
        }
    }

    /**
     * Shows the picked local images and starts uploading them; the server-side name is
     * "Android/House/" plus a random unique prefix and the file's last path part, so two files with
     * the same name end up with different paths.
     */
    private void showContent(List<String> val) {
        this.fypaths = val;
        // An empty pick shows a toast and uploads nothing.
        if (this.fypaths.isEmpty()) {
            toast("空");
        } else {
            // Before the credentials response has built the upload service, the pick is rejected
            // and the images are neither shown nor stored.
            if (ossService1 == null) {
                toast("上传失败");
                return;
            }
            // The banner is replaced with the images of this pick alone.
            banner.setImages(fypaths);
            banner.start();
            for (int i = 0; i < fypaths.size(); i++) {
                // The file name is the text after the last "/" in the local path.
                String[] split = fypaths.get(i).split("/");
                String path = "Android/House/" + UUID.randomUUID().toString() + "_" + split[split.length - 1];
                xcs.add(path);
            }
            ossService1.beginuploads(getApplicationContext(), xcs, fypaths);
            // Upload progress is ignored; only the final result shows a toast.
            ossService1.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double val) {
                }
            });
            ossService1.setUploadCallback(new OssService.UploadCallback() {
                @Override
                public void onUplodaCallback(boolean success, String msg) {
                    if (success) {
                        toast("上传成功");
                    } else {
                        toast("上传失败");
                    }
                }
            });
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Listing details fill every form field and static value; they are requested only from the
        // condition response, so the picker lists already exist when this runs.
        if (msg.what == UserModel.getHouseInfo) {
            GetHouset_spBean bean2 = (GetHouset_spBean) msg.obj;
            if (bean2.getCode() == 1) {
                GetHouset_spBean.DataBean data = bean2.getData();
                List<String> val = data.getImgs();
                banner.setImages(val);
                banner.start();
                // Images from an existing listing become imgs_s directly; "next" keeps them unless
                // new images were picked.
                imgs_s = TextUtils.join(",", val);
                citycode = data.getCity();
                area_code = data.getArea();
                shops_type_tv.setText(data.getShops_type_name());
                // The shop type, operation type, operation state and pay type ids arrive as
                // strings and are parsed to int here.
                shopsType_id = Integer.valueOf(data.getShops_type());
                // Floor-type code 1 maps to "单层", 2 to "多层", and any other value to "独栋".
                floor_type = data.getFloor_type() == 1 ? "单层" : data.getFloor_type() == 2 ? "多层" : "独栋";
                business_code = data.getBusiness();
                title.setText(data.getTitle());
                price.setText(data.getPrice() + "");
                floor = data.getFloor();
                lc_num = data.getTotal_floor();
                floor_to = data.getFloor_to();
                // The loaded label always uses the four-part form, whatever the floor type.
                lc_tv.setText(lc_num + "-" + floor_type + "-" + floor + "-" + floor_to);
                house_area.setText(data.getHouse_area());
                wide.setText(data.getWide());
                high.setText(data.getHigh());
                depth.setText(data.getDepth());
                operation_type_tv.setText(data.getOperation_type_name());
                operation_type_id = Integer.valueOf(data.getOperation_type());
                operation_state_tv.setText(data.getOperation_state_name());
                operation_state_id = Integer.valueOf(data.getOperation_state());
                price.setText(data.getPrice());
                contact.setText(data.getContact());
                contact_phone.setText(data.getContact_phone());
                address_tv.setText(data.getArea_name() + " " + data.getBusiness_name());
                address = data.getAddress();
                peitao1 = data.getPeitao();
                consumer_type1 = data.getConsumer_type();
                linjie_state = data.getLinjie_state();
                property_price = data.getProperty_price();
                water_price = data.getWater_price();
                electric_price = data.getElectric_price();
                info = data.getInfo();
                is_share = data.getIs_share();
                profit = data.getProfit();
                pay_type_tv.setText(data.getPay_type_name());
                pay_type_id = Integer.valueOf(data.getPay_type());
                transfer_price.setText(data.getTransfer_price());
                surplus_tenancy = data.getSurplus_tenancy();
            }
        }
        // Storage credentials: the endpoint prefix is kept for the image URLs and an upload
        // service is built from the temporary keys, bucket and token.
        if (msg.what == UserModel.mUseraly) {  //阿里云
            AlyBean bean = (AlyBean) msg.obj;
            if (bean.getCode() == 1) {
                AlyBean.DataBean data = bean.getData();
                final AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                endPointUrl = data.getCredentials().getEndPointUrl();
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());
                // The storage client is set up on a new background thread rather than on the main
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();
            } else {
                // Code 555 sends the user to the login screen and closes this form; the server
                // message is shown for every failure code.
                if (bean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }     //阿里云
        // Condition lists fill the district, shop type, operation and pay pickers; peitao and
        // consumer_type are only stored in the static fields.
        if (msg.what == RoomModel.houseCondition) { //房源发布条件筛选
            HouseConditionshopBean bean = (HouseConditionshopBean) msg.obj;
            if (bean.getCode() == 1) {
                HouseConditionshopBean.DataBean data = bean.getData();
                district_list = data.getDistrict_list();
                district_listAdapter.setNewData(district_list);
                shops_type_list = data.getShops_type();
                shops_type_list_shopAdapter.setNewData(shops_type_list);
                operationTypeBeanList = data.getOperation_type();
                operation_type_list_shopAdapter.setNewData(operationTypeBeanList);
                operationStateBeanList = data.getOperation_state();
                operation_state_list_shopAdapter.setNewData(operationStateBeanList);
                peitao = data.getPeitao();
                consumer_type = data.getConsumer_type();
                pay_type_list = data.getPay_type();
                pay_type_list_shopAdapter.setNewData(pay_type_list);
                // A "type" extra means an existing listing is being edited, so its details are
                // fetched now that the option lists are in place.
                if (!isNull(mtype)) {  //获取房源信息
                    UserModel.getHouseInfo(mtype, mhouse_id, this);
                }

            } else {
                toast(bean.getMsg());
            }
        }                //房源发布条件筛选
        // Business areas get a new adapter that is swapped into the sheet still open from the
        // district click.
        if (msg.what == RoomModel.getByBusiness) {
            GetByBusinessBean bean = (GetByBusinessBean) msg.obj;
            if (bean.getCode() == 1) {
                data = bean.getData();
                final GetByBusinessAdapter getByBusinessAdapter = new GetByBusinessAdapter(R.layout.string_layout, data);
                ts_tv.setText("请选择商圈");
                string_ryv.setAdapter(getByBusinessAdapter);
                getByBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetByBusinessBean.DataBean dataBean = (GetByBusinessBean.DataBean) adapter.getItem(position);
                        String name = dataBean.getName();
                        int id = dataBean.getId();
                        // The business code is taken from the item's city code, and the label
                        // shows the district name, a space, then the business-area name.
                        business_code = dataBean.getCityCode();
                        address_tv.setText(districtListBeanName + " " + name);
                        dismissBottom();
                    }
                });
            } else {
                toast(bean.getMsg());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_IMG) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                showContent(images);
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_shop_syzr;
    }
}
