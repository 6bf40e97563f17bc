/*
 * Lets the user pick an outlet by name. Every edit of the search box sends
 * UserModel.queryOutletsName, scoped by the static User_rz_frActivity.company_id. The response in
 * onHttpSuccess either fills the list or shows the empty-state views. Tapping a child view in a
 * row opens User_rz_frActivity with the outlet's id, its name and the "addoutlets" action, while
 * the add button opens AddoutletsActivity.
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
import com.renvirix.ft.adapter.QueryOutletsNameAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.QueryOutletsName;
import com.renvirix.ft.model.UserModel;

import java.util.List;

public class SearchMDActivity extends Base_newActivity implements HttpCallback{

    private ImageView back;
    private RecyclerView seach_rvy;
    private EditText seach_xq;
    /**
     * Null until the first successful response. After that it holds the latest result list, which
     * is also given to the adapter.
     */
    private List<QueryOutletsName.DataBean> data;
    private QueryOutletsNameAdapter queryCompanyNameAdapter;
    private TextView qx_tv;
    private TextView null_tv;
    private TextView fg_tv;
    private TextView add_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_md;
    }

    @Override
    public void initView() {
        back=findView(R.id.back);
        seach_xq= findView(R.id.seach_xq);
        qx_tv= findView(R.id.qx_tv);
        seach_rvy= findView(R.id.seach_rvy);
        seach_rvy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built while data is still null, and rows arrive later through setNewData.
        queryCompanyNameAdapter = new QueryOutletsNameAdapter(R.layout.company_item,data);
        seach_rvy.setAdapter(queryCompanyNameAdapter);

        null_tv= findView(R.id.null_tv);
        fg_tv= findView(R.id.fg_tv);
        add_tv= findView(R.id.add_tv);
        // Sends a query with a single-space keyword as soon as the views exist, so the list can
        // fill before anything is typed.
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
                // Takes the bean from the adapter's current data rather than from the data field,
                // so it matches the row that was tapped.
                QueryOutletsName.DataBean dataBean= (QueryOutletsName.DataBean) adapter.getItem(position);

                int outlets_id = dataBean.getOutlets_id();
                String outlets_name = dataBean.getOutlets_name();


                Intent intent = new Intent(SearchMDActivity.this, User_rz_frActivity.class);
                // The id is sent as a string, so outlet id 42 becomes "42".
                intent.putExtra("outlets_id",outlets_id+"");
                intent.putExtra("outlets_name",outlets_name);
                intent.setAction("addoutlets");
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
                // Every change, including clearing the box to empty, sends a new query with the
                // current text.
                String charSequence = seach_xq.getText().toString();
                if (isNull(charSequence)){
                    getCompany(charSequence);
                }else {
                    getCompany(charSequence);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    private void getCompany(String keyword){
        // Uses whatever value the static User_rz_frActivity.company_id holds at call time, so
        // results depend on that screen's state.
        UserModel.queryOutletsName(User_rz_frActivity.company_id,keyword,this);
    }
    @Override
    public void onClick(View v, int id) {
        switch (v.getId()){
            case R.id.back:
                SearchMDActivity.this.finish();
                break;
            case R.id.qx_tv:
                // Clearing the text fires afterTextChanged, which sends a fresh query with an
                // empty keyword.
                seach_xq.setText("");
                break;
            case R.id.add_tv:
                AtoB(AddoutletsActivity.class);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what== UserModel.queryOutletsName){
            QueryOutletsName queryCompanyName= (QueryOutletsName) msg.obj;
            if (queryCompanyName.getCode()==1){
               data= queryCompanyName.getData();
                // A non-empty result shows the list and hides both empty-state views, and an empty
                // result does the reverse.
                if (data.size()>0){
                    seach_rvy.setVisibility(View.VISIBLE);
                    null_tv.setVisibility(View.GONE);
                    fg_tv.setVisibility(View.GONE);
                    // setNewData replaces the adapter's rows with this response's list.
                    queryCompanyNameAdapter.setNewData(data);
                }else {
                    seach_rvy.setVisibility(View.GONE);
                    null_tv.setVisibility(View.VISIBLE);
                    fg_tv.setVisibility(View.VISIBLE);

                }
            }else {
                toast(queryCompanyName.getMsg());
            }

        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
