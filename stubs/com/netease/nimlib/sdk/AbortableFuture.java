/*
 * Stand-in for AbortableFuture of the NetEase IM SDK, which no registry serves: an answer whose call could be given up.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
