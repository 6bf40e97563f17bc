/*
 * Part of the stand-in for the NetEase IM UIKit, which no registry serves: the contact selector, plain. It lists the accounts of
 * the in-memory IM server (ImServer) but the logged-in one and those already chosen, and gives the
 * accounts ticked back to its caller under RESULT_DATA. Views made in code.
 */
package com.netease.nim.uikit.business.contact.selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.ImServer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactSelectActivity extends Activity {
    public static final String RESULT_DATA = "RESULT_DATA";
    private static final String EXTRA_OPTION = "option";

    /** What may be chosen: not the accounts already chosen, and at most maxSelectNum. */
    public static class Option implements Serializable {
        public ArrayList<String> alreadySelectedAccounts;
        public int maxSelectNum;
    }

    private final List<String> accounts = new ArrayList<>();
    private ListView list;
    private Option option;

    public static void startActivityForResult(Context context, Option option, int requestCode) {
        Intent intent = new Intent(context, ContactSelectActivity.class).putExtra(EXTRA_OPTION, option);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        option = (Option) getIntent().getSerializableExtra(EXTRA_OPTION);
        List<String> names = new ArrayList<>();
        for (String account : ImServer.accounts()) {
            if (!account.equals(ImServer.account()) && (option.alreadySelectedAccounts == null
                    || !option.alreadySelectedAccounts.contains(account))) {
                accounts.add(account);
                names.add(UserInfoHelper.getUserDisplayName(account));
            }
        }
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        setContentView(root);
    }

    private void done() {
        ArrayList<String> selected = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < accounts.size(); i++) {
            if (checked.get(i)) {
                selected.add(accounts.get(i));
            }
        }
        if (selected.size() > option.maxSelectNum) {
            ToastHelper.showToast(this, "最多选择" + option.maxSelectNum + "人");
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT_DATA, selected));
        finish();
    }
}
