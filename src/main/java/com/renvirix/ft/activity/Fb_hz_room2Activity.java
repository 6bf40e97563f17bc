/*
 * Collects the second page of a room listing: three grids of toggleable tags, three date-time
 * fields, a share switch and a submit button. The tag grids display the static peitao, tese and
 * requirement lists held by Fb_hz_roomActivity, so taps flip the selected flag on those shared
 * beans and submit reads the same lists back. Submit turns each list's selected ids into
 * comma-separated strings stored in public static fields, then opens Fb_hz_room_xxActivity for a
 * result. When that screen returns -1, this one also returns -1 and closes, unwinding the flow.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.ZZRoom_peitao_Adapter;
import com.renvirix.ft.adapter.ZZRoom_test_Adapter;
import com.renvirix.ft.adapter.ZZRoom_yq_Adapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.HouseConditionZuBean;
import com.renvirix.ft.utils.CustomDatePicker;
import com.renvirix.ft.utils.DateFormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Fb_hz_room2Activity extends Base_newActivity implements HttpCallback {
    private RecyclerView zz_ptss_ryv, house_qt_ryv, zz_zcyq_ryv;
    private RelativeLayout check_in_cycle_layout, check_in_time_layout;
    private ZZRoom_peitao_Adapter zz_ptss_adapter;
    private ZZRoom_test_Adapter zz_Room_test_Adapter;
    private ZZRoom_yq_Adapter Room_yq_adapter;
    private TextView sure_fb,is_gx_no;
    /**
     * Public and static so later steps of the flow can read the entered values without intents;
     * they point at this instance's views after initView runs.
     */
    public static TextView look_time_tv, check_in_time_tv, check_in_cycle_tv;
    public static EditText check_in_num, info;
    public static RelativeLayout look_time_layout;
    /**
     * Filled on submit with comma-joined ids, for example "3,7" when the tags with ids 3 and 7 are
     * selected.
     */
    public static String house_liangdian,peitao,requirement;
    /**
     * "1" or "0"; starts as "1" and is flipped by the is_gx_no click.
     */
    public static String is_share = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fb_hz_room2;
    }

    @Override
    public void initView() {
        ((ImageView) findView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        zz_ptss_ryv = findView(R.id.zz_ptss_ryv);
        zz_ptss_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        // Facilities grid, four columns, backed directly by Fb_hz_roomActivity.peitao, so that
        // list must be filled before this screen opens.
        zz_ptss_adapter = new ZZRoom_peitao_Adapter(R.layout.fb_buy_room_item, Fb_hz_roomActivity.peitao);
        zz_ptss_ryv.setAdapter(zz_ptss_adapter);
        house_qt_ryv = findView(R.id.house_qt_ryv);
        house_qt_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        // Feature grid backed by Fb_hz_roomActivity.tese; any number may be ticked here, and the
        // limit of three is checked only on submit.
        zz_Room_test_Adapter = new ZZRoom_test_Adapter(R.layout.fb_buy_room_item, Fb_hz_roomActivity.tese);
        house_qt_ryv.setAdapter(zz_Room_test_Adapter);
        zz_zcyq_ryv = findView(R.id.zz_zcyq_ryv);
        zz_zcyq_ryv.setLayoutManager(new GridLayoutManager(this, 4));
        // Tenant-requirement grid backed by Fb_hz_roomActivity.requirement.
        Room_yq_adapter = new ZZRoom_yq_Adapter(R.layout.fb_buy_room_item, Fb_hz_roomActivity.requirement);
        zz_zcyq_ryv.setAdapter(Room_yq_adapter);
        look_time_tv = findView(R.id.look_time_tv);
        look_time_layout = findView(R.id.look_time_layout);
        check_in_time_layout = findView(R.id.check_in_time_layout);
        check_in_time_tv = findView(R.id.check_in_time_tv);
        check_in_cycle_tv = findView(R.id.check_in_cycle_tv);
        check_in_cycle_layout = findView(R.id.check_in_cycle_layout);
        check_in_num = findView(R.id.check_in_num);
        info = findView(R.id.info);
        is_gx_no = findView(R.id.is_gx_no);
        sure_fb = findView(R.id.sure_fb);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        sure_fb.setOnClickListener(this);
        is_gx_no.setOnClickListener(this);
        check_in_cycle_layout.setOnClickListener(this);
        check_in_time_layout.setOnClickListener(this);
        look_time_layout.setOnClickListener(this);
        //配套设施
        zz_ptss_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the shared bean itself, then redraws the whole grid to show
                // the new state.
                HouseConditionZuBean.DataBean.PeitaoBean peitaoBean = (HouseConditionZuBean.DataBean.PeitaoBean) adapter.getItem(position);
                peitaoBean.setXZ(!peitaoBean.isXZ());
                zz_ptss_adapter.notifyDataSetChanged();
            }
        });
        //房源特色
        zz_Room_test_Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionZuBean.DataBean.TeseBean teseBean = (HouseConditionZuBean.DataBean.TeseBean) adapter.getItem(position);
                teseBean.setXZ(!teseBean.isXZ());
                zz_Room_test_Adapter.notifyDataSetChanged();
            }
        });
        //租客要求
        Room_yq_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseConditionZuBean.DataBean.RequirementBean requirementBean = (HouseConditionZuBean.DataBean.RequirementBean) adapter.getItem(position);
                requirementBean.setXZ(!requirementBean.isXZ());
                Room_yq_adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Builds a new picker on each call, bound to the given TextView, so a picked time is written
     * to whichever row opened it.
     */
    private void initTimerPicker(final TextView xz) {
        // Despite the names, beginTime is 90 days ahead and endTime is now; the current time is
        // passed to the picker first and the later time second.
        String beginTime = getOldDate(90);
        String endTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                xz.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, endTime, beginTime);
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 允许滚动动画
        mTimerPicker.setCanShowAnim(true);
    }

    /**
     * Replaced by initTimerPicker on every date-row click, so it holds only the most recent
     * picker.
     */
    private CustomDatePicker mTimerPicker;

    /**
     * Returns the current date-time moved by distanceDay days, formatted as "yyyy-MM-dd HH:mm"; a
     * negative value moves it back.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Adding past the end of a month rolls over because Calendar is lenient by default: Jan 20
        // in a non-leap year plus 90 gives Apr 20 (11 days to Jan 31, 28 more to Feb 28, 31 more
        // to Mar 31, then 20).
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Format, parse and format again yields the same minute-precision string, with seconds
            // already dropped by the first format.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }

    @Override
    public void onClick(View v, int id) {
        ArrayList<String> ids;
        switch (v.getId()) {
            // Each date row rebuilds the picker for its own TextView and opens it at the text
            // currently shown there.
            case R.id.check_in_cycle_layout:
                initTimerPicker(check_in_cycle_tv);
                mTimerPicker.show(check_in_cycle_tv.getText().toString());
                break;
            case R.id.check_in_time_layout:
                initTimerPicker(check_in_time_tv);
                mTimerPicker.show(check_in_time_tv.getText().toString());
                break;
            case R.id.look_time_layout:
                initTimerPicker(look_time_tv);
                mTimerPicker.show(look_time_tv.getText().toString());
                break;
            case R.id.is_gx_no:
                // Anything not ending in "1" counts as off, so the click sets "1"; the left icon
                // is swapped to match the new value.
                if (is_share.endsWith("1")) {
                    is_share = "0";
                    Drawable drawable = getResources().getDrawable(R.mipmap.region_no);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable,null, null,null);
                } else {
                    is_share = "1";
                    Drawable drawable = getResources().getDrawable(R.mipmap.region_yes);
                    is_gx_no.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
                break;
            case R.id.sure_fb:
                //房源特色
                ids = new ArrayList<>();
                // Collects ids of ticked features in list order.
                for (int i = 0; i < Fb_hz_roomActivity.tese.size(); i++) {
                    if (Fb_hz_roomActivity.tese.get(i).isXZ())
                        ids.add(Fb_hz_roomActivity.tese.get(i).getId() + "");
                }

                // Joined before the checks, so house_liangdian is updated even when validation
                // stops the submit.
                house_liangdian = TextUtils.join(",", ids);
                // Checked in order: more than three features, then none, then no facilities, then
                // no requirements; the first failure shows a toast and ends the click with no
                // navigation.
                if (ids.size() > 3) {
                    toast("房源特色只能选三种");
                    ids.clear();
                    return;
                } else if (isNull(house_liangdian)) {
                    toast("请选择房源特色");
                    return;
                }
                //配套设施
                ArrayList<String> ids_pt = new ArrayList<>();
                // With nothing ticked the join gives an empty string, which is what the following
                // isNull check tests.
                for (int i = 0; i < Fb_hz_roomActivity.peitao.size(); i++) {
                    if (Fb_hz_roomActivity.peitao.get(i).isXZ())
                        ids_pt.add(Fb_hz_roomActivity.peitao.get(i).getId() + "");
                }
                peitao = TextUtils.join(",", ids_pt);
                if (isNull(peitao)) {
                    toast("请选择配套信息");
                    return;
                }
                //租客要求
                ArrayList<String> ids_yq = new ArrayList<>();
                // Same pattern for tenant requirements, stored in requirement.
                for (int i = 0; i < Fb_hz_roomActivity.requirement.size(); i++) {
                    if (Fb_hz_roomActivity.requirement.get(i).isXZ())
                        ids_yq.add(Fb_hz_roomActivity.requirement.get(i).getId() + "");
                }
                requirement = TextUtils.join(",", ids_yq);
                if (isNull(requirement)) {
                    toast("请选择出租要求");
                    return;
                }
                // Request code 0 is matched in onActivityResult.
                startActivityForResult(new Intent(this, Fb_hz_room_xxActivity.class),0);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; any other result, such as the user backing out, leaves this
        // screen open with its selections intact.
        if(requestCode==0&&resultCode==-1){
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onHttpSuccess(Message msg) {

    }

    @Override
    public void onHttpError(Message msg) {

    }
}
