/*
 * Shows one order per row with its shop name, a status label, item count and total. Inside the row
 * it nests a second list in which OrderInAdapter draws that order's products. Taps on the fk_tv
 * view are passed on as child clicks for the owning screen to handle.
 */
package com.renvirix.ft.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvirix.ft.R;
import com.renvirix.ft.bean.user.OrderList;

import java.util.List;

public class OrderListDataAdapter  extends BaseQuickAdapter<OrderList.DataBeanX.DataBean, BaseViewHolder> {
    public OrderListDataAdapter(int layoutResId, @Nullable List<OrderList.DataBeanX.DataBean> data){
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,OrderList.DataBeanX.DataBean item) {
        helper.setText(R.id.shopname,item.getShopname());
        helper.setText(R.id.order_status,getStatusTV(item.getState()));
        // With num 3 and total 120 the row reads "共3件商品 合计 : " followed by "¥ 120".
        helper.setText(R.id.num,"共"+item.getNum()+"件商品 合计 : ")
                .setText(R.id.total_price,"¥ "+item.getTotal_price());

        // Each bind gives the inner list a new layout manager and an adapter built from this
        // order's products, so a recycled row never keeps the products of the order it showed
        // before.
        RecyclerView order_recycleview=helper.getView(R.id.order_in);
        order_recycleview.setLayoutManager(new LinearLayoutManager(this.mContext));
        OrderInAdapter adapter = new OrderInAdapter(R.layout.order_in_item, item.getProduct());
        order_recycleview.setAdapter(adapter);
        helper.addOnClickListener(R.id.fk_tv);

    }


    /**
     * Maps order states 1 to 5 to fixed display labels. Any other value, including 0, yields an
     * empty string, so the status view is blank.
     */
    private String getStatusTV(int state){
        if(state==1){
            return "等待买家付款";
        }else if(state==2){
            return "买家已付款";
        }else if(state==3){
            return "您的商品已发货";
        }else if(state==4){
            return "您已收货（待评论）";
        }else if(state==5){
            return "您已完成订单";
        }
        return "";
    }

}
