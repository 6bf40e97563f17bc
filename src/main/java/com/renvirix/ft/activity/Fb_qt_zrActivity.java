/*
 * Runs a form screen for publishing a listing (submitted as category "3") or for editing one, then
 * uploads its pictures and sends it to the server. initData reads the intent extras and starts two
 * requests: upload credentials and the option lists (district, pay type, listing type). Every
 * response comes back through onHttpSuccess and is routed by msg.what. The credentials response
 * builds the upload client. The options response fills the adapters and, in edit mode, starts the
 * request for the existing listing, so that load always follows the option lists. One bottom sheet
 * is reused for every chooser by swapping its RecyclerView adapter and header. The "next" button
 * checks the fields and sends either a create or an update request.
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

public class Fb_qt_zrActivity extends Base_newActivity implements HttpCallback {
    private TextView pay_type_tv, type_tv;
    private RelativeLayout address_layout, pay_type_layout;
    private ImageView add_img;
    private View bottom_fb_layout;
    private TextView sure, is_gx_no, next;
    private RecyclerView string_ryv;
    private TextView ts_tv;
    private District_list_qtAdapter district_list_qtAdapter;
    /**
     * District, pay-type and type lists stay null until the options response arrives; the adapters
     * are built in initView before that and are handed these lists later through setNewData.
     */
    private List<HouseConditionQtBean.DataBean.DistrictListBean> district_list;
    private Pay_type_list_qtAdapter pay_type_list_qtAdapter;
    private List<HouseConditionQtBean.DataBean.PayTypeBean> payTypeBeanList;
    /**
     * Pay type id sent on submit; 0 until the user picks one or an edited listing supplies it.
     */
    private int payTypeBeanId;
    /**
     * mtype and mhouse_id come from the intent. A null mtype means a new listing; otherwise the
     * listing is loaded and the form submits an update for mhouse_id.
     */
    private String mtype, mhouse_id;
    private EditText title, address, house_area, price, info, contact, contact_phone;
    private OssService ossService1;
    private String endPointUrl;
    /**
     * Upload keys for every picture picked on this screen, added on each pick and never cleared;
     * only these keys become URLs on submit.
     */
    private ArrayList<String> xcs;
    private static final int REQUEST_CODE_SELECT_IMG = 1;//拍照回到码
    private static final int MAX_SELECT_COUNT = 9;//最大选择照片数
    private List<GetByBusinessBean.DataBean> data;
    /**
     * Area and business codes come from the chooser sheet or from the loaded listing, and are sent
     * as strings on submit.
     */
    private int business_code, area_code;
    /**
     * Local paths from the latest pick only, also shown in the banner.
     */
    private List<String> fypaths;
    /**
     * Comma-joined picture URLs. Set from the loaded listing, or rebuilt from xcs on submit when
     * xcs is not empty.
     */
    private String imgs_s;
    private Banner banner;
    /**
     * Share flag sent as "1" or "0"; it starts at "1" and flips on each tap of is_gx_no.
     */
    private String is_share = "1";
    private EditText transfer_price, surplus_tenancy;//转让费 剩余租期
    /**
     * District name kept so the address label can show "district business" once a business area is
     * chosen.
     */
    private String districtListBeanName;//获取区的值
    private RelativeLayout type_layout;
    private Type_list_qtAdapter type_list_qtAdapter;
    private TextView address_tv;//地址
    private int typeBeanId;
    private List<HouseConditionQtBean.DataBean.TypeBean> typelist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        address_tv = findView(R.id.address_tv);
        address_layout = findView(R.id.address_layout);
        // The sheet is inflated once and shown for each chooser. Its string_ryv adapter and ts_tv
        // header are replaced each time, so its contents match the last chooser opened.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        sure = bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        // All three adapters share R.layout.string_layout and read the item's child clicks set in
        // initListener.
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
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置是否可以自动轮播
        banner.isAutoPlay(false);
        //设置指示器样式
        banner.setBannerStyle(2);
        transfer_price = findView(R.id.transfer_price);
        surplus_tenancy = findView(R.id.surplus_tenancy);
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
        // Picking a pay type stores its id and name and closes the sheet.
        pay_type_list_qtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionQtBean.DataBean.PayTypeBean areabean = (HouseConditionQtBean.DataBean.PayTypeBean) adapter.getItem(position);
                payTypeBeanId = areabean.getId();
                pay_type_tv.setText("" + areabean.getName());
                dismissBottom();
            }
        });
        // Picking a district does not close the sheet. It stores the district's code and name and
        // requests that district's business areas. The response swaps the business list into the
        // same sheet, so area_code is kept even if no business is chosen.
        district_list_qtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionQtBean.DataBean.DistrictListBean areabean = (HouseConditionQtBean.DataBean.DistrictListBean) adapter.getItem(position);
                final int id = areabean.getId();
                area_code = areabean.getCityCode();
                districtListBeanName = areabean.getName();
                getByBusinss("" + id);
            }
        });
        // Picking a listing type stores its id and name and closes the sheet.
        type_list_qtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionQtBean.DataBean.TypeBean typeBean = (HouseConditionQtBean.DataBean.TypeBean) adapter.getItem(position);
                typeBeanId = typeBean.getId();
                type_tv.setText(typeBean.getName());
                dismissBottom();
            }
        });
    }

    private void getByBusinss(String id) {
        // The answer arrives in onHttpSuccess under RoomModel.getByBusiness.
        RoomModel.getByBusiness(id, this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mtype = intent.getStringExtra("type");
        mhouse_id = intent.getStringExtra("house_id");
        // Until this credentials response arrives, ossService1 stays null, and showContent refuses
        // to upload.
        UserModel.UserALY(this);
        // Requests the option lists with "5" and the static HouseFragment.cityCode. The response
        // fills typelist before any listing load, which the type-name lookup in edit mode depends
        // on.
        RoomModel.houseCondition("5", "" + HouseFragment.cityCode, this);
        xcs = new ArrayList<>();

    }

    /**
     * Handles the image picker result. Each path becomes an upload key made from a random unique
     * prefix and the file name. For example, "/storage/DCIM/a.jpg" becomes
     * "Android/House/<uuid>_a.jpg".
     */
    private void showContent(List<String> selectResults) {//相册回调
        fypaths = selectResults;
        // An empty selection only shows a toast and leaves xcs unchanged.
        if (fypaths.isEmpty()) {
            toast("空");
        } else {
            // No new uploads once exactly nine keys have been stored.
            if (xcs.size() == 9) {
                return;
            }
            if (ossService1 == null) {
                toast("上传失败");
                return;
            }
            // The banner is reset to the latest pick, so earlier picks drop out of the preview
            // while their keys stay in xcs.
            banner.setImages(fypaths);
            banner.start();
            for (int i = 0; i < fypaths.size(); i++) {
                String[] s = fypaths.get(i).split(("/"));
                xcs.add("Android/House/" + UUID.randomUUID().toString() + "_" + s[s.length - 1]);
            }
            // Hands the upload client the whole key list (xcs, which includes earlier picks) and
            // this pick's local paths, then registers the callbacks.
            ossService1.beginuploads(getApplicationContext(), xcs, fypaths);
            ossService1.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double progress) {

                }
            });
            ossService1.setUploadCallback(new OssService.UploadCallback() {
                @Override
                public void onUplodaCallback(boolean flag, String pat) {
                    // The callback's result only sets which toast appears; xcs keeps its keys
                    // either way.
                    if (flag) {
                        toast("上传成功");
                    } else {
                        toast("上传失败");
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code is handled. resultCode is not checked, so any result that
        // carries data is used; a null intent, such as after backing out, is ignored.
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMG:
                if (data != null) {
                    showContent(data.getStringArrayListExtra(ImageSelector.SELECT_RESULT));//图库的返回值
                }
                break;

        }

    }

    @Override
    public void onClick(View v, int i) {
        // The three chooser cases point the shared sheet at their own adapter and header before
        // showing it. District and business areas share the address case.
        switch (v.getId()) {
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
            case R.id.address_layout:
                string_ryv.setAdapter(district_list_qtAdapter);
                ts_tv.setText("请选择区域");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.add_img:
                // This stops the picker from opening once nine keys exist. A single pick can still
                // add up to MAX_SELECT_COUNT images whatever the current count.
                if (xcs.size() == 9) {
                    toast("只能上传9张样式图");
                    return;
                }
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(MAX_SELECT_COUNT) // 图片的最大选择数量
                        .canPreview(true) //是否可以预览图片
                        .start(this, REQUEST_CODE_SELECT_IMG); // 打开相册

                break;

            case R.id.next:
                // Checks run in screen order, and the first failing field shows its toast and
                // stops submission. The pictures, remaining lease term and transfer fee are
                // checked after the contact fields.
                if (isNull(address.getText().toString())) {
                    toast("地址不能为空");
                    return;
                }
                if (isNull(house_area.getText().toString())) {
                    toast("面积不能为空");
                    return;
                }
                if (isNull(price.getText().toString())) {
                    toast("价钱不能为空");
                    return;
                }
                // A label that still ends with the placeholder prompt counts as not chosen; the
                // choosers and the listing load replace that text.
                if (pay_type_tv.getText().toString().endsWith("请选择")) {
                    toast("支付方式不能为空");
                    return;
                }
                if (type_tv.getText().toString().endsWith("请选择")) {
                    toast("房源类型不能为空");
                    return;
                }
                if (isNull(title.getText().toString())) {
                    toast("标题不能为空");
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
                // Builds the image field as full URLs joined by commas. For example, with endpoint
                // "E" and keys k1 and k2, the value is "Ek1,Ek2". With no keys the loaded images
                // stay, and with none at all submission stops.
                List<String> lias = new ArrayList<>();
                for (int j = 0; j < xcs.size(); j++) {
                    lias.add(endPointUrl + xcs.get(j));
                }
                if (lias.size() > 0) {
                    imgs_s = TextUtils.join(",", lias);
                }
                if (isNull(imgs_s)) {
                    toast("请选择房源图片");
                    return;
                }
                if (isNull(surplus_tenancy.getText().toString())) {
                    toast("剩余租期不能为空");
                    return;
                }
                if (isNull(transfer_price.getText().toString())) {
                    toast("转让费不能为空");
                    return;
                }
                // Both calls send the same fields in the same order; the update call also sends
                // mhouse_id first. For example, with typeBeanId 4 and no mtype, the create call
                // receives "3" and then "4".
                if (isNull(mtype)) {
                    RoomModel.SellWorkShops("3", "" + typeBeanId, "" + HouseFragment.cityCode, "" + area_code, "" + business_code,
                            title.getText().toString(), house_area.getText().toString(), is_share, contact.getText().toString(), contact_phone.getText().toString(), "" + payTypeBeanId,
                            price.getText().toString(), address.getText().toString(), imgs_s, info.getText().toString(), "" + transfer_price.getText().toString(),
                            "" + surplus_tenancy.getText().toString(), this);
                } else {
                    RoomModel.SellWorkShops1(mhouse_id, "3", "" + typeBeanId, "" + HouseFragment.cityCode, "" + area_code, "" + business_code,
                            title.getText().toString(), house_area.getText().toString(), is_share, contact.getText().toString(), contact_phone.getText().toString(), "" + payTypeBeanId,
                            price.getText().toString(), address.getText().toString(), imgs_s, info.getText().toString(), "" + transfer_price.getText().toString(),
                            "" + surplus_tenancy.getText().toString(), this);
                }
                // The loading dialog is closed in onHttpSuccess or onHttpError when a
                // RoomModel.SellWorkShops response arrives.
                showLoding("发布中");


                break;
            case R.id.is_gx_no:
                // The flag and the icon change together: "1" becomes "0" with region_no, and
                // anything else becomes "1" with region_yes.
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
        }

    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Fills the form from the listing being edited. imgs_s, area_code and business_code are
        // set directly, and xcs stays empty; on submit, imgs_s is kept unless new images were
        // picked.
        if (msg.what == UserModel.getHouseInfo) {
            GetHouserQtBean houserBean = (GetHouserQtBean) msg.obj;
            if (houserBean.getCode() == 1) {
                GetHouserQtBean.DataBean data = houserBean.getData();
                List<String> imgs = data.getImgs();
                banner.setImages(imgs);
                banner.start();
                imgs_s = TextUtils.join(",", imgs);
                area_code = data.getArea();
                business_code = data.getBusiness();
                address_tv.setText(data.getArea_name() + " " + data.getBusiness_name());
                address.setText(data.getAddress());
                house_area.setText(data.getHouse_area());
                price.setText(data.getPrice());
                pay_type_tv.setText(data.getPay_type_name());
                // Integer.valueOf needs the listing's pay type to be a numeric string.
                payTypeBeanId = Integer.valueOf(data.getPay_type());
                title.setText(data.getTitle());
                info.setText(data.getInfo());
                contact.setText(data.getContact());
                contact_phone.setText(data.getContact_phone());
                // The type id is stored and then matched against typelist to show its name. If no
                // id matches, type_tv keeps the prompt, and submission stops at the type check
                // until the user picks a type.
                if (!isNull("" + data.getType())) {
                    typeBeanId=Integer.valueOf(data.getType());
                    for (int j = 0; j <typelist.size() ; j++) {
                        if (typelist.get(j).getId()==Integer.valueOf(data.getType())){
                            type_tv.setText(typelist.get(j).getName());
                        }
                    }
                }
                transfer_price.setText("" + data.getTransfer_price());
                surplus_tenancy.setText("" + data.getSurplus_tenancy());
            }

        }
        // On code 1 the server message is shown and the screen closes; any other code shows the
        // message and keeps the form open for another attempt.
        if (msg.what == RoomModel.SellWorkShops) {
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
        // The credentials give the URL prefix added to each key on submit, and they build the
        // upload client. Its initOSSClient call runs on a new thread, off the main thread.
        if (msg.what == UserModel.mUseraly) {
            AlyBean alyBean = (AlyBean) msg.obj;
            if (alyBean.getCode() == 1) {
                AlyBean.DataBean data = alyBean.getData();
                AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();//上传
                endPointUrl = data.getCredentials().getEndPointUrl();
                ossService1 = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService1.initOSSClient();
                    }
                }).start();

            } else {
                // Code 555 opens the login screen and closes this one; the message toast is still
                // shown after that.
                if (alyBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, alyBean.getMsg(), Toast.LENGTH_LONG).show();
            }

        }
        if (msg.what == RoomModel.houseCondition) {
            HouseConditionQtBean houseconditionQtbean = (HouseConditionQtBean) msg.obj;
            if (houseconditionQtbean.getCode() == 1) {
                HouseConditionQtBean.DataBean data = houseconditionQtbean.getData();
                // The response lists replace the adapter data. A chooser opened before this point
                // shows an empty sheet.
                district_list = data.getDistrict_list();
                payTypeBeanList = data.getPay_type();
                district_list_qtAdapter.setNewData(district_list);
                pay_type_list_qtAdapter.setNewData(payTypeBeanList);
                typelist = data.getType();
                type_list_qtAdapter.setNewData(typelist);
                // Edit mode loads the listing only after the options have loaded, so typelist is
                // already set when the listing response reads it.
                if (!isNull(mtype)) {
                    UserModel.getHouseInfo(mtype, mhouse_id, this);
                }
            } else {
                toast(houseconditionQtbean.getMsg());
            }

        }
        if (msg.what == RoomModel.getByBusiness) {
            GetByBusinessBean byBusinessBean = (GetByBusinessBean) msg.obj;
            if (byBusinessBean.getCode() == 1) {
                // A new adapter is built for every business response and put into the open sheet
                // in place of the district list. Tapping the address row again puts the district
                // adapter back.
                data = byBusinessBean.getData();
                GetByBusinessAdapter getByBusinessAdapter = new GetByBusinessAdapter(R.layout.string_layout, data);
                ts_tv.setText("请选择商圈");
                string_ryv.setAdapter(getByBusinessAdapter);
                getByBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetByBusinessBean.DataBean areabean = (GetByBusinessBean.DataBean) adapter.getItem(position);
                        String name = areabean.getName();
                        final int id = areabean.getId();
                        // The business code comes from the item's getCityCode, which is the same
                        // getter the district chooser uses for area_code.
                        business_code = areabean.getCityCode();//获取商圈编码
                        address_tv.setText(districtListBeanName + " " + name);
                        dismissBottom();
                    }
                });
            } else {
                toast(byBusinessBean.getMsg());
            }

        }

    }

    @Override
    public void onHttpError(Message msg) {
        // Only submission failures are handled here: the dialog closes and the message's text is
        // shown. Failures of the other requests leave the screen unchanged.
        if (msg.what == RoomModel.SellWorkShops) {
            dissLoding();
            toast(msg.toString());
        }

    }

    @Override
    public int getLayoutRes() {
        // The layout must contain every view id looked up in initView; the sheet's own views come
        // from R.layout.bottom_fb_layout.
        return R.layout.activity_fb_qt_zr;
    }
}
