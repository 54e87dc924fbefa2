/*
 * Stand-in for the Alipay SDK (pay), which cannot be had here: only the members this app calls.
 * Payments are not made here: every order answers "6001" (the user left the payment) unless a
 * test sets resultStatus to "9000", in which case Alipay's servers also tell the order's
 * notify_url that it was paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The status the next payV2 answers. */
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string "key=value&amp;...". It blocks, so callers run it off the main
     * thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Shows no payment screen and takes no payment, unlike Alipay; it answers resultStatus as
        // set.
        Uri order = Uri.parse("alipay://pay?" + orderInfo);
        String status = resultStatus;
        if ("9000".equals(status) && order.getQueryParameter("notify_url") != null) {
            notifyPaid(order.getQueryParameter("notify_url"), order.getQueryParameter("out_trade_no"));
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }

    private static void notifyPaid(String notifyUrl, String tradeNo) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("out_trade_no=" + tradeNo).getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (java.io.IOException ignored) {
        }
    }
}
