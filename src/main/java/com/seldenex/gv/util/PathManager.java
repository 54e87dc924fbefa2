/*
 * Eagerly created singleton that resolves paths on external storage. It caches the storage root
 * the first time storage is found mounted and creates a "/bac" folder for fixed camera and crop
 * image files, which it hands out as file Uris. Every path method returns null, or false for
 * fileExists, while storage is unmounted and no root has been cached yet.
 */
package com.seldenex.gv.util;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class PathManager {
    private static PathManager instance = new PathManager();
    private String rootPath;

    public static PathManager getInstance(){
        return instance;
    }

    public Uri getCropImageUri(int type) {
        String path = getOrCreateDir("/bac");
        if (path == null){
            return null;
        }
        // Type 1 selects the order image name; any other value selects the generic one, for
        // example root "/storage/emulated/0" gives "/storage/emulated/0/bac/cropimg.jpg".
        path = path + "/" + (type == 1 ? "ordercropimg" : "cropimg") +".jpg";
        return Uri.fromFile(new File(path));
    }

    public String getOrCreateDir(String name){
        rootPath = getExternalRoot();
        if (rootPath == null){
            return null;
        }
        File dir = new File(rootPath + name);
        // mkdirs also creates any missing parent folders, so a nested name works on the first
        // call.
        if (!dir.exists()){
            dir.mkdirs();
        }
        return rootPath + name;
    }

    public Uri getCameraImageUri(int type) {
        String path = getOrCreateDir("/bac");
        if (path == null){
            return null;
        }
        path = path + "/" + (type == 1 ? "ordercameraimg" : "cameraimg") + ".jpg";
        return Uri.fromFile(new File(path));
    }

    public String getExternalRoot(){
        // Once set, the cached root is returned without checking the storage state again.
        if (rootPath == null) {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                rootPath = Environment.getExternalStorageDirectory().toString();
            } else {
                return null;
            }
        }
        return rootPath;
    }

    public boolean fileExists(String url){
        rootPath = getExternalRoot();
        if (rootPath == null ) {
            return false;
        }
        // The argument is used as a full file path, not relative to the root; the root check only
        // makes the result false while storage is unavailable.
        File file=new File (url);
        return file.exists();
    }
}
