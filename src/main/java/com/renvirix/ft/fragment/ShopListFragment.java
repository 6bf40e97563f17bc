/*
 * Builds a shop screen: a scrolling two-column product grid, with a header that holds a banner
 * carousel, a share-goods pager with dot indicators, and either a function menu or a horizontal
 * strip of second-level categories. onCreateView reads the arguments, builds the views and then
 * sends requests through ShopModel. Every response comes back through onHttpSuccess and is
 * dispatched on msg.what. A position of 0 loads the main shop list and the homepage sharing. Any
 * other position loads the second-level classes for aloneid, and their response then triggers the
 * list request for the selected class. The fields page, currentTwoLevel and dataBeanList are
 * shared between the refresh, load-more and response paths, and page 1 means the list is replaced
 * rather than appended.
 */
package com.renvirix.ft.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.CommissionAreaActivity;
import com.renvirix.ft.activity.HouseBeansAreaActivity;
import com.renvirix.ft.activity.InviteFriendsActivity;
import com.renvirix.ft.activity.KDZDActivity;
import com.renvirix.ft.activity.LoginActivity;
import com.renvirix.ft.activity.ShopingXqActivity;
import com.renvirix.ft.activity.User_hyActivity;
import com.renvirix.ft.adapter.ShareGoodsAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.BaseFragment;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.InviteFriendBean;
import com.renvirix.ft.bean.ShareGoodsBean;
import com.renvirix.ft.bean.ShopFirstClassBean;
import com.renvirix.ft.bean.Shop_BannerBean;
import com.renvirix.ft.bean.ShoptjBean;
import com.renvirix.ft.model.ShopModel;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.DensityUtil;
import com.renvirix.ft.utils.ScreenUtils;
import com.renvirix.ft.utils.ShowBannerUtil;
import com.renvirix.ft.widget.viewpager.BannerViewPager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：电商数据fragment
 */
@SuppressLint("ValidFragment")
public class ShopListFragment extends BaseFragment implements HttpCallback, BannerViewPager.OnClickBannerListener, View.OnClickListener {
    /**
     * Argument keys written by newInstance and read back by initIntent.
     */
    public static final String POSITION = "position";
    public static final String ALONEID="aloneid";
    private View view;
    private BannerViewPager mBanner;
    private RecyclerView mRecyclerView;
    private LinearLayout mDesignerDot;
    private View headView;
    private ViewPager mViewPager;
    private LinearLayout llMenu;
    private TextView tvShareTitle;
    private TextView tvFunction1,tvFunction2,tvFunction3,tvFunction4,tvFunction5;

    /**
     * Backing list handed to the grid adapter; it is only cleared and refilled in place, so the
     * adapter keeps seeing the same instance.
     */
    private List<ShoptjBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    private CommonRecyclerViewAdapter adapter;
    private XRecyclerView mXRecyclerView;
    /**
     * Backing list for the category strip; the isCheck flag on each item marks the selected
     * category, and the strip adapter renders it.
     */
    private List<ShopFirstClassBean.DataBean> twoLevelList = new ArrayList<>();
    private CommonRecyclerViewAdapter twoLevelAdapter;
    /**
     * Current page of grid data; responses read it to decide between replacing and appending, and
     * to choose which spinner to end.
     */
    private int page = 1;
    private int currentTwoLevel=0;//当前选中的二级分类下标
    /**
     * Mode switch: 0 is the main shop mode, and any other value is the second-level category mode.
     */
    private int position;
    private List<List<ShareGoodsBean.DataBean>> mShareGoodsDataList = new ArrayList<>();

    /**
     * Replaced by each banner response; onBannerClick indexes into it using the carousel position.
     */
    private List<Shop_BannerBean.DataBean> bannerData = new ArrayList<>();
    private TextView null_layout;
    private int aloneid;

    /**
     * Stores both ids in the arguments bundle, which the framework keeps when the fragment is
     * recreated.
     */
    public static ShopListFragment newInstance(int aloneid,int position) {
        Bundle args = new Bundle();
        args.putInt(ALONEID, aloneid);
        args.putInt(POSITION, position);
        ShopListFragment fragment = new ShopListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shoplist, null);
        // Order matters: initdata branches on position and touches views, so initIntent and
        // initView must run first.
        initIntent();
        initView();
        initdata();
        return view;
    }

    /**
     * 获取传递过来的position和aloneid
     */
    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys, or no bundle at all, leave both values at 0, so the fragment falls
            // back to shop mode.
            position = bundle.containsKey(POSITION) ? bundle.getInt(POSITION) : 0;
            aloneid = bundle.containsKey(ALONEID) ? bundle.getInt(ALONEID) : 0;
        }
    }

    private void initView() {
        // Header views live in a separately inflated layout that is attached to the grid as a
        // header at the end of initView.
        headView = getLayoutInflater().inflate(R.layout.headerview_shop_list, null);
        mBanner = (BannerViewPager) headView.findViewById(R.id.banner);
        mViewPager = (ViewPager) headView.findViewById(R.id.mViewPager);
        mDesignerDot = (LinearLayout) headView.findViewById(R.id.mDesignerDot);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The dots are rebuilt with one dot per pager page, so the dot index lines up with
                // the selected page index.
                int childCount = mDesignerDot.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ImageView imageView = (ImageView) mDesignerDot.getChildAt(i);
                    if (i == position) {
                        imageView.setImageResource(R.drawable.drawable_designer_dot_select);
                    } else {
                        imageView.setImageResource(R.drawable.drawable_designer_dot_unselect);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRecyclerView = (RecyclerView) headView.findViewById(R.id.mRecyclerView);
        tvShareTitle = (TextView) headView.findViewById(R.id.tvShareTitle);
        llMenu = (LinearLayout) headView.findViewById(R.id.llMenu);
        null_layout = (TextView) headView.findViewById(R.id.null_layout);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        twoLevelAdapter = new CommonRecyclerViewAdapter<ShopFirstClassBean.DataBean>(getActivity(),
                R.layout.item_shop_two_level, twoLevelList) {
            @Override
            protected void convert(ViewHolder holder, ShopFirstClassBean.DataBean o, int position) {
                CheckBox tvTwoLevel = holder.getView(R.id.tvTwoLevel);
                tvTwoLevel.setText(o.getName());
                // The checked state comes only from isCheck, so the selection has to be changed in
                // twoLevelList and then re-rendered.
                tvTwoLevel.setChecked(o.isCheck);
            }
        };
        mRecyclerView.setAdapter(twoLevelAdapter);
        twoLevelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Switching category restarts at page 1, moves the single checked flag to the
                // tapped item and remembers its index for later refresh and load-more calls.
                page = 1;
                for (int i = 0; i < twoLevelList.size(); i++) {
                    twoLevelList.get(i).isCheck = false;
                }
                twoLevelList.get(position).isCheck = true;
                currentTwoLevel = position;
                twoLevelAdapter.notifyDataSetChanged();
                ShopModel.twolevelClassList(page, twoLevelList.get(position).getAloneid(), ShopListFragment.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        adapter = new CommonRecyclerViewAdapter<ShoptjBean.DataBeanX.DataBean>(getActivity(), R.layout.shop_tj_item, dataBeanList) {
            @Override
            protected void convert(ViewHolder holder, ShoptjBean.DataBeanX.DataBean o, int position) {
                holder.setText(R.id.shop_name,o.getName());
                holder.setText(R.id.shop_price, o.getPrice());
                // The sell count is shown with a suffix meaning "people paid".
                holder.setText(R.id.shop_sell, o.getSell()+"人付款");

                SimpleDraweeView v = holder.getView( R.id.shop_img);
                v.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(getActivity()).load(o.getImg()).into(v);
            }
        };
        // The grid is looked up in the fragment root, not in headView.
        mXRecyclerView = (XRecyclerView) view.findViewById(R.id.mXRecyclerView);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which makes the response clear the list and
                // end the refresh spinner.
                page = 1;
                if (position==0){
                    ShopModel.shopClassdata(page, ShopListFragment.this);
                }else if (currentTwoLevel < twoLevelList.size()) {
                    // Requests only once second-level classes have loaded; otherwise the refresh
                    // spinner is ended without a request.
                    ShopModel.twolevelClassList(page, twoLevelList.get(currentTwoLevel).getAloneid(), ShopListFragment.this);
                } else {
                    mXRecyclerView.refreshComplete();
                }

            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request; the response sees page greater than 1,
                // appends, and ends the load-more spinner.
                page = page + 1;
                if (position==0){
                    ShopModel.shopClassdata(page, ShopListFragment.this);
                }else if (currentTwoLevel < twoLevelList.size()) {
                    ShopModel.twolevelClassList(page, twoLevelList.get(currentTwoLevel).getAloneid(), ShopListFragment.this);
                } else {
                    // Before second-level classes have loaded nothing is requested: page is put
                    // back and the load-more spinner is ended.
                    page = page - 1;
                    mXRecyclerView.loadMoreComplete();
                }
            }
        });
        mXRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mXRecyclerView.setAdapter(adapter);
        headView.findViewById(R.id.tvFunction1).setOnClickListener(this);
        headView.findViewById(R.id.tvFunction2).setOnClickListener(this);
        headView.findViewById(R.id.tvFunction3).setOnClickListener(this);
        headView.findViewById(R.id.tvFunction4).setOnClickListener(this);
        headView.findViewById(R.id.tvFunction5).setOnClickListener(this);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 减去刷新头和headView两个位置
                int id= ((ShoptjBean.DataBeanX.DataBean) adapter.getDatas().get(position-2)).getAloneid();
                Intent i=new Intent(getActivity(), ShopingXqActivity.class);
                i.putExtra("aloneid",id);
                startActivity(i);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The header is added after the adapter is set, which shifts item positions by the header
        // count used in the click handler above.
        mXRecyclerView.addHeaderView(headView);
    }

    private void initdata() {
        // The banner is requested in both modes.
        ShopModel.Shop_Banner(this);
        // Shop mode shows the menu, hides the category strip and uses a taller pager sized for
        // pages of two share items.
        if (position == 0) {//电商
            ShopModel.shopClassdata(page, this);
            ShopModel.homepagesharing( this);
            mRecyclerView.setVisibility(View.GONE);
            llMenu.setVisibility(View.VISIBLE);
            tvShareTitle.setText("今日分享");
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
            params.height= ScreenUtil.dip2px(258);
            mViewPager.setLayoutParams(params);
        } else {
            // Category mode sends no list request here; the TwolevelClass response starts it. The
            // pager is shorter and holds pages of three items.
            ShopModel.twolevelClass(aloneid, this);
            ShopModel.twolevelharing( this);
            mRecyclerView.setVisibility(View.VISIBLE);
            llMenu.setVisibility(View.GONE);
            tvShareTitle.setText("热销爆款");
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
            params.height= ScreenUtil.dip2px(152);
            mViewPager.setLayoutParams(params);
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {

        // The message types are checked with separate ifs, each handling its own response bean.
        if (msg.what == ShopModel.mShop_banner) {
            Shop_BannerBean bean = (Shop_BannerBean) msg.obj;
            if (bean.getCode() == 1) {
                bannerData.clear();
                bannerData = bean.getData();
                List<String> list = new ArrayList<>();
                // URLs are added in the same order as bannerData, so a carousel index also indexes
                // bannerData.
                for (int i = 0; i < bannerData.size(); i++) {
                    list.add(bannerData.get(i).getImg());
                }
                showBanner(list);
            } else {
                ToastUtils.showShortToast(getActivity(), bean.getMsg());
            }
        }
        if (msg.what == ShopModel.mShop_tj) {
            ShoptjBean bean = (ShoptjBean) msg.obj;
            if (bean.getCode() == 1) {
                // On page 1 the old items are dropped, and the empty view is shown only when this
                // first page has no items.
                if (page == 1) {
                    dataBeanList.clear();
                    if (bean.getData().getData().size() == 0) {
                        null_layout.setVisibility(View.VISIBLE);
                    } else {
                        null_layout.setVisibility(View.GONE);
                    }
                }

                // For example, with last_page 3, page 2 keeps load-more on and page 3 turns it
                // off.
                if (page >= bean.getData().getLast_page()) {
                    mXRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    mXRecyclerView.setLoadingMoreEnabled(true);
                }
                dataBeanList.addAll(bean.getData().getData());
                adapter.notifyDataSetChanged();
                // page tells whether this response came from a refresh or a load-more, and so
                // which spinner to end.
                if (page == 1) {
                    mXRecyclerView.refreshComplete();
                } else {
                    mXRecyclerView.loadMoreComplete();
                }
            } else {
                ToastUtils.showShortToast(getActivity(), bean.getMsg());
            }
        }
        // This is the same paging logic as the main shop list, applied to the list of the selected
        // second-level class.
        if (msg.what == ShopModel.TwolevelClassList) {
            ShoptjBean bean = (ShoptjBean) msg.obj;
            if (bean.getCode() == 1) {
                if (page == 1) {
                    dataBeanList.clear();
                    if (bean.getData().getData().size() == 0) {
                        null_layout.setVisibility(View.VISIBLE);
                    } else {
                        null_layout.setVisibility(View.GONE);
                    }
                }

                if (page >= bean.getData().getLast_page()) {
                    mXRecyclerView.setLoadingMoreEnabled(false);
                } else {
                    mXRecyclerView.setLoadingMoreEnabled(true);
                }
                dataBeanList.addAll(bean.getData().getData());
                adapter.notifyDataSetChanged();
                if (page == 1) {
                    mXRecyclerView.refreshComplete();
                } else {
                    mXRecyclerView.loadMoreComplete();
                }
            } else {
                ToastUtils.showShortToast(getActivity(), bean.getMsg());
            }
        }
        if (msg.what == ShopModel.TwolevelClass) {
            ShopFirstClassBean bean = (ShopFirstClassBean) msg.obj;
            if (bean.getCode() == 1) {
                // Items replace any earlier list; the first selection is applied at
                // currentTwoLevel, which starts at 0.
                twoLevelList.clear();
                twoLevelList.addAll(bean.getData());
                if (twoLevelList.size()!=0){
                    // The category at currentTwoLevel is marked, and its list is requested with
                    // the current page.
                    twoLevelList.get(currentTwoLevel).isCheck=true;
                    ShopModel.twolevelClassList(page, twoLevelList.get(currentTwoLevel).getAloneid(), ShopListFragment.this);
                }
                twoLevelAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShortToast(getActivity(), bean.getMsg());
            }
        }
        if (msg.what == ShopModel.Homepagesharing) {
            ShareGoodsBean bean = (ShareGoodsBean) msg.obj;
            if (bean.getCode() == 1) {
                List<ShareGoodsBean.DataBean> dataBeanList =  bean.getData();
                // Null or empty share data leaves the pager and dots as they were.
                if (dataBeanList!=null&&dataBeanList.size()>0){
                    mDesignerDot.setVisibility(View.VISIBLE);
                    // Items are grouped in twos, one group per pager page; for example, 5 items
                    // become groups of 2, 2 and 1.
                    mShareGoodsDataList = groupListByQuantity(dataBeanList, 2);
                    mViewPager.setAdapter(new ShareGoodsAdapter(getChildFragmentManager(), mShareGoodsDataList,position));
                    mDesignerDot.removeAllViews();
                    int dotCount=0;
                    // The dot count is the ceiling of size/2; for 5 items it is 5/2+1 = 3,
                    // matching the three groups.
                    if (dataBeanList.size() % 2 == 0) {
                         dotCount = dataBeanList.size() / 2;
                    }else{
                         dotCount = dataBeanList.size() / 2+1;
                    }
                    for (int i = 0; i < dotCount; i++) {
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setPadding(ScreenUtils.dp2px(getActivity(), 5), ScreenUtils.dp2px(getActivity(), 10), 0, 0);
                        // Only the first dot starts selected, matching the pager's initial page 0.
                        imageView.setImageResource(i == 0 ? R.drawable.drawable_designer_dot_select : R.drawable.drawable_designer_dot_unselect);
                        mDesignerDot.addView(imageView);
                    }
                }


            } else {
                ToastUtils.showShortToast(getActivity(), bean.getMsg());
            }
        }
        if (msg.what == UserModel.shareCoupon){
            InviteFriendBean bean = (InviteFriendBean) msg.obj;
            if (bean.getCode() == 1) {
                // The invite screen opens only after the share-coupon request reports success.
                startActivity(new Intent(getActivity(), InviteFriendsActivity.class));
            } else {
                ToastUtils.showShortToast(getActivity(), bean.getMsg());
            }
        }
        if (msg.what == ShopModel.Twolevelharing) {
            ShareGoodsBean bean = (ShareGoodsBean) msg.obj;
            if (bean.getCode() == 1) {
                List<ShareGoodsBean.DataBean> dataBeanList =  bean.getData();
                if (dataBeanList!=null&&dataBeanList.size()>0){
                    mDesignerDot.setVisibility(View.VISIBLE);
                    // Category mode groups the items in threes; for example, 7 items give 3 pages,
                    // and 7/3+1 = 3 dots.
                    mShareGoodsDataList = groupListByQuantity(dataBeanList, 3);
                    mViewPager.setAdapter(new ShareGoodsAdapter(getChildFragmentManager(), mShareGoodsDataList,position));
                    mDesignerDot.removeAllViews();
                    int dotCount=0;
                    if (dataBeanList.size() % 3 == 0) {
                        dotCount = dataBeanList.size() / 3;
                    }else{
                        dotCount = dataBeanList.size() / 3+1;
                    }
                    for (int i = 0; i < dotCount; i++) {
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setPadding(ScreenUtils.dp2px(getActivity(), 5), ScreenUtils.dp2px(getActivity(), 10), 0, 0);
                        imageView.setImageResource(i == 0 ? R.drawable.drawable_designer_dot_select : R.drawable.drawable_designer_dot_unselect);
                        mDesignerDot.addView(imageView);
                    }
                }


            } else {
                ToastUtils.showShortToast(getActivity(), bean.getMsg());
            }
        }
    }

    /**
     * 展示广告轮播
     */

    private void showBanner(List<String> list) {
        // Registers this fragment as the banner listener, so taps reach onBannerClick.
        mBanner
                .initBanner(list, true, 0, null)
                .addPageMargin(0, 0)
                .addPoint(6)
                .addStartTimer(3)
                .addPointBottom(7)
                .addRoundCorners(12)
                .finishConfig().addBannerListener(this);
    }

    @Override
    public void onBannerClick(int position) {
        // The tapped carousel index is passed together with bannerData, which is in the same order
        // as the image list.
        ShowBannerUtil.showShopBanner(getActivity(),position,bannerData);
    }


    /**
     * 开始轮播
     */
    @Override
    public void onStart() {
        super.onStart();
        // The carousel timer is started in onStart and onResume and stopped in onStop and onPause,
        // so it runs only while the fragment is visible.
        mBanner.addStartTimer(5);
    }

    /**
     * 停止轮播
     */
    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBanner.addStartTimer(5);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.stopTimer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFunction1:
                startActivity(new Intent(getActivity(), HouseBeansAreaActivity.class));//免费领房豆
                break;
            case R.id.tvFunction2:
                // Functions 2, 4 and 5 need a stored token; without one the user is sent to login
                // and nothing else happens.
                if (TextUtils.isEmpty(DensityUtil.getToken())){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // No screen opens here; the response is handled in onHttpSuccess under
                // UserModel.shareCoupon.
                UserModel.shareCoupon(this);
                break;
            case R.id.tvFunction3:
                startActivity(new Intent(getActivity(), CommissionAreaActivity.class));//赚取佣金
                break;
            case R.id.tvFunction4:
                if (TextUtils.isEmpty(DensityUtil.getToken())){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), User_hyActivity.class));
                break;
            case R.id.tvFunction5:
                if (TextUtils.isEmpty(DensityUtil.getToken())){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), KDZDActivity.class));
                break;

        }
    }

    /**
     * 将一个list根据数量分组
     * @param list 需要分组的list
     * @param quantity 每组数量
     */
    private List< List<ShareGoodsBean.DataBean>> groupListByQuantity(List<ShareGoodsBean.DataBean> list, int quantity) {
        // A null or empty list, or a quantity of 0 or less, gives an empty result.
        if(list == null || list.size() == 0 || quantity <= 0) {
            return new ArrayList< List<ShareGoodsBean.DataBean>>();
        }

        List< List<ShareGoodsBean.DataBean>> result=new ArrayList<List<ShareGoodsBean.DataBean>>();
        int offset = 0;
        while (offset < list.size()) {
            List<ShareGoodsBean.DataBean> value = new ArrayList<ShareGoodsBean.DataBean>();
            // end may run past the list, so it is clamped; for 5 items in twos the offsets are 0,
            // 2 and 4, and the last group is subList(4, 5).
            int end = offset + quantity;
            // The elements are copied into a new list, so each group is independent of the source
            // list's subList view.
            value.addAll(list.subList(offset, end > list.size() ? list.size() : end));
            result.add(value);
            offset = end;
        }
        return result;
    }

}
