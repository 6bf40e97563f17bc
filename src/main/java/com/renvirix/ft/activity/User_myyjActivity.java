/*
 * Sets up a white-background screen: the back image finishes the activity, mouth_ryv gets a
 * vertical layout manager, and tapping user_ewm_tv opens User_qbActivity through AtoB.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

import java.util.ArrayList;

public class User_myyjActivity extends Base_newActivity  {
    private RecyclerView mouth_ryv;
    private ArrayList<String> strings;
    private TextView user_ewm_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_myyj;
    }

    @Override
    public void initView() {
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mouth_ryv = (RecyclerView) findView(R.id.mouth_ryv);
        mouth_ryv.setLayoutManager(new LinearLayoutManager(this));
        user_ewm_tv = (TextView) findView(R.id.user_ewm_tv);
    }

    @Override
    public void initListener() {
        user_ewm_tv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Two fixed signed amount strings make up the sample list.
        strings = new ArrayList<>();
        strings.add("+30.00");
        strings.add("+300.00");
    }

    @Override
    public void onClick(View v, int id) {
        // Clicks reach here because initListener registered the activity on user_ewm_tv; any other
        // id is ignored.
        if (v.getId() == R.id.user_ewm_tv) {
            AtoB(User_qbActivity.class);
        }
    }

}
