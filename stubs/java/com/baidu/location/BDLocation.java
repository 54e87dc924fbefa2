/*
 * Stand-in for the Baidu location SDK, which the registry does not serve: only the members this app calls.
 */
package com.baidu.location;

public class BDLocation {
    private final String addrStr;

    public BDLocation(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
