/*
 * Static helpers for unit conversion, storage folders, fragments, stream copying, image upload,
 * character checks and click throttling. Screen size is read once from the app's display metrics
 * and then cached. Folder paths stay null until initDirs runs. isFastDoubleClick and isQuickClick
 * share one lastClickTime, so a click accepted by either moves the mark the other measures from.
 */
package com.seldenex.gv.util;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.seldenex.gv.base.VocApp;
import com.seldenex.gv.bean.UploadFileResp;
import com.seldenex.gv.callback.UploadCallback;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtil {
    private static boolean initFlag = false;
    private static int screenWidth;
    private static int screenHeight;
    private static String rootDir;
    private static String imageDir;
    private static String pictureDir;
    private static String audioDir;
    private static String videoDir;
    private static String emotionDir;
    private static int maxRetries = 3;
    private static long lastClickTime;

    public static int px2dp(float pxValue) {
        final float scale = VocApp.getInstance().getResources().getDisplayMetrics().density;
        // Rounds by adding 0.5 before truncating: at density 3.0, 100 px gives 33.83, so 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public AppUtil() {
    }

    public static void initDirs() {
        // Uses external storage when it is mounted and the app's private files folder otherwise.
        // Every folder sits under a voc folder there.
        String root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? Environment.getExternalStorageDirectory().toString() : VocApp.getInstance().getFilesDir().toString();
        rootDir = root + File.separator + "voc";
        createDir(rootDir);
        // Each folder path ends with a separator, and createDir makes any missing parents.
        imageDir = rootDir + File.separator + ".image" + File.separator;
        createDir(imageDir);
        audioDir = rootDir + File.separator + ".audio" + File.separator;
        createDir(audioDir);
        videoDir = rootDir + File.separator + ".video" + File.separator;
        createDir(videoDir);
        emotionDir = rootDir + File.separator + ".emotion" + File.separator;
        createDir(emotionDir);
        pictureDir = rootDir + File.separator + "image" + File.separator;
        createDir(pictureDir);
    }

    public static void addFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerId, fragment);
        // commitAllowingStateLoss lets the add go through even after the activity's state is
        // saved; the change is then lost if that state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Copies in 1 KB chunks until read returns -1 and stops at the first exception, printing it.
     * Both streams are left open for the caller.
     */
    public static void copyStream(InputStream is, OutputStream os) {
        try {
            byte[] buffer = new byte[1024];
            for (int count = is.read(buffer, 0, 1024); -1 != count; count = is.read(buffer, 0, 1024)) {
                os.write(buffer, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void uploadFile(String path, final UploadCallback callback) {
        FileUploader.getInstance().setListener(new FileUploader.UploadListener() {
            public void onStart(int id) {
            }

            public void onResponse(int id, String result) {
                // An id of 1 counts as success, and its body is parsed as JSON into
                // UploadFileResp. Any other id passes the raw body to onUploadError, and onFailure
                // passes null.
                if (id == 1) {
                    UploadFileResp resp = new Gson().fromJson(result, UploadFileResp.class);
                    callback.onUploadSuccess(resp);
                } else {
                    callback.onUploadError(result);
                }

            }

            public void onFailure(int id) {
                callback.onUploadError(null);
            }
        });
        FileUploader.getInstance().upload(new File(path), "upload", "https://img.upload.example:8181/upload", null);
    }

    /**
     * Accepts tab, line feed, carriage return, space through U+D7FF, and U+E000 through U+FFFD.
     * Surrogate halves fail, so a string holding an emoji counts as invalid in
     * containsInvalidChar.
     */
    private static boolean isValidXmlChar(char c) {
        return c == 0 || c == 9 || c == 10 || c == 13 || c >= 32 && c <= '\ud7ff' || c >= '\ue000' && c <= '\ufffd' || c >= 65536 && c <= 1114111;
    }

    public static boolean containsSpecialChars(String checkString) {
        String regEx = "[`~!@#$^&*()=|{}':;',\\\\[\\\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]";
        // The pattern is compiled on each call, and find reports true if any one character of the
        // class appears anywhere in the string.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(checkString);
        return m.find();
    }

    public static int dp2px(float dpValue) {
        float scale = VocApp.getInstance().getResources().getDisplayMetrics().density;
        // At density 3.0, 10 dp gives 30.5, which truncates to 30 px.
        return (int) (dpValue * scale + 0.5F);
    }

    public static String getImageDir() {
        return imageDir;
    }

    public static boolean containsInvalidChar(String src) {
        boolean containInvalidChar = false;
        int length = src.length();
        for (int i = 0; i < length; ++i) {
            char ch = src.charAt(i);
            if (!isValidXmlChar(ch)) {
                containInvalidChar = true;
                break;
            }
        }
        return containInvalidChar;
    }

    public static int sp2px(float spValue) {
        // Uses scaledDensity, which also follows the user's font size setting.
        final float scale = VocApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Joins imageDir with a random .jpg name, so initDirs must have run for the folder part to be
     * set.
     */
    public static String newImagePath() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(imageDir);
        buffer.append("/").append(generateFileName());
        return buffer.toString();
    }

    private static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

    }

    public static int getScreenWidth() {
        // The first nonzero width is kept, so later changes such as rotation are not picked up.
        if (screenWidth == 0) {
            screenWidth = VocApp.getInstance().getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            screenHeight = VocApp.getInstance().getResources().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    public static boolean isFastDoubleClick() {
        boolean flag = false;
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click is rejected only within 500 ms of the last accepted one, and a rejected click
        // does not move the mark. For example, clicks at 1000, 1300 and 1600 ms give false, true,
        // false.
        if (0L < timeD && timeD < 500L) {
            flag = true;
        } else {
            lastClickTime = time;
        }

        return flag;
    }

    public static boolean isQuickClick() {
        boolean flag = false;
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Same rule with a 300 ms window.
        if (0L < timeD && timeD < 300L) {
            flag = true;
        } else {
            lastClickTime = time;
        }

        return flag;
    }

    public static String generateFileName() {
        return UUID.randomUUID().toString() + ".jpg";
    }

    public static void stopUpload() {
        FileUploader.getInstance().cancel();
    }
}
