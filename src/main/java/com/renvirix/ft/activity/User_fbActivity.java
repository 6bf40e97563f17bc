/*
 * Shows the listings returned by UserModel.MyRelease in one RecyclerView, with five tabs that each
 * set a category code in the field type and request page 1. Replies come back through the
 * HttpCallback methods: onHttpSuccess picks the bean class that matches type, then either shows
 * the empty layout or binds a category-specific adapter and wires each row's detail, refresh,
 * shelf and edit buttons. Refresh and shelf requests also go through UserModel, and a reply with
 * code 1 starts a new MyRelease for the current type, as every onResume does. The field type is
 * the state that ties requests, reply decoding and row actions together.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Myfb_qtAdapter;
import com.renvirix.ft.adapter.Myfb_spAdapter;
import com.renvirix.ft.adapter.OfficeFbAdapter;
import com.renvirix.ft.adapter.Room_esf_myfbAdapter;
import com.renvirix.ft.adapter.ZuRoom_FbAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.Myfb_QtBean;
import com.renvirix.ft.bean.TwoRoomBean;
import com.renvirix.ft.bean.room.Myfb_officeBean;
import com.renvirix.ft.bean.room.Myfb_spRoomBean;
import com.renvirix.ft.bean.room.Myfb_twoRoomBean;
import com.renvirix.ft.bean.room.Myfb_zuRoomBean;
import com.renvirix.ft.model.UserModel;

import java.util.ArrayList;
import java.util.List;

//我发布的
public class User_fbActivity extends Base_newActivity implements HttpCallback{
    /**
     * tab_tv1 to tab_tv5 are the tab labels and tab_bg1 to tab_bg5 their indicator views. After
     * any tab click exactly one label is orange and one indicator is visible, chosen by its
     * position in the calls to setTvcoro and setTvBgshow.
     */
    private TextView tab_tv1,tab_tv2,tab_tv3,tab_tv4, tab_tv5,
            tab_bg1,tab_bg2,tab_bg3,tab_bg4,tab_bg5;
    private RecyclerView fb_ryv;
    /**
     * Category code sent with MyRelease, refresh and shelf, and put into edit intents under
     * "type". Tab 1 sets "1", tab 2 "2", tab 3 "4", tab 4 "3" and tab 5 "5".
     */
    private String type = "1";//默认为二手房
    private LinearLayout null_layout;
    private ArrayList<TwoRoomBean> twoRoomBeans;
    /**
     * Only the second-hand adapter is kept as a field and reused. Every other category builds a
     * new adapter for each reply.
     */
    private Room_esf_myfbAdapter room_esf_myfbAdapter;
    /**
     * Rows of the last second-hand page received, assigned in onHttpSuccess before they are handed
     * to room_esf_myfbAdapter.
     */
    private List<Myfb_twoRoomBean.DataBeanX.DataBean> esf_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        tab_tv1 = (TextView) findView(R.id.tab_tv1);
        tab_tv2 = (TextView) findView(R.id.tab_tv2);
        tab_tv3 = (TextView) findView(R.id.tab_tv3);
        tab_tv4 = (TextView) findView(R.id.tab_tv4);
        tab_tv5 = (TextView) findView(R.id.tab_tv5);
        tab_bg1 = (TextView) findView(R.id.tab_bg1);
        tab_bg2 = (TextView) findView(R.id.tab_bg2);
        tab_bg3 = (TextView) findView(R.id.tab_bg3);
        tab_bg4 = (TextView) findView(R.id.tab_bg4);
        tab_bg5 = (TextView) findView(R.id.tab_bg5);
        fb_ryv = (RecyclerView) findView(R.id.fb_ryv);
        // A RecyclerView lays out no rows without a layout manager, so this must be set before any
        // adapter data can appear.
        fb_ryv.setLayoutManager(new LinearLayoutManager(this));
        //默认加载二手房
        room_esf_myfbAdapter = new Room_esf_myfbAdapter(R.layout.user_fb_item,esf_date);
        fb_ryv.setAdapter(room_esf_myfbAdapter);

        ImageView back = (ImageView) findView(R.id.back);
        // The back arrow only closes this screen. No result is returned to the caller.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Empty-state view. Every MyRelease branch toggles it opposite to fb_ryv, so only one of
        // the two is visible.
        null_layout = (LinearLayout) findView(R.id.null_layout);

    }

    /**
     * Every caller in this class passes page "1", so only the first page is ever requested. The
     * reply reaches onHttpSuccess with what equal to UserModel.MyRelease.
     */
    private void getDate(String type,String page) {
        UserModel.MyRelease(type,page,this);
    }

    /**
     * HType receives the current type code and houseid the row's id turned into a string. The
     * reply is handled under what equal to UserModel.shelf.
     */
    private void getShelf (String HType,String houseid) {
        UserModel.shelf(HType,houseid,this);
    }

    /**
     * Same arguments as getShelf, but the reply is matched against UserModel.refresh in
     * onHttpSuccess.
     */
    private void getRefresh(String type,String houseid) {
        UserModel.refresh(type,houseid,this);
    }

    @Override
    public void initListener() {
        // Each tab passes this activity as its listener, and the click is handled in onClick(View,
        // int) by view id.
        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
        tab_tv3.setOnClickListener(this);
        tab_tv4.setOnClickListener(this);
        tab_tv5.setOnClickListener(this);
    }

    /**
     * Left empty because the first list request is made in onResume.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        // onResume runs when the screen first shows and each time it returns from a detail or edit
        // screen, so changes made there are reloaded. type is not reset, so the user stays on the
        // same tab.
        super.onResume();
        //重新加载数据
        getDate(type,"1");
    }

    @Override
    public void onClick(View view, int posion) {
        // Each case sets type before calling getDate, because onHttpSuccess decodes the reply
        // using whatever type holds when the reply arrives.
        switch (view.getId()){
            case R.id.tab_tv1://二手房
                type = "1";
                getDate(type,"1");
                // The selected tab is passed first. For example, tab 3 calls setTvcoro(tab_tv3,
                // tab_tv2, tab_tv1, tab_tv4, tab_tv5), which highlights tab_tv3 and dims the other
                // four.
                setTvcoro(tab_tv1,tab_tv2,tab_tv3,tab_tv4,tab_tv5);
                setTvBgshow(tab_bg1,tab_bg2,tab_bg3,tab_bg4,tab_bg5);
                break;
            case R.id.tab_tv2://租房
                type = "2";
                getDate(type,"1");
                setTvcoro(tab_tv2,tab_tv1,tab_tv3,tab_tv4,tab_tv5);
                setTvBgshow(tab_bg2,tab_bg1,tab_bg3,tab_bg4,tab_bg5);

                break;
            case R.id.tab_tv3://商铺
                // Tab 3 sends "4" and tab 4 sends "3", matching the code list in the MyRelease
                // branch below, so tab order and code order differ here.
                type = "4";
                getDate(type,"1");
                setTvcoro(tab_tv3,tab_tv2,tab_tv1,tab_tv4,tab_tv5);
                setTvBgshow(tab_bg3,tab_bg2,tab_bg1,tab_bg4,tab_bg5);

                break;
            case R.id.tab_tv4://写字楼
                type = "3";
                getDate(type,"1");
                setTvcoro(tab_tv4,tab_tv2,tab_tv3,tab_tv1,tab_tv5);
                setTvBgshow(tab_bg4,tab_bg2,tab_bg3,tab_bg1,tab_bg5);
                break;
            case R.id.tab_tv5://其他
                type = "5";
                getDate(type,"1");
                setTvcoro(tab_tv5,tab_tv2,tab_tv3,tab_tv4,tab_tv1);
                setTvBgshow(tab_bg5,tab_bg2,tab_bg3,tab_bg4,tab_bg1);
                break;
        }
    }

    /**
     * Colours the first argument orange (#FA6400) and the other four dark (#191919). The order of
     * the last four arguments has no effect.
     */
    private void setTvcoro(TextView tv,TextView tv2,TextView tv3,TextView tv4,TextView tv5) {
        setTextColor(tv, Color.parseColor("#FA6400"));
        setTextColor(tv2,Color.parseColor("#191919"));
        setTextColor(tv3,Color.parseColor("#191919"));
        setTextColor(tv4,Color.parseColor("#191919"));
        setTextColor(tv5,Color.parseColor("#191919"));
    }
    /**
     * Makes the first indicator VISIBLE and the other four GONE, so only the selected tab shows
     * its marker.
     */
    private void setTvBgshow(TextView tv1,TextView tv2,TextView tv3,TextView tv4,TextView tv5) {
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.GONE);
        tv3.setVisibility(View.GONE);
        tv4.setVisibility(View.GONE);
        tv5.setVisibility(View.GONE);
    }


    @Override
    public void onHttpSuccess(Message msg) {
        // Both refresh and shelf replies hide the loading dialog and show the server message.
        // Only code 1 reloads the list.
        if(msg.what == UserModel.refresh){//刷新
            // The cast assumes that refresh replies always carry an AddCateBean. The loading
            // dialog opened before getRefresh is dismissed here.
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            dissLoding();
            toast(addCateBean.getMsg());
            if(addCateBean.getCode()== 1){
                // Reloads page 1 of the same category so the changed row shows its new state. Any
                // other code only shows the server's message and leaves the list as it is.
                getDate(type,"1");//刷新
            }
        }

        if(msg.what == UserModel.shelf){//上下架
            // Shelf replies are handled like refresh replies: dismiss the dialog opened before
            // getShelf, show the message, and reload only on code 1.
            AddCateBean bean = (AddCateBean) msg.obj;
            dissLoding();
            toast(bean.getMsg());
            if(bean.getCode()== 1){
                getDate(type,"1");//刷新
            }
        }


        // Each MyRelease response is decoded by the current value of type. A response whose bean
        // does not match it, such as an older reply after a tab switch, is skipped. type
        // and the UserModel request must stay in step.
        if(msg.what == UserModel.MyRelease){//我发布的
            // endsWith checks the last character, and type only ever holds one of "1" to "5", so
            // each branch matches exactly one tab. The instanceof test also guards the cast. If
            // the code is not 1, no branch changes the view, and it keeps what it showed before.
            if(type.endsWith("1") && msg.obj instanceof Myfb_twoRoomBean){//0:全部 1：二手房 2：租房 3 写字楼 4 商铺 5：其他
                Myfb_twoRoomBean bean = (Myfb_twoRoomBean) msg.obj;
                if(bean.getCode() == 1){
                        esf_date = bean.getData().getData();
                        // A size below 1 means an empty page, which hides the RecyclerView and
                        // shows null_layout instead.
                        if(esf_date.size() < 1){
                            null_layout.setVisibility(View.VISIBLE);
                            fb_ryv.setVisibility(View.GONE);
                        }else {
                            null_layout.setVisibility(View.GONE);
                            fb_ryv.setVisibility(View.VISIBLE);
                            // The adapter is set again because the other categories replace the
                            // RecyclerView's adapter with their own. Without this, returning to
                            // tab 1 would leave another category's adapter bound. setNewData then
                            // swaps in the new rows.
                            fb_ryv.setAdapter(room_esf_myfbAdapter);
                            room_esf_myfbAdapter.setNewData(esf_date);
                            // The listener is set again on each reply and replaces the one the
                            // adapter already held. Every row action reads type when it is
                            // clicked.
                            room_esf_myfbAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // getItem returns the bean at this row. The cast matches the
                                    // list type given to room_esf_myfbAdapter.
                                    Myfb_twoRoomBean.DataBeanX.DataBean item = (Myfb_twoRoomBean.DataBeanX.DataBean) adapter.getItem(position);
                                    switch (view.getId()){
                                        case R.id.two_main://去详情//二手房
                                            AtoB(TwoRoomXQActivity.class,item.getId()+"","house_id");
                                            break;

                                        case R.id.refresh://刷新
                                            // The dialog stays up until the refresh reply or
                                            // onHttpError dismisses it.
                                            showLoding("操作中...");
                                            getRefresh(type,item.getId()+"");
                                            break;

                                        case R.id.status://上下架
                                            showLoding("操作中...");
                                            getShelf(type,item.getId()+"");
                                            break;

                                        case R.id.getHouseInfo://去编辑
                                            // The edit screen receives the category code and the
                                            // row id as strings. On return, onResume reloads the
                                            // list.
                                            Intent intent = new Intent(User_fbActivity.this,FbtwoRoomActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                            break;

                                    }

                                }
                            });

                        }

                }
            }else if(type.endsWith("2") && msg.obj instanceof Myfb_zuRoomBean){//租房


                // This branch and the later ones build a new adapter on each reply instead of
                // reusing one.
                Myfb_zuRoomBean zuRoomBean = (Myfb_zuRoomBean) msg.obj;
                if(zuRoomBean.getCode() == 1){
                    List<Myfb_zuRoomBean.DataBeanX.DataBean> data = zuRoomBean.getData().getData();
                    if(data.size() < 1){
                        null_layout.setVisibility(View.VISIBLE);
                        fb_ryv.setVisibility(View.GONE);
                    }else {
                        null_layout.setVisibility(View.GONE);
                        fb_ryv.setVisibility(View.VISIBLE);
                        // A new ZuRoom_FbAdapter is created with this page's rows and replaces
                        // whatever adapter fb_ryv held.
                        ZuRoom_FbAdapter zuRoom_fbAdapter = new ZuRoom_FbAdapter(R.layout.user_fb_item,data);
                        fb_ryv.setAdapter(zuRoom_fbAdapter);
                        zuRoom_fbAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Myfb_zuRoomBean.DataBeanX.DataBean item = (Myfb_zuRoomBean.DataBeanX.DataBean) adapter.getItem(position);
                                switch (view.getId()){
                                    case R.id.two_main://去详情
                                        AtoB(RentingHZXQActivity.class,item.getId()+"","house_id");
                                        break;

                                    case R.id.refresh://刷新
                                        showLoding("操作中...");
                                        getRefresh(type,item.getId()+"");
                                        break;

                                    case R.id.status://上下架
                                        showLoding("操作中...");
                                        getShelf(type,item.getId()+"");
                                        break;

                                    case R.id.getHouseInfo://去编辑
                                        // rental_type 1 opens the whole-rent editor. Any other
                                        // value, including unexpected ones, opens the shared-rent
                                        // editor.
                                        if(item.getRental_type() == 1){//整租
                                            Intent intent = new Intent(User_fbActivity.this,Fb_zz_roomActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                        }else {//合租
                                            Intent intent = new Intent(User_fbActivity.this,Fb_hz_roomActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                        }
                                        break;

                                }

                            }
                        });
                    }
                }
            }else if(type.endsWith("3") && msg.obj instanceof Myfb_officeBean){//写字楼


                Myfb_officeBean officeBean = (Myfb_officeBean) msg.obj;
                if(officeBean.getCode() == 1){
                    List<Myfb_officeBean.DataBeanX.DataBean> data = officeBean.getData().getData();
                    if(data.size() < 1){
                        null_layout.setVisibility(View.VISIBLE);
                        fb_ryv.setVisibility(View.GONE);
                    }else {
                        null_layout.setVisibility(View.GONE);
                        fb_ryv.setVisibility(View.VISIBLE);
                        // A new OfficeFbAdapter is built for this page, following the same
                        // show-or-empty rule as the other branches.
                        OfficeFbAdapter office_fbAdapter = new OfficeFbAdapter(R.layout.user_fb_item,data);
                        fb_ryv.setAdapter(office_fbAdapter);
                        office_fbAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Myfb_officeBean.DataBeanX.DataBean item = (Myfb_officeBean.DataBeanX.DataBean) adapter.getItem(position);
                                switch (view.getId()){
                                    case R.id.two_main://去详情
                                        // Detail opens OfficeXQActivity with the row id under
                                        // "house_id".
                                        AtoB(OfficeXQActivity.class,item.getId()+"","house_id");
                                        break;

                                    case R.id.refresh://刷新
                                        showLoding("操作中...");
                                        getRefresh(type,item.getId()+"");
                                        break;

                                    case R.id.status://上下架
                                        showLoding("操作中...");
                                        getShelf(type,item.getId()+"");
                                        break;

                                    case R.id.getHouseInfo://去编辑
                                        // publish_type 1 opens the sale editor. Every other value
                                        // opens the rent editor.
                                        if(item.getPublish_type() == 1){//出售
                                            Intent intent = new Intent(User_fbActivity.this,Fb_office_csActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                        }else {//出租
                                            Intent intent = new Intent(User_fbActivity.this,Fb_office_czActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                        }
                                        break;

                                }

                            }
                        });
                    }
                }
            }else if(type.endsWith("4") && msg.obj instanceof Myfb_spRoomBean){//商铺

                Myfb_spRoomBean myfb_spRoomBean = (Myfb_spRoomBean) msg.obj;
                if(myfb_spRoomBean.getCode() == 1){
                    List<Myfb_spRoomBean.DataBeanX.DataBean> data = myfb_spRoomBean.getData().getData();
                    if(data.size() < 1) {
                        null_layout.setVisibility(View.VISIBLE);
                        fb_ryv.setVisibility(View.GONE);
                    }else {
                        null_layout.setVisibility(View.GONE);
                        fb_ryv.setVisibility(View.VISIBLE);
                        // A new Myfb_spAdapter is bound for shop rows. The empty-list rule is the
                        // same as for the other categories.
                        Myfb_spAdapter spAdapter = new Myfb_spAdapter(R.layout.user_fb_item,data);
                        fb_ryv.setAdapter(spAdapter);
                        spAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Myfb_spRoomBean.DataBeanX.DataBean item = (Myfb_spRoomBean.DataBeanX.DataBean) adapter.getItem(position);
                                switch (view.getId()){
                                    case R.id.two_main://去详情
                                        // Shop rows open ShopsXQActivity for their detail page.
                                        AtoB(ShopsXQActivity.class,item.getId()+"","house_id");
                                        break;

                                    case R.id.refresh://刷新
                                        showLoding("操作中...");
                                        getRefresh(type,item.getId()+"");
                                        break;

                                    case R.id.status://上下架
                                        showLoding("操作中...");
                                        getShelf(type,item.getId()+"");
                                        break;

                                    case R.id.getHouseInfo://去编辑
                                        // There is a three-way split: 1 opens the sale editor, 2
                                        // the rent editor, and any other value the
                                        // business-transfer editor.
                                        if(item.getPublish_type() == 1){//出售
                                            Intent intent = new Intent(User_fbActivity.this,Fb_shop_csActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                        }else if(item.getPublish_type() == 2){//出租
                                            Intent intent = new Intent(User_fbActivity.this,Fb_shop_czActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                        }else {//商业转让
                                            Intent intent = new Intent(User_fbActivity.this,Fb_shop_syzrActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                        }
                                        break;

                                }

                            }
                        });

                    }
                }

            }else if(type.endsWith("5") && msg.obj instanceof Myfb_QtBean){//其他

                Myfb_QtBean myfb_qtBean = (Myfb_QtBean) msg.obj;
                if(myfb_qtBean.getCode() == 1){
                    List<Myfb_QtBean.DataBeanX.DataBean> data = myfb_qtBean.getData().getData();
                    if(data.size() < 1){
                        null_layout.setVisibility(View.VISIBLE);
                        fb_ryv.setVisibility(View.GONE);
                    }else {
                        null_layout.setVisibility(View.GONE);
                        fb_ryv.setVisibility(View.VISIBLE);
                        // A new Myfb_qtAdapter is bound for rows in the other category.
                        Myfb_qtAdapter myfb_qtAdapter = new Myfb_qtAdapter(R.layout.user_fb_item,data);
                        fb_ryv.setAdapter(myfb_qtAdapter);
                        myfb_qtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Myfb_QtBean.DataBeanX.DataBean item = (Myfb_QtBean.DataBeanX.DataBean) adapter.getItem(position);
                                switch (view.getId()){
                                    case R.id.two_main://去详情
                                        // Rows in the other category open the same ShopsXQActivity
                                        // detail screen that the shop tab uses.
                                        AtoB(ShopsXQActivity.class,item.getId()+"","house_id");
                                        break;

                                    case R.id.refresh://刷新
                                        showLoding("操作中...");
                                        getRefresh(type,item.getId()+"");
                                        break;

                                    case R.id.status://上下架
                                        showLoding("操作中...");
                                        getShelf(type,item.getId()+"");
                                        break;

                                    case R.id.getHouseInfo://去编辑
                                        // Uses the same 1, 2 or other split as shops, but sends
                                        // each case to the other-category editors.
                                        if(item.getPublish_type() == 1){//出售
                                            Intent intent = new Intent(User_fbActivity.this,Fb_qt_csActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                        }else if(item.getPublish_type() == 2){//出租
                                            Intent intent = new Intent(User_fbActivity.this,Fb_qt_czActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                        }else {//转让
                                            Intent intent = new Intent(User_fbActivity.this,Fb_qt_zrActivity.class);
                                            intent.putExtra("type",type);
                                            intent.putExtra("house_id",item.getId()+"");
                                            startActivity(intent);
                                        }

                                        break;

                                }

                            }
                        });

                    }
                }

            }


        }

    }

    /**
     * Errors dismiss the loading dialog opened before refresh or shelf and show a message; the
     * list is left as it was.
     */
    @Override
    public void onHttpError(Message msg) {
        dissLoding();
        toast("网络异常");

    }

    @Override
    public int getLayoutRes() {
        // Supplies the layout that holds every id looked up in initView.
        return R.layout.activity_user_fb;
    }

}
