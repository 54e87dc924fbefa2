/*
 * Event carrying one boolean state flag named type, set by the constructor.
 */
package com.seldenex.gv.bean.event;

public class MusicStateEvent {
	public boolean type;
	
	public MusicStateEvent(boolean type){
		this.type = type;
	}
}
