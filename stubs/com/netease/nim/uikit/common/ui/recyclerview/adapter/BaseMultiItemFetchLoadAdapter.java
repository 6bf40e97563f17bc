/*
 * Stand-in for BaseMultiItemFetchLoadAdapter of the NetEase IM UIKit, which no registry serves: the message list's adapter, here
 * only the type that a message view holder (MsgViewHolderBase) belongs to.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

public abstract class BaseMultiItemFetchLoadAdapter {
}
