/*
 * Shows a shop's detail page for the "shopid" extra. It requests the shop through
 * ShopModel.ShopInfo, and on success fills the name, image, point count, phone, city and add time,
 * and stores the shop's ft_account. Tapping the card area opens ShoperCardActivity for the same
 * shop. Tapping to_shoper starts a peer-to-peer chat session with the stored account once that
 * account has loaded.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.shop.ShoperBean;
import com.renvirix.ft.model.ShopModel;
import com.renvirix.ft.session.SessionHelper;

public class ShoperXQActivity extends Base_newActivity implements HttpCallback {

    private ImageView back;
    private RelativeLayout card_layout;
    private TextView name, point, shop_name, phone, cityname, addtime;
    private RelativeLayout to_shoper;
    /**
     * Read in initData and reused when the card area is tapped.
     */
    private String shopid;
    /**
     * Chat account of the loaded shop; null until ShopInfo succeeds.
     */
    private String ft_account;
    private ShoperBean.DataBean data;
    private SimpleDraweeView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shoper_xq;
    }

    @Override
    public void initView() {
        back = findView(R.id.back);
        card_layout = findViewById(R.id.card_layout);
        name = findViewById(R.id.name);
        img = findViewById(R.id.img);
        point = findViewById(R.id.point);
        shop_name = findViewById(R.id.shop_name);
        phone = findViewById(R.id.phone);
        cityname = findViewById(R.id.cityname);
        addtime = findViewById(R.id.addtime);
        to_shoper = findViewById(R.id.to_shoper);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        card_layout.setOnClickListener(this);
        to_shoper.setOnClickListener(this);
    }

    @Override
    public void initData() {
        shopid = getIntent().getStringExtra("shopid");
        ShopModel.ShopInfo(shopid, this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.card_layout:
                // Concatenating with an empty string turns a missing shopid into the text "null".
                AtoB(ShoperCardActivity.class, "" + shopid, "shopid");
                break;
            case R.id.to_shoper:
                // ft_account is null until ShopInfo succeeds, so tapping this before then, or
                // after a failed load, does nothing.
                if (ft_account != null) {
                    // The account is lowercased before the session starts.
                    SessionHelper.startP2PSession(this, ft_account.toLowerCase());
                }
                break;
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (ShopModel.ShopInfo == msg.what) {
            ShoperBean obj = (ShoperBean) msg.obj;
            if (obj.getCode() == 1) {
                data = obj.getData();
                name.setText(data.getName());
                img.setImageURI(data.getImg());
                // The point value is shown with a fixed text suffix appended.
                point.setText(data.getPoint() + "人关注");
                // The shop name fills both the name and the shop_name views.
                shop_name.setText(data.getName());
                phone.setText(data.getPhone());
                cityname.setText(data.getCityname());
                addtime.setText(data.getAddtime());
                ft_account = data.getFt_account();
            } else {
                // On failure ft_account keeps its previous value, so the to_shoper tap does
                // nothing if the account never loaded.
                toast(obj.getMsg());
            }
        }

    }
}
