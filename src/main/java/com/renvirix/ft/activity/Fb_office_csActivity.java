/*
 * Collects an office listing's details on one form, checks them, and then opens
 * Fb_office_cz2Activity, keeping the values in public static fields that outlive this activity.
 * initData sends two requests: one for upload credentials and one for the option lists.
 * onHttpSuccess tells the replies apart by msg.what. When a type extra was given, the option-list
 * reply sends a third request, and that reply prefills the form. Most choices run in one bottom
 * sheet whose list swaps adapters step by step, with ts_tv as its prompt, until a final pick
 * writes a summary text view and dismisses the sheet. Picked images get object keys and are
 * uploaded, and on submit they become comma-joined URLs.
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
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The RoomModel and UserModel requests made here pass this activity as the callback, so their
 * replies come back through onHttpSuccess.
 */
public class Fb_office_csActivity extends Base_newActivity implements HttpCallback {
    private RelativeLayout address_layout, zh_layout, is_layout, lc_layout, contain_property_layout;
    private TextView address_tv, lc_tv, next, ts_tv, zh_tv, is_tv, sure;
    private ImageView add_img;
    private OssService ossService1;
    private View bottom_fb_layout;
    private RecyclerView office_ptryv, string_ryv;
    private RoomlcAdapter roomlcAdapter;
    private RoomtolcAdapter roomtolcAdapter;
    private RoomthislcAdapter roomthislcAdapter;
    /**
     * The fixed-string pickers all use RoomIsonlyAdapter; contain_propertyAdapter is given the
     * same is_divisionlist value as is_divisionAdapter, so both offer the same yes/no options.
     */
    private RoomIsonlyAdapter floor_typeAdapter, officeLevelAdapter, is_divisionAdapter, is_registerAdapter, contain_propertyAdapter;
    private Zhuangxiu_list_officeAdapter zhuangxiu_list_officeAdapter;
    private House_type_list_officeAdapter house_type_list_officeAdapter;
    private House_nature_list_officeAdapter house_nature_list_officeAdapter;
    private EditText house_area, utilization_rate, price;
    /**
     * These are static, so the picked codes and floor numbers stay readable after this activity
     * finishes; lc_num is the total floor count, floor the current floor and floor_to the top
     * floor of a multi-floor unit.
     */
    public static int area_code, business_code, floor, floor_to, lc_num;
    /**
     * Text values set either by the house-info reply when editing or by the pickers; nothing in
     * this class clears them, so values from an earlier screen stay until overwritten.
     */
    public static String info, contact, contact_phone, workstation, address,
            title, is_registerName, is_divisionName, officeLevelName;
    /**
     * Holds 单层, 多层 or 独栋; the floor picker and the house-info reply both produce these exact
     * strings, and the picker branches on them.
     */
    public static String floor_type;
    /**
     * Backs the total-floor list, filled in initData with 1 through 99.
     */
    private ArrayList<Integer> lc;
    /**
     * floor_types holds the three fixed floor types; xcs collects the object keys of every image
     * handed to the uploader, in pick order.
     */
    private ArrayList<String> floor_types, xcs, office_pts;
    /**
     * Comma-joined image URLs; initData resets it to null because the static value would otherwise
     * carry over from an earlier visit and let the image check on submit pass with no pictures.
     */
    public static String imgs_s;
    private List<HouseConditionOfficeBean.DataBean.ZhuangxiuBean> zhuangxiu;
    private List<HouseConditionOfficeBean.DataBean.OfficeTypeBean> office_type_list;
    private List<HouseConditionOfficeBean.DataBean.HouseNatureBean> houseNatureBeanList;
    private List<HouseConditionOfficeBean.DataBean.PeitaoBean> peitao;
        private List<HouseConditionOfficeBean.DataBean.DistrictListBean> district_list;
    private District_list_officeAdapter district_listAdapter;

    /**
     * Paths from the latest image pick only; earlier picks are not kept here.
     */
    private List<String> fypaths;
    private ArrayList<String> officeLevel_list, is_registerlist, is_divisionlist;
    /**
     * Ids of the chosen decoration, house nature and office type, set by a picker or parsed from
     * the house-info reply.
     */
    public static int zhuangxiuBeanId, houseNatureBeanId, officeTypeBeanId;
    private String zhuangxiuBeanName;
    private String officeTypeBeanName;
    private String houseNatureBeanName;
    private String districtListBeanName;
    private Office_cs_peitao_Adapter office_cs_peitao_adapter;
    private Fb_buy_roomAdapter office_ptAdapter;
    /**
     * Prefix from the credentials reply that turns each object key in xcs into a full URL on
     * submit; it is null until that reply arrives.
     */
    private String endPointUrl;
    /**
     * Cap on stored image keys; the add button refuses only when xcs holds exactly this many.
     */
    private static final int MAX_SELECT_COUNT = 35;
    /**
     * Submitted form values; mtype and mhouse_id come from the intent extras and decide whether
     * existing house info is loaded.
     */
    public static String mHouse_area, mtype, mUtilization_rate, mPrice, mPeitao, mhouse_id;
    private Banner banner;
    /**
     * Static view reference, set in initView and written by both the property-fee picker and the
     * house-info reply.
     */
    public static TextView contain_property_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_office_cs;
    }

    @Override
    public void initView() {
        office_ptryv = findView(R.id.office_ptryv);
        // The facilities grid shows four cells per row; tapping a cell toggles its bean's
        // selection, which is read back on submit.
        office_ptryv.setLayoutManager(new GridLayoutManager(this, 4));
        office_cs_peitao_adapter = new Office_cs_peitao_Adapter(R.layout.fb_buy_room_item, peitao);
        office_ptryv.setAdapter(office_cs_peitao_adapter);
        ImageView back = findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        next = findView(R.id.next);
        address_layout = findView(R.id.address_layout);
        address_tv = findView(R.id.address_tv);


        // One bottom sheet view is inflated once and reused by every picker; only the adapter of
        // string_ryv and the ts_tv prompt change between steps.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        sure = bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);

        // Adapters are built with the current list fields; the server-provided lists are handed
        // over later with setNewData when the option-list reply arrives.
        district_listAdapter = new District_list_officeAdapter(R.layout.string_layout,district_list);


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
        contain_propertyAdapter = new RoomIsonlyAdapter(R.layout.string_layout, is_divisionlist);
        price = findView(R.id.price);

        add_img = findView(R.id.add_img);
        banner = findView(R.id.banner);
        // The banner shows picked or prefilled images without auto-play and with a numeric page
        // indicator.
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(false);
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        contain_property_layout = findView(R.id.contain_property_layout);
        contain_property_tv = findView(R.id.contain_property_tv);


    }

    @Override
    public void initListener() {
        // Clicks on these rows are handled by this activity's onClick, which switches on the view
        // id.
        contain_property_layout.setOnClickListener(this);
        add_img.setOnClickListener(this);
        lc_layout.setOnClickListener(this);
        is_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        office_cs_peitao_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped facility's XZ flag in place and redraws the grid; submit
                // scans these same beans, so the flag is the only record of the choice.
                HouseConditionOfficeBean.DataBean.PeitaoBean item = (HouseConditionOfficeBean.DataBean.PeitaoBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());

                office_cs_peitao_adapter.notifyDataSetChanged();
            }
        });
        roomlcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // First step of the floor chain: the tapped total goes into lc_num and the sheet
                // moves on to the floor-type list.
                lc_num = (Integer) adapter.getItem(position);

                ts_tv.setText("请选择楼层类型");
                string_ryv.setAdapter(floor_typeAdapter);
            }
        });
        next.setOnClickListener(this);


        floor_typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Choosing 独栋 ends the chain with text such as "5-独栋"; the other types go on to
                // pick the current floor.
                floor_type = (String) adapter.getItem(position);
                Log.e("**", "onItemChildClick: " + floor_type);

                if (floor_type.equals("独栋")) {
                    lc_tv.setText(lc_num + "-" + floor_type);
                    dismissBottom();
                } else {
                    ts_tv.setText("请选择当前层数");
                    ArrayList<Integer> lc = new ArrayList<>();
                    // Current-floor choices run from 1 to lc_num, e.g. a total of 5 offers 1,
                    // 2, 3, 4, 5; a total of 1 offers 1.
                    for (int i = 1; i <= lc_num; i++) {
                        lc.add(i);
                    }
                    // A fresh adapter is built each time because its list depends on lc_num; its
                    // listener drives the next step.
                    roomthislcAdapter = new RoomthislcAdapter(R.layout.string_layout, lc);
                    string_ryv.setAdapter(roomthislcAdapter);
                    roomthislcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            floor = (Integer) adapter.getItem(position);
                            // Choosing 单层 ends here with text such as "5-单层-3"; 多层 goes on to pick
                            // the top floor.
                            if (floor_type.equals("多层")) {
                                ts_tv.setText("请选择最高层数");
                                ArrayList<Integer> lc = new ArrayList<>();
                                // Top-floor choices start at the chosen current floor and run
                                // to the total, e.g. floor 2 of 5 offers 2, 3, 4, 5.
                                for (int i = floor; i <= lc_num; i++) {
                                    lc.add(i);
                                }

                                roomtolcAdapter = new RoomtolcAdapter(R.layout.string_layout, lc);
                                string_ryv.setAdapter(roomtolcAdapter);
                                roomtolcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        floor_to = (Integer) adapter.getItem(position);
                                        // Completes the multi-floor text: for example, total 5,
                                        // current 2 and top 4 give "5-多层-2-4".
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
        district_listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A district tap stores its city code in area_code and keeps its name, then
                // requests that district's business areas by id. The reply refills this same open
                // sheet, so it is not dismissed here.
                HouseConditionOfficeBean.DataBean.DistrictListBean item = (HouseConditionOfficeBean.DataBean.DistrictListBean) adapter.getItem(position);
                int id = item.getId();
                area_code = item.getCityCode();
                districtListBeanName = item.getName();
                getByBusinss(id+"");

            }
        });
        zh_layout.setOnClickListener(this);
        zhuangxiu_list_officeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionOfficeBean.DataBean.ZhuangxiuBean item = (HouseConditionOfficeBean.DataBean.ZhuangxiuBean) adapter.getItem(position);

                // Decoration step: stores the pick and moves the sheet on to office types.
                zhuangxiuBeanId = item.getId();
                zhuangxiuBeanName = item.getName();

                string_ryv.setAdapter(house_type_list_officeAdapter);
                ts_tv.setText("请选择写字楼类型");
            }
        });
        house_type_list_officeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionOfficeBean.DataBean.OfficeTypeBean item = (HouseConditionOfficeBean.DataBean.OfficeTypeBean) adapter.getItem(position);

                officeTypeBeanId = item.getId();
                officeTypeBeanName = item.getName();
                // Office types whose name ends in 纯写字楼 get an extra level step before nature;
                // others go straight to nature, and officeLevelName keeps whatever value it
                // already had.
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
                HouseConditionOfficeBean.DataBean.HouseNatureBean item = (HouseConditionOfficeBean.DataBean.HouseNatureBean) adapter.getItem(position);
                houseNatureBeanId = item.getId();
                houseNatureBeanName = item.getName();

                // Joins decoration, type, nature and level names with commas and closes the sheet.
                zh_tv.setText(zhuangxiuBeanName + "," + officeTypeBeanName + "," + houseNatureBeanName + "," + officeLevelName);
                dismissBottom();
            }
        });
        is_divisionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Division comes first, then registration; the two answers are joined with a
                // slash, for example "是/可注册".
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
                // Single-step picker: the chosen 是 or 否 goes straight into contain_property_tv.
                String item = (String ) adapter.getItem(position);
                contain_property_tv.setText(item);
                dismissBottom();
            }
        });


    }

    /**
     * Sends the business-area request for a district id; the reply arrives in onHttpSuccess under
     * RoomModel.getByBusiness.
     */
    private void getByBusinss(String id) {

        RoomModel.getByBusiness(id, Fb_office_csActivity.this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // When the type extra is absent, isNull(mtype) later skips loading existing house info.
        mtype = intent.getStringExtra("type");
        mhouse_id = intent.getStringExtra("house_id");

        // Requests upload credentials; their reply creates ossService1, and image picks are
        // refused until it exists.
        UserModel.UserALY(this);

        // Requests the option lists with "3" and the city code held by HouseFragment; on success
        // this reply also sends the house-info request, so prefilling always runs after the
        // facility beans exist.
        RoomModel.houseCondition("3", HouseFragment.cityCode + "", this);


        lc = new ArrayList<>();
        // The strict bound yields totals 1 to 99.
        for (int i = 1; i < 100; i++) {
            lc.add(i);
        }
        floor_types = new ArrayList<>();
        // The floor chain compares the exact texts 多层 and 独栋, so these strings must match those
        // checks.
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
        imgs_s = null;

    }

    @Override
    public void onHttpSuccess(Message msg) {
        // House-info prefill: it is reached only after the option-list reply, because that reply
        // sends this request.
        if (msg.what == UserModel.getHouseInfo) {
            GetHouserOfficeBean getHouserOfficeBean = (GetHouserOfficeBean) msg.obj;
            if (getHouserOfficeBean.getCode() == 1) {

                GetHouserOfficeBean.DataBean data = getHouserOfficeBean.getData();
                List<String> imgs = data.getImgs();
                banner.setImages(imgs);
                banner.start();
                // Existing image URLs become imgs_s, so ["u1","u2"] gives "u1,u2"; they stand on
                // submit unless new pictures are uploaded.
                imgs_s = TextUtils.join(",", imgs);
                area_code = data.getArea();
                business_code = data.getBusiness();
                // Floor type code 1 maps to 单层, 2 to 多层 and anything else to 独栋, the same strings
                // the picker compares.
                floor_type =  (data.getFloor_type()==1)?"单层":(data.getFloor_type()==2)?"多层":"独栋";
                title = data.getTitle();
                price.setText(data.getPrice() + "");
                floor = data.getFloor();
                lc_num = data.getTotal_floor();
                floor_to = data.getFloor_to();
                // Always shows the four-part form, whatever the floor type.
                lc_tv.setText(lc_num + "-" + floor_type + "-" + floor + "-" + floor_to);
                house_area.setText(data.getHouse_area());
                price.setText(data.getPrice() + "");
                zh_tv.setText(data.getZhuangxiu_name() + "," + data.getHouse_type_name() + "," + data.getHouse_nature_name());
                // Ids arrive as strings and are parsed with Integer.valueOf; a non-numeric value
                // throws NumberFormatException and stops the prefill at this point.
                zhuangxiuBeanId = Integer.valueOf(data.getZhuangxiu());
                officeTypeBeanId = Integer.valueOf(data.getHouse_type())  ;

                houseNatureBeanId =Integer.valueOf(data.getHouse_nature())  ;
                utilization_rate.setText(data.getUtilization_rate_name());
                // Division maps 1 to 是 and registration maps 1 to 可注册; any other value gives the
                // negative option.
                is_tv.setText(((data.getIs_division()==1)?"是":"否")+(data.getIs_register() == 1 ? "可注册" : "不可注册"));
                is_divisionName =(data.getIs_division()==1)?"是":"否" ;
                is_registerName = data.getIs_register() == 1 ? "可注册" : "不可注册";
                // Property-fee inclusion maps 0 to 是 and any other value to 否.
                contain_property_tv.setText((data.getContain_property()==0)?"是":"否");

                // Marks each facility bean whose id appears in the house's list, so ids "2" and
                // "5" select beans 2 and 5; peitao is already set because this request follows the
                // option-list reply.
                List<String> peitaos = data.getPeitao();
                for (int i = 0; i < peitao.size(); i++) {
                    for (int j = 0; j < peitaos.size(); j++) {
                        if (peitao.get(i).getId()==Integer.valueOf(peitaos.get(j))){
                            peitao.get(i).setXZ(true);
                        }
                    }

                }
                address_tv.setText(data.getArea_name() + " " + data.getBusiness_name());


                office_cs_peitao_adapter.notifyDataSetChanged();
                // These values have no view on this screen and are kept in the static fields as
                // read.
                info = data.getInfo();
                workstation = data.getWorkstation();
                address = data.getAddress();
                contact = data.getContact();
                contact_phone = data.getContact_phone();

            }
        }
        // Credentials reply: builds the OSS service from the returned keys and starts its client
        // on a new thread so the UI thread does not wait on it.
        if (msg.what == UserModel.mUseraly) {
            AlyBean getHouserOfficeBean = (AlyBean) msg.obj;
            if (getHouserOfficeBean.getCode() == 1) {
                AlyBean.DataBean data = getHouserOfficeBean.getData();
                AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                endPointUrl = data.getCredentials().getEndPointUrl();
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();

            } else {
                // Code 555 opens LoginActivity and finishes this screen; the message toast still
                // shows, as it does for every other failure code.
                if (getHouserOfficeBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, getHouserOfficeBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
        if (msg.what == RoomModel.houseCondition) {
            HouseConditionOfficeBean houseCondition = (HouseConditionOfficeBean) msg.obj;
            if (houseCondition.getCode() == 1) {
                HouseConditionOfficeBean.DataBean data = houseCondition.getData();
                // Keeps each list in its field and hands it to its adapter; peitao keeps the same
                // list object, so grid taps and the submit scan work on the beans the grid shows.
                district_list = data.getDistrict_list();
                district_listAdapter.setNewData(district_list);
                zhuangxiu = data.getZhuangxiu();
                office_type_list = data.getOffice_type();
                houseNatureBeanList = data.getHouse_nature();
                zhuangxiu_list_officeAdapter.setNewData(zhuangxiu);
                house_type_list_officeAdapter.setNewData(office_type_list);
                house_nature_list_officeAdapter.setNewData(houseNatureBeanList);
                peitao = data.getPeitao();
                office_cs_peitao_adapter.setNewData(peitao);
                // Existing house info is loaded only when a type extra was given.
                if (!isNull(mtype)) {
                    UserModel.getHouseInfo(mtype, mhouse_id, this);
                }
            } else {
                toast(houseCondition.getMsg());
            }
        }
        if (msg.what == RoomModel.getByBusiness) {
            GetByBusinessBean getByBusinessBean = (GetByBusinessBean) msg.obj;
            if (getByBusinessBean.getCode() == 1) {
                // Business areas replace the district list in the open sheet; a tap sets
                // business_code from the item's city code and shows "district business" in
                // address_tv.
                data = getByBusinessBean.getData();
                GetByBusinessAdapter getByBusinessAdapter = new GetByBusinessAdapter(R.layout.string_layout,data);
                ts_tv.setText("请选择商圈");
                string_ryv.setAdapter(getByBusinessAdapter);
                getByBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetByBusinessBean.DataBean item = (GetByBusinessBean.DataBean) adapter.getItem(position);
                        String name = item.getName();
                        int id = item.getId();
                        business_code = item.getCityCode();
                       address_tv.setText(districtListBeanName+" "+name);
                        dismissBottom();
                    }
                });


            } else {
                toast(getByBusinessBean.getMsg());
            }
        }
    }

    private List<GetByBusinessBean.DataBean> data;

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public void onClick(View v, int position) {
        // The five rows open the shared sheet at their first step, add_img opens the image picker,
        // and next validates the form and submits it.
        switch (v.getId()) {
            case R.id.add_img:
                if (xcs.size() == MAX_SELECT_COUNT) {
                    toast("只能上传35张样式图");
                    return;
                }
                // Allows up to 9 images per pick with the camera enabled; the result comes back to
                // onActivityResult under REQUEST_CODE_SELECT_IMG.
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(9) // 图片的最大选择数量
                        .canPreview(true) //是否点击放大图片查看
                        .start(this, REQUEST_CODE_SELECT_IMG); // 打开图片选择器
                break;
            case R.id.zh_layout:
                string_ryv.setAdapter(zhuangxiu_list_officeAdapter);
                ts_tv.setText("请选择装修样式");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.lc_layout:
                string_ryv.setAdapter(roomlcAdapter);
                ts_tv.setText("请选择楼层总数");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.is_layout:
                string_ryv.setAdapter(is_divisionAdapter);
                ts_tv.setText("请选择是否可分割 ");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.contain_property_layout:
                string_ryv.setAdapter(contain_propertyAdapter);
                ts_tv.setText("请选择租金是否包含物业费 ");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.address_layout:
                string_ryv.setAdapter(district_listAdapter);
                ts_tv.setText("请选择区域");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.next:
                // Checks run in screen order and stop at the first gap. A row whose text still
                // ends with 请选择 counts as not chosen, and the text fields must pass isNull.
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

                mPrice = price.getText().toString();
                if (isNull(mPrice)) {
                    toast("租金不能为空");
                    return;
                }

                // Selected facility ids are joined by commas, so beans 3 and 7 selected give
                // "3,7"; with none selected, submit is blocked.
                ArrayList<String> pts = new ArrayList<>();
                for (int i = 0; i < peitao.size(); i++) {
                    if (peitao.get(i).isXZ()){
                        pts.add(peitao.get(i).getId()+"");
                    }

                }
                mPeitao =  TextUtils.join(",",pts);
                if (isNull(mPeitao)) {
                    toast("配套设施不能为空");
                    return;
                }
                ArrayList<String> xcs_str = new ArrayList<>();
                for (int i = 0; i < xcs.size(); i++) {
                    // Full image URLs are the endpoint from the credentials response plus each
                    // stored key, e.g. endpoint + "Android/House/<uuid>_a.jpg".
                    xcs_str.add(endPointUrl + xcs.get(i));
                }
                // New uploads replace any prefilled imgs_s; with none, the prefilled value stands,
                // and a null value blocks submit.
                if (xcs_str.size() > 0) {
                    imgs_s = TextUtils.join(",", xcs_str);
                }
                if (isNull(imgs_s)) {
                    toast("请选择房源图片");
                    return;
                }


                // The form values already sit in static fields, so they remain available after
                // this screen finishes.
                AtoB(Fb_office_cz2Activity.class, "cs", "type");
                finish();
                break;

        }
    }

    /**
     * Request code that onActivityResult matches to pick out image-selector results.
     */
    private static final int REQUEST_CODE_SELECT_IMG = 1; // 选择图片请求码

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMG:
                // A cancelled pick returns null data and changes nothing; resultCode is not
                // checked.
                if (data != null) {
                    ArrayList<String> fypath = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                    showContent(fypath);
                }

                break;
        }
    }

    /**
     * Shows the new picks in the banner, gives each one an object key appended to xcs, and starts
     * the upload through ossService1.
     */
    private void showContent(List<String> data) {
        fypaths = data;
        // An empty result only shows a toast.
        if (fypaths.isEmpty()) {
            toast("空");
        } else {
            // Returns without showing or uploading only when the cap of keys is already held.
            if (xcs.size() == MAX_SELECT_COUNT) {
                return;
            }
            if (ossService1 == null) {
                toast("上传失败");
                return;
            }
            // The banner is replaced with this pick's images alone, not every image uploaded so
            // far.
            banner.setImages(fypaths);
            banner.start();

            for (int i = 0; i < fypaths.size(); i++) {
                String[] split = fypaths.get(i).split("/");
                // The object key is a random unique prefix plus the last path segment under a
                // fixed folder, e.g. "/storage/x/DCIM/a.jpg" becomes "Android/House/<uuid>_a.jpg";
                // two files with the same name map to different keys.
                xcs.add("Android/House/" + UUID.randomUUID().toString() + "_" + split[split.length - 1]);
            }

            // ossService1 is created only after the UserALY response arrives; a pick returning
            // before that response is refused above.
            ossService1.beginuploads(getApplicationContext(), xcs, fypaths);
            ossService1.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double currentSize) {

                }
            });
            // The upload outcome is reported only as a toast.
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
    }


}
