/*
 * Lists collected items by category, lets the user mark rows and removes the marked ones through a
 * request. A tab click sets the category code `sc_type` and asks `UserModel.CollectionGetDataList`
 * for page 1. The reply reaches `onHttpSuccess`, which checks that the bean type fits the current
 * code and then builds a fresh adapter over the returned rows. The manage button toggles a
 * selection mode, and the text of `gl_text` is the only record of that mode. Row taps either open
 * a detail screen or flip a row's `isremove` mark, and remove sends the marked ids from `getId` to
 * `RoomModel.Room_SC`, whose success reply reloads the list. Manage, select-all and remove all use
 * the current category's list and adapter, so they rely on that category's reply having arrived
 * first.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.OfficeScAdapter;
import com.renvirix.ft.adapter.Room_esf_ScAdapter;
import com.renvirix.ft.adapter.Sc_spAdapter;
import com.renvirix.ft.adapter.Sc_spinAdapter;
import com.renvirix.ft.adapter.User_scAdapter;
import com.renvirix.ft.adapter.ZuRoom_ScAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.User_scBean;
import com.renvirix.ft.bean.user.Sc_ZuRoomBean;
import com.renvirix.ft.bean.user.Sc_newroomBean;
import com.renvirix.ft.bean.user.Sc_officeBean;
import com.renvirix.ft.bean.user.Sc_spBean;
import com.renvirix.ft.bean.user.Sc_spinBean;
import com.renvirix.ft.bean.user.Sc_twoRoomBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own `HttpCallback`, so list replies and removal replies both come back through
 * `onHttpSuccess`, where `Message.what` tells them apart.
 */
public class User_scActivity extends Base_newActivity implements HttpCallback {
    private  TextView all;
    private  RelativeLayout gl_layout;
    private ImageView sc_img;
    private TextView gl_text,remove;
    private RecyclerView sc_ryv;
    private TextView user_gl_tv;
    private HorizontalScrollView hscro;
    private LinearLayout null_layout;
    private TextView tab_tv1, tab_tv2, tab_tv3, tab_tv4, tab_tv5, tab_tv6, tab_tv7;
    private TextView tab_bg1, tab_bg2, tab_bg3, tab_bg4, tab_bg5, tab_bg6, tab_bg7;
    private ArrayList<User_scBean> user_scbeans;
    private User_scAdapter user_scAdapter;
    private ZuRoom_ScAdapter zuRoom_scAdapter;
    private Sc_spAdapter sc_spAdapter;
    private OfficeScAdapter officeScAdapter;
    private Sc_spinAdapter sc_spinAdapter;
    /**
     * Category code sent with each list and removal request; it also picks which reply branch,
     * manage branch and id source apply. The tabs set it to "1" to "6" or "8", and the starting
     * "1" makes the first load in `onResume` fetch the category that `tab_tv6` selects.
     */
    private String sc_type = "1";
    private Room_esf_ScAdapter room_esf_scAdapter;
    /**
     * Rows of the last successful reply for each category; each field is replaced whole on every
     * reply and is the same list its adapter was built with, so the manage handling checks their
     * sizes.
     */
    private List<Sc_spBean.DataBeanX.DataBean> dataData;
    private List<Sc_officeBean.DataBeanX.DataBean> offdate;
    private List<Sc_spinBean.DataBeanX.DataBean> sc_spinBean;
    private List<Sc_ZuRoomBean.DataBeanX.DataBean> zudataData;
    private List<Sc_twoRoomBean.DataBeanX.DataBean> twoRoomBeans;
    /**
     * Set to 1 when manage mode is entered and to 2 when it is left.
     */
    private int type;
    /**
     * One flag shared by all categories: true means the next tap on all takes the select-every-row
     * branch, false means it takes the clearing branch. Only the all button flips it, and
     * `initView` sets it true.
     */
    private boolean isAll;//是否全选
    private ArrayList<Integer> integers;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_sc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        ((ImageView) (findView(R.id.back))).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts the flag so that the first tap on all selects rather than clears.
        isAll=true;
        // Each `tab_tv` label has a `tab_bg` partner with the same number, and the click handlers
        // pass both sets in matching order, so the highlighted text and the visible `tab_bg` stay
        // on the same tab.
        tab_tv1 = (TextView) findView(R.id.tab_tv1);
        tab_tv2 = (TextView) findView(R.id.tab_tv2);
        tab_tv3 = (TextView) findView(R.id.tab_tv3);
        tab_tv4 = (TextView) findView(R.id.tab_tv4);
        tab_tv5 = (TextView) findView(R.id.tab_tv5);
        tab_tv6 = (TextView) findView(R.id.tab_tv6);
        tab_tv7 = (TextView) findView(R.id.tab_tv7);
        tab_bg1 = (TextView) findView(R.id.tab_bg1);
        tab_bg2 = (TextView) findView(R.id.tab_bg2);
        tab_bg3 = (TextView) findView(R.id.tab_bg3);
        tab_bg4 = (TextView) findView(R.id.tab_bg4);
        tab_bg5 = (TextView) findView(R.id.tab_bg5);
        tab_bg6 = (TextView) findView(R.id.tab_bg6);
        tab_bg7 = (TextView) findView(R.id.tab_bg7);
        sc_ryv = (RecyclerView) findView(R.id.sc_ryv);
        user_gl_tv = (TextView) findView(R.id.user_gl_tv);
        gl_layout = (RelativeLayout) findView(R.id.gl_layout);
        gl_text = (TextView) findView(R.id.gl_text);
        all = (TextView) findView(R.id.all);
        sc_img = (ImageView) findView(R.id.sc_img);
        remove = (TextView) findView(R.id.remove);
        hscro = (HorizontalScrollView) findView(R.id.hscro);
        null_layout = (LinearLayout) findView(R.id.null_layout);
    }

    @Override
    public void initListener() {
        // All of these are registered with this object and reach `onClick(View, int)`, which tells
        // them apart by view id.
        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
        tab_tv3.setOnClickListener(this);
        tab_tv4.setOnClickListener(this);
        tab_tv5.setOnClickListener(this);
        tab_tv6.setOnClickListener(this);
        tab_tv7.setOnClickListener(this);
        user_gl_tv.setOnClickListener(this);
        all.setOnClickListener(this);
        remove.setOnClickListener(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 of the current category each time the screen comes to the front, so
        // returning from a detail screen opened from a row reloads the list; no page other than
        // "1" is requested anywhere in this class.
        getDate(sc_type, "1");
    }

    private void getDate(String sc_type, String page) {
        // The reply arrives later in `onHttpSuccess` with `what` equal to
        // `UserModel.CollectionGetDataList`, and the bean type in `obj` decides which branch
        // handles it.
        UserModel.CollectionGetDataList(sc_type, page, User_scActivity.this);

    }

    @Override
    public void initData() {
        user_scbeans = new ArrayList<>();
        integers = new ArrayList<>();
    }

    @Override
    public void onHttpSuccess(Message m) {
        // Reply to a removal sent by `qxSc`. On code 1 the current category is fetched again so
        // the list is rebuilt from fresh data, and manage mode is closed by restoring the label
        // and hiding the bottom bar. On any other code only the returned message is shown and the
        // rows keep their marks.
        if (m.what == RoomModel.mRoom_sc) {
            AddCateBean sc = (AddCateBean) m.obj;
            if (sc.getCode() == 1) {
                toast(sc.getMsg());
                getDate(sc_type, "1");
                gl_text.setText("管理");
                gl_layout.setVisibility(View.GONE);
            } else {
                toast(sc.getMsg());
            }
        }
        // The reply is handled only when its bean type matches the category selected at the moment
        // it arrives. sc_type is a single character, so endsWith here acts as an equality test.
        if (m.what == UserModel.CollectionGetDataList) {

            // For code "2" only the empty case changes the view: when `isNull` is true for
            // `getData()` the placeholder replaces the list. No adapter is built here, and manage,
            // select-all and `getId` have no branch for this code.
            if (sc_type.endsWith("2") && m.obj instanceof Sc_newroomBean) {//新房
                Sc_newroomBean sc_newroomBean = (Sc_newroomBean) m.obj;

                if (sc_newroomBean.getCode() == 1) {
                    if (isNull(sc_newroomBean.getData())) {
                        null_layout.setVisibility(View.VISIBLE);
                        sc_ryv.setVisibility(View.GONE);
                    }

                }

            } else if (sc_type.endsWith("3") && m.obj instanceof Sc_twoRoomBean) {//二手房
                Sc_twoRoomBean sc_twoRoomBean = (Sc_twoRoomBean) m.obj;

                if (sc_twoRoomBean.getCode() == 1) {
                    // Takes the inner data list; an empty list shows the placeholder and also
                    // leaves manage mode, since nothing is left to select.
                    twoRoomBeans = sc_twoRoomBean.getData().getData();
                    if (twoRoomBeans.size() < 1) {
                        null_layout.setVisibility(View.VISIBLE);
                        sc_ryv.setVisibility(View.GONE);
                        gl_text.setText("管理");
                        gl_layout.setVisibility(View.GONE);
                    } else {
                        null_layout.setVisibility(View.GONE);
                        sc_ryv.setVisibility(View.VISIBLE);
                        // A new layout manager and adapter are made on every reply, so
                        // `room_esf_scAdapter` then points at the fresh rows, and marks set on the
                        // previous rows do not carry over to them.
                        sc_ryv.setLayoutManager(new LinearLayoutManager(this));
                        room_esf_scAdapter = new Room_esf_ScAdapter(R.layout.two_room_item, twoRoomBeans);
                        sc_ryv.setAdapter(room_esf_scAdapter);

                        // Child clicks use the `gl_text` label as the mode flag. While it ends
                        // with "管理" the row's id goes to `AtoB` as a string under the key
                        // "house_id"; otherwise the tap flips the row's `isremove` mark, which
                        // `getId` later collects.
                        room_esf_scAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Sc_twoRoomBean.DataBeanX.DataBean dataBean = (Sc_twoRoomBean.DataBeanX.DataBean) adapter.getItem(position);
                                if (gl_text.getText().toString().endsWith("管理")) {
                                    int id = dataBean.getId();
                                    AtoB(TwoRoomXQActivity.class, id + "", "house_id");
                                } else {
                                    // Example: a row with `isremove` false becomes true after one
                                    // tap and false again after a second, so tapping twice unmarks
                                    // it. The full redraw then shows the new mark.
                                    dataBean.setIsremove(!dataBean.isIsremove());
                                    room_esf_scAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }


            } else if (sc_type.endsWith("4") && m.obj instanceof Sc_ZuRoomBean) {//出租
                // Same flow as the second-hand branch, but this adapter uses the `shops_item`
                // layout and a browse-mode tap goes to `RentingHZXQActivity`.
                Sc_ZuRoomBean sc_zuRoomBean = (Sc_ZuRoomBean) m.obj;
                if (sc_zuRoomBean.getCode() == 1) {
                    zudataData = sc_zuRoomBean.getData().getData();
                    if (zudataData.size() < 1) {
                        null_layout.setVisibility(View.VISIBLE);
                        sc_ryv.setVisibility(View.GONE);
                        gl_text.setText("管理");
                        gl_layout.setVisibility(View.GONE);
                    } else {
                        null_layout.setVisibility(View.GONE);
                        sc_ryv.setVisibility(View.VISIBLE);
                        sc_ryv.setLayoutManager(new LinearLayoutManager(this));
                        zuRoom_scAdapter = new ZuRoom_ScAdapter(R.layout.shops_item, zudataData);
                        sc_ryv.setAdapter(zuRoom_scAdapter);
                        zuRoom_scAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Sc_ZuRoomBean.DataBeanX.DataBean dataBean = (Sc_ZuRoomBean.DataBeanX.DataBean) adapter.getItem(position);
                                if (gl_text.getText().toString().endsWith("管理")) {
                                    int id = dataBean.getId();
                                    AtoB(RentingHZXQActivity.class, id + "", "house_id");
                                } else {
                                    dataBean.setIsremove(!dataBean.isIsremove());
                                    zuRoom_scAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }


            } else if (sc_type.endsWith("5") && m.obj instanceof Sc_spBean) {//商铺
                // Same flow again with `Sc_spAdapter`; a browse-mode tap goes to
                // `ShopsXQActivity`.
                Sc_spBean sc_spBean = (Sc_spBean) m.obj;
                if (sc_spBean.getCode() == 1) {
                    dataData = sc_spBean.getData().getData();
                    if (dataData.size() < 1) {
                        null_layout.setVisibility(View.VISIBLE);
                        sc_ryv.setVisibility(View.GONE);
                        gl_text.setText("管理");
                        gl_layout.setVisibility(View.GONE);
                    } else {
                        null_layout.setVisibility(View.GONE);
                        sc_ryv.setVisibility(View.VISIBLE);
                        sc_ryv.setLayoutManager(new LinearLayoutManager(this));
                        sc_spAdapter = new Sc_spAdapter(R.layout.shops_item, dataData);
                        sc_ryv.setAdapter(sc_spAdapter);
                        sc_spAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Sc_spBean.DataBeanX.DataBean dataBean = (Sc_spBean.DataBeanX.DataBean) adapter.getItem(position);
                                if (gl_text.getText().toString().endsWith("管理")) {
                                    int id = dataBean.getId();
                                    AtoB(ShopsXQActivity.class, id + "", "house_id");
                                } else {
                                    dataBean.setIsremove(!dataBean.isIsremove());
                                    sc_spAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            } else if (sc_type.endsWith("6") && m.obj instanceof Sc_officeBean) {//写字楼
                // Same flow with `OfficeScAdapter`; a browse-mode tap goes to `OfficeXQActivity`.
                Sc_officeBean sc_officeBean = (Sc_officeBean) m.obj;
                if (sc_officeBean.getCode() == 1) {
                    offdate = sc_officeBean.getData().getData();
                    if (offdate.size() < 1) {
                        null_layout.setVisibility(View.VISIBLE);
                        sc_ryv.setVisibility(View.GONE);
                        gl_text.setText("管理");
                        gl_layout.setVisibility(View.GONE);
                    } else {
                        null_layout.setVisibility(View.GONE);
                        sc_ryv.setVisibility(View.VISIBLE);
                        sc_ryv.setLayoutManager(new LinearLayoutManager(this));
                        officeScAdapter = new OfficeScAdapter(R.layout.shops_item, offdate);
                        sc_ryv.setAdapter(officeScAdapter);
                        officeScAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Sc_officeBean.DataBeanX.DataBean dataBean = (Sc_officeBean.DataBeanX.DataBean) adapter.getItem(position);
                                if (gl_text.getText().toString().endsWith("管理")) {
                                    int id = dataBean.getId();
                                    AtoB(OfficeXQActivity.class, id + "", "house_id");
                                } else {
                                    dataBean.setIsremove(!dataBean.isIsremove());
                                    officeScAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }

            } else if (sc_type.endsWith("1") && m.obj instanceof Sc_spinBean) {//积分商品
                // Unlike the other branches, these rows are identified by `getCollid`, both for
                // the product screen here and for removal in `getId`.
                Sc_spinBean sc_spinBeans = (Sc_spinBean) m.obj;
                if (sc_spinBeans.getCode() == 1) {
                    sc_spinBean = sc_spinBeans.getData().getData();
                    if (sc_spinBean.size() < 1) {
                        null_layout.setVisibility(View.VISIBLE);
                        sc_ryv.setVisibility(View.GONE);
                        gl_text.setText("管理");
                        gl_layout.setVisibility(View.GONE);
                    } else {
                        null_layout.setVisibility(View.GONE);
                        sc_ryv.setVisibility(View.VISIBLE);
                        sc_ryv.setLayoutManager(new LinearLayoutManager(this));
                        sc_spinAdapter = new Sc_spinAdapter(R.layout.sc_spin_item, sc_spinBean);
                        sc_ryv.setAdapter(sc_spinAdapter);
                        sc_spinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Sc_spinBean.DataBeanX.DataBean dataBean = (Sc_spinBean.DataBeanX.DataBean) adapter.getItem(position);
                                if (gl_text.getText().toString().endsWith("管理")) {
                                    int id = dataBean.getCollid();
                                    // The collid goes in as an int extra under "aloneid", not
                                    // through `AtoB` with a string id as the other categories do.
                                    Intent integral = new Intent(User_scActivity.this, ShopingXqActivity.class);
                                    integral.putExtra("aloneid", id);
                                    startActivity(integral);
                                } else {
                                    dataBean.setIsremove(!dataBean.isIsremove());
                                    sc_spinAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Failed requests are ignored: the list, placeholder and mode label keep whatever they showed
     * before.
     */
    @Override
    public void onHttpError(Message m) {

    }

    /**
     * Each tab case first resets the label to "管理" and hides the bottom bar, which leaves manage
     * mode. It then restyles the tabs and requests page 1 of its code; the reply rebuilds the list
     * afterwards.
     */
    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tab_tv1:
                // `tab_tv1` maps to code "2", the following tabs go up by one to `tab_tv5` with
                // "6", `tab_tv6` maps to "1" and `tab_tv7` to "8".
                sc_type = "2";
                gl_text.setText("管理");
                gl_layout.setVisibility(View.GONE);
                // The selected tab goes first in both calls; the rest may come in any order
                // because all six get the same unselected styling.
                setTvcoro(tab_tv1, tab_tv2, tab_tv3, tab_tv4, tab_tv5, tab_tv6, tab_tv7);
                setTvBgshow(tab_bg1, tab_bg2, tab_bg3, tab_bg4, tab_bg5, tab_bg6, tab_bg7);
                getDate("2", "1");
                break;
            case R.id.tab_tv2:
                sc_type = "3";
                gl_text.setText("管理");
                gl_layout.setVisibility(View.GONE);
                setTvcoro(tab_tv2, tab_tv1, tab_tv3, tab_tv4, tab_tv5, tab_tv6, tab_tv7);
                setTvBgshow(tab_bg2, tab_bg1, tab_bg3, tab_bg4, tab_bg5, tab_bg6, tab_bg7);
                hscro.scrollTo(0, tab_bg2.getLeft());
                getDate("3", "1");
                break;
            case R.id.tab_tv3:
                sc_type = "4";
                gl_text.setText("管理");
                gl_layout.setVisibility(View.GONE);
                setTvcoro(tab_tv3, tab_tv2, tab_tv1, tab_tv4, tab_tv5, tab_tv6, tab_tv7);
                setTvBgshow(tab_bg3, tab_bg2, tab_bg1, tab_bg4, tab_bg5, tab_bg6, tab_bg7);
                getDate("4", "1");
                break;
            case R.id.tab_tv4:
                sc_type = "5";
                gl_text.setText("管理");
                gl_layout.setVisibility(View.GONE);
                setTvcoro(tab_tv4, tab_tv2, tab_tv3, tab_tv1, tab_tv5, tab_tv6, tab_tv7);
                setTvBgshow(tab_bg4, tab_bg2, tab_bg3, tab_bg1, tab_bg5, tab_bg6, tab_bg7);
                getDate("5", "1");
                break;
            case R.id.tab_tv5:
                sc_type = "6";
                gl_text.setText("管理");
                gl_layout.setVisibility(View.GONE);
                setTvcoro(tab_tv5, tab_tv2, tab_tv3, tab_tv4, tab_tv1, tab_tv6, tab_tv7);
                setTvBgshow(tab_bg5, tab_bg2, tab_bg3, tab_bg4, tab_bg1, tab_bg6, tab_bg7);
                getDate("6", "1");
                break;
            case R.id.tab_tv6:
                gl_text.setText("管理");
                gl_layout.setVisibility(View.GONE);
                sc_type = "1";
                setTvcoro(tab_tv6, tab_tv2, tab_tv3, tab_tv4, tab_tv5, tab_tv1, tab_tv7);
                setTvBgshow(tab_bg6, tab_bg2, tab_bg3, tab_bg4, tab_bg5, tab_bg1, tab_bg7);
                getDate("1", "1");
                break;
            case R.id.tab_tv7:
                // Code "8" has no matching branch in the reply handler or in manage handling, so
                // the placeholder is shown here instead of the previous category's rows.
                sc_type = "8";
                gl_text.setText("管理");
                gl_layout.setVisibility(View.GONE);
                null_layout.setVisibility(View.VISIBLE);
                sc_ryv.setVisibility(View.GONE);
                setTvcoro(tab_tv7, tab_tv2, tab_tv3, tab_tv4, tab_tv5, tab_tv6, tab_tv1);
                setTvBgshow(tab_bg7, tab_bg2, tab_bg3, tab_bg4, tab_bg5, tab_bg6, tab_bg1);
                getDate("8", "1");
                break;
            // Toggles between browse mode and selection mode for the current category. Example for
            // code "4" with two rows: the label "管理" becomes "完成", the adapter is told to show
            // selection and the bottom bar appears; a second tap reverses all three. With no rows
            // a toast is shown and the mode stays as it was, and codes "2" and "8" match no
            // branch, so the tap changes nothing.
            case R.id.user_gl_tv:
                if (sc_type.endsWith("3")) {//二手房
                    if (twoRoomBeans.size() < 1) {
                        toast("暂无数据管理");
                    } else {
                        // The label's current text is the only record of the mode, and the
                        // row-click handlers read the same text.
                        if (gl_text.getText().toString().endsWith("管理")) {
                            gl_text.setText("完成");
                            // `setShow` is followed by a full `notifyDataSetChanged`, so every
                            // visible row is bound again with the new display flag.
                            room_esf_scAdapter.setShow(true);
                            room_esf_scAdapter.notifyDataSetChanged();
                            gl_layout.setVisibility(View.VISIBLE);
                            type = 1;
                        } else {
                            gl_text.setText("管理");
                            gl_layout.setVisibility(View.GONE);
                            room_esf_scAdapter.setShow(false);
                            room_esf_scAdapter.notifyDataSetChanged();
                            type = 2;
                        }
                    }
                } else if (sc_type.endsWith("4")) {
                    if (zudataData.size() < 1) {
                        toast("暂无数据管理");
                    } else {
                        if (gl_text.getText().toString().endsWith("管理")) {
                            gl_text.setText("完成");
                            zuRoom_scAdapter.setShow(true);
                            zuRoom_scAdapter.notifyDataSetChanged();
                            gl_layout.setVisibility(View.VISIBLE);
                            type = 1;
                        } else {
                            gl_text.setText("管理");
                            gl_layout.setVisibility(View.GONE);
                            zuRoom_scAdapter.setShow(false);
                            zuRoom_scAdapter.notifyDataSetChanged();
                            type = 2;
                        }
                    }

                } else if (sc_type.endsWith("5")) {
                    if (dataData.size() < 1) {
                        toast("暂无数据管理");
                    } else {
                        if (gl_text.getText().toString().endsWith("管理")) {
                            gl_text.setText("完成");
                            sc_spAdapter.setShow(true);
                            sc_spAdapter.notifyDataSetChanged();
                            gl_layout.setVisibility(View.VISIBLE);
                            type = 1;
                        } else {
                            gl_text.setText("管理");
                            gl_layout.setVisibility(View.GONE);
                            sc_spAdapter.setShow(false);
                            sc_spAdapter.notifyDataSetChanged();
                            type = 2;
                        }
                    }

                } else if (sc_type.endsWith("6")) {
                    if (offdate.size() < 1) {
                        toast("暂无数据管理");
                    } else {
                        if (gl_text.getText().toString().endsWith("管理")) {
                            gl_text.setText("完成");
                            officeScAdapter.setShow(true);
                            officeScAdapter.notifyDataSetChanged();
                            gl_layout.setVisibility(View.VISIBLE);
                            type = 1;
                        } else {
                            gl_text.setText("管理");
                            gl_layout.setVisibility(View.GONE);
                            officeScAdapter.setShow(false);
                            officeScAdapter.notifyDataSetChanged();
                            type = 2;
                        }
                    }

                } else if (sc_type.endsWith("1")) {
                    // Here `sc_spinBean` is the list field of rows, not a reply bean.
                    if (sc_spinBean.size() < 1) {
                        toast("暂无数据管理");
                    } else {
                        if (gl_text.getText().toString().endsWith("管理")) {
                            gl_text.setText("完成");
                            sc_spinAdapter.setShow(true);
                            sc_spinAdapter.notifyDataSetChanged();
                            gl_layout.setVisibility(View.VISIBLE);
                            type = 1;
                        } else {
                            gl_text.setText("管理");
                            gl_layout.setVisibility(View.GONE);
                            sc_spinAdapter.setShow(false);
                            sc_spinAdapter.notifyDataSetChanged();
                            type = 2;
                        }
                    }


                }

                break;
            // Select-all works on the current category's adapter. With `isAll` true it calls
            // `setAll` and shows the `region_yes` icon, then flips the flag, so taps alternate:
            // the first selects, the second calls `setAllnot`, the third selects again. It does
            // not check whether manage mode is on.
            case R.id.all:
                if (sc_type.endsWith("3")) {//二手房
                            if (isAll){
                                room_esf_scAdapter.setAll();
                                sc_img.setBackgroundResource(R.mipmap.region_yes);
                                isAll=false;
                            }else{
                                room_esf_scAdapter.setAllnot();
                                isAll=true;
                                sc_img.setBackgroundResource(R.mipmap.region_no);
                            }

                        } else if (sc_type.endsWith("4")) {
                            if (isAll){
                                zuRoom_scAdapter.setAll();
                                sc_img.setBackgroundResource(R.mipmap.region_yes);
                                isAll=false;
                            }else{
                                zuRoom_scAdapter.setAllnot();
                                isAll=true;
                                sc_img.setBackgroundResource(R.mipmap.region_no);
                            }

                        } else if (sc_type.endsWith("5")) {
                            if (isAll){
                                sc_spAdapter.setAll();
                                sc_img.setBackgroundResource(R.mipmap.region_yes);
                                isAll=false;
                            }else{
                                sc_spAdapter.setAllnot();
                                isAll=true;
                                sc_img.setBackgroundResource(R.mipmap.region_no);
                            }


                        } else if (sc_type.endsWith("6")) {
                            if (isAll){
                                officeScAdapter.setAll();
                                sc_img.setBackgroundResource(R.mipmap.region_yes);
                                isAll=false;
                            }else{
                                officeScAdapter.setAllnot();
                                isAll=true;
                                sc_img.setBackgroundResource(R.mipmap.region_no);
                            }


                        } else if (sc_type.endsWith("1")) {
                            if (isAll){
                                sc_spinAdapter.setAll();
                                sc_img.setBackgroundResource(R.mipmap.region_yes);
                                isAll=false;
                            }else{
                                sc_spinAdapter.setAllnot();
                                isAll=true;
                                sc_img.setBackgroundResource(R.mipmap.region_no);
                            }


                        }



                break;
            case R.id.remove:
                // `getId` runs once for this check and again for the request; both read the same
                // marks. When `isNull` is true for the joined ids a toast asks for a selection and
                // no request is sent.
                if (isNull(getId())){
                    toast("请选择移除的对象");
                }else{
                    String id = getId();
                    // The current category code goes with the ids, so each removal request carries
                    // both.
                    qxSc(id,sc_type);
                }

                break;
        }
    }

    /**
     * Walks the rows of the adapter bound for the current category, keeps those whose `isremove`
     * mark is set, in list order, and joins their ids with commas. Example: marked rows with ids
     * 12 and 40 give "12,40", and a single marked row gives its id with no comma. Points goods
     * give `getCollid` instead of `getId`.
     */
    private String getId() {
        ArrayList<String>strings = new ArrayList<>();
        if (sc_type.endsWith("3")) {//二手房
            // Reads the rows through the adapter rather than the list field, so it sees the rows
            // the adapter is showing now.
            List<Sc_twoRoomBean.DataBeanX.DataBean> dataData = room_esf_scAdapter.getData();
            for (int i = 0; i < dataData.size(); i++) {
                if (dataData.get(i).isIsremove()){
                    strings.add(dataData.get(i).getId()+"");
                }
            }
        } else if (sc_type.endsWith("4")) {//租房
            List<Sc_ZuRoomBean.DataBeanX.DataBean> data = zuRoom_scAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isIsremove()){
                    strings.add(data.get(i).getId()+"");
                }
            }
        } else if (sc_type.endsWith("5")) {//商铺
            List<Sc_spBean.DataBeanX.DataBean> data = sc_spAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isIsremove()){
                    strings.add(data.get(i).getId()+"");
                }
            }

        } else if (sc_type.endsWith("6")) {//写字楼
            List<Sc_officeBean.DataBeanX.DataBean> data = officeScAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isIsremove()){
                    strings.add(data.get(i).getId()+"");
                }
            }

        } else if (sc_type.endsWith("1")) {//积分商城
            List<Sc_spinBean.DataBeanX.DataBean> data = sc_spinAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isIsremove()){
                    strings.add(data.get(i).getCollid()+"");
                }
            }
         }
        return TextUtils.join(",", strings);
    }

    /**
     * Colours the first label with the highlight `#FA6400` and the other six with `#191919`;
     * callers put the selected tab first.
     */
    private void setTvcoro(TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, TextView t6, TextView t7) {
        setTextColor(t1, Color.parseColor("#FA6400"));
        setTextColor(t2, Color.parseColor("#191919"));
        setTextColor(t3, Color.parseColor("#191919"));
        setTextColor(t4, Color.parseColor("#191919"));
        setTextColor(t5, Color.parseColor("#191919"));
        setTextColor(t6, Color.parseColor("#191919"));
        setTextColor(t7, Color.parseColor("#191919"));
    }

    /**
     * Shows only the first `tab_bg` and hides the other six, so one `tab_bg` stays visible after
     * each tab click.
     */
    private void setTvBgshow(TextView t1, TextView t2, TextView t3, TextView t4, TextView t5, TextView t6, TextView t7) {
        t1.setVisibility(View.VISIBLE);
        t2.setVisibility(View.GONE);
        t3.setVisibility(View.GONE);
        t4.setVisibility(View.GONE);
        t5.setVisibility(View.GONE);
        t6.setVisibility(View.GONE);
        t7.setVisibility(View.GONE);
    }

    /**
     * Sends the comma-joined ids and the category code to `RoomModel.Room_SC` with this activity
     * as callback; the result arrives in `onHttpSuccess` with `what` equal to
     * `RoomModel.mRoom_sc`.
     */
    private void qxSc(String id, String type) {
        RoomModel.Room_SC(id, type, this);
    }
}
