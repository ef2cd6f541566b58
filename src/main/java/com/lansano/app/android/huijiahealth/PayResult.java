package com.lansano.app.android.huijiahealth;

import java.util.Map;

/** Alipay's answer to a payment: resultStatus "9000" means paid. */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        this.resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
