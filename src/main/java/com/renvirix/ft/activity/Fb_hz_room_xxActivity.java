/*
 * Builds one room row for each bedroom and lets the user edit its name, rent, let status and
 * occupant habits. The rooms list is shared by the row adapter, the habits sheet and the publish
 * step. info_position links the sheet to the row that opened it. The habit flags live in
 * Fb_hz_roomActivity.hobby, which every room shares, so they are reset from the room's own
 * check_info each time the sheet opens. Publishing reads all other listing fields from the static
 * fields and views of Fb_hz_roomActivity and Fb_hz_room2Activity at that moment. It sends the
 * rooms as Gson JSON.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.App;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Fb_hz_room_xxAdapter;
import com.renvirix.ft.adapter.Hobby_list_zuAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.room.HouseConditionZuBean;
import com.renvirix.ft.bean.room.Room_infoBean;
import com.renvirix.ft.fragment.HouseFragment;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Last step of the shared-room form: one row per bedroom (as many as the 室 picked in
 * Fb_hz_roomActivity), each with its name, rent, whether it is let ("1") or not ("0"), and its
 * occupant's habits picked from Fb_hz_roomActivity.hobby. Publishing sends the listing of both
 * earlier steps through RoomModel.addRentalHouse, rental type "2", with the rooms as JSON in
 * room_info, and answers RESULT_OK so that Fb_hz_room2Activity closes too.
 */
public class Fb_hz_room_xxActivity extends Base_newActivity implements HttpCallback {
    private RecyclerView room_ryv;
    private Fb_hz_room_xxAdapter room_xxAdapter;
    /**
     * Row i edits rooms.get(i). The list is serialised into room_info exactly as it stands when
     * the user publishes.
     */
    private List<Room_infoBean> rooms;
    private View bottom_fb_layout;
    /**
     * Built on Fb_hz_roomActivity.hobby itself, so its XZ flags belong to no single room and are
     * rewritten whenever the sheet opens.
     */
    private Hobby_list_zuAdapter hobby_adapter;
    /** The row whose occupant's habits the bottom sheet is showing. */
    private int info_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_hz_room_xx;
    }

    @Override
    public void initView() {
        findView(R.id.back).setOnClickListener(this);
        findView(R.id.sure_fb).setOnClickListener(this);
        rooms = new ArrayList<>();
        // At least one row is made. shi 3 gives three rows, while shi 0 or below still gives one.
        for (int i = 0; i < Math.max(Fb_hz_roomActivity.shi, 1); i++) {
            Room_infoBean room = new Room_infoBean();
            // Starts as not let, so check_in_status is never null when the toggle calls endsWith
            // on it.
            room.setCheck_in_status("0");
            rooms.add(room);
        }
        room_ryv = findView(R.id.room_ryv);
        room_ryv.setLayoutManager(new LinearLayoutManager(this));
        // The list scrolls with the page rather than on its own.
        room_ryv.setNestedScrollingEnabled(false);
        // The adapter copies the name and rent typed in a row back into its room on every bind;
        // without change animations a changed row is bound again in its own view, so that what
        // was typed there stays with its room.
        room_ryv.setItemAnimator(null);
        room_xxAdapter = new Fb_hz_room_xxAdapter(R.layout.fb_hz_room_xx_item, rooms);
        room_ryv.setAdapter(room_xxAdapter);
        // A single sheet, inflated once and reused for every row.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        ((TextView) bottom_fb_layout.findViewById(R.id.ts_tv)).setText("请选择入住人的习惯");
        RecyclerView string_ryv = bottom_fb_layout.findViewById(R.id.string_ryv);
        // Four habits per line.
        string_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        hobby_adapter = new Hobby_list_zuAdapter(R.layout.fb_buy_room_item, Fb_hz_roomActivity.hobby);
        string_ryv.setAdapter(hobby_adapter);
        bottom_fb_layout.findViewById(R.id.sure).setOnClickListener(this);
    }

    @Override
    public void initListener() {
        room_xxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Room_infoBean room = rooms.get(position);
                if (view.getId() == R.id.check_in_status_layout) {
                    // Flips between the two values this screen writes. "1" becomes "0", and "0"
                    // becomes "1".
                    room.setCheck_in_status(room.getCheck_in_status().endsWith("1") ? "0" : "1");
                    // Only the tapped row is bound again to show the new status.
                    room_xxAdapter.notifyItemChanged(position);
                } else {
                    // The sheet opens with the habits this room already has ticked.
                    info_position = position;
                    // check_info holds habit names joined by commas, for example "a,b" splits into
                    // a and b. Null means no habits yet, which gives an empty list and clears
                    // every box.
                    List<String> names = room.getCheck_info() == null ? new ArrayList<String>()
                            : Arrays.asList(room.getCheck_info().split(","));
                    for (HouseConditionZuBean.DataBean.HobbyBean hobby : hobby_adapter.getData()) {
                        // Matching is by exact name, so the habits saved for this room show ticked
                        // and all others are cleared.
                        hobby.setXZ(names.contains(hobby.getName()));
                    }
                    hobby_adapter.notifyDataSetChanged();
                    showBotoomWindow(bottom_fb_layout);
                }
            }
        });
        hobby_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionZuBean.DataBean.HobbyBean hobby = (HouseConditionZuBean.DataBean.HobbyBean) adapter.getItem(position);
                // Only flips the flag. Nothing reaches the room until the sheet's confirm button
                // is pressed.
                hobby.setXZ(!hobby.isXZ());
                hobby_adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // Names are collected in the sheet's order, and that order is the one saved in
                // check_info.
                List<String> names = new ArrayList<>();
                for (HouseConditionZuBean.DataBean.HobbyBean hobby : hobby_adapter.getData()) {
                    if (hobby.isXZ()) {
                        names.add(hobby.getName());
                    }
                }
                // No habit ticked leaves the room's info empty, shown as "去完善".
                rooms.get(info_position).setCheck_info(names.isEmpty() ? null : TextUtils.join(",", names));
                dismissBottom();
                // Rebinds the edited row so it shows the habits just saved.
                room_xxAdapter.notifyItemChanged(info_position);
                break;
            case R.id.sure_fb:
                // Every row is laid out (the list sits in a NestedScrollView), so each room takes the
                // name and rent now in its row.
                for (int i = 0; i < room_ryv.getChildCount(); i++) {
                    View row = room_ryv.getChildAt(i);
                    // getChildAdapterPosition maps each row view back to its own room, whatever
                    // order the views are in.
                    Room_infoBean room = rooms.get(room_ryv.getChildAdapterPosition(row));
                    room.setRoom_name(((EditText) row.findViewById(R.id.room_name)).getText().toString());
                    room.setPrice(((EditText) row.findViewById(R.id.price)).getText().toString());
                }
                for (Room_infoBean room : rooms) {
                    // Rooms are checked in list order, and the first missing name or rent stops
                    // publishing with a message. A room's rent is checked only after its name
                    // passes.
                    if (isNull(room.getRoom_name())) {
                        toast("房间名称不能为空");
                        return;
                    }
                    if (isNull(room.getPrice())) {
                        toast("房间租金不能为空");
                        return;
                    }
                }
                // The loading view stays up until onHttpSuccess or onHttpError dismisses it.
                showLoding("发布中");
                // Yes/no fields are turned into codes here. Lift "是" gives "1" and anything else
                // gives "2". Gas "是" gives "1", else "0". Electricity or water text ending in 商用电
                // or 商用水 gives "1", else "2". iszj true gives "1".
                RoomModel.addRentalHouse("2", HouseFragment.cityCode + "",
                        Fb_hz_roomActivity.area_code + "", Fb_hz_roomActivity.business_code + "",
                        Fb_hz_roomActivity.title.getText().toString(), Fb_hz_roomActivity.estate_id + "",
                        Fb_hz_roomActivity.price.getText().toString(), Fb_hz_roomActivity.mianji.getText().toString(),
                        Fb_hz_roomActivity.shi + "", Fb_hz_roomActivity.ting + "", Fb_hz_roomActivity.wei + "",
                        Fb_hz_roomActivity.zhuangxiu_id + "", Fb_hz_room2Activity.house_liangdian,
                        Fb_hz_roomActivity.this_num + "", Fb_hz_roomActivity.lc_num + "",
                        Fb_hz_roomActivity.dt_tv.getText().toString().equals("是") ? "1" : "2",
                        Fb_hz_roomActivity.chaoxing_id + "", Fb_hz_roomActivity.pay_type_id + "",
                        Fb_hz_roomActivity.contain_cost_ids, Fb_hz_room2Activity.is_share,
                        Fb_hz_roomActivity.contact.getText().toString(), Fb_hz_roomActivity.contact_phone.getText().toString(),
                        Fb_hz_roomActivity.iszj ? "1" : "0", Fb_hz_roomActivity.is_parking_tv.getText().toString(),
                        Fb_hz_room2Activity.check_in_time_tv.getText().toString(), Fb_hz_room2Activity.look_time_tv.getText().toString(),
                        Fb_hz_room2Activity.peitao, Fb_hz_room2Activity.requirement,
                        Fb_hz_roomActivity.electric_type_tv.getText().toString().endsWith("商用电") ? "1" : "2",
                        Fb_hz_roomActivity.water_type_tv.getText().toString().endsWith("商用水") ? "1" : "2",
                        Fb_hz_roomActivity.is_gas_tv.getText().toString().equals("是") ? "1" : "0",
                        Fb_hz_room2Activity.check_in_num.getText().toString(), Fb_hz_room2Activity.check_in_cycle_tv.getText().toString(),
                        Fb_hz_roomActivity.imgs_s, Fb_hz_room2Activity.info.getText().toString(), App.mGson.toJson(rooms), this);
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Only the publish request answers to this screen.
        if (msg.what == RoomModel.addRentalHouse) {
            dissLoding();
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            toast(addCateBean.getMsg());
            // A failure code keeps the form open with the server's message, so the user can
            // correct it and publish again.
            if (addCateBean.getCode() == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Any error ends loading and shows a general failure. The form and its rows stay as they
        // were.
        dissLoding();
        toast("发布失败");
    }
}
