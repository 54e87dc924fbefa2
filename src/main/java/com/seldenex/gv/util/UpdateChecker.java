/*
 * Singleton that asks the server for the latest Android version. When that version is newer than
 * the installed one, it shows the update dialog from DialogUtils and starts ApkDownloader if the
 * user accepts. The activity used for dialogs, toasts and finishing is a static field replaced on
 * every getInstance call, so getInstance must receive the current activity before checkUpdate. A
 * manual check shows a progress dialog and reports errors or an up-to-date result by toast, while
 * an automatic check stays silent.
 */
package com.seldenex.gv.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.seldenex.gv.R;
import com.seldenex.gv.bean.UpdateVersionResp;
import com.seldenex.gv.callback.JsonCallback;
import com.seldenex.gv.net.NetBusiness;

import java.io.File;
import java.io.IOException;
import okhttp3.Call;

public class UpdateChecker {
    private MaterialDialog updateDialog;
    private String apkUrl;
    private ApkDownloader apkDownloadTask;
    static Activity activity;
    static UpdateChecker instance;
    private Dialog progressDialog;

    private UpdateChecker() {

    }

    public static UpdateChecker getInstance(Activity current) {
        // The activity is replaced even when the instance already exists, so pending callbacks use
        // whichever activity was passed last.
        activity = current;
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void checkUpdate(final boolean manual) {
        String apkFilePath = Environment.getExternalStorageDirectory().toString() + "/app_update.apk";
        final File apkFile = new File(apkFilePath);
        // Any previously downloaded package is removed before checking, so a new download never
        // meets a stale file at the same path.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        if (manual) {
            progressDialog = DialogUtils.createProgressDialog(activity, activity.getString(R.string.version_updating));
            progressDialog.show();
        }
        NetBusiness.getUpdateVersion(new JsonCallback<UpdateVersionResp>(UpdateVersionResp.class) {
            @Override
            public void onError(Call call, IOException e, String response) {
                // The progress dialog exists only for manual checks; dismissProgress tolerates its
                // absence.
                dismissProgress();
                if (manual) {
                    ToastUtils.showActivityToast(activity, activity.getString(R.string.version_updating_error));
                }
            }

            @Override
            public void onSuccess(final UpdateVersionResp updateVersionResp) {
                dismissProgress();
                if (null != updateVersionResp) {
                    if (updateVersionResp.android_version_code > AppUtils.getVersionCode(activity)) {
                        // The force flag is compared as trimmed text, so only a value whose text
                        // is "1" forces the update.
                        final boolean forceUpdate = updateVersionResp.android_force_update.toString().trim().equals("1");
                        // 已忽略的版本，且不是手动检查、也不强制更新时不再提示
                        if (PrefUtil.getString("ignore_version_name", "").trim().equals(updateVersionResp.android_version) && !manual
                                && !forceUpdate) {
                            return;
                        }
                        // The URL is stored on the instance because the accept callback reads it
                        // later, after this response has been handled.
                        apkUrl = updateVersionResp.android_url;
                        updateDialog = DialogUtils.createUpdateDialog(activity, manual, updateVersionResp.android_version, updateVersionResp.android_tips, forceUpdate, new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(MaterialDialog dg, DialogAction which) {
                                // The accept callback passes the dialog on to ApkDownloader along
                                // with the activity, and ApkDownloader starts the download from
                                // the stored URL.
                                apkDownloadTask = new ApkDownloader(activity, dg);
                                apkDownloadTask.startDownload(apkUrl);
                            }
                        }, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dg, DialogAction which) {
                                dg.dismiss();
                                // DialogUtils wires this callback only for forced updates, so
                                // declining a forced update finishes the activity and exits the
                                // process.
                                if (forceUpdate) {
                                    activity.finish();
                                    System.exit(0);
                                }
                            }
                        });
                        updateDialog.show();
                    } else if (manual) {
                        ToastUtils.showActivityToast(activity, activity.getString(R.string.is_latest_version));
                    }
                }
            }
        });
    }

}
