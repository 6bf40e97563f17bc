/*
 * Stand-in for TAdapterDelegate of the NetEase IM UIKit, which no registry serves: tells a TAdapter which view holder shows a row.
 */
package com.netease.nim.uikit.common.adapter;

public interface TAdapterDelegate {
    Class<? extends TViewHolder> viewHolderAtPosition(int position);
}
