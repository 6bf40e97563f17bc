/*
 * Draws one black list row for BlackListAdapter. The TAdapter framework takes the layout from
 * getResId, calls inflate to find the avatar, account text and remove button, then calls refresh
 * with each item. refresh shows the user's display name and avatar and sends clicks to the
 * adapter's listener.
 */
package com.renvirix.ft.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvirix.ft.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * 黑名单列表项
 */

public class BlackListViewHolder extends TViewHolder {
    /**
     * Set in refresh and read by both click handlers, so a click reports the user most recently
     * bound to this holder.
     */
    private UserInfo user;

    private HeadImageView headImageView;
    private TextView accountText;
    private Button removeBtn;

    @Override
    protected void inflate() {
        headImageView = (HeadImageView) findView(R.id.head_image);
        accountText = (TextView) findView(R.id.account);
        removeBtn = (Button) findView(R.id.remove);
    }

    @Override
    protected int getResId() {
        return R.layout.black_list_item;
    }

    @Override
    protected final BlackListAdapter getAdapter() {
        return (BlackListAdapter) adapter;
    }

    @Override
    protected void refresh(Object item) {
        // The cast requires every item in the adapter's list to be a NimUserInfo, not just a
        // UserInfo.
        user = (NimUserInfo) item;

        accountText.setText(UserInfoHelper.getUserDisplayName(user.getAccount()));
        headImageView.loadBuddyAvatar(user.getAccount());
        // Listeners are reattached on every refresh. The adapter must have been given a non-null
        // listener, since both handlers call through getEventListener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdapter().getEventListener().onItemClick(user);
            }
        });
        removeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdapter().getEventListener().onRemove(user);
            }
        });
    }
}
