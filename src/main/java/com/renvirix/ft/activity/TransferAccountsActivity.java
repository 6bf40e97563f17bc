/*
 * Loads the user's recent transfer contacts once and shows them in a RecyclerView. Tapping a row
 * or typing an account and pressing next both pass the account to transfer(), which opens
 * TransferActivity. The adapter is built over recentList itself. For that reason the HTTP reply
 * refreshes the rows by clearing and refilling that same list and then calling
 * notifyDataSetChanged. Replies reach onHttpSuccess and are told apart by msg.what.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.rvcommonadapter.CommonRecyclerViewAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.MultiItemTypeAdapter;
import com.renvirix.ft.adapter.rvcommonadapter.base.ViewHolder;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.LatelyTransfeRecordBean;
import com.renvirix.ft.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a transfer from the wallet: the user types the other side's account or picks one of the
 * accounts transferred to lately, and TransferActivity opens for it ("ft_account" extra).
 */
public class TransferAccountsActivity extends Base_newActivity implements HttpCallback {
    private EditText account_input;
    private CommonRecyclerViewAdapter adapter;
    /**
     * The adapter holds this very instance; assigning a new list to the field would leave the
     * adapter showing the old rows.
     */
    private List<LatelyTransfeRecordBean.DataBean> recentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    public void initView() {
        account_input = findView(R.id.account_input);
        RecyclerView recent_ryv = findView(R.id.recent_ryv);
        recent_ryv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecyclerViewAdapter<LatelyTransfeRecordBean.DataBean>(this, R.layout.item_record, recentList) {
            @Override
            protected void convert(ViewHolder holder, LatelyTransfeRecordBean.DataBean item, int position) {
                ImageView ivHead = holder.getView(R.id.ivHead);
                // CircleCrop draws each head picture as a circle.
                Glide.with(TransferAccountsActivity.this).load(item.getHeadimgurl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
                holder.setText(R.id.tvName, item.getNickname());
                holder.setText(R.id.tvAccount, "房田号：" + item.getFt_account());
                // The amount column is set to empty for recent contacts; setting it also clears
                // text left over in a recycled row.
                holder.setText(R.id.tvMoney, "");
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes recentList directly, since the adapter's rows are exactly this
                // list.
                transfer(recentList.get(position).getFt_account());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recent_ryv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // One request each time the page is created; the result comes back through onHttpSuccess.
        UserModel.latelyTransfeRecord(this);
    }

    @Override
    public void initListener() {
        findView(R.id.back).setOnClickListener(this);
        findView(R.id.next).setOnClickListener(this);
    }

    /**
     * Both the typed entry and a tapped row come through here, so TransferActivity gets the
     * account under the "ft_account" key either way.
     */
    private void transfer(String ft_account) {
        Intent intent = new Intent(this, TransferActivity.class);
        intent.putExtra("ft_account", ft_account);
        startActivity(intent);
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // Trimmed, so input made only of spaces counts as empty and is refused.
                String account = account_input.getText().toString().trim();
                if (isNull(account)) {
                    toast("请输入对方房田号");
                    return;
                }
                transfer(account);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == UserModel.latelyTransfeRecord) {
            LatelyTransfeRecordBean bean = (LatelyTransfeRecordBean) msg.obj;
            // Code 1 is success; any other code only shows the server message and keeps the rows
            // already shown.
            if (bean.getCode() == 1) {
                recentList.clear();
                // A null data array leaves the list empty after the clear instead of throwing.
                if (bean.getData() != null) {
                    recentList.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                toast(bean.getMsg());
            }
        }
    }

    /**
     * Nothing is done on a network error; the list keeps whatever it had.
     */
    @Override
    public void onHttpError(Message msg) {

    }
}
