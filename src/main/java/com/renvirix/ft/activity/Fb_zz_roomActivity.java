/*
 * Runs the first page of a form for publishing or editing a rental home listing. It collects each
 * field through one reusable bottom sheet whose list swaps adapters. Picked photos are uploaded
 * through OssService, and the required fields are checked before Fb_zz_room2Activity is opened. On
 * start it requests upload credentials and the option lists; once the lists arrive, a non-empty
 * "type" extra also loads an existing listing to prefill the form. Chosen values live in public
 * static fields, which is how they travel past this screen, since the next activity is started
 * with no extras.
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
import com.renvirix.ft.bean.room.GetHouset_zuRoomBean;
import com.renvirix.ft.bean.room.HouseConditionZuBean;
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
 * Four requests report back through the single onHttpSuccess callback, which tells them apart by
 * msg.what; clicks on the registered views arrive in onClick(View, int) through the base class.
 */
public class Fb_zz_roomActivity extends Base_newActivity implements HttpCallback {
    //选择图片的请求码
    private static final int REQUEST_CODE_SELECT_IMG = 0x1;
    //设置图片最大选择数量
    private static final int MAX_SELECT_COUNT = 35;

    private RelativeLayout zhuangxiu_layout, xqname_layout, water_type_layout, electric_type_layout, is_parking_layout, is_gas_layout, hx_layout, dt_latyout, pay_type_layout, contain_cost_layout, cx_layout, lc_layout;
    private TextView xq_name, zx_tv, hx_tv, lc_tv, pay_type_tv;
    /**
     * These views are static, so they hold the views of the most recently created instance and can
     * be read from other classes without a reference to this activity.
     */
    public static TextView dt_tv, contain_cost_tv;
    public static TextView electric_type_tv, is_parking_tv, is_gas_tv, water_type_tv;
    private TextView cx_tv, ts_tv, address_tv;
    public static EditText contact, contact_phone, title, price, mianji;
    private ImageView add_img, zj_img;
    private TextView sure, next;
    /**
     * Comma-joined ids of the checked included-cost items, written only when the sheet's confirm
     * button is pressed, for example "3,5".
     */
    public static String contain_cost_ids;
    private ArrayList<String> strings;
    /**
     * Set from the chosen district item's getCityCode, or from getArea when an existing listing is
     * loaded.
     */
    public static int area_code;
    /**
     * Set from the chosen business-area item's getCityCode, or from getBusiness when an existing
     * listing is loaded.
     */
    public static int business_code;
    private RecyclerView string_ryv;
    /**
     * roomIsonlyAdapter serves the elevator, parking and gas questions in turn, with the type
     * field telling its click handler which text view to fill; the other two list water and power
     * types.
     */
    private RoomIsonlyAdapter roomIsonlyAdapter, water_typesAdapter, electric_typeAdapter;
    private ArrayList<String> water_types;
    private RoomshiAdapter roomshiAdapter;
    private RoomtingAdapter roomtingAdapter;
    private RoomweiAdapter roomweiAdapter;
    private OssService ossService1;
    /**
     * Upload object keys gathered over every pick made while this activity lives; onClick turns
     * them into full URLs by putting endPointUrl in front.
     */
    private ArrayList<String> xcs;
    private List<String> fypaths;
    private ArrayList<String> electric_types;
    private View bottom_fb_layout;
    private RelativeLayout is_zj;
    /**
     * Static flag flipped by the is_zj row, which also switches zj_img between its tag_g and tag_k
     * backgrounds.
     */
    public static boolean iszj;
    private RoomlcAdapter roomlcAdapter;
    private RoomthislcAdapter roomthislcAdapter;
    private ArrayList<Integer> lc;
    /**
     * Tag set by onClick just before the yes/no list is shown: "dt" for elevator, "cw" for
     * parking, "rq" for gas.
     */
    private String type;
    /**
     * URL prefix from the credentials response, placed before each object key to form an image
     * URL.
     */
    private String endPointUrl;

    public static int pay_type_id;
    private List<HouseConditionZuBean.DataBean.PayTypeBean> pay_type;
    private List<HouseConditionZuBean.DataBean.ContainCostBean> contain_cost;
    private int contain_cost_id;

    public static int estate_id;
    private Zhuangxiu_zuAdapter zhuangxiuAdapter;
    public static int zhuangxiu_id;
    private List<HouseConditionZuBean.DataBean.ZhuangxiuBean> zhuangxiu;
    /**
     * Room, hall and bathroom counts from the three-step house type picker; the next two fields
     * hold the total floors and the current floor.
     */
    public static int shi;
    public static int ting;
    public static int wei;
    public static int lc_num;
    public static int this_num;

    public static int chaoxing_id;
    private List<HouseConditionZuBean.DataBean.ChaoxiangBean> chaoxiang;
    private Chaoxiang_zuAdapter chaoxiangAdapter;
    private District_list_zuAdapter district_listAdapter;
    private List<HouseConditionZuBean.DataBean.DistrictListBean> district_list;
    private RelativeLayout address_layout;
    private String districtListBeanName;
    /**
     * Shared choice list 1 to 6 behind the room, hall and bathroom adapters.
     */
    private ArrayList<Integer> integers;
    /**
     * mtype and mhouse_id come from the launch intent, and a non-empty mtype is what triggers
     * loading an existing listing.
     */
    public static String mhouse_id, mtype, citycode;
    private Pay_type_zuAdapter pay_type_zuAdapter;
    private Contain_cost_zuAdapter contain_cost_zuAdapter;
    /**
     * Comma-joined image URLs for the listing; initData clears it, because a static value would
     * otherwise carry over from an earlier instance.
     */
    public static String imgs_s;
    /**
     * The "请选择" defaults are the same placeholder text that the validation in onClick treats as
     * "not chosen yet".
     */
    public static String info, check_in_cycle = "请选择", check_in_time = "请选择", peitao1, requirement1;
    private List<GetByBusinessBean.DataBean> data;
    public static List<String> house_liangdian;
    public static String look_time = "请选择";
    public static List<HouseConditionZuBean.DataBean.PeitaoBean> peitao;
    public static List<HouseConditionZuBean.DataBean.TeseBean> tese;
    public static List<HouseConditionZuBean.DataBean.RequirementBean> requirement;
    public static int is_share;
    private Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_zz_room;
    }

    @Override
    public void initView() {
        // The key list is created once per activity, so keys from earlier picks stay counted
        // toward the limit.
        xcs = new ArrayList<String>();
        is_zj = findView(R.id.is_zj);
        zj_img = findView(R.id.zj_img);
        ImageView back = findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        next = findView(R.id.next);
        // One sheet layout is inflated here and reused by every picker; only the adapter on
        // string_ryv and the title in ts_tv change between uses.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        sure = bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        address_layout = findView(R.id.address_layout);
        address_tv = findView(R.id.address_tv);
        // The option lists are not loaded yet; the houseCondition response hands them to this
        // adapter and several others through setNewData.
        district_listAdapter = new District_list_zuAdapter(R.layout.string_layout, district_list);
        xqname_layout = findView(R.id.xqname_layout);
        xq_name = findView(R.id.xq_name);
        mianji = findView(R.id.mianji);
        hx_layout = findView(R.id.hx_layout);
        hx_tv = findView(R.id.hx_tv);
        // All three house type adapters read the same integers list, so each step offers 1 to 6.
        roomshiAdapter = new RoomshiAdapter(R.layout.string_layout, integers);
        roomtingAdapter = new RoomtingAdapter(R.layout.string_layout, integers);
        roomweiAdapter = new RoomweiAdapter(R.layout.string_layout, integers);
        lc_tv = findView(R.id.lc_tv);
        lc_layout = findView(R.id.lc_layout);
        // Total floors and current floor share the lc list of 1 to 99.
        roomlcAdapter = new RoomlcAdapter(R.layout.string_layout, lc);
        roomthislcAdapter = new RoomthislcAdapter(R.layout.string_layout, lc);
        zx_tv = findView(R.id.zx_tv);
        zhuangxiu_layout = findView(R.id.zhuangxiu_layout);
        zhuangxiuAdapter = new Zhuangxiu_zuAdapter(R.layout.string_layout, zhuangxiu);

        dt_tv = findView(R.id.dt_tv);
        dt_latyout = findView(R.id.dt_latyout);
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
        electric_typeAdapter = new RoomIsonlyAdapter(R.layout.string_layout, electric_types);
        electric_type_layout = findView(R.id.electric_type_layout);
        electric_type_tv = findView(R.id.electric_type_tv);
        water_typesAdapter = new RoomIsonlyAdapter(R.layout.string_layout, water_types);
        water_type_layout = findView(R.id.water_type_layout);
        water_type_tv = findView(R.id.water_type_tv);
        contact = findView(R.id.contact);
        contact_phone = findView(R.id.contact_phone);
        add_img = findView(R.id.add_img);
        banner=findView(R.id.banner);
        // Autoplay is off, so the banner only moves when swiped.
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(false);
        //轮播图使用数字指示器
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        title = findView(R.id.title);
        price = findView(R.id.price);
    }

    @Override
    protected void onNewIntent(Intent intent1) {
        super.onNewIntent(intent1);
        // setIntent makes later getIntent calls return this intent rather than the launch one.
        setIntent(intent1);
        if (intent1 != null) {
            String name = intent1.getStringExtra("name");
            String address = intent1.getStringExtra("address");
            estate_id = intent1.getIntExtra("id", 0);
            xq_name.setText(name);
        }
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
        // House type is picked in three steps in the same open sheet: choosing rooms swaps in the
        // hall list, choosing halls swaps in the bathroom list, and choosing bathrooms closes the
        // sheet.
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
                // For example 2, 1 and 1 show as "2室1厅1卫", which is also what the edit path
                // writes.
                hx_tv.setText(shi + "室" + ting + "厅" + wei + "卫");
                dismissBottom();
            }
        });
        // A district pick does not close the sheet; it requests that district's business areas,
        // and the response puts a new adapter into the still open list.
        district_listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionZuBean.DataBean.DistrictListBean item = (HouseConditionZuBean.DataBean.DistrictListBean) adapter.getItem(position);
                int id = item.getId();
                area_code = item.getCityCode();
                // The district name is kept so the final address text can read "district
                // business-area".
                districtListBeanName = item.getName();
                getByBusinss(id + "");
            }
        });
        // Floors are picked in two steps: the total first, then the current floor from the same 1
        // to 99 list.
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
                // For example, a total of 5 and a current floor of 6 shows a toast and keeps the
                // sheet open so another current floor can be chosen.
                if (this_num > lc_num) {
                    toast("当前楼层大于总楼层");
                } else {
                    // Shown as "total-current", for example "5-3".
                    lc_tv.setText(lc_num + "-" + this_num);
                    dismissBottom();
                }
            }
        });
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
                String item = (String) adapter.getItem(position);
                electric_type_tv.setText(item);
                dismissBottom();
            }
        });
        water_typesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String) adapter.getItem(position);
                water_type_tv.setText(item);
                dismissBottom();
            }
        });
        roomIsonlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Which text view gets "是" or "否" depends on the tag set when the row was tapped;
                // any other tag leaves the sheet open.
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
        pay_type_zuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionZuBean.DataBean.PayTypeBean item = (HouseConditionZuBean.DataBean.PayTypeBean) adapter.getItem(position);
                int id = item.getId();
                pay_type_id = id;
                String name = item.getName();
                pay_type_tv.setText(name);
                dismissBottom();
            }
        });
        // Multiple choice: each tap flips the item's xz flag and redraws the list, while the sheet
        // stays open until the confirm button gathers the checked items.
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
     * The district id is sent as a string; the answer comes back as RoomModel.getByBusiness in
     * onHttpSuccess.
     */
    private void getByBusinss(String id) {
        RoomModel.getByBusiness(id, this);
    }

    @Override
    public void initData() {
        // Reads the launch extras; mtype and mhouse_id stay null for a new listing.
        Intent intent = getIntent();
        mtype = intent.getStringExtra("type");
        mhouse_id = intent.getStringExtra("house_id");
        imgs_s = null;
        Log.e("**", "initData: "+mtype);
        // Asks for upload credentials; until that response builds ossService1, showContent refuses
        // uploads with a failure toast.
        UserModel.UserALY(this);
        // Requests the option lists for the current city; the edit load is only started from that
        // response.
        RoomModel.houseCondition("2", HouseFragment.cityCode + "", this);
        citycode = HouseFragment.cityCode;
        // The house type and floor choice lists are filled here.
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


        // Offers floors 1 to 99 for both the total and the current floor.
        for (int i = 1; i < 100; i++) {
            lc.add(i);
        }

    }

    /**
     * Shows the newly picked images in the banner, then uploads them. Each object key is
     * "Android/House/" plus a random unique prefix and the last "/" segment of the local path, so
     * two files with the same name get different keys.
     */
    private void showContent(final List<String> paths) {
        //加载图片资源
        fypaths = paths;
        if (!fypaths.isEmpty()) {
            // Keys gather across picks, so this count covers every image picked so far, not just
            // this pick. Once the limit is reached, a new pick is dropped before it reaches the
            // banner or the upload.
            if (xcs.size() >= MAX_SELECT_COUNT){
                return;
            }
            // ossService1 is still null while the credentials response has not arrived, or when it
            // came back with a non-success code.
            if (ossService1 == null) {
                toast("上传失败");
                return;
            }
            // setImages replaces the banner content, so it shows only this pick and not earlier
            // ones.
            banner.setImages(fypaths);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            // Example: "/sdcard/DCIM/a.jpg" becomes "Android/House/<uuid>_a.jpg". Keys are
            // appended to the list kept across picks.
            for (int i = 0; i < fypaths.size(); i++) {
                String[] s = fypaths.get(i).split("/");
                xcs.add("Android/House/" + UUID.randomUUID().toString() + "_" + s[s.length - 1]);
            }
            ossService1.beginuploads(getApplicationContext(), xcs, fypaths);
            ossService1.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double progress) {
                }
            });
            ossService1.setUploadCallback(new OssService.UploadCallback() {
                @Override
                public void onUplodaCallback(boolean uploadSuccess, String failMsg) {
                    if (uploadSuccess) {
                        toast("上传成功");
                    } else {
                        toast("上传失败");
                    }
                }
            });
        } else {
            toast("空");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the image selector's request code is handled, and a null data intent is ignored;
        // the chosen paths come from the SELECT_RESULT extra.
        if (requestCode == REQUEST_CODE_SELECT_IMG) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                showContent(images);
            }
        }
    }

    @Override
    public void onClick(View v, int position) {
        // Each row tap points the shared list at its adapter, sets the sheet title and shows the
        // sheet; the picked item's handler in initListener writes the result back.
        switch (v.getId()) {
            case R.id.dt_latyout:
                type = "dt";
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择是否有电梯");

                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.address_layout:
                string_ryv.setAdapter(district_listAdapter);
                ts_tv.setText("请选择区域");
                showBotoomWindow(bottom_fb_layout);

                break;
            case R.id.lc_layout:
                string_ryv.setAdapter(roomlcAdapter);
                ts_tv.setText("请选择楼层总数");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.hx_layout:
                string_ryv.setAdapter(roomshiAdapter);
                ts_tv.setText("请选择室");
                showBotoomWindow(bottom_fb_layout);

                break;
            case R.id.cx_layout:
                string_ryv.setAdapter(chaoxiangAdapter);
                ts_tv.setText("请选择房屋朝向");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.zhuangxiu_layout:
                string_ryv.setAdapter(zhuangxiuAdapter);
                ts_tv.setText("请选择装修标准");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.contain_cost_layout:
                // The confirm button is shown only for the multiple-choice cost list and is hidden
                // again once it has been pressed.
                sure.setVisibility(View.VISIBLE);
                string_ryv.setAdapter(contain_cost_zuAdapter);
                ts_tv.setText("请选择租金包含费用");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.pay_type_layout:
                string_ryv.setAdapter(pay_type_zuAdapter);
                ts_tv.setText("请选择押金方案");
                showBotoomWindow(bottom_fb_layout);
                break;

            case R.id.water_type_layout:
                string_ryv.setAdapter(water_typesAdapter);
                ts_tv.setText("请选择用水类型 ");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.electric_type_layout:
                string_ryv.setAdapter(electric_typeAdapter);
                ts_tv.setText("请选择用电类型");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.is_parking_layout:
                type = "cw";
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择是否有车位");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.is_gas_layout:
                type = "rq";
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择是否有燃气");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.add_img:
                // Picking is refused once 35 keys are held.
                if (xcs.size() >= 35) {
                    toast("只能上传35张样式图");
                    return;
                }
                // Up to 9 images per pick, with the camera allowed and a preview offered.
                ImageSelector.builder()
                        //使用相机
                        .useCamera(true)
                        // 设置多选
                        .setSingle(false)
                        // 设置最多选择的图片数
                        .setMaxSelectCount(9)
                        //是否预览
                        .canPreview(true)
                        .start(this, REQUEST_CODE_SELECT_IMG);
                break;
            case R.id.xqname_layout:
                // Opens the estate search with "zz" under the "type" key; the chosen estate comes
                // back through onNewIntent.
                AtoB(SearchXQActivity.class, "zz", "type");
                break;
            case R.id.sure:
                // Gathers every checked cost item in list order; for example, items 3 "水费" and 5
                // "电费" checked give "水费,电费" on screen and "3,5" in contain_cost_ids.
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < contain_cost.size(); i++) {
                    if (contain_cost.get(i).isXz()) {
                        names.add(contain_cost.get(i).getName());
                        ids.add(contain_cost.get(i).getId() + "");
                    }
                }
                contain_cost_tv.setText(TextUtils.join(",", names));
                dismissBottom();
                contain_cost_ids = TextUtils.join(",", ids);
                sure.setVisibility(View.GONE);
                break;
            case R.id.next:
                // Checks run in this order and stop at the first failure with its own toast; a
                // picker field still showing "请选择" counts as not chosen.
                if (address_tv.getText().toString().equals("请选择")) {
                    toast("地址不能为空");
                    return;
                }
                if (xq_name.getText().toString().equals("请选择")) {
                    toast("小区不能为空");
                    return;
                }
                if (isNull(mianji.getText().toString())) {
                    toast("面积不能为空");
                    return;
                }
                if (hx_tv.getText().toString().equals("请选择")) {
                    toast("厅室不能为空");
                    return;
                }
                if (zx_tv.getText().toString().equals("请选择")) {
                    toast("装修不能为空");
                    return;
                }
                if (lc_tv.getText().toString().equals("请选择")) {
                    toast("楼层总数不能为空");
                    return;
                }
                if (water_type_tv.getText().toString().equals("请选择")) {
                    toast("用水类型不能为空");
                    return;
                }
                if (electric_type_tv.getText().toString().equals("请选择")) {
                    toast("用电类型不能为空");
                    return;
                }
                if (is_parking_tv.getText().toString().equals("请选择")) {
                    toast("有无车位不能为空");
                    return;
                }
                if (is_gas_tv.getText().toString().equals("请选择")) {
                    toast("有无燃气不能为空");
                    return;
                }
                if (dt_tv.getText().toString().equals("请选择")) {
                    toast("有无电梯不能为空");
                    return;
                }
                if (cx_tv.getText().toString().equals("请选择")) {
                    toast("房屋朝向不能为空");
                    return;
                }
                // The phone format is checked before the later check that the phone field is not
                // empty.
                if (!isChinaPhoneLegal(contact_phone.getText().toString())) {
                    toast("请输入正确的手机号");
                    return;
                }
                if (isNull(title.getText().toString())) {
                    toast("标题不能为空");
                    return;
                }
                if (isNull(price.getText().toString())) {
                    toast("租金不能为空");
                    return;
                }
                if (isNull(contact.getText().toString())) {
                    toast("联系人不能为空");
                    return;
                }
                if (isNull(contact_phone.getText().toString())) {
                    toast("联系电话不能为空");
                    return;
                }
                // Full image URLs are the endpoint followed by each upload key. imgs_s is replaced
                // only when at least one key exists. Otherwise it keeps the images loaded for an
                // edited listing.
                ArrayList<String> imgs = new ArrayList<>();
                for (int i = 0; i < xcs.size(); i++) {
                    String s = endPointUrl+xcs.get(i);
                    imgs.add(s);
                }
                if (imgs.size() > 0) {
                    imgs_s = TextUtils.join(",", imgs);
                }

                if (isNull(imgs_s)) {
                    toast("请选择房源图片");
                    return;
                }

                // No extras are passed; the next page reads the values from this class's static
                // fields.
                startActivity(new Intent(this,Fb_zz_room2Activity.class));
                break;
            case R.id.is_zj:
                // Each tap flips iszj and switches the image between tag_g for false and tag_k for
                // true.
                if (iszj) {
                    zj_img.setBackgroundResource(R.mipmap.tag_g);
                    iszj = false;
                } else {
                    zj_img.setBackgroundResource(R.mipmap.tag_k);
                    iszj = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Linear search of the loaded pay types by id; it returns an empty string when no id matches.
     */
    private String getPay_type(int pay_type_id) {
        for (int i = 0; i < pay_type.size(); i++) {
            if (pay_type.get(i).getId() == pay_type_id) {
                return pay_type.get(i).getName();
            }
        }
        return "";
    }


    @Override
    public void onHttpSuccess(Message msg) {
        // The four checks are separate ifs on msg.what, so each message is handled by the branch
        // whose code it carries.
        if (msg.what == UserModel.getHouseInfo) {
            GetHouset_zuRoomBean bean = (GetHouset_zuRoomBean) msg.obj;
            if (bean.getCode() == 1) {
                GetHouset_zuRoomBean.DataBean data = bean.getData();
                // A loaded listing fills the banner and imgs_s from its image URLs, so the image
                // check on next passes without a new upload.
                List<String> imgs = data.getImgs();
                banner.setImages(imgs);
                banner.start();
                imgs_s = TextUtils.join(",", imgs);
                citycode = data.getCity() + "";
                area_code = data.getArea();
                business_code = data.getBusiness();
                title.setText(data.getTitle());
                estate_id = data.getEstate_id();
                xq_name.setText(data.getEstate_name());
                price.setText(data.getPrice() + "");
                mianji.setText(data.getMianji() + "");
                shi = data.getRoom();
                ting = data.getTing();
                wei = data.getWei();
                hx_tv.setText(shi + "室" + ting + "厅" + wei + "卫");
                this_num = data.getFloor();
                // The text has the same "total-current" form as the floor picker, and lc_num
                // receives the total at the end of this branch.
                lc_tv.setText(data.getTotal_floor() + "-" + this_num);
                cx_tv.setText(data.getChaoxiang_name());
                chaoxing_id = data.getChaoxiang();
                // A value of 1 maps to "是" (or to the commercial option for water and power); any
                // other value maps to the other choice.
                is_parking_tv.setText(data.getIs_parking() == 1 ? "是" : "否");
                is_gas_tv.setText(data.getIs_gas() == 1 ? "是" : "否");
                electric_type_tv.setText(data.getElectric_type() == 1 ? "商用电" : "民用电");
                water_type_tv.setText(data.getWater_type() == 1 ? "商用水" : "民用水");
                dt_tv.setText(data.getIs_elevator() == 1 ? "是" : "否");
                pay_type_id = data.getRental_pay();
                pay_type_tv.setText(data.getRental_pay_name());
                contact.setText(data.getContact());
                contact_phone.setText(data.getContact_phone());
                // Traced through the flip below, an agency state of 1 ends with the tag_k image
                // and iszj true, and any other state ends with tag_g and iszj false.
                iszj = data.getIs_agency_state() != 1;
                address_tv.setText(data.getArea_name()+" "+data.getBusiness_name());
                if (iszj) {
                    zj_img.setBackgroundResource(R.mipmap.tag_g);
                    iszj = false;
                } else {
                    zj_img.setBackgroundResource(R.mipmap.tag_k);
                    iszj = true;
                }
                info = data.getInfo();
                check_in_cycle=data.getCheck_in_cycle();
                check_in_time = data.getCheck_in_time();
                look_time=data.getLook_time();
                peitao1=data.getPeitao();
                house_liangdian= data.getHouse_liangdian();
                requirement1 = data.getRequirement();
                is_share = data.getIs_share();
                lc_num = data.getTotal_floor();
            }
        } if (msg.what == UserModel.mUseraly) {
            AlyBean bean = (AlyBean) msg.obj;
            if (bean.getCode() == 1) {
                AlyBean.DataBean data = bean.getData();
                AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                // endPointUrl and the OSS client both come from the same credentials object.
                endPointUrl = data.getCredentials().getEndPointUrl();
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());
                //初始化OSS
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();
            } else {
                // Code 555 opens the login screen and finishes this activity, and the server
                // message is still shown as a toast after that.
                if (bean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }if (msg.what == RoomModel.houseCondition) {
            HouseConditionZuBean zuBean = (HouseConditionZuBean) msg.obj;
            if (zuBean.getCode() == 1) {
                HouseConditionZuBean.DataBean data = zuBean.getData();
                // Each option list is both kept in a field and handed to its adapter; the cost
                // confirm step and getPay_type later read these fields.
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
                // The existing listing is requested only after the option lists are in place, so
                // its prefill comes after the adapters are filled.
                if (!isNull(mtype)){
                    UserModel.getHouseInfo(mtype, mhouse_id, this);
                }

            } else {
                toast(zuBean.getMsg());
            }

        }
        if (msg.what == RoomModel.getByBusiness) {
            GetByBusinessBean bean = (GetByBusinessBean) msg.obj;
            if (bean.getCode() == 1) {
                data = bean.getData();
                // A new adapter is built for each response and placed into the sheet the district
                // pick left open, replacing the district list under the title "请选择商圈".
                GetByBusinessAdapter byBusinessAdapter = new GetByBusinessAdapter(R.layout.string_layout, data);
                ts_tv.setText("请选择商圈");
                string_ryv.setAdapter(byBusinessAdapter);
                byBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetByBusinessBean.DataBean item = (GetByBusinessBean.DataBean) adapter.getItem(position);
                        String name = item.getName();
                        int id = item.getId();
                        // business_code takes the business item's getCityCode, and the address
                        // reads, for example, "district name" plus a space plus "area name".
                        business_code = item.getCityCode();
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
    public void onHttpError(Message msg) {

    }
}
