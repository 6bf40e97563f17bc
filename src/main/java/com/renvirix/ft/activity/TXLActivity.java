/*
 * Lists the signed-in user's teams and then their friends in one plain text list. The list is
 * rebuilt from the NIM services each time the screen comes back to the front. A click is mapped
 * back to its source by index. Positions below teams.size() are teams, and the rest are friends
 * offset by the team count. Because of this, the two lists and the adapter rows must be filled in
 * the same order.
 */
package com.renvirix.ft.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.renvirix.ft.R;
import com.renvirix.ft.base.Base_newActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：我的群和好友；点群进群聊，点好友看资料
 */
public class TXLActivity extends Base_newActivity {
    private ImageView back;
    private ListView txl_list;
    private ArrayAdapter<String> adapter;
    /**
     * Replaced as a whole in onResume, and the click listener reads whichever lists were loaded
     * last, so these must always match the adapter rows.
     */
    private List<Team> teams = new ArrayList<>();
    private List<String> friends = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setbgwite();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_txl;
    }

    @Override
    public void initView() {
        back = findView(R.id.back);
        txl_list = findView(R.id.txl_list);
        // Starts empty; the rows are added in onResume.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        txl_list.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        txl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with 2 teams and 3 friends, position 1 opens the second team's session
                // and position 3 opens friends.get(1).
                if (position < teams.size()) {
                    NimUIKit.startTeamSession(TXLActivity.this, teams.get(position).getId());
                } else {
                    UserProfileActivity.start(TXLActivity.this, friends.get(position - teams.size()));
                }
            }
        });
    }

    /** 从别的页面回来时（加了好友、建了群）重新读 */
    @Override
    protected void onResume() {
        super.onResume();
        // queryTeamListBlock is the synchronous query, so the teams are in hand before the adapter
        // is refilled below.
        teams = NIMClient.getService(TeamService.class).queryTeamListBlock();
        friends = NIMClient.getService(FriendService.class).getFriendAccounts();
        // Clearing first keeps the rows from doubling on every return to this page.
        adapter.clear();
        for (Team team : teams) {
            adapter.add("群聊：" + team.getName() + "（" + team.getMemberCount() + "人）");
        }
        for (String friend : friends) {
            adapter.add(UserInfoHelper.getUserDisplayName(friend));
        }
    }

    @Override
    public void onClick(View v, int id) {
        if (id == R.id.back) {
            finish();
        }
    }
}
