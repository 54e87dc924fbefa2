/*
 * Turns the result of picking, shooting or cropping a photo into an image shown in an ImageView. A
 * gallery pick (request 2) or a camera shot (request 1) is resolved to a file path. That path is
 * sent to the system crop screen with request 3, which writes to cutUri, and the cropped file is
 * loaded when that result returns. Where no crop activity exists, the source file is loaded
 * directly. The single instance is made on first use.
 */
package com.seldenex.gv.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seldenex.gv.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ImageLoader {
    private static ImageLoader instance = null;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }

        return instance;
    }

    private void loadImage(Activity context, String path, ImageView view, int type) {
        if (type == 1) {
            // Type 1 loads a circle-cropped image and type 2 a plain one with a separate error
            // drawable. Both skip the disk and memory caches, so a file rewritten at the same path
            // is read afresh.
            Glide.with(context).load("file://" + path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.drawable.placeholder_bg).placeholder(R.drawable.placeholder_bg).bitmapTransform(new CropCircleTransformation(context)).crossFade().into(view);
        } else if (type == 2) {
            Glide.with(context).load("file://" + path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.placeholder_bg).error(R.drawable.errorholder_bg).crossFade().into(view);
        }
        // Runs for any type, including one that loads nothing.
        PrefUtil.put("img_excep", path);
    }


    private boolean canHandleIntent(Activity context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which
        // implicit starts require.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    private boolean startCrop(Activity act, String srcPath, Uri dstUri, int width, int height) {
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.parse("file://" + srcPath), "image/*");
        // Falls back from the generic crop action to two explicit crop components, and returns
        // false if none of them resolves.
        if (!this.canHandleIntent(act, intent)) {
            intent.setClassName("com.android.gallery", "com.android.camera.CropImage");
            if (!this.canHandleIntent(act, intent)) {
                intent.setClassName("com.android.camera", "com.android.camera.CropImage");
                if (!this.canHandleIntent(act, intent)) {
                    return false;
                }
            }
        }

        intent.putExtra("crop", "true");
        // Aspect ratio and output size both take width and height. return-data false makes the
        // crop write to dstUri instead of returning a bitmap.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", dstUri);
        // Request code 3 brings the result back to the crop branch of onPhotoResult.
        act.startActivityForResult(intent, 3);
        return true;
    }

    public void onPhotoResult(Activity context, int requestCode, Intent data, Uri resultUri, Uri cutUri, ImageView view, int width, int height, int type) {
        if (requestCode == 2) {
            if (data != null) {
                Uri srcUri = data.getData();
                AppLog.info("vivi", "photoResult: " + srcUri);
                // Asks the content provider for the file path in its _data column.
                Cursor cursor = context.getContentResolver().query(srcUri, new String[]{"_data"}, null, null, null);
                AppLog.info("vivi", "photoResult: " + cursor);
                String srcPath;
                if (cursor == null) {
                    String src = srcUri.toString();
                    if (!src.startsWith("file:")) {
                        return;
                    }

                    srcPath = src.substring(7);
                } else {
                    // An empty answer, or one without the column, has no path.
                    srcPath = cursor.moveToFirst() && cursor.getColumnIndex("_data") >= 0
                            ? cursor.getString(cursor.getColumnIndex("_data")) : null;
                }

                AppLog.info("vivi", "photoResult: " + srcPath);
                if (cursor != null) {
                    cursor.close();
                }
                if (srcPath == null) {
                    return;
                }

                if (!this.startCrop(context, srcPath, cutUri, width, height)) {
                    loadImage(context, srcPath, view, type);
                }
            }
        } else if (requestCode == 1) {
            if (resultUri != null) {
                String resPath = resultUri.getPath();
                // The camera wrote to resultUri; if no file exists there, the flow ends without
                // loading.
                if (PathManager.getInstance().fileExists(resPath) && !this.startCrop(context, resPath, cutUri, width, height)) {
                    loadImage(context, resPath, view, type);
                }
            }
        } else if (requestCode == 3 && cutUri != null) {
            String cutPath = cutUri.getPath();
            if (PathManager.getInstance().fileExists(cutPath)) {
                loadImage(context, cutPath, view, type);
            }
        }

    }
}
