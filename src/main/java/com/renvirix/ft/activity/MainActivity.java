package com.renvirix.ft.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

/**
 * The main screen: the home, shop, message and user tabs. Other screens switch tabs through the
 * static buttons, e.g. act_main_shop_rb.setChecked(true).
 */
public class MainActivity extends Base_newActivity implements RadioGroup.OnCheckedChangeListener {
    public static RadioButton act_main_house_rb, act_main_shop_rb, act_main_message_rb, act_main_user_rb;
    private final Fragment[] tabs = new Fragment[4];
    private RadioGroup act_main_rg;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        act_main_rg = findView(R.id.act_main_rg);
        act_main_house_rb = findView(R.id.act_main_house_rb);
        act_main_shop_rb = findView(R.id.act_main_shop_rb);
        act_main_message_rb = findView(R.id.act_main_message_rb);
        act_main_user_rb = findView(R.id.act_main_user_rb);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        act_main_house_rb.setChecked(true);
        showTab(0);
        act_main_rg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showTab(group.indexOfChild(group.findViewById(checkedId)));
    }

    /** Shows tab index, creating its fragment the first time, and hides the others. */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            if (tabs[index] != null) {
                transaction.add(R.id.act_main_content, tabs[index]);
            }
        }
        for (Fragment tab : tabs) {
            if (tab != null && tab != tabs[index]) {
                transaction.hide(tab);
            } else if (tab != null) {
                transaction.show(tab);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** The fragment of each tab; a tab whose fragment is not in the build yet stays empty. */
    private Fragment createTab(int index) {
        switch (index) {
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v, int id) {
    }
}
