/*
 * Gathers the fields of a property evaluation request and submits them. The estate arrives through
 * onNewIntent. The layout (shi, ting, wei) comes from three wheel pickers in a bottom sheet. The
 * orientation list is loaded by RoomModel.getEvaluationParam on every resume, and the remaining
 * values come from edit texts and radio buttons. onClick dispatches every registered view: it
 * stores picker and radio choices in fields, and a look_jg tap validates them in a fixed order
 * before calling RoomModel.evaluation. Both replies arrive in onHttpSuccess, keyed by msg.what;
 * the parameter reply refills gjCxAdapter and the evaluation reply opens TestActivity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.GjCxAdapter;
import com.renvirix.ft.adapter.RoomshiAdapter;
import com.renvirix.ft.adapter.RoomtingAdapter;
import com.renvirix.ft.adapter.RoomweiAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.EvaluationBean;
import com.renvirix.ft.bean.room.GJCSBean;
import com.renvirix.ft.model.RoomModel;
import com.renvirix.ft.widget.MyRadioButton;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class Room_GJActivity extends Base_newActivity implements HttpCallback {


    private TextView look_jg;
    private ImageView gj_record_tv;
    private RelativeLayout xqname_layout;
    private TextView xq_name;
    private RelativeLayout hx_layout;
    private TextView hx_tv;
    private View bottom_fb_layout;
    private TextView sure;
    private RecyclerView string_ryv;
    private TextView ts_tv;
    private RoomshiAdapter roomshiAdapter;
    private RoomtingAdapter roomtingAdapter;
    private RoomweiAdapter roomweiAdapter;
    private RelativeLayout cx_layout;
    private TextView cx_tv;
    private EditText floor;
    private EditText total_floor;
    private MyRadioButton zhuangxiu30;
    private MyRadioButton zhuangxiu31;
    private MyRadioButton zhuangxiu32;
    private MyRadioButton zhuangxiu33;
    private MyRadioButton is_surplus2;
    private MyRadioButton is_surplus1;
    private MyRadioButton is_surplus0;
    /**
     * is_surplus and zhuangxiu stay null until one of their radio buttons is tapped, and the
     * look_jg check relies on that null to block submission.
     */
    private String is_surplus;
    private String zhuangxiu;
    /**
     * cx, wei, ting and shi start at 0 and hold the last picked orientation id and layout counts;
     * they are sent as-is when the form is submitted.
     */
    private int cx;
    private int wei;
    private int ting;
    private int shi;
    private EditText mianji;
    /**
     * Stays 0 unless a new intent supplies an "id" extra, so a request sent before that carries
     * estate 0.
     */
    private int estate_id;

    private View hx_layout_bottom;
    /**
     * The three wheels in hx_layout_bottom pick shi, ting and wei; each is generic over Integer so
     * getSelectedItemData returns the count directly.
     */
    private WheelView<Integer> wheelview;
    private WheelView<Integer> wheelview1;
    private WheelView<Integer> wheelview2;
    private TextView hx_sure;
    /**
     * The same list reference is handed to the three Room*Adapter instances and to the first
     * wheel, so they all show the values initData puts in it.
     */
    private ArrayList<Integer> integers;
    private GjCxAdapter gjCxAdapter;
    /**
     * Null until the first successful parameter reply; after that it holds the orientation list
     * most recently loaded.
     */
    private List<GJCSBean.DataBean.ChaoxiangBean> chaoxiang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public void initView() {
        look_jg = (TextView) findView(R.id.look_jg);
        gj_record_tv = (ImageView) findView(R.id.gj_record_tv);
        ImageView back = (ImageView) findView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xqname_layout = (RelativeLayout) findView(R.id.xqname_layout);
        xq_name = (TextView) findView(R.id.xq_name);
        hx_layout = (RelativeLayout) findView(R.id.hx_layout);
        hx_tv = (TextView) findView(R.id.hx_tv);
        // Inflated without a parent and shown later through showBotoomWindow. Its single
        // RecyclerView is reused by swapping adapters, so ts_tv is updated together with each
        // adapter change.
        bottom_fb_layout = View.inflate(this, R.layout.bottom_fb_layout, null);
        sure = (TextView) bottom_fb_layout.findViewById(R.id.sure);
        string_ryv = (RecyclerView) bottom_fb_layout.findViewById(R.id.string_ryv);
        ts_tv = (TextView) bottom_fb_layout.findViewById(R.id.ts_tv);
        string_ryv.setLayoutManager(new LinearLayoutManager(this));
        roomshiAdapter = new RoomshiAdapter(R.layout.string_layout, integers);
        roomtingAdapter = new RoomtingAdapter(R.layout.string_layout, integers);
        roomweiAdapter = new RoomweiAdapter(R.layout.string_layout, integers);
        cx_layout = (RelativeLayout) findView(R.id.cx_layout);
        cx_tv = (TextView) findView(R.id.cx_tv);
        gjCxAdapter = new GjCxAdapter(R.layout.string_layout, chaoxiang);
        floor = (EditText) findView(R.id.floor);
        total_floor = (EditText) findView(R.id.total_floor);
        zhuangxiu30 = (MyRadioButton) findView(R.id.zhuangxiu30);
        zhuangxiu31 = (MyRadioButton) findView(R.id.zhuangxiu31);
        zhuangxiu32 = (MyRadioButton) findView(R.id.zhuangxiu32);
        zhuangxiu33 = (MyRadioButton) findView(R.id.zhuangxiu33);
        is_surplus2 = (MyRadioButton) findView(R.id.is_surplus2);
        is_surplus1 = (MyRadioButton) findView(R.id.is_surplus1);
        is_surplus0 = (MyRadioButton) findView(R.id.is_surplus0);
        mianji = (EditText) findView(R.id.mianji);
        // A second detached sheet holding the three wheels plus hx_sure, which confirms all three
        // values at once.
        hx_layout_bottom = View.inflate(this, R.layout.hx_layout, null);
        wheelview = (WheelView) hx_layout_bottom.findViewById(R.id.wheelview);
        wheelview.setData(integers);
        wheelview1 = (WheelView) hx_layout_bottom.findViewById(R.id.wheelview1);
        wheelview1.setData(integers1);
        wheelview2 = (WheelView) hx_layout_bottom.findViewById(R.id.wheelview2);
        wheelview2.setData(integers2);
        hx_sure = (TextView) hx_layout_bottom.findViewById(R.id.hx_sure);
    }

    @Override
    public void initListener() {
        look_jg.setOnClickListener(this);
        hx_sure.setOnClickListener(this);
        gj_record_tv.setOnClickListener(this);
        xqname_layout.setOnClickListener(this);
        hx_layout.setOnClickListener(this);
        cx_layout.setOnClickListener(this);
        zhuangxiu30.setOnClickListener(this);
        zhuangxiu31.setOnClickListener(this);
        zhuangxiu32.setOnClickListener(this);
        zhuangxiu33.setOnClickListener(this);
        is_surplus2.setOnClickListener(this);
        is_surplus1.setOnClickListener(this);
        is_surplus0.setOnClickListener(this);
        // A three-step chain in the shared list: each pick stores its value and swaps string_ryv
        // to the next adapter. Only the final wei step writes the label and closes the sheet; for
        // example, picks 3, 2, 1 show "3室2厅1卫".
        roomshiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                shi = (int) adapter.getItem(position);
                ts_tv.setText("请选择厅");
                string_ryv.setAdapter(roomtingAdapter);
            }
        });
        roomtingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ting = (int) adapter.getItem(position);
                ts_tv.setText("请选择卫");
                string_ryv.setAdapter(roomweiAdapter);
            }
        });
        roomweiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                wei = (int) adapter.getItem(position);
                hx_tv.setText(shi + "室" + ting + "厅" + wei + "卫");
                dismissBottom();
            }
        });
        // The orientation's id is what gets submitted as cx, while only its name is shown to the
        // user.
        gjCxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GJCSBean.DataBean.ChaoxiangBean item = (GJCSBean.DataBean.ChaoxiangBean) adapter.getItem(position);
                cx = item.getId();
                cx_tv.setText(item.getName());
                dismissBottom();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, so the orientation list is
        // reloaded each time and replaced when the reply comes back.
        RoomModel.getEvaluationParam(this);
    }


    private ArrayList<Integer> integers1;
    private ArrayList<Integer> integers2;

    @Override
    public void initData() {
        // Each list holds 0 through 14 (15 values). Separate lists are built for each wheel so the
        // wheels do not share one list instance.
        integers = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            integers.add(i);
        }
        integers1 = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            integers1.add(i);
        }
        integers2 = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            integers2.add(i);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_room__gj;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see these extras rather than the
        // launch intent.
        setIntent(intent);
        if (intent != null) {
            String name = intent.getStringExtra("name");
            String address = intent.getStringExtra("address");
            // Defaults to 0 when the extra is absent.
            estate_id = intent.getIntExtra("id", 0);
            xq_name.setText(name);
        }

    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Two independent ifs, not else-if; a code of 1 marks success, and any other code shows
        // the server's msg.
        if (msg.what == RoomModel.evaluation) {
            EvaluationBean evaluationBean = (EvaluationBean) msg.obj;
            if (evaluationBean.getCode() == 1) {
                int evaluation_id = evaluationBean.getData().getEvaluation_id();
                // The new evaluation_id is converted to a string before being handed to the next
                // screen.
                AtoB(TestActivity.class, evaluation_id + "", "evaluation_id");
            } else {
                toast(evaluationBean.getMsg());
            }
        }
        if (msg.what == RoomModel.getEvaluationParam) {
            GJCSBean gjcsBean = (GJCSBean) msg.obj;
            if (gjcsBean.getCode() == 1) {
                // The field and the adapter both take the new list, so the orientation sheet shows
                // the latest server data.
                chaoxiang = gjcsBean.getData().getChaoxiang();
                gjCxAdapter.setNewData(chaoxiang);
            } else {
                toast(gjcsBean.getMsg());
            }
        }
    }

    @Override
    public void onHttpError(Message msg) {

    }

    @Override
    public void onClick(View v, int position) {
        // Single dispatcher for every view that initListener registered with this; unmatched ids
        // do nothing.
        switch (v.getId()) {
            case R.id.gj_record_tv:
                startActivity(new Intent(this, GJ_RecordActivity.class));
                break;
            case R.id.xqname_layout:
                AtoB(SearchXQActivity.class, "gj", "type");
                break;
            case R.id.hx_layout:
                // The list adapter is reset to the 室 step and its prompt text updated, then the
                // wheel sheet is shown.
                string_ryv.setAdapter(roomshiAdapter);
                ts_tv.setText("请选择室");
                showBotoomWindow(hx_layout_bottom);
                break;
            case R.id.hx_sure:
                // Reads all three wheels at confirm time; for example, wheels resting on 3, 2 and
                // 1 give shi=3, ting=2, wei=1 and the label "3室2厅1卫".
                shi = wheelview.getSelectedItemData();
                ting = wheelview1.getSelectedItemData();
                wei = wheelview2.getSelectedItemData();
                hx_tv.setText(wheelview.getSelectedItemData() + "室"+ wheelview1.getSelectedItemData()+"厅"+ wheelview2.getSelectedItemData()+"卫");
                dismissBottom();
                break;
            case R.id.cx_layout:
                string_ryv.setAdapter(gjCxAdapter);
                ts_tv.setText("请选择朝向");
                showBotoomWindow(bottom_fb_layout);
                break;
            // Each button stores its own code string; the last one tapped wins, since nothing
            // clears the value.
            case R.id.zhuangxiu30:
                zhuangxiu = "30";
                break;
            case R.id.zhuangxiu31:
                zhuangxiu = "31";
                break;
            case R.id.zhuangxiu32:
                zhuangxiu = "32";
                break;
            case R.id.zhuangxiu33:
                zhuangxiu = "33";
                break;
            case R.id.is_surplus2:
                is_surplus = "2";
                break;
            case R.id.is_surplus1:
                is_surplus = "1";
                break;
            case R.id.is_surplus0:
                is_surplus = "0";
                break;
            case R.id.look_jg:
                // The checks run in a fixed order and the first failure shows a toast and returns
                // without sending. The three labels count as unset while their text still ends
                // with the 请选择 prompt.
                if (xq_name.getText().toString().endsWith("请选择")) {
                    toast("请选择小区");
                    return;
                }
                if (cx_tv.getText().toString().endsWith("请选择")) {
                    toast("请选房屋朝向");
                    return;
                }
                if (hx_tv.getText().toString().endsWith("请选择")) {
                    toast("请选请选择户型");
                    return;
                }

                if (isNull(mianji.getText().toString())) {
                    toast("面积不能为空");
                    return;
                }
                if (isNull(floor.getText().toString())) {
                    toast("当前楼层不能为空");
                    return;
                }
                if (isNull(total_floor.getText().toString())) {
                    toast("总楼层不能为空");
                    return;
                }
                if (isNull(zhuangxiu)) {
                    toast("装修不能为空");
                    return;
                }
                if (isNull(is_surplus)) {
                    toast("额外面积不能为空");
                    return;
                }
                // Every value travels as a string; the int fields are concatenated with "", so a
                // layout count of 0 is sent as "0".
                RoomModel.evaluation(estate_id + "", mianji.getText().toString(), shi + "", ting + "", wei + "", cx + "", floor.getText().toString(), total_floor.getText().toString(), zhuangxiu, is_surplus, this);
                break;
        }
    }
}
