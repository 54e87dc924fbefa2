/*
 * Holds one viewer's image URL as a public Serializable field.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;

/**
 * Live room viewers
 */
public class LiveViewerBean implements Serializable {
    public String imgUrl;
}
