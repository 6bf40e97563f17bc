/*
 * Shows the detail of one appointment and lets the user cancel it. The appointment id comes from
 * the launching Intent, a detail request is sent to RoomModel with it, and onHttpSuccess fills the
 * house, agent and applicant views from the reply. The cancel dialog's view is inflated once in
 * initView and reused each time the dialog is shown; confirming with a non-empty reason sends a
 * cancel request, and a success reply closes the activity. Both replies arrive through the same
 * callback and are told apart by msg.what.
 */
package com.renvirix.ft.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.Room_LD_Adapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.room.MyAppointmentInfoBean;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;
import java.util.List;

public class User_yy_xqActivity extends Base_newActivity implements HttpCallback {


    /**
     * Defaults to 0 when the Intent lacks the "appointment_id" extra, and 0 is then sent unchanged
     * to both the detail and the cancel request.
     */
    private int appointment_id;


    private ImageView ivCover;
    private TextView tvName;
    private TextView tvArea;
    private TextView tvRoom;
    private TextView tvPrice;
    private RecyclerView mRecyclerView;
    private TextView tvAgentName;
    private TextView tvAgentAddress;
    private TextView tvApplyName;
    private TextView tvApplyPhone;
    private TextView tvApplyTime;
    private TextView tvApplyRemark;
    private TextView cx_tv;
    private SimpleDraweeView agent_heard;
    private View m_tk_qxyy;
    private EditText inputRemark;
    private ImageView ivCancel;
    private TextView tvSure;
    /**
     * Backing list shared with room_ld_adapter; the detail reply fills this same instance in place
     * so the adapter sees the new tags after notifyDataSetChanged.
     */
    private List<String> teseList = new ArrayList<>();
    private Room_LD_Adapter room_ld_adapter;
    /**
     * Replaced by a new dialog every time showDialog runs, and ivCancel dismisses whichever one is
     * current; it is null until cx_tv has been tapped once.
     */
    private AlertDialog mAlerdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        agent_heard = findView(R.id.agent_heard);
        // Inflated without a parent so the one view can be attached to each new dialog; text typed
        // into inputRemark therefore stays between showings.
        m_tk_qxyy = View.inflate(this, R.layout.m_tk_qxyy, null);
        inputRemark = m_tk_qxyy.findViewById(R.id.inputRemark);
        ivCancel = m_tk_qxyy.findViewById(R.id.ivCancel);
        // The dialog's buttons report to this activity's onClick, so their cases sit in the same
        // switch as cx_tv.
        ivCancel.setOnClickListener(this);
        tvSure = m_tk_qxyy.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(this);
        cx_tv = findView(R.id.cx_tv);
        ivCover = findViewById(R.id.ivCover);
        tvName = findViewById(R.id.tvName);
        tvArea = findViewById(R.id.tvArea);
        tvRoom = findViewById(R.id.tvRoom);
        tvPrice = findViewById(R.id.tvPrice);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        room_ld_adapter = new Room_LD_Adapter(R.layout.room_liangdian_item, teseList);
        mRecyclerView.setAdapter(room_ld_adapter);
        tvAgentName = findViewById(R.id.tvAgentName);
        tvAgentAddress = findViewById(R.id.tvAgentAddress);
        tvApplyName = findViewById(R.id.tvApplyName);
        tvApplyPhone = findViewById(R.id.tvApplyPhone);
        tvApplyTime = findViewById(R.id.tvApplyTime);
        tvApplyRemark = findViewById(R.id.tvApplyRemark);
    }

    @Override
    public void initListener() {
        cx_tv.setOnClickListener(this);
        // The request uses appointment_id, so initData must already have read it from the Intent;
        // otherwise id 0 is requested.
        RoomModel.myAppointmentInfo(appointment_id, this);
    }

    @Override
    public void initData() {
        appointment_id = getIntent().getIntExtra("appointment_id", 0);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_yy_xq;

    }

    @Override
    public void onClick(View mView, int id) {
        switch (mView.getId()) {
            case R.id.cx_tv:
                showDialog(m_tk_qxyy);
                break;
            case R.id.ivCancel:
                mAlerdialog.dismiss();
                break;
            case R.id.tvSure:
                String reason = inputRemark.getText().toString();
                // An empty reason shows a toast and sends nothing. Text made only of spaces is not
                // empty and is sent.
                if (TextUtils.isEmpty(reason)){
                    toast("请输入取消原因");
                    break;
                }
                // The dialog stays open here; only a success reply in onHttpSuccess closes the
                // screen.
                RoomModel.cancelAppointment(appointment_id,reason,this);
                break;
        }
    }

    private void showDialog(View view) {
        mAlerdialog = new AlertDialog.Builder(this).setView(view).create();
        // From the second showing on, the reused view still sits in the previous dialog's layout,
        // and Android refuses to add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        // The window attributes are changed after show(), once the dialog's window has been set
        // up.
        mAlerdialog.show();
        Window window = mAlerdialog.getWindow();
        Display dis = getWindowManager().getDefaultDisplay(); //得到屏幕的高和宽
        WindowManager.LayoutParams wl = window.getAttributes();
        // Integer division runs first: a 1080-pixel-wide display gives 1080 / 10 = 108, then 108 *
        // 8 = 864, so the dialog is about 80% of the screen width.
        wl.width = dis.getWidth() / 10 * 8;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        window.setBackgroundDrawableResource(R.drawable.tab_bg_10_bai);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.myAppointmentInfo) {
            MyAppointmentInfoBean bean = (MyAppointmentInfoBean) msg.obj;
            if (bean.getCode() == 1) {
                Glide.with(this).load(bean.getData().getHouse_info().getImgs()).centerCrop().into(ivCover);
                tvName.setText(bean.getData().getHouse_info().getTitle());
                // Shows business_name, or estate_name when business_name is null or empty.
                tvArea.setText(TextUtils.isEmpty(bean.getData().getHouse_info().getBusiness_name()) ? bean.getData().getHouse_info().getEstate_name() : bean.getData().getHouse_info().getBusiness_name());
                tvRoom.setText("建筑面积：" + bean.getData().getHouse_info().getMianji());
                // Uses price, or total_price when price is null or empty, then appends the unit;
                // for example, price "" and total_price "120" show "120万".
                tvPrice.setText((TextUtils.isEmpty(bean.getData().getHouse_info().getPrice()) ? bean.getData().getHouse_info().getTotal_price() : bean.getData().getHouse_info().getPrice()) + "万");

                teseList.addAll(bean.getData().getHouse_info().getTese());
                room_ld_adapter.notifyDataSetChanged();
                agent_heard.setImageURI(bean.getData().getHouse_info().getHeadimgurl());
                tvAgentName.setText(bean.getData().getHouse_info().getUsername());
                tvAgentAddress.setText(bean.getData().getAgency_shop_name());
                tvApplyName.setText(bean.getData().getName());
                tvApplyPhone.setText(bean.getData().getPhone());
                tvApplyTime.setText(bean.getData().getAppointment_time());
                tvApplyRemark.setText(bean.getData().getRemark());

            } else {
               toast(bean.getMsg());
            }
        }
        if (msg.what == RoomModel.cancelAppointment) {
            AddCateBean addCateBean = (AddCateBean) msg.obj;
            if (addCateBean.getCode() == 1) {
              // A code of 1 means success; the cancel reply then ends this activity, and otherwise
              // the server message is toasted while the dialog stays open.
              finish();
            } else {
                toast(addCateBean.getMsg());
            }
        }
    }

    /**
     * Failures of either request show nothing, and any open dialog stays as it is.
     */
    @Override
    public void onHttpError(Message msg) {

    }

}
