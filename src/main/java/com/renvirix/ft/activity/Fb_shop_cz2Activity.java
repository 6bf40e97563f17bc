/*
 * Second screen of a shop rental listing form, working on static fields of Fb_shop_czActivity
 * rather than on its own copies. When Fb_shop_czActivity.mtype is set, initView copies the stored
 * values into the inputs and marks the stored facility and customer-type ids as selected on the
 * shared bean lists. Tapping next checks every field in a fixed order and stops at the first
 * failure with a toast. If all checks pass it calls RoomModel.SellShop, or RoomModel.SellShop1
 * with the house id when mtype is set, and shows a loading dialog. The reply arrives in
 * onHttpSuccess or onHttpError.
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
 * Keeps little state of its own. The selection flags live on the beans in
 * Fb_shop_czActivity.peitao and consumer_type, the street-facing choice lives only in the text of
 * linjie_state_tv, and the share flag lives in is_share.
 */
public class Fb_shop_cz2Activity extends Base_newActivity implements HttpCallback {

    private RecyclerView shop_pt;
    private RecyclerView shop_rq;
    private Fb_buy_roomAdapter shop_ptAdapter;
    private ArrayList<String>shop_pts;
    private Fb_buy_roomAdapter shop_rqAdapter;
    private ArrayList<String>shop_rqs;
    private TextView sure;
    private RecyclerView string_ryv;
    private ArrayList<String>strings;
    private TextView ts_tv;
    private RoomIsonlyAdapter roomIsonlyAdapter;
    private EditText property_price;
    private EditText water_price;
    private EditText electric_price;
    private EditText info;
    private EditText profit;
    private TextView next;
    private EditText shop_address;
    private TextView is_gx_no;
    private EditText start_tenancy;
    private EditText exempt_tenancy;

    private Shop_cs_peitao_Adapter shop_cs_peitao_adapter;
    private Shop_cs_consumer_type_Adapter shop_cs_consumer_type_adapter;
    private RelativeLayout linjie_state_layout;
    private TextView linjie_state_tv;
    /**
     * Inflated once in initView and never attached to the activity layout. sure, string_ryv and
     * ts_tv are looked up inside it, and it is shown only through showBotoomWindow when the
     * street-facing row is tapped.
     */
    private View bottom_fb_layout;
    /**
     * Holds "1" or "0" and is sent unchanged as the share argument of SellShop and SellShop1. It
     * starts at "1", is overwritten by the prefill in edit mode and flips on each tap of is_gx_no.
     */
    private String is_share ="1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_shop_cz2;
    }

    @Override
    public void initView() {
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without submitting, but any XZ flags already toggled stay set on the
                // shared beans in Fb_shop_czActivity.
                finish();
            }
        });
        shop_pt = findView(R.id.shop_pt);
        // Four-column grid over the shared peitao list. Because the adapter holds that same list,
        // the flags toggled here are the ones the next handler reads back.
        shop_pt.setLayoutManager(new GridLayoutManager(this,4));
        shop_cs_peitao_adapter = new Shop_cs_peitao_Adapter(R.layout.fb_buy_room_item,Fb_shop_czActivity.peitao);
        shop_pt.setAdapter(shop_cs_peitao_adapter);

        shop_rq = findView(R.id.shop_rq);
        shop_rq.setLayoutManager(new GridLayoutManager(this,4));
        shop_cs_consumer_type_adapter = new Shop_cs_consumer_type_Adapter(R.layout.fb_buy_room_item,Fb_shop_czActivity.consumer_type);
        shop_rq.setAdapter(shop_cs_consumer_type_adapter);
        shop_address = findView(R.id.shop_address);
        linjie_state_tv = findView(R.id.linjie_state_tv);
        linjie_state_layout = findView(R.id.linjie_state_layout);
        // A null parent means the view is built detached. Its children must be found on
        // bottom_fb_layout, not through findView.
        bottom_fb_layout = View.inflate(Fb_shop_cz2Activity.this,R.layout.bottom_fb_layout,null);
        sure = bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(Fb_shop_cz2Activity.this));
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        // Gets the list held in strings at this point. initData fills it with the two
        // street-facing options.
        roomIsonlyAdapter = new RoomIsonlyAdapter(R.layout.string_layout,strings);
        property_price = findView(R.id.property_price);
        water_price = findView(R.id.water_price);
        electric_price = findView(R.id.electric_price);
        info = findView(R.id.info);
        profit = findView(R.id.profit);
        next = findView(R.id.next);
        is_gx_no = findView(R.id.is_gx_no);
        start_tenancy = findView(R.id.start_tenancy);
        exempt_tenancy = findView(R.id.exempt_tenancy);
        // A non-null mtype means an existing listing is being edited, so the inputs are filled
        // from the stored static values. For a new listing they stay empty.
        if(!isNull(Fb_shop_czActivity.mtype)){
            start_tenancy.setText(Fb_shop_czActivity.start_tenancy +"");
            exempt_tenancy.setText(Fb_shop_czActivity.exempt_tenancy +"");
            // Marks each facility bean whose id appears in peitao1, parsing each entry with
            // Integer.valueOf. For example, ids 3, 5, 8 with peitao1 ["5","8"] mark 5 and 8. Flags
            // are only set to true here, never cleared, and a non-numeric entry throws
            // NumberFormatException.
            for (int i=0;i<Fb_shop_czActivity.peitao.size();i++){
                for (int j=0;j<Fb_shop_czActivity.peitao1.size();j++){
                    if(Fb_shop_czActivity.peitao.get(i).getId() == Integer.valueOf(Fb_shop_czActivity.peitao1.get(j))){
                        Fb_shop_czActivity.peitao.get(i).setXZ(true);
                    }
                }
            }
            shop_cs_peitao_adapter.notifyDataSetChanged();
            // Same matching for customer types against consumer_type1, followed by a refresh so
            // the grid shows the restored selection.
            for (int k=0;k<Fb_shop_czActivity.consumer_type.size();k++){
                for(int l=0;l<Fb_shop_czActivity.consumer_type1.size();l++){
                    if(Fb_shop_czActivity.consumer_type.get(k).getId() == Integer.valueOf(Fb_shop_czActivity.consumer_type1.get(l))){
                        Fb_shop_czActivity.consumer_type.get(k).setXZ(true);
                    }
                }
            }
            shop_cs_consumer_type_adapter.notifyDataSetChanged();
            shop_address.setText(Fb_shop_czActivity.address);
            // Shows 临街 only when linjie_state is 1 and 不临街 otherwise. These are the exact strings
            // the submit code compares, so the prefilled choice maps back to the same code.
            linjie_state_tv.setText(Fb_shop_czActivity.linjie_state == 1?"临街":"不临街");
            property_price.setText(Fb_shop_czActivity.property_price);
            water_price.setText(Fb_shop_czActivity.water_price);
            electric_price.setText(Fb_shop_czActivity.electric_price);
            info.setText(Fb_shop_czActivity.info);
            is_share = Fb_shop_czActivity.is_share + "";
            profit.setText(Fb_shop_czActivity.profit);
            // A stored value ending in "1" leaves is_share as "1" with the region_yes icon. Any
            // other value leaves "0" with region_no, so the prefill keeps the stored setting.
            if(!is_share.endsWith("1")){
                is_share="0";
                Drawable drawable = getResources().getDrawable(R.mipmap.region_no);
                is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

            }else {
                is_share="1";
                Drawable drawable = getResources().getDrawable(R.mipmap.region_yes);
                is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

            }
        }

    }

    @Override
    public void initListener() {
        // These three views are the ids the onClick switch below handles. Grid items and
        // bottom-window options use item-child listeners instead.
        next.setOnClickListener(this);
        is_gx_no.setOnClickListener(this);
        linjie_state_layout.setOnClickListener(this);
        shop_cs_peitao_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Flips the selected flag on the shared bean itself, then redraws the whole grid
                // so the item shows its new state.
                HouseConditionshopBean.DataBean.PeitaoBean item = (HouseConditionshopBean.DataBean.PeitaoBean) baseQuickAdapter.getItem(i);
                item.setXZ(!item.isXZ());
                shop_cs_peitao_adapter.notifyDataSetChanged();
            }
        });
        shop_cs_consumer_type_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                HouseConditionshopBean.DataBean.ConsumerTypeBean item = (HouseConditionshopBean.DataBean.ConsumerTypeBean) baseQuickAdapter.getItem(i);
                item.setXZ(!item.isXZ());
                shop_cs_consumer_type_adapter.notifyDataSetChanged();
            }
        });

        roomIsonlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The chosen option's text becomes the only record of the street-facing state. At
                // submission 临街 maps to "1" and any other text to "0".
                linjie_state_tv.setText((String) baseQuickAdapter.getItem(i));
                dismissBottom();
            }
        });
    }

    @Override
    public void initData() {
        // Positions 0 and 1 of roomIsonlyAdapter. The text, not the position, is what gets stored.
        strings = new ArrayList<>();
        strings.add("临街");
        strings.add("不临街");

    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()){
            case R.id.next :
                // Collects the ids of the selected facilities and joins them with commas. For
                // example, selected ids 2 and 7 give "2,7". With nothing selected the join gives
                // an empty string, and the isNull check stops the submission there.
                ArrayList<String>shop_cs_peitaos = new ArrayList<>();
                for (int i=0;i<Fb_shop_czActivity.peitao.size();i++){
                    if(Fb_shop_czActivity.peitao.get(i).isXZ()){
                        shop_cs_peitaos.add(Fb_shop_czActivity.peitao.get(i).getId()+"");
                    }
                }
                String str_shop_cs_peitao = TextUtils.join(",",shop_cs_peitaos);
                if(isNull(str_shop_cs_peitao)){
                    toast("配套信息不能为空");
                    return;
                }
                // Same collection for customer types. Facilities are checked first, so with both
                // empty only the facility toast appears.
                ArrayList<String>shop_cs_consumer_types = new ArrayList<>();
                for (int i=0;i<Fb_shop_czActivity.consumer_type.size();i++){
                    if(Fb_shop_czActivity.consumer_type.get(i).isXZ()){
                        shop_cs_consumer_types.add(Fb_shop_czActivity.consumer_type.get(i).getId()+"");
                    }
                }
                String str_shop_cs_consumer_type = TextUtils.join(",",shop_cs_consumer_types);
                if(isNull(str_shop_cs_consumer_type)){
                    toast("客流人群不能为空");
                    return;
                }
                String address = shop_address.getText().toString();
                if(isNull(address)){
                    toast("请输入商品详情地址");
                    return;
                }
                // Submission is blocked only while the label still reads 请选择. Any other text
                // passes this check.
                if(linjie_state_tv.getText().toString().equals("请选择")){
                    toast("临街状态不能为空");
                    return;
                }
                if(isNull(property_price.getText().toString())){
                    toast("物业费不能为空");
                    return;
                }
                if(isNull(water_price.getText().toString())){
                    toast("水费不能为空");
                    return;
                }
                if(isNull(electric_price.getText().toString())){
                    toast("电费不能为空");
                    return;
                }
                if(isNull(start_tenancy.getText().toString())){
                    toast("起租期不能为空");
                    return;
                }
                if(isNull(exempt_tenancy.getText().toString())){
                    toast("免租期不能为空");
                    return;
                }
                // Both range checks parse the text with Integer.valueOf, so non-numeric input
                // throws instead of showing a toast. Only 0 to 12 gets through: "13" fails the
                // first check, "-1" fails the second, and "12" passes.
                if(Integer.valueOf(exempt_tenancy.getText().toString())>12){
                    toast("免租期最大为12个月");
                    return;
                }
                if(Integer.valueOf(exempt_tenancy.getText().toString())<0){
                    toast("免租期最小为0个月");
                    return;
                }
                // A null mtype means a new listing. Most arguments come straight from
                // Fb_shop_czActivity's static fields, and the two "" arguments are always sent
                // empty.
                if(isNull(Fb_shop_czActivity.mtype)){
                    // The floor type code comes from the text suffix. Text ending in "单层" sends
                    // "1" and text ending in "多层" sends "2"; anything else sends "3".
                    RoomModel.SellShop("2", HouseFragment.cityCode+"", Fb_shop_czActivity.area_code+"", Fb_shop_czActivity.business_code+"", Fb_shop_czActivity.mTitle, Fb_shop_czActivity.shopsType_id+"", Fb_shop_czActivity.floor_type.endsWith("单层")?"1":Fb_shop_czActivity.floor_type.endsWith("多层")?"2":"3"
                            , Fb_shop_czActivity.mHouse_area, Fb_shop_czActivity.floor+"", Fb_shop_czActivity.lc_num+"", Fb_shop_czActivity.floor_to+"", Fb_shop_czActivity.mWide, Fb_shop_czActivity.mHigh, Fb_shop_czActivity.mDepth, is_share, Fb_shop_czActivity.mContact,
                            Fb_shop_czActivity.mPhone, Fb_shop_czActivity.operation_type_id+"", Fb_shop_czActivity.operation_state_id+"", water_price.getText().toString(), electric_price.getText().toString(), str_shop_cs_peitao, Fb_shop_czActivity.pay_type_id+"", Fb_shop_czActivity.mPrice+"",
                            str_shop_cs_consumer_type, linjie_state_tv.getText().toString().equals("临街")?"1":"0", address, property_price.getText().toString(), Fb_shop_czActivity.imgs_s, info.getText().toString(), start_tenancy.getText().toString()+"",
                            "", profit.getText().toString(), exempt_tenancy.getText().toString()+"","", this);
                }else {
                    // Same argument list as SellShop, prefixed with mhouse_id so the edit targets
                    // the stored house.
                    RoomModel.SellShop1(Fb_shop_czActivity.mhouse_id,"2", HouseFragment.cityCode+"", Fb_shop_czActivity.area_code+"", Fb_shop_czActivity.business_code+"", Fb_shop_czActivity.mTitle, Fb_shop_czActivity.shopsType_id+"", Fb_shop_czActivity.floor_type.endsWith("单层")?"1":Fb_shop_czActivity.floor_type.endsWith("多层")?"2":"3"
                            , Fb_shop_czActivity.mHouse_area, Fb_shop_czActivity.floor+"", Fb_shop_czActivity.lc_num+"", Fb_shop_czActivity.floor_to+"", Fb_shop_czActivity.mWide, Fb_shop_czActivity.mHigh, Fb_shop_czActivity.mDepth, is_share, Fb_shop_czActivity.mContact,
                            Fb_shop_czActivity.mPhone, Fb_shop_czActivity.operation_type_id+"", Fb_shop_czActivity.operation_state_id+"", water_price.getText().toString(), electric_price.getText().toString(), str_shop_cs_peitao, Fb_shop_czActivity.pay_type_id+"", Fb_shop_czActivity.mPrice+"",
                            str_shop_cs_consumer_type, linjie_state_tv.getText().toString().equals("临街")?"1":"0", address, property_price.getText().toString(), Fb_shop_czActivity.imgs_s, info.getText().toString(), start_tenancy.getText().toString()+"",
                            "",profit.getText().toString(), exempt_tenancy.getText().toString()+"","", this);
                }
                // The loading dialog is shown after the request call returns. It is closed by
                // onHttpError or by a non-1 reply code, while a successful reply finishes the
                // activity instead.
                showLoding("发布中");
                break;
            case R.id.is_gx_no :
                // Flips the flag and its icon together. A value ending in "1" becomes "0" with
                // region_no, and anything else becomes "1" with region_yes.
                if(is_share.endsWith("1")){
                    is_share="0";
                    Drawable drawable = getResources().getDrawable(R.mipmap.region_no);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

                }else {
                    is_share="1";
                    Drawable drawable = getResources().getDrawable(R.mipmap.region_yes);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

                }
                break;
            case R.id.linjie_state_layout :
                // Attaches the option adapter and sets the title each time the window opens, then
                // shows the shared bottom layout.
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择临街状态");
                showBotoomWindow(bottom_fb_layout);
                break;

        }

    }

    @Override
    public void onHttpSuccess(Message message) {
        // Only replies whose what equals RoomModel.SellShop are handled. Any other what value
        // leaves the loading dialog open.
        switch (message.what){
            case RoomModel.SellShop :
                AddCateBean addCateBean = (AddCateBean) message.obj;
                // A code of 1 counts as success: the server message is shown and the screen
                // closes. Any other code shows the message and closes the loading dialog so the
                // user can correct the form and tap next again.
                if(addCateBean.getCode() == 1){
                    toast(addCateBean.getMsg());
                    finish();
                }else {
                    toast(addCateBean.getMsg());
                    dissLoding();
                }
                break;
        }

    }

    @Override
    public void onHttpError(Message message) {
        // A failed request only closes the loading dialog, showing no message and keeping every
        // input as entered.
        dissLoding();

    }
}
