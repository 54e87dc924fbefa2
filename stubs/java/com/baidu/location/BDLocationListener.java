/*
 * Stand-in for the Baidu location SDK, which the registry does not serve: only the members this app calls.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
