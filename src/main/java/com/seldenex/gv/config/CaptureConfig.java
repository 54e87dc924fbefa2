/*
 * Holds capture settings behind one lazily created shared instance. The mirror and flip flags live
 * only in memory, while width, height, frame rate and bitrate are read through PrefUtil with fixed
 * defaults.
 */
package com.seldenex.gv.config;

import com.seldenex.gv.util.PrefUtil;

/**
 * 推流参数配置
 */

public class CaptureConfig {

    private static CaptureConfig instance = null;
    private boolean mirrored = false;//是否镜像
    private boolean flipped = false;//是否翻转

    public static CaptureConfig getInstance() {
        if (instance == null) {
            instance = new CaptureConfig();
        }
        return instance;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }


    /**
     * 推流分辨率宽度
     */
    public int getCaptureWidth() {
        // Falls back to 640 when PrefUtil has no value under capture_width. Height, fps and kbps
        // follow the same pattern with defaults of 480, 30 and 600.
        return PrefUtil.getInt("capture_width", 640);
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public int getCaptureHeight() {
        return PrefUtil.getInt("capture_height", 480);
    }

    public int getCaptureFps() {
        return PrefUtil.getInt("capture_fps", 30);
    }

    public int getCaptureKbps() {
        return PrefUtil.getInt("capture_kbps", 600);
    }

    public boolean isMirrored() {
        return mirrored;
    }

    public boolean isFlipped() {
        return flipped;
    }

}
