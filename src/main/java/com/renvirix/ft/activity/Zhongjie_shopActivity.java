/*
 * Shows a paged list of agents fetched from the server, with two drop-down popups that filter by
 * city and business area and sort by listing count. The filter state (page, area, businessChoose,
 * sort) lives in fields, and each request to RoomModel.agentListNew sends all four along with
 * HouseFragment.cityCode. Results come back through onHttpSuccess and onHttpError, keyed on
 * msg.what. In the region popup, choosing a city refills the business list, and the confirm button
 * turns the checked items into the query values. Load-more advances page and a failed load rolls
 * it back, so the same page can be requested again.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AgentListBean;
import com.renvirix.ft.bean.room.GetCityBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.session.SessionHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Zhongjie_shopActivity extends Base_newActivity implements HttpCallback {

    private XRecyclerView jjr_ryv;
    private TextView null_layout;
    private CheckBox query_area;
    private CheckBox query_sort;
    private RelativeLayout rl_area;
    private RelativeLayout rl_sort;
    private View popup_px;
    private View popup_region;
    /**
     * Replaced by a new PopupWindow on every showDownPop call, so dismisswidow closes only the
     * most recently shown popup.
     */
    private PopupWindow popupWindow;
    private RecyclerView region_xq_rvy;
    private CommonRecyclerViewAdapter regionAdapter;
    private CommonRecyclerViewAdapter adapter;
    /**
     * Backs the agent list adapter: page 1 replaces its contents and later pages append to it.
     */
    private ArrayList<AgentListBean.DataBeanX.DataBean> agentList=new ArrayList<>();
    /**
     * 1-based page number sent with every agent request; reset to 1 whenever a filter or sort
     * changes.
     */
    private int page=1;
    /**
     * Comma-joined ids of the checked business items, set by the confirm button; empty means no
     * business filter.
     */
    private String businessChoose="";
    /**
     * City id of the checked region entry; the inserted first entry has an empty id, so choosing
     * it clears the area filter.
     */
    private String area="";
    /**
     * Empty until a sort option is picked, then "1" or "2" as set in onClick.
     */
    private String sort="";
    private TextView region_null;
    private TextView city_sure;
    /**
     * Server cities with a synthetic first entry added in onHttpSuccess; at most one entry is
     * checked after a user tap.
     */
    private List<GetCityBean.DataBean> cityBeanData=new ArrayList<>();
    /**
     * Business items of the currently selected city, refilled in place so it stays the same list
     * object that sxbusinessAdapter was built with.
     */
    private List<GetCityBean.DataBean.BusinessBean> business=new ArrayList<>();
    private CommonRecyclerViewAdapter sxbusinessAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        query_area = (CheckBox) findViewById(R.id.query_area);
        query_sort = (CheckBox) findViewById(R.id.query_sort);
        rl_area = (RelativeLayout) findViewById(R.id.rl_area);
        rl_sort = (RelativeLayout) findViewById(R.id.rl_sort);

        rl_area.setOnClickListener(this);
        rl_sort.setOnClickListener(this);

        popup_px = getLayoutInflater().inflate(R.layout.popup_px, null);
        TextView mr_tv = (TextView) popup_px.findViewById(R.id.mr_tv);
        TextView low_tv = (TextView) popup_px.findViewById(R.id.low_tv);
        TextView high_tv = (TextView) popup_px.findViewById(R.id.high_tv);
        TextView zx_tv = (TextView) popup_px.findViewById(R.id.zx_tv);
        TextView dx_tv = (TextView) popup_px.findViewById(R.id.dx_tv);
        // Only two of the five rows of the shared sort layout are used here; the other three are
        // hidden but still take up their space.
        high_tv.setVisibility(View.INVISIBLE);
        zx_tv.setVisibility(View.INVISIBLE);
        dx_tv.setVisibility(View.INVISIBLE);
        mr_tv.setText("房源数量升序");
        low_tv.setText("房源数降序");
        mr_tv.setOnClickListener(this);
        low_tv.setOnClickListener(this);

        popup_region = getLayoutInflater().inflate(R.layout.popup_region, null);
        RecyclerView region_rvy = (RecyclerView) popup_region.findViewById(R.id.region_rvy);
        region_xq_rvy = (RecyclerView) popup_region.findViewById(R.id.region_xq_rvy);
        region_xq_rvy.setVisibility(View.VISIBLE);
        region_null = (TextView) popup_region.findViewById(R.id.region_null);
        city_sure = (TextView) popup_region.findViewById(R.id.city_sure);
        region_rvy.setLayoutManager(new LinearLayoutManager(this));
        region_xq_rvy.setLayoutManager(new LinearLayoutManager(this));
        // Each row's checkbox mirrors the entry's isCheck flag, so selection is changed by editing
        // the flags and calling notifyDataSetChanged.
        regionAdapter = new CommonRecyclerViewAdapter<GetCityBean.DataBean>(this, R.layout.region_price_item,cityBeanData) {
            @Override
            protected void convert(ViewHolder holder, GetCityBean.DataBean dataBean, int position) {
                CheckBox region_name = holder.getView(R.id.region_name);
                region_name.setText(dataBean.getName());
                region_name.setChecked(dataBean.isCheck);
            }
        };
        region_rvy.setAdapter(regionAdapter);
        regionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the city that is already selected does nothing, which keeps its business
                // checks; any other tap clears every city and business check first, so only one
                // city stays selected.
                if (cityBeanData.get(position).isCheck){
                    return;
                }else {
                    for (int i = 0; i <cityBeanData.size() ; i++) {
                    cityBeanData.get(i).isCheck=false;
                    }
                    for (int i = 0; i <business.size() ; i++) {
                        business.get(i).isCheck=false;
                    }
                    cityBeanData.get(position).isCheck=true;
                    regionAdapter.notifyDataSetChanged();
                    // The business list is swapped to the tapped city's items; sxbusinessAdapter
                    // is assigned later in initView, but this listener only runs on a click after
                    // initView has finished.
                    business.clear();
                    business.addAll(cityBeanData.get(position).getBusiness());
                    sxbusinessAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        sxbusinessAdapter = new CommonRecyclerViewAdapter<GetCityBean.DataBean.BusinessBean>(this, R.layout.region_xq_item_room, business) {
            @Override
            protected void convert(ViewHolder holder, GetCityBean.DataBean.BusinessBean commercialBeanBean, int position) {
              CheckBox region_name=holder.getView(R.id.region_name);
              region_name.setText(commercialBeanBean.getName());
              region_name.setChecked(commercialBeanBean.isCheck);
            }
        };
        sxbusinessAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Business items toggle on their own, so several can be checked at once, and each
                // one adds its id to businessChoose.
                business.get(position).isCheck=!business.get(position).isCheck;
                sxbusinessAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        region_xq_rvy.setAdapter(sxbusinessAdapter);
        // The reset button clears every check, reselects index 0 and empties area and
        // businessChoose; it sends no request, so the list keeps its old results until the next
        // confirm, sort or refresh.
        region_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i <business.size() ; i++) {
                    business.get(i).isCheck=false;
                }
                for (int i = 0; i <cityBeanData.size() ; i++) {
                    cityBeanData.get(i).isCheck=false;
                }
                if (cityBeanData.size()>0) {
                    cityBeanData.get(0).isCheck=true;
                }
                sxbusinessAdapter.notifyDataSetChanged();
                regionAdapter.notifyDataSetChanged();
                area="";
                businessChoose="";
            }
        });
        city_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first checked city supplies area; if no city is checked, area keeps its
                // earlier value.
                for (int i = 0; i <cityBeanData.size() ; i++) {
                if (cityBeanData.get(i).isCheck){
                    area = cityBeanData.get(i).getCity_id();
                    break;
                }
                }
                List<String> list=new ArrayList<>();
                // The checked business ids are joined with commas: for example, checked ids 12 and
                // 15 give "12,15".
                for (int i = 0; i <business.size() ; i++) {
                    if (business.get(i).isCheck){
                        list.add(business.get(i).getCity_id()+"");
                    }
                }
                if (list.size()!=0) {
                    businessChoose = TextUtils.join(",", list);
                }
                else {
                    businessChoose="";
                }
                // Starting again at page 1 makes onHttpSuccess replace the list instead of
                // appending to it.
                page=1;
                RoomModel.agentListNew(HouseFragment.cityCode,page+"",businessChoose,area,sort,Zhongjie_shopActivity.this);
                // Dismissing fires the listener set in showDownPop, which updates the area label
                // from the current checks.
                dismisswidow();
            }
        });

        jjr_ryv=findView(R.id.jjr_ryv);
        null_layout=findView(R.id.null_layout);
        jjr_ryv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new CommonRecyclerViewAdapter<AgentListBean.DataBeanX.DataBean>(this,R.layout.new_jjr_item,agentList) {
            @Override
            protected void convert(ViewHolder holder, final AgentListBean.DataBeanX.DataBean agentBean, int position) {
                SimpleDraweeView jjr_herad=holder.getView(R.id.jjr_herad);
                // The agent's head image is loaded through Glide with a circle crop into the row's
                // image view.
                Glide.with(Zhongjie_shopActivity.this)
                        .load(agentBean.getHeadimgurl())
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))

                        .into(jjr_herad);

                holder.setText(R.id.username,agentBean.getUsername());
                holder.getView(R.id.tvConsultation).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The consultation button opens a one-to-one session using the agent's
                        // ft_account, not user_id.
                        SessionHelper.startP2PSession(Zhongjie_shopActivity.this,agentBean.getFt_account());
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position 0 is the XRecyclerView refresh header
                String user_id=agentList.get(position-1).getUser_id();
                // The tapped agent's user_id is passed to AgentXQActivity under the key "id".
                startActivity(new Intent(Zhongjie_shopActivity.this,AgentXQActivity.class).putExtra("id",user_id));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        jjr_ryv.setAdapter(adapter);

        ImageView back= (ImageView) findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
            // Refresh resets page to 1; load-more increments page before the request, and
            // endFailedLoad undoes that step if the request fails.
            jjr_ryv.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    page=1;
                    RoomModel.agentListNew(HouseFragment.cityCode,page+"",businessChoose,area,sort,Zhongjie_shopActivity.this);
                }

                @Override
                public void onLoadMore() {
                    page++;
                    RoomModel.agentListNew(HouseFragment.cityCode,page+"",businessChoose,area,sort,Zhongjie_shopActivity.this);
                }
            });
        // The first agent page and the city list are requested together, and both replies arrive
        // in onHttpSuccess with different msg.what values.
        RoomModel.agentListNew(HouseFragment.cityCode,page+"",businessChoose,area,sort,this);
        RoomModel.getCity(HouseFragment.cityCode+"",this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles the ids registered with this activity as listener in initView: the two header bars
     * open their popups, and the two sort rows set sort and reload from page 1.
     */
    @Override
    public void onClick(View view, int id) {
        switch (view.getId()) {
            case R.id.rl_area:
                showDownPop(rl_area, popup_region);
                break;
            case R.id.rl_sort:
                showDownPop(rl_sort, popup_px);
                break;
            case R.id.mr_tv:
                sort="1";
                page=1;
                // The popup is dismissed before the request so its dismiss listener relabels the
                // sort bar with the new value.
                dismisswidow();
                RoomModel.agentListNew(HouseFragment.cityCode,page+"",businessChoose,area,sort,Zhongjie_shopActivity.this);
                break;
            case R.id.low_tv:
                sort="2";
                page=1;
                dismisswidow();
                RoomModel.agentListNew(HouseFragment.cityCode,page+"",businessChoose,area,sort,Zhongjie_shopActivity.this);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // A code of 1 counts as success; any other code goes to the else branch.
        if (msg.what==RoomModel.agentListNew){
            AgentListBean agentListBean= (AgentListBean) msg.obj;
            if (agentListBean.getCode()==1){
                if (agentListBean.getData()!=null){
                        if (agentListBean.getData()!=null){
                            // Load-more is switched off once page reaches last_page: for example,
                            // page 3 with last_page 3 disables it, while page 2 with last_page 3
                            // enables it.
                            if (page>=agentListBean.getData().getLast_page()){
                                jjr_ryv.setLoadingMoreEnabled(false);
                            }
                            else {
                                jjr_ryv.setLoadingMoreEnabled(true);
                            }
                        }
                        // On page 1 the list is cleared, and an empty or missing page shows
                        // null_layout in place of the list; later pages are appended without that
                        // check.
                        if (page==1){
                            agentList.clear();
                            if (agentListBean.getData().getData()!=null&&agentListBean.getData().getData().size()!=0){
                                null_layout.setVisibility(View.GONE);
                                jjr_ryv.setVisibility(View.VISIBLE);
                                agentList.addAll(agentListBean.getData().getData());
                                adapter.notifyDataSetChanged();
                            }
                            else {
                                null_layout.setVisibility(View.VISIBLE);
                                jjr_ryv.setVisibility(View.GONE);
                            }
                        }
                        else {
                            agentList.addAll(agentListBean.getData().getData());
                            adapter.notifyDataSetChanged();
                        }
                }else {
                    null_layout.setVisibility(View.VISIBLE);
                    jjr_ryv.setVisibility(View.GONE);
                }
                // Ends the spinner that matches the request: refresh for page 1, load-more for any
                // later page.
                if (page==1){
                    jjr_ryv.refreshComplete();
                }
                else {
                    jjr_ryv.loadMoreComplete();
                }
            }else {
                // A non-1 code shows the server message and ends the pending refresh or load-more.
                toast(agentListBean.getMsg());
                endFailedLoad();
            }
        }
        if (msg.what==RoomModel.getCity){
            GetCityBean getCityBean= (GetCityBean) msg.obj;
            if (getCityBean.getCode()==1){
                // Server cities are appended, then an unrestricted entry with an empty city_id is
                // put at index 0 and pre-checked, holding one business item with the same name and
                // an empty pid.
                cityBeanData.addAll(getCityBean.getData());

                GetCityBean.DataBean dataBean = new GetCityBean.DataBean();
                List<GetCityBean.DataBean.BusinessBean> businessBeen = new ArrayList<>();
                GetCityBean.DataBean.BusinessBean businessBean = new GetCityBean.DataBean.BusinessBean();
                businessBean.setName("不限");
                businessBean.setPid("");
                businessBeen.add(businessBean);
                dataBean.setName("不限");
                dataBean.setCity_id("");

                dataBean.isCheck=true;

                dataBean.setBusiness(businessBeen);
                cityBeanData.add(0, dataBean);
                regionAdapter.notifyDataSetChanged();

                // The business panel starts with the items of index 0, so it first shows that
                // single unrestricted item.
                business.addAll(cityBeanData.get(0).getBusiness());
                sxbusinessAdapter.notifyDataSetChanged();

            }else {
                toast(getCityBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Only a failed agent request is handled; a failed city request leaves the region popup
        // empty.
        if (msg.what==RoomModel.agentListNew){
            endFailedLoad();
        }
    }

    /**
     * Ends the pending spinner after a failed agent load: page 1 just ends the refresh, while a
     * later page steps back, so a failed page 4 returns page to 3 and the next load-more asks for
     * page 4 again.
     */
    private void endFailedLoad() {
        if (page==1){
            jjr_ryv.refreshComplete();
        }
        else {
            page--;
            jjr_ryv.loadMoreComplete();
        }
    }

    public void showDownPop(View showView, View popView) {
        Display display = getWindowManager().getDefaultDisplay();
        // The popup height is the display height minus dp_110 and it is placed dp_110 from the
        // top, so it fills the screen below that band.
        popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, (int) (display.getHeight() - getResources().getDimension(R.dimen.dp_110)));
        popupWindow.setAnimationStyle(R.style.AnimDown);
        popupWindow.setContentView(popView);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(showView, Gravity.NO_GRAVITY, 0, (int) getResources().getDimension(R.dimen.dp_110));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // With no business chosen, the area label shows the checked city's name, or the
                // default text when area is empty; it reads the current isCheck flags, which can
                // include taps made without pressing confirm.
                if (TextUtils.isEmpty(businessChoose)){
                    if (TextUtils.isEmpty(area)) {
                        query_area.setChecked(false);
                        query_area.setText("区域");
                    }else {
                        query_area.setChecked(true);
                        for (int i = 0; i <cityBeanData.size() ; i++) {
                            if (cityBeanData.get(i).isCheck){
                                query_area.setText(cityBeanData.get(i).getName());
                                break;
                            }
                        }
                    }
                }else {
                    query_area.setChecked(true);
                    List<String> data=new ArrayList<>();
                    for (int i = 0; i <business.size() ; i++) {
                        if (business.get(i).isCheck) {
                            data.add(business.get(i).getName());
                        }
                    }
                    // With business items chosen, more than one gives a count label, for example
                    // three checked give "区域（3)", and exactly one shows its name.
                    query_area.setText(data.size()>1?"区域（"+data.size()+")":data.isEmpty()?"区域":data.get(0));

                }
                // An empty sort restores the default unchecked label; "1" and "2" show the text of
                // the matching popup row.
                if (sort.equals("")) {
                    query_sort.setChecked(false);
                    query_sort.setText("排序");
                } else {
                    query_sort.setChecked(true);
                    if (sort == "1") {
                        query_sort.setText("房源数量升序");
                    } else if (sort == "2") {
                        query_sort.setText("房源数降序");
                    }
                }
            }
        });
    }
    private void dismisswidow() {
        // The check covers calls made before any popup has been shown, when popupWindow is still
        // null.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_zhongjie_shop;
    }
}
