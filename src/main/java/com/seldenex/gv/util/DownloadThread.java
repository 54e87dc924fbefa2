/*
 * Downloads a URL into a local file on a background thread and reports progress, completion and
 * failure to a listener through a Handler. The constructor percent-encodes the last path segment.
 * run opens the target file and hands the stream to download, which copies the HTTP body in
 * chunks. After each chunk it posts a percent, and at the end a success or error message. The byte
 * counters and the percent are instance fields reset at the start of each download.
 */
package com.seldenex.gv.util;

import android.os.Handler;
import android.os.Message;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class DownloadThread extends Thread {
    String filePath;
    String url;
    int totalBytes;
    int downloadedBytes;
    int progressPercent;
    DownloadListener listener;

    public DownloadThread(String url, String filePath, DownloadListener listener) {
        this.url = encodeUrlPath(url).replaceAll("\\+"," ");
        AppLog.debug("DownloadThread", this.url+"");
        this.filePath = filePath;
        this.listener = listener;

    }

    // what：0 进度，1 下载完成，2 下载失败
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int size = msg.getData().getInt("size");
                    // With no content length the percent comes out negative, for example 1000
                    // bytes over -1 gives -100050, and such values are not forwarded.
                    if (size >= 0) {
                        listener.onProgress(size);
                    }
                    break;
                case 1:
                    listener.onSuccess();
                    break;
                case 2:
                    listener.onError();
                    break;
            }
        }
    };

    public interface DownloadListener {
        void onProgress(int progress);

        void onSuccess();

        void onError();
    }

    private void download(String url, OutputStream output) {
        URL httpUrl = null;
        HttpURLConnection con = null;
        InputStream in = null;
        int read = 0;
        totalBytes = 0;
        downloadedBytes = 0;
        try {
            httpUrl = new URL(url);
            con = (HttpURLConnection) httpUrl.openConnection();
            totalBytes = con.getContentLength();
            in = con.getInputStream();
            // The buffer holds up to 512000 bytes, so each read posts at most one progress
            // message.
            byte[] bs = new byte[512 * 1000];
            while ((read = in.read(bs)) != -1) {
                output.write(bs, 0, read);
                downloadedBytes += read;
                // Adding 0.5 before dividing guards against rounding down at the boundary, for
                // example 512000 of 1024000 bytes gives 50.00005, stored as 50.
                progressPercent = (int) ((downloadedBytes + 0.5f) / totalBytes * 100);
                AppLog.info("size", String.valueOf(downloadedBytes) + "/" + String.valueOf(totalBytes) + "/" + String.valueOf(progressPercent));
                Message msg = Message.obtain();
                msg.what = 0;
                msg.getData().putInt("size", progressPercent);
                handler.sendMessage(msg);
            }
            // Without a content length (-1) the end of the stream is the end of the file.
            if (totalBytes < 0 || downloadedBytes == totalBytes) {
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        } catch (IOException e) {
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessage(msg);
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
            // download owns the passed stream and closes it here, so callers must not reuse it
            // afterwards.
            try {
                if (output != null) {
                    output.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Message msg = Message.obtain();
                msg.what = 2;
                handler.sendMessage(msg);
                e.printStackTrace();
            }
        }
    }

    // 只对最后一段路径（不含查询参数）做 URL 编码
    public String encodeUrlPath(String url) {
        if (url == null) {
            return null;
        }
        // Everything up to and including the last "/" is kept as is. Only the remainder is
        // encoded, with any query string appended unencoded.
        String firstPart = url.substring(0, url.lastIndexOf("/") + 1);
        String secondPart = "";
        if (url.indexOf("?") > -1) {
            try {
                secondPart = URLEncoder.encode(url.substring(url.lastIndexOf("/") + 1, url.indexOf("?")), "UTF-8")
                        + url.substring(url.indexOf("?"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            try {
                secondPart = URLEncoder.encode(url.substring(url.lastIndexOf("/") + 1, url.length()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return firstPart + secondPart;
    }

    @Override
    public void run() {
        try {
            // A file that cannot be opened raises an IOException before any download starts, which
            // the listener receives as an error.
            FileOutputStream output = new FileOutputStream(filePath);
            download(url, output);
        } catch (IOException e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
