/*
 * Drives a two-level shopping cart list in which each group is a shop and each child is one of its
 * products, and keeps three levels of selection in step: each product's is_ok flag, each shop's
 * isAll flag and an overall all-selected state. Taps on shop or product rows flip these flags,
 * pass the change up or down, post the results to the supplied Handler and then call
 * notifyDataSetChanged so rows redraw from the beans. Two kinds of message are sent: what 0
 * carries a CountPriceBean with the total price and the number of selected products, and what 1
 * carries the Boolean all-selected state. The quantity buttons change a product's count, pass it
 * to UserModel and resend the totals when that product is selected. The owner can select or clear
 * everything from outside through setIfCheckAll.
 */
package com.renvirix.ft.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.ShoppingCateActivity;
import com.renvirix.ft.bean.CountPriceBean;
import com.renvirix.ft.bean.ShoppingCateBean;
import com.renvirix.ft.model.UserModel;

import java.util.List;

public class MyAdapter extends BaseExpandableListAdapter {
    /**
     * Receives every totals and all-selected update; messages are handled on whatever thread this
     * Handler is bound to.
     */
    private Handler handler;
    private Context context;
    /**
     * Group and child lists are indexed by the same group position, so child_list.get(i) holds the
     * products of group i.
     */
    private List<ShoppingCateBean.DataBeanX.DataBean> group_list;//组适配器数据源
    /**
     * Selection toggles write through child_list, while the totals and setIfCheckAll read
     * group_list.get(i).getProduct(), so both must hold the same product objects for a tick to
     * count in the total.
     */
    private List<List<ShoppingCateBean.DataBeanX.DataBean.ProductBean>> child_list;//子适配器数据源

    @Override
    public int getGroupCount() {
        return group_list.size();
    }

    //获取指定组包含的元素个数
    @Override
    public int getChildrenCount(int groupPosition) {
        //从子集合中取出对应组id的元素集合。
        List<ShoppingCateBean.DataBeanX.DataBean.ProductBean> itemList = child_list.get(groupPosition);
        return itemList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group_list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        //根据组位置在子集合中找对应的组位置，取到子列表
        List<ShoppingCateBean.DataBeanX.DataBean.ProductBean> itemList = child_list.get(groupPosition);
        //在根据获取到的子列表取得子列表中对应的子元素
        return itemList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so child ids start again at 0 in every group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public MyAdapter(Handler handler, Context context, List<ShoppingCateBean.DataBeanX.DataBean> group_list, List<List<ShoppingCateBean.DataBeanX.DataBean.ProductBean>> child_list) {
        this.handler = handler;
        this.context = context;
        this.group_list = group_list;
        this.child_list = child_list;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // The list reuses row views, so a holder is built once per inflated view and found again
        // through the view tag.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = View.inflate(context, R.layout.shoppingcat_item, null);
            groupHolder.group_checked = (ImageView) convertView.findViewById(R.id.isGX);
            groupHolder.group_name = (TextView) convertView.findViewById(R.id.name);
            groupHolder.grouo_gx = (TextView) convertView.findViewById(R.id.gx_tv);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The listener below is set again on every bind so that it captures this row's bean and
        // position, not those of the row the view showed before.
        final ShoppingCateBean.DataBeanX.DataBean dataBean = group_list.get(groupPosition);
        //设置店铺名称
        groupHolder.group_name.setText(dataBean.getShopname());
        //设置是否被选中
        groupHolder.group_checked.setBackgroundResource(dataBean.isAll()?R.mipmap.region_yes:R.mipmap.region_no);
        groupHolder.grouo_gx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: the shop flag flips first, its products copy it, the
                // all-selected state is then worked out from every shop, and only then are totals
                // computed from the updated flags.
                dataBean.setAll(!dataBean.isAll());
                //改变组内子项的状态
                changeChildState(groupPosition, dataBean.isAll());
                //是否改变全选的状态
                changeAllState(isAllGroupChecked());
                //发送选择的商品价格和数量
                sendPriceAndCount();
                notifyDataSetChanged();
            }
        });
        return convertView;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = View.inflate(context, R.layout.shoppingcatexq_item, null);
            childHolder.text_add = (TextView) convertView.findViewById(R.id.tv_add);
            childHolder.text_num = (TextView) convertView.findViewById(R.id.cate_num);
            childHolder.text_jian = (TextView) convertView.findViewById(R.id.tv_jian);
            childHolder.child_name = (TextView) convertView.findViewById(R.id.cate_name);
            childHolder.child_price = (TextView) convertView.findViewById(R.id.cate_price);
            childHolder.child_img = (SimpleDraweeView) convertView.findViewById(R.id.cate_img);
            childHolder.check_child = (ImageView) convertView.findViewById(R.id.child_isGX);
            childHolder.child_color_size = (TextView) convertView.findViewById(R.id.cate_size);
            childHolder.child_gx = (TextView) convertView.findViewById(R.id.child_gx);
            childHolder.fg_tv = (TextView) convertView.findViewById(R.id.fg_tv);
            childHolder.fg_tv_last = (TextView) convertView.findViewById(R.id.fg_tv_last);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        final  ShoppingCateBean.DataBeanX.DataBean.ProductBean productBean = child_list.get(groupPosition).get(childPosition);
        //设置商品数量
        childHolder.text_num.setText(productBean.getNum()+"");
        //设置商品价格
        childHolder.child_price.setText("¥ " + productBean.getPrice());
        //设置商品名称
        childHolder.child_name.setText(productBean.getName());
        //设置是否被选中
        childHolder.check_child.setBackgroundResource(productBean.isIs_ok()?R.mipmap.region_yes:R.mipmap.region_no);
        //设置尺寸
        childHolder.child_color_size.setText(productBean.getColour() + "  " + "尺寸：" + productBean.getSize());
        //设置图片
        childHolder.child_img.setImageURI(productBean.getImg());
        childHolder.child_gx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product flag flips and totals go out at once; the shop flag is brought into
                // line afterwards.
                productBean.setIs_ok(!productBean.isIs_ok());
                //发送选择的商品价格和数量
                sendPriceAndCount();
                // Selecting a product ticks the shop only when every product in it is now
                // selected, while deselecting any product always unticks the shop; both paths then
                // resend the all-selected state. For example, in a shop with three products of
                // which two are ticked, ticking the third sets isAll to true.
                if (productBean.isIs_ok()) {
                    if (isAllChildSelected(groupPosition)) {
                        changeGroupState(groupPosition, true);
                        changeAllState(isAllGroupChecked());
                    }
                } else {
                    changeGroupState(groupPosition, false);
                    changeAllState(isAllGroupChecked());
                }
                notifyDataSetChanged();
            }
        });

        childHolder.text_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id and the new count go to UserModel as strings; the cast needs the
                // context given to the constructor to be a ShoppingCateActivity, or the first tap
                // throws a ClassCastException.
                productBean.setNum( productBean.getNum()+ 1);
                UserModel.orderCartSubtractNum(productBean.getAloneid()+"",productBean.getNum()+"",(ShoppingCateActivity)context);
                // Unselected products are left out of the totals, so a change in count triggers a
                // resend only when the product is ticked.
                if (productBean.isIs_ok()) {
                    sendPriceAndCount();
                }
            }
        });

        childHolder.text_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At a count of 1 the tap does nothing, so this button never takes the quantity
                // below 1 and never sends such a value to UserModel.
                if (productBean.getNum() == 1) {

                } else {
                    productBean.setNum( productBean.getNum()- 1);
                    UserModel.orderCartSubtractNum(productBean.getAloneid()+"",productBean.getNum()+"",(ShoppingCateActivity)context);
                    if (productBean.isIs_ok()) {
                        sendPriceAndCount();
                    }
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //设置是否全选
    public void setIfCheckAll(boolean ifCheckAll) {
        // Gives every shop and every product the same flag, reaching the products through
        // getProduct(), then sends one total and redraws once.
        for (int i = 0; i < group_list.size(); i++) {
            ShoppingCateBean.DataBeanX.DataBean dataBean = group_list.get(i);
            dataBean.setAll(ifCheckAll);
            List<ShoppingCateBean.DataBeanX.DataBean.ProductBean> productBeanList = dataBean.getProduct();
            for (int j = 0; j < productBeanList.size(); j++) {
                productBeanList.get(j).setIs_ok(ifCheckAll);
            }
        }
        sendPriceAndCount();
        notifyDataSetChanged();
    }

    private class GroupHolder {
        ImageView group_checked;
        TextView group_name;
        TextView grouo_gx;
    }

    private class ChildHolder {
        TextView child_name,child_price,child_gx,text_jian,text_add,text_num,child_color_size,fg_tv,fg_tv_last;
        SimpleDraweeView child_img;
        ImageView check_child;
    }

    //进行筛选商品的价格和数量
    private void sendPriceAndCount() {
        // Adds up price times quantity over selected products only, and count is the number of
        // selected product lines, not of units. For example, selected lines priced 12.5 with
        // quantity 2 and priced 3 with quantity 1 give allPrice 28.0 and count 2.
        double allPrice = 0;
        int count = 0;
        for (int i = 0; i < group_list.size(); i++) {
            List<ShoppingCateBean.DataBeanX.DataBean.ProductBean> productBeanList = group_list.get(i).getProduct();
            for (int j = 0; j < productBeanList.size(); j++) {
                ShoppingCateBean.DataBeanX.DataBean.ProductBean productBean = productBeanList.get(j);
                if (productBean.isIs_ok()) {
                    //计算价格
                    allPrice += Double.valueOf(productBean.getPrice()) * Double.valueOf(productBean.getNum());
                    //计算数量
                    count++;
                }
            }
        }
        CountPriceBean countPriceBean = new CountPriceBean(allPrice, count);
        // Message.obtain takes a message from the pool; what 0 marks a totals update and keeps it
        // apart from the what 1 update sent by changeAllState.
        Message message = Message.obtain();
        message.what = 0;
        message.obj = countPriceBean;
        handler.sendMessage(message);
    }

    //改变组内子项的状态
    public void changeChildState(int groupPosition, boolean groupChecked) {
        // The shop tap uses this to copy the shop flag onto each of its products; it does not
        // change the shop flag and sends nothing.
        List<ShoppingCateBean.DataBeanX.DataBean.ProductBean> productBeanList = child_list.get(groupPosition);
        for (int i = 0; i < productBeanList.size(); i++) {
            productBeanList.get(i).setIs_ok(groupChecked);
        }
    }

    //改变组的状态
    private void changeGroupState(int groupPosition, boolean groupChecked) {
        ShoppingCateBean.DataBeanX.DataBean dataBean = group_list.get(groupPosition);
        dataBean.setAll(groupChecked);
    }

    //改变全选的状态
    public void changeAllState(boolean allChecked) {
        // The flag travels boxed in obj; the adapter keeps no field for it and works it out from
        // the shop flags before each send.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = allChecked;
        handler.sendMessage(message);
    }

    //是否选择了所有的子选项
    private boolean isAllChildSelected(int groupPosition) {
        // A shop with no products returns true, because the loop finds nothing unselected.
        List<ShoppingCateBean.DataBeanX.DataBean.ProductBean> productBeanList = child_list.get(groupPosition);
        for (int i = 0; i < productBeanList.size(); i++) {
            ShoppingCateBean.DataBeanX.DataBean.ProductBean productBean = productBeanList.get(i);
            if (!productBean.isIs_ok()) return false;
        }
        return true;
    }

    //是否选择了所有的父选项
    private boolean isAllGroupChecked() {
        // An empty shop list also counts as all checked.
        for (int i = 0; i < group_list.size(); i++) {
            ShoppingCateBean.DataBeanX.DataBean dataBean = group_list.get(i);
            if (!dataBean.isAll()) {
                return false;
            }
        }
        return true;
    }
}
