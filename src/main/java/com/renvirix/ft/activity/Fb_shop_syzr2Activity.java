/*
 * Collects the second half of a business-transfer listing and submits it. initView builds two tick
 * grids over Fb_shop_syzrActivity's static facility and customer-group lists and, when that step
 * set mtype, fills every field from the values it loaded; initListener wires the tick toggles, the
 * share flag and the frontage picker. The tick marks live on the shared bean objects rather than
 * in this activity, and they are what the submit reads back. On next, onClick validates field by
 * field, joins the ticked ids and calls SellShop or SellShop1. onHttpError closes the loading
 * dialog; onHttpSuccess closes it and, on code 1, the screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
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
 * Second step of the business-transfer form (publish type "3"), as Fb_shop_cz2Activity is for
 * letting: facilities, customer groups, address, street frontage, running costs and the remaining
 * lease, then the whole listing goes out through SellShop, or SellShop1 for the listing being
 * edited. The first step's values are read from Fb_shop_syzrActivity's static fields.
 */
public class Fb_shop_syzr2Activity extends Base_newActivity implements HttpCallback {
    /**
     * Drives the facility grid; its items are the beans of Fb_shop_syzrActivity.peitao, whose XZ
     * flag marks a tick.
     */
    private Shop_cs_peitao_Adapter shop_cs_peitao_adapter;
    /**
     * Same for customer groups, over the beans of Fb_shop_syzrActivity.consumer_type.
     */
    private Shop_cs_consumer_type_Adapter shop_cs_consumer_type_adapter;
    /**
     * Lists the two frontage choices in the bottom sheet; the picked text is copied into
     * linjie_state_tv.
     */
    private RoomIsonlyAdapter roomIsonlyAdapter;
    /**
     * Inflated once in initView and handed to showBotoomWindow on each frontage click, so the
     * sheet's views are reused rather than rebuilt.
     */
    private View bottom_fb_layout;
    private RecyclerView string_ryv;
    private TextView ts_tv, linjie_state_tv, is_gx_no;
    private RelativeLayout linjie_state_layout;
    private EditText shop_address, property_price, water_price, electric_price, info, profit, surplus_tenancy;
    /**
     * Share flag sent with the listing. "1", the default for a new listing, shows region_yes and
     * "0" shows region_no; clicks on is_gx_no flip it.
     */
    private String is_share = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_shop_syzr2;
    }

    @Override
    public void initView() {
        findView(R.id.back).setOnClickListener(this);
        RecyclerView shop_pt = findView(R.id.shop_pt);
        shop_pt.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is given the static list itself, so ticks set here change the first step's
        // beans and stay on them if the user goes back and returns.
        shop_cs_peitao_adapter = new Shop_cs_peitao_Adapter(R.layout.fb_buy_room_item, Fb_shop_syzrActivity.peitao);
        shop_pt.setAdapter(shop_cs_peitao_adapter);
        RecyclerView shop_rq = findView(R.id.shop_rq);
        shop_rq.setLayoutManager(new GridLayoutManager(this, 4));
        shop_cs_consumer_type_adapter = new Shop_cs_consumer_type_Adapter(R.layout.fb_buy_room_item, Fb_shop_syzrActivity.consumer_type);
        shop_rq.setAdapter(shop_cs_consumer_type_adapter);
        shop_address = findView(R.id.shop_address);
        linjie_state_tv = findView(R.id.linjie_state_tv);
        linjie_state_layout = findView(R.id.linjie_state_layout);
        // The null parent leaves the view unattached here; showBotoomWindow displays it later.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        ts_tv = bottom_fb_layout.findViewById(R.id.ts_tv);
        // These two strings are also the values compared at submit: "临街" maps to 1, anything else
        // to 0.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("临街");
        strings.add("不临街");
        roomIsonlyAdapter = new RoomIsonlyAdapter(R.layout.string_layout, strings);
        property_price = findView(R.id.property_price);
        water_price = findView(R.id.water_price);
        electric_price = findView(R.id.electric_price);
        info = findView(R.id.info);
        profit = findView(R.id.profit);
        surplus_tenancy = findView(R.id.surplus_tenancy);
        is_gx_no = findView(R.id.is_gx_no);
        // Editing a listing: the form starts from what the first step loaded, as in
        // Fb_shop_cz2Activity.
        if (!isNull(Fb_shop_syzrActivity.mtype)) {
            // Marks each bean whose id appears in peitao1, the stored selection. For example,
            // stored ids 2 and 5 tick exactly those two cells. An entry that is not a number makes
            // Integer.valueOf throw NumberFormatException.
            for (HouseConditionshopBean.DataBean.PeitaoBean bean : Fb_shop_syzrActivity.peitao) {
                for (String id : Fb_shop_syzrActivity.peitao1) {
                    if (bean.getId() == Integer.valueOf(id)) {
                        bean.setXZ(true);
                    }
                }
            }
            // One refresh after all marks are set, rather than one per match.
            shop_cs_peitao_adapter.notifyDataSetChanged();
            for (HouseConditionshopBean.DataBean.ConsumerTypeBean bean : Fb_shop_syzrActivity.consumer_type) {
                for (String id : Fb_shop_syzrActivity.consumer_type1) {
                    if (bean.getId() == Integer.valueOf(id)) {
                        bean.setXZ(true);
                    }
                }
            }
            shop_cs_consumer_type_adapter.notifyDataSetChanged();
            shop_address.setText(Fb_shop_syzrActivity.address);
            // Any stored value other than 1 shows "不临街", so an edited listing never shows the
            // placeholder and passes the frontage check.
            linjie_state_tv.setText(Fb_shop_syzrActivity.linjie_state == 1 ? "临街" : "不临街");
            property_price.setText(Fb_shop_syzrActivity.property_price);
            water_price.setText(Fb_shop_syzrActivity.water_price);
            electric_price.setText(Fb_shop_syzrActivity.electric_price);
            info.setText(Fb_shop_syzrActivity.info);
            profit.setText(Fb_shop_syzrActivity.profit);
            surplus_tenancy.setText(Fb_shop_syzrActivity.surplus_tenancy + "");
            // The stored share flag is kept: one ending in "1" stays "1" with the region_yes
            // icon, any other becomes "0" with region_no.
            is_share = Fb_shop_syzrActivity.is_share + "";
            is_share = is_share.endsWith("1") ? "1" : "0";
            showShare();
        }
    }

    /**
     * Shows the share state as the icon on the left of is_gx_no. It reads is_share each time, so
     * it must be called after every change to the flag.
     */
    private void showShare() {
        Drawable drawable = getResources().getDrawable(is_share.endsWith("1") ? R.mipmap.region_yes : R.mipmap.region_no);
        is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void initListener() {
        findView(R.id.next).setOnClickListener(this);
        is_gx_no.setOnClickListener(this);
        linjie_state_layout.setOnClickListener(this);
        // A click flips the bean's own flag and redraws the whole grid; nothing else records the
        // choice.
        shop_cs_peitao_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.PeitaoBean item = (HouseConditionshopBean.DataBean.PeitaoBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                shop_cs_peitao_adapter.notifyDataSetChanged();
            }
        });
        shop_cs_consumer_type_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionshopBean.DataBean.ConsumerTypeBean item = (HouseConditionshopBean.DataBean.ConsumerTypeBean) adapter.getItem(position);
                item.setXZ(!item.isXZ());
                shop_cs_consumer_type_adapter.notifyDataSetChanged();
            }
        });
        // The label set here is what submit parses, so the sheet entries and the checks in onClick
        // must use the same strings.
        roomIsonlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                linjie_state_tv.setText((String) adapter.getItem(position));
                dismissBottom();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.linjie_state_layout:
                // The sheet's list gets its adapter at each open, and the title is reset to match.
                string_ryv.setAdapter(roomIsonlyAdapter);
                ts_tv.setText("请选择临街状态");
                showBotoomWindow(bottom_fb_layout);
                break;
            case R.id.is_gx_no:
                // Toggles between "1" and "0"; a flag ending in 1 counts as set, matching
                // showShare.
                is_share = is_share.endsWith("1") ? "0" : "1";
                showShare();
                break;
            case R.id.next:
                // Submit path: each check shows its toast and returns on the first failure, so
                // nothing is sent and no loading dialog opens until every required field passes.
                ArrayList<String> peitaos = new ArrayList<>();
                for (HouseConditionshopBean.DataBean.PeitaoBean bean : Fb_shop_syzrActivity.peitao) {
                    if (bean.isXZ()) {
                        peitaos.add(bean.getId() + "");
                    }
                }
                // Ticked ids become a comma list; for example, facilities 3 and 7 give "3,7". With
                // nothing ticked the result is empty, which is the case this check exists to stop.
                String peitao = TextUtils.join(",", peitaos);
                if (isNull(peitao)) {
                    toast("配套信息不能为空");
                    return;
                }
                ArrayList<String> consumer_types = new ArrayList<>();
                for (HouseConditionshopBean.DataBean.ConsumerTypeBean bean : Fb_shop_syzrActivity.consumer_type) {
                    if (bean.isXZ()) {
                        consumer_types.add(bean.getId() + "");
                    }
                }
                String consumer_type = TextUtils.join(",", consumer_types);
                if (isNull(consumer_type)) {
                    toast("客流人群不能为空");
                    return;
                }
                String address = shop_address.getText().toString();
                if (isNull(address)) {
                    toast("请输入商品详情地址");
                    return;
                }
                // Frontage is validated by its label rather than by a stored value: only the
                // literal placeholder "请选择" fails.
                if (linjie_state_tv.getText().toString().equals("请选择")) {
                    toast("临街状态不能为空");
                    return;
                }
                // Only these three costs and the remaining lease are required; info and profit are
                // sent as typed, even when empty.
                if (isNull(property_price.getText().toString())) {
                    toast("物业费不能为空");
                    return;
                }
                if (isNull(water_price.getText().toString())) {
                    toast("水费不能为空");
                    return;
                }
                if (isNull(electric_price.getText().toString())) {
                    toast("电费不能为空");
                    return;
                }
                if (isNull(surplus_tenancy.getText().toString())) {
                    toast("剩余租期不能为空");
                    return;
                }
                // Floor type codes as the siblings send them: "单层" 1, "多层" 2, anything else 3.
                String floor_type = Fb_shop_syzrActivity.floor_type.endsWith("单层") ? "1"
                        : Fb_shop_syzrActivity.floor_type.endsWith("多层") ? "2" : "3";
                // Mirrors the prefill in initView: the label "临街" is sent as "1" and "不临街" as "0".
                String linjie_state = linjie_state_tv.getText().toString().equals("临街") ? "1" : "0";
                // An empty mtype means a new listing. Otherwise the edit call also carries
                // mhouse_id in front. The remaining arguments are identical, so a change to one
                // call's list must also be made in the other.
                if (isNull(Fb_shop_syzrActivity.mtype)) {
                    RoomModel.SellShop("3", HouseFragment.cityCode + "", Fb_shop_syzrActivity.area_code + "", Fb_shop_syzrActivity.business_code + "",
                            Fb_shop_syzrActivity.mTitle, Fb_shop_syzrActivity.shopsType_id + "", floor_type, Fb_shop_syzrActivity.mHouse_area,
                            Fb_shop_syzrActivity.floor + "", Fb_shop_syzrActivity.lc_num + "", Fb_shop_syzrActivity.floor_to + "",
                            Fb_shop_syzrActivity.mWide, Fb_shop_syzrActivity.mHigh, Fb_shop_syzrActivity.mDepth, is_share,
                            Fb_shop_syzrActivity.mContact, Fb_shop_syzrActivity.mPhone, Fb_shop_syzrActivity.operation_type_id + "",
                            Fb_shop_syzrActivity.operation_state_id + "", water_price.getText().toString(), electric_price.getText().toString(),
                            peitao, Fb_shop_syzrActivity.pay_type_id + "", Fb_shop_syzrActivity.mPrice, consumer_type, linjie_state,
                            address, property_price.getText().toString(), Fb_shop_syzrActivity.imgs_s, info.getText().toString(),
                            "", surplus_tenancy.getText().toString(), profit.getText().toString(), "", Fb_shop_syzrActivity.mTransfer_price, this);
                } else {
                    RoomModel.SellShop1(Fb_shop_syzrActivity.mhouse_id, "3", HouseFragment.cityCode + "", Fb_shop_syzrActivity.area_code + "", Fb_shop_syzrActivity.business_code + "",
                            Fb_shop_syzrActivity.mTitle, Fb_shop_syzrActivity.shopsType_id + "", floor_type, Fb_shop_syzrActivity.mHouse_area,
                            Fb_shop_syzrActivity.floor + "", Fb_shop_syzrActivity.lc_num + "", Fb_shop_syzrActivity.floor_to + "",
                            Fb_shop_syzrActivity.mWide, Fb_shop_syzrActivity.mHigh, Fb_shop_syzrActivity.mDepth, is_share,
                            Fb_shop_syzrActivity.mContact, Fb_shop_syzrActivity.mPhone, Fb_shop_syzrActivity.operation_type_id + "",
                            Fb_shop_syzrActivity.operation_state_id + "", water_price.getText().toString(), electric_price.getText().toString(),
                            peitao, Fb_shop_syzrActivity.pay_type_id + "", Fb_shop_syzrActivity.mPrice, consumer_type, linjie_state,
                            address, property_price.getText().toString(), Fb_shop_syzrActivity.imgs_s, info.getText().toString(),
                            "", surplus_tenancy.getText().toString(), profit.getText().toString(), "", Fb_shop_syzrActivity.mTransfer_price, this);
                }
                // Shown after the request is issued; the reply handlers below close it.
                showLoding("发布中");
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Code 1 closes this step after the server's message is shown; other codes keep the form
        // open so the user can correct it.
        if (msg.what == RoomModel.SellShop) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            toast(addCateBean.getMsg());
            dissLoding();
            if (addCateBean.getCode() == 1) {
                finish();
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Only the loading dialog is closed; no message is shown and the form stays as filled.
        dissLoding();
    }
}
