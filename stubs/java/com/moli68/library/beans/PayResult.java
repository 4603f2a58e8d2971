// Stand-in for the vendor SDK com.moli68.library (no registry serves it): the status of an Alipay
// payV2 result map.
package com.moli68.library.beans;

import java.util.Map;

public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
