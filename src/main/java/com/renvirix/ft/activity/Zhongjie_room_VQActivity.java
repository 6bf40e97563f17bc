/*
 * Shows a listing detail screen with an agent recommendation list, a fixed agent avatar image and
 * a share icon that opens a bottom window. The lists come from initData's locally built entries of
 * fixed image URLs, not from a server request.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.TwoRoomAdapter;
import com.renvirix.ft.adapter.Zhongjie_Adapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.bean.TwoRoomBean;

import java.util.ArrayList;

/*
 * 房源详情
 * */
public class Zhongjie_room_VQActivity extends Base_newActivity {

    private Zhongjie_Adapter zhongjie_adapter1;
    private TwoRoomAdapter twoRoomAdapter;
    private ArrayList<String> strings;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    private RecyclerView jjr_ryv, shops_rvy;
    private View bottom_fx;
    private ImageView fx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
//        经纪人推荐
        jjr_ryv = (RecyclerView) findView(R.id.jjr_ryv);
        jjr_ryv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the strings list, which initData fills with four copies of one URL.
        zhongjie_adapter1 = new Zhongjie_Adapter(R.layout.new_jjr_item, strings);
        jjr_ryv.setAdapter(zhongjie_adapter1);

        //        同区域租房 门店推荐
        shops_rvy = (RecyclerView) findView(R.id.shops_rvy);
        shops_rvy.setLayoutManager(new LinearLayoutManager(this));
        SimpleDraweeView agent_heard = (SimpleDraweeView) findView(R.id.agent_heard);

        agent_heard.setImageURI("http://img0.imgtn.bdimg.com/it/u=3293099503,606929711&fm=26&gp=0.jpg");




        fx = (ImageView) findView(R.id.fx);
        // The share layout is inflated once with no parent and reused for every share tap.
        bottom_fx = View.inflate(this, R.layout.bottom_fx, null);

    }

    @Override
    public void initListener() {
fx.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Builds four identical URL strings for the agent list and twelve TwoRoomBean entries that
        // share one URL.
        strings = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            strings.add("http://img3.imgtn.bdimg.com/it/u=388130937,458843430&fm=26&gp=0.jpg");
        }
        twoRoomBeans = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            TwoRoomBean twoRoomBean = new TwoRoomBean("http://img0.imgtn.bdimg.com/it/u=3428489366,26412436&fm=26&gp=0.jpg");
            twoRoomBeans.add(twoRoomBean);
        }
    }

    @Override
    public void onClick(View view, int viewType) {
        // Only the share icon is handled; any other id passes through the switch with no effect.
        switch (view.getId()){
            case R.id.fx:
                showBotoomWindow(bottom_fx);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_zhongjie_room__vq;
    }
}
