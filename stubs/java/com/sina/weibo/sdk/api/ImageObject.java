/*
 * Stand-in for the Weibo SDK (sign-in, share), which cannot be had here: only the members this app calls.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
