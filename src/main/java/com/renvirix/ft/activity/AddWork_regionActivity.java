/*
 * Lets the user build a list of up to three work areas, each a district plus a business circle,
 * and sends their names and codes to User_rz_frActivity. initData asks RoomModel for the districts
 * of User_rz_frActivity.city_code, and onHttpSuccess loads them into the district list inside a
 * bottom popup. Choosing a district builds a new business-circle adapter for that district.
 * city_sure checks both choices and duplicates, then appends a WorkBean to workBeans, the list
 * behind the work list. ok_tv joins all names and all codes into two comma-separated extras.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.RegionAdapter;
import com.renvirix.ft.adapter.Sx_rzbusinessAdapter;
import com.renvirix.ft.adapter.WorkAdaper;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.GetCityBean;
import com.renvirix.ft.bean.user.WorkBean;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;
import java.util.List;

public class AddWork_regionActivity extends Base_newActivity implements HttpCallback {
    private ImageView back;
    private TextView add_work, city_sure, region_null, ok_tv;
    private View popup_region;
    private RecyclerView region_rvy, region_xq_rvy, work_ryv;
    /**
     * This holds the chosen areas. It is also the list given to workAdaper, so the add, remove and
     * cap logic all act on one list.
     */
    private ArrayList<WorkBean> workBeans;
    private WorkAdaper workAdaper;
    private ArrayList<String> strings, strings2;
    private List<GetCityBean.DataBean> cityBeanData;
    private RegionAdapter regionAdapter;
    private Sx_rzbusinessAdapter sxbusinessAdapter;
    private List<GetCityBean.DataBean.BusinessBean> business;
    /**
     * area holds the district's city_id as text, while city_id below holds the chosen business
     * circle's own id.
     */
    private String area, beanName, itemName;
    private int city_id;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_work_region;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        //工作区域列表
        work_ryv = (RecyclerView) findView(R.id.work_ryv);
        work_ryv.setLayoutManager(new LinearLayoutManager(this));
        workAdaper = new WorkAdaper(R.layout.string_layout, workBeans);
        work_ryv.setAdapter(workAdaper);

        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        add_work = (TextView) findView(R.id.add_work);

        region_rvy = (RecyclerView) popup_region.findViewById(R.id.region_rvy);
        region_xq_rvy = (RecyclerView) popup_region.findViewById(R.id.region_xq_rvy);
        region_null = (TextView) popup_region.findViewById(R.id.region_null);
        region_null.setVisibility(View.GONE);
        city_sure = (TextView) popup_region.findViewById(R.id.city_sure);
        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));
        regionAdapter = new RegionAdapter(R.layout.region_item, cityBeanData);
        region_rvy.setAdapter(regionAdapter);

        ok_tv = (TextView) findView(R.id.ok_tv);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        add_work.setOnClickListener(this);
        city_sure.setOnClickListener(this);
        ok_tv.setOnClickListener(this);

        // Deleting an entry edits the list workAdaper was given by setNewData, which is workBeans.
        // The button text is reset so that it no longer ends with "完成", and the popup can be
        // opened again.
        workAdaper.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                workAdaper.remove(position);
                workAdaper.notifyDataSetChanged();
                add_work.setText("添加工作区域");
                add_work.setVisibility(View.VISIBLE);
            }
        });
        regionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetCityBean.DataBean dataBean = (GetCityBean.DataBean) adapter.getItem(position);
                // Example: a district with city_id 12 and a circle with city_id 305 give the work
                // code "12-305".
                area = dataBean.getCity_id() + "";

                beanName = dataBean.getName();
                // Clearing itemName forces a new circle choice after each district change, and
                // city_sure enforces that choice.
                itemName = null;
                regionAdapter.setmPossion(position);
                regionAdapter.notifyDataSetChanged();
                // The circles come from cityBeanData at the same position, which is the list the
                // district adapter received in onHttpSuccess.
                business = cityBeanData.get(position).getBusiness();
                sxbusinessAdapter = new Sx_rzbusinessAdapter(R.layout.region_xq_item, business);
                region_xq_rvy.setVisibility(View.VISIBLE);
                // The new adapter starts at position -1, in step with itemName having been
                // cleared.
                sxbusinessAdapter.setmPossion(-1);
                region_xq_rvy.setAdapter(sxbusinessAdapter);
                sxbusinessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        GetCityBean.DataBean.BusinessBean dataBean = (GetCityBean.DataBean.BusinessBean) adapter.getItem(position);
                        sxbusinessAdapter.setmPossion(position);
                        itemName = dataBean.getName();
                        // This overwrites city_id with the circle's id, which becomes the second
                        // half of the work code.
                        city_id = dataBean.getCity_id();
                        sxbusinessAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        workBeans = new ArrayList<>();
        RoomModel.getCity(User_rz_frActivity.city_code + "", this);
        strings = new ArrayList<>();
        strings2 = new ArrayList<>();
    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.add_work:
                // The button text ends with "完成" only after the third area has been added, so that
                // text marks the cap.
                if (add_work.getText().toString().endsWith("完成")) {
                    toast("最多能添加3个工作区域");
                } else {
                    showBotoomWindow(popup_region);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.city_sure:
                if (isNull(beanName)) {
                    toast("请选择区");
                    return;
                }
                if (isNull(itemName)) {
                    toast("请选择商圈");
                    return;
                }
                // An area whose name already ends with the same "district-circle" pair blocks the
                // add.
                for (int i = 0; i < workBeans.size(); i++) {
                    if (workBeans.get(i).getName().endsWith(beanName + "-" + itemName)) {
                        toast("不能重复选择嗷，请重新选择商圈");
                        return;
                    }
                }
                dismissBottom();
                // The display name pairs the district and circle names, and the code pairs their
                // ids in the same order, for example "12-305".
                WorkBean workBean = new WorkBean(beanName + "-" + itemName, area + "-" + city_id);
                workBeans.add(workBean);
                // This hands the whole workBeans list to the adapter, so the work list shows the
                // new entry.
                workAdaper.setNewData(workBeans);
                // Size above 2 means the third area was just added. The button is then hidden and
                // its text set to the cap marker.
                if (workBeans.size() > 2) {
                    add_work.setText("完成");
                    add_work.setVisibility(View.GONE);
                }
                break;
            case R.id.ok_tv:
                if (workBeans.size() > 0) {
                    // Both lists are cleared first so that repeated taps do not append duplicates.
                    strings.clear();
                    strings2.clear();
                    for (int i = 0; i < workBeans.size(); i++) {
                        strings.add(workBeans.get(i).getName());
                        strings2.add(workBeans.get(i).getWorkCode());
                    }
                    // The "addwork" action labels the intent. The extras keep names and codes in
                    // matching order, for example "A-x,B-y" with "12-305,14-410".
                    Intent intent = new Intent(AddWork_regionActivity.this, User_rz_frActivity.class);
                    intent.setAction("addwork");
                    intent.putExtra("work_name", TextUtils.join(",", strings));
                    intent.putExtra("work_code", TextUtils.join(",", strings2));
                    startActivity(intent);
                } else {
                    toast("请选择工作区域");
                }
                break;

        }
    }


    @Override
    public void onHttpSuccess(Message message) {
        // Other reply types are ignored. Code 1 loads the districts into the popup, and any other
        // code shows the server's message.
        if (message.what == RoomModel.getCity) {
            GetCityBean cityBean = (GetCityBean) message.obj;
            if (cityBean.getCode() == 1) {
                cityBeanData = cityBean.getData();
                regionAdapter.setNewData(cityBeanData);
            } else {
                toast(cityBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message message) {

    }
}
