/*
 * Holds NIM UserInfo entries for a black list on top of the NIM UI kit TAdapter. It also carries
 * the listener that its view holders fetch to report row taps and remove requests.
 */
package com.renvirix.ft.adapter;

import android.content.Context;

import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/**
 * 黑名单列表适配器
 */

public class BlackListAdapter extends TAdapter<UserInfo> {

    /**
     * Callbacks a holder fires: onItemClick for a tap on the row, onRemove for its remove button.
     */
    public interface ViewHolderEventListener {
        public void onItemClick(UserInfo account);

        public void onRemove(UserInfo account);
    }

    /**
     * Given once in the constructor. Holders reach it only through getEventListener.
     */
    private ViewHolderEventListener viewHolderEventListener;

    public BlackListAdapter(Context context, List<UserInfo> items, TAdapterDelegate tAdapterDelegate,
                            ViewHolderEventListener eventListener) {
        super(context, items, tAdapterDelegate);
        this.viewHolderEventListener = eventListener;
    }

    public ViewHolderEventListener getEventListener() {
        return viewHolderEventListener;
    }
}
