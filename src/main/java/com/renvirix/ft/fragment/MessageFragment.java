/*
 * Shows the notice categories as tappable rows above an embedded recent-chats list. The chat list
 * is added once, in initView. The categories are requested in every onResume and rebuilt from each
 * successful reply, so they refresh whenever the tab comes back.
 */
package com.renvirix.ft.fragment;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.renvirix.ft.R;
import com.renvirix.ft.activity.MessageListActivity;
import com.renvirix.ft.base.Base_newFragment;
import com.renvirix.ft.base.HttpCallback;
import com.renvirix.ft.bean.NoticeCateBean;
import com.renvirix.ft.model.UserModel;

/**
 * The message tab: the notice categories, each opening its notices, above the recent chats.
 */
public class MessageFragment extends Base_newFragment implements HttpCallback {
    private LinearLayout notice_layout;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        notice_layout = findView(R.id.notice_layout);
        // commitAllowingStateLoss does not throw if the host's state is already saved, though this
        // add may then be lost on restore.
        getChildFragmentManager().beginTransaction().add(R.id.hx_layout, new RecentContactsFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /** Read on each return to the main screen, e.g. after logging in. */
    @Override
    public void onResume() {
        super.onResume();
        UserModel.queryNoticeCate(this);
    }

    @Override
    public void onHttpSuccess(Message msg) {
        NoticeCateBean bean = (NoticeCateBean) msg.obj;
        // Returns early for any other request, for a code other than 1, and for a reply that
        // arrives while getActivity() is null, that is, after the fragment has left its activity.
        if (msg.what != UserModel.queryNoticeCate || bean.getCode() != 1 || getActivity() == null) {
            return;
        }
        // The rows are cleared first because every resume asks again. Without this, each return to
        // the tab would append another copy of the rows.
        notice_layout.removeAllViews();
        for (final NoticeCateBean.DataBean cate : bean.getData()) {
            TextView row = (TextView) View.inflate(mActivity, android.R.layout.simple_list_item_1, null);
            row.setText(cate.getName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, MessageListActivity.class);
                    // The category's id and name go to the list screen as extras.
                    intent.putExtra("notice_cateid", cate.getNotice_cateid());
                    intent.putExtra("name", cate.getName());
                    startActivity(intent);
                }
            });
            notice_layout.addView(row);
        }
    }

    @Override
    public void onClick(View v, int id) {
    }
}
