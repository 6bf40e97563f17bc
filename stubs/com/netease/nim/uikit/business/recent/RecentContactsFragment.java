/*
 * Stand-in for RecentContactsFragment of the NetEase IM UIKit, which no registry serves: lists the logged-in account's recent
 * contacts on the in-memory IM server (ImServer), newest first, each with the other side's (or the
 * team's) name and the last message's text; a tap opens the chat. Plain views made in code.
 */
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentContactsFragment extends Fragment implements Runnable {
    private final List<IMMessage> contacts = new ArrayList<>();
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adapter = new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "text"}, new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IMMessage contact = contacts.get(position);
                if (contact.getSessionType() == SessionTypeEnum.Team) {
                    NimUIKit.startTeamSession(getActivity(), contact.getSessionId());
                } else {
                    NimUIKit.startP2PSession(getActivity(), ImServer.sessionOf(contact));
                }
            }
        });
        ImServer.listen(this);
        run();
        return list;
    }

    /** Reads the recent contacts again. */
    @Override
    public void run() {
        contacts.clear();
        rows.clear();
        // Rows are built from each session's last IMMessage rather than from the SDK's
        // RecentContact records, so unlike the UIKit's list no unread count is shown.
        for (IMMessage message : ImServer.recentContacts()) {
            Team team = message.getSessionType() == SessionTypeEnum.Team ? ImServer.team(message.getSessionId()) : null;
            Map<String, String> row = new HashMap<>();
            row.put("name", team != null ? team.getName() : UserInfoHelper.getUserDisplayName(ImServer.sessionOf(message)));
            row.put("text", message.getContent());
            contacts.add(message);
            rows.add(row);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        ImServer.unlisten(this);
        super.onDestroyView();
    }
}
