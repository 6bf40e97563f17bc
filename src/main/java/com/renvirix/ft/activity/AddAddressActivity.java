/*
 * Lets the user add a shipping address, or edit or delete one passed in as the "bean" extra,
 * choosing province, city and county from a tree loaded from the bundled circles.json asset.
 * initData must run before initView and initListener, because initView builds the adapters from
 * cityBean and initListener fills the form from bean. The reusable picker view address_item holds
 * a single RecyclerView whose adapter is swapped level by level inside a bottom sheet. The item
 * listeners write the chosen names and codes into shared fields, and closing the sheet writes a
 * summary into dx_tv. Saving validates the form and sends the codes with info and id to UserModel,
 * and a reply with code 1 closes the screen.
 */
package com.renvirix.ft.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.App;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.AddressAdapter;
import com.renvirix.ft.adapter.AddresscityAdapter;
import com.renvirix.ft.adapter.AddressjdAdapter;
import com.renvirix.ft.adapter.AddressxianAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.room.CityBean;
import com.renvirix.ft.bean.user.AddressListBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.DensityUtil;
import com.rey.material.app.BottomSheetDialog;

import java.io.IOException;
import java.util.List;

/**
 * 添加地址
 */

public class AddAddressActivity extends Base_newActivity implements HttpCallback {
    /**
     * Chosen names per level. sheng, city and xian are cleared to empty strings when a higher
     * level changes, and are read only to build the summary in dx_tv.
     */
    private String sheng,city,xian,jd;
    private ImageView back;
    private TextView sheng_tv,city_tv,xian_tv,jd_tv;
    private EditText input_name,input_phone,input_address;
    private ImageView is_mr;
    private boolean isOpen;
    private RelativeLayout address_layout;
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView address_ryv;
    private AddressAdapter addressAdapter;
    private TextView dx_tv;
    private AddresscityAdapter addresscityAdapter;
    private AddressxianAdapter addressxianAdapter;
    private AddressjdAdapter addressjdAdapter;
    private View address_item;
    private TextView ts_tv,bs_tv,jd_xt,xian_xt;
    /**
     * Sent to the server as "1" or "0". It is kept in step with isOpen and the is_mr icon by the
     * toggle branch in onClick.
     */
    private String is_default="0";
    private ImageView ciytImg,xian_img,jd_img;
    /**
     * Region tree parsed from circles.json. getDates holds the provinces, and each entry's
     * children sit in its sub list, down to the fourth level.
     */
    private CityBean cityBean;
    /**
     * Non-null only in edit mode, that is, when the launching intent carried a "bean" extra.
     */
    private AddressListBean.DataBean bean=null;
    /**
     * Mode flag passed to User_Address_Add. It starts as "1" for adding and is switched to "2" in
     * initListener when an existing address is edited, at which point id is also filled.
     */
    private String info="1";
    private String id="";
    /**
     * Region codes sent on save. They come from bean in edit mode or from the picker, and if any
     * of them is empty, saving is refused.
     */
    private String sheng_code,city_code,xian_code;
    private TextView address_del;
    /**
     * Index of the chosen city within the chosen province's sub list. It is used to rebuild the
     * county list when the county tab is tapped.
     */
    private int cityPosition;
    /**
     * Index of the chosen province in cityBean.getDates(). It is used to rebuild the city and
     * county lists when the user returns to those tabs.
     */
    private int shengPosition;
    private String mPhone,mName,mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    /**
     * Binds the form views and builds the picker. The picker views live in the inflated
     * address_item rather than the activity layout, so they are looked up on that view. cityBean
     * must already be loaded. Each child adapter starts with the children of the first entry one
     * level up, and setNewData replaces these lists as the user picks.
     */
    @Override
    public void initView() {
        is_mr = (ImageView) findView(R.id.is_mr);
        address_layout = (RelativeLayout) findView(R.id.address_layout);
        // Inflated without a parent. showmBotoomWindow later places it inside the bottom sheet.
        address_item = View.inflate(this, R.layout.address_item, null);
        address_ryv = address_item.findViewById(R.id.address_ryv);
        address_del = (TextView) findViewById(R.id.address_del);
        address_del.setOnClickListener(this);//删除地址
        ciytImg = (ImageView) address_item.findViewById(R.id.ciytImg);
        ts_tv = (TextView) address_item.findViewById(R.id.ts_tv);
        xian_xt=address_item.findViewById(R.id.xian_xt);
        xian_img=address_item.findViewById(R.id.xian_img);
        xian_tv = address_item.findViewById(R.id.xian_tv);
        jd_xt=address_item.findViewById(R.id.jd_xt);
        jd_img=address_item.findViewById(R.id.jd_img);
        jd_tv = address_item.findViewById(R.id.jd_tv);
        address_ryv.setLayoutManager(new LinearLayoutManager(this));
        // The list starts on the province level.
        addressAdapter=new AddressAdapter(R.layout.address_city_item,cityBean.getDates());
        address_ryv.setAdapter(addressAdapter);
        sheng_tv = address_item.findViewById(R.id.sheng_tv);
        city_tv = address_item.findViewById(R.id.city_tv);
        addresscityAdapter=new AddresscityAdapter(R.layout.address_city_item,cityBean.getDates().get(0).getSub());
        addressxianAdapter=new AddressxianAdapter(R.layout.address_city_item,cityBean.getDates().get(0).getSub().get(0).getSub());
        addressjdAdapter=new AddressjdAdapter(R.layout.address_city_item,cityBean.getDates().get(0).getSub().get(0).getSub().get(0).getSub());
        dx_tv=findView(R.id.dx_tv);
        sheng_tv.setOnClickListener(this);
        input_name = (EditText) findView(R.id.input_name);
        input_phone = (EditText) findView(R.id.input_phone);
        input_address = (EditText) findView(R.id.input_address);
        bs_tv = (TextView) findView(R.id.bs_tv);
        back = (ImageView) findView(R.id.back);

    }

    @Override
    public void initListener() {
        // In edit mode the form and the codes are prefilled from bean, but the names sheng, city
        // and xian stay unset. The dismiss listener therefore leaves the prefilled dx_tv text
        // alone until a province is picked.
        if (bean!=null){
            address_del.setVisibility(View.VISIBLE);
            info="2";
            id=bean.getAloneid()+"";
            input_name.setText(bean.getUsername());
            input_address.setText(bean.getAddress());
            input_phone.setText(bean.getPhone());
            sheng_code=bean.getProvince()+"";
            city_code=bean.getCity()+"";
            xian_code=bean.getArea()+"";
            dx_tv.setText(bean.getDetailed());
            // Sets the icon, isOpen and is_default together, the same three values the is_mr click
            // branch flips.
            if (bean.getIs_default()==1){
                is_mr.setBackgroundResource(R.mipmap.tag_k);
                isOpen=true;
                is_default="1";
            }else{
                is_mr.setBackgroundResource(R.mipmap.tag_g);
                isOpen=false;
                is_default="0";
            }
        }
        is_mr.setOnClickListener(this);
        address_layout.setOnClickListener(this);
        city_tv.setOnClickListener(this);
        xian_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        bs_tv.setOnClickListener(this);
        // Picking a province stores its name and code and switches the list to that province's
        // cities. It also clears the city and county choices and hides the county tab, so saving
        // stays blocked until a new county is chosen.
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                shengPosition=position;
                CityBean.DatesBean item = (CityBean.DatesBean) adapter.getItem(position);
                sheng=item.getName();
                sheng_code=item.getCode();

                sheng_tv.setText(item.getName());
                setTextColor(sheng_tv,Color.parseColor("#FF191919"));
                // position indexes cityBean.getDates() directly, because the province adapter is
                // filled from that same list.
                List<CityBean.DatesBean.SubBeanXX> sub = cityBean.getDates().get(position).getSub();
                addresscityAdapter.setNewData(sub);
                address_ryv.setAdapter(addresscityAdapter);
                ciytImg.setBackgroundResource(R.drawable.tab_bg_4_64_k);
                ts_tv.setText("请选择市");
                city="";
                xian="";
                city_code="";
                xian_code="";
                xian_xt.setVisibility(View.GONE);
                xian_img.setVisibility(View.GONE);
                xian_tv.setVisibility(View.GONE);
                xian_tv.setText("请选择县");
                xian_img.setBackgroundResource(R.drawable.tab_bg_4_64_k);
                setTextColor(xian_tv,Color.parseColor("#FFFA6400"));
                setTextColor(city_tv,Color.parseColor("#FFFA6400"));
                city_tv.setText("请选择城市");

            }
        });
        // Picking a city shows the county tab and switches the list to that city's counties. The
        // county is cleared because it belonged to the previous city.
        addresscityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cityPosition=position;
                CityBean.DatesBean.SubBeanXX item = (CityBean.DatesBean.SubBeanXX) adapter.getItem(position);
                city=item.getName();
                city_code=item.getCode();
                city_tv.setText(item.getName());
                setTextColor(city_tv,Color.parseColor("#FF191919"));

                ts_tv.setText("请选择县");
                ciytImg.setBackgroundResource(R.drawable.tab_bg_4_64);
                xian_xt.setVisibility(View.VISIBLE);
                xian_img.setVisibility(View.VISIBLE);
                xian_tv.setVisibility(View.VISIBLE);
                setTextColor(xian_tv,Color.parseColor("#FFFA6400"));
                // With shengPosition 2 and position 5, for example, the list becomes the sub list
                // of entry 5 in the sub list of province 2.
                List<CityBean.DatesBean.SubBeanXX.SubBeanX> sub = cityBean.getDates().get(shengPosition).getSub().get(position).getSub();
                addressxianAdapter.setNewData(sub);
                address_ryv.setAdapter(addressxianAdapter);
                xian="";
                xian_code="";
                xian_tv.setText("请选择县");
                xian_img.setBackgroundResource(R.drawable.tab_bg_4_64_k);
            }
        });
        // Picking a county completes the region and closes the sheet, and the dismiss listener
        // then writes the chosen names into dx_tv.
        addressxianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CityBean.DatesBean.SubBeanXX.SubBeanX item = (CityBean.DatesBean.SubBeanXX.SubBeanX) adapter.getItem(position);
                xian=item.getName();
                xian_code=item.getCode();
                setTextColor(xian_tv,Color.parseColor("#FF191919"));
                xian_tv.setText(item.getName());
                ts_tv.setText("请选择街道");
                xian_img.setBackgroundResource(R.drawable.tab_bg_4_64);

                // Closing here triggers the OnDismissListener set in showmBotoomWindow.
                dismissmBottom();
                setTextColor(xian_tv,Color.parseColor("#FFFA6400"));
            }
        });
    }

    /**
     * Reads the optional edit target, then loads the region tree from the asset through
     * DensityUtil.JsonToString and the shared App.mGson.
     */
    @Override
    public void initData() {
        Intent intent=getIntent();
        if (intent!=null){
            if (intent.getSerializableExtra("bean")!=null){
                bean= (AddressListBean.DataBean) intent.getSerializableExtra("bean");
            }
        }
        try {
            String circles = DensityUtil.JsonToString(getAssets().open("circles.json"));
            cityBean = App.mGson.fromJson(circles, CityBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("*", "initData: "+cityBean.getDates().size() );
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_address;
    }

    /**
     * Shows address_item in a new BottomSheetDialog on each call. Android does not allow a view
     * that already has a parent to be added again, so the reused view is first detached from the
     * previous dialog's container.
     */
    public void showmBotoomWindow(View view) {
        bottomSheetDialog = new BottomSheetDialog(this);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent!=null){
            parent.removeAllViews();
        }
        bottomSheetDialog.contentView(view)
                .inDuration(200)
                .outDuration(200).cancelable(true)
                .show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Builds the summary from the deepest chosen level. With sheng "A", city "B" and
                // an empty xian, the text becomes "A\nB". While no province is chosen, the current
                // text is kept.
                if (isNull(sheng)){
                    return;
                }
                setTextColor(dx_tv,Color.parseColor("#FF191919"));

                if (isNull(city)){

                    dx_tv.setText(sheng);
                    return;
                }

                if (isNull(xian)){
                    dx_tv.setText(sheng+"\n"+city);
                    return;
                }

                dx_tv.setText(sheng+"\n"+city+"\n"+xian);

            }
        });

    }
    /**
     * Does nothing if the sheet was never shown.
     */
    public void dismissmBottom(){
        if (bottomSheetDialog!=null){
            bottomSheetDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v, int os) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.address_layout:
                showmBotoomWindow(address_item);
                break;
            case R.id.bs_tv:
                 // Checks run in the order phone, name, region, address. The first empty field
                 // shows a toast and returns, so no request is sent.
                 mPhone = input_phone.getText().toString();
                 mName = input_name.getText().toString();
                 mAddress = input_address.getText().toString();
                if (TextUtils.isEmpty(mPhone)){
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(mName)){
                    toast("请输入收货人姓名");
                    return;
                }
                // A region must be chosen; in edit mode the codes prefilled from the bean count as
                // chosen.
                if (TextUtils.isEmpty(sheng_code)||TextUtils.isEmpty(city_code)||TextUtils.isEmpty(xian_code)){
                    toast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(mAddress)){
                    toast("地址不能为空");
                    return;
                }
                // Adds or updates according to info and id. The reply arrives in onHttpSuccess
                // under UserModel.address_add.
                UserModel.User_Address_Add(mPhone,mAddress,is_default,mName,sheng_code,city_code,xian_code,info,id,this);


                break;
            case R.id.sheng_tv:
                // Returns the picker to the province list without clearing the current choice.
                // #FFFA6400 marks the active tab and #FF191919 marks the others.
                addressAdapter.setNewData(cityBean.getDates());
                address_ryv.setAdapter(addressAdapter);
                ts_tv.setText("请选择省");

                setTextColor(sheng_tv,Color.parseColor("#FFFA6400"));
                setTextColor(xian_tv,Color.parseColor("#FF191919"));
                setTextColor(city_tv,Color.parseColor("#FF191919"));
                break;

            case R.id.city_tv:
                // Ignored while the province label still ends with the prompt text. Otherwise the
                // city list is rebuilt from shengPosition.
                if (sheng_tv.getText().toString().endsWith("请选择省份")){
                    toast("请先选择省份");
                    return;
                }
                addresscityAdapter.setNewData(cityBean.getDates().get(shengPosition).getSub());
                address_ryv.setAdapter(addresscityAdapter);
                ts_tv.setText("请选择城市");
                setTextColor(city_tv,Color.parseColor("#FFFA6400"));
                setTextColor(xian_tv,Color.parseColor("#FF191919"));
                setTextColor(sheng_tv,Color.parseColor("#FF191919"));

                break;
            case R.id.xian_tv:
                if (city_tv.getText().toString().endsWith("请选择城市")){
                    toast("请先选择城市");
                    return;
                }
                // Reads the counties through the stored shengPosition and cityPosition, so both
                // must still match the last city picked.
                addressxianAdapter.setNewData(cityBean.getDates().get(shengPosition).getSub().get(cityPosition).getSub());
                address_ryv.setAdapter(addressxianAdapter);
                ts_tv.setText("请选择县");
                setTextColor(xian_tv,Color.parseColor("#FFFA6400"));
                setTextColor(city_tv,Color.parseColor("#FF191919"));
                setTextColor(sheng_tv,Color.parseColor("#FF191919"));
                break;
            case R.id.is_mr:
                // Flips the icon, is_default and isOpen together, so the value sent on save always
                // matches the icon shown.
                if (isOpen){
                    //关闭
                    is_mr.setBackgroundResource(R.mipmap.tag_g);
                    is_default="0";
                    isOpen=false;
                }else{
                    //开启
                    is_mr.setBackgroundResource(R.mipmap.tag_k);
                    is_default="1";
                    isOpen=true;
                }
                break;

            case R.id.address_del:
                //删除地址
                UserModel.userAddressDel(id,this);

                break;

            default:
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Both replies carry an AddCateBean. Code 1 closes the screen, and any other code shows
        // the server message.
        if (msg.what==UserModel.address_add){
            AddCateBean bean= (AddCateBean) msg.obj;
            if (bean.getCode()==1){
                finish();
            }else{
                toast(bean.getMsg());
            }

        }
        if (msg.what==UserModel.userAddressDel){
            AddCateBean bean= (AddCateBean) msg.obj;
            if (bean.getCode()==1){
                finish();
            }else{
                toast(bean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
