package com.renvirix.ft.base;

import android.os.Message;

/**
 * Receives a model's reply: message.what is the request's code, message.obj the bean read from the
 * reply (or the error text on failure).
 */
public interface HttpCallback {
    /**
     * Switch on msg.what when a single screen sends several requests.
     */
    void onHttpSuccess(Message msg);

    /** Screens that show nothing on a failed request leave this as it is. */
    default void onHttpError(Message msg) {
    }
}
