/*
 * Small replacement for SuperToasts 2.0 (com.github.johnpersano.supertoasts.library), which the registry does not serve: only the members this app
 * calls, doing their work.
 */
package com.github.johnpersano.supertoasts.library;

/**
 * How a toast looks: colour, frame and animations.
 */
public class Style {
    public int color;
    public int frame;
    public int animations;
    public int duration;
    public int type;
}
