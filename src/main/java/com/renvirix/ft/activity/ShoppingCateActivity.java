/*
 * Shows the user's cart as an expandable list, with one group per shop and that shop's products as
 * its children, and lets the user select items, check out, collect them or remove them. Each
 * onResume requests the cart, and onHttpSuccess replaces datas from the reply, builds a new
 * MyAdapter over it with the handler, and expands every group. The handler updates the footer
 * totals and the select-all image. The click handlers walk datas for products whose isIs_ok flag
 * is set and send one request per product. A successful removal requests the cart again, which
 * rebuilds the list and resets the totals.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.MyAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.CountPriceBean;
import com.renvirix.ft.bean.RemoveCateBean;
import com.renvirix.ft.bean.ShoppingCateBean;
import com.renvirix.ft.model.ShopModel;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.MyExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCateActivity extends Base_newActivity implements HttpCallback {
    private MyExpandableListView expandableListView;
    private MyAdapter myadapter;
    private TextView num, price, remove_tv, collect_tv, gl_text;
    /**
     * Last product count taken from a what-0 handler message; it is 0 until the first such
     * message, and checkout refuses while it is 0.
     */
    private int count;
    private LinearLayout remove_layout, price_layout;
    private List<ShoppingCateBean.DataBeanX.DataBean> datas = new ArrayList<>();
    /**
     * One product list per shop, in the same order as datas; it is rebuilt on every non-empty cart
     * reply and given to MyAdapter together with datas.
     */
    private ArrayList<List<ShoppingCateBean.DataBeanX.DataBean.ProductBean>> productBeans;
    private TextView user_gl_tv;
    /**
     * Collects the aloneid of every product queued for removal and grows on each remove tap; its
     * size is read only by the log line in that branch.
     */
    private ArrayList<Integer> mRemoveID;
    private ImageView back, sc_img;
    /**
     * True when the next select-all tap should check everything; each tap passes the current value
     * to the adapter and then flips it.
     */
    private boolean qx = true;
    private ArrayList<String> strings;
    /**
     * Handed to every MyAdapter built from a cart reply, so its messages update this screen's
     * footer and select-all image.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A what-0 message carries a CountPriceBean whose price and count fill the price text,
            // the checkout label and the count field.
            if (msg.what == 0) {
                CountPriceBean countPriceBean = (CountPriceBean) msg.obj;
                price.setText("¥ " + countPriceBean.getPrice());
                // These full-width parentheses differ from the "结算(0)" text that the cart reply
                // writes, so the checkout guard's text test matches only that reset label; the
                // count field covers labels written here.
                num.setText("结算（" + countPriceBean.getCount() + "）");
                count = countPriceBean.getCount();
            }
            // A what-1 message carries a Boolean that switches the select-all image between
            // region_yes and region_no.
            if (msg.what == 1) {
                boolean is_ok = (boolean) msg.obj;
                sc_img.setBackgroundResource(is_ok ? R.mipmap.region_yes : R.mipmap.region_no);
            }
        }
    };
    private TextView all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shopping_cate;
    }

    @Override
    public void initView() {
        all = findView(R.id.all);
        sc_img = findView(R.id.sc_img);
        expandableListView = findView(R.id.expandableListView);
        // Passing null hides the default expand/collapse arrow on group rows.
        expandableListView.setGroupIndicator(null);
        price = findView(R.id.price);
        num = findView(R.id.num);
        remove_layout = findView(R.id.remove_layout);
        price_layout = findView(R.id.price_layout);
        user_gl_tv = findView(R.id.user_gl_tv);
        gl_text = findView(R.id.gl_text);
        remove_tv = findView(R.id.remove_tv);
        collect_tv = findView(R.id.collect_tv);
        back = findView(R.id.back);
    }

    @Override
    public void initListener() {
        all.setOnClickListener(this);
        user_gl_tv.setOnClickListener(this);
        remove_tv.setOnClickListener(this);
        num.setOnClickListener(this);
        collect_tv.setOnClickListener(this);
        back.setOnClickListener(this);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The child is the ProductBean at this group and child position in the adapter's
                // data; its productid is sent as the "aloneid" extra.
                ShoppingCateBean.DataBeanX.DataBean.ProductBean productBean = (ShoppingCateBean.DataBeanX.DataBean.ProductBean) parent.getExpandableListAdapter().getChild(groupPosition, childPosition);
                child_aloneid = productBean.getProductid();
                Intent intent = new Intent(ShoppingCateActivity.this, ShopingXqActivity.class);
                intent.putExtra("aloneid", child_aloneid);
                startActivity(intent);
                // The detail screen has already been started for any tapped child view; this
                // switch only logs when that view is child_isGX.
                switch (v.getId()) {
                    case R.id.child_isGX:
                        Log.e("**", "expandableListView: " + child_aloneid);
                        break;
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume reloads the cart after returning from another screen; the
        // reply arrives in onHttpSuccess under mShop_shopingcate.
        ShopModel.ShopShopingCate(this);
    }

    @Override
    public void initData() {
        mRemoveID = new ArrayList<>();
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.user_gl_tv:
                // Manage mode is read from the label text. "管理" means normal mode, so the tap
                // shows the remove bar, hides checkout and price, and writes "完成"; any other label
                // switches back.
                if (gl_text.getText().toString().endsWith("管理")) {
                    remove_layout.setVisibility(View.VISIBLE);
                    num.setVisibility(View.GONE);
                    price_layout.setVisibility(View.GONE);
                    gl_text.setText("完成");
                } else {
                    gl_text.setText("管理");
                    remove_layout.setVisibility(View.GONE);
                    num.setVisibility(View.VISIBLE);
                    price_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.all:
                // datas starts empty and is replaced by each cart response, so a tap before the
                // first response sees an empty list.
                if (datas.size() < 1) {
                    toast("暂无商品哦");
                    return;
                }
                // Example: qx starts true, so the first tap sends true, leaves qx false and shows
                // region_yes; the next tap sends false and shows region_no again.
                if (qx) {
                    myadapter.setIfCheckAll(qx);
                    qx = false;
                } else {
                    myadapter.setIfCheckAll(qx);
                    qx = true;
                }
                sc_img.setBackgroundResource(qx ? R.mipmap.region_no : R.mipmap.region_yes);
                break;
            case R.id.remove_tv:
                // Checks every shop's products and sends one remove request for each checked item,
                // so removing three items sends three requests, and each successful reply requests
                // the cart again.
                for (int i = 0; i < datas.size(); i++) {
                    List<ShoppingCateBean.DataBeanX.DataBean.ProductBean> product = datas.get(i).getProduct();
                    for (int j = 0; j < product.size(); j++) {
                        if (product.get(j).isIs_ok() == true) {
                            mRemoveID.add(product.get(j).getAloneid());
                            ShopModel.ShopShopingRemoveCate(product.get(j).getAloneid() + "", this);
                        }
                    }
                }
                Log.e("**", "onClick: " + mRemoveID.size());
                break;
            case R.id.collect_tv:
                // One collect request is sent for each checked product, with "1" as the second
                // argument; each reply only shows its message.
                for (int i = 0; i < datas.size(); i++) {
                    List<ShoppingCateBean.DataBeanX.DataBean.ProductBean> product = datas.get(i).getProduct();
                    for (int j = 0; j < product.size(); j++) {
                        if (product.get(j).isIs_ok() == true) {
                            ShopModel.ShopShopingCollect(product.get(j).getAloneid() + "", "1", this);
                        }
                    }
                }
                break;
            case R.id.num:
                strings = new ArrayList<>();
                // This text test matches only the "结算(0)" label written by a cart reply; labels
                // from the handler use full-width parentheses and are caught by the count test
                // below.
                if (num.getText().toString().endsWith("结算(0)")) {
                    toast("暂无商品");
                    return;
                }
                if (count == 0) {
                    toast("暂无商品");
                    return;
                }
                if (datas.size() < 1) {
                    toast("暂无商品");
                    return;
                }
                // Example: checked products with aloneids 12 and 7 are joined into "12,7", which
                // goes to AtoB with ShopCateSureOrderActivity and the key "order".
                for (int i = 0; i < datas.size(); i++) {
                    for (int j = 0; j < datas.get(i).getProduct().size(); j++) {
                        if (datas.get(i).getProduct().get(j).isIs_ok()) {
                            strings.add(datas.get(i).getProduct().get(j).getAloneid() + "");
                        }
                    }
                }
                AtoB(ShopCateSureOrderActivity.class, TextUtils.join(",", strings), "order");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Both result codes show the server message, so a collect result is only reported.
        if (msg.what == ShopModel.mShop_shoping_collect) {
            RemoveCateBean baseBean = (RemoveCateBean) msg.obj;
            if (baseBean.getCode() == 1) {
                toast(baseBean.getMsg());
            } else {
                toast(baseBean.getMsg());
            }
        }
        if (msg.what == ShopModel.mShop_shoping_remove_cate) {
            RemoveCateBean baseBean = (RemoveCateBean) msg.obj;
            if (baseBean.getCode() == 1) {
                // A successful removal reloads the whole cart instead of editing datas in place,
                // so the list and totals come from the server again.
                ShopModel.ShopShopingCate(this);
            } else {
                toast(baseBean.getMsg());
            }
        }
        if (msg.what == ShopModel.mShop_shopingcate) {
            ShoppingCateBean shoppingCateBean = (ShoppingCateBean) msg.obj;
            if (shoppingCateBean.getCode() == 1) {
                // Totals and the select-all image are reset on every successful cart reply, empty
                // or not.
                num.setText("结算(0)");
                price.setText("¥0.0 ");
                sc_img.setBackgroundResource(R.mipmap.region_no);
                datas = shoppingCateBean.getData().getData();
                productBeans = new ArrayList<>();
                // An empty cart hides the list and returns before any adapter is built, so
                // myadapter keeps what it held; the select-all branch stops on the empty datas
                // instead.
                if (datas.size() < 1) {
                    toast("暂无商品哦");
                    sc_img.setBackgroundResource(R.mipmap.region_no);
                    price.setText("¥ 0");
                    num.setText("结算（0）");
                    expandableListView.setVisibility(View.GONE);
                    return;
                }
                expandableListView.setVisibility(View.VISIBLE);
                for (int i = 0; i < datas.size(); i++) {
                    productBeans.add(datas.get(i).getProduct());//商品集合
                }
                // A new adapter replaces the old one on every reply and shares the datas list that
                // the click handlers scan.
                myadapter = new MyAdapter(handler, this, datas, productBeans);
                expandableListView.setAdapter(myadapter);
                // Every group is expanded so that all products show without tapping a shop row.
                for (int i = 0; i < datas.size(); i++) {
                    expandableListView.expandGroup(i);
                }

                // Returning true stops the default collapse on tap, so groups stay expanded and
                // tapping a shop row only opens ShopXQActivity with the shopid under "aloneid".
                expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        ShoppingCateBean.DataBeanX.DataBean dataBean = (ShoppingCateBean.DataBeanX.DataBean)
                                parent.getExpandableListAdapter().getGroup(groupPosition);
                        int group_shopid = dataBean.getShopid();
                        Intent intent = new Intent(ShoppingCateActivity.this, ShopXQActivity.class);
                        intent.putExtra("aloneid", group_shopid);
                        startActivity(intent);
                        return true;
                    }
                });
            } else {
                toast(shoppingCateBean.getMsg());
            }
        }
        // A successful quantity change only redraws the adapter; the totals are not recalculated
        // here.
        if (msg.what == UserModel.orderCartSubtractNum) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
                myadapter.notifyDataSetChanged();
            } else {
                toast(addCateBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    /**
     * Product id from the last child tap; it is -1 until a child is tapped.
     */
    private int child_aloneid = -1;
}
