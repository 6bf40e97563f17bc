package com.renvirix.ft.base;

import com.zhy.http.okhttp.callback.StringCallback;

/**
 * The string callback that the models hand to OkHttpUtils; each request writes its own onError and
 * onResponse.
 */
public abstract class MyStringCallback extends StringCallback {
}
