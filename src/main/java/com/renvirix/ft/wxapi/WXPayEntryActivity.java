package com.renvirix.ft.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvirix.ft.App;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat opens this screen with a payment's outcome; it passes the outcome on to the paying screen
 * as the broadcast WX_PAY_ACTION, with the error code under RESULT_PAY (0 paid, -2 cancelled).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String WX_PAY_ACTION = "com.renvirix.wdom.ft.wxapi.WX_PAY_ACTION";
    public static final String RESULT_PAY = "result_pay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() on the newest outcome when WeChat delivers to this screen while it is
        // still open, so the intent handled below and the activity's own intent agree.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are passed on; any other response type is dropped without a
        // broadcast.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent(WX_PAY_ACTION).putExtra(RESULT_PAY, resp.errCode));
        }
        // Finishes on every response, payment or not, so this screen never stays in front once it
        // has handled one.
        finish();
    }
}
