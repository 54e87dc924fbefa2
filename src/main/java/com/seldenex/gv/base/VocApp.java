/*
 * Application class that, in onCreate, stores itself as a static instance and sets up shared
 * services in order: a main-thread handler, a hashed device id, a location client with its
 * options, the push SDK, the status bar height and the app directories. The logged-in user is kept
 * in memory and mirrored as Gson JSON under one preference key; getUser loads it lazily, and
 * setUser and updateUser rewrite it. Location results arrive in LocationCallback, which posts a
 * LocationEvent through EventBus and stops the client after the first usable or unusable address.
 */
package com.seldenex.gv.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.seldenex.gv.bean.FullUserBean;
import com.seldenex.gv.bean.UserBean;
import com.seldenex.gv.bean.event.LocationEvent;
import com.seldenex.gv.database.SdkInitializer;
import com.seldenex.gv.util.AppLog;
import com.seldenex.gv.util.AppUtil;
import com.seldenex.gv.util.Md5Utils;
import com.seldenex.gv.util.PrefUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class VocApp extends Application {

    /**
     * MD5 hash of the telephony device id, cached in preferences; it stays null when no id could
     * be read.
     */
    public static String deviceId;
    private static long mainThreadId;
    private static VocApp instance;
    /**
     * Status bar height in pixels, 0 until loadStatusBarHeight succeeds; BaseActivity reads it
     * whenever an activity is constructed.
     */
    public int statusBarHeight = 0;
    private UserBean user;
    private static Handler mainHandler;
    public LocationClient locationClient = null;//定位SDK的核心类
    public BDLocationListener locationListener = new LocationCallback();
    /**
     * Counts callbacks since startLocating or since the last successful address.
     */
    private int locationRetryCount = 0;
    public boolean enabled = true;

    public static VocApp getInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * 初始化各种sdk
     */
    private void initSdks() {
        // The first-enter flag defaults to true when absent, so user_enter_state is reset to false
        // while that flag is absent or true.
        if (PrefUtil.getBoolean("is_first_enter_apps", true)) {
            PrefUtil.putBoolean("user_enter_state", false);
        }
        // Created during onCreate on the main thread, so this handler posts to the main looper.
        mainHandler = new Handler();
        mainThreadId = android.os.Process.myTid();
        initDeviceId();

        // The listener is registered and the options are set here, before startLocating can start
        // the client.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        initLocation();

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        loadStatusBarHeight(this);
        AppUtil.initDirs();
        AppLog.warning("VocApp","getStatusBarHeight(this):"+statusBarHeight);
        AppLog.warning("VocApp","CommonUtils.px2dip(getStatusBarHeight(this)):"+AppUtil.px2dp(statusBarHeight));
        AppLog.info("maxMemory:",Long.toString(Runtime.getRuntime().maxMemory() / 1024 / 1024));
        SdkInitializer.init();
    }

    private void initDeviceId(){
        // A cached hash is reused as is; otherwise the raw id is hashed and stored. An empty id
        // leaves both deviceId and the cache unset, so the next launch tries again.
        String deviceID = PrefUtil.getString("MD5_deviceID", null);
        if (deviceID == null) {
            TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
            deviceID = tm.getDeviceId();
            if (!TextUtils.isEmpty(deviceID)) {
                deviceId = Md5Utils.md5(deviceID);
                PrefUtil.putString("MD5_deviceID", deviceId);
            }
        } else {
            deviceId = deviceID;
        }
    }

    /*
    * 设定定位SDK属性
    * */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.setIsNeedLocationDescribe(true);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    /**
     * 通过反射的到StatusBar的高度值
     */
    public void loadStatusBarHeight(Context context) {
        try {
            // The dimension id is read from the platform's internal resource class by reflection
            // and then resolved to pixels; any failure leaves statusBarHeight at 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
            AppLog.error("@@@@@@", "the status bar height is : "
                    + statusBarHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateUser(FullUserBean userDetailBean) {
        // Called for its side effect of loading user from preferences before fields are copied
        // into it.
        this.getUser();
        if (userDetailBean != null) {
            user.userName = userDetailBean.userName;
            user.userID = userDetailBean.userID;
            user.authentication = userDetailBean.authentication;
            user.authenticationMsg = userDetailBean.authenticationMsg;
            user.phoneNumber = userDetailBean.phoneNumber;
            // The source's city field is stored as the user's address.
            user.address = userDetailBean.city;
            user.gender = userDetailBean.gender;
            user.signature = userDetailBean.signature;
            user.imgUrl = userDetailBean.imgUrl;
            user.zoneCode = userDetailBean.zoneCode;

            // The merged user is written back as JSON under the same key that getUser reads.
            String jsonStr = new Gson().toJson(user);
            PrefUtil.putString("logged_user", jsonStr);
        }
    }

    public void setUser(UserBean user) {
        this.user = user;
        String jsonStr = new Gson().toJson(user);
        PrefUtil.putString("logged_user", jsonStr);
    }

    public UserBean getUser() {
        // Loaded from preferences only the first time; later calls return the cached object until
        // setUser replaces it.
        if (user == null) {
            String strUser = PrefUtil.getString("logged_user", "");
            user = new Gson().fromJson(strUser, UserBean.class);
        }
        return user;
    }

    // 定位结果回调
    public class LocationCallback implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Incremented on every callback, including callbacks with a null location, which are
            // otherwise ignored.
            locationRetryCount++;
            if (location != null) {
                // Concatenating with an empty string turns a null address into the text "null",
                // which the contains check then rejects.
                String addr = "" + location.getAddrStr();
                if (!TextUtils.isEmpty(addr) && !addr.contains("null")) {
                    // 将定位地址存储在SharedPreference中
                    PrefUtil.putString("last_valid_location", addr);
                    LocationEvent locationEvent = new LocationEvent(addr, true);
                    EventBus.getDefault().post(locationEvent);
                    // On success the client stops and the counter resets, so only one address is
                    // delivered per start.
                    locationClient.stop();
                    locationRetryCount = 0;
                } else {
                    // The counter was just incremented, so this holds on the first unusable
                    // result: one failed attempt stops locating and posts a failure event that
                    // carries the raw text.
                    if (locationRetryCount >= 1) {
                        locationClient.stop();
                        AppLog.verbose("LocationListener", "定位一次 未定位成功就停止定位");
                        LocationEvent locationEvent = new LocationEvent(addr, false);
                        EventBus.getDefault().post(locationEvent);
                    }
                }
            }
        }
    }

    public void startLocating() {
        // Resetting the counter gives each start a fresh attempt.
        locationRetryCount = 0;
        locationClient.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initSdks();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
