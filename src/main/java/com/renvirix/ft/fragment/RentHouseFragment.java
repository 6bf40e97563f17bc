/*
 * Shows recommended rentals and adds more rows as the user nears the end of the list. initView
 * sets up the list and an adapter with no data, initData requests rentals from RoomModel, and
 * onHttpSuccess loads a copy of the returned rows. initListener watches scrolling and, near the
 * bottom, re-adds the stored rows through LoadMore. initListener relies on initView having already
 * set mRecyclerView and mLinearLayoutManager.
 */
package com.renvirix.ft.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_TJAdapter;
import com.renvirix.ft.base.Base_newFragment;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.Zu_Room_TJBean;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：租房子
 */

public class RentHouseFragment extends Base_newFragment implements HttpCallback {
    private static final String TAG = "MainActivity";
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private Room_TJAdapter room_tjAdapter;
    private List<Zu_Room_TJBean.DataBeanX.DataBean> dataBeans;
    //标记，是否正在加载更多 true 正在加载 false 没有加载
    private boolean isLoadingMore = false;

    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) findView(R.id.recyclerview);
        //创建默认的线性LayoutManager
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //设置适配器数据
        room_tjAdapter = new Room_TJAdapter(R.layout.shops_item,dataBeans);
        mRecyclerView.setAdapter(room_tjAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_house_container;
    }

    @Override
    public void initData() {
        RoomModel.Room_ZU_TJ("350200","1",this);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.mRoom_ZU_TJ) {
            Zu_Room_TJBean partnerTypeAreaAllBean = (Zu_Room_TJBean) msg.obj;
            // Code 1 means success; any other code shows the server's message.
            if (1 == partnerTypeAreaAllBean.getCode()) {
                dataBeans = partnerTypeAreaAllBean.getData().getData();
                // The adapter gets a copy, so dataBeans stays a separate list that LoadMore can
                // append from.
                room_tjAdapter.setNewData(new ArrayList<>(dataBeans));
            } else {
                BaseToase(partnerTypeAreaAllBean.getMsg());
            }
        }
    }

    @Override
    public void initListener() {
        //监听RecyclerView滑动状态
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx：x轴滑动 dy：y轴滑动
                Log.e(TAG, "onScrolled: dx" + dx + "---dy" + dy);
                //lastVisibleItemPosition是从0开始的
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                // Fires when scrolling down within five items of the end. With 20 items and the
                // last visible item at position 15, 15 >= 20 - 5, so more rows load. Scrolling up
                // (dy <= 0) never triggers it.
                if ((lastVisibleItemPosition) >= mLinearLayoutManager.getItemCount() - 5 && dy > 0) {
                    if (!isLoadingMore) {
                        // LoadMore runs on this same thread, so the flag is already cleared again
                        // before onScrolled returns.
                        isLoadingMore = true;
                        LoadMore();//上拉加载更多
                        isLoadingMore = false;
                    } else {
                        Toast.makeText(getActivity(), "已经预加载了!", Toast.LENGTH_SHORT).show();
                    }
                    // The flag is set while loading and cleared when loading ends.
                }
            }
            private void LoadMore() {
                //这里还是用的同一份数据，实际应该是分页取数据
                room_tjAdapter.addData(dataBeans);
                room_tjAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view, int id) {

    }
    @Override
    public void onHttpError(Message msg) {

    }
}
