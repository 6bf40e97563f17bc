/*
 * Collects the first page of details for a shop listing, either blank or pre-filled from an
 * existing listing, and hands the entered values on through public static fields. initData asks
 * for OSS upload credentials and for the option lists; every reply comes back through
 * onHttpSuccess, which branches on msg.what. When the option lists arrive they fill the picker
 * adapters, and only after that is the existing listing requested when mtype is set. One bottom
 * sheet, inflated once, shows every picker by swapping its adapter and title; the floor and
 * address pickers chain several lists in that sheet. Picked images are uploaded under generated
 * keys, and Next checks the fields, turns the keys into URLs and opens Fb_shop_cz2Activity.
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

public class Fb_shop_czActivity extends Base_newActivity implements HttpCallback {

    /**
     * Each layout opens the shared bottom sheet with its own list; the matching TextView shows the
     * chosen name.
     */
    private RelativeLayout lc_layout,pay_type_layout,address_layout,shops_type_layout,operation_type_layout,operation_state_layout;
    private TextView ts_tv,operation_type_tv,operation_state_tv,address_tv;
    private RecyclerView string_ryv;
    private View bottom_fb_layout;
    private RoomlcAdapter roomlcAdapter;
    private RoomtolcAdapter roomtolcAdapter;
    private RoomthislcAdapter roomthislcAdapter;
    /**
     * The three floor-type labels offered after the total floor count; the label strings are also
     * compared literally in the floor listener.
     */
    private  ArrayList<String> floor_types;
    /**
     * OSS object keys for every image uploaded from this screen, across all picker batches. Next
     * builds the image URLs from these keys, and showContent counts them against MAX_SELECT_COUNT.
     */
    private ArrayList<String> xcs;
    /**
     * Local paths of the most recent picker batch only; the banner is set to this list.
     */
    private List<String> fypaths;
    /**
     * Total floors, current floor and top floor of the shop; they feed the lc_tv text, such as
     * 5-多层-2-4.
     */
    public static int lc_num,floor,floor_to;
    public static String floor_type;

    private OssService ossService;
    /**
     * Form values are written by the Next handler and by the listing-detail reply. They are
     * static, so they belong to the class and outlive this activity instance.
     */
    public static String mTitle,mHouse_area,mWide,mHigh,mDepth,mPrice,mContact,mPhone,imgs_s,mtype,mhouse_id;
    private TextView lc_tv,pay_type_tv,shops_type_tv,next;
    private TextView sure;
    private ImageView add_img;
    private Banner banner;

    private Operation_type_list_shopAdapter operation_type_list_shopAdapter;
    private Operation_state_list_shopAdapter operation_state_list_shopAdapter;
    private RoomIsonlyAdapter floor_typeAdapter;
    private Shops_type_list_shopAdapter shops_type_list_shopAdapter;
    private EditText title,house_area,wide,high,depth,price,contact,contact_phone;
    /**
     * Server ids for the chosen options. Note that area_code and business_code are filled from the
     * beans' getCityCode values.
     */
    public static int citycode,area_code,business_code,shopsType_id,operation_type_id,operation_state_id,start_tenancy,exempt_tenancy;
    private ArrayList<Integer> lc;
    public static String address;
    public static List<HouseConditionshopBean.DataBean.ConsumerTypeBean> consumer_type;
    public static List<String> consumer_type1;
    public static int linjie_state;//铺面属性
    public static String property_price,water_price,electric_price,profit,info;
    public static int is_share;//是否集体


    /**
     * Request code that onActivityResult matches to recognise the image selector's result.
     */
    private static  final  int REQUEST_CODE_SELECT_IMG =  1 ;          // 跳转相册请求
    /**
     * This cap applies to the keys already held in xcs plus each new batch. The selector itself
     * allows 9 per opening.
     */
    private static  final  int MAX_SELECT_COUNT = 35 ;                 // 最大选择图片数

    public static List<HouseConditionshopBean.DataBean.PeitaoBean> peitao;
    public static  List<String> peitao1;
    private Pay_type_list_shopAdapter pay_type_list_shopAdapter;
    public static int pay_type_id;

    /**
     * URL prefix from the credentials reply; Next puts it in front of each key in xcs to build the
     * stored image URLs.
     */
    private String endPointUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setbgwite comes from Base_newActivity and runs after the base onCreate.
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_shop_cz;
    }

    @Override
    public void initView() {
        // Created here so that showContent and the add-image check can always call size() on it.
        xcs = new ArrayList<>();
        next = (TextView) findView(R.id.next);
        ImageView back = (ImageView) findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {finish();
            }
        });
        address_layout = (RelativeLayout) findView(R.id.address_layout);
        address_tv = (TextView) findView(R.id.address_tv);

        // A single inflated sheet serves every picker. Each opening sets string_ryv's adapter and
        // ts_tv's prompt before showBotoomWindow, so the sheet always shows the list of the field
        // that was tapped last.
        bottom_fb_layout = View.inflate(Fb_shop_czActivity.this, R.layout.bottom_fb_layout, null);
        sure = (TextView) bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = (RecyclerView) bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        ts_tv = (TextView) bottom_fb_layout.findViewById(R.id.ts_tv);

        // Most picker adapters are built on list fields that the option reply replaces later
        // through setNewData, so their rows appear only after that reply.
        district_listAdapter = new District_list_shopAdapter(R.layout.string_layout, district_list);


        //房源标题
        title = (EditText) findView(R.id.title);
        //商铺类型
        shops_type_tv = (TextView) findView(R.id.shops_type_tv);
        shops_type_layout = (RelativeLayout) findView(R.id.shops_type_layout);
        shops_type_list_shopAdapter = new Shops_type_list_shopAdapter(R.layout.string_layout, shops_type_list);

        //楼层
        lc_layout = (RelativeLayout) findView(R.id.lc_layout);
        lc_tv = (TextView) findView(R.id.lc_tv);
        // lc is the list of total-floor choices, 1 to 99, built in initData.
        roomlcAdapter = new RoomlcAdapter(R.layout.string_layout, lc);
        floor_typeAdapter = new RoomIsonlyAdapter(R.layout.string_layout, floor_types);
         //建筑面积
        house_area = (EditText) findView(R.id.house_area);
         //面宽
        wide = (EditText) findView(R.id.wide);
         //层高
        high = (EditText) findView(R.id.high);
         //进深
        depth = (EditText) findView(R.id.depth);
        //经营类型
        operation_type_tv = (TextView) findView(R.id.operation_type_tv);
        operation_type_layout = (RelativeLayout) findView(R.id.operation_type_layout);
        operation_type_list_shopAdapter = new Operation_type_list_shopAdapter(R.layout.string_layout, operationTypeBeanList);
         //经营状态
        operation_state_tv = (TextView) findView(R.id.operation_state_tv);
        operation_state_layout = (RelativeLayout) findView(R.id.operation_state_layout);
        operation_state_list_shopAdapter = new Operation_state_list_shopAdapter(R.layout.string_layout, operationStateBeanList);
         //售/租价
        price = (EditText) findView(R.id.price);
         //联系人
        contact = (EditText) findView(R.id.contact);
         //联系人电话
        contact_phone = (EditText) findView(R.id.contact_phone);
         //添加图片
        add_img = (ImageView) findView(R.id.add_img);
         //选择图片显示
        banner = (Banner) findView(R.id.banner);
        // Images, whether local paths or server URLs, are drawn through GlideImageLoader.
        banner.setImageLoader(new GlideImageLoader());
        //不自动轮播
        banner.isAutoPlay(false);
        //设置指示器样式
        banner.setBannerStyle(2);

        pay_type_layout = (RelativeLayout) findView(R.id.pay_type_layout);
        pay_type_tv = (TextView) findView(R.id.pay_type_tv);

        pay_type_list_shopAdapter = new Pay_type_list_shopAdapter(R.layout.string_layout, pay_type_list);
    }

    @Override
    public void initListener() {
        // The activity itself is the click listener; taps go to onClick(View, int), which branches
        // on the view id.
        next.setOnClickListener(this);
        add_img.setOnClickListener(this);
        lc_layout.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        pay_type_layout.setOnClickListener(this);
        shops_type_layout.setOnClickListener(this);
        operation_type_layout.setOnClickListener(this);
        operation_state_layout.setOnClickListener(this);
        // Choosing a district does not close the sheet. It stores the area code and name, then
        // asks for that district's business areas; the reply replaces the sheet's list with them.
        district_listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.DistrictListBean districtListBean = (HouseConditionshopBean.DataBean.DistrictListBean) adapter.getItem(position);
                int id = districtListBean.getId();
                area_code = districtListBean.getCityCode();
                // Kept so that the business-area listener can show "district business" in
                // address_tv once the second choice is made.
                districtListBeanName = districtListBean.getName();
                //地区
                getByBusinss(id+"");
            }
        });
        shops_type_list_shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.ShopsTypeBean shopsTypeBean = (HouseConditionshopBean.DataBean.ShopsTypeBean) adapter.getItem(position);
                // Stores the chosen id for the next page, shows the name and closes the sheet.
                shopsType_id = shopsTypeBean.getId();
                shops_type_tv.setText(shopsTypeBean.getName()+"");
                dismissBottom();
            }
        });

        // Step one of the floor chain: it records the total floor count and puts the floor-type
        // list into the same open sheet.
        roomlcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The list items are boxed Integers from lc, so the cast unboxes the chosen count.
                lc_num = (int) adapter.getItem(position);
                ts_tv.setText("请选择楼层类型");
                string_ryv.setAdapter(floor_typeAdapter);
            }
        });
        pay_type_list_shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.PayTypeBean payTypeBean = (HouseConditionshopBean.DataBean.PayTypeBean) adapter.getItem(position);
                pay_type_id = payTypeBean.getId();
                pay_type_tv.setText(payTypeBean.getName()+"");
                dismissBottom();
            }
        });
        floor_typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Step two. 独栋 ends the chain at once with only the count and type, e.g. "5-独栋".
                // Any other type goes on to the current-floor list.
                floor_type = (String) adapter.getItem(position);
                Log.e("**","onItemChildClick: "+floor_type);
                if (floor_type.equals("独栋")){
                    lc_tv.setText(lc_num+"-"+floor_type);
                    dismissBottom();
                }else {
                    ts_tv.setText("请选择当前层数");
                    ArrayList<Integer> lcs = new ArrayList<>();
                    // The current-floor choices run from 1 up to lc_num, so the total itself
                    // is offered. For example, lc_num 5 gives 1, 2, 3, 4 and 5.
                    for (int i = 1; i <= lc_num; i++) {
                        lcs.add(i);
                    }
                    // A new adapter and listener are made on each pass, so the list always
                    // reflects the current lc_num.
                    roomthislcAdapter = new RoomthislcAdapter(R.layout.string_layout, lcs);
                    string_ryv.setAdapter(roomthislcAdapter);
                    roomthislcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Step three. For 多层 a top-floor list follows. Any other type ends
                            // here, e.g. lc_num 5, 单层, floor 3 gives "5-单层-3".
                            floor = (int) adapter.getItem(position);
                            if (floor_type.equals("多层")){
                                ts_tv.setText("请选择最高层数");
                                ArrayList<Integer> lcss = new ArrayList<>();
                                // The top-floor choices start at the chosen current floor and run
                                // to lc_num. For example, floor 2 with lc_num 5 gives 2, 3, 4 and
                                // 5.
                                for (int i = floor; i <= lc_num; i++) {
                                    lcss.add(i);
                                }
                                roomtolcAdapter = new RoomtolcAdapter(R.layout.string_layout, lcss);
                                string_ryv.setAdapter(roomtolcAdapter);
                                roomtolcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Final step for 多层. For example lc_num 5, floor 2 and top
                                        // floor 4 give "5-多层-2-4".
                                        floor_to = (int) adapter.getItem(position);
                                        lc_tv.setText(lc_num+"-"+floor_type+"-"+floor+"-"+floor_to);
                                        dismissBottom();
                                    }
                                });
                            }else {
                                lc_tv.setText(lc_num+"-"+floor_type+"-"+floor);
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

                // Same pattern as the shop type: store the id, show the name, close the sheet.
                HouseConditionshopBean.DataBean.OperationTypeBean shopsTypeBean = (HouseConditionshopBean.DataBean.OperationTypeBean) adapter.getItem(position);
                operation_type_id = shopsTypeBean.getId();
                operation_type_tv.setText(shopsTypeBean.getName()+"");
                dismissBottom();
            }
        });
        operation_state_list_shopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                HouseConditionshopBean.DataBean.OperationStateBean shopsTypeBean = (HouseConditionshopBean.DataBean.OperationStateBean) adapter.getItem(position);
                operation_state_id = shopsTypeBean.getId();
                operation_state_tv.setText(shopsTypeBean.getName());
                dismissBottom();
            }
        });
    }
    /**
     * The reply arrives in onHttpSuccess under RoomModel.getByBusiness.
     */
    private void getByBusinss(String id) {
        //商圈
        RoomModel.getByBusiness(id, this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A non-empty type (by isNull) marks editing of an existing listing. house_id together
        // with type are then sent to getHouseInfo once the option lists have loaded.
        mtype = intent.getStringExtra("type");
        mhouse_id = intent.getStringExtra("house_id");
        // imgs_s is static, so without this reset a value from an earlier run of this screen would
        // pass the image check in Next.
        imgs_s = null;
        //阿里云上传
        UserModel.UserALY(this);


        //房源信息
        RoomModel.houseCondition("4", HouseFragment.cityCode+"", this);

        //楼层
        lc = new ArrayList<>();
        // Offers totals from 1 to 99, because the bound is i < 100.
        for (int i=1;i<100;i++){
            lc.add(i);
        }

        floor_types = new ArrayList<>();
        floor_types.add("单层");
        floor_types.add("多层");
        floor_types.add("独栋");
    }

    /**
     * Handles one batch from the image selector. An empty batch only toasts. A batch over the cap,
     * or one that arrives before the credentials, is dropped. Otherwise the batch is shown in the
     * banner, one key per path is added to xcs, and the upload starts with a callback that toasts
     * success or failure.
     */
    private void showContent(List<String> fypath) {
        fypaths = fypath;
        if (fypaths.isEmpty()){
            toast("空");
        }else {
        // When the keys in xcs would pass MAX_SELECT_COUNT, new selections are ignored and are
        // neither shown nor uploaded.
        if (xcs.size() + fypaths.size() > MAX_SELECT_COUNT){
            toast("只能上传"+MAX_SELECT_COUNT+"张样式图");
            return;
        }
        if (ossService == null){
            toast("上传失败");
            return;
        }
        // The banner shows only this batch, not the earlier ones.
        banner.setImages(fypaths);
        banner.start();
            for (int i = 0; i < fypaths.size(); i++) {
                String s = fypaths.get(i);
                String[] split = s.split("/");
                // Each image's OSS key is "Android/House/" plus a random unique prefix and the last
                // path segment of the local file, so two files with the same name get different
                // keys.
                xcs.add("Android/House/"+UUID.randomUUID().toString()+"_"+split[split.length-1]);
            }
            // The callbacks are set after beginuploads is called.
            ossService.beginuploads(getApplicationContext(),xcs,fypaths);
            //上传进度
            ossService.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(double v) {

                }
            });
            //上传返回
            ossService.setUploadCallback(new OssService.UploadCallback() {
                @Override
                public void onUplodaCallback(boolean b, String s) {
                    if (b){
                        toast("上传成功");
                    }else {
                        toast("上传失败");
                    }

                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the selector's request code is handled. A null intent, as when the selector returns
        // no data, is ignored.
        if (requestCode == REQUEST_CODE_SELECT_IMG) {
            if (intent != null) {
                showContent(intent.getStringArrayListExtra(ImageSelector.SELECT_RESULT));
            }
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Reply to getHouseInfo, sent only in edit mode. It copies the saved listing into the
        // views and the static fields so that Next and the next page see the same values as for a
        // new entry.
        if (msg.what == UserModel.getHouseInfo) {
            GetHouset_spBean shopDetailBean = (GetHouset_spBean) msg.obj;
            if (shopDetailBean.getCode() == 1) {
                GetHouset_spBean.DataBean data = shopDetailBean.getData();
                List<String> imgs1 = data.getImgs();
                banner.setImages(imgs1);
                banner.start();
                // Keeps the saved image URLs as a comma list. Next keeps it when no new images
                // were uploaded, because it only overwrites imgs_s when xcs is non-empty.
                imgs_s = TextUtils.join(",", imgs1);
                citycode = data.getCity();
                area_code = data.getArea();
                shops_type_tv.setText(data.getShops_type_name());
                // The server sends these ids as strings; Integer.valueOf throws
                // NumberFormatException if one is not numeric.
                shopsType_id =Integer.valueOf(data.getShops_type());
                // Floor type code 1 maps to 单层, 2 maps to 多层, and any other value maps to 独栋.
                floor_type = data.getFloor_type()==1?"单层":data.getFloor_type()==2?"多层":"独栋";
                business_code = data.getBusiness();
                title.setText(data.getTitle());
                price.setText(data.getPrice()+"");
                floor = data.getFloor();
                lc_num = data.getTotal_floor();
                floor_to = data.getFloor_to();
                lc_tv.setText(lc_num+"-"+floor_type+"-"+floor+"-"+floor_to);

                house_area.setText(data.getHouse_area());
                wide.setText(data.getWide());
                high.setText(data.getHigh());
                depth.setText(data.getDepth());
                operation_type_tv.setText(data.getOperation_type_name());
                operation_type_id =Integer.valueOf(data.getOperation_type());

                operation_state_tv.setText(data.getOperation_state_name());
                operation_state_id =Integer.valueOf(data.getOperation_state());
                price.setText(data.getPrice());
                contact.setText(data.getContact());
                contact_phone.setText(data.getContact_phone());
                address_tv.setText(data.getArea_name()+" "+data.getBusiness_name());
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
                pay_type_id = Integer.valueOf(data.getPay_type());
                pay_type_tv.setText(data.getPay_type_name());
                start_tenancy = data.getStart_tenancy();
                exempt_tenancy = data.getExempt_tenancy();
            }
        }
        // Reply to the credentials request made in initData.
        if (msg.what == UserModel.mUseraly) {
            AlyBean alyBean = (AlyBean) msg.obj;
            if (alyBean.getCode() == 1) {
                final AlyBean.DataBean data = alyBean.getData();
                AlyBean.DataBean.CredentialsBean credentials = data.getCredentials();
                endPointUrl = data.getCredentials().getEndPointUrl();
                // The OSS client is initialised on a separate thread after construction, so
                // ossService is already non-null while that setup may still be running.
                ossService = new OssService(getApplicationContext(), credentials.getAccessKeyId(), credentials.getAccessKeySecret(), credentials.getUploadUrl(), credentials.getBucket(), credentials.getSecurityToken());

                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ossService.initOSSClient();
                    }
                });
                thread.start();
            } else {
                // Code 555 passes LoginActivity to AtoB and finishes. The server message is
                // toasted for every code other than 1, 555 included.
                if (alyBean.getCode() == 555) {
                    AtoB(LoginActivity.class);
                    finish();
                }
                Toast.makeText(this, alyBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }


        //房源信息
        if (msg.what == RoomModel.houseCondition) {
            HouseConditionshopBean body = (HouseConditionshopBean) msg.obj;
            if (body.getCode() == 1) {
                HouseConditionshopBean.DataBean data = body.getData();
                //地域
                district_list = data.getDistrict_list();
                district_listAdapter.setNewData(district_list);
                //商铺类型
                shops_type_list = data.getShops_type();
                shops_type_list_shopAdapter.setNewData(shops_type_list);
                //经营类型
                operationTypeBeanList = data.getOperation_type();
                operation_type_list_shopAdapter.setNewData(operationTypeBeanList);
                //经营状态
                operationStateBeanList = data.getOperation_state();
                operation_state_list_shopAdapter.setNewData(operationStateBeanList);
                //配套
                peitao = data.getPeitao();
                //消费类型
                consumer_type = data.getConsumer_type();
                //付款方式
                pay_type_list = data.getPay_type();
                pay_type_list_shopAdapter.setNewData(pay_type_list);
                // Asking for the listing only after the option lists have loaded means the detail
                // reply always arrives after the pickers are filled.
                if (!isNull(mtype)) {
                    //房源详情
                    UserModel.getHouseInfo(mtype, mhouse_id, Fb_shop_czActivity.this);
                }
            } else {
                toast(body.getMsg());
            }
        }
        //商圈
        if (msg.what == RoomModel.getByBusiness) {
            GetByBusinessBean body = (GetByBusinessBean) msg.obj;
            if (body.getCode() == 1) {
                data = body.getData();
                final GetByBusinessAdapter getByBusinessAdapter = new GetByBusinessAdapter(R.layout.string_layout, data);
                ts_tv.setText("请选择商圈");
                string_ryv.setAdapter(getByBusinessAdapter);
                getByBusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        GetByBusinessBean.DataBean dataBean = (GetByBusinessBean.DataBean) adapter.getItem(position);
                        String name = dataBean.getName();
                        dataBean.getId();
                        // Uses getCityCode as the business id and joins the stored district name
                        // with this name, e.g. district "A" and business "B" give "A B".
                        business_code = dataBean.getCityCode();
                        address_tv.setText(districtListBeanName+" "+name);
                        dismissBottom();
                    }
                });
            } else {
                toast(body.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
    /**
     * The last business-area list received; it is replaced on each district choice.
     */
    private List<GetByBusinessBean.DataBean> data;

    private District_list_shopAdapter district_listAdapter;

    private List<HouseConditionshopBean.DataBean.PayTypeBean> pay_type_list;
    private List<HouseConditionshopBean.DataBean.OperationTypeBean> operationTypeBeanList;
    private List<HouseConditionshopBean.DataBean.OperationStateBean> operationStateBeanList;
    private List<HouseConditionshopBean.DataBean.ShopsTypeBean> shops_type_list;
    private List<HouseConditionshopBean.DataBean.DistrictListBean> district_list;
    private String districtListBeanName;

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.add_img:
                // Blocks opening the selector once the key count equals the cap; larger batches
                // are checked in showContent.
                if (xcs.size() == MAX_SELECT_COUNT){
                    toast("只能上传"+MAX_SELECT_COUNT+"张样式图");
                    return;
                }else {
                    //打开选择,本次允许选择的数量
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(9) // 图片的最大选择数量
                            .canPreview(true) //是否可以预览图片
                            .start(this, REQUEST_CODE_SELECT_IMG); // 打开相册
                }

                break;
            // Fields are checked in screen order, and the first empty one toasts and stops. For
            // the two operation fields, the check is whether the label still reads 请选择.
            case R.id.next:
                //标题
                mTitle = title.getText().toString();
                if (isNull(mTitle)){ toast("房源标题不能为空");return; }
                //建筑面积
                mHouse_area = house_area.getText().toString();
                if (isNull(mHouse_area)){ toast("建筑面积不能为空");return; }
                //面宽
                mWide = wide.getText().toString();
                if (isNull(mWide)){ toast("面宽不能为空");return; }
                //层高
                mHigh = high.getText().toString();
                if (isNull(mHigh)){ toast("层高不能为空");return; }
                //进深
                mDepth = depth.getText().toString();
                if (isNull(mDepth)){ toast("进深不能为空");return; }
                //经营类型
                if (operation_type_tv.getText().toString().equals("请选择")){ toast("请选择经营类型");return; }
                //经营状态
                if (operation_state_tv.getText().toString().equals("请选择")){ toast("请选择经营状态");return; }
                //售/租价
                mPrice = price.getText().toString();
                if (isNull(mPrice)){ toast("售价不能为空");return; }
                //联系人
                mContact = contact.getText().toString();
                if (isNull(mContact)){ toast("联系人不能为空");return; }
                //联系方式
                mPhone = contact_phone.getText().toString();
                if (isNull(mPhone)){ toast("联系人手机号不能为空");return; }
                //上传的图片
                ArrayList<String> listss = new ArrayList<>();
                // Each key becomes endPointUrl plus key. For example, two keys k1 and k2 give "E
                // k1" and "E k2" (with E the prefix, no space), joined with a comma into imgs_s.
                for (int i = 0; i < xcs.size(); i++) {
                    String s1 = endPointUrl + xcs.get(i);
                    listss.add(s1);
                }
                // With no uploads this run, imgs_s keeps any value from the listing reply, so an
                // edited listing passes without new images.
                if (listss.size()>0){
                    imgs_s = TextUtils.join(",", listss);
                }
                if (isNull(imgs_s)){ toast("请选择房源图片");return; }

                // No extras are passed; the entered values stay in the static fields of this
                // class.
                startActivity(new Intent(this,Fb_shop_cz2Activity.class));
                break;
            case R.id.shops_type_layout:
                // Each picker case sets the adapter and prompt first, then opens the shared sheet.
                string_ryv.setAdapter(shops_type_list_shopAdapter);
                ts_tv.setText("请选择商铺类型");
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
            case R.id.address_layout:
                string_ryv.setAdapter(district_listAdapter);
                ts_tv.setText("请选择区域");
                showBotoomWindow(bottom_fb_layout);

                break;
            case R.id.lc_layout:
                // Opens step one of the floor chain; the other floor steps happen inside the same
                // sheet through the adapter listeners.
                string_ryv.setAdapter(roomlcAdapter);
                ts_tv.setText("请选择楼层总数");
                showBotoomWindow(bottom_fb_layout);
                break;
        }
    }

}
