/*
 * Collects the details of a second-hand home listing, uploads its photos and one floor-plan image
 * to object storage, and submits the listing either as a new entry or as an edit of an existing
 * one. initData starts two requests, one for upload credentials and one for the option lists.
 * Their replies arrive in onHttpSuccess, which builds the OssService and fills the picker
 * adapters, and in edit mode then asks for the saved listing so every field can be prefilled. Most
 * choices go through one bottom sheet whose RecyclerView, string_ryv, gets a different adapter per
 * field, and some pickers chain two or three lists inside the same open sheet. The submit branch
 * of onClick validates in a fixed order, turns stored upload keys into URLs and calls RoomModel
 * with the collected values.
 */
package com.renvirix.ft.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.ChaoxiangAdapter;
import com.renvirix.ft.adapter.District_listAdapter;
import com.renvirix.ft.adapter.GetByBusinessAdapter;
import com.renvirix.ft.adapter.House_card_yearsAdapter;
import com.renvirix.ft.adapter.House_typeAdapter;
import com.renvirix.ft.adapter.Property_yearsAdapter;
import com.renvirix.ft.adapter.PurposeAdapter;
import com.renvirix.ft.adapter.RoomIsonlyAdapter;
import com.renvirix.ft.adapter.RoomlcAdapter;
import com.renvirix.ft.adapter.RoomshiAdapter;
import com.renvirix.ft.adapter.RoomthislcAdapter;
import com.renvirix.ft.adapter.RoomtingAdapter;
import com.renvirix.ft.adapter.RoomweiAdapter;
import com.renvirix.ft.adapter.TwoRoom_test_Adapter;
import com.renvirix.ft.adapter.ZhuangxiuAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.room.GetByBusinessBean;
import com.renvirix.ft.bean.room.GetHouset_twoRoomBean;
import com.renvirix.ft.bean.room.HouserConditionBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.GlideImageLoader;
import com.renvirix.ft.utils.OssService;
import com.renvirix.ft.widget.MyRadioButton;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The activity is its own HttpCallback: every RoomModel and UserModel request passes this, and
 * onHttpSuccess tells the replies apart by msg.what. It is also the click listener for every row
 * registered in initListener, and those clicks are handled in onClick(View, int).
 */
public class FbtwoRoomActivity extends Base_newActivity implements HttpCallback {

    /**
     * Shows whichever image set is active: local paths right after a pick, or server URLs when an
     * existing listing is loaded.
     */
    private Banner banner;
    private ImageView add_img;
    /**
     * Request code given to ImageSelector and checked again in onActivityResult to recognise the
     * selector's result.
     */
    private static final int REQUEST_CODE_SELECT_IMG = 1;
    /**
     * Upper bound on the listing-photo keys held in xcs. It is checked before the selector opens
     * and again when the selector returns.
     */
    private static final int MAX_SELECT_COUNT = 35;
    /**
     * Tells the shared yes/no adapter which field its answer fills. "dt" writes to dt_tv, and any
     * value not ending in "dt" (the code sets "wy") writes to only_tv.
     */
    private String type = "dt";
    /**
     * Id of the chosen property-term option, set by property_yearsAdapter or by the saved listing,
     * and sent as a string on submit.
     */
    private int property_years_id;
    /**
     * Share flag sent as-is on submit. The is_gx_no row flips it between "1" and "0", and the
     * saved listing can replace it with its own value.
     */
    private String is_share = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only base setup runs here; views and listeners are bound in initView and initListener.
        setbgwite();
    }

    /**
     * Binds every view, builds each picker adapter over its backing list, and keeps the
     * InputMethodManager that clearFocus needs. All list pickers use the same row layout,
     * string_layout, so they can share one RecyclerView.
     */
    @Override
    public void initView() {
        add_img = (ImageView) findView(R.id.add_img);
        banner = (Banner) findView(R.id.banner);
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(false);
        banner.setBannerStyle(2);
        xqname_layout = (RelativeLayout) findView(R.id.xqname_layout);
        xq_name = (TextView) findView(R.id.xq_name);
        // The sheet content is inflated once with no parent. string_ryv and ts_tv are looked up
        // inside it, not in the activity layout, so every picker reconfigures these same two views
        // before the sheet is shown.
        bottom_fb_layout = View.inflate(FbtwoRoomActivity.this, R.layout.bottom_fb_layout, null);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        district_listAdapter = new District_listAdapter(R.layout.string_layout, district_list);
        address_tv = (TextView) findView(R.id.address_tv);
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        address_layout = (RelativeLayout) findView(R.id.address_layout);
        // The three room-count adapters share integers (1 to 6 from initData) and differ only in
        // the field their click handler fills.
        roomshiAdapter = new RoomshiAdapter(R.layout.string_layout, integers);
        roomtingAdapter = new RoomtingAdapter(R.layout.string_layout, integers);
        roomweiAdapter = new RoomweiAdapter(R.layout.string_layout, integers);
        hx_layout = (RelativeLayout) findView(R.id.hx_layout);
        hx_tv = (TextView) findView(R.id.hx_tv);
        house_card_yearsAdapter = new House_card_yearsAdapter(R.layout.string_layout, house_card_years);
        houserr_year_layout = (RelativeLayout) findViewById(R.id.houserr_year_layout);
        year_tv = (TextView) findViewById(R.id.year_tv);
        zhuangxiuAdapter = new ZhuangxiuAdapter(R.layout.string_layout, zhuangxiu);
        zhuangxiu_layout = findViewById(R.id.zhuangxiu_layout);
        zx_tv = findViewById(R.id.zx_tv);
        isOnly_layout = findViewById(R.id.isOnly_layout);
        roomIsonlyAdapter = new RoomIsonlyAdapter(R.layout.string_layout, strings);
        only_tv = findViewById(R.id.only_tv);
        // lc (1 to 99) backs both this total-floor list and roomthislcAdapter, which offers the
        // current floor.
        roomlcAdapter = new RoomlcAdapter(R.layout.string_layout, lc);
        lc_layout = findViewById(R.id.lc_layout);
        lc_tv = findViewById(R.id.lc_tv);
        dt_latyout = findViewById(R.id.dt_latyout);
        dt_tv = findViewById(R.id.dt_tv);
        chaoxiangAdapter = new ChaoxiangAdapter(R.layout.string_layout, chaoxiang);
        cx_layout = findViewById(R.id.cx_layout);
        cx_tv = findViewById(R.id.cx_tv);
        purposeAdapter = new PurposeAdapter(R.layout.string_layout, purpose);
        purpose_layout = findViewById(R.id.purpose_layout);
        purpose_tv = findViewById(R.id.purpose_tv);
        property_yearsAdapter = new Property_yearsAdapter(R.layout.string_layout, property_years);
        property_years_layout = findViewById(R.id.property_years_layout);
        property_years_tv = findViewById(R.id.property_years_tv);
        is_gx_no = findViewById(R.id.is_gx_no);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        sure_fb = findViewById(R.id.sure_fb);
        title = findViewById(R.id.title);
        total_price = findViewById(R.id.total_price);
        mianji = findViewById(R.id.mianji);
        info = findViewById(R.id.info);
        contact = findViewById(R.id.contact);
        contact_phone = findViewById(R.id.contact_phone);
        house_typeAdapter = new House_typeAdapter(R.layout.string_layout, house_type);
        house_type_layout = findViewById(R.id.house_type_layout);
        house_type_tv = findViewById(R.id.house_type_tv);
        house_qt_ryv = findViewById(R.id.house_qt_ryv);
        // Listing features are laid out four per row. Each item carries its own selected flag,
        // toggled on tap in initListener.
        house_qt_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        twoRoom_test_adapter = new TwoRoom_test_Adapter(R.layout.fb_buy_room_item, tese);
        house_qt_ryv.setAdapter(twoRoom_test_adapter);
        roomthislcAdapter = new RoomthislcAdapter(R.layout.string_layout, lc);
        // clearFocus calls this manager, so it must be set before any click branch runs.
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Handles a new intent delivered to the running instance and keeps it as the current intent
     * through setIntent. The estate name goes to xq_name, and the "id" extra becomes estate_id,
     * with 0 when the extra is absent. submit sends estate_id as the estate id, and the xq_name
     * text must no longer end with the placeholder for submit to pass.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {

            String name = intent.getStringExtra("name");
            intent.getStringExtra("address");
            estate_id = intent.getIntExtra("id", 0);
            xq_name.setText(name);
        }
    }

    private InputMethodManager manager;

    /**
     * Takes focus from the six text inputs and hides the soft keyboard through each input's window
     * token. Every onClick branch calls it; most call it before they touch the sheet.
     */
    private void clearFocus() {
        mianji.clearFocus();
        total_price.clearFocus();
        contact.clearFocus();
        contact_phone.clearFocus();
        title.clearFocus();
        info.clearFocus();
        manager.hideSoftInputFromWindow(title.getApplicationWindowToken(), 0); //强制隐藏键盘
        manager.hideSoftInputFromWindow(mianji.getApplicationWindowToken(), 0); //强制隐藏键盘
        manager.hideSoftInputFromWindow(total_price.getApplicationWindowToken(), 0); //强制隐藏键盘
        manager.hideSoftInputFromWindow(contact.getApplicationWindowToken(), 0); //强制隐藏键盘
        manager.hideSoftInputFromWindow(contact_phone.getApplicationWindowToken(), 0); //强制隐藏键盘
        manager.hideSoftInputFromWindow(info.getApplicationWindowToken(), 0); //强制隐藏键盘
    }

    @Override
    public void initListener() {
        house_type_layout.setOnClickListener(this);
        btn2.setOnClickListener(this);
        sure_fb.setOnClickListener(this);
        property_years_layout.setOnClickListener(this);
        purpose_layout.setOnClickListener(this);
        cx_layout.setOnClickListener(this);
        btn1.setOnClickListener(this);
        isOnly_layout.setOnClickListener(this);
        hx_layout.setOnClickListener(this);
        zhuangxiu_layout.setOnClickListener(this);
        houserr_year_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        xqname_layout.setOnClickListener(this);
        add_img.setOnClickListener(this);
        lc_layout.setOnClickListener(this);
        dt_latyout.setOnClickListener(this);
        is_gx_no.setOnClickListener(this);
        // Each tap flips the tapped feature's flag, with no limit here. The limit of three is
        // checked only when submitting.
        twoRoom_test_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouserConditionBean.DataBean.TeseBean item = (HouserConditionBean.DataBean.TeseBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                twoRoom_test_adapter.notifyDataSetChanged();
            }
        });
        house_typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouserConditionBean.DataBean.HouseTypeBean item = (HouserConditionBean.DataBean.HouseTypeBean) adapter.getItem(position);
                String name = item.getName();
                house_type_id = item.getId();
                house_type_tv.setText(name);
                dismissBottom();
            }
        });

        // Tapping a banner image only shows its index in a toast.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Toast.makeText(FbtwoRoomActivity.this, position + "", Toast.LENGTH_LONG).show();
            }
        });
        purposeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouserConditionBean.DataBean.PurposeBean purposeBean = (HouserConditionBean.DataBean.PurposeBean) adapter.getItem(position);
                purpose_tv.setText(purposeBean.getName());
                purpose_id = purposeBean.getId();
                dismissBottom();
            }
        });
        // First step of the address pick. It stores the district's city code as area_code and its
        // name for the address text, then requests that district's business areas. The reply in
        // onHttpSuccess swaps the list inside the still-open sheet.
        district_listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouserConditionBean.DataBean.DistrictListBean item = (HouserConditionBean.DataBean.DistrictListBean) adapter.getItem(position);
                int id = item.getId();
                area_code = item.getCityCode();
                districtListBeanName = item.getName();
                getByBusinss(id + "");
            }
        });
        // Room-layout chain. A pick here sets shi and switches to roomtingAdapter; that pick sets
        // ting and switches to roomweiAdapter. Only the last step writes hx_tv and closes the
        // sheet. For example, picking 3, then 2, then 1 shows "3室2厅1卫".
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
                hx_tv.setText(shi + "室" + ting + "厅" + wei + "卫");
                dismissBottom();
            }
        });
        house_card_yearsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouserConditionBean.DataBean.HouseCardYearsBean item = (HouserConditionBean.DataBean.HouseCardYearsBean) adapter.getItem(position);
                house_card_years_id = item.getId();
                String name = item.getName();
                year_tv.setText(name + "");
                dismissBottom();
            }
        });
        zhuangxiuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouserConditionBean.DataBean.ZhuangxiuBean item = (HouserConditionBean.DataBean.ZhuangxiuBean) adapter.getItem(position);
                zhuangxiu_id = item.getId();
                String name = item.getName();
                zx_tv.setText(name + "");
                dismissBottom();
            }
        });
        roomIsonlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same yes/no list serves two rows. type, set by the row that opened the
                // sheet, picks the TextView that receives the answer.
                if (type.endsWith("dt")) {
                    dt_tv.setText((String) adapter.getItem(position));
                    dismissBottom();
                } else {
                    only_tv.setText((String) adapter.getItem(position));
                    dismissBottom();
                }
            }
        });
        // Floor chain, first step. The total goes into lc_num, and the same lc values are then
        // offered again through roomthislcAdapter for the current floor.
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
                // A current floor above the total is refused, and the sheet stays on the
                // current-floor list for another pick. With a total of 6, picking 9 only shows the
                // toast, while picking 4 shows "6-4". An equal value such as 6 is accepted.
                if (this_num > lc_num) {
                    toast("当前楼层大于总楼层");
                } else {
                    lc_tv.setText(lc_num + "-" + this_num);
                    dismissBottom();
                }
            }
        });
        chaoxiangAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouserConditionBean.DataBean.ChaoxiangBean item = (HouserConditionBean.DataBean.ChaoxiangBean) adapter.getItem(position);
                String name = item.getName();
                chaoxing_id = item.getId();
                cx_tv.setText(name);
                dismissBottom();
            }
        });
        property_yearsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouserConditionBean.DataBean.PropertyYearsBean item = (HouserConditionBean.DataBean.PropertyYearsBean) adapter.getItem(position);
                property_years_tv.setText(item.getName());
                property_years_id = item.getId();
                dismissBottom();
            }
        });
    }

    /**
     * Requests the business areas of one district id. The reply comes back as
     * RoomModel.getByBusiness in onHttpSuccess.
     */
    private void getByBusinss(String s) {
        RoomModel.getByBusiness(s, this);
    }

    /**
     * Most recent selector result for each image mode. btn1 and btn2 use it to refill the banner,
     * and it is null until that mode's first pick.
     */
    private List<String> fypaths;
    private List<String> hxpaths;
    private RelativeLayout hx_layout;
    private TextView hx_tv;
    private RelativeLayout houserr_year_layout;
    private TextView year_tv;
    private RelativeLayout zhuangxiu_layout;
    private TextView zx_tv;
    private RelativeLayout isOnly_layout;
    private TextView only_tv;
    private RelativeLayout lc_layout;
    private RelativeLayout dt_latyout;
    private RelativeLayout cx_layout;
    private RelativeLayout purpose_layout;
    private RelativeLayout property_years_layout;
    private RoomlcAdapter roomlcAdapter;
    private RoomtingAdapter roomtingAdapter;
    private TextView lc_tv;
    private TextView dt_tv;
    private ChaoxiangAdapter chaoxiangAdapter;
    private TextView cx_tv;
    private PurposeAdapter purposeAdapter;
    private TextView purpose_tv;
    private Property_yearsAdapter property_yearsAdapter;
    private TextView property_years_tv;
    private TextView is_gx_no;
    private MyRadioButton btn1;
    private MyRadioButton btn2;
    private TextView sure_fb;
    private EditText title;
    private House_typeAdapter house_typeAdapter;
    private EditText total_price;
    private EditText mianji;
    private EditText info;
    private EditText contact;
    private EditText contact_phone;
    private RelativeLayout house_type_layout;
    private TextView house_type_tv;
    private RecyclerView house_qt_ryv;
    private TwoRoom_test_Adapter twoRoom_test_adapter;
    private RoomthislcAdapter roomthislcAdapter;


    @Override
    public void initData() {
        Intent intent = getIntent();
        mtype = intent.getStringExtra("type");
        mhouse_id = intent.getStringExtra("house_id");
        // The reply to this request creates ossService1, and showContent refuses uploads until it
        // arrives.
        UserModel.UserALY(this);
        RoomModel.houseCondition("1", HouseFragment.cityCode + "", this);
        cityCode = HouseFragment.cityCode;
        xcs = new ArrayList<>();
        integers = new ArrayList<>();
        integers.add(1);
        integers.add(2);
        integers.add(3);
        integers.add(4);
        integers.add(5);
        integers.add(6);
        strings = new ArrayList<>();
        strings.add("是");
        strings.add("否");
        test_ids = new ArrayList<>();
        lc = new ArrayList<>();
        // The loop stops before 100, so lc holds the 99 values 1 to 99.
        for (int i = 1; i < 100; i++) {
            lc.add(i);
        }
        hxString = new ArrayList<>();
    }

    /**
     * Storage keys of listing photos, one per file across all picks. Submit prefixes each key with
     * endPointUrl to form the image URLs.
     */
    private ArrayList<String> xcs;
    private String realPathFromUri;
    private String cityCode;
    private int estate_id;
    private String districtListBeanName;
    /**
     * Set from the chosen business area's getCityCode or from the saved listing, and sent as the
     * business value on submit.
     */
    private int business_code;
    private OssService ossService1;
    /**
     * Prefix from the credentials reply that turns a storage key into the URL sent on submit.
     */
    private String endPointUrl;
    /**
     * Rebuilt from the selected feature tiles on each submit attempt.
     */
    private ArrayList<String> test_ids;
    private String tese_join;
    /**
     * Image mode: "fy" for listing photos, "hx" for the floor plan. btn1 and btn2 switch it, and
     * add_img and showContent branch on it.
     */
    private String imgType = "fy";
    private ArrayList<Integer> lc;

    /**
     * Takes the paths returned by the image selector and starts uploading them to object storage.
     * imgType decides the target list: "fy" goes to xcs (listing photos), anything else to
     * hxString (floor plan). Each object key is "Android/House/" plus a random unique prefix and
     * the file name, so "/sdcard/DCIM/a.jpg" becomes "Android/House/<uuid>_a.jpg" and files with
     * the same name get different keys. These keys, prefixed with endPointUrl,
     * are what the submit step sends as image URLs.
     */
    private void showContent(List<String> strings) {
        // ossService1 is still null until the credentials reply has been handled, so a pick made
        // before then is not uploaded.
        if (ossService1 == null) {
            toast("上传失败");
            return;
        }
        if (imgType.endsWith("fy")) {
            fypaths = strings;
            if (fypaths.isEmpty()) {
                toast("空");
                return;
            }
            // A selection that would take the photo keys past MAX_SELECT_COUNT is refused with a
            // toast before anything is shown or uploaded.
            if (xcs.size() + fypaths.size() > MAX_SELECT_COUNT) {
                toast("只能上传35张样式图");
                return;
            }
            // The banner shows only this batch of local paths, not earlier picks.
            banner.setImages(fypaths);
            banner.start();
            // Keys are appended, so keys from earlier picks stay in xcs. With 30 keys held,
            // picking 6 more (36) is refused by the check above, while picking 5 reaches exactly
            // 35 and proceeds.
            for (int i = 0; i < fypaths.size(); i++) {
                String[] split = fypaths.get(i).split("/");
                xcs.add("Android/House/" + UUID.randomUUID().toString() + "_" + split[split.length - 1]);
            }
            // The result is reported only through the upload callback set below, which shows a
            // success or failure toast. Progress values are ignored.
            ossService1.beginuploads(getApplicationContext(), xcs, fypaths);
            ossService1.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double progress) {
                }
            });
            ossService1.setUploadCallback(new OssService.UploadCallback() {
                @Override
                public void onUplodaCallback(boolean bl, String msg) {
                    if (bl) {
                        toast("上传成功");
                    } else {
                        toast("上传失败");
                    }
                }
            });
        } else {
            hxpaths = strings;
            if (hxpaths.isEmpty()) {
                toast("空");
                return;
            }
            // Once one floor-plan key is held, a further pick returns here without a toast or
            // upload.
            if (hxString.size() == 1) {
                return;
            }
            banner.setImages(hxpaths);
            banner.start();
            for (int i = 0; i < hxpaths.size(); i++) {
                String[] split = hxpaths.get(i).split("/");
                hxString.add("Android/House/" + UUID.randomUUID().toString() + "_" + split[split.length - 1]);
            }
            ossService1.beginuploads(getApplicationContext(), hxString, hxpaths);
            ossService1.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double progress) {
                }
            });
            ossService1.setUploadCallback(new OssService.UploadCallback() {
                @Override
                public void onUplodaCallback(boolean bl, String msg) {
                    if (bl) {
                        toast("上传成功");
                    } else {
                        toast("上传失败");
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            // In photo mode the selector is limited to 9 per pick and refused once xcs holds
            // MAX_SELECT_COUNT keys. In floor-plan mode it allows one image and is refused once
            // one floor-plan key is held.
            case R.id.add_img:
                clearFocus();
                if (imgType.endsWith("fy")) {
                    if (xcs.size() == MAX_SELECT_COUNT) {
                        toast("只能上传35张样式图");
                        return;
                    } else {
                        ImageSelector.builder()
                                .useCamera(true)
                                .setSingle(false)
                                .setMaxSelectCount(9)
                                .canPreview(true)
                                .start(FbtwoRoomActivity.this, REQUEST_CODE_SELECT_IMG);
                    }
                } else {
                    if (hxString.size() == 1) {
                        toast("只能上传1张户型图");
                        return;
                    }
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)
                            .setMaxSelectCount(1)
                            .canPreview(true)
                            .start(FbtwoRoomActivity.this, REQUEST_CODE_SELECT_IMG);
                }
                break;
            case R.id.house_type_layout:
                string_ryv.setAdapter(house_typeAdapter);
                ts_tv.setText("请选择建筑类型");
                showBotoomWindow(bottom_fb_layout);
                clearFocus();
                break;
            case R.id.purpose_layout:
                clearFocus();
                string_ryv.setAdapter(purposeAdapter);
                ts_tv.setText("请选择物业用途");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.property_years_layout:
                clearFocus();
                string_ryv.setAdapter(property_yearsAdapter);
                ts_tv.setText("请选择产权年限");
                showBotoomWindow(bottom_fb_layout);
                break;
            // Flips the share flag and its icon. Starting from "1", a tap gives "0" with
            // region_no, and a second tap gives "1" with region_yes.
            case R.id.is_gx_no:
                clearFocus();
                if (is_share.endsWith("1")) {
                    is_share = "0";
                    Drawable drawable = getResources().getDrawable(R.mipmap.region_no);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    is_share = "1";
                    Drawable drawable = getResources().getDrawable(R.mipmap.region_yes);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                break;
            case R.id.cx_layout:
                clearFocus();
                string_ryv.setAdapter(chaoxiangAdapter);
                ts_tv.setText("请选择房屋朝向");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.lc_layout:
                clearFocus();
                string_ryv.setAdapter(roomlcAdapter);
                ts_tv.setText("请选择楼层总数");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.dt_latyout:
                // type must be set before the sheet opens, because the yes/no handler reads it
                // when an answer is picked.
                type = "dt";
                clearFocus();
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择是否有电梯");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.isOnly_layout:
                clearFocus();
                type = "wy";
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择是否是唯一租房");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.zhuangxiu_layout:
                clearFocus();
                string_ryv.setAdapter(zhuangxiuAdapter);
                ts_tv.setText("请选择装修标准");
                showBotoomWindow(bottom_fb_layout);

                break;
            case R.id.hx_layout:
                clearFocus();
                string_ryv.setAdapter(roomshiAdapter);
                ts_tv.setText("请选择室");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.houserr_year_layout:
                clearFocus();
                string_ryv.setAdapter(house_card_yearsAdapter);
                ts_tv.setText("请选择房本年限");
                showBotoomWindow(bottom_fb_layout);
                break;
            // Opens SearchXQActivity, passing "esf" and "type" to AtoB.
            case R.id.xqname_layout:
                clearFocus();
                AtoB(SearchXQActivity.class, "esf", "type");
                break;
            // The address pick starts from the district list. The business list replaces it after
            // the district reply, and only that second pick closes the sheet.
            case R.id.address_layout:
                clearFocus();
                string_ryv.setAdapter(district_listAdapter);
                ts_tv.setText("请选择区域");
                showBotoomWindow(bottom_fb_layout);
                break;
            // The mode switches even when no photos were picked yet; in that case only a toast is
            // shown and the banner keeps its images.
            case R.id.btn1:
                clearFocus();
                imgType = "fy";
                if (fypaths != null) {
                    banner.setImages(fypaths);
                    banner.start();
                } else {
                    toast("请先上传图片");
                }
                break;
            case R.id.btn2:
                clearFocus();
                imgType = "hx";
                if (hxpaths != null) {
                    banner.setImages(hxpaths);
                    banner.start();
                } else {
                    toast("请先上传图片");
                }
                break;
            case R.id.sure_fb:
                //确认发布
                clearFocus();
                // Checks run in this order and the first failure shows its toast and returns, so
                // nothing is sent. A picker row still shows its placeholder text, ending in "请选择",
                // until a value has been picked or prefilled.
                if (address_tv.getText().toString().endsWith("请选择")) {
                    toast("地址不能为空");
                    return;
                }
                if (isNull(title.getText().toString())) {
                    toast("房源标题不能为空");
                    return;
                }
                if (xq_name.getText().toString().endsWith("请选择")) {
                    toast("小区不能为空");
                    return;
                }
                if (isNull(total_price.getText().toString())) {
                    toast("期望售价不能为空");
                    return;
                }

                if (isNull(mianji.getText().toString())) {
                    toast("产权面积不能为空");
                    return;
                }
                if (hx_tv.getText().toString().endsWith("请选择")) {
                    toast("户型不能为空");
                    return;
                }
                if (year_tv.getText().toString().endsWith("请选择")) {
                    toast("房本年限不能为空");
                    return;
                }
                if (zx_tv.getText().toString().endsWith("请选择")) {
                    toast("装修标准不能为空");
                    return;
                }
                if (only_tv.getText().toString().endsWith("请选择")) {
                    toast("唯一住房不能为空");
                    return;
                }
                if (lc_tv.getText().toString().endsWith("请选择")) {
                    toast("楼层总数不能为空");
                    return;
                }
                if (dt_tv.getText().toString().endsWith("请选择")) {
                    toast("有无电梯不能为空");
                    return;
                }
                if (cx_tv.getText().toString().endsWith("请选择")) {
                    toast("房屋朝向不能为空");
                    return;
                }
                if (purpose_tv.getText().toString().endsWith("请选择")) {
                    toast("物业用途不能为空");
                    return;
                }
                if (property_years_tv.getText().toString().endsWith("请选择")) {
                    toast("产权年限不能为空");
                    return;
                }
                if (house_type_tv.getText().toString().endsWith("请选择")) {
                    toast("建筑类型不能为空");
                    return;
                }
                // The phone format check runs before the emptiness checks on the contact name and
                // phone.
                if (!isChinaPhoneLegal(contact_phone.getText().toString())) {
                    toast("请输入正确的手机号");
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
                // drop ids left over from an earlier attempt that returned early
                test_ids.clear();
                // Collects the ids of all tiles currently flagged as selected.
                for (int i = 0; i < tese.size(); i++) {
                    if (tese.get(i).isXZ()) {
                        test_ids.add(tese.get(i).getId() + "");
                    }
                }
                // More than three is refused and the ids are dropped. For example, four selected
                // tiles give a toast and no request, while ids 3 and 7 join to "3,7".
                if (test_ids.size() > 3) {
                    toast("房源特色只能选三种");
                    test_ids.clear();
                    return;
                }
                tese_join = TextUtils.join(",", test_ids);
                if (isNull(tese_join)) {
                    toast("房源特色不能为空");
                    return;
                }
                // Every key in xcs becomes endPointUrl plus key, in upload order.
                List<String> xcpic = new ArrayList<>();
                for (int i = 0; i < xcs.size(); i++) {
                    xcpic.add(endPointUrl + xcs.get(i));
                }

                // imgs_s is replaced only when at least one photo key exists. Otherwise it keeps
                // the URLs stored when a saved listing was loaded, so an edit can be sent without
                // new photos.
                if (xcpic.size() > 0) {
                    imgs_s = TextUtils.join(",", xcpic);
                }
                if (isNull(imgs_s)) {
                    toast("请选择样式图");
                    return;
                }
                List<String> hxpic = new ArrayList<>();
                for (int i = 0; i < hxString.size(); i++) {
                    hxpic.add(endPointUrl + hxString.get(i));
                }
                // Floor-plan URLs are joined the same way. No floor-plan image is required before
                // sending.
                String join = TextUtils.join(",", hxpic);
                showLoding("发布中");
                // With no mtype the listing is sent as new through addSecondHouse1. Otherwise
                // addSecondHouse also sends mhouse_id. Both calls send "1" for "是" and "2" for any
                // other text in the only-home and elevator rows, and they send the lc_tv text in
                // "total-current" form alongside this_num.
                if (isNull(mtype)) {
                    RoomModel.addSecondHouse1(cityCode + "", area_code + "", business_code + "", title.getText().toString() + "", estate_id + "", total_price.getText().toString() + "", mianji.getText().toString() + "", shi + "", ting + "", wei + "", house_card_years_id + "", house_type_id + "", zhuangxiu_id + "", tese_join + "", only_tv.getText().equals("是") ? "1" : "2", this_num + "", "" + lc_tv.getText().toString(), dt_tv.getText().equals("是") ? "1" : "2", "" + chaoxing_id, "" + purpose_id, "" + property_years_id, is_share, contact.getText().toString(), contact_phone.getText().toString(), imgs_s, join, "" + info.getText().toString(), this);
                } else {
                    RoomModel.addSecondHouse(mhouse_id, cityCode + "", area_code + "", business_code + "", title.getText().toString() + "", estate_id + "", total_price.getText().toString() + "", mianji.getText().toString() + "", shi + "", ting + "", wei + "", house_card_years_id + "", house_type_id + "", zhuangxiu_id + "", tese_join + "", only_tv.getText().equals("是") ? "1" : "2", this_num + "", "" + lc_tv.getText().toString(), dt_tv.getText().equals("是") ? "1" : "2", "" + chaoxing_id, "" + purpose_id, "" + property_years_id, is_share, contact.getText().toString(), contact_phone.getText().toString(), imgs_s, join, "" + info.getText().toString(), this);
                }
                // The ids are cleared once the request has been sent, so the next attempt starts
                // from the tiles again.
                test_ids.clear();

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SELECT_IMG && data != null) {
            List<String> strings = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            showContent(strings);
        }
    }

    /**
     * Linear scan of the option list from the houseCondition reply. It returns the first name
     * whose id matches, or "" when none does, for example when the list has no entry with id 5.
     * These lookups run while prefilling an edit, after the lists have arrived.
     */
    private String gethouse_card_years(int id) {
        for (int i = 0; i < house_card_years.size(); i++) {
            if (house_card_years.get(i).getId() == id) {
                return house_card_years.get(i).getName();
            }
        }
        return "";
    }

    private String gethouse_type(int id) {
        for (int i = 0; i < house_type.size(); i++) {
            if (house_type.get(i).getId() == id) {
                return house_type.get(i).getName();
            }
        }
        return "";
    }

    private String getzhuangxiu(int id) {
        for (int i = 0; i < zhuangxiu.size(); i++) {
            if (zhuangxiu.get(i).getId() == id) {
                return zhuangxiu.get(i).getName();
            }
        }
        return "";
    }

    /**
     * Sets the selected flag on every feature whose id, as text, ends with one of the given
     * strings. Flags are only set, never cleared here.
     */
    private void setTest(List<String> ids) {
        for (int i = 0; i < tese.size(); i++) {
            for (int j = 0; j < ids.size(); j++) {
                if ((tese.get(i).getId() + "").endsWith(ids.get(j))) {
                    tese.get(i).setXZ(true);
                }
            }
        }
    }

    /**
     * Same scan as the other lookups, over the orientation options.
     */
    private String getcx(int id) {
        for (int i = 0; i < chaoxiang.size(); i++) {
            if (chaoxiang.get(i).getId() == id) {
                return chaoxiang.get(i).getName();
            }
        }
        return "";
    }

    private String getpurpose(int id) {
        for (int i = 0; i < purpose.size(); i++) {
            if (purpose.get(i).getId() == id) {
                return purpose.get(i).getName();
            }
        }
        return "";
    }

    private String getproperty_years(int id) {
        for (int i = 0; i < property_years.size(); i++) {
            if (property_years.get(i).getId() == id) {
                return property_years.get(i).getName();
            }
        }
        return "";
    }

    /**
     * Sheet content inflated once in initView. Its RecyclerView and title TextView are reused by
     * every picker.
     */
    private View bottom_fb_layout;
    private RecyclerView string_ryv;
    private RoomIsonlyAdapter roomIsonlyAdapter;
    private District_listAdapter district_listAdapter;
    private RelativeLayout xqname_layout;
    private TextView xq_name;
    private TextView ts_tv;
    private ArrayList<String> strings;
    private RoomshiAdapter roomshiAdapter;
    private ArrayList<Integer> integers;
    private RoomweiAdapter roomweiAdapter;
    /**
     * Room counts from the layout chain or the saved listing. All three are sent on submit.
     */
    private int shi;
    private int ting;
    private int wei;
    /**
     * Total floor from the first floor pick and current floor from the second. The current floor
     * is also set from the saved listing and sent on submit.
     */
    private int lc_num;
    private int this_num;
    private TextView address_tv;
    private RelativeLayout address_layout;
    private House_card_yearsAdapter house_card_yearsAdapter;
    /**
     * Option lists from the houseCondition reply. They stay null until that reply arrives and are
     * then given to their adapters.
     */
    private List<HouserConditionBean.DataBean.DistrictListBean> district_list;
    /**
     * Business areas of the last district requested.
     */
    private List<GetByBusinessBean.DataBean> data;
    private List<HouserConditionBean.DataBean.HouseCardYearsBean> house_card_years;
    /**
     * Joined image URLs sent on submit. It is set from the saved listing when editing and replaced
     * by newly uploaded photos.
     */
    private String imgs_s;
    private List<HouserConditionBean.DataBean.ZhuangxiuBean> zhuangxiu;
    private ZhuangxiuAdapter zhuangxiuAdapter;
    private List<HouserConditionBean.DataBean.ChaoxiangBean> chaoxiang;
    private List<HouserConditionBean.DataBean.PurposeBean> purpose;
    private List<HouserConditionBean.DataBean.PropertyYearsBean> property_years;
    private int purpose_id;
    private int house_card_years_id;
    private int zhuangxiu_id;
    private ArrayList<String> hxString;
    /**
     * Set from the chosen district's getCityCode or from the saved listing's area.
     */
    private int area_code;
    private List<HouserConditionBean.DataBean.HouseTypeBean> house_type;
    private int house_type_id;
    private int chaoxing_id;
    private List<HouserConditionBean.DataBean.TeseBean> tese;
    /**
     * Id of the listing being edited, from the "house_id" extra. It is sent only on the edit path.
     */
    private String mhouse_id = "";
    /**
     * The "type" extra. It decides whether the saved listing is fetched after the option lists and
     * which submit call is used.
     */
    private String mtype;

    @Override
    public void onHttpSuccess(Message msg) {
        // Prefill for edit mode. It is requested only after the option lists arrive, so the
        // id-to-name lookups below have lists to search.
        if (msg.what == UserModel.getHouseInfo) {
            GetHouset_twoRoomBean getHouset_twoRoomBean = (GetHouset_twoRoomBean) msg.obj;
            if (getHouset_twoRoomBean.getCode() == 1) {
                GetHouset_twoRoomBean.DataBean data = getHouset_twoRoomBean.getData();
                List<String> imgs = data.getImgs();
                banner.setImages(imgs);
                banner.start();
                // Stores the server image URLs as the default photo list for submit.
                imgs_s = TextUtils.join(",", imgs);
                cityCode = data.getCity() + "";
                area_code = data.getArea();
                business_code = data.getBusiness();
                title.setText(data.getTitle());
                estate_id = data.getEstate_id();
                xq_name.setText(data.getEstate_name());
                total_price.setText(data.getTotal_price());
                mianji.setText(data.getMianji());
                shi = data.getRoom();
                ting = data.getTing();
                wei = data.getWei();
                hx_tv.setText(shi + "室" + ting + "厅" + wei + "卫");
                house_card_years_id = data.getHouse_card_years();
                year_tv.setText(gethouse_card_years(house_card_years_id) + "");
                house_type_id = data.getHouse_type();
                house_type_tv.setText(gethouse_type(house_type_id));
                zhuangxiu_id = data.getZhuangxiu();
                zx_tv.setText(getzhuangxiu(zhuangxiu_id));
                // tese_join and the tile flags both come from the saved feature ids. The adapter
                // is refreshed so the marked tiles show as selected.
                tese_join = TextUtils.join(",", data.getTese());
                setTest(data.getTese());
                twoRoom_test_adapter.notifyDataSetChanged();
                only_tv.setText(data.getOnly_house() == 1 ? "是" : "否");
                this_num = data.getFloor();
                // Shown as total floor and current floor, in the same "total-current" form the
                // floor picker writes.
                lc_tv.setText(data.getTotal_floor() + "-" + this_num);
                dt_tv.setText(data.getIs_elevator() == 1 ? "是" : "否");
                chaoxing_id = data.getChaoxiang();
                cx_tv.setText(getcx(chaoxing_id));
                purpose_id = data.getPurpose();
                purpose_tv.setText(getpurpose(purpose_id));
                property_years_id = data.getProperty_years();
                property_years_tv.setText(getproperty_years(property_years_id));
                is_share = data.getIs_share() + "";
                // The icon follows the stored flag, region_yes for "1" and region_no otherwise,
                // matching the toggle in onClick.
                Drawable shareDrawable = getResources().getDrawable(is_share.endsWith("1") ? R.mipmap.region_yes : R.mipmap.region_no);
                is_gx_no.setCompoundDrawablesWithIntrinsicBounds(shareDrawable, null, null, null);
                contact.setText(data.getContact());
                contact_phone.setText(data.getContact_phone());
                info.setText(data.getInfo());
                // Writing the area and business names replaces the address placeholder, so the
                // address check on submit passes without a new pick.
                address_tv.setText(data.getArea_name() + " " + data.getBusiness_name());
            }
        }
        // On code 1 the server message is shown, loading ends and the screen closes. On any other
        // code the message is shown and the form stays open for another attempt.
        if (msg.what == RoomModel.addSecondHouse) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                toast(addCateBean.getMsg());
                dissLoding();
                finish();
            } else {
                toast(addCateBean.getMsg());
                dissLoding();
            }
        }
        // The credentials become ossService1 and the prefix in endPointUrl. initOSSClient runs on
        // a separate thread, off the main thread.
        if (msg.what == UserModel.mUseraly) {
            AlyBean alyBean = (AlyBean) msg.obj;
            if (alyBean.getCode() == 1) {
                AlyBean.DataBean data = alyBean.getData();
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
                // Code 555 opens LoginActivity and closes this screen. For any other code besides
                // 1, the server message is only shown in a toast.
                if (alyBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, alyBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
        // Second step of the address pick. A new adapter over the returned areas replaces the
        // district list in the open sheet. A pick stores the area's getCityCode as business_code,
        // writes "district name" plus the area name into address_tv, and closes the sheet.
        if (msg.what == RoomModel.getByBusiness) {
            GetByBusinessBean getByBusinessBean = (GetByBusinessBean) msg.obj;
            if (getByBusinessBean.getCode() == 1) {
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
                        business_code = dataBean.getCityCode();
                        address_tv.setText(districtListBeanName + " " + name);
                        dismissBottom();
                    }
                });
            } else {
                toast(getByBusinessBean.getMsg());
            }
        }
        // Hands each option list to its adapter and refreshes the feature grid. If mtype is set,
        // it then requests the saved listing, keeping lists-then-prefill order.
        if (msg.what == RoomModel.houseCondition) {
            HouserConditionBean houserConditionBean = (HouserConditionBean) msg.obj;
            if (houserConditionBean.getCode() == 1) {
                HouserConditionBean.DataBean data = houserConditionBean.getData();
                district_list = data.getDistrict_list();
                district_listAdapter.setNewData(district_list);
                house_card_years = data.getHouse_card_years();
                house_card_yearsAdapter.setNewData(house_card_years);
                zhuangxiu = data.getZhuangxiu();
                zhuangxiuAdapter.setNewData(zhuangxiu);
                chaoxiang = data.getChaoxiang();
                chaoxiangAdapter.setNewData(chaoxiang);
                purpose = data.getPurpose();
                purposeAdapter.setNewData(purpose);
                property_years = data.getProperty_years();
                property_yearsAdapter.setNewData(property_years);
                house_type = data.getHouse_type();
                house_typeAdapter.setNewData(house_type);
                tese = data.getTese();
                twoRoom_test_adapter.setNewData(tese);
                twoRoom_test_adapter.notifyDataSetChanged();
                if (!isNull(mtype)) {
                    UserModel.getHouseInfo(mtype, mhouse_id, this);
                }
            } else {
                toast(houserConditionBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        dissLoding();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fbtwo_room;
    }
}
