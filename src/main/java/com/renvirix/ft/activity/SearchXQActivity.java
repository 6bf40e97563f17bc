/*
 * Lets the user find a residential estate by typing part of its name, then opens the listing form
 * that matches the type extra. Each change in the search box sends RoomModel.getEstate with the
 * typed text and HouseFragment.cityCode. onHttpSuccess replaces the adapter's rows with the
 * result. Tapping a child view of a row sends that estate's address, name and id to one of four
 * activities, chosen by how type ends, and then hides the keyboard.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.RoomSeachXQAdaoter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.GetEstateBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;

import java.util.List;

public class SearchXQActivity extends Base_newActivity implements HttpCallback {

    private EditText seach_xq;
    private RecyclerView seach_rvy;
    /**
     * Null until the first successful reply, so the adapter starts with it as its data.
     */
    private List<GetEstateBean.DataBean> data;
    private RoomSeachXQAdaoter roomSeachXQAdaoter;
    private String type;
    private TextView qx_tv;
    /**
     * Used to close the keyboard after an estate is picked.
     */
    private InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        seach_xq = (EditText) findView(R.id.seach_xq);
        seach_rvy = (RecyclerView) findView(R.id.seach_rvy);
        seach_rvy.setLayoutManager(new LinearLayoutManager(SearchXQActivity.this));
        roomSeachXQAdaoter = new RoomSeachXQAdaoter(R.layout.room_xq_item, data);
        seach_rvy.setAdapter(roomSeachXQAdaoter);
        qx_tv = (TextView) findView(R.id.qx_tv);
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public void initListener() {
        qx_tv.setOnClickListener(this);
        // Reacts to clicks on a row's child views, not to taps on the row as a whole.
        roomSeachXQAdaoter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetEstateBean.DataBean item = (GetEstateBean.DataBean) adapter.getItem(position);
                String address = item.getAddress();
                int id = item.getId();
                String name = item.getName();
                // Suffixes are checked in the order esf, zz, hz, gj and the first match wins. If
                // none matches, no screen opens, but the keyboard is still hidden.
                if (type.endsWith("esf")) {
                    //二手房
                    Intent intent = new Intent(SearchXQActivity.this, FbtwoRoomActivity.class);
                    intent.putExtra("address", address);
                    intent.putExtra("name", name);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (type.endsWith("zz")) {
                    //租赁
                    Intent intent = new Intent(SearchXQActivity.this, Fb_zz_roomActivity.class);
                    intent.putExtra("address", address);
                    intent.putExtra("name", name);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (type.endsWith("hz")) {
                    //合租
                    Intent intent = new Intent(SearchXQActivity.this, Fb_hz_roomActivity.class);
                    intent.putExtra("address", address);
                    intent.putExtra("name", name);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (type.endsWith("gj")) {
                    //公寓
                    Intent intent = new Intent(SearchXQActivity.this, Room_GJActivity.class);
                    intent.putExtra("address", address);
                    intent.putExtra("name", name);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }

                // Hides the keyboard using the search box's window token.
                manager.hideSoftInputFromWindow(seach_xq.getApplicationWindowToken(), 0);

            }
        });
        seach_xq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches of the isNull check make the same call, so every edit, including
                // clearing the box, sends a request.
                String s1 = seach_xq.getText().toString();
                if (isNull(s1)) {
                    getCityEaster(s1);
                } else {
                    getCityEaster(s1);
                }

            }
        });
    }

    /**
     * Asks for estates matching say in the city held in HouseFragment.cityCode, which is turned
     * into a string by concatenating it with an empty string.
     */
    public void getCityEaster(String say) {
        //请求当前城市的小区
        RoomModel.getEstate(say, "" + HouseFragment.cityCode, this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Selects which listing activity an estate tap opens.
        type = intent.getStringExtra("type");

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_xq;
    }

    @Override
    public void onClick(View v, int requestCode) {
        switch (v.getId()) {
            case R.id.qx_tv:
                finish();
                break;

        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // On a code other than 1, the server message is shown and the current rows stay.
        if (msg.what == RoomModel.getEstate) {
            GetEstateBean getCityEasterBean = (GetEstateBean) msg.obj;
            if (getCityEasterBean.getCode() == 1) {
                data = getCityEasterBean.getData();
                roomSeachXQAdaoter.setNewData(data);
            } else {
                toast(getCityEasterBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
