/*
 * Shows a house summary together with an appointment form for viewing it. initData reads house_id
 * and house_type from the intent, and every onResume asks RoomModel for the house details.
 * onHttpSuccess tells the replies apart by msg.what. For the details reply, the last character of
 * house_type chooses which response bean to cast and which of its fields fill the header. The
 * submit button checks the form, shows a loading dialog and sends the appointment, and the
 * appointment reply closes the screen when it succeeds. The viewing time comes from a
 * CustomDatePicker limited to a window from now to 90 days ahead.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_LD_Adapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.room.GetAppointmentBean;
import com.renvirix.ft.bean.room.GetAppointmentNewHouseBean;
import com.renvirix.ft.bean.room.ZuRoomLookBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.utils.CustomDatePicker;
import com.renvirix.ft.utils.DateFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LookHouseActivity extends Base_newActivity implements HttpCallback {

    private SimpleDraweeView fz_img;
    private TextView title;
    private TextView xq_name;
    private TextView price;
    private RecyclerView liangdian_ryv;
    private SimpleDraweeView agent_heard;
    private TextView name;
    private EditText nname;
    private EditText phone;
    private EditText remark;
    private ImageView back;
    private TextView look_time;
    private TextView tj;
    /**
     * Taken from whichever details response arrived and sent back with the appointment, so it
     * stays unset until the details request succeeds.
     */
    private String user_id;
    private String house_id;
    /**
     * Only its last character is checked: "2" selects GetAppointmentBean, "1" selects
     * ZuRoomLookBean and "3" selects GetAppointmentNewHouseBean.
     */
    private String house_type;
    private CustomDatePicker mTimerPicker;
    private TextView dw;

    @Override
    public void initView() {
        look_time = (TextView) findView(R.id.look_time);
        back = (ImageView) findView(R.id.back);
        fz_img = (SimpleDraweeView) findView(R.id.fz_img);
        title = (TextView) findView(R.id.title);
        xq_name = (TextView) findView(R.id.xq_name);
        price = (TextView) findView(R.id.price);
        liangdian_ryv = (RecyclerView) findView(R.id.liangdian_ryv);

        LinearLayoutManager hLayoutManager = new LinearLayoutManager(LookHouseActivity.this);
        // The highlight tags scroll sideways in a single row.
        hLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        liangdian_ryv.setLayoutManager(hLayoutManager);


        agent_heard = (SimpleDraweeView) findView(R.id.agent_heard);
        name = (TextView) findView(R.id.name);
        nname = (EditText) findView(R.id.nname);
        phone = (EditText) findView(R.id.phone);
        remark = (EditText) findView(R.id.remark);
        tj = (TextView) findView(R.id.tj);
        dw = (TextView) findView(R.id.dw);

    }

    @Override
    public void initListener() {
        look_time.setOnClickListener(this);
        tj.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent type = getIntent();
        house_type = type.getStringExtra("house_type");
        house_id = type.getStringExtra("house_id");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are fetched again on every resume, so coming back to the screen refreshes
        // the header. The reply comes back through onHttpSuccess.
        RoomModel.getAppointment(house_id, house_type, LookHouseActivity.this);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // The same callback receives both the details reply and the appointment reply, and
        // msg.what tells them apart.
        if (msg.what == RoomModel.getAppointment) {
            // endsWith matches only the last character, so a type of "12" would also take this
            // branch. msg.obj is cast to the bean for this suffix, and a code of 1 means success.
            if (house_type.endsWith("2")) {
                GetAppointmentBean bean = (GetAppointmentBean) msg.obj;
                if (bean.getCode() == 1) {
                    GetAppointmentBean.DataBean data = bean.getData();
                    fz_img.setImageURI(data.getImgs());
                    title.setText("" + data.getTitle());
                    xq_name.setText(data.getEstate_name());
                    price.setText(data.getTotal_price());
                    Room_LD_Adapter room_ld_adapter = new Room_LD_Adapter(R.layout.room_liangdian_item, data.getTese());
                    liangdian_ryv.setAdapter(room_ld_adapter);
                    agent_heard.setImageURI(data.getImgs());
                    name.setText("" + data.getContact());

                    user_id = data.getUser_id();

                } else {
                    toast(bean.getMsg());
                }
            } else if (house_type.endsWith("1")) {
                ZuRoomLookBean bean = (ZuRoomLookBean) msg.obj;
                if (bean.getCode() == 1) {
                    ZuRoomLookBean.DataBean data = bean.getData();
                    fz_img.setImageURI(data.getImgs());
                    title.setText("" + data.getTitle());
                    xq_name.setText(data.getArea_name() + "·" + data.getBusiness_name());
                    price.setText("" + data.getPrice());
                    // Only this branch sets the per-month unit label next to the price. In the
                    // other branches dw keeps the text from the layout.
                    dw.setText("元/月");
                    Room_LD_Adapter room_ld_adapter = new Room_LD_Adapter(R.layout.room_liangdian_item, data.getHouse_liangdian());
                    liangdian_ryv.setAdapter(room_ld_adapter);
                    agent_heard.setImageURI(data.getImgs());
                    name.setText("" + data.getContact());
                    user_id = data.getUser_id();

                } else {
                    toast(bean.getMsg());
                }
            } else if (house_type.endsWith("3")) {
                GetAppointmentNewHouseBean bean = (GetAppointmentNewHouseBean) msg.obj;
                if (bean.getCode() == 1) {
                    GetAppointmentNewHouseBean.DataBean data = bean.getData();
                    fz_img.setImageURI(data.getImgs());
                    title.setText("" + data.getTitle());
                    xq_name.setText(data.getBusiness_name());
                    price.setText(data.getPrice());
                    Room_LD_Adapter room_ld_adapter = new Room_LD_Adapter(R.layout.room_liangdian_item, data.getTese());
                    liangdian_ryv.setAdapter(room_ld_adapter);
                    agent_heard.setImageURI(data.getImgs());
                    name.setText("" + data.getUsername());

                    user_id = data.getUser_id();

                } else {
                    toast(bean.getMsg());
                }
            }
        }
        // A code of 1 shows the server message and closes the screen. Either way the loading
        // dialog opened at submit is dismissed.
        if (msg.what == RoomModel.appointment) {
            AddCateBean bean = (AddCateBean) msg.obj;
            if (bean.getCode() == 1) {
                toast(bean.getMsg());
                finish();
                dissLoding();
            } else {
                toast(bean.getMsg());
                dissLoding();
            }
        }
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.look_time:
                initTimerPicker(look_time);
                mTimerPicker.show(look_time.getText().toString());
                break;
            case R.id.tj:
                if (isNull(nname.getText().toString())) {
                    toast("联系人不能为空");
                    break;
                }
                if (!(isChinaPhoneLegal(phone.getText().toString()))) {
                    toast("请输入正确的手机号");
                    break;
                }
                // look_time still holds its prompt text until a time is picked, so a value ending
                // in 选择预约时间 means nothing was chosen.
                if (look_time.getText().toString().endsWith("选择预约时间")) {
                    toast("预约时间不能为空");
                    break;
                }
                showLoding("提交中");
                // The empty-string prefix turns user_id into a String, so a null id is sent as the
                // text "null". The reply arrives in onHttpSuccess under RoomModel.appointment.
                RoomModel.appointment("" + user_id, house_id, house_type, nname.getText().toString(), phone.getText().toString(), look_time.getText().toString(), remark.getText().toString(), LookHouseActivity.this);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Any failed request, whether details or appointment, only closes the loading dialog, so
        // the form stays open and can be submitted again.
        dissLoding();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_look_house;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setbgwite();
        super.onCreate(savedInstanceState);
    }

    /**
     * 时间选择
     *
     * @param view 点击的View
     */
    private void initTimerPicker(TextView view) {
        // beginTime is the time 90 days ahead and endTime is now. Both are formatted by
        // DateFormatUtils or SimpleDateFormat as date plus hours and minutes.
        String beginTime = getOldDate(90);
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);


        // The arguments go in the order now, then 90 days ahead. A picked timestamp is written
        // back into the clicked TextView, which later becomes the submitted look time.
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                view.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, endTime, beginTime);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(true);


    }

    /**
     * Returns the current time moved by distanceDay days, formatted as yyyy-MM-dd HH:mm. A
     * negative distanceDay moves it into the past.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Calendar is lenient here, so the day count rolls over into later months. For example,
        // day 15 plus 90 gives day 105, which becomes a day in a month about three months on.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Formatting and then parsing back drops the seconds and milliseconds, and the result
            // is formatted again for return.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

}
