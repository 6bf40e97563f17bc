/*
 * Shows recommended second-hand houses. initView attaches an adapter that has no data yet, and
 * initData sends a RoomModel request with this fragment as the callback. onHttpSuccess then swaps
 * the returned rows into the adapter. A reply with code 1 fills the list, and any other code shows
 * its message as a toast.
 */
package com.renvirix.ft.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_esf_TJAdapter;
import com.renvirix.ft.base.Base_newFragment;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.Room_esf_tjBean;
import com.renvirix.ft.bean.room.Zu_Room_TJBean;
import com.renvirix.ft.model.RoomModel;

import java.util.List;

/**
 * 名称：二手房
 */

public class OldHouseFragment extends Base_newFragment implements HttpCallback {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private Room_esf_TJAdapter room_esf_tjAdapter;
    private List<Room_esf_tjBean.DataBeanX.DataBean> data;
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
        room_esf_tjAdapter = new Room_esf_TJAdapter(R.layout.two_room_item,data);
        mRecyclerView.setAdapter(room_esf_tjAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_house_container;
    }

    @Override
    public void initData() {
        //二手房推荐
            RoomModel.Room_esf_TJ("350200","1",this);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Replies for other request types are ignored, because only mRoom_esf_TJ is matched.
        if (msg.what == RoomModel.mRoom_esf_TJ) {
            Room_esf_tjBean partnerTypeAreaAllBean = (Room_esf_tjBean) msg.obj;
            if (1 == partnerTypeAreaAllBean.getCode()) {
                data = partnerTypeAreaAllBean.getData().getData();
                room_esf_tjAdapter.setNewData(data);
            } else {
                BaseToase(partnerTypeAreaAllBean.getMsg());
            }
        }
    }

    /**
     * A failed request leaves the current list as it is.
     */
    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public void onClick(View view, int id) {

    }
}
