/*
 * Runs the second step of a rental-listing form. It collects facility, feature and
 * rental-requirement picks, check-in, viewing and cycle times, a sharing flag, an occupant count
 * and a description. It then submits them together with the fields held in Fb_zz_roomActivity's
 * static members. The three grids are fed Fb_zz_roomActivity's static lists peitao, tese and
 * requirement. Taps flip each item's XZ flag, and the submit step scans those same lists for set
 * flags. When Fb_zz_roomActivity.mtype is not null per isNull, initView pre-fills the screen from
 * that activity's stored values and submit updates listing mhouse_id through addRentalHouse1;
 * otherwise addRentalHouse creates a new listing, and onHttpSuccess closes the screen on result
 * code 1.
 */
package com.renvirix.ft.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.ZZRoom_peitao_Adapter;
import com.renvirix.ft.adapter.ZZRoom_test_Adapter;
import com.renvirix.ft.adapter.ZZRoom_yq_Adapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.room.HouseConditionZuBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.utils.CustomDatePicker;
import com.renvirix.ft.utils.DateFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Fb_zz_room2Activity extends Base_newActivity implements HttpCallback {

    private TextView  look_time_tv;//看房时间

    private TextView sure_fb,is_gx_no,check_in_time_tv,check_in_cycle_tv;
    private EditText  check_in_num,info;


    private RecyclerView  zz_ptss_ryv,house_qt_ryv,zz_zcyq_ryv;
    private ZZRoom_test_Adapter zz_Room_test_Adapter;
    private ZZRoom_peitao_Adapter zz_ptss_adapter;//配套设施
    private ZZRoom_yq_Adapter Room_yq_adapter;//出租要求

    /**
     * Holds "1" or "0" and is sent unchanged as the sharing argument. It starts as "1", is
     * normalized in edit mode and is flipped by each tap on is_gx_no.
     */
    private String is_share="1";
    private RelativeLayout look_time_layout,check_in_time_layout,check_in_cycle_layout;
    /**
     * Rebuilt by initTimerPicker on every date-row tap, so its callback always writes into the
     * TextView of the most recent tap.
     */
    private CustomDatePicker mTimerPicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_zz_room2;
    }

    @Override
    public void initView() {
        findView(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //配套设施
        zz_ptss_ryv = (RecyclerView) findView(R.id.zz_ptss_ryv);
        // Four columns per row; the adapter gets Fb_zz_roomActivity.peitao, the same list the
        // submit step reads XZ flags from.
        zz_ptss_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        zz_ptss_adapter = new ZZRoom_peitao_Adapter(R.layout.fb_buy_room_item, Fb_zz_roomActivity.peitao);
        zz_ptss_ryv.setAdapter(zz_ptss_adapter);

        //房源特色
        house_qt_ryv = (RecyclerView) findView(R.id.house_qt_ryv);
        house_qt_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        // Feature grid over Fb_zz_roomActivity.tese; the submit step allows at most three of these
        // to be flagged.
        zz_Room_test_Adapter = new ZZRoom_test_Adapter(R.layout.fb_buy_room_item, Fb_zz_roomActivity.tese);
        house_qt_ryv.setAdapter(zz_Room_test_Adapter);
        //出租要求
        zz_zcyq_ryv = (RecyclerView) findView(R.id.zz_zcyq_ryv);
        zz_zcyq_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        Room_yq_adapter = new ZZRoom_yq_Adapter(R.layout.fb_buy_room_item, Fb_zz_roomActivity.requirement);
        zz_zcyq_ryv.setAdapter(Room_yq_adapter);
        look_time_tv  = (TextView) findView(R.id.look_time_tv);
        look_time_layout = findView(R.id.look_time_layout);
        check_in_time_layout = findView(R.id.check_in_time_layout);
        check_in_time_tv = (TextView) findView(R.id.check_in_time_tv);
        check_in_cycle_tv = (TextView) findView(R.id.check_in_cycle_tv);
        check_in_cycle_layout = findView(R.id.check_in_cycle_layout);
        check_in_num = (EditText) findView(R.id.check_in_num);
        info = (EditText) findView(R.id.info);
        is_gx_no = findView(R.id.is_gx_no);
        sure_fb = findView(R.id.sure_fb);
        // Edit mode: copies the stored times and re-flags previously chosen grid items before the
        // user sees the screen.
        if(!isNull(Fb_zz_roomActivity.mtype)){
            check_in_time_tv.setText(Fb_zz_roomActivity.check_in_time);
            check_in_cycle_tv.setText(Fb_zz_roomActivity.check_in_cycle);
            look_time_tv.setText(Fb_zz_roomActivity.look_time);

            if(!isNull(Fb_zz_roomActivity.mtype)){
                // Marks each tese item whose int id equals one of the house_liangdian entries
                // parsed with Integer.valueOf; a non-numeric entry there throws
                // NumberFormatException.
                for(int i=0;i<Fb_zz_roomActivity.tese.size();i++){
                    for (int j=0;j<Fb_zz_roomActivity.house_liangdian.size();j++){
                        if(Fb_zz_roomActivity.tese.get(i).getId()==Integer.valueOf(Fb_zz_roomActivity.house_liangdian.get(j))){
                            Log.e("**","initView: "+Fb_zz_roomActivity.tese.get(i).getId()+"///"+Fb_zz_roomActivity.house_liangdian.get(j) );
                            Fb_zz_roomActivity.tese.get(i).setXZ(true);
                        }
                    }
                }
                zz_Room_test_Adapter.notifyDataSetChanged();
                // peitao1 is a comma-separated id string matched as text against id+"". For
                // example, "3,7" flags the items with ids 3 and 7, but "3, 7" would not match id 7
                // because of the leading space.
                String[]   peitaos=Fb_zz_roomActivity.peitao1.split(",");
                for(int i=0;i<Fb_zz_roomActivity.peitao.size();i++){
                    for (int j=0;j<peitaos.length;j++){
                        if((Fb_zz_roomActivity.peitao.get(i).getId() + "").equals(peitaos[j])){
                            Fb_zz_roomActivity.peitao.get(i).setXZ(true);
                        }
                    }
                }
                zz_ptss_adapter.notifyDataSetChanged();
                // Same comma-split text match as for facilities, applied to requirement1 against
                // the requirement list.
                String[]   houseyaoqius=Fb_zz_roomActivity.requirement1.split(",");
                for(int i=0;i<Fb_zz_roomActivity.requirement.size();i++){
                    for (int j=0;j<houseyaoqius.length;j++){
                        if((Fb_zz_roomActivity.requirement.get(i).getId() + "").equals(houseyaoqius[j])){
                            Fb_zz_roomActivity.requirement.get(i).setXZ(true);
                        }
                    }
                }
                Room_yq_adapter.notifyDataSetChanged();
                info.setText(Fb_zz_roomActivity.info);
                // Normalizes any stored value to "1" or "0" by its last character. For example, 1
                // becomes "1", 0 becomes "0" and 11 becomes "1"; the icon is then set to match.
                is_share=Fb_zz_roomActivity.is_share+"";
                if(is_share.endsWith("1")){
                    is_share="1";
                    Drawable mipmap = getResources().getDrawable(R.mipmap.region_yes);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(mipmap,null,null, null);
                }else{
                    is_share="0";
                    Drawable mipmap = getResources().getDrawable(R.mipmap.region_no);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(mipmap,null,null, null);
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The submit button, the sharing toggle and the three time rows all route to onClick,
        // which dispatches by view id.
        sure_fb.setOnClickListener(this);
        is_gx_no.setOnClickListener(this);
        check_in_cycle_layout.setOnClickListener(this);
        check_in_time_layout.setOnClickListener(this);
        look_time_layout.setOnClickListener(this);
        zz_ptss_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped facility's XZ flag in place and redraws the whole grid; the
                // selection lives only in that flag.
                HouseConditionZuBean.DataBean.PeitaoBean yearBean = (HouseConditionZuBean.DataBean.PeitaoBean) adapter.getItem(position);
                yearBean.setXZ(!yearBean.isXZ());
                zz_ptss_adapter.notifyDataSetChanged();
            }
        });
        zz_Room_test_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle for features; the three-item limit is enforced only on submit, not
                // here.
                HouseConditionZuBean.DataBean.TeseBean yearBean = (HouseConditionZuBean.DataBean.TeseBean) adapter.getItem(position);
                yearBean.setXZ(!yearBean.isXZ());
                zz_Room_test_Adapter.notifyDataSetChanged();
            }
        });
        Room_yq_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle for rental requirements.
                HouseConditionZuBean.DataBean.RequirementBean yearBean = (HouseConditionZuBean.DataBean.RequirementBean) adapter.getItem(position);
                yearBean.setXZ(!yearBean.isXZ());
                Room_yq_adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.check_in_cycle_layout:
                // Each time row builds a fresh picker bound to its own TextView and opens it at
                // that view's current text.
                initTimerPicker(check_in_cycle_tv);
                mTimerPicker.show(check_in_cycle_tv.getText().toString());
                break;
            case R.id.check_in_time_layout:
                initTimerPicker(check_in_time_tv);
                mTimerPicker.show(check_in_time_tv.getText().toString());
                break;
            case R.id.look_time_layout:
                initTimerPicker(look_time_tv);
                mTimerPicker.show(look_time_tv.getText().toString());
                break;
            case R.id.is_gx_no:
                // Flips between "1" with the region_yes icon and "0" with the region_no icon.
                if(is_share.endsWith("1")){
                    is_share="0";
                    Drawable mipmap = getResources().getDrawable(R.mipmap.region_no);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(mipmap,null,null, null);
                }else{
                    is_share="1";
                    Drawable mipmap = getResources().getDrawable(R.mipmap.region_yes);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(mipmap,null,null, null);
                }
                break;
            case R.id.sure_fb:
                //房源特色
                ArrayList<String> strings = new ArrayList<>();
                // Gathers the ids of flagged features as strings for a comma-joined list, e.g. ids
                // 2 and 9 give "2,9".
                for(int i=0;i<Fb_zz_roomActivity.tese.size();i++){
                    if(Fb_zz_roomActivity.tese.get(i).isXZ()) {
                        strings.add(Fb_zz_roomActivity.tese.get(i).getId()+"");
                    }
                }
                String tese=TextUtils.join(",", strings);
                // Four or more flagged features stop the submit with a toast. This count check
                // runs before the empty check, so an over-limit pick reports the limit.
                if(strings.size()>3){
                    toast("房源特色只能选三种");
                    strings.clear();
                    return;
                }
                if(isNull(tese)){
                    toast("请选择房源特色");
                    return;
                }


                //配套信息
                ArrayList<String> positionBeans = new ArrayList<>();
                // Gathers the flagged facility ids the same way; an empty pick stops the submit.
                for (int i = 0; i < Fb_zz_roomActivity.peitao.size(); i++) {
                    if (Fb_zz_roomActivity.peitao.get(i).isXZ()) {
                        positionBeans.add(Fb_zz_roomActivity.peitao.get(i).getId()+"");
                    }
                }

                String peitao = TextUtils.join(",", positionBeans);
                if(isNull(peitao)) {
                    toast("请选择配套信息");
                    return;
                }
                //租赁要求
                ArrayList<String> zl_yq_list = new ArrayList<>();
                // Gathers the flagged requirement ids; an empty pick stops the submit.
                for (int i = 0; i < Fb_zz_roomActivity.requirement.size(); i++) {
                    if (Fb_zz_roomActivity.requirement.get(i).isXZ()) {
                        zl_yq_list.add(Fb_zz_roomActivity.requirement.get(i).getId()+"");
                    }
                }
                String zl_yq=TextUtils.join(",", zl_yq_list);
                if(isNull(zl_yq)) {
                    toast("请选择出租要求");
                    return;
                }
                // The loading indicator stays up until onHttpSuccess reports a non-1 code or
                // onHttpError runs; on code 1 the activity just finishes.
                showLoding("发布中");
                // Create path, chosen when mtype is null per isNull. Several text fields become
                // codes: electric text ending in 商用电 gives "1", otherwise "2"; water ending in 商用水
                // gives "1", otherwise "2"; gas equal to 是 gives "1", otherwise "0"; iszj true
                // gives "1".
                if(isNull(Fb_zz_roomActivity.mtype)){
                    RoomModel.addRentalHouse("1",Fb_zz_roomActivity.citycode+"",
                            Fb_zz_roomActivity.area_code+"",Fb_zz_roomActivity.business_code+"",
                            Fb_zz_roomActivity.title.getText().toString(),Fb_zz_roomActivity.estate_id+"",
                            Fb_zz_roomActivity.price.getText().toString(),Fb_zz_roomActivity.mianji.getText().toString(),
                            Fb_zz_roomActivity.shi+"",Fb_zz_roomActivity.ting+"",Fb_zz_roomActivity.wei+"",Fb_zz_roomActivity.zhuangxiu_id+"",tese
                            ,Fb_zz_roomActivity.this_num+"",Fb_zz_roomActivity.lc_num+"",Fb_zz_roomActivity.dt_tv.getText().equals("是")?"1":"2",
                            Fb_zz_roomActivity.chaoxing_id+"",Fb_zz_roomActivity.pay_type_id+"",Fb_zz_roomActivity.contain_cost_ids, is_share
                            , Fb_zz_roomActivity.contact.getText().toString(), Fb_zz_roomActivity.contact_phone.getText().toString(), Fb_zz_roomActivity.iszj ?"1":"0",
                            Fb_zz_roomActivity.is_parking_tv.getText().toString(),check_in_time_tv.getText().toString(),look_time_tv.getText().toString(),peitao,zl_yq,
                            Fb_zz_roomActivity.electric_type_tv.getText().toString().endsWith("商用电")?"1":"2",
                            Fb_zz_roomActivity.water_type_tv.getText().toString().endsWith("商用水")?"1":"2",
                            Fb_zz_roomActivity.is_gas_tv.getText().toString().equals("是")?"1":"0",
                            check_in_num.getText().toString(),check_in_cycle_tv.getText().toString(),Fb_zz_roomActivity.imgs_s,info.getText().toString(),"",this);
                }else{
                    // Edit path: the same argument list as the create call, prefixed with
                    // Fb_zz_roomActivity.mhouse_id.
                    RoomModel.addRentalHouse1(Fb_zz_roomActivity.mhouse_id,"1",Fb_zz_roomActivity.citycode+"",
                            Fb_zz_roomActivity.area_code+"",Fb_zz_roomActivity.business_code+"",
                            Fb_zz_roomActivity.title.getText().toString(),Fb_zz_roomActivity.estate_id+"",
                            Fb_zz_roomActivity.price.getText().toString(),Fb_zz_roomActivity.mianji.getText().toString(),
                            Fb_zz_roomActivity.shi+"",Fb_zz_roomActivity.ting+"",Fb_zz_roomActivity.wei+"",Fb_zz_roomActivity.zhuangxiu_id+"",tese
                            ,Fb_zz_roomActivity.this_num+"",Fb_zz_roomActivity.lc_num+"",Fb_zz_roomActivity.dt_tv.getText().equals("是")?"1":"2",
                            Fb_zz_roomActivity.chaoxing_id+"",Fb_zz_roomActivity.pay_type_id+"",Fb_zz_roomActivity.contain_cost_ids, is_share
                            , Fb_zz_roomActivity.contact.getText().toString(), Fb_zz_roomActivity.contact_phone.getText().toString(), Fb_zz_roomActivity.iszj ?"1":"0",
                            Fb_zz_roomActivity.is_parking_tv.getText().toString(),check_in_time_tv.getText().toString(),look_time_tv.getText().toString(),peitao,zl_yq,
                            Fb_zz_roomActivity.electric_type_tv.getText().toString().endsWith("商用电")?"1":"2",
                            Fb_zz_roomActivity.water_type_tv.getText().toString().endsWith("商用水")?"1":"2",
                            Fb_zz_roomActivity.is_gas_tv.getText().toString().equals("是")?"1":"0",
                            check_in_num.getText().toString(),check_in_cycle_tv.getText().toString(),Fb_zz_roomActivity.imgs_s,info.getText().toString(),"",this);
                }
                break;
        }
    }
    /**
     * The picker writes the chosen timestamp into the given view as formatted by long2Str(…,
     * true). It receives the current time as the first bound string and the time 90 days ahead
     * from getOldDate(90) as the second.
     */
    private void initTimerPicker(TextView  view) {
        String beginTime = getOldDate(90);
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                view.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, endTime, beginTime);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * Returns the current time shifted by day days, formatted as yyyy-MM-dd HH:mm; a negative day
     * moves back. Calendar.set on DATE relies on the default lenient Calendar to carry overflow,
     * so day 20 plus 90 gives 110 and rolls into later months. The format-then-parse round trip
     * drops seconds and milliseconds.
     */
    public static String getOldDate(int  day) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dBegin = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dBegin);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + day);
        Date dEnd = null;
        try {
            dEnd = formatter.parse(formatter.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(dEnd);
    }
    @Override
    public void onHttpSuccess(Message msg) {
        // Only the addRentalHouse response code is handled; code 1 closes the screen, and any
        // other code hides the loader and shows the server's message.
        if (msg.what == RoomModel.addRentalHouse) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                finish();
            }else{
                dissLoding();
                toast(addCateBean.getMsg());
            }
        }

    }

    @Override
    public void onHttpError(Message msg) {
        // Shows the Message's toString text and hides the loader so the form can be submitted
        // again.
        toast(msg.toString());
        dissLoding();
    }
}
