/*
 * Serializable class with no fields or methods, so it carries no data of its own.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

public class SocReceivedMsgBean implements Serializable {
}
