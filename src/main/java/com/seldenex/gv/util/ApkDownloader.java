/*
 * Downloads an APK over HTTP into external storage while a progress dialog replaces the dialog
 * that offered it, then starts the system installer. startDownload swaps the dialogs and starts a
 * DownloadThread. The thread opens the file and calls downloadTo, which streams the bytes and
 * sends each percentage through progressHandler. The thread then posts a check of
 * downloadSucceeded to mainHandler. Both handlers use the Looper of the thread that builds the
 * object, so the dialog and view work runs there; on failure the progress dialog closes and the
 * parent dialog is shown again.
 */
package com.seldenex.gv.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenex.gv.R;
import com.seldenex.gv.bean.event.LogOutEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloader {

    private Context context;
    private Dialog progressDialog;
    Dialog parentDialog;
    /**
     * Reset to false when a download starts and set true only when the received byte count equals
     * the announced length. The thread reads it on mainHandler after downloadTo returns.
     */
    boolean downloadSucceeded = true;
    private ProgressBar progressBar;

    Handler mainHandler;
    /**
     * Created without a Looper argument, so it binds to the constructing thread. A negative
     * percent, as when the server sends no length, leaves the views unchanged.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int percent = msg.getData().getInt("size");
            if (percent >= 0) {
                // The first non-negative percent hides the waiting layout and shows the bar for
                // the rest of the download.
                preProgressLayout.setVisibility(View.INVISIBLE);
                downloadingLayout.setVisibility(View.VISIBLE);
                progressBar.setProgress(percent);
                progressText.setText(String.valueOf(percent) + "%");
            }
        }
    };
    private RelativeLayout preProgressLayout;
    private RelativeLayout downloadingLayout;
    private TextView progressText;
    /**
     * Content length from the server, or -1 when none is given; with -1 every computed percent is
     * negative.
     */
    int totalBytes;
    int downloadedBytes;
    int percent;

    public ApkDownloader(Context context, Dialog parentDialog) {
        this.context = context;
        this.parentDialog = parentDialog;
        mainHandler = new Handler();   // 和主线程关联的handler
        progressDialog = new Dialog(context, R.style.title_non_trans_msg_dialog);
        progressDialog.setContentView(R.layout.version_download);
        progressDialog.setCancelable(false);
        // Takes the parent dialog's window attributes, sets their width to six sevenths of the
        // screen and applies them to the progress dialog. For example, a 1080-pixel screen gives
        // 6480 / 7 = 925 pixels.
        WindowManager.LayoutParams params = parentDialog.getWindow().getAttributes();
        params.width = AppUtil.getScreenWidth() * 6 / 7;
        progressDialog.getWindow().setAttributes(params);
        progressBar = (ProgressBar) progressDialog.getWindow().findViewById(R.id.progressBar);
        progressText = (TextView) progressDialog.getWindow().findViewById(R.id.progressview);
        preProgressLayout = (RelativeLayout) progressDialog.getWindow().findViewById(R.id.rl_pre_progress);
        downloadingLayout = (RelativeLayout) progressDialog.getWindow().findViewById(R.id.rl_downloading_progress);
        progressBar.setMax(100);
        progressBar.setProgress(0);

    }

    /**
     * Streams the URL into os in 900 KB reads, then closes the connection and both streams. The
     * outcome is left in downloadSucceeded, while the return value is true in every case.
     */
    private boolean downloadTo(String urlString, OutputStream os) {
        HttpURLConnection conn = null;
        InputStream is = null;
        downloadSucceeded = false;
        totalBytes = 0;
        downloadedBytes = 0;
        try {
            AppLog.debug("vivi", urlString);
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            totalBytes = conn.getContentLength();
            is = conn.getInputStream();
            byte[] buf = new byte[1024 * 900];
            while (true) {
                int read = is.read(buf);
                if (read == -1) {
                    break;
                }
                os.write(buf, 0, read);
                downloadedBytes += read;
                //计算百分比
                percent = (int) (((float) downloadedBytes / (float) totalBytes) * 100f);
                AppLog.info("size", String.valueOf(downloadedBytes) + "/" + String.valueOf(totalBytes)
                        + "/" + percent);
                Message msg = Message.obtain();
                msg.getData().putInt("size", percent);
                progressHandler.sendMessage(msg);
            }
            // A stream that ends early leaves downloadedBytes below totalBytes, so the flag stays
            // false and no install follows.
            if (downloadedBytes == totalBytes) {
                downloadSucceeded = true;
            }

        } catch (IOException e) {
            mainHandler.post(new Runnable() {
                public void run() {
                    // Progress above zero means bytes had arrived, so this is reported as a failed
                    // download. Otherwise it is reported as a connection error, and the progress
                    // dialog is dismissed only if it is still showing.
                    if (progressBar.getProgress() > 0) {
                        ToastUtils.showToast(context, "下载失败");
                        progressDialog.dismiss();
                        parentDialog.show();
                    } else {
                        parentDialog.show();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        ToastUtils.showToast(context, "网络连接异常");
                    }
                }
            });
            downloadSucceeded = false;
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

            try {
                if (os != null) {
                    os.close();
                }

                if (is != null) {
                    is.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return true;
    }

    /**
     * 启动下载流程
     */
    public void startDownload(String url) {
        // The progress dialog is shown before the parent is dismissed, and the transfer then runs
        // off the calling thread.
        progressDialog.show();
        parentDialog.dismiss();
        File sdCardDir = Environment.getExternalStorageDirectory();
        // Every download writes to the same ostar.apk in the root of external storage.
        String filePath = sdCardDir.toString() + "/ostar" + ".apk";
        DownloadThread thread = new DownloadThread(url, filePath);
        thread.start();
    }

    class DownloadThread extends Thread {
        String url;
        String filePath;

        public DownloadThread(String url, String filePath) {
            this.url = url;
            this.filePath = filePath;
        }

        public void run() {
            try {
                // Opening the stream truncates any earlier file at that path; downloadTo takes
                // ownership and closes it.
                FileOutputStream fos = new FileOutputStream(filePath);
                ApkDownloader.this.downloadTo(url, fos);
                // Posted after downloadTo returns, so after a failure it runs behind the error
                // runnable queued there and finds the flag false.
                ApkDownloader.this.mainHandler.post(new Runnable() {
                    public void run() {
                        if (ApkDownloader.this.downloadSucceeded) {
                            // Stores 1 under isFirst, opens the APK with the package-archive type
                            // in a new task, and posts a LogOutEvent on the default EventBus.
                            PrefUtil.put("isFirst", 1);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
                            progressDialog.dismiss();
                            context.startActivity(intent);
                            EventBus.getDefault().post(new LogOutEvent());
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                // The file could not be made: the offer comes back, as after a failed download.
                ApkDownloader.this.mainHandler.post(new Runnable() {
                    public void run() {
                        progressDialog.dismiss();
                        parentDialog.show();
                        ToastUtils.showToast(context, "下载失败");
                    }
                });
            }
        }
    }
}
