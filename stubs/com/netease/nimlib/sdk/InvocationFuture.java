/*
 * Stand-in for InvocationFuture of the NetEase IM SDK, which no registry serves: a call's answer, given to the callback.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
