/*
 * Stand-in for the WeChat SDK (sign-in, share, pay), which cannot be had here: only the members
 * this app calls. It reports WeChat as installed and supported. A sign-in or a share goes
 * nowhere; a payment is answered, as WeChat does, by starting the app's
 * wxapi.WXPayEntryActivity with the result: "not paid" (the user cancelled) unless a test sets
 * payAnswer to 0, in which case WeChat's servers also tell the order server that it was paid.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WXAPIFactory {

    /** The error code of the next payment's answer: -2 cancelled by the user, 0 paid. */
    public static int payAnswer = -2;

    private static final String PAY_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String PAY_PREPAY_ID = "_wxapi_payresp_prepayid";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return true;
            }

            public void unregisterApp() {
            }

            public void detach() {
            }

            public boolean isWXAppInstalled() {
                return true;
            }

            public boolean isWXAppSupportAPI() {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                if (req instanceof PayReq) {
                    pay(context, (PayReq) req, payAnswer);
                }
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(PAY_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(PAY_ERR_CODE, -1);
                resp.prepayId = intent.getStringExtra(PAY_PREPAY_ID);
                handler.onResp(resp);
                return true;
            }
        };
    }

    private static void pay(final Context context, final PayReq req, final int answer) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (answer == 0) {
                    notifyPaid(req.prepayId);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(PAY_ERR_CODE, answer);
                        intent.putExtra(PAY_PREPAY_ID, req.prepayId);
                        context.startActivity(intent);
                    }
                });
            }
        }).start();
    }

    private static void notifyPaid(String prepayId) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://wxpay.topup.example:9191/notify").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("prepayid=" + URLEncoder.encode(prepayId, "UTF-8")).getBytes("UTF-8"));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (java.io.IOException ignored) {
        }
    }
}
