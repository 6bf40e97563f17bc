/*
 * Lists shops of one of two types chosen by tabs, with a banner, pull-to-refresh and page-by-page
 * loading. onResume, the tab taps and both refresh listeners call RoomModel.shopList with
 * HouseFragment.cityCode, a type and a page number. onHttpSuccess replaces the adapter's items for
 * page 1, appends them for later pages, and keeps the next page number in page. The banner request
 * fills bannerData and passes the image urls to BannerViewPager. The title bar is placed again on
 * every scroll and layout pass, so its top never sits above the bottom edge of bs_tv.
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
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.TwoRoomAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.TwoRoomBean;
import com.renvirix.ft.bean.room.Room_BannerBean;
import com.renvirix.ft.bean.room.ShopListBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.utils.ShowBannerUtil;
import com.renvirix.ft.widget.ObservableScrollView;
import com.renvirix.ft.widget.viewpager.BannerViewPager;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopsActivity extends Base_newActivity implements HttpCallback, ObservableScrollView.OnScrollListener, ViewTreeObserver.OnGlobalLayoutListener {
    private TextView shou_room,zu_room,tab1,tab2,bs_tv;
    private BannerViewPager mBanner;
    private RecyclerView shops_rvy;
    private TwoRoomAdapter twoRoomAdapter;
    /**
     * Items of the last list page received; it is null until the first reply, including when
     * initView builds the adapter over it.
     */
    private List<ShopListBean.DataBeanX.DataBean> data;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    private LinearLayout null_layout;
    /**
     * Page number reported by the last successful list reply.
     */
    private int current_page;
    private UltimateRefreshView refreshView;
    /** The shown tab's type: "2" (the first tab) until a tab is tapped; onResume loads it. */
    public String publish_type="2";
    /**
     * Next page for load-more; it starts at 2 because the first request asks for page 1, and it
     * is set again from each page that arrives.
     */
    private int page=2;
    /**
     * Image urls from the last banner reply, one for each bannerData entry and in the same order,
     * so a banner position indexes both lists.
     */
    private List<String> urlList;
    /**
     * Replaced on each successful banner reply; the click listener reads the field at click time,
     * so it always uses the latest list.
     */
    private List<Room_BannerBean.DataBean> bannerData=new ArrayList<>();
    private TextView btn_qblp,btn_zslp,btn_jqkp,btn_jxlj;
    private ObservableScrollView scrollview;
    private RelativeLayout tite_layout;
    private LinearLayout parent_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shops;
    }

    @Override
    public void initView() {
        shou_room=findView(R.id.shou_room);
        zu_room=findView(R.id.zu_room);
        // The first tab starts bold at size 23, which matches setTextstyle's selected style and
        // publish_type "2".
        shou_room.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shou_room.setTextSize(23);
        tab1=findView(R.id.tab1);
        tab2=findView(R.id.tab2);
        tab1.setVisibility(View.VISIBLE);
        mBanner=findView(R.id.banner);

        shops_rvy=findView(R.id.shops_rvy);
        shops_rvy.setLayoutManager(new LinearLayoutManager(this));
        twoRoomAdapter=new TwoRoomAdapter(R.layout.shops_item,data);
        // Uses the same type as the first tab, which is the tab shown first.
        twoRoomAdapter.setThpe("2");
        shops_rvy.setAdapter(twoRoomAdapter);

        btn_qblp=findView(R.id.btn_qblp);
        btn_zslp=findView(R.id.btn_zslp);
        btn_jqkp=findView(R.id.btn_jqkp);
        btn_jxlj=findView(R.id.btn_jxlj);

        ImageView back=findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        null_layout=findView(R.id.null_layout);
        refreshView=findView(R.id.refreshView);
        bs_tv=findView(R.id.bs_tv);

        scrollview=findView(R.id.scrollview);
        scrollview.setOnScrollListener(this::onScroll);
        tite_layout=findView(R.id.tite_layout);
        parent_layout=findView(R.id.parent_layout);
        // Each layout pass runs onScroll again, so the title's manual position is applied again
        // after the parent lays itself out.
        parent_layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void initListener() {
        shou_room.setOnClickListener(this);
        zu_room.setOnClickListener(this);
        btn_qblp.setOnClickListener(this);
        btn_zslp.setOnClickListener(this);
        btn_jqkp.setOnClickListener(this);
        btn_jxlj.setOnClickListener(this);


        refreshView.setBaseHeaderAdapter(baseHeadAdapter);
        refreshView.setBaseFooterAdapter(baseNullFootAdapter);
        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                // Pull-down always reloads page 1, which replaces the list in onHttpSuccess.
                addMore(publish_type,1);
            }
        });
        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // The page number advances only when a page arrives, so a failed page is asked
                // for again.
                addMore(publish_type,page);
                Log.e("**", "onFooterRefresh: ");
            }
        });
        twoRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int id = ((ShopListBean.DataBeanX.DataBean) baseQuickAdapter.getItem(i)).getId();
                // Opens ShopsXQActivity with the tapped item's id under "house_id".
                AtoB(ShopsXQActivity.class,id+"","house_id");
            }
        });
    }

    /**
     * Every argument except the city code, the type and the page is sent empty.
     */
    private void addMore(String publish_type,int page){
        RoomModel.shopList("",HouseFragment.cityCode+"","","",publish_type+"","","","","","","",page+"",this);
    }

    @Override
    public void initData() {

    }



    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads the shown tab's type on each resume.
        RoomModel.shopList("",HouseFragment.cityCode+"","","",publish_type,"","","","","","","1",this);
        // The banner list is requested with "5", again on every resume.
        RoomModel.Room_Banner("5",this);
    }

    @Override
    public void onClick(View v, int id) {
        Intent intent = new Intent(this, Renting_ZZActivity.class);
        switch (v.getId()){
            case R.id.shou_room:
                // Choosing a tab goes back to page 1 of its type, and the reply replaces the list.
                setTextstyle(shou_room,zu_room);
                tab1.setVisibility(View.VISIBLE);
                tab2.setVisibility(View.GONE);
                publish_type="2";
                twoRoomAdapter.setThpe("2");
                RoomModel.shopList("",HouseFragment.cityCode+"","","","2","","","","","","","1",this);
                break;
            case R.id.zu_room:
                setTextstyle(zu_room,shou_room);
                tab1.setVisibility(View.GONE);
                tab2.setVisibility(View.VISIBLE);
                publish_type="1";
                twoRoomAdapter.setThpe("1");
                RoomModel.shopList("",HouseFragment.cityCode+"","","","1","","","","","","","1",this);
                break;
            case R.id.btn_qblp:
                // These four buttons open Renting_ZZActivity with a publish_type; btn_zslp and
                // btn_jqkp both send "2".
                AtoB(Renting_ZZActivity.class,"1","publish_type");
                break;
            case R.id.btn_zslp:
                AtoB(Renting_ZZActivity.class,"2","publish_type");
                break;
            case R.id.btn_jqkp:
                AtoB(Renting_ZZActivity.class,"2","publish_type");
                break;
            case R.id.btn_jxlj:
                AtoB(Renting_ZZActivity.class,"3","publish_type");
                break;
        }
    }

    /**
     * ztv gets the selected style (bold, 23) and ntv the normal one (13).
     */
    private void setTextstyle(TextView ztv,TextView ntv){
        ztv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ntv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ztv.setTextSize(23);
        ntv.setTextSize(13);
    }


    /**
     * Builds the banner over the url list; a click passes the tapped position and bannerData to
     * ShowBannerUtil.
     */
    private void showBanner(List<String> data) {
        mBanner.initBanner(data, true, 0, null).addPageMargin(0, 0)
                .addPoint(6).addStartTimer(5)
                .addPointBottom(7).addStartTimer(5)
                .addRoundCorners(12).finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int pos) {
                        ShowBannerUtil.showBanner(ShopsActivity.this, pos, bannerData);
                    }
                });
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.mRoom_Banner) {
            Room_BannerBean baseBean = (Room_BannerBean) msg.obj;
            if (baseBean.getCode() == 1) {
                bannerData.clear();
                bannerData = baseBean.getData();
                urlList = new ArrayList<>();
                for (int i = 0; i < bannerData.size(); i++) {
                    urlList.add(bannerData.get(i).getImg());
                }
                // An empty banner list shows the server message instead of a banner.
                if (urlList.size() > 0) {
                    showBanner(urlList);
                }else {
                    toast(baseBean.getMsg());
                }
            }else {
                toast(baseBean.getMsg());
            }
        }
        if (msg.what==RoomModel.shopList){
            ShopListBean baseBean= (ShopListBean) msg.obj;
            if (baseBean.getCode()==1){
                data=baseBean.getData().getData();
                current_page=baseBean.getData().getCurrent_page();
                // Trace: page 1 with 10 items sets page to 2, and page 2 with items sets it to 3.
                // An empty page 3 leaves page at 3, so the next pull-up asks for page 3 again. An
                // empty page 1 still sets page to 2.
                if (data.size()>0 || current_page==1){
                    page=current_page+1;
                }
                // Only an empty first page hides the list; an empty later page keeps the loaded
                // items shown.
                if (data.size()<1 && current_page<=1){
                    null_layout.setVisibility(View.VISIBLE);
                    shops_rvy.setVisibility(View.GONE);
                    // Both refresh indicators are stopped because an empty first page can come
                    // from a pull-down as well as from a tab tap or a resume.
                    refreshView.onFooterRefreshComplete();
                    refreshView.onHeaderRefreshComplete();
                }else {
                    null_layout.setVisibility(View.GONE);
                    shops_rvy.setVisibility(View.VISIBLE);

                    // later pages are appended, the first page replaces the list
                    if (current_page>1){
                        // An empty later page also arrives here and appends nothing.
                        twoRoomAdapter.addData(data);
                        refreshView.onFooterRefreshComplete();
                    }else {
                        twoRoomAdapter.setNewData(data);
                    }
                    if (current_page==1){
                        refreshView.onHeaderRefreshComplete();
                    }
                }
            }else {
                toast(baseBean.getMsg());
            }

        }
    }

    @Override
    public void onHttpError(Message error) {
        // The error does not tell which request failed, so both indicators are stopped.
        refreshView.onFooterRefreshComplete();
        refreshView.onHeaderRefreshComplete();
    }


    @Override
    public void onGlobalLayout() {
        // Uses the current scroll offset, so after a relayout the title stays where scrolling last
        // put it.
        onScroll(scrollview.getScrollY());
    }

    @Override
    public void onScroll(int t) {
        // Example: with the bottom of bs_tv at 400, offsets from 0 to 400 keep the title's top at
        // 400, and an offset of 650 moves it to 650, so it follows the scroll once the offset
        // passes that edge.
        int y = Math.max(t, bs_tv.getBottom());
        tite_layout.layout(0, y, tite_layout.getWidth(), y + tite_layout.getHeight());
    }
}
