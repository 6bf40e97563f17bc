/*
 * Second step of a shop-listing publish form: it collects facilities, customer groups, address,
 * street-facing state, fees, profit and a sharing flag, then submits them with the fields gathered
 * earlier, which it reads from static fields of Fb_shop_csActivity. The facility and
 * customer-group grids show Fb_shop_csActivity's own bean lists, so the selected (XZ) flags live
 * on those shared beans and the next handler reads them back from the same lists. When
 * Fb_shop_csActivity.mtype is set, initView fills the form from the stored values, and submission
 * calls RoomModel.SellShop1 with mhouse_id instead of RoomModel.SellShop. Each request reports
 * back through this activity as its HttpCallback, and a successful response closes the screen.
 */
package com.renvirix.ft.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Fb_buy_roomAdapter;
import com.renvirix.ft.adapter.RoomIsonlyAdapter;
import com.renvirix.ft.adapter.Shop_cs_consumer_type_Adapter;
import com.renvirix.ft.adapter.Shop_cs_peitao_Adapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.room.HouseConditionshopBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;

/**
 * Acts as the HttpCallback for both submit requests, so onHttpSuccess and onHttpError decide when
 * the loading dialog started by next goes away.
 */
public class Fb_shop_cs2Activity extends Base_newActivity implements HttpCallback{
    private TextView next;
    private TextView sure;
    private EditText property_price; //物业费
    private EditText water_price; //水费
    private EditText electric_price; //电费
    private EditText info; //项目简介
    private EditText profit; //年收益
    private RecyclerView string_ryv;
    private TextView ts_tv; //提示
    private RecyclerView shop_pt; // 配套设施
    private RecyclerView shop_rq; // 客户人群
    private EditText shop_address;
    private TextView is_gx_no;
    private TextView linjie_state_tv;
    private RelativeLayout linjie_state_layout;
    private Shop_cs_peitao_Adapter shop_cs_peitao_adapter;
    private Shop_cs_consumer_type_Adapter shop_cs_consumer_type_adapter;
    private Fb_buy_roomAdapter shop_ptAdapter;
    private ArrayList<String> shop_pts;
    private Fb_buy_roomAdapter shop_rqAdapter;
    private ArrayList<String> shop_rqs;
    /**
     * Options for the street-facing picker, filled in initData and shown through
     * roomIsonlyAdapter.
     */
    private ArrayList<String> strings;
    private RoomIsonlyAdapter roomIsonlyAdapter;
    /**
     * Bottom sheet inflated once and reused by the picker; its title and list adapter are set
     * again on each opening.
     */
    private View bottom_fb_layout;
    /**
     * Sharing flag sent with the listing, kept as "1" or "0"; is_gx_no toggles it and swaps the
     * check icon to match.
     */
    private String is_share="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }
    @Override
    public void initView() {
        ImageView back=findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 配套设施
        shop_pt = findView(R.id.shop_pt);
        shop_pt.setLayoutManager(new GridLayoutManager(this,4));
        // The adapter is given the shared Fb_shop_csActivity.peitao list itself, so toggling an
        // item changes the bean that the next handler later checks.
        shop_cs_peitao_adapter = new Shop_cs_peitao_Adapter(R.layout.fb_buy_room_item,Fb_shop_csActivity.peitao);
        shop_pt.setAdapter(shop_cs_peitao_adapter);
        // 客流人群
        shop_rq = findView(R.id.shop_rq);
        shop_rq.setLayoutManager(new GridLayoutManager(this,4));
        shop_cs_consumer_type_adapter = new Shop_cs_consumer_type_Adapter(R.layout.fb_buy_room_item,Fb_shop_csActivity.consumer_type);
        shop_rq.setAdapter(shop_cs_consumer_type_adapter);
        shop_address = findView(R.id.shop_address);
        linjie_state_tv = findView(R.id.linjie_state_tv);
        linjie_state_layout = findView(R.id.linjie_state_layout);

        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout,null);
        sure = bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        roomIsonlyAdapter = new RoomIsonlyAdapter(R.layout.string_layout,strings);
        property_price = findView(R.id.property_price);
        water_price = findView(R.id.water_price);
        electric_price= findView(R.id.electric_price);
        info = findView(R.id.info);
        profit = findView(R.id.profit);
        next = findView(R.id.next);
        is_gx_no = findView(R.id.is_gx_no);

        // Prefill runs only when mtype is set. peitao1 and consumer_type1 hold selected ids as
        // strings; e.g. peitao1 ["3","5"] marks the beans with ids 3 and 5. Integer.valueOf throws
        // NumberFormatException if an entry is not a number.
        if (!isNull(Fb_shop_csActivity.mtype)){
            for (int i=0;i<Fb_shop_csActivity.peitao.size();i++){
                for (int j=0;j<Fb_shop_csActivity.peitao1.size();j++){
                    if (Fb_shop_csActivity.peitao.get(i).getId()==Integer.valueOf(Fb_shop_csActivity.peitao1.get(j))){
                        Fb_shop_csActivity.peitao.get(i).setXZ(true);
                    }
                }
            }
            shop_cs_peitao_adapter.notifyDataSetChanged();
            for (int i=0;i<Fb_shop_csActivity.consumer_type.size();i++){
                for (int j=0;j<Fb_shop_csActivity.consumer_type1.size();j++){
                    if (Fb_shop_csActivity.consumer_type.get(i).getId()==Integer.valueOf(Fb_shop_csActivity.consumer_type1.get(j))){
                        Fb_shop_csActivity.consumer_type.get(i).setXZ(true);
                    }
                }
            }
            shop_cs_consumer_type_adapter.notifyDataSetChanged();
            shop_address.setText(Fb_shop_csActivity.address);
            // Stored state 1 shows the street-facing label and any other value shows the
            // non-street label; the next handler turns that text back into "1" or "0".
            linjie_state_tv.setText(Fb_shop_csActivity.linjie_state==1?"临街":"不临街");
            property_price.setText(Fb_shop_csActivity.property_price);
            water_price.setText(Fb_shop_csActivity.water_price);
            electric_price.setText(Fb_shop_csActivity.electric_price);
            info.setText(Fb_shop_csActivity.info);
            // The stored flag is turned into text and tested with endsWith("1"), then normalised,
            // so 1 gives "1" and 0 gives "0" with the matching icon.
            is_share = Fb_shop_csActivity.is_share+"";
            profit.setText(Fb_shop_csActivity.profit);
            if (is_share.endsWith("1")){
                is_share ="1";
                Drawable img_checked = getResources().getDrawable(R.mipmap.region_yes);
                is_gx_no.setCompoundDrawablesWithIntrinsicBounds(img_checked,null, null, null);

            }else {
                is_share="0";
                Drawable img_checked = getResources().getDrawable(R.mipmap.region_no);
                is_gx_no.setCompoundDrawablesWithIntrinsicBounds(img_checked,null, null, null);
            }
        }

    }

    @Override
    public void initListener() {
        // These three views share this activity's click handler, which switches on the view id.
        next.setOnClickListener(this);
        is_gx_no.setOnClickListener(this);
        linjie_state_layout.setOnClickListener(this);
        shop_cs_peitao_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.PeitaoBean peitaoBean = (HouseConditionshopBean.DataBean.PeitaoBean) adapter.getItem(position);
                // Flips the selection on the shared bean; the whole list is refreshed so the
                // item's look follows the new flag.
                peitaoBean.setXZ(!peitaoBean.isXZ());
                shop_cs_peitao_adapter.notifyDataSetChanged();
            }
        });
        shop_cs_consumer_type_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.ConsumerTypeBean consumerTypeBean =(HouseConditionshopBean.DataBean.ConsumerTypeBean) adapter.getItem(position);
                consumerTypeBean.setXZ(!consumerTypeBean.isXZ());
                shop_cs_consumer_type_adapter.notifyDataSetChanged();
            }
        });
        roomIsonlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen option text goes straight into the label, and the next handler
                // compares that exact text, so option strings and comparisons must stay identical.
                linjie_state_tv.setText((String)adapter.getItem(position));
                dismissBottom();
            }
        });
    }

    @Override
    public void initData() {
        // Option order here is the order shown in the picker; these strings must match the
        // comparisons in initView and onClick.
        strings = new ArrayList<String>();
        strings.add("临街");
        strings.add("不临街");
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()){
            case R.id.next:
                // Collects ids of selected facilities and joins them with commas; ids 2 and 7
                // selected give "2,7". With nothing selected the join is an empty string, and that
                // is what isNull receives.
                ArrayList<String> peitao = new ArrayList<>();
                for (int i=0;i<Fb_shop_csActivity.peitao.size();i++){
                    if (Fb_shop_csActivity.peitao.get(i).isXZ()){
                        peitao.add(Fb_shop_csActivity.peitao.get(i).getId()+"");
                    }
                }
                String peitaos = TextUtils.join(",",peitao);

                if (isNull(peitaos)){
                    toast("配套信息不能为空");
                    return;
                }

                // Same comma-joined id list for selected customer groups, checked the same way
                // before going on.
                ArrayList<String> consumer_type = new ArrayList<>();
                for (int i=0;i<Fb_shop_csActivity.consumer_type.size();i++){
                    if (Fb_shop_csActivity.consumer_type.get(i).isXZ()){
                        consumer_type.add(Fb_shop_csActivity.consumer_type.get(i).getId()+"");
                    }
                }
                String consumer_types = TextUtils.join(",",consumer_type);

                if (isNull(consumer_types)){
                    toast("客流人群不能为空");
                    return;
                }

                // Checks run in screen order and each failure shows one toast and returns, so the
                // user only sees the first missing field.
                String shop_address1 = shop_address.getText().toString();
                if (isNull(shop_address1)){
                    toast("请输入商品详情地址");
                    return;
                }

                String linjie_state_tv1 = linjie_state_tv.getText().toString();
                // A label still reading 请选择 means no street-facing option has been picked, since
                // the picker writes one of the option strings into it.
                if (linjie_state_tv1.equals("请选择")){
                    toast("临街状态不能为空");
                    return;
                }

                String property_price1 = property_price.getText().toString();
                if (isNull(property_price1)){
                    toast("物业费不能为空");
                    return;
                }

                String water_price1 = water_price.getText().toString();
                if (isNull(water_price1)){
                    toast("水费不能为空");
                    return;
                }

                String electric_price1 = electric_price.getText().toString();
                if (isNull(electric_price1)){
                    toast("电费不能为空");
                    return;
                }

                // Description and annual profit are sent as entered; no check runs on them.
                String info1 = info.getText().toString();
                String profit1 = profit.getText().toString();
                // No mtype means a new listing through SellShop; otherwise SellShop1 is called
                // with mhouse_id. Floor type maps by suffix: 单层 gives "1", 多层 gives "2", any other
                // text gives "3". The street state sends "1" only for the exact street-facing
                // label, else "0".
                if (isNull(Fb_shop_csActivity.mtype)){
                    RoomModel.SellShop("1", HouseFragment.cityCode+"", Fb_shop_csActivity.area_code+""//区域
                            ,Fb_shop_csActivity.business_code+"", Fb_shop_csActivity.mTitle, Fb_shop_csActivity.shopsType_id+""//房屋类型
                            ,Fb_shop_csActivity.floor_type.endsWith("单层") ?"1":Fb_shop_csActivity.floor_type.endsWith("多层") ?"2":"3"//楼层类型描述: 1单层 2多层 3地下室
                            ,Fb_shop_csActivity.mHouse_area, Fb_shop_csActivity.floor+"",Fb_shop_csActivity.lc_num+"", Fb_shop_csActivity.floor_to+""//何楼层到何楼层
                            , Fb_shop_csActivity.mWide, Fb_shop_csActivity.mHigh, Fb_shop_csActivity.mDepth, is_share
                            , Fb_shop_csActivity.mContact, Fb_shop_csActivity.mPhone, Fb_shop_csActivity.operation_type_id+"", Fb_shop_csActivity.operation_state_id+""
                            , water_price.getText().toString(), electric_price.getText().toString(), peitaos, ""
                            , Fb_shop_csActivity.mPrice+"", consumer_types, linjie_state_tv1.equals("临街")?"1":"0"
                            , shop_address1, property_price1+"", Fb_shop_csActivity.imgs_s, info1, "", ""
                            , profit1, ""
                            , "", this);
                }else{
                    RoomModel.SellShop1(Fb_shop_csActivity.mhouse_id,
                            "1",
                            HouseFragment.cityCode+"",
                            Fb_shop_csActivity.area_code+"",//区域
                            Fb_shop_csActivity.business_code+"",//商圈
                            Fb_shop_csActivity.mTitle, Fb_shop_csActivity.shopsType_id+"",//房屋类型
                            Fb_shop_csActivity.floor_type.endsWith("单层") ?"1":Fb_shop_csActivity.floor_type.endsWith("多层") ?"2":"3",//楼层类型描述: 1单层 2多层 3地下室
                            Fb_shop_csActivity.mHouse_area, Fb_shop_csActivity.floor+"",//当前楼层
                            Fb_shop_csActivity.lc_num+"",//总楼层
                            Fb_shop_csActivity.floor_to+"",//何楼层到何楼层
                            Fb_shop_csActivity.mWide, Fb_shop_csActivity.mHigh, Fb_shop_csActivity.mDepth, is_share,
                            Fb_shop_csActivity.mContact, Fb_shop_csActivity.mPhone,// 电话
                            Fb_shop_csActivity.operation_type_id+"",// 经营类型
                            Fb_shop_csActivity.operation_state_id+"",// 是否经营中
                            water_price.getText().toString(), //水费描述
                            electric_price.getText().toString(), //电费描述
                            peitaos,"",Fb_shop_csActivity.mPrice+"",//租金标准
                            consumer_types,//客流人群
                            linjie_state_tv1.equals("临街")?"1":"0", //是否临街
                            shop_address1, //详细地址
                            property_price1+"", //物业费
                            Fb_shop_csActivity.imgs_s, //图片，多张图片地址，以逗号分隔 pic1,pic2,....,pic9
                            info1,
                            "","",profit1,"","",this);
                }
                // Shown once the request has been started; onHttpSuccess or onHttpError hides it,
                // or finish() ends the screen on success.
                showLoding("发布中");

                break;
            case R.id.linjie_state_layout:
                // The adapter and title are set each time because the bottom sheet layout is
                // shared and could be showing other content.
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择临街状态");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.is_gx_no:
                // Toggles between "1" and "0" with the same endsWith test as the prefill, keeping
                // the icon in step with the value sent.
                if (is_share.endsWith("1")){
                    is_share ="0";
                    Drawable img_checked = getResources().getDrawable(R.mipmap.region_no);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(img_checked,null, null, null);

                }else{
                    is_share="1";
                    Drawable img_checked = getResources().getDrawable(R.mipmap.region_yes);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(img_checked,null, null, null);

                }
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Acts only on replies tagged RoomModel.SellShop. Code 1 shows the server message and
        // closes the screen; any other code shows the message and hides the loading dialog so the
        // form stays open to be corrected and sent again.
        if (msg.what == RoomModel.SellShop){
            AddCateBean addCateBean = (AddCateBean)msg.obj;
            if (addCateBean.getCode()==1){
                toast(addCateBean.getMsg());
                finish();
            }else{
                toast(addCateBean.getMsg());
                dissLoding();
            }
        }

    }

    @Override
    public void onHttpError(Message msg) {
        // Network failure only hides the loading dialog; the form keeps its input, so next can be
        // tapped again.
        dissLoding();
    }

    @Override
    public int getLayoutRes() {
        // Layout that supplies the views looked up in initView, apart from those in the inflated
        // bottom sheet.
        return R.layout.activity_fb_shop_cs2;
    }
}
