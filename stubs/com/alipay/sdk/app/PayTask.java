// A plain stand-in for the Alipay payment service (no registry serves its SDK). No payment is ever
// made: payV2 answers at once with the status of a payment the user did not complete (6001) and an
// empty result, which the app treats as a cancelled payment. Own code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * The activity is ignored here; the SDK's PayTask opens its payment screens from it.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment service not available; nothing was paid");
        return result;
    }
}
