// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity, which no registry serves.
package com.chad.library.adapter.base.entity;

/** An item of a multi-type list: its type picks the layout the adapter binds it to. */
public interface MultiItemEntity {

    int getItemType();
}
