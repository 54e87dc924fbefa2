/*
 * Stand-in for the Alipay SDK (pay), which the registry does not serve: only the members this app calls.
 * Payments are not made here: every order answers "not paid" unless a test says otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * The status the next payV2 answers: "6001" (the user left the payment) unless a test sets it.
     */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户中途取消");
        return result;
    }
}
