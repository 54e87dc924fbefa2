/*
 * Sends a file upload through the shared FileUploader and turns its numeric result into an
 * UploadCallback success or error. It also sends form POSTs built from a string map,
 * asynchronously with OkHttp, and one lazily created instance serves both.
 */
package com.seldenex.gv.net;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.seldenex.gv.callback.UploadCallback;
import com.seldenex.gv.bean.UploadFileResp;
import com.seldenex.gv.util.FileUploader;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    private static ApiClient instance;

    private ApiClient(){

    }

    /**
     * The second check inside the lock stops a thread that waited there from building another
     * instance.
     */
    public static ApiClient getInstance(){
        if(instance == null){
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Adds a fresh listener on each call, before starting the upload; result 1 means msg is JSON
     * for UploadFileResp, and any other result passes msg on as the error text.
     */
    public void upload(String path, final UploadCallback callback){
        FileUploader.getInstance().addListener(new FileUploader.Listener() {
            @Override
            public void onProgress(int percent)
            {
            }

            @Override
            public void onResult(int result, String msg)
            {
                if (result ==1) {
                    UploadFileResp resp = new Gson().fromJson(msg,UploadFileResp.class);
                    callback.onUploadSuccess(resp);
                } else {
                    callback.onUploadError(msg);
                }

            }

            @Override
            public void onComplete(int result)
            {


            }
        });
        FileUploader.getInstance().upload(new File(path), "upload", "https://img.upload.example:8181/upload", null);
    }

    /**
     * A new client with a 5-second connect timeout is built on each call; each map entry becomes
     * one form field, and the callback runs when OkHttp finishes the call asynchronously.
     */
    public void post(Map<String, String> params, Callback callback, String url){


        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();


        FormBody.Builder builder = new FormBody.Builder();
        for (String key : params.keySet()) {
            builder.add(key,params.get(key));
        }
        FormBody body = builder.build();


        Request request = new Request.Builder().url(url)
               .post(body).build();
         client.newCall(request).enqueue(callback);
    }

}
