/*
 * Finds a team by the number typed, through the NIM TeamService, and shows its name, id and member
 * count above a single button. A successful search stores the team in the team field, which join()
 * then reads. A member is taken straight into the team chat. Anyone else sends a join application,
 * and when it succeeds they enter the chat and the screen closes.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * 搜索群：按群号找到高级群，申请加入；已在群里的直接进群聊
 */
public class AdvancedTeamSearchActivity extends Base_newActivity {
    private ImageView back;
    private EditText team_search_edit;
    private TextView search_tv, team_name, team_info;
    private LinearLayout team_layout;
    private Button join_btn;
    /**
     * Set only by a successful search. The join button sits inside team_layout, which stays hidden
     * until then.
     */
    private Team team;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_advanced_team_search;
    }

    @Override
    public void initView() {
        back = findView(R.id.back);
        team_search_edit = findView(R.id.team_search_edit);
        search_tv = findView(R.id.search_tv);
        team_layout = findView(R.id.team_layout);
        team_name = findView(R.id.team_name);
        team_info = findView(R.id.team_info);
        join_btn = findView(R.id.join_btn);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        search_tv.setOnClickListener(this);
        join_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.search_tv:
                // Trimmed, so spaces typed around the number are not searched for.
                search(team_search_edit.getText().toString().trim());
                break;
            case R.id.join_btn:
                join();
                break;
        }
    }

    private void search(String teamId) {
        if (isNull(teamId)) {
            toast("请输入群号");
            return;
        }
        // Hides the last result while the new search runs, so a failed search leaves no stale team
        // on screen.
        team_layout.setVisibility(View.GONE);
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                // Every code other than success is reported as the team not existing, whatever the
                // real cause.
                if (code != ResponseCode.RES_SUCCESS) {
                    toast("该群不存在");
                    return;
                }
                team = result;
                team_layout.setVisibility(View.VISIBLE);
                team_name.setText(team.getName());
                team_info.setText("群号：" + team.getId() + "  " + team.getMemberCount() + "人");
                // The label tells the user which of join()'s two paths a tap will take.
                join_btn.setText(team.isMember(NimUIKit.getAccount()) ? "进入群聊" : "申请加入");
            }
        });
    }

    private void join() {
        // Membership is checked again against the current account, not read from the button's
        // label.
        if (team.isMember(NimUIKit.getAccount())) {
            NimUIKit.startTeamSession(this, team.getId());
            return;
        }
        NIMClient.getService(TeamService.class).applyJoinTeam(team.getId()).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
                if (code != ResponseCode.RES_SUCCESS) {
                    // The numeric response code is shown to the user as it is.
                    toast("加入失败：" + code);
                    return;
                }
                toast("已加入该群");
                // Opens the chat of the team that the callback returns.
                NimUIKit.startTeamSession(AdvancedTeamSearchActivity.this, result.getId());
                finish();
            }
        });
    }
}
