// Stands in for sak ultilviewlib's OnHeaderRefreshListener (com.sak.ultilviewlib.interfaces), which no package registry serves.
package com.sak.ultilviewlib.interfaces;

import com.sak.ultilviewlib.UltimateRefreshView;

public interface OnHeaderRefreshListener {
    void onHeaderRefresh(UltimateRefreshView view);
}
