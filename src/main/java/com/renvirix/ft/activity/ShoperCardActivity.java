/*
 * Shows a shop's card. It reads the "shopid" string extra and requests the shop's details through
 * ShopModel.ShopInfo. On success it fills the shop image, the name, and the image from
 * getMyqrcode; any other response code shows the server message. Network failures are ignored, and
 * the back button closes the screen.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.shop.ShoperBean;
import com.renvirix.ft.model.ShopModel;

public class ShoperCardActivity extends Base_newActivity implements HttpCallback {

    private SimpleDraweeView img, ewm_img;
    private TextView shop_name;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImgbg();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shoper_card;
    }

    @Override
    public void initView() {
        img = findView(R.id.img);
        shop_name = findView(R.id.shop_name);
        ewm_img = findView(R.id.ewm_img);
        back = findView(R.id.back);

    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);

    }

    @Override
    public void initData() {
        String shopid = getIntent().getStringExtra("shopid");
        ShopModel.ShopInfo(shopid, this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Only the ShopInfo response is handled; both image views receive their URLs as URI
        // strings.
        if (ShopModel.ShopInfo == msg.what) {
            ShoperBean obj = (ShoperBean) msg.obj;
            if (obj.getCode() == 1) {
                ShoperBean.DataBean data = obj.getData();
                img.setImageURI(data.getImg());
                shop_name.setText(data.getName());
                ewm_img.setImageURI(data.getMyqrcode());
            } else {
                toast(obj.getMsg());
            }
        }

    }
}
