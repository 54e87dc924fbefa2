/*
 * OkHttp callback that parses a successful response body with Gson into the class given to the
 * constructor. It then delivers the result, or an error message, to abstract handlers on the UI
 * thread. Threading relies on BaseActivity's static current activity; when there is none,
 * responses are dropped without any handler running.
 */
package com.seldenex.gv.callback;


import okhttp3.Response;

import com.seldenex.gv.base.BaseActivity;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.NetworkUtils;
import com.google.gson.Gson;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;

/**
 * ================================================
 * 封装的Json回调，方便统一处理
 * ================================================
 */
public abstract class JsonCallback<T> implements Callback {

    protected final Gson gson;

    protected Class<T> dataClass;

    /**
     * Holds the last parsed result; the UI-thread runnable reads this field after parsing has
     * finished.
     */
    protected T data = null;

    public JsonCallback(Class<T> clazz) {
        this.gson = new Gson();
        this.dataClass = clazz;
    }



    @Override
    public void onResponse(Call call, Response response) {
        // Without a current activity there is no UI thread to post to, so the response is ignored
        // and no handler runs.
        if (BaseActivity.getCurrentActivity() != null) {
            if (response.isSuccessful()) {
                try {
                    // The body is read once here; a read or parse error falls into the catch and
                    // is reported as a data error.
                    String json = response.body().string();
                    AppLog.wtf("vivi", "json:" + json);
                    data = gson.fromJson(json, dataClass);
                    BaseActivity.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(data);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.info("vivi", "json:" + e.getMessage());
                    BaseActivity.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parse errors and HTTP status errors pass a null call and a null
                            // exception, so onError implementations must handle nulls.
                            onError(null,null, "数据错误'");
                        }
                    });
                }
            } else {
                BaseActivity.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onError(null,null, "数据错误'");
                    }
                });
            }
            call.cancel();
        }
    }

    @Override
    public void onFailure(Call call,  IOException e) {
        e.printStackTrace();
        AppLog.debug("vivi", "e:" + e.getMessage());
        if (BaseActivity.getCurrentActivity() != null) {
            BaseActivity.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String errMsg = "网络不给力";
                    // The message depends on connectivity at delivery time: with no network it is
                    // 网络不给力, and with a live network it is 网络异常.
                    if (NetworkUtils.isNetworkAvailable(BaseActivity.getCurrentActivity())) {
                        errMsg = "网络异常";
                    }
                    onError(call,e, errMsg);
                }
            });
        }
        // Cancelled whether or not an activity was found to deliver the error.
        call.cancel();
    }

    public abstract void onSuccess(T data);

    public abstract void onError(Call call, IOException e, String msg);

}
