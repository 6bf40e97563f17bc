/*
 * Entry screen for becoming an agent. Tapping rz_tv reads flags from the "user" SPUtils store and
 * chooses one of three outcomes: a toast, a confirmation dialog that leads to User_rz_frActivity,
 * or KD_orderActivity opened with extra xb set to 0. The dialog view is built once in initView and
 * is shown and hidden through mShowDialog and mDismissDialog.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.utils.SPUtils;

public class JJRRZActivity extends Base_newActivity {
    private ImageView back;
    private TextView rz_tv;
    private View dialog_yhk_ts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setbgwite();
    }

    @Override
    public void initView() {
        back = (ImageView) findView(R.id.back);
        rz_tv = (TextView) findView(R.id.rz_tv);
        // Inflated once here and reused each time the dialog is shown.
        dialog_yhk_ts = View.inflate(JJRRZActivity.this, R.layout.dialog_yhk_ts, null);
        TextView content = (TextView) dialog_yhk_ts.findViewById(R.id.conent_tv);
        TextView tt_no = (TextView) dialog_yhk_ts.findViewById(R.id.is_no);
        TextView tt_ok = (TextView) dialog_yhk_ts.findViewById(R.id.is_ok);
        tt_ok.setText("立即认证");
        tt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDismissDialog();
            }
        });
        tt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JJRRZActivity.this, User_rz_frActivity.class);
                startActivity(intent);
                // The verification screen starts first, then the dialog is dismissed.
                mDismissDialog();
            }
        });
        content.setText("您已入驻房田经纪人，是否前往认证？");
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        rz_tv.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_jjrrz;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view, int position) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rz_tv:
                // Missing flags read as 0, so a user with nothing stored goes down the order path.
                // is_agency is checked first, so an existing agent gets the toast even when
                // is_auth_pay is 1.
                if (SPUtils.newInstance(this, "user").getInt("is_agency", 0) == 1) {
                    toast("您已经是经纪人了");
                } else {
                    if (SPUtils.newInstance(this, "user").getInt("is_auth_pay", 0) == 1) {
                        mShowDialog(dialog_yhk_ts);
                    } else {
                        Intent intent = new Intent(this, KD_orderActivity.class);
                        // KDZDActivity passes 1 for this same extra, so the value tells
                        // KD_orderActivity which screen opened it.
                        intent.putExtra("xb", 0);
                        startActivity(intent);

                    }
                }
                break;
        }
    }
}
