/*
 * Shows a fixed list of house-bean goods in a three-column grid and opens the product detail
 * screen on a tap. newInstance copies the list into the fragment's arguments, and onCreateView
 * reads it back into the todaydata field. The adapter draws from that list and the click listener
 * indexes the same list, so grid positions and list indexes agree. Images load with Glide, tied to
 * this fragment.
 */
package com.renvirix.ft.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.ShopingXqActivity;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.BaseFragment;
import com.renvirix.ft.bean.shop.HouseBeansAreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 房豆专区今日商品的一页：最多三件商品，一行三列；点击打开商品详情
 */
public class HouseBeanAreaFragment extends BaseFragment {
    private static final String TODAYDATA = "todaydata";
    private List<HouseBeansAreaBean.DataBeanX.TodaydataBean> todaydata;

    public static HouseBeanAreaFragment newInstance(List<HouseBeansAreaBean.DataBeanX.TodaydataBean> todaydata) {
        HouseBeanAreaFragment fragment = new HouseBeanAreaFragment();
        Bundle args = new Bundle();
        // Copies into an ArrayList because putSerializable needs a Serializable and the caller's
        // List type may not be one; a null list throws here, and each element bean must be
        // Serializable for the arguments to be saved.
        args.putSerializable(TODAYDATA, new ArrayList<>(todaydata));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_goods, container, false);
        // Restores the list from the arguments on every view creation, so it survives the fragment
        // being recreated; the cast is unchecked, hence the suppression.
        todaydata = (List<HouseBeansAreaBean.DataBeanX.TodaydataBean>) getArguments().getSerializable(TODAYDATA);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // Three columns, so three items fill one row, and a fourth item would start a second row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<HouseBeansAreaBean.DataBeanX.TodaydataBean>(getActivity(), R.layout.item_housebean_area, todaydata) {
            @Override
            protected void convert(ViewHolder holder, HouseBeansAreaBean.DataBeanX.TodaydataBean bean, int position) {
                holder.setText(R.id.tvTitle, bean.getName());
                // Wraps the house-bean count in fixed text, so a count of 50 shows as that text
                // with 50 in the middle.
                holder.setText(R.id.tvUse, "可使用" + bean.getHousebeans() + "房豆");
                holder.setText(R.id.tvPrice, "¥" + bean.getPrice());
                TextView tvOriginalPrice = holder.getView(R.id.tvOriginalPrice);
                tvOriginalPrice.setText("¥" + bean.getOriginalPrice());
                // setFlags replaces every paint flag with these two, striking through the original
                // price while keeping it anti-aliased; each bind sets them again, so recycled
                // views stay consistent.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageView ivHouseUrl = holder.getView(R.id.ivHouseUrl);
                // Passing the fragment to Glide.with ties the load to the fragment's lifecycle, so
                // a pending load is cancelled when the fragment is destroyed.
                Glide.with(HouseBeanAreaFragment.this).load(bean.getImg()).into(ivHouseUrl);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ShopingXqActivity.class);
                // position indexes todaydata, the same list the adapter draws, so the tapped
                // item's id reaches the detail screen under the "aloneid" extra.
                intent.putExtra("aloneid", todaydata.get(position).getAloneid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed, so no action follows it.
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        return view;
    }
}
