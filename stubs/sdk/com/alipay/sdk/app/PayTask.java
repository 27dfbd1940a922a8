/*
 * Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask). Payment is billing that these
 * machines lack, and the real SDK reaches Alipay's servers and pages, so this one pays nothing:
 * every payment answers unpaid (a result status other than Alipay's "9000"). The app calls only
 * payV2.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Ignores orderInfo and showLoading and shows no Alipay pay page.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        return result;
    }
}
