// Stands in for youth Banner's OnBannerListener (com.youth.banner.listener), which no package registry serves.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
