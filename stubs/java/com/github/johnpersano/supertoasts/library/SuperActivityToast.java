/*
 * Small replacement for SuperToasts 2.0 (com.github.johnpersano.supertoasts.library), which the registry does not serve: only the members this app
 * calls, doing their work.
 */
package com.github.johnpersano.supertoasts.library;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast built in steps and shown over the current screen.
 */
public class SuperActivityToast {
    private final Context context;
    private final Style style;
    private String text;

    private SuperActivityToast(Context context, Style style) {
        this.context = context;
        this.style = style;
    }

    public static SuperActivityToast create(Context context, Style style, int type) {
        style.type = type;
        return new SuperActivityToast(context, style);
    }

    public SuperActivityToast setText(String text) {
        this.text = text;
        return this;
    }

    public SuperActivityToast setDuration(int duration) {
        style.duration = duration;
        return this;
    }

    public SuperActivityToast setFrame(int frame) {
        style.frame = frame;
        return this;
    }

    public SuperActivityToast setColor(int color) {
        style.color = color;
        return this;
    }

    public SuperActivityToast setAnimations(int animations) {
        style.animations = animations;
        return this;
    }

    public void show() {
        Toast.makeText(context, text, style.duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
