/*
 * Runs the home tab. initView finds the views, then attaches and starts the presenter. initData
 * asks RoomModel for the banner and the open cities, with this fragment as the HttpCallback for
 * both. onHttpSuccess tells the two replies apart by msg.what and fills the banner and the city
 * label. The picked city lives in the static cityCode, which both the city dialog and the city
 * reply rewrite, and which outlives any one instance of this fragment. Taps on the entry views
 * reach onClick(View, int), which opens the matching screen.
 */
package com.renvirix.ft.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.activity.FTQuestionActivity;
import com.renvirix.ft.activity.HelpMeLookHouseActivity;
import com.renvirix.ft.activity.HousingLoanActivity;
import com.renvirix.ft.activity.MeBuyRoomActivity;
import com.renvirix.ft.activity.MyZuRoomActivity;
import com.renvirix.ft.activity.NewHouseListActivity;
import com.renvirix.ft.activity.NewHouseRankingListActivity;
import com.renvirix.ft.activity.OfficeActivity;
import com.renvirix.ft.activity.OwnerActivity;
import com.renvirix.ft.activity.RentingActivity;
import com.renvirix.ft.activity.RoomSearchActivity;
import com.renvirix.ft.activity.Room_GJActivity;
import com.renvirix.ft.activity.ShopsActivity;
import com.renvirix.ft.activity.TowRoomActivity;
import com.renvirix.ft.activity.WorkHouseListActivity;
import com.renvirix.ft.activity.XQFindRoomActivity;
import com.renvirix.ft.activity.Zhongjie_shopActivity;
import com.renvirix.ft.base.Base_newFragment;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.GetCityNameBean;
import com.renvirix.ft.bean.room.Room_BannerBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.persenter.impl.HouseFragmentPersenterImpl;
import com.renvirix.ft.utils.ShowBannerUtil;
import com.renvirix.ft.view.HouseFragmentView;
import com.renvirix.ft.widget.viewpager.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：城市、轮播图、各房源入口，下方是二手房和租房推荐
 */
public class HouseFragment extends Base_newFragment implements HouseFragmentView, HttpCallback {
    /** 当前城市编码：各房源列表、发布和筛选都按它请求，默认厦门，首页选城市时改变 */
    public static String cityCode = "350200";
    /**
     * Each id here gets this fragment as its click listener in initListener, and onClick(View,
     * int) has a case for every one of them. A new entry needs both an id here and a case there.
     * city_tv is wired separately.
     */
    private static final int[] ENTRIES = {R.id.search_tv, R.id.tvTwoRoom, R.id.tvRenting, R.id.tvNewHouse,
            R.id.tvShops, R.id.tvOffice, R.id.tvWorkHouse, R.id.tvXQFindRoom, R.id.tvRanking, R.id.tvZhongjie,
            R.id.tvHouseGJ, R.id.tvHousingLoan, R.id.tvFTQuestion, R.id.tvHelpMeLook, R.id.tvMeBuy,
            R.id.tvMyZu, R.id.tvOwner};
    /**
     * Created and attached in initView, and detached in onDestroyView.
     */
    private HouseFragmentPersenterImpl persenter;
    private TextView city_tv;
    private BannerViewPager banner;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Holds the banner items from the latest successful banner reply. They are in the same order
     * as the image list passed to showBanner, so a banner click's position indexes straight into
     * this list. The list is empty until that reply arrives.
     */
    private List<Room_BannerBean.DataBean> bannerData = new ArrayList<>();
    /**
     * Holds the open cities from the latest successful city reply. It is null until then, and it
     * is never set to an empty list, because onHttpSuccess stores only a non-empty one.
     */
    private List<GetCityNameBean.DataBean> cities;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_house;
    }

    @Override
    public void initView() {
        city_tv = findView(R.id.city_tv);
        banner = findView(R.id.banner);
        mTabLayout = findView(R.id.mTabLayout);
        mViewPager = findView(R.id.mViewPager);
        persenter = new HouseFragmentPersenterImpl();
        persenter.attachView(this);
        // attachView comes before loadFragmentData, so the view is in place for anything the load
        // calls back.
        persenter.loadFragmentData();
    }

    /** 只发请求：它在 initView 之前运行，回复到时界面已建好 */
    @Override
    public void initData() {
        //首页轮播图
        RoomModel.Room_Banner("1", this);
        //开放城市
        RoomModel.getCityName(this);
    }

    @Override
    public void initListener() {
        city_tv.setOnClickListener(this);
        for (int id : ENTRIES) {
            findView(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            // Taps on city_tv and on each id in ENTRIES arrive here. Any other id matches no case
            // and does nothing.
            case R.id.city_tv:
                chooseCity();
                break;
            case R.id.search_tv:
                AtoB(RoomSearchActivity.class);
                break;
            case R.id.tvTwoRoom:
                AtoB(TowRoomActivity.class);
                break;
            case R.id.tvRenting:
                AtoB(RentingActivity.class);
                break;
            case R.id.tvNewHouse:
                // Unlike the other entries, the new-house list is started with an explicit intent
                // carrying three extras, each set to an empty string.
                Intent intent = new Intent(mActivity, NewHouseListActivity.class);
                intent.putExtra("houseStatus", "");
                intent.putExtra("openTime", "");
                intent.putExtra("two_room", "");
                startActivity(intent);
                break;
            case R.id.tvShops:
                AtoB(ShopsActivity.class);
                break;
            case R.id.tvOffice:
                AtoB(OfficeActivity.class);
                break;
            case R.id.tvWorkHouse:
                AtoB(WorkHouseListActivity.class);
                break;
            case R.id.tvXQFindRoom:
                AtoB(XQFindRoomActivity.class);
                break;
            case R.id.tvRanking:
                AtoB(NewHouseRankingListActivity.class);
                break;
            case R.id.tvZhongjie:
                AtoB(Zhongjie_shopActivity.class);
                break;
            case R.id.tvHouseGJ:
                AtoB(Room_GJActivity.class);
                break;
            case R.id.tvHousingLoan:
                AtoB(HousingLoanActivity.class);
                break;
            case R.id.tvFTQuestion:
                AtoB(FTQuestionActivity.class);
                break;
            case R.id.tvHelpMeLook:
                AtoB(HelpMeLookHouseActivity.class);
                break;
            case R.id.tvMeBuy:
                AtoB(MeBuyRoomActivity.class);
                break;
            case R.id.tvMyZu:
                AtoB(MyZuRoomActivity.class);
                break;
            case R.id.tvOwner:
                AtoB(OwnerActivity.class);
                break;
        }
    }

    /**
     * 选择开放城市；城市列表还没到时先去取
     */
    private void chooseCity() {
        // With no city list yet, the tap only requests the list again. onHttpSuccess then stores
        // it and sets the label, and the dialog opens on a later tap.
        if (cities == null || cities.isEmpty()) {
            RoomModel.getCityName(this);
            return;
        }
        // The dialog rows are the city names in list order, so the tapped index which points at
        // the same city in cities.
        String[] names = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).getName();
        }
        new AlertDialog.Builder(mActivity).setTitle("选择城市").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Writes the shared static cityCode, so any code that reads it afterwards uses the
                // picked city.
                cityCode = cities.get(which).getCity_id();
                city_tv.setText(cities.get(which).getName());
            }
        }).show();
    }

    @Override
    public void showViwePagerFragment() {
        // Both pages are built once here and handed out by index. getCount and getPageTitle read
        // parallel arrays of the same length, two.
        final Fragment[] pages = {new OldHouseFragment(), new RentHouseFragment()};
        final String[] titles = {"二手房", "租房"};
        // The child fragment manager ties the two pages to this fragment. FragmentPagerAdapter
        // calls getItem only for a position whose fragment it does not already hold.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Makes one tab per page from getPageTitle and keeps the selected tab and page in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void showBanner(List<String> result) {
        banner.initBanner(result, true, 0, null)
                .addPoint(6)
                .addPointBottom(7)
                .addStartTimer(5)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        ShowBannerUtil.showBanner(mActivity, position, bannerData);
                    }
                });
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Both requests from initData share this callback, and msg.what separates them. A message
        // matching neither constant is ignored.
        if (msg.what == RoomModel.mRoom_Banner) {
            Room_BannerBean bean = (Room_BannerBean) msg.obj;
            // Only code 1 with data counts as success. Otherwise the server's message is toasted,
            // and the previous banner and bannerData stay as they were.
            if (bean.getCode() == 1 && bean.getData() != null) {
                bannerData = bean.getData();
                List<String> img = new ArrayList<>();
                for (Room_BannerBean.DataBean data : bannerData) {
                    img.add(data.getImg());
                }
                showBanner(img);
            } else {
                BaseToase(bean.getMsg());
            }
        }
        if (msg.what == RoomModel.getCityName) {
            GetCityNameBean bean = (GetCityNameBean) msg.obj;
            if (bean.getCode() == 1 && bean.getData() != null && !bean.getData().isEmpty()) {
                cities = bean.getData();
                // 当前城市不在开放城市里时换成第一个
                GetCityNameBean.DataBean current = cities.get(0);
                // The loop scans the whole list, so if two entries share cityCode, the last one
                // wins. Example: if cityCode is 350200 and the list lacks it, current stays at the
                // first city, whose id then replaces cityCode.
                for (GetCityNameBean.DataBean city : cities) {
                    if (city.getCity_id().equals(cityCode)) {
                        current = city;
                    }
                }
                // Setting cityCode and the label together keeps the label showing the city whose
                // code is in use.
                cityCode = current.getCity_id();
                city_tv.setText(current.getName());
            } else {
                BaseToase(bean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Every failed request, banner or city, gets the same toast, because msg.what is not
        // checked here.
        BaseToase("网络异常");
    }

    @Override
    public void onDestroyView() {
        // The banner's timer is stopped so it does not keep running for a view that is going away.
        // datchView pairs with the attachView call in initView.
        banner.stopTimer();
        persenter.datchView();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        showLoding("加载中...");
    }

    @Override
    public void hideLoading() {
        dissLoding();
    }

    /**
     * showError and failed both only toast the message they are given.
     */
    @Override
    public void showError(String msg) {
        BaseToase(msg);
    }

    @Override
    public void failed(String msg) {
        BaseToase(msg);
    }
}
