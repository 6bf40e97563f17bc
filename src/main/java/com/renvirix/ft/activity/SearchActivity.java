/*
 * Shows a search screen with a free-text box and two three-column grids of past and popular search
 * terms. Both grids are filled from one RoomModel.searchList request, whose result arrives in
 * onHttpSuccess. Typing a term and pressing search, or tapping any grid cell, opens
 * SearchResultActivity with the term in the "keyWord" extra. The two lists belong to this activity
 * and are passed to their adapters, so they are filled in place and the adapters are then
 * notified.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.SearchBean;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Base_newActivity implements HttpCallback{
    private EditText etKeyWord;
    private RecyclerView rvHistory;
    private RecyclerView rvHot;
    /**
     * This list is handed to historyAdapter by reference, so it must be changed in place rather
     * than replaced for the adapter to see new rows.
     */
    private List<SearchBean.DataBean.UsersearchBean> historyList = new ArrayList<>();
    private List<SearchBean.DataBean.HotsearchBean> hotList = new ArrayList<>();
    private CommonRecyclerViewAdapter historyAdapter;
    private CommonRecyclerViewAdapter hotAdapter;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {

        back= (ImageView) findViewById(R.id.back);
        etKeyWord = (EditText) findViewById(R.id.etKeyWord);


        //历史搜索
        rvHistory = (RecyclerView) findViewById(R.id.rvHistory);
        // With three columns, the nine-item cap below gives at most three rows.
        rvHistory.setLayoutManager(new GridLayoutManager(this,3));
        historyAdapter = new CommonRecyclerViewAdapter<SearchBean.DataBean.UsersearchBean>(this,R.layout.item_search,historyList) {
            @Override
            protected void convert(ViewHolder holder, SearchBean.DataBean.UsersearchBean usersearchBean, int position) {
                holder.setText(R.id.tvName,usersearchBean.getSearch());
            }

            // Caps the visible count at nine. With 12 stored terms only the first 9 are bound, and
            // with 5 terms all 5 show. Because a click position always stays below this count,
            // historyList.get(position) in the click handler stays in range.
            @Override
            public int getItemCount() {
                return super.getItemCount()<=9?super.getItemCount():9;
            }
        };
        historyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                // Reads the term from the list by adapter position, so the extra matches the term
                // that convert bound to that cell.
                intent.putExtra("keyWord",historyList.get(position).getSearch());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvHistory.setAdapter(historyAdapter);

        //热门搜索
        rvHot = (RecyclerView) findViewById(R.id.rvHot);
        rvHot.setLayoutManager(new GridLayoutManager(this,3));
        hotAdapter = new CommonRecyclerViewAdapter<SearchBean.DataBean.HotsearchBean>(this,R.layout.item_search,hotList) {
            @Override
            protected void convert(ViewHolder holder, SearchBean.DataBean.HotsearchBean hotsearchBean, int position) {
                holder.setText(R.id.tvName,hotsearchBean.getSearch());
            }

            // Same nine-item cap as the history grid, which keeps hotList.get(position) in range
            // for clicks.
            @Override
            public int getItemCount() {
                return super.getItemCount()<=9?super.getItemCount():9;
            }
        };
        hotAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("keyWord",hotList.get(position).getSearch());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvHot.setAdapter(hotAdapter);
    }

    @Override
    public void initListener() {
        // Relies on initView having already assigned back and etKeyWord.
        back.setOnClickListener(this);
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key. The event
                // can be null for IME actions, so it is checked for null before its key code is
                // read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String keyWord = etKeyWord.getText().toString();
                    // Empty input returns false, so the action is not consumed and no result
                    // screen opens.
                    if (TextUtils.isEmpty(keyWord)){
                        return false;
                    }
                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtra("keyWord",keyWord);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The result comes back through onHttpSuccess with msg.what equal to RoomModel.searchList.
        RoomModel.searchList(this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()){
            case R.id.back:
                // -1 is Activity.RESULT_OK, so the caller sees a successful result when the user
                // backs out.
                setResult(-1);
                finish();
                break;
        }
    }


    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.searchList){
            SearchBean searchBean = (SearchBean) msg.obj;
            // Code 1 marks success. Any other code shows the server message and leaves the lists
            // untouched.
            if (searchBean.getCode() == 1){
                // Appends rather than replaces, since both lists start empty and are filled from
                // this response.
                hotList.addAll(searchBean.getData().getHotsearch());
                historyList.addAll(searchBean.getData().getUsersearch());
                historyAdapter.notifyDataSetChanged();
                hotAdapter.notifyDataSetChanged();
            }else {
                toast(searchBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }
}
