/*
 * Slows or speeds scroll animations by multiplying each duration passed to startScroll by
 * scaleFactor, which defaults to 1.0 and then leaves durations unchanged.
 */
package com.seldenex.gv.views.autoscrollvoewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SpeedScroller extends Scroller {
    private double scaleFactor = 1.0f;

    public SpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is cast to int, so 250 ms at factor 0.5 becomes 125 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }
}
