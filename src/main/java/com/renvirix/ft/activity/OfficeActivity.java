/*
 * Lists offices for sale or for rent in the current city, with a banner above the list and
 * pull-to-refresh paging. The two top labels set publish_type ("2" for the first, "1" for the
 * second), restyle themselves and reload page 1, and every resume reloads page 1 and the banner.
 * addMore sends every list request and moves page to the one after it. onHttpSuccess replaces the
 * adapter's data for page 1 or appends it for later pages. Banner replies build an image address
 * list whose positions match bannerData, which a banner click passes to ShowBannerUtil.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.OfficeAdapter;
import com.renvirix.ft.adapter.TwoRoomAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.TwoRoomBean;
import com.renvirix.ft.bean.room.OfficeListBean;
import com.renvirix.ft.bean.room.Room_BannerBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.utils.ShowBannerUtil;
import com.renvirix.ft.widget.viewpager.BannerViewPager;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OfficeActivity extends Base_newActivity implements HttpCallback {
    /**
     * Listing type sent with each list request: "2" goes with the first label, which is selected
     * at start, and "1" with the second.
     */
    private String publish_type="2";
    private TextView shou_room ;
    private TextView zu_room ;
    private TextView tab1 ;
    private TextView tab2;
    private TextView look_gd;
    private RecyclerView shops_rvy ;
    private OfficeAdapter officeAdapter;
    private BannerViewPager mBanner;
    private List<String> urlList;
    /**
     * Next page for footer loading. It starts at 2 because page 1 is loaded on resume, and every
     * list request sets it to the page after the one requested.
     */
    private int page=2;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    private TwoRoomAdapter twoRoomAdapter;
    private List<Room_BannerBean.DataBean> bannerData = new ArrayList<>();
    private LinearLayout null_layout;
    private ImageView btn_message;
    private UltimateRefreshView refreshView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_office;
    }

    @Override
    public void initView() {
        btn_message = (ImageView) findViewById(R.id.btn_message);
        btn_message.setOnClickListener(this);
        shou_room = findView(R.id.shou_room);
        zu_room = findView(R.id.zu_room);
        // Starts with the first label bold at size 23, matching the initial publish_type "2";
        // setTextstyle keeps this pairing on each switch.
        shou_room.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shou_room.setTextSize(23);
        tab1 = findView(R.id.tab1);
        tab2 = findView(R.id.tab2);
        tab1.setVisibility(View.VISIBLE);
        mBanner =  findView(R.id.banner);
        shops_rvy = findView(R.id.shops_rvy);
        shops_rvy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts from data1, which is only assigned once a list reply arrives.
        officeAdapter = new OfficeAdapter(R.layout.shops_item,data1);
        shops_rvy.setAdapter(officeAdapter);
        look_gd = findView(R.id.look_gd);


        //返回事件
        ImageView back=findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        null_layout = (LinearLayout) findView(R.id.null_layout);
         refreshView =  findView(R.id.refreshView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        shou_room.setOnClickListener(this);
        zu_room.setOnClickListener(this);
        look_gd.setOnClickListener(this);
        // A header pull always reloads page 1, and a footer pull asks for the page stored in page.
        refreshView.setBaseHeaderAdapter();
        refreshView.setBaseFooterAdapter();
        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                addMore(publish_type,1);
            }
        });
        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // page++ passes the stored value, and addMore then sets page to that value plus
                // one anyway. Example: with page at 2, this requests page 2 and leaves page at 3.
                addMore(publish_type,page++);
                Log.e("**", "onFooterRefresh: " );
            }
        });

        officeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped item's id as text under the key "house_id" to
                // OfficeXQActivity.
                int id = ((OfficeListBean.DataBeanX.DataBean) adapter.getItem(position)).getId();

                AtoB(OfficeXQActivity.class,id+"","house_id");
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from a detail screen, so the list goes back to
        // page 1 and the banner is requested again with the argument "4".
        addMore(publish_type,1);
        RoomModel.Room_Banner("4", this);
    }

    private void addMore(String shou_zu,int page) {
        // 按出售/出租类型和页码请求写字楼列表
        this.page = page + 1;
        RoomModel.officeList("", HouseFragment.cityCode + "", "", "", shou_zu + "", "", "", "", "", "", "", "",page+"" ,this);
    }

    @Override
    public void onClick(View v, int i) {
        switch (v.getId()){
            case R.id.shou_room:
                publish_type="2";
                setTextstyle(shou_room,zu_room);
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
               addMore(publish_type,1);
                break;
            case R.id.zu_room:
                publish_type="1";
                setTextstyle(zu_room,shou_room);
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
                addMore(publish_type,1);
                break;

            case R.id.look_gd:
                // Opens Office_sxActivity, passing the current publish_type under the key
                // "publish_type".
                AtoB(Office_sxActivity.class,publish_type+"","publish_type");
                break;
            case R.id.btn_message:
                startActivity(new Intent(this,MessageActivity.class));
                break;
        }
    }

    private List<OfficeListBean.DataBeanX.DataBean> data1;
    /**
     * Makes y1 bold at size 23 and y2 normal at size 13; callers pass the label just selected
     * first.
     */
    private void setTextstyle( TextView y1, TextView y2) {
        y1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        y2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        y1.setTextSize(23);
        y2.setTextSize(13);
    }

    private void showBanner(List<String> bannerList) {

        // Clicks hand the tapped position and bannerData to ShowBannerUtil; positions line up
        // because the address list is built from bannerData in the same order.
        mBanner.initBanner(bannerList, true, 0, null)
                .addPageMargin(0, 0)
                .addPoint(6)
                .addStartTimer(5)
                .addPointBottom(7)//小圆点 靠底部距离
                .addStartTimer(5)
                .addRoundCorners(12)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {

                        ShowBannerUtil.showBanner( OfficeActivity.this, position, bannerData);
                    }
                });

    }




    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.officeList) {
            OfficeListBean obj = (OfficeListBean) msg.obj;
            if (obj.getCode() == 1) {
                 OfficeListBean.DataBeanX data = obj.getData();
                     // data1 is replaced by each reply's rows, so it holds only the latest page,
                     // not the whole list on screen.
                     data1 = data.getData();

                // An empty page ends both refresh indicators and shows null_layout; the adapter's
                // current data is left as it was.
                if (data1.size()<1) {
                    refreshView.onFooterRefreshComplete();
                    refreshView.onHeaderRefreshComplete();
                    null_layout.setVisibility(View.VISIBLE);
                }else{
                    refreshView.onFooterRefreshComplete();
                    refreshView.onHeaderRefreshComplete();
                    null_layout.setVisibility(View.GONE);
                    // current_page from the reply decides whether rows are added or replaced:
                    // above 1 appends, otherwise the list is replaced. Example: a footer pull for
                    // page 3 appends its rows, while a header pull for page 1 replaces them.
                    if(data.getCurrent_page()>1){
                        officeAdapter.addData(data1);
                        refreshView.onFooterRefreshComplete();
                    }else{
                        officeAdapter.setNewData(data1);
                    }

                }
            }else{
                toast(obj.getMsg());
            }
        }
        if (msg.what == RoomModel.mRoom_Banner) {

            Room_BannerBean obj = (Room_BannerBean) msg.obj;

            if (obj.getCode() == 1) {
                // The old list is emptied and bannerData then points at the reply's list; the
                // addresses below are collected from it in order.
                bannerData.clear();
                bannerData = obj.getData();
                ArrayList<String> bannerUrls = new ArrayList<>();
                for (int j = 0; j < bannerData.size(); j++) {
                    bannerUrls.add(bannerData.get(j).getImg());
                }
                // With no images, the banner is left as it was and the server message is toasted
                // instead.
                if (bannerUrls.size() > 0) {
                    showBanner(bannerUrls);
                } else {
                    toast(obj.getMsg());

                }
            } else {
                toast(obj.getMsg());

            }
        }

    }

    /**
     * Failures end the pull-to-refresh indicators and show a short message.
     */
    @Override
    public void onHttpError(Message msg) {
        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();
        toast("网络异常");
    }
}
