/*
 * Shows a grid of shared goods handed in through newInstance, which stores the list and a position
 * in the fragment arguments. onCreateView reads them back in initIntent, then initView finds the
 * RecyclerView and initData picks the layout. Position 0 gives a two-column grid with a
 * struck-through original price, and any other value gives a three-column grid without it. Tapping
 * an item opens ShopingXqActivity with that item's aloneid.
 */
package com.renvirix.ft.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.ShopingXqActivity;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.BaseFragment;
import com.renvirix.ft.bean.ShareGoodsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名:共享商品页面
 */

public class ShareGoodsFragment extends BaseFragment {
    public static final String DESIGNERS="designers";
    public static final String POSITION="position";
    private ArrayList<ShareGoodsBean.DataBean> mShareGoods;
    private View view;
    private RecyclerView mRecyclerView;
    private CommonRecyclerViewAdapter adapter;
    private int position;
    /**
     * The list is cast to Serializable for the Bundle, so it must implement that interface (an
     * ArrayList does) or the cast throws. initIntent later reads it back as an ArrayList.
     */
    public static ShareGoodsFragment newInstance (List<ShareGoodsBean.DataBean> mShareGoods,int position) {
        ShareGoodsFragment designerFragment = new ShareGoodsFragment();
        Bundle args = new Bundle();
        args.putSerializable(DESIGNERS, (Serializable) mShareGoods);
        args.putInt(POSITION,position);
        designerFragment.setArguments(args);
        return designerFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_share_goods,null);
        // The arguments must be read before initView, because initData chooses the layout from
        // position and builds the adapter from mShareGoods.
        initIntent();
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        // With no arguments at all, mShareGoods stays null and position keeps its default of 0, so
        // the two-column layout is used.
        if (bundle != null) {
            if (bundle.containsKey(DESIGNERS)) {
                mShareGoods = (ArrayList<ShareGoodsBean.DataBean>) bundle.getSerializable(DESIGNERS);
            } else {
                mShareGoods = null;
            }
            if (bundle.containsKey(POSITION)) {
                position = bundle.getInt(POSITION);
            } else {
                position = 0;
            }
        }
    }
    private void initView() {
        mRecyclerView= (RecyclerView) view.findViewById(R.id.mRecyclerView);
        initData();
    }

    private void initData() {
        // position here is the value from the arguments, not an item index; inside the adapters,
        // the convert parameter with the same name hides it.
        if(position==0){
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            adapter = new CommonRecyclerViewAdapter<ShareGoodsBean.DataBean>(getActivity(), R.layout.shop_home_share_item, mShareGoods) {
                @Override
                protected void convert(ViewHolder holder, ShareGoodsBean.DataBean ignoredList, int position) {
                    holder.setText(R.id.shop_name, ignoredList.getName());
                    holder.setText(R.id.shop_price, ignoredList.getPrice());
                    // The sell count comes before the label, e.g. a sell value of 12 shows as
                    // "12人付款".
                    holder.setText(R.id.shop_sell,ignoredList.getSell()+"人付款");
                    SimpleDraweeView imgView = holder.getView(R.id.shop_img);
                        imgView.setImageURI(ignoredList.getImg());
                    TextView tvOriginalPrice = holder.getView(R.id.tvOriginalPrice);
                    tvOriginalPrice.setText("¥" + ignoredList.getOriginalPrice());
                    // setFlags replaces every earlier flag on the paint, so ANTI_ALIAS_FLAG is set
                    // again alongside the strike-through.
                    tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            };
        }else{
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            adapter = new CommonRecyclerViewAdapter<ShareGoodsBean.DataBean>(getActivity(), R.layout.shop_share_item, mShareGoods) {
                @Override
                protected void convert(ViewHolder holder, ShareGoodsBean.DataBean ignoredList, int position) {
                    holder.setText(R.id.shop_name, ignoredList.getName());
                    holder.setText(R.id.shop_price, ignoredList.getPrice());
                    holder.setText(R.id.shop_sell,ignoredList.getSell()+"人付款");
                    SimpleDraweeView imgView = (SimpleDraweeView) holder.getView(R.id.shop_img);
                        imgView.setImageURI(ignoredList.getImg());
                }
            };
        }
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter was built from mShareGoods, so the clicked position indexes that
                // same list to find the item's aloneid, which is passed as an int extra.
                int aloneid = mShareGoods.get(position).getAloneid();
                Intent intent = new Intent(getActivity(), ShopingXqActivity.class);
                intent.putExtra("aloneid",aloneid);
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
