package com.renvirix.ft;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.google.gson.Gson;
import com.renvirix.ft.base.Const;
import com.renvirix.ft.session.SessionHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: holds what every screen and request shares.
 */
public class App extends Application {
    public static Context mContext;
    /**
     * One Gson is shared by the whole app; a Gson instance may be used from several threads.
     */
    public static Gson mGson = new Gson();
    /** Sent with every request as the "Number" header. */
    public static String androidId = "";
    /** WeChat's API, through which WeChat payments are sent. */
    public static IWXAPI api;
    /** The agreement page shown before paying for a shop. */
    public static String fttreaty = Const.BASE + "fttreaty";
    /** The link shared to invite merchants to aggregated payment. */
    public static String juhezhifu = Const.BASE + "juhezhifu";

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is set before anything else in onCreate, so every step after it can use it.
        mContext = this;
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null. The header then carries an empty string, never null.
        androidId = id == null ? "" : id;
        api = WXAPIFactory.createWXAPI(this, null);
        SessionHelper.init();
    }
}
