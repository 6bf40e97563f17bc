/*
 * Hosts the recent-conversations fragment from the NIM UI kit and a bottom sheet of actions: add a
 * friend, search teams, or pick contacts to create a team. Most taps just open another screen. The
 * contact selector returns its picks through onActivityResult, which passes them to
 * TeamCreateHelper.
 */
package com.renvirix.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.renvirix.ft.utils.TeamCreateHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.selector.ContactSelectActivity;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ToastHelper;

import java.util.ArrayList;

public class MessageActivity extends Base_newActivity {

    private ImageView txl_tv;
    private ImageView back;
    private LinearLayout hx_layout;
    private ImageView add;
    private TextView add_py;
    private View bottom_add;
    private TextView qx;
    private TextView search_advanced_team;
    private TextView create_regular_team;
    /**
     * Request codes that decide which branch of onActivityResult handles the contact selector's
     * result.
     */
    private static final int REQUEST_CODE_NORMAL = 1;
    private static final int REQUEST_CODE_ADVANCED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message;
    }

    /**
     * bottom_add is inflated once here and reused each time the sheet is shown. Its child views
     * must exist before initListener attaches listeners to them.
     */
    @Override
    public void initView() {
        hx_layout = (LinearLayout) findView(R.id.hx_layout);
        hx_layout.setVisibility(View.VISIBLE);
        txl_tv = (ImageView) findView(R.id.txl_tv);
        add = (ImageView) findView(R.id.add);
        back = (ImageView) findView(R.id.back);
        AddHHList();

        bottom_add = View.inflate(this, R.layout.bottom_add, null);
        add_py = (TextView) bottom_add.findViewById(R.id.add_py);
        qx = (TextView) bottom_add.findViewById(R.id.qx);
        search_advanced_team = (TextView) bottom_add.findViewById(R.id.search_advanced_team);
        create_regular_team = (TextView) bottom_add.findViewById(R.id.create_regular_team);

    }


    /**
     * commitAllowingStateLoss lets the add go through even after the activity state has been
     * saved, at the cost that the transaction may not be restored with that state.
     */
    private void AddHHList() {
        // 会话列表
        RecentContactsFragment fragment = new RecentContactsFragment();

        // 添加到Activity
        getSupportFragmentManager().beginTransaction().add(R.id.hx_layout, fragment).commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        txl_tv.setOnClickListener(this);
        add.setOnClickListener(this);
        add_py.setOnClickListener(this);
        qx.setOnClickListener(this);
        back.setOnClickListener(this);
        search_advanced_team.setOnClickListener(this);
        create_regular_team.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int position) {
        switch (v.getId()) {
            case R.id.txl_tv:
                AtoB(TXLActivity.class);
                break;
            case R.id.add:
                showBotoomWindow(bottom_add);
                break;
            case R.id.add_py:
                AtoB(AddFriendActivity.class);
                // Each sheet action dismisses the sheet after starting its screen.
                dismissBottom();
                break;
            case R.id.qx:
                dismissBottom();
                break;
            case R.id.search_advanced_team:
                AtoB(AdvancedTeamSearchActivity.class);
                dismissBottom();
                break;
            case R.id.create_regular_team:
                // Launches the selector with REQUEST_CODE_ADVANCED, so its result is handled by
                // the advanced branch of onActivityResult.
                NimUIKit.startContactSelector(this, TeamHelper.getCreateContactSelectOption(null, 50), REQUEST_CODE_ADVANCED);
                dismissBottom();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns here, so data is only read after a confirmed
        // selection.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_NORMAL) {
            ArrayList<String> selected = data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);
            // A null or empty selection gets a toast instead of a new team.
            if (selected != null && !selected.isEmpty()) {
                TeamCreateHelper.createNormalTeam(this, selected, false, null);
            } else {
                ToastHelper.showToast(this, "请选择至少一个联系人！");
            }
        } else if (requestCode == REQUEST_CODE_ADVANCED) {
            ArrayList<String> selected = data.getStringArrayListExtra(ContactSelectActivity.RESULT_DATA);
            // Passes the selected account list straight to the advanced team helper.
            TeamCreateHelper.createAdvancedTeam(this, selected);
        }
    }
}
