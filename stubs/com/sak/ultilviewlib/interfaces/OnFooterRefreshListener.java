// Stands in for sak ultilviewlib's OnFooterRefreshListener (com.sak.ultilviewlib.interfaces), which no package registry serves.
package com.sak.ultilviewlib.interfaces;

import com.sak.ultilviewlib.UltimateRefreshView;

public interface OnFooterRefreshListener {
    void onFooterRefresh(UltimateRefreshView view);
}
