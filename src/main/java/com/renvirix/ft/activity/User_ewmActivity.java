/*
 * Shows the user's profile card and a server-supplied image. initView reads name, account, avatar
 * and sex from the "user" SPUtils store. initData requests UserModel.User_ewm, and onHttpSuccess
 * loads the qrcode address from the response into the ewm view. back closes the screen.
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
import com.renvirix.ft.bean.UserEwmBean;
import com.renvirix.ft.model.UserModel;
import com.renvirix.ft.utils.SPUtils;

public class User_ewmActivity extends Base_newActivity implements HttpCallback {
    private ImageView back;
    private SimpleDraweeView ewm;
    private TextView zh_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        SimpleDraweeView user_tx = (SimpleDraweeView) findView(R.id.user_tx);
        TextView name = (TextView) findView(R.id.name);
        ImageView sex = (ImageView) findView(R.id.sex);
        TextView zh_tv = (TextView) findView(R.id.zh_tv);
        // Each line opens a new SPUtils accessor on the same "user" store and reads one key from
        // it.
        zh_tv.setText("房田号：" + SPUtils.newInstance(this, "user").getString("ft_account"));
        name.setText(SPUtils.newInstance(this, "user").getString("nickname"));
        user_tx.setImageURI(SPUtils.newInstance(this, "user").getString("headimgurl"));

        // Sex defaults to 0 when the key is absent. 0 shows a toast and leaves the icon unset, 1
        // shows sex_nan, and any other value, such as 2 or -1, shows sex_nv.
        int u_sex = SPUtils.newInstance(this, "user").getInt("sex", 0);
        if (u_sex == 0) {
            toast("暂无性别信息");
        } else if (u_sex == 1) {
            sex.setBackgroundResource(R.mipmap.sex_nan);
        } else {
            sex.setBackgroundResource(R.mipmap.sex_nv);
        }
        // ewm and back are kept as fields because they are used after initView: ewm gets its image
        // when the request returns, and back gets its listener in initListener.
        ewm = (SimpleDraweeView) findView(R.id.ewm);
        back = (ImageView) findView(R.id.back);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        UserModel.User_ewm(this);
    }

    @Override
    public void onClick(View v, int p) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_ewm;
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Only mUser_ewm responses are handled. Code 1 loads the returned qrcode address into ewm,
        // and any other code toasts the server message.
        if (msg.what == UserModel.mUser_ewm) {
            UserEwmBean result = (UserEwmBean) msg.obj;
            if (result.getCode() == 1) {
                UserEwmBean.DataBean data = result.getData();
                String ewm_img = data.getQrcode();
                ewm.setImageURI(ewm_img);
            } else {
                toast(result.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
