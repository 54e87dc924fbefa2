/*
 * Callback interface that receives a single Bitmap once it is ready.
 */
package com.seldenex.gv.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
