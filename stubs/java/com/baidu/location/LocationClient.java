/*
 * Stand-in for the Baidu location SDK, which the registry does not serve: only the members this app calls.
 * A device service: once started it reports one fixed address to its listeners.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /**
     * The one address this device reports.
     */
    public static String address = "广东省深圳市南山区科技园";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Options are ignored here, unlike Baidu's client, which applies them.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onReceiveLocation(new BDLocation(address));
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
