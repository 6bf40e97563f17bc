/*
 * Stand-in for RequestCallback of the NetEase IM SDK, which no registry serves: hears how a call ended.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
