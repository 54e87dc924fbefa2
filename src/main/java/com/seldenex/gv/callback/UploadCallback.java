/*
 * Upload result callback: a response object on success, a message on failure.
 */
package com.seldenex.gv.callback;

import com.seldenex.gv.bean.UploadFileResp;

public interface UploadCallback {
    void onUploadSuccess(UploadFileResp resp);
    void onUploadError(String msg);
}
