package com.seldenex.gv.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file at a time as a multipart form. Result code 1 is a success with the server's
 * answer as its text; 0 a failure. Listeners added with addListener hear the next upload only.
 */
public class FileUploader {

    public interface UploadListener {
        void onStart(int id);

        void onResponse(int id, String result);

        void onFailure(int id);
    }

    public interface Listener {
        void onProgress(int percent);

        void onResult(int result, String msg);

        void onComplete(int result);
    }

    private static FileUploader instance;
    private final OkHttpClient client = new OkHttpClient();
    private final List<Listener> listeners = new ArrayList<>();
    private UploadListener uploadListener;
    private Call call;

    public static synchronized FileUploader getInstance() {
        if (instance == null) {
            instance = new FileUploader();
        }
        return instance;
    }

    public void setListener(UploadListener listener) {
        this.uploadListener = listener;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void upload(File file, String field, String url, Map<String, String> params) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(field, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        // A snapshot is taken and the list cleared, so listeners added during this upload belong
        // to the next one.
        final List<Listener> current = new ArrayList<>(listeners);
        listeners.clear();
        // Captured now, so a later setListener does not redirect this upload. The listener stays
        // set and hears every upload.
        final UploadListener single = uploadListener;
        if (single != null) {
            single.onStart(1);
        }
        // Only the latest call is kept, so cancel() stops only the newest upload.
        call = client.newCall(new Request.Builder().url(url).post(body.build()).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(current, single, 0, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read even for a non-2xx reply; the server's text is then delivered
                // with result 0.
                String text = response.body().string();
                deliver(current, single, response.isSuccessful() ? 1 : 0, text);
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    private void deliver(final List<Listener> current, final UploadListener single, final int result, final String text) {
        // OkHttp calls back on its own thread; listeners always run on the main thread.
        AppUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : current) {
                    // There is no intermediate progress: 100 on success, 0 on failure.
                    listener.onProgress(result == 1 ? 100 : 0);
                    listener.onResult(result, text);
                    listener.onComplete(result);
                }
                if (single != null) {
                    if (result == 1) {
                        single.onResponse(result, text);
                    } else {
                        single.onFailure(result);
                    }
                }
            }
        });
    }
}
