/*
 * Drives a three-tab loan calculator screen. On each tab the user picks a type from the bottom_js
 * sheet, a term in years and a rate from reusable list sheets, and types an amount. A calculate
 * button then sends these through RoomModel.loan. Picks for the main loan are written into
 * matching labels on every tab and kept in the shared fields year and rate_id, while the
 * combination tab's second loan has its own year and rate fields. The two list sheets are shared,
 * so each click that opens one first swaps in the adapter whose item listener should receive the
 * pick. A reply with code 1 is stored in the static data field and House_loanActivity is started;
 * any other code shows the server message.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvirix.ft.R;
import com.renvirix.ft.adapter.RoomIsonlyAdapter;
import com.renvirix.ft.adapter.RoomthislcAdapter;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.room.LoanBean;
import com.renvirix.ft.model.RoomModel;

import java.util.ArrayList;

/**
 * Implements HttpCallback itself and passes this to RoomModel.loan, so replies to the loan request
 * come back to onHttpSuccess and onHttpError in this class.
 */
public class HousingLoanActivity extends Base_newActivity implements HttpCallback {
    private ImageView back;
    private RecyclerView rate_ryv;
    private RelativeLayout year_layout;
    private RecyclerView year_list;
    private RelativeLayout js_layout;
    private RelativeLayout lv_layout;
    private TextView dk_sum;
    private TextView house_sum;
    private TextView js_clean;
    private TextView tab_tv1;
    private TextView tab_tv2;
    private TextView tab_tv3;
    private LinearLayout business_layout;
    private LinearLayout gjj_layout;
    private ScrollView combination_layout;
    private TextView tab_bg1;
    private TextView tab_bg2;
    private TextView tab_bg3;
    private RelativeLayout gjj_js_layout;
    private RelativeLayout gjj_year;
    private RelativeLayout gjj_lv_layout;
    private View bottom_js;
    private View bottom_lv;
    private View bottom_year;
    private RoomthislcAdapter roomthislcAdapter;
    private RoomIsonlyAdapter roomIsonlyAdapter;
    private TextView zh_js;
    private TextView business_in;
    private TextView dk_type;
    private TextView sy_year;
    private TextView rate;
    private EditText sy_price;
    private TextView gjj_dk_type;
    private TextView gjj_year_tv;
    private TextView gjj_lv_tv;
    private EditText gjj_sy_price;
    private TextView gjj_js;
    private RelativeLayout zh_js_layout;
    private TextView zh_js_tv;
    private RelativeLayout zh_gjj_year;
    private TextView zh_gjj_year_tv;
    private RelativeLayout zh_gjj_lv_layout;
    private TextView zh_gjj_lv_tv;
    private EditText zh_gjj_price;
    private RelativeLayout zh_dk_year_layout;
    private RelativeLayout zh_dk_lv_layout;
    private EditText zh_dk_price;
    private TextView zh_dk_year_tv;
    private TextView zh_dk_lv_tv;
    /**
     * Term choices 1 to 30, filled by initData and handed to both year adapters.
     */
    private ArrayList<Integer> integers;
    /**
     * Public and static, so the last successful result can be read by class name without going
     * through the Intent; each successful reply overwrites it.
     */
    public static LoanBean.DataBean data;
    /**
     * Rate strings built by initData, shared by both rate adapters.
     */
    private ArrayList<String> strings;
    private RoomIsonlyAdapter zh_gjj_lvAdapter;
    /**
     * Rate picked in the shared rate sheet; all three calculate buttons send it as the main-loan
     * rate.
     */
    private String rate_id;
    /**
     * Rate picked for the combination tab's second loan; only zh_js sends it.
     */
    private String zh_hjj_lv_str;
    /**
     * Year picked for the combination tab's second loan; stays 0 until an item is picked.
     */
    private int zh_gjj_year_str;
    /**
     * Main-loan year shared by all three tabs; stays 0 until an item is picked.
     */
    private int year;
    private RoomthislcAdapter zh_gjj_year_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setbgwite();
    }

    @Override
    public void initView() {
        back = findView(R.id.back);
        tab_tv1 = findView(R.id.tab_tv1);
        tab_tv2 = findView(R.id.tab_tv2);
        tab_tv3 = findView(R.id.tab_tv3);
        tab_bg1 = findView(R.id.tab_bg1);
        tab_bg2 = findView(R.id.tab_bg2);
        tab_bg3 = findView(R.id.tab_bg3);
        business_layout = findView(R.id.business_layout);
        // The business tab is shown at start, matching the tab_tv1 case in onClick.
        business_layout.setVisibility(View.VISIBLE);
        combination_layout = findView(R.id.combination_layout);
        gjj_layout = findView(R.id.gjj_layout);
        js_layout = findView(R.id.js_layout);

        // The three bottom sheets are inflated once with no parent and reused on every open, so
        // their child views (dk_sum, rate_ryv, year_list and the rest) exist only after these
        // lines run.
        bottom_js = View.inflate(this, R.layout.bottom_js, null);
        dk_sum = bottom_js.findViewById(R.id.dk_sum);
        house_sum = bottom_js.findViewById(R.id.house_sum);
        js_clean = bottom_js.findViewById(R.id.js_clean);
        lv_layout = findView(R.id.lv_layout);
        bottom_lv = View.inflate(this, R.layout.bottom_lv, null);
        rate_ryv = bottom_lv.findViewById(R.id.rate_ryv);
        year_layout = findView(R.id.year_layout);
        rate_ryv.setLayoutManager(new LinearLayoutManager(this));

        // Both rate adapters wrap the same strings list. They differ only in the listener
        // initListener attaches, which decides which labels and field a pick updates.
        roomIsonlyAdapter = new RoomIsonlyAdapter(R.layout.string_layout, strings);
        rate_ryv.setAdapter(roomIsonlyAdapter);
        zh_gjj_lvAdapter = new RoomIsonlyAdapter(R.layout.string_layout, strings);


        bottom_year = View.inflate(this, R.layout.bottom_year, null);
        year_list = bottom_year.findViewById(R.id.year_list);
        year_list.setLayoutManager(new LinearLayoutManager(this));
        // Same pairing as the rate adapters: one shared integers list, and a different listener on
        // each adapter.
        zh_gjj_year_adapter = new RoomthislcAdapter(R.layout.string_layout, integers);
        roomthislcAdapter = new RoomthislcAdapter(R.layout.string_layout, integers);
        // The main-loan adapter is the default; onClick swaps adapters before each open.
        year_list.setAdapter(roomthislcAdapter);


        business_in = findView(R.id.business_in);
        dk_type = findView(R.id.dk_type);
        sy_year = findView(R.id.sy_year);
        rate = findView(R.id.rate);
        sy_price = findView(R.id.sy_price);
        gjj_js_layout = findView(R.id.gjj_js_layout);
        gjj_dk_type = findView(R.id.gjj_dk_type);
        gjj_year = findView(R.id.gjj_year);
        gjj_year_tv = findView(R.id.gjj_year_tv);
        gjj_lv_layout = findView(R.id.gjj_lv_layout);
        gjj_lv_tv = findView(R.id.gjj_lv_tv);
        gjj_sy_price = findView(R.id.gjj_sy_price);
        gjj_js = findView(R.id.gjj_js);
        zh_js_layout = findView(R.id.zh_js_layout);
        zh_js_tv = findView(R.id.zh_js_tv);
        zh_gjj_year = findView(R.id.zh_gjj_year);
        zh_gjj_year_tv = findView(R.id.zh_gjj_year_tv);
        zh_gjj_lv_layout = findView(R.id.zh_gjj_lv_layout);
        zh_gjj_lv_tv = findView(R.id.zh_gjj_lv_tv);
        zh_gjj_price = findView(R.id.zh_gjj_price);
        zh_dk_year_layout = findView(R.id.zh_dk_year_layout);
        zh_dk_year_tv = findView(R.id.zh_dk_year_tv);
        zh_dk_lv_layout = findView(R.id.zh_dk_lv_layout);
        zh_dk_lv_tv = findView(R.id.zh_dk_lv_tv);
        zh_dk_price = findView(R.id.zh_dk_price);
        zh_js = findView(R.id.zh_js);


    }

    @Override
    public void initListener() {
        // Must run after initView, because dk_sum, house_sum and js_clean live in the inflated
        // bottom_js sheet and would otherwise be null.
        back.setOnClickListener(this);
        tab_tv1.setOnClickListener(this);
        tab_tv2.setOnClickListener(this);
        tab_tv3.setOnClickListener(this);
        js_layout.setOnClickListener(this);
        dk_sum.setOnClickListener(this);
        zh_js.setOnClickListener(this);
        zh_dk_year_layout.setOnClickListener(this);
        gjj_js.setOnClickListener(this);
        house_sum.setOnClickListener(this);
        js_clean.setOnClickListener(this);
        zh_gjj_lv_layout.setOnClickListener(this);
        lv_layout.setOnClickListener(this);
        year_layout.setOnClickListener(this);
        gjj_lv_layout.setOnClickListener(this);
        dk_type.setOnClickListener(this);
        business_in.setOnClickListener(this);
        gjj_year.setOnClickListener(this);
        zh_js_layout.setOnClickListener(this);
        zh_dk_lv_layout.setOnClickListener(this);
        gjj_js_layout.setOnClickListener(this);
        zh_gjj_year.setOnClickListener(this);
        // Second-loan rate pick on the combination tab: it updates only zh_gjj_lv_tv and
        // zh_hjj_lv_str and leaves rate_id untouched.
        zh_gjj_lvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                zh_hjj_lv_str = (String) adapter.getItem(position);
                zh_gjj_lv_tv.setText("基本利率(" + zh_hjj_lv_str + "%)");
                dismissBottom();
            }
        });
        roomthislcAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The main-loan year is written to the labels on all three tabs, so a year picked
                // on one tab carries over to the others. For example, position 4 holds 5, and each
                // label then shows "5年".
                year = (int) adapter.getItem(position);
                sy_year.setText(year + "年");
                gjj_year_tv.setText(year + "年");
                zh_dk_year_tv.setText(year + "年");
                dismissBottom();

            }
        });
        zh_gjj_year_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Second-loan year; only the combination tab's label changes.
                zh_gjj_year_str = (int) adapter.getItem(position);
                zh_gjj_year_tv.setText(zh_gjj_year_str + "年");
                dismissBottom();
            }
        });

        roomIsonlyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked string is kept raw for the request and shown wrapped in the label on
                // each tab. For example, position 0 gives "3.00".
                rate_id = (String) adapter.getItem(position);
                rate.setText("基本利率(" + rate_id + "%)");
                gjj_lv_tv.setText("基本利率(" + rate_id + "%)");
                zh_dk_lv_tv.setText("基本利率(" + rate_id + "%)");
                dismissBottom();

            }
        });

    }

    @Override
    public void initData() {
        integers = new ArrayList<>();
        // Terms run from 1 to 30 inclusive, so position p in the year list holds p + 1.
        for (int i = 1; i <= 30; i++) {
            integers.add(i);
        }
        // rate choices from 3.00 to 9.99
        strings = new ArrayList<>();
        // Each digit triple a, b, c becomes the string "a.bc". The a > 2 filter drops the 300
        // values below 3, leaving 700 entries in ascending order; for example a=3, b=0, c=5 gives
        // "3.05".
        for (int a = 0; a < 10; a++) {
            for (int b = 0; b < 10; b++) {
                for (int c = 0; c < 10; c++) {

                    if (a > 2) {
                        strings.add(a + "." + b + c);
                    }
                }
            }

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_housing_loan;
    }

    @Override
    public void onClick(View v, int id) {
        // Dispatches on the clicked view's id. The matching rows from the three tabs share one
        // case and one sheet.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.js_layout:
            case R.id.zh_js_layout:
            case R.id.gjj_js_layout:
                showBotoomWindow(bottom_js);
                break;
            // Picking dk_sum shows it dark and house_sum grey, copies its text to the type label
            // on every tab, then closes the sheet; the house_sum case is the mirror of this.
            case R.id.dk_sum:
                setTextColor(dk_sum, Color.parseColor("#191919"));
                setTextColor(house_sum, Color.parseColor("#999999"));
                dk_type.setText(dk_sum.getText().toString());
                gjj_dk_type.setText(dk_sum.getText().toString());
                zh_js_tv.setText(dk_sum.getText().toString());
                dismissBottom();
                break;
            case R.id.house_sum:
                setTextColor(house_sum, Color.parseColor("#191919"));
                setTextColor(dk_sum, Color.parseColor("#999999"));
                dk_type.setText(house_sum.getText().toString());
                gjj_dk_type.setText(house_sum.getText().toString());
                zh_js_tv.setText(house_sum.getText().toString());
                dismissBottom();
                break;
            case R.id.js_clean:
                dismissBottom();
                break;
            case R.id.lv_layout:
            case R.id.gjj_lv_layout:
            case R.id.zh_dk_lv_layout:
                // The adapter is reset before showing because zh_gjj_lv_layout may have left
                // zh_gjj_lvAdapter in the shared list; without the reset, the pick would go to the
                // second-loan rate instead of rate_id.
                rate_ryv.setAdapter(roomIsonlyAdapter);
                showBotoomWindow(bottom_lv);

                break;
            case R.id.year_layout:
            case R.id.gjj_year:
            case R.id.zh_dk_year_layout:
                // Same reset for the year sheet, undoing a swap made by the zh_gjj_year case.
                year_list.setAdapter(roomthislcAdapter);
                showBotoomWindow(bottom_year);
                break;
            case R.id.zh_gjj_lv_layout:
                rate_ryv.setAdapter(zh_gjj_lvAdapter);
                showBotoomWindow(bottom_lv);
                break;
            case R.id.zh_gjj_year:
                year_list.setAdapter(zh_gjj_year_adapter);
                showBotoomWindow(bottom_year);
                break;
            // Each tab case passes its own views first to setTvcoro and setTvBgshow, and shows
            // only its own content layout.
            case R.id.tab_tv1:
                setTvcoro(tab_tv1, tab_tv2, tab_tv3);
                setTvBgshow(tab_bg1, tab_bg2, tab_bg3);
                business_layout.setVisibility(View.VISIBLE);
                combination_layout.setVisibility(View.GONE);
                gjj_layout.setVisibility(View.GONE);
                break;
            case R.id.tab_tv2:
                setTvcoro(tab_tv2, tab_tv1, tab_tv3);
                setTvBgshow(tab_bg2, tab_bg1, tab_bg3);
                business_layout.setVisibility(View.GONE);
                combination_layout.setVisibility(View.VISIBLE);
                gjj_layout.setVisibility(View.GONE);
                break;
            case R.id.tab_tv3:
                setTvcoro(tab_tv3, tab_tv2, tab_tv1);
                setTvBgshow(tab_bg3, tab_bg2, tab_bg1);
                business_layout.setVisibility(View.GONE);
                combination_layout.setVisibility(View.GONE);
                gjj_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.business_in:
                // The checks run in order and stop at the first failure. A label that still ends
                // with the prompt suffix means no pick was made, since the item listeners replace
                // that text with a value.
                if (sy_year.getText().toString().endsWith("请选择")) {
                    toast("请选择商业贷款年限");
                    return;
                }
                if (rate.getText().toString().endsWith("请选择")) {
                    toast("请选择商业贷款利率");
                    return;
                }
                if (isNull(sy_price.getText().toString())) {
                    toast("请输入贷款金额");
                    return;
                }
                // Single-loan request: the second-loan amount, rate and year are empty strings and
                // the last argument is "1". The result arrives later through onHttpSuccess.
                RoomModel.loan(sy_price.getText().toString(), "", rate_id, "", year + "", "", "1", this);
                break;

            case R.id.gjj_js:
                if (gjj_year_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择商业贷款年限");
                    return;
                }
                if (gjj_lv_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择商业贷款利率");
                    return;
                }
                if (isNull(gjj_sy_price.getText().toString())) {
                    toast("请输入贷款金额");
                    return;
                }
                // Sends rate_id and year, the shared main-loan picks, which are the values the
                // labels on this tab show.
                RoomModel.loan(gjj_sy_price.getText().toString(), "", rate_id, "", year + "", "", "1", this);

                break;
            case R.id.zh_js:
                if (zh_dk_year_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择商业贷款年限");
                    return;
                }
                if (zh_dk_lv_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择商业贷款利率");
                    return;
                }
                if (isNull(zh_dk_price.getText().toString())) {
                    toast("请输入贷款金额");
                    return;
                }
                // The second-loan checks run only after the main-loan checks pass; each has its
                // own prompt.
                if (zh_gjj_year_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择公积金贷款年限");
                    return;
                }
                if (zh_gjj_lv_tv.getText().toString().endsWith("请选择")) {
                    toast("请选择公积金贷款利率");
                    return;
                }
                if (isNull(zh_gjj_price.getText().toString())) {
                    toast("请输入公积金贷款金额");
                    return;
                }
                // Combined request with "2": main-loan amount, then second-loan amount, then both
                // rates and both years in the same order. The label checks above mean
                // zh_gjj_year_str is no longer 0 here.
                RoomModel.loan(zh_dk_price.getText().toString(), zh_gjj_price.getText().toString(), rate_id, zh_hjj_lv_str, year + "", zh_gjj_year_str + "", "2", this);


                break;
        }
    }

    /**
     * Shows the first TextView in orange and the other two in the dark default; callers pass the
     * clicked tab first.
     */
    private void setTvcoro(TextView one, TextView two, TextView three) {

        setTextColor(one, Color.parseColor("#FA6400"));
        setTextColor(two, Color.parseColor("#191919"));
        setTextColor(three, Color.parseColor("#191919"));
    }

    /**
     * Shows only the first indicator; callers use the same argument order as for setTvcoro.
     */
    private void setTvBgshow(TextView one, TextView two, TextView three) {

        one.setVisibility(View.VISIBLE);
        two.setVisibility(View.GONE);
        three.setVisibility(View.GONE);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        // Only replies whose what equals RoomModel.loan are handled; any other what value has no
        // effect.
        if (msg.what == RoomModel.loan) {
            LoanBean loanBean=(LoanBean) msg.obj;

            // A code of 1 counts as success. data is assigned before startActivity, so it is
            // already set when the new screen is launched.
            if (loanBean.getCode()==1){
                data = loanBean.getData();
                startActivity(new Intent(this,House_loanActivity.class));
            }else {
                toast(loanBean.getMsg());
            }



        }
    }

    /**
     * A failed request leaves the screen unchanged, with no message and no state change.
     */
    @Override
    public void onHttpError(Message msg) {

    }

}
