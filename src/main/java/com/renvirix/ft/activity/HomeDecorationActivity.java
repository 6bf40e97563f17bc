/*
 * Screen that shows a ShopListFragment inside R.id.mFrameLayout, with a back icon that closes the
 * activity. The fragment is attached once in initView, and initData loads nothing itself.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.fragment.ShopListFragment;

public class HomeDecorationActivity extends Base_newActivity {

    private ShopListFragment shopListFragment;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        // The fragment is created through its factory with the arguments 422 and 2.
        shopListFragment = ShopListFragment.newInstance(422, 2);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace rather than add, so any fragment already in the container is removed instead of
        // stacked.
        transaction.replace(R.id.mFrameLayout, shopListFragment);
        transaction.commit();
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home_decoration;
    }

    @Override
    public void onClick(View v, int type) {
        // Only the back icon is registered in initListener, so this is the only click handled.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
