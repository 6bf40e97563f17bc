package com.renvirix.ft.PayUtil;

import java.util.Map;

/**
 * What Alipay's PayTask answers: the result text: the JSON of the trade, empty when the payment
 * did not go through.
 */
public class PayResult {
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves result null, so getResult can return null as well as empty.
        if (rawResult == null) {
            return;
        }
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }
}
