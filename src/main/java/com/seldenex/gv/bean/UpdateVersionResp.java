/*
 * Version info for two platforms: iOS and Android each get a version name, an int version code, a
 * force-update value and tips, and Android also gets a download URL. The class has plain accessors
 * and a toString that lists every field.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * 更新包
 */
public class UpdateVersionResp implements Serializable {
    private static final long serialVersionUID = 5547805972592765836L;

    public String ios_version;
    /**
     * Version codes are ints while the names are strings: comparing codes as ints puts 12 after 9,
     * whereas comparing names as text puts "12" before "9".
     */
    public int ios_version_code;
    /**
     * Force-update values are strings, not booleans, so their meaning depends on the text the
     * sender puts in them.
     */
    public String ios_force_update;
    public String ios_tips;
    public String android_version;
    public int android_version_code;
    public String android_force_update;
    public String android_tips;
    /**
     * Only Android has a download URL field; iOS has no matching one.
     */
    public String android_url;

    public String getAndroid_force_update() {
        return android_force_update;
    }

    public String getAndroid_tips() {
        return android_tips;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public int getAndroid_version_code() {
        return android_version_code;
    }

    public String getIos_force_update() {
        return ios_force_update;
    }

    public String getIos_tips() {
        return ios_tips;
    }

    public String getIos_version() {
        return ios_version;
    }

    public int getIos_version_code() {
        return ios_version_code;
    }

    /**
     * Setters assign without checks, so null or empty strings pass through unchanged.
     */
    public void setAndroid_force_update(String android_force_update) {
        this.android_force_update = android_force_update;
    }

    public void setAndroid_tips(String android_tips) {
        this.android_tips = android_tips;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public void setAndroid_version_code(int android_version_code) {
        this.android_version_code = android_version_code;
    }

    public void setIos_force_update(String ios_force_update) {
        this.ios_force_update = ios_force_update;
    }

    public void setIos_tips(String ios_tips) {
        this.ios_tips = ios_tips;
    }

    public void setIos_version(String ios_version) {
        this.ios_version = ios_version;
    }

    public void setIos_version_code(int ios_version_code) {
        this.ios_version_code = ios_version_code;
    }

    @Override
    public String toString() {
        // Concatenates all nine fields; null strings print as null inside quotes, and the int
        // codes print bare.
        return "UpdateVersionResp{" +
                "ios_version='" + ios_version + '\'' +
                ", ios_version_code=" + ios_version_code +
                ", ios_force_update='" + ios_force_update + '\'' +
                ", ios_tips='" + ios_tips + '\'' +
                ", android_version='" + android_version + '\'' +
                ", android_version_code=" + android_version_code +
                ", android_force_update='" + android_force_update + '\'' +
                ", android_tips='" + android_tips + '\'' +
                ", android_url='" + android_url + '\'' +
                '}';
    }
}
