/*
 * Fills in the house's title, area and price from the intent extra in initData. The agent's name
 * and phone are checked in that order, and the application is sent with the house id. The loading
 * dialog runs until a reply or an error arrives.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.AddCateBean;
import com.renvirix.ft.bean.room.HouseAgentBean;
import com.renvirix.ft.model.RoomModel;

/**
 * Applies to act as agent for the house in the "agentBean" extra: name, phone and remarks go to
 * RoomModel.houseAgentApply; a successful application returns RESULT_OK so the list reloads.
 */
public class User_sqdlActivity extends Base_newActivity implements HttpCallback {
    private EditText name_input;
    private EditText phone_input;
    private EditText remarks_input;
    private HouseAgentBean.DataBeanX.DataBean agentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_sqdl;
    }

    @Override
    public void initView() {
        name_input = findView(R.id.name_input);
        phone_input = findView(R.id.phone_input);
        remarks_input = findView(R.id.remarks_input);
    }

    @Override
    public void initData() {
        // The extra must be present, because the three setText calls below dereference it. The
        // price gets "万" appended, so a price of 120 shows as "120万".
        agentBean = (HouseAgentBean.DataBeanX.DataBean) getIntent().getSerializableExtra("agentBean");
        ((TextView) findView(R.id.tvName)).setText(agentBean.getTitle());
        ((TextView) findView(R.id.tvArea)).setText(agentBean.getBusiness_name() + "  建筑面积：" + agentBean.getMianji());
        ((TextView) findView(R.id.tvPrice)).setText(agentBean.getPrice() + "万");
    }

    @Override
    public void initListener() {
        findView(R.id.back).setOnClickListener(this);
        findView(R.id.next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                // The remarks are optional and sent as typed, even when empty.
                String name = name_input.getText().toString();
                String phone = phone_input.getText().toString();
                if (isNull(name)) {
                    toast("请输入姓名");
                    return;
                }
                if (!isChinaPhoneLegal(phone)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // agentBean.getId() identifies which house the application is for.
                RoomModel.houseAgentApply(agentBean.getId(), name, phone, remarks_input.getText().toString(), this);
                showLoding("提交中");
                break;
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {
        if (msg.what == RoomModel.houseAgentApply) {
            dissLoding();
            AddCateBean bean = (AddCateBean) msg.obj;
            toast(bean.getMsg());
            // RESULT_OK is set only on code 1. Other codes leave the screen open, and the caller
            // gets no OK result.
            if (bean.getCode() == 1) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {
        // Dismisses the dialog so the user can submit again.
        dissLoding();
        toast(msg.obj + "");
    }
}
