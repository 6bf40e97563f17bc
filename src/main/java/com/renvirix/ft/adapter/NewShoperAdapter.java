/*
 * Binds one dated group of products per row. The outer row shows the group's add time and fills a
 * nested two-column grid with copies of the group's products. Tapping a child view inside that
 * grid opens ShopingXqActivity for the tapped product's aloneid. Each bind builds a fresh layout
 * manager, product list and ShoperNewAdapter, so a recycled row keeps nothing from its previous
 * group.
 */
package com.renvirix.ft.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.ShopingXqActivity;
import com.renvirix.ft.bean.user.NewShopBean;

import java.util.ArrayList;
import java.util.List;

public class NewShoperAdapter extends BaseQuickAdapter<NewShopBean.DataBeanX.ProductBeanX.DataBean,BaseViewHolder>{

    public NewShoperAdapter(int layoutResId, @Nullable List<NewShopBean.DataBeanX.ProductBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewShopBean.DataBeanX.ProductBeanX.DataBean item) {
        helper.setText(R.id.date_tv,item.getAddtime());
        RecyclerView shoper_rvy = helper.getView(R.id.shoper_rvy);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        shoper_rvy.setLayoutManager(layoutManager);


       // Each product is copied into a new ProductBean whose trailing int is 2 when the group
       // holds exactly one product and 1 when it holds several. An empty group leaves the list
       // empty, so the grid shows nothing.
       List<NewShopBean.DataBeanX.ProductBeanX.DataBean.ProductBean> list = new ArrayList<>();
        // The size is read once before the loop, so every copy in a group gets the same trailing
        // value; for example, a group of three products gives three copies that all carry 1.
        int size = item.getProduct().size();

        for (int i = 0; i < item.getProduct().size(); i++) {
            if (size==1){
                list.add(new NewShopBean.DataBeanX.ProductBeanX.DataBean.ProductBean(
                        item.getProduct().get(i).getAloneid(),
                        item.getProduct().get(i).getName(),
                        item.getProduct().get(i).getImg(),
                        item.getProduct().get(i).getPrice(),
                        item.getProduct().get(i).getExpress(),
                        item.getProduct().get(i).getSell(),
                        item.getProduct().get(i).getAddtime(),2));

            }else if (size>1){
                list.add(new NewShopBean.DataBeanX.ProductBeanX.DataBean.ProductBean(
                        item.getProduct().get(i).getAloneid(),
                        item.getProduct().get(i).getName(),
                        item.getProduct().get(i).getImg(),
                        item.getProduct().get(i).getPrice(),
                        item.getProduct().get(i).getExpress(),
                        item.getProduct().get(i).getSell(),
                        item.getProduct().get(i).getAddtime(),1));

            }


            }

        ShoperNewAdapter shoperNewAdapter = new ShoperNewAdapter(list);
        shoper_rvy.setAdapter(shoperNewAdapter);

        // The clicked position is looked up in the nested adapter, and its aloneid is sent as the
        // "aloneid" extra. The cast holds because that adapter's list is built only from
        // ProductBean copies.
        shoperNewAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int aloneid = ((NewShopBean.DataBeanX.ProductBeanX.DataBean.ProductBean) adapter.getItem(position)).getAloneid();

                Intent intent = new Intent(mContext, ShopingXqActivity.class);
                intent.putExtra("aloneid",aloneid);
                mContext.startActivity(intent);

            }
        });

    }
}
