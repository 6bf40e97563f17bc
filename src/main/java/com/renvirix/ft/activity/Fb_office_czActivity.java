/*
 * Collects the first page of an office rental listing and uploads its photos. initData reads the
 * intent extras, then requests OSS upload credentials and the office option lists. onHttpSuccess
 * fills the pickers from the option response and, when a "type" extra was given, then requests an
 * existing house record and copies its values into the form. Most choices are made in one reusable
 * bottom sheet whose adapter and title are swapped step by step, with chosen ids and names kept in
 * public static fields. The next button checks the fields in order, builds the facility and image
 * strings, and opens Fb_office_cz2Activity.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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
import com.renvirix.ft.adapter.District_list_officeAdapter;
import com.renvirix.ft.adapter.Fb_buy_roomAdapter;
import com.renvirix.ft.adapter.GetByBusinessAdapter;
import com.renvirix.ft.adapter.House_nature_list_officeAdapter;
import com.renvirix.ft.adapter.House_type_list_officeAdapter;
import com.renvirix.ft.adapter.Office_cs_peitao_Adapter;
import com.renvirix.ft.adapter.Pay_type_list_officeAdapter;
import com.renvirix.ft.adapter.RoomIsonlyAdapter;
import com.renvirix.ft.adapter.RoomlcAdapter;
import com.renvirix.ft.adapter.RoomthislcAdapter;
import com.renvirix.ft.adapter.RoomtolcAdapter;
import com.renvirix.ft.adapter.Zhuangxiu_list_officeAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.room.GetByBusinessBean;
import com.renvirix.ft.bean.room.GetHouserOfficeBean;
import com.renvirix.ft.bean.room.HouseConditionOfficeBean;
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
 * Passing this as the HttpCallback to the model calls routes every response to onHttpSuccess,
 * which tells them apart by msg.what.
 */
public class Fb_office_czActivity extends Base_newActivity implements HttpCallback {
    /**
     * One inflated sheet is shared by every picker. sure, string_ryv and ts_tv are looked up
     * inside it, and each picker step only changes string_ryv's adapter and ts_tv's title.
     */
    private View bottom_fb_layout;
    private RecyclerView string_ryv;
    /**
     * Business districts from the latest getByBusiness response. This is replaced each time a
     * district is picked and its response arrives.
     */
    private List<GetByBusinessBean.DataBean> data;
    private RoomlcAdapter roomlcAdapter;
    private RoomIsonlyAdapter floor_typeAdapter;
    private ArrayList<String> floor_types;
    /**
     * Totals offered in the first floor step, 1 to 99, filled in initData.
     */
    private ArrayList<Integer> lc;
    private RoomthislcAdapter roomthislcAdapter;
    private TextView ts_tv;
    private TextView sure;
    private RoomtolcAdapter roomtolcAdapter;

    /**
     * Upper bound on queued image keys in xcs. It is checked before opening the selector and again
     * when a batch comes back.
     */
    private static final int MAX_SELECT_COUNT = 35;
    private static final int REQUEST_CODE_SELECT_IMG = 1;
    /**
     * Object keys of every image queued in this screen. They accumulate across picks, and next
     * turns them into URLs by prefixing endPointUrl.
     */
    private ArrayList<String> xcs;

    /**
     * Prefix taken from the credentials response that turns an object key into the stored image
     * URL.
     */
    private String endPointUrl;
    /**
     * Created only after a successful UserALY response and null until then. showContent refuses to
     * upload while it is null.
     */
    private OssService ossService1;
    private Banner banner;

    /**
     * The chosen form values are public static, so they stay in the class after this activity
     * finishes and carry over between instances. initData resets only imgs_s.
     */
    public static String floor_type;
    public static int floor;
    public static int floor_to;
    /**
     * Total floor count from the first floor step. It bounds the current-floor and top-floor lists
     * built later in the chain.
     */
    public static int lc_num;
    private TextView lc_tv;
    private RelativeLayout lc_layout;

    private Zhuangxiu_list_officeAdapter zhuangxiu_list_officeAdapter;
    private List<HouseConditionOfficeBean.DataBean.ZhuangxiuBean> zhuangxiu;
    private String zhuangxiuBeanName;
    /**
     * Id of the chosen decoration entry, set by the picker or parsed from a loaded record.
     */
    public static int zhuangxiuBeanId;
    private RelativeLayout zh_layout;

    private TextView zh_tv;
    private House_type_list_officeAdapter house_type_list_officeAdapter;
    private List<HouseConditionOfficeBean.DataBean.OfficeTypeBean> office_type_list;
    /**
     * Name parts that the nature step joins into the zh_tv summary.
     */
    private String houseNatureBeanName;
    private String officeTypeBeanName;
    public static int officeTypeBeanId;
    public static int houseNatureBeanId;
    private House_nature_list_officeAdapter house_nature_list_officeAdapter;
    private List<HouseConditionOfficeBean.DataBean.HouseNatureBean> houseNatureBeanList;

    /**
     * Both come from the launching intent. mtype decides whether a house record is loaded after
     * the option lists arrive.
     */
    public static String mhouse_id;
    public static String mtype;

    private EditText house_area;
    private EditText utilization_rate;
    private TextView is_tv;
    private RoomIsonlyAdapter is_registerAdapter;
    /**
     * Set by the two yes/no steps behind is_layout or from a loaded record.
     */
    public static String is_divisionName;
    public static String is_registerName;
    private RoomIsonlyAdapter is_divisionAdapter;
    private ArrayList<String> is_divisionlist;
    private ArrayList<String> is_registerlist;
    /**
     * The mHouse_area, mUtilization_rate, mPrice, mPeitao and tenancy strings are written only by
     * the next handler, each just before its emptiness check.
     */
    public static String mHouse_area;
    public static String mUtilization_rate;
    private RoomIsonlyAdapter contain_propertyAdapter;
    public static String mPrice;
    public static String mPeitao;
    public static String mExempt_tenancy;
    public static String mStart_tenancy;
    private ImageView add_img;
    private TextView next;
    private EditText price;
    /**
     * Static TextView whose text is the only stored answer for the rent-includes-fee choice. The
     * next handler validates that text.
     */
    public static TextView contain_property_tv;
    private RelativeLayout contain_property_layout;

    /**
     * Filled only from a loaded house record in onHttpSuccess. This screen has no inputs for these
     * values.
     */
    public static String info;
    public static String workstation;
    public static String address;
    public static String contact;
    public static String contact_phone;

    /**
     * Comma-separated image URLs, built from xcs on next or taken from a loaded record.
     */
    public static String imgs_s;
    private RelativeLayout is_layout;
    private ArrayList<String> officeLevel_list;
    private RoomIsonlyAdapter officeLevelAdapter;
    /**
     * Set only on the path where the office type name ends with "纯写字楼".
     */
    public static String officeLevelName;
    private EditText start_tenancy;
    private EditText exempt_tenancy;
    private RelativeLayout pay_type_layout;
    private TextView pay_type_tv;
    /**
     * Id of the chosen payment type, from the picker or parsed from a loaded record.
     */
    public static int payTypeBeanId;
    private Pay_type_list_officeAdapter pay_type_list_officeAdapter;
    private List<HouseConditionOfficeBean.DataBean.PayTypeBean> pay_typelist;
    /**
     * Set only from a loaded house record.
     */
    public static String title;
    private RecyclerView office_ptryv;
    private ArrayList<String> office_pts;
    private Fb_buy_roomAdapter office_ptAdapter;
    private Office_cs_peitao_Adapter office_cs_peitao_adapter;
    /**
     * Facility list from the option response. The isXZ flag on each item holds whether that
     * facility is selected.
     */
    private List<HouseConditionOfficeBean.DataBean.PeitaoBean> peitao;
    private TextView address_tv;
    private RelativeLayout address_layout;
    /**
     * area_code comes from the picked district's getCityCode and business_code from the picked
     * business's getCityCode. A loaded record sets both through getArea and getBusiness.
     */
    public static int area_code;
    public static int business_code;
    private String districtListBeanName;
    private District_list_officeAdapter district_listAdapter;
    private List<HouseConditionOfficeBean.DataBean.DistrictListBean> district_list;


    /**
     * Adds setbgwite after the base class setup. Views, listeners and data are handled in the
     * overridden hooks below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setbgwite();
    }


    /**
     * Looks up the form views and builds one adapter per picker. Several adapters take list fields
     * that initData or the option response fill. The response later hands the server lists to its
     * adapters with setNewData.
     */
    @Override
    public void initView() {
        office_ptryv = findView(R.id.office_ptryv);
        // Facilities are shown four per row, and each cell toggles its own selection.
        office_ptryv.setLayoutManager(new GridLayoutManager(this, 4));
        office_cs_peitao_adapter = new Office_cs_peitao_Adapter(R.layout.fb_buy_room_item, peitao);
        office_ptryv.setAdapter(office_cs_peitao_adapter);

        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        next = findView(R.id.next);
        address_layout = findView(R.id.address_layout);
        address_tv = findView(R.id.address_tv);

        // Inflated with no parent, so the sheet is not attached to this layout. showBotoomWindow
        // displays it on demand.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        sure = bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        district_listAdapter = new District_list_officeAdapter(R.layout.string_layout, district_list);

        lc_layout = findView(R.id.lc_layout);
        lc_tv = findView(R.id.lc_tv);
        roomlcAdapter = new RoomlcAdapter(R.layout.string_layout, lc);
        floor_typeAdapter = new RoomIsonlyAdapter(R.layout.string_layout, floor_types);
        zhuangxiu_list_officeAdapter = new Zhuangxiu_list_officeAdapter(R.layout.string_layout, zhuangxiu);

        zh_tv = findView(R.id.zh_tv);
        zh_layout = findView(R.id.zh_layout);
        house_type_list_officeAdapter = new House_type_list_officeAdapter(R.layout.string_layout, office_type_list);
        house_nature_list_officeAdapter = new House_nature_list_officeAdapter(R.layout.string_layout, houseNatureBeanList);
        officeLevelAdapter = new RoomIsonlyAdapter(R.layout.string_layout, officeLevel_list);

        house_area = findView(R.id.house_area);
        utilization_rate = findView(R.id.utilization_rate);

        is_tv = findView(R.id.is_tv);
        is_layout = findView(R.id.is_layout);
        is_divisionAdapter = new RoomIsonlyAdapter(R.layout.string_layout, is_divisionlist);
        is_registerAdapter = new RoomIsonlyAdapter(R.layout.string_layout, is_registerlist);
        // This adapter reuses the same yes/no list as the division step, so rent-includes-fee is
        // answered with those two entries.
        contain_propertyAdapter = new RoomIsonlyAdapter(R.layout.string_layout, is_divisionlist);
        price = findView(R.id.price);
        add_img = findView(R.id.add_img);
        banner = findView(R.id.banner);
        // Banner pages are loaded with GlideImageLoader and change only by swiping, since auto
        // play is off.
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(false);
        banner.setBannerStyle(2);
        contain_property_layout = findView(R.id.contain_property_layout);
        contain_property_tv = findView(R.id.contain_property_tv);
        pay_type_tv = findView(R.id.pay_type_tv);

        pay_type_layout = findView(R.id.pay_type_layout);
        pay_type_list_officeAdapter = new Pay_type_list_officeAdapter(R.layout.string_layout, pay_typelist);
        start_tenancy = findView(R.id.start_tenancy);
        exempt_tenancy = findView(R.id.exempt_tenancy);
    }

    /**
     * Sends the form rows to onClick through this and chains the sheet's pickers. Each item click
     * either stores its choice and swaps in the next adapter with a new title, or writes the
     * summary label and calls dismissBottom.
     */
    @Override
    public void initListener() {
        contain_property_layout.setOnClickListener(this);
        add_img.setOnClickListener(this);
        pay_type_layout.setOnClickListener(this);
        lc_layout.setOnClickListener(this);
        is_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        pay_type_list_officeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the chosen payment id and name label, and closes the sheet in one step.
                HouseConditionOfficeBean.DataBean.PayTypeBean payTypeBean = (HouseConditionOfficeBean.DataBean.PayTypeBean) adapter.getItem(position);
                payTypeBeanId = payTypeBean.getId();


                pay_type_tv.setText(payTypeBean.getName() + "");

                dismissBottom();
            }
        });
        office_cs_peitao_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionOfficeBean.DataBean.PeitaoBean peitaoBean = (HouseConditionOfficeBean.DataBean.PeitaoBean) adapter.getItem(position);
                // Flips the tapped facility's flag in place. notifyDataSetChanged redraws the
                // grid, and next later collects the flagged ids.
                peitaoBean.setXZ(! peitaoBean.isXZ());
                office_cs_peitao_adapter.notifyDataSetChanged();
            }
        });
        roomlcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Step one of the floor chain stores the total and moves to the floor-type step
                // inside the same open sheet.
                lc_num = (int) adapter.getItem(position);
                ts_tv.setText("请选择楼层类型");
                string_ryv.setAdapter(floor_typeAdapter);
            }
        });
        next.setOnClickListener(this);
        floor_typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                floor_type = (String) adapter.getItem(position);

                Log.e("**", "onItemChildClick: " + floor_type);
                // "独栋" ends the chain with the label "total-type". For example, 5 gives "5-独栋",
                // while floor and floor_to keep whatever values they held before.
                if (floor_type.equals("独栋")) {
                    lc_tv.setText(lc_num + "-" + floor_type);
                    dismissBottom();
                } else {
                    ts_tv.setText("请选择当前层数");
                    ArrayList<Integer> lc1 = new ArrayList<>();
                    // The current-floor choices run from 1 to lc_num. For example, a total of
                    // 5 offers 1 to 5.
                    for (int i = 1; i <= lc_num; i++) {
                        lc1.add(i);
                    }
                    // A new adapter and listener are built on every pass, so the list always
                    // matches the current lc_num.
                    roomthislcAdapter = new RoomthislcAdapter(R.layout.string_layout, lc1);
                    string_ryv.setAdapter(roomthislcAdapter);
                    roomthislcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Any type other than "多层" ends here with a three-part label. Only
                            // "多层" goes on to ask for a top floor.
                            floor = (int) adapter.getItem(position);
                            if (floor_type.equals("多层")) {
                                ts_tv.setText("请选择最高层数");
                                ArrayList<Integer> lc1 = new ArrayList<>();
                                // The top-floor choices run from the chosen floor to lc_num.
                                // For example, total 10 and floor 3 offer 3 to 10.
                                for (int i = floor; i <= lc_num; i++) {
                                    lc1.add(i);
                                }
                                roomtolcAdapter = new RoomtolcAdapter(R.layout.string_layout, lc1);
                                string_ryv.setAdapter(roomtolcAdapter);
                                roomtolcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        floor_to = (int) adapter.getItem(position);

                                        // For example, total 10, "多层", floor 3 and top 8 give
                                        // "10-多层-3-8".
                                        lc_tv.setText(lc_num + "-" + floor_type + "-" + floor + "-" + floor_to);
                                        dismissBottom();
                                    }
                                });
                            } else {
                                // For example, total 5, "单层" and floor 2 give "5-单层-2".
                                lc_tv.setText(lc_num + "-" + floor_type + "-" + floor);
                                dismissBottom();
                            }
                        }
                    });
                }

            }
        });
        district_listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Picking a district stores area_code and the district name, then asks for its
                // business districts. The sheet stays open, and the response swaps in the business
                // list.
                HouseConditionOfficeBean.DataBean.DistrictListBean districtListBean = (HouseConditionOfficeBean.DataBean.DistrictListBean) adapter.getItem(position);

                int id = districtListBean.getId();
                area_code = districtListBean.getCityCode();
                districtListBeanName = districtListBean.getName();
                getByBusinss(id+"");

            }
        });
        zh_layout.setOnClickListener(this);
        zhuangxiu_list_officeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Decoration is the first of the zh_layout steps. Its id and name are stored, and
                // the office type step follows.
                HouseConditionOfficeBean.DataBean.ZhuangxiuBean zhuangxiuBean = (HouseConditionOfficeBean.DataBean.ZhuangxiuBean) adapter.getItem(position);
                zhuangxiuBeanId = zhuangxiuBean.getId();
                zhuangxiuBeanName = zhuangxiuBean.getName();
                string_ryv.setAdapter(house_type_list_officeAdapter);
                ts_tv.setText("请选择写字楼类型");
            }
        });
        house_type_list_officeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionOfficeBean.DataBean.OfficeTypeBean officeTypeBean = (HouseConditionOfficeBean.DataBean.OfficeTypeBean) adapter.getItem(position);
                officeTypeBeanId = officeTypeBean.getId();
                officeTypeBeanName = officeTypeBean.getName();
                // Only type names ending in "纯写字楼" go through the level step before the nature
                // step. Other types go straight to nature.
                if (officeTypeBeanName.endsWith("纯写字楼")) {
                    string_ryv.setAdapter(officeLevelAdapter);
                    ts_tv.setText("请选择写字楼等级 ");
                } else {
                    string_ryv.setAdapter(house_nature_list_officeAdapter);
                    ts_tv.setText("请选择写字楼性质");
                }
            }
        });
        officeLevelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                officeLevelName = (String) adapter.getItem(position);
                string_ryv.setAdapter(house_nature_list_officeAdapter);
                ts_tv.setText("请选择写字楼性质");
            }
        });
        house_nature_list_officeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionOfficeBean.DataBean.HouseNatureBean houseNatureBean = (HouseConditionOfficeBean.DataBean.HouseNatureBean) adapter.getItem(position);
                houseNatureBeanId = houseNatureBean.getId();
                houseNatureBeanName = houseNatureBean.getName();
                // Joins four names with commas. When the level step is skipped, officeLevelName
                // keeps whatever value it last had.
                zh_tv.setText(zhuangxiuBeanName + "," + officeTypeBeanName + "," + houseNatureBeanName + "," + officeLevelName);
                dismissBottom();
            }
        });
        is_divisionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The division answer is held until the register step, which writes both as
                // "division/register", for example "是/可注册".
                is_divisionName = (String) adapter.getItem(position);
                string_ryv.setAdapter(is_registerAdapter);
                ts_tv.setText("请选择是否可注册");
            }
        });
        is_registerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                is_registerName = (String) adapter.getItem(position);
                is_tv.setText(is_divisionName + "/" + is_registerName);

                dismissBottom();
            }
        });
        contain_propertyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the label text is set here, and the next handler reads that text back to
                // validate this choice.
                String s = (String) adapter.getItem(position);
                contain_property_tv.setText(s);

                dismissBottom();
            }
        });
    }

    /**
     * Sends the district id as a string. The reply comes back to onHttpSuccess under
     * RoomModel.getByBusiness.
     */
    private void getByBusinss(String district) {

        RoomModel.getByBusiness(district, this);

    }

    /**
     * Reads the type and house_id extras and starts the credentials and option-list requests. It
     * then fills the fixed local option lists. The option-list response is what starts the
     * house-record request.
     */
    @Override
    public void initData() {

        Intent intent = getIntent();
        mtype = intent.getStringExtra("type");
        mhouse_id = intent.getStringExtra("house_id");

        UserModel.UserALY(this);

        // Option lists are requested with "3" and the city code held in HouseFragment.cityCode.
        RoomModel.houseCondition("3", HouseFragment.cityCode + "", this);
        lc = new ArrayList<>();

        // The loop stops below 100, so the totals run from 1 to 99.
        for (int i = 1; i < 100; i++) {
            lc.add(i);
        }
        floor_types = new ArrayList<>();
        floor_types.add("单层");
        floor_types.add("多层");
        floor_types.add("独栋");
        officeLevel_list = new ArrayList<>();
        officeLevel_list.add("甲级");
        officeLevel_list.add("乙级");
        officeLevel_list.add("丙级");
        is_registerlist = new ArrayList<>();
        is_registerlist.add("可注册");
        is_registerlist.add("不可注册");
        is_divisionlist = new ArrayList<>();
        is_divisionlist.add("是");
        is_divisionlist.add("否");

        xcs = new ArrayList<>();
        // imgs_s is static, so it is cleared here to keep a previous run's images from passing the
        // image check on next.
        imgs_s = null;

    }

    /**
     * Paths from the most recent batch returned by the selector.
     */
    private List<String> fypaths;

    /**
     * Shows a newly picked batch in the banner, appends one object key per path to xcs, and hands
     * xcs and the batch paths to beginuploads. Each refusal toasts and returns before anything is
     * queued.
     */
    private void showContent(List<String> list) {
        fypaths = list;
        if (fypaths.isEmpty()) {
            toast("空");
            return;
        }

        // A batch that would take the queued keys past MAX_SELECT_COUNT is refused with a toast
        // and is neither shown nor uploaded.
        if (xcs.size() + fypaths.size() > MAX_SELECT_COUNT) {
            toast("只能上传" + MAX_SELECT_COUNT + "张样式图");
            return;
        }
        if (ossService1 == null) {
            toast("上传失败");
            return;
        }
        // The banner shows only this batch and replaces whatever images it showed before.
        banner.setImages(fypaths);
        banner.start();
        for (int i = 0; i < fypaths.size(); i++) {
            // The object key is "Android/House/" plus a random unique prefix and the last path
            // segment, so two files with the same name get different keys.
            String[] split = fypaths.get(i).split("/");
            xcs.add("Android/House/" + UUID.randomUUID().toString() + "_" + split[split.length - 1]);

        }
        // This call uses ossService1, which is assigned only after the UserALY response succeeds
        // in onHttpSuccess. Picking images before that response arrives stops earlier with a toast.
        ossService1.beginuploads(getApplicationContext(), xcs, fypaths);

        ossService1.setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(double progress) {

            }
        });
        // The result only shows a toast. Keys already added to xcs stay queued whatever the
        // outcome.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the image selector's request is handled, and only when result data came back. The
        // selected paths are read from ImageSelector.SELECT_RESULT.
        if (requestCode == REQUEST_CODE_SELECT_IMG) {
            if (data != null) {
                ArrayList<String> pathList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                showContent(pathList);
            }
        }
    }

    /**
     * Handles clicks on the rows registered with this in initListener. Picker rows set the sheet's
     * adapter and title and then show it. The next row validates the whole form.
     */
    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.contain_property_layout:
                string_ryv.setAdapter(contain_propertyAdapter);
                ts_tv.setText("请选择租金是否包含物业费 ");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.next:
                // A label whose text still ends with "请选择" counts as not chosen. The first failing
                // check toasts and stops, so only one missing field is reported at a time.
                if (address_tv.getText().toString().endsWith("请选择")) {
                    toast("地址不能为空");
                    return;
                }
                if (lc_tv.getText().toString().endsWith("请选择")) {
                    toast("楼层不能为空");
                    return;
                }
                if (zh_tv.getText().toString().endsWith("请选择")) {
                    toast("装修/写字楼类型/写字楼性质不能为空");
                    return;
                }
                // Area, rate, price and tenancy are read as raw text and are only checked with
                // isNull. No number parsing happens here.
                mHouse_area = house_area.getText().toString();
                if (isNull(mHouse_area)) {
                    toast("建筑面积不能为空");
                    return;
                }
                mUtilization_rate = utilization_rate.getText().toString();
                if (isNull(mUtilization_rate)) {
                    toast("得房率不能为空");
                    return;
                }
                if (is_tv.getText().toString().endsWith("请选择")) {
                    toast("可否分割/可否注册不能为空");
                    return;
                }
                if (contain_property_tv.getText().toString().endsWith("请选择")) {
                    toast("租金是否包含物业费不能为空");
                    return;
                }
                if (pay_type_tv.getText().toString().endsWith("请选择")) {
                    toast("付款方式不能为空");
                    return;
                }
                mPrice = price.getText().toString();
                if (isNull(mPrice)) {
                    toast("租金不能为空");
                    return;
                }


                // Collects ids of flagged facilities. For example, items with ids 2 and 5 flagged
                // give "2,5", and none flagged gives an empty join.
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < peitao.size(); i++) {
                    if (peitao.get(i).isXZ()){
                        ids.add(peitao.get(i).getId() + "");
                    }
                }
                mPeitao = TextUtils.join(",", ids);

                if (isNull(mPeitao)) {
                    toast("配套设施不能为空");
                    return;
                }

                // Each key becomes endPointUrl plus the key, and the URLs are joined with commas
                // into imgs_s.
                List<String> xcth = new ArrayList<>();
                for (int i = 0; i < xcs.size(); i++) {
                    xcth.add(endPointUrl + xcs.get(i));
                }
                // When xcs is empty, imgs_s keeps its earlier value, which comes from a loaded
                // house record.
                if (xcth.size() > 0) {
                    String join = TextUtils.join(",", xcth);
                    imgs_s = join;
                }
                if (isNull(imgs_s)) {
                    toast("请选择房源图片");
                    return;
                }
                mStart_tenancy = start_tenancy.getText().toString();
                if (isNull(mStart_tenancy)) {
                    toast("请选择起租期");
                    return;
                }
                mExempt_tenancy = exempt_tenancy.getText().toString();
                if (isNull(mExempt_tenancy)) {
                    toast("请选择免租期");
                    return;
                }

                // Reached only after every check passes. The next page is started through the base
                // helper, and this screen then finishes.
                AtoB(Fb_office_cz2Activity.class, "cz", "type");
                finish();
                break;
            case R.id.add_img:
                // Picking is refused once 35 keys are queued. showContent refuses a batch that
                // would take the count past 35.
                if (xcs.size() == MAX_SELECT_COUNT) {
                    toast("只能上传" + MAX_SELECT_COUNT + "张样式图");
                    return;
                }
                // Each selector batch is limited to 9 images. Its result returns to
                // onActivityResult under REQUEST_CODE_SELECT_IMG.
                ImageSelector.builder()
                        // 是否使用摄像头
                        .useCamera(true)
                        // 多选
                        .setSingle(false)
                        // 设置最大选择图片数目
                        .setMaxSelectCount(9)
                        // 是否预览
                        .canPreview(true)
                        // 启动imageSelect
                        .start(Fb_office_czActivity.this, REQUEST_CODE_SELECT_IMG);
                break;
            // Starts the decoration, type, level and nature chain wired in initListener.
            case R.id.zh_layout:
                string_ryv.setAdapter(zhuangxiu_list_officeAdapter);
                ts_tv.setText("请选择装修样式");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.is_layout:
                string_ryv.setAdapter(is_divisionAdapter);
                ts_tv.setText("请选择是否可分割 ");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.lc_layout:
                string_ryv.setAdapter(roomlcAdapter);
                ts_tv.setText("请选择楼层总数");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.pay_type_layout:
                string_ryv.setAdapter(pay_type_list_officeAdapter);
                ts_tv.setText("请选择付款方式 ");
                showBotoomWindow(bottom_fb_layout);
                break;
            // The address starts with the district list. The business step follows only after the
            // getByBusiness response.
            case R.id.address_layout:
                string_ryv.setAdapter(district_listAdapter);
                ts_tv.setText("请选择区域");
                showBotoomWindow(bottom_fb_layout);
                break;
        }
    }

    /**
     * Dispatches on msg.what, casts msg.obj to that response's bean, and acts only when its code
     * is 1. The checks are separate ifs, not else-ifs.
     */
    @Override
    public void onHttpSuccess(Message msg) {
        // The house record is requested only after the option lists load, because this branch
        // marks items in this.peitao and looks names up in pay_typelist.
        if (msg.what == UserModel.getHouseInfo) {
            GetHouserOfficeBean sendHouserOfficeBean = (GetHouserOfficeBean) msg.obj;
            if (sendHouserOfficeBean.getCode() == 1) {
                GetHouserOfficeBean.DataBean data = sendHouserOfficeBean.getData();
                List<String> imgs = data.getImgs();
                banner.setImages(imgs);
                banner.start();
                String join = TextUtils.join(",", imgs);
                imgs_s = join;
                area_code = data.getArea();
                business_code = data.getBusiness();
                // A floor_type of 1 maps to "单层", 2 to "多层", and any other value to "独栋".
                floor_type = data.getFloor_type() == 1 ? "单层" : data.getFloor_type() == 2 ? "多层" : "独栋";
                title = data.getTitle();
                price.setText(data.getPrice() + "");
                floor = data.getFloor();
                lc_num = data.getTotal_floor();
                floor_to = data.getFloor_to();
                // The floor label is always written in the four-part form, whatever the floor
                // type.
                lc_tv.setText(lc_num + "-" + floor_type + "-" + floor +  "-" + floor_to);

                house_area.setText(data.getHouse_area());
                price.setText(data.getPrice() + "");


                // Only three names are shown here, and officeLevelName is not set from the record.
                zh_tv.setText(data.getZhuangxiu_name() + "," + data.getHouse_type_name() + "," + data.getHouse_nature_name());
                // These ids arrive as strings and are parsed with Integer.valueOf.
                zhuangxiuBeanId = Integer.valueOf(data.getZhuangxiu());
                officeTypeBeanId = Integer.valueOf(data.getHouse_type());
                houseNatureBeanId = Integer.valueOf(data.getHouse_nature());
                utilization_rate.setText(data.getUtilization_rate_name());
                // Division and register texts are joined with no separator. For example, division
                // 1 with register 0 gives "是不可注册".
                is_tv.setText((data.getIs_division() == 1 ? "是" : "否") + (data.getIs_register() == 1 ? "可注册" : "不可注册"));
                is_divisionName = data.getIs_division() == 1 ? "是" : "否";
                is_registerName = data.getIs_register() == 1 ? "可注册" : "不可注册";

                // A contain_property of 0 shows "是", and any other value shows "否".
                contain_property_tv.setText(data.getContain_property() == 0 ? "是" : "否");
                List<String> peitao = data.getPeitao();
                // Marks each facility whose id equals any id in the record's list. For example,
                // ["2","5"] flags items 2 and 5, and other items keep their current flag.
                for (int i = 0; i < this.peitao.size(); i++) {
                    for (int j = 0; j < peitao.size(); j++) {
                        if (this.peitao.get(i).getId() == Integer.valueOf(peitao.get(j))){
                            this.peitao.get(i).setXZ(true);
                        }
                    }
                }
                address_tv.setText(data.getArea_name() + " " + data.getBusiness_name());
                office_cs_peitao_adapter.notifyDataSetChanged();
                info = data.getInfo();
                workstation = data.getWorkstation();
                address = data.getAddress();
                contact = data.getContact();
                contact_phone = data.getContact_phone();
                payTypeBeanId = Integer.valueOf(data.getPay_type());
                // The payment label is set from the entry whose id matches. If none matches, the
                // label is left unchanged.
                for (int i = 0; i < pay_typelist.size(); i++) {
                    if (pay_typelist.get(i).getId() == payTypeBeanId){
                        pay_type_tv.setText(pay_typelist.get(i).getName());
                    }
                }


                start_tenancy.setText(data.getStart_tenancy() + "");
                exempt_tenancy.setText(data.getExempt_tenancy() + "");

            }
        }
        // The credentials response supplies endPointUrl and the values used to build ossService1.
        // Uploads stay refused until this branch has run.
        if (msg.what == UserModel.mUseraly) {
            AlyBean alyBean = (AlyBean) msg.obj;
            if (alyBean.getCode() == 1) {
                //成功业务

                AlyBean.DataBean data = alyBean.getData();
                AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                endPointUrl = data.getCredentials().getEndPointUrl();

                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());

                // initOSSClient runs on a separate thread, not on the thread that delivers this
                // callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();


            } else {
                // Code 555 opens LoginActivity and finishes this screen. The message toast is
                // shown for every code other than 1, 555 included.
                if (alyBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, alyBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
        // Hands the server option lists to the picker adapters. The field assignments matter
        // because next reads peitao and the record branch reads pay_typelist.
        if (msg.what == RoomModel.houseCondition) {
            HouseConditionOfficeBean houseConditionOfficeBean = (HouseConditionOfficeBean) msg.obj;
            if (houseConditionOfficeBean.getCode() == 1) {
                //成功业务
                HouseConditionOfficeBean.DataBean data = houseConditionOfficeBean.getData();

                district_list = data.getDistrict_list();
                district_listAdapter.setNewData(district_list);

                zhuangxiu = data.getZhuangxiu();
                office_type_list = data.getOffice_type();
                houseNatureBeanList = data.getHouse_nature();
                zhuangxiu_list_officeAdapter.setNewData(zhuangxiu);
                house_type_list_officeAdapter.setNewData(office_type_list);
                house_nature_list_officeAdapter.setNewData(houseNatureBeanList);
                // Replacing peitao drops any earlier selections, since the flags live on the item
                // objects.
                peitao = data.getPeitao();
                office_cs_peitao_adapter.setNewData(peitao);

                pay_typelist = data.getPay_type();
                pay_type_list_officeAdapter.setNewData(pay_typelist);


                // Chained here so the record is loaded only once the lists it matches against
                // exist.
                if (!isNull(mtype)) {
                    UserModel.getHouseInfo(mtype, mhouse_id, this);
                }
            } else {
                toast(houseConditionOfficeBean.getMsg());
            }
        }
        // Each response builds a fresh business adapter and swaps it into the open sheet in place
        // of the district list.
        if (msg.what == RoomModel.getByBusiness) {
            GetByBusinessBean getByBusinessBean = (GetByBusinessBean) msg.obj;
            if (getByBusinessBean.getCode() == 1) {
                //成功业务
                data = getByBusinessBean.getData();
                GetByBusinessAdapter getByBusinessAdapter = new GetByBusinessAdapter(R.layout.string_layout, this.data);

                ts_tv.setText("请选择商圈");
                string_ryv.setAdapter(getByBusinessAdapter);

                getByBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        GetByBusinessBean.DataBean dataBean = (GetByBusinessBean.DataBean) adapter.getItem(position);
                        String name = dataBean.getName();
                        int id = dataBean.getId();
                        // Stores business_code and writes the address as district name, a space,
                        // then business name. For example, a district and business give
                        // "<district> <business>".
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

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_office_cz;
    }
}
