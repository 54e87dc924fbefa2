/*
 * Stand-in for the Weibo SDK (sign-in, share), which cannot be had here: only the members this app calls.
 * Weibo is not installed here, so a sign-in is cancelled and a share is not delivered.
 */
package com.sina.weibo.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class LoginButton extends Button implements View.OnClickListener {
    private WeiboAuthListener listener;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setWeiboAuthInfo(AuthInfo authInfo, WeiboAuthListener listener) {
        this.listener = listener;
    }

    /**
     * Weibo is not installed here: the sign-in is cancelled at once.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void clearWeiboListener() {
        listener = null;
    }
}
