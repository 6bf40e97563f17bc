/*
 * A form screen for publishing a new property listing or editing an existing one. initData reads
 * the intent extras and requests two things: upload credentials and the condition lists. The
 * condition response fills the district, pay-type and type pickers. When a type extra is present,
 * that response also loads the existing listing to prefill the form. All pickers share one bottom
 * sheet, and picking a district replaces its list with the business areas of that district. Picked
 * images get storage keys and are uploaded through OssService. On submit, the fields are checked,
 * the keys become comma-joined URLs, and either SellWorkShops or SellWorkShops1 is called.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.renvirix.ft.adapter.District_list_qtAdapter;
import com.renvirix.ft.adapter.GetByBusinessAdapter;
import com.renvirix.ft.adapter.Pay_type_list_qtAdapter;
import com.renvirix.ft.adapter.Type_list_qtAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.AlyBean;
import com.renvirix.ft.bean.room.GetByBusinessBean;
import com.renvirix.ft.bean.room.GetHouserQtBean;
import com.renvirix.ft.bean.room.HouseConditionQtBean;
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
 * Every network response comes back through onHttpSuccess or onHttpError and is told apart by
 * message.what, so each request made here needs a matching branch there.
 */
public class Fb_qt_csActivity extends Base_newActivity implements HttpCallback {
    /**
     * Stays null until the credentials response arrives; showContent refuses to upload while it is
     * null.
     */
    private OssService ossService1;
    /**
     * Caps the total number of stored keys across all picks, while the picker itself allows at
     * most 9 per pick.
     */
    private static final int MAX_SELECT_COUNT = 35;
    private static final int REQUEST_CODE_SELECT_IMG = 1;
    /**
     * imgs_s holds the comma-joined image URLs sent on submit. A non-empty mtype switches the
     * screen to the edit path, which uses mhouse_id.
     */
    private String imgs_s, mtype, mhouse_id;
    /**
     * Prefix put in front of each stored key to form the image URLs sent on submit.
     */
    private String endPointUrl;
    /**
     * Holds only the local paths of the latest pick; each pick replaces it.
     */
    private List<String> fypaths;
    private Banner banner;
    private ImageView add_img;
    /**
     * Sent as the business parameter. It stays 0 until a business area is picked or the listing is
     * prefilled.
     */
    private int business_code;
    /**
     * Storage keys gathered across all picks in this screen. It only grows here.
     */
    private ArrayList<String> xcs;
    private EditText title, address, house_area, price, info, contact, contact_phone;

    private TextView next, pay_type_tv, type_tv, sure, address_tv, ts_tv, is_gx_no;
    private RelativeLayout address_layout, pay_type_layout, type_layout;
    /**
     * One sheet serves every picker; which list it shows depends on the adapter set just before it
     * is opened.
     */
    private View bottom_fb_layout;
    private RecyclerView string_ryv;
    private District_list_qtAdapter district_list_qtAdapter;
    private Pay_type_list_qtAdapter pay_type_list_qtAdapter;
    private Type_list_qtAdapter type_list_qtAdapter;
    private List<GetByBusinessBean.DataBean> data;
    private List<HouseConditionQtBean.DataBean.PayTypeBean> payTypeBeanList;
    private List<HouseConditionQtBean.DataBean.TypeBean> typelist;
    private List<HouseConditionQtBean.DataBean.DistrictListBean> district_list;
    private String is_share = "1";//1、共享 0、不共享
    /**
     * typeBeanId, area_code and payTypeBeanId stay 0 until a choice or a prefill sets them, and
     * they are sent as strings on submit.
     */
    private int typeBeanId;
    private int area_code;
    private int payTypeBeanId;
    private String districtListBeanName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }


    @Override
    public void initView() {
        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        address_tv = findView(R.id.address_tv);
        address_layout = findView(R.id.address_layout);
        // The sheet is inflated once, and sure, string_ryv and ts_tv are all looked up inside it
        // rather than in the activity layout.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        sure = bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        // The lists passed to these adapters are still null here; the real data arrives later
        // through setNewData in the houseCondition branch.
        district_list_qtAdapter = new District_list_qtAdapter(R.layout.string_layout, district_list);
        title = findView(R.id.title);
        address = findView(R.id.address);
        house_area = findView(R.id.house_area);
        price = findView(R.id.price);
        info = findView(R.id.info);
        contact = findView(R.id.contact);
        contact_phone = findView(R.id.contact_phone);
        pay_type_layout = findView(R.id.pay_type_layout);
        pay_type_tv = findView(R.id.pay_type_tv);
        add_img = findView(R.id.add_img);
        pay_type_list_qtAdapter = new Pay_type_list_qtAdapter(R.layout.string_layout, payTypeBeanList);
        type_list_qtAdapter = new Type_list_qtAdapter(R.layout.string_layout, typelist);
        next = findView(R.id.next);
        is_gx_no = findView(R.id.is_gx_no);
        banner = findView(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.isAutoPlay(false);//是否自动播放
        banner.setBannerStyle(2);//设置指示器样式
        type_layout = findView(R.id.type_layout);
        type_tv = findView(R.id.type_tv);
    }

    @Override
    public void initListener() {
        address_layout.setOnClickListener(this);
        add_img.setOnClickListener(this);
        pay_type_layout.setOnClickListener(this);
        next.setOnClickListener(this);
        type_layout.setOnClickListener(this);
        is_gx_no.setOnClickListener(this);
        //支付方式类型
        pay_type_list_qtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionQtBean.DataBean.PayTypeBean payTypeBean = (HouseConditionQtBean.DataBean.PayTypeBean) adapter.getItem(position);
                // The id is what gets submitted. Replacing the label text also removes its
                // placeholder ending, and that ending is what the next button checks to tell
                // whether a choice was made.
                payTypeBeanId = payTypeBean.getId();
                pay_type_tv.setText("" + payTypeBean.getName());
                dismissBottom();
            }
        });
        //房源类型
        type_list_qtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionQtBean.DataBean.TypeBean typeBean = (HouseConditionQtBean.DataBean.TypeBean) adapter.getItem(position);
                typeBeanId = typeBean.getId();
                type_tv.setText(typeBean.getName());
                dismissBottom();
            }
        });
        // Unlike the other pickers, a district pick does not close the sheet. It keeps the
        // district's city code and name, then requests that district's business areas, which
        // replace the list in the same open sheet.
        district_list_qtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionQtBean.DataBean.DistrictListBean districtListBean = (HouseConditionQtBean.DataBean.DistrictListBean) adapter.getItem(position);
                int id =  districtListBean.getId();
                area_code = districtListBean.getCityCode();
                districtListBeanName = districtListBean.getName();
                getByBusinss(id + "");
            }
        });

    }

    /**
     * The response is handled in the RoomModel.getByBusiness branch of onHttpSuccess.
     */
    private void getByBusinss(String id) {
        RoomModel.getByBusiness(id, this);
    }

    @Override
    public void initData() {
        // With no type extra, mtype is null and the screen creates a new listing; with one, it
        // edits mhouse_id.
        Intent intent = getIntent();
        mtype = intent.getStringExtra("type");
        mhouse_id = intent.getStringExtra("house_id");
        UserModel.UserALY(this);//获取oss
        // The response fills the three pickers and, in edit mode, triggers the prefill request, so
        // the prefill never runs before the type list exists.
        RoomModel.houseCondition("5", HouseFragment.cityCode + "", this);
        xcs = new ArrayList<>();
    }


    /**
     * Handles one pick. A pick that passes both checks is shown in the banner, given keys and
     * uploaded.
     */
    private void showContent(List<String> paths) {
        fypaths = paths;
        // An empty pick only shows a toast and leaves the keys and banner unchanged.
        if (fypaths.isEmpty()) {
            toast("空");
        } else {
            // A pick that would take the stored keys past MAX_SELECT_COUNT is refused with a
            // toast, without upload or banner change.
            if (xcs.size() + fypaths.size() > MAX_SELECT_COUNT) {
                toast("只能上传35张样式图");
                return;
            } else {
                // ossService1 is created only after the UserALY response. A pick made before that
                // response is not uploaded.
                if (ossService1 == null) {
                    toast("上传失败");
                    return;
                }
                // The banner shows only this pick's local files, replacing whatever it showed
                // before.
                banner.setImages(fypaths);//原图
                banner.start();
                for (int i = 0; i < fypaths.size(); i++) {
                    // The key is a random unique prefix plus the last path segment. For example,
                    // "/storage/DCIM/a.jpg" becomes "Android/House/<uuid>_a.jpg", so two files with
                    // the same name get different keys.
                    String[] strings = fypaths.get(i).split("/");
                    xcs.add("Android/House/" + UUID.randomUUID().toString() + "_" + strings[strings.length - 1]);
                }
                ossService1.beginuploads(getApplicationContext(), xcs, fypaths);
                ossService1.setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(double progress) {
                    }
                });
                ossService1.setUploadCallback(new OssService.UploadCallback() {
                    @Override
                    public void onUplodaCallback(boolean isFalue, String msg) {
                        // A true flag is shown as success; it only drives the toast and does not
                        // touch xcs.
                        if (isFalue) {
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
        // Only the picker request is handled. A null intent is ignored, and the picked paths are
        // passed straight to showContent.
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMG:
                if (data != null) {
                    ArrayList<String> imagePath = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                    showContent(imagePath);
                }
                break;
            default:
        }
    }

    @Override
    public void onClick(View v, int postion) {
        // Each list picker sets its adapter and title on the shared sheet before opening it.
        switch (v.getId()) {
            case R.id.address_layout:
                string_ryv.setAdapter(district_list_qtAdapter);
                ts_tv.setText("请选择区域");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.add_img:
                // Picking is refused once 35 keys are stored. showContent refuses a pick that
                // would take the count past 35.
                if (xcs.size() == 35) {
                    toast("只能上传35张样式图");
                    return;
                } else {
                    // At most 9 images per pick. For example, with 30 keys stored, a pick of 9
                    // gives 39, which is over 35, so showContent refuses it; a pick of 5 gives
                    // exactly 35 and is accepted.
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false) //设置是否单选
                            .setMaxSelectCount(9) // 图片的最大选择数量
                            .canPreview(true) //是否可以预览图片
                            .start(this, REQUEST_CODE_SELECT_IMG); // 打开相册
                }
                break;
            case R.id.pay_type_layout:
                string_ryv.setAdapter(pay_type_list_qtAdapter);
                ts_tv.setText("请选择支付方式");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.type_layout:
                string_ryv.setAdapter(type_list_qtAdapter);
                ts_tv.setText("请选择房源类型");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.next:
                // Fields are checked in a fixed order, and only the first failure is reported
                // before returning. The info field is never required.
                if (isNull(address.getText().toString())) {
                    toast("地址不能为空");
                    return;
                } else if (isNull(house_area.getText().toString())) {
                    toast("面积不能为空");
                    return;
                } else if (isNull(price.getText().toString())) {
                    toast("价钱不能为空");
                    return;
                } else if (pay_type_tv.getText().toString().endsWith("请选择")) {
                    toast("支付方式不能为空");
                    return;
                } else if (type_tv.getText().toString().endsWith("请选择")) {
                    toast("房源类型不能为空");
                    return;
                } else if (isNull(title.getText().toString())) {
                    toast("标题不能为空");
                    return;
                } else if (isNull(contact.getText().toString())) {
                    toast("联系人不能为空");
                    return;
                } else if (isNull(contact_phone.getText().toString())) {
                    toast("联系电话不能为空");
                    return;
                }
                // Each URL is endPointUrl followed by a key. For example, an endpoint of "E" and a
                // key of "Android/House/u_a.jpg" give "EAndroid/House/u_a.jpg".
                List<String> xcURL = new ArrayList<>();
                for (int i = 0; i < xcs.size(); i++) {
                    xcURL.add(endPointUrl + xcs.get(i));
                }
                // With no new keys, imgs_s keeps the URLs loaded by the prefill, so an edit can be
                // submitted without picking images. Any new keys replace those prefilled URLs
                // entirely.
                if (xcURL.size() > 0) {
                    imgs_s = TextUtils.join(",", xcURL);
                }
                if (isNull(imgs_s)) {
                    toast("请选择房源图片");
                    return;
                }
                // An empty mtype posts a new listing. Otherwise the same fields go to
                // SellWorkShops1 together with mhouse_id.
                if (isNull(mtype)) {
                    RoomModel.SellWorkShops("1", typeBeanId + "", HouseFragment.cityCode + "", area_code + "", business_code + "", title.getText().toString(), house_area.getText().toString(), is_share, contact.getText().toString(), contact_phone.getText().toString(), payTypeBeanId + "", price.getText().toString(), address.getText().toString(), imgs_s, info.getText().toString(), "", "", this);
                } else {
                    RoomModel.SellWorkShops1(mhouse_id, "1", typeBeanId + "", HouseFragment.cityCode + "", area_code + "", business_code + "", title.getText().toString(), house_area.getText().toString(), is_share, contact.getText().toString(), contact_phone.getText().toString(), payTypeBeanId + "", price.getText().toString(), address.getText().toString(), imgs_s, info.getText().toString(), "", "", this);
                }
                // The loading dialog opened here is closed in the SellWorkShops branches of
                // onHttpSuccess and onHttpError.
                showLoding("发布中");
                break;
            case R.id.is_gx_no:
                // Flips the share flag between "1" and "0" and switches the icon to match the new
                // value.
                if (is_share.endsWith("1")) {
                    is_share = "0";
                    Drawable drawable = getResources().getDrawable(R.mipmap.region_no);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//总共有四个位置，这里需要哪个哪个位置就传入drawalbe，其余为null
                } else {
                    is_share = "1";
                    Drawable drawable = getResources().getDrawable(R.mipmap.region_yes);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//总共有四个位置，这里需要哪个哪个位置就传入drawalbe，其余为null
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message message) {
        // Each branch checks a different what value independently, so exactly one response type is
        // handled per message.
        if (message.what == UserModel.getHouseInfo) {
            GetHouserQtBean getHouserQtBean = (GetHouserQtBean) message.obj;
            if (getHouserQtBean.getCode() == 1) {
                GetHouserQtBean.DataBean data = getHouserQtBean.getData();
                List<String> imgs = data.getImgs();
                banner.setImages(imgs);//原图
                banner.start();
                // Prefilled images are server URLs, not keys, so xcs stays empty and submit reuses
                // this string as it is.
                imgs_s = TextUtils.join(",", imgs);
                area_code = data.getArea();
                business_code = data.getBusiness();
                address_tv.setText(data.getArea_name() + " " + data.getBusiness_name());
                address.setText(data.getAddress());
                house_area.setText(data.getHouse_area());
                price.setText(data.getPrice());
                pay_type_tv.setText(data.getPay_type_name());
                // The pay type arrives as a string and is parsed here; a non-numeric value would
                // throw a NumberFormatException.
                payTypeBeanId = Integer.valueOf(data.getPay_type());
                title.setText(data.getTitle());
                info.setText(data.getInfo());
                contact.setText(data.getContact());
                contact_phone.setText(data.getContact_phone() + "");
                if (!isNull(data.getType() + "")) {
                    typeBeanId = Integer.valueOf(data.getType());
                    // typelist is already filled, because this request is only sent from the
                    // houseCondition branch after setNewData. The matching name replaces the
                    // placeholder, so the next check passes.
                    for (int i = 0; i < typelist.size(); i++) {
                        if (typelist.get(i).getId() == Integer.valueOf(data.getType())) {
                            type_tv.setText(typelist.get(i).getName());
                        }
                    }
                }
            }
        }
        if (message.what == RoomModel.SellWorkShops) {
            AddCateBean addCateBean = (AddCateBean) message.obj;
            // On success the screen closes; on failure the form stays open so the user can retry.
            // Both paths show the server message.
            if (addCateBean.getCode() == 1) {
                toast(addCateBean.getMsg());
                dissLoding();
                finish();
            } else {
                toast(addCateBean.getMsg());
                dissLoding();
            }
        }
        if (message.what == UserModel.mUseraly) {
            AlyBean alyBean = (AlyBean) message.obj;
            if (alyBean.getCode() == 1) {
                AlyBean.DataBean data = alyBean.getData();
                AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                // endPointUrl and the upload client come from the same response, so URLs and keys
                // always refer to one storage endpoint.
                endPointUrl = data.getCredentials().getEndPointUrl();
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());
                // initOSSClient runs on a background thread, so it does not block the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();
            } else {
                // Code 555 sends the user to the login screen and closes this one. The server
                // message is shown for every failure code.
                if (alyBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, alyBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
        if (message.what == RoomModel.houseCondition) {
            HouseConditionQtBean houseConditionQtBean = (HouseConditionQtBean) message.obj;
            if (houseConditionQtBean.getCode() == 1) {
                HouseConditionQtBean.DataBean data = houseConditionQtBean.getData();
                district_list = data.getDistrict_list();
                payTypeBeanList = data.getPay_type();
                district_list_qtAdapter.setNewData(district_list);
                pay_type_list_qtAdapter.setNewData(payTypeBeanList);
                typelist = data.getType();
                type_list_qtAdapter.setNewData(typelist);
                // The prefill is requested only after the pickers are filled, which lets the type
                // label lookup find a name.
                if (!isNull(mtype)) {
                    UserModel.getHouseInfo(mtype, mhouse_id, this);
                }
            } else {
                toast(houseConditionQtBean.getMsg());
            }
        }
        if (message.what == RoomModel.getByBusiness) {
            GetByBusinessBean getByBusinessBean = (GetByBusinessBean) message.obj;
            if (getByBusinessBean.getCode() == 1) {
                data = getByBusinessBean.getData();
                // A new adapter is built for each district pick and replaces the district adapter
                // in the open sheet. The address picker sets the district adapter back before it
                // reopens the sheet.
                GetByBusinessAdapter getByBusinessAdapter = new GetByBusinessAdapter(R.layout.string_layout, data);
                ts_tv.setText("请选择商圈");
                string_ryv.setAdapter(getByBusinessAdapter);
                getByBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetByBusinessBean.DataBean dataBean = (GetByBusinessBean.DataBean) adapter.getItem(position);
                        String name = dataBean.getName();
                        int id = dataBean.getId();
                        // The business code is taken from the item's city code. The label joins
                        // the stored district name with this area's name, for example "D B".
                        business_code = dataBean.getCityCode();
                        address_tv.setText(districtListBeanName+" "+name);
                        dismissBottom();
                    }
                });
            } else {
                toast(getByBusinessBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message message) {
        // Only submit failures are handled: the loading dialog closes and the message's text form
        // is shown. Errors from other requests do nothing here.
        if (message.what == RoomModel.SellWorkShops) {
            dissLoding();
            toast(message.toString());
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_qt_cs;
    }

}
