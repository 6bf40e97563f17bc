/*
 * Runs the first page of a form for publishing or editing a shop listing. It collects a title,
 * sizes, a floor layout, operation type and state, price, contact details and photos, and it
 * uploads the photos to OSS storage. initData sends two requests: one for upload credentials and
 * one for the condition lists. onHttpSuccess dispatches every reply by msg.what. When a type extra
 * is present, the condition reply triggers a house-info request that prefills the form. One bottom
 * sheet, with one title and one RecyclerView, serves every picker by swapping adapters. The
 * collected values are left in public static fields, and the next button opens Fb_shop_cs2Activity
 * without extras.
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

public class Fb_shop_csActivity extends Base_newActivity implements HttpCallback {
    private TextView next;
    private RelativeLayout address_layout;
    private TextView sure;
    private RelativeLayout shops_type_layout;
    private TextView shops_type_tv, operation_type_tv, operation_state_tv;
    private RelativeLayout lc_layout;
    private TextView lc_tv;
    private RelativeLayout operation_type_layout, operation_state_layout;
    private RecyclerView string_ryv;
    private View bottom_fb_layout;
    private ImageView add_img;
    private Banner banner;
    /**
     * These fields are static, so they keep their values across instances of this screen. initData
     * reassigns only mtype, mhouse_id, citycode and imgs_s. The other fields keep the last values
     * written until a reply, a picker or the next button overwrites them.
     */
    public static String citycode, mtype, mhouse_id, address, mTitle, mHouse_area, mWide, mHigh, mDepth, info, profit, property_price, electric_price, water_price, mPhone, mPrice, mContact;
    public static List<String> consumer_type1;
    public static List<String> peitao1;
    /**
     * Candidate totals for the floor count picker, filled with 1 to 99 in initData.
     */
    private ArrayList<Integer> lc;
    /**
     * area_code is the cityCode of the picked district and business_code is the cityCode of the
     * picked business area, so neither holds the id of the picked item.
     */
    public static int operation_type_id, operation_state_id, linjie_state, is_share, floor, shopsType_id, lc_num, floor_to, area_code, business_code;
    /**
     * Holds the storage object names of every image picked this session. It grows with each
     * accepted batch and is limited to MAX_SELECT_COUNT.
     */
    private ArrayList<String> xcs;
    /**
     * Prefix that the next button puts in front of each object name in xcs to form the image URLs.
     */
    private String endPointUrl;
    private RoomlcAdapter roomlcAdapter;
    private RoomIsonlyAdapter floor_typeAdapter;
    private ArrayList<String> floor_types;
    public static String imgs_s;
    private TextView address_tv;
    private Shops_type_list_shopAdapter shops_type_list_shopAdapter;
    private List<HouseConditionshopBean.DataBean.ShopsTypeBean> shops_type_list;
    public static List<HouseConditionshopBean.DataBean.ConsumerTypeBean> consumer_type;
    public static List<HouseConditionshopBean.DataBean.PeitaoBean> peitao;
    private List<HouseConditionshopBean.DataBean.DistrictListBean> district_list;
    private District_list_shopAdapter district_listAdapter;
    private TextView ts_tv;
    private EditText title, house_area, wide, high, depth, price, contact, contact_phone;
    public static String floor_type;
    private List<HouseConditionshopBean.DataBean.OperationTypeBean> operationTypeBeanList;
    private Operation_type_list_shopAdapter operation_type_list_shopAdapter;
    private Operation_state_list_shopAdapter operation_state_list_shopAdapter;
    private RoomthislcAdapter roomthislcAdapter;
    private RoomtolcAdapter roomtolcAdapter;
    private List<GetByBusinessBean.DataBean> data;
    private List<HouseConditionshopBean.DataBean.OperationStateBean> operationStateBeanList;
    private static final int MAX_SELECT_COUNT = 35;
    private static final int REQUEST_CODE_SELECT_IMG = 1;
    /**
     * Stays null until the credential reply in onHttpSuccess builds it, and showContent refuses
     * uploads until then.
     */
    private OssService ossService1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_shop_cs;
    }

    @Override
    public void initView() {
        xcs = new ArrayList<>();

        next = findView(R.id.next);
        ImageView back = findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        address_layout = findView(R.id.address_layout);
        address_tv = findView(R.id.address_tv);
        // The sheet is inflated once and shown by showBotoomWindow for every picker. ts_tv is its
        // prompt and string_ryv is its list, and each picker sets both before showing it.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        sure = bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        // The lists passed to these adapters are replaced later by setNewData when the
        // houseCondition reply arrives.
        district_listAdapter = new District_list_shopAdapter(R.layout.string_layout, district_list);
        title = findView(R.id.title);
        shops_type_tv = findView(R.id.shops_type_tv);
        shops_type_layout = findView(R.id.shops_type_layout);
        shops_type_list_shopAdapter = new Shops_type_list_shopAdapter(R.layout.string_layout, shops_type_list);
        lc_layout = findView(R.id.lc_layout);
        lc_tv = findView(R.id.lc_tv);
        roomlcAdapter = new RoomlcAdapter(R.layout.string_layout, lc);
        floor_typeAdapter = new RoomIsonlyAdapter(R.layout.string_layout, floor_types);
        house_area = findView(R.id.house_area);
        wide = findView(R.id.wide);
        high = findView(R.id.high);
        depth = findView(R.id.depth);
        operation_type_tv = findView(R.id.operation_type_tv);
        operation_type_layout = findView(R.id.operation_type_layout);
        operation_type_list_shopAdapter = new Operation_type_list_shopAdapter(R.layout.string_layout, operationTypeBeanList);
        operation_state_tv = findView(R.id.operation_state_tv);
        operation_state_layout = findView(R.id.operation_state_layout);
        operation_state_list_shopAdapter = new Operation_state_list_shopAdapter(R.layout.string_layout, operationStateBeanList);
        price = findView(R.id.price);
        contact = findView(R.id.contact);
        contact_phone = findView(R.id.contact_phone);
        add_img = findView(R.id.add_img);

        //图片轮播
        banner = findView(R.id.banner);
        // The banner shows either the local files of the latest pick or the server image URLs
        // loaded in edit mode, and it does not auto-play.
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(false);
        banner.setBannerStyle(2);
    }

    @Override
    public void initListener() {
        next.setOnClickListener(this);
        add_img.setOnClickListener(this);
        lc_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        shops_type_layout.setOnClickListener(this);
        operation_type_layout.setOnClickListener(this);
        operation_state_layout.setOnClickListener(this);

        district_listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a district does not close the sheet. It stores the district's cityCode
                // and name, then requests that district's business areas by id. The getByBusiness
                // reply swaps the same sheet to the business list.
                HouseConditionshopBean.DataBean.DistrictListBean o = (HouseConditionshopBean.DataBean.DistrictListBean) adapter.getItem(position);
                int id = o.getId();
                area_code = o.getCityCode();
                districtListBeanName = o.getName();
                getByBusinss(id + "");
            }
        });
        shops_type_list_shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.ShopsTypeBean o = (HouseConditionshopBean.DataBean.ShopsTypeBean) adapter.getItem(position);
                shopsType_id = o.getId();
                shops_type_tv.setText(o.getName() + "");
                dismissBottom();
            }
        });
        roomlcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The floor picker is a chain inside one open sheet: total floors, then floor
                // type, then current floor, then top floor for multi-floor shops only. This step
                // stores the total and moves to the type list.
                lc_num = (int) adapter.getItem(position);
                ts_tv.setText("请选择楼层类型");
                string_ryv.setAdapter(floor_typeAdapter);
            }
        });
        floor_typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                floor_type = (String) adapter.getItem(position);
                Log.e("**", "onItemChildClick: " + floor_type);
                // A detached building ends the chain after the type. The label reads like "5-独栋",
                // and floor and floor_to keep their earlier values.
                if (floor_type.equals("独栋")) {
                    lc_tv.setText(lc_num + "-" + floor_type);
                    dismissBottom();
                } else {
                    ts_tv.setText("请选择当前层数");
                    // The current-floor choices run from 1 to lc_num, so the total itself is
                    // offered. For example, lc_num 5 gives 1 to 5, and lc_num 1 gives just 1.
                    ArrayList<Integer> lc2 = new ArrayList<>();
                    for (int i = 1; i <= lc_num; i++) {
                        lc2.add(i);
                    }
                    // A new adapter is built each time because the choices depend on the lc_num
                    // just picked.
                    roomthislcAdapter = new RoomthislcAdapter(R.layout.string_layout, lc2);
                    string_ryv.setAdapter(roomthislcAdapter);
                    roomthislcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            floor = (int) adapter.getItem(position);
                            // Only 多层 asks for a top floor. 单层 ends at the current floor with a
                            // label like "5-单层-2", and floor_to is left as it was.
                            if (floor_type.equals("多层")) {
                                ts_tv.setText("请选择最高层数");
                                // The top floor ranges from the chosen floor up to lc_num. For
                                // example, floor 2 with lc_num 5 gives 2, 3, 4 and 5, so the top
                                // floor is never below the current floor.
                                ArrayList<Integer> lc3 = new ArrayList<>();
                                for (int i = floor; i <= lc_num; i++) {
                                    lc3.add(i);
                                }
                                roomtolcAdapter = new RoomtolcAdapter(R.layout.string_layout, lc3);
                                string_ryv.setAdapter(roomtolcAdapter);
                                roomtolcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        floor_to = (int) adapter.getItem(position);
                                        // For example, a total of 5, 多层, current floor 2 and top
                                        // floor 4 give the label "5-多层-2-4".
                                        lc_tv.setText(lc_num + "-" + floor_type + "-" + floor + "-" + floor_to);
                                        dismissBottom();
                                    }
                                });
                            } else {
                                lc_tv.setText(lc_num + "-" + floor_type + "-" + floor);
                                dismissBottom();
                            }
                        }
                    });
                }
            }
        });
        operation_type_list_shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.OperationTypeBean o = (HouseConditionshopBean.DataBean.OperationTypeBean) adapter.getItem(position);
                // The server id goes into the static field, and the name becomes the label that
                // the next button checks against the placeholder.
                operation_type_id = o.getId();
                operation_type_tv.setText(o.getName() + "");
                dismissBottom();
            }
        });
        operation_state_list_shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.OperationStateBean o = (HouseConditionshopBean.DataBean.OperationStateBean) adapter.getItem(position);
                operation_state_id = o.getId();
                operation_state_tv.setText(o.getName());
                dismissBottom();
            }
        });
    }

    /**
     * The argument is the district id from the district picker. It shadows the static area_code,
     * which holds the district's cityCode.
     */
    private void getByBusinss(String area_code) {
        RoomModel.getByBusiness(area_code, this);
    }

    @Override
    public void initData() {
        // With a type extra the screen works in edit mode: the house_id extra is used for the
        // house-info request sent after the condition lists arrive.
        Intent intent = getIntent();
        mtype = intent.getStringExtra("type");
        mhouse_id = intent.getStringExtra("house_id");
        Log.e("**", "initData: mhouse_id" + mhouse_id);
        // Cleared so that the image check at the next button depends on this screen's uploads or
        // this listing's edit-mode images.
        imgs_s = null;
        citycode = HouseFragment.cityCode;
        // The reply to this request carries the storage credentials that build ossService1.
        UserModel.UserALY(this);
        // Requests the district, shop type, operation type, operation state, peitao and consumer
        // type lists for the city chosen in HouseFragment.
        RoomModel.houseCondition("4", "" + HouseFragment.cityCode, this);
        lc = new ArrayList<>();
        for (int i = 1; i < 100; i++) {
            lc.add(i);
        }
        floor_types = new ArrayList<>();
        // The order matches the codes read in edit mode: 1 is 单层, 2 is 多层, and any other code is
        // 独栋.
        floor_types.add("单层");
        floor_types.add("多层");
        floor_types.add("独栋");
    }

    private List<String> fypaths;

    private void showContent(List<String> fpaths) {
        this.fypaths = fpaths;
        // An empty selection only shows a toast, and nothing is uploaded.
        if (this.fypaths.isEmpty()) {
            toast("空");
            return;
        } else {
            // A batch that would take the count past MAX_SELECT_COUNT is refused with a toast.
            // Otherwise it is appended.
            if (xcs.size() + this.fypaths.size() > MAX_SELECT_COUNT) {
                toast("只能上传35张样式图");
                return;
            } else {
                // Upload credentials come from an asynchronous reply, so a pick made before that
                // reply arrives is refused here.
                if (ossService1 == null) {
                    toast("上传失败");
                    return;
                }
                // The banner then shows only this batch, replacing whatever it showed before.
                banner.setImages(this.fypaths);
                banner.start();
                for (int i = 0; i < this.fypaths.size(); i++) {
                    // The object name is a random unique prefix plus the local file name under
                    // "Android/House/", so files with the same name do not map to the same name.
                    String[] split1 = this.fypaths.get(i).split("/");
                    xcs.add("Android/House/" + UUID.randomUUID().toString() + "_" + split1[split1.length - 1]);
                }
                ossService1.beginuploads(getApplicationContext(), xcs, this.fypaths);
                ossService1.setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(double progress) {
                    }
                });
                // Each upload result shows a toast. Success or failure does not change xcs, so the
                // object names stay in the list either way.
                ossService1.setUploadCallback(new OssService.UploadCallback() {
                    @Override
                    public void onUplodaCallback(boolean isUploadSuccess, String objName) {
                        if (isUploadSuccess) {
                            toast("上传成功");
                        } else {
                            toast("上传失败");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a null data intent is skipped. The result code is not checked.
        if (requestCode == REQUEST_CODE_SELECT_IMG) {
            if (data != null) {
                ArrayList<String> selectImages = data.getStringArrayListExtra(
                        ImageSelector.SELECT_RESULT);
                showContent(selectImages);
            }
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // This is the edit-mode prefill. It fills the visible fields and the static values that
        // the later page uses, and it keeps the server image URLs joined by commas in imgs_s.
        if (msg.what == UserModel.getHouseInfo) {
            GetHouset_spBean getHousetBean = (GetHouset_spBean) msg.obj;
            if (getHousetBean.getCode() == 1) {
                GetHouset_spBean.DataBean data = getHousetBean.getData();
                List<String> img_s = data.getImgs();
                banner.setImages(img_s);
                banner.start();
                imgs_s = TextUtils.join(",", img_s);
                citycode = data.getCity() + "";
                area_code = data.getArea();
                shops_type_tv.setText(data.getShops_type_name());
                shopsType_id = Integer.valueOf(data.getShops_type());
                // This maps the server floor code back onto the picker strings. For example, code
                // 2 gives 多层, and a code of 3 or any unexpected value gives 独栋.
                if (data.getFloor_type() == 1) {
                    floor_type = "单层";
                } else if (data.getFloor_type() == 2) {
                    floor_type = "多层";
                } else {
                    floor_type = "独栋";
                }
                business_code = data.getBusiness();
                title.setText(data.getTitle());
                price.setText(data.getPrice() + "");
                floor = data.getFloor();
                lc_num = data.getTotal_floor();
                floor_to = data.getFloor_to();
                // The label is always built in four-part form here, whatever the floor type.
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
                // The address label joins the district and business area names with a space, the
                // same format the business picker writes.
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
            }
        }
        if (msg.what == UserModel.mUseraly) {
            AlyBean userAlyBean = (AlyBean) msg.obj;
            if (userAlyBean.getCode() == 1) {
                AlyBean.DataBean data = userAlyBean.getData();
                AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                // Saved so the next button can build full image URLs from the object names.
                endPointUrl = data.getCredentials().getEndPointUrl();
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());
                // The OSS client is set up on a separate thread. ossService1 is already assigned
                // before that set-up finishes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();
            } else {
                // Code 555 opens the login screen and closes this one. The server message is shown
                // as a toast for every failing code, 555 included.
                if (userAlyBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, userAlyBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
        if (msg.what == RoomModel.houseCondition) {
            HouseConditionshopBean houseConditionshopBean = (HouseConditionshopBean) msg.obj;
            if (houseConditionshopBean.getCode() == 1) {
                HouseConditionshopBean.DataBean data = houseConditionshopBean.getData();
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
                // The house-info request is sent only after the condition lists have loaded, so
                // edit mode always runs conditions first and then house info.
                if (!isNull(mtype)) {
                    UserModel.getHouseInfo(mtype, mhouse_id, this);
                }
            } else {
                toast(houseConditionshopBean.getMsg());
            }
        }
        if (msg.what == RoomModel.getByBusiness) {
            GetByBusinessBean getByBusinessBean = (GetByBusinessBean) msg.obj;
            if (getByBusinessBean.getCode() == 1) {
                // Each district pick builds a new business adapter for the list that came back and
                // puts it in the sheet that is already open.
                data = getByBusinessBean.getData();
                GetByBusinessAdapter getByBusinessAdapter = new GetByBusinessAdapter(R.layout.string_layout, data);
                ts_tv.setText("请选择商圈");
                string_ryv.setAdapter(getByBusinessAdapter);
                getByBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetByBusinessBean.DataBean dataBean = (GetByBusinessBean.DataBean) adapter.getItem(position);
                        String name = dataBean.getName();
                        dataBean.getId();
                        // The business area's cityCode is stored as business_code. The label
                        // combines it with the district name saved by the district picker.
                        business_code = dataBean.getCityCode();
                        address_tv.setText(districtListBeanName + " " + name);
                        dismissBottom();
                    }
                });
            } else {
                toast(getByBusinessBean.getMsg());
            }
        }
    }

    /**
     * Written by the district picker and read when a business area is picked, so the district has
     * to be chosen first.
     */
    private String districtListBeanName;

    @Override
    public void onHttpError(Message msg) {
    }

    @Override
    public void onClick(View view, int pos) {
        switch (view.getId()) {
            case R.id.add_img:

                // Picking is refused once 35 names are held.
                if (xcs.size() >= 35) {
                    toast("只能上传35张样式图");
                } else {
                    // Each pick allows at most 9 images, so the total is checked again in
                    // showContent. For example, 30 held plus 9 picked is 39, which is over 35, so
                    // the whole batch is refused.
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(9) // 图片的最大选择数量
                            .canPreview(true) //是否可以预览图片
                            .start(Fb_shop_csActivity.this, REQUEST_CODE_SELECT_IMG); // 打开相册
                }
                break;
            case R.id.next:
                // The checks run in form order, and the first empty field stops with a toast. The
                // values checked so far are already stored in the static fields.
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
                // These checks assume the label still reads 请选择 when nothing has been picked.
                // Picking writes the item's name over it.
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
                // Each URL is endPointUrl followed by an object name such as
                // "Android/House/<uuid>_a.jpg".
                List<String> xc_paths = new ArrayList<>();
                for (int i = 0; i < xcs.size(); i++) {
                    xc_paths.add(endPointUrl + xcs.get(i));
                }
                // imgs_s is replaced only when new images were added this session. Otherwise the
                // value loaded in edit mode is kept.
                if (xc_paths.size() > 0) {
                    imgs_s = TextUtils.join(",", xc_paths);
                }
                // With no new uploads and no edit-mode images, imgs_s is still null from initData,
                // so the form stops here.
                if (isNull(imgs_s)) {
                    toast("请选择房源图片");
                    return;
                }
                // No extras are passed, so the values gathered here reach the next page only
                // through the static fields.
                startActivity(new Intent(this, Fb_shop_cs2Activity.class));
                break;
            case R.id.address_layout:
                // Every picker reuses the same sheet by setting the adapter and the prompt before
                // showing it.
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
                // Starts the floor chain at the total-floors list. The chain replaces the adapter
                // as each step is picked.
                string_ryv.setAdapter(roomlcAdapter);
                ts_tv.setText("请选择楼层总数");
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
        }
    }
}
