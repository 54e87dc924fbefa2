/*
 * Event carrying a location string and a flag for whether locating succeeded, both set by the
 * constructor.
 */
package com.seldenex.gv.bean.event;

/**
 * 定位状态改变事件
 */
public class LocationEvent {
	public String location="";
	public boolean isLocateSucc = false;
	public LocationEvent(String loction,boolean isSucc) {
		this.location = loction;
		this.isLocateSucc = isSucc;
	}
}
