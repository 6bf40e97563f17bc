/*
 * Lists the past valuations in a pull-to-refresh list, one server page per request. Each request
 * goes through RoomModel.evaluationList with this activity as the callback. Replies come back to
 * onHttpSuccess or onHttpError, and both end the pull animations. The page field is moved before a
 * request is sent and moved back when the request fails or brings nothing.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.GJ_Adapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.EvaluationListBean;
import com.renvirix.ft.model.RoomModel;
import com.sak.ultilviewlib.UltimateRefreshView;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

import java.util.List;

/**
 * The user's past valuations (Room_GJActivity's record button), a page at a time from
 * RoomModel.evaluationList: pulling down reloads the first page, pulling up adds the next.
 */
public class GJ_RecordActivity extends Base_newActivity implements HttpCallback {
    private RecyclerView gj_ryv;
    private LinearLayout null_layout;
    private UltimateRefreshView refreshView;
    private GJ_Adapter gj_adapter;
    /**
     * The page last asked for. A pull-up raises it first, and a failure or an empty later page
     * lowers it again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_gj_record;
    }

    @Override
    public void initView() {
        findView(R.id.back).setOnClickListener(this);
        null_layout = findView(R.id.null_layout);
        refreshView = findView(R.id.refreshView);
        gj_ryv = findView(R.id.gj_ryv);
        gj_ryv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first reply fills it.
        gj_adapter = new GJ_Adapter(R.layout.gj_item, null);
        gj_ryv.setAdapter(gj_adapter);
    }

    @Override
    public void initListener() {
        refreshView.setBaseHeaderAdapter(baseHeadAdapter);
        refreshView.setBaseFooterAdapter(baseNullFootAdapter);
        refreshView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(UltimateRefreshView view) {
                // Pulling down always starts over at page 1, whatever was loaded before.
                page = 1;
                RoomModel.evaluationList(page + "", GJ_RecordActivity.this);
            }
        });
        refreshView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(UltimateRefreshView view) {
                // Raised before the request, e.g. with page 2 shown the request asks for 3.
                page++;
                RoomModel.evaluationList(page + "", GJ_RecordActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // The first load uses page 1, the field's starting value.
        RoomModel.evaluationList(page + "", this);
    }

    @Override
    public void onClick(View v, int id) {
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.evaluationList) {
            EvaluationListBean bean = (EvaluationListBean) msg.obj;
            // Both animations end on any reply, so whichever pull started the request stops
            // spinning.
            refreshView.onHeaderRefreshComplete();
            refreshView.onFooterRefreshComplete();
            if (bean.getCode() != 1) {
                toast(bean.getMsg());
                return;
            }
            List<EvaluationListBean.DataBeanX.DataBean> data = bean.getData().getData();
            // The first page replaces the list and later pages are appended; a later page that
            // comes back empty means there is no more, and the page count steps back.
            if (bean.getData().getCurrent_page() <= 1) {
                gj_adapter.setNewData(data);
            } else if (data != null && data.size() > 0) {
                gj_adapter.addData(data);
            } else {
                // E.g. page 3 comes back empty, so page is 2 again and the next pull-up asks for 3
                // once more.
                page--;
            }
            // The empty view shows when no rows are held, e.g. after a first page with no records.
            null_layout.setVisibility(gj_adapter.getData().size() < 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // A failed pull-up steps back. At page 1 the value stays, so a failed pull-down or first
        // load still leaves page 1.
        if (msg.what == RoomModel.evaluationList && page > 1) {
            page--;
        }
        refreshView.onHeaderRefreshComplete();
        refreshView.onFooterRefreshComplete();
    }
}
