/*
 * Stand-in for RecentContactsFragment of the NetEase IM UIKit, which no registry serves: lists the logged-in account's recent
 * contacts on the in-memory IM server (ImServer), newest first, each with the other side's name and
 * the last message's text; a tap opens the chat. Plain views made in code.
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
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentContactsFragment extends Fragment implements Runnable {
    private final List<String> accounts = new ArrayList<>();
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
                NimUIKit.startP2PSession(getActivity(), accounts.get(position));
            }
        });
        ImServer.listen(this);
        run();
        return list;
    }

    /** Reads the recent contacts again. */
    @Override
    public void run() {
        accounts.clear();
        rows.clear();
        for (IMMessage message : ImServer.recentContacts()) {
            String other = ImServer.otherSide(message);
            Map<String, String> row = new HashMap<>();
            row.put("name", UserInfoHelper.getUserDisplayName(other));
            row.put("text", message.getContent());
            accounts.add(other);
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
