/*
 * Shows a fixed list of commission-area goods in a two-column grid and opens the product detail
 * screen on a tap. newInstance copies the list into the fragment's arguments, and onCreateView
 * reads it back into the hotshare field. The adapter and the click listener both use that same
 * list, so a position in the grid is also its index in the list. The fragment keeps no other state
 * and loads nothing itself.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.ShopingXqActivity;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.BaseFragment;
import com.renvirix.ft.bean.shop.CommissionAreaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金专区热门分享的一页：最多四件商品，两列；点击打开商品详情
 */
public class ComissionAreaFragment extends BaseFragment {
    private static final String HOTSHARE = "hotshare";
    private List<CommissionAreaBean.DataBeanX.HotshareBean> hotshare;

    public static ComissionAreaFragment newInstance(List<CommissionAreaBean.DataBeanX.HotshareBean> hotshare) {
        ComissionAreaFragment fragment = new ComissionAreaFragment();
        Bundle args = new Bundle();
        // Copies into an ArrayList because putSerializable needs a Serializable and the caller's
        // List type may not be one; a null list throws here, and the element beans must themselves
        // be Serializable or saving the arguments fails.
        args.putSerializable(HOTSHARE, new ArrayList<>(hotshare));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_goods, container, false);
        // Reads the list back on every view creation, including after the fragment is recreated,
        // so it does not depend on the caller still holding its own list; the cast is unchecked,
        // hence the suppression.
        hotshare = (List<CommissionAreaBean.DataBeanX.HotshareBean>) getArguments().getSerializable(HOTSHARE);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // Two columns, so the item at position 3 sits in row 2, column 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        CommonRecyclerViewAdapter adapter = new CommonRecyclerViewAdapter<CommissionAreaBean.DataBeanX.HotshareBean>(getActivity(), R.layout.shop_home_share_item, hotshare) {
            @Override
            protected void convert(ViewHolder holder, CommissionAreaBean.DataBeanX.HotshareBean bean, int position) {
                holder.setText(R.id.shop_name, bean.getName());
                holder.setText(R.id.shop_price, bean.getPrice());
                // Appends a fixed label to the sold count, so a count of 12 shows as 12 followed
                // by that label.
                holder.setText(R.id.shop_sell, bean.getSell() + "人付款");
                SimpleDraweeView shop_img = holder.getView(R.id.shop_img);
                shop_img.setImageURI(bean.getImg());
                TextView tvOriginalPrice = holder.getView(R.id.tvOriginalPrice);
                tvOriginalPrice.setText("¥" + bean.getOriginalPrice());
                // setFlags replaces every paint flag with these two, keeping the struck-through
                // original price anti-aliased; recycled views get the same flags again for each
                // item, so no stale state remains.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ShopingXqActivity.class);
                // position indexes hotshare, the same list given to the adapter, so the tapped
                // item's id goes to the detail screen under the "aloneid" extra.
                intent.putExtra("aloneid", hotshare.get(position).getAloneid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed, so nothing happens on it.
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        return view;
    }
}
