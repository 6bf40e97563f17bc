package com.renvirix.ft.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.renvirix.ft.activity.LoginActivity;
import com.renvirix.ft.adapter.BaseHeadAdapter;
import com.renvirix.ft.adapter.BaseNullFootAdapter;
import com.renvirix.ft.utils.DensityUtil;

/**
 * Base of the app's screens: sets the layout from getLayoutRes, then calls initData, initView and
 * initListener; every click on a view that has this activity as its listener goes to
 * onClick(View, int) with the view's id.
 */
public abstract class Base_newActivity extends FragmentActivity implements View.OnClickListener {
    /** The dialog that mShowDialog shows last. */
    public AlertDialog mAlerdialog;
    /** Header and footer of the screens' pull-to-refresh views. */
    public BaseHeadAdapter baseHeadAdapter;
    public BaseNullFootAdapter baseNullFootAdapter;
    private ProgressDialog loading;
    private Dialog bottomDialog;

    public abstract int getLayoutRes();

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }

    public abstract void onClick(View v, int id);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are created before setContentView and the init hooks, so any hook may use them.
        baseHeadAdapter = new BaseHeadAdapter(this);
        baseNullFootAdapter = new BaseNullFootAdapter(this);
        setContentView(getLayoutRes());
        // The hooks run in a fixed order, data then views then listeners, so initData cannot use
        // views that initView sets up.
        initData();
        initView();
        initListener();
    }

    @Override
    public void onClick(View v) {
        // Passing the id lets subclasses switch on it without calling getId themselves.
        onClick(v, v.getId());
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void BaseToase(String text) {
        toast(text);
    }

    public boolean isNull(String text) {
        // null, "" and whitespace-only text such as "  " all count as empty.
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim());
    }

    /** A mainland mobile number: eleven digits starting with 1 and then 3 to 9. */
    public boolean isChinaPhoneLegal(String phone) {
        // For example, 13812345678 matches, while 12812345678 and any 10-digit number do not.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** A resident ID number: 15 digits, or 17 digits and a digit or X. */
    public boolean isIDCard(String id) {
        // For example, seventeen digits followed by x matches; sixteen digits do not.
        return id != null && id.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /** True, after asking to log in and opening the login screen, when nobody is logged in. */
    public boolean isTokenNull() {
        if (TextUtils.isEmpty(DensityUtil.getToken())) {
            toast("请先登录");
            AtoB(LoginActivity.class);
            return true;
        }
        return false;
    }

    public void AtoB(Class<?> target) {
        startActivity(new Intent(this, target));
    }

    /** Opens target with value as the String extra under key. */
    public void AtoB(Class<?> target, String value, String key) {
        Intent intent = new Intent(this, target);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void showLoding(String text) {
        // One dialog per activity is reused. Because it is cancelable, the back key dismisses it.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(true);
        }
        loading.setMessage(text);
        // Showing a dialog for an activity that is finishing can fail with a window token error.
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void dissLoding() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Shows view in a window along the bottom edge, the same view each time it is asked. */
    public void showBotoomWindow(View view) {
        // Any earlier bottom window is closed first, so only one is ever showing.
        dismissBottom();
        // setContentView would fail if the view were still attached to a parent from an earlier
        // dialog.
        detach(view);
        bottomDialog = new Dialog(this);
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomDialog.setContentView(view);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The window spans the full width and is as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (!isFinishing()) {
            bottomDialog.show();
        }
    }

    /** A view shown before leaves its earlier window, so that it can be shown again. */
    private static void detach(View view) {
        // The cast assumes the view's parent is a ViewGroup.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void dismissBottom() {
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /** Shows view in a dialog in the middle of the screen, as mAlerdialog. */
    public void mShowDialog(View view) {
        // Any earlier dialog is closed first, so mAlerdialog refers to the one now showing.
        mDismissDialog();
        detach(view);
        mAlerdialog = new AlertDialog.Builder(this).setView(view).create();
        if (!isFinishing()) {
            mAlerdialog.show();
        }
    }

    public void mDismissDialog() {
        if (mAlerdialog != null && mAlerdialog.isShowing()) {
            mAlerdialog.dismiss();
        }
    }

    /** White status bar with dark icons, for screens on a white background. */
    public void setbgwite() {
        // Dark status bar icons exist only from API 23; on older versions the bar stays unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.WHITE);
            // This replaces every system UI flag, clearing any set earlier, for example by
            // setImgbg.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /** Transparent status bar over the screen's top image. */
    public void setImgbg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // Content is laid out beneath the status bar, so the layout must leave room for it
            // itself.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public void setViewBg(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
