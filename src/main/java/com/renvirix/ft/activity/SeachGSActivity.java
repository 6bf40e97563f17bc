/*
 * Searches companies by name within User_rz_frActivity.city_code and lets the user pick one. Every
 * edit of the search box re-queries UserModel.queryCompanyName. onHttpSuccess then shows either
 * the result list or, when the list is empty, null_tv and fg_tv. Tapping a result opens
 * User_rz_frActivity with the company's id and name as extras and the action "addcompany"; add_tv
 * opens AddCompanyActivity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.QueryCompanyNameAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.user.QueryCompanyNameBean;
import com.renvirix.ft.model.UserModel;

import java.util.List;

public class SeachGSActivity extends Base_newActivity implements HttpCallback {


    /**
     * Null until the first successful reply; the adapter is created with this value and later
     * receives each new result list.
     */
    private List<QueryCompanyNameBean.DataBean> data;
    private QueryCompanyNameAdapter queryCompanyNameAdapter;
    private TextView fg_tv;
    private TextView add_tv;
    private ImageView back;
    private EditText seach_xq;
    private TextView qx_tv;
    private RecyclerView seach_rvy;
    private TextView null_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        seach_xq = (EditText) findView(R.id.seach_xq);
        qx_tv = (TextView) findView(R.id.qx_tv);
        seach_rvy = (RecyclerView) findView(R.id.seach_rvy);
        seach_rvy.setLayoutManager(new LinearLayoutManager(this));
        queryCompanyNameAdapter = new QueryCompanyNameAdapter(R.layout.company_item, data);
        seach_rvy.setAdapter(queryCompanyNameAdapter);
        null_tv = (TextView) findView(R.id.null_tv);
        fg_tv = (TextView) findView(R.id.fg_tv);
        add_tv = (TextView) findView(R.id.add_tv);
        // Sends a query with a one-space key as soon as the views exist, so results can appear
        // before the user types.
        getCompany(" ");
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        qx_tv.setOnClickListener(this);
        add_tv.setOnClickListener(this);
        queryCompanyNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QueryCompanyNameBean.DataBean dataBean = (QueryCompanyNameBean.DataBean) adapter.getItem(position);
                int company_id = dataBean.getCompany_id();
                String company_name = dataBean.getCompany_name();
                Intent intent = new Intent(SeachGSActivity.this, User_rz_frActivity.class);
                // The id is converted to a string extra, so the receiver must read it with
                // getStringExtra rather than getIntExtra.
                intent.putExtra("company_id", "" + company_id);
                intent.putExtra("company_name", company_name);
                // The action marks the intent so User_rz_frActivity can tell this entry path apart
                // from others.
                intent.setAction("addcompany");
                startActivity(intent);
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
                // Queries on every change, including when the box is cleared; each reply replaces
                // the shown list, so the last reply to arrive wins.
                String key = seach_xq.getText().toString();
                if (isNull(key)) {
                    getCompany(key);
                } else {
                    getCompany(key);
                }
            }
        });
    }

    private void getCompany(String key) {
        // city_code is read from the other activity's static field at call time, so it reflects
        // whatever value that field holds at that moment.
        UserModel.queryCompanyName(User_rz_frActivity.city_code, key, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_seach_gs;
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.qx_tv:
                // Clearing the text fires afterTextChanged, which re-queries with the empty key.
                seach_xq.setText("");
                break;
            case R.id.add_tv:
                AtoB(AddCompanyActivity.class);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.queryCompanyName) {
            QueryCompanyNameBean queryCompanyNameBean = (QueryCompanyNameBean) msg.obj;
            if (queryCompanyNameBean.getCode() == 1) {
                data = queryCompanyNameBean.getData();
                // When the list is empty the adapter keeps its previous rows; they stay hidden
                // behind null_tv and fg_tv until a non-empty reply arrives.
                if (data.size() > 0) {
                    seach_rvy.setVisibility(View.VISIBLE);
                    null_tv.setVisibility(View.GONE);
                    fg_tv.setVisibility(View.GONE);
                    queryCompanyNameAdapter.setNewData(data);
                } else {

                    seach_rvy.setVisibility(View.GONE);
                    null_tv.setVisibility(View.VISIBLE);
                    fg_tv.setVisibility(View.VISIBLE);
                }
            } else {
                toast(queryCompanyNameBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
