/*
 * Holds four tab fragments in one container and switches between them with a radio group. Each
 * fragment is created the first time it is shown and after that is only hidden and shown, never
 * replaced, so a tab keeps its state while others are open. Other screens can check one of the
 * static radio buttons, which runs onCheckedChanged and shows that tab.
 */
package com.renvirix.ft.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.fragment.MessageFragment;
import com.renvirix.ft.fragment.ShopFragment;
import com.renvirix.ft.fragment.UserFragment;

/**
 * The main screen: the home, shop, message and user tabs. Other screens switch tabs through the
 * static buttons, e.g. act_main_shop_rb.setChecked(true).
 */
public class MainActivity extends Base_newActivity implements RadioGroup.OnCheckedChangeListener {
    public static RadioButton act_main_house_rb, act_main_shop_rb, act_main_message_rb, act_main_user_rb;
    /**
     * One slot per tab, with the index matching the radio button's position in the group. A slot
     * is null until that tab is first shown.
     */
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
        // The first tab is checked before the listener is attached, so this check does not call
        // showTab a second time.
        act_main_house_rb.setChecked(true);
        showTab(0);
        act_main_rg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab index is the button's position among the group's children, e.g. the second child
        // shows tab 1, the shop.
        showTab(group.indexOfChild(group.findViewById(checkedId)));
    }

    /** Shows tab index, creating its fragment the first time, and hides the others. */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
            transaction.add(R.id.act_main_content, tabs[index]);
        }
        for (Fragment tab : tabs) {
            if (tab == tabs[index]) {
                transaction.show(tab);
            } else if (tab != null) {
                transaction.hide(tab);
            }
        }
        // Allows the commit even after the activity's state is saved; the switch is then not kept
        // if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /** The fragment of each tab: home, shop, notices and recent chats, me. */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HouseFragment();
            case 1:
                return new ShopFragment();
            case 2:
                return new MessageFragment();
            // Index 3, and any other index, gets the user tab.
            default:
                return new UserFragment();
        }
    }

    @Override
    public void onClick(View v, int id) {
    }
}
