/*
 * Collects the details of a room listing on one form screen and, once every field passes its
 * checks, opens Fb_hz_room2Activity for the next step. On load it requests upload credentials and
 * a set of listing options from the server, and onHttpSuccess fills the pickers with those options
 * and builds an OssService from the credentials. Most choice fields use one shared bottom sheet
 * whose RecyclerView adapter and prompt text are swapped per field, and some pickers chain several
 * adapters inside the same open sheet. Chosen values are kept in static fields and in label texts,
 * which the next-button check reads back. Photos picked through ImageSelector are shown in a
 * banner and uploaded under generated keys that later become comma-joined image URLs.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Chaoxiang_zuAdapter;
import com.renvirix.ft.adapter.Contain_cost_zuAdapter;
import com.renvirix.ft.adapter.District_list_zuAdapter;
import com.renvirix.ft.adapter.GetByBusinessAdapter;
import com.renvirix.ft.adapter.Pay_type_zuAdapter;
import com.renvirix.ft.adapter.RoomIsonlyAdapter;
import com.renvirix.ft.adapter.RoomlcAdapter;
import com.renvirix.ft.adapter.RoomshiAdapter;
import com.renvirix.ft.adapter.RoomthislcAdapter;
import com.renvirix.ft.adapter.RoomtingAdapter;
import com.renvirix.ft.adapter.RoomweiAdapter;
import com.renvirix.ft.adapter.Zhuangxiu_zuAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.room.GetByBusinessBean;
import com.renvirix.ft.bean.room.HouseConditionZuBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.GlideImageLoader;
import com.renvirix.ft.utils.OssService;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Server replies arrive through the HttpCallback methods, and onHttpSuccess tells them apart by
 * msg.what. View clicks all go to onClick(View, int), using the ids registered in initListener.
 */
public class Fb_hz_roomActivity extends Base_newActivity implements HttpCallback {

    private TextView xq_name;
    private RelativeLayout address_layout;
    private TextView next;
    /**
     * Numbers 1 to 6, filled in initData and shared as the choices for rooms, halls and bathrooms.
     */
    private ArrayList<Integer> integers;
    private RelativeLayout xqname_layout;
    public static EditText mianji;
    private TextView hx_tv;
    private RelativeLayout hx_layout;
    private TextView lc_tv;
    private RelativeLayout lc_layout;
    private TextView zx_tv;
    private RelativeLayout zhuangxiu_layout;
    public static TextView dt_tv;
    private RelativeLayout dt_latyout;
    public static TextView contain_cost_tv;
    private TextView pay_type_tv;
    private RelativeLayout pay_type_layout;
    private RelativeLayout contain_cost_layout;
    private RelativeLayout cx_layout;
    private TextView cx_tv;
    public static EditText contact, contact_phone, title, price;
    private ImageView add_img;
    private Banner banner;

    private List<String> fypaths;
    /**
     * Request code for the image picker. onActivityResult uses it to tell picked photos apart from
     * the result of the next step, which uses request code 0.
     */
    private final static int REQUEST_CODE_SELECT_IMG = 1;
    /**
     * Upper limit passed to ImageSelector for one pick. The add-image click separately refuses
     * once nine upload keys have been collected.
     */
    private static final int MAX_SELECT_COUNT = 9;
    private RecyclerView string_ryv;
    private View bottom_fb_layout;
    private TextView sure;
    private List<HouseConditionZuBean.DataBean.DistrictListBean> district_list;
    private Zhuangxiu_zuAdapter zhuangxiuAdapter;

    private List<HouseConditionZuBean.DataBean.ZhuangxiuBean> zhuangxiu;
    /**
     * Many picked values are static, so they belong to the class, not to this screen instance, and
     * keep their last value until they are overwritten.
     */
    public static int zhuangxiu_id;
    private District_list_zuAdapter district_listAdapter;
    private RoomshiAdapter roomshiAdapter;
    private RoomtingAdapter roomtingAdapter;
    private RoomweiAdapter roomweiAdapter;
    /**
     * Room, hall and bathroom counts from the chained house-type picker, combined in that order
     * into the hx_tv label.
     */
    public static int shi;
    public static int ting;
    public static int wei;
    private List<HouseConditionZuBean.DataBean.PayTypeBean> pay_type;
    private Pay_type_zuAdapter pay_type_zuAdapter;
    public static int pay_type_id;
    private TextView address_tv;
    public static int estate_id;
    private ArrayList<Integer> lc;
    private RoomlcAdapter roomlcAdapter;
    private RoomthislcAdapter roomthislcAdapter;
    /**
     * Total floor count and current floor from the two chained floor pickers. The current floor is
     * accepted only if it is not above the total.
     */
    public static int lc_num;
    public static int this_num;

    private ArrayList<String> strings;
    private RoomIsonlyAdapter roomIsonlyAdapter;
    /**
     * Tells the shared yes/no adapter which label to fill: "dt" is the elevator, "cw" is parking
     * and "rq" is gas. It is set just before that sheet opens.
     */
    private String type;
    private List<HouseConditionZuBean.DataBean.ContainCostBean> contain_cost;
    private Contain_cost_zuAdapter contain_cost_zuAdapter;

    /**
     * Comma-joined ids of the included rent costs, built when the sure button is pressed. For
     * example, ticked ids 3 and 5 give "3,5".
     */
    public static String contain_cost_ids;
    private int contain_cost_id;
    private List<HouseConditionZuBean.DataBean.ChaoxiangBean> chaoxiang;
    private Chaoxiang_zuAdapter chaoxiangAdapter;
    public static int chaoxing_id;
    private TextView ts_tv;
    /**
     * Name of the district picked in the first address step, kept until a business area is picked
     * so both can be shown together in the address label.
     */
    private String districtListBeanName;
    /**
     * The city codes of the picked district and of the picked business area, stored by the two
     * address picker steps.
     */
    public static int area_code, business_code;
    private List<GetByBusinessBean.DataBean> data;
    private RoomIsonlyAdapter electric_typeAdapter;
    private ArrayList<String> electric_types;

    public static TextView electric_type_tv;
    private RelativeLayout electric_type_layout, water_type_layout;
    private ArrayList<String> water_types;
    private RoomIsonlyAdapter water_typesAdapter;

    public static TextView water_type_tv;
    public static TextView is_gas_tv;
    private RelativeLayout is_gas_layout;
    public static TextView is_parking_tv;
    private RelativeLayout is_parking_layout;
    /**
     * Created only after the credentials reply succeeds. Until then showContent refuses to upload
     * and shows the failure toast.
     */
    public static OssService ossService1;
    /**
     * Upload object keys collected across every photo pick. Its size drives the nine-photo limit
     * and the image URLs built on the next click.
     */
    private ArrayList<String> xcs;
    /**
     * Prefix from the credentials reply, put in front of each upload key to form a full image URL.
     */
    public static String endPointUrl;

    /**
     * Option lists from the listing-options reply that are stored here but not shown in any picker
     * on this screen.
     */
    public static List<HouseConditionZuBean.DataBean.TeseBean> tese;
    public static List<HouseConditionZuBean.DataBean.PeitaoBean> peitao;
    public static List<HouseConditionZuBean.DataBean.RequirementBean> requirement;
    public static List<HouseConditionZuBean.DataBean.HobbyBean> hobby;
    private RelativeLayout is_zj;
    /**
     * Toggled by the is_zj row, and the row icon is swapped at the same time.
     */
    public static boolean iszj;
    private ImageView zj_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setbgwite();

    }

    /**
     * Receives an estate choice when this activity gets a new intent while it already exists. The
     * "name" extra becomes the estate label and the "id" extra becomes estate_id, which defaults
     * to 0 when the extra is missing. setIntent makes later getIntent calls return this newer
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            String stringExtra = intent.getStringExtra("name");
            intent.getStringExtra("address");
            estate_id = intent.getIntExtra("id", 0);
            xq_name.setText(stringExtra);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_hz_room;
    }

    @Override
    public void initView() {
        xcs = new ArrayList<>();
        is_zj = findView(R.id.is_zj);
        zj_img = findView(R.id.zj_img);

        ImageView back = findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        next = findView(R.id.next);
        // The bottom sheet is inflated once and reused for every picker. Each click handler sets
        // string_ryv's adapter and the ts_tv prompt before the sheet is shown.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        sure = bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));

        address_layout = findView(R.id.address_layout);
        address_tv = findView(R.id.address_tv);
        // The adapter starts on whatever district_list holds now. onHttpSuccess later gives it the
        // server list through setNewData.
        district_listAdapter = new District_list_zuAdapter(R.layout.string_layout, district_list);

        xqname_layout = findView(R.id.xqname_layout);
        xq_name = findView(R.id.xq_name);
        mianji = findView(R.id.mianji);
        hx_layout = findView(R.id.hx_layout);
        hx_tv = findView(R.id.hx_tv);
        // All three house-type adapters share the same number list, so room, hall and bathroom
        // offer the same choices of 1 to 6.
        roomshiAdapter = new RoomshiAdapter(R.layout.string_layout, integers);
        roomtingAdapter = new RoomtingAdapter(R.layout.string_layout, integers);
        roomweiAdapter = new RoomweiAdapter(R.layout.string_layout, integers);

        lc_tv = findView(R.id.lc_tv);
        lc_layout = findView(R.id.lc_layout);
        // The total-floor and current-floor pickers share one list of 1 to 99.
        roomlcAdapter = new RoomlcAdapter(R.layout.string_layout, lc);
        roomthislcAdapter = new RoomthislcAdapter(R.layout.string_layout, lc);

        zx_tv = findView(R.id.zx_tv);
        zhuangxiu_layout = findView(R.id.zhuangxiu_layout);
        zhuangxiuAdapter = new Zhuangxiu_zuAdapter(R.layout.string_layout, zhuangxiu);


        dt_tv = findView(R.id.dt_tv);
        dt_latyout = findView(R.id.dt_latyout);

        // One yes/no adapter serves three fields: elevator, parking and gas. Its click handler
        // uses type to pick the label it fills.
        roomIsonlyAdapter = new RoomIsonlyAdapter(R.layout.string_layout, strings);
        pay_type_zuAdapter = new Pay_type_zuAdapter(R.layout.string_layout, pay_type);

        pay_type_tv = findView(R.id.pay_type_tv);
        pay_type_layout = findView(R.id.pay_type_layout);

        contain_cost_zuAdapter = new Contain_cost_zuAdapter(R.layout.string_layout, contain_cost);
        contain_cost_tv = findView(R.id.contain_cost_tv);
        contain_cost_layout = findView(R.id.contain_cost_layout);

        cx_tv = findView(R.id.cx_tv);
        cx_layout = findView(R.id.cx_layout);

        chaoxiangAdapter = new Chaoxiang_zuAdapter(R.layout.string_layout, chaoxiang);
        is_parking_layout = findView(R.id.is_parking_layout);
        is_parking_tv = findView(R.id.is_parking_tv);
        is_gas_layout = findView(R.id.is_gas_layout);
        is_gas_tv = findView(R.id.is_gas_tv);

        // Electricity and water types each get their own adapter over two fixed strings, so they
        // do not need the type routing.
        electric_typeAdapter = new RoomIsonlyAdapter(R.layout.string_layout, electric_types);
        electric_type_layout = findView(R.id.electric_type_layout);
        electric_type_tv = findView(R.id.electric_type_tv);


        water_typesAdapter = new RoomIsonlyAdapter(R.layout.string_layout, water_types);
        water_type_layout = findView(R.id.water_type_layout);
        water_type_tv = findView(R.id.water_type_tv);
        contact = findView(R.id.contact);
        contact_phone = findView(R.id.contact_phone);
        add_img = findView(R.id.add_img);

        banner = findView(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //关闭自动轮播
        banner.isAutoPlay(false);
        //设置banner样式
        banner.setBannerStyle(2);

        // Title and price fields, checked for emptiness by the next button before moving on.
        title = findView(R.id.title);
        price = findView(R.id.price);
    }


    @Override
    public void initListener() {
        add_img.setOnClickListener(this);
        water_type_layout.setOnClickListener(this);
        electric_type_layout.setOnClickListener(this);
        is_gas_layout.setOnClickListener(this);
        is_parking_layout.setOnClickListener(this);
        sure.setOnClickListener(this);
        cx_layout.setOnClickListener(this);
        contain_cost_layout.setOnClickListener(this);
        pay_type_layout.setOnClickListener(this);
        zhuangxiu_layout.setOnClickListener(this);
        hx_layout.setOnClickListener(this);
        xqname_layout.setOnClickListener(this);
        is_zj.setOnClickListener(this);
        next.setOnClickListener(this);
        lc_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        dt_latyout.setOnClickListener(this);

        // House type is picked in three steps without closing the sheet. A room count swaps in the
        // hall adapter, a hall count swaps in the bathroom adapter, and the bathroom pick writes
        // the label and closes.
        roomshiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                shi = (int) adapter.getItem(position);
                ts_tv.setText("请选择厅");
                string_ryv.setAdapter(roomtingAdapter);
            }
        });
        roomtingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ting = (int) adapter.getItem(position);
                ts_tv.setText("请选择卫");
                string_ryv.setAdapter(roomweiAdapter);
            }
        });
        roomweiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                wei = (int) adapter.getItem(position);
                // For example, shi 2, ting 1 and wei 1 give the label "2室1厅1卫".
                hx_tv.setText(shi + "室" + ting + "厅" + wei + "卫");
                dismissBottom();
            }
        });
        // First address step. It keeps the district's city code and name, then requests that
        // district's business areas by id. The onHttpSuccess branch for getByBusiness then swaps
        // the sheet to those areas.
        district_listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionZuBean.DataBean.DistrictListBean item = (HouseConditionZuBean.DataBean.DistrictListBean) adapter.getItem(position);
                int id = item.getId();
                area_code = item.getCityCode();
                districtListBeanName = item.getName();
                getByBusinss(id + "");

            }
        });

        // Picking a total floor count leaves the sheet open and swaps in the current-floor adapter
        // over the same 1 to 99 list.
        roomlcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                lc_num = (int) adapter.getItem(position);

                ts_tv.setText("请选择当前楼层");
                string_ryv.setAdapter(roomthislcAdapter);
            }
        });
        roomthislcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                this_num = (int) adapter.getItem(position);
                // The current floor may equal the total. With total 6, picking 4 gives "6-4" and
                // closes the sheet. Picking 7 shows a toast and keeps the sheet open, so the user
                // can pick again.
                if (!(this_num > lc_num)) {
                    lc_tv.setText(lc_num + "-" + this_num);
                    dismissBottom();
                } else {
                    toast("当前楼层大于总楼层");
                }

            }
        });
        // Decoration level: stores the item's id for later use and shows its name. Concatenating
        // with "" turns a null name into the text "null" instead of failing.
        zhuangxiuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionZuBean.DataBean.ZhuangxiuBean item = (HouseConditionZuBean.DataBean.ZhuangxiuBean) adapter.getItem(position);
                zhuangxiu_id = item.getId();
                String name = item.getName();
                zx_tv.setText(name + "");
                dismissBottom();
            }
        });
        electric_typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                electric_type_tv.setText((String) adapter.getItem(position));

                dismissBottom();
            }
        });
        water_typesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                water_type_tv.setText((String) adapter.getItem(position));

                dismissBottom();
            }
        });
        // Routes the yes/no answer by the type set when the sheet was opened. If type matches none
        // of the three endings, nothing is written and the sheet stays open.
        roomIsonlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (type.endsWith("dt")) {
                    dt_tv.setText((String) adapter.getItem(position));

                    dismissBottom();
                } else if (type.endsWith("cw")) {
                    is_parking_tv.setText((String) adapter.getItem(position));

                    dismissBottom();
                } else if (type.endsWith("rq")) {
                    is_gas_tv.setText((String) adapter.getItem(position));

                    dismissBottom();
                }
            }
        });

        // Deposit plan: stores the id and shows the name, then closes the sheet.
        pay_type_zuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionZuBean.DataBean.PayTypeBean item = (HouseConditionZuBean.DataBean.PayTypeBean) adapter.getItem(position);
                pay_type_id = item.getId();
                String name = item.getName();
                pay_type_tv.setText(name);
                dismissBottom();
            }
        });
        // Included rent costs allow several choices. Each tap flips the item's selected flag in
        // place and redraws the list, and the sheet stays open until the sure button collects the
        // ticked items.
        contain_cost_zuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionZuBean.DataBean.ContainCostBean item = (HouseConditionZuBean.DataBean.ContainCostBean) adapter.getItem(position);
                contain_cost_id = item.getId();
                String name = item.getName();
                boolean xz = item.isXz();

                item.setXz(!xz);
                contain_cost_zuAdapter.notifyDataSetChanged();

            }
        });

        // House orientation: the name goes to the label and the id to chaoxing_id.
        chaoxiangAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionZuBean.DataBean.ChaoxiangBean item = (HouseConditionZuBean.DataBean.ChaoxiangBean) adapter.getItem(position);
                String name = item.getName();
                chaoxing_id = item.getId();
                cx_tv.setText(name);

                dismissBottom();
            }
        });

    }

    /**
     * Starts the business-area request for a district id. The reply comes back through
     * onHttpSuccess under RoomModel.getByBusiness.
     */
    private void getByBusinss(String id) {
        RoomModel.getByBusiness(id, this);
    }

    /**
     * Sends the credentials request and the listing-options request, with "2" and the city code
     * held by HouseFragment. It then builds the fixed option lists used by the local pickers.
     */
    @Override
    public void initData() {
        UserModel.UserALY(this);
        RoomModel.houseCondition("2", HouseFragment.cityCode + "", this);

        integers = new ArrayList<>();

        integers.add(1);
        integers.add(2);
        integers.add(3);
        integers.add(4);
        integers.add(5);
        integers.add(6);

        lc = new ArrayList<>();
        strings = new ArrayList<>();
        strings.add("是");
        strings.add("否");

        electric_types = new ArrayList<>();
        electric_types.add("商用电");
        electric_types.add("民用电");

        water_types = new ArrayList<>();
        water_types.add("商用水");
        water_types.add("民用水");

        // Fills floors 1 to 99; the loop stops before 100.
        for (int i = 1; i < 100; i++) {
            lc.add(i);
        }


    }

    /**
     * Handles one photo pick. It returns early on an empty list, when no upload service exists
     * yet, or when nine keys are already collected. Otherwise it shows the photos in the banner,
     * adds one key per photo and starts the upload.
     */
    private void showContent(List<String> data) {
        this.fypaths = data;
        if (fypaths.isEmpty()) {
            toast("空");
            return;
        }
        // ossService1 is null until the credentials reply has been handled, so photos picked
        // before then are not uploaded or recorded.
        if (ossService1 == null) {
            toast("上传失败");
            return;
        }
        // When nine keys are collected, the pick is dropped without a message and nothing is
        // uploaded.
        if (xcs.size() == 9) {
            return;
        } else {
            // The banner shows only the photos from this pick, by their local paths.
            banner.setImages(fypaths);
            banner.start();
            // Runs once per photo, so a pick of three photos adds three keys.
            for (int i = 0; i < fypaths.size(); i++) {
                // The object key is a random unique prefix plus the file name under a fixed
                // folder. For example, "/storage/DCIM/a.jpg" becomes "Android/House/<uuid>_a.jpg",
                // so two files with the same name get different keys.
                String[] split = fypaths.get(i).split("/");
                String imgName = "Android/House/" + UUID.randomUUID().toString() + "_" + split[split.length - 1];
                xcs.add(imgName);
            }
        }
        // Passes the whole accumulated key list together with this pick's local paths.
        ossService1.beginuploads(getApplicationContext(), xcs, fypaths);

        ossService1.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {

            }
        });

        // Result of the upload, reported to the user only as a success or failure toast. The
        // message text is not shown.
        ossService1.setUploadCallback(new OssService.UploadCallback() {
            @Override
            public void onUplodaCallback(boolean isSuccess, String msg) {
                if (isSuccess) {
                    toast("上传成功");
                } else {
                    toast("上传失败");
                }
            }
        });


    }

    /**
     * Two kinds of result come back here: picked photos under REQUEST_CODE_SELECT_IMG, and the
     * next step's result under request code 0. A null data intent from the picker is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_IMG) {
            if (data != null) {
                ArrayList<String> selectResult = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                showContent(selectResult);
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // When the next step finishes with RESULT_OK, this screen closes too, returning past
            // the whole flow.
            finish();
        }
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.add_img:
                // Checks the count of keys already collected. A later pick can still push the
                // count past nine, because the picker's own limit is nine per pick.
                if (xcs.size() == 9) {
                    toast("只能上传9张样式图");
                } else {
                    // Multi-select gallery with camera and preview. The selected paths return to
                    // onActivityResult under REQUEST_CODE_SELECT_IMG.
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(MAX_SELECT_COUNT) // 图片的最大选择数量
                            .canPreview(true) //是否可以预览图片
                            .start(this, REQUEST_CODE_SELECT_IMG); // 打开相册
                }
                break;
            case R.id.address_layout:
                // Opens the sheet on the district list. The business-area step is swapped in
                // later, after the server reply.
                string_ryv.setAdapter(district_listAdapter);
                ts_tv.setText("请选择区域");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.contain_cost_layout:
                // The sure button is shown only for the multi-select cost list. The sure case
                // hides it again after collecting the choices.
                sure.setVisibility(View.VISIBLE);
                string_ryv.setAdapter(contain_cost_zuAdapter);
                ts_tv.setText("请选择租金包含费用");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.cx_layout:
                string_ryv.setAdapter(chaoxiangAdapter);
                ts_tv.setText("请选择房屋朝向");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.dt_latyout:
                // Elevator, gas and parking all open roomIsonlyAdapter, and only the type value
                // set here tells them apart.
                type = "dt";
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择是否有电梯");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.electric_type_layout:
                string_ryv.setAdapter(electric_typeAdapter);
                ts_tv.setText("请选择用电类型");
                showBotoomWindow(bottom_fb_layout);
                break;
            // Starts the three-step house-type chain at the room count.
            case R.id.hx_layout:
                string_ryv.setAdapter(roomshiAdapter);
                ts_tv.setText("请选择室");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.is_gas_layout:
                type = "rq";
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择是否有燃气");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.is_parking_layout:
                type = "cw";
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择是否有车位");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.is_zj:
                // Flips iszj and swaps the row icon to match: tag_k means true and tag_g means
                // false.
                if (iszj) {
                    zj_img.setBackgroundResource(R.mipmap.tag_g);
                    iszj = false;
                } else {
                    zj_img.setBackgroundResource(R.mipmap.tag_k);
                    iszj = true;
                }


                break;
            case R.id.lc_layout:
                string_ryv.setAdapter(roomlcAdapter);
                ts_tv.setText("请选择楼层总数");
                showBotoomWindow(bottom_fb_layout);
                break;
            // Checks the fields in a fixed order and stops at the first failure with its own
            // toast. Only when every check passes does it build the image URLs and open the next
            // step.
            case R.id.next:
                // A picker label counts as unset while its text still ends with "请选择", the select
                // prompt. Choosing a value replaces that text.
                if (address_tv.getText().toString().endsWith("请选择")) {
                    toast("地址不能为空");
                    return;
                } else {
                    if (xq_name.getText().toString().endsWith("请选择")) {
                        toast("小区不能为空");
                        return;
                    } else {
                        if (isNull(mianji.getText().toString())) {
                            toast("面积不能为空");
                            return;
                        } else {
                            if (hx_tv.getText().toString().endsWith("请选择")) {
                                toast("厅室不能为空");
                                return;
                            } else {
                                if (zx_tv.getText().toString().endsWith("请选择")) {
                                    toast("装修不能为空");
                                    return;
                                } else {
                                    if (lc_tv.getText().toString().endsWith("请选择")) {
                                        toast("楼层总数不能为空");
                                        return;
                                    } else {
                                        if (water_type_tv.getText().toString().endsWith("请选择")) {
                                            toast("用水类型不能为空");
                                            return;
                                        } else {
                                            if (electric_type_tv.getText().toString().endsWith("请选择")) {
                                                toast("用电类型不能为空");
                                                return;
                                            } else {
                                                if (is_parking_tv.getText().toString().endsWith("请选择")) {
                                                    toast("有无车位不能为空");
                                                    return;
                                                } else {
                                                    if (is_gas_tv.getText().toString().endsWith("请选择")) {
                                                        toast("有无燃气不能为空");
                                                        return;
                                                    } else {
                                                        if (dt_tv.getText().toString().endsWith("请选择")) {
                                                            toast("有无电梯不能为空");
                                                            return;
                                                        } else {
                                                            if (cx_tv.getText().toString().endsWith("请选择")) {
                                                                toast("房屋朝向不能为空");
                                                                return;
                                                            } else {
                                                                // The phone format is checked with isChinaPhoneLegal
                                                                // before the later emptiness checks on title, price,
                                                                // contact and phone.
                                                                if (!isChinaPhoneLegal(contact_phone.getText().toString())) {
                                                                    toast("请输入正确的手机号");
                                                                    return;
                                                                } else {
                                                                    if (isNull(title.getText().toString())) {
                                                                        toast("标题不能为空");
                                                                        return;
                                                                    } else {
                                                                        if (isNull(price.getText().toString())) {
                                                                            toast("租金不能为空");
                                                                            return;
                                                                        } else {
                                                                            if (isNull(contact.getText().toString())) {
                                                                                toast("联系人不能为空");
                                                                                return;
                                                                            } else {
                                                                                if (isNull(contact_phone.getText().toString())) {
                                                                                    toast("联系电话不能为空");
                                                                                    return;
                                                                                } else {
                                                                                    // Each URL is endPointUrl followed by a key. With
                                                                                    // prefix P and keys k1 and k2, imgs_s becomes
                                                                                    // "Pk1,Pk2", and it stays empty when no photo has
                                                                                    // been added.
                                                                                    ArrayList<String> imgss = new ArrayList<>();
                                                                                    for (int i = 0; i < xcs.size(); i++) {

                                                                                        imgss.add(endPointUrl + xcs.get(i));
                                                                                    }
                                                                                    imgs_s = TextUtils.join(",", imgss);
                                                                                    // No uploaded photos means an empty joined string,
                                                                                    // which blocks the next step.
                                                                                    if (isNull(imgs_s)){
                                                                                        toast("请选择房源图片");
                                                                                        return;
                                                                                    }
                                                                                    // Request code 0 matches the branch in
                                                                                    // onActivityResult that closes this screen when the
                                                                                    // next step returns RESULT_OK.
                                                                                    startActivityForResult(new Intent(this, Fb_hz_room2Activity.class),0);
                                                                                }

                                                                            }

                                                                        }

                                                                    }

                                                                }

                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    }
                }
                break;
            case R.id.pay_type_layout:
                string_ryv.setAdapter(pay_type_zuAdapter);
                ts_tv.setText("请选择押金方案");
                showBotoomWindow(bottom_fb_layout);
                break;
            // Collects every ticked cost item in list order. For example, ticked items A (id 3)
            // and B (id 5) give the label "A,B" and contain_cost_ids "3,5". Nothing ticked gives
            // two empty strings.
            case R.id.sure:
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> ds = new ArrayList<>();
                for (int i = 0; i < contain_cost.size(); i++) {
                    if (contain_cost.get(i).isXz()) {
                        names.add(contain_cost.get(i).getName());
                        ds.add(contain_cost.get(i).getId() + "");
                    }

                }
                contain_cost_tv.setText(TextUtils.join(",", names));
                contain_cost_ids = TextUtils.join(",", ds);
                dismissBottom();
                sure.setVisibility(View.GONE);
                break;
            case R.id.water_type_layout:
                string_ryv.setAdapter(water_typesAdapter);
                // The prompt text for water type ends with a trailing space.
                ts_tv.setText("请选择用水类型 ");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.xqname_layout:
                // The estate is not picked in the sheet. This opens SearchXQActivity, passing "hz"
                // and "type" through AtoB.
                AtoB(SearchXQActivity.class, "hz", "type");
                break;
            case R.id.zhuangxiu_layout:
                string_ryv.setAdapter(zhuangxiuAdapter);
                ts_tv.setText("请选择装修标准");
                showBotoomWindow(bottom_fb_layout);
                break;
        }
    }

    /**
     * The comma-joined image URLs built by the next button just before the next step opens.
     */
    public static String imgs_s;

    /**
     * Three separate checks on msg.what, one for each request this screen sends. Each reply uses
     * code 1 for success.
     */
    @Override
    public void onHttpSuccess(Message msg) {

        if (msg.what == UserModel.mUseraly) {
            AlyBean alyBean = (AlyBean) msg.obj;
            if (alyBean.getCode() == 1) {

                AlyBean.DataBean data = alyBean.getData();
                AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                endPointUrl = data.getCredentials().getEndPointUrl();
                // The upload service is built from the credentials in the reply. Its client is
                // then set up on a separate thread.
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(),
                        credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        ossService1.initOSSClient();

                    }
                }).start();
            } else {
                // Code 555 opens the login screen and closes this one. The server message is still
                // shown as a toast for that code and for any other failure code.
                if (alyBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();

                }
                Toast.makeText(this, alyBean.getMsg(), Toast.LENGTH_LONG).show();


            }
        }
        if (msg.what == RoomModel.houseCondition) {
            HouseConditionZuBean objs = (HouseConditionZuBean) msg.obj;
            if (objs.getCode() == 1) {
                HouseConditionZuBean.DataBean data = objs.getData();
                // Each option list is stored in its field and pushed into its adapter, so pickers
                // opened before this reply arrives show whatever their adapter held before.
                district_list = data.getDistrict_list();
                district_listAdapter.setNewData(district_list);
                zhuangxiu = data.getZhuangxiu();
                zhuangxiuAdapter.setNewData(zhuangxiu);
                pay_type = data.getPay_type();
                pay_type_zuAdapter.setNewData(pay_type);
                contain_cost = data.getContain_cost();
                contain_cost_zuAdapter.setNewData(contain_cost);
                chaoxiang = data.getChaoxiang();
                chaoxiangAdapter.setNewData(chaoxiang);
                peitao = data.getPeitao();
                tese = data.getTese();
                requirement = data.getRequirement();
                hobby = data.getHobby();


            } else {
                toast(objs.getMsg());
            }

        }
        // Second address step: a new adapter over the returned business areas replaces the
        // district list in the open sheet, and the prompt changes to the business-area prompt.
        if (msg.what == RoomModel.getByBusiness) {
            GetByBusinessBean objs = (GetByBusinessBean) msg.obj;
            if (objs.getCode() == 1) {
                data = objs.getData();
                GetByBusinessAdapter getByBusinessAdapter = new GetByBusinessAdapter(R.layout.string_layout, data);
                ts_tv.setText("请选择商圈");
                string_ryv.setAdapter(getByBusinessAdapter);
                getByBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetByBusinessBean.DataBean item = (GetByBusinessBean.DataBean) adapter.getItem(position);
                        String name = item.getName();
                        int id = item.getId();
                        business_code = item.getCityCode();
                        // The address label joins the district and business-area names with a
                        // space. For example, "A" and "B" give "A B", which no longer ends with
                        // the select prompt, so the address check passes.
                        address_tv.setText(districtListBeanName + " " + name);
                        dismissBottom();
                    }
                });

            } else {
                toast(objs.getMsg());
            }
        }
    }


    @Override
    public void onHttpError(Message msg) {

    }


}
