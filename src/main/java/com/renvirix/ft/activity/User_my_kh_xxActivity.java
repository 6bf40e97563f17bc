/*
 * Shows a detail page with a fixed image. Tapping cx_tv opens a centered dialog built around one
 * inflated m_tk_qxyy view, which every dialog reuses.
 */
package com.renvirix.ft.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class User_my_kh_xxActivity extends Base_newActivity {


    private SimpleDraweeView room_img;
    private TextView cx_tv;
    private View m_tk_qxyy;

    private AlertDialog mAlerdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_my_kh_xx;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        room_img = (SimpleDraweeView) findView(R.id.room_img);
        room_img.setImageURI("http://img0.imgtn.bdimg.com/it/u=273102670,3912464096&fm=26&gp=0.jpg");
        // Inflated once with no parent and reused by each dialog that showDialog creates.
        m_tk_qxyy = View.inflate(this, R.layout.m_tk_qxyy, null);
        cx_tv = (TextView) findView(R.id.cx_tv);
    }

    @Override
    public void initListener() {
        cx_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        if (v.getId() == R.id.cx_tv) {

            showDialog(m_tk_qxyy);
        }
    }
    /**
     * Builds a new AlertDialog per tap around the shared view. The view is detached from its
     * earlier container before show(), because a view cannot be added to a second parent while it
     * still has one.
     */
    private void showDialog(View m_tk_qxyy) {

        mAlerdialog = new AlertDialog.Builder(User_my_kh_xxActivity.this).setView(m_tk_qxyy).create();
        ViewGroup parent = (ViewGroup) m_tk_qxyy.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        mAlerdialog.show();
        // Window attributes are applied after show(). The width is 80 percent of the screen in
        // integer math: 1080 px gives 1080 / 10 * 8 = 864.
        Window window = mAlerdialog.getWindow();

        WindowManager manager = getWindowManager();
        Display d = manager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = d.getWidth() / 10 * 8;
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);
        window.setBackgroundDrawableResource(R.drawable.tab_bg_10_bai);
    }
}
