/*
 * Stand-in for SimpleCallback of the NetEase IM UIKit, which no registry serves: hears how a call ended.
 */
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
