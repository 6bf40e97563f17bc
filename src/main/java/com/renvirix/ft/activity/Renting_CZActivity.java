/*
 * Holds the rental form's community and building fields. Tapping either row opens its picker list,
 * and the chosen value comes back as a new intent. onNewIntent tells the two picks apart by the
 * action's ending and fills the matching field.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;

public class Renting_CZActivity extends Base_newActivity {

    private RelativeLayout xq_layout,ld_layout;
    private TextView mXq_name,address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setbgwite();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_renting__cz;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the latest pick rather than the
        // launch intent.
        setIntent(intent);
        // An action ending in "xq_name" fills the community name and one ending in "xq_ld" fills
        // the building; other actions change nothing.
        if(intent.getAction().endsWith("xq_name")){
            String xq_name = intent.getStringExtra("xq_name");
            mXq_name.setText(xq_name);
            // Darkens the text to mark that a value has been chosen.
            setTextColor(mXq_name, Color.parseColor("#191919"));
        }
        if(intent.getAction().endsWith("xq_ld")){
            String xq_ld = intent.getStringExtra("xq_ld");
            address.setText(xq_ld);
            setTextColor(address, Color.parseColor("#191919"));
        }
    }

    @Override
    public void initView() {
        xq_layout = findView(R.id.xq_layout);
        mXq_name = findView(R.id.xq_name);
        ld_layout =findView(R.id.ld_layout);
        address =findView(R.id.address);
    }

    @Override
    public void initListener() {
        xq_layout.setOnClickListener(this);
        ld_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view, int id) {
        switch (view.getId()){
            case R.id.xq_layout:
                startActivity(new Intent(this,RentingCZ_xq_nameActivity.class));
                break;
            case R.id.ld_layout:
                startActivity(new Intent(this,Renting_LDActivity.class));
                break;
        }
    }
}
