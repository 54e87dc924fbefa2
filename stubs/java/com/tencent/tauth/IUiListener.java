/*
 * Stand-in for the QQ connect SDK (sign-in), which cannot be had here: only the members this app calls.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
